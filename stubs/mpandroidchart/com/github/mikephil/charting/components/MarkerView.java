// Stand-in for MPAndroidChart's MarkerView: a view inflated from a layout that shows the content
// of a highlighted entry.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * refreshContent is empty in this stub, while MPAndroidChart's measures and lays out the view, so
 * subclasses there get a laid-out marker by calling super.
 */
public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    /** Fills the marker for the given entry; subclasses show its content. */
    public void refreshContent(Entry e, Highlight highlight) {
    }

    /** Where the marker is drawn relative to the highlighted point. */
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }
}

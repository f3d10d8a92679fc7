// Stand-in for the floating action button library's RapidFloatingActionLayout: the layout that
// holds the button and, above it, the content that the button expands.
package com.wangjie.rapidfloatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RapidFloatingActionLayout extends RelativeLayout {

    public RapidFloatingActionLayout(Context context) {
        super(context);
    }

    /**
     * rfal_frame_color and rfal_frame_alpha do nothing here; the library tints a frame with them
     * behind the open list.
     */
    public RapidFloatingActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RapidFloatingActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the content above the button, hidden until toggled. */
    void attachContent(View content, RapidFloatingActionButton button) {
        if (button.getId() == View.NO_ID) {
            button.setId(View.generateViewId());
        }
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ABOVE, button.getId());
        lp.addRule(ALIGN_RIGHT, button.getId());
        content.setVisibility(View.GONE);
        addView(content, lp);
    }
}

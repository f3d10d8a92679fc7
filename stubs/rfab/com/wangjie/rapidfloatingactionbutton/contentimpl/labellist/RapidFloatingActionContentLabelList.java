// Stand-in for the floating action button library's RapidFloatingActionContentLabelList: the
// vertical list that the button expands, and the listener told of taps on its entries. The app
// implements the listener but fills no list, so no way to add entries is written.
package com.wangjie.rapidfloatingactionbutton.contentimpl.labellist;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

public class RapidFloatingActionContentLabelList extends LinearLayout {

    /**
     * Never called here; the library calls it when an entry's label or icon is tapped.
     */
    public interface OnRapidFloatingActionContentLabelListListener<T> {
        void onRFACItemLabelClick(int position, RFACLabelItem<T> item);

        void onRFACItemIconClick(int position, RFACLabelItem<T> item);
    }

    public RapidFloatingActionContentLabelList(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
    }
}

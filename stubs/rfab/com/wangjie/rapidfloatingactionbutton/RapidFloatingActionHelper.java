// Stand-in for the floating action button library's RapidFloatingActionHelper: joins a layout,
// its button and a content list, and opens or closes the list.
package com.wangjie.rapidfloatingactionbutton;

import android.content.Context;
import android.view.View;

public class RapidFloatingActionHelper {
    private final View mContent;

    /**
     * Attaches at once; the library's helper waits for build().
     */
    public RapidFloatingActionHelper(Context context, RapidFloatingActionLayout layout,
            RapidFloatingActionButton button, View content) {
        mContent = content;
        layout.attachContent(content, button);
    }

    /** Shows the content list if hidden, hides it if shown. */
    public void toggleContent() {
        mContent.setVisibility(mContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}

/*
 * A RelativeLayout that can swallow every touch before its children see it. Intercepting is on by
 * default; setting stateClickViewGroup to false lets children receive touches again.
 */
package pm.baoviet.office.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class RelativeLayoutTouch : RelativeLayout {
    var stateClickViewGroup = true
    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true sends the whole gesture to this layout's own onTouchEvent instead of its
        // children.
        return stateClickViewGroup
    }

}

/*
 * Tab and input helpers for text views: one swaps a tab's background by selection state, the other
 * turns a release over an EditText's compound drawable into a callback.
 */
package pm.baoviet.office.utils.extensions

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import pm.baoviet.office.R

fun TextView.tabSelected(isSelect : Boolean) {

    if (isSelect) {
        this.setBackgroundResource(R.drawable.bg_select_primary)
    } else {
        this.setBackgroundResource(R.drawable.bg_unselect)
    }

}

/**
 * position indexes compoundDrawables as left 0, top 1, right 2, bottom 3, and a value outside 0..3
 * throws on the array read; this replaces any touch listener set before.
 */
fun EditText.onClickDrawablePosition( position : Int, callback: (View) -> Unit){
    setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // A hit is a release within one drawable size of the edge that drawable sits on.
            val drawable = compoundDrawables[position]
            if (drawable != null && when (position) {
                    0 -> event.x <= drawable.bounds.width()
                    1 -> event.y <= drawable.bounds.height()
                    2 -> event.x >= (this.width - drawable.bounds.width())
                    else -> event.y >= (this.height - drawable.bounds.height())
                }) {
                callback(v)
            }
        }
        // Returning false leaves the event unconsumed, so the EditText's own touch handling still
        // runs.
        false
    }
}

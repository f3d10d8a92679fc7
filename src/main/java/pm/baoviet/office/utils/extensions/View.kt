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
 * position indexes compoundDrawables: 0 left, 1 top, 2 right, 3 bottom.
 */
fun EditText.onClickDrawablePosition( position : Int, callback: (View) -> Unit){
    setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // A hit is a release within one drawable width of the view's right edge.
            if (compoundDrawables[position] != null && event.rawX >= (this.right - this.compoundDrawables[position]!!.bounds.width())) {
                callback(v)
            }
        }
        // Returning false leaves the event unconsumed, so normal EditText touch handling still
        // runs.
        false
    }
}

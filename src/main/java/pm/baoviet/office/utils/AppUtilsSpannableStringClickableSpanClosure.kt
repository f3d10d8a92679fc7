/*
 * A ClickableSpan that forwards each click to its listener and draws its text bold, in a fixed
 * blue, with no underline.
 */
package pm.baoviet.office.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import pm.baoviet.office.utils.listener.OnClickSpannableStringListener

class AppUtilsSpannableStringClickableSpanClosure internal constructor(private val onClickSpannableStringListener: OnClickSpannableStringListener) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClickSpannableStringListener.onClickSpannableStringListener()
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link color and underline first; the lines below then
        // override both.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = Color.parseColor("#187bbb")
        ds.typeface = Typeface.DEFAULT_BOLD
    }

}

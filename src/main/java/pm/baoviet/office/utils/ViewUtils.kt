/*
 * View helpers for debounced clicks, text spans, dialogs, Glide image loading and tinting. All the
 * text-styling functions go through the private span, which wraps the text in a SpannableString
 * and marks one occurrence of a part: the first occurrence by default, the last one for colour.
 */
package pm.baoviet.office.utils

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.utils.ext.clickWithDebounce as debounce
import pm.baoviet.office.R

/**
 * A second click within debounceTime ms of the last handled one is ignored.
 */
fun View.clickWithDebounce(debounceTime: Long = 600L, listener: (View) -> Unit) = debounce(debounceTime, listener)

/**
 * The delay here is the aliased function's own default, not the 600 ms given to the form above.
 */
fun View.clickWithDebounce(onClickListener: View.OnClickListener) = debounce { onClickListener.onClick(it) }

/**
 * A disabled view gets the dark grey background; an enabled one none.
 */
fun View.setBackGroundDisOrEnableGrayDark() {
    if (isEnabled) {
        background = null
    } else {
        setBackgroundColor(ContextCompat.getColor(context, R.color.dark_gray))
    }
}

fun setChecked(view: CompoundButton, checked: Boolean) {
    view.isChecked = checked
}

/**
 * Shows content with its first boldText in bold.
 */
fun TextView.setTextBold(boldText: String, content: String) {
    text = content.span(boldText, StyleSpan(Typeface.BOLD))
}

/**
 * Shows content with its last coloredText in color.
 */
fun TextView.setTextColorSpannable(color: Int, coloredText: String, content: String) {
    // lastIndexOf picks the last match: in "a-b-a" with "a", only index 4 is coloured.
    text = content.span(coloredText, ForegroundColorSpan(color), content.lastIndexOf(coloredText))
}

@JvmName("setTextColorSpannableOf")
fun setTextColorSpannable(view: TextView, color: Int, coloredText: String, content: String) =
    view.setTextColorSpannable(color, coloredText, content)

fun TextView.setTextUnderLine(content: String) {
    text = content.span(content, UnderlineSpan())
}

private fun String.span(part: String, what: Any, start: Int = indexOf(part)): SpannableString =
    SpannableString(this).apply {
        // A part that is empty or absent (index -1) leaves the text unstyled, so setSpan never
        // gets a bad range; EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span.
        if (part.isNotEmpty() && start >= 0) setSpan(what, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

/**
 * Shows dialog with view as its content, unless the activity is going away.
 */
fun Activity.setupDialogStuff(view: View, dialog: AlertDialog) {
    // Checked first, so no dialog window is added for an activity that is closing.
    if (isFinishing) return
    dialog.setView(view)
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()
}

fun ImageView.showUri(uri: String?) {
    Glide.with(context).load(uri).into(this)
}

/**
 * Loads the picture at url into this view.
 */
fun ImageView.show(url: String?) = showUri(url)

fun ImageView.applyColorFilter(color: Int) {
    // SRC_IN keeps the drawable's shape and alpha and paints it entirely in color.
    setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

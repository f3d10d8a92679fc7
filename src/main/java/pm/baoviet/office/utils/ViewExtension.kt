/*
 * View helpers: null-safe text setting, clearing edit fields, VISIBLE/GONE toggling, briefly
 * blocking refocus, and a one-shot layout callback.
 */
package pm.baoviet.office.utils

import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import pm.baoviet.office.widget.CustomEditTextMaterial

fun TextView.setTextEmpty(text: String?) {
    this.text = text ?: ""
}

/**
 * The JvmName prevents a JVM signature clash with the extension above, which compiles to the same
 * static form.
 */
@JvmName("setTextEmptyOf")
fun setTextEmpty(textView: TextView, text: String?) = textView.setTextEmpty(text)

fun EditText.setTextEmpty() {
    this.setText("")
}

fun AppCompatEditText.setTextEmpty() {
    this.setText("")
}

fun CustomEditTextMaterial.setTextEmpty() {
    this.setText("")
}

/**
 * Does something only while the field is focused. Disabling it drops focus, and re-enabling after
 * 1500 ms stops it from regaining focus at once.
 */
fun AppCompatEditText.disableAgainFocusEdt() {
    if (this.isFocused) {
        this.isEnabled = false
        this.clearFocus()
        this.postDelayed({ this.isEnabled = true }, 1500)
    }
}


fun View.show(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.isVisiable(): Boolean {
    return this.visibility == View.VISIBLE
}

fun View.onGlobalLayout(callback: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first makes callback run once, on the first layout after
            // registration.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        }
    })
}

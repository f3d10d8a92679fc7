/*
 * View helpers for visibility, debounced clicks, text changes, colour resources and compound
 * drawables. The @JvmName wrappers let Java and binding code call them as static functions. Hiding
 * always uses GONE, never INVISIBLE.
 */
package com.utils.ext

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE, so the view takes no space.
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.setVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * The same as isVisible(); setting false makes the view GONE.
 */
var View.isVisible: Boolean
    /**
     * Renamed on the JVM because the getter would otherwise compile to isVisible(View), the same
     * signature as the function above.
     */
    @JvmName("isVisibleProperty")
    get() = visibility == View.VISIBLE
    set(value) = setVisibility(value)

/**
 * A second click within debounceTime ms of the last handled one is ignored.
 */
fun View.clickWithDebounce(debounceTime: Long = 600L, action: (View) -> Unit) {
    // Each call installs a new listener with its own lastClickTime, replacing any earlier click
    // listener on the view.
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            // Example with the default 600: taps at T, T+500 and T+700 run, are dropped and run,
            // because the gap is counted from the last tap that ran.
            if (now - lastClickTime < debounceTime) return
            lastClickTime = now
            action(v)
        }
    })
}

/**
 * Inflates a row for this parent without attaching it.
 */
fun ViewGroup.inflateExt(layoutRes: Int): View =
    LayoutInflater.from(context).inflate(layoutRes, this, false)

/**
 * Calls onChange with the whole text after each change.
 */
fun TextView.onTextChanged(onChange: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Called before afterTextChanged; null text arrives as an empty string, and setting
            // the text from inside onChange calls it again.
            onChange(s?.toString() ?: "")
        }

        override fun afterTextChanged(s: Editable?) {
        }
    })
}

/**
 * Takes a colour resource id, not a colour value; ContextCompat turns it into the colour through
 * the view's context.
 */
fun View.setBackgroundColorz(colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

fun TextView.setTextColorz(colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

@JvmName("setTextColorzOf")
fun setTextColorz(textView: TextView, colorRes: Int) {
    textView.setTextColorz(colorRes)
}

/**
 * Replaces the start drawable and keeps the others.
 */
fun TextView.setDrawableStart(drawableRes: Int) {
    // The relative order is start, top, end, bottom. WithIntrinsicBounds gives all four drawables
    // their intrinsic size, including the ones that are kept.
    val d = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, drawableRes), d[1], d[2], d[3])
}

/**
 * Replaces the end drawable and keeps the others.
 */
fun TextView.setDrawableEnd(drawableRes: Int) {
    val d = compoundDrawablesRelative
    setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], ContextCompat.getDrawable(context, drawableRes), d[3])
}

@JvmName("showOf")
fun show(view: View) {
    view.show()
}

@JvmName("hideOf")
fun hide(view: View) {
    view.hide()
}

@JvmName("setVisibilityOf")
fun setVisibility(view: View, visible: Boolean) {
    view.setVisibility(visible)
}

@JvmName("setBackgroundColorzOf")
fun setBackgroundColorz(view: View, colorRes: Int) {
    view.setBackgroundColorz(colorRes)
}

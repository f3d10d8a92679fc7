/*
 * Each call wraps the listener in a new DebounceClick with its own lastClickTime. The 600 ms
 * window is therefore separate for every view and restarts whenever the binding sets the listener
 * again.
 */
package com.utils

import android.os.SystemClock
import android.view.View

/**
 * Click handlers for the binding classes: a second tap within DEBOUNCE_TIME ms is ignored.
 */
object BindingUtils {

    private const val DEBOUNCE_TIME = 600L

    interface OnClickWithDebounce {
        fun onClickWithDebounce()
    }

    interface OnClickWithDebounceWithParams {
        fun onClickWithDebounce(view: View)
    }

    interface OnKeyPressedListener {
        fun onKeyPressed()
    }

    @JvmStatic
    fun clickWithDebounce(view: View, listener: OnClickWithDebounce?) {
        // A null listener removes whatever click listener the view had, so a binding value that
        // turns null also clears the click.
        if (listener == null) {
            view.setOnClickListener(null)
            return
        }
        view.setOnClickListener(DebounceClick { listener.onClickWithDebounce() })
    }

    @JvmStatic
    fun clickWithDebounceWithParams(view: View, listener: OnClickWithDebounceWithParams?) {
        if (listener == null) {
            view.setOnClickListener(null)
            return
        }
        view.setOnClickListener(DebounceClick { listener.onClickWithDebounce(it) })
    }

    private class DebounceClick(private val action: (View) -> Unit) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            // Example: taps at 1000, 1400 and 1700 ms run, are dropped (gap 400) and run (gap 700,
            // counted from the last tap that ran).
            if (now - lastClickTime < DEBOUNCE_TIME) return
            lastClickTime = now
            action(v)
        }
    }
}

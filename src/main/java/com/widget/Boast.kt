/*
 * Keeps the last shown instance in the companion's current field, shared by all callers in the
 * process. show cancels that toast before taking its place; makeText only builds a short toast and
 * cancels nothing.
 */
package com.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

/**
 * A toast that cancels the one shown before it, so messages don't queue up.
 */
class Boast private constructor(private val toast: Toast) {

    fun show() {
        current?.toast?.cancel()
        current = this
        toast.show()
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var current: Boast? = null

        fun makeText(context: Context, text: CharSequence?): Boast =
            Boast(Toast.makeText(context, text, Toast.LENGTH_SHORT))
    }
}

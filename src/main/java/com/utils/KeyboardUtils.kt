/*
 * Hides the soft keyboard through InputMethodManager, either on request or when a view in a tree
 * is touched. setHideOnTouch walks the tree once and gives each non-text view a touch listener.
 * That listener hides the keyboard on ACTION_DOWN and returns false, so the view still handles the
 * touch. Views added to the tree later get no listener.
 */
package com.utils

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {

    /**
     * Hides the soft keyboard of whichever view has focus; does nothing when none has.
     */
    fun hideKeyboard(activity: Activity) {
        val focused = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /**
     * Like hideKeyboard, and with no focused view it uses the window's decor view.
     */
    fun closeSoftKeyboard(activity: Activity) {
        // The decor view's token is that of the activity's window, so the request still reaches it
        // when nothing has focus.
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Every view in the tree except text fields hides the keyboard when touched; the touch still
     * reaches the view.
     */
    fun hideKeyBoardWhenClickOutSide(view: View?, activity: Activity) {
        setHideOnTouch(view, activity, false)
    }

    /**
     * As hideKeyBoardWhenClickOutSide, and the focused text field also loses focus.
     */
    fun hideKeyBoardWhenClickOutSideText(view: View?, activity: Activity) {
        setHideOnTouch(view, activity, true)
    }

    private fun setHideOnTouch(view: View?, activity: Activity, clearFocus: Boolean) {
        if (view == null) return
        // Text fields get no listener, so touching one keeps the keyboard up; any touch listener
        // already set on another view is replaced.
        if (view !is EditText) {
            view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val focused = activity.currentFocus
                    hideKeyboard(activity)
                    if (clearFocus && focused is EditText) {
                        focused.clearFocus()
                    }
                }
                false
            }
        }
        // A ViewGroup gets the listener too, so touching empty space inside a container also hides
        // the keyboard.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setHideOnTouch(view.getChildAt(i), activity, clearFocus)
            }
        }
    }
}

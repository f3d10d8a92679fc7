/*
 * A null message is logged as the text "null".
 */
package com.utils

import android.util.Log

/**
 * Quick error logging under one shared tag.
 */
object LogUtil {
    private const val TAG = "LogUtil"

    fun error(message: String?) {
        Log.e(TAG, message ?: "null")
    }
}

/*
 * Screen size in pixels, taken from the display metrics of the given context's resources.
 */
package com.utils

import android.content.Context

object UIHelper {

    fun getScreenWidth(context: Context?): Int = context!!.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context?): Int = context!!.resources.displayMetrics.heightPixels
}

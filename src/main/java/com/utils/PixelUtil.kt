/*
 * Converts dp to pixels by the display density and truncates: 3 dp at density 1.5 is 4.5, returned
 * as 4.
 */
package com.utils

import android.content.Context
import android.util.TypedValue

object PixelUtil {

    fun dpToPx(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
        ).toInt()
    }
}

/*
 * Multiplies dp by the system display density; at density 2.0, 8 dp is 16 px.
 */
package pm.baoviet.office.utils

import android.content.res.Resources

object DimensitionUtils {
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}

/*
 * Supplies data-binding adapters for the XML attributes swipeColor and textBold.
 */
package pm.baoviet.office.utils

import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pm.baoviet.office.R

object BindUtils {

    @JvmStatic
    @BindingAdapter("swipeColor")
    fun setSwipeColor(swipeRefreshLayout: SwipeRefreshLayout?, isEnable : Int) {
        // Only the value 1 applies the color scheme; any other value disables the layout. A null
        // layout turns both branches into no-ops.
        if (isEnable == 1) {
            swipeRefreshLayout?.setColorSchemeResources(
                    R.color.clr_swipe,
                    R.color.primary_brown,
                    R.color.primary_blue,
                    R.color.primary_dark_brown
            )
        } else {
            swipeRefreshLayout?.isEnabled = false
        }
    }

    @JvmStatic
    @BindingAdapter("textBold")
    fun TextView.textBold(isBold: Boolean) {
        // Passing a null typeface with a style lets the platform choose its default font family in
        // that style.
        setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }
}

package pm.baoviet.office.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * One month's cell in the year view (fragment_year: month_1 ... month_12, each under its label).
 */
class SmallMonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr)

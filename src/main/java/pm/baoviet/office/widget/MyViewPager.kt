package pm.baoviet.office.widget

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

/**
 * Pager of the calendar holders (months, weeks, years): one page a period, the chosen one in the
 * middle of the adapter's list.
 */
class MyViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)

/*
 * Maps each pager position to one day code; getItem builds the page fragment for it and
 * getTitleCurrentViewPage formats the same code as the title.
 */
package pm.baoviet.office.ui.calendar_home.month

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import pm.baoviet.office.utils.DateTimeUtil

/**
 * One MonthFragment a page, for the day codes of the first day of each month.
 */
class MyMonthPagerAdapter(fm: FragmentManager, private val mCodes: List<String>, private val mListener: NavigationListener) :
    FragmentStatePagerAdapter(fm) {

    override fun getCount() = mCodes.size

    override fun getItem(position: Int): Fragment {
        val fragment = MonthFragment()
        // The code travels in the arguments under "day_code", while the listener is set on the
        // instance directly, so every page reports to the same NavigationListener.
        fragment.arguments = Bundle().apply { putString("day_code", mCodes[position]) }
        fragment.listener = mListener
        return fragment
    }

    /**
     * The month and year of the page, e.g. 05/2024.
     */
    fun getTitleCurrentViewPage(position: Int): String =
        DateTimeUtil.getDateTimeFromCode(mCodes[position]).toString("MM/yyyy")
}

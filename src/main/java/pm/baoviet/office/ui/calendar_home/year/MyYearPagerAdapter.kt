/*
 * Pages years in a ViewPager: a page's position indexes mYears, each page is a new YearFragment
 * given its year under the "year" argument, and a page's title is that year as text.
 */
package pm.baoviet.office.ui.calendar_home.year

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * One YearFragment a page, for the given years.
 */
class MyYearPagerAdapter(fm: FragmentManager, private val mYears: List<Int>) : FragmentStatePagerAdapter(fm) {

    override fun getCount() = mYears.size

    override fun getItem(position: Int): Fragment = YearFragment().apply {
        arguments = Bundle().apply { putInt("year", mYears[position]) }
    }

    fun getTitleCurrentViewPage(position: Int) = mYears[position].toString()
}

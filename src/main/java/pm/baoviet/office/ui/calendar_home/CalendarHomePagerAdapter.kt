/*
 * Pager adapter for the calendar home screen, passing pages and tab titles unchanged to
 * ViewPagerAdapter.
 */
package pm.baoviet.office.ui.calendar_home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import pm.baoviet.office.base.ViewPagerAdapter

class CalendarHomePagerAdapter(
    fm: FragmentManager,
    fragmentList: List<Fragment>,
    titles: MutableList<String>
) :
    ViewPagerAdapter(fm, fragmentList, titles)

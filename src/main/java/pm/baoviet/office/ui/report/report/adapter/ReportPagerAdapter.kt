/*
 * Pages through the given report fragments with their titles, relying entirely on the base pager
 * adapter.
 */
package pm.baoviet.office.ui.report.report.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import pm.baoviet.office.base.ViewPagerAdapter

class ReportPagerAdapter(
    fm: FragmentManager,
    fragmentList: List<Fragment>,
    titles: List<String>,

    ) : ViewPagerAdapter(fm, fragmentList, titles)

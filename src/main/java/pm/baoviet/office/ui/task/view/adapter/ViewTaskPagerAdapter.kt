/*
 * Pager adapter that hands its fragment manager, fragments and titles to ViewPagerAdapter and adds
 * no behaviour of its own.
 */
package pm.baoviet.office.ui.task.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import pm.baoviet.office.base.ViewPagerAdapter

class ViewTaskPagerAdapter(
    fm: FragmentManager,
    fragmentList: List<Fragment>,
    titles: List<String>
) : ViewPagerAdapter(fm, fragmentList, titles)

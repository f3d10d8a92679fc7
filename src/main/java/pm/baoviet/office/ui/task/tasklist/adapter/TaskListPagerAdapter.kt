/*
 * Adds no members of its own: the fragment manager, fragments and titles go unchanged to
 * ViewPagerAdapter's constructor.
 */
package pm.baoviet.office.ui.task.tasklist.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import pm.baoviet.office.base.ViewPagerAdapter

class TaskListPagerAdapter(fm: FragmentManager, fragmentList: List<Fragment>, titles: List<String>) :
    ViewPagerAdapter(fm, fragmentList, titles)

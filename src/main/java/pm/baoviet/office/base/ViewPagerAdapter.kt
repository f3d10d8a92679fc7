/*
 * Backs a ViewPager with a fixed list of fragments handed in at construction.
 */
package pm.baoviet.office.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages the given fragments; page i has titles[i] as its title.
 */
@Suppress("DEPRECATION")
open class ViewPagerAdapter(
    fm: FragmentManager,
    private val fragmentList: List<Fragment>,
    private val titles: List<String>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    /**
     * With three fragments and two titles, page 2 gets a null title instead of an out-of-range
     * exception.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}

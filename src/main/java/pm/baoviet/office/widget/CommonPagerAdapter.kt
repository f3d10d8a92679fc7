/*
 * Serves a fixed list of fragment instances as pager pages. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page reaches RESUMED and the others stop
 * at STARTED.
 */
package pm.baoviet.office.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CommonPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}

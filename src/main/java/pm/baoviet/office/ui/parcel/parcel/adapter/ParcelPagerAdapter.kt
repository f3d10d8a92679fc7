package pm.baoviet.office.ui.parcel.parcel.adapter

import androidx.fragment.app.FragmentManager
import pm.baoviet.office.base.ViewPagerAdapter
import pm.baoviet.office.ui.parcel.list.ParcelListFragment

/**
 * The two parcel list pages with their titles; titles and fragments are parallel lists.
 */
class ParcelPagerAdapter(fm: FragmentManager, fragmentList: List<ParcelListFragment>, titles: List<String>) :
    ViewPagerAdapter(fm, fragmentList, titles)

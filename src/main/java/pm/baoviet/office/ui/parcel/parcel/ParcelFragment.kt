/*
 * Builds a parcel screen with two pages and two tab buttons that switch between them. The pager
 * holds two ParcelListFragment instances, told apart by a TYPE_BUU_PHAM argument. updateUI
 * registers this fragment as the view model's navigator, installs the pager adapter, then sets up
 * the tabs. Tab styling is manual: each tap selects one tab and clears the other. Nothing here
 * restyles the tabs when the pager is swiped.
 */
package pm.baoviet.office.ui.parcel.parcel

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.utils.PixelUtil
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentParcelBinding
import pm.baoviet.office.ui.parcel.list.ParcelListFragment
import pm.baoviet.office.ui.parcel.parcel.adapter.ParcelPagerAdapter

class ParcelFragment : BaseFragment<FragmentParcelBinding, ParcelFragViewModel>(),
    ParcelFragNavigator {
    private val parcelFragViewModel: ParcelFragViewModel by viewModel()

    override fun getViewModel() = parcelFragViewModel
    override fun getLayoutId() = R.layout.fragment_parcel
    override fun getBindingVariable() = 146

    override fun updateUI(savedInstanceState: Bundle?) {
        parcelFragViewModel.setNavigator(this)
        setupViewPager()
        setUpToolbar()
    }

    private fun setUpToolbar() {
        // The dimension's pixel value is truncated to an Int and passed through dpToPx; the result
        // is added to half the tab row height below.
        val withRadius = PixelUtil.dpToPx(context!!, context!!.resources.getDimension(R.dimen._1sdp).toInt())
        // Size the tab frame once the tab row has been laid out
        binding!!.lnTab.post {

            // Worked example: a 96 px tab row with withRadius 3 gives 48 + 3 = 51 px; because of
            // integer division, a 97 px row also gives 51.
            val tabHeight = binding!!.lnTab.height
            val toolbarParams = binding!!.frameTab.layoutParams
            // Built from the frame's current params, so the width carries over before the height
            // is replaced.
            val toolbarLayoutParams: RelativeLayout.LayoutParams =
                RelativeLayout.LayoutParams(toolbarParams)
            toolbarLayoutParams.height = tabHeight / 2 + withRadius
            binding!!.frameTab.layoutParams = toolbarLayoutParams
        }


        binding!!.tabOne.visibility = View.VISIBLE
        binding!!.tabThree.visibility = View.VISIBLE
        // The starting style matches page 0, where the pager opens.
        selectTabOne()
        unSelectTabThree()
        // There are only two pages, so a limit of 2 keeps both list fragments alive while
        // switching.
        binding!!.viewPagerBuuPham.offscreenPageLimit = 2
        binding!!.tabOne.setOnClickListener {
            selectTabOne()
            unSelectTabThree()
            // tabOne maps to page 0, the list created with type 1.
            binding!!.viewPagerBuuPham.setCurrentItem(0, true)

        }
        binding!!.tabThree.setOnClickListener {
            unSelectTabOne()
            selectTabThree()
            // tabThree maps to page 1, the list created with type 0.
            binding!!.viewPagerBuuPham.setCurrentItem(1, true)
        }
    }

    private fun setupViewPager() {
        // Titles must be added in the same order as the fragments, because the pager pairs them by
        // index.
        val tittle = arrayListOf<String>()
        val fragments = arrayListOf<ParcelListFragment>()

        tittle.add("Buu pham chua nhan")
        tittle.add("Buu pham da nhan")

        val buuPhamChuaNhanFragment = ParcelListFragment()
        val boundle1 = Bundle()
        // The first page's list gets type 1 under the key TYPE_BUU_PHAM.
        boundle1.putInt("TYPE_BUU_PHAM", 1)
        buuPhamChuaNhanFragment.arguments = boundle1

        val buuPhamDaNhanFragment = ParcelListFragment()
        val boundle2 = Bundle()
        // The second page's list gets type 0.
        boundle2.putInt("TYPE_BUU_PHAM", 0)
        buuPhamDaNhanFragment.arguments = boundle2

        fragments.add(buuPhamChuaNhanFragment)
        fragments.add(buuPhamDaNhanFragment)
        // The child fragment manager nests the page fragments under this fragment's lifecycle.
        parcelPagerAdapter = ParcelPagerAdapter(childFragmentManager, fragments, tittle)
        binding!!.viewPagerBuuPham.adapter = parcelPagerAdapter
    }

    private fun selectTabOne() {
        binding!!.tabOne.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabOne.setBackgroundResource(R.drawable.bg_button_selected_left)
    }

    private fun unSelectTabOne() {
        binding!!.tabOne.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabOne.setBackgroundResource(R.drawable.bg_button_unselected_left)
    }

    private fun selectTabThree() {
        binding!!.tabThree.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabThree.setBackgroundResource(R.drawable.bg_button_selected_right)
    }

    private fun unSelectTabThree() {
        binding!!.tabThree.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabThree.setBackgroundResource(R.drawable.bg_button_unselected_right)
    }

    /**
     * Assigned only in setupViewPager; reading it before updateUI runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parcelPagerAdapter: ParcelPagerAdapter

}

/*
 * Shows a report screen with two pages in a view pager, a filter page and an option page, switched
 * by two tab buttons. updateUI registers this fragment as the view model's navigator, builds the
 * pager, then wires the tabs, so the adapter exists before any tab click calls setCurrentItem. Tab
 * styling is set by hand: each click selects one tab and unselects the other.
 */
package pm.baoviet.office.ui.report.report

import android.os.Bundle
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.utils.PixelUtil
import com.utils.ext.show

import org.koin.android.viewmodel.ext.android.viewModelByClass

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentReportBinding
import pm.baoviet.office.ui.report.filter.FilterReportFragment
import pm.baoviet.office.ui.report.option.OptionFragment
import pm.baoviet.office.ui.report.report.adapter.ReportPagerAdapter

class ReportHomeFragment : BaseFragment<FragmentReportBinding ,ReportHomeFragViewModel>(), ReportHomeFragNavigator {



    /**
     * Koin resolves the view model lazily by class, and getViewModel hands this same instance to
     * the base class.
     */
    private val reportHomeFragViewModel: ReportHomeFragViewModel by viewModelByClass(ReportHomeFragViewModel::class)

    override fun getViewModel(): ReportHomeFragViewModel {
        return reportHomeFragViewModel
    }




    lateinit var reportPagerAdapter: ReportPagerAdapter

    override fun getBindingVariable(): Int = 139

    override fun getLayoutId(): Int = R.layout.fragment_report






    override fun updateUI(savedInstanceState: Bundle?) {

        reportHomeFragViewModel.setNavigator(this)
        setupViewPager()
        setUpToolbar()
    }


   private fun setUpToolbar(){


       // getDimension returns pixels, truncated here to Int before going through dpToPx; the
       // result pads the frame height below.
       val topMargin = PixelUtil.dpToPx(context!!, context!!.getResources().getDimension(R.dimen._1sdp).toInt())


       // Size the tab frame to half the tab row height once it has been laid out
       binding!!.lnTab.post {
           val tabHeight= binding!!.lnTab.height
           // Copying the current params keeps the frame's other layout settings and replaces only
           // the height.
           val lp = RelativeLayout.LayoutParams(binding!!.frameTab.layoutParams)
           // For example, a 80 px tab row with a topMargin of 3 gives a frame height of 43 px.
           lp.height = tabHeight/2 + topMargin
           binding!!.frameTab.layoutParams = lp
       }

       binding!!.tabOne.show()
       binding!!.tabThree.show()

       // The starting style matches page 0, which the pager shows first.
       selectTabOne()
       unSelectTabThree()


       // With only two pages, a limit of 2 keeps both page fragments alive while either one is
       // shown.
       binding!!.viewPagerBaoCao.setOffscreenPageLimit(2)


       binding!!.tabOne.setOnClickListener {

           selectTabOne()
           unSelectTabThree()

           // Index 0 is FilterReportFragment, following the order in setupViewPager.
           binding!!.viewPagerBaoCao.setCurrentItem(0,true)
       }

       binding!!.tabThree.setOnClickListener {

           unSelectTabOne()
           selectTabThree()

           // Index 1 is OptionFragment.
           binding!!.viewPagerBaoCao.setCurrentItem(1,true)
       }
    }


    private fun setupViewPager(){
        val titleList = mutableListOf<String>()
        val listFragment = mutableListOf<Fragment>()


        // Titles and fragments are parallel lists; their shared order sets the page indices that
        // the tab clicks use.
        titleList.add("Bộ lọc của tôi")
        titleList.add("Bộ lọc tuỳ chọn")

        listFragment.add(FilterReportFragment())
        listFragment.add(OptionFragment())

        // childFragmentManager is used because the pages are nested inside this fragment.
        reportPagerAdapter= ReportPagerAdapter(childFragmentManager, listFragment, titleList)
        binding!!.viewPagerBaoCao.adapter= reportPagerAdapter

    }

    private  fun selectTabOne(){
        binding!!.tabOne.setTextColor(ContextCompat.getColor(context!!,R.color.white))
        binding!!.tabOne.setBackgroundResource(R.drawable.bg_button_selected_left)
    }

    private  fun unSelectTabOne(){
        binding!!.tabOne.setTextColor(ContextCompat.getColor(context!!,R.color.dark_gray))
        binding!!.tabOne.setBackgroundResource(R.drawable.bg_button_unselected_left)
    }

    private  fun selectTabThree(){
        binding!!.tabThree.setTextColor(ContextCompat.getColor(context!!,R.color.white))
        binding!!.tabThree.setBackgroundResource(R.drawable.bg_button_selected_right)
    }

    private  fun unSelectTabThree(){
        binding!!.tabThree.setTextColor(ContextCompat.getColor(context!!,R.color.dark_gray))
        binding!!.tabThree.setBackgroundResource(R.drawable.bg_button_unselected_right)
    }
}

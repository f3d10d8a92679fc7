/*
 * Shows a personal calendar page and an invitations page in a view pager, switched by two toggle
 * tabs. The fragment list is built once per instance and handed to the pager adapter, so index 0
 * is CalendarFragment and index 1 is InvitationFragment; the tab handlers, getCurrentFragmentTab
 * and loadDataLoiMoi all depend on that order. updateUI creates the adapter before wiring the
 * tabs, and in this fragment the tab colours change only at start-up and on tab clicks.
 */
package pm.baoviet.office.ui.calendar_home

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.utils.ext.show
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentCalendarHomeBinding
import pm.baoviet.office.ui.calendar_home.calendar.CalendarFragment
import pm.baoviet.office.ui.calendar_home.invitation.InvitationFragment
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.widget.CommonToolbar
import java.util.ArrayList

class CalendarHomeFragment : BaseFragment<FragmentCalendarHomeBinding, CalendarHomeFragViewModel>(),
    CalendarHomeFragNavigator {

    private val calendarHomeFragViewModel by viewModel<CalendarHomeFragViewModel>()
    override fun getBindingVariable() = 140

    override fun getLayoutId() = R.layout.fragment_calendar_home

    override fun getViewModel(): CalendarHomeFragViewModel {
        return calendarHomeFragViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        viewModel.navigator = this
        setupViewPager()
        setUpToolbar()
    }

    /**
     * loadDataLoiMoi casts index 1 to InvitationFragment, so reordering this list makes that cast
     * fail.
     */
    private val fragments = mutableListOf<Fragment>(
        CalendarFragment(),
        InvitationFragment()
    )
    lateinit var calendarHomePagerAdapter :CalendarHomePagerAdapter

    /**
     * Titles pair with the fragments list by index, two titles for two pages; childFragmentManager
     * keeps the pages owned by this fragment.
     */
    private fun setupViewPager() {
        val tabs: MutableList<String> = ArrayList()
        tabs.add(resources.getString(R.string.lich_ca_nhan))
        tabs.add(resources.getString(R.string.loi_moi))
        calendarHomePagerAdapter = CalendarHomePagerAdapter(childFragmentManager, fragments, tabs)
        binding!!.viewPagerCalendar.adapter = calendarHomePagerAdapter

    }
    private fun setUpToolbar() {
        binding!!.tabLichCaNhan.show()
        binding!!.tabLoiMoi.show()
        selectTabOne()
        unSelectTabTwo()
        // A limit of 2 keeps both pages loaded, so switching tabs does not recreate either one.
        binding!!.viewPagerCalendar.offscreenPageLimit = 2
        binding!!.tabLichCaNhan.setOnClickListener {
            selectTabOne()
            unSelectTabTwo()
            binding!!.viewPagerCalendar.setCurrentItem(0, true)
        }
        binding!!.tabLoiMoi.setOnClickListener {
            unSelectTabOne()
            selectTabTwo()
            binding!!.viewPagerCalendar.setCurrentItem(1, true)
        }
    }

    /**
     * Each tab helper sets both text colour and background, and context!! throws if the fragment
     * is detached.
     */
    private fun selectTabOne() {
        binding!!.tabLichCaNhan.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabLichCaNhan.setBackgroundResource(R.drawable.bg_button_selected_left)
    }

    private fun unSelectTabOne() {
        binding!!.tabLichCaNhan.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabLichCaNhan.setBackgroundResource(R.drawable.bg_button_unselected_left)
    }

    private fun selectTabTwo() {
        binding!!.tabLoiMoi.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        binding!!.tabLoiMoi.setBackgroundResource(R.drawable.bg_button_selected_right)
    }

    private fun unSelectTabTwo() {
        binding!!.tabLoiMoi.setTextColor(ContextCompat.getColor(context!!, R.color.dark_gray))
        binding!!.tabLoiMoi.setBackgroundResource(R.drawable.bg_button_unselected_right)
    }

    /**
     * Acts only when hosted by MainActivity, resetting its shared toolbar and setting the
     * calendar-management title; under any other host it does nothing.
     */
    fun setUpToolBarMain(){
        val activity = activity
        if (activity is MainActivity) {
            val mToolbar = activity.findViewById<CommonToolbar>(R.id.toolbar)
            activity.setUpToolBarBase()
            mToolbar.setTitleText(R.string.quan_ly_lich)
        }
    }

    /**
     * Returns 0 for the personal calendar page and 1 for invitations; binding!! throws once the
     * view is gone.
     */
    fun getCurrentFragmentTab() = binding!!.viewPagerCalendar.currentItem

    /**
     * Reloads invitations through the list entry, not the pager, so it can be called whichever tab
     * is shown.
     */
    fun loadDataLoiMoi(){
        (fragments[1] as InvitationFragment).initData()
    }
}

/*
 * Keeps the chosen year in currentYear and rebuilds the whole pager around it whenever that year
 * is set by a call. setupFragment makes a fresh adapter of years centred on currentYear, listens
 * for page changes to keep currentYear in step with swipes, and shows the middle page. Every
 * change of year, by swipe or by call, ends in updateCalenderTopTitle, which sets the local label
 * and posts the title event.
 */
package pm.baoviet.office.ui.calendar_home.year

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import org.joda.time.DateTime
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.databinding.FragmentYearHolderBinding
import pm.baoviet.office.ui.calendar_home.MyFragmentHolder
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.event.calendar.EventUpdateTitleCalendar
import pm.baoviet.office.utils.postNormal

/**
 * The year view: a pager of years, 50 each side of the chosen one ("year_date_time" argument, the
 * current year without it).
 */
class YearFragmentsHolder : MyFragmentHolder<FragmentYearHolderBinding, YearHolderViewModel>(),
    YearHolderNavigator {
    private val yearHolderViewModel: YearHolderViewModel by viewModel()
    private var adapter: MyYearPagerAdapter? = null
    /**
     * Fixed when the fragment is made; goToToday and shouldGoToTodayBeVisible compare against this
     * value.
     */
    private val todayYear = DateTime().year
    private var currentYear = todayYear

    override fun getLayoutId(): Int = R.layout.fragment_year_holder

    override fun getBindingVariable(): Int = 105

    override fun getViewModel(): YearHolderViewModel = yearHolderViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        yearHolderViewModel.navigator = this
        // The argument is a string; text that is not a whole number falls back to todayYear as
        // well.
        currentYear = arguments?.getString("year_date_time")?.toIntOrNull() ?: todayYear
        setupFragment()
    }

    private fun setupFragment() {
        // 101 years, currentYear - 50 through currentYear + 50 inclusive, so currentYear sits at
        // index 50.
        val years = (currentYear - 50..currentYear + 50).toList()
        adapter = MyYearPagerAdapter(childFragmentManager, years)
        val viewPager = binding!!.fragmentYearsViewpager
        viewPager.adapter = adapter
        // Cleared first because setupFragment runs again on each year change; without it, old
        // listeners would keep writing years from their own lists.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentYear = years[position]
                updateCalenderTopTitle()
            }
        })
        // 101 / 2 = 50, the index of currentYear.
        viewPager.currentItem = years.size / 2
        updateCalenderTopTitle()
    }

    fun openYearFromDateTime(dateTime: DateTime) {
        currentYear = dateTime.year
        setupFragment()
    }

    override fun goToToday() {
        currentYear = todayYear
        setupFragment()
    }

    override fun shouldGoToTodayBeVisible(): Boolean = currentYear != todayYear

    override fun updateCalenderTopTitle() {
        binding!!.tvYearCurrent.text = currentYear.toString()
        postNormal(EventUpdateTitleCalendar(currentYear.toString()))
    }

    override fun refreshEvents() {
    }

    override fun showGoToDateDialog() {
    }

    override fun getNewEventDayCode(): String = DateTimeUtil.getTodayCode()
}

/*
 * Shows a paged month calendar: a ViewPager holds 251 month pages centred on currentDayCode, and
 * the page change listener keeps that code on the shown month and posts title updates. Navigation
 * calls either step the pager or rebuild the page list around a new code through setupFragment.
 * updateUI must run first, since it sets the navigator, reads the start code and assigns
 * viewPager, which the paging methods dereference with !!.
 */
package pm.baoviet.office.ui.calendar_home.month

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.utils.Logger
import com.utils.ext.hide
import org.joda.time.DateTime
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.databinding.FragmentMonthHolderBinding
import pm.baoviet.office.ui.calendar_home.MyFragmentHolder
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.event.calendar.EventUpdateTitleCalendar
import pm.baoviet.office.utils.extensions.getDialogTheme
import pm.baoviet.office.utils.getMonthCode
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.setupDialogStuff
import pm.baoviet.office.widget.MyViewPager

class MonthFragmentsHolder : MyFragmentHolder<FragmentMonthHolderBinding, MonthHolderViewModel>(),
    MonthHolderNavigator, NavigationListener {
    private val monthHolderViewModel: MonthHolderViewModel by viewModel()
    private var viewPager: MyViewPager? = null

    /**
     * Starts as the "day_code" argument, or empty if none was given, and after any page change
     * holds the first-of-month code of the shown page.
     */
    private var currentDayCode = ""
    private var todayDayCode = ""
    /**
     * Middle index of the page list, 125 for 251 codes, which holds the month of currentDayCode.
     */
    private var defaultMonthlyPage = 0

    private var isGoToTodayVisible = false

    companion object {
        val logger = Logger.getLogger(MonthFragmentsHolder::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_month_holder

    override fun getBindingVariable(): Int = 42

    override fun getViewModel(): MonthHolderViewModel = monthHolderViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        monthHolderViewModel.navigator = this
        currentDayCode = arguments?.getString("day_code") ?: ""
        todayDayCode = DateTimeUtil.getTodayCode()

        viewPager = binding!!.fragmentMonthsViewpager
        // Clock-derived id in the range 0..99999, so each view setup gives the pager a new id.
        viewPager!!.id = (System.currentTimeMillis() % 100000).toInt()

        setupFragment()
    }

    /**
     * Rebuilds the whole page list around currentDayCode and opens its middle page, so the target
     * month always has 125 months of room on each side; goToToday and goToDateTime call this
     * rather than searching the old list.
     */
    private fun setupFragment() {
        val codes = getMonths(currentDayCode)
        val monthlyAdapter =
            MyMonthPagerAdapter(activity!!.supportFragmentManager, codes, this)


        defaultMonthlyPage = codes.size / 2

        viewPager!!.adapter = monthlyAdapter
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Runs on every scroll frame, so the title follows the page before the scroll
                // settles.
                updateCalenderTopTitle()
            }

            override fun onPageSelected(position: Int) {
                // Stores the selected month's first-day code, which the date dialog and the today
                // check read.
                currentDayCode = codes[position]
                shouldGoToTodayBeVisible()
            }
        })
        viewPager!!.currentItem = defaultMonthlyPage
    }

    override fun goLeft() {
        // ViewPager clamps the index, so at page 0, or past index 250 in goRight, the pager stays
        // put.
        viewPager!!.currentItem = viewPager!!.currentItem - 1
    }

    override fun goRight() {
        viewPager!!.currentItem = viewPager!!.currentItem + 1
    }

    override fun refreshEvents() {
    }

    override fun getNewEventDayCode(): String {
        // Always today's code, whatever month is on screen.
        return DateTimeUtil.getTodayCode()
    }

    override fun goToDateTime(dateTime: DateTime) {
        currentDayCode = DateTimeUtil.getDayCodeFromDateTime(dateTime)
        setupFragment()
    }

    override fun goToToday() {
        currentDayCode = todayDayCode
        setupFragment()
    }

    // Day codes of the first day of each month, 125 months before and after the given one
    private fun getMonths(code: String): MutableList<String> {
        val months = mutableListOf<String>()
        val now = DateTimeUtil.getDateTimeFromCode(code).withDayOfMonth(1)

        // The range is inclusive, giving 251 codes; for a code in March, entry 0 is 125 months
        // earlier and entry 125 is March itself.
        for (i in -125..125) {
            val newMonth = now.plusMonths(i)
            newMonth.apply {
                months.add(DateTimeUtil.getDayCodeFromDateTime(this))
            }
        }

        return months
    }

    override fun showGoToDateDialog() {
        activity!!.setTheme(context!!.getDialogTheme())
        val view = layoutInflater.inflate(R.layout.date_picker, null)
        val datepicker = view.findViewById<DatePicker>(R.id.date_picker)
        // Hides the picker's built-in field with the platform id "day", so only month and year can
        // be chosen.
        datepicker.findViewById<View>(Resources.getSystem().getIdentifier("day", "id", "android"))
            .hide()

        val dateTime = DateTimeUtil.getDateTimeFromCode(currentDayCode)
        // Despite the name, this is a re-parsed copy of the shown month's date, not the current
        // date.
        val today = DateTime(dateTime.toString())
        // DatePicker months are zero-based while Joda's are 1-based, so March (3) is passed as 2;
        // the day is fixed at 1.
        datepicker.init(today.year, today.monthOfYear - 1, 1, null)

        activity?.let {
            AlertDialog.Builder(context!!)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.chon) { _, _ ->
                    datePicked(today, datepicker)
                }
                .create().apply {
                    it.setupDialogStuff(view, this)
                }
        }
    }

    private fun datePicked(oldDateTime: DateTime, datepicker: DatePicker) {
        // Converts back to a 1-based month: picker month 0 becomes January (1).
        val monthOfYear = datepicker.month + 1
        val newDateTime = oldDateTime.withDate(datepicker.year, monthOfYear, 1)
        goToDateTime(newDateTime)
    }

    override fun shouldGoToTodayBeVisible(): Boolean {
        // Compares month codes, so any day in today's month gives false.
        return getMonthCode(currentDayCode) != getMonthCode(todayDayCode)
    }

    override fun updateCalenderTopTitle() {
        viewPager?.let {
            // The type check guards the cast; with a null pager or another adapter no title event
            // is posted.
            if (it.adapter is MyMonthPagerAdapter)
                postNormal(
                    EventUpdateTitleCalendar(
                        (it.adapter as MyMonthPagerAdapter).getTitleCurrentViewPage(it.currentItem)
                    )
                )
        }

    }
}

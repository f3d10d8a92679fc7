/*
 * updateUI attaches the fragment as navigator, takes the start week from the arguments and builds
 * the hour column and pager. setupFragment creates a new adapter of 209 weeks centred on
 * currentWeekStart; each page change updates currentWeekStart, the arrow and title and requests
 * that week's tasks. Answers come back through getListTaskWeekSuccess and reach the adapter only
 * if their week is still on screen. Jumping to a date rebuilds the whole pager.
 */
package pm.baoviet.office.ui.calendar_home.week

import android.os.Bundle
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.utils.ext.hide
import com.utils.ext.show
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentWeekHolderBinding
import pm.baoviet.office.ui.calendar_home.MyFragmentHolder
import pm.baoviet.office.ui.calendar_home.day.DayView
import pm.baoviet.office.ui.calendar_home.detail.TaskDetailFragment
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.calendar.EventUpdateTitleCalendar
import pm.baoviet.office.utils.extensions.getDialogTheme
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.setupDialogStuff

/**
 * The week view: the hour column on the left and a pager of weeks, the chosen week in the middle.
 * The arrow brings back the current week; it shows only while another week is on screen.
 */
class WeekFragmentsHolder : MyFragmentHolder<FragmentWeekHolderBinding, WeekHolderViewModel>(),
    WeekHolderNavigator {

    private val weekHolderViewModel: WeekHolderViewModel by viewModel()
    private val gson: Gson by inject()
    private var adapter: MyWeekPagerAdapter? = null
    private var currentWeekStart = DateTime()
    /**
     * Monday of this week at midnight, recomputed on each read so it follows the clock while the
     * screen stays open.
     */
    private val todayWeekStart get() = DateTime().withDayOfWeek(1).withTimeAtStartOfDay()

    override fun getLayoutId(): Int = R.layout.fragment_week_holder

    override fun getBindingVariable(): Int = 48

    override fun getViewModel(): WeekHolderViewModel = weekHolderViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        // Set before any request, so navigator callbacks reach this fragment.
        weekHolderViewModel.navigator = this
        // The argument is parsed by DateTime's constructor as given, without moving it to Monday.
        currentWeekStart = arguments?.getString("week_start_date_time")?.let { DateTime(it) } ?: todayWeekStart
        setUpHours()
        setupFragment()
    }

    // One label an hour, as tall as an hour of the pages' day columns
    private fun setUpHours() {
        // A throwaway DayView supplies the same 60 dp hour height as the page columns, so labels
        // line up with rows.
        val hourHeight = DayView(context!!).hourHeight
        binding!!.weekViewHoursHolder.removeAllViews()
        // Top padding equals the page header height, so 00:00 sits beside the first hour row.
        binding!!.weekViewHoursHolder.setPadding(0, headerHeight(), 0, 0)
        for (i in 0..23) {
            val label = layoutInflater.inflate(R.layout.hour_label, binding!!.weekViewHoursHolder, false) as TextView
            label.text = DateTime().withTime(i, 0, 0, 0).toString("HH:mm")
            binding!!.weekViewHoursHolder.addView(label, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, hourHeight))
        }
    }

    private fun headerHeight() = (40 * resources.displayMetrics.density).toInt()

    private fun setupFragment() {
        // 104 weeks either side: 209 pages, with currentWeekStart at index 104.
        val weeks = (-104..104).map { currentWeekStart.plusWeeks(it) }
        adapter = MyWeekPagerAdapter(weeks, headerHeight(), { scrollY ->
            binding!!.weekViewHoursScrollview.scrollTo(0, scrollY)
        }, { task ->
            val bundle = Bundle()
            bundle.putString("TASK", gson.toJson(task))
            postNormal(EventNextFragmentTask(TaskDetailFragment::class.java, bundle, true))
        })
        val viewPager = binding!!.weekViewViewPager
        viewPager.adapter = adapter
        // setupFragment runs again on every jump; clearing first keeps listeners from piling up on
        // the same pager.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentWeekStart = weeks[position]
                onWeekShown()
            }
        })
        viewPager.currentItem = weeks.size / 2
        // Called directly so the arrow, title and tasks are set for the opening week too.
        onWeekShown()
    }

    private fun onWeekShown() {
        if (shouldGoToTodayBeVisible()) binding!!.imvArrow.show() else binding!!.imvArrow.hide()
        updateCalenderTopTitle()
        weekHolderViewModel.getListTaskWeek(currentWeekStart)
    }

    override fun getListTaskWeekSuccess(listTaskBv: List<TaskBv>, weekStart: DateTime) {
        val viewPager = binding!!.weekViewViewPager
        // The answer for a week that is no longer shown is dropped
        if (adapter?.getWeekStart(viewPager.currentItem) == weekStart)
            adapter!!.setTasks(viewPager.currentItem, listTaskBv)
    }

    override fun getListTaskFailed(messageError: String) {
        // Only a toast; pages keep whatever tasks they already show.
        toast(messageError)
    }

    override fun onClickArrow() {
        goToToday()
    }

    fun openWeekFromDateTime(dateTime: DateTime) {
        // Snaps to Monday midnight: a Thursday opens the week starting three days earlier.
        currentWeekStart = dateTime.withDayOfWeek(1).withTimeAtStartOfDay()
        // Rebuilds adapter and pager, so tasks stored in the old adapter are dropped.
        setupFragment()
    }

    override fun goToToday() {
        openWeekFromDateTime(DateTime())
    }

    override fun shouldGoToTodayBeVisible(): Boolean = currentWeekStart != todayWeekStart

    override fun updateCalenderTopTitle() {
        val viewPager = binding!!.weekViewViewPager
        // The title is posted as an event instead of being set here.
        adapter?.let { postNormal(EventUpdateTitleCalendar(it.getTitleCurrentViewPage(viewPager.currentItem))) }
    }

    override fun refreshEvents() {
        weekHolderViewModel.getListTaskWeek(currentWeekStart)
    }

    override fun getNewEventDayCode(): String = DateTimeUtil.getTodayCode()

    override fun showGoToDateDialog() {
        activity!!.setTheme(context!!.getDialogTheme())
        val view = layoutInflater.inflate(R.layout.date_picker, null)
        val datePicker = view.findViewById<DatePicker>(R.id.date_picker)
        // DatePicker months run 0 to 11 while Joda's run 1 to 12, hence the minus one here and the
        // plus one when the chosen date is read back.
        datePicker.init(currentWeekStart.year, currentWeekStart.monthOfYear - 1, currentWeekStart.dayOfMonth, null)

        val alertDialog = AlertDialog.Builder(context!!)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.chon) { _, _ ->
                openWeekFromDateTime(currentWeekStart.withDate(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth))
            }
            .create()
        activity?.setupDialogStuff(view, alertDialog)
    }
}

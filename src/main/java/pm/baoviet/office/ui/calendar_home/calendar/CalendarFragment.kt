/*
 * Hosts one of five calendar views inside R.id.fragments_holder and switches between them from a
 * popup menu, a date-range dialog and EventBus events. The active view is an integer kept in
 * context.config.storedView (1 day, 2 week, 3 month, 4 year, 5 schedule), and the holder choice,
 * the holder arguments and the header title all branch on it. currentFragments tracks added
 * holders: updateViewPager removes them all and starts over with one, while the open* methods push
 * another holder on top, and the back, next and go-to-date controls act on the last one. Events
 * are only received between onStart and onStop.
 */
package pm.baoviet.office.ui.calendar_home.calendar

import android.os.Bundle
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.show
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.joda.time.DateTime
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.databinding.FragmentCalendarBinding
import pm.baoviet.office.ui.calendar_home.MyFragmentHolder
import pm.baoviet.office.ui.calendar_home.day.DayFragmentsHolder
import pm.baoviet.office.ui.calendar_home.month.MonthFragmentsHolder
import pm.baoviet.office.ui.calendar_home.schedule.ScheduleFragmentsHolder
import pm.baoviet.office.ui.calendar_home.week.WeekFragmentsHolder
import pm.baoviet.office.ui.calendar_home.year.YearFragmentsHolder
import pm.baoviet.office.ui.dialog.choicedate.ChoiceDateDialog
import pm.baoviet.office.ui.task.gtask.GroupTaskFragment
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.seconds
import pm.baoviet.office.utils.show
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.event.calendar.EventOpenDay
import pm.baoviet.office.utils.event.calendar.EventOpenMonth
import pm.baoviet.office.utils.event.calendar.EventUpdateTitleCalendar
import pm.baoviet.office.utils.extensions.config

class CalendarFragment :
    BaseFragment<FragmentCalendarBinding, CalendarViewModel>(), CalendarNavigator {

    /**
     * Built once by initPopupMenuChoiceCalendar during updateUI; before that it is null, so a menu
     * click does nothing visible.
     */
    private var popupMenu: PopupMenu? = null
    private val calendarViewModel: CalendarViewModel by viewModel()
    override fun getViewModel(): CalendarViewModel = calendarViewModel
    /**
     * Snapshot of config values taken by storeStateVariables each time updateUI runs.
     */
    private var mStoredPrimaryColor = 0
    private var mStoredTextColor = 0
    private var mStoredBackgroundColor = 0
    private var mStoredIsSundayFirst = false
    private var mStoredUse24HourFormat = false
    private var mStoredDimPastEvents = true
    private var mStoredDayCode = ""
    /**
     * Stack of holders added to fragments_holder, where last() is the one on top. The stack must
     * not be empty when last() is called or NoSuchElementException is thrown; updateViewPager in
     * updateUI puts the first entry in.
     */
    private var currentFragments = ArrayList<MyFragmentHolder<*, *>>()
    override fun updateUI(savedInstanceState: Bundle?) {

        calendarViewModel.setNavigator(this)
        initPopupMenuChoiceCalendar()
        // Must run before updateViewPager, because the week view's start date reads isSundayFirst,
        // which this call forces to false.
        storeStateVariables()
        updateViewPager()
        initFabButton()

        // Only the day view needs its header prepared here. The other views set their header when
        // an EventUpdateTitleCalendar arrives.
        when (context!!.config.storedView) {
            1 -> {
                binding!!.tvMonth.hide()
                binding!!.tvYear.hide()
                binding!!.llTitleDay.show()
                binding!!.tvDay.text = DateTimeUtil.formatCalendarToString(Calendar.getInstance())
            }
        }

        // Back and next only page when a day holder is on top; in any other view these taps are
        // ignored.
        binding!!.imvBack.setOnClickListener {
            if (currentFragments.last() is DayFragmentsHolder)
                (currentFragments.last() as DayFragmentsHolder).onPreviousClick()
        }

        binding!!.imvNext.setOnClickListener {
            if (currentFragments.last() is DayFragmentsHolder)
                (currentFragments.last() as DayFragmentsHolder).onNextClick()
        }
        binding!!.tvDay.setOnClickListener {
            showGoToDateDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart also delivers the most recent sticky EventReloadTask right away,
        // so a reload posted while stopped is not lost.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onClickShowOptionSelectCalendar() {
        // force the popup menu to show item icons
        try {
            // Reads PopupMenu's private mPopup field by reflection and calls
            // setForceShowIcon(true) on it. If the field or method is missing, the exception is
            // printed and the finally block still shows the menu without icons.
            val fields = PopupMenu::class.java.getDeclaredField("mPopup")
            fields.isAccessible = true
            val mPopup: Any = fields.get(popupMenu)
            mPopup.javaClass
                .getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                .invoke(mPopup, true)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            popupMenu?.show()
        }
    }

    private fun initPopupMenuChoiceCalendar() {

        val themedContext = ContextThemeWrapper(context, R.style.CalendarPopUpMenu)

        popupMenu = PopupMenu(themedContext, binding!!.imvMenu)
        popupMenu?.inflate(R.menu.menu_calendar)

        // updateView writes storedView itself, so every view option leaves config pointing at the
        // chosen view. Returning true marks the item as handled, and unknown ids return false.
        popupMenu?.setOnMenuItemClickListener { item ->
            when (item.itemId) {

                R.id.optDay ->
                    updateView(1)

                R.id.optWeek ->
                    updateView(2)

                R.id.optMonth -> {
                    context!!.config.storedView = 3
                    updateView(3)
                }

                R.id.optSchedule -> {
                    context!!.config.storedView = 5
                    updateView(5)
                }

                R.id.optYear -> {
                    context!!.config.storedView = 4
                    updateView(4)
                }

                // Opens the range dialog without changing the current view; the dialog's result
                // decides which view to open.
                R.id.optOption ->
                    showDialogChoiceRangeDate()

                else -> return@setOnMenuItemClickListener false
            }
            return@setOnMenuItemClickListener true
        }
    }

    /**
     * Overwrites config with fixed choices (Monday-first weeks, 24-hour time, default text color)
     * before copying the values into the mStored* fields.
     */
    private fun storeStateVariables() {
        context!!.config.apply {
            isSundayFirst = false
            mStoredIsSundayFirst = isSundayFirst

            textColor = ContextCompat.getColor(context, R.color.default_text_color)
            mStoredTextColor = textColor

            mStoredPrimaryColor = primaryColor
            mStoredBackgroundColor = backgroundColor
            use24HourFormat = true
            mStoredUse24HourFormat = use24HourFormat
            mStoredDimPastEvents = dimPastEvents
            mStoredDayCode = DateTimeUtil.getTodayCode()
        }
    }

    /**
     * Replaces the whole stack with a fresh holder for storedView. Old holders are removed with
     * commitNow so they are gone before the new one is added.
     */
    private fun updateViewPager(dayCode: String = DateTimeUtil.getTodayCode()) {
        val fragmentHolderItem = getFragmentsHolder()
        currentFragments.forEach {
            fragmentManager!!.beginTransaction().remove(it).commitNow()
        }
        currentFragments.clear()
        // getFragmentsHolder returns a non-null holder for every storedView value, so this cast
        // only narrows the Any? type.
        currentFragments.add(fragmentHolderItem as MyFragmentHolder<*, *>)
        val bundle = Bundle()
        // Day and month get dayCode, and week gets the start of the current week computed from now
        // rather than from dayCode. Year and schedule get an empty bundle.
        when (context!!.config.storedView) {
            1 -> bundle.putString("day_code", dayCode)
            2 -> bundle.putString("week_start_date_time", getThisWeekDateTime(DateTime()))
            3 -> bundle.putString("day_code", dayCode)
        }
        fragmentHolderItem.arguments = bundle
        // commitAllowingStateLoss lets this run from an event even after state is saved, at the
        // cost of losing the change if the state is restored.
        fragmentManager!!.beginTransaction()
            .add(R.id.fragments_holder, fragmentHolderItem).commitAllowingStateLoss()
    }

    /**
     * If a day holder is already on top it just moves to the date. Otherwise a new day holder is
     * pushed over the current view, which stays in the stack underneath.
     */
    private fun openDayFromMonthly(dateTime: DateTime) {
        //create daily fragment
        if (currentFragments.last() is DayFragmentsHolder) {

            (currentFragments.last() as DayFragmentsHolder).goToDay(
                dateTime
            )
            return
        }

        val dayFragmentsHolder: DayFragmentsHolder = DayFragmentsHolder()
        currentFragments.add(dayFragmentsHolder)

        //create bundle param
        val bundle = Bundle()
        bundle.putString("day_code", DateTimeUtil.getDayCodeFromDateTime(dateTime))
        dayFragmentsHolder.arguments = bundle

        //change DayFragment setting
        try {
            // Any failure while switching (for example a detached fragment with null context or
            // view) is swallowed, leaving the holder in currentFragments but possibly not added.
            context!!.config.storedView = 1
            fragmentManager!!.beginTransaction()
                .add(R.id.fragments_holder, dayFragmentsHolder).commitNow()

            val rfab = view!!.findViewById<RapidFloatingActionButton>(R.id.rfabCreateTask)
            rfab.show()
        } catch (e: Exception) {
        }
    }

    private fun getFragmentsHolder(): Any? {
        // Unknown stored values such as 0 fall back to the week view.
        return when (context!!.config.storedView) {
            1 -> DayFragmentsHolder()
            2 -> WeekFragmentsHolder()
            3 -> MonthFragmentsHolder()
            4 -> YearFragmentsHolder()
            5 -> ScheduleFragmentsHolder()
            else -> WeekFragmentsHolder()
        }
    }

    private fun getThisWeekDateTime(dataTime: DateTime): String {
        // Joda's withDayOfWeek(1) gives the Monday of the ISO week, which is then set to midnight.
        // For Sunday-first weeks the start moves back one more day.
        var firstDayOfWeek = dataTime.withDayOfWeek(1).withTimeAtStartOfDay()
        firstDayOfWeek = firstDayOfWeek.minusDays(if (context!!.config.isSundayFirst) 1 else 0)
        // On a Sunday at 10:00 with Sunday-first weeks, the start is the previous Sunday at 00:00.
        // Going back 7 days from the input gives the previous Sunday at 10:00, which is later than
        // that start, so 7 days are added and the result is today at 00:00. A Wednesday at 10:00
        // with Monday-first weeks minus 7 days falls before that week's Monday, so the Monday is
        // returned. The result is Joda's ISO string.
        return (if (dataTime.minusDays(7).seconds() > firstDayOfWeek.seconds()) firstDayOfWeek.plusDays(7) else firstDayOfWeek).toString()
    }

    private fun showDialogChoiceRangeDate() {
        // Dates arrive as "day/month/year" strings, and destructuring needs at least three parts.
        // Fewer parts, or non-numeric parts in toInt, throw inside the callback.
        ChoiceDateDialog { start, end ->
            val dateStart = start.orEmpty()
            val dateEnd = end.orEmpty()
            logger.debug("++ dateStart: $dateStart - dateEnd:$dateEnd")
            // If neither date is chosen nothing happens. If only one is chosen, the day view opens
            // at that date.
            if (dateStart.isEmpty() && dateEnd.isEmpty()) {
                return@ChoiceDateDialog
            } else if (dateStart.isNotEmpty() && dateEnd.isEmpty()) {
                val (day, month, year) = dateStart.split("/")
                openDayFromMonthly(DateTime().withDate(year.toInt(), month.toInt(), day.toInt()))
            } else if (dateStart.isEmpty() && dateEnd.isNotEmpty()) {
                val (day, month, year) = dateEnd.split("/")
                openDayFromMonthly(DateTime().withDate(year.toInt(), month.toInt(), day.toInt()))
            } else {

                var (dayStart, monthStart, yearStart) = dateStart.split("/")
                var (dayEnd, monthEnd, yearEnd) = dateEnd.split("/")

                // Ranges crossing a month or year boundary go to the schedule view.
                if (monthStart != monthEnd) {
                    openSchedule()
                } else if (yearStart != yearEnd) {
                    openSchedule()
                } else {
                    // Within one month the day difference picks the view. With start 3 and end 10
                    // the difference is 7, so the month view opens at day 1. With start 3 and end
                    // 5 the difference is 2, so the week containing day 3 opens. A difference of 0
                    // or less opens the day view at the start date.
                    if (dayEnd.toInt() - dayStart.toInt() >= 7)
                        openMonthFromYearly(
                            DateTime().withDate(
                                yearStart.toInt(),
                                monthStart.toInt(),
                                1
                            )
                        )

                    else if ((dayEnd.toInt() - dayStart.toInt()) in 1..6)
                        openWeekFromDateTime(
                            DateTime().withDate(
                                yearStart.toInt(),
                                monthStart.toInt(),
                                dayStart.toInt()
                            )
                        )
                    else
                        openDayFromMonthly(
                            DateTime().withDate(
                                yearStart.toInt(),
                                monthStart.toInt(),
                                dayStart.toInt()
                            )
                        )
                }
            }
        }.show(childFragmentManager, "")
    }


    /**
     * Called for range results and for EventOpenMonth. It reuses a month holder already on top,
     * otherwise it sets storedView to 3 and pushes a new one.
     */
    fun openMonthFromYearly(dateTime: DateTime) {
        //create monthly fragment
        if (currentFragments.last() is MonthFragmentsHolder) {
            (currentFragments.last() as MonthFragmentsHolder).goToDateTime(
                dateTime
            )
            return
        }
        // storedView is set before the holder is committed, so title events from the new holder
        // are matched against the month view.
        context!!.config.storedView = 3

        val monthFragmentsHolder: MonthFragmentsHolder = MonthFragmentsHolder()
        currentFragments.add(monthFragmentsHolder)

        //create bundle param
        val bundle = Bundle()
        bundle.putString("day_code", DateTimeUtil.getDayCodeFromDateTime(dateTime))
        monthFragmentsHolder.arguments = bundle

        //change MonthFragment setting
        fragmentManager!!.beginTransaction()
            .add(R.id.fragments_holder, monthFragmentsHolder).commitNow()

        val rfab = view!!.findViewById<RapidFloatingActionButton>(R.id.rfabCreateTask)
        rfab.show()
    }

    /**
     * Reuses a week holder already on top. Otherwise it pushes one whose start date comes from
     * getThisWeekDateTime for the given date.
     */
    fun openWeekFromDateTime(dateTime: DateTime) {
        if (currentFragments.last() is WeekFragmentsHolder) {
            (currentFragments.last() as WeekFragmentsHolder).openWeekFromDateTime(
                dateTime
            )
            return
        }
        context!!.config.storedView = 2

        //create weekly fragment
        val weekFragmentsHolder: WeekFragmentsHolder = WeekFragmentsHolder()
        currentFragments.add(weekFragmentsHolder)

        //create bundle param
        val bundle = Bundle()
        bundle.putString("week_start_date_time", getThisWeekDateTime(dateTime))
        weekFragmentsHolder.arguments = bundle

        //change WeekFragment setting
        fragmentManager!!.beginTransaction()
            .add(R.id.fragments_holder, weekFragmentsHolder).commitNow()

        val rfab = view!!.findViewById<RapidFloatingActionButton>(R.id.rfabCreateTask)
        rfab.show()
    }

    private fun openSchedule() {
        // Unlike the other open* methods, a schedule already on top is not moved anywhere. A new
        // schedule holder gets an empty bundle.
        if (currentFragments.last() is ScheduleFragmentsHolder)
            return
        context!!.config.storedView = 5

        //create schedule fragment
        val scheduleFragmentsHolder: ScheduleFragmentsHolder = ScheduleFragmentsHolder()
        currentFragments.add(scheduleFragmentsHolder)

        //create bundle param
        val bundle = Bundle()
        scheduleFragmentsHolder.arguments = bundle

        //change scheduleFragment setting
        fragmentManager!!.beginTransaction()
            .add(R.id.fragments_holder, scheduleFragmentsHolder).commitNow()

        val rfab = view!!.findViewById<RapidFloatingActionButton>(R.id.rfabCreateTask)
        rfab.show()
    }

    /**
     * Same push-or-reuse pattern, passing the year under "year_date_time".
     */
    private fun openYearFromDate(dateTime: DateTime) {
        if (currentFragments.last() is YearFragmentsHolder) {
            (currentFragments.last() as YearFragmentsHolder).openYearFromDateTime(
                dateTime
            )
            return
        }
        context!!.config.storedView = 4

        //create yearly fragment
        val yearFragmentsHolder: YearFragmentsHolder = YearFragmentsHolder()
        currentFragments.add(yearFragmentsHolder)

        //create bundle param
        val bundle = Bundle()
        bundle.putString("year_date_time", DateTimeUtil.getYearFromDateTime(dateTime))
        yearFragmentsHolder.arguments = bundle

        //change YearFragment setting
        fragmentManager!!.beginTransaction()
            .add(R.id.fragments_holder, yearFragmentsHolder).commitNow()

        val rfab = view!!.findViewById<RapidFloatingActionButton>(R.id.rfabCreateTask)
        rfab.show()
    }

    /**
     * Changing the view from the menu discards the whole stack and rebuilds at today rather than
     * pushing on top.
     */
    private fun updateView(view: Int) {
        /* hide the create button in the year view */
        binding!!.rfabCreateTask.show(view != 4)

        context!!.config.storedView = view
        updateViewPager()
    }

    private fun showGoToDateDialog() {
        // Each holder shows its own go-to-date dialog, so the dialog matches whichever view is on
        // top.
        currentFragments.last().showGoToDateDialog()
    }

    private fun initFabButton() {
        binding!!.rfabCreateTask.setOnClickListener {
            assignGroup()
        }
    }

    /**
     * First asks, via an event, for the title to change, then requests navigation to
     * GroupTaskFragment with CRUD_TASK -1 and FROM_TASK_LIST true.
     */
    private fun assignGroup() {
        EventBus.getDefault().post(EventUpdateTitle(getString(R.string.create_group_task), true))

        val bundle = Bundle()
        bundle.apply {
            putInt("CRUD_TASK", -1)
            putBoolean("FROM_TASK_LIST", true)
        }
        EventBus.getDefault()
            .post(EventNextFragmentTask(GroupTaskFragment::class.java, bundle, true))
    }

    @Subscribe
    fun openMonthCalendar(eventOpenMonth: EventOpenMonth) {
        // The header is switched to the month title before the holder is pushed.
        binding!!.tvMonth.show()
        binding!!.tvYear.hide()
        binding!!.llTitleDay.hide()
        openMonthFromYearly(eventOpenMonth.dateTime)
    }

    @Subscribe
    fun openDayCalendar(eventOpenDay: EventOpenDay) {
        // The header is switched to the day title before the holder is pushed.
        binding!!.tvMonth.hide()
        binding!!.tvYear.hide()
        binding!!.llTitleDay.show()
        openDayFromMonthly(eventOpenDay.dateTime)
    }

    @Subscribe
    fun updateYearCalendarTitle(eventUpdateTitleCalendar: EventUpdateTitleCalendar) {
        // All three header parts are hidden first, and only the part matching storedView is shown.
        // Week and month share tvMonth and make it open the go-to-date dialog; year and schedule
        // share tvYear.
        binding!!.tvYear.hide()
        binding!!.tvMonth.hide()
        binding!!.llTitleDay.hide()
        when (context!!.config.storedView) {
            1 -> {
                binding!!.llTitleDay.show()
                binding!!.tvDay.text = eventUpdateTitleCalendar.title
            }

            2 -> {
                binding!!.tvMonth.show()
                binding!!.tvMonth.text = eventUpdateTitleCalendar.title
                binding!!.tvMonth.setOnClickListener {
                    showGoToDateDialog()
                }
            }

            3 -> {
                binding!!.tvMonth.show()
                binding!!.tvMonth.text = eventUpdateTitleCalendar.title
                binding!!.tvMonth.setOnClickListener {
                    showGoToDateDialog()
                }
            }

            4 -> {
                binding!!.tvYear.show()
                binding!!.tvYear.text = eventUpdateTitleCalendar.title
            }

            5 -> {
                binding!!.tvYear.show()
                binding!!.tvYear.text = eventUpdateTitleCalendar.title
            }
        }
    }

    @Subscribe(sticky = true)
    fun onEventReloadTask(eventReloadTask: EventReloadTask) {
        logger.debug("++Reload task")
        // A reload rebuilds the stack for the current storedView at today, dropping any holders
        // pushed by open* calls.
        updateViewPager()
    }

    override fun getBindingVariable(): Int = 20
    override fun getLayoutId(): Int = R.layout.fragment_calendar

    companion object {
        val logger = Logger.getLogger(CalendarFragment::class.java)
    }
}

/*
 * Shows one calendar day: tasks that start and end inside the day go on DayView's hour grid as
 * blocks, and other tasks that touch the day go in an all-day list above it. updateUI sets `day`
 * to midnight, from the "day_code" argument if one is given, asks the view model for that day's
 * tasks, and builds the hour labels. Results come back through getListTaskCurrentSuccess or
 * getListTaskFailed. These store grid events in `allEvents` under the day's midnight millis, fill
 * the all-day adapter, and call onDayChange to redraw. The previous, next, today and date-dialog
 * actions change `day` and then request tasks again.
 */
package pm.baoviet.office.ui.calendar_home.day

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.collection.LongSparseArray
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.show
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import org.joda.time.DateTime
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentDayHolderBinding
import pm.baoviet.office.ui.calendar_home.MyFragmentHolder
import pm.baoviet.office.ui.calendar_home.detail.TaskDetailFragment
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.getFormatFirstZeroNumber
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.setupDialogStuff
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.calendar.EventUpdateTitleCalendar
import pm.baoviet.office.utils.extensions.getConfig
import pm.baoviet.office.utils.extensions.getDialogTheme

/**
 * Gets task results through the DayHolderNavigator callbacks and taps on all-day rows through
 * DayAllDayAdapter.Interactor.
 */
class DayFragmentsHolder : MyFragmentHolder<FragmentDayHolderBinding, DayHolderViewModel>(),
    DayHolderNavigator, DayAllDayAdapter.Interactor {

    private val dayHolderViewModel: DayHolderViewModel by viewModel()
    private lateinit var adapter: DayAllDayAdapter
    private val manager by lazy { LinearLayoutManager(context, RecyclerView.VERTICAL, false) }
    private val gson: Gson by inject()

    /**
     * Keyed by the timeInMillis of a midnight-set Calendar, so every writer and reader must set
     * `day` to midnight the same way or the lookup in onEventsChange misses. Each load reuses and
     * clears the list it finds for its key.
     */
    private var allEvents: LongSparseArray<MutableList<Event>>? = null
    /**
     * True while the all-day list shows every task rather than the first two. Each successful load
     * sets it back to false.
     */
    private var flagExpand = false
    private var day: Calendar? = null
    /**
     * Set only in goToToday. shouldGoToTodayBeVisible compares it with currentDayCode.
     */
    private var todayDayCode = ""
    private var currentDayCode = ""

    private var dayView: DayView? = null
    private var content: ViewGroup? = null
    private var scrollView: ScrollView? = null
    private var dateFormat: DateFormat? = null
    private var timeFormat: DateFormat? = null

    override fun getBindingVariable(): Int = 88

    override fun getLayoutId(): Int = R.layout.fragment_day_holder

    override fun getViewModel(): DayHolderViewModel = dayHolderViewModel

    override fun updateUI(savedInstanceState: Bundle?) {

        // The navigator is set before any request, so the result callbacks have a target.
        viewModel.setNavigator(this)
        // The adapter must exist before onDayChange reads its itemCount and before any callback
        // calls setData.
        setUpRcvAllDay()

        allEvents = LongSparseArray()

        day = Calendar.getInstance()
        // Normalizing the day to zero out hours, minutes, etc.
        day!![Calendar.HOUR_OF_DAY] = 0
        day!![Calendar.MINUTE] = 0
        day!![Calendar.SECOND] = 0
        day!![Calendar.MILLISECOND] = 0


        // If "day_code" is missing or empty, `day` stays as today at midnight.
        val string = arguments!!.getString("day_code")
        currentDayCode = string ?: ""
        if (currentDayCode.isNotEmpty()) {
            val dateTime = DateTime(DateTimeUtil.getDateTimeFromCode(currentDayCode).toString())
            // The parsed date may carry a time of day, so the fields are set to zero again below
            // to keep the `allEvents` key at midnight.
            day!!.setTime(dateTime.toDate())
            // Normalizing the day to zero out hours, minutes, etc.
            day!![Calendar.HOUR_OF_DAY] = 0
            day!![Calendar.MINUTE] = 0
            day!![Calendar.SECOND] = 0
            day!![Calendar.MILLISECOND] = 0
            postNormal(EventUpdateTitleCalendar(DateTimeUtil.formatCalendarToString(day!!)))
        }

        dayHolderViewModel.getListTaskDay(day!!)

        dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
        // Labels use 24-hour text. `cal` is a clone at midnight, so hour 13 shows "13:00".
        timeFormat = SimpleDateFormat("HH:mm")
        content = binding!!.sampleContent
        scrollView = binding!!.sampleScroll
        dayView = binding!!.dayView

        // One hour label per hour shown in the day view
        val cal = day!!.clone() as Calendar

        val labels = ArrayList<View>()
        // The range is inclusive, so both startHour and endHour get a label.
        for (i in dayView!!.startHour..dayView!!.endHour) {
            cal[Calendar.HOUR_OF_DAY] = i
            // The label is not attached to the parent here, because DayView places labels itself
            // through setHourLabelViews.
            val label = layoutInflater.inflate(
                R.layout.hour_label, dayView as ViewGroup,
                false
            ) as TextView
            label.text = timeFormat!!.format(cal.time)
            labels.add(label)
        }
        dayView!!.setHourLabelViews(labels)

        // The first draw happens before any data arrives. At that point the adapter is empty, so
        // the all-day section is hidden.
        onDayChange()
    }

    override fun refreshEvents() {

    }

    override fun updateCalenderTopTitle() {

    }


    /**
     * Serializes the tapped all-day task to JSON under "TASK". The grid-block click in
     * onEventsChange uses the same key to open TaskDetailFragment.
     */
    override fun onClickItem(view: View, position: Int) {
        val bundle = Bundle()
        bundle.putString("TASK", gson.toJson(adapter.getTask(position)))
        postNormal(EventNextFragmentTask(TaskDetailFragment::class.java, bundle, true))

    }

    override fun getListTaskCurrentSuccess(listTaskBv: MutableList<TaskBv>, day: Calendar) {

        // Uses the `day` passed in, not the field, so results are stored under the day they were
        // requested for.
        var eventsForDay: MutableList<Event>? = allEvents!![day.timeInMillis]
        if (eventsForDay == null) {
            eventsForDay = ArrayList()
            allEvents!!.put(day.timeInMillis, eventsForDay)
        }
        eventsForDay.clear()

        val firstCal = day.clone() as Calendar
        val timeStart = firstCal.timeInMillis

        val lastCal = day.clone() as Calendar
        lastCal[Calendar.HOUR_OF_DAY] = 23
        lastCal[Calendar.MINUTE] = 59
        lastCal[Calendar.SECOND] = 59
        // timeEnd is 86,399,059 ms after timeStart, which is 23:59:59 plus 59 ms.
        lastCal[Calendar.MILLISECOND] = 59
        val timeEnd = lastCal.timeInMillis

        logger.debug("++ timeStart: $timeStart - timeEnd: $timeEnd")

        val listTaskBvAllDay = mutableListOf<TaskBv>()

        for (taskbv in listTaskBv) {
            // Tasks with neither date cannot be placed and are skipped.
            if (taskbv.startDate.isNullOrEmpty() && taskbv.finishDate.isNullOrEmpty()) continue

            // A missing side copies both the date string and the timestamp from the other side.
            // This makes a zero-length task, which fails the startTS != endTS test below and can
            // only land in the all-day list.
            if (!taskbv.startDate.isNullOrEmpty() && taskbv.finishDate.isNullOrEmpty()) {
                taskbv.finishDate = taskbv.startDate
                taskbv.endTS = taskbv.startTS
            } else if (taskbv.startDate.isNullOrEmpty() && !taskbv.finishDate.isNullOrEmpty()) {
                taskbv.startDate = taskbv.finishDate
                taskbv.startTS = taskbv.endTS
            }

            // For the grid, a task must lie fully inside the day and have a nonzero length. A task
            // from 09:30 to 11:00 passes.
            if (taskbv.startTS >= timeStart && taskbv.endTS <= timeEnd && taskbv.startTS != taskbv.endTS) {

                logger.debug("++-- name: ${taskbv.name} - timeStart: ${taskbv.startTS} - timeEnd: ${taskbv.endTS}")


                val cal = Calendar.getInstance()
                cal.timeInMillis = taskbv.startTS
                val startHour = cal[Calendar.HOUR_OF_DAY]
                val startMinute = cal[Calendar.MINUTE]

                val cal2 = Calendar.getInstance()
                cal2.timeInMillis = taskbv.endTS
                val endHour = cal2[Calendar.HOUR_OF_DAY]
                val endMinute = cal2[Calendar.MINUTE]

                // Minutes between wall-clock start and end, with seconds ignored. For 09:30 to
                // 11:00: 660 − 570 = 90.
                val duration = endHour * 60 + endMinute - (startHour * 60 + startMinute)

                logger.debug("++-- duration: $duration")

                // Builds the block's time text from the start and end, joined by " - " followed by
                // an extra space.
                val location = "${startHour.toString().getFormatFirstZeroNumber()}:${startMinute.toString().getFormatFirstZeroNumber()} - " + " " +
                        "${endHour.toString().getFormatFirstZeroNumber()}:${endMinute.toString().getFormatFirstZeroNumber()}"

                // Hour and minute come from `cal`, the start time, which sets where the block sits
                // on the grid.
                eventsForDay.add(Event(
                    taskbv.id,
                    taskbv.name,
                    location,
                    cal[Calendar.HOUR_OF_DAY],
                    cal[Calendar.MINUTE],
                    duration,
                    AppUtils.getResColorTaskCatalogId(taskbv.catalogId),
                    taskbv.startDate,
                    taskbv.finishDate,
                    taskbv.startTS,
                    taskbv.endTS,
                    taskbv.catalogId
                ))
            } else if (taskbv.endTS >= timeStart && taskbv.startTS <= timeEnd) {

                // Any other task that overlaps the day, such as one spanning several days or one
                // of zero length, goes to the all-day list.
                logger.debug("++All name: ${taskbv.name} - timeStart: ${taskbv.startTS} - timeEnd: ${taskbv.endTS}")

                listTaskBvAllDay.add(taskbv)
            }
        }


        // Holds the first two all-day tasks, used as the collapsed view when there are more than
        // three.
        val listTwoTaskBv = mutableListOf<TaskBv>()


        // Every load starts with the list collapsed.
        flagExpand = false
        // Xử lý cho phần all day
        if (listTaskBvAllDay.size == 3) {
            // Exactly three tasks are shown in full with no toggle.
            hide(binding!!.imvArrow)
            hide(binding!!.tvMore)
            adapter.setData(listTaskBvAllDay)
            adapter.notifyDataSetChanged()
        } else if (listTaskBvAllDay.size > 3) {
            // More than three tasks shows two rows plus a count of the hidden rest. With five
            // tasks, two rows show and the count is 3.
            show(binding!!.imvArrow)
            listTwoTaskBv.add(listTaskBvAllDay[0])
            listTwoTaskBv.add(listTaskBvAllDay[1])

            show(binding!!.tvMore)
            binding!!.tvMore.text = String.format(resources.getString(R.string.them_num), listTaskBvAllDay.size - 2)

            adapter.setData(listTwoTaskBv)
            adapter.notifyDataSetChanged()
        } else {
            // Fewer than three, including none, shows all of them with no toggle. An empty adapter
            // later hides llAllDay.
            hide(binding!!.imvArrow)
            hide(binding!!.tvMore)
            adapter.setData(listTaskBvAllDay)
            adapter.notifyDataSetChanged()
        }

        // The listeners are set again on each load, so they hold this load's lists and replace the
        // ones from earlier days.
        binding!!.imvArrow.setOnClickListener {
            processExpandCollapse(
                listTaskBvAllDay,
                listTwoTaskBv
            )
        }
        binding!!.tvMore.setOnClickListener {
            processExpandCollapse(
                listTaskBvAllDay,
                listTwoTaskBv
            )
        }


        // Runs after the adapter is updated, so the llAllDay visibility matches the new itemCount.
        onDayChange()
    }

    /**
     * Clears the grid list stored under the current `day` and empties the adapter, so the previous
     * day's tasks are not shown under the new title.
     */
    override fun getListTaskFailed(messageError: String) {
        toast(messageError)

        var eventsForDay: MutableList<Event>? = allEvents!![day!!.timeInMillis]
        if (eventsForDay == null) {
            eventsForDay = ArrayList()
            allEvents!!.put(day!!.timeInMillis, eventsForDay)
        }
        eventsForDay.clear()

        adapter.clearData()

        onDayChange()
    }


    /**
     * Moves `day` in place, keeping its midnight time. The title and grid change only when the
     * result callback runs.
     */
    fun onPreviousClick() {
        day!!.add(Calendar.DAY_OF_YEAR, -1)
        dayHolderViewModel.getListTaskDay(day!!)
    }

    fun onNextClick() {
        day!!.add(Calendar.DAY_OF_YEAR, 1)
        dayHolderViewModel.getListTaskDay(day!!)
    }

    /**
     * Hides the all-day section when the adapter is empty, posts the title for `day`, and redraws
     * the grid.
     */
    private fun onDayChange() {
        if (adapter.itemCount > 0) {
            show(binding!!.llAllDay)
        } else {
            hide(binding!!.llAllDay)
        }
        postNormal(EventUpdateTitleCalendar(DateTimeUtil.formatCalendarToString(day!!)))
        onEventsChange()
    }

    private fun setUpRcvAllDay() {
        adapter = DayAllDayAdapter(context!!, arrayListOf(), this)

        binding!!.rcvAllDay.layoutManager = manager
        binding!!.rcvAllDay.setHasFixedSize(true)
        binding!!.rcvAllDay.adapter = adapter
    }

    /**
     * Switches between the full list and the two-row list. The arrow and text that trigger it are
     * shown only when there are more than three tasks, so size − 2 is at least 2 here.
     */
    private fun processExpandCollapse(
        listTaskBvAllDay: MutableList<TaskBv>,
        listTwoTaskBv: MutableList<TaskBv>
    ) {
        if (flagExpand) {
            flagExpand = false
            binding!!.imvArrow.setImageResource(R.drawable.ic_arrow_down_black)
            binding!!.tvMore.text = String.format(resources.getString(R.string.them_num), listTaskBvAllDay.size - 2)
            adapter.setData(listTwoTaskBv)
            adapter.notifyDataSetChanged()
        } else {
            flagExpand = true
            binding!!.imvArrow.setImageResource(R.drawable.ic_arrow_top_black)
            binding!!.tvMore.text = resources.getString(R.string.hien_thi_it_hon)
            adapter.setData(listTaskBvAllDay)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds a TaskBv from a grid Event through copyEventDayCalendar, so a block tap can pass a
     * task to the detail screen.
     */
    private fun getTaskBv(event: Event): TaskBv {
        return TaskBv().also { it.copyEventDayCalendar(event) }
    }


    private fun onEventsChange() {
        var eventViews: ArrayList<View>? = null
        var eventsTimeRange: ArrayList<DayView.EventTimeRange>? = null
        val eventsForDay = allEvents!![day!!.timeInMillis]
        if (eventsForDay != null) {
            // Sorts the stored list in place before views are matched to events.
            Collections.sort(eventsForDay, DayFragmentsHolderOnEventsChangeClosure)

            eventViews = ArrayList()
            eventsTimeRange = ArrayList()
            // Reuse old event views if we can
            val oldViews = dayView!!.removeEventViews()

            // Old views are reused from the end of the list. With 3 old views and 5 events,
            // indices 2, 1 and 0 are reused and 2 views are inflated. Extra old views are dropped.
            var viewPos = oldViews?.size ?: 0

            for (event in eventsForDay) {
                // Reuse an old view if we can
                val eventView: View? = if (viewPos > 0) {
                    oldViews!![--viewPos]
                } else {
                    layoutInflater.inflate(R.layout.event, dayView as ViewGroup, false)
                }

                // Fill in title, time range and catalog color
                (eventView!!.findViewById<View>(R.id.event_title) as TextView).text = event.title
                (eventView.findViewById<View>(R.id.event_location) as TextView).text = event.location
                // event.color is a color resource id from AppUtils.getResColorTaskCatalogId,
                // resolved here to a color value.
                eventView.setBackgroundColor(ContextCompat.getColor(context!!, event.color))
                // The listener is replaced on reused views, so a tap never opens the task a
                // recycled view showed before.
                eventView.setOnClickListener {
                    val task = getTaskBv(event)
                    val bundle = Bundle()
                    bundle.putString("TASK", gson.toJson(task))
                    postNormal(EventNextFragmentTask(TaskDetailFragment::class.java, bundle, true))
                }
                eventViews.add(eventView)
                // Minutes from midnight. 09:30 with a duration of 90 gives the range 570 to 660.
                val start = event.hour * 60 + event.minute
                val end = start + event.duration
                eventsTimeRange.add(DayView.EventTimeRange(start, end))
            }
        }
        // When `allEvents` has no entry for `day`, both lists are passed as null.
        dayView!!.setEventViews(eventViews, eventsTimeRange, false)
    }

    /**
     * Setting both codes to the same value makes shouldGoToTodayBeVisible return false.
     */
    override fun goToToday() {
        todayDayCode = DateTimeUtil.getTodayCode()
        currentDayCode = todayDayCode
        goToDay(DateTime())
    }


    override fun showGoToDateDialog() {

        // The dialog theme is set before inflating, so the picker layout uses it.
        activity!!.setTheme(context!!.getDialogTheme())
        val view = layoutInflater.inflate(R.layout.date_picker, null)
        val datePicker = view.findViewById<DatePicker>(R.id.date_picker)

        // The division turns the millisecond time into seconds for getDateTimeFromTS.
        val dateTime = DateTimeUtil.getDateTimeFromTS(day!!.timeInMillis / 1000)
        // Joda months run 1 to 12 and DatePicker months run 0 to 11, hence the −1 here and the +1
        // in dateSelected.
        datePicker.init(dateTime.year, dateTime.monthOfYear - 1, dateTime.dayOfMonth, null)

        val builder = AlertDialog.Builder(context!!)
            .setNegativeButton(
                R.string.cancel,
                null
            )
            .setPositiveButton(
                R.string.chon
            )
            { _, _ -> dateSelected(dateTime, datePicker) }
        val alertDialog = builder.create()

        activity?.setupDialogStuff(view, alertDialog)
    }

    private fun dateSelected(dateTime: DateTime, datePicker: DatePicker) {
        val sundayFirst = context!!.getConfig().isSundayFirst
        // The chosen date is opened as picked, whichever day the week starts on.
        val offset = 0
        // withDate keeps dateTime's time of day. goToDay resets it to midnight.
        val newDateTime = dateTime.withDate(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth)
            .plusDays(offset)

        goToDay(newDateTime)
    }

    /**
     * Prev, next and goToDay do not update currentDayCode. Only the argument and goToToday change
     * it.
     */
    override fun shouldGoToTodayBeVisible(): Boolean {
        return currentDayCode != todayDayCode
    }

    /**
     * Returns today's code whatever day is displayed.
     */
    override fun getNewEventDayCode(): String {
        return DateTimeUtil.getTodayCode()
    }


    /**
     * Replaces `day` with a new midnight Calendar and requests its tasks. The title updates when
     * the result arrives.
     */
    fun goToDay(dateTime: DateTime) {
        day = Calendar.getInstance()
        day!!.time = dateTime.toDate()
        // Normalizing the day to zero out hours, minutes, etc.
        day!![Calendar.HOUR_OF_DAY] = 0
        day!![Calendar.MINUTE] = 0
        day!![Calendar.SECOND] = 0
        day!![Calendar.MILLISECOND] = 0

        dayHolderViewModel.getListTaskDay(day!!)

    }

    companion object {
        /**
         * One logger shared by all instances, used to trace how tasks are split between the grid
         * and the all-day list.
         */
        val logger: Logger = Logger.getLogger(DayFragmentsHolder::class.java)
    }
}

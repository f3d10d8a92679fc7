/*
 * Shows a dialog of five wheel pickers for year, month, day, hour and minute, optionally held
 * between a minimum and a maximum date, and hands the chosen value back as a Calendar. Callers use
 * Builder, whose show fills in and clamps the start date; the companion show then stores
 * everything in arguments, sets the shared START_YEAR and END_YEAR, and shows the fragment under
 * one fixed tag. When the base class calls updateUI, the fields are read back, initData seeds
 * currentDate and the wheels, and initView attaches listeners. With no bounds, only year and month
 * changes rebuild the day list; with any bound, every wheel change runs checkWithDateTime, which
 * shortens the wheel lists. The days, months, hours and minutes fields keep the raw values behind
 * the padded labels, and every listener and clickBtnPositive index into them by wheel position.
 */
package pm.baoviet.office.widget.datetimepicker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentManager

import com.aigestudio.wheelpicker.WheelPicker
import com.utils.ext.argument

import java.util.Calendar
import java.util.Date

import kotlin.jvm.JvmStatic

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.databinding.DialogDateTimePickerBinding
import pm.baoviet.office.utils.getFormatFirstZeroMonth
import pm.baoviet.office.utils.getFormatFirstZeroNumber

/**
 * Serves as the navigator for the dialog buttons and as the default wheel listener when neither
 * bound is set.
 */
class DateTimePickerDialogFragment : BaseDialogAndroidX<DialogDateTimePickerBinding, DateTimePickerViewModel>(),
    DateTimePickerNavigator, WheelPicker.OnItemSelectedListener {

    companion object {
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_ISSHOWHOUR = "ARG_ISSHOWHOUR"
        const val ARG_DATE_TIME = "ARG_DATE_TIME"
        const val ARG_MIN_DATE = "ARG_MIN_DATE"
        const val ARG_MAX_DATE = "ARG_MAX_DATE"
        const val VACATION_MODE = "VACATION_MODE"
        const val VACATION_START = "VACATION_START"
        /**
         * Shared by every instance and overwritten on each show; the year wheel maps position p to
         * START_YEAR + p, so the years list must begin at this year.
         */
        var START_YEAR = 1970
        var END_YEAR = 2070
        private const val TAG_DIALOG_DATE_TIME_PICKER = "TAG_DIALOG_DATE_TIME_PICKER"

        @JvmStatic
        private fun show(
            fm: FragmentManager, title: String?, dateSelected: Date?, minDate: Calendar?, maxDate: Calendar?,
            isShowHour: Boolean, isVacationMode: Boolean = false, isVacationStart: Boolean = false,
            onClickPositiveButton: ((Calendar) -> Unit)?, onClickNegativeButton: ((DateTimePickerDialogFragment) -> Unit)?,
        ) {
            // A dialog already registered under the tag blocks a second one, so repeated taps open
            // only one picker.
            if (fm.findFragmentByTag(TAG_DIALOG_DATE_TIME_PICKER) != null) return
            val bundle = Bundle()
            bundle.putString(ARG_TITLE, title)
            bundle.putBoolean(ARG_ISSHOWHOUR, isShowHour)
            bundle.putSerializable(ARG_DATE_TIME, dateSelected)
            bundle.putSerializable(ARG_MIN_DATE, minDate)
            bundle.putSerializable(ARG_MAX_DATE, maxDate)
            bundle.putBoolean(VACATION_MODE, isVacationMode)
            bundle.putBoolean(VACATION_START, isVacationStart)
            // The year range follows the bounds, e.g. a minDate in 2020 makes year position 0
            // stand for 2020.
            START_YEAR = if (minDate != null) minDate[Calendar.YEAR] else 1970
            END_YEAR = if (maxDate != null) maxDate[Calendar.YEAR] else 2070

            val dialog = DateTimePickerDialogFragment()
            dialog.arguments = bundle
            dialog.title = title
            dialog.dateSelected = dateSelected
            dialog.minDate = minDate
            dialog.maxDate = maxDate
            // Callbacks are set only on the instance and are not in the bundle; an instance
            // rebuilt from saved state has none, and clickBtnPositive then just dismisses.
            dialog.onClickPositiveButton = onClickPositiveButton
            dialog.onClickNegativeButton = onClickNegativeButton
            dialog.show(fm, TAG_DIALOG_DATE_TIME_PICKER)
        }
    }

    private val dateTimePickerViewModel: DateTimePickerViewModel by viewModel()
    var title: String? = null
    private var onClickPositiveButton: ((Calendar) -> Unit)? = null
    var onClickNegativeButton: ((DateTimePickerDialogFragment) -> Unit)? = null
    var dateSelected: Date? = null
    private var minDate: Calendar? = null
    private var maxDate: Calendar? = null
    /**
     * Day wheel position to reselect after the day list is rebuilt, clamped to the list size.
     */
    private var indexDay = 0
    var isShowHour = true
    /**
     * Working value, seeded from dateSelected; clickBtnPositive writes the wheel values into it
     * and passes this same object to the callback.
     */
    private var currentDate: Calendar = Calendar.getInstance()

    /**
     * One-based months with 31 days; getListDay adds 1 to a Calendar month before looking it up
     * here.
     */
    private val monthsBig: Array<Int> = arrayOf(1, 3, 5, 7, 8, 10, 12)
    /**
     * One-based months with 30 days; February is the only month in neither array and falls through
     * to the leap-year test.
     */
    private val monthsLittle: Array<Int> = arrayOf(4, 6, 9, 11)
    private var days: List<String> = listOf()
    private var months: List<String> = listOf()
    private var hours: List<String> = listOf()
    private var minutes: List<String> = listOf()
    private val years: List<String> by lazy(DateTimePickerDialogFragmentYearsClosure2)

    /**
     * The vacation flags come only from arguments, so they survive recreation without
     * onSaveInstanceState.
     */
    private val isVacationMode: Boolean by argument(VACATION_MODE, false)
    private val isStartVacation: Boolean by argument(VACATION_START, false)

    override fun getViewModel(): DateTimePickerViewModel {
        return dateTimePickerViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_date_time_picker
    }

    override fun getBindingVariable(): Int {
        return 89
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the default dialog with an AppCompatDialog that uses the app's dialog theme.
        return AppCompatDialog(context, R.style.Theme_Dialog_Visitation)
    }

    /**
     * Keeps the values that updateUI reads back when the fragment is recreated; the vacation flags
     * stay in arguments instead.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_TITLE, title)
        outState.putBoolean(ARG_ISSHOWHOUR, isShowHour)
        outState.putSerializable(ARG_DATE_TIME, dateSelected)
        outState.putSerializable(ARG_MIN_DATE, minDate)
        outState.putSerializable(ARG_MAX_DATE, maxDate)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        dateTimePickerViewModel.setNavigator(this)
        // Saved state takes priority over arguments, so values restored after recreation override
        // the ones given at creation.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(ARG_TITLE)
            isShowHour = savedInstanceState.getBoolean(ARG_ISSHOWHOUR)
            dateSelected = savedInstanceState.getSerializable(ARG_DATE_TIME) as Date?
            minDate = savedInstanceState.getSerializable(ARG_MIN_DATE) as Calendar?
            maxDate = savedInstanceState.getSerializable(ARG_MAX_DATE) as Calendar?
        } else {
            title = arguments?.getString(ARG_TITLE)
            dateSelected = arguments?.getSerializable(ARG_DATE_TIME) as Date?
            isShowHour = arguments?.getBoolean(ARG_ISSHOWHOUR) as Boolean
            minDate = arguments?.getSerializable(ARG_MIN_DATE) as Calendar?
            maxDate = arguments?.getSerializable(ARG_MAX_DATE) as Calendar?
        }
        // initData must run before initView, because initView selects wheel positions from
        // currentDate and from the lists initData builds.
        initData()
        initView()
    }

    private fun initData() {
        // Needs a non-null dateSelected, which Builder.show always supplies; seconds and
        // milliseconds of that date stay in currentDate.
        currentDate.time = dateSelected
        initDayOfMonth()
    }

    /**
     * Rebuilds all four list fields and wheel data from currentDate; update is true when a year or
     * month change triggered the call.
     */
    private fun initDayOfMonth(update: Boolean = false) {
        days = getListDay(month = currentDate[Calendar.MONTH], year = currentDate[Calendar.YEAR])
        // On an update the day wheel keeps its current position instead of the stored day, since
        // onItemSelected has already reset the day to 1.
        indexDay = if (update) binding.wpDay.currentItemPosition else currentDate[Calendar.DAY_OF_MONTH] - 1

        months = (1..12).map { it.toString() }
        binding.wpMonth.data = months.map { getFormatFirstZeroMonth(it) }
        binding.wpDay.data = days.map { getFormatFirstZeroNumber(it) }
        // Clamps to the new month length, e.g. position 30 (the 31st) becomes 29 (the 30th) when
        // switching to April.
        binding.wpDay.setSelectedItemPosition(if (indexDay < days.size) indexDay else days.size - 1, false)
        hours =
            if (isVacationMode) {
                binding.wpHour.setCyclic(false)
                // Vacation mode takes its hours from string resources and turns off wrap-around;
                // the start and end lists can differ.
                if (isStartVacation) requireContext().resources.getStringArray(R.array.hours_start_vacation).toMutableList()
                else requireContext().resources.getStringArray(R.array.hours_end_vacation).toMutableList()
            } else (0..23).map { it.toString() }
        binding.wpHour.data = hours.map { getFormatFirstZeroNumber(it) }
        minutes =
            if (isVacationMode) {
                binding.wpMinute.setCyclic(false)
                // Vacation mode offers a single minute value.
                listOf("0")
            } else (0..59).map { it.toString() }
        binding.wpMinute.data = minutes.map { getFormatFirstZeroNumber(it) }
    }

    /**
     * The month is zero-based as in Calendar. With only dayStart the list runs from dayStart to
     * the month's last day, with only dayEnd from 1 to dayEnd whatever the month, with both from
     * dayStart to dayEnd, and with neither it is the whole month.
     */
    private fun getListDay(dayStart: Int? = null, dayEnd: Int? = null, month: Int, year: Int): List<String> {
        return if (dayStart != null && dayEnd == null) {
            when {
                monthsBig.contains(month + 1) -> (dayStart..31).map { it.toString() }
                monthsLittle.contains(month + 1) -> (dayStart..30).map { it.toString() }
                // Gregorian leap rule: 2024 and 2000 give 29 days, 1900 gives 28.
                year % 4 == 0 && year % 100 != 0 || year % 400 == 0 -> (dayStart..29).map { it.toString() }
                else -> (dayStart..28).map { it.toString() }
            }
        } else if (dayStart == null && dayEnd != null) {
            (1..dayEnd).map { it.toString() }
        } else if (dayStart != null && dayEnd != null) {
            (dayStart..dayEnd).map { it.toString() }
        } else {
            when {
                monthsBig.contains(month + 1) -> (1..31).map { it.toString() }
                monthsLittle.contains(month + 1) -> (1..30).map { it.toString() }
                year % 4 == 0 && year % 100 != 0 || year % 400 == 0 -> (1..29).map { it.toString() }
                else -> (1..28).map { it.toString() }
            }
        }
    }

    private fun initView() {
        // A null or empty title hides the title view instead of showing a blank line.
        if (title.isNullOrEmpty()) requireView().findViewById<TextView>(R.id.tvTitle).visibility = View.GONE
        else requireView().findViewById<TextView>(R.id.tvTitle).text = title
        // Without hours the time row is hidden, but its wheels are still read when the result is
        // built.
        if (!isShowHour) requireView().findViewById<LinearLayout>(R.id.llTime).visibility = View.GONE

        val wpYear = requireView().findViewById<WheelPicker>(R.id.wpYear)

        wpYear.data = years
        // Position is the year offset from START_YEAR, e.g. 2024 with START_YEAR 1970 selects
        // position 54.
        wpYear.setSelectedItemPosition(currentDate[Calendar.YEAR] - START_YEAR, false)
        // Without bounds the fragment's own onItemSelected handles year and month; otherwise every
        // wheel gets a listener that re-checks the full date against the bounds.
        if (minDate == null && maxDate == null) {
            wpYear.onItemSelectedListener = this
        } else {
            wpYear.onItemSelectedListener = object : WheelPicker.OnItemSelectedListener {
                override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
                    // Each wheel read falls back to the last entry when the position is past the
                    // list end, because checkWithDateTime may have shortened a list after the
                    // wheel position was set.
                    val day = if (binding.wpDay.currentItemPosition < days.size) {
                        days[binding.wpDay.currentItemPosition].toInt()
                    } else {
                        days.last().toInt()
                    }
                    val month = if (binding.wpMonth.currentItemPosition < months.size) {
                        months[binding.wpMonth.currentItemPosition].toInt()
                    } else {
                        months.last().toInt()
                    }
                    val year = binding.wpYear.currentItemPosition + START_YEAR
                    val hour = if (binding.wpHour.currentItemPosition < hours.size) {
                        hours[binding.wpHour.currentItemPosition].toInt()
                    } else {
                        hours.last().toInt()
                    }
                    val minute = if (binding.wpMinute.currentItemPosition < minutes.size) {
                        minutes[binding.wpMinute.currentItemPosition].toInt()
                    } else {
                        minutes.last().toInt()
                    }
                    when {
                        // Every branch that can be reached here calls checkWithDateTime with the
                        // same five values.
                        minDate != null && maxDate != null -> checkWithDateTime(day, month, year, hour, minute)
                        minDate != null && maxDate == null -> checkWithDateTime(day, month, year, hour, minute)
                        minDate == null && maxDate != null -> checkWithDateTime(day, month, year, hour, minute)
                    }
                }
            }
        }
        val wpMonth = requireView().findViewById<WheelPicker>(R.id.wpMonth)
        // Month position equals the Calendar month because the initial month list holds all twelve
        // months starting at 1.
        wpMonth.setSelectedItemPosition(currentDate[Calendar.MONTH], false)
        if (minDate == null && maxDate == null) {
            wpMonth.onItemSelectedListener = this
        } else {
            wpMonth.onItemSelectedListener = object : WheelPicker.OnItemSelectedListener {
                override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
                    val day = if (binding.wpDay.currentItemPosition < days.size) {
                        days[binding.wpDay.currentItemPosition].toInt()
                    } else {
                        days.last().toInt()
                    }
                    val month = if (binding.wpMonth.currentItemPosition < months.size) {
                        months[binding.wpMonth.currentItemPosition].toInt()
                    } else {
                        months.last().toInt()
                    }
                    val year = binding.wpYear.currentItemPosition + START_YEAR
                    val hour = if (binding.wpHour.currentItemPosition < hours.size) {
                        hours[binding.wpHour.currentItemPosition].toInt()
                    } else {
                        hours.last().toInt()
                    }
                    val minute = if (binding.wpMinute.currentItemPosition < minutes.size) {
                        minutes[binding.wpMinute.currentItemPosition].toInt()
                    } else {
                        minutes.last().toInt()
                    }
                    checkWithDateTime(day, month, year, hour, minute)
                }
            }
        }
        // The day wheel gets no selection here; initDayOfMonth already positioned it.
        val wpDay = requireView().findViewById<WheelPicker>(R.id.wpDay)
        if (minDate == null && maxDate == null) {
            wpDay.onItemSelectedListener = this
        } else {
            wpDay.onItemSelectedListener = object : WheelPicker.OnItemSelectedListener {
                override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
                    val day = if (binding.wpDay.currentItemPosition < days.size) {
                        days[binding.wpDay.currentItemPosition].toInt()
                    } else {
                        days.last().toInt()
                    }
                    val month = if (binding.wpMonth.currentItemPosition < months.size) {
                        months[binding.wpMonth.currentItemPosition].toInt()
                    } else {
                        months.last().toInt()
                    }
                    val year = binding.wpYear.currentItemPosition + START_YEAR
                    val hour = if (binding.wpHour.currentItemPosition < hours.size) {
                        hours[binding.wpHour.currentItemPosition].toInt()
                    } else {
                        hours.last().toInt()
                    }
                    val minute = if (binding.wpMinute.currentItemPosition < minutes.size) {
                        minutes[binding.wpMinute.currentItemPosition].toInt()
                    } else {
                        minutes.last().toInt()
                    }
                    checkWithDateTime(day, month, year, hour, minute)
                }
            }
        }
        val wpHour = binding.wpHour
        // Hour position equals HOUR_OF_DAY only for the full 0..23 list; the vacation lists are
        // not indexed this way.
        wpHour.setSelectedItemPosition(currentDate[Calendar.HOUR_OF_DAY], false)
        if (minDate == null && maxDate == null) {
            wpHour.onItemSelectedListener = this
        } else {
            wpHour.onItemSelectedListener = object : WheelPicker.OnItemSelectedListener {
                override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
                    val day = if (binding.wpDay.currentItemPosition < days.size) {
                        days[binding.wpDay.currentItemPosition].toInt()
                    } else {
                        days.last().toInt()
                    }
                    val month = if (binding.wpMonth.currentItemPosition < months.size) {
                        months[binding.wpMonth.currentItemPosition].toInt()
                    } else {
                        months.last().toInt()
                    }
                    val year = binding.wpYear.currentItemPosition + START_YEAR
                    val hour = if (binding.wpHour.currentItemPosition < hours.size) {
                        hours[binding.wpHour.currentItemPosition].toInt()
                    } else {
                        hours.last().toInt()
                    }
                    val minute = if (binding.wpMinute.currentItemPosition < minutes.size) {
                        minutes[binding.wpMinute.currentItemPosition].toInt()
                    } else {
                        minutes.last().toInt()
                    }
                    checkWithDateTime(day, month, year, hour, minute)
                }
            }
        }
        val wpMinute = binding.wpMinute
        // Minute position equals MINUTE only for the full 0..59 list.
        wpMinute.setSelectedItemPosition(currentDate[Calendar.MINUTE], false)
        if (minDate == null && maxDate == null) {
            wpMinute.onItemSelectedListener = this
        } else {
            wpMinute.onItemSelectedListener = object : WheelPicker.OnItemSelectedListener {
                override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
                    val day = if (binding.wpDay.currentItemPosition < days.size) {
                        days[binding.wpDay.currentItemPosition].toInt()
                    } else {
                        days.last().toInt()
                    }
                    val month = if (binding.wpMonth.currentItemPosition < months.size) {
                        months[binding.wpMonth.currentItemPosition].toInt()
                    } else {
                        months.last().toInt()
                    }
                    val year = binding.wpYear.currentItemPosition + START_YEAR
                    val hour = if (binding.wpHour.currentItemPosition < hours.size) {
                        hours[binding.wpHour.currentItemPosition].toInt()
                    } else {
                        hours.last().toInt()
                    }
                    val minute = if (binding.wpMinute.currentItemPosition < minutes.size) {
                        minutes[binding.wpMinute.currentItemPosition].toInt()
                    } else {
                        minutes.last().toInt()
                    }
                    checkWithDateTime(day, month, year, hour, minute)
                }
            }
        }
    }

    // Narrows the wheel data so the selection stays between minDate and maxDate
    private fun checkWithDateTime(day: Int, month: Int, year: Int, hour: Int, minute: Int) {
        // The candidate starts from dateSelected, so seconds and milliseconds come from there
        // while the wheel values replace the other fields.
        val comparisonDateTime = Calendar.getInstance()
        comparisonDateTime.time = dateSelected
        comparisonDateTime[Calendar.DAY_OF_MONTH] = day
        comparisonDateTime[Calendar.MONTH] = month - 1
        comparisonDateTime[Calendar.YEAR] = year
        comparisonDateTime[Calendar.HOUR_OF_DAY] = hour
        comparisonDateTime[Calendar.MINUTE] = minute

        // The candidate is compared as a Date against the bounds; the separate bound fields then
        // decide which wheel to narrow.
        val tempSelectedDateTime = comparisonDateTime.time
        val minDateTime = minDate?.time
        val minMinute = minDate?.get(Calendar.MINUTE)
        val minHour = minDate?.get(Calendar.HOUR_OF_DAY)
        val minDay = minDate?.get(Calendar.DAY_OF_MONTH)
        val minMonth = minDate?.get(Calendar.MONTH)
        val minYear = minDate?.get(Calendar.YEAR)

        val maxDateTime = maxDate?.time
        val maxMinute = maxDate?.get(Calendar.MINUTE)
        val maxHour = maxDate?.get(Calendar.HOUR_OF_DAY)
        val maxDay = maxDate?.get(Calendar.DAY_OF_MONTH)
        val maxMonth = maxDate?.get(Calendar.MONTH)
        val maxYear = maxDate?.get(Calendar.YEAR)

        // One-based bound months, defaulting to 1 and 12, for use as the first or last entry of a
        // shortened month list.
        val lastValidMinMonth = if (minDate != null && minMonth != null) minMonth + 1 else 1
        val lastValidMaxMonth = if (maxDate != null && maxMonth != null) maxMonth + 1 else 12
        // A candidate earlier than minDate narrows the wheels from the front; the first field that
        // differs from the bound decides which list changes.
        if (minDate != null && tempSelectedDateTime.before(minDateTime)) {
            when {
                year == minYear -> {
                    when {
                        // month is one-based and minMonth zero-based, e.g. minDate 15 March (MONTH
                        // 2) and a chosen February give 2 < 3, so months become 3..12 and "3" at
                        // index 0 is selected.
                        month < minMonth!! + 1 -> {
                            setDataForMonth(monthFrom = lastValidMinMonth)
                            binding.wpMonth.setSelectedItemPosition(months.indexOf(lastValidMinMonth.toString()), false)
                            // The shown day is read before the list changes so that it can be
                            // selected again if it is still valid after the cut at minDay.
                            val lastDay = days[binding.wpDay.currentItemPosition]
                            setDateForDay(dayStart = minDay)
                            val indexLastDay = days.indexOf(lastDay)
                            if (indexLastDay > -1) {
                                binding.wpDay.setSelectedItemPosition(indexLastDay, false)
                            }
                        }
                        month == minMonth + 1 -> {
                            when {
                                // A day before minDay in the bound month restarts the day list at
                                // minDay and selects it, e.g. minDay 15 gives 15..31 with 15 at
                                // index 0.
                                day < minDay!! -> {
                                    setDateForDay(dayStart = minDay)
                                    binding.wpDay.setSelectedItemPosition(days.indexOf(minDay.toString()), false)
                                }
                                day == minDay -> {
                                    when {
                                        // On the bound day an earlier hour restarts hours at
                                        // minHour and minutes at minMinute, keeping the earlier
                                        // minute only if it is still in the list.
                                        hour < minHour!! -> {
                                            setHourForDay(hourStart = minHour)
                                            binding.wpHour.setSelectedItemPosition(hours.indexOf(minHour.toString()), false)
                                            // The old minute is read before setMinuteForDay
                                            // replaces the list, since the wheel position then
                                            // points into the new list.
                                            val lastMinute = minutes[binding.wpMinute.currentItemPosition]
                                            setMinuteForDay(minuteStart = minMinute)
                                            val indexLastMinute = minutes.indexOf(lastMinute)
                                            if (indexLastMinute > -1) {
                                                binding.wpMinute.setSelectedItemPosition(indexLastMinute, false)
                                            }
                                        }
                                        hour == minHour -> {
                                            when {
                                                // On the bound hour an earlier minute restarts
                                                // minutes at minMinute and rebuilds hours from
                                                // minHour, keeping the shown hour if it is still
                                                // listed.
                                                minute < minMinute!! -> {
                                                    setMinuteForDay(minuteStart = minMinute)
                                                    binding.wpMinute.setSelectedItemPosition(minutes.indexOf(minMinute.toString()), false)
                                                    val lastHour = hours[binding.wpHour.currentItemPosition]
                                                    setHourForDay(hourStart = minHour)
                                                    val indexLastHour = hours.indexOf(lastHour)
                                                    if (indexLastHour > -1) {
                                                        binding.wpHour.setSelectedItemPosition(indexLastHour, false)
                                                    }
                                                }
                                                minute == minMinute -> Unit
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        else -> setDateForDay(dayStart = 1)
                    }
                }
                // The candidate is before minDate here, so a year later than minYear does not
                // follow from the year wheel alone.
                year > minYear!! -> {
                    setDataForMonth(monthFrom = 1)
                    setDateForDay(dayStart = 1)
                }
            }
        } else if (maxDate != null && tempSelectedDateTime.after(maxDateTime)) {
            // A candidate later than maxDate narrows the wheels from the end, mirroring the
            // minDate branch.
            when {
                year == maxYear -> {
                    when {
                        // E.g. maxDate 10 June (MONTH 5) and a chosen August give 8 > 6, so months
                        // become 1..6, days 1..10 and "6" is selected.
                        month > maxMonth!! + 1 -> {
                            setDataForMonth(monthTo = lastValidMaxMonth)
                            setDateForDay(dayEnd = maxDay)
                            binding.wpMonth.setSelectedItemPosition(months.indexOf(lastValidMaxMonth.toString()), false)
                        }
                        month == maxMonth + 1 -> {
                            when {
                                // A day past maxDay in the bound month ends the day list at maxDay
                                // and selects that last entry.
                                day > maxDay!! -> {
                                    setDateForDay(dayEnd = maxDay)
                                    binding.wpDay.setSelectedItemPosition(days.indexOf(maxDay.toString()), false)
                                }
                                day == maxDay -> {
                                    when {
                                        // On the bound day a later hour ends the hour list at
                                        // maxHour and selects it.
                                        hour > maxHour!! -> {
                                            setHourForDay(hourEnd = maxHour)
                                            binding.wpHour.setSelectedItemPosition(hours.indexOf(maxHour.toString()), false)
                                        }
                                        hour == maxHour -> {
                                            when {
                                                // On the bound hour a later minute ends the minute
                                                // list at maxMinute and selects it.
                                                minute > maxMinute!! -> {
                                                    setMinuteForDay(minuteEnd = maxMinute)
                                                    binding.wpMinute.setSelectedItemPosition(minutes.indexOf(maxMinute.toString()), false)
                                                }
                                                minute == maxMinute -> Unit
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Inside the range, the full lists return and the wheels are put back on the chosen
            // day, month, hour and minute. Day and month positions equal value - 1 only because
            // these lists start at 1.
            setDateForDay()
            binding.wpDay.setSelectedItemPosition(day - 1, false)
            setDataForMonth()
            binding.wpMonth.setSelectedItemPosition(month - 1, false)
            setHourForDay()
            // A value missing from the rebuilt list, as can happen with the vacation hour lists,
            // leaves the wheel position unchanged.
            val indexHour = hours.indexOf(hour.toString())
            if (indexHour > -1) binding.wpHour.setSelectedItemPosition(indexHour, false)
            setMinuteForDay()
            val indexMinute = minutes.indexOf(minute.toString())
            if (indexMinute > -1) binding.wpMinute.setSelectedItemPosition(indexMinute, false)
        }
    }

    /**
     * Only one bound narrows the list; both or neither give the full 0..59.
     */
    private fun setMinuteForDay(minuteStart: Int? = null, minuteEnd: Int? = null) {
        binding.wpMinute.data = if (isVacationMode) {
            binding.wpMinute.setCyclic(false)
            // Vacation mode always resets to the single minute value, ignoring the bounds.
            minutes = mutableListOf("00")
            minutes
        } else {
            minutes = if (minuteStart != null && minuteEnd == null) {
                (minuteStart..59).map { it.toString() }
            } else if (minuteStart == null && minuteEnd != null) {
                (0..minuteEnd).map { it.toString() }
            } else (0..59).map { it.toString() }
            // The field keeps unpadded strings so lookups by value.toString() match, while the
            // wheel shows two digits, e.g. "5" is shown as "05".
            minutes.map {
                if (it.toInt() < 10) "0$it" else it
            }
        }
    }

    /**
     * Only one bound narrows the list; both or neither give the full 0..23. Vacation mode reloads
     * the resource list and ignores the bounds.
     */
    private fun setHourForDay(hourStart: Int? = null, hourEnd: Int? = null) {
        binding.wpHour.data = if (isVacationMode) {
            binding.wpHour.setCyclic(false)
            hours = if (isStartVacation) requireContext().resources.getStringArray(R.array.hours_start_vacation).toMutableList()
            else requireContext().resources.getStringArray(R.array.hours_end_vacation).toMutableList()
            hours
        } else {
            // E.g. hourStart 9 gives 9..23 and hourEnd 17 gives 0..17.
            hours = if (hourStart != null && hourEnd == null) {
                (hourStart..23).map { it.toString() }
            } else if (hourStart == null && hourEnd != null) {
                (0..hourEnd).map { it.toString() }
            } else (0..23).map { it.toString() }
            hours.map {
                if (it.toInt() < 10) "0$it" else it
            }
        }
    }

    /**
     * Reads the month and year from the wheels, so the months field must already match the month
     * wheel; the month string is one-based and getListDay wants zero-based.
     */
    private fun setDateForDay(dayStart: Int? = null, dayEnd: Int? = null) {
        days = if (dayStart != null && dayEnd == null) {
            // Only the month length is taken from getListDay here, e.g. dayStart 10 in February
            // 2024 gives 10..29.
            val lastDay = getListDay(
                dayStart = dayStart,
                month = months[binding.wpMonth.currentItemPosition].toInt() - 1,
                year = binding.wpYear.currentItemPosition + START_YEAR
            ).last().toInt()
            (dayStart..lastDay).map { it.toString() }
        } else if (dayStart == null && dayEnd != null) {
            // With only dayEnd, getListDay returns 1..dayEnd, so the list ends at dayEnd whatever
            // the month length.
            val lastDay = getListDay(
                dayEnd = dayEnd,
                month = months[binding.wpMonth.currentItemPosition].toInt() - 1,
                year = binding.wpYear.currentItemPosition + START_YEAR
            ).last().toInt()
            (1..lastDay).map { it.toString() }
        } else getListDay(
            month = months[binding.wpMonth.currentItemPosition].toInt() - 1,
            year = binding.wpYear.currentItemPosition + START_YEAR
        )
        // Days below 10 get a leading zero on the wheel, while the days field keeps the unpadded
        // numbers.
        binding.wpDay.data = days.map {
            if (it.toInt() < 10) "0$it" else it
        }
    }

    /**
     * Only monthFrom gives monthFrom..12, only monthTo gives 1..monthTo, both give the span
     * between them, and neither gives all twelve.
     */
    private fun setDataForMonth(monthFrom: Int? = null, monthTo: Int? = null) {
        months = if (monthFrom != null && monthTo == null) {
            (monthFrom..12).map { it.toString() }
        } else if (monthFrom == null && monthTo != null) {
            (1..monthTo).map { it.toString() }
        } else if (monthFrom != null && monthTo != null) {
            (monthFrom..monthTo).map { it.toString() }
        } else (1..12).map { it.toString() }
        // Labels add a fixed text prefix and a two-digit month, e.g. 3 becomes the prefix followed
        // by "03".
        binding.wpMonth.data = months.map { if (it.toInt() < 10) "Tháng 0$it" else "Tháng $it" }
    }

    override fun clickBtnNegative() {
        // The callback receives the fragment and is then responsible for closing it; the dialog
        // dismisses itself only when no callback is set.
        onClickNegativeButton?.invoke(this) ?: dismiss()
    }


    /**
     * Without a callback the dialog just closes and reports nothing.
     */
    override fun clickBtnPositive() {
        if (onClickPositiveButton != null) {
            // Wheel positions past a shortened list fall back to the last entry, as in the wheel
            // listeners.
            val day = if (binding.wpDay.currentItemPosition < days.size) {
                days[binding.wpDay.currentItemPosition].toInt()
            } else {
                days.last().toInt()
            }
            val month = if (binding.wpMonth.currentItemPosition < months.size) {
                months[binding.wpMonth.currentItemPosition].toInt()
            } else {
                months.last().toInt()
            }
            val year = binding.wpYear.currentItemPosition + START_YEAR
            val hour = if (binding.wpHour.currentItemPosition < hours.size) {
                hours[binding.wpHour.currentItemPosition].toInt()
            } else {
                hours.last().toInt()
            }
            val minute = if (binding.wpMinute.currentItemPosition < minutes.size) {
                minutes[binding.wpMinute.currentItemPosition].toInt()
            } else {
                minutes.last().toInt()
            }
            // Writes the picked fields into currentDate; seconds and milliseconds stay as they
            // came from dateSelected.
            currentDate[Calendar.YEAR] = year
            currentDate[Calendar.MONTH] = month - 1
            currentDate[Calendar.DAY_OF_MONTH] = day
            currentDate[Calendar.HOUR_OF_DAY] = hour
            currentDate[Calendar.MINUTE] = minute
            // The callback gets the fragment's own Calendar, and the dialog is dismissed
            // afterwards.
            onClickPositiveButton?.invoke(currentDate)
            dismiss()
        } else dismiss()
    }

    /**
     * Only used when neither bound is set; day, hour and minute changes reach here too but change
     * nothing.
     */
    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        when (picker?.id) {
            R.id.wpYear -> {
                // The day is reset first so a lenient Calendar does not roll over, e.g. 31 January
                // moved to February would otherwise read back as March.
                currentDate[Calendar.DAY_OF_MONTH] = 1
                currentDate[Calendar.YEAR] = START_YEAR + requireView().findViewById<WheelPicker>(R.id.wpYear).currentItemPosition
                initDayOfMonth(true)
            }
            R.id.wpMonth -> {
                currentDate[Calendar.DAY_OF_MONTH] = 1
                // With the full month list, wheel position 0..11 matches the zero-based Calendar
                // month.
                currentDate[Calendar.MONTH] = position
                initDayOfMonth(true)
            }
            else -> Unit
        }
    }

    /**
     * Collects the dialog settings with chained setters; nothing is shown until show is called.
     */
    class Builder(private val context: Context?, private val fragmentManager: FragmentManager) {
        /**
         * An empty default title makes initView hide the title view.
         */
        private var title: String? = ""
        private var dateSelected: Date? = null
        private var minDate: Calendar? = null
        private var maxDate: Calendar? = null
        private var isShowHour: Boolean = true
        private var onClickPositiveButton: ((Calendar) -> Unit)? = null
        private var onClickNegativeButton: ((DateTimePickerDialogFragment) -> Unit)? = null
        private var isVacationMode = false
        private var isVacationStart = false

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setTitle(@StringRes resTitle: Int): Builder {
            // With a null context the title becomes null, which also hides the title view.
            this.title = context?.resources?.getString(resTitle)
            return this
        }

        fun setTime(dateSelected: Date): Builder {
            this.dateSelected = dateSelected
            return this
        }

        fun setShowHour(isShow: Boolean): Builder {
            this.isShowHour = isShow
            return this
        }

        fun setOnClickPositive(onClickPositiveButton: ((Calendar) -> Unit)?): Builder {
            this.onClickPositiveButton = onClickPositiveButton
            return this
        }

        fun setOnClickNegative(onClickNegativeButton: ((DateTimePickerDialogFragment) -> Unit)?): Builder {
            this.onClickNegativeButton = onClickNegativeButton
            return this
        }

        fun setMinDate(calendar: Calendar?): Builder {
            this.minDate = calendar
            return this
        }

        fun setMaxDate(calendar: Calendar?): Builder {
            this.maxDate = calendar
            return this
        }

        fun setVacationMode(isVacationMode: Boolean): Builder {
            this.isVacationMode = isVacationMode
            return this
        }

        fun setVacationStart(isVacationStart: Boolean): Builder {
            this.isVacationStart = isVacationStart
            return this
        }

        fun show() {
            // With no date set, the dialog starts at the current time.
            if (dateSelected == null) {
                val today = Calendar.getInstance()
                dateSelected = today.time
            }

            // The start date is clamped into the bounds, e.g. a min of 1 May with today 20 April
            // starts the wheels at 1 May.
            if (minDate != null && dateSelected!!.before(minDate!!.time)) {
                dateSelected = minDate!!.time
            }

            if (maxDate != null && dateSelected!!.after(maxDate!!.time)) {
                dateSelected = maxDate!!.time
            }

            // Calls the companion show, which keeps the dialog to one instance per
            // FragmentManager.
            show(fragmentManager, title, dateSelected, minDate, maxDate, isShowHour, isVacationMode, isVacationStart, onClickPositiveButton, onClickNegativeButton)
        }

    }
}

package pm.baoviet.office.widget.datepicker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentManager
import com.aigestudio.wheelpicker.WheelPicker
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.dialog_date_picker.*
import kotlinx.android.synthetic.main.dialog_date_picker.view.*
import org.koin.android.viewmodel.ext.android.viewModelByClass
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.databinding.DialogDatePickerBinding
import pm.baoviet.office.utils.formatFirstZeroMonth
import pm.baoviet.office.utils.formatFirstZeroNumber

/**
 * A simple [DialogFragment] to select Date with wheel view
 */
class DatePickerDialogFragment : BaseDialogAndroidX<DialogDatePickerBinding, DatePickerViewModel>(),
    DatePickerNavigator, WheelPicker.OnItemSelectedListener {

    /**
     * viewmodel of Dialog
     */
    private val datePickerViewModel: DatePickerViewModel by viewModelByClass(DatePickerViewModel::class)

    /**
     * List year
     */
    private val years: List<String> by lazy(DatePickerDialogFragmentYearsClosure2)

    /**
     * Default is [false], allow to show button unselected
     */
    internal var isShowUnselectedDate: Boolean? = false

    /**
     * Date selected
     */
    var dateSelected: Date? = null

    /**
     * Min date
     */
    internal var minDate: Calendar? = null

    /**
     * Max date
     */
    internal var maxDate: Calendar? = null

    /**
     * Calendar work
     */
    private var currentDate: Calendar = Calendar.getInstance()

    /**
     * Month big (have 31 days)
     */
    private val monthsBig = arrayOf(1, 3, 5, 7, 8, 10, 12)

    /**
     * Month small (have 30 days)
     */
    private val monthsLittle = arrayOf(4, 6, 9, 11)

    /**
     * List [days] on the month
     */
    internal var days = listOf<String>()

    /**
     * List [months] on the year
     */
    internal var months = listOf<String>()

    /**
     * Index day in list when user was selected
     */
    private var indexDay: Int = 0

    /**
     * Title of dialog
     */
    var title: String? = null

    /**
     * Handle event click button positive
     */
    internal var onClickPositiveButton: (
        (calendar: Calendar
        ) -> Unit
    )? =
        null

    /**
     * Handle event click button negative
     */
    var onClickNegativeButton: ((dialogFragment: DatePickerDialogFragment) -> Unit)? = null

    /**
     * Handle event click button unselected
     */
    var onClickUnSelectButton: ((dialogFragment: DatePickerDialogFragment) -> Unit)? = null

    companion object {

        /**
         * Argument define [title] of this popup
         */
        const val ARG_TITLE = "ARG_TITLE"

        /**
         * Argument define selected date of this popup
         */
        const val ARG_DATE_SELECTED = "ARG_DATE_SELECTED"

        /**
         * Argument define max date of wheel view
         */
        const val ARG_MAX_DATE = "ARG_MAX_DATE"

        /**
         * Argument define min date of wheel view
         */
        const val ARG_MIN_DATE = "ARG_MIN_DATE"

        /**
         * Argument define show button unselected
         */
        const val ARG_IS_SHOW_UN_SELECT = "ARG_IS_SHOW_UN_SELECT"

        /**
         * Tag for Dialog
         */
        private const val TAG_DIALOG_DATE_PICKER = "TAG_DIALOG_DATE_PICKER"

        /**
         * Range of years shown on the year wheel
         */
        var START_YEAR = 1970
        var END_YEAR = 2070

        /**
         * Create a new instance of this fragment with the provided parameters and show it,
         * unless one is already shown.
         */
        @JvmStatic
        private fun show(
            fm: FragmentManager,
            title: String?,
            dateSelected: Date?,
            minDate: Calendar?,
            maxDate: Calendar?,
            isShowUnselectedDate: Boolean?,
            onClickPositiveButton: ((calendar: Calendar) -> Unit)?,
            onClickNegativeButton: ((dialogFragment: DatePickerDialogFragment) -> Unit)?,
            onClickUnSelectButton: ((dialogFragment: DatePickerDialogFragment) -> Unit)?
        ) {

            // A second request while a dialog with this tag is attached returns without creating
            // another instance.
            if (fm.findFragmentByTag(TAG_DIALOG_DATE_PICKER) != null) {
                return
            }

            val bundle = Bundle()
            bundle.putString(ARG_TITLE, title)
            bundle.putSerializable(ARG_DATE_SELECTED, dateSelected)
            bundle.putSerializable(ARG_MIN_DATE, minDate)
            bundle.putSerializable(ARG_MAX_DATE, maxDate)
            // A null flag is stored as false.
            bundle.putBoolean(ARG_IS_SHOW_UN_SELECT, isShowUnselectedDate ?: false)

            // START_YEAR and END_YEAR live in the companion, so every instance shares them. They
            // are set before the fragment is built, so the year wheel's position 0 is the min
            // date's year, or 1970 when there is no min date. For example, a min date in 2000 puts
            // 2005 at position 5.
            START_YEAR = minDate?.get(Calendar.YEAR) ?: 1970
            END_YEAR = maxDate?.get(Calendar.YEAR) ?: 2070

            DatePickerDialogFragment().apply {
                arguments = bundle
                this.title = title
                this.dateSelected = dateSelected
                // The bounds are rebuilt on top of dateSelected, so they take on its time of day.
                // checkWithDate builds its candidate from dateSelected too, so before() and
                // after() end up comparing only the day, month and year. For example, a 14:30
                // selection turns a 00:00 min of 1 Mar 2020 into 1 Mar 2020 14:30.
                this.minDate = getCalendarDateFollowFormatDate(minDate, dateSelected)
                this.maxDate = getCalendarDateFollowFormatDate(maxDate, dateSelected)
                this.isShowUnselectedDate = isShowUnselectedDate
                this.onClickPositiveButton = onClickPositiveButton
                this.onClickNegativeButton = onClickNegativeButton
                this.onClickUnSelectButton = onClickUnSelectButton
            }
                .show(fm, TAG_DIALOG_DATE_PICKER)
        }

        private fun getCalendarDateFollowFormatDate(
            dateInput: Calendar?,
            dateTemplate: Date?
        ): Calendar? {

            // A missing bound stays null, which leaves that side of the range open.
            if (dateInput == null) {
                return null
            }

            return Calendar.getInstance().apply {
                time = dateTemplate
                set(Calendar.DAY_OF_MONTH, dateInput[Calendar.DAY_OF_MONTH])
                set(Calendar.MONTH, dateInput[Calendar.MONTH])
                set(Calendar.YEAR, dateInput[Calendar.YEAR])
            }
        }
    }

    override fun getViewModel(): DatePickerViewModel = datePickerViewModel

    override fun getBindingVariable(): Int = 83

    override fun getLayoutId(): Int = R.layout.dialog_date_picker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(context, R.style.Theme_Dialog_Visitation)
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        datePickerViewModel.setNavigator(this)

        if (savedInstanceState?.containsKey(ARG_DATE_SELECTED) == true) {
            title =
                    savedInstanceState.getString(ARG_TITLE)
            dateSelected =
                    savedInstanceState.getSerializable(ARG_DATE_SELECTED) as Date?
            minDate = savedInstanceState.getSerializable(ARG_MIN_DATE) as Calendar?
            maxDate = savedInstanceState.getSerializable(ARG_MAX_DATE) as Calendar?
            isShowUnselectedDate = savedInstanceState.getBoolean(ARG_IS_SHOW_UN_SELECT, false)
        } else {
            val argument = arguments
            title =
                    argument?.getString(ARG_TITLE)
            dateSelected =
                    argument?.getSerializable(ARG_DATE_SELECTED) as Date?
            minDate = getCalendarDateFollowFormatDate(argument?.getSerializable(ARG_MIN_DATE) as Calendar?, dateSelected)
            maxDate = getCalendarDateFollowFormatDate(argument?.getSerializable(ARG_MAX_DATE) as Calendar?, dateSelected)
            isShowUnselectedDate = argument?.getBoolean(ARG_IS_SHOW_UN_SELECT, false)
        }

        initData()
        initView()
    }

    private fun initData() {

        // init calendar date
        currentDate.time = dateSelected

        // init day of month
        initDayOfMonth()
    }

    /**
     * Init view for dialog
     */
    private fun initView() {
        if (!title.isNullOrEmpty()) {
            tvTitle.text = title
        } else {
            tvTitle.visibility = View.GONE
        }

        // process view for unselect
        processForUnSelect()

        // init list view for wheel Picker Year
        val wpYear = binding.wpYear
        wpYear.data = years

        // select current year without animation
        wpYear.setSelectedItemPosition(currentDate[Calendar.YEAR] - START_YEAR, false)

        // set event selected
        if (minDate == null && maxDate == null) {
            wpYear.setOnItemSelectedListener(this)
        } else {
            wpYear.setOnItemSelectedListener { _, _, _ ->

                // get day, month, year current
                val day =
                        if (binding.wpDay.currentItemPosition < days.size) days[binding.wpDay.currentItemPosition].toInt() else days.last().toInt()
                val month =
                        if (binding.wpMonth.currentItemPosition < months.size) months[binding.wpMonth.currentItemPosition].toInt() else months.last().toInt()
                val year = binding.wpYear.currentItemPosition + START_YEAR

                // check valid date selected with min and max date
                checkWithDate(day, month, year)
            }
        }

        // init selected position for wheel month
        val wpMonth = binding.wpMonth
        // Calendar.MONTH is 0-based, so it equals the position in the full 1..12 month list.
        wpMonth.setSelectedItemPosition(currentDate[Calendar.MONTH], false)
        if (minDate == null && maxDate == null) {
            wpMonth.setOnItemSelectedListener(this)
        } else {
            wpMonth.setOnItemSelectedListener { _, _, _ ->

                // get day, month, year current
                val day =
                        if (binding.wpDay.currentItemPosition < days.size) days[binding.wpDay.currentItemPosition].toInt() else days.last().toInt()
                val month =
                        if (binding.wpMonth.currentItemPosition < months.size) months[binding.wpMonth.currentItemPosition].toInt() else months.last().toInt()
                val year = binding.wpYear.currentItemPosition + START_YEAR

                // check valid date selected with min and max date
                checkWithDate(day, month, year)
            }
        }

        // set event selected for wheel day
        val wpDay = binding.wpDay
        if (minDate == null && maxDate == null) {
            wpDay.setOnItemSelectedListener(this)
        } else {
            // set event selected
            wpDay.setOnItemSelectedListener { _, _, _ ->

                // get day, month, year current
                val day =
                        if (binding.wpDay.currentItemPosition < days.size) days[binding.wpDay.currentItemPosition].toInt() else days.last().toInt()
                val month =
                        if (binding.wpMonth.currentItemPosition < months.size) months[binding.wpMonth.currentItemPosition].toInt() else months.last().toInt()
                val year = binding.wpYear.currentItemPosition + START_YEAR

                // check valid date selected with min and max date
                checkWithDate(day, month, year)
            }
        }
    }

    /**
     * Process for view UnSelect
     */
    private fun processForUnSelect() {
        if (isShowUnselectedDate == true) {
            binding.btnUnSelected.visibility = View.VISIBLE
            binding.viewLineUnSelect.visibility = View.VISIBLE
        } else {
            binding.btnUnSelected.visibility = View.GONE
            binding.viewLineUnSelect.visibility = View.GONE
        }
    }

    /**
     * Check date valid
     */
    private fun checkWithDate(day: Int, month: Int, year: Int) {
        // clone selected date with the chosen day, month and year
        val calendar = Calendar.getInstance()
        // Starting from dateSelected keeps the same time of day that the bounds were given, so
        // only the date decides the comparison.
        calendar.apply {
            time = dateSelected
            set(Calendar.DAY_OF_MONTH, day)
            set(Calendar.MONTH, month - 1)
            set(Calendar.YEAR, year)
        }

        // record pos current
        val posMonCurrent = month - 1

        // declare dateCheck with current time
        val dateCheck = calendar.time

        // init min and max date parts, null when not set
        val minTime = minDate?.time
        val minDay = minDate?.get(Calendar.DAY_OF_MONTH)
        val minMonth = minDate?.get(Calendar.MONTH)
        val minYear = minDate?.get(Calendar.YEAR)

        val maxTime = maxDate?.time
        val maxDay = maxDate?.get(Calendar.DAY_OF_MONTH)
        val maxMonth = maxDate?.get(Calendar.MONTH)
        val maxYear = maxDate?.get(Calendar.YEAR)

        // minMonthFrom and minMonthTo are 1-based month numbers, while Calendar.MONTH is 0-based.
        // For example, a min date in March gives a MONTH of 2, so minMonthFrom is 3.
        val minMonthFrom = if (minDate == null || minMonth == null) 1 else minMonth + 1
        val minMonthTo = if (maxDate == null || maxMonth == null) 12 else maxMonth + 1

        // if have min date check with min date first
        if (minDate != null) {
            // check date valid with min then next to max
            if (dateCheck.before(minTime)) {
                // This runs only in the min date's year. It narrows the month wheel or the day
                // wheel so that no earlier date can be picked.
                if (minYear != null && year == minYear) {

                    // A month before the min month is replaced by a list that starts at the min
                    // month, and that month is selected.
                    if (month < minMonth!! + 1) {
                        // month before min month: show months from min month
                        setDataForMonth(minMonthFrom)
                        binding.wpMonth.setSelectedItemPosition(months.indexOf(minMonthFrom.toString()), false)

                        // reset day
                        val currentDaySelected = days[binding.wpDay.currentItemPosition]
                        setDateForDay(minDay)
                        val index = days.indexOf(currentDaySelected)
                        if (index > -1) {
                            binding.wpDay.setSelectedItemPosition(index, false)
                        }
                    } else if (month == minMonth + 1) {
                        // day before min day: show days from min day
                        if (day < minDay!!) {
                            // When the day is earlier than the min day within the min month, the
                            // days start at the min day and the min day is selected.
                            setDateForDay(minDay)
                            binding.wpDay.setSelectedItemPosition(days.indexOf(minDay.toString()), false)
                        }
                    } else {
                        setDateForDay(1)
                    }
                } else if (year > minYear!!) {
                    setDataForMonth(1)
                    setDateForDay(1)
                }

                // Returning here keeps the max check from running on a date that is already below
                // the min.
                return
            }
        }

        // then check with max date
        if (maxDate != null) {

            // This mirrors the min check: in the max date's year, it caps the months at the max
            // month and the days at the max day.
            if (dateCheck.after(maxTime)) {
                if (maxYear != null && year == maxYear) {

                    if (month > maxMonth!! + 1) {
                        // month after max month: show months up to max month
                        setDataForMonth(monthTo = minMonthTo)
                        setDateForDay(dayMax = maxDay)
                        binding.wpMonth.setSelectedItemPosition(months.indexOf(minMonthTo.toString()), false)

                    } else if (month == maxMonth + 1) {
                        // day after max day: show days up to max day
                        if (day > maxDay!!) {
                            setDateForDay(dayMax = maxDay)
                            binding.wpDay.setSelectedItemPosition(days.indexOf(maxDay.toString()), false)
                        }
                    }

                }

                return
            }
        }

        //  set day for wheel view day
        setDateForDay()
        // Position day - 1 holds only because setDateForDay() just rebuilt a full list that starts
        // at 1.
        binding.wpDay.setSelectedItemPosition(day - 1, false)

        // set month for wheel view month
        setDataForMonth()
        // The month list is rebuilt in full here, so the 0-based month is its position.
        binding.wpMonth.setSelectedItemPosition(posMonCurrent, false)
    }

    /**
     * Get value for wheel view from day min to day max
     *
     * @param dayMin is first value in list when use need show
     * @param dayMax is last value in list when use need show
     */
    private fun setDateForDay(dayMin: Int? = null, dayMax: Int? = null) {

        // When only dayMin is given, the list runs from dayMin to the month's last day. For
        // example, dayMin 20 in April gives 20..30.
        val daysNew = when {
            dayMin != null && dayMax == null -> {
                // set list day display with day min and day max
                val month = months[binding.wpMonth.currentItemPosition].toInt() - 1
                val indexEndDate =
                    getListDay(dayMin, null, month, binding.wpYear.currentItemPosition + START_YEAR).last().toInt()
                (dayMin..indexEndDate).map { it.toString() }
            }
            // When only dayMax is given, the list is 1..dayMax.
            dayMin == null && dayMax != null -> {
                // set list day display with day min and day max
                val month = months[binding.wpMonth.currentItemPosition].toInt() - 1
                val indexEndDate =
                    getListDay(null, dayMax, month, binding.wpYear.currentItemPosition + START_YEAR).last().toInt()
                (1..indexEndDate).map { it.toString() }
            }
            else -> {
                //set value full for day
                val month = months[binding.wpMonth.currentItemPosition].toInt() - 1
                getListDay(null, null, month, binding.wpYear.currentItemPosition + START_YEAR)
            }
        }

        days = daysNew
        // Days below 10 get a leading zero, so 5 is shown as "05". The days list keeps the plain
        // numbers that the parsing code reads back.
        binding.wpDay.data = days.map {
            if (it.toInt() < 10) {
                "0$it"
            } else {
                it
            }
        }
    }

    private fun setDataForMonth(monthFrom: Int? = null, monthTo: Int? = null) {

        val monthsNew = when {
            monthFrom != null && monthTo == null -> {
                // set month display with month min and month max
                (monthFrom..12).map { it.toString() }
            }
            monthFrom == null && monthTo != null -> {
                // set month display with month min and month max
                (1..monthTo).map { it.toString() }
            }
            monthFrom != null && monthTo != null -> {
                // set month display with month min and month max
                (monthFrom..monthTo).map { it.toString() }
            }
            else -> {
                // set month display with month min and month max
                (1..12).map { it.toString() }
            }
        }

        months = monthsNew
        // The wheel shows labelled, padded text, while months keeps the plain numbers that the
        // callers convert with toInt().
        binding.wpMonth.data = months.map {
            if (it.toInt() < 10) {
                "Tháng 0$it"
            } else {
                "Tháng $it"
            }
        }
    }

    /**
     * Init list day on month
     * [update] case one method will update before value
     */
    private fun initDayOfMonth(update: Boolean = false) {

        // init list day for wheel view
        days = getListDay(null, null, currentDate[Calendar.MONTH], currentDate[Calendar.YEAR])

        // if update new data from above then save index old day, in contrast
        indexDay = if (update) {
            binding.wpDay.currentItemPosition
        } else {
            currentDate[Calendar.DAY_OF_MONTH] - 1
        }

        // init list month for wheel view
        months = (1..12).map { it.toString() }

        // init view for day and month
        binding.wpMonth.data = months.map { it.formatFirstZeroMonth }
        val wpDay = binding.wpDay
        wpDay.data = days.map { it.formatFirstZeroNumber }

        // set position selected for day
        wpDay.setSelectedItemPosition(
            if (indexDay < days.size) indexDay else days.size - 1,
            false
        )
    }

    /**
     * Get day valid month
     */
    private fun getListDay(
        startDay: Int?,
        endDay: Int?,
        month: Int,
        year: Int
    ): List<String> {

        // case limit date range
        if (startDay != null && endDay == null) {
            return when {
                // The month parameter is 0-based, hence the +1 before looking it up in monthsBig
                // and monthsLittle.
                monthsBig.contains(month + 1) -> (startDay..31).map { it.toString() }
                monthsLittle.contains(month + 1) -> (startDay..30).map { it.toString() }
                // This is the Gregorian leap rule: 2024 and 2000 have 29 February days, and 1900
                // has 28.
                year % 4 == 0 && year % 100 != 0 || year % 400 == 0 -> (startDay..29).map { it.toString() }
                else -> (startDay..28).map { it.toString() }
            }
        } else if (startDay == null && endDay != null) {
            // When endDay is given, the list stops at endDay no matter how long the month is.
            return (1..endDay).map { it.toString() }
        } else if (startDay != null && endDay != null) {
            return (startDay..endDay).map { it.toString() }
        }

        return when {
            monthsBig.contains(month + 1) -> (1..31).map { it.toString() }
            monthsLittle.contains(month + 1) -> (1..30).map { it.toString() }
            year % 4 == 0 && year % 100 != 0 || year % 400 == 0 -> (1..29).map { it.toString() }
            else -> (1..28).map { it.toString() }
        }
    }

    override fun clickBtnPositive() {
        if (onClickPositiveButton != null) {

            // get day, month, year current
            val day =
                if (binding.wpDay.currentItemPosition < days.size) days[binding.wpDay.currentItemPosition].toInt() else days.last().toInt()
            val month =
                if (binding.wpMonth.currentItemPosition < months.size) months[binding.wpMonth.currentItemPosition].toInt() else months.last().toInt()
            // The year is worked out from the wheel position in the same way the wheel was filled.
            val year = binding.wpYear.currentItemPosition + START_YEAR

            // set new value for date
            currentDate[Calendar.DAY_OF_MONTH] = day
            currentDate[Calendar.MONTH] = month - 1
            currentDate[Calendar.YEAR] = year

            // callback
            onClickPositiveButton!!.invoke(currentDate)
            // The dialog is always dismissed after a confirm. The negative and unselect callbacks,
            // by contrast, leave dismissing to the caller.
            dismiss()
        } else {
            dismiss()
        }
    }

    override fun clickBtnNegative() {
        if (onClickNegativeButton != null) {
            // When a callback is given, the dialog stays open until the callback dismisses it.
            onClickNegativeButton!!.invoke(this)
        } else {
            dismiss()
        }
    }

    override fun clickBtnUnSelect() {
        if (onClickUnSelectButton != null) {
            onClickUnSelectButton!!.invoke(this)
        } else {
            dismiss()
        }
    }

    /**
     * This listener is attached only when both bounds are null. Day picks need no handling here
     * because the positive button reads the wheels directly.
     */
    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        when (picker?.id) {
            R.id.wpYear -> {
                currentDate[Calendar.DAY_OF_MONTH] = 1
                currentDate[Calendar.YEAR] = START_YEAR + binding.wpYear.currentItemPosition
                // init day of month
                initDayOfMonth(true)
            }
            R.id.wpMonth -> {
                // position is a 0-based index into the full 1..12 list, which matches
                // Calendar.MONTH.
                currentDate[Calendar.DAY_OF_MONTH] = 1
                currentDate[Calendar.MONTH] = position
                // init day of month
                initDayOfMonth(true)
            }
        }
    }

    /**
     * Builder for DialogFragment
     */
    class Builder constructor(
        private val context: Context?,
        private val fragmentManager: FragmentManager
    ) {
        /**
         * An empty default title makes initView hide the title view.
         */
        private var title: String? = ""
        private var dateSelected: Date? = null
        private var minDate: Calendar? = null
        private var maxDate: Calendar? = null
        private var isShowUnselectedDate: Boolean? = false
        private var onClickPositiveButton: ((calendar: Calendar) -> Unit)? = null
        private var onClickNegativeButton: ((dialogFragment: DatePickerDialogFragment) -> Unit)? = null
        private var onClickUnSelectButton: ((dialogFragment: DatePickerDialogFragment) -> Unit)? = null

        /**
         * Set title for Dialog
         */
        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        /**
         * Set title for Dialog
         */
        fun setTitle(resTitle: Int): Builder {
            // With a null context, the title becomes null and is hidden.
            title = context?.resources?.getString(resTitle)
            return this
        }

        /**
         * Default date selected
         */
        fun setTime(dateSelected: Date): Builder {
            this.dateSelected = dateSelected
            return this
        }

        /**
         * Allow to show button unselect
         */
        fun isShowUnselectedDate(
            isShowUnselectedDate: Boolean?
        ): Builder {
            this.isShowUnselectedDate = isShowUnselectedDate
            return this
        }

        /**
         * Callback when user click OK
         */
        fun setOnClickPositive(
            onClickPositiveButton: ((calendar: Calendar) -> Unit)?
        ): Builder {
            this.onClickPositiveButton = onClickPositiveButton
            return this
        }

        /**
         * Callback when user click Cancel
         */
        fun setOnClickNegative(
            onClickNegativeButton: ((dialogFragment: DatePickerDialogFragment) -> Unit)?
        ): Builder {
            this.onClickNegativeButton = onClickNegativeButton
            return this
        }

        /**
         * Callback when user click button unselected
         */
        fun setOnClickUnSelectButton(
            onClickUnSelectButton: ((dialogFragment: DatePickerDialogFragment) -> Unit)?
        ): Builder {
            this.onClickUnSelectButton = onClickUnSelectButton
            return this
        }

        /**
         * Set min date for wheel picker
         */
        fun setMinDate(calendar: Calendar?): Builder {
            minDate = calendar
            return this
        }

        /**
         * Set max date for wheel picker
         */
        fun setMaxDate(calendar: Calendar?): Builder {
            maxDate = calendar
            return this
        }

        /**
         * Show dialog
         */
        fun show() {
            // With no date given, the dialog opens on the current time.
            if (dateSelected == null) {
                // default date selected
                dateSelected = Calendar.getInstance().time
            }

            // The start date is clamped into the min..max range, so the wheels open on a date that
            // is allowed.
            if (minDate != null && dateSelected!!.before(minDate!!.time)) {
                dateSelected = minDate!!.time
            }

            if (maxDate != null && dateSelected!!.after(maxDate!!.time)) {
                dateSelected = maxDate!!.time
            }

            // Bounds are passed through as given. The companion show then aligns their time of day
            // with dateSelected.
            DatePickerDialogFragment.show(
                fragmentManager,
                title,
                dateSelected,
                minDate,
                maxDate,
                isShowUnselectedDate,
                onClickPositiveButton,
                onClickNegativeButton,
                onClickUnSelectButton
            )
        }
    }
}

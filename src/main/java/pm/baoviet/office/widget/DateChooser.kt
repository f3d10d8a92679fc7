/*
 * Provides a form field that shows a picked date, or a date and time, under a title, and opens a
 * picker from DatePickerUtil when tapped. initDataFromStyleable reads the XML attributes into
 * fields, and updateUI copies those fields onto the inflated views and wires the click handlers. A
 * tap runs onClickChooseDate, which chooses a picker by the date-and-time flag and, for date only,
 * by whether text is already shown. It writes the result into tv_choose_date and reports it
 * through the nested listener interfaces. animationOfTitle keeps the title size and row visibility
 * in step with whether a value is shown, and minDate and maxDate go to every picker call.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.base.BaseCustomLayout
import com.utils.ext.hide
import com.utils.ext.show
import java.util.Calendar
import kotlinx.android.synthetic.main.item_date_chooser.view.*
import pm.baoviet.office.R
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.DatePickerUtil
import pm.baoviet.office.utils.clickWithDebounce
import pm.baoviet.office.utils.getDateDDMMMYYYY

class DateChooser(context: Context, attributeSet: AttributeSet) :
    BaseCustomLayout(context, attributeSet) {
    /**
     * Nullable because TypedArray.getString returns null when the attribute is absent, and
     * updateUI assigns it to the title as is.
     */
    private var chooseDateTitle: String? = ""
    private var onChooseDateListener: OnChooseDateListener? = null
    private var onUnselectedDateListener: OnUnselectedDateListener? = null
    private var onChooseDateTimneListener: OnChooseDateTimneListener? = null
    /**
     * The JVM name is renamed because the default setter name, setRequired(Boolean), would clash
     * with the public setRequired function below. Assigning the property also updates the required
     * marker's visibility at once.
     */
    @set:JvmName("setRequiredFlag")
    var isRequired: Boolean = true
        set(value) { field = value; setRequired(value) }
    /**
     * Set only from XML. It gates all of animationOfTitle, so when it is false the title size and
     * row visibility are never changed there.
     */
    private var isShowTitleDate: Boolean = true
    private var textHint: String? = ""
    private var isEnableDate: Boolean = true
    private var isShowBothDateAndTime: Boolean = false
    /**
     * Forwarded to both date-only picker calls. When the picker reports an unselect,
     * onUnselectedDateListener is told, but the shown text is not changed here.
     */
    private var isShowUnselectedDate: Boolean = false
    /**
     * Read by the no-argument showDeleteDate to decide whether the clear icon appears after a
     * value is set.
     */
    private var isShowClearDate: Boolean = false
    private var iconEnd: Drawable? = null
    private var isShowEndIcon: Boolean = true

    /**
     * Null means no bound is passed. The same objects are handed to every picker call until
     * replaced or cleared.
     */
    private var minDate: Calendar? = null
    private var maxDate: Calendar? = null
    override fun getLayoutId(): Int {
        return R.layout.item_date_chooser
    }

    fun getChooseDateTitle(): String? {
        return chooseDateTitle
    }

    fun setChooseDateTitle(chooseDateTitle: String?) {
        this.chooseDateTitle = chooseDateTitle
    }

    fun getOnChooseDateListener(): OnChooseDateListener? {
        return onChooseDateListener
    }

    fun setOnChooseDateListener(onChooseDateListener: OnChooseDateListener?) {
        this.onChooseDateListener = onChooseDateListener
    }

    fun getOnUnselectedDateListener(): OnUnselectedDateListener? {
        return onUnselectedDateListener
    }

    fun setOnUnselectedDateListener(onUnselectedDateListener: OnUnselectedDateListener?) {
        this.onUnselectedDateListener = onUnselectedDateListener
    }

    fun getOnChooseDateTimneListener(): OnChooseDateTimneListener? {
        return onChooseDateTimneListener
    }

    fun setOnChooseDateTimneListener(onChooseDateTimneListener: OnChooseDateTimneListener?) {
        this.onChooseDateTimneListener = onChooseDateTimneListener
    }
    fun getTextHint(): String? {
        return textHint
    }

    fun setTextHint(textHint: String?) {
        this.textHint = textHint
    }
    fun isEnableDate(): Boolean {
        return isEnableDate
    }

    fun setEnableDate(isEnableDate: Boolean) {
        this.isEnableDate = isEnableDate
    }
    fun isShowBothDateAndTime(): Boolean {
        return isShowBothDateAndTime
    }

    fun setShowBothDateAndTime(isShowBothDateAndTime: Boolean) {
        this.isShowBothDateAndTime = isShowBothDateAndTime
    }

    fun isShowClearDate(): Boolean {
        return isShowClearDate
    }

    fun setShowClearDate(isShowClearDate: Boolean) {
        this.isShowClearDate = isShowClearDate
    }

    fun getIconEnd(): Drawable? {
        return iconEnd
    }

    fun setIconEnd(iconEnd: Drawable?) {
        this.iconEnd = iconEnd
    }

    override fun getStyleableId(): IntArray {
        return R.styleable.DateChooser
    }

    /**
     * Each attribute falls back to the default given here when absent. The title is shown, the
     * field is required and enabled, and both the date-and-time mode and the clear icon are off.
     * The super call runs after this class's own fields are filled.
     */
    override fun initDataFromStyleable(a: TypedArray) {
        chooseDateTitle = a.getString(R.styleable.DateChooser_chooseDateTitle)
        isShowTitleDate = a.getBoolean(R.styleable.DateChooser_isShowTitleDateChooser, true)
        isRequired = a.getBoolean(R.styleable.DateChooser_isRequiredDateChooser, true)
        textHint = a.getString(R.styleable.DateChooser_textHintDateChooser)
        isEnableDate = a.getBoolean(R.styleable.DateChooser_isEnableDate, true)
        isShowBothDateAndTime = a.getBoolean(R.styleable.DateChooser_isShowBothDateAndTime, false)
        isShowClearDate = a.getBoolean(R.styleable.DateChooser_isShowClearDate, false)
        iconEnd = a.getDrawable(R.styleable.DateChooser_iconEnd)
        isShowEndIcon = a.getBoolean(R.styleable.DateChooser_isShowEndIcon, true)
        super.initDataFromStyleable(a)
    }

    /**
     * Copies the stored fields onto the views and registers the row and clear-icon click handlers.
     * It ends by applying the enabled state, so the row background always matches isEnableDate
     * afterwards.
     */
    override fun updateUI() {
        tv_title_chooser.text = chooseDateTitle
        tv_title_chooser.visibility = if (isShowTitleDate) View.VISIBLE else View.GONE
        tv_required_date_chooser.visibility = if (isRequired) View.VISIBLE else View.GONE
        animationOfTitle()

        // A null or empty hint leaves whatever hint the layout already has.
        textHint?.let {
            if(!it.isNullOrEmpty()){
                tv_choose_date.hint = textHint
            }
        }
        ll_choose_date.clickWithDebounce{
            onClickChooseDate()
        }
        // Clearing only empties the text, restores the large title and hides the icon. No listener
        // is told that the value was removed.
        img_clear_date.clickWithDebounce {
            tv_choose_date.text = ""
            animationOfTitle()
            img_clear_date.hide()
        }
        iconEnd?.let { it ->
            img_calender.setImageDrawable(it)
        }
        if (isShowEndIcon){
            img_calender.visibility = View.VISIBLE
        }else{
            img_calender.visibility = View.GONE
        }
        setEnableChooseDate(isEnableDate)
    }

    /**
     * With no value shown, the title is drawn at 14sp and acts as the tap target while the value
     * row is hidden. Once text exists, the title shrinks to 10sp and the row is shown. Nothing
     * happens when the title is hidden.
     */
    private fun animationOfTitle() {
        if (isShowTitleDate){
            if (tv_choose_date.text == "") {
                tv_title_chooser.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // This is registered again on every call with empty text, so the title opens the
                // same chooser as the row.
                titleChoose.clickWithDebounce {
                    onClickChooseDate()
                }
                ll_choose_date.visibility = View.GONE
            } else {
                tv_title_chooser.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                ll_choose_date.visibility = View.VISIBLE
            }
        }
    }

    fun setRequired(isRequired: Boolean) {
        tv_required_date_chooser.visibility = if (isRequired) View.VISIBLE else View.GONE
    }

    /**
     * Changes visibility only. The isShowTitleDate field is left as it was, so animationOfTitle
     * keeps following the XML value.
     */
    fun setIsShowTitle(isShowTitleDate: Boolean) {
        tv_title_chooser.visibility = if (isShowTitleDate) View.VISIBLE else View.GONE
    }

    fun setIsShowUnselectedDate(isShowUnselectedDate: Boolean) {
        this.isShowUnselectedDate = isShowUnselectedDate
    }

    /**
     * In date-and-time mode the current text is split and passed to the combined picker. Otherwise
     * onDateClick fires first, and then one of two date pickers opens depending on whether text is
     * present.
     */
    private fun onClickChooseDate() {
        if (isShowBothDateAndTime) {
            var date = ""
            var time = ""
            // With empty text, both date and time go to the picker as empty strings.
            if (tv_choose_date.text != "") {
                // The text is split on a single space and both halves are read; a value without a
                // space is taken as the date alone with an empty time.
                val list = tv_choose_date.text.toString().split(" ")
                date = list[0]
                time = list.getOrElse(1) { "" }
            }
            DatePickerUtil.createAndShowDateAndTimePicker(AppUtils.scanForActivity(context),
                tv_choose_date,
                date, time, minDate, maxDate, false, false,
                object : DatePickerUtil.OnDateAndTimePickerListener {
                    override fun onDateSet(
                        day: Int,
                        month: Int,
                        year: Int,
                        hour: Int,
                        minute: Int
                    ) {
                        // The title refresh and clear-icon update run inside this block, so they
                        // happen only when a date-time listener has been set.
                        onChooseDateTimneListener?.let {
                            it.onChooseDateTime(day, month, year, hour, minute)
                            animationOfTitle()
                            showDeleteDate()
                        }
                    }
                })

        } else {
            // This fires on every tap in date-only mode, before any picker is shown.
            onChooseDateListener?.onDateClick()

            // Existing text is trimmed of spaces and control characters and passed with "/" as the
            // separator, so the picker can start from the shown value.
            if (!tv_choose_date.text.toString().isNullOrEmpty()) {
                DatePickerUtil.createAndShowDatePicker2(AppUtils.scanForActivity(context),
                    tv_choose_date.text.toString().trim { it <= ' ' },
                    "/",
                    minDate,
                    maxDate,
                    isShowUnselectedDate,
                    object : DatePickerUtil.OnDatePickerListener {
                        override fun onDateSet(day: String?, month: String?, year: String?) {
                            // For example, day "5", month "3" and year "2024" produce the text
                            // "5/3/2024" and then the ints 5, 3 and 2024 for the listener.
                            val date = "$day/$month/$year"
                            tv_choose_date.text = date
                            // A null part makes !! throw, and a non-numeric part makes toInt
                            // throw, before any listener is called.
                            val dayValue = day!!.toInt()
                            val monthValue = month!!.toInt()
                            val yearValue = year!!.toInt()
                            onChooseDateListener?.onChooseDate(dayValue, monthValue, yearValue)
                            showDeleteDate()
                            animationOfTitle()
                        }

                        override fun onUnselectDate() {
                            onUnselectedDateListener?.onUnselectedDate()
                        }

                    })
            }else{
                // With no text to seed from, the view itself is passed to the picker.
                DatePickerUtil.createAndShowDatePicker(AppUtils.scanForActivity(context),
                    tv_choose_date,
                    minDate,
                    maxDate,
                    isShowUnselectedDate,
                    object : DatePickerUtil.OnDatePickerListener {
                        override fun onDateSet(day: String?, month: String?, year: String?) {
                            val date = "$day/$month/$year"
                            tv_choose_date.text = date
                            val dayValue = day!!.toInt()
                            val monthValue = month!!.toInt()
                            val yearValue = year!!.toInt()
                            onChooseDateListener?.onChooseDate(dayValue, monthValue, yearValue)
                            showDeleteDate()
                            animationOfTitle()
                        }

                        override fun onUnselectDate() {
                            onUnselectedDateListener?.onUnselectedDate()
                        }

                    })
            }
        }
    }

    fun setCurrentDate() {
        val date = Calendar.getInstance()
        tv_choose_date.text = date.time.getDateDDMMMYYYY()
        showDeleteDate()

    }

    /**
     * Null or empty input clears the text but leaves the clear icon as it was. Other input shows
     * the icon according to isShowClearDate. Either way, the title is refreshed afterwards.
     */
    fun setDate(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            tv_choose_date.text = ""
        } else {
            showDeleteDate()
            tv_choose_date.text = text
        }
        animationOfTitle()
    }

    fun setTextColor(resId: Int){
        tv_choose_date.setTextColor(ContextCompat.getColor(context, resId))
    }

    fun setTitleDateChooser(title: String) {
        tv_title_chooser.text = title
    }


    fun setMinDate(calendar: Calendar) {
        minDate = calendar
    }

    fun setMaxDate(calendar: Calendar) {
        maxDate = calendar
    }

    fun clearMaxDate() {
        maxDate = null
    }

    fun clearMinDate() {
        minDate = null
    }

    fun clearTextInChooseDate () {
        tv_choose_date.text = ""
    }

    /**
     * Calendar months are zero-based, so 0 is January. The hour, minute and second keep the
     * current time from getInstance, for example set(year, 0, 15) gives the 15th of January at the
     * present time of day.
     */
    fun setMinDate(year: Int, month: Int, day: Int) {
        minDate = Calendar.getInstance()
        minDate!!.set(year, month, day)
    }

    fun setMaxDate(year: Int, month: Int, day: Int) {
        maxDate = Calendar.getInstance()
        maxDate!!.set(year, month, day)
    }

    fun setMinDate(year: Int, month: Int, day: Int, hour: Int, min: Int) {
        minDate = Calendar.getInstance()
        minDate!!.set(year, month, day, hour, min)
    }

    /**
     * The bound is the moment of this call, including the time of day.
     */
    fun setMinDateIsCurrentDate() {
        minDate = Calendar.getInstance()
    }

    fun setMaxDate(year: Int, month: Int, day: Int, hour: Int, min: Int) {
        maxDate = Calendar.getInstance()
        maxDate!!.set(year, month, day, hour, min)
    }

    /**
     * Returns an empty string when the text equals the hint; otherwise it returns the text exactly
     * as shown.
     */
    fun getDateTime(): String {
        return if (tv_choose_date.text.toString() == tv_choose_date.hint) "" else {
            tv_choose_date.text.toString()
        }
    }

    /**
     * The JVM name is renamed because the property's default getter, getDateTime(), would clash
     * with the function above.
     */
    val dateTime: String @JvmName("dateTimeText") get() = getDateTime()

    /**
     * The getter reads the row's live enabled state, not isEnableDate. The setter is renamed so it
     * does not clash with setEnableChooseDate(Boolean).
     */
    var isEnableChooseDate: Boolean
        get() = ll_choose_date.isEnabled
        @JvmName("setEnableChooseDateTo") set(value) = setEnableChooseDate(value)

    var enableChooseDate: Boolean
        get() = isEnableChooseDate
        @JvmName("setEnableChooseDateValue") set(value) = setEnableChooseDate(value)

    /**
     * Enables or disables the row and the clear icon together and swaps the row background to
     * match. It does not update the isEnableDate field.
     */
    fun setEnableChooseDate(isEnable: Boolean) {
        if (isEnable) {
            ll_choose_date.isEnabled = isEnable
            img_clear_date.isEnabled = isEnable
            ll_choose_date.background =
                ContextCompat.getDrawable(context, R.drawable.bottom_border_gray_bg_white)
        } else {
            ll_choose_date.isEnabled = false
            img_clear_date.isEnabled = false
            ll_choose_date.background =
                ContextCompat.getDrawable(context,
                    R.drawable.bottom_border_gray_bg_white_disable)
        }
    }

    fun showDeleteDate() {
        if (isShowClearDate){
            img_clear_date.show()
        }else{
            img_clear_date.hide()
        }

    }
    /**
     * Unlike the no-argument overload, this stores the flag, so later no-argument calls follow the
     * new value.
     */
    fun showDeleteDate(isShowClearDate: Boolean) {
        this.isShowClearDate = isShowClearDate
        img_clear_date.visibility = if (isShowClearDate) View.VISIBLE else View.GONE
    }

    fun showEndIcon(isShowEndIcon: Boolean) {
        if (isShowEndIcon){
            img_calender.visibility = View.VISIBLE
        }else{
            img_calender.visibility = View.GONE
        }

    }

    /**
     * onDateClick fires on each date-only tap before the picker opens. onChooseDate receives the
     * picker's parts parsed to ints.
     */
    interface OnChooseDateListener {
        fun onChooseDate(day: Int, month: Int, year: Int)
        fun onDateClick()
    }
    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnUnselectedDateListener {
        fun onUnselectedDate()
    }

    interface OnChooseDateTimneListener {
        fun onChooseDateTime(day: Int, month: Int, year: Int, hour: Int, minute: Int)
    }


}

/*
 * A labeled filter row that shows a title and a value and, when enabled through XML, opens a date
 * picker on tap. Values read from the styleable attributes in initDataFromStyleable are pushed
 * into the two TextViews by updateUI. A picked date is written back into the content TextView as
 * day/month/year and then passed as integers to onChooseDateListener. The min and max dates must
 * be set before the tap, since each picker call reads them at that moment.
 */
package pm.baoviet.office.widget

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import com.base.BaseCustomLayout

import java.util.Calendar

import pm.baoviet.office.R
import pm.baoviet.office.utils.DatePickerUtil

class CustomFilterReport(context: Context, attributeSet: AttributeSet) : BaseCustomLayout(context, attributeSet) {
    private var title = ""
    private var content = ""
    /**
     * When false, updateUI sets no click listener, so the row never opens a picker.
     */
    private var isSelectDate = false

    private var minDate: Calendar? = null
    private var maxDate: Calendar? = null

    /**
     * This is called only after the content text has been updated, and it is skipped when null.
     */
    var onChooseDateListener: DateChooser.OnChooseDateListener? = null

    override fun getLayoutId(): Int = R.layout.custom_filter_report

    override fun getStyleableId(): IntArray = R.styleable.CustomFilterReport

    override fun initDataFromStyleable(a: TypedArray) {
        // The title and content attributes must be set in
        // XML, or the `!!` throws.
        title = a.getString(R.styleable.CustomFilterReport_filterTitle)!!
        content = a.getString(R.styleable.CustomFilterReport_filterContent)!!
        isSelectDate = a.getBoolean(R.styleable.CustomFilterReport_filterIsSelectDate, false)
        super.initDataFromStyleable(a)
    }

    override fun updateUI() {
        findViewById<TextView>(R.id.tv_title_bo_loc).text = title
        findViewById<TextView>(R.id.tv_content_bo_loc).text = content
        if (isSelectDate) {
            findViewById<RelativeLayout>(R.id.rl_bo_loc).setOnClickListener { onClickChooseDate() }
        }
    }

    /**
     * This writes the TextView directly without touching the content field, so a later updateUI
     * call restores the XML value.
     */
    fun setContentCustom(content: String) {
        findViewById<TextView>(R.id.tv_content_bo_loc).text = content
    }

    private fun onClickChooseDate() {
        // An empty row opens the first picker, which is given the TextView itself; a filled row
        // passes its trimmed text and the "/" separator to the second picker.
        if (findViewById<TextView>(R.id.tv_content_bo_loc).text.isNullOrEmpty()) {
            DatePickerUtil.createAndShowDatePicker(
                context as Activity,
                findViewById<TextView>(R.id.tv_content_bo_loc),
                minDate,
                maxDate,
                true,
                object : DatePickerUtil.OnDatePickerListener {
                    override fun onUnselectDate() {

                    }

                    override fun onDateSet(day: String?, month: String?, year: String?) {
                        findViewById<TextView>(R.id.tv_content_bo_loc).text = StringBuilder().apply {
                            append(day)
                            append("/")
                            // The month from this picker is already 1-based, as the listener gets it.
                            append(month)
                            append("/")
                            append(year)
                        }.toString()
                        // The !! and toInt() calls throw if the picker delivers a null or
                        // non-numeric part, after the text has already been set.
                        onChooseDateListener?.onChooseDate(
                            day!!.toInt(),
                            month!!.toInt(),
                            year!!.toInt()
                        )
                    }

                })
        } else {
            DatePickerUtil.createAndShowDatePicker2(
                context as Activity, findViewById<TextView>(R.id.tv_content_bo_loc).text.toString().trim { it <= ' ' },
                "/",
                minDate,
                maxDate,
                true,
                object : DatePickerUtil.OnDatePickerListener {
                    override fun onUnselectDate() {

                    }

                    override fun onDateSet(day: String?, month: String?, year: String?) {
                        findViewById<TextView>(R.id.tv_content_bo_loc).text = StringBuilder().apply {
                            append(day)
                            append("/")
                            // This picker's month is written as received, as in the empty-text
                            // branch.
                            append(month)
                            append("/")
                            append(year)
                        }.toString()
                        onChooseDateListener?.onChooseDate(
                            day!!.toInt(),
                            month!!.toInt(),
                            year!!.toInt()
                        )
                    }
                }
            )
        }
    }

    /**
     * This keeps the caller's Calendar object and shifts it one day forward, so the caller sees
     * that change too.
     */
    fun setMinDate(calendar: Calendar) {
        minDate = calendar
        minDate?.add(Calendar.DATE, 1)
    }

    fun setMinDate(year: Int, month: Int, day: Int) {
        minDate = Calendar.getInstance()
        // Calendar months are 0-based and add() rolls over, so (y, 0, 31) becomes day 1 of month
        // 1. The time of day stays at the current time from getInstance().
        minDate?.set(year, month, day)
        minDate?.add(Calendar.DATE, 1)
    }

    fun setMaxDate(year: Int, month: Int, day: Int) {
        maxDate = Calendar.getInstance()
        maxDate?.set(year, month, day)
        // This moves the bound one day earlier, so day 1 of month 2 becomes the last day of month
        // 1, mirroring the +1 applied to minDate.
        maxDate?.add(Calendar.DATE, -1)
    }
}

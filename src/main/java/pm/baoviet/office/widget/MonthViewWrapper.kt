/*
 * A ViewGroup that lays out its cells as a grid by child index. updateDays rebuilds all children
 * and sets columns, which onMeasure and onLayout then read. Every cell is measured to the same
 * size and placed at row index / columns and column index % columns.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.text.DateFormatSymbols
import java.util.Calendar

import pm.baoviet.office.data.model.DayMonthly
import pm.baoviet.office.utils.extensions.config

/**
 * The month grid of MonthFragment: a row of weekday names, then the given days seven to a row,
 * with the week number in front of each row when Config.showWeekNumbers is on. Days of the
 * neighbouring months are dimmed, today is bold in the primary colour, and a day with events gets
 * a dot under its number. Tapping a day hands it to the callback given with the days.
 */
class MonthViewWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Seven weekdays, or eight with a leading week-number column; updateDays sets it before any
     * cell is added.
     */
    private var columns = 7

    fun updateDays(days: ArrayList<DayMonthly>, callback: (DayMonthly) -> Unit) {
        removeAllViews()
        val config = context.config
        val showWeekNumbers = config.showWeekNumbers
        columns = if (showWeekNumbers) 8 else 7

        // Weekday header, starting on Sunday or Monday as the calendar's days do
        val names = DateFormatSymbols.getInstance().shortWeekdays
        val firstDay = if (config.isSundayFirst) Calendar.SUNDAY else Calendar.MONDAY
        if (showWeekNumbers) addView(cell(""))
        for (i in 0 until 7) {
            // shortWeekdays is indexed by the Calendar constants 1 to 7, with 0 unused. With
            // Monday first (2), i = 0 gives index 2, Monday, and i = 6 gives 7 % 7 + 1 = 1,
            // Sunday.
            addView(cell(names[(firstDay - 1 + i) % 7 + 1]).apply { setTextColor(config.textColor) })
        }

        days.forEachIndexed { index, day ->
            if (showWeekNumbers && index % 7 == 0) {
                addView(cell(day.weekOfYear.toString()).apply {
                    setTextColor(config.textColor)
                    alpha = 0.5f
                })
            }
            addView(cell(if (day.dayEvents.isEmpty()) day.value.toString() else "${day.value}\n•").apply {
                setTextColor(if (day.isToday) config.primaryColor else config.textColor)
                if (day.isToday) setTypeface(typeface, Typeface.BOLD)
                if (!day.isThisMonth) alpha = 0.4f
                setOnClickListener { callback(day) }
            })
        }
    }

    private fun cell(label: String) = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val cellWidth = width / columns
        // Rows are rounded up: 42 days without week numbers make 7 + 42 = 49 cells, which is 7
        // rows; with week numbers, 8 + 48 = 56 cells, still 7 rows.
        val rows = (childCount + columns - 1) / columns
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY || rows == 0) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            // Without an exact height the cells are square: a 720 px width over 7 columns gives
            // 102 px cells (6 px unused at the right) and a 7-row height of 714 px.
            cellWidth * rows
        }
        val cellHeight = if (rows == 0) 0 else height / rows
        for (i in 0 until childCount) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY)
            )
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            val left = (i % columns) * child.measuredWidth
            val top = (i / columns) * child.measuredHeight
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }
}

/*
 * Draws one month as a grid of day numbers, seven columns by up to six rows, with today's number
 * in the primary colour. setMonth works out the day count, the first day's column and today's day
 * of month into fields and then invalidates, and onDraw reads those fields. Until setMonth runs,
 * daysCount is 0 and nothing is drawn.
 */
package pm.baoviet.office.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import java.util.Calendar

import pm.baoviet.office.utils.extensions.config

/**
 * One month's cell in the year view (fragment_year: month_1 ... month_12, each under its label):
 * the day numbers seven to a row, the week starting as Config.isSundayFirst says, today in the
 * primary colour.
 */
class SmallMonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 9 * resources.displayMetrics.scaledDensity
    }
    private var firstDayOffset = 0
    private var daysCount = 0
    /**
     * Day of month to highlight, or -1 when the shown month is not the current one, so that no day
     * matches it.
     */
    private var today = -1

    /**
     * month runs from 1 to 12.
     */
    fun setMonth(year: Int, month: Int) {
        val calendar = Calendar.getInstance()
        val todayYear = calendar[Calendar.YEAR]
        val todayMonth = calendar[Calendar.MONTH] + 1
        today = if (todayYear == year && todayMonth == month) calendar[Calendar.DAY_OF_MONTH] else -1
        // Clearing first drops the current time's fields, so the calendar holds exactly the first
        // of the requested month.
        calendar.clear()
        calendar.set(year, month - 1, 1)
        daysCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val firstDay = if (context.config.isSundayFirst) Calendar.SUNDAY else Calendar.MONDAY
        // Column of day 1. For a month starting on a Wednesday (4) with Monday (2) first, (4 - 2 +
        // 7) % 7 = 2, the third column; with Sunday (1) first, it is 3.
        firstDayOffset = (calendar[Calendar.DAY_OF_WEEK] - firstDay + 7) % 7
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Six rows, each 1.6 text sizes tall, fit the longest case: 31 days from offset 6 reach
        // index 36, which is row 5.
        setMeasuredDimension(width, (paint.textSize * 1.6f * 6).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        val config = context.config
        val cellWidth = width / 7f
        val cellHeight = height / 6f
        for (day in 1..daysCount) {
            val index = firstDayOffset + day - 1
            paint.color = if (day == today) config.primaryColor else config.textColor
            // With offset 2, day 10 has index 11, so column 4 and row 1; its baseline sits three
            // quarters of the way down the cell.
            canvas.drawText(day.toString(), (index % 7 + 0.5f) * cellWidth, (index / 7 + 0.75f) * cellHeight, paint)
        }
    }
}

/*
 * updateMonthlyCalendar sets mTargetDate and requests tasks; its callback caches them in mTasks
 * and calls getDays(true). Calling getDays(false) directly rebuilds the grid from mTargetDate with
 * empty task lists.
 */
package pm.baoviet.office.ui.calendar_home.month

import android.content.Context
import org.joda.time.DateTime
import pm.baoviet.office.data.model.DayMonthly
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.extensions.config
import pm.baoviet.office.utils.seconds

/**
 * Works out the 42 days (six weeks) shown for the month of mTargetDate, marks the days that have
 * tasks, and hands them to the callback.
 */
class MonthlyCalendarImpl(private val mCallback: MonthlyCalendar, private val mContext: Context) {
    private val DAYS_CNT = 42

    var mTargetDate: DateTime = DateTime()
    private var mTasks = listOf<TaskBv>()

    fun updateMonthlyCalendar(viewModel: MonthViewModel, targetDate: DateTime) {
        mTargetDate = targetDate
        val startOfMonth = targetDate.withDayOfMonth(1).withTimeAtStartOfDay()
        // A week each side, as the grid shows days of the neighbouring months
        val fromTS = startOfMonth.minusDays(7).seconds()
        // The grid starts at most 6 days before the 1st and ends at most 13 days into the next
        // month (a 28-day month with offset 0), so 7 and 14 days cover it.
        val toTS = startOfMonth.plusMonths(1).plusDays(14).seconds()
        viewModel.getEvents(fromTS, toTS) {
            mTasks = it
            getDays(true)
        }
    }

    fun getDays(markDaysWithEvents: Boolean) {
        val days = ArrayList<DayMonthly>(DAYS_CNT)
        val firstDayOfMonth = mTargetDate.withDayOfMonth(1).withTimeAtStartOfDay()
        // Days of the previous month shown before the first day of this one
        var offset = firstDayOfMonth.dayOfWeek - 1
        // Joda counts Monday as 1 and Sunday as 7: a month starting on Wednesday gets offset 2, or
        // 3 when Sunday comes first, and one starting on Sunday gets 6 or 0.
        if (mContext.config.isSundayFirst) offset = (offset + 1) % 7
        var current = firstDayOfMonth.minusDays(offset)
        val todayCode = DateTimeUtil.getTodayCode()

        for (i in 0 until DAYS_CNT) {
            val code = DateTimeUtil.getDayCodeFromDateTime(current)
            val dayEvents = ArrayList<TaskBv>()
            if (markDaysWithEvents) {
                val dayStart = current.millis
                val dayEnd = current.plusDays(1).millis
                // A task is listed on every day it touches; an end before its start counts as
                // ending at the start.
                mTasks.filterTo(dayEvents) { it.startTS < dayEnd && maxOf(it.endTS, it.startTS) >= dayStart }
            }
            // Month number alone suffices, as the grid spans only the target month and its
            // neighbours.
            days.add(DayMonthly(current.dayOfMonth, current.monthOfYear == mTargetDate.monthOfYear,
                code == todayCode, code, current.weekOfWeekyear, dayEvents, i))
            current = current.plusDays(1)
        }

        mCallback.updateMonthlyCalendar(mContext, mTargetDate.toString("MM/yyyy"), days, markDaysWithEvents, mTargetDate)
    }
}

/*
 * Builds week pages on demand and fills their day columns with task views. instantiateItem creates
 * the header and seven DayViews in a ScrollView and records the page in mPages; setTasks stores a
 * week's tasks in mTasks and, if that page exists, bindTasks splits them per day. Both maps are
 * keyed by pager position, and page.tag links a page to its row of DayViews.
 */
package pm.baoviet.office.ui.calendar_home.week

import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import org.joda.time.DateTime
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.ui.calendar_home.day.DayView
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.DateTimeUtil

/**
 * One page a week: a header with the seven days, then a DayView a day under it, scrolled together
 * with the hour column of the holder.
 */
class MyWeekPagerAdapter(
    private val mWeekStarts: List<DateTime>,
    private val mHeaderHeight: Int,
    private val mOnScroll: (Int) -> Unit,
    private val mOnTaskClick: (TaskBv) -> Unit
) : PagerAdapter() {

    /**
     * Only pages currently instantiated; destroyItem removes them so setTasks never binds a
     * detached page.
     */
    private val mPages = SparseArray<View>()
    /**
     * Kept when a page is destroyed, so a recreated page is bound again without a new request.
     */
    private val mTasks = SparseArray<List<TaskBv>>()

    override fun getCount() = mWeekStarts.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    fun getWeekStart(position: Int) = mWeekStarts[position]

    /**
     * The week, e.g. 06/05 - 12/05/2024.
     */
    fun getTitleCurrentViewPage(position: Int): String {
        val start = mWeekStarts[position]
        return "${start.toString("dd/MM")} - ${start.plusDays(6).toString("dd/MM/yyyy")}"
    }

    fun setTasks(position: Int, tasks: List<TaskBv>) {
        mTasks.put(position, tasks)
        mPages[position]?.let { bindTasks(it, position) }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val header = LinearLayout(context)
        val columns = LinearLayout(context)
        val todayCode = DateTimeUtil.getTodayCode()
        for (i in 0 until 7) {
            val day = mWeekStarts[position].plusDays(i)
            header.addView(TextView(context).apply {
                text = day.toString("EEE\ndd")
                gravity = Gravity.CENTER
                if (DateTimeUtil.getDayCodeFromDateTime(day) == todayCode)
                    setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            }, LinearLayout.LayoutParams(0, mHeaderHeight, 1f))
            // No hour labels are set, so labelWidth is 0 and events use the whole column; the
            // default hours give 24 rows.
            columns.addView(DayView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        val scroll = ScrollView(context).apply {
            addView(columns)
            // The page's vertical offset is passed out so the holder can scroll its hour column
            // along; View.setOnScrollChangeListener needs API level 23.
            setOnScrollChangeListener { _, _, scrollY, _, _ -> mOnScroll(scrollY) }
        }
        page.addView(header)
        page.addView(scroll, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        // bindTasks finds the row of DayViews through this tag.
        page.tag = columns
        container.addView(page)
        mPages.put(position, page)
        bindTasks(page, position)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        mPages.remove(position)
    }

    // Each day's column gets the part of every task that falls on that day
    private fun bindTasks(page: View, position: Int) {
        // Nothing happens before setTasks has stored tasks for this position; earlier event views
        // remain.
        val tasks = mTasks[position] ?: return
        val columns = page.tag as LinearLayout
        val inflater = LayoutInflater.from(page.context)
        for (i in 0 until 7) {
            val dayView = columns.getChildAt(i) as DayView
            val dayStart = mWeekStarts[position].plusDays(i).millis
            val dayEnd = mWeekStarts[position].plusDays(i + 1).millis
            val views = ArrayList<View>()
            val ranges = ArrayList<DayView.EventTimeRange>()
            // The comparator sets the view order given to DayView, which decides ties of equal
            // start minutes.
            for (task in tasks.sortedWith { o1, o2 -> TaskBv.comparatorTaskBv(o1, o2) }) {
                val endTS = maxOf(task.endTS, task.startTS)
                if (task.startTS >= dayEnd || endTS < dayStart) continue
                // Clipped to the day in minutes from its midnight: a task from 22:00 to 01:30 the
                // next day gives 1320 to 1439 on the first day, since dayEnd - 1 rounds down, and
                // 0 to 90 on the second.
                val start = ((maxOf(task.startTS, dayStart) - dayStart) / 60000).toInt()
                val end = ((minOf(endTS, dayEnd - 1) - dayStart) / 60000).toInt()
                val view = inflater.inflate(R.layout.event, dayView, false)
                (view.findViewById<View>(R.id.event_title) as TextView).text = task.name
                view.setBackgroundColor(ContextCompat.getColor(page.context, AppUtils.getResColorTaskCatalogId(task.catalogId)))
                view.setOnClickListener { mOnTaskClick(task) }
                views.add(view)
                // At least 30 minutes, so a task with no length at 09:00 shows as 540 to 570.
                ranges.add(DayView.EventTimeRange(start, maxOf(end, start + 30)))
            }
            dayView.setEventViews(views, ranges, false)
        }
    }
}

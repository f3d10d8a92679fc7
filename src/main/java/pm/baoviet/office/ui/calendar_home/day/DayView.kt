/*
 * Stacks hour rows of fixed height and places each timed event by its minute range, splitting the
 * width among events that overlap. Event views and their ranges live in two index-aligned lists
 * changed only by setEventViews and removeEventViews; onMeasure and onLayout each recompute
 * columnsOfEvents from the ranges, so widths and offsets agree.
 */
package pm.baoviet.office.ui.calendar_home.day

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * The timed part of one day: an hour label a row from startHour to endHour on the left, and each
 * event view beside them at the height of its time range. Events that overlap share the width.
 */
class DayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ViewGroup(context, attrs, defStyleAttr) {

    /**
     * A time range in minutes from midnight, e.g. 870 to 915 for 14:30 to 15:15.
     */
    class EventTimeRange(val start: Int, val end: Int)

    /**
     * Inclusive: the view is (endHour - startHour + 1) rows tall, 24 with the defaults; changing
     * either requests no layout by itself.
     */
    var startHour = 0
    var endHour = 23

    /**
     * 60 dp an hour; at density 2 that is 120 px, so 2 px a minute.
     */
    val hourHeight = (60 * resources.displayMetrics.density).toInt()
    // Without hour labels (a column of the week view) the events take the whole width
    private val labelWidth get() = if (hourLabels.isEmpty()) 0 else (56 * resources.displayMetrics.density).toInt()

    private var hourLabels: List<View> = emptyList()
    private var eventViews = ArrayList<View>()
    private var eventRanges = ArrayList<EventTimeRange>()

    fun setHourLabelViews(labels: List<View>) {
        // Old labels go first; each new label then takes the row of its list index.
        hourLabels.forEach { removeView(it) }
        hourLabels = labels
        labels.forEach { addView(it) }
    }

    /**
     * Takes the event views out of the layout and hands them back for reuse; null when there were
     * none.
     */
    fun removeEventViews(): List<View>? {
        if (eventViews.isEmpty()) return null
        // New lists are assigned instead of clearing, so the returned list keeps its views.
        val old = eventViews
        old.forEach { removeView(it) }
        eventViews = ArrayList()
        eventRanges = ArrayList()
        return old
    }

    /**
     * Shows the views at their ranges (same order in both lists); append keeps the views already
     * shown, otherwise they are replaced. Null lists show no events.
     */
    fun setEventViews(views: List<View>?, ranges: List<EventTimeRange>?, append: Boolean) {
        // Views and ranges must be the same length, because measuring and layout read eventRanges
        // at each view's index.
        if (!append) removeEventViews()
        if (views != null && ranges != null) {
            views.forEach { addView(it) }
            eventViews.addAll(views)
            eventRanges.addAll(ranges)
        }
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = (endHour - startHour + 1) * hourHeight
        hourLabels.forEach {
            it.measure(MeasureSpec.makeMeasureSpec(labelWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(hourHeight, MeasureSpec.AT_MOST))
        }
        val columns = columnsOfEvents()
        val eventsWidth = (width - labelWidth).coerceAtLeast(0)
        eventViews.forEachIndexed { i, view ->
            val (_, count) = columns[i]
            val range = eventRanges[i]
            view.measure(MeasureSpec.makeMeasureSpec(eventsWidth / count, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightOf(range), MeasureSpec.EXACTLY))
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        hourLabels.forEachIndexed { i, label ->
            val top = i * hourHeight
            label.layout(0, top, label.measuredWidth, top + label.measuredHeight)
        }
        val columns = columnsOfEvents()
        eventViews.forEachIndexed { i, view ->
            val (column, _) = columns[i]
            val left = labelWidth + column * view.measuredWidth
            // E.g. start 570 with startHour 8 and hourHeight 120: (570 - 480) * 120 / 60 = 180 px.
            val top = (eventRanges[i].start - startHour * 60) * hourHeight / 60
            view.layout(left, top, left + view.measuredWidth, top + view.measuredHeight)
        }
    }

    /**
     * A 10-minute event at hourHeight 120 gives 20 px, raised to the half-hour minimum of 60.
     */
    private fun heightOf(range: EventTimeRange) = ((range.end - range.start) * hourHeight / 60).coerceAtLeast(hourHeight / 2)

    // For each event its column and the number of columns of the group of events it overlaps with
    private fun columnsOfEvents(): List<Pair<Int, Int>> {
        val result = MutableList(eventRanges.size) { 0 to 1 }
        var groupStart = 0
        // Below any start from 0 up, so the first event opens a group.
        var groupEnd = -1
        val columnEnds = ArrayList<Int>()
        val order = eventRanges.indices.sortedBy { eventRanges[it].start }
        fun closeGroup(until: Int) {
            for (k in groupStart until until) {
                val index = order[k]
                result[index] = result[index].first to columnEnds.size
            }
        }
        order.forEachIndexed { k, index ->
            val range = eventRanges[index]
            // A start at or after every end so far begins a new group, so touching events do not
            // share width; the old group is closed before columnEnds is cleared, because its count
            // is columnEnds.size.
            if (range.start >= groupEnd) {
                closeGroup(k)
                groupStart = k
                columnEnds.clear()
            }
            // Leftmost column free by this start, else a new one. A 540-600, B 570-630, C 600-660:
            // A gets column 0, B column 1, C reuses column 0, all with count 2.
            var column = columnEnds.indexOfFirst { it <= range.start }
            if (column < 0) {
                columnEnds.add(range.end)
                column = columnEnds.size - 1
            } else {
                columnEnds[column] = range.end
            }
            result[index] = column to 1
            groupEnd = maxOf(groupEnd, range.end)
        }
        closeGroup(order.size)
        return result
    }
}

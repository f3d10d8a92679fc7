/*
 * Shows tasks in a RecyclerView, one row per task with its name, start-day parts, start–finish
 * range and a background chosen by catalog id. A month/year header appears above the first row and
 * above any row whose start month or year differs from the row before it. The adapter owns the
 * list it is constructed with; setData refills that list in place. onBindViewHolder passes each
 * task and its predecessor to TaskHolder, which decides whether to show the header. Row clicks go
 * to the Interactor with the holder's position, and getTask maps that position back to a task.
 */
package pm.baoviet.office.ui.calendar_home.schedule

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.hide
import com.utils.ext.inflateExt
import com.utils.ext.show
import java.util.Calendar
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.clickWithDebounce
import pm.baoviet.office.utils.formatTimeDDToShow
import pm.baoviet.office.utils.formatTimeTToShow
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM

/**
 * Headers compare each row only with the row directly before it, so an unsorted list would show
 * the same month's header more than once.
 */
class ScheduleAdapter(
    val context: Context,
    private val listTaskBv: ArrayList<TaskBv>,
    private val listener: Interactor
) : RecyclerView.Adapter<ScheduleAdapter.TaskHolder>() {

    interface Interactor {
        fun onClickItem(view: View, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder {
        val view = parent.inflateExt(R.layout.item_task_schedule)
        return TaskHolder(listener, view)
    }

    override fun getItemCount(): Int {
        return listTaskBv.size
    }

    override fun onBindViewHolder(holder: TaskHolder, position: Int) {
        // Position 0 has no predecessor, so null is passed and the first row always shows its
        // header.
        if (position > 0) {
            val taskBv = listTaskBv[position]
            val taskBvBefore = listTaskBv[position - 1]
            holder.bindData(taskBv, taskBvBefore)
        } else {
            val taskBv = listTaskBv[position]
            holder.bindData(taskBv, null)
        }
    }

    /**
     * Clears and refills the list object given to the constructor, so the caller's list changes
     * too; notifyDataSetChanged rebinds every row because no diff is computed.
     */
    fun setData(_listTaskBv: List<TaskBv>) {
        listTaskBv.clear()
        listTaskBv.addAll(_listTaskBv)
        notifyDataSetChanged()
    }

    /**
     * position must lie in 0 until itemCount, or the list access throws.
     */
    fun getTask(position: Int): TaskBv {
        return listTaskBv[position]
    }

    class TaskHolder(listener: Interactor?, view: View) : RecyclerView.ViewHolder(view) {

        init {
            // Reports adapterPosition at click time, which reflects data changes made after the
            // row was bound.
            itemView.clickWithDebounce {
                listener?.onClickItem(it, adapterPosition)
            }
        }

        private val tvChTie: TextView = view.findViewById(R.id.tvChTie)
        private val llInfo: LinearLayout = view.findViewById(R.id.llInfo)
        private val tvTime: TextView = view.findViewById(R.id.tvTime)
        private val tvTimeThu: TextView = view.findViewById(R.id.tvTimeThu)
        private val tvTimeDayStart: TextView = view.findViewById(R.id.tvTimeDayStart)
        private val tvTittleTime: TextView = view.findViewById(R.id.tvTittleTime)

        fun bindData(taskBv: TaskBv, taskBvBefore: TaskBv?) {
            // Calendar.getInstance uses the device's default time zone, so the month boundary is
            // judged in local time, and the same startTS can fall in different months on devices
            // in different zones.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = taskBv.startTS
            val month = calendar[Calendar.MONTH] + 1
            val year = calendar[Calendar.YEAR]

            // Show the month header only when the month changes from the previous item
            if (taskBvBefore != null) {
                Log.e("====> ", "khca null")
                val calendarBefore = Calendar.getInstance()
                calendarBefore.timeInMillis = taskBvBefore.startTS
                val monthBefore = calendarBefore[Calendar.MONTH] + 1
                val yearBefore = calendarBefore[Calendar.YEAR]

                // Both fields are compared, so month 5 of one year followed by month 5 of the next
                // year still shows a header.
                if (month == monthBefore && year == yearBefore) {
                    // Holders are recycled, so every bind must set the header's visibility
                    // explicitly; otherwise a reused view keeps the previous row's state.
                    tvTittleTime.hide()
                } else {
                    tvTittleTime.text = "Tháng $month - $year"
                    tvTittleTime.show()
                }
            } else {
                Log.e("====> ", "abng null")
                tvTittleTime.show()
                tvTittleTime.text = "Tháng $month - $year"
            }

            tvTimeThu.text = taskBv.startDate.formatTimeTToShow()
            tvTimeDayStart.text = taskBv.startDate.formatTimeDDToShow()
            tvChTie.text = taskBv.name
            llInfo.setBackgroundResource(
                AppUtils.getBackGroundTaskCatalogId(itemView.context, taskBv.catalogId))

            // The fragment fills a missing date from the other one, so a task with a single date
            // shows the same value on both sides.
            val time = "${taskBv.startDate.formatToShowDDMMYYYYHHMM()} - ${taskBv.finishDate.formatToShowDDMMYYYYHHMM()}"
            tvTime.text = time
        }
    }
}

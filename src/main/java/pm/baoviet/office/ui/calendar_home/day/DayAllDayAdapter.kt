/*
 * Shows all-day tasks, one row per TaskBv, with the task name on a background colour chosen by its
 * catalog id. The adapter owns the mutable list it is given, and setData and clearData change that
 * list in place before redrawing every row. Row taps are debounced and passed to the Interactor
 * with the tapped position, which the caller can turn back into a task through getTask.
 */
package pm.baoviet.office.ui.calendar_home.day

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.inflateExt
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.clickWithDebounce

class DayAllDayAdapter(
    val context: Context,
    private val listTaskBvAllDay: ArrayList<TaskBv>,
    private val listener: Interactor
) : RecyclerView.Adapter<DayAllDayAdapter.TaskAllDayHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskAllDayHolder {
        return TaskAllDayHolder(
            listener,
            parent.inflateExt(R.layout.item_day_all_day)
        )
    }

    override fun getItemCount() = listTaskBvAllDay.size
    override fun onBindViewHolder(holder: TaskAllDayHolder, position: Int) {
        holder.bindData(listTaskBvAllDay[position])
    }

    /**
     * Clears the list before adding, so the new list replaces the old one rather than appending to
     * it. If the caller passes the same list object the adapter already holds, the clear empties
     * it first, and the rows end up empty.
     */
    fun setData(_listTaskBvAllDay: List<TaskBv>) {
        listTaskBvAllDay.clear()
        listTaskBvAllDay.addAll(_listTaskBvAllDay)
        notifyDataSetChanged()
    }

    fun clearData() {
        listTaskBvAllDay.clear()
        notifyDataSetChanged()
    }

    fun getTask(position: Int): TaskBv {
        return listTaskBvAllDay[position]
    }

    class TaskAllDayHolder(listener: Interactor?, view: View) : RecyclerView.ViewHolder(view) {
        private val tvAllDay: TextView = view.findViewById(R.id.tvAllDay)

        init {
            itemView.clickWithDebounce(onClickListener = { view ->
                listener?.onClickItem(view, adapterPosition)
            })
        }

        fun bindData(taskBv: TaskBv) {
            tvAllDay.text = taskBv.name
            tvAllDay.setBackgroundColor(
                AppUtils.getColorTaskCatalogId(
                    itemView.context,
                    taskBv.catalogId
                )
            )
        }
    }

    interface Interactor {
        fun onClickItem(view: View, position: Int)
    }
}

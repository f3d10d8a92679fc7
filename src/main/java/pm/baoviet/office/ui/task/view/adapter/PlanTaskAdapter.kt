/*
 * RecyclerView adapter over plan descriptions kept with higher ids first. Assigning the list sorts
 * it by descending id, load-more pages are sorted and appended, and rows can be removed one at a
 * time or cleared. Each row shows the name, a date range and a status icon, and passes clicks and
 * long clicks with the row's position to an OnTaskClickListener. Position-based getters let that
 * listener read the plan under the touched row.
 */
package pm.baoviet.office.ui.task.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.inflateExt
import kotlinx.android.synthetic.main.item_task.view.*
import pm.baoviet.office.R
import pm.baoviet.office.data.model.PlanDescriptionVM
import pm.baoviet.office.ui.task.receive.adapter.TaskAdapter
import pm.baoviet.office.utils.clickWithDebounce
import pm.baoviet.office.utils.getDateDDMMMYYYY

class PlanTaskAdapter : RecyclerView.Adapter<PlanTaskAdapter.PlanHolder>() {
    /**
     * The setter keeps the given list itself, not a copy, and sorts it in place, so the caller's
     * list is reordered too.
     */
    var planPlist: MutableList<PlanDescriptionVM> = arrayListOf()
        set(value) {
            field = value
            if (field.size > 1)
                field.sortByDescending { it.id }
            notifyDataSetChanged()
        }

    var onItemClick: TaskAdapter.OnTaskClickListener? = null

    class PlanHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Precondition: the plan at this position has a createdByUser.
     */
    fun getCreatedByUserId(position: Int) = planPlist[position].createdByUser!!.id

    /**
     * Only a missing status or the TO_DO value returns true; for example, PROCESSING returns
     * false.
     */
    fun isCanUpdate(position: Int): Boolean {
        // A plan without a progress status can still be updated
        return planPlist[position].progressReportStatus?.let { it.value == "TO_DO" } ?: true
    }

    /**
     * Each page is sorted on its own before it is appended. For example, existing ids 9, 7 plus a
     * page with 3, 8 gives 9, 7, 8, 3.
     */
    fun addPlanInLoadMore(taskList: List<PlanDescriptionVM>) {
        planPlist.addAll(taskList.sortedByDescending { it.id })
        notifyDataSetChanged()
    }

    fun clearPlanList() {
        planPlist.clear()
        notifyDataSetChanged()
    }

    fun getPlanDescId(position: Int) = planPlist[position].id

    fun getPlanId(position: Int) = planPlist[position].planId
    /**
     * Only this row is announced as removed, and the rows after it shift up by one position.
     */
    fun deletePlan(position: Int) {
        planPlist.removeAt(position)
        notifyItemRemoved(position)
    }

    fun getTaskInPos(position: Int) = planPlist[position]

    fun getPlanListSize(): Int {
        return planPlist.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanHolder {
        val view = parent.inflateExt(R.layout.item_task)
        return PlanHolder(view)
    }

    override fun getItemCount() = planPlist.size

    override fun onBindViewHolder(holder: PlanHolder, position: Int) {
        val vm = planPlist[position]
        holder.itemView.apply {
            // Because formatting errors are caught here, the status icon below is still set.
            try {
                tv_title_task_list.text = vm.name

                val dateFrom = getDateDDMMMYYYY(vm.fromDate)
                // Without an end date, only the start date shows; otherwise " - " joins the two
                // dates.
                val dateTo = if (vm.toDate != null) " - ${getDateDDMMMYYYY(vm.toDate)}" else ""
                val lastUpdate = "$dateFrom$dateTo"
                tv_date_time_list.text = lastUpdate

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Null and TO_DO share the to-do icon, and any value other than PROCESSING shows the
            // done icon.
            when (vm.progressReportStatus?.value) {
                null -> iv_task_status_list.setImageResource(R.drawable.ic_todo_task)
                "TO_DO" -> iv_task_status_list.setImageResource(R.drawable.ic_todo_task)
                "PROCESSING" -> iv_task_status_list.setImageResource(
                    R.drawable.ic_progress_task
                )
                else -> iv_task_status_list.setImageResource(R.drawable.ic_done_task)
            }
        }
        holder.itemView.setOnLongClickListener {
            // adapterPosition is read when the click happens, not when the row is bound; returning
            // true consumes the long click.
            onItemClick?.onItemLongClickListener(it, holder.adapterPosition)
            true
        }
        holder.itemView.clickWithDebounce {
            onItemClick?.onItemClickListener(it, holder.adapterPosition)
        }

    }

}

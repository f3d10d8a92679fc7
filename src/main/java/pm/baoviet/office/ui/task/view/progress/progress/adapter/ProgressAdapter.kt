/*
 * Shows progress-report entries in a RecyclerView, each row with the plan name, dates, completion
 * percentage and a status icon. The list is kept sorted by id in descending order both when it is
 * replaced and when a load-more page is appended. Every change redraws the whole list. Row clicks
 * report the holder's current adapter position to onItemClick. Callers can then map that position
 * back through planDescId and isUpdateProgressHistory.
 */
package pm.baoviet.office.ui.task.view.progress.progress.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.OnItemClick
import com.utils.ext.inflateExt
import kotlinx.android.synthetic.main.item_progress.view.*
import pm.baoviet.office.R
import pm.baoviet.office.data.model.PlanDesc
import pm.baoviet.office.utils.clickWithDebounce
import pm.baoviet.office.utils.formatDecimal
import pm.baoviet.office.utils.getDateDDMMMYYYY

class ProgressAdapter : RecyclerView.Adapter<ProgressAdapter.ProgressHolder>() {

    var onItemClick: OnItemClick? = null
    var planDescList: MutableList<PlanDesc> = mutableListOf()
        set(value) {
            field = value
            // The sort runs in place on the assigned object, so the caller's own list is reordered
            // too.
            planDescList.apply { sortByDescending { it.id } }
            notifyDataSetChanged()
        }

    fun planDescId(pos: Int): Int {
        // This throws when the entry at pos has no planDescriptionId.
        return planDescList[pos].planDescriptionId!!
    }

    fun isUpdateProgressHistory(pos: Int): Boolean {
        return planDescList[pos].updatedProgressHistory!!
    }

    fun addPlanInLoadMore(taskList: List<PlanDesc>?) {
        taskList?.let {
            // A null or empty page is ignored and triggers no redraw.
            if (it.isNotEmpty()) {
                planDescList.addAll(it)
                // Re-sorting merges the new page into id order instead of leaving it at the end;
                // for example, ids 9,5 plus a page of 7,2 become 9,7,5,2.
                planDescList.apply { sortByDescending { it.id } }
                notifyDataSetChanged()
            }
        }
    }

    fun getPlanListSize(): Int {
        return planDescList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressHolder {
        val view = parent.inflateExt(R.layout.item_progress)
        return ProgressHolder(view)
    }

    override fun getItemCount(): Int {
        return planDescList.size
    }

    override fun onBindViewHolder(holder: ProgressHolder, pos: Int) {
        holder.itemView.apply {
            clickWithDebounce {
                // adapterPosition is read at click time, so it reflects the row's current position
                // rather than the pos captured at bind.
                onItemClick?.onItemClickListener(it, holder.adapterPosition)
            }

            val planDesc = planDescList[pos]
            try {
                tv_title_progress.text = planDesc.planName
                // A "start - end" range is shown only when an end date exists.
                if (planDesc.toDate != null) {
                    val dateTime = getDateDDMMMYYYY(planDesc.fromDate) + " - " + getDateDDMMMYYYY(planDesc.toDate)
                    tv_date_time_progress.text = dateTime
                } else {
                    tv_date_time_progress.text = getDateDDMMMYYYY(planDesc.fromDate)
                }
                // Completion arrives as a string. The exact text "0.0" is shown as 0% without
                // formatting, and any other value goes through formatDecimal.
                if (planDesc.completed != "0.0") {
                    tv_progress_percent.text = "Tiến độ " + planDesc.completed.formatDecimal() + "%"
                } else tv_progress_percent.text = "Tiến độ 0%"
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // Any status other than DONE or PROCESSING, including a null one, gets the to-do icon.
            when (planDescList[pos].status?.value) {
                "DONE" -> {
                    tv_progress_status.setImageResource(R.drawable.ic_done_task)
                }

                "PROCESSING" -> {
                    tv_progress_status.setImageResource(R.drawable.ic_progress_task)
                }

                else -> {
                    tv_progress_status.setImageResource(R.drawable.ic_todo_task)
                }
            }
        }
    }

    class ProgressHolder(view: View) : RecyclerView.ViewHolder(view)
}

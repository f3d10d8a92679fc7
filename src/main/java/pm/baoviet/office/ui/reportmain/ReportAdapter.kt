/*
 * Shows TaskReport rows in a RecyclerView and picks one of two row layouts depending on whether a
 * report's childTasks is null. The adapter keeps the caller's list and changes it in place. Row
 * clicks reach the host only as positions, through the Interactor.
 */
package pm.baoviet.office.ui.reportmain

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskReport

class ReportAdapter(
    context: Context?,
    private val listReport: ArrayList<TaskReport>,
    private val interactor: Interactor
) : RecyclerView.Adapter<ReportViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)

    companion object {
        const val ITEM_PARENT = 0
        const val ITEM_PARENT_AND_CHILD = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportViewHolder {
        // Reports with non-null childTasks get the expandable holder, which also receives the
        // expand-icon callback. Every other view type falls through to the plain holder.
        if (viewType == ITEM_PARENT_AND_CHILD) {
            val view = layoutInflater.inflate(R.layout.item_report_have_child, parent, false)
            return ReportViewHolder.ReportHaveChild(
                view,
                interactor::onClickIconExpandView,
                interactor::onLongClickItem,
                interactor::onClickTaskName
            )
        }
        val view = layoutInflater.inflate(R.layout.item_report_no_child, parent, false)
        return ReportViewHolder.ReportNoChild(view, interactor::onLongClickItem, interactor::onClickTaskName)
    }

    override fun getItemCount() = listReport.size

    override fun getItemViewType(position: Int) =
        if (listReport.isNotEmpty()) {
            // Only null selects ITEM_PARENT, so a report whose childTasks is an empty list still
            // gets the have-child layout.
            if (listReport[position].childTasks != null) ITEM_PARENT_AND_CHILD else ITEM_PARENT
        } else -1

    override fun onBindViewHolder(holder: ReportViewHolder, position: Int) {
        // Each row is bound together with the item just before it in the list. The first row gets
        // null instead.
        var taskReportParent: TaskReport? = null
        if (position > 0) {
            taskReportParent = listReport[position - 1]
        }
        if (holder is ReportViewHolder.ReportHaveChild) {
            holder.bindData(listReport[position], taskReportParent)
        } else if (holder is ReportViewHolder.ReportNoChild) {
            holder.bindData(listReport[position], taskReportParent)
        }
    }

    /**
     * Clears the list and refills it in place, so the adapter keeps sharing the list it was built
     * with. Both setData and addData then redraw every row instead of notifying a range.
     */
    fun setData(items: List<TaskReport>) {
        this.listReport.clear()
        this.listReport.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Appends without removing duplicates, so adding the same reports twice shows them twice.
     */
    fun addData(listTaskReport: List<TaskReport>) {
        this.listReport.addAll(listTaskReport)
        notifyDataSetChanged()
    }

    interface Interactor {
        fun onClickIconExpandView(position: Int)
        fun onClickTaskName(position: Int)
        fun onLongClickItem(position: Int)
    }
}

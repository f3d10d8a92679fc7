/*
 * Lists the child tasks of a group task using the same holder and item_task layout as
 * SplitAdapter. Here the type label shows the executor names, the status icon is hidden, and the
 * status text shows the percent complete. setTaskList replaces the rows and deleteChildTask
 * removes one by id. getSpiltForSomeone decides whether the signed-in user is among the row's
 * executors.
 */
package pm.baoviet.office.ui.task.split.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.hide
import com.utils.ext.inflateExt
import com.utils.ext.show

import kotlinx.android.synthetic.main.item_task.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ChildTaskBVGroup
import pm.baoviet.office.ui.task.receive.adapter.TaskAdapter
import pm.baoviet.office.utils.clickWithDebounce
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM

/**
 * Lists the child tasks of a group task; each row shows the executors and the percent complete.
 */
class SplitGroupAdapter(private val dataManager: DataManager) : RecyclerView.Adapter<TaskAdapter.TaskHolder>() {

    private val taskList = mutableListOf<ChildTaskBVGroup>()
    private var onItemClick: TaskAdapter.OnTaskClickListener? = null

    fun setOnItemClick(onItemClick: TaskAdapter.OnTaskClickListener) {
        this.onItemClick = onItemClick
    }

    fun setTaskList(tasks: List<ChildTaskBVGroup>) {
        taskList.clear()
        taskList.addAll(tasks)
        notifyDataSetChanged()
    }

    fun clearTaskList() {
        taskList.clear()
        notifyDataSetChanged()
    }

    fun deleteChildTask(childTaskBVGroup: ChildTaskBVGroup) {
        // Matched by id, so a different instance with the same id still removes the row; an
        // unknown id is a no-op.
        val index = taskList.indexOfFirst { it.id == childTaskBVGroup.id }
        if (index >= 0) {
            taskList.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun getTask(position: Int): ChildTaskBVGroup = taskList[position]

    fun getChildTaskId(position: Int): Int = taskList[position].id

    /**
     * SPLIT_FOR_ME when the signed-in user is among the executors (executorsId, comma separated),
     * otherwise SPLIT_FOR_OTHER.
     */
    fun getSpiltForSomeone(position: Int): String {
        // The user id is turned into a string so it can be compared with the pieces of
        // executorsId.
        val userId = dataManager.user?.id?.toString()
        // For example, "12, 34" becomes ["12", "34"], and user 34 gets SPLIT_FOR_ME; an empty
        // string gives [""], which matches no user.
        val executorIds = taskList[position].executorsId.split(",").map { it.trim() }
        return if (userId != null && userId in executorIds) "SPLIT_FOR_ME" else "SPLIT_FOR_OTHER"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskAdapter.TaskHolder {
        return TaskAdapter.TaskHolder(parent.inflateExt(R.layout.item_task))
    }

    override fun getItemCount(): Int = taskList.size

    override fun onBindViewHolder(holder: TaskAdapter.TaskHolder, position: Int) {
        val task = taskList[position]
        holder.itemView.apply {
            tv_title_task_list.text = task.taskName
            val start = task.startDate.formatToShowDDMMYYYYHHMM()
            val end = task.finishDate.formatToShowDDMMYYYYHHMM()
            tv_date_time_list.text = if (end.isNotEmpty()) "$start - $end" else start
            tv_date_time_list.show()
            iv_chat.hide()
            // Unlike SplitAdapter, the status icon is hidden and tv_task_type carries the
            // executors.
            iv_task_status_list.hide()
            tv_task_type.show()
            tv_task_type.text = task.executors
            // Shown as the integer from toInt followed by a percent sign.
            tv_task_status.text = "${task.completed.toInt()}%"

            clickWithDebounce {
                onItemClick?.onItemClickListener(it, holder.adapterPosition)
            }
            setOnLongClickListener {
                onItemClick?.onItemLongClickListener(it, holder.adapterPosition)
                true
            }
        }
    }
}

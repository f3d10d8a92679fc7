/*
 * Keeps the child tasks in taskList: setTaskList replaces it, addTaskInLoadMore appends to it and
 * deleteChildTask removes one. The position getters index taskList directly and throw for an
 * out-of-range position, while deleteChildTask ignores one. Rows reuse TaskAdapter's holder and
 * the item_task layout, and clicks reach the OnTaskClickListener with the holder's current
 * position. The role helpers compare each row's people with userId, which is read fresh from
 * dataManager every time.
 */
package pm.baoviet.office.ui.task.split.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.utils.ext.hide
import com.utils.ext.inflateExt
import com.utils.ext.setTextColorz
import com.utils.ext.show

import kotlinx.android.synthetic.main.item_task.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ChildTaskBv
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.ui.task.receive.adapter.TaskAdapter
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.clickWithDebounce
import pm.baoviet.office.utils.getDateDDMMMYYYY

/**
 * Lists the child tasks a task was split into, in the row of the task lists; dataManager gives the
 * signed-in user, against whom the executor and assigner of each row are compared.
 */
class SplitAdapter(private val dataManager: DataManager) : RecyclerView.Adapter<TaskAdapter.TaskHolder>() {

    private val taskList = mutableListOf<ChildTaskBv>()
    private var onItemClick: TaskAdapter.OnTaskClickListener? = null

    /**
     * Read on every access, so it follows the current DataManager user; -1 without one.
     */
    private val userId: Int
        get() = dataManager.user?.id ?: -1

    fun setOnItemClick(onItemClick: TaskAdapter.OnTaskClickListener) {
        this.onItemClick = onItemClick
    }

    fun setTaskList(tasks: List<ChildTaskBv>) {
        taskList.clear()
        taskList.addAll(tasks)
        notifyDataSetChanged()
    }

    fun addTaskInLoadMore(tasks: List<ChildTaskBv>?) {
        // A null or empty page is a no-op and triggers no refresh.
        if (!tasks.isNullOrEmpty()) {
            taskList.addAll(tasks)
            notifyDataSetChanged()
        }
    }

    fun clearTaskList() {
        taskList.clear()
        notifyDataSetChanged()
    }

    fun deleteChildTask(position: Int) {
        // An out-of-range position is ignored.
        if (position in taskList.indices) {
            taskList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getTask(position: Int): ChildTaskBv = taskList[position]

    /**
     * The child task as a TaskBv, for the screens that take a task.
     */
    fun getTaskBv(position: Int): TaskBv = TaskBv().apply { copyChildTaskToTask(taskList[position]) }

    /**
     * Returns the first row with that id, or null when there is none.
     */
    fun getTaskById(taskId: Int): ChildTaskBv? = taskList.firstOrNull { it.id == taskId }

    fun getTaskSize(): Int = taskList.size

    fun getChildTaskId(position: Int): Int = taskList[position].id

    /**
     * The first executor's id, or -1 for a row without executors.
     */
    fun getExecutorId(position: Int): Int = taskList[position].executors?.firstOrNull()?.id ?: -1

    fun getTaskStatus(position: Int): String = taskList[position].status.value

    /**
     * As TaskAdapter: a task that needs a plan can be updated until it is planned, any other until
     * progress is recorded.
     */
    fun isCanUpdate(position: Int): Boolean {
        val task = taskList[position]
        // For example, needPlan true and planned false gives true; needPlan false and
        // updateProgress true gives false.
        return if (task.needPlan) !task.planned else !task.updateProgress
    }

    fun isHasSplit(position: Int): Boolean = taskList[position].dividedUp

    /**
     * A finished or returned task is not split further.
     */
    fun isCanSplit(position: Int): Boolean = getTaskStatus(position) != "DONE" && getTaskStatus(position) != "SUSPEND"

    /**
     * SPLIT_FOR_ME when the signed-in user executes the child task, otherwise SPLIT_FOR_OTHER.
     */
    fun getSpiltForSomeone(position: Int): String =
        if (getExecutorId(position) == userId) "SPLIT_FOR_ME" else "SPLIT_FOR_OTHER"

    /**
     * As getSpiltForSomeone, for the list of split tasks: a user who neither executes nor
     * assigned the child task gets NOT_SPLIT_FOR_SOMEONE.
     */
    fun getSpiltForSomeoneList(position: Int): String = when {
        // The executor check comes first, so a user who both executes and assigned the child task
        // gets SPLIT_FOR_ME.
        AppUtils.isExecutor(taskList[position], userId) -> "SPLIT_FOR_ME"
        AppUtils.isAssignedByUser(taskList[position], userId) -> "SPLIT_FOR_OTHER"
        else -> "NOT_SPLIT_FOR_SOMEONE"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskAdapter.TaskHolder {
        return TaskAdapter.TaskHolder(parent.inflateExt(R.layout.item_task))
    }

    override fun getItemCount(): Int = taskList.size

    override fun onBindViewHolder(holder: TaskAdapter.TaskHolder, position: Int) {
        val task = taskList[position]
        holder.itemView.apply {
            tv_title_task_list.text = task.name
            val start = task.startDate.getDateDDMMMYYYY()
            val end = task.finishDate.getDateDDMMMYYYY()
            // When the formatted finish date is empty, only the start date is shown.
            tv_date_time_list.text = if (end.isNotEmpty()) "$start - $end" else start
            tv_date_time_list.show()
            // The row layout is shared with other lists, so every view's visibility is set on each
            // bind.
            tv_task_type.hide()
            iv_chat.hide()
            iv_task_status_list.show()
            // Any status not listed here shows the pending icon.
            iv_task_status_list.setImageResource(
                when (task.status.value) {
                    "TO_DO" -> R.drawable.ic_todo_task
                    "PROCESSING" -> R.drawable.ic_progress_task
                    "DONE" -> R.drawable.ic_done_task_adapter
                    "HOLD" -> R.drawable.ic_hold
                    "SUSPEND" -> R.drawable.ic_hold_hold
                    else -> R.drawable.ic_pending_task
                }
            )
            // Brown is the default; only the fully evaluated case switches to the primary color.
            var resId = R.color.primary_brown
            // The first unmet stage wins. For example, a PROCESSING task that needs a plan and is
            // planned, but has no progress update, shows chua_cap_nhat_tien_do.
            tv_task_status.text = when {
                task.status.value == "SUSPEND" -> context.getString(R.string.da_tra_lai)
                task.needPlan && !task.planned -> context.getString(R.string.chua_lap_ke_hoach)
                !task.updateProgress -> context.getString(R.string.chua_cap_nhat_tien_do)
                !task.evaluated -> context.getString(R.string.chua_danh_gia)
                else -> {
                    resId = R.color.colorPrimary
                    context.getString(R.string.da_danh_gia)
                }
            }
            tv_task_status.setTextColorz(resId)

            clickWithDebounce {
                // adapterPosition is read at click time and is RecyclerView.NO_POSITION (-1) while
                // the row is being removed, so the listener must handle -1.
                onItemClick?.onItemClickListener(it, holder.adapterPosition)
            }
            setOnLongClickListener {
                onItemClick?.onItemLongClickListener(it, holder.adapterPosition)
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
    }
}

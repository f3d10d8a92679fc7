/*
 * Shows a list of tasks as rows and works out each row's status text, colour and icon from the
 * task's flags. Two things set the row layout: the taskType given to the constructor and the
 * isGroupTask flag. Assigning taskList replaces the data and addTaskInLoadMore appends to it, and
 * both redraw the whole list. Taps, long presses and chat-icon taps are passed to the listeners
 * with the row's current adapter position. The helper queries read the same list by position.
 */
package pm.baoviet.office.ui.task.receive.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.OnItemClick
import com.utils.ext.hide
import com.utils.ext.inflateExt
import com.utils.ext.setTextColorz
import com.utils.ext.show
import kotlinx.android.synthetic.main.item_task.view.*
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.clickWithDebounce
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM

/**
 * taskType is matched against "PERSONAL_TASK", "ASSIGNED_TASK" and "ASSIGNEE_TASK" when binding;
 * with any other value a row shows empty status text unless the task is suspended or its own
 * taskType is personal.
 */
class TaskAdapter(private val taskType: String) : RecyclerView.Adapter<TaskAdapter.TaskHolder>() {

    /**
     * The setter stores the given list itself and redraws every row; addTaskInLoadMore later
     * appends to that same list object.
     */
    var taskList = mutableListOf<TaskBv>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onItemClick: OnTaskClickListener? = null
    var onChatClick: OnClickChatListener? = null

    private var isGroupTask = false

    /**
     * No notify call happens here, so rows already on screen keep their old layout until they are
     * bound again.
     */
    fun setIsGroupTask(isGroupTask: Boolean) {
        this.isGroupTask = isGroupTask
    }

    fun isCanUpdate(position: Int): Boolean {
        val task = taskList[position]
        // Example: with needPlan true and planned false the result is true; with needPlan false
        // and updateProgress true it is false.
        return if (task.needPlan) !task.planned else !task.updateProgress
    }

    fun isCoworker(position: Int, userId: Int): Boolean {
        val task = taskList[position]
        return AppUtils.isCoworker(task.coWorkers, userId)
    }

    fun isHasSplit(position: Int): Boolean {
        val task = taskList[position]
        return task.dividedUp
    }

    /**
     * A null or empty page is ignored and nothing is redrawn.
     */
    fun addTaskInLoadMore(tasks: List<TaskBv>?) {
        if (!tasks.isNullOrEmpty()) {
            taskList.addAll(tasks)
            notifyDataSetChanged()
        }
    }

    /**
     * Positions outside 0 until getTaskSize() throw IndexOutOfBoundsException.
     */
    fun getTask(position: Int): TaskBv {
        return taskList[position]
    }

    fun getTaskSize(): Int {
        return taskList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder {
        return TaskHolder(parent.inflateExt(R.layout.item_task))
    }

    override fun getItemCount(): Int {
        return taskList.size
    }

    override fun onBindViewHolder(holder: TaskHolder, position: Int) {
        val task = taskList[position]

        holder.itemView.apply {
            tv_title_task_list.text = task.name

            // When the formatted finish date is empty, only the start date is shown, with no
            // separator.
            task.startDate.formatToShowDDMMYYYYHHMM().also { tvDateStart ->
                task.finishDate.formatToShowDDMMYYYYHHMM().also { tvDateEnd ->
                    if (tvDateEnd.isNotEmpty()) {
                        tv_date_time_list.text =
                                "$tvDateStart - $tvDateEnd"
                    } else {
                        tv_date_time_list.text = tvDateStart
                    }
                }
            }




            // The position is read when the tap happens rather than at bind time, so it stays
            // correct after rows are inserted above; it can be RecyclerView.NO_POSITION (-1) if
            // the holder is detached.
            iv_chat.clickWithDebounce {
                onChatClick?.onClickIconChat(it, holder.adapterPosition)
            }
            tv_date_time_list.show()

            // Brown is the default; only the branches that reach a finished state switch to
            // colorPrimary, and the colour is applied once near the end.
            var resId = R.color.primary_brown
            val status = task.status
            if (isGroupTask) {
                // Both colours are set on every bind because holders are recycled: rows 0, 2, 4
                // are tinted and rows 1, 3, 5 are white.
                if (position % 2 == 0) ll_parent.setBackgroundColor(Color.parseColor("#E9F4FC"))
                else ll_parent.setBackgroundColor(Color.parseColor("#ffffff"))

                tv_task_type.show()
                iv_task_status_list.hide()

                // Short label for the task catalog
                when (task.catalogId) {
                    // An unknown catalogId falls back to the same label as catalog 1.
                    1 -> tv_task_type.text = "SK"
                    2 -> tv_task_type.text = "LLV"
                    3 -> tv_task_type.text = "NV"
                    4 -> tv_task_type.text = "DA"

                    else -> tv_task_type.text = "SK"
                }
            } else {
                tv_task_type.hide()
                iv_task_status_list.show()


                if (status != null) {
                    when (status.value) {
                        "TO_DO" -> iv_task_status_list.setImageResource(R.drawable.ic_todo_task)
                        "PROCESSING" -> iv_task_status_list.setImageResource(R.drawable.ic_progress_task)
                        "DONE" -> iv_task_status_list.setImageResource(R.drawable.ic_done_task_adapter)
                        "HOLD" -> iv_task_status_list.setImageResource(R.drawable.ic_hold)
                        "SUSPEND" -> iv_task_status_list.setImageResource(R.drawable.ic_hold_hold)
                        else -> iv_task_status_list.setImageResource(R.drawable.ic_pending_task)
                    }
                }

            }


            // Applies in both list modes; a null status is treated as neither suspended nor done.
            // A suspended task with executors that was not returned reads as on hold; any other
            // suspended task reads as returned.
            if (status?.value == "SUSPEND" && task.executors.orEmpty().isNotEmpty() && !task.returnBack) {
                tv_task_status.text = context.getString(R.string.viec_dang_treoee)
                tv_task_status.setTextColorz(R.color.primary_brown)
            } else if (status?.value == "SUSPEND") {
                tv_task_status.text = context.getString(R.string.da_tra_lai)
                tv_task_status.setTextColorz(R.color.primary_brown)
            } else
                tv_task_status.text = when {
                    // The personal rules are checked first and apply when either the adapter or
                    // the task itself is personal.
                    taskType == "PERSONAL_TASK" || task.taskType == "PERSONAL_TASK" -> when {
                        // A DONE task that needs plan approval counts as finished whatever its
                        // plan and progress flags are.
                        status?.value == "DONE" && task.needApprovePlan -> {
                            resId = R.color.colorPrimary
                            context.getString(R.string.da_hoan_thanh)
                        }
                        task.needPlan ->
                            if (!task.planned) context.getString(R.string.chua_lap_ke_hoach)
                            else if (!task.updateProgress) context.getString(R.string.chua_cap_nhat_tien_do)
                            else {
                                resId = R.color.colorPrimary
                                context.getString(R.string.da_cap_nhat_tien_do)
                            }

                        !task.updateProgress -> {
                            context.getString(R.string.chua_cap_nhat_tien_do)
                        }
                        else -> {
                            resId = R.color.colorPrimary
                            context.getString(R.string.da_cap_nhat_tien_do)
                        }
                    }
                    // Example: needPlan, planned and needApprovePlan true with planStatus
                    // "APPROVED", updateProgress true and evaluated false gives chua_danh_gia; a
                    // planStatus other than "APPROVED" or "UNAPPROVED", including null, gives
                    // chua_phe_duyet.
                    taskType == "ASSIGNED_TASK" || taskType == "ASSIGNEE_TASK" -> when {
                        task.needPlan ->
                            if (!task.planned) context.getString(R.string.chua_lap_ke_hoach)
                            else
                                if (task.needApprovePlan)
                                    if (task.planStatus == "APPROVED")
                                        if (!task.updateProgress) context.getString(R.string.chua_cap_nhat_tien_do)
                                        else if (!task.evaluated) context.getString(R.string.chua_danh_gia)
                                        else {
                                            resId = R.color.colorPrimary
                                            context.getString(R.string.da_danh_gia)
                                        }
                                    else
                                        if (task.planStatus == "UNAPPROVED") context.getString(R.string.khong_phe_duyet)
                                        else context.getString(R.string.chua_phe_duyet)
                                else if (!task.updateProgress) context.getString(R.string.chua_cap_nhat_tien_do)
                                else if (!task.evaluated) context.getString(R.string.chua_danh_gia)
                                else {
                                    resId = R.color.colorPrimary
                                    context.getString(R.string.da_danh_gia)
                                }

                        // Group tasks that need no plan show a completion percentage; toInt
                        // truncates, so 42.7 shows as "42%", and null, zero or negative shows
                        // "0%".
                        isGroupTask -> {
                            val completed = task.completed
                            (if (completed != null && completed > 0f) completed.toInt().toString() + "%" else "0%")
                        }
                        // Otherwise progress is checked before evaluation, so a task with neither
                        // shows the progress message.
                        !task.updateProgress -> context.getString(R.string.chua_cap_nhat_tien_do)
                        !task.evaluated -> context.getString(R.string.chua_danh_gia)
                        else -> {
                            resId = R.color.colorPrimary
                            context.getString(R.string.da_danh_gia)
                        }
                    }
                    else -> ""
                }

            // The suspended branches leave resId at its brown default, so this call keeps the
            // brown they set.
            tv_task_status.setTextColorz(resId)

            // This is set on the row itself, and each bind replaces the previous listener of the
            // recycled holder.
            clickWithDebounce {
                onItemClick?.onItemClickListener(it, holder.adapterPosition)
            }

            // Returning true consumes the long press, so the ordinary click does not fire as well.
            holder.itemView.setOnLongClickListener {
                onItemClick?.onItemLongClickListener(it, holder.adapterPosition)
                true
            }

        }
    }

    fun getTaskById(taskId: Int): TaskBv? {
        // Each id goes through !! and toInt before comparing, so a null id on any task checked
        // before a match throws; returns null when no task matches.
        return taskList.firstOrNull { it.id!!.toInt() == taskId }
    }
    /**
     * The plain tap method onItemClickListener, used for row taps, comes from OnItemClick.
     */
    interface OnTaskClickListener : OnItemClick {
        fun onItemLongClickListener(view: View, pos: Int)
    }

    interface OnClickChatListener {
        fun onClickIconChat(view: View, pos: Int)
    }
    /**
     * The holder keeps no view references; binding reaches the views through the synthetic
     * accessors on itemView.
     */
    class TaskHolder(view: View) : RecyclerView.ViewHolder(view)
}

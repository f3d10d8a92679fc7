/*
 * Binds a mutable list of TaskBv items to personal task rows in a RecyclerView and answers
 * questions about the task at a given position. The list is replaced through the taskList setter
 * or extended by addTaskInLoadMore, and both redraw every row. Each bound row shows name, date
 * range, progress, assigner and a short catalog code. It forwards chat, click and long-click
 * events with the row's current position to the optional onItemClick listener. Most query methods
 * index straight into taskList, so callers must pass positions inside the current list.
 */
package pm.baoviet.office.ui.task.personal.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.base.OnItemClick
import com.utils.ext.inflateExt

import kotlinx.android.synthetic.main.item_personal_task.view.*

import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.clickWithDebounce
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM

class PersonalTaskAdapter(private val taskType: String): RecyclerView.Adapter<PersonalTaskAdapter.TaskHolder>() {
    class TaskHolder(view: View): RecyclerView.ViewHolder(view)

    var onItemClick: OnTaskClickListener? = null

    /**
     * Returns "TO_DO" when the lookup throws, which covers both a position outside the list and a
     * task whose status is null.
     */
    fun getTaskStatus(position: Int): String {
        try {
            val task = taskList[position]
            return task.status!!.value
        }catch (ex: Exception){
            return "TO_DO"
        }
    }

    /**
     * A task that needs a plan stays updatable until planned is set, and any other task until
     * updateProgress is set.
     */
    fun isCanUpdate(position: Int): Boolean{
        val task = taskList[position]
        if(task.needPlan){
            return !task.planned
        }else{
            return !task.updateProgress
        }
    }

    /**
     * For a task that needs a plan, a coworker may update unless assignedPlan is set, and other
     * users follow planned. For example, a task with needPlan true, a non-coworker user and
     * planned false gives true.
     */
    fun isCanUpdate(position: Int, userId: Int): Boolean{
        val task = taskList[position]
        if(task.needPlan){
            if(AppUtils.isCoworker(task.coWorkers,userId)){
                if(task.assignedPlan){
                    return false
                }
            }else{
                return !task.planned
            }
        }else{
            if(task.updateProgress){
                return false
            }
        }
        return true
    }

    fun isChildTask(position: Int): Boolean{
        val task = taskList[position]
        return task.parentId != null
    }

    /**
     * A null catalogId fails the first check, so only a catalogId equal to 4 allows a split.
     */
    fun isCanSplit(position: Int): Boolean{
        val task = taskList[position]
        return task.catalogId != null && task.catalogId == 4
    }

    fun isCoworker(position: Int, userId:Int): Boolean{
        val task = taskList[position]
        return AppUtils.isCoworker(task.coWorkers,userId)
    }

    fun isHasSplit(position: Int): Boolean{
        val task = taskList[position]
        return task.dividedUp
    }

    /**
     * Reads the same dividedUp flag as isHasSplit.
     */
    fun isHasSplitGroupTask(position: Int): Boolean{
        val task = taskList[position]
        return task.dividedUp
    }

    /**
     * Appends to the current list, while a null or empty page is ignored and triggers no refresh.
     */
    fun addTaskInLoadMore(taskList: List<TaskBv>?){
        if (!taskList.isNullOrEmpty()) {
            this.taskList.addAll(taskList)
            notifyDataSetChanged()
        }
    }



    /**
     * Assigning a new list redraws all rows, but changes made directly to the list do not notify
     * the adapter.
     */
    var taskList: MutableList<TaskBv> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun getTask(position: Int): TaskBv{
        return taskList[position]
    }

    fun isCanViewDetail(position: Int): Boolean{
        return taskList[position].canViewDetail
    }

    fun getTaskSize(): Int{
        return taskList.size
    }

    interface OnTaskClickListener: OnItemClick {
        fun onClickChat(view: View, pos: Int)

        fun onItemLongClickListener(view: View, pos: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder {
        return TaskHolder(parent.inflateExt(R.layout.item_personal_task))
    }

    override fun getItemCount(): Int {
        return taskList.size
    }

    override fun onBindViewHolder(holder: TaskHolder, position: Int) {
        val task = taskList[position]
        holder.itemView.apply {
            // Even positions get "#E9F4FC" and odd positions get "#ffffff".
            if(position % 2 == 0){
                ll_parent.setBackgroundColor(Color.parseColor("#E9F4FC"))
            }else{
                ll_parent.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            tv_title_task_list.text = task.name
            var startDateTxt = ""
            var finishDateTxt=""
            startDateTxt = task.startDate.formatToShowDDMMYYYYHHMM()
            finishDateTxt = task.finishDate.formatToShowDDMMYYYYHHMM()
            // When the formatted finish date is empty, only the start date is shown.
            if (finishDateTxt.isNotEmpty()) {
                tv_time.text = startDateTxt +" - "+ finishDateTxt
            } else {
                tv_time.text = startDateTxt
            }

            if (task.completed != null) {
                tv_progress.text = task.completed!!.toInt().toString() + "%"
            } else {
                tv_progress.text = "0%"
            }
            // Rows are recycled, so when there is no assigner the text is cleared so that an
            // earlier bound task's assigner is not shown.
            if (task.assigned_by_user != null){
                tv_assign_person.text = "Giao bởi: ${task.assigned_by_user}"
            } else {
                tv_assign_person.text = ""
            }
            // Any catalogId other than 1 to 4, null included, falls back to the code used for 1.
            tv_task_type.text = when (task.catalogId) {
                1 -> {
                    "SK"
                }
                2 -> {
                    "LLV"
                }
                3 -> {
                    "NV"
                }
                4 -> {
                    "DA"
                }
                else -> {
                    "SK"
                }
            }
            // The listeners read holder.adapterPosition when the event fires, so they get the
            // row's current index after items shift.
            iv_chat.setOnClickListener {
                onItemClick?.onClickChat(it, holder.adapterPosition)
            }
            clickWithDebounce {
                onItemClick?.onItemClickListener(it, holder.adapterPosition)
            }

            // Returning true consumes the long press, so the click listener does not also fire.
            holder.itemView.setOnLongClickListener {
                onItemClick?.onItemLongClickListener(it, holder.adapterPosition)
                true
            }
        }
    }

    /**
     * Scans the list and returns the first task whose id, converted with toInt, equals taskId. It
     * returns null when no task matches.
     */
    fun getTaskById(taskId: Int): TaskBv? {
        for(task in taskList){
            if(task.id!!.toInt() == taskId){
                return task
            }
        }

        return null
    }
}

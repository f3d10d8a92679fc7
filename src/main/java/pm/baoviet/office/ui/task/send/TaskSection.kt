/*
 * Shows one department group's tasks as a collapsible block in a sectioned RecyclerView, with a
 * header, task rows and a load-more footer. Rows appear only while `expanded` is true, because the
 * item count drops to zero otherwise. The header and footer holders get this section plus an
 * Interactor method reference, so expand taps and load-more taps go straight to the Interactor.
 * `expanded` and `taskList` are public, so the caller changes them and refreshes the adapter. Each
 * row binding fills in the name, the date range, a type label, and a status text and colour chosen
 * from the task's status, plan, progress and evaluation flags.
 */
package pm.baoviet.office.ui.task.send

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.utils.ext.hide
import com.utils.ext.setTextColorz
import com.utils.ext.show
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import kotlinx.android.synthetic.main.item_task.view.*
import pm.baoviet.office.R
import pm.baoviet.office.data.model.DepartmentGroup
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.utils.clickWithDebounce
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM

/**
 * `taskType` is the kind of list this section belongs to. Row binding compares it with
 * "PERSONAL_TASK", "ASSIGNED_TASK" and "ASSIGNEE_TASK" to pick the status wording.
 */
class TaskSection(
    val taskType: String,
    val departmentGroup: DepartmentGroup,
    listTaskBV: List<TaskBv>,
    val interactor: TaskSection.Interactor
) :
    Section(
        SectionParameters.builder()
            .itemResourceId(R.layout.item_task)
            .headerResourceId(R.layout.item_section_header_task)
            .footerResourceId(R.layout.item_section_footer_task)
            .build()
    ) {

    /**
     * Callbacks for user actions. The item and chat callbacks pass `holder.adapterPosition`, which
     * counts across the whole adapter, including headers and other sections. It is not an index
     * into `taskList`.
     */
    interface Interactor {
        fun onItemClickListener(taskSection: TaskSection, itemAdapterPosition: Int)
        fun onItemLongClickListener(taskSection: TaskSection, itemAdapterPosition: Int)
        fun onClickIconExpandView(taskSection: TaskSection, calledDataFirst: Boolean)
        fun onClickLoadMore(taskSection: TaskSection, pageNext: Int)
        fun onClickIconChat(taskSection: TaskSection, itemAdapterPosition: Int)
    }

    /**
     * Starts false, so a new section shows only its header, and the footer stays hidden.
     */
    var expanded = false

    var taskList: MutableList<TaskBv> = mutableListOf()

    init {
        // `toMutableList` copies the list, so later changes to `listTaskBV` don't reach this
        // section.
        taskList = listTaskBV.toMutableList()
    }

    /**
     * Private and never reassigned in this class. Row binding therefore takes the group-task
     * branches: striped backgrounds, the type label, and a percentage for assigned tasks that need
     * no plan.
     */
    private var isGroupTask: Boolean = true

    /**
     * Collapsing works by reporting zero rows. The tasks stay in `taskList`.
     */
    override fun getContentItemsTotal(): Int {
        return if (expanded) taskList.size else 0
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return TaskHolder(view)
    }

    class TaskHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return HeaderTaskViewHolder(
            view,
            this,
            interactor::onClickIconExpandView
        )
    }

    override fun getFooterViewHolder(view: View): RecyclerView.ViewHolder {
        return FooterTaskViewHolder(
            view,
            this,
            interactor::onClickLoadMore
        )
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        val headerViewHolder = holder as HeaderTaskViewHolder
        headerViewHolder.bindData(departmentGroup, expanded)
    }

    /**
     * Example: a `taskCount` of 25 with 10 tasks loaded and the section expanded shows the footer.
     * With 25 loaded, or with the section collapsed, it is hidden. A null `taskCount` becomes 0,
     * which also hides it. An empty `taskList` hides it too.
     */
    override fun onBindFooterViewHolder(holder: RecyclerView.ViewHolder?) {
        val footerViewHolder = holder as FooterTaskViewHolder
        val taskCount = departmentGroup.taskCount ?: 0
        val show =
            taskCount > 0 && taskCount > taskList.size && taskList.size > 0 && expanded
        footerViewHolder.bindData(show)
    }

    /**
     * `position` is the index within this section, so it indexes `taskList` directly.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val taskBV = taskList[position]
        val view = holder.itemView

        view.tv_title_task_list.text = taskBV.name

        // If the formatted finish date is empty, only the start is shown, with no dangling dash.
        val start = formatToShowDDMMYYYYHHMM(taskBV.startDate)
        val end = formatToShowDDMMYYYYHHMM(taskBV.finishDate)
        if (end.isNotEmpty()) {
            val timeStart = "$start - $end"
            view.tv_date_time_list.text = timeStart
        } else {
            view.tv_date_time_list.text = start
        }

        // Listeners are set again on every bind, so a recycled view always reports its current
        // holder.
        view.iv_chat.clickWithDebounce {
            interactor.onClickIconChat(this, holder.adapterPosition)
        }

        view.tv_date_time_list.show()
        val completed = taskBV.completed
        if (isGroupTask) {
            // Rows alternate colours by their position within the section, starting with the
            // tinted colour at row 0.
            if (position % 2 == 0) {
                view.ll_parent.setBackgroundColor(Color.parseColor("#E9F4FC"))
            } else {
                view.ll_parent.setBackgroundColor(Color.parseColor("#ffffff"))
            }

            val txtTaskType = view.tv_task_type
            txtTaskType.show()
            view.iv_task_status_list.hide()
            // Maps `catalogId` to a short label. Any id other than 2, 3 or 4, including 1, shows
            // "SK".
            txtTaskType.text = when (taskBV.catalogId) {
                1 -> "SK"
                2 -> "LLV"
                3 -> "NV"
                4 -> "DA"
                else -> "SK"
            }

        }


        // The defaults stay in place when no branch below sets them. For example, a percentage
        // keeps the brown colour, and an unmatched list type leaves the text empty.
        var text = ""
        var colorRes = R.color.primary_brown
        // A null status counts as not suspended. A task that is suspended with no executors, or
        // was sent back, reads as returned.
        if (taskBV.status?.value == "SUSPEND") {
            if (taskBV.executors.isNullOrEmpty() || taskBV.returnBack) {
                text = view.context.getString(R.string.da_tra_lai)
                colorRes = R.color.primary_brown
                view.tv_task_status.text = text
                view.tv_task_status.setTextColorz(colorRes)
            } else {
                text = view.context.getString(R.string.viec_dang_treoee)
                colorRes = R.color.primary_brown

                view.tv_task_status.text = text
                view.tv_task_status.setTextColorz(colorRes)
            }
        } else {
            // A task counts as personal if either this section's type or the task's own `taskType`
            // says so.
            if (taskType == "PERSONAL_TASK"
                || taskBV.taskType == "PERSONAL_TASK"
            ) {
                // A done task whose plan needs approval reads as completed. Every other personal
                // task is judged by its plan first, then by its progress.
                if (taskBV.status?.value == "DONE" && taskBV.needApprovePlan) {
                    text = view.context.getString(R.string.da_hoan_thanh)
                    colorRes = R.color.colorPrimary
                } else {
                    //xu ly cho lich ca nhan
                    if (taskBV.needPlan) {
                        if (!taskBV.planned) {
                            text = view.context.getString(R.string.chua_lap_ke_hoach)
                            colorRes = R.color.primary_brown
                        } else {
                            if (!taskBV.updateProgress) {
                                text = view.context.getString(R.string.chua_cap_nhat_tien_do)
                                colorRes = R.color.primary_brown
                            } else {
                                text = view.context.getString(R.string.da_cap_nhat_tien_do)
                                colorRes = R.color.colorPrimary
                            }
                        }
                    } else {
                        if (!taskBV.updateProgress) {
                            text = view.context.getString(R.string.chua_cap_nhat_tien_do)
                            colorRes = R.color.primary_brown
                        } else {
                            text = view.context.getString(R.string.da_cap_nhat_tien_do)
                            colorRes = R.color.colorPrimary
                        }
                    }
                }
            } else if (taskType == "ASSIGNED_TASK"
                || taskType == "ASSIGNEE_TASK"
            ) {
                if (taskBV.needPlan) {
                    if (!taskBV.planned) {

                        text = view.context.getString(R.string.chua_lap_ke_hoach)
                        colorRes = R.color.primary_brown

                    } else {
                        if (taskBV.needApprovePlan) {
                            // Any `planStatus` other than "APPROVED", including null, stops at the
                            // approval step.
                            if (taskBV.planStatus != "APPROVED") {
                                if (taskBV.planStatus == "UNAPPROVED") {
                                    text = view.context.getString(R.string.khong_phe_duyet)
                                } else {
                                    text = view.context.getString(R.string.chua_phe_duyet)
                                }
                                colorRes = R.color.primary_brown

                            } else {
                                if (!taskBV.updateProgress) {
                                    text = view.context.getString(R.string.chua_cap_nhat_tien_do)

                                    colorRes = R.color.primary_brown

                                } else {
                                    if (!taskBV.evaluated) {
                                        text = view.context.getString(R.string.chua_danh_gia)
                                        colorRes = R.color.primary_brown

                                    } else {
                                        text = view.context.getString(R.string.da_danh_gia)
                                        colorRes = R.color.colorPrimary
                                    }
                                }
                            }
                        } else {
                            if (!taskBV.updateProgress) {
                                text = view.context.getString(R.string.chua_cap_nhat_tien_do)

                                colorRes = R.color.primary_brown

                            } else {
                                if (!taskBV.evaluated) {
                                    text = view.context.getString(R.string.chua_danh_gia)
                                    colorRes = R.color.primary_brown

                                } else {
                                    text = view.context.getString(R.string.da_danh_gia)
                                    colorRes = R.color.colorPrimary
                                }
                            }
                        }
                    }
                } else {

                    // Example: `completed` 42.7 shows "42%", because `toInt` truncates. Null, zero
                    // or negative shows "0%".
                    if (isGroupTask) {
                        text = if (completed != null && completed > 0) {
                            "${completed.toInt()}%"
                        } else {
                            "0%"
                        }
                    } else {
                        if (!taskBV.updateProgress) {
                            text = view.context.getString(R.string.chua_cap_nhat_tien_do)

                            colorRes = R.color.primary_brown

                        } else {
                            if (!taskBV.evaluated) {
                                text = view.context.getString(R.string.chua_danh_gia)
                                colorRes = R.color.primary_brown

                            } else {
                                text = view.context.getString(R.string.da_danh_gia)
                                colorRes = R.color.colorPrimary
                            }
                        }
                    }

                }

            }

            // Written for every non-suspended task. If `taskType` matches none of the branches,
            // this clears the label to an empty string instead of leaving a recycled row's old
            // status.
            view.tv_task_status.text = text
            view.tv_task_status.setTextColorz(colorRes)
        }

        holder.itemView.clickWithDebounce {
            interactor.onItemClickListener(this, holder.adapterPosition)
        }
        // Returning true consumes the long press, so a normal click does not also fire.
        holder.itemView.setOnLongClickListener {
            interactor.onItemLongClickListener(this, holder.adapterPosition)
            true
        }
    }
}

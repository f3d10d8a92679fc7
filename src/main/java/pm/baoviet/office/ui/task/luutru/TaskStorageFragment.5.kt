package pm.baoviet.office.ui.task.luutru

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.ext.startActivityForResult
import org.greenrobot.eventbus.EventBus
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentTaskStorageBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.ectask.EditCopyFragment
import pm.baoviet.office.ui.task.gtask.GroupTaskFragment
import pm.baoviet.office.ui.task.send.TaskSection
import pm.baoviet.office.ui.task.split.SplitFragment
import pm.baoviet.office.ui.task.split.list.FilterSplitFragment
import pm.baoviet.office.ui.task.split.splitgroup.SplitGroupFragment
import pm.baoviet.office.ui.task.transfer.TransferFragment
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.ui.tgroup.history.ProgressHistoryFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM

/**
 * Hosts the storage task list and builds the per-task option dialog. Each option either posts
 * EventBus events that swap in a new fragment or calls the view model.
 */
class TaskStorageFragment : QuickSearchBaseFragment<FragmentTaskStorageBinding, TaskStorageViewModel>(),
    TaskSection.Interactor, TaskStorageNavigator, SwipeRefreshLayout.OnRefreshListener {
    private var optionDialog: OptionDialog? = null
    /**
     * This is the task the option dialog acts on. Every listener callback reads it with !!, so it
     * must be set before showBottomDialog runs and must stay non-null while the dialog is open.
     */
    private var taskBV: TaskBv? = null

    // Builds the option dialog for the selected task and handles its option callbacks
    private fun showBottomDialog() {
        // A new dialog is built on every call, and the field is replaced each time. Only the
        // newest dialog gets the listener registered below.
        optionDialog = OptionDialog()
        val bundle = Bundle()
        bundle.putInt("TYPE_OPTION", 1)
        // Both branches store the same value, so IS_CAN_UPDATE does not depend on taskType.
        if (taskType == "ASSIGNED_TASK") {
            bundle.putBoolean("IS_CAN_UPDATE", isCanUpdate(taskBV!!) && !isHasSplit(taskBV!!))
        } else {
            bundle.putBoolean("IS_CAN_UPDATE", isCanUpdate(taskBV!!) && !isHasSplit(taskBV!!))
        }
        // The dialog is shown by default. It is hidden only for child tasks that can neither be
        // split nor have splits, and for assigned tasks whose canViewDetail is false.
        var isShow = true
        when (taskType) {
            "ASSIGNED_TASK" -> {
                if (getTaskStatus(taskBV!!) != "DONE") {
                    if (isChildTask(taskBV!!)) {
                        bundle.putBoolean("IS_TRA_LAI", !isHasSplit(taskBV!!))
                        // Only a DIRECTOR may split a child task or see its splits. For any other
                        // role both flags are forced off, while isShow is still computed from the
                        // raw split state.
                        if (getTaskStorageViewModel().getUserRole() == "DIRECTOR") {
                            bundle.putBoolean("IS_CAN_SPLIT", isCanSplit(taskBV!!))
                            bundle.putBoolean("IS_HAS_SPLIT", isHasSplit(taskBV!!))
                        } else {
                            bundle.putBoolean("IS_CAN_SPLIT", false)
                            bundle.putBoolean("IS_HAS_SPLIT", false)
                        }
                        isShow = isCanSplit(taskBV!!) || isHasSplit(taskBV!!)
                        bundle.putBoolean("IS_CHILD_TASK", true)
                    } else {
                        // A coworker may return the task only when it is splittable. A
                        // non-coworker may always return it.
                        bundle.putBoolean(
                            "IS_TRA_LAI",
                            if (isCoworker(taskBV!!)) isCanSplit(taskBV!!) else true
                        )
                        bundle.putBoolean(
                            "IS_CAN_SPLIT",
                            if (isCoworker(taskBV!!)) false else isCanSplit(taskBV!!)
                        )
                        bundle.putBoolean("IS_HAS_SPLIT", isHasSplit(taskBV!!))
                    }
                    bundle.putBoolean("IS_TRADE_TASK", true)
                    // This runs after the branches above, so a suspended task can never be
                    // returned, whatever they set.
                    if (getTaskStatus(taskBV!!) == "SUSPEND")
                        bundle.putBoolean("IS_TRA_LAI", false)
                } else {
                    bundle.putBoolean("IS_CAN_SPLIT", false)
                    bundle.putBoolean("IS_HAS_SPLIT", isHasSplit(taskBV!!))
                    bundle.putBoolean("IS_TRADE_TASK", false)
                }
                // This check runs after the status logic, so it overrides an isShow of true
                // computed for child tasks.
                if (!taskBV!!.canViewDetail) {
                    isShow = false
                }
            }
            "ASSIGNEE_TASK" -> {
                bundle.putBoolean("IS_CAN_SPLIT", false)
                bundle.putBoolean("IS_HAS_SPLIT", isHasSplit(taskBV!!))
                bundle.putBoolean("IS_TRADE_TASK", false)
                bundle.putBoolean("IS_TRA_LAI", getTaskStatus(taskBV!!) != "SUSPEND")
            }
        }
        // Group tasks override the flags set per taskType. IS_CAN_SPLIT becomes true and
        // IS_TRA_LAI becomes false, because these puts come later and replace the same keys.
        if (isGroupTask()) {
            bundle.putBoolean("IS_CAN_SPLIT", true)
            bundle.putBoolean("isGroupTask", true)
            bundle.putBoolean("IS_SHOW_UPDATE_PROGRESS", true)
            bundle.putBoolean("IS_SHOW_VIEW_PROGRESS_HISTORY", true)
            bundle.putBoolean("REMOVE_LUU_TRU", true)
            bundle.putBoolean("IS_SHOW_CANCEL", true)
            bundle.putBoolean("IS_TRA_LAI", false)
            bundle.putString("TASK_NAME", taskBV!!.name)
            var date = taskBV!!.startDate.formatToShowDDMMYYYYHHMM()
            val finishDate = taskBV!!.finishDate.formatToShowDDMMYYYYHHMM()
            // The date shows as "start - finish" only when a finish date formats to a non-empty
            // string. Otherwise only the start date appears.
            if (finishDate.isNotEmpty()) {
                date = "$date - $finishDate"
            }
            bundle.putString("TASK_DATE_TIME", date)
        }
        bundle.putString("taskType", taskType)
        optionDialog?.arguments = bundle
        // The arguments are attached even when the dialog is not shown. The listener is also
        // registered in that case, but it can never fire.
        if (isShow) {
            optionDialog?.show(childFragmentManager, "OPTION_SEND_DIALOG")
        }
        // The listener is set after show() is called. This relies on option clicks happening only
        // after this method returns.
        optionDialog?.setOnOptionListener(object : OptionDialog.OnOptionListener {
            override fun onLuuTru() {

            }

            override fun onChat() {
            }

            override fun onViewTask() {
            }

            override fun onSplitClick() {
                // Two title events are posted, first with true and then with false. Receivers see
                // both in that order.
                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.chia_nho_cv),
                        true
                    )
                )
                val bundle = Bundle()
                bundle.putString("taskId", taskBV!!.id.toString())
                bundle.putString("TASK", getGson().toJson(taskBV!!))
                bundle.putString("taskType", taskType)
                bundle.putBoolean("isGroupTask", isGroupTask())
                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.split_task),
                        false
                    )
                )
                // Group tasks go to SplitGroupFragment and all other tasks go to SplitFragment.
                // Both receive the same bundle.
                if (isGroupTask()) {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            SplitGroupFragment::class.java,
                            bundle,
                            true
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            SplitFragment::class.java,
                            bundle,
                            true
                        )
                    )
                }

            }

            override fun onListSplitClick() {
                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.danh_sach_cv_chia_nho),
                        false
                    )
                )
                val bundle = Bundle()
                bundle.putString("taskId", taskBV!!.id.toString())
                bundle.putString("TASK", getGson().toJson(taskBV!!))
                bundle.putString("taskType", taskType)
                // IS_EXECUTOR and IS_COWORKER are always opposites. Both come from the same
                // isCoworker check.
                bundle.putBoolean("IS_EXECUTOR", !isCoworker(taskBV!!))
                bundle.putBoolean("IS_COWORKER", isCoworker(taskBV!!))
                EventBus.getDefault().post(
                    EventNextFragmentTask(
                        FilterSplitFragment::class.java,
                        bundle,
                        true
                    )
                )
            }

            override fun onTransferClick() {
                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.chuyen_nguoi_thuc_hien),
                        true
                    )
                )
                val bundle = Bundle()
                bundle.putString("taskId", taskBV!!.id.toString())
                bundle.putString("TASK", getGson().toJson(taskBV!!))
                EventBus.getDefault().post(
                    EventNextFragmentTask(
                        TransferFragment::class.java,
                        bundle,
                        true
                    )
                )
            }

            override fun onCopyClick() {
                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.sao_chep_cv),
                        true
                    )
                )
                val bundle = Bundle()
                // CRUD_TASK 2 marks a copy, and onEditClick passes 1 for an edit. Group tasks are
                // sent to GroupTaskFragment and other tasks to EditCopyFragment.
                bundle.putInt("CRUD_TASK", 2)
                bundle.putString("taskType", taskType)
                bundle.putBoolean("FROM_TASK_LIST", true)
                bundle.putString("TASK", getGson().toJson(taskBV!!))
                if (isGroupTask()) {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            GroupTaskFragment::class.java,
                            bundle,
                            true
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            EditCopyFragment::class.java,
                            bundle,
                            true
                        )
                    )
                }
            }

            override fun onUpdateProgress() {
                // This bundle is this fragment's own arguments, not a copy. TASK and
                // IS_SHOW_UPDATE_PROGRESS are written into them and stay there after the activity
                // is launched. It throws if the fragment has no arguments.
                val bundle = arguments!!
                bundle.putString("TASK", getGson().toJson(taskBV!!))
                bundle.putBoolean("IS_SHOW_UPDATE_PROGRESS", true)
                // Request code 1001 lets the result from DetailTaskActivity be told apart in
                // onActivityResult.
                startActivityForResult(
                    this@TaskStorageFragment,
                    DetailTaskActivity::class.java,
                    1001,
                    bundle
                )
            }

            override fun onUpdateProcessCompletionTask() {
                // Tasks without an id are silently ignored here, and no report is requested.
                if (taskBV!!.id != null) {
                    getTaskStorageViewModel().getLatestGroupProgressReport(taskBV!!.id!!.toLong())
                }


            }

            override fun onEditClick() {
                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.sua_cv),
                        true
                    )
                )
                val bundle = Bundle()
                bundle.putInt("CRUD_TASK", 1)
                bundle.putString("taskType", taskType)
                bundle.putBoolean("FROM_TASK_LIST", true)
                bundle.putString("TASK", getGson().toJson(taskBV!!))
                if (isGroupTask()) {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            GroupTaskFragment::class.java,
                            bundle,
                            true
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            EditCopyFragment::class.java,
                            bundle,
                            true
                        )
                    )
                }
            }

            override fun onBoLuuTru() {
                // Tasks without an id are skipped and nothing is removed. The id is converted to
                // Long for the view model call.
                if (taskBV!!.id != null) {
                    getTaskStorageViewModel().boLuuTruTask(taskBV!!.id!!.toLong())
                }

            }

            override fun onDeleteClick() {
                showDeleteDialog()
            }

            override fun thuHoiTraLai() {
                showThuHoiDialog()
            }

            override fun onRejectTask() {
                TODO("not implemented")
            }

            override fun onViewProgressHistory() {
                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.history_report),
                        false
                    )
                )
                val bundle = Bundle()
                // A null id becomes the string "null" here, because toString is called on a
                // nullable value.
                bundle.putString("taskId", taskBV!!.id.toString())
                EventBus.getDefault().post(
                    EventNextFragmentTask(
                        ProgressHistoryFragment::class.java,
                        bundle,
                        true
                    )
                )
            }
        })
    }

}

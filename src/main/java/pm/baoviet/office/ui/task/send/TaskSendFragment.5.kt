package pm.baoviet.office.ui.task.send

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.ext.startActivityForResult
import org.greenrobot.eventbus.EventBus
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentTaskSendBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.ectask.EditCopyFragment
import pm.baoviet.office.ui.task.gtask.GroupTaskFragment
import pm.baoviet.office.ui.task.split.SplitFragment
import pm.baoviet.office.ui.task.split.list.FilterSplitFragment
import pm.baoviet.office.ui.task.split.splitgroup.SplitGroupFragment
import pm.baoviet.office.ui.task.transfer.TransferFragment
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.ui.tgroup.history.ProgressHistoryFragment
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventUpdateTitle

class TaskSendFragment : QuickSearchBaseFragment<FragmentTaskSendBinding, TaskSendViewModel>(),
    TaskSendNavigator, SwipeRefreshLayout.OnRefreshListener,
    TaskSection.Interactor {
    private var optionDialog: OptionDialog? = null
    private var taskBV: TaskBv? = null

    // Builds the option dialog for the selected task: its arguments, and the listener for each menu action.
    private fun showBottomDialog() {
        optionDialog = OptionDialog()
        val bundle = Bundle().apply {
            putInt("TYPE_OPTION", 1)
        }
        when (taskType) {
            "ASSIGNED_TASK" -> {
                bundle.putBoolean("IS_CAN_UPDATE", isCanUpdate(taskBV!!) && !isHasSplit(taskBV!!))
            }
            else -> {
                bundle.putBoolean("IS_CAN_UPDATE", isCanUpdate(taskBV!!) && !isHasSplit(taskBV!!))
            }
        }

        var isCanViewDetail = true
        when (taskType) {
            "ASSIGNED_TASK" -> {
                // Flags for an assigned task that is not DONE depend on whether it is a child
                // task; a DONE task gets no IS_TRA_LAI key and IS_CAN_SPLIT false.
                if ((getTaskStatus(taskBV!!) != "DONE")) {
                    if (isChildTask(taskBV!!)) {
                        bundle.putBoolean("IS_TRA_LAI", !isHasSplit(taskBV!!))
                        if (taskSendViewModel.userRole == "DIRECTOR") {
                            bundle.putBoolean("IS_CAN_SPLIT", isCanSplit(taskBV!!))
                            bundle.putBoolean("IS_HAS_SPLIT", isHasSplit(taskBV!!))
                        } else {
                            bundle.putBoolean("IS_CAN_SPLIT", false)
                            bundle.putBoolean("IS_HAS_SPLIT", false)
                        }
                        // A child task that can neither be split nor has splits hides the whole
                        // dialog, not just the split actions.
                        isCanViewDetail = (isCanSplit(taskBV!!) || isHasSplit(taskBV!!))
                        bundle.putBoolean("IS_CHILD_TASK", true)
                    } else {
                        // A coworker may return the task only when it can be split, and never gets
                        // the split action; the executor always gets return.
                        bundle.putBoolean("IS_TRA_LAI", if (isCoworker(taskBV!!)) isCanSplit(taskBV!!) else true)
                        bundle.putBoolean("IS_CAN_SPLIT", if (isCoworker(taskBV!!)) false else isCanSplit(taskBV!!))
                        bundle.putBoolean("IS_HAS_SPLIT", isHasSplit(taskBV!!))
                    }
                    bundle.putBoolean("IS_TRADE_TASK", true)
                    // Runs after the child or non-child branch, so SUSPEND overrides whatever
                    // IS_TRA_LAI was set above.
                    if (getTaskStatus(taskBV!!) == "SUSPEND")
                        bundle.putBoolean("IS_TRA_LAI", false)
                } else {
                    bundle.putBoolean("IS_CAN_SPLIT", false)
                    bundle.putBoolean("IS_HAS_SPLIT", isHasSplit(taskBV!!))
                    bundle.putBoolean("IS_TRADE_TASK", false)
                }
                // Applied after the status checks so canViewDetail false hides the dialog even
                // when split flags allowed it.
                if (!taskBV!!.canViewDetail) {
                    isCanViewDetail = false
                }
            }
            "ASSIGNEE_TASK" -> {
                bundle.putBoolean("IS_CAN_SPLIT", false)
                bundle.putBoolean("IS_HAS_SPLIT", isHasSplit(taskBV!!))
                bundle.putBoolean("IS_TRADE_TASK", false)
                // In the assignee list, return is offered for every status except SUSPEND.
                bundle.putBoolean("IS_TRA_LAI", getTaskStatus(taskBV!!) != "SUSPEND")
            }
        }

        // Group Task
        if (isGroupTask()) {
            bundle.putBoolean("IS_CAN_SPLIT", true)
            bundle.putBoolean("isGroupTask", true)
            bundle.putBoolean("IS_SHOW_UPDATE_PROGRESS", true)
            bundle.putBoolean("IS_SHOW_VIEW_PROGRESS_HISTORY", true)
            bundle.putBoolean("HAVE_LUU_TRU", true)
            bundle.putBoolean("IS_SHOW_CANCEL", true)

            bundle.putBoolean("IS_TRA_LAI", false)

            bundle.putString("TASK_NAME", taskBV!!.name)
            val strStartDate = formatToShowDDMMYYYYHHMM(taskBV!!.startDate)
            val strEndDate = formatToShowDDMMYYYYHHMM(taskBV!!.finishDate)
            bundle.putString(
                "TASK_DATE_TIME",
                if (strEndDate.isNotEmpty()) "${strStartDate} - ${strEndDate}" else strStartDate
            )
        }
        //end group task

        bundle.putString("taskType", taskType)

        optionDialog?.arguments = bundle

        optionDialog?.apply {
            // The dialog is shown only when isCanViewDetail holds; for a child task in the
            // assigned list that is neither splittable nor already split, or any task with
            // canViewDetail false, nothing appears.
            if (isCanViewDetail) this.show(this@TaskSendFragment.childFragmentManager, "OPTION_SEND_DIALOG");
        }

        // The listener is set after show() is called; it is still attached before the user can
        // tap, since the dialog appears asynchronously.
        optionDialog?.setOnOptionListener(object : OptionDialog.OnOptionListener {
            override fun onViewProgressHistory() {
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.history_report), false))

                val bundle = Bundle().apply {
                    putString("taskId", taskBV!!.id.toString())
                }

                EventBus.getDefault().post(
                    EventNextFragmentTask(
                        ProgressHistoryFragment::class.java,
                        bundle,
                        true
                    )
                )

            }

            override fun onRejectTask() {
                TODO("not implemented")
            }

            override fun onUpdateProgress() {
                // Reuses and mutates this fragment's own arguments bundle, so TASK and
                // IS_SHOW_UPDATE_PROGRESS stay in it after the activity returns; throws if the
                // fragment has no arguments.
                val bundle = arguments!!
                bundle.apply {
                    putString("TASK", gson.toJson(taskBV!!))
                    putBoolean("IS_SHOW_UPDATE_PROGRESS", true)
                }
                // Request code 1001 identifies this update-progress launch when the result comes
                // back.
                this@TaskSendFragment.startActivityForResult(DetailTaskActivity::class.java, 1001, bundle)
            }

            override fun onSplitClick() {
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.chia_nho_cv), true))
                val bundle = Bundle().apply {
                    putString("taskId", taskBV!!.id.toString())
                    putString("TASK", gson.toJson(taskBV!!))
                    putString("taskType", taskType)
                    putBoolean("isGroupTask", isGroupTask())
                }

                // Posted right after the chia_nho_cv title, so the split_task title with flag
                // false is the one that stands last.
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.split_task), false))

                // Group tasks go to SplitGroupFragment, others to SplitFragment, with the same
                // bundle.
                if (isGroupTask()) {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            SplitGroupFragment::class.java, bundle, true
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            SplitFragment::class.java, bundle, true
                        )
                    )
                }
            }

            override fun onUpdateProcessCompletionTask() {
                // Nothing is requested when the task id is null.
                taskBV!!.id?.run {
                    taskSendViewModel.getLatestGroupProgressReport(this.toLong())
                }
            }

            override fun onViewTask() {
            }

            override fun onChat() {
            }
            override fun onTransferClick() {
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.chuyen_nguoi_thuc_hien), true))

                val bundle = Bundle().apply {
                    putString("taskId", taskBV!!.id.toString())
                    putString("TASK", gson.toJson(taskBV!!))
                }

                EventBus.getDefault().post(
                    EventNextFragmentTask(
                        TransferFragment::class.java, bundle, true
                    )
                )
            }
            /**
             * Archives the task through the view model.
             */
            override fun onLuuTru() {
                // Archiving is skipped when the task id is null.
                taskBV!!.id?.run {
                    taskSendViewModel.luuTruTask(this.toLong())
                }
            }

            override fun onBoLuuTru() {

            }

            override fun onCopyClick() {
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.sao_chep_cv), true))
                val bundle = Bundle().apply {
                    // CRUD_TASK 2 marks copy mode, versus 1 for edit; both share GroupTaskFragment
                    // or EditCopyFragment by task kind.
                    putInt("CRUD_TASK", 2)
                    putString("taskType", taskType)
                    putBoolean("FROM_TASK_LIST", true)
                    putString("TASK", gson.toJson(taskBV!!))
                }
                if (isGroupTask()) {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            GroupTaskFragment::class.java, bundle, true
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            EditCopyFragment::class.java, bundle, true
                        )
                    )
                }
            }

            override fun thuHoiTraLai() {
                showThuHoiDialog()
            }

            override fun onDeleteClick() {
                showDeleteDialog()
            }

            override fun onEditClick() {
                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.sua_cv), true))
                val bundle = Bundle().apply {
                    putInt("CRUD_TASK", 1)
                    putString("taskType", taskType)
                    putBoolean("FROM_TASK_LIST", true)
                    putString("TASK", gson.toJson(taskBV!!))
                }
                if (isGroupTask()) {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            GroupTaskFragment::class.java, bundle, true
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            EditCopyFragment::class.java, bundle, true
                        )
                    )
                }
            }

            override fun onListSplitClick() {

                EventBus.getDefault().post(EventUpdateTitle(getString(R.string.danh_sach_cv_chia_nho), false))

                val bundle = Bundle().apply {
                    putString("taskId", taskBV!!.id.toString())
                    putString("TASK", gson.toJson(taskBV!!))
                    putString("taskType", taskType)
                    // IS_EXECUTOR and IS_COWORKER are always opposite, both derived from
                    // isCoworker.
                    putBoolean("IS_EXECUTOR", !isCoworker(taskBV!!))
                    putBoolean("IS_COWORKER", isCoworker(taskBV!!))
                }

                EventBus.getDefault().post(
                    EventNextFragmentTask(
                        FilterSplitFragment::class.java, bundle, true
                    )
                )
            }
        })
    }
}

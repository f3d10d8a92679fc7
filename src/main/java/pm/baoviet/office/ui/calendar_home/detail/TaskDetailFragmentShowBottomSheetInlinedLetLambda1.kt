/*
 * Turns each option picked in a task's bottom-sheet menu into an action on the wrapped
 * TaskDetailFragment. Most handlers post an EventUpdateTitle and then an EventNextFragmentTask
 * carrying a Bundle, so subscribers get the new title before the request to open the named
 * fragment. The other handlers open DetailTaskActivity for a result, confirm and then delete
 * through the fragment's view model, request the latest group progress report, or show a toast.
 * Any handler that reads fragment.taskBV uses !!, so the task must already be loaded when such an
 * option is chosen.
 */
package pm.baoviet.office.ui.calendar_home.detail

import android.os.Bundle
import com.utils.ext.isConnectedInternet
import com.utils.ext.startActivityForResult
import org.greenrobot.eventbus.EventBus
import pm.baoviet.office.R
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.task.split.list.FilterSplitFragment
import pm.baoviet.office.ui.task.split.splitgroup.SplitGroupFragment
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.ui.tgroup.grouptask.TransferTaskInGroupFragment
import pm.baoviet.office.ui.tgroup.history.ProgressHistoryFragment
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventUpdateTitle

/**
 * Holds only the fragment, and reads task, Gson and view model from it on each click, so it always
 * acts on the fragment's current state.
 */
class TaskDetailFragmentShowBottomSheetInlinedLetLambda1(private val fragment: TaskDetailFragment) : OptionDialog.OnOptionListener {

    override fun onViewProgressHistory() {
        EventBus.getDefault().post(EventUpdateTitle(fragment.getString(R.string.history_report), false))
        val bundle = Bundle()
        // Task id and type keys are read by the target fragment. If id is null, toString gives the
        // text "null" here rather than failing.
        bundle.putString("taskId", fragment.taskBV!!.id.toString())
        EventBus.getDefault().post(EventNextFragmentTask(ProgressHistoryFragment::class.java, bundle, true))
    }

    override fun onSplitClick() {
        EventUpdateTitle(fragment.getString(R.string.chia_nho_cv), true).postNormal()
        val bundle = Bundle()
        bundle.putString("taskId", fragment.taskBV!!.id.toString())
        // The task travels as a JSON string made with the fragment's Gson, so the target gets a
        // serialized snapshot and not the live object.
        bundle.putString("TASK", fragment.gson.toJson(fragment.taskBV!!))
        bundle.putString("taskType", "PERSONAL_TASK")
        EventNextFragmentTask(SplitGroupFragment::class.java, bundle, true).postNormal()
    }

    /**
     * These three options do nothing when chosen.
     */
    override fun thuHoiTraLai() {}

    override fun onLuuTru() {}

    override fun onBoLuuTru() {}

    override fun onCopyClick() {
        EventUpdateTitle(fragment.getString(R.string.sao_chep_cv), true).postNormal()
        val bundle = Bundle()
        // Copy and edit both open SplitGroupFragment and differ only by this value (2 here, 1 in
        // onEditClick) and by the title. Split sends taskId and no CRUD_TASK.
        bundle.putInt("CRUD_TASK", 2)
        bundle.putString("TASK", fragment.gson.toJson(fragment.taskBV!!))
        bundle.putString("taskType", "PERSONAL_TASK")
        EventNextFragmentTask(SplitGroupFragment::class.java, bundle, true).postNormal()
    }

    override fun onDeleteClick() {
        val dialog = ConfirmDialog()
        dialog.show(fragment.childFragmentManager, "DELETE_DIALOG")
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                // Connectivity is checked when the user confirms, not when the dialog opens. When
                // offline, only a toast appears and nothing is deleted.
                if (fragment.isConnectedInternet()) {
                    // A null id skips the delete call without any message.
                    fragment.taskBV!!.id?.let { fragment.taskDetailHolderViewModel.deleteTask(it) }

                } else {
                    val message = fragment.getString(R.string.no_internet_connection)
                    fragment.toast(message)
                }
            }
        })

    }

    override fun onEditClick() {
        EventUpdateTitle(fragment.getString(R.string.sua_cv), true).postNormal()
        val bundle = Bundle()
        bundle.putInt("CRUD_TASK", 1)
        bundle.putString("TASK", fragment.gson.toJson(fragment.taskBV!!))
        bundle.putString("taskType", "PERSONAL_TASK")
        EventNextFragmentTask(SplitGroupFragment::class.java, bundle, true).postNormal()

    }

    override fun onListSplitClick() {
        EventUpdateTitle(fragment.getString(R.string.danh_sach_cv_chia_nho), false).postNormal()
        val bundle = Bundle()
        bundle.putString("taskId", fragment.taskBV!!.id.toString())
        bundle.putString("TASK", fragment.gson.toJson(fragment.taskBV!!))
        // This list uses ASSIGNEE_TASK, while the split, copy and edit screens get PERSONAL_TASK.
        bundle.putString("taskType", "ASSIGNEE_TASK")
        // A coworker opens the list with IS_EXECUTOR false, and anyone else with true.
        bundle.putBoolean("IS_EXECUTOR", !fragment.isCoworker())
        EventNextFragmentTask(FilterSplitFragment::class.java, bundle, true).postNormal()
    }

    override fun onRejectTask() {
        fragment.toast("Coming soon")
    }

    override fun onUpdateProgress() {
        val bundle = Bundle()
        bundle.putString("TASK", fragment.gson.toJson(fragment.taskBV!!))
        bundle.putBoolean("IS_SHOW_UPDATE_PROGRESS", true)
        bundle.putBoolean("isGroupTask", true)
        bundle.putBoolean("isGroupPersonalTask", true)
        // Started for a result with REQ_DETAIL_TASK, so the outcome comes back to the fragment's
        // result handling instead of through EventBus.
        fragment.startActivityForResult(DetailTaskActivity::class.java, RequestCode.REQ_DETAIL_TASK, bundle)
    }

    override fun onUpdateProcessCompletionTask() {
        // Runs only for a non-null id. The view model does the fetch, and nothing is shown from
        // here.
        fragment.taskBV!!.id?.let { longValue ->
            fragment.taskDetailHolderViewModel.getLatestGroupProgressReport(longValue)

        }
    }

    override fun onTransferClick() {
        EventUpdateTitle(fragment.getString(R.string.chuyen_nguoi_thuc_hien), true).postNormal()
        val bundle = Bundle()
        // Transfer sends taskId and TASK but no taskType, unlike the other screens.
        bundle.putString("taskId", fragment.taskBV!!.id.toString())
        bundle.putString("TASK", fragment.gson.toJson(fragment.taskBV!!))
        EventNextFragmentTask(TransferTaskInGroupFragment::class.java, bundle, true).postNormal()

    }

    override fun onViewTask() {

    }

    override fun onChat() {

    }

}

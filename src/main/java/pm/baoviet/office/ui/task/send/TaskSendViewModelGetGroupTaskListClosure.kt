/*
 * Loads one page of group tasks for a notification id and the current user, narrowed by optional
 * name, type, status, priority, unit, person and report-update-time filters. Invoking the closure
 * shows the progress dialog and then subscribes through the io-to-main transformer. Both outcomes
 * hide the dialog before reporting, so each load that reaches subscription pairs one show with one
 * hide.
 */
package pm.baoviet.office.ui.task.send

import io.reactivex.disposables.Disposable

import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.utils.getMessageError

class TaskSendViewModelGetGroupTaskListClosure(
        val model: TaskSendViewModel,
        val taskNotiId: String,
        val taskNameSearch: String?,
        val page: Int,
        val pageSize: Int,
        val taskTypeSearch: String?,
        val taskStatusSearch: String?,
        val taskPrioritySearch: String?,
        val listIdDonViThucHienString: String?,
        val listIdDonViDauMoiString: String?,
        val listIdExcutorString: String?,
        val listIdCanBoDauMoiString: String?,
        val timeUpdateReportFrom: String?,
        val timeUpdateReportTo: String?,
        val taskSection: TaskSection?)
    : () -> Disposable {

    override fun invoke(): Disposable {
        // The dialog is shown synchronously on invoke, before the request is built, and the
        // matching hide comes from one of the two callbacks below.
        model.navigator.showDialog()
        // The filter strings and paging values pass through unchanged, and the user id is inserted
        // second from dataManager.user with !!, which throws if no user is set.
        return model.dataManager.getGroupTaskAssigneeList(
                taskNotiId,
                model.dataManager.user!!.id,
                taskNameSearch,
                page,
                pageSize,
                taskTypeSearch,
                taskStatusSearch,
                taskPrioritySearch,
                listIdDonViThucHienString,
                listIdDonViDauMoiString,
                listIdExcutorString,
                listIdCanBoDauMoiString,
                timeUpdateReportFrom,
                timeUpdateReportTo)
                .compose<List<TaskBv>>(model.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    model.navigator.hideDialog()
                    // taskSection is handed back untouched beside the list and may be null.
                    model.navigator.getListTaskSuccess(it, taskSection)
                }, {
                    model.navigator.hideDialog()
                    model.navigator.showError(getMessageError(it))
                })
    }

}

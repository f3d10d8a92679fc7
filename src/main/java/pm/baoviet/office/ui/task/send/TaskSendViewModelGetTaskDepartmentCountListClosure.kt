/*
 * Loads task counts per department for a set of search filters, with the navigator's progress
 * dialog shown while the request runs. Invoking the closure shows the dialog and queries the data
 * manager with the filters and the current user's id. On success or failure it hides the dialog,
 * then reports to the navigator. The returned Disposable lets the caller cancel the request.
 */
package pm.baoviet.office.ui.task.send

import io.reactivex.disposables.Disposable

import pm.baoviet.office.utils.getMessageError

internal class TaskSendViewModelGetTaskDepartmentCountListClosure(
    private val viewModel: TaskSendViewModel,
    private val taskNotiId: String?,
    private val taskNameSearch: String?,
    private val taskTypeSearch: String?,
    private val taskStatusSearch: String?,
    private val taskPrioritySearch: String?,
    private val listIdDonViThucHienString: String?,
    private val listIdDonViDauMoiString: String?,
    private val listIdExcutorString: String?,
    private val listIdCanBoDauMoiString: String?,
    private val timeUpdateReportFrom: String?,
    private val timeUpdateReportTo: String?
) : () -> Disposable {

    override fun invoke(): Disposable {
        viewModel.navigator.showDialog()
        // Requires a logged-in user, because user!! throws when it is null.
        return viewModel.dataManager.getTaskDepartmentCount(
            taskNotiId, viewModel.dataManager.user!!.id, taskNameSearch, taskTypeSearch,
            taskStatusSearch, taskPrioritySearch, listIdDonViThucHienString, listIdDonViDauMoiString, listIdExcutorString,
            listIdCanBoDauMoiString, timeUpdateReportFrom, timeUpdateReportTo
        )
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                // Both branches hide the dialog before reporting, so it closes whatever the
                // outcome.
                viewModel.navigator.hideDialog()
                viewModel.navigator.getTaskDepartmentCountSuccess(it)
            }, {
                viewModel.navigator.hideDialog()
                // getMessageError turns the Throwable into the text that showError displays.
                viewModel.navigator.showError(it.getMessageError())
            })
    }
}

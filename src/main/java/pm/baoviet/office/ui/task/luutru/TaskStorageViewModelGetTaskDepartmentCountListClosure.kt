/*
 * Requests per-department task counts in storage for the given search filters and the current
 * user's id. The navigator's dialog is shown before the request starts. Both callbacks hide it
 * first and then either deliver the counts or show an error message, so the dialog is closed
 * whether the request succeeds or fails.
 */
package pm.baoviet.office.ui.task.luutru

import io.reactivex.disposables.Disposable
import pm.baoviet.office.utils.getMessageError

internal class TaskStorageViewModelGetTaskDepartmentCountListClosure(
    private val viewModel: TaskStorageViewModel,
    private val taskNotiId: String?,
    private val taskNameSearch: String?,
    private val taskTypeSearch: String?,
    private val taskStatusSearch: String?,
    private val taskPrioritySearch: String?,
    private val listIdDonViThucHienString: String?,
    private val listIdDonViDauMoiString: String?,
    private val listIdExcutorString: String?,
    private val listIdCanBoDauMoiString: String?,
    private val timeUpdateReportFrom: String?, private val timeUpdateReportTo: String?
) : () -> Disposable {
    override fun invoke(): Disposable {
        viewModel.navigator.showDialog()
        // dataManager.user must be non-null when invoke runs. Otherwise the !! throws inside
        // invoke itself, after the dialog is already shown, rather than reaching the error
        // callback.
        return viewModel.dataManager.getTaskDepartmentCountLuuTru(
            taskNotiId, viewModel.dataManager.user!!.id,
            taskNameSearch, taskTypeSearch, taskStatusSearch, taskPrioritySearch,
            listIdDonViThucHienString,
            listIdDonViDauMoiString,
            listIdExcutorString, listIdCanBoDauMoiString,
            timeUpdateReportFrom, timeUpdateReportTo
        )
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                {
                    viewModel.navigator.hideDialog()
                    viewModel.navigator.getTaskDepartmentCountSuccess(it)
                },
                {
                    viewModel.navigator.hideDialog()
                    // Failures go to showError here, not to a list-specific failure callback as in
                    // the task-list flows.
                    viewModel.navigator.showError(it.getMessageError())
                }
            )
    }
}

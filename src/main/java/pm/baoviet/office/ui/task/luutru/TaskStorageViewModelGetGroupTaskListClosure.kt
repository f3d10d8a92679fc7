/*
 * Holds every search filter for the stored group-task list. When invoked, it shows the loading
 * dialog and queries by the current user's id plus those filters. On completion it hides the
 * dialog, then reports either the result with the captured section or an error message.
 * taskSection is not sent in the query; it is only handed back with the result.
 */
package pm.baoviet.office.ui.task.luutru

import io.reactivex.disposables.Disposable

import pm.baoviet.office.ui.task.send.TaskSection
import pm.baoviet.office.utils.getMessageError

class TaskStorageViewModelGetGroupTaskListClosure(private val viewModel: TaskStorageViewModel, private val taskNotiId: String?, private val taskNameSearch: String?, private val page: Int,
                           private val pageSize: Int, private val taskTypeSearch: String?, private val taskStatusSearch: String?, private val taskPrioritySearch: String?,
                           private val listIdDonViThucHienString: String?, private val listIdDonViDauMoiString: String?, private val listIdExcutorString: String?,
                           private val listIdCanBoDauMoiString: String?, private val timeUpdateReportFrom: String?, private val timeUpdateReportTo: String?,
                           private val taskSection: TaskSection?) : () -> Disposable{
    override fun invoke(): Disposable {
        // Shown before the user lookup and the request, and closed only inside the two subscriber
        // branches below.
        viewModel.navigator.showDialog()
        return viewModel.dataManager.getGroupTaskAssigneeListLuuTru(taskNotiId,viewModel.dataManager.getUser()!!.id, taskNameSearch, page,
            pageSize, taskTypeSearch, taskStatusSearch, taskPrioritySearch,listIdDonViThucHienString,
            listIdDonViDauMoiString,listIdExcutorString,listIdCanBoDauMoiString,timeUpdateReportFrom,timeUpdateReportTo)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                viewModel.navigator.hideDialog()
                viewModel.navigator.getListTaskSuccess(it,
                    taskSection)
            }, {
                viewModel.navigator.hideDialog()
                viewModel.navigator.showError(getMessageError(it))
            })
    }
}

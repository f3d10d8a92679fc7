/*
 * When invoked, requests on-deadline tasks for the captured page, department and date range. It
 * reports the total, task list and dashboard panel to the navigator, or a failure, and afterwards
 * closes the dialog if requested.
 */
package pm.baoviet.office.ui.task.luutru

import io.reactivex.disposables.Disposable

import pm.baoviet.office.utils.getMessageError

class TaskStorageViewModelGetOnDeadlineTasksClosure(
    private val viewModel: TaskStorageViewModel,
    private val page: Int,
    private val departmentId: Int,
    private val fromDate: String?,
    private val toDate: String?
    ,private val isShowDialog: Boolean
) :()-> Disposable{
    override fun invoke():Disposable {
        return viewModel.dataManager.getOnDeadlineTasks(page, "ASSIGNEE_TASK", -1, departmentId, fromDate, toDate).compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                // Any exception while unpacking the response or inside the callback is caught here
                // and reported as a failure with an empty message.
                try {
                    viewModel.navigator.getListTaskSuccess(
                        it.taskContent.totalElements,
                        it.taskContent.taskList,
                        null,
                        it.panelDashboard
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    viewModel.navigator.getListTaskFailed("")
                }
                // In both branches the dialog is hidden after the report, not before.
                if (isShowDialog) {
                    viewModel.navigator.hideDialog()
                }
            }, {
                it.printStackTrace()
                viewModel.navigator.getListTaskFailed(getMessageError(it))
                if (isShowDialog) {
                    viewModel.navigator.hideDialog()
                }
            })
    }

}

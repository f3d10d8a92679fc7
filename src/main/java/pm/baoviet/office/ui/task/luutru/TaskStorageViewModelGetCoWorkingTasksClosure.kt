/*
 * When invoked, requests co-working tasks for the captured page, department and date range through
 * the view model's scheduler transformer. The success and error consumers each receive this
 * closure, so they can read its public fields.
 */
package pm.baoviet.office.ui.task.luutru

import io.reactivex.disposables.Disposable

class TaskStorageViewModelGetCoWorkingTasksClosure(
    val viewModel: TaskStorageViewModel, val page: Int, val departmentId: Int, val fromDate: String?, val toDate: String?
    , val isShowDialog: Boolean
) :()-> Disposable{
    override fun invoke(): Disposable {
        return viewModel.dataManager.getCoWorkingTasks(page, "ASSIGNEE_TASK", -1, departmentId, fromDate, toDate).compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(TaskStorageViewModelGetCoWorkingTasksClosure1x1(this), TaskStorageViewModelGetCoWorkingTasksClosure1x2(this))
    }

}

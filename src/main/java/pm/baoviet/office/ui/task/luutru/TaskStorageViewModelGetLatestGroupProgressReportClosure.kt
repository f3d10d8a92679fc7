/*
 * When invoked, fetches the newest group progress report for one task id and passes it to the view
 * model's done-task update. On failure it prints the error and signals the navigator.
 */
package pm.baoviet.office.ui.task.luutru

import io.reactivex.disposables.Disposable

class TaskStorageViewModelGetLatestGroupProgressReportClosure(private val viewModel: TaskStorageViewModel, private val taskId: Long) : () ->Disposable{
    override fun invoke(): Disposable {
        return viewModel.dataManager.getGroupProgressReport(taskId).compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                viewModel.updateProcessDoneTask(it)
            }, {
                it.printStackTrace()
                viewModel.navigator.updateGroupProgressReportFailue()
            })
    }
}

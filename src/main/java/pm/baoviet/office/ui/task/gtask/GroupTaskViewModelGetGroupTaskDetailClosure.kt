/*
 * Wraps the group-task detail request as a function that returns a Disposable. Each call
 * subscribes to the data manager's single, moved from I/O to main, with two separate handler
 * objects.
 */
package pm.baoviet.office.ui.task.gtask

import io.reactivex.disposables.Disposable

internal class GroupTaskViewModelGetGroupTaskDetailClosure(
    val viewModel: GroupTaskViewModel,
    private val taskId: Long
) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getGroupTaskDetail(taskId)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                GroupTaskViewModelGetGroupTaskDetailClosure1x1(this),
                GroupTaskViewModelGetGroupTaskDetailClosure1x2(this)
            )
    }
}

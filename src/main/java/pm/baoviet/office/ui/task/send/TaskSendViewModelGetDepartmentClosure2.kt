/*
 * Wraps the assigned-by-departments request for an optional date range as a callable that starts
 * it and returns its Disposable.
 */
package pm.baoviet.office.ui.task.send

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TaskSendViewModelGetDepartmentClosure2(
        val model: TaskSendViewModel,
        val fromDate: String?,
        val toDate: String?
) : () -> Disposable {
    override fun invoke(): Disposable {
        // Results go to TaskSendViewModelGetDepartmentClosure2x1, while errors are only printed,
        // so the navigator gets no call on failure.
        return model.dataManager.getAssignedByDepartments(fromDate, toDate)
                .compose(model.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(TaskSendViewModelGetDepartmentClosure2x1(this),
                        Consumer<Throwable> { it.printStackTrace() })
    }

}

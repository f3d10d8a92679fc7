/*
 * When invoked, fetches the assignee-side departments for an optional date range and passes them
 * to the navigator's department callback. Failures are only printed, so the screen gets no error
 * notice.
 */
package pm.baoviet.office.ui.task.luutru

import io.reactivex.disposables.Disposable

class TaskStorageViewModelGetDepartmentClosure(private val viewModel: TaskStorageViewModel, private val fromDate: String?, private val toDate:String?) : () -> Disposable{
    override fun invoke(): Disposable {
        return viewModel.dataManager.getAssigneeToDepartments(fromDate, toDate).compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                viewModel.navigator.getListDepartmentSuccess(it)
            }, {
                it.printStackTrace()
            })
    }
}

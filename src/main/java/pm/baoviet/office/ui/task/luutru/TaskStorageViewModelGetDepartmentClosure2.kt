/*
 * Works like the assignee department lookup, but queries assigned-by departments for the optional
 * date range. Both feed the same navigator callback, and failures are printed without notifying
 * the navigator.
 */
package pm.baoviet.office.ui.task.luutru

import io.reactivex.disposables.Disposable

class TaskStorageViewModelGetDepartmentClosure2(private val viewModel: TaskStorageViewModel, private val fromDate: String?, private val toDate: String?):() ->Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getAssignedByDepartments(fromDate, toDate).compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                viewModel.navigator.getListDepartmentSuccess(it)
            }, {
                it.printStackTrace()
            })
    }

}

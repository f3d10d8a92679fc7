/*
 * Requests the users that can be planned for a given task within one department. The returned list
 * goes directly to getUserInDepartmentSuccess with no Gson step. Invoking returns the
 * subscription's Disposable.
 */
package pm.baoviet.office.ui.dialog.multiselect

import io.reactivex.disposables.Disposable
import pm.baoviet.office.utils.getMessageError

internal class MultiSelectViewModelGetPlannableUserClosure(private val viewModel: MultiSelectViewModel, private val taskId: Int, private val departmentId: Int) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getPlannableUsers(taskId, departmentId)
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // Exceptions from the navigator callback are caught and reported as
                    // getDepartmentFailed("f") rather than left to escape the subscriber.
                    try {
                        viewModel.navigator.getUserInDepartmentSuccess(it)
                    }catch (e: Exception){
                        viewModel.navigator.getDepartmentFailed("f")
                        e.printStackTrace()
                    }
                }, {
                    // Request errors print their trace and report getMessageError() instead of
                    // "f".
                    it.printStackTrace()
                    viewModel.navigator.getDepartmentFailed(it.getMessageError())
                })
    }
}

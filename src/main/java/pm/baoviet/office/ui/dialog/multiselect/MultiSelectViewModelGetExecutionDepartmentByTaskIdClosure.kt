/*
 * Requests the execution departments for a task, given its id, type and assigning user id. It
 * hands the result straight to the navigator with no Gson decoding. Invoking returns the
 * subscription's Disposable, which the caller can dispose to stop delivery.
 */
package pm.baoviet.office.ui.dialog.multiselect

import io.reactivex.disposables.Disposable
import pm.baoviet.office.utils.getMessageError

internal class MultiSelectViewModelGetExecutionDepartmentByTaskIdClosure(private val viewModel: MultiSelectViewModel, private val taskId: Int, private val taskType: String, private val assignedByUserId: String) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getExecutionDepartmentsByTaskId(taskId, taskType, assignedByUserId)
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // An exception thrown by getDepartmentsSuccess is caught here and reported as
                    // getDepartmentFailed("f"), so it does not escape the success callback.
                    try{
                    viewModel.navigator.getDepartmentsSuccess(it)
                    }catch (e: Exception){
                        viewModel.navigator.getDepartmentFailed("f")
                        e.printStackTrace()
                    }
                }, {
                    // Request failures take this path instead, passing getMessageError() rather
                    // than "f".
                    it.printStackTrace()
                    viewModel.navigator.getDepartmentFailed(it.getMessageError())
                })
    }
}

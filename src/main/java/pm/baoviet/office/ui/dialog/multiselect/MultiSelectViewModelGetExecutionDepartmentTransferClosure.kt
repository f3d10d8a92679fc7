/*
 * Requests the execution departments available for transferring one task, keyed only by taskId.
 * The list goes straight to getDepartmentsSuccess, and failures go to getDepartmentFailed.
 * Invoking returns the subscription's Disposable.
 */
package pm.baoviet.office.ui.dialog.multiselect

import io.reactivex.disposables.Disposable
import pm.baoviet.office.utils.getMessageError

internal class MultiSelectViewModelGetExecutionDepartmentTransferClosure(private val viewModel: MultiSelectViewModel, private val taskId: Int) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getExecutionDepartmentsTransfer(taskId)
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // If the navigator call throws, the exception is caught and reported as
                    // getDepartmentFailed("f").
                    try{
                    viewModel.navigator.getDepartmentsSuccess(it)
                    }catch (e: Exception){
                        viewModel.navigator.getDepartmentFailed("f")
                        e.printStackTrace()
                    }
                }, {
                    // Network or stream errors land here and report getMessageError() instead.
                    it.printStackTrace()
                    viewModel.navigator.getDepartmentFailed(it.getMessageError())
                })
    }
}

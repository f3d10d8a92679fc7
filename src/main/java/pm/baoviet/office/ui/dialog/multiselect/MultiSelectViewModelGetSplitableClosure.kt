/*
 * Invoking requests the split users for one task within one department and passes that list to the
 * navigator. The returned Disposable lets the caller cancel the subscription.
 */
package pm.baoviet.office.ui.dialog.multiselect

import io.reactivex.disposables.Disposable

import pm.baoviet.office.utils.getMessageError

internal class MultiSelectViewModelGetSplitableClosure(private val viewModel: MultiSelectViewModel, private val taskId: Int, private val departmentId: Int) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getSplitUsers(taskId, departmentId).compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ usersList ->
                    try {
                        viewModel.navigator.getUserInDepartmentSuccess(usersList)
                    } catch (e: Exception) {
                        viewModel.navigator.getDepartmentFailed("f")
                        e.printStackTrace()
                    }
                },
                        {
                            it.printStackTrace()
                            viewModel.navigator.getDepartmentFailed(it.getMessageError())
                        })
    }
}

/*
 * Invoking fetches the related users for taskId and hands success to
 * MultiSelectViewModelGetRelatedUsersClosure1x1 with this closure; the returned Disposable lets
 * the caller cancel the request.
 */
package pm.baoviet.office.ui.dialog.multiselect

import io.reactivex.disposables.Disposable

import pm.baoviet.office.utils.getMessageError

internal class MultiSelectViewModelGetRelatedUsersClosure(val viewModel: MultiSelectViewModel, private val taskId: Int) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getRelatedUsers(taskId).compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(MultiSelectViewModelGetRelatedUsersClosure1x1(this)) {
                    // Request errors are printed, then reported through getDepartmentFailed with
                    // the message taken from the throwable.
                    it.printStackTrace()
                    viewModel.navigator.getDepartmentFailed(it.getMessageError())
                }
    }
}

/*
 * Wraps one searchDepartmentCountInToTTAll request for the given ContentRequest as a () ->
 * Disposable. Each invoke starts a fresh subscription, and either outcome closes the dialog before
 * the result is reported to the navigator.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

internal class GroupStatementViewModelSearchTTDepartmentCountAllClosure(private val viewModel: GroupStatementViewModel, private val contentRequest: ContentRequest) : Function0<Disposable> {
    override fun invoke(): Disposable {
        // The returned Disposable belongs to the caller. Disposing it before completion keeps both
        // callbacks from reaching the navigator.
        return viewModel.dataManager.searchDepartmentCountInToTTAll(contentRequest)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                {
                    viewModel.navigator.hideDialog()
                    viewModel.navigator.onSearchTTDepartmentCountSuccess(it)
                },
                {
                    it.printStackTrace()
                    viewModel.navigator.hideDialog()
                    viewModel.navigator.onError(getMessageError(it))
                }
            )
    }
}

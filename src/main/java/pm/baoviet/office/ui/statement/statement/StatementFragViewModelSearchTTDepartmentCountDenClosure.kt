/*
 * Fetches department counts through searchDepartmentCountInToTTDen when invoked and returns the
 * subscription for disposal. The request runs on IO, and the result or error is delivered to the
 * navigator on the main thread.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

class StatementFragViewModelSearchTTDepartmentCountDenClosure(private val viewModel: StatementFragViewModel,
                                                              private val contentRequest: ContentRequest) : () -> Disposable {
    override fun invoke(): Disposable = viewModel.dataManager.searchDepartmentCountInToTTDen(contentRequest)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                viewModel.navigator.hideDialog()
                viewModel.navigator.onSearchTTDepartmentCountSuccess(it)
            }, { e ->
                e.printStackTrace()
                // The dialog is closed before the error message is shown.
                viewModel.navigator.hideDialog()
                viewModel.navigator.onError(getMessageError(e))
            })
}

/*
 * Fetches department counts through searchDepartmentCountInToTTDaDuyet when invoked and returns
 * the subscription for disposal. The request runs on IO, and both outcomes are handled on the main
 * thread through the navigator.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

class StatementFragViewModelSearchTTDepartmentCountDaDuyetClosure(private val viewModel: StatementFragViewModel,
                                                                  private val contentRequest: ContentRequest) : () -> Disposable {
    override fun invoke(): Disposable = viewModel.dataManager.searchDepartmentCountInToTTDaDuyet(contentRequest)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                // The dialog is hidden before the callback, so it is already gone even if
                // onSearchTTDepartmentCountSuccess throws.
                viewModel.navigator.hideDialog()
                viewModel.navigator.onSearchTTDepartmentCountSuccess(it)
            }, { e ->
                e.printStackTrace()
                viewModel.navigator.hideDialog()
                viewModel.navigator.onError(getMessageError(e))
            })
}

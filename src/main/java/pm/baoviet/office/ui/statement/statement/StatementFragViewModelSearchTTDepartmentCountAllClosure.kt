/*
 * Fetches per-department counts through searchDepartmentCountInToTTAll when invoked and returns
 * the subscription for disposal. Work runs on IO and results come back on the main thread. The
 * dialog is hidden first, and then the groups or a converted error message are handed to the
 * navigator.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

class StatementFragViewModelSearchTTDepartmentCountAllClosure(private val viewModel: StatementFragViewModel,
                                                              private val contentRequest: ContentRequest) : () -> Disposable {
    override fun invoke(): Disposable = viewModel.dataManager.searchDepartmentCountInToTTAll(contentRequest)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                viewModel.navigator.hideDialog()
                viewModel.navigator.onSearchTTDepartmentCountSuccess(it)
            }, { e ->
                e.printStackTrace()
                viewModel.navigator.hideDialog()
                viewModel.navigator.onError(getMessageError(e))
            })
}

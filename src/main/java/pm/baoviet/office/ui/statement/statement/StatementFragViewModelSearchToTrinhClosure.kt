/*
 * Builds a deferred paged search: invoking it calls searchProposalOfUser with the current request,
 * page size and status, runs it on IO with results on the main thread, and feeds the page into the
 * view model's listToTrinh and navigator. The returned Disposable lets the caller cancel the
 * request.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

internal class StatementFragViewModelSearchToTrinhClosure(private val viewModel: StatementFragViewModel,
                                 private val contentRequest: AtomicReference<ContentRequest?>,
                                 private val page: Int,
                                 private val pageSize: AtomicReference<Int?>,
        private val sort: String?,
        private val status: AtomicReference<String?>,
                                 private val statementSection: StatementSection?) : Function0<Disposable> {
    override fun invoke(): Disposable {
        // The request, page size and status come from AtomicReferences read at invocation, so
        // their latest values are used; each must be non-null then or its cast throws.
        return viewModel.dataManager.searchProposalOfUser(contentRequest.get() as ContentRequest, page, pageSize.get() as Int, sort, status.get() as String)
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // A null result leaves listToTrinh untouched, but the navigator still gets an
                    // empty list so the screen updates and the dialog closes.
                    if (it != null) {
                        // The first page replaces the list, later pages are appended
                        if (page == 0) {
                            viewModel.listToTrinh = it
                        } else
                            viewModel.listToTrinh.addAll(it)
                        viewModel.navigator.onSearchSuccess(it, statementSection)
                        viewModel.navigator.hideDialog()
                    } else {
                        viewModel.navigator.onSearchSuccess(arrayListOf(), statementSection)
                        viewModel.navigator.hideDialog()
                    }
                }, {
                    it.printStackTrace()
                    viewModel.navigator.onError(it.getMessageError())
                    // On failure the converted error message is reported and listToTrinh is left
                    // as it was.
                    viewModel.navigator.hideDialog()
                })
    }
    
}

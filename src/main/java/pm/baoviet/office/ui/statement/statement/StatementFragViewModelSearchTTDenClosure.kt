/*
 * Runs one paged search of incoming statements when invoked and returns the subscription so the
 * caller can dispose it. The request runs on the IO scheduler, and results arrive on the main
 * thread. There they are stored in the view model's list and passed to the navigator together with
 * the section.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

class StatementFragViewModelSearchTTDenClosure(private val viewModel: StatementFragViewModel,
                                               private val contentRequest: ContentRequest,
                                               private val page: Int,
                                               private val pageSize: AtomicReference<Int?>,
                                               private val statementSection: StatementSection?) : () -> Disposable {
    /**
     * pageSize is read when invoke runs, not at construction, and a null value throws before the
     * request starts.
     */
    override fun invoke(): Disposable = viewModel.dataManager.searchInToTrinhDen(contentRequest, page, pageSize.get()!!)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                // The first page replaces the list, later pages are appended
                if (page == 0) {
                    viewModel.listToTrinh = it
                } else {
                    // Later pages grow the same list object that the page-zero assignment stored.
                    viewModel.listToTrinh.addAll(it)
                }

                viewModel.navigator.onSearchSuccess(it, statementSection)
                viewModel.navigator.hideDialog()
            }, { e ->
                e.printStackTrace()
                // A failure leaves the stored list unchanged, and the dialog is hidden only after
                // the error is reported.
                viewModel.navigator.onError(getMessageError(e))
                viewModel.navigator.hideDialog()
            })
}

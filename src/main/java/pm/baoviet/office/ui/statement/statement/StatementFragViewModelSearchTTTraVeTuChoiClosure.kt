/*
 * Builds a deferred paged search: invoking it calls searchInToTrinhTraVeTuChoi on the view model's
 * data manager, runs it on IO with results on the main thread, then updates listToTrinh and
 * notifies the navigator.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

internal class StatementFragViewModelSearchTTTraVeTuChoiClosure(private val viewModel: StatementFragViewModel,
                                       private val contentRequest: ContentRequest,
                                       private val page: Int,
                                       private val pageSize: AtomicReference<Int?>,
                                       private val sort: String?,
                                       private val statementSection: StatementSection?) : Function0<Disposable> {
    /**
     * pageSize is read when invoked, not when built, so it must hold a non-null value by then or
     * the Int cast throws.
     */
    override fun invoke(): Disposable {
        return viewModel.dataManager
                .searchInToTrinhTraVeTuChoi(contentRequest, page, pageSize.get() as Int, sort)
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // The first page replaces the list, later pages are appended
                    if (page == 0) {
                        viewModel.listToTrinh = it
                    } else
                        viewModel.listToTrinh.addAll(it)
                    // The navigator receives only the page just fetched, not the accumulated list.
                    viewModel.navigator.onSearchSuccess(it, statementSection)
                    viewModel.navigator.hideDialog()
                }, {
                    it.printStackTrace()
                    viewModel.navigator.onError(it.getMessageError())
                    // Both branches hide the dialog, so the loading dialog closes whether the call
                    // succeeds or fails; a failure leaves listToTrinh unchanged.
                    viewModel.navigator.hideDialog()
                })
    }

}

/*
 * Fetches one page of TrinhDi search results when invoked and merges it into the view model's
 * listToTrinh, so paging takes one closure per page number. pageSize is shared through an
 * AtomicReference and read only at invoke time, while page, contentRequest and statementSection
 * are fixed at construction.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

internal class StatementFragViewModelSearchTTDiClosure(
    private val model: StatementFragViewModel,
    private val contentRequest: ContentRequest,
    private val page: Int,
    private val pageSize: AtomicReference<Int?>,
    private val statementSection: StatementSection?
) : () -> Disposable {
    /**
     * If pageSize holds null, the !! throws from invoke itself, before any request is sent.
     */
    override fun invoke(): Disposable =
        model.dataManager.searchInToTrinhDi(contentRequest, page, pageSize.get()!!)
            .compose(model.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                // The first page replaces the list, later pages append to it
                if (page == 0) {
                    // Page 0 stores the emitted list object itself, so later pages grow that same
                    // list: 20 items on page 0 and 15 on page 1 leave 35.
                    model.listToTrinh = it
                } else {
                    // Any nonzero page is appended at the end, so pages must complete in order,
                    // and a repeated page adds its items twice.
                    model.listToTrinh.addAll(it)
                }

                (model.navigator as StatementFragNavigator).onSearchSuccess(it, statementSection)
                model.navigator.hideDialog()
            }, {
                // A failed page leaves listToTrinh as it was.
                it.printStackTrace()
                model.navigator.onError(it.getMessageError())
                model.navigator.hideDialog()
            })
}

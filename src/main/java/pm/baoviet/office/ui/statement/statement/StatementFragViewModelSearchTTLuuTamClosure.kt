/*
 * Fetches one page of LuuTam results with an optional sort key when invoked and folds it into
 * listToTrinh. The page number is fixed per instance, and pageSize is read from the shared
 * AtomicReference at call time. On success the list is updated before the navigator sees the page,
 * and the dialog is closed last in both branches.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

internal class StatementFragViewModelSearchTTLuuTamClosure(
    private val model: StatementFragViewModel,
    private val contentRequest: ContentRequest,
    private val page: Int,
    private val pageSize: AtomicReference<Int?>,
    private val sort: String?,
    private val statementSection: StatementSection?
) : () -> Disposable {

    /**
     * sort is passed through unchanged and may be null. A null pageSize throws here, before any
     * request is sent.
     */
    override fun invoke(): Disposable =
        model.dataManager.searchInToTrinhLuuTam(contentRequest, page, pageSize.get()!!, sort)
            .compose(model.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                // The first page replaces the list, later pages append to it
                if (page == 0) {
                    // This keeps the emitted list object itself, so later pages append into it
                    // rather than into a copy.
                    model.listToTrinh = it
                } else {
                    // Pages arrive only in call order: with a page size of 10, pages 0, 1 and 2
                    // give 30 entries, and running page 1 twice gives duplicates.
                    model.listToTrinh.addAll(it)
                }

                (model.navigator as StatementFragNavigator).onSearchSuccess(it, statementSection)
                // onSearchSuccess received only the new page, not the merged list.
                model.navigator.hideDialog()
            }, {
                // A failure leaves the collected list untouched.
                it.printStackTrace()
                model.navigator.onError(it.getMessageError())
                model.navigator.hideDialog()
            })
}

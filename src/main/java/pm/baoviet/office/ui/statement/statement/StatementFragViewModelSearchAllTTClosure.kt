/*
 * Fetches one page of searchAllToTrinh results for the given filter, page index, page size and
 * sort. The page is merged into the view model's shared listToTrinh before the navigator is told.
 * Success and failure both end by hiding the dialog.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicReference

import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

internal class StatementFragViewModelSearchAllTTClosure(
        private val model: StatementFragViewModel,
        private val contentRequest: ContentRequest?,
        private val page: Int,
        private val pageSize: AtomicReference<Int?>,
        private val sort: String?,
        private val statementSection: StatementSection?
) : Function0<Disposable> {

    override fun invoke(): Disposable {
        // pageSize is read from the AtomicReference when invoke runs, not when the closure is
        // built, and it must hold a non-null value or !! throws.
        return model.dataManager
                .searchAllToTrinh(contentRequest, page, pageSize.get()!!, sort)
                .compose(model.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer { contents ->
                    if (page == 0) {
                        // Page 0 replaces the whole list. For example, pages 0 and 1 of 10 items
                        // leave 20 entries, and reloading page 0 resets the list to 10.
                        model.listToTrinh = contents
                    } else {
                        model.listToTrinh.addAll(contents)
                    }
                    // Only the newly fetched page is passed on, not the accumulated listToTrinh,
                    // together with the section it belongs to.
                    model.navigator.onSearchSuccess(contents, statementSection)
                    model.navigator.hideDialog()
                }, Consumer { throwable ->
                    throwable.printStackTrace()
                    model.navigator.onError(throwable.getMessageError())
                    model.navigator.hideDialog()
                })
    }
}

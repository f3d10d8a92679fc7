/*
 * Loads one page of searchInToTrinhCheckIn results for a given id and filter. The page is
 * accumulated into the view model's listToTrinh and then forwarded with statementSection to
 * onSearchSuccess. Errors are printed and reported through onError, and the dialog is hidden in
 * both cases.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

internal class StatementFragViewModelSearchTTCheckInClosure(
        private val model: StatementFragViewModel,
        private val id: Long,
        private val contentRequest: ContentRequest?,
        private val page: Int,
        private val statementSection: StatementSection?
) : Function0<Disposable> {

    override fun invoke(): Disposable {
        // The page size is fixed at 10 here, while the other searches in this package read it from
        // a shared AtomicReference.
        return model.dataManager
                .searchInToTrinhCheckIn(id, contentRequest, page, 10)
                .compose(model.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer { contents ->
                    if (page == 0) {
                        // A first page starts the list over, and any later page is appended.
                        // Callers must therefore request pages in order for listToTrinh to match
                        // what is displayed.
                        model.listToTrinh = contents
                    } else {
                        model.listToTrinh.addAll(contents)
                    }
                    model.navigator.onSearchSuccess(contents, statementSection)
                    model.navigator.hideDialog()
                }, Consumer { throwable ->
                    throwable.printStackTrace()
                    model.navigator.onError(throwable.getMessageError())
                    model.navigator.hideDialog()
                })
    }
}

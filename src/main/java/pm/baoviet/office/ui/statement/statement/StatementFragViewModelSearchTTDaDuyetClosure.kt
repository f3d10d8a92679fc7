/*
 * Loads one page of searchInToTrinhDaDuyet results for a filter, page index, page size and sort.
 * The page is merged into the view model's shared listToTrinh and then reported with its
 * statementSection through onSearchSuccess. A stream error is printed and reported through
 * onError, and both paths finish by hiding the dialog.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.atomic.AtomicReference

import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

internal class StatementFragViewModelSearchTTDaDuyetClosure(
        private val model: StatementFragViewModel,
        private val contentRequest: ContentRequest?,
        private val page: Int,
        private val pageSize: AtomicReference<Int?>,
        private val sort: String?,
        private val statementSection: StatementSection?
) : Function0<Disposable> {

    override fun invoke(): Disposable {
        // The page size comes from the AtomicReference at call time, and a null value makes !!
        // throw before any request is made.
        return model.dataManager
                .searchInToTrinhDaDuyet(contentRequest, page, pageSize.get()!!, sort)
                .compose(model.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer { contents ->
                    if (page == 0) {
                        // Assigning on page 0 discards earlier pages, while later pages append.
                        // For example, after pages 0 to 2 of 10 items each, the list holds 30.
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

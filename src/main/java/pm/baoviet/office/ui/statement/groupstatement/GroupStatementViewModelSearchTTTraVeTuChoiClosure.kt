/*
 * Runs one paged search through searchInToTrinhTraVeTuChoi when invoked. It keeps the view model's
 * listToTrinh in step with the pages loaded and reports each page or error to the navigator.
 * pageSize must be non-null at invoke time.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.atomic.AtomicReference

import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.ui.statement.statement.StatementSection
import pm.baoviet.office.utils.getMessageError

class GroupStatementViewModelSearchTTTraVeTuChoiClosure(val model: GroupStatementViewModel, private val contentRequest: ContentRequest, val page: Int, private val pageSize: AtomicReference<Int?>, private val sort: String?, val statementSection: StatementSection?) : () -> Disposable {

    override fun invoke(): Disposable = model.dataManager.searchInToTrinhTraVeTuChoi(contentRequest, page, pageSize.get()!!, sort)
            .compose(model.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(Consumer<List<Content>> { t ->
                if (t != null) {
                    // Page 0 takes the received list itself as listToTrinh, and later pages append
                    // to it. After two pages of 10 items the list holds 20, yet the navigator is
                    // sent only the 10 new ones.
                    if (page == 0) {
                        model.listToTrinh = t as MutableList<Content?>
                    } else {
                        model.listToTrinh.addAll(t)
                    }
                    model.navigator.onSearchSuccess(t, statementSection)
                    model.navigator.hideDialog()
                } else {
                    // A null result is reported as an empty page and leaves listToTrinh unchanged.
                    model.navigator.onSearchSuccess(arrayListOf(), statementSection)
                    model.navigator.hideDialog()
                }
            }, Consumer<Throwable> {
                // Every branch ends with hideDialog, so the dialog never outlives the request.
                it.printStackTrace()
                model.navigator.onError(it.getMessageError())
                model.navigator.hideDialog()
            })
}

/*
 * Wraps one paged search as a function object: invoking it fetches a page from
 * searchInToTrinhLuuTru, with the work done off the main thread and results delivered on it, and
 * returns the Disposable for the caller to hold.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.atomic.AtomicReference

import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.ui.statement.statement.StatementSection
import pm.baoviet.office.utils.getMessageError

class GroupStatementViewModelSearchTTLuuTruClosure(val model: GroupStatementViewModel, private val contentRequest: ContentRequest, val page: Int, private val pageSize: AtomicReference<Int?>, private val sort: String?, val statementSection: StatementSection?) : () -> Disposable {

    /**
     * pageSize is read at invoke time, not at construction, and must be non-null then or !! throws
     * before any request starts.
     */
    override fun invoke(): Disposable = model.dataManager.searchInToTrinhLuuTru(contentRequest, page, pageSize.get()!!, sort)
            .compose(model.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(GroupStatementViewModelSearchTTLuuTruClosure1x1(this), Consumer<Throwable> {
                it.printStackTrace()
                model.navigator.onError(it.getMessageError())
                model.navigator.hideDialog()
            })
}

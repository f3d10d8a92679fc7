/*
 * Runs searchAllToTrinh for one page and merges the result into the model's listToTrinh: page 0
 * replaces it and any other page appends to it. The navigator receives only this page through
 * onSearchSuccess, or gets onError on failure. The dialog is hidden in every branch.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable

import java.util.concurrent.atomic.AtomicReference

import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.ui.statement.statement.StatementSection
import pm.baoviet.office.utils.getMessageError

internal class GroupStatementViewModelSearchAllTTClosure(val model: GroupStatementViewModel,
                               val contentRequest: ContentRequest,
                               val page: Int, val pageSize: AtomicReference<Int?>, val sort: String?, val statementSection : StatementSection?) : () -> Disposable {
    override fun invoke(): Disposable {
        // Unlike pageSize, contentRequest is a plain value fixed at construction. pageSize is read
        // when invoke runs and must be non-null.
        return model.dataManager
                .searchAllToTrinh(contentRequest, page, pageSize.get()!!, sort)
                .compose(model.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    if (response != null) {
                        if (page == 0) {
                            model.listToTrinh = response
                        } else {
                            model.listToTrinh.addAll(response)
                        }
                        model.navigator.onSearchSuccess(response, statementSection)
                        model.navigator.hideDialog()
                    } else {
                        // A null response counts as an empty page and keeps the previous
                        // listToTrinh.
                        model.navigator.onSearchSuccess(arrayListOf(), statementSection)
                        model.navigator.hideDialog()
                    }
                }, { e ->
                    e.printStackTrace()
                    model.navigator.onError(e.getMessageError())
                    model.navigator.hideDialog()
                })
    }
}

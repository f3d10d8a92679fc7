/*
 * Runs searchAllBacklogProposalCombineDepartment for one page and merges the response's data list
 * into the model's listToTrinh. Page 0 replaces that list and later pages append to it. The
 * navigator gets only the current page together with statementSection, and the dialog is then
 * hidden. Errors go to onError instead.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable

import java.util.concurrent.atomic.AtomicReference

import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.ui.statement.statement.StatementSection
import pm.baoviet.office.utils.getMessageError

internal class GroupStatementViewModelSearchAllBacklogProposalCombineDepartmentClosure(val model: GroupStatementViewModel,
                                           val contentRequest: AtomicReference<ContentRequest?>,
                                           val page: Int,
                                           val pageSize: AtomicReference<Int?>,
                                           val sort: String?,
                                           val statementSection: StatementSection?) : () -> Disposable {
    override fun invoke(): Disposable {
        // contentRequest and pageSize are read when invoke runs and must hold non-null values, or
        // !! throws before subscribing.
        return model.dataManager
                .searchAllBacklogProposalCombineDepartment(contentRequest.get()!!, page, pageSize.get()!!, sort)
                .compose(model.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    if (response.data != null) {
                        if (page == 0) {
                            // The cast needs data to be a MutableList at runtime, and that same
                            // list instance becomes listToTrinh, so later pages extend it.
                            model.listToTrinh = response.data!! as MutableList<Content?>
                        } else {
                            model.listToTrinh.addAll(response.data!!)
                        }
                        model.navigator.onSearchAllBacklogProposalCombineDepartmentSuccess(response.data!!, statementSection)
                        model.navigator.hideDialog()
                    } else {
                        // Null data is passed on as an empty list, and listToTrinh is left
                        // unchanged.
                        model.navigator.onSearchAllBacklogProposalCombineDepartmentSuccess(arrayListOf(), statementSection)
                        model.navigator.hideDialog()
                    }
                }, { e ->
                    e.printStackTrace()
                    model.navigator.onError(e.getMessageError())
                    model.navigator.hideDialog()
                })
    }
}

/*
 * Runs getReportOfAllDepartment for one page with the given request, page size, sort, status and
 * type, and merges the result into the model's listToTrinh. Page 0 replaces the list and later
 * pages append to it. Each outcome calls the navigator first, with
 * onGetReportOfAllDepartmentSuccess or onError, and then hides the dialog.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable

import java.util.concurrent.atomic.AtomicReference

import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.ui.statement.statement.StatementSection
import pm.baoviet.office.utils.getMessageError

internal class GroupStatementViewModelGetReportOfAllDepartmentClosure(val model: GroupStatementViewModel,
                                         val contentRequest: AtomicReference<ContentRequest?>,
                                         val page: Int,
                                         val pageSize: AtomicReference<Int?>,
                                         val sort: String?,
                                         val status: String?,
                                         val type : Int?,
                                         val statementSection : StatementSection?) : () -> Disposable {
    override fun invoke(): Disposable {
        // The request and page size are read from their AtomicReferences only when invoke runs,
        // and both must be non-null then or !! throws before anything is subscribed.
        return model.dataManager
                .getReportOfAllDepartment(contentRequest.get()!!, page, pageSize.get()!!, sort, status,type)
                .compose(model.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    if (response != null) {
                        if (page == 0) {
                            // Keeps the response list itself, so a page 0 of 10 items followed by
                            // a page 1 of 10 leaves 20 entries.
                            model.listToTrinh = response
                        } else {
                            model.listToTrinh.addAll(response)
                        }
                        // The navigator receives only this page, not the accumulated listToTrinh.
                        model.navigator.onGetReportOfAllDepartmentSuccess(response, statementSection)
                        model.navigator.hideDialog()
                    } else {
                        // A null response is reported as an empty page and leaves listToTrinh as
                        // it was.
                        model.navigator.onGetReportOfAllDepartmentSuccess(arrayListOf(), statementSection)
                        model.navigator.hideDialog()
                    }
                }, { e ->
                    e.printStackTrace()
                    model.navigator.onError(e.getMessageError())
                    model.navigator.hideDialog()
                })
    }
}

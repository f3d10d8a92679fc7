/*
 * Wraps one paged searchInToTrinhDen call as a function that returns its Disposable. Unlike the
 * ChoDuyet and DaDuyet variants, it passes no sort argument. Successful pages build up in
 * listToTrinh, and the navigator receives each page alone. Errors are reported as a message, and
 * the dialog is hidden on every path.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.ui.statement.statement.StatementSection
import pm.baoviet.office.utils.getMessageError

class GroupStatementViewModelSearchTTDenClosure(private val viewModel: GroupStatementViewModel,
                                                private val contentRequest: ContentRequest,
                                                private val page: Int,
                                                private val pageSize: AtomicReference<Int?>,
                                                private val statementSection: StatementSection?)
    : () -> Disposable {
    override fun invoke(): Disposable {
        // pageSize is read when invoke runs, and a null there makes !! throw before the request is
        // made.
        return viewModel.dataManager.searchInToTrinhDen(contentRequest, page,
            pageSize.get()!!).
            compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ list: List<Content>? ->
                if (list != null) {
                    // The first page replaces the list, later pages are appended
                    if (page == 0) {
                        // page 0 makes the returned list object itself listToTrinh, so the appends
                        // for later pages go into it.
                        viewModel.listToTrinh = list as MutableList<Content?>
                    } else {
                        viewModel.listToTrinh.addAll(list)
                    }
                    // The navigator sees only this page: after two 10-item pages, listToTrinh
                    // holds 20, while this call passes 10.
                    viewModel.navigator.onSearchSuccess(list, statementSection)
                    viewModel.navigator.hideDialog()
                } else {
                    // A null list leaves listToTrinh untouched, even on page 0, and an empty list
                    // is reported instead.
                    viewModel.navigator.onSearchSuccess(ArrayList<Content>(), statementSection)
                    viewModel.navigator.hideDialog()
                }
            }, { e: Throwable ->
                e.printStackTrace()
                viewModel.navigator.onError(getMessageError(e))
                viewModel.navigator.hideDialog()
            })
    }
}

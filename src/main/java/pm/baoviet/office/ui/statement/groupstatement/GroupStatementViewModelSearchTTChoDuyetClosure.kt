/*
 * Wraps one paged searchInToTrinhChoDuyet call as a function that returns its Disposable. Results
 * build up in the view model's listToTrinh, with page 0 starting a new list. The navigator's
 * onSearchSuccess gets only the current page, and errors go to onError. The dialog is hidden in
 * every case.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.ui.statement.statement.StatementSection
import pm.baoviet.office.utils.getMessageError

class GroupStatementViewModelSearchTTChoDuyetClosure(private val viewModel: GroupStatementViewModel,
                                                     private val contentRequest: ContentRequest,
                                                     private val page: Int,
                                                     private val pageSize: AtomicReference<Int?>,
                                                     private val sort: String?,
                                                     private val statementSection: StatementSection?)
    : () -> Disposable {
    override fun invoke(): Disposable {
        // pageSize is read at invoke time and must be non-null then, while contentRequest is fixed
        // when the closure is built. sort is passed on unchanged and may be null.
        return viewModel.dataManager.searchInToTrinhChoDuyet(contentRequest, page,
            pageSize.get()!!, sort).
            compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ list: List<Content>? ->
                if (list != null) {
                    // The first page replaces the list, later pages are appended
                    if (page == 0) {
                        // The received list object becomes listToTrinh itself, so later pages are
                        // appended into it.
                        viewModel.listToTrinh = list as MutableList<Content?>
                    } else {
                        viewModel.listToTrinh.addAll(list)
                    }
                    // For example, if page 1 brings 10 items onto 10 already held, listToTrinh
                    // ends with 20, but only those 10 are passed here.
                    viewModel.navigator.onSearchSuccess(list, statementSection)
                    viewModel.navigator.hideDialog()
                } else {
                    // A null result leaves listToTrinh unchanged, even on page 0, and reports a
                    // new empty list.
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

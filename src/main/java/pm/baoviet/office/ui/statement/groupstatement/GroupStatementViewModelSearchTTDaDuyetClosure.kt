/*
 * Wraps one paged searchInToTrinhDaDuyet call as a function that returns its Disposable. Each
 * successful page either starts listToTrinh (page 0) or extends it. The navigator is told about
 * just that page through onSearchSuccess, and a failure goes through onError. hideDialog runs on
 * success, on a null result and on error.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.ui.statement.statement.StatementSection
import pm.baoviet.office.utils.getMessageError

class GroupStatementViewModelSearchTTDaDuyetClosure(private val viewModel: GroupStatementViewModel,
                                                    private val contentRequest: ContentRequest,
                                                    private val page: Int,
                                                    private val pageSize: AtomicReference<Int?>,
                                                    private val sort: String?,
                                                    private val statementSection: StatementSection?)
    : () -> Disposable {
    override fun invoke(): Disposable {
        // contentRequest was captured at construction, but pageSize is read at invoke and must be
        // non-null then or !! throws. sort may be null and is forwarded unchanged.
        return viewModel.dataManager.searchInToTrinhDaDuyet(contentRequest, page,
            pageSize.get()!!, sort).
            compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ list: List<Content>? ->
                if (list != null) {
                    // The first page replaces the list, later pages are appended
                    if (page == 0) {
                        // listToTrinh is now the same list object the call returned, and later
                        // addAll calls extend it.
                        viewModel.listToTrinh = list as MutableList<Content?>
                    } else {
                        (viewModel.listToTrinh).addAll(list)
                    }
                    // Only the current page goes to the navigator: pages 0 and 1 of 10 items leave
                    // 20 in listToTrinh, but this call sends 10.
                    viewModel.navigator.onSearchSuccess(list, statementSection)
                    viewModel.navigator.hideDialog()
                } else {
                    // When the result is null, listToTrinh is not cleared, even on page 0, and a
                    // new empty list is reported.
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

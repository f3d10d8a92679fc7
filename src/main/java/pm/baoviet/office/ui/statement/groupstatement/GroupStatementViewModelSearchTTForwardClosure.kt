/*
 * Invoking it loads one page of Forward results, passing the sort value through unchanged, and
 * folds the page into listToTrinh. Both success branches call onSearchSuccess with the section and
 * then hide the dialog. A failure reports the message first and hides the dialog afterwards.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.ui.statement.statement.StatementSection
import pm.baoviet.office.utils.getMessageError

class GroupStatementViewModelSearchTTForwardClosure(
    val viewModel: GroupStatementViewModel,
    private val contentRequest: ContentRequest,
    private val page: Int,
    private val pageSize: AtomicReference<Int?>,
    private val sort: String?,
    private val statementSection: StatementSection?
) : () -> Disposable {

    override fun invoke(): Disposable {
        // The current pageSize value is taken at call time. A null value makes !! throw before any
        // request is made.
        return viewModel.dataManager
            .searchInToTrinhForward(contentRequest, page, pageSize.get()!!, sort)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ list ->
                    if (list != null) {
                        // first page replaces the list, later pages are appended
                        if (page == 0) {
                            // The returned list object itself is stored, not a copy. So later
                            // pages are added into this same instance, and anything else holding
                            // it sees them.
                            viewModel.listToTrinh = list
                        } else {
                            viewModel.listToTrinh.addAll(list)
                        }
                        viewModel.navigator.onSearchSuccess(list, statementSection)
                        viewModel.navigator.hideDialog()
                    } else {
                        // For a null response the navigator receives an empty list, and
                        // listToTrinh keeps its earlier contents.
                        viewModel.navigator.onSearchSuccess(arrayListOf(), statementSection)
                        viewModel.navigator.hideDialog()
                    }
                },
                { t ->
                    t.printStackTrace()
                    viewModel.navigator.onError(getMessageError(t))
                    viewModel.navigator.hideDialog()
                }
            )
    }
}

/*
 * Invoking it fetches one page of TrinhDi results and merges it into the view model's listToTrinh.
 * It then passes that page and the given section to the navigator's onSearchSuccess. In every
 * outcome the dialog is hidden after the navigator has been notified.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.ui.statement.statement.StatementSection
import pm.baoviet.office.utils.getMessageError

class GroupStatementViewModelSearchTTDiClosure(
    val viewModel: GroupStatementViewModel,
    private val contentRequest: ContentRequest,
    private val page: Int,
    private val pageSize: AtomicReference<Int?>,
    private val statementSection: StatementSection?
) : () -> Disposable {

    override fun invoke(): Disposable {
        // pageSize is read when invoke runs, not when the closure is built. It must hold a
        // non-null value, or !! throws.
        return viewModel.dataManager
            .searchInToTrinhDi(contentRequest, page, pageSize.get()!!)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ list ->
                    if (list != null) {
                        // first page replaces the list, later pages are appended
                        if (page == 0) {
                            // Example: if page 0 returns 20 items, this list object becomes
                            // listToTrinh. Page 1 with 20 more then grows that same object to 40.
                            viewModel.listToTrinh = list
                        } else {
                            viewModel.listToTrinh.addAll(list)
                        }
                        viewModel.navigator.onSearchSuccess(list, statementSection)
                        viewModel.navigator.hideDialog()

                    } else {
                        // A null response is shown as an empty page, and listToTrinh is left as it
                        // was.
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

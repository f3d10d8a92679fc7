/*
 * Invoking it searches the LuuTam list one page at a time with the given sort, and adds each page
 * to the view model's listToTrinh. The navigator gets only the newly fetched page plus the
 * section, not the combined list. The dialog is hidden on every path.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.ui.statement.statement.StatementSection
import pm.baoviet.office.utils.getMessageError

class GroupStatementViewModelSearchTTLuuTamClosure(
    val viewModel: GroupStatementViewModel,
    private val contentRequest: ContentRequest,
    private val page: Int,
    private val pageSize: AtomicReference<Int?>,
    private val sort: String?,
    private val statementSection: StatementSection?
) : () -> Disposable {

    override fun invoke(): Disposable {
        // pageSize must be non-null when this runs, because !! throws on null. It is read here, so
        // any later updates to the reference are used.
        return viewModel.dataManager
            .searchInToTrinhLuuTam(contentRequest, page, pageSize.get()!!, sort)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ list ->
                    if (list != null) {
                        // first page replaces the list, later pages are appended
                        if (page == 0) {
                            viewModel.listToTrinh = list
                        } else {
                            // Example: after page 0 with 15 items and page 1 with 15 more,
                            // listToTrinh holds 30 while onSearchSuccess receives only the latest
                            // 15.
                            viewModel.listToTrinh.addAll(list)
                        }
                        viewModel.navigator.onSearchSuccess(list, statementSection)
                        viewModel.navigator.hideDialog()
                    } else {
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

/*
 * Wraps a single searchInToTrinhCheckIn call for the given id as a function that returns its
 * Disposable. Unlike the other search closures here, it takes no sort, does no null check and does
 * not touch listToTrinh. It hands the result list straight to onSearchSuccess.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.ui.statement.statement.StatementSection
import pm.baoviet.office.utils.getMessageError

class GroupStatementViewModelSearchTTCheckInClosure(private val viewModel: GroupStatementViewModel,
                                                    private val id: Long,
                                                    private val contentRequest: ContentRequest,
                                                    private val page: Int,
                                                    private val statementSection: StatementSection?)
    : () -> Disposable {
    override fun invoke(): Disposable {
        // The page size is fixed at 10 here rather than read from a shared reference, and
        // contentRequest is the value captured at construction.
        return viewModel.dataManager.searchInToTrinhCheckIn(id, contentRequest, page, 10)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ list: List<Content> ->
                viewModel.navigator.onSearchSuccess(list, statementSection)
                viewModel.navigator.hideDialog()
            }, { e: Throwable ->
                e.printStackTrace()
                // Both paths hide the dialog, but only after the list or the error message has
                // been reported.
                viewModel.navigator.onError(getMessageError(e))
                viewModel.navigator.hideDialog()
            })
    }
}

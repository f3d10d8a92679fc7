/*
 * Wraps one paged searchBacklogProposalsForDepartment call as a function that returns its
 * Disposable. On success, the view model's listToTrinh builds up across pages, and the navigator
 * gets only the page just loaded, along with statementSection. On failure, the navigator gets an
 * error message. Every outcome ends with hideDialog.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.data.model.BVContentResponse
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.ui.statement.statement.StatementSection
import pm.baoviet.office.utils.getMessageError

class GroupStatementViewModelSearchBacklogProposalsForDepartmentClosure(private val viewModel: GroupStatementViewModel,
                                                                        private val contentRequest: AtomicReference<ContentRequest?>,
                                                                        private val page: Int,
                                                                        private val pageSize: AtomicReference<Int?>,
                                                                        private val sort: String?,
                                                                        private val statementSection: StatementSection?)
    : () -> Disposable {
    override fun invoke(): Disposable {
        // Both AtomicReference values are read at invoke time, and a null in either makes !! throw
        // here.
        return viewModel.dataManager.searchBacklogProposalsForDepartment(contentRequest.get()!!, page, pageSize.get()!!, sort).
            compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ response: BVContentResponse ->
                if (response.data != null) {
                    // The first page replaces the list, later pages are appended
                    if (page == 0) {
                        // The response list object itself becomes listToTrinh, so the addAll calls
                        // for later pages grow that same list.
                        viewModel.listToTrinh = response.data!! as MutableList<Content?>
                    } else {
                        viewModel.listToTrinh.addAll(response.data!!)
                    }
                    // Only this page is reported: after pages 0 and 1 of 10 items each,
                    // listToTrinh holds 20, but this call passes 10.
                    viewModel.navigator.onSearchBacklogProposalsForDepartmentSuccess(response.data!!, statementSection)
                    viewModel.navigator.hideDialog()
                } else {
                    // When data is null, listToTrinh is left as it was, even on page 0, and a new
                    // empty list is reported instead.
                    viewModel.navigator.onSearchBacklogProposalsForDepartmentSuccess(ArrayList<Content>(), statementSection)
                    viewModel.navigator.hideDialog()
                }
            }, { e: Throwable ->
                e.printStackTrace()
                viewModel.navigator.onError(getMessageError(e))
                viewModel.navigator.hideDialog()
            })
    }
}

/*
 * Handles each BVContentResponse for the given task, using its page, viewModel and
 * statementSection. On page 0 the response data replaces listToTrinh, and later pages append to
 * it. The navigator gets just this page before the dialog is hidden.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.functions.Consumer

import pm.baoviet.office.data.model.BVContentResponse
import pm.baoviet.office.data.model.Content

internal class GroupStatementViewModelSearchBacklogProposalsAllClosure1x1(private val task: GroupStatementViewModelSearchBacklogProposalsAllClosure) : Consumer<BVContentResponse> {

    override fun accept(response: BVContentResponse) {
        if (response.data != null) {
            if (task.page == 0) {
                task.viewModel.listToTrinh = response.data!! as MutableList<Content?>
            } else {
                task.viewModel.listToTrinh.addAll(response.data!!)
            }
            task.viewModel.navigator.onSearchBacklogProposalsAllSuccess(response.data!!, task.statementSection)
            task.viewModel.navigator.hideDialog()
        } else {
            // Null data is reported as an empty list without touching listToTrinh.
            task.viewModel.navigator.onSearchBacklogProposalsAllSuccess(arrayListOf(), task.statementSection)
            task.viewModel.navigator.hideDialog()
        }
    }
}

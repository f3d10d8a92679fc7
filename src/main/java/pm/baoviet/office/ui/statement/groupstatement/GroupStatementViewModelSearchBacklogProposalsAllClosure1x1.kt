package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.functions.Consumer

import pm.baoviet.office.data.model.BVContentResponse

/**
 * Success consumer for the backlog proposal search, reading page, model and section from the
 * owning task.
 */
internal class GroupStatementViewModelSearchBacklogProposalsAllClosure1x1(private val task: GroupStatementViewModelSearchBacklogProposalsAllClosure) : Consumer<BVContentResponse> {

    override fun accept(response: BVContentResponse) {
        if (response.data != null) {
            // Page zero resets the list; later pages are appended to it.
            if (task.page == 0) {
                task.model.listToTrinh = response.data!!
            } else {
                task.model.listToTrinh.addAll(response.data!!)
            }
            task.model.navigator.onSearchBacklogProposalsAllSuccess(response.data!!, task.statementSection)
            task.model.navigator.hideDialog()
        } else {
            // Null data is reported as an empty list.
            task.model.navigator.onSearchBacklogProposalsAllSuccess(arrayListOf(), task.statementSection)
            task.model.navigator.hideDialog()
        }
    }
}

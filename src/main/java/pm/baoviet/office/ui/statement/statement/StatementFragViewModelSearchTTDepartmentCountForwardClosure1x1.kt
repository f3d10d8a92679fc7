/*
 * Success consumer for a department count request that hides the progress dialog and then passes
 * the received groups to the navigator's count-success callback.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.DepartmentGroup

class StatementFragViewModelSearchTTDepartmentCountForwardClosure1x1(private val viewModel: StatementFragViewModel) : Consumer<List<DepartmentGroup>> {
    override fun accept(data: List<DepartmentGroup>) {
        viewModel.navigator.hideDialog()
        viewModel.navigator.onSearchTTDepartmentCountSuccess(data)
    }
}

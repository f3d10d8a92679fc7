package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.DepartmentGroup

// Success handler for the temporarily saved ("luu tam") department count search.
internal class GroupStatementViewModelSearchTTDepartmentCountLuuTamClosure1x1(private val viewModel: GroupStatementViewModel) :
    Consumer<List<DepartmentGroup>> {
    /**
     * Receives the full list, which may be empty. It closes the dialog before handing the list to
     * the shared success callback.
     */
    override fun accept(list: List<DepartmentGroup>) {
        viewModel.navigator.hideDialog()
        viewModel.navigator.onSearchTTDepartmentCountSuccess(list)
    }
}

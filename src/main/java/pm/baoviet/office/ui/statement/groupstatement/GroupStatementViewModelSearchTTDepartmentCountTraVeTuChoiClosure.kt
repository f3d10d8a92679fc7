/*
 * Invoking it runs the department-count search for the TraVeTuChoi list and reports to the
 * navigator. The returned Disposable can cancel the pending request.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

class GroupStatementViewModelSearchTTDepartmentCountTraVeTuChoiClosure(
    val viewModel: GroupStatementViewModel,
    private val contentRequest: ContentRequest
) : () -> Disposable {

    override fun invoke(): Disposable {
        return viewModel.dataManager
            .searchDepartmentCountInToTTTraVeTuChoi(contentRequest)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ list ->
                    viewModel.navigator.hideDialog()
                    // Success uses the same onSearchTTDepartmentCountSuccess callback as the
                    // LuuTru count. The navigator is not told which list the counts belong to.
                    viewModel.navigator.onSearchTTDepartmentCountSuccess(list)
                },
                { t ->
                    t.printStackTrace()
                    viewModel.navigator.hideDialog()
                    viewModel.navigator.onError(getMessageError(t))
                }
            )
    }
}

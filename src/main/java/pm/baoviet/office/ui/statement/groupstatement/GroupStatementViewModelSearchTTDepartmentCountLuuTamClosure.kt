package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

/**
 * Builds the department-count search for the LuuTam list as a deferred call; success handling is
 * delegated to GroupStatementViewModelSearchTTDepartmentCountLuuTamClosure1x1, which receives the view
 * model.
 */
class GroupStatementViewModelSearchTTDepartmentCountLuuTamClosure(
    val viewModel: GroupStatementViewModel,
    private val contentRequest: ContentRequest
) : () -> Disposable {

    override fun invoke(): Disposable {
        return viewModel.dataManager
            .searchDepartmentCountInToLuuTam(contentRequest)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(GroupStatementViewModelSearchTTDepartmentCountLuuTamClosure1x1(viewModel),
                { t ->
                    t.printStackTrace()
                    // On failure the dialog is hidden before the error is shown, so the error is
                    // never left behind a loading dialog.
                    viewModel.navigator.hideDialog()
                    viewModel.navigator.onError(getMessageError(t))
                }
            )
    }
}

/*
 * Runs searchDepartmentCountInToChoDuyet for the captured ContentRequest each time it is invoked.
 * The resulting list or error is passed to the view model's navigator.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

internal class GroupStatementViewModelSearchTTDepartmentCountChoDuyetClosure(private val viewModel: GroupStatementViewModel, private val contentRequest: ContentRequest) : Function0<Disposable> {
    override fun invoke(): Disposable {
        return viewModel.dataManager.searchDepartmentCountInToChoDuyet(contentRequest)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                {
                    // The dialog is hidden first in both branches, so it does not stay on screen
                    // whatever the outcome. Success uses the same onSearchTTDepartmentCountSuccess
                    // as the other count searches here.
                    viewModel.navigator.hideDialog()
                    viewModel.navigator.onSearchTTDepartmentCountSuccess(it)
                },
                {
                    it.printStackTrace()
                    viewModel.navigator.hideDialog()
                    viewModel.navigator.onError(getMessageError(it))
                }
            )
    }
}

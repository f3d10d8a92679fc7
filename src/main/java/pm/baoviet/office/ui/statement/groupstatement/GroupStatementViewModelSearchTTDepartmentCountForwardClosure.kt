/*
 * Subscribes to searchTTDepartmentCountForward for the held ContentRequest whenever it is invoked.
 * Like the other count searches, the result list goes to onSearchTTDepartmentCountSuccess.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

/**
 * Only the view model and request are stored. viewModel.navigator is read when each callback
 * fires, not when the closure is built.
 */
internal class GroupStatementViewModelSearchTTDepartmentCountForwardClosure(private val viewModel: GroupStatementViewModel, private val contentRequest: ContentRequest) : Function0<Disposable> {
    override fun invoke(): Disposable {
        return viewModel.dataManager.searchTTDepartmentCountForward(contentRequest)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                {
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

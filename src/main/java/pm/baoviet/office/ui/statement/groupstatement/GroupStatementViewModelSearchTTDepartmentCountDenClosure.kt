/*
 * Follows the same flow as the closures above, bound to searchDepartmentCountInToTTDen. Invoking
 * it subscribes once, hides the dialog on either result, then reports success or error to the
 * navigator.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

internal class GroupStatementViewModelSearchTTDepartmentCountDenClosure(private val viewModel: GroupStatementViewModel, private val contentRequest: ContentRequest) : Function0<Disposable> {
    /**
     * Nothing is cached, so calling invoke twice sends two requests and yields two independent
     * Disposables.
     */
    override fun invoke(): Disposable {
        return viewModel.dataManager.searchDepartmentCountInToTTDen(contentRequest)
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

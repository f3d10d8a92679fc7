/*
 * Invoking this closure queries searchDepartmentCountInToTTDi for the captured ContentRequest. The
 * outcome goes to the view model's navigator when the Single finishes.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

internal class GroupStatementViewModelSearchTTDepartmentCountDiClosure(private val viewModel: GroupStatementViewModel, private val contentRequest: ContentRequest) : Function0<Disposable> {
    override fun invoke(): Disposable {
        // The Single passes through ioToMainSingleScheduler before subscribe, so the callbacks
        // below run on whatever scheduler that transformer selects.
        return viewModel.dataManager.searchDepartmentCountInToTTDi(contentRequest)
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

/*
 * Starts searchDepartmentCountInToTTDaDuyet with the stored ContentRequest on each invoke. It
 * hands the Disposable back so the caller can cancel the request.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

internal class GroupStatementViewModelSearchTTDepartmentCountDaDuyetClosure(private val viewModel: GroupStatementViewModel, private val contentRequest: ContentRequest) : Function0<Disposable> {
    override fun invoke(): Disposable {
        return viewModel.dataManager.searchDepartmentCountInToTTDaDuyet(contentRequest)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                {
                    viewModel.navigator.hideDialog()
                    viewModel.navigator.onSearchTTDepartmentCountSuccess(it)
                },
                {
                    // On failure the stack trace is printed and the dialog is closed.
                    // getMessageError then turns the throwable into the text given to onError.
                    it.printStackTrace()
                    viewModel.navigator.hideDialog()
                    viewModel.navigator.onError(getMessageError(it))
                }
            )
    }
}

/*
 * Invoking it starts the department-count search for the LuuTru list and passes the result to the
 * view model's navigator. The returned Disposable lets the caller cancel the request.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

class GroupStatementViewModelSearchTTDepartmentCountLuuTruClosure(
    val viewModel: GroupStatementViewModel,
    private val contentRequest: ContentRequest
) : () -> Disposable {

    override fun invoke(): Disposable {
        return viewModel.dataManager
            .searchDepartmentCountInToTTLuuTru(contentRequest)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ list ->
                    viewModel.navigator.hideDialog()
                    viewModel.navigator.onSearchTTDepartmentCountSuccess(list)
                },
                { t ->
                    t.printStackTrace()
                    viewModel.navigator.hideDialog()
                    // On failure, the stack trace is printed and the dialog is hidden. The
                    // throwable is then turned into a message by getMessageError and passed to
                    // onError.
                    viewModel.navigator.onError(getMessageError(t))
                }
            )
    }
}

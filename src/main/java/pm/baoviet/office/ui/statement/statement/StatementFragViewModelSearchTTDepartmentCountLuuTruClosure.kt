/*
 * Works like the LuuTam count closure but calls searchDepartmentCountInToTTLuuTru. Its result
 * reaches the same onSearchTTDepartmentCountSuccess callback, so the callback gets no sign of
 * which search produced it.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

internal class StatementFragViewModelSearchTTDepartmentCountLuuTruClosure(
    private val model: StatementFragViewModel,
    private val contentRequest: ContentRequest
) : () -> Disposable {
    override fun invoke(): Disposable =
        model.dataManager.searchDepartmentCountInToTTLuuTru(contentRequest)
            .compose(model.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                model.navigator.hideDialog()
                model.navigator.onSearchTTDepartmentCountSuccess(it)
            }, {
                it.printStackTrace()
                // On failure the stack trace is printed and the dialog closed, and only the text
                // from getMessageError is passed on.
                model.navigator.hideDialog()
                model.navigator.onError(it.getMessageError())
            })
}

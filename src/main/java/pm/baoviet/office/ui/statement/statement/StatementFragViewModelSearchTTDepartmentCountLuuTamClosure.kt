/*
 * Packs the LuuTam department-count search into a function object whose invoke starts the request
 * and returns its Disposable, the only handle for cancelling it. Each invoke starts a fresh
 * request.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

internal class StatementFragViewModelSearchTTDepartmentCountLuuTamClosure(
    private val model: StatementFragViewModel,
    private val contentRequest: ContentRequest
) : () -> Disposable {
    override fun invoke(): Disposable =
        model.dataManager.searchDepartmentCountInToLuuTam(contentRequest)
            .compose(model.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                // The dialog is closed in both branches, so it does not stay open however the
                // request ends.
                model.navigator.hideDialog()
                model.navigator.onSearchTTDepartmentCountSuccess(it)
            }, {
                it.printStackTrace()
                model.navigator.hideDialog()
                model.navigator.onError(it.getMessageError())
            })
}

/*
 * Runs the TraVeTuChoi department-count search when invoked, with the schedulers set by
 * ioToMainSingleScheduler, and returns the subscription so the caller can dispose it. It shares
 * its success and error callbacks with the other count closures.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.utils.getMessageError

internal class StatementFragViewModelSearchTTDepartmentCountTraVeTuChoiClosure(
    private val model: StatementFragViewModel,
    private val contentRequest: ContentRequest
) : () -> Disposable {
    override fun invoke(): Disposable =
        model.dataManager.searchDepartmentCountInToTTTraVeTuChoi(contentRequest)
            .compose(model.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                // The dialog is closed before the navigator handles the count, and the error
                // branch closes it too.
                model.navigator.hideDialog()
                model.navigator.onSearchTTDepartmentCountSuccess(it)
            }, {
                it.printStackTrace()
                model.navigator.hideDialog()
                model.navigator.onError(it.getMessageError())
            })
}

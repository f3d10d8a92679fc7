/*
 * Packs one forward department-count search into a function object. Invoking it sends
 * contentRequest through the data manager on the schedulers from ioToMainSingleScheduler, and
 * hands the result and any error to two handler objects built on the same view model.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.ContentRequest

internal class StatementFragViewModelSearchTTDepartmentCountForwardClosure(
    val model: StatementFragViewModel,
    private val contentRequest: ContentRequest
) : () -> Disposable {
    override fun invoke(): Disposable =
        model.dataManager.searchTTDepartmentCountForward(contentRequest)
            .compose(model.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                StatementFragViewModelSearchTTDepartmentCountForwardClosure1x1(model),
                StatementFragViewModelSearchTTDepartmentCountForwardClosure1x2(model)
            )
}

/*
 * Wraps a calculator-time request in a closure that returns its Disposable. Invoking it shows the
 * dialog and fetches the value for startTime to endTime on the io-to-main scheduler. The success
 * and error results go to two separate handler objects, which share the model and callback.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.disposables.Disposable

internal class CreateStatementFagViewModelSetOnCalculatorTimeClosure(
    val model: CreateStatementFagViewModel, val startTime: Long,
    val endTime: Long, val callback: (Double?) -> Unit
) : () -> Disposable {
    override fun invoke(): Disposable {
        model.navigator.showDialog()
        return model.dataManager.getCalculatorTime(
            startTime,
            endTime
        ).compose(model.schedulerProvider.ioToMainSingleScheduler())
            .subscribe(
                CreateStatementFagViewModelSetOnCalculatorTimeClosure1x1(model, callback),
                CreateStatementFagViewModelSetOnCalculatorTimeClosure1x2(model, callback)
            )
    }
}

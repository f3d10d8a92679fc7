/*
 * Loads the vacation date while a progress dialog is showing and passes the result to the caller's
 * callback. The dialog is hidden first on both success and failure.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import pm.baoviet.office.data.VacationDate

class CreateStatementFagViewModelGetVacationDateClosure(val viewModel: CreateStatementFagViewModel, val callback: (VacationDate) -> Unit) : Function0<Disposable> {
    override fun invoke(): Disposable {
        viewModel.navigator.showDialog()
        return viewModel.dataManager.getVacationDate()
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer<pm.baoviet.office.data.VacationDate> { date ->
                    viewModel.navigator.hideDialog()
                    callback(date)
                }, Consumer<Throwable> { t ->
                    viewModel.navigator.hideDialog()
                    // The error is reported with toString() rather than message, so the text keeps
                    // the exception's class name and is never just a null message.
                    viewModel.navigator.onError(t.toString())
                })
    }
}

/*
 * Requests inforChoDuyetToTrinh data for one idToTrinh and type. The progress dialog is shown
 * before the call and hidden after either outcome. A result list goes to
 * getListInforChoDuyetToTrinh; an error is printed and its message goes to onError.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import pm.baoviet.office.utils.getMessageError

internal class StatementFragViewModelInforChoDuyetToTrinhClosure(
        private val model: StatementFragViewModel,
        private val idToTrinh: String?,
        private val type: String?
) : Function0<Disposable> {

    override fun invoke(): Disposable {
        model.navigator.showDialog()
        // Both constructor values must be non-null: the !! assertions throw NullPointerException
        // from invoke itself instead of reaching the error consumer.
        return model.dataManager
                .inforChoDuyetToTrinh(idToTrinh!!, type!!)
                .compose(model.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer { list ->
                    model.navigator.getListInforChoDuyetToTrinh(list)
                    model.navigator.hideDialog()
                }, Consumer { throwable ->
                    throwable.printStackTrace()
                    model.navigator.onError(throwable.getMessageError())
                    model.navigator.hideDialog()
                })
    }
}

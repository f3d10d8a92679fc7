/*
 * Shows the dialog, calls dataManager.inforChoDuyetToTrinh for idToTrinh and type, and passes the
 * result to navigator.getListInforChoDuyetToTrinh. Success and failure both hide the dialog
 * afterwards.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable

import pm.baoviet.office.utils.getMessageError

internal class GroupStatementViewModelInforChoDuyetToTrinhClosure (val model: GroupStatementViewModel,
                         val idToTrinh : String?,
                         val type : String?) : () -> Disposable {
    override fun invoke(): Disposable {
        model.navigator.showDialog()
        // Both arguments must be non-null, or !! throws from invoke after showDialog has already
        // run.
        return model.dataManager.inforChoDuyetToTrinh(idToTrinh!!, type!!)
                .compose(model.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ res ->
                    model.navigator.getListInforChoDuyetToTrinh(res)
                    model.navigator.hideDialog()
                }, { e ->
                    e.printStackTrace()
                    model.navigator.onError(e.getMessageError())
                    model.navigator.hideDialog()
                })
    }
}

/*
 * Packages the create-or-record request for one Content as a closure that yields its Disposable.
 * Invoking it shows the dialog and sends the request, with results delivered on the main
 * scheduler. On either outcome it first reports success or the error message to the navigator,
 * then hides the dialog.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.disposables.Disposable

import pm.baoviet.office.data.model.Content

internal class CreateStatementFagViewModelTaoMoiOrGhiNhanToTrinhClosure(
    private val model: CreateStatementFagViewModel, private val content: Content
) : () -> Disposable {
    override fun invoke(): Disposable {
        model.navigator.showDialog()
        return model.dataManager.createNewOrGhiNhanToTrinh(
            content
        ).compose(model.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({
                 model.navigator.taoMoiOrGhiNhanToTrinhSuccess()
                model.navigator.hideDialog()
            }, {
                it.printStackTrace()
                model.navigator.taoMoiOrGhiNhanToTrinhFailure(it.message)
             model.navigator.hideDialog()
            })
    }
}

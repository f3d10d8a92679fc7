/*
 * Error counterpart of the 1x1 consumer: it hides the dialog and reports the message, and toString
 * turns a null message into the text "null".
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.functions.Consumer

internal class CreateStatementFagViewModelGetListVacationReasonClosure1x2(private val action: CreateStatementFagViewModelGetListVacationReasonClosure) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        action.viewModel.navigator.hideDialog()
        action.viewModel.navigator.onError(t.message.toString())
    }
}

/*
 * Error consumer paired with the calculator response handler. It hides the dialog and shows the
 * error's message.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.functions.Consumer

class CreateStatementFagViewModelSetOnCalculatorTimeClosure1x2(val viewModel: CreateStatementFagViewModel, val callback: (date: Double?) -> Unit) : Consumer<Throwable>{
    override fun accept(t: Throwable?) {
        viewModel.navigator.hideDialog()
        viewModel.navigator.showError(t?.message)
    }
}

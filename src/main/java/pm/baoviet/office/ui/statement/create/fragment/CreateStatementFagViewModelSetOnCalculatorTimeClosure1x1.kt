/*
 * Consumes a CalculatorResponse: it hides the dialog, then either shows the message when status is
 * not 1 or passes the nullable Double data to the callback.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.response.CalculatorResponse

class CreateStatementFagViewModelSetOnCalculatorTimeClosure1x1(val viewModel: CreateStatementFagViewModel, val callback: (date: Double?) -> Unit) : Consumer<CalculatorResponse>{
    override fun accept(t: CalculatorResponse) {
        // Status 1 is the only value treated as success.
        if (t.status != 1) {
            viewModel.navigator.hideDialog()
            viewModel.navigator.showError(t.message)
        } else {
            viewModel.navigator.hideDialog()
            val date = t.data
            callback(date)
        }
    }
}

/*
 * Error consumer for department count requests that prints the stack trace, hides the dialog and
 * reports the converted message through the navigator.
 */
package pm.baoviet.office.ui.statement.statement

import io.reactivex.functions.Consumer
import pm.baoviet.office.utils.getMessageError

class StatementFragViewModelSearchTTDepartmentCountForwardClosure1x2(private val viewModel: StatementFragViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
        viewModel.navigator.hideDialog()
        viewModel.navigator.onError(getMessageError(e))
    }
}

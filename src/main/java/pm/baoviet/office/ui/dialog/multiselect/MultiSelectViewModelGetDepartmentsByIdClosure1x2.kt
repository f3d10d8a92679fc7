/*
 * Handles a failed department lookup: it prints the stack trace, then passes getDepartmentFailed a
 * message made by getMessageError.
 */
package pm.baoviet.office.ui.dialog.multiselect

import io.reactivex.functions.Consumer
import pm.baoviet.office.utils.getMessageError

internal class MultiSelectViewModelGetDepartmentsByIdClosure1x2(private val closure: MultiSelectViewModelGetDepartmentsByIdClosure) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
        closure.viewModel.navigator.getDepartmentFailed(t.getMessageError())
    }
}

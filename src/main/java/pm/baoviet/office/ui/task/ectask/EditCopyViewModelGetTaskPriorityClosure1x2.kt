/*
 * Error step of the task priority request, which turns any Throwable into a screen message.
 */
package pm.baoviet.office.ui.task.ectask

import io.reactivex.functions.Consumer
import pm.baoviet.office.utils.getMessageError

internal class EditCopyViewModelGetTaskPriorityClosure1x2(private val closure: EditCopyViewModelGetTaskPriorityClosure) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // Reports through the failure callback that other lookups share.
        closure.viewModel.navigator.getTaskComponentFailed(getMessageError(e))
    }
}

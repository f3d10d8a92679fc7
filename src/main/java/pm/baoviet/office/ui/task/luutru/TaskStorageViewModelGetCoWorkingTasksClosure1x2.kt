/*
 * Handles a failed co-working task request: prints the throwable, reports its getMessageError text
 * and hides the dialog only when one was opened.
 */
package pm.baoviet.office.ui.task.luutru

import io.reactivex.functions.Consumer
import pm.baoviet.office.utils.getMessageError

internal class TaskStorageViewModelGetCoWorkingTasksClosure1x2(
    private val closure: TaskStorageViewModelGetCoWorkingTasksClosure
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        t.printStackTrace()
        closure.viewModel.navigator.getListTaskFailed(getMessageError(t))
        if (closure.isShowDialog) closure.viewModel.navigator.hideDialog()
    }
}

/*
 * Error consumer for a group-task detail load: sends the throwable's readable message to the
 * navigator's onError, then closes the progress dialog.
 */
package pm.baoviet.office.ui.task.gtask

import io.reactivex.functions.Consumer

import pm.baoviet.office.utils.getMessageError

internal class GroupTaskViewModelGetGroupTaskDetailClosure1x2(private val action: GroupTaskViewModelGetGroupTaskDetailClosure) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        action.viewModel.navigator.onError(e.getMessageError())
        action.viewModel.navigator.hideDialog()
    }
}

/*
 * Error consumer for TaskSendViewModelGetTaskAssigneeClosure: it hides the dialog first when
 * showDialog is set, then reports the getMessageError text through getListTaskFailed.
 */
package pm.baoviet.office.ui.task.send

import io.reactivex.functions.Consumer

import pm.baoviet.office.utils.getMessageError

internal class TaskSendViewModelGetTaskAssigneeClosure1x2(private val request: TaskSendViewModelGetTaskAssigneeClosure)
    : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        if (request.showDialog) {
            request.viewModel.navigator.hideDialog()
        }

        request.viewModel.navigator.getListTaskFailed(getMessageError(e!!))
    }
}

package pm.baoviet.office.ui.task.send

import io.reactivex.functions.Consumer

import pm.baoviet.office.utils.getMessageError

class TaskSendViewModelGetTaskAssigneeClosure1x2(private val request: TaskSendViewModelGetTaskAssigneeClosure)
    : Consumer<Throwable> {
    /**
     * The dialog is closed before the error is shown; e is assumed non-null by !!.
     */
    override fun accept(e: Throwable?) {
        if (request.showDialog) {
            request.model.navigator.hideDialog()
        }

        request.model.navigator.getListTaskFailed(getMessageError(e!!))
    }
}

/*
 * Requests the group task assignee count for the current user and reports the response or an error
 * message to model.navigator. The request runs through the schedulerProvider's io-to-main
 * transformer, and invoking the closure returns the subscription's Disposable.
 */
package pm.baoviet.office.ui.task.send

import io.reactivex.disposables.Disposable

import pm.baoviet.office.data.model.response.GroupTaskCountResponse
import pm.baoviet.office.utils.getMessageError

class TaskSendViewModelGetGroupTaskAssigneeCountClosure(
        val model: TaskSendViewModel,
        val isShowDialog: Boolean
) : () -> Disposable {

    override fun invoke(): Disposable {
        // The user id is read with !!, so this throws before any subscription if dataManager.user
        // is null.
        return model.dataManager.getGroupTaskAssigneeCount(
                model.dataManager.user!!.id)
                .compose<GroupTaskCountResponse>(model.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    if (isShowDialog) {
                        model.navigator.hideDialog()
                    }

                    model.navigator.getGroupTaskAssigneeCountSuccess(response)
                }, {
                    // This class never calls showDialog, and isShowDialog only decides whether the
                    // dialog is hidden before the result or error is passed on. Errors are
                    // reported through getListTaskFailed, not a count-specific callback.
                    if (isShowDialog) {
                        model.navigator.hideDialog()
                    }

                    model.navigator.getListTaskFailed(getMessageError(it))
                })
    }

}

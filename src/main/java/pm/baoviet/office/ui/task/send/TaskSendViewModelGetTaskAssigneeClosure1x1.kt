/*
 * Success consumer for TaskSendViewModelGetTaskAssigneeClosure: it forwards the total, the task
 * list and the assignee dashboard to the navigator with the panel dashboard slot null, then hides
 * the dialog if the request's showDialog is set.
 */
package pm.baoviet.office.ui.task.send

import io.reactivex.functions.Consumer

import pm.baoviet.office.data.model.response.ResponseTaskAssignee

internal class TaskSendViewModelGetTaskAssigneeClosure1x1(private val request: TaskSendViewModelGetTaskAssigneeClosure)
    : Consumer<ResponseTaskAssignee> {
    override fun accept(assignee: ResponseTaskAssignee?) {
        request.viewModel.navigator
                .getListTaskSuccess(
                        assignee!!.taskContent.totalElements,
                        assignee.taskContent.taskList,
                        assignee.assigneeTaskDashboard,
                        null)

        if (request.showDialog) {
            request.viewModel.navigator.hideDialog()
        }
    }
}

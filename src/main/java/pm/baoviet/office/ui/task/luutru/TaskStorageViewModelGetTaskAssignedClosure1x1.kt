/*
 * Success consumer for the assigned-task request. It unpacks the dashboard response into total,
 * list and panel for the navigator, then hides the dialog when the owning request's flag asks for
 * it.
 */
package pm.baoviet.office.ui.task.luutru

import io.reactivex.functions.Consumer

import pm.baoviet.office.data.model.response.ResponseTaskDashboard

internal class TaskStorageViewModelGetTaskAssignedClosure1x1(private val request: TaskStorageViewModelGetTaskAssignedClosure): Consumer<ResponseTaskDashboard>{
    override fun accept(t: ResponseTaskDashboard?) {
        try {
            request.viewModel.navigator.getListTaskSuccess(
                t!!.taskContent.totalElements,
                t.taskContent.taskList,
                null,
                t.panelDashboard
            )
        } catch (e: Exception) {
            e.printStackTrace()
            request.viewModel.navigator.getListTaskFailed("")
        }
        if (request.showDialog){
            request.viewModel.navigator.hideDialog()
        }
    }

}

/*
 * Handles a successful co-working task response: passes the total count, the task list and the
 * dashboard panel to the navigator, then hides the dialog if the request opened one.
 */
package pm.baoviet.office.ui.task.luutru

import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.response.ResponseTaskDashboard

internal class TaskStorageViewModelGetCoWorkingTasksClosure1x1(
    private val closure: TaskStorageViewModelGetCoWorkingTasksClosure
) : Consumer<ResponseTaskDashboard> {

    override fun accept(responseData: ResponseTaskDashboard) {
        // A missing or malformed field throws inside the block and is reported as
        // getListTaskFailed with an empty message, and the dialog is still hidden afterwards.
        try {
            closure.viewModel.navigator.getListTaskSuccess(
                responseData.taskContent.totalElements,
                responseData.taskContent.taskList,
                null,
                responseData.panelDashboard
            )
        } catch (e: Exception) {
            e.printStackTrace()
            closure.viewModel.navigator.getListTaskFailed("")
        }

        if (closure.isShowDialog) {
            closure.viewModel.navigator.hideDialog()
        }
    }
}

/*
 * Success consumer for a group-task detail load: hands the loaded detail to the view model's
 * navigator, then closes the progress dialog.
 */
package pm.baoviet.office.ui.task.gtask

import io.reactivex.functions.Consumer

import pm.baoviet.office.data.model.GroupTaskDetail

internal class GroupTaskViewModelGetGroupTaskDetailClosure1x1(private val action: GroupTaskViewModelGetGroupTaskDetailClosure) : Consumer<GroupTaskDetail> {
    override fun accept(t: GroupTaskDetail) {
        action.viewModel.navigator.getGroupTaskDetail(t)
        action.viewModel.navigator.hideDialog()
    }
}

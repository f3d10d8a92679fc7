/*
 * Declares the callbacks a personal-task screen implements on top of the search navigator
 * contract; most operation results come as success/failure pairs, while expand, collapse and
 * dashboardListener carry no result.
 */
package pm.baoviet.office.ui.task.personal

import android.view.View
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.response.GroupTaskCountResponse
import pm.baoviet.office.ui.reportmain.BaseSearchNavigator

interface TaskPersonalNavigator : BaseSearchNavigator {
    fun expand()
    fun collapse()
    fun dashboardListener(view: View)
    fun showError(message: String)
    /**
     * A nullable list means implementers must treat null separately from an empty list.
     */
    fun getListTaskSuccess(taskList: List<TaskBv>?)
    fun getListTaskFailed(msg: String)
    fun onGetListGroupChatSuccess(listGroupInfo: List<GroupInfo>?)
    fun deleteTaskSuccess()
    fun deleteTaskFailed(msg: String)
    fun createGroupChatSuccess(groupInfo: GroupInfo)
    fun createGroupChatFailure(message: String)
    fun getGroupTaskDetailSuccess(groupTaskDetail: GroupTaskDetail)
    fun getGroupTaskDetailFailure(messageError: String)
    fun getGroupTaskAssigneeCountSuccess(groupTaskCountResponse: GroupTaskCountResponse?)
    fun updateGroupProgressReportSuccess()
    /**
     * Unlike the other failure callbacks, this one carries no message.
     */
    fun updateGroupProgressReportFailue()
}

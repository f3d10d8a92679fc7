/*
 * Callbacks through which the report fragment's view model hands results back to its screen. They
 * cover loading a group task detail, creating and listing group chats, search results and row
 * actions, as well as errors. These sit on top of the shared search callbacks.
 */
package pm.baoviet.office.ui.reportmain

import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.TaskReport

interface ReportMainFragNavigator: BaseSearchNavigator {
    fun getGroupTaskDetailSuccess(groupTaskDetail: GroupTaskDetail)
    fun getGroupTaskDetailFailure(messageError: String)
    fun createGroupChatSuccess(groupInfo: GroupInfo)
    fun createGroupChatFailure(message: String)
    fun onClickTaskName(taskReport: TaskReport)
    fun onGetListGroupChatSuccess(listGroupInfo: List<GroupInfo>?)
    fun updateItemList(position: Int)
    fun showBottomDialog(taskReport: TaskReport)
    fun searchReportFailured(message: String)
    fun searchReportSuccess(listTaskReport: List<TaskReport>, isListEmpty: Boolean)
    fun showError(message: String)
    fun showErrorMessage(message: String)
}

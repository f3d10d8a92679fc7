/*
 * Callbacks a task detail screen receives. They report a loaded task detail or invitation, the
 * data-source lists, join-invitation choices, delete and group progress report outcomes, and
 * errors. Other callbacks ask the screen to close or to show its bottom sheet.
 */
package pm.baoviet.office.ui.calendar_home.detail

import com.base.BaseNavigator
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.Invitation

interface TaskDetailNavigator : BaseNavigator {
    fun getPersonTaskDetailSuccess(personTaskDetail: GroupTaskDetail)
    fun getPersonTaskDetailInvitationSuccess(invitation: Invitation)
    fun getPersonTaskDetailSKLLVEmpty()
    /**
     * All five lists arrive together in one call, so the screen can fill every selector at once.
     */
    fun onGetDataSourcesSuccess(
        taskFrom: List<DataSourceItem>,
        taskPriority: List<DataSourceItem>,
        taskCatalog: List<DataSourceItem>,
        taskProgressUpdate: List<DataSourceItem>,
        taskStatus: List<DataSourceItem>
    )

    fun onError(msg: String)
    fun onSelectYesJoin()
    fun onSelectNoJoin()
    fun updateJoinInviteSuccess(statusId: Int)
    fun onSelectCanJoin()
    fun closeBack()
    fun deleteTaskSuccess()
    /**
     * Only the failure callbacks carry a message; deleteTaskSuccess has no arguments.
     */
    fun deleteTaskFailed(msg: String)
    fun updateGroupProgressReportSuccess()
    fun updateGroupProgressReportFailue()
    fun showBottomSheet()
}

/*
 * Declares callbacks, on top of BaseSearchNavigator, that an implementing class must supply; it
 * has no state or logic of its own. Most operations come as a success method paired with a failure
 * method that takes a message string.
 */
package pm.baoviet.office.ui.task.send

import android.view.View

import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.DepartmentGroup
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.PanelDashBoard
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.TaskStatusQuantity
import pm.baoviet.office.data.model.response.GroupTaskCountResponse
import pm.baoviet.office.ui.reportmain.BaseSearchNavigator

interface TaskSendNavigator : BaseSearchNavigator {
    /**
     * These are two parameterless pairs: collapse with expand, and collapseMap with expandMap.
     */
    fun collapse()
    fun expand()
    fun collapseMap()
    fun expandMap()
    /**
     * This overload takes a list and an optional TaskSection; the next one adds a total count and
     * nullable task, status and panel lists, so the argument types decide which one is called.
     */
    fun getListTaskSuccess(listTaskBv: List<TaskBv>, taskSection: TaskSection?)
    fun getListTaskSuccess(
        totalCount: Int,
        taskList: List<TaskBv>?,
        taskStatusQuantity: List<TaskStatusQuantity>?,
        personalTasks: List<PanelDashBoard>?
    )

    fun luuTruTaskSuccess()
    fun luuTruTaskFailue(messageError: String)
    /**
     * Both listeners get only a View.
     */
    fun dashboardListener(view: View)
    fun pieChartListener(view: View)
    fun getTaskDepartmentCountSuccess(listDepartmentGroup: List<DepartmentGroup>)
    fun getListDepartmentSuccess(listDepartmentBv: List<DepartmentBv>?)
    fun updateGroupProgressReportSuccess()
    /**
     * This is the only failure method here with no message parameter.
     */
    fun updateGroupProgressReportFailue()
    fun getGroupTaskAssigneeCountSuccess(groupTaskCountResponse: GroupTaskCountResponse?)
    fun getGroupTaskDetailSuccess(groupTaskDetail: GroupTaskDetail)
    fun getGroupTaskDetailFailure(messageError: String)
    fun onGetListGroupChatSuccess(listGroupInfo: List<GroupInfo>?)
    fun returnEvictionBackFailed(msg: String)
    fun evictionBackSuccess()
    fun returnBackSuccess()
    fun deleteTaskSuccess()
    fun deleteTaskFailed(msg: String)
    fun createGroupChatSuccess(groupInfo: GroupInfo)
    fun createGroupChatFailure(message: String)
    fun getListTaskFailed(msg: String)
    fun showError(message: String)
}

/*
 * Declares the callbacks a task-storage screen implements, on top of BaseSearchNavigator. Through
 * them, code that loads or changes tasks, departments, group chats and dashboards can report
 * results, failures and view events. Several operations come as success and failure pairs.
 */
package pm.baoviet.office.ui.task.luutru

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
import pm.baoviet.office.ui.task.send.TaskSection

interface TaskStorageNavigator : BaseSearchNavigator {


    fun pieChartListener(imgView: View)

    /**
     * This overload pairs the tasks with an optional section. The Int-first overload below carries
     * the total count, status quantities and dashboard panels instead.
     */
    fun getListTaskSuccess(listTask: List<TaskBv>, taskSection: TaskSection?)
    /**
     * The response is nullable, so implementations must handle a missing count.
     */
    fun getGroupTaskAssigneeCountSuccess( groupTaskAssignCount:  GroupTaskCountResponse?)
    fun getTaskDepartmentCountSuccess( listTaskDepartmentGroup:List<DepartmentGroup>)
    fun collapse()

    fun getListDepartmentSuccess(listDepartment: List<DepartmentBv>?)

    fun expand()

    fun expandMap()

    fun collapseMap()

    /**
     * Both the list and the quantity collections may be null, so implementations need null checks
     * before iterating.
     */
    fun getListTaskSuccess(totalCount: Int, list: MutableList<TaskBv>?, taskStatusQuantity: MutableList<TaskStatusQuantity>?, listInfoBoards: List<PanelDashBoard>?)
    fun getListTaskFailed(msg: String)

    fun returnBackSuccess()
    fun evictionBackSuccess()
    /**
     * Return and eviction share this one failure callback, so only the message tells which action
     * failed.
     */
    fun returnEvictionBackFailed(msg: String)
    fun showError(msg:String)
    fun getGroupTaskDetailSuccess(groupTaskDetail: GroupTaskDetail)
    fun getGroupTaskDetailFailure(messageError: String)
    fun dashboardListener(view: View)

    fun onGetListGroupChatSuccess(list:  List<GroupInfo>?)

    fun createGroupChatSuccess(groupInfo: GroupInfo)

    fun createGroupChatFailure(msg: String)
    fun updateGroupProgressReportSuccess()
    /**
     * Unlike most failure callbacks here, this one carries no message.
     */
    fun updateGroupProgressReportFailue()

    fun deleteTaskSuccess()

    fun deleteTaskFailed(msg: String)

    fun boLuuTruTaskSuccess()
    fun boLuuTruTaskFailue(msg: String)
}

/*
 * These are the callbacks the task-receive view model drives: task-list and delete results,
 * executor lists, dashboard clicks, and expand and collapse requests.
 */
package pm.baoviet.office.ui.task.receive

import android.view.View
import com.base.BaseNavigator
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.PanelDashBoard
import pm.baoviet.office.data.model.TaskBv

interface TaskReceiveNavigator : BaseNavigator {

    fun dashboardListener(view: View)
    fun getUserExecutors(executors: List<DepartmentBv>?)
    /**
     * totalCount carries the response's totalElements rather than the size of taskList.
     */
    fun getListTaskSuccess(totalCount: Int, taskList: List<TaskBv>?, data: List<PanelDashBoard>?)
    fun getListTaskFailed(msg: String)
    fun deleteTaskSuccess()
    fun deleteTaskFailed(msg: String)

    fun collapse()
    fun expand()
}

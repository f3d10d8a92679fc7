/*
 * Callbacks a month page receives with a loaded task list or a failure message.
 */
package pm.baoviet.office.ui.calendar_home.month

import com.base.BaseNavigator
import pm.baoviet.office.data.model.TaskBv

interface MonthNavigator : BaseNavigator {

    fun getListTaskSuccess(taskList: List<TaskBv>)


    fun getListTaskFailed(msg:String)

}

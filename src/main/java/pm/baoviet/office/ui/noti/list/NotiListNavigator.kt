/*
 * Callbacks the notification list view model uses to report pages, read-status updates and task
 * lookups back to the screen.
 */
package pm.baoviet.office.ui.noti.list

import com.base.BaseNavigator
import pm.baoviet.office.data.model.Noti
import pm.baoviet.office.data.model.TaskBv

interface NotiListNavigator : BaseNavigator {
    fun getListNotiFailed(msg: String)
    fun getListNotiSuccess(notiList: List<Noti>?, optional: Int)
    fun updateViewNotiSuccess()
    fun getTaskDetailSuccess(taskBv: TaskBv, actionType: String)
    fun getTaskDetailFailure()
}

/*
 * Results of loading one day's tasks: the task list together with the requested day, or an error
 * message.
 */
package pm.baoviet.office.ui.calendar_home.day

import com.base.BaseNavigator
import java.util.Calendar
import pm.baoviet.office.data.model.TaskBv

interface DayHolderNavigator : BaseNavigator {
    fun getListTaskCurrentSuccess(
        listTaskBv: MutableList<TaskBv>,
        day: Calendar
    )

    fun getListTaskFailed(messageError: String)
}

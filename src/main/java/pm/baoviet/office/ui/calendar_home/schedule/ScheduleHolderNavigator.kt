/*
 * Callback through which loaded tasks reach the implementing screen, here ScheduleFragmentsHolder.
 */
package pm.baoviet.office.ui.calendar_home.schedule

import com.base.BaseNavigator
import pm.baoviet.office.data.model.TaskBv

interface ScheduleHolderNavigator : BaseNavigator {
    fun getAllPersonTaskBvSuccess(listTaskBv: List<TaskBv>)
}

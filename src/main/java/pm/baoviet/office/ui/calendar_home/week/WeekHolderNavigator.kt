/*
 * Callbacks from WeekHolderViewModel to the week screen: the arrow tap, and the week's task
 * request ending in a list or an error message.
 */
package pm.baoviet.office.ui.calendar_home.week

import com.base.BaseNavigator
import org.joda.time.DateTime
import pm.baoviet.office.data.model.TaskBv

/**
 * The week view: the arrow of its layout, and the tasks loaded for the week that starts on
 * weekStart.
 */
interface WeekHolderNavigator : BaseNavigator {
    fun onClickArrow()

    fun getListTaskWeekSuccess(listTaskBv: List<TaskBv>, weekStart: DateTime)

    fun getListTaskFailed(messageError: String)
}

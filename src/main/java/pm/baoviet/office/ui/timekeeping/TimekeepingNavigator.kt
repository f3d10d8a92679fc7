/*
 * Callbacks through which the timekeeping view model hands loaded Data to the screen.
 */
package pm.baoviet.office.ui.timekeeping

import com.base.BaseNavigator
import pm.baoviet.office.data.model.Data

interface TimekeepingNavigator : BaseNavigator {
    fun showListData(data: Data)
    fun showListDataDayForDepartment(data: Data)
    fun showListDataYear(data: Data)
}

/*
 * Navigator contract for the month holder, adding a jump back to today's month.
 */
package pm.baoviet.office.ui.calendar_home.month

import com.base.BaseNavigator

interface MonthHolderNavigator : BaseNavigator {
    fun goToToday()

}

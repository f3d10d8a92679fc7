/*
 * Activity callbacks that the task-group view model invokes: open the account screen and go back.
 */
package pm.baoviet.office.ui.tgroup

import pm.baoviet.office.base.BvNavigator

interface TaskGroupNavigator : BvNavigator {

    fun accountInfo()

    fun goBack()
}

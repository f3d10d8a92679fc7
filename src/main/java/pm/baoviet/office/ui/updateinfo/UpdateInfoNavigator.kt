/*
 * Callbacks the update-info view model uses to report save success or an error message to its
 * screen.
 */
package pm.baoviet.office.ui.updateinfo

import com.base.BaseNavigator

import pm.baoviet.office.ui.task.TaskNavigator

interface UpdateInfoNavigator : TaskNavigator, BaseNavigator {
    fun updateUserInfoSuccess()
    fun showError(messageError : String)
}

/*
 * Forwards yes, no and close to the navigator, which must be assigned before any of them is
 * called, as the dialog does in updateUI.
 */
package pm.baoviet.office.ui.dialog.userhaiquyen

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class PermissionUserViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<PermissionUserNavigator>(dataManager, schedulerProvider) {
    fun yes() {
        navigator.yes()
    }

    fun no() {
        navigator.no()
    }
    fun close() {
        navigator.close()
    }
}

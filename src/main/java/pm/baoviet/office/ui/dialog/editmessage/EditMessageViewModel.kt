/*
 * Relays the dialog's cancel and accept actions to its navigator with no logic of its own;
 * EditMessageDialog sets itself as navigator in updateUI.
 */
package pm.baoviet.office.ui.dialog.editmessage

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class EditMessageViewModel(
    dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<EditMessageNavigator>(dataManager, schedulerProvider) {

    fun onCancel() {
        navigator.onCancel()
    }

    fun onAccept() {
        navigator.onAccept()
    }

}

/*
 * Relays the yes and no button actions to its navigator, which ConfirmDialog sets to itself in
 * updateUI.
 */
package pm.baoviet.office.ui.dialog.confirm

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class ConfirmViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<ConfirmNavigator>(dataManager, schedulerProvider) {

    fun yes() = navigator.yes()

    fun no() = navigator.no()
}

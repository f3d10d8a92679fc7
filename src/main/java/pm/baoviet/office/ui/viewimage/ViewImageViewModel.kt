/*
 * Adds no members; it only hands the data manager and scheduler provider to BaseViewModel with a
 * BaseNavigator type.
 */
package pm.baoviet.office.ui.viewimage

import com.base.BaseNavigator
import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class ViewImageViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) :
    BaseViewModel<BaseNavigator>(dataManager, schedulerProvider) {
}

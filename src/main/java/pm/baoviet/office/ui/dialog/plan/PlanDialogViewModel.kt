/*
 * Keeps no state; each method hands one button click to the navigator. The data manager and
 * scheduler provider are only passed on to BaseViewModel.
 */
package pm.baoviet.office.ui.dialog.plan

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class PlanDialogViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<PlanDialogNavigator>(dataManager, schedulerProvider) {

    /**
     * Bound from the layout's close and set-plan buttons; needs setNavigator from updateUI first.
     */
    fun close() = navigator.close()

    fun setPlan() = navigator.setPlan()
}

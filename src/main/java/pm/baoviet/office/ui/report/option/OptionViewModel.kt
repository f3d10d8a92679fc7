/*
 * View model for the option screen whose one action, search, hands off to the navigator's save;
 * setNavigator must have run first.
 */
package pm.baoviet.office.ui.report.option

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class OptionViewModel(
    dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<OptionNavigator>(dataManager, schedulerProvider) {

    fun search() {
        navigator.save()
    }
}

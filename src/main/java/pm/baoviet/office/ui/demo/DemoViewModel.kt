/*
 * Demo view model that adds nothing to BaseViewModel and only passes its DataManager and
 * SchedulerProvider up.
 */
package pm.baoviet.office.ui.demo

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class DemoViewModel(dataManager: DataManager,
                    schedulerProvider: SchedulerProvider):
   BaseViewModel<DemoNavigator>(dataManager, schedulerProvider)

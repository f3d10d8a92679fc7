/*
 * View model for the login activity that adds no logic and only passes its dependencies to
 * BaseViewModel.
 */
package pm.baoviet.office.ui.login

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class LoginViewModel constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<LoginNavigator>(
    dataManager,
    schedulerProvider
)

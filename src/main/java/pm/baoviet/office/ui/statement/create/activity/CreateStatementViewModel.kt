/*
 * View model for the statement-creation screen; it only passes logout and the user lookup through
 * to the DataManager given to BaseViewModel.
 */
package pm.baoviet.office.ui.statement.create.activity

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class CreateStatementViewModel(
        dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<CreateStatementNavigator>(dataManager, schedulerProvider) {

    fun logout() {
        dataManager.logout()
    }

    fun getUser(): User = dataManager.getUser()
}

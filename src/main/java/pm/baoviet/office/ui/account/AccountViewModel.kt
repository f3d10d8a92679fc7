/*
 * Backs the account activity with a view model that forwards goBack to its navigator, which
 * AccountActivity assigns in updateUI.
 */
package pm.baoviet.office.ui.account

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class AccountViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<AccountNavigator>(dataManager, schedulerProvider) {

    fun goBack(){
        navigator.goBack()
    }

}

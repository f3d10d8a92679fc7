/*
 * Thin view model whose only action passes logout to the data manager it inherits from
 * BaseViewModel.
 */
package pm.baoviet.office.ui.provision

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class ProvisionViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel<ProvisionNavigator>(dataManager, schedulerProvider) {

    fun logout() {
        dataManager.logout()
    }
}

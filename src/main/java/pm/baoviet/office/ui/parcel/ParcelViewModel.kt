/*
 * Keeps no state; each method hands one layout click to the navigator. The navigator's
 * accountInfo, goBack and save come from TaskNavigator through ParcelNavigator.
 */
package pm.baoviet.office.ui.parcel

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

/**
 * The parcel screen's back, name row and done clicks are bound to these; each forwards to the
 * navigator.
 */
class ParcelViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<ParcelNavigator>(dataManager, schedulerProvider) {

    fun accountInfo() {
        navigator.accountInfo()
    }

    fun goBack() {
        navigator.goBack()
    }

    fun save() {
        navigator.save()
    }
}

/*
 * Asks DataManager for check-in locations that match a name, on the IO scheduler, and passes the
 * content list to the navigator on the main thread.
 */
package pm.baoviet.office.ui.checkin.selectLocation

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.LocationCheckin

class SelectLocationViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider)
    :
    BaseViewModel<SelectLocationNavigator>(dataManager, schedulerProvider) {

    fun getListAddressCheckin(name: String) {
        // Only an empty query shows the loading dialog, so typing a search does not flash it; each
        // hide below checks the same condition, so show and hide stay paired.
        if (name.isEmpty()) {
            getNavigator().showDialog()
        }
        launch {
            dataManager.getListAddressCheckin(name)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { checkin: LocationCheckin ->
                        if (name.isEmpty()) {
                            getNavigator().hideDialog()
                        }
                        // Either nested level may be null, in which case null reaches the adapter
                        // and clears the list.
                        getNavigator().showListDataAddress(checkin.data?.content?.toMutableList())
                    }, { e ->
                        if (name.isEmpty()) {
                            // On failure nothing reaches the navigator, so the list keeps its
                            // earlier rows.
                            getNavigator().hideDialog()
                        }
                    })
        }
    }
}

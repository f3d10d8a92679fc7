/*
 * Adds nothing to BaseViewModel beyond fixing its navigator type and passing the dependencies
 * through.
 */
package pm.baoviet.office.ui.parcel.parcel

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class ParcelFragViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<ParcelFragNavigator>(dataManager, schedulerProvider)

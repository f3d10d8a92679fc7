package pm.baoviet.office.ui.parcel.list

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

/**
 * Adds no state or logic beyond BaseViewModel; it exists to type the navigator as
 * ParcelListNavigator.
 */
class ParcelListViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<ParcelListNavigator>(dataManager, schedulerProvider)

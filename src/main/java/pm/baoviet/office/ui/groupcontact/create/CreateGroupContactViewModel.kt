/*
 * A create-group-contact view model that only hands DataManager and SchedulerProvider to
 * BaseViewModel and adds no members.
 */
package pm.baoviet.office.ui.groupcontact.create

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class CreateGroupContactViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<CreateGroupContactNavigator>(dataManager, schedulerProvider) {
}

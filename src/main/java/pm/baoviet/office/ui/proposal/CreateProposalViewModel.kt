package pm.baoviet.office.ui.proposal

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

/**
 * The proposal pages keep their data in the activity's shared view model; this one only carries
 * the screen's navigator.
 */
class CreateProposalViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<CreateProposalNavigator>(dataManager, schedulerProvider)

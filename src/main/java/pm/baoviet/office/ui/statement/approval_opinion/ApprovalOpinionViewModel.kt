/*
 * Adds nothing to BaseViewModel; it only passes DataManager and the scheduler provider up to it.
 */
package pm.baoviet.office.ui.statement.approval_opinion

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class ApprovalOpinionViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) :
    BaseViewModel<ApprovalOpinionNavigator>(dataManager, schedulerProvider ) {

}

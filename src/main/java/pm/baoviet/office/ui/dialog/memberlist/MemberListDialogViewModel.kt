/*
 * View model with no state whose cancel action goes to the navigator, which must be set before
 * cancel runs.
 */
package pm.baoviet.office.ui.dialog.memberlist

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class MemberListDialogViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<MemberListDialogNavigator>(dataManager, schedulerProvider) {

    fun cancel() {
        navigator.cancel()
    }
}

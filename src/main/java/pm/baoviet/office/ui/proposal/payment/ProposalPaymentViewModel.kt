/*
 * Payment view model on the shared base: it holds a Gson instance and passes save requests to the
 * navigator, which must already be attached.
 */
package pm.baoviet.office.ui.proposal.payment

import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class ProposalPaymentViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    val gson: Gson
) : BaseViewModel<ProposalPaymentNavigator>(dataManager, schedulerProvider) {
    fun save() {
        navigator.save()
    }

    fun getAwaitingStatementCount() {
    }
}

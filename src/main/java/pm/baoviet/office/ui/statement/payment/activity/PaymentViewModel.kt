/*
 * Loads a payment proposal for PaymentActivity through DataManager and reports back through the
 * navigator, which must be set before getDetail runs.
 */
package pm.baoviet.office.ui.statement.payment.activity

import com.google.gson.Gson
import com.utils.SchedulerProvider
import io.reactivex.Single
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ContentResponse
import pm.baoviet.office.utils.getMessageError

class PaymentViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    val gson: Gson
) : BaseViewModel<PaymentNavigator>(dataManager, schedulerProvider) {

    fun logout() {
        dataManager.logout()
    }

    /**
     * Action 2 starts a payment proposal from the statement [idToTrinh]; actions 1 (view) and 3
     * (edit) load the payment proposal [idToTrinh] itself. The loaded content gets [action] as its
     * typeEditTT, which the bill, pay and benefit pages read.
     */
    fun getDetail(idToTrinh: String, action: Int) {
        launch {
            // The dialog shown here is hidden on both the success path and the error path.
            navigator.showDialog()
            val request: Single<ContentResponse> =
                if (action == 2) dataManager.getDetailStatement(idToTrinh)
                else dataManager.getDetailPaymentProposal(idToTrinh)
            request
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    // Only status 1 with data counts as success; otherwise the server message is
                    // shown.
                    if (it.status == 1 && it.data != null) {
                        // The action is written onto the loaded content before it is passed on, so
                        // the pages receive it together with the content.
                        it.data.typeEditTT = action
                        navigator.getDetailSuccess(it.data)
                    } else {
                        navigator.onError(it.message)
                    }
                }, {
                    // For failures, getMessageError turns the throwable into the text shown to the
                    // user.
                    it.printStackTrace()
                    navigator.hideDialog()
                    navigator.onError(getMessageError(it))
                })
        }
    }
}

/*
 * Callbacks the forward view model uses to report search results, loaded attachments and the send
 * outcome back to the dialog, plus dismissal.
 */
package pm.baoviet.office.ui.dialog.forward

import com.base.BaseNavigator
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.data.model.request.RequestPaymentProposal

interface ForwardNavigator : BaseNavigator {

    fun cancel()

    fun showListUserName(it: MutableList<UserSearch>?, name: String)

    fun setListAttachments(it: RequestPaymentProposal)

    fun setReportListFailed(messageError: String)

    fun setReportListSuccess()
}

/*
 * Screen callbacks for contact and approver list results, each split into success and failure,
 * plus a request to pick an attachment.
 */
package pm.baoviet.office.ui.proposal.submission

import com.base.BaseNavigator

import pm.baoviet.office.base.BvNavigator
import pm.baoviet.office.data.model.ContactModel

interface ProposalSubmissionNavigator : BvNavigator, BaseNavigator {
    fun getContactListSuccess(contacts: List<ContactModel>)
    fun getContactListFailed(msg: String)

    fun onChooseAttachFile()
    fun getListApproverSuccess(list: List<ContactModel>)
    fun getListApproverFailure(message: String)
}

/*
 * Extends the shared navigator contracts with a request to pick an attachment file.
 */
package pm.baoviet.office.ui.proposal.bill

import com.base.BaseNavigator

import pm.baoviet.office.base.BvNavigator

interface ProposalBillNavigator : BvNavigator, BaseNavigator {
    fun onChooseAttachFile()
}

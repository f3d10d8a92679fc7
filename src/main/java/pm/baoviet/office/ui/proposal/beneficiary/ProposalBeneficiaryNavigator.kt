/*
 * The beneficiary view model reports each search through exactly one of these two calls: the
 * matching contacts, or a message built from the error.
 */
package pm.baoviet.office.ui.proposal.beneficiary

import com.base.BaseNavigator
import pm.baoviet.office.base.BvNavigator
import pm.baoviet.office.data.model.Contact

/**
 * Callbacks the view model uses to report beneficiary search results or an error message to the
 * screen.
 */
interface ProposalBeneficiaryNavigator : BvNavigator, BaseNavigator {
    fun searchBenefitPersonFailure(messageError: String)
    fun searchBenefitPersonSuccess(contacts: MutableList<Contact>)
}

/*
 * Adds nothing to BaseNavigator; it only names a separate navigator type.
 */
package pm.baoviet.office.ui.proposal.activity

import com.base.BaseNavigator

interface CreateProposalActivityNavigator : BaseNavigator

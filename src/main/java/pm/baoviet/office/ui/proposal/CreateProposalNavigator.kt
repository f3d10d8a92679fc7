package pm.baoviet.office.ui.proposal

import com.base.BaseNavigator
import pm.baoviet.office.base.BvNavigator

/**
 * Adds no members of its own; the proposal screen implements it.
 */
interface CreateProposalNavigator : BvNavigator, BaseNavigator

/*
 * Joins two base navigator contracts into one type and declares no members of its own.
 */
package pm.baoviet.office.ui.proposal.payment

import com.base.BaseNavigator

import pm.baoviet.office.base.BvNavigator

interface ProposalPaymentNavigator : BvNavigator, BaseNavigator

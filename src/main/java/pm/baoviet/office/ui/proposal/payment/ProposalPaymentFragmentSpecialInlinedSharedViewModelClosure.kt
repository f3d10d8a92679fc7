/*
 * Returns the fragment's host activity as the view-model store owner; the cast throws when the
 * fragment is detached.
 */
package pm.baoviet.office.ui.proposal.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ProposalPaymentFragmentSpecialInlinedSharedViewModelClosure(private val fragment: Fragment) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = fragment.activity as ViewModelStoreOwner
}

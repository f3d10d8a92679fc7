/*
 * Supplies the fragment's host activity as the ViewModelStoreOwner, so view models are held at
 * activity scope. The cast fails if the fragment has no activity.
 */
package pm.baoviet.office.ui.proposal.advance

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ProposalAdvanceFragmentSpecialInlinedSharedViewModelClosure(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment.activity as ViewModelStoreOwner
    }
}

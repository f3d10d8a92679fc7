/*
 * Returns the fragment's host activity as the view model store owner, so view models resolved
 * through it are shared across that activity's fragments.
 */
package pm.baoviet.office.ui.proposal.bill

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ProposalBillFragmentSpecialInlinedSharedViewModelClosure(private val fragment: Fragment)
    : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Throws TypeCastException when the fragment has no activity, such as before attachment.
        val activity = fragment.activity
            ?: throw TypeCastException("null cannot be cast to non-null type android.arch.lifecycle.ViewModelStoreOwner")
        return activity
    }
}

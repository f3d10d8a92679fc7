/*
 * Gives back the submission fragment's host activity as the store owner; the cast throws if the
 * fragment has no activity.
 */
package pm.baoviet.office.ui.proposal.submission

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ProposalSubmissionFragmentSpecialInlinedSharedViewModelClosure(private val fragment: Fragment) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = fragment.activity as ViewModelStoreOwner
}

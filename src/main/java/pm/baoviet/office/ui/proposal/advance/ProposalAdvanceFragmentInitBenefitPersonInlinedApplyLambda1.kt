/*
 * Drives paging of a list through the PaginationScrollListener base class. When the base class
 * calls loadMoreItems, this listener marks the shared loading flag and asks the fragment for the
 * next page of benefit persons. The loading flag is an AtomicReference shared with whoever built
 * this listener, so isLoading stays true until that holder sets it back.
 */
package pm.baoviet.office.ui.proposal.advance

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener
import pm.baoviet.office.ui.task.gtask.GroupTaskFragment

class ProposalAdvanceFragmentInitBenefitPersonInlinedApplyLambda1 internal constructor(private val lastPage: Boolean, private val loading: AtomicReference<Boolean?>, manager: LinearLayoutManager, private val fragment: ProposalAdvanceFragment, private val contactBenefitPersonManager: LinearLayoutManager, private val contactManager: LinearLayoutManager) : PaginationScrollListener(manager) {
    override fun loadMoreItems() {
        // Set before the request so that isLoading reports true while the next page is being
        // fetched.
        loading.set(true)
        Log.e(GroupTaskFragment.TAG, "loadMoreItems")
        fragment.loadMoreBenefitPerson()
    }

    override fun isLastPage(): Boolean {
        // Fixed when the listener is built; nothing here ever updates it.
        return lastPage
    }

    override fun isLoading(): Boolean {
        // A null reference and false both count as not loading.
        return loading.get() == true
    }
}

/*
 * Pages through the group list: it reports loading state from a shared flag and, when more items
 * are wanted, sets that flag and asks the fragment for the next group page.
 */
package pm.baoviet.office.ui.proposal.content

import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import java.util.concurrent.atomic.AtomicReference

import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener
import pm.baoviet.office.ui.task.gtask.GroupTaskFragment

class ProposalContentFragmentSetUpGroupInlinedApplyLambda1 internal constructor(private val lastPage: Boolean, private val loading: AtomicReference<Boolean?>, layoutManager: LinearLayoutManager, private val fragment: ProposalContentFragment, private val contactGroupManager: LinearLayoutManager, private val contactManager: LinearLayoutManager) : PaginationScrollListener(layoutManager) {
    /**
     * Fixed at construction, so this listener's answer never changes afterwards.
     */
    override fun isLastPage() = lastPage
    /**
     * A null flag counts as not loading.
     */
    override fun isLoading() = loading.get() == true

    override fun loadMoreItems() {
        // Set before the request so isLoading reports true while the next page is fetched.
        loading.set(true)
        Log.e(GroupTaskFragment.TAG, "loadMoreItems")

        fragment.loadMoreGroup()
    }
}

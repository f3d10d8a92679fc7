/*
 * Scroll listener that pages through user search results for the fragment. When the base listener
 * asks for more items and no load is running, it marks the shared flag as loading, moves the
 * fragment's page number forward by one, and asks the view model for that page with the last
 * keyword.
 */
package pm.baoviet.office.ui.statement.approval_opinion.opinion_refer

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.atomic.AtomicReference

import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener

class ReferOpinionFragmentInitAdapterInlinedApplyLambda3(private val recyclerView: RecyclerView,
                                                         private val loading: AtomicReference<Boolean?>,
                                                         layoutManager: LinearLayoutManager,
                                                         private val mFragment: ReferOpinionFragment) :
        PaginationScrollListener(layoutManager) {
    override fun isLoading(): Boolean {
        // A null flag counts as not loading.
        return loading.get() == true
    }

    override fun isLastPage(): Boolean {
        // Always false, so only the loading flag holds back further page requests.
        return false
    }

    override fun loadMoreItems() {
        // Set before the request so later scroll events don't start a second load for the same
        // page.
        loading.set(true)
        mFragment.pageSearchUser = mFragment.pageSearchUser + 1
        mFragment.mViewModel.searchUserByNameNextPage(mFragment.pageSearchUser)
    }
}

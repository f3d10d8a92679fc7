/*
 * Paging hooks for the follower search list. The shared AtomicReference flag reports loading, and
 * each load request sets it, advances pageSearchFollower and asks the view model for that page.
 */
package pm.baoviet.office.ui.statement.create.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.atomic.AtomicReference

import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener

class CreateStatementFagFragmentInitSearchFollowerAdapterInlinedApplyLambda3(
    private val recyclerView: RecyclerView,
    private val loading: AtomicReference<Boolean?>,
    manager: LinearLayoutManager,
    private val fragment: CreateStatementFagFragment
) : PaginationScrollListener(manager) {

    /**
     * Only an explicit true counts as loading.
     */
    override fun isLoading(): Boolean = loading.get() == true

    /**
     * No last page is ever signalled here.
     */
    override fun isLastPage(): Boolean = false

    override fun loadMoreItems() {
        loading.set(true)
        // Example: after the first page (0), this requests page 1.
        fragment.pageSearchFollower += 1
        fragment.createStatementFagViewModel.searchUserByNameNextPage(fragment.pageSearchFollower)
    }
}

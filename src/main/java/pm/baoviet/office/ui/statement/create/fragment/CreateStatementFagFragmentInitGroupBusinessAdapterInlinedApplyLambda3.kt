/*
 * Supplies paging hooks for the group business user search list. A shared AtomicReference flag
 * tells the scroll listener whether a page is loading. Each load request marks the flag busy,
 * advances pageUserGroupSearch and asks the view model for that page.
 */
package pm.baoviet.office.ui.statement.create.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.atomic.AtomicReference

import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener

class CreateStatementFagFragmentInitGroupBusinessAdapterInlinedApplyLambda3(
    private val recyclerView: RecyclerView,
    private val loading: AtomicReference<Boolean?>,
    manager: LinearLayoutManager,
    private val fragment: CreateStatementFagFragment
) : PaginationScrollListener(manager) {

    /**
     * A null flag counts as not loading, the same as false.
     */
    override fun isLoading(): Boolean = loading.get() == true

    /**
     * Always false, so this listener never reports the list as finished.
     */
    override fun isLastPage(): Boolean = false

    override fun loadMoreItems() {
        loading.set(true)
        // The counter is advanced before the request, so a search that started at page 0 next asks
        // for page 1.
        fragment.pageUserGroupSearch += 1
        fragment.createStatementFagViewModel.searchUserByNameNextPage(fragment.pageUserGroupSearch)
    }
}

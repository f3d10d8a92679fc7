/*
 * Scroll listener for the approver search list that asks the view model for the next page of user
 * results. It shares loadingListUser with the fragment: loadMoreItems sets it true and isLoading
 * reads it.
 */
package pm.baoviet.office.ui.statement.create.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener

class CreateStatementFagFragmentInitAdapterSearchApproveInlinedApplyLambda3 internal constructor(
    private val recyclerView: RecyclerView,
    private val loadingListUser: AtomicReference<Boolean?>,
    layoutManager: LinearLayoutManager,
    private val fragment: CreateStatementFagFragment
) :
    PaginationScrollListener(layoutManager) {
  /**
   * A null flag counts as not loading, so the first request can start before the flag is ever set.
   */
  override fun isLoading(): Boolean = loadingListUser.get() == true

  /**
   * Always false, so no page is ever treated as the last one.
   */
  override fun isLastPage(): Boolean = false

  override fun loadMoreItems() {
    loadingListUser.set(true)
    // The page counter is advanced before the call, so a page of 1 sends a request for page 2.
    fragment.pageSearchApprove++
    fragment.createStatementFagViewModel.searchUserByNameNextPage(fragment.pageSearchApprove)
  }
}

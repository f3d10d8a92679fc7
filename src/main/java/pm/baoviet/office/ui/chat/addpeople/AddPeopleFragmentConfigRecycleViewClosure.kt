/*
 * Drives paging for the add-people list: two shared nullable flags gate the scroll listener, and a
 * scroll that wants more items marks loading and asks the fragment to load more.
 */
package pm.baoviet.office.ui.chat.addpeople

import androidx.recyclerview.widget.LinearLayoutManager
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener

internal class AddPeopleFragmentConfigRecycleViewClosure(
    private val fragment: AddPeopleFragment,
    private val lastPage: AtomicReference<Boolean?>,
    private val isLoading: AtomicReference<Boolean?>,
    mLayoutManager: LinearLayoutManager
) : PaginationScrollListener(mLayoutManager) {

  override fun isLastPage(): Boolean {
    // A null flag counts as false, so an unset flag never blocks paging.
    return lastPage.get() == true
  }

  override fun isLoading(): Boolean {
    return isLoading.get() == true
  }

  override fun loadMoreItems() {
    // Set before the request so that repeated scroll events are ignored while it runs; nothing in
    // this class clears it again.
    isLoading.set(true)
    fragment.loadMore()
  }
}

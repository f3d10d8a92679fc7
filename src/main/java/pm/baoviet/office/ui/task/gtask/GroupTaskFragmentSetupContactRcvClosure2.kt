/*
 * Pagination scroll listener that reads its last-page and loading flags from AtomicReference
 * holders it shares with its creator, so updates made there are seen on the next scroll.
 * Triggering a load sets loading to true before asking the fragment for more; this listener never
 * clears the flag.
 */
package pm.baoviet.office.ui.task.gtask

import androidx.recyclerview.widget.LinearLayoutManager

import java.util.concurrent.atomic.AtomicReference

import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener

class GroupTaskFragmentSetupContactRcvClosure2 internal constructor(
    private val fragment: GroupTaskFragment,
    private val lastPage: AtomicReference<Boolean?>,
    private val loading: AtomicReference<Boolean?>,
    layoutManager: LinearLayoutManager
) : PaginationScrollListener(layoutManager) {

    override fun isLastPage(): Boolean {
        // A null holder value counts as false, so paging continues until true is stored.
        return lastPage.get() == true
    }

    override fun isLoading(): Boolean {
        return loading.get() == true
    }

    override fun loadMoreItems() {
        loading.set(true)
        fragment.loadMore()
    }
}

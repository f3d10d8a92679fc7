/*
 * Connects contact list paging to the fragment. The scroll listener reads two shared flags to
 * decide whether to load another page. When it does, it marks loading as started and asks the
 * fragment for more contacts.
 */
package pm.baoviet.office.ui.task.split.splitgroup

import androidx.recyclerview.widget.LinearLayoutManager

import java.util.concurrent.atomic.AtomicReference

import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener

class SplitGroupFragmentSetupContactRcvClosure internal constructor(
    private val fragment: SplitGroupFragment,
    private val isLastPage: AtomicReference<Boolean?>,
    private val isLoading: AtomicReference<Boolean?>,
    layoutManager: LinearLayoutManager
) : PaginationScrollListener(layoutManager) {

    override fun isLoading(): Boolean {
        // A null value counts as false, so a reference that was never set allows loading.
        return isLoading.get() == true
    }

    override fun isLastPage(): Boolean {
        return isLastPage.get() == true
    }

    override fun loadMoreItems() {
        // This is set before the request so that later scroll events do not start a second load.
        // This class never clears the flag.
        isLoading.set(true)
        fragment.loadMoreContact()
    }
}

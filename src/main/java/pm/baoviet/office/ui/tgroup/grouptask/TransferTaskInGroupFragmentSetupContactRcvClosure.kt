/*
 * Pagination scroll listener for the contact list that reads its paging state from two
 * AtomicReferences shared with TransferTaskInGroupFragment and asks that fragment to load more
 * contacts.
 */
package pm.baoviet.office.ui.tgroup.grouptask

import androidx.recyclerview.widget.LinearLayoutManager

import java.util.concurrent.atomic.AtomicReference

import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener

class TransferTaskInGroupFragmentSetupContactRcvClosure internal constructor(fragment: TransferTaskInGroupFragment, lastPage: AtomicReference<Boolean?>, loading: AtomicReference<Boolean?>, linearLayoutManager: LinearLayoutManager) : PaginationScrollListener(linearLayoutManager) {
    val fragment = fragment
    val lastPage = lastPage
    val loading = loading
    /**
     * A null reference counts as false, so paging stays on until the flag is set to true.
     */
    override fun isLastPage() = lastPage.get() == true

    override fun isLoading() = loading.get() == true

    override fun loadMoreItems() {
        // Set before the request so isLoading returns true, and blocks further calls, until the
        // reference is set back.
        loading.set(true)
        fragment.loadMoreContact()
    }
}

/*
 * Pagination scroll listener for the CanBoDauMoi contact list. The loading flag is read live from
 * a shared AtomicReference, but the last-page flag is a plain Boolean fixed at construction. If
 * that flag becomes true later, a new listener is needed to stop paging. Each triggered load sets
 * loading to true, logs, and then calls loadMoreCanBoDauMoi.
 */
package pm.baoviet.office.ui.task.gtask

import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import java.util.concurrent.atomic.AtomicReference

import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener

class GroupTaskFragmentSetupContactRcvInlinedApplyLambda1 internal constructor(
    private val lastPage: Boolean,
    private val loading: AtomicReference<Boolean?>,
    layoutManager: LinearLayoutManager,
    private val fragment: GroupTaskFragment
) : PaginationScrollListener(layoutManager) {

    override fun isLastPage(): Boolean {
        return lastPage
    }

    override fun isLoading(): Boolean {
        return loading.get() == true
    }

    override fun loadMoreItems() {
        loading.set(true)
        Log.e(GroupTaskFragment.TAG, "loadMoreItems")
        fragment.loadMoreCanBoDauMoi()
    }
}

/*
 * Pages the user search list as it scrolls. When the listener asks for more items, it sets a
 * shared loading flag, advances the dialog's page counter, and asks for that page using the last
 * searched keyword.
 */
package pm.baoviet.office.ui.dialog.continueapproval

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.atomic.AtomicReference

import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener

class ContinueApprovalDialogSetupAdapterInlinedApplyLambda3(
    private val recyclerView: RecyclerView,
    private val isLoadingRef: AtomicReference<Boolean?>,
    manager: LinearLayoutManager,
    private val dialog: ContinueApprovalDialog
) : PaginationScrollListener(manager) {

    override fun isLastPage(): Boolean {
        return false
    }

    override fun isLoading(): Boolean {
        // A null flag counts as not loading.
        return isLoadingRef.get() == true
    }

    override fun loadMoreItems() {
        isLoadingRef.set(true)
        dialog.pageSearch += 1
        dialog.mViewModel.searchUserByNameNextPage(dialog.pageSearch)
    }

}

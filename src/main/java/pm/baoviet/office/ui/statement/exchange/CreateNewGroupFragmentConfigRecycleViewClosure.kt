/*
 * Adapts PaginationScrollListener for the group-creation list. Paging stops according to a
 * lastPage flag fixed at construction. The loading state lives in a shared AtomicReference, and
 * once loadMoreItems sets it to true, no further loads trigger until it is cleared elsewhere.
 */
package pm.baoviet.office.ui.statement.exchange

import androidx.recyclerview.widget.LinearLayoutManager
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener

class CreateNewGroupFragmentConfigRecycleViewClosure(private val fragment: CreateNewGroupFragment,
                                                     private val lastPage: Boolean,
                                                     private val loading: AtomicReference<Boolean?>,
                                                     manager: LinearLayoutManager) : PaginationScrollListener(manager) {
    override fun isLastPage() = lastPage

    /**
     * A null value counts as not loading.
     */
    override fun isLoading() = loading.get() == true

    override fun loadMoreItems() {
        loading.set(true)
        fragment.loadMore()
    }
}

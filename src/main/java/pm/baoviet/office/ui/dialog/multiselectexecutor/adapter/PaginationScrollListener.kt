/*
 * Scroll listener that calls loadMoreItems on each scroll event that ends exactly at the bottom of
 * the list. onScrolled checks only that condition; isLastPage and isLoading are left to
 * subclasses.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(var layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (recyclerView.isScrolledToBottom()) {
            loadMoreItems()
        }
    }

    /**
     * Compares pixel extents, not item counts. For example, a range of 2000, a height of 800 after
     * padding and an offset of 1200 give true.
     */
    fun RecyclerView.isScrolledToBottom(): Boolean {

        val visibleItemCount: Int = height - paddingTop - paddingBottom

        val totalItemCount: Int = computeVerticalScrollRange()

        val currentScrollPosition: Int = computeVerticalScrollOffset()

        return totalItemCount == visibleItemCount + currentScrollPosition
    }

    abstract fun loadMoreItems()

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

}

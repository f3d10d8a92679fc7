package pm.baoviet.office.ui.statement.create.fragment

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener
import pm.baoviet.office.ui.task.gtask.GroupTaskFragment

/**
 * Paginates the contact list. Last-page and loading state come from constructor values, and a
 * load-more request marks loading before asking the fragment for more contacts.
 */
class CreateStatementFagFragmentSetupContactRcvInlinedApplyLambda1(
    private val lastPage: Boolean,
    private val loading: AtomicReference<Boolean?>,
    linearLayoutManager: LinearLayoutManager,
    private val fragment: CreateStatementFagFragment
) : PaginationScrollListener(linearLayoutManager) {
    override fun isLastPage(): Boolean {
        return lastPage
    }

    override fun isLoading(): Boolean {
        // A null value counts as not loading.
        return loading.get() == true
    }

    override fun loadMoreItems() {
        // Set before the request so repeated scroll callbacks see loading and do not trigger a
        // second load; clearing it depends on whoever shares this reference.
        loading.set(true)
        Log.e(GroupTaskFragment.TAG, "loadMoreItems")
        fragment.loadMoreCanBoDauMoi()
    }
}

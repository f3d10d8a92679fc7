/*
 * Shows a paged, pull-to-refresh list of group contacts. updateUI wires the swipe layout, the list
 * and the search box, then requests the current page with a loading dialog. The view model answers
 * through the navigator callbacks, which replace the adapter's rows on page 0 and append them on
 * later pages. The page and loadingMore fields are shared by loadMore, both callbacks and
 * onRefresh. onResume re-requests the current page once updateViewNotiSuccess has flagged a
 * reload.
 */
package pm.baoviet.office.ui.groupcontact.list

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.setVisibility
import com.widget.NestScrollListener
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.GroupContact
import pm.baoviet.office.databinding.FragmentGroupContactListBinding
import pm.baoviet.office.ui.groupcontact.adapter.GroupContactAdapter
import java.util.concurrent.TimeUnit

class GroupContactListFragment :
    BaseFragment<FragmentGroupContactListBinding, GroupContactListViewModel>(),
    GroupContactListNavigator,
    SwipeRefreshLayout.OnRefreshListener {

    private val groupContactListViewModel: GroupContactListViewModel by viewModel()
    /**
     * The adapter is lazy, so the cast runs only on first use, after attachment; a context that is
     * not an Activity makes the cast throw.
     */
    private val groupContactAdapter: GroupContactAdapter by lazy {
        GroupContactAdapter(context as Activity)
    }
    private val manager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }
    /**
     * Holds the index of the last page requested, starting at 0; page 0 replaces the list and any
     * higher page appends to it.
     */
    private var page = 0
    /**
     * Gate for loadMore: true only after a non-empty page arrives or a later page fails, so an
     * empty page stops further paging.
     */
    private var loadingMore = false
    private val schedulerProvider: SchedulerProvider by inject()
    /**
     * Set by updateViewNotiSuccess and cleared when a page arrives or updateUI runs; while it is
     * true, onResume reloads the current page.
     */
    private var isReloadList: Boolean = false

    override fun getViewModel(): GroupContactListViewModel {
        return groupContactListViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        isReloadList = false
        groupContactListViewModel.setNavigator(this)
        setSwipeLayout()
        setupRcv()
        getGroupContactList(page, true)
        filterNoti()
    }


    private fun filterNoti() {
        // Each search text change is debounced to 400 ms and passed through schedulerProvider's
        // io-to-main transformer, then the empty label and list visibility are re-synced with the
        // adapter's size.
        RxTextView.textChanges(binding!!.edtSearch)
            .map { inputText -> inputText.toString() }
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                binding!!.noItem.visibility =
                    if (groupContactAdapter.getGroupTaskSize() == 0) View.VISIBLE else View.GONE
                binding!!.rcvGroupContact.visibility =
                    if (groupContactAdapter.getGroupTaskSize() == 0) View.GONE else View.VISIBLE
            }
    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
        binding!!.swipeRefreshLayout.isEnabled = true
    }

    private fun setupRcv() {
        binding!!.rcvGroupContact.setHasFixedSize(true)
        binding!!.rcvGroupContact.layoutManager = manager
        binding!!.rcvGroupContact.adapter = groupContactAdapter
        binding!!.rcvGroupContact.isNestedScrollingEnabled = false
        binding!!.rcvGroupContact.isFocusable = false
        binding!!.nestScrollView.setOnScrollChangeListener(object : NestScrollListener() {
            override fun onLoadMore() {
                // Offline, a scroll to the bottom is ignored, so page and loadingMore stay
                // unchanged.
                if (isConnectedInternet(this@GroupContactListFragment)) {
                    loadMore()
                }
            }
        })
    }

    override fun getGroupContactListSuccess(groupContactList: List<GroupContact>?) {
        isReloadList = false
        // Example: a refresh sets page to 0, so a 10-item result replaces the adapter contents;
        // with page 2, the same result is appended below the existing rows.
        if (page == 0) {
            // A null list leaves the old adapter rows untouched but still shows the empty label
            // and hides the list.
            groupContactList?.let {
                groupContactAdapter.setGroupContactList(it.toMutableList())
            }
            binding!!.noItem.setVisibility(groupContactList.isNullOrEmpty())
            binding!!.rcvGroupContact.setVisibility(!groupContactList.isNullOrEmpty())
        } else {
            binding!!.loadMore.hide()
            groupContactAdapter.addGroupTaskListLoadMore(groupContactList)
        }
        cancelRefresh()
        loadingMore = !(groupContactList == null || groupContactList.isEmpty())
    }

    override fun getGroupContactListFailed(msg: String) {
        cancelRefresh()
        toast(msg)
        // A later page that failed is asked again on the next scroll to the bottom.
        if (page > 0) {
            // Example: if page 3 fails, page drops back to 2, so the next loadMore asks for page 3
            // again.
            page -= 1
            binding!!.loadMore.hide()
            loadingMore = true
        }
        // The empty state follows what the adapter holds, so a failed later page keeps the rows
        // already shown.
        binding!!.noItem.visibility =
            if (groupContactAdapter.getGroupTaskSize() == 0) View.VISIBLE else View.GONE
        binding!!.rcvGroupContact.visibility =
            if (groupContactAdapter.getGroupTaskSize() == 0) View.GONE else View.VISIBLE

    }


    private fun cancelRefresh() {
        // Exceptions are printed, not rethrown, so a callback that arrives after the binding is
        // gone does not crash.
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRefresh() {
        if (isConnectedInternet(this)) {
            page = 0
            getGroupContactList(page, false)
        } else {
            cancelRefresh()
        }
    }


    private fun loadMore() {
        if (loadingMore) {
            // The flag is cleared before the request so repeated scroll events cannot ask for the
            // same page twice.
            loadingMore = false
            page += 1
            binding!!.loadMore.visibility = View.VISIBLE
            // Posting the scroll makes it run after the loading indicator is laid out, so the
            // indicator is visible.
            binding!!.nestScrollView.post {
                binding!!.nestScrollView.fullScroll(View.FOCUS_DOWN)
            }
            getGroupContactList(page, false)
        }
    }

    private fun getGroupContactList(page: Int, isShowDialog: Boolean) {
        groupContactListViewModel.getGroupContactList(page, isShowDialog)
    }


    override fun updateViewNotiSuccess() {
        isReloadList = true
    }

    override fun onResume() {
        super.onResume()
        if (isReloadList) {
            getGroupContactList(page, false)
        }
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_group_contact_list
    }


}

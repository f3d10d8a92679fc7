/*
 * Shows the progress history of one task and refreshes it by pull-to-refresh. updateUI reads the
 * task id and toolbar flag from the arguments, sets up the toolbar, list and swipe layout, then
 * asks the view model to load. The first load shows a loading dialog, while a swipe reload relies
 * on the swipe indicator. The view model answers through the navigator callbacks, which stop the
 * refresh indicator and switch between the empty view and the list with its task-name header.
 */
package pm.baoviet.office.ui.tgroup.history

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.ProgressHistory
import pm.baoviet.office.databinding.FragmentHistoryProgressBinding
import pm.baoviet.office.ui.tgroup.history.adapter.ProgressHistoryAdapter
import pm.baoviet.office.utils.show

class ProgressHistoryFragment : BaseFragment<FragmentHistoryProgressBinding, ProgressHistoryViewModel>(),
    ProgressHistoryNavigator,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Injected through Koin; getViewModel returns this same instance, so the base class and this
     * fragment share one view model.
     */
    private val progressHistoryViewModel : ProgressHistoryViewModel by viewModel()
    lateinit var progessHistoryAdapter: ProgressHistoryAdapter
    lateinit var manager: LinearLayoutManager
    private var isShowToolBar = false
    /**
     * Stays 0 until arguments are read; a missing "taskId" key yields -1, and toInt throws if the
     * stored string is not numeric.
     */
    private var taskId = 0

    override fun getBindingVariable(): Int {
        return 25
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_history_progress
    }

    override fun getViewModel(): ProgressHistoryViewModel {
        return progressHistoryViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator must be attached before any load, because the view model reports results
        // only through these callbacks.
        with(progressHistoryViewModel){setNavigator(this@ProgressHistoryFragment)}
        manager = LinearLayoutManager(context)
        progessHistoryAdapter = ProgressHistoryAdapter()
        arguments?.let {
            taskId = it.getString("taskId", "-1").toInt()
            isShowToolBar = it.getBoolean("SHOW_TOOL_BAR", false)
        }
        setUpDisplayToolBar()
        setupRcv()
        setSwipeLayout()
        // Connectivity is checked once here; when offline, no request is made and only the empty
        // view is left visible.
        if (isConnectedInternet()) {
            getProgressHistory(true)
        } else {
            toast(getString(R.string.no_internet_connection))
            binding!!.noItem.show()
            binding!!.tvName.hide()
            binding!!.rcvHistoryReport.hide()
        }
    }

    private fun setUpDisplayToolBar(){
        with(binding!!.toolBar){
            hideAllView()
            showIconHome(R.drawable.ic_back_bv)
            setOnClickIconHome { onBackPressed() }
            setBackgroundToolbar(R.color.colorPrimary)
            setTitleText(R.string.history_report)
            show(isShowToolBar)
        }
    }

    override fun onStop() {
        // Clears the swipe indicator when the fragment stops, so it is not left spinning.
        cancelRefresh()
        super.onStop()
    }

    private fun setupRcv() {
        binding!!.run {
            rcvHistoryReport.run{
                setHasFixedSize(true)
                layoutManager = manager
                adapter = progessHistoryAdapter
                isNestedScrollingEnabled = false
            }
        }
    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.apply {
            setOnRefreshListener(this@ProgressHistoryFragment)
            // Swipe is enabled only if online at setup time, and this is not re-evaluated later.
            isEnabled = isConnectedInternet()
        }
    }

    private fun cancelRefresh() {
        binding!!.swipeRefreshLayout.isRefreshing = false
    }

    override fun onRefresh() {
        // Passes false so a swipe reload shows no dialog on top of the swipe indicator.
        getProgressHistory(false)
    }

    private fun getProgressHistory(showLoading: Boolean){
        with(progressHistoryViewModel){getProgressList(taskId, showLoading)}
    }

    override fun getHistoryListSuccess(listProgress: List<ProgressHistory>) {
        // An empty list shows noItem and hides the header and list; otherwise the header takes the
        // first item's task, e.g. with three items it shows item 0's task.
        cancelRefresh()
        progessHistoryAdapter.setProgressHistoryList(listProgress)
        binding!!.noItem.visibility = if (listProgress.isEmpty()) View.VISIBLE else View.GONE
        binding!!.tvName.visibility = if (listProgress.isEmpty()) View.GONE else View.VISIBLE
        binding!!.rcvHistoryReport.visibility = if (listProgress.isNotEmpty()) View.VISIBLE else View.GONE
        if (listProgress.isNotEmpty()){
            binding!!.tvName.text = listProgress[0].task
        }
    }

    override fun getHistoryListFailed(msg: String) {
        cancelRefresh()
        toast(msg)
        // Failure leaves the adapter's previous data in place, so visibility follows the adapter
        // size; a failed refresh after a successful load still shows the old list.
        binding!!.noItem.visibility = if (progessHistoryAdapter.getReportListSize() == 0) View.VISIBLE else View.GONE
        binding!!.tvName.visibility = if (progessHistoryAdapter.getReportListSize() == 0) View.GONE else View.VISIBLE
        binding!!.rcvHistoryReport.visibility = if(progessHistoryAdapter.getReportListSize() == 0) View.GONE else View.VISIBLE
    }

}

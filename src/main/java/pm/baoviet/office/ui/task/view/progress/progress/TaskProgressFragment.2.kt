package pm.baoviet.office.ui.task.view.progress.progress

import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.base.OnItemClick
import com.utils.Logger
import com.utils.ext.show
import com.utils.ext.isConnectedInternet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentTaskProgressBinding
import pm.baoviet.office.ui.task.history.HistoryReportFragment
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.postSticky
import pm.baoviet.office.utils.removeAllStickyEvents
import pm.baoviet.office.utils.removeStickyEvents
import pm.baoviet.office.utils.event.EventApproved
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadProgress
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventReloadTaskProgress
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.event.firebase.EventReloadTaskProgressFirebase

class TaskProgressFragment : BaseFragment<FragmentTaskProgressBinding, TaskProgressViewModel>(), TaskProgressNavigator,
    SwipeRefreshLayout.OnRefreshListener {
    private val logger = Logger.getLogger(TaskProgressFragment::class.java)
    private var page = 0
    private var loading = false
    lateinit var taskBv: TaskBv
    private var taskId = 0

    /**
     * Unregistering in onStop pairs with registering in onStart, so events are handled only while
     * visible.
     */
    override fun onStop() {
        cancelRefresh()
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onPause() {
        cancelRefresh()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEventProgress(eventReloadProgress: EventReloadProgress) {
        logger.error("onEventProgress")
        taskBv.planned = true
        reload(false)
    }

    @Subscribe
    fun onEventReloadProgress(eventReloadTaskProgress: EventReloadTaskProgress) {
        logger.error("onEventReloadProgress")
        // An evaluated task loses that state on progress changes, and the task screen is told to
        // reload via a fresh sticky event once older sticky events are cleared.
        if (taskBv.evaluated) {
            taskBv.evaluated = false
            removeAllStickyEvents()
            postSticky(EventReloadTask(typeTask, true))
        }
        reload(false)
    }

    /**
     * The event is sticky and delivered on the main thread, so one posted before registration
     * still arrives in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventReloadProgress(eventReloadTaskProgressFirebase: EventReloadTaskProgressFirebase) {
        logger.error("onEventReloadProgress")
        // The sticky copy is removed first so it is not delivered again on the next registration.
        removeStickyEvents(eventReloadTaskProgressFirebase)
        taskBv.evaluated = eventReloadTaskProgressFirebase.evaluate
        reload(eventReloadTaskProgressFirebase.isShowLoading)
    }

    @Subscribe
    fun onEventApproved(eventApproved: EventApproved) {
        taskBv.planApproved = true
        reload(false)
    }

    /**
     * Every reload restarts from page 0 with the current date range, then stops any swipe spinner.
     */
    private fun reload(isShowLoading: Boolean) {
        page = 0
        getTaskList(page, isShowLoading)
        cancelRefresh()
    }

    private fun setupRcv() {
        binding!!.rcvTaskProgress.setHasFixedSize(true)
        binding!!.rcvTaskProgress.layoutManager = manager
        binding!!.rcvTaskProgress.adapter = progressAdapter
        binding!!.rcvTaskProgress.isNestedScrollingEnabled = false
        binding!!.rcvTaskProgress.isFocusable = false
        progressAdapter.setOnItemClick(object : OnItemClick {
            override fun onItemClickListener(view: View, position: Int) {
                reportHistory(progressAdapter.planDescId(position))
            }
        })

        binding!!.nestScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Load the next page once the list is scrolled to the bottom
                val view = v.getChildAt(0)
                // Pixel distance the scroll view can travel. Example: content measured at 2400 and
                // viewport at 1600 means the bottom is reached at scrollY 1600.
                val bottomDetector = view.measuredHeight - v.measuredHeight
                // Exact equality, so the next page is only requested when the scroll lands on the
                // very bottom, not on the way down.
                if (scrollY == bottomDetector && isConnectedInternet()) {
                    loadMore()
                }

            }
        })
    }

    private fun reportHistory(planDescId: Int) {
        EventBus.getDefault().post(EventUpdateTitle(getString(R.string.lich_su_bao_cao), false))
        // Nothing is navigated when the fragment has no arguments; the existing arguments bundle
        // is filled with the report parameters.
        val bundle = arguments
        if (bundle != null) {
            bundle.putString("fromDate", dateStart)
            bundle.putString("toDate", dateEnd)
            bundle.putString("TYPE_HIS_REPORT", "TYPE_HIS_REPORT_UPDATE")
            bundle.putInt("planDescriptionId", planDescId)
            postNormal(
                EventNextFragmentTask(
                    HistoryReportFragment::class.java, bundle, true
                )
            )
        }
    }

    private val dateStart: String
        get() = binding!!.dateStart.dateTime
    private val dateEnd: String
        get() = binding!!.dateEnd.dateTime

    private fun getTaskList(page: Int, isShowLoading: Boolean) {
        taskProgressViewModel.getPlans(page, taskId, isShowLoading, dateStart, dateEnd)
    }

    private fun loadMore() {
        // The loading flag gates paging: it is cleared here, so further bottom hits do nothing
        // until something sets it true again.
        if (loading) {
            loading = false
            page++
            binding!!.loadMore.show()
            // The scroll is posted so it runs after the load-more indicator has been laid out and
            // the content has grown.
            binding!!.nestScrollView.post(Runnable {
                binding!!.nestScrollView.fullScroll(
                    View.FOCUS_DOWN
                )
            })
            getTaskList(page, false)
        }
    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
        // Pull-to-refresh is enabled only if connected when set up; it is not re-evaluated later
        // here.
        binding!!.swipeRefreshLayout.isEnabled = isConnectedInternet()
    }

    private fun cancelRefresh() {
        binding!!.swipeRefreshLayout.isRefreshing = false
    }

    override fun onRefresh() {
        // With no connection the spinner is stopped at once instead of waiting for a load.
        if (isConnectedInternet()) {
            page = 0
            getTaskList(page, false)
        } else {
            cancelRefresh()
        }
    }

}

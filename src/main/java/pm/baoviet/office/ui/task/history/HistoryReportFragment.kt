/*
 * Shows a paged history list for a task, plan or proposal inside a scroll view that also holds
 * start and end date filters. updateUI reads the fragment arguments to pick a history type and its
 * ids, then attaches one of three adapters and wires the date pickers, swipe refresh and
 * bottom-of-scroll paging before requesting page 0. Every request goes through getReportHistory to
 * the view model, which answers through the navigator callbacks; these fill the adapters and
 * switch between the list and the empty view. The page and loading fields are shared by the
 * scroll, refresh and date handlers and by those callbacks, so the callbacks read the page that
 * was last requested.
 */
package pm.baoviet.office.ui.task.history

import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show

import java.util.Calendar
import java.util.Date

import org.koin.android.viewmodel.ext.android.viewModelByClass

import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.ProgressReport
import pm.baoviet.office.data.model.ProposalHistory
import pm.baoviet.office.databinding.FragmentHistoryReportBinding
import pm.baoviet.office.ui.report.report.adapter.ProposalHistoryAdapter
import pm.baoviet.office.ui.task.history.adapter.HistoryPlanModel
import pm.baoviet.office.ui.task.history.adapter.HistoryReportAdapter
import pm.baoviet.office.ui.task.history.adapter.HistoryReportPlanAdapter
import pm.baoviet.office.utils.getDateDDMMMYYYY
import pm.baoviet.office.widget.DateChooser

class HistoryReportFragment : BaseFragment<FragmentHistoryReportBinding, HistoryReportViewModel>(),
    HistoryReportNavigator,
    SwipeRefreshLayout.OnRefreshListener {

    lateinit var manager: LinearLayoutManager
    lateinit var historyReportAdapter: HistoryReportAdapter
    lateinit var historyReportPlanAdapter: HistoryReportPlanAdapter
    lateinit var proposalHistoryReportAdapter: ProposalHistoryAdapter

    // true while the server still has more items to page in
    private var loading = false
    /**
     * Zero-based page index; the success callbacks read this field, not the argument given to
     * getReportHistory, to decide between replacing and appending.
     */
    private var page: Int = 0
    private var taskId = 0
    private val historyReportViewModel by viewModelByClass(HistoryReportViewModel::class)
    /**
     * The three ids use -1 to mean unset, and getReportHistory tests reportId and planId against
     * -1 to choose what to request.
     */
    private var planDescId = -1
    private var planId = -1
    private var reportId = -1

    private var proposalNumber = ""
    private var proposalName = ""

    private var typeHistory = "TYPE_HIS_REPORT_ALL"
    val startDateChooser = Calendar.getInstance()
    val endDateChooser = Calendar.getInstance()

    override fun getLayoutId(): Int {
        return R.layout.fragment_history_report
    }

    override fun getViewModel(): HistoryReportViewModel {
        return historyReportViewModel
    }

    override fun getBindingVariable(): Int = BR.historyReportModel

    override fun updateUI(savedInstanceState: Bundle?) {
        historyReportViewModel.setNavigator(this)
        manager = LinearLayoutManager(context)
        historyReportAdapter = HistoryReportAdapter()
        historyReportPlanAdapter = HistoryReportPlanAdapter()
        proposalHistoryReportAdapter = ProposalHistoryAdapter()
        // Arguments decide which id is filled: the update and plan types fill planDescId, the
        // proposal type fills reportId, and the all type fills planId, all read from the same
        // planDescriptionId key except for the proposal.
        arguments?.let {
            val startDate = it.getString("fromDate", Date().getDateDDMMMYYYY())
            val toDate = it.getString("toDate", Date().getDateDDMMMYYYY())
            typeHistory = it.getString("TYPE_HIS_REPORT", "TYPE_HIS_REPORT_ALL")
            // A missing taskId argument gives "-1", which parses to -1.
            taskId = it.getString("taskId", "-1").toInt()
            when (typeHistory) {
                "TYPE_HIS_REPORT_UPDATE" -> planDescId =
                    it.getInt("planDescriptionId")
                "TYPE_HIS_REPORT_PLAN" -> planDescId = it.getInt("planDescriptionId")
                "TYPE_PROPOSAL_REPOST_HISTORY" -> reportId =
                    it.getString("proposalHistoryReportId")?.toInt() ?: 0
                "TYPE_HIS_REPORT_ALL" -> planId = it.getInt("planDescriptionId")
            }
            proposalNumber = it.getString("ID_TO_TRINH_PRO", "").toString()
            proposalName = it.getString("CONTENT_TO_TRING_HIS", "").toString()

            setInitDateTime(startDate, toDate)
        }
        setupRcv()
        setSwipeLayout()
        // The first load passes true for isShowDialog; the later refresh, date and paging loads
        // pass false.
        if (isConnectedInternet()) {
            getReportHistory(0, true)
        } else {
            toast(getString(R.string.no_internet_connection))
            binding!!.noItem.show()
            binding!!.rcvHistoryReport.hide()
        }
    }

    override fun onStop() {
        // Clears the refresh spinner and the load-more indicator so neither is left showing once
        // the fragment stops.
        cancelRefresh()
        super.onStop()
    }

    private fun setInitDateTime(startDate: String, toDate: String) {
        binding?.apply {
            // The two click listeners are built from the binding and this fragment.
            edtDateStartHistory.setOnClickListener(
                HistoryReportFragmentSetInitDateTimeInlinedApplyLambda1(
                    this,
                    this@HistoryReportFragment
                )
            )
            edtDateEndHistory.setOnClickListener(
                HistoryReportFragmentSetInitDateTimeInlinedApplyLambda2(
                    this,
                    this@HistoryReportFragment
                )
            )
        }
        binding!!.dateStartHistory.setDate(startDate)
        binding!!.dateEndHistory.setDate(toDate)
        binding!!.dateStartHistory.setIsShowUnselectedDate(true)
        // Picking a start date sets the end picker's minimum so the range cannot invert, then
        // reloads from page 0. The month is passed on minus one, so day 15, month 3 becomes
        // setMinDate(year, 2, 15).
        binding!!.dateStartHistory.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                binding!!.dateEndHistory.setMinDate(year, month - 1, day)
                getTaskListWhenChooseDate()
            }

            override fun onDateClick() {}
        })
        binding!!.dateStartHistory.setOnUnselectedDateListener(object :
            DateChooser.OnUnselectedDateListener {
            // Clearing the start date removes the end picker's minimum, empties the start text and
            // reloads, so the request is sent with an empty start date.
            override fun onUnselectedDate() {
                binding!!.dateEndHistory.clearMinDate()
                binding!!.dateStartHistory.clearTextInChooseDate()
                getTaskListWhenChooseDate()
            }
        })

        // Mirrors the start picker: a chosen end date becomes the start picker's maximum.
        binding!!.dateEndHistory.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                binding!!.dateStartHistory.setMaxDate(year, month - 1, day)
                getTaskListWhenChooseDate()
            }

            override fun onDateClick() {}
        })
        binding!!.dateEndHistory.setIsShowUnselectedDate(true)
        binding!!.dateEndHistory.setOnUnselectedDateListener(object :
            DateChooser.OnUnselectedDateListener {
            override fun onUnselectedDate() {
                binding!!.dateStartHistory.clearMaxDate()
                binding!!.dateEndHistory.clearTextInChooseDate()
                getTaskListWhenChooseDate()
            }
        })
    }

    /**
     * Resets paging and empties the report adapter before the new request, so the page-0 result
     * replaces the old rows instead of being added to them.
     */
    private fun getTaskListWhenChooseDate() {
        page = 0
        historyReportAdapter.clearReportList()
        getReportHistory(page, false)
    }

    private fun setupRcv() {
        binding!!.rcvHistoryReport.setHasFixedSize(true)
        binding!!.rcvHistoryReport.layoutManager = manager
        // The plan type uses the plan adapter, the proposal type uses the proposal adapter and
        // shows its number and name, and every other type uses the report adapter.
        when (typeHistory) {
            "TYPE_HIS_REPORT_PLAN" -> {
                binding!!.rcvHistoryReport.adapter = historyReportPlanAdapter
            }
            "TYPE_PROPOSAL_REPOST_HISTORY" -> {
                binding!!.rcvHistoryReport.adapter = proposalHistoryReportAdapter
                binding!!.tvMaToTringHisPro.text = "Tờ trình số: $proposalNumber"
                binding!!.tvTitleToTrinhHisPro.text = "Về việc: $proposalName"
            }
            else -> {
                binding!!.rcvHistoryReport.adapter = historyReportAdapter
            }
        }
        // Nested scrolling is off because the outer NestedScrollView does the scrolling, which is
        // why paging listens to that view rather than to the RecyclerView.
        binding!!.rcvHistoryReport.isNestedScrollingEnabled = false

        // The plan type gets no paging listener, so only its first page is ever loaded by
        // scrolling.
        if (typeHistory != "TYPE_HIS_REPORT_PLAN")
            binding!!.nestScrollView.setOnScrollChangeListener(object :
                NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    view: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    // reached the bottom of the scroll content
                    val scrollHeight = view.getChildAt(0).measuredHeight - view.measuredHeight
                    // scrollHeight is the child's height minus the viewport's height, the largest
                    // possible scrollY. For example, a child of 2400 px in a 1600 px view gives
                    // 800, and loadMore fires only when scrollY reaches exactly 800.
                    if (scrollY == scrollHeight) {
                        if (isConnectedInternet()) {
                            loadMore()
                        }
                    }
                }

            })
    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this@HistoryReportFragment)
        // Refresh is enabled or disabled by the connection state at setup time only.
        binding!!.swipeRefreshLayout.isEnabled = isConnectedInternet()
    }

    private fun cancelRefresh() {
        binding!!.swipeRefreshLayout.isRefreshing = false
        binding!!.loadMore.hide()
    }

    private fun loadMore() {
        // Does nothing unless the last success left more items to fetch. Posting fullScroll after
        // showing the indicator lets the layout include it before scrolling down so it is visible.
        if (loading) {
            loading = false
            page++
            binding!!.loadMore.show()
            binding!!.nestScrollView.post(Runnable {
                binding!!.nestScrollView.fullScroll(
                    View.FOCUS_DOWN
                )
            })
            getReportHistory(page, false)
        }
    }

    override fun onRefresh() {
        // Only the page is reset; the page-0 success replaces the adapter's list, so the rows are
        // not cleared first.
        page = 0
        getReportHistory(page, false)
    }

    private fun getReportHistory(page: Int, isShowDialog: Boolean) {
        // A proposal id sends the request to the proposal history call, which takes no page or
        // dates. Otherwise, in the all type planId is copied into planDescId, and the flag planId
        // != -1 tells the view model which kind of id it received.
        if (reportId != -1) {
            historyReportViewModel.getListProposalHistory(reportId)
        } else {
            if (planId != -1) planDescId = planId
            historyReportViewModel.getReportList(
                typeHistory == "TYPE_HIS_REPORT_PLAN",
                planDescId, page, isShowDialog, planId != -1,
                binding!!.dateStartHistory.getDateTime(),
                binding!!.dateEndHistory.getDateTime()
            )
        }
    }

    override fun getReportListSuccess(totalCount: Int, listReport: List<ProgressReport>) {
        cancelRefresh()
        // Page 0 replaces the list and sets the empty view from totalCount; later pages only
        // append.
        if (page == 0) {
            historyReportAdapter.setReportList(listReport)
            binding!!.noItem.visibility = if (totalCount == 0) View.VISIBLE else View.GONE
            binding!!.rcvHistoryReport.visibility = if (totalCount == 0) View.GONE else View.VISIBLE
            // The date row is hidden on an empty result only when no date filter is set, so a
            // filter that matches nothing still leaves the pickers reachable to change it.
            if (binding!!.dateStartHistory.getDateTime().isEmpty() && binding!!.dateEndHistory.getDateTime()
                    .isEmpty()
            )
                binding!!.lnDate.visibility = if (totalCount == 0) View.GONE else View.VISIBLE
        } else {
            binding!!.loadMore.hide()
            historyReportAdapter.addReportInLoadMore(listReport)
        }

        // More pages exist while the server total exceeds the rows held. For example, a total of
        // 45 with 20 rows loaded sets true, and once 45 rows are held it becomes false.
        loading = totalCount > historyReportAdapter.getReportListSize()
    }

    override fun getReportHisListSuccess(totalCount: Int, listReport: List<HistoryPlanModel>) {
        cancelRefresh()
        if (page == 0) {
            historyReportPlanAdapter.setReportList(listReport)
            binding!!.noItem.visibility = if (totalCount == 0) View.VISIBLE else View.GONE
            binding!!.rcvHistoryReport.visibility = if (totalCount == 0) View.GONE else View.VISIBLE
        } else {
            binding!!.loadMore.hide()
            historyReportPlanAdapter.addReportInLoadMore(listReport)
        }

        loading = totalCount > historyReportPlanAdapter.getReportListSize()
    }

    override fun getReportListFailed(msg: String) {
        cancelRefresh()
        // A failed next page is undone: page goes back and loading is set again, so the next
        // bottom scroll retries the same page.
        if (page > 0) {
            page--
            loading = true
        }
        toast(msg)
        // The empty view follows whatever rows the matching adapter already holds, so earlier
        // pages stay visible after a failed load.
        if (typeHistory == "TYPE_HIS_REPORT_PLAN") {
            binding!!.noItem.visibility =
                if (historyReportPlanAdapter.getReportListSize() == 0) View.VISIBLE else View.GONE
            binding!!.rcvHistoryReport.visibility =
                if (historyReportPlanAdapter.getReportListSize() == 0) View.GONE else View.VISIBLE
        } else {
            binding!!.noItem.visibility =
                if (historyReportAdapter.getReportListSize() == 0) View.VISIBLE else View.GONE
            binding!!.rcvHistoryReport.visibility =
                if (historyReportAdapter.getReportListSize() == 0) View.GONE else View.VISIBLE
            binding!!.lnDate.visibility =
                if (historyReportAdapter.getReportListSize() == 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * Proposal history arrives as one unpaged list, so it always replaces the adapter contents and
     * does not touch loading.
     */
    override fun getProposalHistorySuccess(listReport: List<ProposalHistory>) {
        cancelRefresh()
        proposalHistoryReportAdapter.setReportList(listReport)
        binding!!.noItem.visibility =
            if (listReport.isEmpty()) View.VISIBLE else View.GONE
        binding!!.rcvHistoryReport.visibility =
            if (listReport.isEmpty()) View.GONE else View.VISIBLE
    }
}

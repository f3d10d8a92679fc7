package pm.baoviet.office.ui.statement.statement

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.Logger
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.databinding.FragmentStatementBinding
import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalDialog
import pm.baoviet.office.ui.main.main.MainFragment
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.statement.approval_opinion.ApprovalOpinionFragment
import pm.baoviet.office.ui.statement.approval_opinion.approval_parallel_serial.ParallelSerialFragment
import pm.baoviet.office.ui.statement.statement.adapter.StatementAdapter
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.postNormal

class StatementFragment : QuickSearchBaseFragment<FragmentStatementBinding, StatementFragViewModel>(),
    StatementFragNavigator, StatementAdapter.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener, StatementSection.Interactor,
    ContinueApprovalDialog.ContinueApprovalListener,
    ParallelSerialFragment.ApprovalStatementListener {

    private var statementAdapter: StatementAdapter? = null

    private var loading = false
    private var isDisplayGroupTTDepartment = false
    var statementType: Int = 0
    private var page = 0
    private var sort: String? = null
    private var typeSearchCheckIn: Int = 0
    internal var content: Content? = null
    lateinit var manager: LinearLayoutManager

    companion object {
        val logger = Logger.getLogger(StatementFragment::class.java)
    }

    // Data binding variable id
    override fun getBindingVariable() = 21

    override fun getLayoutId() = R.layout.fragment_statement

    private fun setupRcv() {
        binding!!.rcvToTrinh.apply {
            setHasFixedSize(true)
            manager = manager
            adapter = statementAdapter
            isNestedScrollingEnabled = false
            isFocusable = false
        }


        binding!!.nestScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if (getLoading()) {
                    val view = v.getChildAt(0)
                    // diff is how far the content can scroll. For example, a 3000px child in a
                    // 1200px viewport gives 1800. Equality with scrollY means the next page loads
                    // only at the very bottom.
                    val diff = view.measuredHeight - v.measuredHeight
                    // Load the next page once scrolled to the bottom
                    if (scrollY == diff && isConnectedInternet() && !isDisplayGroupTTDepartment) {
                        loadMoreToTrinh()
                    }
                }
            })
    }

    private fun loadMoreToTrinh() {
        // The flag is cleared before page++ so that repeated scroll callbacks at the bottom cannot
        // request the same next page more than once. Another page can be loaded only after loading
        // becomes true again.
        if (loading) {
            loading = false
            page++
            binding!!.loadMore.show()
            // The scroll is posted so it runs after the load-more indicator has been laid out,
            // which brings the indicator into view.
            binding!!.nestScrollView.post {
                binding!!.nestScrollView.fullScroll(View.FOCUS_DOWN)
            }
            // Paging follows the current mode. A search with typeSearchCheckIn 0 uses the list
            // search, any other check-in type uses the check-in search, and otherwise the plain
            // list is used.
            if (isActionSearch()) {
                if (typeSearchCheckIn == 0)
                    searchListToTrinhWithPage(page)
                else
                    searchToTrinhCheckIn(page)
            } else {
                getListToTrinhWithPage(page)
            }
        }
    }

    /**
     * The request object is reused across calls, so load-more pages are sent with the same filters
     * as the first page.
     */
    private var contentRequest = ContentRequest()
    private fun searchListToTrinhWithPage(
        page: Int, statementSection: StatementSection? = null,
    ) {
        // Every field is either set or reset to null on each call, so a filter cleared by the user
        // does not keep its previous value in the reused request.
        if (isActionSearch()) {
            if (!getSoTTS().isNullOrEmpty()) {
                contentRequest.proposalNumber = getSoTTS()
            } else {
                contentRequest.proposalNumber = null
            }

            if (!getTenTTS().isNullOrEmpty()) {
                contentRequest.proposalName = getTenTTS()
            } else {
                contentRequest.proposalName = null
            }
            if (!getCapDoKhanS().isNullOrEmpty()) {
                // Only emptiness is checked before toInt, so a non-numeric value throws
                // NumberFormatException.
                contentRequest.priority = getCapDoKhanS()!!.toInt()
            } else {
                contentRequest.priority = null
            }
            if (!getStatusTTS().isNullOrEmpty()) {
                contentRequest.status = getStatusTTS()!!.toInt()
            } else {
                contentRequest.status = null
            }
            if (!getTypeTTS().isNullOrEmpty()) {
                contentRequest.type = getTypeTTS()!!.toInt()
            } else {
                contentRequest.type = null
            }
            if (!getSecurityS().isNullOrEmpty()) {
                contentRequest.security = getSecurityS()!!.toInt()
            } else {
                contentRequest.security = null
            }
            if (!getTimeFromTT().isNullOrEmpty()) {
                // Dates are converted with formatDateSendServer before sending; the raw input is
                // never sent.
                contentRequest.fromdate = formatDateSendServer(getTimeFromTT()!!)
            } else {
                contentRequest.fromdate = null
            }
            if (!getTimeToTT().isNullOrEmpty()) {
                contentRequest.todate = formatDateSendServer(getTimeToTT()!!)
            } else {
                contentRequest.todate = null
            }
            if (!getListIdNguoiTrinhS().isNullOrEmpty()) {
                contentRequest.submitter = getListIdNguoiTrinhS()
            } else {
                contentRequest.submitter = null
            }
            if (!getListIdNguoiPheDuyetS().isNullOrEmpty()) {
                contentRequest.approver = getListIdNguoiPheDuyetS()
            } else {
                contentRequest.approver = null
            }
            if (!getDeXuatThanhToanTTS().isNullOrEmpty()) {
                contentRequest.paymentOffer = getDeXuatThanhToanTTS()!!.toInt()
            } else {
                contentRequest.paymentOffer = null
            }
            // The executor unit filter applies only while the department group view is displayed.
            if (isDisplayGroupTTDepartment) {
                if (!getListIdDonViThucHienStringS().isNullOrEmpty()) {
                    contentRequest.officersExecutorId = getListIdDonViThucHienStringS()
                } else {
                    contentRequest.officersExecutorId = null
                }
            } else {
                contentRequest.officersExecutorId = null
            }
        } else {
            // Outside search mode the request is rebuilt empty. Only the executor unit filter
            // survives, and only when the group view is displayed.
            contentRequest = ContentRequest()
            if (isDisplayGroupTTDepartment) {
                if (!getListIdDonViThucHienStringS().isNullOrEmpty()) {
                    contentRequest.officersExecutorId = getListIdDonViThucHienStringS()
                } else {
                    contentRequest.officersExecutorId = null
                }
            }
        }
        statementFragViewModel.searchToTrinh(
            statementType, contentRequest, page, statementSection, sort
        )
    }


    private fun getInfoCountOfStatement() {
        // The count is requested only when online; otherwise a toast is shown instead.
        if (isConnectedInternet()) {
            statementFragViewModel.getStatementCount()
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

    override fun initListenerSearchNavigator() {
        binding!!.quickSearchView.setNavigatorListener(this)
    }

    internal fun clickLichSuToTrinh() {
        val bundle = Bundle()
        bundle.putParcelable("CONTENT_KEY", content)
        bundle.putBoolean("HISTORY_APPROVAL", true)
        postNormal(EventNextFragmentTask(ApprovalOpinionFragment::class.java, bundle, true))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request 1010 that return RESULT_OK with data are handled.
        if (requestCode == 1010 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                val typeClick =
                    data.getIntExtra("TYPE_CLICK", 3)
                val fragmentManager = fragmentManager ?: return
                // This reads the top back stack entry. With an empty stack the index is -1, and
                // the exception is caught below.
                val currentFragId =
                    fragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
                val currentFragment =
                    fragmentManager.findFragmentByTag(currentFragId.name) ?: return
                if (currentFragment is StatementFragment) {
                    when (typeClick) {
                        1 -> {
                            currentFragment.openTabToTrinhLuuTam()
                        }
                        2 -> {
                            currentFragment.openTabToTrinhChoDuyet()
                        }
                        3 -> {
                            currentFragment.openTabToTrinhChoDuyet()
                        }
                    }
                } else if (currentFragment is MainFragment) {
                    // When MainFragment is on top, it reloads its statement tab with 3 instead.
                    currentFragment.openReloadTabToTrinh(3)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getOptionListener(): StatementFragmentGetOptionListenerClosure {
        return StatementFragmentGetOptionListenerClosure(this)
    }


    /**
     * This has the same behaviour as onContinueApprovalListener. It leaves search and check-in
     * mode and then refreshes from scratch. When offline, the spinner started above is stopped
     * instead.
     */
    override fun onApprovalListener(status: String) {
        binding?.swipeRefreshLayout?.isRefreshing = true
        if (isConnectedInternet()) {
            setActionSearch(false)
            typeSearchCheckIn = 0
            getDataForRefresh()
        } else {
            cancelRefresh()
        }

    }

    override fun onContinueApprovalListener(status: String) {
        binding?.swipeRefreshLayout?.isRefreshing = true
        if (isConnectedInternet()) {
            setActionSearch(false)
            typeSearchCheckIn = 0
            getDataForRefresh()
        } else {
            cancelRefresh()
        }

    }

    /**
     * The view model is scoped to this fragment, so it survives configuration changes but is not
     * shared with other fragments.
     */
    val statementFragViewModel: StatementFragViewModel by lazy {
        ViewModelProvider(this).get(StatementFragViewModel::class.java)
    }

    private fun showDefaultUIBeforeSearch() {
    }

    private val sectionedAdapter: SectionedRecyclerViewAdapter by lazy {
        SectionedRecyclerViewAdapter()
    }
}

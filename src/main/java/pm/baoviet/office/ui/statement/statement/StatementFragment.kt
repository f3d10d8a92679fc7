package pm.baoviet.office.ui.statement.statement

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.Logger
import com.utils.ext.isConnectedInternet
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.enum_.SortStatementType
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.data.model.response.StatementCountResponse
import pm.baoviet.office.databinding.FragmentStatementBinding
import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.statement.approval_opinion.approval_parallel_serial.ParallelSerialFragment
import pm.baoviet.office.ui.statement.statement.adapter.StatementAdapter
import pm.baoviet.office.utils.ExpandCollapseExtensions

class StatementFragment : QuickSearchBaseFragment<FragmentStatementBinding, StatementFragViewModel>(), StatementFragNavigator,
    StatementAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, StatementSection.Interactor,
    ContinueApprovalDialog.ContinueApprovalListener, ParallelSerialFragment.ApprovalStatementListener {

    companion object {
        const val CONTENT_KEY = "CONTENT_KEY"

        val logger: Logger = Logger.getLogger(StatementFragment::class.java)
    }

    private val statementFragViewModel: StatementFragViewModel
        by viewModel<StatementFragViewModel>()
    override fun getViewModel(): StatementFragViewModel {
        return statementFragViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardOutSideText(view)
    }

    override fun onSearchWithStatement(
            soTT: String?,
            capDoKhan: String?,
            statusTT: String?,
            tenTT: String?,
            typeTT: String?,
            security: String?,
            timeFrom: String?,
            timeTo: String?,
            listIdNguoiTrinh: String?,
            listIdNguoiPheDuyet: String?,
            deXuatThanhToanTT: String?
    ) {
        //reset sort view:
        resetSortLayout()
        // Cleared before the connectivity check, so even an offline search leaves the check-in
        // search type at 0.
        typeSearchCheckIn = 0
        if (isConnectedInternet()) {
            setActionSearch(true)
            // A new search always restarts paging from the first page, so results from an earlier
            // query are not appended to.
            page = 0
            setSoTTS(soTT)
            setCapDoKhanS(capDoKhan)
            setStatusTTS(statusTT)
            setTenTTS(tenTT)
            setTypeTTS(typeTT)
            setSecurityS(security)
            setTimeFromTT(timeFrom)
            setTimeToTT(timeTo)
            setListIdNguoiTrinhS(listIdNguoiTrinh)
            setListIdNguoiPheDuyetS(listIdNguoiPheDuyet)
            setDeXuatThanhToanTTS(deXuatThanhToanTT)
            // When the department grouping is shown, the filters set above feed the grouped list
            // loader instead of the flat search.
            if (isDisplayGroupTTDepartment)
                getListToTrinhWithPage(page)
            else
                searchListToTrinhWithPage(page)
        } else {
            // Offline, the filters are not stored and no request is made, but the sort layout and
            // check-in type have already been reset.
            toast(getString(R.string.no_internet_connection))
        }
    }

    override fun chosenSearchTTCanDanhDanhDiemDen(haveChoice: Boolean) {
        // Making a choice turns the task display switch off and locks it; clearing the choice
        // unlocks it but leaves it off.
        if (haveChoice) {
            binding!!.switchTaskDisplay.isChecked = false
            binding!!.switchTaskDisplay.isEnabled = false
        } else binding!!.switchTaskDisplay.isEnabled = true
    }

    lateinit var manager: LinearLayoutManager

    private var statementType = 0
    private val PREF_NAME = "baoviet-userlanhdao-thuky"
    var user: User? = null
    private var userIsLanhDaoOrThuKy = false
    private var isDisplayGroupTTDepartment = false
    private var PRIVATE_MODE = 0
    private var content: Content? = null
    internal var customDialog: CustomInforStatementDialog? = null
    var numAllToTrinhCount = 0
    var page = 0
    private var sort: String? = null
    private var typeSearchCheckIn = 0
    private val TAG = "StatementFragment"
    var loading = true
    /**
     * All five counters start at zero until a count response replaces this object.
     */
    private var statementCountResponse = StatementCountResponse(0, 0, 0, 0, 0)
    /**
     * Built with this fragment as its click listener, so the adapter cannot outlive the fragment
     * safely.
     */
    var statementAdapter = StatementAdapter(this)
    private var listToTrinh: MutableList<Content> = ArrayList()
    private var contentRequest = ContentRequest()
    private var textSearchCheckIn = ""
    /**
     * Created on first access by StatementFragmentSectionedAdapterClosure2, not during
     * construction.
     */
    private val sectionedAdapter: SectionedRecyclerViewAdapter by lazy(StatementFragmentSectionedAdapterClosure2)

    override fun updateUI(savedInstanceState: Bundle?) {
        super.updateUI(savedInstanceState)
        statementFragViewModel.setNavigator(this)
        setQuickViewSearch(binding!!.quickSearchView)
        manager = LinearLayoutManager(context)
        // The user arrives through a callback, so it can still be null while the first tab loads
        // just below.
        statementFragViewModel.getNewUser {
            this@StatementFragment.user = it
        }
        // Without a connection the first tab is never opened, but the swipe, sort and chart
        // listeners are still wired up.
        if (isConnectedInternet()) {
            openTabToTrinhChoDuyet()
        } else {
            toast(getString(R.string.no_internet_connection))
        }
        setUpForSwitchShow()
        setSwipeLayout()
        initFabButton()
        initListenerOnClickView()
        initSortView()
        binding!!.tvTitleChart.setOnClickListener {
            // Visibility of rlChart is the only expand/collapse state: ic_exp marks the collapsed
            // chart, ic_col the expanded one.
            if (binding!!.rlChart.visibility == View.VISIBLE) {
                binding!!.tvTitleChart.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_exp, 0)
                collapseMap()
            } else {
                binding!!.tvTitleChart.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_col, 0)
                expandMap()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen, so the list is reloaded
        // each time the fragment becomes visible.
        getDataForRefresh()
    }

    private fun collapseMap() {
        ExpandCollapseExtensions.collapse(binding!!.rlChart, binding!!.viewTitleChart, binding!!.viewTitleChart)
    }

    private fun expandMap() {
        ExpandCollapseExtensions.expand(binding!!.rlChart, binding!!.viewTitleChart, binding!!.viewTitleChart)
    }

    /**
     * Each header only asks the view model to sort by its field; the list is not reordered here.
     */
    private fun initSortView() {
        binding!!.lnSoTt.setOnClickListener {
            statementFragViewModel.sortStatement(SortStatementType.SO_TO_TRINH)
        }
        binding!!.lnTenTt.setOnClickListener {
            statementFragViewModel.sortStatement(SortStatementType.TEN_TO_TRINH)
        }
        binding!!.lnNgayTrinh.setOnClickListener {
            statementFragViewModel.sortStatement(SortStatementType.NGAY_TRINH)
        }
        binding!!.lnDoKhan.setOnClickListener {
            statementFragViewModel.sortStatement(SortStatementType.DO_KHAN)
        }
    }

}

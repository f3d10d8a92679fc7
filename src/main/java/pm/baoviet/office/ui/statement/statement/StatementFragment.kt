/*
 * Lists statements under seven status tabs with counts and a pie chart, with paging, sorting,
 * filter and check-in searches, optional grouping by department, per-item option dialogs and
 * navigation to detail, approval and payment screens. A reload runs getDataForRefresh, and its
 * count request ends in onGetStatementCountSuccess. That callback stores the counts, redraws the
 * chart and re-runs the selected tab, which requests rows only when its count is above zero. Rows
 * come back through navigator callbacks such as onSearchSuccess and onError. Tab choice lives in
 * the tab views' isSelected flags; page, sort, isActionSearch, statementType, contentRequest and
 * content are shared fields the paths set before each request.
 */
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
import android.content.Intent
import android.graphics.Color
import com.utils.ext.hide
import com.utils.ext.show
import pm.baoviet.office.ui.statement.create.CreateStatementActivity
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.utils.common.PercentValueFormatter
import android.util.Log
import android.widget.Toast
import com.utils.ext.setVisibility
import com.widget.Boast
import pm.baoviet.office.data.model.DeatilInforStatement
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.DepartmentGroup
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.statement.statement.adapter.DataAdapter
import pm.baoviet.office.utils.AlertUtils
import pm.baoviet.office.ui.dialog.forward.ForwardFragment
import pm.baoviet.office.ui.statement.payment.activity.PaymentActivity
import pm.baoviet.office.data.model.enum_.StatementType
import pm.baoviet.office.ui.statement.approval_opinion.ApprovalOpinionFragment
import pm.baoviet.office.ui.statement.detail.DetailStatementFragment
import pm.baoviet.office.ui.task.referSurvey.ReferSurveyFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.postNormal
import androidx.fragment.app.FragmentActivity
import com.utils.ext.setBackgroundColorz
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.widget.CommonToolbar
import pm.baoviet.office.utils.formatDateSendServer
import android.app.Activity
import androidx.core.widget.NestedScrollView
import pm.baoviet.office.ui.main.main.MainFragment
import pm.baoviet.office.data.model.ContentApprove
import pm.baoviet.office.data.model.DataNotify
import pm.baoviet.office.data.model.dataNotify
import pm.baoviet.office.data.model.enum_.StatusTaskId
import pm.baoviet.office.utils.Constants

/**
 * Takes four roles at once. It is the view model's navigator for list, count, sort and error
 * results. It receives clicks from the flat StatementAdapter and, through
 * StatementSection.Interactor, from department sections. It handles swipe-to-refresh. It listens
 * to the continue-approval and parallel/serial approval dialogs, which both end in a full reload.
 */
class StatementFragment : QuickSearchBaseFragment<FragmentStatementBinding, StatementFragViewModel>(),
    StatementFragNavigator,
    StatementAdapter.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    StatementSection.Interactor,
    ContinueApprovalDialog.ContinueApprovalListener,
    ParallelSerialFragment.ApprovalStatementListener {
    /**
     * Shared keys for bundles sent to other screens, plus the logger and the page size.
     * CONTENT_KEY carries the selected Content into the detail, approval-history and survey
     * screens opened from this fragment.
     */
    companion object {
        const val CONTENT_KEY = "CONTENT_KEY"

        val logger: Logger = Logger.getLogger(StatementFragment::class.java)

        /**
         * Page size for flat lists. fillDataWithListNormal keeps scroll paging enabled only when a
         * page returns exactly this many rows.
         */
        private const val ROW_PER_PAGE = 10

        const val VALUE = "VALUE"

        const val RETURN_TASK = "RETURN_TASK"

        const val VALUE_APPROVE = "VALUE_APPROVE"

        const val VALUE_REASON = "VALUE_REASON"

        const val VALUE_NAME_FILE = "VALUE_NAME_FILE"

        /**
         * Used by intentParticipateSurvey as the key for the report-history type string.
         */
        const val TYPE_HIS_REPORT = "TYPE_HIS_REPORT"

        const val HIS_REPORT_IN_PROPOSAL_SCREEN = "HIS_REPORT_IN_PROPOSAL_SCREEN"

        const val NAME_SUBTASK = "NAME_SUBTASK"

        /**
         * Key under which the detail screen receives the dialog type, such as DIALOG_THONG_QUA or
         * DIALOG_PHE_DUYET. It is only put into the bundle when a type was chosen.
         */
        const val TYPE_SCREEN_DIALOG_APPROVE = "TYPE_SCREEN_DIALOG_APPROVE"
    }

    /**
     * Injected lazily by Koin through `by viewModel()`, so it is created on first access.
     * getViewModel hands this same instance to the base fragment.
     */
    val statementFragViewModel: StatementFragViewModel by viewModel()

    override fun getViewModel(): StatementFragViewModel {
        return statementFragViewModel
    }

    /**
     * Runs the base setup, then calls hideKeyboardOutSideText on the root view so a tap outside
     * the text fields can dismiss the keyboard.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardOutSideText(view)
    }

    /**
     * Entry point for the filter search. It copies the eleven raw filter strings into stored
     * fields, sets isActionSearch and puts page back to 0. Later page loads and sorts rebuild
     * contentRequest from those fields, so the same filters are reused until a tab switch or a
     * refresh clears isActionSearch. The strings are parsed only when a request is built.
     */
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
        // Marks the normal filter search. loadMoreToTrinh then pages with
        // searchListToTrinhWithPage rather than searchToTrinhCheckIn.
        typeSearchCheckIn = 0
        if (isConnectedInternet()) {
            isActionSearch = true
            page = 0
            soTTS = soTT
            capDoKhanS = capDoKhan
            statusTTS = statusTT
            tenTTS = tenTT
            typeTTS = typeTT
            securityS = security
            timeFromTT = timeFrom
            timeToTT = timeTo
            listIdNguoiTrinhS = listIdNguoiTrinh
            listIdNguoiPheDuyetS = listIdNguoiPheDuyet
            deXuatThanhToanTTS = deXuatThanhToanTT
            // In grouped mode the search goes through getListToTrinhWithPage, which asks for
            // department counts with the filters applied. In flat mode the rows are searched
            // directly for the current statementType.
            if (isDisplayGroupTTDepartment)
                getListToTrinhWithPage(page)
            else
                searchListToTrinhWithPage(page)
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * When a destination choice is made, the group-by-department switch is forced off and locked.
     * If the switch was on, setting isChecked to false fires its listener, which resets the sort
     * and redraws the flat list. Without a choice, the switch is only unlocked and keeps its
     * state.
     */
    override fun chosenSearchTTCanDanhDanhDiemDen(haveChoice: Boolean) {
        if (haveChoice) {
            binding!!.switchTaskDisplay.isChecked = false
            binding!!.switchTaskDisplay.isEnabled = false
        } else binding!!.switchTaskDisplay.isEnabled = true
    }

    /**
     * Created in updateUI before setUpForSwitchShow runs. setupRcv and setUpListSelectHeader
     * attach it to the same RecyclerView when the adapter is swapped.
     */
    lateinit var manager: LinearLayoutManager

    /**
     * Status code of the selected tab, written by getListToTrinhWithPage: TamLuu 3, ChoDuyet 6,
     * DaDuyet 7, TraVeTuChoi 8, LuuTru 9, Forward 10, All 4, or 0 when no tab is selected.
     * searchListToTrinhWithPage sends it as stored, and showOptionDialog uses it to pick which
     * option dialog a long press opens.
     */
    internal var statementType = 0

    /**
     * Name of the shared preferences file read by displayChartForViewTypeStatement.
     */
    private val PREF_NAME = "baoviet-userlanhdao-thuky"

    /**
     * Filled asynchronously by the getNewUser callback in updateUI. Until it arrives, the option
     * dialogs receive a null CURRENT_USER and a null TYPE_ROLE.
     */
    private var user: User? = null

    /**
     * Set from the boolean stored under key "user" in the preferences file each time the chart is
     * prepared.
     */
    private var userIsLanhDaoOrThuKy = false

    /**
     * Mirrors the switch. When true, rows live in one StatementSection per department inside
     * sectionedAdapter, requests carry the department id held in listIdDonViThucHienStringS, and
     * scroll paging is off; sections page through onClickLoadMore instead.
     */
    private var isDisplayGroupTTDepartment = false

    /**
     * Mode passed to getSharedPreferences; 0 equals Context.MODE_PRIVATE.
     */
    private var PRIVATE_MODE = 0

    /**
     * The statement that the open dialog or the next navigation acts on. Item clicks, long
     * presses, the icon tap and getDetailSuccess set it, and the dialogs and detail builders read
     * it.
     */
    internal var content: Content? = null

    /**
     * Dialog created by getListInforChoDuyetToTrinh to show the detail list it receives.
     */
    internal var customDialog: CustomInforStatementDialog? = null

    /**
     * Denominator for the pie slice percentages. updatePieChart sets it to the sum of six counts;
     * setData falls back to its last argument when that sum is 0. Example: counts 2, 3, 5 and
     * zeros give 10, so the slice for 3 shows 30.
     */
    private var numAllToTrinhCount = 0

    /**
     * Zero-based page index shared by the flat list and all sections. A new list sets it to 0,
     * loadMoreToTrinh increments it, and onClickLoadMore sets it to the page a section asks for.
     * onSearchSuccess reads it to decide between replacing and appending rows.
     */
    private var page: Int = 0

    /**
     * Sort expression from the last onSortSuccess, passed to each searchToTrinh call.
     * resetSortLayout sets it back to null, so switching tabs or starting a search drops the sort.
     */
    private var sort: String? = null

    /**
     * 0 for the normal filter flow, 1 after a check-in text search. It decides which request
     * loadMoreToTrinh sends and which dialog a long press in a section opens. Refresh and
     * showDefaultUIBeforeSearch return it to 0.
     */
    private var typeSearchCheckIn: Int = 0 //Search theo gia tri

    private val TAG = "StatementFragment"

    /**
     * True while another flat page may exist. loadMoreToTrinh clears it before requesting, so
     * scroll events arriving during the request do nothing. fillDataWithListNormal sets it again
     * from the size of the returned page.
     */
    var loading = true

    /**
     * Last counts received. The processX methods read them to skip the request and show the empty
     * view for a tab whose count is 0 or null.
     */
    private var statementCountResponse = StatementCountResponse()

    /**
     * Adapter for the flat list; this fragment receives its click, long-click and icon callbacks.
     */
    private val statementAdapter = StatementAdapter(this)

    private var listToTrinh: MutableList<Content> = ArrayList()

    /**
     * Reused request object. In search mode every filter field is overwritten on each call, set to
     * null where the filter is empty, so filters from an earlier search do not carry over. Outside
     * search mode it is replaced by a fresh ContentRequest.
     */
    private var contentRequest = ContentRequest()

    /**
     * Text of the last check-in search. searchToTrinhCheckIn reads it again for later pages.
     */
    private var textSearchCheckIn: String? = null

    /**
     * Built on first use by the given lazy initializer. Holds one StatementSection per department
     * and is attached only while grouping is on.
     */
    private val sectionedAdapter: SectionedRecyclerViewAdapter by lazy(StatementFragmentSectionedAdapterClosure2)

    /**
     * Order matters here. The navigator is set first so view-model callbacks can reach this
     * fragment. manager is created before setUpForSwitchShow attaches it to the list. The user is
     * fetched in the background. When online, the ChoDuyet tab is opened, which runs a full
     * refresh; offline, only a toast is shown and the rest of the setup still runs.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        super.updateUI(savedInstanceState)
        statementFragViewModel.setNavigator(this)
        setQuickViewSearch(binding!!.quickSearchView)
        manager = LinearLayoutManager(context)
        statementFragViewModel.getNewUser {
            this@StatementFragment.user = it
        }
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
        // Toggles the chart panel. The arrow icon is switched to show the action the next tap will
        // take before the animation runs.
        binding!!.tvTitleChart.setOnClickListener {
            if (binding!!.rlChart.visibility == View.VISIBLE) {
                binding!!.tvTitleChart.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_exp, 0)
                collapseMap()
            } else {
                binding!!.tvTitleChart.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_col, 0)
                expandMap()
            }
        }
    }

    /**
     * Reloads counts and the selected tab each time the fragment starts, including when the user
     * comes back from a detail or approval screen.
     */
    override fun onStart() {
        super.onStart()
        getDataForRefresh()
    }

    /**
     * Animates the chart container closed, using the title view as the reference for both anchors.
     */
    private fun collapseMap() {
        ExpandCollapseExtensions.collapse(binding!!.rlChart, binding!!.viewTitleChart, binding!!.viewTitleChart)
    }

    private fun expandMap() {
        ExpandCollapseExtensions.expand(binding!!.rlChart, binding!!.viewTitleChart, binding!!.viewTitleChart)
    }

    /**
     * Each column header asks the view model to sort by its column. Highlighting and the reload
     * follow in onSortSuccess.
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

    /**
     * Sets the start state: flat list, ChoDuyet selected. The checked listener is installed after
     * isChecked is set to false, so that assignment cannot fire it. Toggling the switch later
     * resets the sort and switches between the flat and grouped layouts.
     */
    private fun setUpForSwitchShow() {
        getBinding()!!.switchTaskDisplay.isChecked = false
        getBinding()!!.tvToTrinhTamLuu.isSelected = false
        getBinding()!!.tvToTrinhChoDuyet.isSelected = true
        getBinding()!!.tvToTrinhDaDuyet.isSelected = false
        getBinding()!!.tvToTrinhTraVeTuChoi.isSelected = false
        getBinding()!!.tvToTrinhLuuTru.isSelected = false
        getBinding()!!.tvAllToTrinh.isSelected = false
        if (isConnectedInternet()) {
            showListTTNotGroup()
        } else {
            toast(getString(R.string.no_internet_connection))
        }
        getBinding()!!.switchTaskDisplay.setOnCheckedChangeListener { _, b ->
            resetSortLayout()
            if (b) {
                isDisplayGroupTTDepartment = true
                showListTTWithGroupDepartment()
            } else {
                isDisplayGroupTTDepartment = false
                showListTTNotGroup()
            }
        }
    }

    /**
     * Returns all four sort headers to white with black text and the neutral icon, clears sort and
     * resets the view model's sort state. Sorting by KHONG lets onSortSuccess repaint the headers
     * without sending a request.
     */
    private fun resetSortLayout() {
        getBinding()!!.lnSoTt.setBackgroundColor(Color.parseColor("#ffffff"))
        getBinding()!!.tvSoTt.setTextColor(Color.parseColor("#000000"))
        getBinding()!!.lnTenTt.setBackgroundColor(Color.parseColor("#ffffff"))
        getBinding()!!.tvTenTt.setTextColor(Color.parseColor("#000000"))
        getBinding()!!.lnNgayTrinh.setBackgroundColor(Color.parseColor("#ffffff"))
        getBinding()!!.tvNgayTrinh.setTextColor(Color.parseColor("#000000"))
        getBinding()!!.lnDoKhan.setBackgroundColor(Color.parseColor("#ffffff"))
        getBinding()!!.tvDoKhan.setTextColor(Color.parseColor("#000000"))
        getBinding()!!.imgSoTt.setImageResource(R.drawable.ic_sort)
        getBinding()!!.imgTenTt.setImageResource(R.drawable.ic_sort)
        getBinding()!!.imgNgayTrinh.setImageResource(R.drawable.ic_sort)
        getBinding()!!.imgDoKhan.setImageResource(R.drawable.ic_sort)
        sort = null
        statementFragViewModel.resetSort()
        statementFragViewModel.sortStatement(SortStatementType.KHONG)
    }

    /**
     * Attaches the flat adapter and re-runs the selected tab, which loads rows from page 0 only if
     * its count is above zero.
     */
    private fun showListTTNotGroup() {
        setupRcv()
        updateListStatement()
    }

    /**
     * Attaches the sectioned adapter and asks for department counts from page 0. The sections
     * themselves are built in onSearchTTDepartmentCountSuccess.
     */
    private fun showListTTWithGroupDepartment() {
        setUpListSelectHeader()
        page = 0
        getListToTrinhWithPage(page)
    }

    /**
     * Installs the shared manager and sectionedAdapter on the list. The adapter is set again once
     * sections arrive.
     */
    private fun setUpListSelectHeader() {
        val rcvToTrinh = getBinding()!!.rcvToTrinh
        rcvToTrinh.layoutManager = manager
        rcvToTrinh.setHasFixedSize(true)
        getBinding()!!.rcvToTrinh.adapter = sectionedAdapter
    }

    /**
     * Repaints all headers neutral, then highlights the chosen one in blue with an az or za icon.
     * isASC must be non-null for the four real sort types. Any sort restarts at page 0. Example:
     * NGAY_TRINH with isASC false highlights the NGAY_TRINH header with the za icon. Then
     * searchListToTrinhWithPage(0) runs in flat mode, or the given section is reloaded.
     */
    override fun onSortSuccess(sort: String?, type: SortStatementType?, isASC: Boolean?,
                               statementSection: StatementSection?) {
        getBinding()!!.lnSoTt.setBackgroundColor(Color.parseColor("#ffffff"))
        getBinding()!!.tvSoTt.setTextColor(Color.parseColor("#000000"))
        getBinding()!!.lnTenTt.setBackgroundColor(Color.parseColor("#ffffff"))
        getBinding()!!.tvTenTt.setTextColor(Color.parseColor("#000000"))
        getBinding()!!.lnNgayTrinh.setBackgroundColor(Color.parseColor("#ffffff"))
        getBinding()!!.tvNgayTrinh.setTextColor(Color.parseColor("#000000"))
        getBinding()!!.lnDoKhan.setBackgroundColor(Color.parseColor("#ffffff"))
        getBinding()!!.tvDoKhan.setTextColor(Color.parseColor("#000000"))
        getBinding()!!.imgSoTt.setImageResource(R.drawable.ic_sort)
        getBinding()!!.imgTenTt.setImageResource(R.drawable.ic_sort)
        getBinding()!!.imgNgayTrinh.setImageResource(R.drawable.ic_sort)
        getBinding()!!.imgDoKhan.setImageResource(R.drawable.ic_sort)
        when (type) {
            SortStatementType.SO_TO_TRINH -> {
                getBinding()!!.lnSoTt.setBackgroundColor(Color.parseColor("#187bbb"))
                getBinding()!!.tvSoTt.setTextColor(Color.parseColor("#ffffff"))
                if (isASC!!) {
                    getBinding()!!.imgSoTt.setImageResource(R.drawable.ic_sort_az)
                } else {
                    getBinding()!!.imgSoTt.setImageResource(R.drawable.ic_sort_za)
                }
            }
            SortStatementType.TEN_TO_TRINH -> {
                getBinding()!!.lnTenTt.setBackgroundColor(Color.parseColor("#187bbb"))
                getBinding()!!.tvTenTt.setTextColor(Color.parseColor("#ffffff"))
                if (isASC!!) {
                    getBinding()!!.imgTenTt.setImageResource(R.drawable.ic_sort_az)
                } else {
                    getBinding()!!.imgTenTt.setImageResource(R.drawable.ic_sort_za)
                }
            }
            SortStatementType.NGAY_TRINH -> {
                getBinding()!!.lnNgayTrinh.setBackgroundColor(Color.parseColor("#187bbb"))
                getBinding()!!.tvNgayTrinh.setTextColor(Color.parseColor("#ffffff"))
                if (isASC!!) {
                    getBinding()!!.imgNgayTrinh.setImageResource(R.drawable.ic_sort_az)
                } else {
                    getBinding()!!.imgNgayTrinh.setImageResource(R.drawable.ic_sort_za)
                }
            }
            SortStatementType.DO_KHAN -> {
                getBinding()!!.lnDoKhan.setBackgroundColor(Color.parseColor("#187bbb"))
                getBinding()!!.tvDoKhan.setTextColor(Color.parseColor("#ffffff"))
                if (isASC!!) {
                    getBinding()!!.imgDoKhan.setImageResource(R.drawable.ic_sort_az)
                } else {
                    getBinding()!!.imgDoKhan.setImageResource(R.drawable.ic_sort_za)
                }
            }
            else -> {}
        }
        this.page = 0
        this.sort = sort
        // KHONG is the neutral sort sent by resetSortLayout, and the caller loads the list itself
        // in that case, so no request is made here.
        if (type != SortStatementType.KHONG) {
            if (statementSection == null) {
                searchListToTrinhWithPage(page)
            } else {
                searchListStatementOfSectionDepartment(statementSection)
            }
        }
    }

    /**
     * Wires the floating create button and its two options. The binding is read once through a
     * null-safe let, so nothing is wired if the view is gone.
     */
    private fun initFabButton() {
        getBinding()?.let { binding ->
            binding.rfabCreateStatement.show()

            binding.btnCreateStatementPattern.setOnClickListener(
                StatementFragmentInitFabButtonInlinedApplyLambda1(binding, this)
            )

            binding.btnCreateStatementFile.setOnClickListener(
                StatementFragmentInitFabButtonInlinedApplyLambda2(binding, this)
            )

            // Reads the user straight from the data manager rather than the asynchronously filled
            // user field, so the check works before getNewUser answers. A null user counts as not
            // company 1.
            val user = statementFragViewModel.dataManager.getUser()
            // Creating a statement from a file is only offered for company 1
            when {
                user?.companyId != 1 -> {
                    binding.btnCreateStatementFile.visibility = View.GONE
                    binding.rfabCreateStatement.setOnClickListener(
                        StatementFragmentInitFabButtonClosure1x3(binding)
                    )
                }
                else -> {
                    binding.rfabCreateStatement.setOnClickListener(
                        StatementFragmentInitFabButtonClosure1x4(binding)
                    )
                }
            }
        }
    }

    /**
     * Opens the create screen in the file mode (ACTION_STATEMENT 5). The request is started on the
     * host activity, so the result is delivered to the activity's onActivityResult rather than
     * directly to this fragment.
     */
    internal fun startCreateByFile() {
        val intent = Intent(context, CreateStatementActivity::class.java)
        intent.putExtra("ACTION_STATEMENT", 5)
        activity?.startActivityForResult(intent, RequestCode.REQ_CREATE_UPDATE_STATEMENT)
    }

    /**
     * Same as startCreateByFile but with ACTION_STATEMENT 2 for the pattern mode.
     */
    internal fun startCreateByPattern() {
        val intent = Intent(context, CreateStatementActivity::class.java)
        intent.putExtra("ACTION_STATEMENT", 2)
        activity?.startActivityForResult(intent, RequestCode.REQ_CREATE_UPDATE_STATEMENT)
    }

    /**
     * Draws the placeholder chart, then requests counts. The list is filled only after the counts
     * arrive, in onGetStatementCountSuccess.
     */
    private fun showFullData() {
        displayChartForViewTypeStatement()
        getInfoCountOfStatement()
    }

    /**
     * Needs an attached activity to open the preferences. It shows the All tab and prepares the
     * chart with its placeholder data.
     */
    private fun displayChartForViewTypeStatement() {
        val sharedPreferences = activity!!.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        userIsLanhDaoOrThuKy = sharedPreferences.getBoolean("user", false)
        displayStateWithUserIsLanhDao()
        setPieChart(getBinding()!!.chart)
    }

    private fun displayStateWithUserIsLanhDao() {
        getBinding()!!.tvAllToTrinh.show()
    }

    private fun displayStateWithUserIsNotLanhDao() {
        getBinding()!!.tvAllToTrinh.hide()
    }

    /**
     * Configures a static pie with no description, legend, rotation, tap highlight or entry
     * labels, then draws the grey placeholder through setData(-1). The hole is turned off after
     * setData, so the last setDrawHoleEnabled call wins.
     */
    private fun setPieChart(mChart: PieChart) {
        mChart.setUsePercentValues(false)
        val description = mChart.description
        description.isEnabled = false

        mChart.setExtraOffsets(5f, 10f, 5f, 5f)

        mChart.dragDecelerationFrictionCoef = 0.95f

        mChart.setDrawCenterText(false)
        mChart.setDrawHoleEnabled(true);
        mChart.setDrawCenterText(true)

        mChart.rotationAngle = 0f
        mChart.isRotationEnabled = false
        mChart.setHighlightPerTapEnabled(false)
        setData(binding!!.chart, -1)
        val l: Legend = mChart.legend
        l.isEnabled = false
        mChart.setDrawHoleEnabled(false)
        mChart.setDrawEntryLabels(false)

    }

    /**
     * Pass -1 as the first value for the grey placeholder. Otherwise the first five values become
     * percentage slices of numAllToTrinhCount, labelled "1" to "5". Example from updatePieChart:
     * counts 4, 2, 2, 1, 1 with forward 0 give a total of 10, so the slices are 40, 20, 20, 10 and
     * 10. A null among the first five, or any other exception, is caught and the placeholder is
     * drawn instead.
     */
    private fun setData(mChart: PieChart, vararg quantity: Int?) {
        try {
            val entries: ArrayList<PieEntry> = ArrayList()
            if (quantity[0] != null && quantity[0] == -1) {
                entries.add(PieEntry(100F))
                entries.add(PieEntry(0F))
                entries.add(PieEntry(0F))
                entries.add(PieEntry(0F))
                entries.add(PieEntry(0F))
                entries.add(PieEntry(0F))

            } else {
                // Used when the six counts sum to 0 but countAll is positive. Example: all counts
                // 0 and countAll 5 give a denominator of 5 taken from the last argument.
                if (numAllToTrinhCount == 0) {
                    numAllToTrinhCount = quantity[quantity.lastIndex]!!
                }
                entries.add(PieEntry(quantity[0]!!.toFloat() / numAllToTrinhCount * 100, "1"))
                entries.add(PieEntry(quantity[1]!!.toFloat() / numAllToTrinhCount * 100, "2"))
                entries.add(PieEntry(quantity[2]!!.toFloat() / numAllToTrinhCount * 100, "3"))
                entries.add(PieEntry(quantity[3]!!.toFloat() / numAllToTrinhCount * 100, "4"))
                entries.add(PieEntry(quantity[4]!!.toFloat() / numAllToTrinhCount * 100, "5"))
            }

            val dataSet = PieDataSet(entries, " ")

            dataSet.setDrawIcons(false)

            dataSet.setSliceSpace(0f)

            dataSet.valueFormatter = PercentValueFormatter()

            val colors: java.util.ArrayList<Int> = java.util.ArrayList()
            // Five colours, in the same order as the five slices. The placeholder gets a single
            // grey.
            if (quantity[0] == null || quantity[0] != -1) {
                colors.add(ContextCompat.getColor(context!!, R.color.clr_dang_treo))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_dang_thuc_hien))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_chua_thuc_hien))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_tra_ve_tu_choi))
                colors.add(ContextCompat.getColor(context!!, R.color.clr_luu_tru))
            } else {
                colors.add(ContextCompat.getColor(context!!, R.color.clr_border_edt))
            }

            dataSet.setColors(colors)

            val data = PieData(dataSet)
            data.setDrawValues(true)
            data.setValueTextSize(10f)
            // White value text is readable on the coloured slices; on the placeholder the text is
            // grey like its slice, which hides its 100 label.
            if (quantity[0] == null || quantity[0] != -1) {
                data.setValueTextColor(Color.WHITE)
            } else {
                data.setValueTextColor(ContextCompat.getColor(context!!, R.color.clr_border_edt))
            }
            mChart.data = data
            mChart.highlightValues(null)
            mChart.invalidate()
        } catch (ex: Exception) {
            ex.printStackTrace()
            setData(binding!!.chart, -1)
        }
    }

    /**
     * Missing counts are read as 0. The denominator is the sum of six counts, countAll excluded.
     * The tab labels become "label(count)". Real slices are drawn only if some count, countAll
     * included, is positive; otherwise the placeholder is shown. Example: TamLuu 2 and forward 2
     * with the rest 0 give a denominator of 4, so the first slice shows 50. Exceptions are printed
     * and the chart keeps its previous state.
     */
    private fun updatePieChart(statementCountResponse: StatementCountResponse){
        try {
            val countToTrinhTamLuu: Int = statementCountResponse?.countToTrinhTamLuu ?: 0
            val countToTrinhChoDuyet: Int = statementCountResponse?.countToTrinhChoDuyet ?: 0
            val countToTrinhDaDuyet: Int = statementCountResponse?.countToTrinhDaDuyet ?: 0

            val countToTrinhTraVeTuChoi: Int = statementCountResponse?.countToTrinhTraVeTuChoi ?: 0
            val countToTrinhLuuTru: Int = statementCountResponse?.countToTrinhLuuTru ?: 0
            val countAll: Int = statementCountResponse?.countAll ?: 0
            val countReportForward: Int = statementCountResponse?.countReportForward ?: 0
            numAllToTrinhCount = countToTrinhTamLuu + countToTrinhChoDuyet + countToTrinhDaDuyet + countToTrinhTraVeTuChoi + countToTrinhLuuTru + countReportForward

            //Text View Count
            val totalCountToTrinhTamLuu: String = getString(R.string.to_trinh_tam_luu) +"(" + countToTrinhTamLuu + ")"
            val totalCountToTrinhChoDuyet: String =
                getString(R.string.to_trinh_cho_duyet) +"(" + countToTrinhChoDuyet + ")"
            val totalCountToTrinhDaDuyet: String = BvOfficeApplication.getInstance()
                .getString(R.string.to_trinh_da_duyet) +"(" + countToTrinhDaDuyet + ")"
            val totalCountToTrinhTraVeTuChoi: String =
                BvOfficeApplication.getInstance()
                    .getString(R.string.to_trinh_tra_ve_tu_choi) +"(" + countToTrinhTraVeTuChoi + ")"
            val totalCountToTrinhLuuTru: String =
                BvOfficeApplication.getInstance()
                    .getString(R.string.to_trinh_luu_tru) +"(" + countToTrinhLuuTru + ")"
            val totalCountToTrinhForward: String =
                BvOfficeApplication.getInstance()
                    .getString(R.string.forward) +"(" + countReportForward + ")"
            val totalCountAll: String =
                getString(R.string.to_trinh_tat_ca_home) +"(" + countAll + ")"
            binding!!.tvToTrinhTamLuu.text = totalCountToTrinhTamLuu
            binding!!.tvToTrinhChoDuyet.text = totalCountToTrinhChoDuyet
            binding!!.tvToTrinhDaDuyet.text = totalCountToTrinhDaDuyet
            binding!!.tvToTrinhTraVeTuChoi.text = totalCountToTrinhTraVeTuChoi
            binding!!.tvToTrinhLuuTru.text = totalCountToTrinhLuuTru
            binding!!.tvToTrinhForward.text = totalCountToTrinhForward
            binding!!.tvAllToTrinh.text = totalCountAll
            if ((countToTrinhDaDuyet > 0) || (countToTrinhTraVeTuChoi > 0) || (countToTrinhChoDuyet > 0) || (countToTrinhTamLuu > 0)
                || (countToTrinhLuuTru > 0) || (countAll > 0) || (countReportForward > 0)
            ) {
                setData(
                    binding!!.chart,
                    countToTrinhTamLuu,
                    countToTrinhChoDuyet,
                    countToTrinhDaDuyet,
                    countToTrinhTraVeTuChoi,
                    countToTrinhLuuTru,
                    countAll,
                    countAll,
                )
            } else {
                setData(binding!!.chart, -1)
            }
        }catch (ex : Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * binding can be null once the view is destroyed. The NullPointerException is caught, which
     * makes this callable from late network callbacks.
     */
    private fun cancelRefresh() {
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this@StatementFragment)
    }

    /**
     * Stops the refresh spinner so it is not left running while the fragment is stopped.
     */
    override fun onStop() {
        cancelRefresh()
        super.onStop()
    }

    /**
     * Starts a check-in search. typeSearchCheckIn is set to 1 and onClearDataSearch runs before
     * the text is stored, so only the check-in text applies. Paging restarts at 0, and later pages
     * come from searchToTrinhCheckIn.
     */
    override fun onSearchTTCheckInWithText(textSearch: String) {
        typeSearchCheckIn = 1
        onClearDataSearch()
        textSearchCheckIn = textSearch
        if (isConnectedInternet()) {
            isActionSearch = true
            page = 0
            searchToTrinhCheckIn(page)
        } else {
            val messageAskInternet: String = getString(R.string.no_internet_connection)
            toast(messageAskInternet)
        }
    }

    /**
     * Builds a new local request on each call and does not touch the shared contentRequest. A null
     * or empty text sends a request with no name.
     */
    fun searchToTrinhCheckIn(pages: Int) {
        val contentRequest = ContentRequest()

        if (textSearchCheckIn?.isNotEmpty() == true)
            contentRequest.nameTTCheckIn = textSearchCheckIn
        statementFragViewModel.searchToTrinhCheckIn(contentRequest, pages)
    }

    /**
     * Triggered by the swipe gesture, by the open-tab methods and after a delete. When online it
     * leaves search mode, so tabs load unfiltered. Offline it only stops the spinner; the list
     * stays as it was.
     */
    override fun onRefresh() {
        if (isConnectedInternet()) {
            isActionSearch = false
            typeSearchCheckIn = 0
            getDataForRefresh()
        } else {
            cancelRefresh()
        }

    }

    /**
     * Resets the title and the search view, empties the flat adapter and restarts paging. The list
     * is reloaded later, once the count request answers.
     */
    fun getDataForRefresh() {
        showDefaultUIBeforeSearch()
        resetViewSearch()
        statementAdapter!!.resetContentData()
        page = 0
        showFullData()
    }

    /**
     * Counts are stored before updateListStatement runs because each processX method checks them
     * to decide whether to request rows.
     */
    override fun onGetStatementCountSuccess(statementCountResponse: StatementCountResponse) {
        this.statementCountResponse = statementCountResponse
        cancelRefresh()
        updatePieChart(statementCountResponse)
        updateListStatement()

    }

    /**
     * Re-runs whichever tab is selected, checking the tabs in a fixed order so the first selected
     * one wins. If no tab is selected, nothing loads.
     */
    private fun updateListStatement(){
        if (binding!!.tvToTrinhTamLuu.isSelected) {
            processToTrinhTamLuu()
        } else if (binding!!.tvToTrinhChoDuyet.isSelected) {
            processToTrinhChoDuyet()
        } else if (binding!!.tvToTrinhDaDuyet.isSelected) {
            processToTrinhDaDuyet()
        } else if (binding!!.tvToTrinhTraVeTuChoi.isSelected) {
            processToTrinhTraVeTuChoi()
        } else if (binding!!.tvToTrinhLuuTru.isSelected) {
            processToTrinhLuuTru()
        } else if (binding!!.tvToTrinhForward.isSelected) {
            processToTrinhForward()
        } else if (binding!!.tvAllToTrinh.isSelected) {
            processAllToTrinh()
        }
    }

    override fun onGetStatementCountFailure(messageError: String) {
        cancelRefresh()
        toast(messageError)
    }

    /**
     * Hides the page spinner and shows the empty view only if the adapter holds no rows, so rows
     * already loaded stay visible after a failed page. loading stays as loadMoreToTrinh left it,
     * so paging resumes only after a fresh page-0 load.
     */
    override fun onError(messageError: String) {
        cancelRefresh()
        hide(binding!!.loadMore)
        toast(messageError)
        binding!!.noItem.setVisibility(statementAdapter!!.listSize == 0)
        binding!!.rcvToTrinh.setVisibility(statementAdapter!!.listSize != 0)
    }

    /**
     * selectToTrinhDi opens the DaDuyet tab and selectToTrinhDen opens the TraVeTuChoi tab; the
     * other names match their tabs.
     */
    fun initListenerOnClickView() {
        binding!!.tvToTrinhTamLuu.setOnClickListener { selectToTrinhTamLuu() }
        binding!!.tvToTrinhChoDuyet.setOnClickListener { selectToTrinhChoDuyet() }
        binding!!.tvToTrinhDaDuyet.setOnClickListener { selectToTrinhDi() }
        binding!!.tvToTrinhTraVeTuChoi.setOnClickListener { selectToTrinhDen() }
        binding!!.tvToTrinhLuuTru.setOnClickListener { selectToTrinhLuuTru() }
        binding!!.tvToTrinhForward.setOnClickListener { selectToTrinhForward() }
        binding!!.tvAllToTrinh.setOnClickListener { selectToTrinhAll() }
    }

    /**
     * Each select method clears isActionSearch so the tab loads unfiltered: getListToTrinhWithPage
     * then replaces contentRequest with a fresh one.
     */
    override fun selectToTrinhTamLuu() {
        isActionSearch = false
        processToTrinhTamLuu()
    }

    override fun selectToTrinhChoDuyet() {
        isActionSearch = false
        processToTrinhChoDuyet()
    }

    override fun selectToTrinhDi() {
        isActionSearch = false
        processToTrinhDaDuyet()
    }

    override fun selectToTrinhDen() {
        isActionSearch = false
        processToTrinhTraVeTuChoi()
    }

    override fun selectToTrinhLuuTru() {
        isActionSearch = false
        processToTrinhLuuTru()
    }

    override fun selectToTrinhForward() {
        isActionSearch = false
        processToTrinhForward()
    }

    override fun selectToTrinhAll() {
        isActionSearch = false
        processAllToTrinh()
    }

    /**
     * Groups whose departmentName is null are dropped. Groups sharing a name collapse into one
     * section seeded with the first of them. Sections start with empty rows, which are fetched
     * when a section is expanded. Re-setting the adapter rebinds the list to the rebuilt sections.
     */
    override fun onSearchTTDepartmentCountSuccess(list: List<DepartmentGroup>) {
        val list1: MutableList<DepartmentGroup> = ArrayList()
        for (i in list.indices) {
            if (list[i].departmentName != null) {
                list1.add(list[i])
            }
        }
        binding!!.noItem.setVisibility(list1.isEmpty())
        binding!!.rcvToTrinh.setVisibility(!list1.isEmpty())
        hide(binding!!.loadMore)
        cancelRefresh()
        // One section per department name, in the order the departments arrive
        val mapListDepartmentTT = list1.groupBy { it.departmentName ?: "" }

        sectionedAdapter?.removeAllSections()
        for (section in mapListDepartmentTT.entries) {
            sectionedAdapter?.addSection(StatementSection(section.value.first(), mutableListOf(), this))
        }
        binding!!.rcvToTrinh.adapter = sectionedAdapter

    }

    /**
     * Flat mode goes to fillDataWithListNormal. In grouped mode the result belongs to a section,
     * which must be non-null: page 0 replaces that section's rows and later pages append to them.
     */
    override fun onSearchSuccess(listContent: List<Content>, statementSection: StatementSection?) {
        if (!isDisplayGroupTTDepartment) {
            fillDataWithListNormal(listContent)
        } else {
            logger.error("getListTaskSuccess - isDisplayGroupTaskDepartment: page : $page")
            if (page == 0)  statementSection!!.statementList = listContent.toMutableList()
            else statementSection!!.statementList.addAll(listContent.toMutableList())
            sectionedAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Page 0 replaces the rows and toggles the empty view. Later pages append and hide the
     * spinner. loading becomes true only for a full page: 10 rows keeps scroll paging on, while 7
     * rows marks the last page.
     */
    private fun fillDataWithListNormal(listContent: List<Content>) {
        if (page == 0) {
            binding!!.noItem.setVisibility(listContent.isEmpty())
            binding!!.rcvToTrinh.setVisibility(!listContent.isEmpty())
            statementAdapter!!.setContentData(listContent)
        } else {
            hide(binding!!.loadMore)
            statementAdapter!!.addListContentInLoadMore(listContent)
        }
        cancelRefresh()
        loading = listContent.size == ROW_PER_PAGE
    }

    /**
     * Index 0 of both lists holds a placeholder, so department i sits at i + 1 in the name list
     * and in the id list. A name falls back from fullName to name to an empty string.
     */
    override fun updateListDepartment(listDepartment: List<DepartmentBv>) {
        val listDepartmentName: MutableList<String> = ArrayList()
        listDepartmentName.add(0, getString(R.string.chon_phong_ban))
        val listDepartmentId: MutableList<String> = ArrayList()
        listDepartmentId.add(0, "0")
        for ((i, department) in listDepartment.withIndex()) {
            listDepartmentName.add(department.fullName ?: department.name ?: "")
            listDepartmentId.add(department.id.toString())
        }

    }

    /**
     * A successful delete reloads counts and the selected tab through onRefresh.
     */
    override fun xoaToTrinhSuccess() {
        onRefresh()
    }

    override fun xoaToTrinhFailure(messageError: String) {
        Boast.makeText(context!!, messageError).show()
    }

    /**
     * Asks for confirmation first and checks the connection only when Yes is tapped. The result
     * comes back through xoaToTrinhSuccess or xoaToTrinhFailure.
     */
    internal fun showPopUpToConfirmXoaToTrinh(idToTrinh: String?) {
        AlertUtils.show(requireFragmentManager(),
            getString(R.string.msg_xoa_to_trinh), type = 1, yesListener = object : ConfirmDialog.ConfirmListener {
                override fun onYesClick() {
                    if (isConnectedInternet(this@StatementFragment)) {
                        statementFragViewModel.xoaToTrinh(idToTrinh)
                    } else {
                        Toast.makeText(context,
                            getString(R.string.no_internet_connection), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            })
    }

    /**
     * Overload for a nullable section. Calls with a non-null argument resolve to the non-null
     * overload below; both send the same request.
     */
    private fun searchListStatementOfSectionDepartment(statementSection: StatementSection?) {
        searchListToTrinhWithPage(page, statementSection)
    }

    /**
     * Positions come from the flat adapter. The row is stored in content before routing to its
     * detail screen.
     */
    override fun onItemClickListener(view: View, position: Int) {
        content = statementAdapter!!.getContentStatement(position)
        getDetailStatement()
    }

    /**
     * A row with checkLogin true and status 13 opens the check-in dialog. Any other row gets the
     * dialog chosen by the current statementType.
     */
    override fun onItemLongClickListener(view: View, pos: Int) {
        content = statementAdapter!!.getContentStatement(pos)

        if(content?.checkLogin == true && content?.status  == 13)
            showOptionDialogCheckIn()
        else
            showOptionDialog()
    }

    override fun onIconChoDuyet(view: View, pos: Int) {
        // In the grouped list pos is the sectioned adapter's, so the row is taken from its section.
        content = if (isDisplayGroupTTDepartment)
            (sectionedAdapter.getSectionForPosition(pos) as StatementSection)
                .statementList[sectionedAdapter.getPositionInSection(pos)]
        else statementAdapter!!.getContentStatement(pos)
        // Opens the option dialog in its type-11 layout for the row resolved above.
        showOptionDialogTTIconChoDuyet()
    }

    /**
     * Maps the current tab code to a dialog. Codes 3 and 9 share the LuuTam dialog; 0 and unknown
     * codes open nothing.
     */
    private fun showOptionDialog() {
        Log.d("DUONGNN1", statementType.toString())
        when (statementType) {
            3 -> showOptionDialogTTLuuTam()
            4 -> showOptionDialogTTAll()
            6 -> showOptionDialogTTDi()
            7 -> showOptionDialogTTDaDuyet()
            8 -> showOptionDialogTTDen()
            9 -> showOptionDialogTTLuuTam()
            10 -> showOptionDialogTTForward()
        }
    }

    private fun showOptionDialogCheckIn() {
        showOptionDialogTTDenCheckIn()
    }

    /**
     * Does nothing when content is null. The id is captured when the dialog opens and handed to
     * its information listener, so later changes to content do not affect that listener.
     */
    private fun showOptionDialogTTIconChoDuyet() {
        content?.let { contentStatement ->
            val optionDialog = OptionDialog()
            val taskId = contentStatement?.id
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 11)
            bundle.putParcelable("CONTENT_TT", content)

            optionDialog.arguments = bundle
            optionDialog.show(childFragmentManager, "OPTION_TO_TRINH")
            optionDialog.setOnOptionInformastionToTrinhListener(
                StatementFragmentShowOptionDialogTTIconChoDuyetInlinedLetLambda1(taskId, this))
        }

    }

    /**
     * Shows the received detail rows in a dialog that does not close on an outside touch. The
     * activity must be attached.
     */
    override fun getListInforChoDuyetToTrinh(listDepartmentGroup: List<DeatilInforStatement>) {
        Log.e(TAG, "getListLanhDaoSuccess" + listDepartmentGroup.size)
        val mAdapter = DataAdapter(listDepartmentGroup.toTypedArray())
        customDialog = CustomInforStatementDialog(activity!!,
            mAdapter)
        customDialog!!.show()
        customDialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * Both this and showOptionDialogTTForward send TYPE_OPTION 6 with TYPE_TO_TRINH 18, the
     * current user and the row, and use the shared option listener.
     */
    private fun showOptionDialogTTLuuTam() {
        if (content != null) {
            val optionDialog = OptionDialog()
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 18)
            bundle.putParcelable("CURRENT_USER", user)
            bundle.putParcelable("CONTENT_TT", content)
            optionDialog.arguments = bundle
            optionDialog.show(childFragmentManager, "OPTION_TO_TRINH")
            optionDialog.setOnOptionToTrinhListener(getOptionListener())
        }
    }

    private fun showOptionDialogTTForward() {
        if (content != null) {
            val optionDialog = OptionDialog()
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 18)
            bundle.putParcelable("CURRENT_USER", user)
            bundle.putParcelable("CONTENT_TT", content)
            optionDialog.arguments = bundle
            optionDialog.show(childFragmentManager, "OPTION_TO_TRINH")
            optionDialog.setOnOptionToTrinhListener(getOptionListener())
        }
    }

    /**
     * Picks the detail route from content.type, and the first matching branch wins. The generic
     * isOpenFromToTrinhDen branch comes before the type checks that follow it, so with the flag
     * set those types open viewThongQuaToTrinhForTTDen(true). Example:
     * DE_NGHI_DAO_TAO_TO_TRINH_DEN calls getDetailStatement(true), which comes back here with the
     * flag set and stops at that branch. TO_TRINH_STAFF needs isYKienChiDao to be non-null.
     */
    private fun openViewDetailStatement(isOpenFromToTrinhDen: Boolean = false) {
        val type = content?.type
        if (type == StatementType.TO_TRINH_DEN) {
            viewPDFForTTDen()
        } else if (type == StatementType.TO_TRINH_DEN_DAO_TAO) {
            viewPDFForTTDen()
        } else if (type == StatementType.TO_TRINH_FORWARD) {
            viewThongQuaToTrinhForTTDen(false)
        } else if (type == StatementType.TO_TRINH_STAFF) {
            viewToTrinhChoYKien(content?.isYKienChiDao!!)
        } else if (type == StatementType.TO_TRINH_DUYET_DAOTAO) {
            viewToTrinhChoDuyet(false)
        } else if (type == StatementType.TO_TRINH_RETURN && isOpenFromToTrinhDen) {
            viewThongQuaToTrinhForTTDen(false)
        } else if (isOpenFromToTrinhDen) {
            viewThongQuaToTrinhForTTDen(true)
        } else if (type == StatementType.TO_TRINH_CHO_PHE_DUYET) {
            viewToTrinhChoDuyet(true)
        } else if (type == StatementType.DE_NGHI_DAO_TAO_PHE_DUYET) {
            viewToTrinhChoDuyet(false, TypeDetailStatementDeNghiDuyetDaoTao.DEXUAT_CHO_DUYET)
        } else if (type == StatementType.DE_XUAT_THỰC_HIỆN_DUYET) {
            viewToTrinhChoDuyet(true, TypeDetailStatementDeNghiDuyetDaoTao.DEXUAT_CHO_DUYET)
        } else if (type == StatementType.DE_NGHI_DAO_TAO_TO_TRINH_DEN) {
            getDetailStatement(true)
        } else if (type == StatementType.DE_XUAT_THANH_TOAN) {
            getDetailStatement(false)
        } else {
            viewToTrinhChoDuyet(true)
        }
    }

    /**
     * Compared with Const.TT_DEN and Const.TT_ALL by statementReadyApprove and statementApproval.
     */
    private var typeStatement: Int? = -1

    private var positionItemSelect = -1

    private var isOpenFromNotify = false

    private var isCreateOnItemClick = false

    /**
     * Passes content to the approval sheet both as a property and in its arguments, and shows it
     * on the activity's fragment manager. This fragment implements its ApprovalStatementListener,
     * and onApprovalListener reloads the screen.
     */
    private fun statementAddApprove(){
        activity?.let {
            val bottomSheetFragment = ParallelSerialFragment()
            bottomSheetFragment.content = content
            val bundle = Bundle()
            bundle.putParcelable("data_approval_statement", content)
            bottomSheetFragment.arguments = bundle
            bottomSheetFragment.show(it.supportFragmentManager, ParallelSerialFragment.TAG)
        }
    }

    /**
     * Uses the role of the first department role. A non-null but empty departmentRole list makes
     * first() throw. A null user gives a null key, which differs from ROLE_KEY_CHUYEN_VIEN, so the
     * dialog opens.
     */
    private fun statementHandling(content: Content?) {
        logger.e("abc${user?.departmentRole?.first()?.role?.key}")
        if (user?.departmentRole?.first()?.role?.key != Const.ROLE_KEY_CHUYEN_VIEN) {
            showOptionDialogTTDen()
        } else {
            toast(getString(R.string.message_not_handling))
        }
    }

    fun statementReadyApprove(content: Content?) {
        if (typeStatement == Const.TT_DEN || typeStatement == Const.TT_ALL) {
            showOptionDialogTTDen()
        } else {
            showOptionDialogTTDi()
        }
    }

    /**
     * For TT_ALL the dialog opens at once. Otherwise the full record is fetched first, and
     * getDetailSuccess routes it. Nothing happens when content has no id.
     */
    fun statementApproval() {
        if (typeStatement == Const.TT_ALL) {
            showOptionDialogTTAll()
        } else {
            val idTT = content?.id
            idTT?.let { viewModel.getDetailStatement(it) }
        }
    }

    /**
     * Replaces the list row with the fetched full record before routing, so the detail screens get
     * the complete data.
     */
    override fun getDetailSuccess(content: Content) {
        this.content = content
        getDetailStatement()
    }

    /**
     * Role and approval flags are derived from the row. Example: checkLeaderNoApprove true and
     * checkSecretaryNoApprove null give ONLY_LANH_DAO true, ONLY_THU_KY false, AND false and OR
     * true. IS_SHOW_CHO_Y_KIEN turns true only when checkRelateTo is true and status is outside
     * 11, 13, 14 and 15; a null status is outside that list. A null status is sent as -1.
     */
    private fun showOptionDialogTTDi() {
        content?.let { content ->
            var role = user?.departmentRole?.firstOrNull()?.role?.key
            val dialog = OptionDialog()
            val bundle = Bundle()
            bundle.putParcelable("CURRENT_USER", user)
            bundle.putString("TYPE_ROLE", role)
            bundle.putBoolean("PUT_USER_IS_ONLY_LANH_DAO", content.checkLeaderNoApprove ?: false)
            bundle.putBoolean("PUT_USER_IS_ONLY_THU_KY", content.checkSecretaryNoApprove ?: false)
            bundle.putBoolean(
                "PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO",
                content.checkSecretaryNoApprove == true && content.checkLeaderNoApprove == true
            )
            bundle.putBoolean(
                "PUT_USER_IS_LANH_DAO_OR_THU_KY",
                content.checkSecretaryNoApprove == true || content.checkLeaderNoApprove == true
            )
            bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", false)
            if (content?.checkRelateTo ==true){
                if (content.status !in listOf(
                        11,
                        13,
                        14,
                        15,
                    )
                ) {
                    bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", true)
                }
            }
            bundle.putInt("STATUS_TO_TRINH", content.status ?: -1)
            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 19)
            bundle.putParcelable("CONTENT_TT", content)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")
            dialog.setOnOptionToTrinhListener(getOptionListener())
        }
    }

    /**
     * A confirmation comes first. Only Yes opens ContinueApprovalDialog, whose outcome arrives in
     * onContinueApprovalListener.
     */
    private fun statementContinueApproval(content: Content) {
        AlertUtils.show(
            childFragmentManager,
            "Bạn có chắc muốn trình tiếp người duyệt khác",
            "",
            1,
            object : ConfirmDialog.ConfirmListener {
                override fun onYesClick() {
                    content.let {content ->
                        val dialog = ContinueApprovalDialog.getInstance(content)
                        dialog.show(childFragmentManager,dialog.tag)
                    }
                }
            })
    }

    /**
     * Passes the edited approval data to the view model, which forwards it to the next approver.
     */
    fun onClickConfirmContinueApproval(dataContentChange: ContentApprove) {
        viewModel.statementForwardApprover(dataContentChange)
    }

    /**
     * Asks the view model for the full list, reloads this screen and posts a UI-change config to
     * the view model's uiChange.
     */
    override fun updateRecordSuccess() {
        viewModel.getAllTT(true)
        onRefresh()
        viewModel.uiChange.postValue(AppUiChangeConfig(true, false, false))
    }

    /**
     * Same flags as showOptionDialogTTDi but with TYPE_TO_TRINH 23 and no STATUS-specific
     * TYPE_OPTION change. It also adds IS_SHOW_CHECK_IN from checkLogin, with null read as false.
     */
    private fun showOptionDialogTTDen(){
        content?.let { content ->
            val role = user?.departmentRole?.firstOrNull()?.role?.key
            val dialog = OptionDialog()
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 23)
            bundle.putParcelable("CONTENT_TT", content)
            bundle.putParcelable("CURRENT_USER", user)
            bundle.putString("TYPE_ROLE", role)
            bundle.putBoolean("PUT_USER_IS_ONLY_LANH_DAO", content.checkLeaderNoApprove ?: false)
            bundle.putBoolean("PUT_USER_IS_ONLY_THU_KY", content.checkSecretaryNoApprove ?: false)
            bundle.putBoolean(
                "PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO",
                content.checkSecretaryNoApprove == true && content.checkLeaderNoApprove == true
            )
            bundle.putBoolean(
                "PUT_USER_IS_LANH_DAO_OR_THU_KY",
                content.checkSecretaryNoApprove == true || content.checkLeaderNoApprove == true
            )
            bundle.putBoolean("IS_SHOW_CHECK_IN", content.checkLogin ?: false)
            bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", false)
            if (content?.checkRelateTo ==true){
                if (content.status !in listOf(
                        11,
                        13,
                        14,
                        15,
                    )
                ) {
                    bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", true)
                }
            }
            bundle.putInt("STATUS_TO_TRINH", content.status ?: -1)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")
            dialog.setOnOptionToTrinhListener(getOptionListener())
        }
    }

    /**
     * TYPE_TO_TRINH 22. IS_SHOW_CHECK_IN is put only when checkLogin is non-null, so a null value
     * leaves the key absent instead of sending false.
     */
    private fun showOptionDialogTTDaDuyet() {
        content?.let { content ->
            val role = user?.departmentRole?.firstOrNull()?.role?.key
            val dialog = OptionDialog()
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 22)
            bundle.putParcelable("CONTENT_TT", content)
            bundle.putParcelable("CURRENT_USER", user)
            bundle.putString("TYPE_ROLE", role)
            val putUserIsOnlyLdo = content?.checkLeaderNoApprove ?: false
            val putUserIsOnlyThuKy = content?.checkSecretaryNoApprove ?: false
            bundle.putBoolean("PUT_USER_IS_ONLY_LANH_DAO", putUserIsOnlyLdo)
            bundle.putBoolean("PUT_USER_IS_ONLY_THU_KY", putUserIsOnlyThuKy)
            val isLdoOrKyChung = putUserIsOnlyThuKy || putUserIsOnlyLdo
            val isLdoAndKyChung = putUserIsOnlyThuKy && putUserIsOnlyLdo
            bundle.putBoolean("PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO", isLdoAndKyChung)
            bundle.putBoolean("PUT_USER_IS_LANH_DAO_OR_THU_KY", isLdoOrKyChung)
            content.checkLogin?.let {
                bundle.putBoolean("IS_SHOW_CHECK_IN", it)
            }
            bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", false)
            if (content?.checkRelateTo ==true){
                if (content.status !in listOf(
                        11,
                        13,
                        14,
                        15,
                    )
                ) {
                    bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", true)
                }
            }
            bundle.putInt("STATUS_TO_TRINH", content.status ?: -1)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")
            dialog.setOnOptionToTrinhListener(getOptionListener())
        }
    }

    /**
     * TYPE_TO_TRINH 25 with the same role flags, plus three opinion switches sent as false.
     */
    private fun showOptionDialogTTDenCheckIn() {
        content?.let { content ->
            val role = user?.departmentRole?.firstOrNull()?.role?.key
            val dialog = OptionDialog()
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 25)
            bundle.putParcelable("CURRENT_USER", user)
            bundle.putParcelable("CONTENT_TT", content)
            bundle.putString("TYPE_ROLE", role)
            val putUserIsOnlyLdo = content?.checkLeaderNoApprove ?: false
            val putUserIsOnlyThuKy = content?.checkSecretaryNoApprove ?: false
            bundle.putBoolean("PUT_USER_IS_ONLY_LANH_DAO", putUserIsOnlyLdo)
            bundle.putBoolean("PUT_USER_IS_ONLY_THU_KY", putUserIsOnlyThuKy)
            val isLdoOrKyChung = putUserIsOnlyThuKy || putUserIsOnlyLdo
            val isLdoAndKyChung = putUserIsOnlyThuKy && putUserIsOnlyLdo
            bundle.putBoolean("PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO", isLdoAndKyChung)
            bundle.putBoolean("PUT_USER_IS_LANH_DAO_OR_THU_KY", isLdoOrKyChung)
            bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", false)
            if (content?.checkRelateTo ==true){
                if (content.status !in listOf(
                        11,
                        13,
                        14,
                        15,
                    )
                ) {
                    bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", true)
                }
            }
            bundle.putInt("STATUS_TO_TRINH", content.status ?: -1)
            bundle.putBoolean("TYPE_OPINION", false)
            bundle.putBoolean("TYPE_OPINION_HISTORY", false)
            bundle.putBoolean("TYPE_OPINION_REFER", false)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")
            dialog.setOnOptionToTrinhListener(getOptionListener())
        }
    }

    private fun statementPrint() {

    }

    /**
     * Forwarding goes straight to the forward popup, with no confirmation step.
     */
    private fun statementForward(){
        showPopupForward()
    }

    /**
     * Route used for DE_XUAT_THANH_TOAN rows. Two branches also require
     * Constants.isApproveToTrinhDenDaoTao; when it is false those types fall through to later
     * branches. With isOpenFromToTrinhDen set, a DE_XUAT_THANH_TOAN row stops at the generic flag
     * branch and never reaches the payment check.
     */
    private fun openViewDetailStatementDeXuatThanhToan(isOpenFromToTrinhDen: Boolean = false) {
        val type = content?.type
        if (type == StatementType.TO_TRINH_DEN) {
            viewPDFForTTDen()
        } else if (type == StatementType.TO_TRINH_DEN_DAO_TAO && Constants.isApproveToTrinhDenDaoTao) {
            viewPDFForTTDen()
        } else if (type == StatementType.TO_TRINH_FORWARD) {
            viewThongQuaToTrinhForTTDen(false)
        } else if (type == StatementType.TO_TRINH_STAFF) {
            viewToTrinhChoYKien(content?.isYKienChiDao!!)
        } else if (type == StatementType.TO_TRINH_DUYET_DAOTAO && Constants.isApproveToTrinhDenDaoTao) {
            viewToTrinhChoYKien(false, TypeDetailStatementDeNghiDuyetDaoTao.DEXUAT_CHO_DUYET)
        } else if (type == StatementType.DE_NGHI_DAO_TAO_PHE_DUYET) {
            viewToTrinhChoYKien(false, TypeDetailStatementDeNghiDuyetDaoTao.DEXUAT_CHO_DUYET)
        } else if (type == StatementType.DE_XUAT_THỰC_HIỆN_DUYET) {
            viewToTrinhChoYKien(false, TypeDetailStatementDeNghiDuyetDaoTao.DEXUAT_CHO_DUYET)
        } else if (type == StatementType.TO_TRINH_RETURN && isOpenFromToTrinhDen) {
            viewThongQuaToTrinhForTTDen(false)
        } else if (isOpenFromToTrinhDen) {
            viewThongQuaToTrinhForTTDen(true)
        } else if (type == StatementType.TO_TRINH_CHO_PHE_DUYET) {
            viewToTrinhChoDuyet(true)
        } else if (type == StatementType.DE_NGHI_DAO_TAO_TO_TRINH_DEN) {
            getDetailStatement(true)
        } else if (type == StatementType.DE_XUAT_THANH_TOAN) {
            // Rows in one of these five task states open the payment screen. Any other state opens
            // the approval screen.
            if (content!!.statusTaskId == StatusTaskId.DA_DUYET
                || content!!.statusTaskId == StatusTaskId.TU_CHOI
                || content!!.statusTaskId == StatusTaskId.TRA_VE
                || content!!.statusTaskId == StatusTaskId.LUU_TEM
                || content!!.statusTaskId == StatusTaskId.LUU_TRU
            ) {
                // Started through startActivityFromFragment, so the result comes back to this
                // fragment's onActivityResult under REQ_CREATE_UPDATE_STATEMENT.
                activity?.startActivityFromFragment(this, Intent(context, PaymentActivity::class.java)
                    .putExtra("ACTION_STATEMENT", 1).putExtra("ID_TO_TRINH", content?.id), RequestCode.REQ_CREATE_UPDATE_STATEMENT)

            } else {
                viewToTrinhChoDuyet(true, TypeDetailStatementDeNghiThanhToan.XUAT_THANH_TOAN_CHO_DUYET)
            }
        } else {
            viewToTrinhChoDuyet(true)
        }
    }

    /**
     * Shown on the activity's fragment manager, so it is not tied to this fragment's child
     * manager. It closes on back or an outside touch.
     */
    internal fun showPopupForward() {
        val dialog = ForwardFragment()
        dialog.isCancelable = true
        val bundle = Bundle()
        bundle.putParcelable("CONTENT_TT", content)
        dialog.arguments = bundle
        activity?.supportFragmentManager?.let { dialog.show(it, "DIALOG_SET_PLAN") }
    }

    /**
     * TYPE_TO_TRINH 24. The leader-or-secretary flag here comes from checkSecretaryNoApprove
     * alone.
     */
    private fun showOptionDialogTTAll() {
        content?.let { content ->
            val dialog = OptionDialog()
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 24)
            bundle.putParcelable("CONTENT_TT", content)
            bundle.putParcelable("CURRENT_USER", user)
            bundle.putBoolean(
                "PUT_USER_IS_LANH_DAO_OR_THU_KY",
                content.checkSecretaryNoApprove ?: false
            )
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")
            dialog.setOnOptionToTrinhListener(getOptionListener())
        }
    }

    fun statementReceiveResult() {
        //not support
    }

    fun statementReturnClarification(content: Content?) {
        //not support
    }

    fun statementReturnCutPaste(content: Content?) {
        //not support
    }

    fun statementCutPasteContent(content: Content?) {
        //not support
    }

    fun statementReadyCutPaste(content: Content?) {
        //not support
    }

    fun statementTransferExpertiseDraftReply(content: Content?) {
        //not support
    }

    @JvmName("searchListStatementOfSection")
    private fun searchListStatementOfSectionDepartment(statementSection: StatementSection) {
        logger.infoForLib("---> is do searchListStatementOfSectionDepartment:")
        searchListToTrinhWithPage(page, statementSection)
    }

    /**
     * Applies the pending notification held in the global dataNotify. The first check only logs
     * the type. Then the first true tab flag wins: its tab opens and resetData clears the
     * notification so it is not applied again. Without a flag, a non-empty id triggers a plain
     * refresh. isShowToTrinhTrungPhat opens TraVeTuChoi and isShowToTrinhChuyenTiep opens Forward.
     */
    fun loadDataCache() {
        page = 0
        val data: DataNotify = dataNotify
        when (data.typeNotify) {
            Constants.PROPOSAL -> {
                logger.info("--->>> proposal notify type search:" + data.idNotify)
            }
            Constants.DOCUMENT -> {
                logger.info("--->>> document notify type search: ")
            }
            Constants.CHECK_IN -> {}
            else -> logger.info("--->>> data notify type unknow:" + data.idNotify)
        }
        when {
            data.isShowToTrinhTamLuu -> {
                logger.error("--->>> show: Tờ trình tạm lưu")
                openTabToTrinhLuuTam()
                data.resetData()
            }
            data.isShowToTrinhChoDuyet -> {
                logger.error("--->>> show: Tờ trình chờ duyệt")
                openTabToTrinhChoDuyet()
                data.resetData()
            }
            data.isShowToTrinhDaDuyet -> {
                logger.error("--->>> show: Tờ trình đã duyệt")
                openToTrinhDaDuyet()
                data.resetData()
            }
            data.isShowToTrinhTrungPhat -> {
                logger.error("--->>> show: Tờ trình trả về từ chối")
                openToTrinhTraVeTuChoi()
                data.resetData()
            }
            data.isShowToTrinhChuyenTiep -> {
                logger.error("--->>> show: Tờ trình chuyển tiếp")
                openToTrinhForward()
                data.resetData()
            }
            data.isShowToTrinhLuuTru -> {
                logger.error("--->>> show: Tờ trình lưu trữ")
                openToTrinhLuuTru()
                data.resetData()
            }
            data.isShowAllToTrinh -> {
                logger.error("--->>> show: All tờ trình")
                openAllToTrinh()
                data.resetData()
            }
            else -> {
                if (data.id.isNotEmpty()) {
                    logger.error("--->>> is do intent")
                    onRefresh()
                }
            }
        }
    }

    /**
     * Also resets typeSearchCheckIn. The title shows the approved label only when the view model's
     * screen id is TO_TRINH_LUU_TRU; a null id gives the default title.
     */
    private fun showDefaultUIBeforeSearch() {
        typeSearchCheckIn = 0
        logger.infoForLib("--->>> is do showDefaultUIBeforeSearch")
        if (statementFragViewModel.getEnumScreenId() != null && statementFragViewModel.getEnumScreenId() == ScreenId.TO_TRINH_LUU_TRU) {
            setTitle(resources.getString(R.string.title_to_trinh_da_duyet))
        } else {
            setTitle(resources.getString(R.string.to_trinh))
        }
    }

    /**
     * Posts the title event with its second flag false, the form used here for titles without an
     * extra action.
     */
    private fun setTitle(title: String) {
        postNormal(EventUpdateTitle(title, false))
    }

    /**
     * Rows with no type are ignored. DE_XUAT_THANH_TOAN rows take the payment-aware route, and all
     * other rows take openViewDetailStatement.
     */
    internal fun getDetailStatement(isOpenFromToTrinhDen: Boolean = false) {

        when (content?.type) {
            null -> {}
            StatementType.DE_XUAT_THANH_TOAN -> {
                openViewDetailStatementDeXuatThanhToan(isOpenFromToTrinhDen)
            }
            else -> {
                openViewDetailStatement(isOpenFromToTrinhDen)
            }
        }
    }

    /**
     * The history id is added only when content has one. The title event is posted before the
     * navigation event so the survey screen opens under the new title.
     */
    fun intentParticipateSurvey() {
        val bundle = Bundle()
        bundle.putString(TYPE_HIS_REPORT, "TYPE_PROPOSAL_REPOST_HISTORY")
        bundle.putParcelable(CONTENT_KEY, content)
        bundle.putString("ID_TO_TRINH_PRO", content?.proposalNumber)
        bundle.putString("CONTENT_TO_TRING_HIS", content?.proposalName)
        if (content?.id != null) {
            bundle.putString("proposalHistoryReportId", content?.id!!)
        }
        postNormal(EventUpdateTitle(context!!.resources.getString(R.string.create_surveys), false))
        postNormal(EventNextFragmentTask(ReferSurveyFragment::class.java, bundle, true))
    }

    /**
     * A secretary row gets a title with the opinion action and DIALOG_THONG_QUA; other rows get a
     * plain title and no dialog key. isShowPopup decides whether the detail screen opens its
     * approve popup.
     */
    private fun viewThongQuaToTrinhForTTDen(isShowPopup: Boolean) {
        var typeDialog: String? = null
        if (content?.checkSecretaryNoApprove == true) {
            postNormal(EventUpdateTitle(getString(R.string.chi_tiet), true, getString(R.string.y_kien)))
            typeDialog = "DIALOG_THONG_QUA"
        } else {
            postNormal(EventUpdateTitle(getString(R.string.chi_tiet), false))
        }

        val bundle = Bundle()
        bundle.putParcelable(CONTENT_KEY, content)
        bundle.putBoolean("IS_SHOW_POPUP_APPROVE", isShowPopup)
        bundle.putBoolean(
            "PUT_USER_IS_ONLY_THU_KY",
            content?.checkSecretaryNoApprove == true
        )

        if (typeDialog != null) {
            bundle.putString(TYPE_SCREEN_DIALOG_APPROVE, typeDialog)
        }
        postNormal(EventNextFragmentTask(DetailStatementFragment::class.java, bundle, true))
    }

    /**
     * The dialog is chosen in priority order: secretary, then leader, then related staff. Example:
     * a row flagged both secretary and leader gets DIALOG_THONG_QUA. The title is posted even when
     * content is null, but navigation happens only with a row.
     */
    fun viewPDFForTTDen() {
        var typeDialog: String? = null
        // This value comes from checkLeaderNoApprove and is sent on as the
        // leader-only flag.
        val checkLeader = content?.checkLeaderNoApprove == true
        val checkSecretary = content?.checkSecretaryNoApprove == true
        val isCanBoYKien = content?.checkRelateTo == true
        if (checkSecretary) {
            postNormal(EventUpdateTitle(getString(R.string.chi_tiet), true, getString(R.string.y_kien)))
            typeDialog = "DIALOG_THONG_QUA"
        } else if (checkLeader) {
            postNormal(EventUpdateTitle(getString(R.string.chi_tiet), true, getString(R.string.chi_dao)))
            typeDialog = "DIALOG_PHE_DUYET"
        } else if (isCanBoYKien) {
            postNormal(EventUpdateTitle(getString(R.string.chi_tiet), true, getString(R.string.y_kien)))
            typeDialog = "DIALOG_CAN_BO_Y_KIEN"
        } else {
            postNormal(EventUpdateTitle(getString(R.string.chi_tiet), false))
        }
        val isThuKyAndCanBoYKien = isCanBoYKien && checkLeader
        if (content != null) {
            val bundle = Bundle()
            bundle.putParcelable(CONTENT_KEY, content)
            bundle.putBoolean("IS_SHOW_POPUP_APPROVE", false)
            bundle.putBoolean("PUT_USER_IS_ONLY_LANH_DAO", checkLeader)
            bundle.putBoolean("PUT_USER_IS_ONLY_THU_KY", checkSecretary)
            bundle.putBoolean("PUT_USER_CAN_BO_Y_KIEN", isCanBoYKien)
            bundle.putBoolean("PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO", isThuKyAndCanBoYKien)
            if (typeDialog != null) {
                bundle.putString(TYPE_SCREEN_DIALOG_APPROVE, typeDialog)
            }
            postNormal(EventNextFragmentTask(DetailStatementFragment::class.java, bundle, true))
        }
    }

    /**
     * Opens ApprovalOpinionFragment with the row and APPROVAL set to true.
     */
    fun viewToTrinhChoDuyet(isShowPopupApprove: Boolean, typeDialog: String? = null) {
        val bundle = Bundle()
        bundle.putParcelable(CONTENT_KEY, content)
        bundle.putBoolean("APPROVAL", true)
        postNormal(EventNextFragmentTask(ApprovalOpinionFragment::class.java, bundle, true))
    }

    /**
     * Related-staff rows get the opinion action in the title. The combined secretary-and-leader
     * flag is always sent as false on this route.
     */
    private fun viewToTrinhChoYKien(isShowPopupApprove: Boolean, typeDialog: String? = null) {
        val isCanBoYKien = content?.checkRelateTo == true

        if (isCanBoYKien) {
            postNormal(EventUpdateTitle(getString(R.string.chi_tiet), true, getString(R.string.y_kien)))
        } else {
            postNormal(EventUpdateTitle(getString(R.string.chi_tiet), false))
        }
        val bundle = Bundle()
        bundle.putParcelable(CONTENT_KEY, content)
        bundle.putBoolean("IS_SHOW_POPUP_APPROVE", isShowPopupApprove)
        bundle.putBoolean("PUT_USER_CAN_BO_Y_KIEN", isCanBoYKien)
        bundle.putBoolean("PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO", false)
        if (typeDialog != null) {
            bundle.putString(TYPE_SCREEN_DIALOG_APPROVE, typeDialog)
        }
        postNormal(EventNextFragmentTask(DetailStatementFragment::class.java, bundle, true))
    }

    /**
     * oldSize is taken before expanded flips, so collapsing removes exactly the rows that were
     * showing. Header, items and footer are then redrawn. If the section has no data yet, its
     * department id is stored in listIdDonViThucHienStringS so the request builders send
     * officersExecutorId, and page 0 is requested for that section.
     */
    override fun onClickIconExpandView(statementSection: StatementSection, calledDataFirst: Boolean) {
        val sectionAdapter = sectionedAdapter.getAdapterForSection(statementSection)
        logger.debug("===> calledDataFirst: $calledDataFirst")
        val oldExpanded = statementSection.expanded
        logger.debug("===> expanded1: $oldExpanded")
        val oldSize: Int = statementSection.getContentItemsTotal()
        logger.debug("===> statementSection(departmentName): ${statementSection.departmentGroup.departmentName}")
        statementSection.expanded = !oldExpanded
        logger.debug("===> expanded2: ${statementSection.expanded}")
        sectionAdapter.notifyHeaderChanged()
        if (oldExpanded) {
            sectionAdapter.notifyItemRangeRemoved(0, oldSize)
        } else {
            sectionAdapter.notifyAllItemsChanged()
        }
        sectionAdapter.notifyFooterChanged()
        if (!calledDataFirst) {
            logger.error("===> Search danh sach to trinh")
            page = 0
            logger.error("===> departmentId for search : ${statementSection.departmentGroup.departmentId}")
            listIdDonViThucHienStringS = statementSection.departmentGroup.departmentId
            searchListStatementOfSectionDepartment(statementSection)
        }

    }

    /**
     * The section supplies its next page. It is written into the shared page field so
     * onSearchSuccess appends instead of replacing.
     */
    override fun onClickLoadMore(statementSection: StatementSection, pageNext: Int) {
        logger.error("===> onClickLoadMore: statementSection - ${statementSection.departmentGroup.departmentName}, pageNext : $pageNext")
        page = pageNext
        searchListStatementOfSectionDepartment(statementSection)
    }

    /**
     * Converts the adapter position into an index inside the section's list. The check-in flag
     * picks the dialog, since statementType alone does not mark check-in results.
     */
    override fun onItemLongClickListener(statementSection: StatementSection, itemAdapterPosition: Int) {
        val posSection = sectionedAdapter.getPositionInSection(itemAdapterPosition)
        content = statementSection.statementList[posSection]
        if (content != null) {
            if (typeSearchCheckIn == 0) {
                showOptionDialog()
            } else {
                showOptionDialogCheckIn()
            }
        }
    }

    override fun onItemClickListener(statementSection: StatementSection, itemAdapterPosition: Int) {
        val posSection = sectionedAdapter.getPositionInSection(itemAdapterPosition)
        content = statementSection.statementList[posSection]
        if (content != null) {
            getDetailStatement(false)
        }
    }

    /**
     * Each open-tab method sets the title, selects one tab and refreshes. Offline, the selection
     * changes but nothing loads. Online, updateListStatement loads the selected tab once counts
     * arrive.
     */
    fun openTabToTrinhLuuTam() {
        showDefaultUIBeforeSearch()
        val fmToTrinhBinding = binding!!
        fmToTrinhBinding.tvToTrinhTamLuu.isSelected = true
        fmToTrinhBinding.tvToTrinhChoDuyet.isSelected = false
        fmToTrinhBinding.tvToTrinhDaDuyet.isSelected = false
        fmToTrinhBinding.tvToTrinhTraVeTuChoi.isSelected = false
        fmToTrinhBinding.tvToTrinhForward.isSelected = false
        fmToTrinhBinding.tvToTrinhLuuTru.isSelected = false
        fmToTrinhBinding.tvAllToTrinh.isSelected = false

        onRefresh()
    }

    fun openTabToTrinhChoDuyet() {
        showDefaultUIBeforeSearch()
        val fmToTrinhBinding = binding!!
        fmToTrinhBinding.tvToTrinhTamLuu.isSelected = false
        fmToTrinhBinding.tvToTrinhChoDuyet.isSelected = true
        fmToTrinhBinding.tvToTrinhDaDuyet.isSelected = false
        fmToTrinhBinding.tvToTrinhTraVeTuChoi.isSelected = false
        fmToTrinhBinding.tvToTrinhForward.isSelected = false
        fmToTrinhBinding.tvToTrinhLuuTru.isSelected = false
        fmToTrinhBinding.tvAllToTrinh.isSelected = false

        onRefresh()
    }

    fun openToTrinhDaDuyet() {
        showDefaultUIBeforeSearch()
        val fmToTrinhBinding = binding!!
        fmToTrinhBinding.tvToTrinhTamLuu.isSelected = false
        fmToTrinhBinding.tvToTrinhChoDuyet.isSelected = false
        fmToTrinhBinding.tvToTrinhDaDuyet.isSelected = true
        fmToTrinhBinding.tvToTrinhTraVeTuChoi.isSelected = false
        fmToTrinhBinding.tvToTrinhForward.isSelected = false
        fmToTrinhBinding.tvToTrinhLuuTru.isSelected = false
        fmToTrinhBinding.tvAllToTrinh.isSelected = false
        onRefresh()
    }

    fun openToTrinhTraVeTuChoi() {
        showDefaultUIBeforeSearch()
        binding!!.apply {
            tvToTrinhTamLuu.isSelected = false
            tvToTrinhChoDuyet.isSelected = false
            tvToTrinhDaDuyet.isSelected = false
            tvToTrinhTraVeTuChoi.isSelected = true
            tvToTrinhForward.isSelected = false
            tvToTrinhLuuTru.isSelected = false
            tvAllToTrinh.isSelected = false
        }
        onRefresh()
    }

    fun openToTrinhForward() {
        Log.d("DEVLOG", "openToTrinhForward")
        showDefaultUIBeforeSearch()
        binding!!.apply {
            tvToTrinhTamLuu.isSelected = false
            tvToTrinhChoDuyet.isSelected = false
            tvToTrinhDaDuyet.isSelected = false
            tvToTrinhTraVeTuChoi.isSelected = false
            tvToTrinhForward.isSelected = true
            tvToTrinhLuuTru.isSelected = false
            tvAllToTrinh.isSelected = false
        }
        onRefresh()
    }

    fun openToTrinhLuuTru() {
        showDefaultUIBeforeSearch()
        binding!!.apply {
            tvToTrinhTamLuu.isSelected = false
            tvToTrinhChoDuyet.isSelected = false
            tvToTrinhDaDuyet.isSelected = false
            tvToTrinhTraVeTuChoi.isSelected = false
            tvToTrinhForward.isSelected = false
            tvToTrinhLuuTru.isSelected = true
            tvAllToTrinh.isSelected = false
        }
        onRefresh()
    }

    fun openAllToTrinh() {
        showDefaultUIBeforeSearch()
        binding!!.apply {
            tvToTrinhTamLuu.isSelected = false
            tvToTrinhChoDuyet.isSelected = false
            tvToTrinhDaDuyet.isSelected = false
            tvToTrinhTraVeTuChoi.isSelected = false
            tvToTrinhForward.isSelected = false
            tvToTrinhLuuTru.isSelected = false
            tvAllToTrinh.isSelected = true
        }
        onRefresh()
    }

    /**
     * Refreshes the chart and counts. The list follows through onGetStatementCountSuccess without
     * the resets that getDataForRefresh does.
     */
    fun onRefreshDataWaitingApprove() {
        showFullData()
    }

    /**
     * Acts only when the host is MainActivity, resetting its toolbar and setting the title.
     */
    fun setUpToolBarMain() {
        val activity: FragmentActivity? = activity
        if (activity is MainActivity) {
            val toolbar = activity.findViewById<CommonToolbar>(R.id.toolbar)
            activity.setUpToolBarBase()
            toolbar.setTitleText(R.string.ql_to_trinh)
        }
    }

    /**
     * Each processX method resets paging and sort, then selects and highlights its tab. It
     * requests rows only if that tab's stored count is above zero. A null or zero count shows the
     * empty view without a request.
     */
    private fun processToTrinhTamLuu() {
        page = 0
        resetSortLayout()
        binding!!.apply {
            tvToTrinhTamLuu.isSelected = true
            tvToTrinhChoDuyet.isSelected = false
            tvToTrinhDaDuyet.isSelected = false
            tvToTrinhTraVeTuChoi.isSelected = false
            tvToTrinhForward.isSelected = false
            tvToTrinhLuuTru.isSelected = false
            tvAllToTrinh.isSelected = false
            tvToTrinhTamLuu.setBackgroundColorz(R.color.clr_select_status)
            tvToTrinhChoDuyet.setBackgroundColorz(R.color.white)
            tvToTrinhDaDuyet.setBackgroundColorz(R.color.white)
            tvToTrinhTraVeTuChoi.setBackgroundColorz(R.color.white)
            tvToTrinhForward.setBackgroundColorz(R.color.white)
            tvToTrinhLuuTru.setBackgroundColorz(R.color.white)
            tvAllToTrinh.setBackgroundColorz(R.color.white)
            if ((statementCountResponse.countToTrinhTamLuu ?: 0) > 0) {
                getListToTrinhWithPage(page)
            }
            else {
                noItem.show()
                rcvToTrinh.hide()
            }

        }
    }

    /**
     * Same flow for ChoDuyet, gated on countToTrinhChoDuyet.
     */
    private fun processToTrinhChoDuyet() {
        page = 0
        resetSortLayout()
        binding!!.apply {
            tvToTrinhTamLuu.isSelected = false
            tvToTrinhChoDuyet.isSelected = true
            tvToTrinhDaDuyet.isSelected = false
            tvToTrinhTraVeTuChoi.isSelected = false
            tvToTrinhForward.isSelected = false
            tvToTrinhLuuTru.isSelected = false
            tvAllToTrinh.isSelected = false
            tvToTrinhTamLuu.setBackgroundColorz(R.color.white)
            tvToTrinhChoDuyet.setBackgroundColorz(R.color.clr_select_status)
            tvToTrinhDaDuyet.setBackgroundColorz(R.color.white)
            tvToTrinhTraVeTuChoi.setBackgroundColorz(R.color.white)
            tvToTrinhForward.setBackgroundColorz(R.color.white)
            tvToTrinhLuuTru.setBackgroundColorz(R.color.white)
            tvAllToTrinh.setBackgroundColorz(R.color.white)
            if ((statementCountResponse.countToTrinhChoDuyet ?: 0) > 0) {
                getListToTrinhWithPage(page)
            }
            else {
                noItem.show()
                rcvToTrinh.hide()
            }

        }
    }

    /** Trình đã duyệt */
    private fun processToTrinhDaDuyet() {
        // The count is checked after the tab is highlighted, outside the binding block, with an
        // explicit null check.
        page = 0
        resetSortLayout()
        binding!!.run {
            this.tvToTrinhTamLuu.isSelected = false
            this.tvToTrinhChoDuyet.isSelected = false
            this.tvToTrinhDaDuyet.isSelected = true
            this.tvToTrinhTraVeTuChoi.isSelected = false
            this.tvToTrinhForward.isSelected = false
            this.tvToTrinhLuuTru.isSelected = false
            this.tvAllToTrinh.isSelected = false

            this.tvToTrinhTamLuu.setBackgroundColorz(R.color.white)
            this.tvToTrinhChoDuyet.setBackgroundColorz(R.color.white)
            this.tvToTrinhDaDuyet.setBackgroundColorz(R.color.clr_select_status)
            this.tvToTrinhTraVeTuChoi.setBackgroundColorz(R.color.white)
            this.tvToTrinhForward.setBackgroundColorz(R.color.white)
            this.tvToTrinhLuuTru.setBackgroundColorz(R.color.white)
            this.tvAllToTrinh.setBackgroundColorz(R.color.white)
        }
        if (statementCountResponse.countToTrinhDaDuyet != null && statementCountResponse.countToTrinhDaDuyet!! > 0) {
            getListToTrinhWithPage(page)
        } else {
            binding!!.noItem.show()
            binding!!.rcvToTrinh.hide()
        }
    }

    /** Trình trả về từ chối */
    private fun processToTrinhTraVeTuChoi() {
        page = 0
        resetSortLayout()
        binding!!.run {
            this.tvToTrinhTamLuu.isSelected = false
            this.tvToTrinhChoDuyet.isSelected = false
            this.tvToTrinhDaDuyet.isSelected = false
            this.tvToTrinhTraVeTuChoi.isSelected = true
            this.tvToTrinhForward.isSelected = false
            this.tvToTrinhLuuTru.isSelected = false
            this.tvAllToTrinh.isSelected = false

            this.tvToTrinhTamLuu.setBackgroundColorz(R.color.white)
            this.tvToTrinhChoDuyet.setBackgroundColorz(R.color.white)
            this.tvToTrinhDaDuyet.setBackgroundColorz(R.color.white)
            this.tvToTrinhTraVeTuChoi.setBackgroundColorz(R.color.clr_select_status)
            this.tvToTrinhForward.setBackgroundColorz(R.color.white)
            this.tvToTrinhLuuTru.setBackgroundColorz(R.color.white)
            this.tvAllToTrinh.setBackgroundColorz(R.color.white)
        }
        if (statementCountResponse.countToTrinhTraVeTuChoi != null && statementCountResponse.countToTrinhTraVeTuChoi!! > 0) {
            getListToTrinhWithPage(page)
        } else {
            binding!!.noItem.show()
            binding!!.rcvToTrinh.hide()
        }
    }

    /** Trình lưu trữ */
    private fun processToTrinhLuuTru() {
        page = 0
        resetSortLayout()
        binding!!.run {
            this.tvToTrinhTamLuu.isSelected = false
            this.tvToTrinhChoDuyet.isSelected = false
            this.tvToTrinhDaDuyet.isSelected = false
            this.tvToTrinhTraVeTuChoi.isSelected = false
            this.tvToTrinhForward.isSelected = false
            this.tvToTrinhLuuTru.isSelected = true
            this.tvAllToTrinh.isSelected = false

            this.tvToTrinhTamLuu.setBackgroundColorz(R.color.white)
            this.tvToTrinhChoDuyet.setBackgroundColorz(R.color.white)
            this.tvToTrinhDaDuyet.setBackgroundColorz(R.color.white)
            this.tvToTrinhTraVeTuChoi.setBackgroundColorz(R.color.white)
            this.tvToTrinhForward.setBackgroundColorz(R.color.white)
            this.tvToTrinhLuuTru.setBackgroundColorz(R.color.clr_select_status)
            this.tvAllToTrinh.setBackgroundColorz(R.color.white)
        }
        if (statementCountResponse.countToTrinhLuuTru != null && statementCountResponse.countToTrinhLuuTru!! > 0) {
            getListToTrinhWithPage(page)
        } else {
            binding!!.noItem.show()
            binding!!.rcvToTrinh.hide()
        }
    }

    /**
     * Forward is gated on countReportForward.
     */
    private fun processToTrinhForward() {
        page = 0
        resetSortLayout()

        getBinding()!!.apply {
            tvToTrinhTamLuu.isSelected = false
            tvToTrinhChoDuyet.isSelected = false
            tvToTrinhDaDuyet.isSelected = false
            tvToTrinhTraVeTuChoi.isSelected = false
            tvToTrinhForward.isSelected = true
            tvToTrinhLuuTru.isSelected = false
            tvAllToTrinh.isSelected = false

            tvToTrinhTamLuu.setBackgroundColorz(R.color.white)
            tvToTrinhChoDuyet.setBackgroundColorz(R.color.white)
            tvToTrinhDaDuyet.setBackgroundColorz(R.color.white)
            tvToTrinhTraVeTuChoi.setBackgroundColorz(R.color.white)
            tvToTrinhForward.setBackgroundColorz(R.color.clr_select_status)
            tvToTrinhLuuTru.setBackgroundColorz(R.color.white)
            tvAllToTrinh.setBackgroundColorz(R.color.white)
        }

        if ((statementCountResponse.countReportForward ?: 0) > 0) {
            getListToTrinhWithPage(page)
        } else {
            getBinding()!!.noItem.show()
            getBinding()!!.rcvToTrinh.hide()
        }
    }

    /**
     * The All tab is gated on countAll, the only count that is not part of the pie denominator.
     */
    private fun processAllToTrinh() {
        page = 0
        resetSortLayout()

        getBinding()!!.apply {
            tvToTrinhTamLuu.isSelected = false
            tvToTrinhChoDuyet.isSelected = false
            tvToTrinhDaDuyet.isSelected = false
            tvToTrinhTraVeTuChoi.isSelected = false
            tvToTrinhForward.isSelected = false
            tvToTrinhLuuTru.isSelected = false
            tvAllToTrinh.isSelected = true

            tvToTrinhTamLuu.setBackgroundColorz(R.color.white)
            tvToTrinhChoDuyet.setBackgroundColorz(R.color.white)
            tvToTrinhDaDuyet.setBackgroundColorz(R.color.white)
            tvToTrinhTraVeTuChoi.setBackgroundColorz(R.color.white)
            tvToTrinhForward.setBackgroundColorz(R.color.white)
            tvToTrinhLuuTru.setBackgroundColorz(R.color.white)
            tvAllToTrinh.setBackgroundColorz(R.color.clr_select_status)
        }

        if ((statementCountResponse.countAll ?: 0) > 0) {
            getListToTrinhWithPage(page)
        } else {
            getBinding()!!.noItem.show()
            getBinding()!!.rcvToTrinh.hide()
        }
    }

    /**
     * Example: ChoDuyet selected, not searching, flat mode gives statementType 6, a fresh request
     * and searchToTrinh(6, request, 0, null, sort). Filter strings for priority, status, type,
     * security and payment offer must be numeric, because toInt throws on other text. Dates go
     * through formatDateSendServer.
     */
    private fun getListToTrinhWithPage(page: Int) {
        // Status code of the selected tab; 0 means no tab is selected
        statementType = when {
            getBinding()!!.tvToTrinhTamLuu.isSelected -> {
                3
            }
            getBinding()!!.tvToTrinhChoDuyet.isSelected -> {
                6
            }
            getBinding()!!.tvToTrinhDaDuyet.isSelected -> {
                7
            }
            getBinding()!!.tvToTrinhTraVeTuChoi.isSelected -> {
                8
            }
            getBinding()!!.tvToTrinhLuuTru.isSelected -> {
                9
            }
            getBinding()!!.tvToTrinhForward.isSelected -> {
                10
            }
            getBinding()!!.tvAllToTrinh.isSelected -> {
                4
            }
            else -> {
                0
            }
        }

        // With no tab selected nothing is sent, and statementType stays 0.
        if (statementType != 0) {
            if (isActionSearch) {
                if (!soTTS.isNullOrEmpty()) {
                    contentRequest.proposalNumber = soTTS
                } else {
                    contentRequest.proposalNumber = null
                }
                if (!tenTTS.isNullOrEmpty()) {
                    contentRequest.proposalName = tenTTS
                } else {
                    contentRequest.proposalName = null
                }
                if (!capDoKhanS.isNullOrEmpty()) {
                    contentRequest.priority = capDoKhanS!!.toInt()
                } else {
                    contentRequest.priority = null

                }

                if (!statusTTS.isNullOrEmpty()) {
                    contentRequest.status = statusTTS!!.toInt()
                } else {
                    contentRequest.status = null

                }
                if (!typeTTS.isNullOrEmpty()) {
                    contentRequest.type = typeTTS!!.toInt()
                } else {
                    contentRequest.type = null

                }
                if (!securityS.isNullOrEmpty()) {
                    contentRequest.security = securityS!!.toInt()
                } else {
                    contentRequest.security = null

                }
                if (!timeFromTT.isNullOrEmpty()) {
                    contentRequest.fromdate = formatDateSendServer(timeFromTT!!)
                } else {
                    contentRequest.fromdate = null

                }
                if (!timeToTT.isNullOrEmpty()) {
                    contentRequest.todate = formatDateSendServer(timeToTT!!)
                } else {
                    contentRequest.todate = null

                }
                if (!listIdNguoiTrinhS.isNullOrEmpty()) {
                    contentRequest.submitter = listIdNguoiTrinhS
                } else {
                    contentRequest.submitter = null

                }
                if (!listIdNguoiPheDuyetS.isNullOrEmpty()) {
                    contentRequest.approver = listIdNguoiPheDuyetS
                } else {
                    contentRequest.approver = null

                }
                if (!deXuatThanhToanTTS.isNullOrEmpty()) {
                    contentRequest.paymentOffer = deXuatThanhToanTTS!!.toInt()
                } else {
                    contentRequest.paymentOffer = null

                }
                if (isDisplayGroupTTDepartment) {
                    if (!listIdDonViThucHienStringS.isNullOrEmpty()) {
                        contentRequest.officersExecutorId = listIdDonViThucHienStringS
                    } else {
                        contentRequest.officersExecutorId = null
                    }
                } else contentRequest.officersExecutorId = null
            } else {
                contentRequest = ContentRequest()
                if (isDisplayGroupTTDepartment) {
                    if (!listIdDonViThucHienStringS.isNullOrEmpty()) {
                        contentRequest.officersExecutorId = listIdDonViThucHienStringS
                    } else {
                        contentRequest.officersExecutorId = null
                    }

                }
            }
            // Grouped mode asks only for per-department counts and does not send page; rows are
            // fetched per section later.
            if (isDisplayGroupTTDepartment) {
                statementFragViewModel.getTTDepartmentCountList(
                    statementType,
                    contentRequest
                )
            } else {
                statementFragViewModel.searchToTrinh(
                    statementType,
                    contentRequest,
                    page,
                    null,
                    sort
                )
            }
        }
    }

    // Data binding variable id
    override fun getBindingVariable() = 21

    /**
     * Layout inflated by the base fragment for this screen.
     */
    override fun getLayoutId() = R.layout.fragment_statement

    /**
     * Nested scrolling is off so the outer NestedScrollView does the scrolling, and paging is
     * triggered from its scroll events. The bottom is reached when scrollY equals the child's
     * height minus the viewport height. Example: a 2400 px child in a 1600 px view triggers at
     * 800. Grouped mode and offline are excluded.
     */
    private fun setupRcv() {
        binding!!.rcvToTrinh.apply {
            setHasFixedSize(true)
            layoutManager = manager
            adapter = statementAdapter
            isNestedScrollingEnabled = false
            isFocusable = false
        }


        binding!!.nestScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if (loading) {
                    val view = v.getChildAt(0)
                    val diff = view.measuredHeight - v.measuredHeight
                    // Load the next page once scrolled to the bottom
                    if (scrollY == diff && isConnectedInternet() && !isDisplayGroupTTDepartment) {
                        loadMoreToTrinh()
                    }
                }
            })
    }

    /**
     * loading is cleared first so repeated bottom events cannot send duplicate requests. Scrolling
     * is posted so the spinner is brought into view after layout. Search mode pages with the same
     * kind of search that started it; otherwise the tab is paged.
     */
    private fun loadMoreToTrinh() {
        if (loading) {
            loading = false
            page++
            binding!!.loadMore.show()
            binding!!.nestScrollView.post {
                binding!!.nestScrollView.fullScroll(View.FOCUS_DOWN)
            }
            if (isActionSearch) {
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
     * Builds the request like getListToTrinhWithPage but does not recompute statementType, so it
     * sends the code stored by the last tab load. It always calls searchToTrinh, passing the
     * section so onSearchSuccess can place grouped results.
     */
    private fun searchListToTrinhWithPage(
        page: Int, statementSection: StatementSection? = null,
    ) {
        if (isActionSearch) {
            if (!soTTS.isNullOrEmpty()) {
                contentRequest.proposalNumber = soTTS
            } else {
                contentRequest.proposalNumber = null
            }

            if (!tenTTS.isNullOrEmpty()) {
                contentRequest.proposalName = tenTTS
            } else {
                contentRequest.proposalName = null
            }
            if (!capDoKhanS.isNullOrEmpty()) {
                contentRequest.priority = capDoKhanS!!.toInt()
            } else {
                contentRequest.priority = null
            }
            if (!statusTTS.isNullOrEmpty()) {
                contentRequest.status = statusTTS!!.toInt()
            } else {
                contentRequest.status = null
            }
            if (!typeTTS.isNullOrEmpty()) {
                contentRequest.type = typeTTS!!.toInt()
            } else {
                contentRequest.type = null
            }
            if (!securityS.isNullOrEmpty()) {
                contentRequest.security = securityS!!.toInt()
            } else {
                contentRequest.security = null
            }
            if (!timeFromTT.isNullOrEmpty()) {
                contentRequest.fromdate = formatDateSendServer(timeFromTT!!)
            } else {
                contentRequest.fromdate = null
            }
            if (!timeToTT.isNullOrEmpty()) {
                contentRequest.todate = formatDateSendServer(timeToTT!!)
            } else {
                contentRequest.todate = null
            }
            if (!listIdNguoiTrinhS.isNullOrEmpty()) {
                contentRequest.submitter = listIdNguoiTrinhS
            } else {
                contentRequest.submitter = null
            }
            if (!listIdNguoiPheDuyetS.isNullOrEmpty()) {
                contentRequest.approver = listIdNguoiPheDuyetS
            } else {
                contentRequest.approver = null
            }
            if (!deXuatThanhToanTTS.isNullOrEmpty()) {
                contentRequest.paymentOffer = deXuatThanhToanTTS!!.toInt()
            } else {
                contentRequest.paymentOffer = null
            }
            if (isDisplayGroupTTDepartment) {
                if (!listIdDonViThucHienStringS.isNullOrEmpty()) {
                    contentRequest.officersExecutorId = listIdDonViThucHienStringS
                } else {
                    contentRequest.officersExecutorId = null
                }
            } else {
                contentRequest.officersExecutorId = null
            }
        } else {
            contentRequest = ContentRequest()
            if (isDisplayGroupTTDepartment) {
                if (!listIdDonViThucHienStringS.isNullOrEmpty()) {
                    contentRequest.officersExecutorId = listIdDonViThucHienStringS
                } else {
                    contentRequest.officersExecutorId = null
                }
            }
        }
        statementFragViewModel.searchToTrinh(
            statementType, contentRequest, page, statementSection, sort
        )
    }

    /**
     * Offline, only a toast is shown, so the list is not reloaded either, because it waits on the
     * counts.
     */
    private fun getInfoCountOfStatement() {
        if (isConnectedInternet()) {
            statementFragViewModel.getStatementCount()
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * Lets the quick search view call back into this fragment for searches.
     */
    override fun initListenerSearchNavigator() {
        binding!!.quickSearchView.setNavigatorListener(this)
    }

    /**
     * Opens the approval history with HISTORY_APPROVAL set. The literal "CONTENT_KEY" equals the
     * companion constant.
     */
    internal fun clickLichSuToTrinh() {
        val bundle = Bundle()
        bundle.putParcelable("CONTENT_KEY", content)
        bundle.putBoolean("HISTORY_APPROVAL", true)
        postNormal(EventNextFragmentTask(ApprovalOpinionFragment::class.java, bundle, true))
    }

    /**
     * Handles only RESULT_OK with data for the create/update request. TYPE_CLICK defaults to 3.
     * The top back-stack entry's name is used as a fragment tag: on this screen, 1 opens TamLuu
     * and 2 or 3 open ChoDuyet; on MainFragment, its statement tab is reloaded. An empty back
     * stack makes getBackStackEntryAt throw, and the exception is caught.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCode.REQ_CREATE_UPDATE_STATEMENT && resultCode == Activity.RESULT_OK && data != null) {
            try {
                val typeClick =
                    data.getIntExtra("TYPE_CLICK", 3)
                val fragmentManager = fragmentManager ?: return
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
                    currentFragment.openReloadTabToTrinh(3)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns a new listener per dialog, bound to this fragment.
     */
    private fun getOptionListener(): StatementFragmentGetOptionListenerClosure {
        return StatementFragmentGetOptionListenerClosure(this)
    }

    /**
     * Shows the spinner right away, then runs the same unfiltered reload as onRefresh. Offline,
     * the spinner is cancelled again.
     */
    override fun onApprovalListener(status: String) {
        binding?.swipeRefreshLayout?.isRefreshing = true
        if (isConnectedInternet()) {
            isActionSearch = false
            typeSearchCheckIn = 0
            getDataForRefresh()
        } else {
            cancelRefresh()
        }

    }

    /**
     * Same reload as onApprovalListener, triggered after the continue-approval dialog finishes.
     */
    override fun onContinueApprovalListener(status: String) {
        binding?.swipeRefreshLayout?.isRefreshing = true
        if (isConnectedInternet()) {
            isActionSearch = false
            typeSearchCheckIn = 0
            getDataForRefresh()
        } else {
            cancelRefresh()
        }

    }
}

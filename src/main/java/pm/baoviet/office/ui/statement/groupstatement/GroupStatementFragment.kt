/*
 * Shows statement rows (Content) for the tab picked in a three-page chart pager, either as one
 * flat list paged by scrolling or as collapsible sections grouped by department. Every load goes
 * through getListToTrinhWithPage or searchListToTrinhWithPage. Each builds a ContentRequest,
 * either from the quick-search filters or from the chosen department, and calls the view model
 * method for the current pager page. The view model answers through navigator callbacks such as
 * onSearchSuccess, onSearchTTDepartmentCountSuccess and onError. The fields page, sort, status,
 * type, statementType, listIdDonViThucHienStringS and combineDepartment are shared by all these
 * paths, and resetParam clears them whenever the tab changes, a refresh runs or a chart is
 * selected. updateUI must run first, because it registers the navigator and wires the pager,
 * switch, swipe and sort views before the first request.
 */
package pm.baoviet.office.ui.statement.groupstatement

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.setVisibility
import com.utils.ext.show
import com.widget.Boast
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.koin.android.viewmodel.ext.android.viewModelByClass
import pm.baoviet.office.R
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.DeatilInforStatement
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.DepartmentGroup
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.enum_.SortStatementType
import pm.baoviet.office.data.model.enum_.StatementType
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.data.model.response.AllDepartmentStatement
import pm.baoviet.office.data.model.response.CombineDepartmentStatement
import pm.baoviet.office.data.model.response.ReportStatement
import pm.baoviet.office.databinding.FragmentGroupStatementBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalDialog
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.main.main.MainFragment
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.statement.approval_opinion.approval_parallel_serial.ParallelSerialFragment
import pm.baoviet.office.ui.statement.create.CreateStatementActivity
import pm.baoviet.office.ui.statement.detail.DetailStatementFragment
import pm.baoviet.office.ui.statement.groupstatement.alldepartmentstatement.AllDepartmentStatementFragment
import pm.baoviet.office.ui.statement.groupstatement.awaitingstatement.AwaitingStatementFragment
import pm.baoviet.office.ui.statement.groupstatement.combinedepartmentstatement.CombineDepartmentStatementFragment
import pm.baoviet.office.ui.statement.payment.activity.PaymentActivity
import pm.baoviet.office.ui.statement.statement.CustomInforStatementDialog
import pm.baoviet.office.ui.statement.statement.StatementFragment
import pm.baoviet.office.ui.statement.statement.StatementSection
import pm.baoviet.office.ui.statement.statement.adapter.DataAdapter
import pm.baoviet.office.ui.statement.statement.adapter.StatementAdapter
import pm.baoviet.office.ui.task.history.HistoryReportFragment
import pm.baoviet.office.ui.task.tasklist.adapter.TaskListPagerAdapter
import pm.baoviet.office.utils.ExpandCollapseExtensions
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.listener.AllDepartmentStatementCountListener
import pm.baoviet.office.utils.listener.AllDepartmentStatementListener
import pm.baoviet.office.utils.listener.AwaitingStatementCountListener
import pm.baoviet.office.utils.listener.AwaitingStatementListener
import pm.baoviet.office.utils.listener.CombineDepartmentStatementCountListener
import pm.baoviet.office.utils.listener.CombineDepartmentStatementListener
import pm.baoviet.office.utils.listener.OnAnimationEndListener
import pm.baoviet.office.utils.listener.OnTouchListener
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.widget.CommonToolbar

/**
 * All navigator, adapter, section, chart and dialog callbacks land on this one instance and share
 * its fields. The three child chart fragments report selections, counts and chart touches back
 * through the listener interfaces they are given in setupViewPager.
 */
class GroupStatementFragment : QuickSearchBaseFragment<FragmentGroupStatementBinding, GroupStatementViewModel>(),
    GroupStatementNavigator, StatementAdapter.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener, StatementSection.Interactor,
    AwaitingStatementListener,
    AllDepartmentStatementListener,
    CombineDepartmentStatementListener,
    AwaitingStatementCountListener,
    AllDepartmentStatementCountListener,
    CombineDepartmentStatementCountListener,
    OnTouchListener,
    ContinueApprovalDialog.ContinueApprovalListener,
    ParallelSerialFragment.ApprovalStatementListener {

    companion object {

        /**
         * Bundle key under which the selected Content is handed to the history and detail screens.
         */
        const val CONTENT_KEY = "CONTENT_KEY"
        val logger = Logger.getLogger(GroupStatementFragment::class.java)
    }

    /**
     * Mode passed to getSharedPreferences together with PREF_NAME whenever the "user" flag is
     * read.
     */
    private var PRIVATE_MODE = 0
    private val PREF_NAME = "baoviet-userlanhdao-thuky"
    /**
     * Filled asynchronously by getNewUser in updateUI. Until that callback runs it is null, and
     * option dialogs opened earlier pass a null CURRENT_USER and a null TYPE_ROLE.
     */
    var user: User? = null
    /**
     * The statement picked by the last click, long click or icon click. The option dialogs, detail
     * navigation and history screen all read it, so it must be set before any of them is called.
     */
    internal var content: Content? = null
    val groupStatementViewModel: GroupStatementViewModel by viewModelByClass(GroupStatementViewModel::class)
    private val TAG = "GroupStatementFragment"
    /**
     * Created in updateUI and reused as the layout manager of the grouped list in
     * setUpListSelectHeader, so updateUI must run before the switch is turned on.
     */
    lateinit var manager: LinearLayoutManager
    /**
     * Holds the info dialog opened by getListInforChoDuyetToTrinh so it can still be reached after
     * it is shown.
     */
    internal var customDialog: CustomInforStatementDialog? = null
    /**
     * True while the last flat page came back with exactly 10 rows. The scroll listener only asks
     * for another page while it is true, and loadMoreToTrinh clears it until the next result
     * arrives.
     */
    var loading: Boolean = true
    /**
     * Zero-based page index shared by every load. Page 0 replaces the list or section rows; any
     * higher page appends to them.
     */
    var page: Int = 0
    /**
     * Picks which option dialog showOptionDialog opens on a long press. resetParam and
     * processAllToTrinh return it to 4, which maps to showOptionDialogTTAll.
     */
    internal var statementType = 4
    /**
     * Status string sent only with pager page 2 requests. It is set by
     * onAllDepartmentStatementListener from the chosen chart type and cleared by resetParam.
     */
    private var status: String? = null
    /**
     * Personal flag for pager page 2 requests: 1 for personal, 0 otherwise, null after resetParam.
     */
    private var type: Int? = null
    /**
     * Sort string from the last onSortSuccess, passed to every row request. Null sends the request
     * without a sort.
     */
    private var sort: String? = null
    /**
     * True while the switch shows the grouped-by-department list. It decides which adapter
     * receives results, whether department ids go into search requests, and whether loads ask for
     * counts or rows.
     */
    private var isDisplayGroupTTDepartment: Boolean = false
    /**
     * Read from shared preferences in updateUI. When it is false, pager pages 0 and 1 load nothing
     * and fall through to onError(""), and their charts are not scrolled on page change.
     */
    internal var userIsLanhDaoOrThuKy: Boolean = false


    /**
     * Adapter of the flat list; it keeps the rows of every page loaded so far.
     */
    var statementAdapter = StatementAdapter(this@GroupStatementFragment)
    private var listToTrinh: MutableList<Content> = mutableListOf()
    /**
     * Kept between calls so search filters persist across load-more pages. It is replaced by a
     * fresh request whenever the load is not a search.
     */
    private var contentRequest = ContentRequest()

    private var typeSearchCheckIn: Int = 0  //0: Tìm kiếm thông thường, 1: Kiểm tra check in
    /**
     * Text of the last check-in search, reused for every later check-in page.
     */
    private var textSearchCheckIn: String = ""

    /**
     * Built lazily by the closure object on first use. The grouped list, the section lookups and
     * onIconChoDuyet all go through this one instance, so its sections must match what is on
     * screen.
     */
    private val sectionedAdapter: SectionedRecyclerViewAdapter by lazy(GroupStatementFragmentSectionedAdapterClosure2)

    override fun getViewModel(): GroupStatementViewModel = groupStatementViewModel

    override fun getBindingVariable(): Int = 2

    override fun getLayoutId(): Int = R.layout.fragment_group_statement

    /**
     * The three chart fragments are created with this fragment and added to the pager in the order
     * awaiting, combine, all department. That order is what positions 0, 1 and 2 mean everywhere
     * in this file.
     */
    internal var awaitingStatementFragment: AwaitingStatementFragment = AwaitingStatementFragment()
    internal var allDepartmentStatementFragment: AllDepartmentStatementFragment =
        AllDepartmentStatementFragment()
    internal var combineDepartmentStatementFragment: CombineDepartmentStatementFragment =
        CombineDepartmentStatementFragment()
    private lateinit var taskListPagerAdapter: TaskListPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardOutSideText(view)
    }

    /**
     * Quick-search callback. It stores every filter into the shared search fields, sets
     * isActionSearch and starts at page 0, so later load-more pages reuse the same filters. In
     * flat mode it loads rows through searchListToTrinhWithPage. In grouped mode it goes through
     * getListToTrinhWithPage, which asks for department counts and rebuilds the sections.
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

        // Leaves check-in mode, so long presses open the normal option dialogs and load more uses
        // the normal search.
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

            if (!isDisplayGroupTTDepartment)
                searchListToTrinhWithPage(page)
            else
                getListToTrinhWithPage(page)

        } else toast(getString(R.string.no_internet_connection))
    }

    /**
     * Choosing the check-in search forces the group switch off and locks it, so check-in results
     * only ever appear in the flat list. Clearing that choice only unlocks the switch and leaves
     * it off.
     */
    override fun chosenSearchTTCanDanhDanhDiemDen(haveChoice: Boolean) {
        if (haveChoice) {
            binding!!.switchTaskDisplay.isChecked = false
            binding!!.switchTaskDisplay.isEnabled = false
        } else binding!!.switchTaskDisplay.isEnabled = true
    }

    /**
     * Setup order matters. The navigator is registered before any request, and the leader flag is
     * read before setupViewPager and the first load use it. setUpForSwitchShow puts the flat
     * adapter in place before getListToTrinhWithPage results arrive.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        super.updateUI(savedInstanceState)
        groupStatementViewModel.setNavigator(this)
        val quickSearchView = binding!!.quickSearchView
        setQuickViewSearch(quickSearchView)
        manager = LinearLayoutManager(context)
        groupStatementViewModel.getNewUser { user = it }
        // A missing "user" key reads as false, which hides data for pager pages 0 and 1.
        val sharedPref = activity!!.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        userIsLanhDaoOrThuKy = sharedPref.getBoolean("user", false)
        Log.e("tracer10", userIsLanhDaoOrThuKy.toString())
        setupViewPager()
        setUpForSwitchShow()
        setSwipeLayout()
        initFabButton()
        initSortView()

        if (isConnectedInternet()) {

            // page is still 0 here, so the first result replaces the flat list instead of
            // appending to it.
            getListToTrinhWithPage(page)

        } else
            toast(getString(R.string.no_internet_connection))

        // The current visibility of rlViewPager decides the direction: visible collapses, anything
        // else expands. The arrow icon is swapped before the animation starts.
        binding!!.tvTitleChart.setOnClickListener {

            if (binding!!.rlViewPager.visibility == View.VISIBLE) {
                binding!!.tvTitleChart.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_exp,
                    0
                )
                collapseMap()
            } else {
                binding!!.tvTitleChart.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_col,
                    0
                )
                expandMap()
            }
        }

        // While a finger is down on the chart pager, the outer NestedScrollView is told not to
        // intercept touches, so horizontal swipes reach the pager. The block is lifted again on
        // ACTION_UP.
        binding!!.viewPagerChart.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding!!.nestScrollView.requestDisallowInterceptTouchEvent(true)
                        Log.e("tracer11", "true")

                    }
                    MotionEvent.ACTION_UP -> {
                        binding!!.nestScrollView.requestDisallowInterceptTouchEvent(false)
                        Log.e("tracer11", "false")
                    }
                }
                v!!.onTouchEvent(event)
                return false
            }
        })

    }

    /**
     * Collapses the chart container and its title view with the shared animation helper.
     */
    private fun collapseMap() {
        val views = arrayOf<View>(binding!!.rlViewPager, binding!!.viewTitleChart, binding!!.viewTitleChart)
        ExpandCollapseExtensions.collapse(views)
    }

    /**
     * Once the expand animation ends, the chart on the current pager page is scrolled back to its
     * top. Any exception from a chart that is not ready is swallowed, so the expand still
     * finishes.
     */
    private fun expandMap() {

        val onAnimationEndListener = object : OnAnimationEndListener {
            override fun onAnimationEndListener() {
                try {
                    when (binding!!.viewPagerChart.currentItem) {
                        0 -> awaitingStatementFragment.scrollChartToTop()
                        1 -> combineDepartmentStatementFragment.scrollChartToTop()
                        2 -> allDepartmentStatementFragment.scrollChartToTop()
                    }
                } catch (ex: Exception) {

                }
            }
        }

        val views = arrayOf<View>(
            binding!!.rlViewPager, binding!!.viewTitleChart,
            binding!!.viewTitleChart
        )

        ExpandCollapseExtensions.expandWithListener(onAnimationEndListener, views)

    }

    /**
     * Titles and fragments are added in the same order, so index i of each list describes pager
     * position i. Each child gets this fragment as its touch, selection and count listener before
     * it is handed to the pager.
     */
    private fun setupViewPager() {
        val titles = java.util.ArrayList<String>()
        val fragments = java.util.ArrayList<Fragment>()
        titles.add(getString(R.string.awaiting_statement_title))
        titles.add(getString(R.string.combine_department_statement_title))
        titles.add(getString(R.string.all_department_statement_title))

        awaitingStatementFragment.setOnTouchChartListener(this)
        awaitingStatementFragment.setStatementListener(this)
        awaitingStatementFragment.setStatementCountListener(this)
        combineDepartmentStatementFragment.setOnTouchChartListener(this)
        combineDepartmentStatementFragment.setStatementListener(this)
        combineDepartmentStatementFragment.setStatementCountListener(this)
        allDepartmentStatementFragment.setOnTouchChartListener(this)
        allDepartmentStatementFragment.setStatementListener(this)
        allDepartmentStatementFragment.setStatementCountListener(this)

        fragments.add(awaitingStatementFragment)
        fragments.add(combineDepartmentStatementFragment)
        fragments.add(allDepartmentStatementFragment)

        this.taskListPagerAdapter = TaskListPagerAdapter(childFragmentManager,
            fragments,
            titles)

        binding!!.viewPagerChart.adapter = taskListPagerAdapter
        // Keeps all three pages alive, so the charts and their listeners stay attached while the
        // user swipes between tabs.
        binding!!.viewPagerChart.offscreenPageLimit = 3
        binding!!.viewPagerChart.addOnPageChangeListener(object :
            androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Each page change sets the title and scrolls that page's chart to the top (pages 0
            // and 1 only for leader users). It then clears every filter and reloads page 0 for the
            // new tab.
            override fun onPageSelected(position: Int) {


                when (position) {
                    0 -> {
                        binding!!.tvTitleChart.text = getString(R.string.awaiting_statement_title)
                        if (userIsLanhDaoOrThuKy)
                            awaitingStatementFragment.scrollChartToTop()
                    }
                    1 -> {
                        binding!!.tvTitleChart.text =
                            getString(R.string.combine_department_statement_title)
                        if (userIsLanhDaoOrThuKy)
                            combineDepartmentStatementFragment.scrollChartToTop()

                    }
                    2 -> {
                        binding!!.tvTitleChart.text =
                            getString(R.string.all_department_statement_title)
                        allDepartmentStatementFragment.scrollChartToTop()
                    }
                }

                // If the switch was checked, unchecking it inside resetParam fires the switch
                // listener as well, before the reload below.
                resetParam()
                getListToTrinhWithPage(page)

            }
        })

        // Position 0 is already current on a fresh pager, so this fires no onPageSelected. The
        // first load comes from updateUI instead.
        binding!!.viewPagerChart.setCurrentItem(0, true)

    }

    /**
     * Puts the tab back to its defaults: switch off, no department or combine filter,
     * statementType 4, no status or type, page 0, and a cleared sort both here and in the view
     * model.
     */
    private fun resetParam() {
        binding!!.switchTaskDisplay.isChecked = false
        listIdDonViThucHienStringS = null
        combineDepartment = null
        statementType = 4
        status = null
        type = null
        page = 0
        resetSortLayout()

    }

    /**
     * Each header only names its column. The view model decides the direction and answers through
     * onSortSuccess.
     */
    private fun initSortView() {

        binding!!.lnSoTt.setOnClickListener {
            groupStatementViewModel.sortStatement(SortStatementType.SO_TO_TRINH)
        }

        binding!!.lnTenTt.setOnClickListener {
            groupStatementViewModel.sortStatement(SortStatementType.TEN_TO_TRINH)
        }

        binding!!.lnNgayTrinh.setOnClickListener {
            groupStatementViewModel.sortStatement(SortStatementType.NGAY_TRINH)
        }

        binding!!.lnDoKhan.setOnClickListener {
            groupStatementViewModel.sortStatement(SortStatementType.DO_KHAN)
        }

    }

    /**
     * Every header is first painted with its neutral colors and icon, then only the header for the
     * returned type is highlighted, with the az or za icon chosen by isASC. The new sort is stored
     * and the list reloads from page 0. KHONG only resets the views and state.
     */
    override fun onSortSuccess(
        sort: String?,
        type: SortStatementType?,
        isASC: Boolean?,
        statementSection: StatementSection?
    ) {

        binding!!.lnSoTt.setBackgroundColor(Color.parseColor("#ffffff"))
        binding!!.tvSoTt.setTextColor(Color.parseColor("#000000"))
        binding!!.lnTenTt.setBackgroundColor(Color.parseColor("#ffffff"))
        binding!!.tvTenTt.setTextColor(Color.parseColor("#000000"))
        binding!!.lnNgayTrinh.setBackgroundColor(Color.parseColor("#ffffff"))
        binding!!.tvNgayTrinh.setTextColor(Color.parseColor("#000000"))
        binding!!.lnDoKhan.setBackgroundColor(Color.parseColor("#ffffff"))
        binding!!.tvDoKhan.setTextColor(Color.parseColor("#000000"))

        binding!!.imgSoTt.setImageResource(R.drawable.ic_sort)
        binding!!.imgTenTt.setImageResource(R.drawable.ic_sort)
        binding!!.imgNgayTrinh.setImageResource(R.drawable.ic_sort)
        binding!!.imgDoKhan.setImageResource(R.drawable.ic_sort)

        when (type) {
            SortStatementType.SO_TO_TRINH -> {

                binding!!.lnSoTt.setBackgroundColor(Color.parseColor("#187bbb"))
                binding!!.tvSoTt.setTextColor(Color.parseColor("#ffffff"))
                // isASC must be non-null for the four column types; a null value here throws.
                if (isASC!!)
                    binding!!.imgSoTt.setImageResource(R.drawable.ic_sort_az)
                else binding!!.imgSoTt.setImageResource(R.drawable.ic_sort_za)
            }

            SortStatementType.TEN_TO_TRINH -> {

                binding!!.lnTenTt.setBackgroundColor(Color.parseColor("#187bbb"))
                binding!!.tvTenTt.setTextColor(Color.parseColor("#ffffff"))
                if (isASC!!)
                    binding!!.imgTenTt.setImageResource(R.drawable.ic_sort_az)
                else binding!!.imgTenTt.setImageResource(R.drawable.ic_sort_za)
            }

            SortStatementType.NGAY_TRINH -> {

                binding!!.lnNgayTrinh.setBackgroundColor(Color.parseColor("#187bbb"))
                binding!!.tvNgayTrinh.setTextColor(Color.parseColor("#ffffff"))
                if (isASC!!)
                    binding!!.imgNgayTrinh.setImageResource(R.drawable.ic_sort_az)
                else binding!!.imgNgayTrinh.setImageResource(R.drawable.ic_sort_za)
            }

            SortStatementType.DO_KHAN -> {

                binding!!.lnDoKhan.setBackgroundColor(Color.parseColor("#187bbb"))
                binding!!.tvDoKhan.setTextColor(Color.parseColor("#ffffff"))
                if (isASC!!)
                    binding!!.imgDoKhan.setImageResource(R.drawable.ic_sort_az)
                else binding!!.imgDoKhan.setImageResource(R.drawable.ic_sort_za)
            }

            else -> {

            }
        }
        // Kept for every later request, including load-more pages, until resetSortLayout clears
        // it.
        this.sort = sort
        page = 0

        // KHONG is the type resetSortLayout asks for, so skipping the load keeps a reset from
        // starting a request of its own next to the one its caller makes.
        if(type != SortStatementType.KHONG) {
            getListToTrinhWithPage(page)
        }
    }

    /**
     * All four row callbacks from the view model go through onSearchSuccess, so the flat and
     * grouped handling stays in one place.
     */
    override fun onSearchBacklogProposalsAllSuccess(
        listContentSearch: List<Content>,
        statementSection: StatementSection?
    ) {

        onSearchSuccess(listContentSearch, statementSection)
    }

    override fun onSearchBacklogProposalsForDepartmentSuccess(
        listContentSearch: List<Content>,
        statementSection: StatementSection?
    ) {
        onSearchSuccess(listContentSearch, statementSection)
    }


    override fun onGetReportOfAllDepartmentSuccess(
        listContentSearch: List<Content>,
        statementSection: StatementSection?
    ) {
        onSearchSuccess(listContentSearch, statementSection)
    }

    override fun onSearchAllBacklogProposalCombineDepartmentSuccess(
        listContentSearch: List<Content>,
        statementSection: StatementSection?
    ) {
        onSearchSuccess(listContentSearch, statementSection)
    }

    /**
     * The switch starts unchecked with the flat adapter. Toggling it clears the sort, records the
     * mode, and puts in place the adapter that matches.
     */
    private fun setUpForSwitchShow() {
        binding!!.switchTaskDisplay.isChecked = false
        if (isConnectedInternet()) {
            showListTTNotGroup()
        } else
            toast(getString(R.string.no_internet_connection))

        // Any change of the switch, from the user or from resetParam, ends up here.
        binding!!.switchTaskDisplay.setOnCheckedChangeListener { _, isChecked ->
            resetSortLayout()
            if (isChecked) {
                isDisplayGroupTTDepartment = true
                showListTTWithGroupDepartment()
            } else {
                isDisplayGroupTTDepartment = false
                showListTTNotGroup()
            }
        }
    }

    /**
     * Applies the same neutral header styling as the top of onSortSuccess. It then clears the
     * stored sort in both this fragment and the view model, so the next request goes out unsorted.
     */
    private fun resetSortLayout() {
        binding!!.lnSoTt.setBackgroundColor(Color.parseColor("#ffffff"))
        binding!!.tvSoTt.setTextColor(Color.parseColor("#000000"))
        binding!!.lnTenTt.setBackgroundColor(Color.parseColor("#ffffff"))
        binding!!.tvTenTt.setTextColor(Color.parseColor("#000000"))
        binding!!.lnNgayTrinh.setBackgroundColor(Color.parseColor("#ffffff"))
        binding!!.tvNgayTrinh.setTextColor(Color.parseColor("#000000"))
        binding!!.lnDoKhan.setBackgroundColor(Color.parseColor("#ffffff"))
        binding!!.tvDoKhan.setTextColor(Color.parseColor("#000000"))

        binding!!.imgSoTt.setImageResource(R.drawable.ic_sort)
        binding!!.imgTenTt.setImageResource(R.drawable.ic_sort)
        binding!!.imgNgayTrinh.setImageResource(R.drawable.ic_sort)
        binding!!.imgDoKhan.setImageResource(R.drawable.ic_sort)

        sort = null
        groupStatementViewModel.resetSort(sort)
        groupStatementViewModel.sortStatement(SortStatementType.KHONG)
    }

    /**
     * Only swaps the flat adapter back in. Nothing is reloaded here, so the flat list shows
     * whatever rows statementAdapter still holds.
     */
    private fun showListTTNotGroup() {
        setupRcv()
    }

    /**
     * Puts in the sectioned adapter and reloads page 0. In grouped mode that load asks for
     * department counts, and onSearchTTDepartmentCountSuccess builds the sections from them.
     */
    private fun showListTTWithGroupDepartment() {
        setUpListSelectHeader()
        page = 0
        getListToTrinhWithPage(page)

    }

    private fun setUpListSelectHeader() {
        binding!!.rcvToTrinh.layoutManager = manager
        binding!!.rcvToTrinh.setHasFixedSize(true)
        binding!!.rcvToTrinh.adapter = sectionedAdapter
    }

    /**
     * The create screen is started from the host activity, so its result is delivered to the
     * activity with REQ_CREATE_UPDATE_STATEMENT.
     */
    private fun initFabButton() {
        binding!!.rfabCreateStatement.show()
        binding!!.rfabCreateStatement.setOnClickListener {

            Log.e(TAG, "Soạn thảo tờ trình")
            val intent = Intent(context, CreateStatementActivity::class.java)
            intent.putExtra("ACTION_STATEMENT", 2)
            activity?.startActivityForResult(intent, RequestCode.REQ_CREATE_UPDATE_STATEMENT)


        }
    }

    private fun getListDepartment() {
        groupStatementViewModel.getListDepartment()
    }


    private fun showDefaultUIBeforeSearch() {
    }

    private fun showFullData() {
    }

    private fun displayChartForViewTypeStatement() {

        val sharedPref = activity!!.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        userIsLanhDaoOrThuKy = sharedPref.getBoolean("user", false)

        if (userIsLanhDaoOrThuKy)
            displayStateWithUserIsLanhDao()
        else
            displayStateWithUserIsNotLanhDao()
    }

    private fun displayStateWithUserIsLanhDao() {
    }

    private fun displayStateWithUserIsNotLanhDao() {
    }

    /**
     * Stops the refresh spinner. An exception, such as a binding that is already null, is caught
     * and printed.
     */
    private fun cancelRefresh() {
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Stops the spinner before the fragment stops, so it is not left running when the user comes
     * back.
     */
    override fun onStop() {
        cancelRefresh()
        super.onStop()
    }


    /**
     * Check-in search: clears the quick-search fields, stores the text and starts at page 0.
     * Because typeSearchCheckIn is now 1, load more and long presses take the check-in paths.
     */
    override fun onSearchTTCheckInWithText(textSearch: String) {
        typeSearchCheckIn = 1
        onClearDataSearch()
        textSearchCheckIn = textSearch
        if (isConnectedInternet()) {
            isActionSearch = true
            page = 0
            searchToTrinhCheckIn(page)
        } else toast(getString(R.string.no_internet_connection))
    }

    /**
     * Builds a fresh request on every call with only nameTTCheckIn set. Empty text leaves that
     * field unset, so the request carries no name.
     */
    fun searchToTrinhCheckIn(pages: Int) {
        val requestCheckIn = ContentRequest()
        if (textSearchCheckIn.isNotEmpty())
            requestCheckIn.nameTTCheckIn = textSearchCheckIn
        groupStatementViewModel.searchToTrinhCheckIn(requestCheckIn, pages)
    }


    /**
     * Pull to refresh leaves search and check-in mode, clears the tab filters, and reloads both
     * the visible chart and its list. Offline, it only stops the spinner.
     */
    override fun onRefresh() {
        if (isConnectedInternet()) {
            isActionSearch = false
            typeSearchCheckIn = 0
            resetParam()
            getDataForRefresh()
        } else {
            cancelRefresh()
        }
    }

    /**
     * initData reloads the chart of the visible page only. The list load then uses page 0 with the
     * just-cleared filters and a freshly emptied adapter.
     */
    private fun getDataForRefresh() {
        showDefaultUIBeforeSearch()
        resetViewSearch()
        statementAdapter.resetContentData()
        page = 0
        when (binding!!.viewPagerChart.currentItem) {
            0 -> awaitingStatementFragment.initData()
            1 -> combineDepartmentStatementFragment.initData()
            2 -> allDepartmentStatementFragment.initData()
        }
        getListToTrinhWithPage(page)
    }

    /**
     * Also called with "" by getListToTrinhWithPage for non-leader users, which shows the empty
     * state without a toast. The flat adapter is emptied every time, so noItem is shown and the
     * list hidden.
     */
    override fun onError(messageError: String) {
        cancelRefresh()
        binding!!.loadMore.hide()
        if (messageError.isNotEmpty())
            toast(messageError)

        statementAdapter.resetContentData()
        binding!!.noItem.setVisibility(statementAdapter.listSize == 0)
        binding!!.rcvToTrinh.setVisibility(statementAdapter.listSize != 0)
    }

    /**
     * Each selectToTrinh handler leaves search mode and calls a process method. That method sets
     * statementType, clears the sort and reloads page 0.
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

    override fun selectToTrinhAll() {
        isActionSearch = false

        processAllToTrinh()
    }

    override fun onGetReportStatementCountFailure(messageError: String) {

    }

    override fun onGetReportStatementCountSuccess(reportStatements: List<ReportStatement>) {

    }

    /**
     * Grouped mode. Counts without a department name are dropped and the rest are grouped by name.
     * One empty section is made per name from the first entry of its group. For example, entries
     * named A, A, B give two sections, with A built from the first A. Rows are fetched later, when
     * a section is first expanded.
     */
    override fun onSearchTTDepartmentCountSuccess(list: List<DepartmentGroup>) {

        val departments = list.filter { it.departmentName != null }

        binding!!.noItem.setVisibility(departments.isEmpty())
        binding!!.rcvToTrinh.setVisibility(departments.isNotEmpty())
        binding!!.loadMore.hide()
        cancelRefresh()

        val groupedDepartments = departments.groupBy { it.departmentName ?: "" }
        sectionedAdapter.removeAllSections()
        groupedDepartments.forEach { departmentGroup ->
            val firstDepartment = departmentGroup.value.first()
            sectionedAdapter.addSection(StatementSection(firstDepartment, mutableListOf(), this))
        }
        // Reassigning the adapter makes the list rebind to the rebuilt sections.
        binding!!.rcvToTrinh.adapter = sectionedAdapter

    }


    /**
     * In grouped mode the result belongs to the section sent with the request: page 0 replaces its
     * rows and later pages append. Grouped row requests come from
     * searchListStatementOfSectionDepartment, which always passes a section, and the non-null
     * assertion depends on that.
     */
    override fun onSearchSuccess(listContent: List<Content>, statementSection: StatementSection?) {
        if (!isDisplayGroupTTDepartment) {
            fillDataWithListNormal(listContent)
        } else {
            StatementFragment.logger.error("getListTaskSuccess - isDisplayGroupTaskDepartment: page : $page")
            if (page == 0) {

                statementSection!!.statementList = listContent.toMutableList()
            } else {

                statementSection!!.statementList.addAll(listContent.toMutableList())
            }

            sectionedAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Page 0 replaces the adapter data and toggles the empty view; later pages hide the load-more
     * spinner and append. loading is true only when exactly 10 rows arrive. A 10-row page keeps
     * paging, while a 7-row page stops it until the next reset.
     */
    private fun fillDataWithListNormal(listContent: List<Content>) {

        if (page == 0) {
            binding!!.noItem.setVisibility(listContent.isEmpty())
            binding!!.rcvToTrinh.setVisibility(listContent.isNotEmpty())
            statementAdapter.setContentData(listContent)

        } else {
            binding!!.loadMore.hide()
            statementAdapter.addListContentInLoadMore(listContent)
        }
        cancelRefresh()
        val size = listContent.size
        loading = size == 10


    }

    override fun updateListDepartment(listDepartment: List<DepartmentBv>) {
        val items = arrayListOf<String>()
        val departmentName = getString(R.string.chon_phong_ban)
        items.add(0, departmentName)

        val listIdDonViThucHien = arrayListOf<String?>()
        listIdDonViThucHien.add(0, "0")
        listDepartment.forEach {
            val nameDepartment = it.fullName ?: it.name ?: ""
            items.add(nameDepartment)
            listIdDonViThucHien.add(it.id.toString())
        }
    }

    /**
     * After a delete succeeds, the full refresh path runs so the deleted row disappears from the
     * list and the chart.
     */
    override fun xoaToTrinhSuccess() {

        onRefresh()

    }

    override fun xoaToTrinhFailure(messageError: String) {

        Boast.makeText(context!!, messageError).show()

    }

    /**
     * The confirmation dialog cannot be dismissed without a choice. The delete request is only
     * sent when the device is online when Yes is pressed.
     */
    fun showPopUpToConfirmXoaToTrinh(idToTrinh: String?) {
        val dialog = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString("MSG_CONFIRM", getString(R.string.msg_xoa_to_trinh))
        dialog.arguments = bundle
        dialog.isCancelable = false

        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {

                if (isConnectedInternet()) {
                    groupStatementViewModel.xoaToTrinh(idToTrinh)
                } else Toast.makeText(context,
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT).show()

            }

        })
        dialog.show(childFragmentManager, "UPDATE_COMPLETION_DIALOG")

    }

    /**
     * Uses the shared page field, so callers set it first: 0 on the first expand, the section's
     * next page on load more.
     */
    private fun searchListStatementOfSectionDepartment(statementSection: StatementSection) {

        searchListToTrinhWithPage(page, statementSection)
    }

    /**
     * Flat-list tap: the position indexes statementAdapter directly.
     */
    override fun onItemClickListener(view: View, position: Int) {
        content = statementAdapter.getContentStatement(position)
        getDetailStatement()
    }

    /**
     * Long press in the flat list. It opens the dialog for the current statementType, or the
     * check-in variant while a check-in search is active.
     */
    override fun onItemLongClickListener(view: View, pos: Int) {
        content = statementAdapter.getContentStatement(pos)

        if (typeSearchCheckIn == 0)
            showOptionDialog()
        else showOptionDialogCheckIn()

    }

    override fun onIconChoDuyet(view: View, pos: Int) {
        // In the grouped list pos is the sectioned adapter's, so the row is taken from its section.
        content = if (isDisplayGroupTTDepartment)
            (sectionedAdapter.getSectionForPosition(pos) as StatementSection)
                .statementList[sectionedAdapter.getPositionInSection(pos)]
        else statementAdapter.getContentStatement(pos)

        showOptionDialogTTIconChoDuyet()
    }

    /**
     * Only statementType 3, 4, 6, 7, 8, 9 and 10 open a dialog. Any other value does nothing. 3
     * and 9 share one dialog, as do 7 and 8.
     */
    private fun showOptionDialog() {
        Log.d("TRACER", "show: $statementType")
        when (statementType) {
            3 -> showOptionDialogTTLuuTam()
            4 -> showOptionDialogTTAll()
            6 -> showOptionDialogTTDi()
            7 -> showOptionDialogTTDen()
            8 -> showOptionDialogTTDen()
            9 -> showOptionDialogTTLuuTam()
            10 -> showOptionDialogTTForward()
        }
    }

    /**
     * Check-in options use TYPE_TO_TRINH 25 and flags taken from the two approval fields of
     * content. IS_SHOW_CHO_Y_KIEN becomes true only when checkRelateTo is true and status is none
     * of 11, 13, 14 and 15. Status 12 with checkRelateTo shows it; status 13 does not.
     */
    private fun showOptionDialogCheckIn() {

        if (content != null) {

            // Key of the user's first department role. It is null when the user has not loaded yet
            // or has no roles.
            val typeRole = user?.departmentRole?.firstOrNull()?.role?.key
            val dialog = OptionDialog()
            val bundle = Bundle()

            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 25)
            bundle.putParcelable("CONTENT_TT", content)
            bundle.putString("TYPE_ROLE", typeRole)

            val isThuTruongOrGiamDoc: Boolean = content?.checkLeaderNoApprove ?: false
            val isCheckSecretaryNoApprove: Boolean = content?.checkSecretaryNoApprove ?: false
            bundle.putBoolean("PUT_USER_IS_ONLY_LANH_DAO", isThuTruongOrGiamDoc)
            bundle.putBoolean("PUT_USER_IS_ONLY_THU_KY", isCheckSecretaryNoApprove)
            bundle.putBoolean("PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO",
                isCheckSecretaryNoApprove && isThuTruongOrGiamDoc)
            bundle.putBoolean("PUT_USER_IS_LANH_DAO_OR_THU_KY",
                isCheckSecretaryNoApprove || isThuTruongOrGiamDoc)
            bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", false)
            var list = arrayListOf(11, 13, 14, 15)
            if (content?.checkRelateTo == true && !list.contains(content!!.status))
                bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", true)
            bundle.putInt("STATUS_TO_TRINH", content?.status ?: -1)

            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")
            dialog.setOnOptionToTrinhListener(getOptionListener())

        }

    }

    /**
     * The id is captured when the dialog opens, so the listener acts on this statement even if
     * content changes before the user picks an option.
     */
    private fun showOptionDialogTTIconChoDuyet() {

        if (content != null) {
            val dialog = OptionDialog()
            val idToTrinh = content?.id
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 11)
            bundle.putParcelable("CONTENT_TT", content)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")

            dialog.setOnOptionInformastionToTrinhListener(
                GroupStatementFragmentShowOptionDialogTTIconChoDuyetInlinedLetLambda1(idToTrinh, this)
            )

        }
    }

    /**
     * Shows the returned approval info in a dialog that does not close on an outside touch. It
     * needs a non-null activity.
     */
    override fun getListInforChoDuyetToTrinh(listDepartmentGroup: List<DeatilInforStatement>) {
        Log.e(TAG, "getListLanhDaoSuccess" + listDepartmentGroup.size)

        val array = listDepartmentGroup.toTypedArray()
        val adapter = DataAdapter(array)
        customDialog = CustomInforStatementDialog(activity!!,
            adapter)
        customDialog!!.show()
        customDialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * Used for statementType 3 and 9. It sends TYPE_TO_TRINH 18 with the statement and the current
     * user.
     */
    private fun showOptionDialogTTLuuTam() {


        if (content != null) {
            val dialog = OptionDialog()

            val bundle = Bundle()

            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 18)
            bundle.putParcelable("CONTENT_TT", content)
            bundle.putParcelable("CURRENT_USER", user)
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")

            dialog.setOnOptionToTrinhListener(getOptionListener())

        }

    }

    /**
     * Builds the same bundle as showOptionDialogTTLuuTam and is used for statementType 10.
     */
    private fun showOptionDialogTTForward() {
        if (content != null) {
            val dialog = OptionDialog()
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 18)
            bundle.putParcelable("CONTENT_TT", content)
            bundle.putParcelable("CURRENT_USER", user)

            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")

            dialog.setOnOptionToTrinhListener(getOptionListener())

        }
    }

    /**
     * Returns a new listener object holding this fragment, so option callbacks act on the current
     * content.
     */
    private fun getOptionListener(): OptionDialog.OnOptionToTrinhListener {
        return GroupStatementFragmentGetOptionListenerClosure(this)
    }

    /**
     * Posts a title event and then a navigation event to the history screen. The statement id is
     * added only when content has one; number and name go in even when null.
     */
    fun clickLichSuToTrinh() {
        val bundle = Bundle()
        bundle.putString(
            "TYPE_HIS_REPORT",
            "TYPE_PROPOSAL_REPOST_HISTORY"
        )
        bundle.putParcelable(CONTENT_KEY, content)
        bundle.putString("ID_TO_TRINH_PRO", content?.proposalNumber)
        bundle.putString("CONTENT_TO_TRING_HIS", content?.proposalName)
        content?.id?.let {
            bundle.putString("proposalHistoryReportId", it)
        }

        val departmentName: String = content?.proposalName ?: ""
        postNormal(EventUpdateTitle(departmentName))
        postNormal(
            EventNextFragmentTask(
                HistoryReportFragment::class.java,
                bundle,
                true
            )
        )
    }

    /**
     * The secretary path posts a title with a right action and marks the detail dialog as
     * DIALOG_THONG_QUA. Otherwise a plain title is posted and no dialog key is added.
     */
    fun viewThongQuaToTrinhForTTDen(isShowPopup: Boolean) {

        var diaLog: String? = null
        val isThuKy: Boolean = content?.checkSecretaryNoApprove ?: false

        when {

            isThuKy -> {

                val title = getString(R.string.chi_tiet)
                val titleRight = getString(R.string.y_kien)
                postNormal(EventUpdateTitle(title, true, titleRight))
                diaLog = "DIALOG_THONG_QUA"
            }

            else -> postNormal(EventUpdateTitle(getString(R.string.chi_tiet), false))
        }

        val bundle = Bundle()
        bundle.putParcelable(CONTENT_KEY, content)
        bundle.putBoolean("IS_SHOW_POPUP_APPROVE", isShowPopup)
        bundle.putBoolean("PUT_USER_IS_ONLY_THU_KY", content?.checkSecretaryNoApprove ?: false)
        diaLog?.let {
            bundle.putString("TYPE_SCREEN_DIALOG_APPROVE", it)
        }
        postNormal(EventNextFragmentTask(DetailStatementFragment::class.java, bundle, true))
    }

    /**
     * The first true flag wins, in the order secretary, leader, related. A statement with both
     * checkLeaderNoApprove and checkRelateTo gets DIALOG_PHE_DUYET. The title event is posted even
     * when content is null, but navigation only happens for a non-null content.
     */
    fun viewPDFForTTDen() {

        var diaLog: String? = null
        val isThuTruongOrGiamDoc: Boolean = content?.checkLeaderNoApprove ?: false
        val isCheckSecretaryNoApprove: Boolean = content?.checkSecretaryNoApprove ?: false
        val isCheckRelateTo: Boolean = content?.checkRelateTo ?: false

        when {

            isCheckSecretaryNoApprove -> {

                val title = getString(R.string.chi_tiet)
                val titleRight = getString(R.string.y_kien)
                postNormal(EventUpdateTitle(title, true, titleRight))
                diaLog = "DIALOG_THONG_QUA"
            }

            isThuTruongOrGiamDoc -> {

                val title = getString(R.string.chi_tiet)
                val titleRight = getString(R.string.chi_dao)
                postNormal(EventUpdateTitle(title, true, titleRight))
                diaLog = "DIALOG_PHE_DUYET"
            }

            isCheckRelateTo -> {

                val title = getString(R.string.chi_tiet)
                val titleRight = getString(R.string.y_kien)
                postNormal(EventUpdateTitle(title, true, titleRight))
                diaLog = "DIALOG_CAN_BO_Y_KIEN"
            }

            else -> postNormal(EventUpdateTitle(getString(R.string.chi_tiet), false))
        }

        val userIsThuKyAndLanhDao: Boolean = isCheckRelateTo && isThuTruongOrGiamDoc

        if (content != null) {


            val bundle = Bundle()
            bundle.putParcelable(CONTENT_KEY, content)
            bundle.putBoolean("IS_SHOW_POPUP_APPROVE", false)
            bundle.putBoolean("PUT_USER_IS_ONLY_LANH_DAO", isThuTruongOrGiamDoc)
            bundle.putBoolean("PUT_USER_IS_ONLY_THU_KY", isCheckSecretaryNoApprove)
            bundle.putBoolean("PUT_USER_CAN_BO_Y_KIEN", isCheckRelateTo)
            bundle.putBoolean("PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO", userIsThuKyAndLanhDao)

            diaLog?.let {
                bundle.putString("TYPE_SCREEN_DIALOG_APPROVE", it)
            }
            postNormal(EventNextFragmentTask(DetailStatementFragment::class.java, bundle, true))

        }
    }


    /**
     * Leaders get the chi_dao right action in the title. The caller decides whether the approval
     * popup shows and which dialog type, if any, goes along.
     */
    fun viewToTrinhChoDuyet(isShowPopupApprove: Boolean, typeDialog: String? = null) {

        val isThuTruongOrGiamDoc: Boolean = content?.checkLeaderNoApprove ?: false

        when {
            isThuTruongOrGiamDoc -> {

                val title = getString(R.string.chi_tiet)
                val titleRight = getString(R.string.chi_dao)
                postNormal(EventUpdateTitle(title, true, titleRight))
            }
            else -> postNormal(EventUpdateTitle(getString(R.string.chi_tiet), false))

        }
        val bundle = Bundle()
        bundle.putParcelable(CONTENT_KEY, content)
        bundle.putBoolean("IS_SHOW_POPUP_APPROVE", isShowPopupApprove)
        bundle.putBoolean("PUT_USER_IS_ONLY_LANH_DAO", isThuTruongOrGiamDoc)
        bundle.putBoolean("PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO", false)

        typeDialog?.let {
            bundle.putString("TYPE_SCREEN_DIALOG_APPROVE", it)
        }
        postNormal(EventNextFragmentTask(DetailStatementFragment::class.java, bundle, true))


    }

    /**
     * Works like viewToTrinhChoYKien's leader counterpart, but keyed on checkRelateTo, with the
     * y_kien right action and PUT_USER_CAN_BO_Y_KIEN.
     */
    private fun viewToTrinhChoYKien(
        isShowPopupApprove: Boolean,
        typeDialog: String? = null
    ) {

        val relateTo: Boolean = content?.checkRelateTo ?: false

        when {
            relateTo -> {

                val title = getString(R.string.chi_tiet)
                val titleRight = getString(R.string.y_kien)
                postNormal(EventUpdateTitle(title, true, titleRight))
            }
            else -> postNormal(EventUpdateTitle(getString(R.string.chi_tiet), false))

        }
        val bundle = Bundle()
        bundle.putParcelable(CONTENT_KEY, content)
        bundle.putBoolean("IS_SHOW_POPUP_APPROVE", isShowPopupApprove)
        bundle.putBoolean("PUT_USER_CAN_BO_Y_KIEN", relateTo)
        bundle.putBoolean("PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO", false)

        typeDialog?.let {
            bundle.putString("TYPE_SCREEN_DIALOG_APPROVE", it)
        }
        postNormal(EventNextFragmentTask(DetailStatementFragment::class.java, bundle, true))

    }

    /**
     * Opens the statement screen only when the id is neither null nor empty. The request code ties
     * the return to the REQ_CREATE_UPDATE_STATEMENT handling.
     */
    private fun openViewDetailStatement(isOpenFromToTrinhDen: Boolean) {
        val idToTinh = content?.id

        if (idToTinh.isNullOrEmpty().not()) {
            val intent = Intent(context, CreateStatementActivity::class.java)
            intent.putExtra("ACTION_STATEMENT", 1)
            intent.putExtra("IS_OPEN_FROM_TO_TRINH_DEN", isOpenFromToTrinhDen)
            intent.putExtra("ID_TO_TRINH", content?.id)
            activity?.startActivityFromFragment(this@GroupStatementFragment,
                intent,
                RequestCode.REQ_CREATE_UPDATE_STATEMENT)

        }
    }

    /**
     * Payment statements open PaymentActivity. Here only a null id is rejected; an empty id still
     * opens the screen.
     */
    private fun openViewDetailStatementDeXuatThanhToan(isOpenFromToTrinhDen: Boolean) {
        if (content?.id != null) {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("ACTION_STATEMENT", 1)
            intent.putExtra("IS_OPEN_FROM_TO_TRINH_DEN", isOpenFromToTrinhDen)
            intent.putExtra("ID_TO_TRINH", content?.id)
            activity?.startActivityFromFragment(this@GroupStatementFragment,
                intent,
                RequestCode.REQ_CREATE_UPDATE_STATEMENT)

        }
    }

    /**
     * Used for statementType 6, with TYPE_TO_TRINH 19 and the same IS_SHOW_CHO_Y_KIEN rule as the
     * check-in dialog.
     */
    private fun showOptionDialogTTDi() {

        if (content != null) {

            val typeRole = user?.departmentRole?.firstOrNull()?.role?.key
            val dialog = OptionDialog()
            val bundle = Bundle()
            bundle.putParcelable("CURRENT_USER", user)

            bundle.putString("TYPE_ROLE", typeRole)
            bundle.putBoolean("PUT_USER_IS_ONLY_LANH_DAO", content?.checkLeaderNoApprove ?: false)
            bundle.putBoolean("PUT_USER_IS_ONLY_THU_KY", content?.checkSecretaryNoApprove ?: false)

            val isCheckLeaderNoApprove: Boolean = content?.checkSecretaryNoApprove == true
            val isCheckSecretaryNoApprove: Boolean = content?.checkLeaderNoApprove == true
            bundle.putBoolean("PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO",
                isCheckLeaderNoApprove && isCheckSecretaryNoApprove)
            bundle.putBoolean("PUT_USER_IS_LANH_DAO_OR_THU_KY",
                isCheckLeaderNoApprove || isCheckSecretaryNoApprove)
            bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", false)

            var list = arrayListOf(11, 13, 14, 15)
            if (content?.checkRelateTo == true && !list.contains(content!!.status))
                bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", true)
            bundle.putInt("STATUS_TO_TRINH", content?.status ?: -1)

            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 19)
            bundle.putParcelable("CONTENT_TT", content)

            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")

            dialog.setOnOptionToTrinhListener(getOptionListener())

        }
    }

    /**
     * Used for statementType 7 and 8, with TYPE_TO_TRINH 23. IS_SHOW_CHECK_IN is added only when
     * content carries a checkLogin value.
     */
    private fun showOptionDialogTTDen() {

        if (content != null) {

            val typeRole = user?.departmentRole?.firstOrNull()?.role?.key
            val dialog = OptionDialog()
            val bundle = Bundle()

            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 23)
            bundle.putParcelable("CONTENT_TT", content)
            bundle.putParcelable("CURRENT_USER", user)
            bundle.putString("TYPE_ROLE", typeRole)

            bundle.putBoolean("PUT_USER_IS_ONLY_LANH_DAO", content?.checkLeaderNoApprove ?: false)
            bundle.putBoolean("PUT_USER_IS_ONLY_THU_KY", content?.checkSecretaryNoApprove ?: false)

            val isCheckLeaderNoApprove: Boolean = content?.checkSecretaryNoApprove == true
            val isCheckSecretaryNoApprove: Boolean = content?.checkLeaderNoApprove == true
            bundle.putBoolean("PUT_USER_IS_THU_KY_AND_LANH_LANH_DAO",
                isCheckLeaderNoApprove && isCheckSecretaryNoApprove)
            bundle.putBoolean("PUT_USER_IS_LANH_DAO_OR_THU_KY",
                isCheckLeaderNoApprove || isCheckSecretaryNoApprove)
            content?.checkLogin?.let {
                bundle.putBoolean("IS_SHOW_CHECK_IN", it)
            }
            var list = arrayListOf(11, 13, 14, 15)
            if (content?.checkRelateTo == true && !list.contains(content!!.status))
                bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", true)
            bundle.putInt("STATUS_TO_TRINH", content?.status ?: -1)
            bundle.putBoolean("IS_SHOW_CHO_Y_KIEN", false)

            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")

            dialog.setOnOptionToTrinhListener(getOptionListener())

        }

    }

    /**
     * Used for statementType 4, with TYPE_TO_TRINH 24. Only the secretary flag of content is sent
     * as PUT_USER_IS_LANH_DAO_OR_THU_KY.
     */
    private fun showOptionDialogTTAll() {
        if (content != null) {
            val dialog = OptionDialog()

            val bundle = Bundle()

            bundle.putInt("TYPE_OPTION", 6)
            bundle.putInt("TYPE_TO_TRINH", 24)
            bundle.putParcelable("CONTENT_TT", content)
            bundle.putParcelable("CURRENT_USER", user)
            bundle.putBoolean("PUT_USER_IS_LANH_DAO_OR_THU_KY",
                content?.checkSecretaryNoApprove ?: false)

            dialog.arguments = bundle
            dialog.show(childFragmentManager, "OPTION_TO_TRINH")

            dialog.setOnOptionToTrinhListener(getOptionListener())

        }
    }

    /**
     * Chooses the screen by statement type: DE_XUAT_THANH_TOAN goes to payment, every other type
     * to the statement screen. Nothing opens when content or its type is null.
     */
    internal fun getDetailStatement(isOpenFromToTrinhDen: Boolean = false) {
        val type = content?.type
        if (type != null) {
            if (type == StatementType.DE_XUAT_THANH_TOAN)
                openViewDetailStatementDeXuatThanhToan(isOpenFromToTrinhDen)
            else openViewDetailStatement(isOpenFromToTrinhDen)
        }
    }

    /**
     * Row request used for section loads and flat searches. Unlike getListToTrinhWithPage, it
     * always asks for rows, has no leader check, and passes the section on so its result fills
     * that section.
     */
    private fun searchListToTrinhWithPage(
        page: Int,
        statementSection: StatementSection? = null
    ) {
        // In search mode every stored filter is copied, with null or empty strings sent as null.
        // Numeric filters are parsed with toInt, so text that is not a number throws
        // NumberFormatException.
        if (isActionSearch) {
            val soTTS: String? = soTTS
            contentRequest.proposalNumber =
                if (soTTS.isNullOrEmpty()) null else soTTS

            val tenTTS: String? = tenTTS
            contentRequest.proposalName =
                if (tenTTS.isNullOrEmpty()) null else tenTTS

            val capDoKhanS: String? = capDoKhanS
            contentRequest.priority =
                if (capDoKhanS.isNullOrEmpty()) null else capDoKhanS.toInt()

            val statusTTS: String? = statusTTS
            contentRequest.status =
                if (statusTTS.isNullOrEmpty()) null else statusTTS.toInt()

            val typeTTS: String? = typeTTS
            contentRequest.type =
                if (typeTTS.isNullOrEmpty()) null else typeTTS.toInt()

            val securityS: String? = securityS
            contentRequest.security =
                if (securityS.isNullOrEmpty()) null else securityS.toInt()

            val timeFromTT: String? = timeFromTT
            // Both dates go through formatDateSendServer before sending.
            contentRequest.fromdate =
                if (timeFromTT.isNullOrEmpty()) null else formatDateSendServer(timeFromTT)

            val timeToTT: String? = timeToTT
            contentRequest.todate =
                if (timeToTT.isNullOrEmpty()) null else formatDateSendServer(timeToTT)

            val listIdNguoiTrinhS: String? = listIdNguoiTrinhS
            contentRequest.submitter =
                if (listIdNguoiTrinhS.isNullOrEmpty()) null else listIdNguoiTrinhS

            val listIdNguoiPheDuyetS: String? = listIdNguoiPheDuyetS
            contentRequest.approver =
                if (listIdNguoiPheDuyetS.isNullOrEmpty()) null else listIdNguoiPheDuyetS

            val deXuatThanhToanTTS: String? = deXuatThanhToanTTS
            contentRequest.paymentOffer =
                if (deXuatThanhToanTTS.isNullOrEmpty()) null else deXuatThanhToanTTS.toInt()

            // The department id filter is only sent in grouped mode; the flat search clears it.
            if (isDisplayGroupTTDepartment) {

                val listIdDonViThucHienStringS: String? = listIdDonViThucHienStringS
                contentRequest.officersExecutorId =
                    if (listIdDonViThucHienStringS.isNullOrEmpty()) null else listIdDonViThucHienStringS
            } else {
                contentRequest.officersExecutorId = null
            }
        } else {

            // Outside search mode a fresh request drops earlier search filters and carries only
            // the department id and combine name.
            contentRequest = ContentRequest()
            val listIdDonViThucHienStringS: String? = listIdDonViThucHienStringS
            contentRequest.officersExecutorId =
                if (listIdDonViThucHienStringS.isNullOrEmpty()) null else listIdDonViThucHienStringS
            contentRequest.combineDepartment =
                if (combineDepartment.isNullOrEmpty()) null else combineDepartment
        }
        // status and type are only sent for pager page 2.
        when (binding!!.viewPagerChart.currentItem) {
            0 /* chờ tổng hợp*/ -> {
                groupStatementViewModel.searchBacklogProposalsAll(contentRequest,
                    page,
                    statementSection,
                    sort
                )
            }

            1 -> {

                groupStatementViewModel.searchAllBacklogProposalCombineDepartment(
                    contentRequest,
                    page,
                    statementSection,
                    sort)
            }

            2 -> {
                groupStatementViewModel.getReportOfAllDepartment(contentRequest,
                    page,
                    statementSection,
                    sort,
                    status,
                    type)
            }

        }


    }

    /**
     * Toggles a section. The size is read before the toggle, so collapsing removes exactly the
     * rows that were shown, and expanding refreshes all rows. On the first expand (calledDataFirst
     * false) the section's department id and name become the filters, and page 0 is fetched into
     * that section.
     */
    override fun onClickIconExpandView(
        statementSection: StatementSection,
        calledDataFirst: Boolean
    ) {

        val adapter = sectionedAdapter.getAdapterForSection(statementSection)
        StatementFragment.logger.debug("===> calledDataFirst: $calledDataFirst")
        val expanded = statementSection.expanded
        StatementFragment.logger.debug("===> expanded1: $expanded")

        val size = statementSection.contentItemsTotal
        StatementFragment.logger.debug("===> statementSection(departmentName): ${statementSection.departmentGroup.departmentName}")

        statementSection.expanded = !expanded
        StatementFragment.logger.debug("===> expanded2: ${statementSection.expanded}")

        adapter.notifyHeaderChanged()
        if (expanded) {
            adapter.notifyItemRangeRemoved(0, size)
        } else {
            adapter.notifyAllItemsChanged()
        }
        adapter.notifyFooterChanged()

        if (!calledDataFirst) {
            StatementFragment.logger.error("===> Search danh sach to trinh")
            page = 0
            StatementFragment.logger.error("===> departmentId for search : ${statementSection.departmentGroup.departmentId}")
            // These filters stay set after the fetch and apply to later requests until resetParam
            // clears them.
            listIdDonViThucHienStringS = statementSection.departmentGroup.departmentId
            combineDepartment = statementSection.departmentGroup.departmentName
            searchListStatementOfSectionDepartment(statementSection)
        }

    }

    /**
     * Section load more: the section supplies its own next page number, which replaces the shared
     * page.
     */
    override fun onClickLoadMore(
        statementSection: StatementSection,
        pageNext: Int
    ) {
        StatementFragment.logger.error("===> onClickLoadMore: statementSection - ${statementSection.departmentGroup.departmentName}, pageNext : $pageNext")
        page = pageNext
        searchListStatementOfSectionDepartment(statementSection)
    }

    /**
     * The sectioned adapter position is turned into an index within the section before the row is
     * read.
     */
    override fun onItemLongClickListener(
        statementSection: StatementSection,
        itemAdapterPosition: Int
    ) {
        val pos: Int = sectionedAdapter.getPositionInSection(itemAdapterPosition)
        content = statementSection.statementList[pos]

        if (content != null) {


            if (typeSearchCheckIn == 0)
                showOptionDialog()
            else showOptionDialogCheckIn()

        }
    }

    override fun onItemClickListener(
        statementSection: StatementSection,
        itemAdapterPosition: Int
    ) {
        val pos: Int = sectionedAdapter.getPositionInSection(itemAdapterPosition)
        content = statementSection.statementList[pos]

        if (content != null) {

            getDetailStatement()

        }
    }


    /**
     * Acts only when the host is MainActivity. It resets the base toolbar and then sets the
     * ql_to_trinh title.
     */
    fun setUpToolBarMain() {
        val activity = activity
        if (activity is MainActivity) {
            val toolbar: CommonToolbar = activity.findViewById(R.id.toolbar)
            activity.setUpToolBarBase()
            toolbar.setTitleText(R.string.ql_to_trinh)
        }
    }

    /**
     * Each process method sets the statementType that later picks the option dialog, clears the
     * sort and reloads page 0. Here that type is 3.
     */
    private fun processToTrinhTamLuu() {
        page = 0
        statementType = 3
        resetSortLayout()
        getListToTrinhWithPage(page)
    }

    private fun processToTrinhChoDuyet() {
        page = 0
        statementType = 6
        resetSortLayout()
        getListToTrinhWithPage(page)
    }

    private fun processToTrinhDaDuyet() {
        page = 0
        statementType = 7
        resetSortLayout()
        getListToTrinhWithPage(page)
    }

    private fun processToTrinhTraVeTuChoi() {
        page = 0
        statementType = 8
        resetSortLayout()
        getListToTrinhWithPage(page)
    }

    private fun processToTrinhLuuTru() {
        page = 0
        statementType = 9
        resetSortLayout()
        getListToTrinhWithPage(page)
    }


    private fun processAllToTrinh() {
        page = 0
        statementType = 4
        resetSortLayout()
        getListToTrinhWithPage(page)
    }

    /**
     * Main tab load. It builds the request the same way as searchListToTrinhWithPage, then
     * branches on the pager page. Pages 0 and 1 require a leader user; otherwise onError("") shows
     * the empty state. In grouped mode it asks for counts so sections can be built; in flat mode
     * it asks for rows with a null section.
     */
    private fun getListToTrinhWithPage(page: Int) {

        if (isActionSearch) {
            val soTTS: String? = soTTS
            contentRequest.proposalNumber =
                if (soTTS.isNullOrEmpty()) null else soTTS

            val tenTTS: String? = tenTTS
            contentRequest.proposalName =
                if (tenTTS.isNullOrEmpty()) null else tenTTS

            val capDoKhanS: String? = capDoKhanS
            contentRequest.priority =
                if (capDoKhanS.isNullOrEmpty()) null else capDoKhanS.toInt()

            val statusTTS: String? = statusTTS
            contentRequest.status =
                if (statusTTS.isNullOrEmpty()) null else statusTTS.toInt()

            val typeTTS: String? = typeTTS
            contentRequest.type =
                if (typeTTS.isNullOrEmpty()) null else typeTTS.toInt()

            val securityS: String? = securityS
            contentRequest.security =
                if (securityS.isNullOrEmpty()) null else securityS.toInt()

            val timeFromTT: String? = timeFromTT
            contentRequest.fromdate =
                if (timeFromTT.isNullOrEmpty()) null else formatDateSendServer(timeFromTT)

            val timeToTT: String? = timeToTT
            contentRequest.todate =
                if (timeToTT.isNullOrEmpty()) null else formatDateSendServer(timeToTT)

            val listIdNguoiTrinhS: String? = listIdNguoiTrinhS
            contentRequest.submitter =
                if (listIdNguoiTrinhS.isNullOrEmpty()) null else listIdNguoiTrinhS

            val listIdNguoiPheDuyetS: String? = listIdNguoiPheDuyetS
            contentRequest.approver =
                if (listIdNguoiPheDuyetS.isNullOrEmpty()) null else listIdNguoiPheDuyetS

            val deXuatThanhToanTTS: String? = deXuatThanhToanTTS
            contentRequest.paymentOffer =
                if (deXuatThanhToanTTS.isNullOrEmpty()) null else deXuatThanhToanTTS.toInt()

            if (isDisplayGroupTTDepartment) {

                val listIdDonViThucHienStringS: String? = listIdDonViThucHienStringS
                contentRequest.officersExecutorId =
                    if (listIdDonViThucHienStringS.isNullOrEmpty()) null else listIdDonViThucHienStringS
            } else {
                contentRequest.officersExecutorId = null
            }
        } else {

            contentRequest = ContentRequest()
            val listIdDonViThucHienStringS: String? = listIdDonViThucHienStringS
            contentRequest.officersExecutorId =
                if (listIdDonViThucHienStringS.isNullOrEmpty()) null else listIdDonViThucHienStringS
            contentRequest.combineDepartment =
                if (combineDepartment.isNullOrEmpty()) null else combineDepartment
        }

        when (binding!!.viewPagerChart.currentItem) {
            0 /* chờ tổng hợp*/ -> {

                if (userIsLanhDaoOrThuKy) {
                    if (isDisplayGroupTTDepartment) {

                        // Page 0 counts are keyed by the department id filter.
                        groupStatementViewModel.getAwaitingStatementCount(listIdDonViThucHienStringS)
                    } else {
                        groupStatementViewModel.searchBacklogProposalsAll(contentRequest,
                            page,
                            null,
                            sort
                        )

                    }
                } else onError("")

            }

            1 -> {

                if (userIsLanhDaoOrThuKy) {

                    if (isDisplayGroupTTDepartment) {
                        // Page 1 counts are keyed by the combine name filter.
                        groupStatementViewModel.getCombineStatementCount(combineDepartment)

                    } else {
                        groupStatementViewModel.searchAllBacklogProposalCombineDepartment(
                            contentRequest,
                            page,
                            null,
                            sort)

                    }

                } else {
                    cancelRefresh()
                    onError("")
                }
            }

            // Page 2 has no leader check. Its counts and rows both carry status and type.
            2 /*Toàn bộ phòng ban*/ -> {

                if (isDisplayGroupTTDepartment) {
                    groupStatementViewModel.getAllDepartmentStatementCount(
                        listIdDonViThucHienStringS,
                        status,
                        type)

                } else {
                    groupStatementViewModel.getReportOfAllDepartment(contentRequest,
                        page,
                        null,
                        sort,
                        status,
                        type)
                }

            }

        }

    }

    /**
     * Paging is driven by the outer NestedScrollView, so the list's own nested scrolling is off
     * and its scroll listener decides when the next page loads.
     */
    private fun setupRcv() {
        binding!!.rcvToTrinh.setHasFixedSize(true)
        manager = manager
        binding!!.rcvToTrinh.adapter = statementAdapter
        binding!!.rcvToTrinh.isNestedScrollingEnabled = false
        binding!!.rcvToTrinh.isFocusable = false

        binding!!.nestScrollView.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
            // Nếu kéo cuối cùng và số phần tử hiển thị < tổng số phần tử
            if (loading) {
                val view2 = v.getChildAt(0)
                val measuredHeight = view2.measuredHeight
                // The bottom is reached when scrollY equals the child height minus the viewport
                // height. Content 3000 px tall in a 1200 px view hits it at scrollY 1800, and only
                // that exact value counts.
                if (scrollY == measuredHeight - v.measuredHeight) {
                    if (isConnectedInternet()) {
                        if (!isDisplayGroupTTDepartment)
                            loadMoreToTrinh()
                    }
                }
            }
        }
    }

    /**
     * loading is cleared first, so repeated scroll events at the bottom send only one request. The
     * page is incremented before the request. loading becomes true again only when
     * fillDataWithListNormal sees 10 rows.
     */
    private fun loadMoreToTrinh() {
        if (loading) {
            loading = false
            page++
            binding!!.loadMore.show()
            // The scroll is posted so it runs after the spinner is laid out and shows it at the
            // bottom.
            binding!!.nestScrollView.post { binding!!.nestScrollView.fullScroll(View.FOCUS_DOWN) }
            // Search mode pages through the normal or check-in search, matching the search that
            // started it. Otherwise the tab load continues.
            if (isActionSearch) {
                if (typeSearchCheckIn == 0)
                    searchListToTrinhWithPage(page)
                else searchToTrinhCheckIn(page)
            } else
                getListToTrinhWithPage(page)
        }
    }

    override fun initListenerSearchNavigator() {
        binding!!.quickSearchView.setNavigatorListener(this)
    }

    /**
     * For REQ_CREATE_UPDATE_STATEMENT, TYPE_CLICK (default 3) is forwarded to the top back-stack
     * fragment. StatementFragment opens the matching tab, and MainFragment reloads. With an empty
     * back stack getBackStackEntryAt throws, and the exception is caught and printed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RequestCode.REQ_CREATE_UPDATE_STATEMENT && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                try {
                    val type: Int = data.getIntExtra("TYPE_CLICK", 3)
                    val fm = fragmentManager
                    val lastFragment: String? =
                        fm?.getBackStackEntryAt(fm.backStackEntryCount - 1)?.name
                    val fragment = fm?.findFragmentByTag(lastFragment)
                    if (fragment is StatementFragment) {
                        when (type) {
                            1 -> fragment.openTabToTrinhLuuTam()
                            2 -> fragment.openTabToTrinhChoDuyet()
                            3 -> fragment.openTabToTrinhChoDuyet()
                        }
                    } else if (fragment is MainFragment) {
                        fragment.openReloadTabToTrinh(3)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }


            }

        }


    }

    /**
     * Page 0 chart selection: clears every filter, then loads page 0 filtered by the chosen id.
     */
    override fun onAwaitingStatementListener(id: Int) {
        resetParam()

        listIdDonViThucHienStringS = id.toString()

        getListToTrinhWithPage(page)
    }

    /**
     * Page 2 chart selection. statementType 6, 7 and 8 map to the status strings below, and any
     * other value to null. isPersonal gives type 1 or 0. The given statementType also replaces the
     * field, so a later long press opens the dialog for that type.
     */
    override fun onAllDepartmentStatementListener(
        departmentId: Int,
        statementType: Int,
        isPersonal: Boolean
    ) {
        resetParam()

        listIdDonViThucHienStringS = departmentId.toString()
        this.statementType = statementType

        status = when (statementType) {
            6 -> {

                "report_awaiting_approval"
            }
            7 -> {

                "report_approved"
            }
            8 -> {

                "return_report"
            }
            else -> null
        }

        type = if (isPersonal) {

            1
        } else {

            0
        }
        getListToTrinhWithPage(page)

    }
    /**
     * Department name filter. It goes into non-search requests as combineDepartment and is the
     * count key on page 1.
     */
    private var combineDepartment: String? = null
    /**
     * Page 1 chart selection: clears every filter, then loads page 0 for the chosen name.
     */
    override fun onCombineDepartmentStatementListener(departmentName: String) {

        resetParam()

        combineDepartment = departmentName

        getListToTrinhWithPage(page)
    }

    /**
     * The three count listeners hand the view model mutable copies of the lists the charts report.
     */
    override fun onAwaitingStatementCountListener(awaitingStatements: List<ReportStatement>) {
        groupStatementViewModel.setAwaitingStatementCount(awaitingStatements.toMutableList())

    }

    override fun onAllDepartmentStatementCountListener(allDepartmentStatements: List<AllDepartmentStatement>) {
        groupStatementViewModel.setAllDepartmentStatementCount(allDepartmentStatements.toMutableList())
    }

    override fun onCombineDepartmentStatementCountListener(combineStatements: List<CombineDepartmentStatement>) {
        groupStatementViewModel.setCombineDepartmentStatementCount(combineStatements.toMutableList())
    }


    /**
     * Charts call this while they are being touched, so the outer scroll view leaves the gesture
     * to them.
     */
    override fun onTouchListener(disAllow: Boolean) {
        binding!!.nestScrollView.requestDisallowInterceptTouchEvent(disAllow)
    }

    /**
     * After an approval, the spinner is shown and the same reload as onRefresh runs. Offline, it
     * only stops the spinner.
     */
    override fun onApprovalListener(status: String) {
        binding?.swipeRefreshLayout?.isRefreshing = true
        if (isConnectedInternet()) {
            isActionSearch = false
            typeSearchCheckIn = 0
            resetParam()
            getDataForRefresh()
        } else {
            cancelRefresh()
        }
    }

    /**
     * Runs the same reload as onApprovalListener after the continue-approval dialog reports back.
     */
    override fun onContinueApprovalListener(status: String) {
        binding?.swipeRefreshLayout?.isRefreshing = true
        if (isConnectedInternet()) {
            isActionSearch = false
            typeSearchCheckIn = 0
            resetParam()
            getDataForRefresh()
        } else {
            cancelRefresh()
        }
    }

}

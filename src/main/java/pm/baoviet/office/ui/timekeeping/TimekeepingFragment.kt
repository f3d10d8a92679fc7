/*
 * Shows timekeeping summary counts for the signed-in user or for a department, and opens a detail
 * screen when a tile or button is tapped. updateUI makes this fragment the view model's navigator
 * and then runs initView. initView builds the month and year spinners and three two-column grids,
 * and the spinner selections ask the view model for counts. The navigator callbacks showListData,
 * showListDataYear and showListDataDayForDepartment each clear one shared list, refill it and hand
 * it to its adapter. A search event posted on the EventBus switches between personal and
 * department mode through isPersonal, and every navigation goes through showFragmentDetail.
 */
package pm.baoviet.office.ui.timekeeping

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.event.EventNextFragment
import com.utils.ext.hide
import com.utils.ext.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.Data
import pm.baoviet.office.data.model.enum_.EnumTypeCountTimekeeping
import pm.baoviet.office.databinding.FragmentTimekeepingBinding
import pm.baoviet.office.ui.timekeepingDetail.TimekeepingDetailFragment
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.event.EventSearchTimekeeping
import pm.baoviet.office.utils.postNormal
import java.util.Calendar

/**
 * Lives from onCreate to onDestroy on the default EventBus, so search events can arrive at any
 * time in that span. State set by one event, such as isPersonal and eventSearchTimekeeping, is
 * read later by the spinner listeners and click handlers.
 */
class TimekeepingFragment : BaseFragment<FragmentTimekeepingBinding, TimekeepingViewModel>(),
    TimekeepingNavigator {

    /**
     * Koin resolves this lazily on first access, which happens in updateUI through setNavigator.
     */
    val mViewModel: TimekeepingViewModel by viewModel()
    private lateinit var timekeepingAdapterYear: TimekeepingYearAdapter
    private lateinit var timekeepingAdapterDay: TimekeepingAdapter
    private lateinit var timekeepingAdapterMonth: TimekeepingAdapter
    /**
     * Backing list for the day grid; it is cleared and refilled on each department day callback,
     * and the adapter receives this same instance each time.
     */
    private val listCountHistoryTimekeepingDay = arrayListOf<CountHistoryTimekeepingListModel>()
    /**
     * Backing list for the month grid, rebuilt on each showListData call.
     */
    private val listCountHistoryTimekeepingMonth = arrayListOf<CountHistoryTimekeepingListModel>()
    /**
     * Backing list for the year grid, rebuilt on each showListDataYear call.
     */
    private val listCountHistoryTimekeepingYear = arrayListOf<CountHistoryTimekeepingListModel>()
    /**
     * Read from the fragment arguments under "CONTENT_KEY" in initView.
     */
    private var mContent: Content? = null
    /**
     * Set only by onEventSearchTimekeeping. Department-mode code paths read its departmentID, so
     * they depend on an event having arrived first.
     */
    internal lateinit var eventSearchTimekeeping: EventSearchTimekeeping
    var dateFr: String? = null
    /**
     * Timestamp of the first moment it was needed, built with DateTimeUtil.getDateYYYYMMDDHHMMSSZ.
     * It is assigned once and then reused as both "from" and "to" for every later department
     * detail request.
     */
    var dateFrSend: String? = null

    /**
     * Comes from the "ACTION_STATEMENT" argument; when true, initView opens the current month's
     * detail right away.
     */
    private var action: Boolean = false
    /**
     * True until a department search or a department day result arrives. It decides which view
     * model call the month and year spinners make and whether the month list gets a HANDOVER tile.
     */
    internal var isPersonal = true

    override fun getBindingVariable(): Int {
        return 85
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_timekeeping
    }

    override fun getViewModel(): TimekeepingViewModel {
        return mViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator must be set before initView, because the listeners wired there can fire
        // and make view model requests.
        mViewModel.setNavigator(this)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy so that the bus drops its reference to this fragment
        // when it is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventSearchTimekeeping(eventSearchTimekeeping: EventSearchTimekeeping) {
        this.eventSearchTimekeeping = eventSearchTimekeeping
        if (eventSearchTimekeeping.departmentID == null
        ) { //chon ca nhan
            showFragmentDetail(
                startDate = eventSearchTimekeeping.startDate,
                endDate = eventSearchTimekeeping.endDate,
                type = eventSearchTimekeeping.type,
                approveStatus = eventSearchTimekeeping.approveStatus
            )
        } else { //chon phong ban
            if (eventSearchTimekeeping.style == 1 || !eventSearchTimekeeping.type.isNullOrBlank()) {
                if (dateFrSend == null) {
                    // Fills the timestamp only on first use; later searches reuse the same value
                    // instead of the current time.
                    dateFrSend = DateTimeUtil.getDateYYYYMMDDHHMMSSZ(Calendar.getInstance().time)
                }
                showFragmentDetail(
                    departmentID = eventSearchTimekeeping.departmentID.toString(),
                    startDate = dateFrSend,
                    endDate = dateFrSend,
                    type = eventSearchTimekeeping.type,
                    approveStatus = eventSearchTimekeeping.approveStatus
                )

            } else if (eventSearchTimekeeping.userDepartmentID == null) {
                // Switching off personal mode here makes later spinner changes request department
                // month aggregates.
                isPersonal = false
                mViewModel.getAggregateDepartmentTimekeeping(eventSearchTimekeeping)
                // getCurrentMonth is used elsewhere as a spinner index, and index i shows the
                // label i+1. Adding one sends the same month number that the month spinner
                // displays, for example index 4 becomes "5".
                mViewModel.getAggregateDepartmentTimekeepingForMonth(
                    eventSearchTimekeeping.departmentID.toString(),
                    (DateTimeUtil.getCurrentMonth() + 1).toString(),
                    DateTimeUtil.getCurrentYear().toString()
                )
            } else {
                showFragmentDetail(
                    departmentID = eventSearchTimekeeping.departmentID.toString(),
                    userID = eventSearchTimekeeping.userDepartmentID.toString(),
                    startDate = eventSearchTimekeeping.startDate,
                    endDate = eventSearchTimekeeping.endDate,
                    type = eventSearchTimekeeping.type,
                    approveStatus = eventSearchTimekeeping.approveStatus
                )
            }
        }
    }

    /**
     * Builds the month tiles in a fixed order: LATE, SOON, OT, LEAVE, BUSINESS, then HANDOVER only
     * in personal mode. A personal user therefore sees six tiles and a department sees five.
     */
    override fun showListData(data: Data) {
        // Clearing first keeps repeated callbacks from stacking a second set of tiles onto the
        // list.
        listCountHistoryTimekeepingMonth.clear()
        listCountHistoryTimekeepingMonth.add(
            CountHistoryTimekeepingListModel(
                total = data.late.total,
                dismiss = data.late.dismiss,
                approve = data.late.approve,
                wait = data.late.wait,
                type = EnumTypeCountTimekeeping.LATE
            )
        )
        listCountHistoryTimekeepingMonth.add(
            CountHistoryTimekeepingListModel(
                total = data.soon.total,
                dismiss = data.soon.dismiss,
                approve = data.soon.approve,
                wait = data.soon.wait,
                type = EnumTypeCountTimekeeping.SOON
            )
        )
        listCountHistoryTimekeepingMonth.add(
            CountHistoryTimekeepingListModel(
                total = data.ot.total,
                dismiss = data.ot.dismiss,
                approve = data.ot.approve,
                wait = data.ot.wait,
                type = EnumTypeCountTimekeeping.OT
            )
        )
        listCountHistoryTimekeepingMonth.add(
            CountHistoryTimekeepingListModel(
                total = data.leave.total,
                dismiss = data.leave.dismiss,
                approve = data.leave.approve,
                wait = data.leave.wait,
                type = EnumTypeCountTimekeeping.LEAVE
            )
        )
        listCountHistoryTimekeepingMonth.add(
            CountHistoryTimekeepingListModel(
                total = data.business.total,
                dismiss = data.business.dismiss,
                approve = data.business.approve,
                wait = data.business.wait,
                type = EnumTypeCountTimekeeping.BUSINESS
            )
        )

        if (isPersonal) {
            listCountHistoryTimekeepingMonth.add(
                CountHistoryTimekeepingListModel(
                    total = data.handover.total,
                    dismiss = data.handover.dismiss,
                    approve = data.handover.approve,
                    wait = data.handover.wait,
                    type = EnumTypeCountTimekeeping.HANDOVER
                )
            )
        }
        timekeepingAdapterMonth.setData(listCountHistoryTimekeepingMonth)
    }

    /**
     * Builds six year tiles in the order LEAVE, SYNTHETIC, OT, BUSINESS, LATE, SOON. Only LEAVE
     * carries dayoff and dayoff_RULE, mapped into paidLate and paidLateRule, and only SYNTHETIC
     * carries work, mapped into latehour.
     */
    override fun showListDataYear(data: Data) {
        listCountHistoryTimekeepingYear.clear()
        listCountHistoryTimekeepingYear.add(
            CountHistoryTimekeepingListModel(
                total = data.leave.total,
                dismiss = data.leave.dismiss,
                approve = data.leave.approve,
                wait = data.leave.wait,
                paidLate = data.leave.dayoff,
                paidLateRule = data.leave.dayoff_RULE,
                type = EnumTypeCountTimekeeping.LEAVE
            )
        )
        listCountHistoryTimekeepingYear.add(
            CountHistoryTimekeepingListModel(
                total = data.synthetic.total,
                dismiss = data.synthetic.dismiss,
                approve = data.synthetic.approve,
                wait = data.synthetic.wait,
                latehour = data.synthetic.work,
                type = EnumTypeCountTimekeeping.SYNTHETIC
            )
        )
        listCountHistoryTimekeepingYear.add(
            CountHistoryTimekeepingListModel(
                total = data.ot.total,
                dismiss = data.ot.dismiss,
                approve = data.ot.approve,
                wait = data.ot.wait,
                type = EnumTypeCountTimekeeping.OT
            )
        )
        listCountHistoryTimekeepingYear.add(
            CountHistoryTimekeepingListModel(
                total = data.business.total,
                dismiss = data.business.dismiss,
                approve = data.business.approve,
                wait = data.business.wait,
                type = EnumTypeCountTimekeeping.BUSINESS
            )
        )
        listCountHistoryTimekeepingYear.add(
            CountHistoryTimekeepingListModel(
                total = data.late.total,
                dismiss = data.late.dismiss,
                approve = data.late.approve,
                wait = data.late.wait,
                type = EnumTypeCountTimekeeping.LATE
            )
        )
        listCountHistoryTimekeepingYear.add(
            CountHistoryTimekeepingListModel(
                total = data.soon.total,
                dismiss = data.soon.dismiss,
                approve = data.soon.approve,
                wait = data.soon.wait,
                type = EnumTypeCountTimekeeping.SOON
            )
        )

        timekeepingAdapterYear.setData(listCountHistoryTimekeepingYear)
    }

    /**
     * Receiving day data means a department is shown. This method leaves personal mode, reveals
     * the day block and hides the year block before it rebuilds the five day tiles (LATE, SOON,
     * OT, LEAVE, BUSINESS).
     */
    override fun showListDataDayForDepartment(data: Data) {
        isPersonal = false
        binding?.llCountDay?.show()
        binding?.clCountYear?.hide()
        listCountHistoryTimekeepingDay.clear()
        listCountHistoryTimekeepingDay.add(
            CountHistoryTimekeepingListModel(
                total = data.late.total,
                dismiss = data.late.dismiss,
                approve = data.late.approve,
                wait = data.late.wait,
                type = EnumTypeCountTimekeeping.LATE
            )
        )
        listCountHistoryTimekeepingDay.add(
            CountHistoryTimekeepingListModel(
                total = data.soon.total,
                dismiss = data.soon.dismiss,
                approve = data.soon.approve,
                wait = data.soon.wait,
                type = EnumTypeCountTimekeeping.SOON
            )
        )
        listCountHistoryTimekeepingDay.add(
            CountHistoryTimekeepingListModel(
                total = data.ot.total,
                dismiss = data.ot.dismiss,
                approve = data.ot.approve,
                wait = data.ot.wait,
                type = EnumTypeCountTimekeeping.OT
            )
        )
        listCountHistoryTimekeepingDay.add(
            CountHistoryTimekeepingListModel(
                total = data.leave.total,
                dismiss = data.leave.dismiss,
                approve = data.leave.approve,
                wait = data.leave.wait,
                type = EnumTypeCountTimekeeping.LEAVE
            )
        )
        listCountHistoryTimekeepingDay.add(
            CountHistoryTimekeepingListModel(
                total = data.business.total,
                dismiss = data.business.dismiss,
                approve = data.business.approve,
                wait = data.business.wait,
                type = EnumTypeCountTimekeeping.BUSINESS
            )
        )
        timekeepingAdapterDay.setData(listCountHistoryTimekeepingDay)
    }

    /**
     * Reads the arguments, then wires the month and year spinners, the second year spinner, the
     * three grids with their click handlers and the detail buttons. Last, if requested, it opens
     * the current month's detail.
     */
    private fun initView() {
        arguments?.let { bundle ->
            mContent = bundle.getParcelable("CONTENT_KEY")
            action = bundle.getBoolean("ACTION_STATEMENT", false)
        }

        // The labels are month numbers 1 to 12, so the item at index i is the month i+1.
        val arrayMother =
            arrayOf(
                "1", "2", "3", "4", "5", "6", "7",
                "8", "9", "10", "11", "12"
            )
        // Stays null without a context, and the safe calls below then leave the spinner without an
        // adapter.
        val adapter =
            context?.let {
                ArrayAdapter(
                    it,
                    R.layout.spinner_item,
                    arrayMother
                )
            }
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.spinnerMother?.adapter = adapter
        var currentYear = DateTimeUtil.getCurrentYear()
        var currentMonth = DateTimeUtil.getCurrentMonth()
        // Offers the current year and the four years before it, newest first. The default position
        // 0 is therefore the current year.
        val arrayYear = arrayOf(
            currentYear.toString(), (currentYear - 1).toString(), (currentYear - 2).toString(),
            (currentYear - 3).toString(), (currentYear - 4).toString()
        )
        val adapterY =
            context?.let {
                ArrayAdapter(
                    it,
                    R.layout.spinner_item,
                    arrayYear
                )
            }
        adapterY?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.spinnerYear?.adapter = adapterY

        // Shared by the year spinner's listener below; it stays false until that listener has run
        // once.
        var isCallAPI = false
        // Preselects the current month, for example index 4 shows "5". The month listener then
        // reports this selection and loads that month's counts.
        binding?.spinnerMother?.setSelection(currentMonth)
        binding?.spinnerMother?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?, view: View?,
                i: Int, l: Long
            ) {
                // Reads both spinners' current labels, so a change to either spinner requests the
                // same month and year pair.
                if (isPersonal) {
                    mViewModel.getHistoryTimekeepingCount(
                        binding?.spinnerMother?.selectedItem.toString(),
                        binding?.spinnerYear?.selectedItem.toString()
                    )
                } else {
                    // Department mode needs eventSearchTimekeeping, which is set together with
                    // isPersonal = false.
                    mViewModel.getAggregateDepartmentTimekeepingForMonth(
                        eventSearchTimekeeping.departmentID.toString(),
                        binding?.spinnerMother?.selectedItem.toString(),
                        binding?.spinnerYear?.selectedItem.toString()
                    )
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
        binding?.spinnerYear?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?, view: View?,
                i: Int, l: Long
            ) {
                // Skips the first callback, which reports the spinner's initial selection. Without
                // this skip, the month and year spinners would both request the same initial
                // month.
                if (isCallAPI) {
                    if (isPersonal) {
                        mViewModel.getHistoryTimekeepingCount(
                            binding?.spinnerMother?.selectedItem.toString(),
                            binding?.spinnerYear?.selectedItem.toString()
                        )
                    } else {
                        mViewModel.getAggregateDepartmentTimekeepingForMonth(
                            eventSearchTimekeeping.departmentID.toString(),
                            binding?.spinnerMother?.selectedItem.toString(),
                            binding?.spinnerYear?.selectedItem.toString()
                        )
                    }
                }
                // Every later year change now triggers a request.
                isCallAPI = true
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
        // Uses the same year list as spinnerYear, but this spinner drives only the yearly counts.
        binding?.spinnerYear2?.adapter = adapterY

        binding?.spinnerYear2?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?, view: View?,
                i: Int, l: Long
            ) {
                // Runs on every selection, including the initial one, so the year grid loads
                // without any user action.
                mViewModel.getHistoryTimekeepingCountYear(
                    binding?.spinnerYear2?.selectedItem.toString()
                )
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }

        //show day
        val mLayoutManager2 = GridLayoutManager(context, 2)
        timekeepingAdapterDay = TimekeepingAdapter()
        binding!!.recyclerCountDay.layoutManager = mLayoutManager2
        binding!!.recyclerCountDay.adapter = timekeepingAdapterDay
        binding!!.recyclerCountDay.setHasFixedSize(true)
        // A tile with TOTAL 0 shows a toast instead of navigating, and HANDOVER tiles are ignored.
        // Other tiles open department detail for the dateFrSend timestamp, with the enum name as
        // the type.
        timekeepingAdapterDay.setOnItemClickListener(object : TimekeepingAdapter.OnItemClickListener {
            override fun onClickSelectInfo(position: Int, item: CountHistoryTimekeepingListModel) {
                // Comes before the HANDOVER check, so an empty tile of any type produces the
                // toast.
                if (item.TOTAL == 0) {
                    toast("Không có dữ liệu")
                    return
                }
                if (item.type == EnumTypeCountTimekeeping.HANDOVER) {
                    return
                }
                if (dateFrSend == null) {
                    dateFrSend = DateTimeUtil.getDateYYYYMMDDHHMMSSZ(Calendar.getInstance().time)
                }
                // Passes no month or year, so showFragmentDetail takes the date-range branch.
                showFragmentDetail(
                    departmentID = eventSearchTimekeeping.departmentID?.toString(),
                    userID = eventSearchTimekeeping.userDepartmentID?.toString(),
                    startDate = dateFrSend,
                    endDate = dateFrSend,
                    type = item.type.toString()
                )
            }
        })

        //show month
        val mLayoutManager = GridLayoutManager(
            context, 2
        )
        timekeepingAdapterMonth = TimekeepingAdapter()
        binding!!.recyclerCountMother.layoutManager = mLayoutManager
        binding!!.recyclerCountMother.adapter = timekeepingAdapterMonth
        binding!!.recyclerCountMother.setHasFixedSize(true)
        // Only personal mode navigates from a month tile, using the month and year labels
        // currently selected in the spinners.
        timekeepingAdapterMonth.setOnItemClickListener(object : TimekeepingAdapter.OnItemClickListener {
            override fun onClickSelectInfo(position: Int, item: CountHistoryTimekeepingListModel) {
                if (!isPersonal) return
                if (item.TOTAL == 0) {
                    toast("Không có dữ liệu")
                    return
                }
                if (item.type == EnumTypeCountTimekeeping.HANDOVER) {
                    return
                }
                // Sending both month and year selects the month branch of showFragmentDetail.
                showFragmentDetail(
                    month = binding?.spinnerMother?.selectedItem.toString(),
                    year = binding?.spinnerYear?.selectedItem.toString(),
                    type = item.type.toString()
                )
            }
        })

        //show year
        val mLayoutManagerY = GridLayoutManager(context, 2)
        timekeepingAdapterYear = TimekeepingYearAdapter()
        binding!!.recyclerCountYear.layoutManager = mLayoutManagerY
        binding!!.recyclerCountYear.adapter = timekeepingAdapterYear
        binding!!.recyclerCountYear.setHasFixedSize(true)

        // Does nothing in department mode; in personal mode it opens the month detail with no type
        // filter.
        binding?.ibtnDetail?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isPersonal) {
                    showFragmentDetail(
                        month = binding?.spinnerMother?.selectedItem.toString(),
                        year = binding?.spinnerYear?.selectedItem.toString()
                    )
                }
            }
        })

        // Forwards the last search event's department, user, type and approval filters over the
        // dateFrSend timestamp.
        binding?.ibtnDetailDepartment?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (dateFrSend == null) {
                    dateFrSend = DateTimeUtil.getDateYYYYMMDDHHMMSSZ(Calendar.getInstance().time)
                }
                showFragmentDetail(
                    departmentID = eventSearchTimekeeping.departmentID?.toString(),
                    userID = eventSearchTimekeeping.userDepartmentID?.toString(),
                    startDate = dateFrSend,
                    endDate = dateFrSend,
                    type = eventSearchTimekeeping.type,
                    approveStatus = eventSearchTimekeeping.approveStatus
                )
            }
        })

        binding?.btnUpDown?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // isShown is also false when an ancestor is hidden, in which case a tap sets the
                // list to visible.
                if (binding?.recyclerCountYear?.isShown == false)
                    showView(binding?.recyclerCountYear)
                else
                    hideView(binding?.recyclerCountYear)
            }
        })

        // Starts by showing today's date; taps are handled by the listener object built from this
        // fragment on the next line.
        binding?.txtDay?.text = DateTimeUtil.getDateDDMMYYYY(Calendar.getInstance().time)

        binding?.txtDay?.setOnClickListener(TimekeepingFragmentInitViewClosure10(this))

        binding?.txtChecinYear?.setTypeface(null, Typeface.BOLD)
        binding?.txtChecinMonth?.setTypeface(null, Typeface.BOLD)
        binding?.txtCheckinDay?.setTypeface(null, Typeface.BOLD)

        // The spinner index is turned into a month number with +1, as for the month aggregate
        // request, for example index 4 becomes "5".
        if (action) {
            showFragmentDetail(
                month = (currentMonth + 1).toString(),
                year =  currentYear.toString()
            )
        }
    }

    /**
     * Packs arguments under fixed keys and posts an EventNextFragment naming
     * TimekeepingDetailFragment. Null values are still stored under their keys.
     */
    private fun showFragmentDetail(
        departmentID: String? = null,
        month: String? = null,
        year: String? = null,
        userID: String? = null,
        startDate: String? = null,
        endDate: String? = null,
        type: String? = null,
        approveStatus: String? = null
    ) {
        var bundle = Bundle()
        // Month mode wins whenever both month and year are non-empty. In that case userID,
        // departmentID, the dates and approveStatus are dropped, and only type travels with them.
        if (!month.isNullOrEmpty() && !year.isNullOrEmpty()) { //chon thang
            bundle.run {
                putString("month", month)
                putString("year", year)
                putString("type", type)
            }
        } else {
            // Range mode: "from" and "to" are filled from startDate and endDate; the department
            // tile and button paths pass the same timestamp for both.
            bundle.run {
                putString("userID", userID)
                putString("departmentID", departmentID)
                putString("from", startDate)
                putString("to", endDate)
                putString("type", type)
                putString("approve", approveStatus)
            }
        }

        // The third argument, true, is passed to EventNextFragment along with the target class and
        // bundle.
        postNormal(
            EventNextFragment(
                TimekeepingDetailFragment::class.java, bundle, true
            )
        )
    }

    /**
     * Sets GONE, so the hidden year list takes no layout space.
     */
    private fun hideView(recyclerCountYear: View?) {
        recyclerCountYear!!.visibility = View.GONE
    }

    /**
     * Restores the year list hidden by hideView or by its layout.
     */
    private fun showView(recyclerCountYear: View?) {
        recyclerCountYear?.visibility = View.VISIBLE
    }
}

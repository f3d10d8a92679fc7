/*
 * Shows the child tasks of one parent task in a paged list and hosts a form for creating a new
 * child task under that parent. updateUI parses the parent TaskBv from the "TASK" argument. It
 * then asks SplitViewModel for the weight list, the update-frequency list and the first page of
 * children, and the view model answers through the SplitNavigator callbacks such as
 * getChildTaskSuccess, childTaskCreateSuccess and deleteChildTaskSuccess. The page counter, the
 * loading flag and the adapter's list are shared by load-more, swipe refresh and the EventBus
 * reload handlers; each full reload sets page to 0 first so the success callback replaces the list
 * instead of appending. Long-pressing a row opens an OptionDialog whose choices either post
 * EventBus navigation events or call the view model to delete or recall a child. taskBv must be
 * parsed before initSpinner, initDateRange or any getChildTask call, because all of them read it.
 */
package pm.baoviet.office.ui.task.split

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.setVisibility
import com.utils.ext.show
import com.utils.ext.startActivityForResult
import com.widget.NestScrollListener
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.emptyParameterDefinition
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ChildTaskBv
import pm.baoviet.office.data.model.ChildTaskVM
import pm.baoviet.office.data.model.MultiItem
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.databinding.FragmentSplitBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.task.receive.adapter.TaskAdapter
import pm.baoviet.office.ui.task.split.adapter.SplitAdapter
import pm.baoviet.office.ui.task.split.edit.EditSplitFragment
import pm.baoviet.office.ui.task.transfer.TransferFragment
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.compareWithToday
import pm.baoviet.office.utils.convertDateToCalendar
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadChildTask
import pm.baoviet.office.utils.event.EventReloadCountTask
import pm.baoviet.office.utils.event.EventReloadFilterSplit
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.event.firebase.EventReloadChildTaskFromService
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.getDateDDMMMYYYY
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.register
import pm.baoviet.office.utils.unregister
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.widget.CustomMultiSelect
import pm.baoviet.office.widget.DateChooser

/**
 * Acts as its view model's navigator and as the swipe-to-refresh listener; it has no constructor
 * parameters, so everything it needs comes from the arguments bundle.
 */
class SplitFragment(
) : BaseFragment<FragmentSplitBinding, SplitViewModel>(),
    SplitNavigator,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        val logger = Logger.getLogger(SplitFragment::class.java)
    }

    /**
     * Injected by Koin's viewModel delegate; the same instance is returned by getViewModel and
     * gets this fragment as navigator in updateUI.
     */
    private val splitViewModel: SplitViewModel by viewModel()

    override fun getViewModel(): SplitViewModel {
        return splitViewModel

    }

    /**
     * Read from the arguments with "" as default; used only to tag the EventReloadTask events this
     * fragment posts.
     */
    private val taskType by argument("taskType", "")

    /**
     * When true, updateUI hides the unit, weight, assigned-by, status and plan controls and
     * enables the executor picker, and checkErr skips both unit checks.
     */
    private val isGroupTask by argument("isGroupTask", false)

    override fun onStart() {
        super.onStart()
        // EventBus delivery only happens between onStart and onStop; sticky events posted while
        // stopped arrive on the next register, which is why both handlers remove their event.
        register(this)
    }

    override fun onStop() {
        unregister(this)
        super.onStop()
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // Set before any view model call so its callbacks already have a target.
        splitViewModel.setNavigator(this@SplitFragment)
        if (isGroupTask) {
            binding!!.multiChonDonVi.hide()
            binding!!.spnTrongSoCongViec.hide()
            binding!!.spnGiaoBoi.hide()
            binding!!.edtTrangThai.hide()
            binding!!.switchPlan.hide()
            binding!!.multiChonNguoiThucHien.setEnabled(true)
            binding!!.multiChonNguoiThucHien.setMultiSelect("1")
        }
        setupRcv()
        // "TASK" is a precondition: taskBv is lateinit and is read unconditionally further down,
        // so a missing key ends in an exception on first access.
        arguments?.apply {
            val taskJson: String? = getString("TASK", null)
            val childTaskJson: String? = getString("CHILD_TASK_BV", null)
            taskJson?.run {
                taskBv = gson.fromJson(taskJson, TaskBv::class.java)
                // Ties every child created from this form to the parent, because save reuses this
                // same childTaskVM.
                childTaskVM.parentId = taskBv.id!!.toInt()
            }
            // "CHILD_TASK_BV" is optional; when present its fields are copied into the request
            // model as starting values.
            childTaskJson?.run {
                childTaskBv = gson.fromJson(childTaskJson, ChildTaskBv::class.java)
                childTaskVM.copyBvToVM(childTaskBv)
            }
        }

        // Offline, only a toast is shown and the list stays empty until a refresh succeeds; the
        // pickers and date bounds below are still set up.
        if (isConnectedInternet()) {
            splitViewModel.getChildTaskListWeight()
            splitViewModel.getTaskUpdateProgress()
            // The page field is already 0 here, so getChildTaskSuccess will replace the list; the
            // loading indicator is shown only for this first load.
            getChildTask(0, true)
        } else
            getString(R.string.no_internet_connection).toast()

        initSpinner()
        initDateRange()


        // The status is displayed read-only from the parent and later copied into the request by
        // save; a null status throws here.
        binding!!.edtTrangThai.setText(taskBv.status!!.name)
        setTextNoItem()
        binding!!.lnContentSplit.show()
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
    }
    /**
     * binding!! throws when the view is already gone, for example when a network callback arrives
     * late; the catch only prints the stack trace.
     */
    private fun cancelRefresh(){
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Resetting page to 0 makes the success callback replace the list; no loading dialog is
     * requested because the swipe spinner is already visible, and offline the spinner is simply
     * stopped.
     */
    override fun onRefresh() {
        if (isConnectedInternet()) {
            page = 0
            getChildTask(page, false)
        } else cancelRefresh()
    }

    /**
     * Resolved lazily on first use; its only user in this class is SplitAdapter.
     */
    private val dataManager: DataManager by lazy(
        SplitFragmentSpecialInlinedInjectClosure(this, "", null, emptyParameterDefinition())
    )


    /**
     * Used to parse the argument JSON and to serialize tasks into bundles for other screens.
     */
    private val gson: Gson by lazy(
        SplitFragmentSpecialInlinedInjectClosure2(this, "", null, emptyParameterDefinition())
    )

    private val manager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * The parent whose children are listed and split; internal, so other code in the module can
     * read it.
     */
    internal lateinit var taskBv: TaskBv


    private val splitAdapter by lazy {
        SplitAdapter(dataManager)
    }

    /**
     * Kept so that the service reload handler can dismiss a dialog that is still open for a row
     * that may have changed.
     */
    private var optionDialog: OptionDialog? = null
    /**
     * True while the server total is larger than the rows loaded. loadMore clears it before
     * requesting, so repeated scroll callbacks ask for only one page, and getChildTaskSuccess
     * computes it again: with a total of 25 and 10 rows it stays true; after 25 rows it becomes
     * false.
     */
    private var loading: Boolean = false
    private var page: Int = 0
    /**
     * Index of the last long-pressed row, -1 before any; deleteChildTaskSuccess removes the row at
     * this index.
     */
    internal var currPos = -1

    private lateinit var childTaskBv: ChildTaskBv

    /**
     * The create request; save overwrites its form fields on every call, while parentId set in
     * updateUI carries over between creations.
     */
    private val childTaskVM: ChildTaskVM by lazy(SplitFragmentChildTaskVMClosure2)

    /**
     * No thread mode is given, so this runs on the posting thread. The sticky event is removed so
     * that it is not delivered again on every later onStart.
     */
    @Subscribe(sticky = true)
    fun onEventReloadChildTask(event: EventReloadChildTask) {
        logger.error("onEventReloadChildTask post sticky")
        EventBus.getDefault().removeStickyEvent(event)
        reloadTask(event.isShowLoading)
    }

    /**
     * Runs on the main thread because it touches the adapter and the dialog directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventReloadChildTask(event: EventReloadChildTaskFromService) {
        logger.error("eventReloadChildTaskFromService")
        EventBus.getDefault().removeStickyEvent(event)
        val payloadData = event.payloadData

        // For "update_progress", the list is reloaded unless the row is loaded with updateProgress
        // true and evaluated false. For example, a row with updateProgress true and evaluated
        // false causes no reload; a row that is not in the list causes a reload. Every other
        // action always reloads.
        when (payloadData.action) {
            "update_progress" -> {
                // The payload must carry a task with an id; either being null throws.
                var taskAdapter: ChildTaskBv? = splitAdapter.getTaskById(payloadData.taskBv!!.id!!.toInt())
                taskAdapter?.apply {
                    if (!this.updateProgress) {
                        reloadTask(event.isShowDialog)
                    } else {
                        if (this.evaluated) {
                            reloadTask(event.isShowDialog)
                        }
                    }
                } ?: kotlin.run {
                    reloadTask(event.isShowDialog)
                }
            }
            else -> {
                reloadTask(event.isShowDialog)
            }
        }
        // Dismissed after any such event; allowing state loss avoids the exception dismiss would
        // throw if state is already saved.
        optionDialog?.dismissAllowingStateLoss()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardOutSideText(view)
    }

    // Get child tasks of the current task by its id
    private fun getChildTask(page: Int, isShowLoading: Boolean) {
        // Does nothing offline or when the parent has no id; the result comes back through
        // getChildTaskSuccess or getListTaskFailed.
        if (isConnectedInternet())
            taskBv.id?.run {
                splitViewModel.getChildTask(page, taskBv.id!!, isShowLoading)
            }
    }


    /*----------------
    FUNCTION HANDLE LOAD MORE
    -----------------*/
    private fun loadMore() {
        // loading doubles as a one-shot guard: it is cleared before the request and set again only
        // by getChildTaskSuccess.
        if (loading) {
            loading = false
            // Incremented before the request, so getChildTaskSuccess sees page > 0 and appends
            // instead of replacing.
            page++
            binding!!.loadMore.show()
            // Posted so the scroll runs after the loadMore indicator has been laid out, which
            // brings it into view.
            binding!!.nestScrollView.post {
                binding!!.nestScrollView.fullScroll(View.FOCUS_DOWN)
            }
            getChildTask(page, false)
        }
    }

    /**
     * Fills the empty-state view's text once; the data callbacks only toggle its visibility.
     */
    private fun setTextNoItem() {
        binding!!.noItem.apply {
            findViewById<TextView>(R.id.tv_no_item).text = BvOfficeApplication.instance.getString(R.string.no_data)
        }
    }


    /**
     * The whole setup is inside one try, so a null parent id or user name stops the remaining
     * wiring and only prints the stack trace.
     */
    private fun initSpinner() {
        try {
            // Turning the plan switch on or off decides again whether the approve switch may be
            // shown for the current executor.
            binding!!.switchPlan.setOnCheckedChangeListener { _, checked ->
                showHideSwitchApprove(checked)
            }
            binding!!.multiChonDonVi.setIsCheckSelectable(true)
            binding!!.multiChonDonVi.setTaskId(taskBv.id!!.toInt())
            // Each picker gets a type string and the task id, which it uses when loading its own
            // options.
            binding!!.multiChonDonVi.setDepartmentType("EXCUTION_BY_TASK")
            binding!!.multiChonDonVi.setAssignedByUserId(taskBv.assignedByUser?.id.toString())
            binding!!.multiChonDonVi.setTaskType(taskBv.taskType)
            // Outside group mode the executor picker starts disabled and is enabled only after a
            // unit is picked.
            binding!!.multiChonNguoiThucHien.setMultiEnabled(isGroupTask)
            binding!!.multiChonDonVi.setOnSelectItemListener(object :
                CustomMultiSelect.OnSelectItemListener {
                // Picking a unit enables the executor picker, clears its selection and scopes it
                // to the unit's id as department. Clearing the unit disables and clears both
                // pickers. In both cases the executor is reset, so the approve switch is hidden
                // and unchecked.
                override fun onSelectSingleItem(item: MultiItem?) {
                    item?.let {
                        binding!!.multiChonNguoiThucHien.setMultiEnabled(true)
                        binding!!.multiChonNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
                        binding!!.multiChonNguoiThucHien.setDepartmentId(it.id)
                    } ?: kotlin.run {
                        binding!!.multiChonNguoiThucHien.setMultiEnabled(false)
                        binding!!.multiChonDonVi.clearMultiSelected(getString(R.string.chon_donvi_thuchien))
                        binding!!.multiChonNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
                    }
                    binding!!.switchApprove.hide()
                    binding!!.switchApprove.isChecked = false

                }

                // Closing either picker dialog takes focus off the two text fields so the keyboard
                // does not reopen.
                override fun onDismissDialogListener() {
                    super.onDismissDialogListener()
                    disableAgainFocus()
                }
            })
            binding!!.multiChonNguoiThucHien.setTaskId(taskBv.id!!.toInt())
            binding!!.multiChonNguoiThucHien.setDepartmentType("SPLITABLE_USER")
            binding!!.multiChonNguoiThucHien.setOnSelectItemListener(object :
                CustomMultiSelect.OnSelectItemListener {
                override fun onDismissDialogListener() {
                    super.onDismissDialogListener()
                    disableAgainFocus()
                }

                // A null item clears the executor. The approve switch is then shown only for
                // another person's pick while the plan switch is on: with user 12, picking 15 with
                // plan on shows it, and picking 12 hides it.
                override fun onSelectSingleItem(item: MultiItem?) {
                    item?.run {} ?: kotlin.run {
                        binding!!.multiChonNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
                    }
                    showHideSwitchApprove(item, binding!!.switchPlan.isChecked)
                }

            })

            // The assigned-by field is preset to the current user's name and id.
            binding!!.spnGiaoBoi.setSpinnerHint(
                splitViewModel.getUserName()!!,
                splitViewModel.getUserId().toString()
            )

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // init ngay bat dau, ket thuc
    private fun initDateRange() {
        // Minimum dates come from the parent's start date: when the comparison gives -1, both
        // choosers start at the current date; for 0 or 1, they start at the parent's start date. A
        // null start date leaves no minimum.
        when (taskBv.startDate?.let { compareWithToday(it) }) {
            -1 -> {
                binding!!.tvStartDate.setMinDate(Calendar.getInstance())
                binding!!.tvEndDate.setMinDate(Calendar.getInstance())
            }
            0, 1 -> {
                binding!!.tvStartDate.setMinDate(taskBv.startDate?.convertDateToCalendar()!!)
                binding!!.tvEndDate.setMinDate(taskBv.startDate?.convertDateToCalendar()!!)
            }
            else -> {}
        }
        // Maximum dates come from the parent's finish date. For -1, both choosers are disabled
        // when the start comparison is also -1, and capped at the current date otherwise. For 0,
        // both are capped at the finish date. For 1, both are capped at the finish date unless the
        // start comparison is -1, in which case they are disabled. A null finish date leaves no
        // maximum.
        when (taskBv.finishDate?.let { compareWithToday(it) }) {
            -1 -> {
                if (taskBv.startDate?.let { it1 -> compareWithToday(it1) } == -1) {
                    binding!!.tvStartDate.setEnableChooseDate(false)
                    binding!!.tvEndDate.setEnableChooseDate(false)
                } else {
                    binding!!.tvStartDate.setMaxDate(Calendar.getInstance())
                    binding!!.tvEndDate.setMaxDate(Calendar.getInstance())
                }
            }
            0 -> {
                binding!!.tvStartDate.setMaxDate(taskBv.finishDate?.convertDateToCalendar()!!)
                binding!!.tvEndDate.setMaxDate(taskBv.finishDate?.convertDateToCalendar()!!)
            }
            1 -> {
                if (taskBv.startDate?.let { it1 -> compareWithToday(it1) } == -1) {
                    binding!!.tvStartDate.setEnableChooseDate(false)
                    binding!!.tvEndDate.setEnableChooseDate(false)
                } else {
                    binding!!.tvStartDate.setMaxDate(taskBv.finishDate?.convertDateToCalendar()!!)
                    binding!!.tvEndDate.setMaxDate(taskBv.finishDate?.convertDateToCalendar()!!)
                }
            }
            else -> {}
        }
        binding!!.tvStartDate.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            // A chosen start becomes the end chooser's minimum, so the end cannot come before it;
            // the month is passed shifted down by one, so a 5 from the listener is sent as 4.
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                binding!!.tvEndDate.setMinDate(year, month - 1, day)
            }

            override fun onDateClick() {
                disableAgainFocus()
            }
        })
        // The end date can be unselected; save then sends a null finish date.
        binding!!.tvEndDate.setIsShowUnselectedDate(true)
        binding!!.tvEndDate.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            // A chosen end becomes the start chooser's maximum, keeping start on or before end.
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                binding!!.tvStartDate.setMaxDate(year, month - 1, day)
            }

            override fun onDateClick() {
                disableAgainFocus()
            }
        })
        // Unselecting the end date lifts the start chooser's cap, clears the end text, then
        // applies the parent finish-date bounds again with the same rules as initDateRange.
        binding!!.tvEndDate.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
            override fun onUnselectedDate() {
                binding!!.tvStartDate.clearMaxDate()
                binding!!.tvEndDate.clearTextInChooseDate()
                taskBv.finishDate?.apply {
                    when (taskBv.finishDate?.let { compareWithToday(it) }) {
                        -1 -> {
                            if (taskBv.startDate?.let { it1 -> compareWithToday(it1) } == -1) {
                                binding!!.tvStartDate.setEnableChooseDate(false)
                                binding!!.tvEndDate.setEnableChooseDate(false)
                            } else {
                                binding!!.tvStartDate.setMaxDate(Calendar.getInstance())
                                binding!!.tvEndDate.setMaxDate(Calendar.getInstance())
                            }

                        }
                        0 -> {
                            binding!!.tvStartDate.setMaxDate(
                                taskBv.finishDate?.convertDateToCalendar()!!
                            )
                            binding!!.tvEndDate.setMaxDate(taskBv.finishDate?.convertDateToCalendar()!!)
                        }
                        1 -> {
                            if (taskBv.startDate?.let { it1 -> compareWithToday(it1) } == -1) {
                                binding!!.tvStartDate.setEnableChooseDate(false)
                                binding!!.tvEndDate.setEnableChooseDate(false)
                            } else {
                                binding!!.tvStartDate.setMaxDate(
                                    taskBv.finishDate?.convertDateToCalendar()!!
                                )
                                binding!!.tvEndDate.setMaxDate(taskBv.finishDate?.convertDateToCalendar()!!)
                            }
                        }
                        else -> {}
                    }
                }
            }
        })

    }

    private fun setupRcv() {
        binding!!.apply {
            // Nested scrolling is off because the list sits inside nestScrollView, whose
            // NestScrollListener drives load-more.
            rcvSplit.setHasFixedSize(true)
            rcvSplit.layoutManager = manager
            rcvSplit.isFocusable = false
            rcvSplit.isNestedScrollingEnabled = false
            rcvSplit.adapter = splitAdapter

            // The item row is opened with a copy of the fragment's arguments bundle, so the keys
            // written here do not change this fragment's own arguments.
            splitAdapter.setOnItemClick(object : TaskAdapter.OnTaskClickListener {
                override fun onItemClickListener(view: View, position: Int) {
                    logger.error(gson.toJson(splitAdapter.getTask(position)))
                    Bundle(arguments!!).apply {
                        putString("TASK", gson.toJson(splitAdapter.getTask(position)))
                        // The same child JSON is stored under both keys, so the detail screen
                        // treats the child as both the task and the child task.
                        putString("CHILD_TASK_BV", gson.toJson(splitAdapter.getTask(position)))
                        putString("SPLIT_FOR_SOMEONE", splitAdapter.getSpiltForSomeone(position))
                        putBoolean("IS_FROM_FILTER_SPLIT", false)
                        putString("CURRENT_SCREEN", "SPLIT_SCREEN")
                        startActivityForResult(DetailTaskActivity::class.java, RequestCode.REQ_DETAIL_TASK, this)

                    }
                }

                // The position is stored before the dialog opens because delete success later
                // reads currPos instead of receiving the position.
                override fun onItemLongClickListener(view: View, pos: Int) {
                    currPos = pos
                    showOptionDialog(pos)
                }

            })
            nestScrollView.setOnScrollChangeListener(object : NestScrollListener() {
                override fun onLoadMore() {
                    if (isConnectedInternet()) {
                        loadMore()
                    }
                }

            })

        }
    }

    /**
     * Turns the form into a read-only view of an existing child task. It disables every input,
     * fills each field from the task, and shows the save button only as a recall button when the
     * first executor is not the current user: with executor 7 and user 7 it stays hidden, with
     * user 9 it shows the thu_hoi text. With no executors, executors!![0] throws and the catch
     * leaves the button hidden.
     */
    private fun initViewChildTask(task: ChildTaskBv) {
        try {
            setIsRequired(false)
            binding!!.apply {
                multiChonDonVi.setMultiEnabled(false)
                edtTenCongViec.setEditTextEnabled(false)
                edtNoiDungCongViec.setEditTextEnabled(false)
                spnTrongSoCongViec.setSpinnerEnabled(false)

                tvEndDate.setEnableChooseDate(false)
                tvStartDate.setEnableChooseDate(false)
                spnTanSuatCapNhat.setSpinnerEnabled(false)
                spnGiaoBoi.setSpinnerEnabled(false)
                multiChonNguoiThucHien.setMultiEnabled(false)

                edtTrangThai.setEditTextEnabled(false)
                switchPlan.apply {
                    isClickable = false
                    isFocusable = false
                }
                edtTenCongViec.setText(task.name)
                edtNoiDungCongViec.setText(task.purpose.orEmpty())
                // Spinners are positioned by the stored id, which matches the values arrays built
                // in the two spinner success callbacks.
                task.weight?.let { spnTrongSoCongViec.setPositionByValue(it.id!!) }
                task.finishDate?.let { tvEndDate.setDate(task.finishDate?.getDateDDMMMYYYY()!!) }
                tvStartDate.setDate(task.startDate.getDateDDMMMYYYY())
                task.taskProgressUpdate?.let { spnTanSuatCapNhat.setPositionByValue(it.id!!) }
                edtTrangThai.setText(task.parentStatus?.name.orEmpty())
                switchPlan.isChecked = task.needPlan
                multiChonDonVi.setMutiListItem(AppUtils.getMultiItemSelectedddd(task.executionDepartment).toMutableList())
                // The executor shown is the first executor of this child task; with none, the
                // executor picker is left as it is.
                task.executors?.firstOrNull()?.let { multiChonNguoiThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(it).toMutableList()) }
                spnGiaoBoi.setSpinnerHint(task.assignedByUser!!.fullName!!)

            }
            binding!!.btnSave.hide()
            if (task.executors!![0].id.toString().toInt() == splitViewModel.getUserId()) {
                binding!!.btnSave.text = BvOfficeApplication.instance.getString(R.string.save)
            } else {
                binding!!.btnSave.show()
                binding!!.btnSave.text = BvOfficeApplication.instance.getString(R.string.thu_hoi)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Toggles the required marker on the fields shown as mandatory; the executor, weight, end date
     * and frequency fields are not included.
     */
    private fun setIsRequired(isRequired: Boolean) {
        binding!!.multiChonDonVi.setRequired(isRequired)
        binding!!.edtTenCongViec.setRequired(isRequired)
        binding!!.edtNoiDungCongViec.setRequired(isRequired)
        binding!!.tvStartDate.setRequired(isRequired)
        binding!!.spnGiaoBoi.setRequired(isRequired)
        binding!!.edtTrangThai.setRequired(isRequired)


    }

    /**
     * The adapter is cleared before the request so stale rows vanish during loading, and page 0
     * makes the success callback replace the list.
     */
    private fun reloadTask(isShowLoading: Boolean) {
        page = 0
        splitAdapter.clearTaskList()
        getChildTask(page, isShowLoading)
    }

    /**
     * Copies the form into childTaskVM only when checkErr returns an empty string; otherwise the
     * error text is toasted and nothing is sent.
     */
    override fun save() {
        if (checkErr().isEmpty()) {
            childTaskVM.executionDepartmentId = binding!!.multiChonDonVi.getMultiSelectedId()
            childTaskVM.executorId = binding!!.multiChonNguoiThucHien.getMultiSelectedId()
            // With no executor picked, "0" is sent instead of an empty string.
            if (childTaskVM.executorId.isEmpty())
                childTaskVM.executorId = "0"
            if (binding!!.tvEndDate.getDateTime().isNotEmpty())
                childTaskVM.finishDate = binding!!.tvEndDate.getDateTime().formatDateSendServer()
            else
                childTaskVM.finishDate = null
            childTaskVM.name = binding!!.edtTenCongViec.getText()
            childTaskVM.purpose = binding!!.edtNoiDungCongViec.getText()
            // The start date is always sent, since checkErr requires it; the end date is sent only
            // when chosen.
            childTaskVM.startDate = binding!!.tvStartDate.getDateTime().formatDateSendServer()
            childTaskVM.status = taskBv.status?.id!!
            // Unchosen spinners send "0", the value of their placeholder entry.
            childTaskVM.taskProgressUpdates = binding!!.spnTanSuatCapNhat.value
            childTaskVM.weight = binding!!.spnTrongSoCongViec.value
            childTaskVM.needPlan = binding!!.switchPlan.isChecked
            // The approve switch is read even when hidden; every path that hides it through the
            // pickers or the reset also unchecks it.
            childTaskVM.needApprovePlan = binding!!.switchApprove.isChecked
            if (isConnectedInternet()) {
                splitViewModel.childTaskCreate(childTaskVM)
            } else {
                getString(R.string.no_internet_connection).toast()
            }
        } else {
            checkErr().toast()

        }

    }

    private fun setDefaultData() {
        binding!!.nestScrollView.post {
            binding!!.nestScrollView.smoothScrollTo(0, 0)
        }
        binding!!.apply {
            multiChonNguoiThucHien.setMultiEnabled(isGroupTask)
            multiChonDonVi.clearMultiSelected(getString(R.string.chon_donvi_thuchien))
            multiChonNguoiThucHien.clearMultiSelected(getString(R.string.chon_nguoi_thuc_hien))
            edtTenCongViec.clearText()
            edtNoiDungCongViec.clearText()
            spnTrongSoCongViec.setPositionByValue("0")
            spnTanSuatCapNhat.setPositionByValue("0")
            switchPlan.isChecked = false
            switchApprove.isChecked = false
            binding!!.switchApprove.hide()
            tvStartDate.clearTextInChooseDate()
            tvEndDate.clearTextInChooseDate()
            spnGiaoBoi.setSpinnerHint(
                splitViewModel.getUserName()!!,
                splitViewModel.getUserId().toString()
            )
        }
        initDateRange()
        disableAgainFocus()

    }

    private fun disableAgainFocus() {
        binding!!.edtTenCongViec.disableAgainFocusEdt()
        binding!!.edtNoiDungCongViec.disableAgainFocusEdt()

    }

    /**
     * Returns an empty string only when all of unit, name and start date are set and either the
     * current user belongs to the chosen unit or an executor is picked. In group-task mode the
     * unit is hidden, so it is neither required nor checked.
     */
    private fun checkErr(): String {
        val msg = StringBuilder()

        if (!isGroupTask && binding!!.multiChonDonVi.getMultiSelectedId().isEmpty()) {
            msg.append(getString(R.string.chon_donvi_thuchien) + "\n")
        }
        if (binding!!.edtTenCongViec.getText().isEmpty()) {
            msg.append(getString(R.string.ten_cv_not_empty) + "\n")
        }
        if (binding!!.tvStartDate.getDateTime().isEmpty()) {
            msg.append(getString(R.string.date_end))
        }
        var error = ""

        // Any missing field yields the single valid_field message, not the collected list: an
        // empty name with everything else set returns valid_field.
        if (msg.isNotEmpty()) {
            error = getString(R.string.valid_field)
        } else if (!isGroupTask && !AppUtils.isInDepartment(
                binding!!.multiChonDonVi.getMultiSelectedId().toInt(),
                splitViewModel.getUserInfo()
            )
        ) {
            error =
                if (binding!!.multiChonNguoiThucHien.getListMultiSelectedId().isNullOrEmpty()) {
                    getString(R.string.chon_ng_thuc_hien)
                } else {
                    // msg is empty in this branch, so picking an executor here returns "" and lets
                    // save proceed.
                    msg.toString()
                }
        } else {
            error = msg.toString()
        }


        return error
    }

    /**
     * Builds parallel label and value arrays with a placeholder at index 0 whose value is "0". For
     * example, data [{id "3", name "High"}] gives labels [hint, "High"] and values ["0", "3"];
     * setDefaultData resets to the placeholder by looking up "0".
     */
    override fun getChildTaskListWeighSuccess(data: MutableList<TaskStatus>) {
        val labels = mutableListOf<String>()
        labels.add(0, BvOfficeApplication.instance.getString(R.string.chon_trong_so_cong_viec))
        val values = mutableListOf<String>()
        values.add(0, "0")

        for (item in data) {
            labels.add(item.name)
            values.add(item.id)
        }

        binding!!.spnTrongSoCongViec.setupSpinner(
            labels.toTypedArray(),
            values.toTypedArray(),
            false,
            SplitFragmentGetChildTaskListWeighSuccessClosure2()
        )
    }

    /**
     * Built the same way as the weight spinner: the update-frequency hint at index 0 with value
     * "0", then each item's name and id in order.
     */
    override fun getTaskUpdateProgressSuccess(data: MutableList<TaskStatus>) {
        val labels = mutableListOf<String>()
        labels.add(0, BvOfficeApplication.instance.getString(R.string.chon_tan_suat_cap_nhat))
        val values = mutableListOf<String>()
        values.add(0, "0")

        for (item in data) {
            labels.add(item.name)
            values.add(item.id)
        }

        binding!!.spnTanSuatCapNhat.setupSpinner(
            labels.toTypedArray(),
            values.toTypedArray(),
            false,
            SplitFragmentGetTaskUpdateProgressSuccessClosure2()
        )
    }

    /**
     * If the list was empty before this creation, the parent has just gained its first child, so
     * other screens are told to reload. The form is then reset and the list reloaded.
     */
    override fun childTaskCreateSuccess() {
        BvOfficeApplication.instance.getString(R.string.msg_chia_nho_cong_viec_thanh_cong).toast()
        if (splitAdapter.getTaskSize() == 0){
            postNormal(EventReloadTask(taskType))
            postNormal(EventReloadFilterSplit())
        }
        setDefaultData()
        reloadTask(true)

    }

    /**
     * Removes the row at currPos locally instead of reloading, then toggles the empty view; when
     * the last child is gone, the parent list is told to reload.
     */
    override fun deleteChildTaskSuccess() {
        splitAdapter.deleteChildTask(currPos)
        BvOfficeApplication.instance.getString(R.string.delete_cv_thanh_cong).toast()
        postNormal(EventReloadCountTask())
        binding!!.noItem.setVisibility(splitAdapter.getTaskSize() == 0)
        binding!!.rcvSplit.setVisibility(splitAdapter.getTaskSize() > 0)
        if (splitAdapter.getTaskSize() == 0) {
            postNormal(EventReloadTask(taskType))
        }


    }

    override fun childTaskCreateFailed(msg: String) {
        msg.toast()
    }

    /**
     * page tells a fresh load from load-more: 0 replaces the rows and updates the empty view,
     * anything else hides the loadMore indicator and appends.
     */
    override fun getChildTaskSuccess(totalCount: Int, childTasks: MutableList<ChildTaskBv>) {
        if (page == 0) {
            splitAdapter.setTaskList(childTasks)
            binding!!.apply {
                noItem.setVisibility(splitAdapter.getTaskSize() == 0)
                rcvSplit.setVisibility(splitAdapter.getTaskSize() > 0)
            }

        } else {
            binding!!.loadMore.hide()
            splitAdapter.addTaskInLoadMore(childTasks)
        }
        loading = totalCount > splitAdapter.getTaskSize()

        cancelRefresh()

    }

    /**
     * Builds the dialog's flags from the row. IS_TRA_LAI is true unless the status is "SUSPEND",
     * IS_CAN_UPDATE needs an updatable row with no split children, and SPLIT_FOR_SOMEONE compares
     * the row's executor with the current user.
     */
    private fun showOptionDialog(position: Int) {
        optionDialog = OptionDialog()
        optionDialog?.arguments = Bundle().apply {
            putInt("TYPE_OPTION", 8)
            putBoolean("IS_TRA_LAI", splitAdapter.getTaskStatus(position) != "SUSPEND")
            putBoolean("IS_CAN_UPDATE", splitAdapter.isCanUpdate(position) && !splitAdapter.isHasSplit(position))
            putString(
                "SPLIT_FOR_SOMEONE",
                if (splitAdapter.getExecutorId(position) ==
                    splitViewModel.getUserId()
                )
                    "SPLIT_FOR_ME" else
                    "SPLIT_FOR_OTHER"
            )
        }
        optionDialog?.show(childFragmentManager, "OPTION_SPLIT")
        // The listener is set after show; each callback uses the position captured by this call.
        optionDialog?.setOnOptionSplitLister(object : OptionDialog.OnOptionSplitLister {
            override fun onViewTask() {

            }

            override fun onUpdateProcessCompletionTask() {

            }


            override fun onDeleteClick() {
                showDeleteDialog(position)
            }

            override fun onEditClick() {
                postNormal(EventUpdateTitle(getString(R.string.chinh_sua_cv), true))
                // Edit and copy open the same edit screen with a copy of this fragment's
                // arguments, differing only in IS_COPY_CHILD_TASK.
                Bundle(arguments!!).apply {
                    putString("CHILD_TASK_BV", gson.toJson(splitAdapter.getTask(position)))
                    putBoolean("IS_COPY_CHILD_TASK", false)
                    postNormal(EventNextFragmentTask(EditSplitFragment::class.java, this, true))

                }
            }

            override fun onChat() {

            }

            override fun onTransferClick() {
                postNormal(EventUpdateTitle(getString(R.string.chuyen_nguoi_thuc_hien), true))
                // A fresh Bundle is used, so the transfer screen receives only the child's id and
                // its TaskBv form, not this fragment's arguments.
                Bundle().apply {
                    putString("taskId", splitAdapter.getTask(position).id.toString())
                    putString("TASK", gson.toJson(splitAdapter.getTaskBv(position)))
                    postNormal(EventNextFragmentTask(TransferFragment::class.java, this, true))
                }

            }

            override fun onRejectTask() {
                TODO("not implemented")
            }

            override fun onSplitClick() {
                postNormal(EventUpdateTitle(getString(R.string.chia_nho_cv), true))
                // Opens another SplitFragment with the child's JSON under "TASK", so that screen
                // treats this child as its parent and splits it further.
                Bundle(arguments!!).apply {
                    putString("taskId", gson.toJson(splitAdapter.getTask(position).id))
                    putString("TASK", gson.toJson(splitAdapter.getTask(position)))
                    postNormal(EventNextFragmentTask(SplitFragment::class.java, this, true))
                }
            }

            override fun onListSplitClick() {

            }

            override fun onUpdateProgress() {
                TODO("not implemented")
            }

            override fun onViewProgressHistory() {
                TODO("not implemented")
            }

            override fun thuHoiTraLai() {
                showThuHoiDialog(position)
            }

            override fun onCopyClick() {
                postNormal(EventUpdateTitle(getString(R.string.sao_chep_cv_nho), true))
                Bundle(arguments!!).apply {
                    putString("CHILD_TASK_BV", gson.toJson(splitAdapter.getTask(position)))
                    putBoolean("IS_COPY_CHILD_TASK", true)
                    postNormal(EventNextFragmentTask(EditSplitFragment::class.java, this, true))
                }
            }

            override fun onLuuTru() {

            }

            override fun onBoLuuTru() {

            }

        })
    }

    /**
     * Delete runs only after confirmation; the result comes back in deleteChildTaskSuccess, which
     * removes the row at currPos.
     */
    private fun showDeleteDialog(position: Int) {
        val dialog = ConfirmDialog()
        dialog.show(childFragmentManager, "DELETE_DIALOG")
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                if (isConnectedInternet()) {
                    splitViewModel.deleteChildTask(splitAdapter.getChildTaskId(position))
                } else
                    getString(R.string.no_internet_connection).toast()
            }

        })
    }

    /**
     * A null task is ignored; otherwise the form switches to the read-only view of that task.
     */
    override fun getChildTaskBv(childTaskBv: ChildTaskBv?) {
        childTaskBv?.apply {
            initViewChildTask(childTaskBv)

        }
    }

    /**
     * Keeps whatever rows the adapter already holds and only stops the spinner and toggles the
     * empty view.
     */
    override fun getListTaskFailed(msg: String) {
        cancelRefresh()
        binding!!.apply {
            noItem.setVisibility(splitAdapter.getTaskSize() == 0)
            rcvSplit.setVisibility(splitAdapter.getTaskSize() > 0)
        }
    }

    /**
     * Asks for confirmation with the msg_thu_hoi text, then requests recall of the child by its id
     * as Long; success reloads the list through evictionBackSuccess.
     */
    private fun showThuHoiDialog(position: Int) {
        val dialog = ConfirmDialog()
        dialog.arguments = Bundle().apply {
            putString("MSG_CONFIRM", getString(R.string.msg_thu_hoi))
        }
        dialog.show(childFragmentManager, "THU_HOI_DIALOG")
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {

            override fun onYesClick() {
                if (isConnectedInternet()) {
                    splitAdapter.getTask(position).id
                    splitViewModel.evictionBack(splitAdapter.getTask(position).id!!.toLong())
                } else
                    getString(R.string.no_internet_connection).toast()
            }


        })
    }

    override fun evictionBackSuccess() {
        BvOfficeApplication.instance.getString(R.string.thu_hoi_success).toast()
        reloadTask(true)
    }

    override fun returnEvictionBackFailed(msg: String) {
        msg.toast()
    }

    /**
     * Uses the executor picker's current selection, where -1 means none. With no executor the
     * approve switch is unchecked as well as hidden, because save reads its checked state.
     */
    private fun showHideSwitchApprove(isChecked: Boolean) {
        if (binding!!.multiChonNguoiThucHien.getSelectedId() != -1) {
            binding!!.switchApprove.setVisibility(
                binding!!.multiChonNguoiThucHien.getSelectedId()
                    .toString() != splitViewModel.getUserId().toString() && isChecked
            )
        } else {
            binding!!.switchApprove.isChecked = false
            binding!!.switchApprove.hide()
        }
    }

    /**
     * Same rule as the Boolean variant, but uses the item just delivered by the picker listener
     * instead of reading the picker.
     */
    private fun showHideSwitchApprove(item: MultiItem?, isChecked: Boolean) {
        item?.run {
            binding!!.switchApprove.setVisibility(
                this.id.toString() != splitViewModel.getUserId().toString() && isChecked
            )
        } ?: kotlin.run {
            binding!!.switchApprove.isChecked = false
            binding!!.switchApprove.hide()
        }
    }

    /**
     * The data-binding variable in fragment_split that receives the view model.
     */
    override fun getBindingVariable(): Int {
        return BR.splitModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_split
    }

    /**
     * The extension compiles to a JVM method taking one String, the same shape as the
     * toast(String) it calls; JvmName gives it a separate JVM name.
     */
    @JvmName("toastText")
    private fun String.toast() = toast(this)
}

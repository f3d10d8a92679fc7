/*
 * Shows a task's plan progress entries in a list, lets the user narrow them by a start/end date
 * range, and submits edited progress values through the view model. loadData reads the task JSON
 * and dates from the arguments, wires the date pickers and starts the first fetch. The view model
 * calls back through the navigator methods: getListPlanSuccess fills the adapter, and save sends
 * the adapter's changed rows. EventBus subscriptions are live only between onStart and onStop, and
 * a successful update posts reload events before asking to leave the screen.
 */
package pm.baoviet.office.ui.task.view.progress.update

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.utils.KeyboardUtils
import com.utils.Logger
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import com.utils.ext.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.emptyParameterDefinition
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.PlanBv
import pm.baoviet.office.data.model.PlanDesc
import pm.baoviet.office.data.model.PlanDescVM
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentUpdateProgressBinding
import pm.baoviet.office.ui.task.view.progress.update.adapter.UpdateProgressAdapter
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.event.EventConstant
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventReloadSetPlan
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventReloadTaskDetail
import pm.baoviet.office.utils.event.EventReloadTaskProgress
import pm.baoviet.office.utils.event.EventUpdateProgressSuccess
import pm.baoviet.office.utils.event.firebase.EventActionFromFirebase
import pm.baoviet.office.utils.register
import pm.baoviet.office.utils.unregister
import pm.baoviet.office.utils.removeStickyEvents
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.widget.DateChooser

class UpdateProgressFragment : BaseFragment<FragmentUpdateProgressBinding, UpdateProgressViewModel>(),
    UpdateProgressNavigator, SwipeRefreshLayout.OnRefreshListener {
    private val updateProgressViewModel: UpdateProgressViewModel by viewModel()
    private val updateProgressAdapter = UpdateProgressAdapter()

    private val manager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }
    /**
     * Parser used only in loadData to decode the TASK argument into taskBv; it is created on first
     * access.
     */
    private val gson: Gson by lazy(
        UpdateProgressFragmentSpecialInlinedInjectClosure(this, "", null, emptyParameterDefinition())
    )

    private val taskType
            by argument<String>("taskType", "ASSIGNEE_TASK")

    /**
     * Controls only whether the date range row is visible; the date pickers are wired either way.
     */
    private val isShowDate
            by argument<Boolean>("IS_SHOW_DATE", false)

    /**
     * Page index passed to the first fetch; every date change and push action requests page 0
     * explicitly instead.
     */
    private var page = 0
    private var loading = false
    /**
     * Must be set from the TASK argument before getTaskList or updateProgressSuccess run, since
     * both dereference it with !!.
     */
    private var taskBv: TaskBv? = null

    private var listCurrProgress: MutableList<PlanDescVM> = mutableListOf()

    /**
     * Read from the arguments but used here only in a log line.
     */
    private var planId = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_update_progress
    }

    override fun getBindingVariable(): Int {
        return BR.updateProgressModel
    }

    override fun getViewModel(): UpdateProgressViewModel = updateProgressViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            KeyboardUtils.hideKeyBoardWhenClickOutSide(view, it)
            // The window belongs to the activity, so this resize mode stays in force until
            // onDestroyView puts back pan mode.
            it.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means events posted while the fragment is
        // stopped are missed, except sticky ones, which are delivered on the next registration.
        register(this)
    }

    override fun onStop() {
        unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        activity?.window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
        super.onDestroyView()
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        loadData()
    }

    /**
     * Also runs again on EventReloadTaskDetail, so arguments are re-read, listeners are replaced
     * and page 0 is fetched again.
     */
    private fun loadData() {
        viewModel.setNavigator(this)
        arguments?.let {
            it.getString("TASK", null)?.let { item ->
                taskBv = gson.fromJson(item, TaskBv::class.java)
            }
            planId = it.getInt("planId", -1)
            val fromDate = it.getString("fromDate", "")
            // A given start date becomes the lower bound of the end picker, so the range cannot be
            // inverted from the start.
            if (fromDate.isNotEmpty()) {
                binding!!.dateStart.setDate(fromDate)
                binding!!.dateEnd.setMinDate(DateTimeUtil.convertDate(fromDate))
            }
            val toDate = it.getString("toDate", "")
            if (toDate.isNotEmpty()) {
                binding!!.dateEnd.setDate(toDate)
                // The start date cannot follow the given end date.
                binding!!.dateStart.setMaxDate(DateTimeUtil.convertDate(toDate))
            }
            binding!!.lnDate.visibility = if (isShowDate) View.VISIBLE else View.GONE
        }
        setupRcv()
        setSwipeLayout()
        // The refresh listener is attached, but pull-to-refresh is turned off, so onRefresh is not
        // triggered by swiping.
        binding!!.swipeRefreshLayout.isEnabled = false

        //Change Date
        binding!!.dateStart.setIsShowUnselectedDate(true)
        // Picking a start date sets the floor of the end picker and refetches page 0 with the new
        // range.
        binding!!.dateStart.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                binding!!.dateEnd.setMinDate(year, month - 1, day)
                getTaskList(page = 0, isShowLoading = true)
            }

            override fun onDateClick() {
            }
        })
        binding!!.dateStart.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
            override fun onUnselectedDate() {
                binding!!.dateEnd.clearMaxDate()
                binding!!.dateStart.clearTextInChooseDate()
                getTaskList(page = 0, isShowLoading = true)
            }
        })

        binding!!.dateEnd.setIsShowUnselectedDate(true)
        // Mirror of the start picker: picking an end date caps the start picker and refetches page
        // 0.
        binding!!.dateEnd.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                binding!!.dateStart.setMaxDate(year, month - 1, day)
                getTaskList(page = 0, isShowLoading = true)
            }

            override fun onDateClick() {
            }
        })
        binding!!.dateEnd.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
            override fun onUnselectedDate() {
                binding!!.dateStart.clearMaxDate()
                binding!!.dateEnd.clearTextInChooseDate()
                getTaskList(page = 0, isShowLoading = true)
            }
        })
    }

    /**
     * Sticky, so an action received before this screen was registered is still handled once
     * registration happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventActionFromFirebase(eventActionFromFirebase: EventActionFromFirebase) {
        // Removed at once so the same push action is not delivered again when the fragment next
        // registers.
        removeStickyEvents(eventActionFromFirebase)
        try {
            when (eventActionFromFirebase.action) {
                "update_progress" -> getTaskList(page = 0, isShowLoading = true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe
    fun onReloadDetailTask(eventReloadTaskDetail: EventReloadTaskDetail) {
        loadData()
    }

    /**
     * Copies each PlanDesc into a PlanDescVM, turning a null note, status id or status name into
     * an empty string, then orders the copies with the comparator when there are at least two.
     */
    private fun getListCurr(list: List<PlanDesc>): MutableList<PlanDescVM> {
        val planDescVms: MutableList<PlanDescVM> = mutableListOf()
        for (planDesc in list) {
            planDescVms.add(
                PlanDescVM(
                    planDesc.completed,
                    planDesc.fromDate,
                    planDesc.id,
                    if (planDesc.note != null) {
                        planDesc.note!!
                    } else {
                        ""
                    },
                    planDesc.planDescriptionId,
                    planDesc.planName,
                    if (planDesc.status != null) {
                        planDesc.status!!.id
                    } else {
                        ""
                    },
                    if (planDesc.status != null) {
                        planDesc.status!!.name
                    } else {
                        ""
                    },
                    planDesc.toDate
                )
            )
        }

        if (planDescVms.size > 1) {
            planDescVms.sortWith(UpdateProgressFragmentGetListCurrInlinedSortByDescendingClosure())
        }

        return planDescVms
    }

    /**
     * Ends with the first fetch, so setupRcv must run after taskBv and the date pickers are set in
     * loadData.
     */
    private fun setupRcv() {
        binding!!.rcvUpdateProgress.setHasFixedSize(true)
        binding!!.rcvUpdateProgress.layoutManager = manager
        binding!!.rcvUpdateProgress.adapter = updateProgressAdapter
        binding!!.rcvUpdateProgress.isNestedScrollingEnabled = false
        binding!!.rcvUpdateProgress.isFocusable = false
        getTaskList(page, isShowLoading = true)
    }

    private fun loadMore() {
        if (loading) {
            loading = false
            page++
            binding!!.loadMore.visibility = View.VISIBLE
            binding!!.nestScrollView.post {
                binding!!.nestScrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun cancelRefresh() {
        binding!!.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * With a connection only the page counter is reset; without one the spinner is stopped.
     */
    override fun onRefresh() {
        if (isConnectedInternet()) {
            page = 0
        } else {
            cancelRefresh()
        }
    }

    /**
     * Stops with a toast when no rows changed or when the adapter reports rows that fail its
     * progress check; otherwise it sends the changed rows with the task id, or -1 when the task or
     * its id is null.
     */
    override fun save() {
        val list = updateProgressAdapter.getListProgressChanged()
        if (list.isNullOrEmpty()) {
            toast(getString(R.string.ban_chua_cap_nhat))
            return
        }

        // The failure toast names each failing plan by way of getMsgFailed and stays up for 5000.
        val listFailed = updateProgressAdapter.getListProgressFailed(list)
        if (listFailed.isNotEmpty()) {
            toast("Tiến độ của${getMsgFailed(listFailed)} lần tiếp theo không được nhỏ hơn lần trước",
                5000, isPlan = true)
            return
        }

        // The result arrives through updateProgressSuccess or updateProgressFailed.
        updateProgressViewModel.updateListProgress(list, taskBv?.id?.toInt() ?: -1)
    }

    override fun updateProgressSuccess() {
        logger.error("updateProgressSuccess $planId")
        toast(BvOfficeApplication.instance.getString(R.string.cap_nhat_tien_do_thanh_cong))
        EventBus.getDefault().post(EventReloadTaskProgress())
        EventBus.getDefault().post(EventReloadSetPlan())
        // When the task's updateProgress flag is false, all sticky events are cleared first, so
        // the sticky EventReloadTask posted next is the only one a later subscriber receives.
        if (!taskBv!!.updateProgress) {
            postNormal(EventUpdateProgressSuccess())
            EventBus.getDefault().removeAllStickyEvents()
            EventBus.getDefault().postSticky(EventReloadTask(taskType, true))
        }

        // Posted last, after the reload events, so listeners can refresh before the screen is
        // left.
        EventBus.getDefault().post(EventBackFragment(EventConstant.UPDATE_PROGRESS))
    }

    override fun updateProgressFailed(msg: String) {
        toast(msg)
    }

    /**
     * Sends both picker values as the range filter; if the task id is null, no request is made.
     */
    private fun getTaskList(page: Int, isShowLoading: Boolean) {
        taskBv!!.id?.let {
            updateProgressViewModel.getPlans(
                page = page,
                taskId = taskBv!!.id!!.toInt(),
                fromDate = binding!!.dateStart.getDateTime(),
                toDate = binding!!.dateEnd.getDateTime(),
                isShowLoading
            )
        }
    }

    /**
     * totalCount and planBv are not read; each result replaces the adapter's whole list.
     */
    override fun getListPlanSuccess(totalCount: Int, listPlanBv: List<PlanDesc>, planBv: PlanBv) {
        // On an empty result the previous adapter contents and listCurrProgress are cleared, and
        // the empty view is shown.
        if (listPlanBv.isNotEmpty()) {
            binding!!.noItem.hide()
            binding!!.rcvUpdateProgress.show()
            updateProgressAdapter.setProgressList(listPlanBv)
            listCurrProgress = getListCurr(listPlanBv)
        } else {
            binding!!.noItem.show()
            binding!!.rcvUpdateProgress.hide()
            updateProgressAdapter.setProgressList(listPlanBv)
            listCurrProgress = mutableListOf()
        }
    }

    /**
     * The adapter keeps whatever it held before; only the list is hidden and the empty view shown.
     */
    override fun getListPlanFailed(msg: String) {
        binding!!.noItem.show()
        binding!!.rcvUpdateProgress.hide()
    }

    /**
     * Builds a space-led, comma-separated list of plan names; for plans "A" and "B" it first gives
     * " A, B," and the trim below turns that into " A, B".
     */
    private fun getMsgFailed(list: List<PlanDescVM>): String {
        val msg = StringBuilder()

        list.forEachIndexed { i, _ ->
            msg.append(" ${list[i].planName},")
        }

        // Drop the trailing comma
        if (msg.length > 2) {
            // A single plan with an empty name gives " ," (length 2), which is left as it is.
            msg.deleteRange(msg.length - 1, msg.length)
        }

        return msg.toString()
    }
    companion object {
        /**
         * Shared by every instance of the fragment and used for the success log.
         */
        val logger = Logger.getLogger(UpdateProgressFragment::class.java)
    }
}

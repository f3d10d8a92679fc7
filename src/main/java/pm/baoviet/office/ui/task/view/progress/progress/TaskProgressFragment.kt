/*
 * Shows the progress plan entries of one task as a paged list, filtered by an optional start and
 * end date, and chooses which update and evaluate controls to show. updateUI parses the task from
 * the arguments, wires the list and the two date pickers, and calls reload, which asks the view
 * model for page 0. The view model answers through the navigator callbacks getListPlanSuccess and
 * getListPlanFailed, which fill the adapter, record planBv, planId and isComplete, then run
 * initRole and updateButton to set visibility. Scrolling to the bottom fetches later pages while
 * the loading flag allows it, and EventBus events received between onStart and onStop change
 * taskBv flags and trigger reloads.
 */
package pm.baoviet.office.ui.task.view.progress.progress

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.argument
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.PlanBv
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentTaskProgressBinding
import pm.baoviet.office.widget.DateChooser
import androidx.core.widget.NestedScrollView
import com.base.OnItemClick
import com.utils.ext.show
import com.utils.ext.isConnectedInternet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pm.baoviet.office.ui.splash.SplashViewModel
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
import com.utils.ext.hide
import com.utils.ext.isVisible
import com.utils.ext.setVisibility
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.data.model.PlanDesc
import pm.baoviet.office.ui.dialog.evaluation.EvaluationDialog
import pm.baoviet.office.ui.task.view.progress.update.UpdateProgressFragment
import pm.baoviet.office.utils.event.EventNextFragmentContentProgressTask
import pm.baoviet.office.utils.event.EventReloadChildTask
import pm.baoviet.office.utils.event.EventReloadTaskFromPlan
import androidx.lifecycle.ViewModelProvider
import pm.baoviet.office.ui.task.view.progress.progress.adapter.ProgressAdapter
import pm.baoviet.office.utils.AppUtils

/**
 * Implements TaskProgressNavigator so the view model can hand plan results and button actions back
 * here, and OnRefreshListener so swipe-to-refresh calls onRefresh.
 */
class TaskProgressFragment : BaseFragment<FragmentTaskProgressBinding, TaskProgressViewModel>(),
    TaskProgressNavigator,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Injected by Koin and also returned by getViewModel, so the base class and this fragment
     * share the same instance.
     */
    private val taskProgressViewModel: TaskProgressViewModel by viewModel()

    /**
     * Used only to turn the TASK argument's JSON into taskBv.
     */
    private val gson: Gson by inject()

    /**
     * Empty when absent; it is compared with "ASSIGNEE_TASK" in updateButton and passed along in
     * the reload events this fragment posts.
     */
    private val typeTask by lazy { arguments?.getString(TASK_TYPE) ?: "" }

    /**
     * Picks the SPLIT_FOR_ME or SPLIT_FOR_OTHER branch in updateButton; any other value falls
     * through to the typeTask check.
     */
    private val splitForSomeone by lazy { arguments?.getString(SPLIT_FOR_SOMEONE) ?: "" }

    private val isFromFilterList by lazy {
        // The task screens put a Boolean; only true counts. A missing argument falls back to "0",
        // so it is false.
        if (arguments?.get(IS_FROM_FILTER_LIST) != null) {
            // Any stored value is turned to text, so a String "true" counts the same as a Boolean
            // true.
            arguments?.get(IS_FROM_FILTER_LIST).toString()
        } else {
            "0"
        } == "true"
    }

    /**
     * Decides which reload event is posted after a successful evaluation: "SPLIT_SCREEN" or
     * "HOME_SCREEN"; other values post nothing.
     */
    private val currentScreen by lazy { arguments?.getString(CURRENT_SCREEN) ?: "" }

  /**
   * Taken from taskBv.id and left at 0 when the TASK argument or its id is missing; sent to
   * getPlans and to the evaluation dialog.
   */
  private var taskId = 0

    /**
     * True only while the last result reported more items than the adapter holds; loadMore clears
     * it before fetching, so repeated scroll callbacks at the bottom start just one request.
     */
    private var loading: Boolean = false

  /**
   * Zero-based page index: reload and onRefresh reset it to 0, loadMore increments it, and
   * getListPlanSuccess uses it to choose between replacing and appending.
   */
  private var page = 0

    /**
     * Set only when the TASK argument exists; the event handlers, initRole and updateButton read
     * it and fail if it was never set.
     */
    lateinit var taskBv: TaskBv

    /**
     * Updated from the plan on page 0 and again in updateButton; passed on as "planId" when
     * opening the update screen.
     */
    private var planId: Int = 0

    /**
     * Written only by checkIsComplete and read by initRole when deciding whether lnBtn is visible.
     */
    private var isComplete: Boolean = false

  override fun getViewModel() = taskProgressViewModel

    /**
     * Non-null view of binding; the !! throws a NullPointerException when it is read while binding
     * is null.
     */
    private val viewBinding: FragmentTaskProgressBinding get() = binding!!

    private val manager by lazy { LinearLayoutManager(context) }

    private val progressAdapter by lazy { ProgressAdapter() }

  /**
   * Plan of the latest page-0 result; initRole, updateButton and the evaluation callback all read
   * it.
   */
  internal var planBv: PlanBv? = null

  /**
   * The order matters: the navigator is set before reload so results reach this fragment, taskBv
   * is parsed before reload so taskId is filled, and setupRcv runs first so the adapter is
   * attached before any data comes in.
   */
  override fun updateUI(savedInstanceState: Bundle?) {
    taskProgressViewModel.setNavigator(this)
    // The TASK argument carries the task as JSON; when it is missing, taskBv stays unset and
    // taskId stays 0.
    arguments?.getString("TASK", null)?.let {
      taskBv = gson.fromJson(it, TaskBv::class.java)
      taskId = taskBv.id?.toInt() ?: 0
    }
    setupRcv()

    setSwipeLayout()
    reload(false)
    // Reflects the adapter as it is at this moment; the result callbacks set the noItem and list
    // visibility again later.
    setTextNoItem()
    binding!!.dateStart.apply {
      setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
        override fun onDateClick() {

        }

        // The picker reports a 1-based month, and the min-date setter gets month - 1; choosing 15
        // March passes (year, 2, 15).
        override fun onChooseDate(day: Int, month: Int, year: Int) {
          // A chosen start date becomes the end picker's lower bound, so the end date cannot be
          // set before it; the list then reloads from page 0.
          binding!!.dateEnd.setMinDate(year, month - 1, day)
          reload(false)
        }
      })
    }
    binding!!.dateStart.setIsShowUnselectedDate(true)
    binding!!.dateStart.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
      // Clearing the start date removes the end picker's lower bound and reloads with the loading
      // indicator shown.
      override fun onUnselectedDate() {
        binding!!.dateEnd.clearMinDate()
        binding!!.dateStart.clearTextInChooseDate()
        reload(true)
      }
    })
    binding!!.dateEnd.apply {
      setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
        override fun onDateClick() {
        }

        override fun onChooseDate(day: Int, month: Int, year: Int) {
          // A chosen end date caps the start picker, mirroring the start picker's lower bound on
          // the end picker.
          binding!!.dateStart.setMaxDate(
              year,
              month - 1, day
          )
          reload(false)
        }
      })
    }
    binding!!.dateEnd.setIsShowUnselectedDate(true)
    binding!!.dateEnd.setOnUnselectedDateListener(object : DateChooser.OnUnselectedDateListener {
      // Clearing the end date lifts the start picker's cap and reloads with loading shown.
      override fun onUnselectedDate() {
        binding!!.dateStart.clearMaxDate()
        binding!!.dateEnd.clearTextInChooseDate()
        reload(true)
      }
    })
  }

  /**
   * Puts the no_data text in the empty-state view and shows either it or the list, judged by the
   * adapter's current size.
   */
  private fun setTextNoItem() {
    binding!!.noItem.findViewById<TextView>(R.id.tv_no_item).text = getString(R.string.no_data)
    binding!!.noItem.visibility = if (progressAdapter.getPlanListSize() == 0) View.VISIBLE else View.GONE
    binding!!.rcvTaskProgress.visibility =
        if (progressAdapter.getPlanListSize() == 0) View.GONE else View.VISIBLE
  }

    companion object {
        val logger: Logger = Logger.getLogger(TaskProgressFragment::class.java)

        // Argument keys, named as the task screens put them in the bundle.
        private const val TASK_TYPE = "taskType"
        private const val SPLIT_FOR_SOMEONE = "SPLIT_FOR_SOMEONE"
        private const val IS_FROM_FILTER_LIST = "IS_FROM_FILTER_SPLIT"
        private const val CURRENT_SCREEN = "CURRENT_SCREEN"
    }

    private val logger = Logger.getLogger(TaskProgressFragment::class.java)

    /**
     * Unregistering here pairs with the register in onStart, so events are handled only while the
     * fragment is started.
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

    /**
     * Sticky events posted while the fragment was stopped, such as
     * EventReloadTaskProgressFirebase, are delivered as soon as it registers.
     */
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
        // When the task was marked evaluated, the flag is cleared, every sticky event is removed
        // and a sticky EventReloadTask is posted so the task list reloads; the progress list
        // reloads in either case.
        logger.error("onEventReloadProgress")
        if (taskBv.evaluated) {
            taskBv.evaluated = false
            removeAllStickyEvents()
            postSticky(EventReloadTask(typeTask, true))
        }
        reload(false)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventReloadProgress(eventReloadTaskProgressFirebase: EventReloadTaskProgressFirebase) {
        logger.error("onEventReloadProgress")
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
     * Always starts over from page 0, so the result replaces the list; the refresh spinner is
     * stopped right after the request goes out.
     */
    private fun reload(isShowLoading: Boolean) {
        page = 0
        getTaskList(page, isShowLoading)
        cancelRefresh()
    }

    /**
     * Nested scrolling is turned off because the list sits inside nestScrollView, whose scroll
     * listener drives paging.
     */
    private fun setupRcv() {
        binding!!.rcvTaskProgress.setHasFixedSize(true)
        binding!!.rcvTaskProgress.layoutManager = manager
        binding!!.rcvTaskProgress.adapter = progressAdapter
        binding!!.rcvTaskProgress.isNestedScrollingEnabled = false
        binding!!.rcvTaskProgress.isFocusable = false
        progressAdapter.onItemClick = (object : OnItemClick {
            override fun onItemClickListener(view: View, position: Int) {
                // A tap opens the report history for the plan description at that position.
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
                // Scroll offset at which the content's bottom meets the view's bottom; with
                // content 2400 px high and a 1600 px view it is 800, and only an exact match with
                // scrollY loads more.
                val bottomDetector = view.measuredHeight - v.measuredHeight
                if (scrollY == bottomDetector && isConnectedInternet()) {
                    loadMore()
                }

            }
        })
    }

    /**
     * Writes the current dates, the history type and the plan description id into this fragment's
     * own arguments bundle and passes that bundle on; the title event is posted even when
     * arguments is null.
     */
    private fun reportHistory(planDescId: Int) {
        EventBus.getDefault().post(EventUpdateTitle(getString(R.string.lich_su_bao_cao), false))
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

    /**
     * Read fresh from the picker on each access; initRole treats non-empty text as a chosen date.
     */
    private val dateStart: String
        get() = binding!!.dateStart.dateTime

    private val dateEnd: String
        get() = binding!!.dateEnd.dateTime

    /**
     * Every request carries the dates shown in the pickers at that moment, so each page uses the
     * current filter.
     */
    private fun getTaskList(page: Int, isShowLoading: Boolean) {
        taskProgressViewModel.getPlans(page, taskId, isShowLoading, dateStart, dateEnd)
    }

    /**
     * Runs only while loading is true; it shows the load-more indicator and fetches page + 1
     * without the full loading view.
     */
    private fun loadMore() {
        if (loading) {
            loading = false
            page++
            binding!!.loadMore.show()
            // Posted so the scroll to the bottom happens after the load-more indicator has been
            // laid out.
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
        // Enabled or disabled once, from the connection state when the fragment sets up its views.
        binding!!.swipeRefreshLayout.isEnabled = isConnectedInternet()
    }

    private fun cancelRefresh() {
        binding!!.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Offline, it only stops the spinner; online, it refetches page 0 without the loading view and
     * leaves the spinner to the result callbacks.
     */
    override fun onRefresh() {
        if (isConnectedInternet()) {
            page = 0
            getTaskList(page, false)
        } else {
            cancelRefresh()
        }
    }

    // Init các tác vụ
    private fun initRole() {
        // The first branch that matches wins: both dates chosen, only a start date, only an end
        // date, then, with no dates, a cascade of user checks in which the earliest match decides
        // the controls.
        when {
            dateStart.isNotEmpty() && dateEnd.isNotEmpty() -> {
                updateButton(planBv)
                hide(viewBinding.lnCapNhat)
                show(viewBinding.lnDate)
                show(viewBinding.btnCapNhatOutSide)
                // && binds tighter than ||, so lnBtn shows when the task is at 100, when every
                // entry is complete, or when the list is empty and the user is a manager or
                // priority is 2 and the task is evaluated.
                setVisibility(
                    viewBinding.lnBtn,
                    taskBv.completed == 100F || isComplete || progressAdapter.getPlanListSize() == 0 && (taskBv.role == TaskConstant.QUAN_LY || taskBv.priority == 2) && taskBv.evaluated
                )
                // Commas are stripped before parsing and the value is truncated: "100.0" gives
                // 100, "99.9" gives 99 and "1,000" gives 1000. Text that does not parse throws,
                // and only the call from getListPlanSuccess is inside a try block.
                if (planBv != null && planBv?.progressPercentCompleted?.replace(",", "")
                        ?.toFloat()?.toInt() == 100
                ) {
                    setVisibility(viewBinding.lnAll, planBv?.status == "APPROVED")
                    hide(viewBinding.btnCapNhatOutSide)
                } else {
                    show(viewBinding.btnCapNhatOutSide)
                    setVisibility(viewBinding.btnCapNhatOutSide, planBv?.status == "APPROVED")
                }
            }
            // With only a start date, the date row and both update controls are hidden and lnAllNs
            // is shown.
            dateStart.isNotEmpty() -> {
                hide(viewBinding.lnDate)
                hide(viewBinding.btnCapNhatOutSide)
                hide(viewBinding.lnCapNhat)
                show(viewBinding.lnAllNs)
            }
            // With only an end date, lnBtn follows the task's 100% completion and the outside
            // button shows only for an IN_PROGRESS plan.
            dateEnd.isNotEmpty() -> {
                show(viewBinding.lnDate)
                updateButton(planBv)
                hide(viewBinding.lnCapNhat)
                show(viewBinding.btnCapNhatOutSide)
                setVisibility(viewBinding.lnBtn, taskBv.completed == 100F)
                setVisibility(
                    viewBinding.btnCapNhatOutSide,
                    planBv?.status == "IN_PROGRESS"
                )
            }
            else -> {
                when {
                    // This check comes before the admin check, so an admin whose aBV equals the
                    // empty string gets these inner update controls.
                    UserAccess.aBV == "" -> {
                        updateButton(planBv)
                        show(viewBinding.lnCapNhat)
                        show(viewBinding.lnDate)
                        hide(viewBinding.btnCapNhatOutSide)
                        setVisibility(
                            viewBinding.lnBtn,
                            taskBv.completed == 100F || isComplete || progressAdapter.getPlanListSize() == 0 && (taskBv.role == TaskConstant.QUAN_LY || taskBv.priority == 2) && taskBv.evaluated
                        )
                        if (planBv != null && planBv?.progressPercentCompleted?.replace(",", "")
                                ?.toFloat()?.toInt() == 100
                        ) {
                            setVisibility(viewBinding.lnAll, planBv?.status == "APPROVED")
                        }
                    }
                    UserAccess.isAdmin -> {
                        updateButton(planBv)
                        hide(viewBinding.lnCapNhat)
                        show(viewBinding.lnDate)
                        show(viewBinding.btnCapNhatOutSide)
                        hide(viewBinding.lnBtn)
                        if (planBv != null && planBv?.progressPercentCompleted?.replace(",", "")
                                ?.toFloat()?.toInt() == 100
                        ) {
                            setVisibility(
                                viewBinding.lnAll,
                                planBv?.status == "APPROVED" && planBv?.progressEvaluated != true
                            )
                        } else {
                            show(viewBinding.btnCapNhatOutSide)
                            setVisibility(
                                viewBinding.btnCapNhatOutSide,
                                planBv?.status == "APPROVED" && planBv?.progressEvaluated != true
                            )
                        }
                    }
                    // Matches when aNS contains the value SplashViewModel gives for this task's
                    // type, workflow and status.
                    UserAccess.aNS.contains(
                        SplashViewModel.getListAnsActived(
                            taskBv.taskType,
                            taskBv.workflow,
                            taskBv.status
                        )
                    ) -> {
                        updateButton(planBv)
                        hide(viewBinding.lnCapNhat)
                        show(viewBinding.lnDate)
                        show(viewBinding.btnCapNhatOutSide)
                        hide(viewBinding.lnBtn)
                        if (planBv != null && planBv?.progressPercentCompleted?.replace(",", "")
                                ?.toFloat()?.toInt() == 100
                        ) {
                            setVisibility(
                                viewBinding.lnAll,
                                planBv?.status == "APPROVED" && planBv?.progressEvaluated != true
                            )
                        }
                    }
                    // Matches when the user id is among the aVT codes, the task's group members or
                    // its assignee.
                    UserAccess.aVT.map { it.code }.plus(taskBv.groupMembers + taskBv.assignee)
                        .contains(UserAccess.uId) -> {
                        updateButton(planBv)
                        show(viewBinding.lnCapNhat)
                        show(viewBinding.lnDate)
                        setVisibility(
                            viewBinding.lnBtn,
                            taskBv.completed == 100F || isComplete || progressAdapter.getPlanListSize() == 0 && (taskBv.role == TaskConstant.QUAN_LY || taskBv.priority == 2) && taskBv.evaluated
                        )
                        hide(viewBinding.btnCapNhatOutSide)
                        if (planBv != null && planBv?.progressPercentCompleted?.replace(",", "")
                                ?.toFloat()?.toInt() == 100
                        ) {
                            setVisibility(
                                viewBinding.lnAll,
                                planBv?.status == "APPROVED" && planBv?.progressEvaluated != true
                            )
                            hide(viewBinding.btnCapNhatOutSide)
                        } else {
                            show(viewBinding.btnCapNhatOutSide)
                            setVisibility(
                                viewBinding.btnCapNhatOutSide,
                                planBv?.status == "APPROVED" && planBv?.progressEvaluated != true
                            )
                        }
                        // For a COMPLETED task this overrides the choices above: both update
                        // controls are hidden and lnAll shows only once progress is evaluated.
                        if (taskBv.status?.value == "COMPLETED") {
                            hide(viewBinding.lnCapNhat)
                            hide(viewBinding.btnCapNhatOutSide)
                            setVisibility(viewBinding.lnAll, planBv?.progressEvaluated == true)
                        }
                    }
                    // Read as (a role ending in "TKD" and the user among pic) or the user is the
                    // creator.
                    UserAccess.aRole.any { it.endsWith("TKD") } && taskBv.pic.any { it.code == UserAccess.uId } || taskBv.creator == UserAccess.uId -> {
                        updateButton(planBv)
                        hide(viewBinding.lnCapNhat)
                        show(viewBinding.lnDate)
                        show(viewBinding.btnCapNhatOutSide)
                        hide(viewBinding.lnBtn)
                        if (planBv != null && planBv?.progressPercentCompleted?.replace(",", "")
                                ?.toFloat()?.toInt() == 100
                        ) {
                            setVisibility(
                                viewBinding.lnAll,
                                planBv?.status == "APPROVED" && planBv?.progressEvaluated != true
                            )
                        } else {
                            show(viewBinding.btnCapNhatOutSide)
                            setVisibility(
                                viewBinding.btnCapNhatOutSide,
                                planBv?.status == "APPROVED" && planBv?.progressEvaluated != true
                            )
                        }
                    }
                    else -> {
                        // Any other user sees no date row, update row or lnBtn; only the outside
                        // button shows, and only for an APPROVED plan.
                        hide(viewBinding.lnCapNhat)
                        setVisibility(viewBinding.btnCapNhatOutSide, planBv?.status == "APPROVED")
                        hide(viewBinding.lnDate)
                        hide(viewBinding.lnBtn)
                        viewBinding.noItem.findViewById<TextView>(R.id.tv_no_item).text =
                            getString(R.string.no_data)
                    }
                }
            }
        }
        // Asks for a new layout pass after the visibility changes above.
        viewBinding.cLayout.requestLayout()
    }

    override fun taskProgressOption() {
        // The button's text picks the action: updateButton sets it to danh_gia or
        // chi_tiet_danh_gia, so any text other than cap_nhat_tien_do opens the evaluation dialog.
        if (viewBinding.btnCapNhatOutSide.text == getString(R.string.cap_nhat_tien_do))
            updateProgressing()
        else {
            evaluate()
        }
    }

    // Đánh giá
    override fun evaluate() {
        // IS_EVALUATED comes from whichever control is visible: the danh_gia text means false, any
        // other text means true, and if neither control is visible the key is left out.
        val evaluationDialog = EvaluationDialog()
        val bundle = Bundle()
        bundle.putString("taskId", taskId.toString())
        if (viewBinding.lnCapNhat.isVisible) {
            if (viewBinding.btnDanhGia.text == BvOfficeApplication.instance.getString(R.string.danh_gia)) {
                bundle.putBoolean("IS_EVALUATED", false) //chua danh gia
            } else {
                bundle.putBoolean("IS_EVALUATED", true)
            }
        } else if (viewBinding.btnCapNhatOutSide.isVisible) {
            if (viewBinding.btnCapNhatOutSide.text == BvOfficeApplication.instance.getString(R.string.danh_gia)) {
                bundle.putBoolean("IS_EVALUATED", false) //chua danh gia
            } else {
                bundle.putBoolean("IS_EVALUATED", true)
            }
        }
        evaluationDialog.arguments = bundle
        // The dialog cannot be dismissed by back or outside taps; the listener is set after show
        // and is called only when an evaluation succeeds.
        evaluationDialog.isCancelable = false
        evaluationDialog.show(childFragmentManager, "DIALOG_DANH_GIA")
        evaluationDialog.evaluateListener = object : EvaluationDialog.EvaluateListener {
            override fun onEvaluateSuccess() {
                // Marks both the task and the plan as evaluated, reruns initRole so the buttons
                // change at once, then posts a sticky reload for the parent screen; planBv!!
                // throws when no plan was loaded.
                taskBv.evaluated = true
                planBv!!.progressEvaluated = true
                initRole()
                when (currentScreen) {
                    "SPLIT_SCREEN" -> postSticky(EventReloadChildTask(true))
                    "HOME_SCREEN" -> postSticky(EventReloadTask(typeTask, true))
                }
            }
        }
    }

    /**
     * Writes planId, the two dates and whether the date row is visible into this fragment's own
     * arguments bundle, then asks for the update screen through EventBus.
     */
    override fun updateProgressing() {
        val progressPosition = progressAdapter.getPlanListSize()
        val bundle = arguments
        bundle!!.putInt("planId", planId)
        bundle.putString("fromDate", viewBinding.dateStart.dateTime)
        bundle.putString("toDate", viewBinding.dateEnd.dateTime)
        bundle.putString("toDate", viewBinding.dateEnd.dateTime)
        bundle.putBoolean("IS_SHOW_DATE", viewBinding.lnDate.isVisible)
        EventBus.getDefault().post(
            EventNextFragmentContentProgressTask(
                UpdateProgressFragment::class.java,
                bundle,
                true
            )
        )
    }

    /**
     * Page 0 replaces the adapter contents and recomputes every control, while later pages only
     * append. planBv is stored before initRole and updateButton read it, and checkIsComplete runs
     * after the list is replaced so isComplete matches the new entries.
     */
    override fun getListPlanSuccess(totalCount: Int, listPlanBv: List<PlanDesc>, planBv: PlanBv?) {
        try {
            if (page == 0) {
                this.planBv = planBv
                // A null plan on the first page keeps the previous planId and the rest of the page
                // is still applied.
                planId = planBv?.id ?: planId
                progressAdapter.planDescList = listPlanBv.toMutableList()
                checkIsComplete()
                // Visibility here follows the server's totalCount rather than the adapter size.
                setVisibility(viewBinding.noItem, totalCount == 0)
                setVisibility(viewBinding.rcvTaskProgress, totalCount != 0)

                // An APPROVED plan sets planned and planApproved before initRole and updateButton
                // read them.
                if (planBv?.status == "APPROVED") {
                    taskBv.planned = true
                    taskBv.planApproved = true
                }
                // On the first non-empty list for a task that needs a plan, the task is marked
                // planned and EventReloadTaskFromPlan is posted instead of running initRole in
                // this call.
                if (taskBv.needPlan && listPlanBv.isNotEmpty()) {
                    if (!taskBv.planned) {
                        taskBv.planned = true
                        EventBus.getDefault().post(EventReloadTaskFromPlan(typeTask))
                    } else {
                        initRole()
                    }
                } else {
                    initRole()
                }
                // With an empty list, the date row is hidden only when no date filter is set, and
                // the outside update button is hidden either way.
                if (progressAdapter.getPlanListSize() == 0) {
                    if (dateEnd.isEmpty() && dateStart.isEmpty()) {
                        hide(viewBinding.lnDate)
                        hide(viewBinding.btnCapNhatOutSide)
                        viewBinding.noItem.findViewById<TextView>(R.id.tv_no_item).text =
                            getString(
                                R.string.no_data
                            )
                    } else {
                        hide(viewBinding.btnCapNhatOutSide)
                        viewBinding.noItem.findViewById<TextView>(R.id.tv_no_item).text =
                            getString(
                                R.string.no_data
                            )
                    }
                }
                // Runs even when initRole was skipped, so the director buttons still follow the
                // new plan.
                updateButton(planBv)
            } else {
                // Later pages hide the load-more indicator and append; planBv and planId keep
                // their page-0 values.
                hide(viewBinding.loadMore)
                progressAdapter.addPlanInLoadMore(listPlanBv)
            }
            cancelRefresh()
            // With totalCount 25 and 20 entries held, loading becomes true and the next bottom
            // scroll fetches another page; at 25 of 25 it is false.
            loading = totalCount > progressAdapter.getPlanListSize()
        } catch (e: Exception) {
            // Any exception in the steps above is printed and the spinner stopped; the remaining
            // steps for that result are skipped.
            e.printStackTrace()
            cancelRefresh()
        }
    }

    /**
     * isComplete is true only when every item parses to 100. A value that fails to parse counts as
     * 0, and an empty list gives false: initRole judges an empty plan list by the role instead.
     */
    private fun checkIsComplete() {
        isComplete = progressAdapter.getPlanListSize() > 0 && progressAdapter.planDescList.filter {
                when {
                    try {
                        // toInt truncates, so "100.9" counts as complete and "99.99" does not.
                        it.completed.toFloat().toInt()
                    } catch (e: Exception) {
                        0
                    } == 100 -> {
                        true
                    }
                    else -> {
                        false
                    }
                }
            }.size == progressAdapter.getPlanListSize()
    }

    /**
     * The entries already shown stay; visibility follows the adapter's size, and initRole runs
     * with the last loaded plan.
     */
    override fun getListPlanFailed(msg: String) {
        cancelRefresh()
        setVisibility(viewBinding.noItem, progressAdapter.getPlanListSize() == 0)
        setVisibility(viewBinding.rcvTaskProgress, progressAdapter.getPlanListSize() != 0)
        initRole()
    }

    /**
     * True when statusCurrent equals any entry and false for an empty list; return@forEach only
     * ends the current pass, so the loop goes on but the result does not change.
     */
    fun isTaskCompleted(listStatusComplete: List<String>, statusCurrent: String): Boolean {
        var isCompleted = false
        listStatusComplete.forEach {
            if (it == statusCurrent) {
                isCompleted = true
                return@forEach
            }
        }
        return isCompleted
    }

    /**
     * Supplies the data-binding variable id and the layout that the binding inflates.
     */
    override fun getBindingVariable(): Int {
        return BR.taskProgressModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_task_progress
    }

    // Picks which update / evaluation buttons are visible for the plan, based on the user's role
    private fun updateButton(planBv: PlanBv?) {
        // A null plan changes nothing, and id -1 returns before planId is touched. Only the
        // DIRECTOR and GENERAL_DIRECTOR roles change buttons here; for other roles the visibility
        // set by the caller stays.
        if (planBv != null) {
            if (planBv.id == -1)
                return
            planId = planBv.id
            when (taskProgressViewModel.userRole) {
                "DIRECTOR", "GENERAL_DIRECTOR" -> {

                    // From the filter list, buttons change only when the user is not an executor
                    // but did assign the task; for an executor nothing is changed.
                    if (isFromFilterList) {
                        if (!AppUtils.isExecutor(taskBv, taskProgressViewModel.userId)) {
                            if (AppUtils.isAssignedByUser(
                                    taskBv,
                                    taskProgressViewModel.userId
                                )
                            ) {
                                // The same ladder repeats below. Not yet evaluated: when a plan is
                                // needed, it must be approved and updateProgress true to show the
                                // outside button as danh_gia, otherwise both controls hide.
                                // Evaluated: the button shows chi_tiet_danh_gia.
                                if (!planBv.progressEvaluated) {
                                    if (taskBv.needPlan) {
                                        if (taskBv.planApproved) {
                                            if (taskBv.updateProgress) {
                                                binding!!.lnCapNhat.hide()
                                                binding!!.btnCapNhatOutSide.show()
                                                binding!!.btnCapNhatOutSide.text =
                                                    BvOfficeApplication.instance.getString(R.string.danh_gia)
                                            } else {
                                                binding!!.lnCapNhat.hide()
                                                binding!!.btnCapNhatOutSide.hide()
                                            }
                                        } else {
                                            binding!!.lnCapNhat.hide()
                                            binding!!.btnCapNhatOutSide.hide()
                                        }
                                    } else {
                                        if (taskBv.updateProgress) {
                                            binding!!.lnCapNhat.hide()
                                            binding!!.btnCapNhatOutSide.show()
                                            binding!!.btnCapNhatOutSide.text =
                                                BvOfficeApplication.instance.getString(R.string.danh_gia)
                                        } else {
                                            binding!!.lnCapNhat.hide()
                                            binding!!.btnCapNhatOutSide.hide()
                                        }
                                    }
                                } else {
                                    // lnCapNhat keeps whatever visibility it had; only the outside
                                    // button is shown, with its text set to chi_tiet_danh_gia.
                                    binding!!.btnCapNhatOutSide.show()
                                    binding!!.btnCapNhatOutSide.text =
                                        BvOfficeApplication.instance.getString(R.string.chi_tiet_danh_gia)
                                }
                            } else {
                                binding!!.lnCapNhat.hide()
                                binding!!.btnCapNhatOutSide.hide()
                            }
                        }

                    } else {
                        // SPLIT_FOR_ME leaves the buttons as they are, SPLIT_FOR_OTHER runs the
                        // ladder, and any other value runs it only when typeTask is
                        // "ASSIGNEE_TASK".
                        when (splitForSomeone) {
                            "SPLIT_FOR_ME" -> {

                            }
                            "SPLIT_FOR_OTHER" -> {
                                if (!planBv.progressEvaluated) {
                                    // Example: with needPlan true and planApproved false, both
                                    // controls are hidden whatever updateProgress is.
                                    if (taskBv.needPlan) {
                                        if (taskBv.planApproved) {
                                            if (taskBv.updateProgress) {
                                                binding!!.lnCapNhat.hide()
                                                binding!!.btnCapNhatOutSide.show()
                                                binding!!.btnCapNhatOutSide.text =
                                                    BvOfficeApplication.instance.getString(R.string.danh_gia)
                                            } else {
                                                binding!!.lnCapNhat.hide()
                                                binding!!.btnCapNhatOutSide.hide()
                                            }
                                        } else {
                                            binding!!.lnCapNhat.hide()
                                            binding!!.btnCapNhatOutSide.hide()
                                        }
                                    } else {
                                        if (taskBv.updateProgress) {
                                            binding!!.lnCapNhat.hide()
                                            binding!!.btnCapNhatOutSide.show()
                                            binding!!.btnCapNhatOutSide.text =
                                                BvOfficeApplication.instance.getString(R.string.danh_gia)
                                        } else {
                                            binding!!.lnCapNhat.hide()
                                            binding!!.btnCapNhatOutSide.hide()
                                        }
                                    }
                                } else {
                                    binding!!.btnCapNhatOutSide.show()
                                    binding!!.btnCapNhatOutSide.text =
                                        BvOfficeApplication.instance.getString(R.string.chi_tiet_danh_gia)
                                }
                            }
                            else -> {
                                // Any typeTask other than "ASSIGNEE_TASK" leaves the buttons
                                // unchanged.
                                when (typeTask) {
                                    "ASSIGNEE_TASK" -> {
                                        if (!planBv.progressEvaluated) {
                                            if (taskBv.needPlan) {
                                                if (taskBv.planApproved) {
                                                    if (taskBv.updateProgress) {
                                                        binding!!.lnCapNhat.hide()
                                                        binding!!.btnCapNhatOutSide.show()
                                                        binding!!.btnCapNhatOutSide.text =
                                                            BvOfficeApplication.instance.getString(R.string.danh_gia)
                                                    } else {
                                                        binding!!.lnCapNhat.hide()
                                                        binding!!.btnCapNhatOutSide.hide()
                                                    }
                                                } else {
                                                    binding!!.lnCapNhat.hide()
                                                    binding!!.btnCapNhatOutSide.hide()
                                                }
                                            } else {
                                                if (taskBv.updateProgress) {
                                                    binding!!.lnCapNhat.hide()
                                                    binding!!.btnCapNhatOutSide.show()
                                                    binding!!.btnCapNhatOutSide.text =
                                                        BvOfficeApplication.instance.getString(R.string.danh_gia)
                                                } else {
                                                    binding!!.lnCapNhat.hide()
                                                    binding!!.btnCapNhatOutSide.hide()
                                                }
                                            }
                                        } else {
                                            binding!!.btnCapNhatOutSide.show()
                                            binding!!.btnCapNhatOutSide.text =
                                                BvOfficeApplication.instance.getString(R.string.chi_tiet_danh_gia)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

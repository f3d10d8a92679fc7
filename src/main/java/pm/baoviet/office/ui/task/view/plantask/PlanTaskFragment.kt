/*
 * Shows the plan descriptions of one task in a paged, pull-to-refresh list and decides which plan
 * and approval buttons appear and with which label. updateUI reads the task from its JSON argument
 * and asks the view model for page 0. The view model answers through the navigator callbacks
 * getListPlanSuccess and getListPlanFailed, which update the task's planned and approved flags and
 * then call initRole to set the buttons. submission and setPlan later read the outside button's
 * visibility and label text to choose the next screen, which they open by posting EventBus events.
 * Subscriptions live between onStart and onStop and trigger reloads or relabel the buttons; task,
 * planBV, planId, page, loading and currPos are shared across all of these paths.
 */
package pm.baoviet.office.ui.task.view.plantask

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
import com.utils.ext.isVisible
import com.utils.ext.setVisibility
import com.utils.ext.show
import com.widget.NestScrollListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.PlanBv
import pm.baoviet.office.data.model.PlanDescriptionVM
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentPlanTaskBinding
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.task.approve.ApproveFragment
import pm.baoviet.office.ui.task.receive.adapter.TaskAdapter
import pm.baoviet.office.ui.task.setplan.SetPlanFragment
import pm.baoviet.office.ui.task.view.adapter.PlanTaskAdapter
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadChildTask
import pm.baoviet.office.utils.event.EventReloadProgress
import pm.baoviet.office.utils.event.EventReloadSetPlan
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventUpdateBtnPheDuyet
import pm.baoviet.office.utils.event.EventUpdateButtonInPlanTask
import pm.baoviet.office.utils.event.EventUpdateProgressSuccess
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.event.firebase.EventReloadPLanTaskFirebase
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.postSticky
import pm.baoviet.office.utils.removeAllStickyEvents
import pm.baoviet.office.utils.removeStickyEvents

/**
 * Serves as its own view model's navigator, receiving plan loading, deletion, set-plan and
 * submission callbacks, and as the swipe layout's refresh listener, so every network result comes
 * back through the override methods below.
 */
class PlanTaskFragment : BaseFragment<FragmentPlanTaskBinding, PlanTaskViewModel>(), PlanTaskNavigator, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Each EventBus callback logs its name through this logger at error level, which makes
         * event delivery easy to trace.
         */
        val logger: Logger = Logger.getLogger(PlanTaskFragment::class.java)
    }

    /**
     * Koin supplies the view model, and getViewModel returns this same instance, so the base class
     * and this fragment work with one view model.
     */
    private val planTaskViewModel by viewModel<PlanTaskViewModel>()
    /**
     * Used only in updateUI to turn the TASK argument string into a TaskBv.
     */
    private val gson: Gson by inject()
    /**
     * The manager is lazy because it needs the fragment's context, which exists only once the
     * fragment is attached; setupRcv creates it.
     */
    private val manager by lazy {
        LinearLayoutManager(context)
    }

    /**
     * Holds the plan descriptions on screen. The positions that click, long-press, edit and delete
     * receive are indexes into this adapter's list.
     */
    private val planTaskAdapter by lazy { PlanTaskAdapter() }

    /**
     * Zero-based index of the page last requested. Zero means a first load or a refresh, so the
     * success callback replaces the list; any higher value makes it append.
     */
    private var page = 0
    /**
     * The plan from the latest successful response, null until one arrives. initRole and the
     * long-press checks read its status ("UNAPPROVED" or "APPROVED").
     */
    internal var planBV: PlanBv? = null
    /**
     * Parsed once in updateUI and then accessed with task!! everywhere, so every later method
     * relies on it being set there.
     */
    internal var task: TaskBv? = null
    /**
     * Starts true so the first scroll to the bottom may request page 1.
     */
    private var loading = true
    /**
     * Position of the most recently long-pressed row, or -1 if none has been pressed;
     * deletePlanSuccess removes the row at this position from the adapter.
     */
    internal var currPos = -1
    /**
     * Id of the loaded plan, -1 until a response arrives. It is handed to SetPlanFragment and
     * ApproveFragment, so opening them before a load passes -1.
     */
    internal var planId = -1
    /**
     * The list context this screen was opened from. initRole, the long-press handler and
     * submission branch on "ASSIGNEE_TASK", "PERSONAL_TASK" and "ASSIGNED_TASK", and any other
     * value matches none of these branches.
     */
    private val taskType by argument("taskType", "PERSONAL_TASK")
    /**
     * The default equals the key itself and matches neither "SPLIT_FOR_OTHER" nor "SPLIT_FOR_ME",
     * so without this argument the role-based branches decide.
     */
    private val splitForSomeone by argument("SPLIT_FOR_SOMEONE", "SPLIT_FOR_SOMEONE")
    /**
     * When true, initRole and the long-press handler skip the split and role checks and decide
     * only by whether the user is the task's executor or its assigner.
     */
    private val isFromFilterSplit by argument("IS_FROM_FILTER_SPLIT", false)

    override fun getViewModel(): PlanTaskViewModel = planTaskViewModel

    /**
     * Id of the layout variable that the base class binds the view model to.
     */
    override fun getBindingVariable(): Int = BR.detailModel

    override fun getLayoutId(): Int = R.layout.fragment_plan_task

    /**
     * setNavigator must run first, because getPlans below can answer through the navigator
     * callbacks.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        planTaskViewModel.setNavigator(this)
        // noItem is the empty-state view. Its message is replaced so an empty list reads as having
        // no plans rather than keeping the layout's default text.
        binding!!.noItem.findViewById<TextView>(R.id.tv_no_item).text = getString(R.string.no_plan)

        // The TASK argument is required: if it is missing, task stays null and the task!! on the
        // next check throws.
        arguments?.getString("TASK", null)?.let {
            task = gson.fromJson(it, TaskBv::class.java)
        }
        // A task without needPlan never sets up the list or swipe layout and never sends a
        // request, so initRole never runs for it and both button areas stay hidden.
        if (task!!.needPlan) {
            setupRcv()
            setSwipeLayout()
            if (isConnectedInternet(this)) {
                // Starts at page 0 and passes isReloadDetail as true only when the user cannot
                // view the task detail.
                getPlans(0, !task!!.canViewDetail)
            } else {
                // When offline, the empty state is shown and nothing is requested. The buttons
                // keep the layout's initial state until a refresh or a reload event brings data.
                toast(getString(R.string.no_internet_connection))
                binding!!.noItem.show()
                binding!!.rcvDetailTask.hide()
            }
            // Hides both areas before any response arrives; initRole may later show the outside
            // button again if the plan turns out to be approved.
            if (!task!!.canViewDetail) {
                binding!!.lnTop.hide()
                binding!!.btnPheDuyetOutSide.hide()
            }
        } else {
            binding!!.lnTop.hide()
            binding!!.btnPheDuyetOutSide.hide()
        }

    }

    // Shows or hides the approval/plan buttons depending on split mode, user role and task type
    private fun initRole() {
        // Each branch below sets the visibility of lnTop and btnPheDuyetOutSide and the label of
        // the buttons. submission later compares that label text to choose where to go, so the
        // labels act as state. Checks run in this order: canViewDetail, then isFromFilterSplit,
        // then splitForSomeone, then role combined with taskType.
        if (task!!.canViewDetail) {
            if (!isFromFilterSplit) {
                // When splitting for someone else, the user acts as approver: the outside button
                // is shown only when approval is required and a plan exists.
                if (splitForSomeone == "SPLIT_FOR_OTHER") {
                    binding!!.lnTop.hide()
                    if (task!!.needApprovePlan) {
                        binding!!.btnPheDuyetOutSide.show()
                        // The show() above is undone here when there is no plan yet, so visibility
                        // ends up needApprovePlan && planned.
                        if (!task!!.planned) {
                            binding!!.btnPheDuyetOutSide.hide()
                        } else {
                            if (task!!.planApproved) {
                                binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet)
                            } else {
                                // Example: planned true, planApproved false, planBV.status
                                // "UNAPPROVED" gives R.string.chi_tiet_phe_duyet; any other status
                                // gives R.string.phe_duyet.
                                binding!!.btnPheDuyetOutSide.text = if (planBV!!.status == "UNAPPROVED")
                                    BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet) else BvOfficeApplication.instance.getString(R.string.phe_duyet)
                            }

                        }
                    } else {
                        binding!!.btnPheDuyetOutSide.hide()
                    }
                    // Returning here skips the role checks; the split mode alone decides the
                    // buttons.
                    return
                } else if (splitForSomeone == "SPLIT_FOR_ME") {
                    // When splitting for oneself, the outside button always reads
                    // R.string.lap_ke_hoach, whatever the plan's state.
                    binding!!.lnTop.hide()
                    binding!!.btnPheDuyetOutSide.show()
                    binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.lap_ke_hoach)
                    return
                }
                // An exception anywhere in the role branches is printed and swallowed, and the
                // buttons keep whatever state the steps before it had set.
                try {
                    // A null role, a role other than the three below, or a taskType that the
                    // role's branch does not list leaves both buttons exactly as they were.
                    planTaskViewModel.getUserRole()?.let {
                        when (it) {
                            "GENERAL_DIRECTOR" -> {
                                // For this role, ASSIGNEE_TASK follows the same approver rule as
                                // SPLIT_FOR_OTHER and PERSONAL_TASK follows the same rule as
                                // SPLIT_FOR_ME. ASSIGNED_TASK is not listed, so it changes
                                // nothing.
                                when (taskType) {
                                    "ASSIGNEE_TASK" -> {
                                        binding!!.lnTop.hide()
                                        if (task!!.needApprovePlan) {
                                            binding!!.btnPheDuyetOutSide.show()
                                            if (!task!!.planned) {
                                                binding!!.btnPheDuyetOutSide.hide()
                                            } else {
                                                if (task!!.planApproved) {
                                                    binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet)
                                                } else {
                                                    binding!!.btnPheDuyetOutSide.text = if (planBV!!.status == "UNAPPROVED")
                                                        BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet) else BvOfficeApplication.instance.getString(R.string.phe_duyet)
                                                }
                                            }
                                        } else {
                                            binding!!.btnPheDuyetOutSide.hide()
                                        }
                                    }
                                    "PERSONAL_TASK" -> {
                                        binding!!.lnTop.hide()
                                        binding!!.btnPheDuyetOutSide.show()
                                        binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.lap_ke_hoach)
                                    }
                                }

                            }
                            "DIRECTOR" -> {
                                // This role has the same two cases as the one above, plus an
                                // ASSIGNED_TASK case in which the user is an executor or a
                                // coworker.
                                when (taskType) {
                                    "ASSIGNEE_TASK" -> {
                                        binding!!.lnTop.hide()
                                        if (task!!.needApprovePlan) {
                                            binding!!.btnPheDuyetOutSide.show()
                                            if (!task!!.planned) {
                                                binding!!.btnPheDuyetOutSide.hide()
                                            } else {
                                                if (task!!.planApproved) {
                                                    binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet)
                                                } else {
                                                    binding!!.btnPheDuyetOutSide.text = if (planBV!!.status == "UNAPPROVED")
                                                        BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet) else BvOfficeApplication.instance.getString(R.string.phe_duyet)
                                                }
                                            }
                                        } else {
                                            binding!!.btnPheDuyetOutSide.hide()
                                        }
                                    }
                                    "PERSONAL_TASK" -> {
                                        binding!!.lnTop.hide()
                                        binding!!.btnPheDuyetOutSide.show()
                                        binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.lap_ke_hoach)
                                    }
                                    "ASSIGNED_TASK" -> {
                                        // The taskType argument names the list this screen was
                                        // opened from, while task!!.taskType is the task's own
                                        // type. A task that is itself PERSONAL_TASK and not a
                                        // child task shows neither button here.
                                        if (task!!.needApprovePlan) {
                                            if (task!!.taskType == "PERSONAL_TASK" && !AppUtils.isChildTask(task)) {
                                                binding!!.lnTop.hide()
                                                binding!!.btnPheDuyetOutSide.hide()
                                            } else {
                                                // A coworker only views the plan. The detail label
                                                // is set first, but the button is shown only once
                                                // the plan is approved.
                                                if (AppUtils.isCoworker(task!!.coWorkers, planTaskViewModel.getUserId())) {
                                                    binding!!.lnTop.hide()
                                                    binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet)
                                                    if (!task!!.planApproved) {
                                                        binding!!.btnPheDuyetOutSide.hide()
                                                    } else {
                                                        binding!!.btnPheDuyetOutSide.show()
                                                    }
                                                } else {
                                                    // The executor case. btnPheDuyet inside lnTop gets
                                                    // the detail label. While the plan is unapproved
                                                    // with status "UNAPPROVED", lnTop replaces the
                                                    // outside button; otherwise the outside button reads
                                                    // R.string.lap_ke_hoach before approval and
                                                    // R.string.chi_tiet_phe_duyet after.
                                                    binding!!.btnPheDuyet.text = BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet)
                                                    binding!!.btnPheDuyetOutSide.show()
                                                    binding!!.lnTop.hide()
                                                    if (!task!!.planApproved) {
                                                        if (planBV!!.status == "UNAPPROVED") {
                                                            binding!!.lnTop.show()
                                                            binding!!.btnPheDuyetOutSide.hide()
                                                            binding!!.btnPheDuyet.text = BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet)
                                                        } else {
                                                            binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.lap_ke_hoach)
                                                        }
                                                    } else {
                                                        binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet)
                                                    }

                                                }
                                            }
                                        } else {
                                            // Without approval, nobody sees lnTop. A non-coworker
                                            // on a non-personal or child task may set the plan, a
                                            // coworker sees nothing, and a personal top-level task
                                            // hides the button.
                                            binding!!.lnTop.hide()
                                            if (task!!.taskType != "PERSONAL_TASK" || AppUtils.isChildTask(task)) {

                                                if (AppUtils.isCoworker(task!!.coWorkers, planTaskViewModel.getUserId())) {
                                                    binding!!.btnPheDuyetOutSide.hide()
                                                } else {
                                                    binding!!.btnPheDuyetOutSide.show()
                                                    binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.lap_ke_hoach)
                                                }

                                            } else {
                                                binding!!.btnPheDuyetOutSide.hide()
                                            }
                                        }
                                    }
                                }

                            }
                            "EMPLOYEE" -> {
                                // ASSIGNED_TASK here repeats the DIRECTOR rules exactly, and
                                // PERSONAL_TASK matches SPLIT_FOR_ME. ASSIGNEE_TASK is not listed
                                // for this role, so it changes nothing.
                                when (taskType) {
                                    "ASSIGNED_TASK" -> {
                                        if (task!!.needApprovePlan) {
                                            if (task!!.taskType == "PERSONAL_TASK" && !AppUtils.isChildTask(task)) {
                                                binding!!.lnTop.hide()
                                                binding!!.btnPheDuyetOutSide.hide()
                                            } else {
                                                if (AppUtils.isCoworker(task!!.coWorkers, planTaskViewModel.getUserId())) {
                                                    binding!!.lnTop.hide()
                                                    binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet)
                                                    if (!task!!.planApproved) {
                                                        binding!!.btnPheDuyetOutSide.hide()
                                                    } else {
                                                        binding!!.btnPheDuyetOutSide.show()
                                                    }
                                                } else {
                                                    binding!!.btnPheDuyet.text = BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet)
                                                    binding!!.btnPheDuyetOutSide.show()
                                                    binding!!.lnTop.hide()
                                                    if (!task!!.planApproved) {
                                                        if (planBV!!.status == "UNAPPROVED") {
                                                            binding!!.lnTop.show()
                                                            binding!!.btnPheDuyetOutSide.hide()
                                                            binding!!.btnPheDuyet.text = BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet)
                                                        } else {
                                                            binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.lap_ke_hoach)
                                                        }
                                                    } else {
                                                        binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet)
                                                    }

                                                }
                                            }
                                        } else {
                                            binding!!.lnTop.hide()
                                            if (task!!.taskType != "PERSONAL_TASK" || AppUtils.isChildTask(task)) {
                                                if (AppUtils.isCoworker(task!!.coWorkers, planTaskViewModel.getUserId())) {
                                                    binding!!.btnPheDuyetOutSide.hide()
                                                } else {
                                                    binding!!.btnPheDuyetOutSide.show()
                                                    binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.lap_ke_hoach)
                                                }
                                            } else {
                                                binding!!.btnPheDuyetOutSide.hide()
                                            }
                                        }
                                    }
                                    "PERSONAL_TASK" -> {
                                        binding!!.lnTop.hide()
                                        binding!!.btnPheDuyetOutSide.show()
                                        binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.lap_ke_hoach)
                                    }
                                }

                            }
                        }
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // From the split filter, a user who is both executor and assigner plans their own
                // task, so the outside button always offers R.string.lap_ke_hoach.
                if (AppUtils.isExecutor(task!!, planTaskViewModel.getUserId()) && AppUtils.isAssignedByUser(task!!, planTaskViewModel.getUserId())) {
                    binding!!.lnTop.hide()
                    binding!!.btnPheDuyetOutSide.show()
                    binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.lap_ke_hoach)
                } else if (AppUtils.isExecutor(task!!, planTaskViewModel.getUserId()) && !AppUtils.isAssignedByUser(task!!, planTaskViewModel.getUserId())) {
                    binding!!.btnPheDuyetOutSide.show()
                    binding!!.lnTop.hide()
                    if (task!!.needApprovePlan) {
                        binding!!.btnPheDuyet.text = BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet)
                        if (!task!!.planApproved) {
                            if (planBV?.status == "UNAPPROVED") {
                                binding!!.lnTop.show()
                                binding!!.btnPheDuyetOutSide.hide()
                                binding!!.btnPheDuyet.text = BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet)
                            } else {
                                binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.lap_ke_hoach)
                            }
                        } else {
                            binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet)
                        }
                    } else {
                        binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.lap_ke_hoach)
                    }

                } else if (AppUtils.isAssignedByUser(task!!, planTaskViewModel.getUserId())) {
                    binding!!.lnTop.hide()

                    if (task!!.needApprovePlan) {
                        binding!!.btnPheDuyetOutSide.show()
                        if (!task!!.planned) {
                            binding!!.btnPheDuyetOutSide.hide()
                        } else {
                            if (task!!.planApproved) {
                                binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet)
                            } else {
                                binding!!.btnPheDuyetOutSide.text = if (planBV!!.status == "UNAPPROVED")
                                    BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet) else BvOfficeApplication.instance.getString(R.string.phe_duyet)
                            }
                        }
                    } else {
                        binding!!.btnPheDuyetOutSide.hide()
                    }


                } else {
                    // Any other user in filter-split mode sees neither button.
                    binding!!.lnTop.hide()
                    binding!!.btnPheDuyetOutSide.hide()
                }
            }


        } else {
            // Without detail access, the only thing offered is the approval detail, and only for
            // an approved plan in a task that requires approval.
            binding!!.lnTop.hide()
            if (task!!.needApprovePlan && task!!.planApproved) {
                binding!!.btnPheDuyetOutSide.text = BvOfficeApplication.instance.getString(R.string.chi_tiet_phe_duyet)
                binding!!.btnPheDuyetOutSide.show()
            } else {
                binding!!.btnPheDuyetOutSide.hide()
            }
        }
    }


    /**
     * Registration is tied to onStart and onStop, so normal events posted while the fragment is
     * stopped are lost. EventBus delivers the most recent sticky event of a subscribed type at
     * registration time.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // The spinner is cleared before unregistering so it is not left running while the fragment
        // is stopped.
        cancelRefresh()
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Being sticky, this event can arrive right at registration even if it was posted while the
     * fragment was stopped; it runs on the main thread because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventReloadPlan(eventReloadPLanTaskFirebase: EventReloadPLanTaskFirebase) {
        logger.error("eventReloadPLanTaskFirebase")
        // The sticky event is removed first so it does not fire again on the next onStart.
        removeStickyEvents(eventReloadPLanTaskFirebase)
        reloadPlan(eventReloadPLanTaskFirebase.isShowLoading)
    }


    /**
     * Not sticky, so it only reaches the fragment while it is started.
     */
    @Subscribe
    fun onEventReloadPlan(eventReloadSetPlan: EventReloadSetPlan) {
        logger.error("onEventReloadPlan plan task fragment")
        reloadPlan(eventReloadSetPlan.isShowLoading)
    }

    @Subscribe
    fun onEventUpdateBtnPheDuyet(eventUpdateBtnPheDuyet: EventUpdateBtnPheDuyet) {
        logger.error("onEventUpdateBtnPheDuyet")
        if (binding!!.lnTop.isVisible) {
            binding!!.btnPheDuyet.text = getString(R.string.chi_tiet_phe_duyet)
        }
        if (binding!!.btnPheDuyetOutSide.isVisible) {
            binding!!.btnPheDuyetOutSide.text = getString(R.string.chi_tiet_phe_duyet)
        }
    }

    @Subscribe
    fun onEventUpdateButtonInPlan(eventUpdateButtonInPlanTask: EventUpdateButtonInPlanTask) {
        logger.error("onEventUpdateButtonInPlan")
        if (!task!!.planned) {
            task!!.planned = true
            initRole()
        }
    }

    @Subscribe
    fun onEventUpdateProgressSuccess(eventUpdateProgressSuccess: EventUpdateProgressSuccess) {
        logger.error("onEventUpdateProgressSuccess")
        task!!.updateProgress = true
        initRole()
    }

    /**
     * Resets to page 0 and empties the adapter, so the response replaces the list and re-runs
     * initRole. isReloadDetail is passed through to the view model unchanged.
     */
    private fun reloadPlan(isReloadDetail: Boolean) {
        page = 0
        planTaskAdapter.clearPlanList()
        getPlans(page = page, isReloadDetail = isReloadDetail)
    }

    /**
     * Nested scrolling is off because the RecyclerView sits inside nestScrollView, whose scroll
     * listener below drives paging.
     */
    private fun setupRcv() {
        binding!!.rcvDetailTask.setHasFixedSize(true)
        binding!!.rcvDetailTask.layoutManager = manager
        binding!!.rcvDetailTask.adapter = planTaskAdapter
        binding!!.rcvDetailTask.isNestedScrollingEnabled = false
        binding!!.rcvDetailTask.isFocusable = false
        // A tap opens SetPlanFragment with PLAN_TYPE 1 for the tapped description. The keys are
        // written into this fragment's own arguments bundle and that same bundle is forwarded, so
        // they stay in it for later navigations.
        planTaskAdapter.onItemClick = object : TaskAdapter.OnTaskClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                postNormal(
                        EventUpdateTitle(getString(R.string.chi_tiet_ke_hoach), false)
                )
                arguments!!.putInt("PLAN_TYPE", 1)
                arguments!!.putInt("planId", planId)
                arguments!!.putBoolean("IS_FROM_SAOCHEP_GIAOVIEC", false)
                arguments!!.putInt("planDescriptionId", planTaskAdapter.getPlanDescId(position))
                postNormal(
                        EventNextFragmentTask(SetPlanFragment::class.java, arguments!!, true)
                )
            }

            override fun onItemLongClickListener(view: View, pos: Int) {
                // currPos is recorded before any permission check, so a deletion confirmed later
                // removes this row. The checks below mirror initRole and decide whether the
                // edit/delete sheet opens.
                try {
                    currPos = pos
                    if (!isFromFilterSplit) {
                        // When splitting for someone else, long-press never opens the sheet.
                        if (splitForSomeone == "SPLIT_FOR_OTHER") {


                        } else if (splitForSomeone == "SPLIT_FOR_ME") {
                            if (planTaskAdapter.isCanUpdate(pos)) {
                                showBottomDialog(pos)
                            }
                        } else {
                            planTaskViewModel.getUserRole()?.let {
                                when (it) {
                                    "GENERAL_DIRECTOR" -> {
                                        when (taskType) {
                                            "PERSONAL_TASK" -> {
                                                if (planTaskAdapter.isCanUpdate(pos)) {
                                                    showBottomDialog(pos)
                                                }
                                            }
                                        }

                                    }
                                    "DIRECTOR" -> {
                                        when (taskType) {
                                            "PERSONAL_TASK" -> {
                                                if (planTaskAdapter.isCanUpdate(pos)) {
                                                    showBottomDialog(pos)
                                                }
                                            }
                                            "ASSIGNED_TASK" -> {
                                                // For an assigned task that is not itself personal:
                                                // if approval is required, only the item's creator
                                                // may open the sheet, and not once the plan is
                                                // "APPROVED", and isCanUpdate is not consulted.
                                                // Without approval, the user must be the creator and
                                                // isCanUpdate must hold.
                                                if (task!!.taskType != "PERSONAL_TASK") {
                                                    if (task!!.needApprovePlan) {
                                                        if (planTaskAdapter.getCreatedByUserId(pos) == planTaskViewModel.getUserId()) {
                                                            if (planBV != null && planBV!!.status == "APPROVED") {
                                                                return
                                                            }
                                                            showBottomDialog(pos)
                                                        }
                                                    } else {
                                                        if (planTaskAdapter.getCreatedByUserId(pos) == planTaskViewModel.getUserId() && planTaskAdapter.isCanUpdate(pos)) {
                                                            showBottomDialog(pos)
                                                        }
                                                    }
                                                }

                                            }
                                        }

                                    }
                                    "EMPLOYEE" -> {
                                        when (taskType) {
                                            "ASSIGNED_TASK" -> {
                                                if (task!!.taskType != "PERSONAL_TASK") {
                                                    if (task!!.needApprovePlan) {
                                                        if (planTaskAdapter.getCreatedByUserId(pos) == planTaskViewModel.getUserId()) {
                                                            if (planBV != null && planBV!!.status == "APPROVED") {
                                                                return
                                                            }
                                                            showBottomDialog(pos)
                                                        }
                                                    } else {
                                                        if (planTaskAdapter.getCreatedByUserId(pos) == planTaskViewModel.getUserId() && planTaskAdapter.isCanUpdate(pos)) {
                                                            showBottomDialog(pos)
                                                        }
                                                    }
                                                }

                                            }
                                            "PERSONAL_TASK" -> {
                                                if (planTaskAdapter.isCanUpdate(pos)) {
                                                    showBottomDialog(pos)
                                                }
                                            }
                                        }

                                    }

                                }
                            }
                        }
                    } else {
                        // From the split filter, an executor may edit their own items only when
                        // isCanUpdate holds, and other people's items as long as the plan is not
                        // "APPROVED". An assigner who is not the executor gets nothing.
                        if (AppUtils.isExecutor(task!!, planTaskViewModel.getUserId())) {
                            if (planTaskAdapter.getCreatedByUserId(pos) == planTaskViewModel.getUserId()) {
                                if (planTaskAdapter.isCanUpdate(pos)) {
                                    showBottomDialog(pos)
                                }
                            } else {
                                if (planBV != null && planBV!!.status == "APPROVED") {
                                    return
                                }
                                showBottomDialog(pos)

                            }
                        } else if (AppUtils.isAssignedByUser(task!!, planTaskViewModel.getUserId())) {
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in the checks is printed and the long-press does nothing
                    // further.
                    e.printStackTrace()
                }

            }

        }
        // When the scroll listener asks for more, the next page is requested only if the device is
        // online; offline, the call is silently ignored.
        binding!!.nestScrollView.setOnScrollChangeListener(object : NestScrollListener() {
            override fun onLoadMore() {
                if (isConnectedInternet(this@PlanTaskFragment)) {
                    loadMore()
                }

            }

        })
    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Called from onStop, from an offline refresh and from both load callbacks; any exception
     * while clearing the spinner is printed and ignored.
     */
    private fun cancelRefresh() {
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Resetting page to 0 without clearing the adapter is enough, because a page-0 response
     * replaces the adapter's whole list. Offline, the spinner is simply stopped.
     */
    override fun onRefresh() {
        if (isConnectedInternet(this)) {
            page = 0
            getPlans(page, false)
        } else {
            cancelRefresh()
        }
    }

    private fun getPlans(page: Int, isReloadDetail: Boolean) {
        // The task id is narrowed to Int for the request, and a missing task or id sends -1.
        val id = task?.id?.toInt() ?: -1
        planTaskViewModel.getPlans(page, id, isReloadDetail)
    }

    private fun loadMore() {
        // The loading flag blocks repeat requests while one is pending. page is incremented before
        // the request, so the response sees a non-zero page and appends. Example: after page 0 has
        // loaded, a scroll to the bottom requests page 1.
        if (loading) {
            loading = false
            page++
            binding!!.loadMore.show()
            // Posted so the scroll happens after the loadMore indicator has been laid out, keeping
            // it in view at the bottom.
            binding!!.nestScrollView.post { binding!!.nestScrollView.fullScroll(View.FOCUS_DOWN) }
            getPlans(page, false)
        }
    }

    override fun getListPlanSuccess(planBv: PlanBv) {
        // planBV and planId are overwritten by every response, page 0 or not, so they always
        // reflect the latest one.
        planBV = planBv
        planId = planBv.id
        // Example: on page 0, three descriptions with status "APPROVED" hide noItem, show the
        // list, and set planned and planApproved to true before initRole runs.
        if (page == 0) {
            planTaskAdapter.planPlist = planBv.planDescriptionVMs as MutableList<PlanDescriptionVM>
            binding!!.noItem.setVisibility(if (planBv.planDescriptionVMs.size == 0) View.VISIBLE else View.GONE)
            binding!!.rcvDetailTask.setVisibility(if (planBv.planDescriptionVMs.size == 0) View.GONE else View.VISIBLE)
            if (planBv.planDescriptionVMs.size > 0) {
                task!!.planned = true
                task!!.planApproved = planBv.status == "APPROVED"
                task!!.planApproved

            } else {
                // An empty first page marks the task as unplanned, which hides the approval
                // buttons in the branches that check planned.
                task!!.planned = false

            }
            // initRole runs only after a page-0 response, because the buttons depend on planned,
            // planApproved and planBV's status, which only that response sets.
            initRole()
        } else {
            // A later page just hides the footer and appends; the buttons are not recomputed.
            binding!!.loadMore.hide()
            planTaskAdapter.addPlanInLoadMore(planBv.planDescriptionVMs)
        }
        cancelRefresh()
        // A page with items re-arms load-more. A page that comes back empty leaves loading false,
        // so the next scroll-to-bottom does not request another page. While a request is in
        // flight, loading is false and repeated scroll events are ignored.
        loading = planBv.planDescriptionVMs.size != 0

    }

    override fun getListPlanFailed(msg: String) {
        // The empty state follows what the adapter already holds, so rows loaded earlier stay
        // visible after a failed request.
        toast(msg)
        cancelRefresh()
        binding!!.noItem.setVisibility(planTaskAdapter.getPlanListSize() == 0)
        binding!!.rcvDetailTask.setVisibility(planTaskAdapter.getPlanListSize() != 0)
        // Only a failed first page resets planned and recomputes the buttons; a failed later page
        // leaves them alone.
        if (page == 0) {
            task!!.planned = false
            initRole()
        }
    }


    private fun showBottomDialog(position: Int) {

        // The dialog receives this fragment's own arguments with TYPE_OPTION set to 4, so it also
        // sees every key earlier navigations put there.
        val dialog = OptionDialog()
        val bundle = arguments
        bundle!!.putInt("TYPE_OPTION", 4)
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "OPTION_DETAIL_DIALOG")
        dialog.setOnOptionPlanListener(object : OptionDialog.OnOptionPlanListener {
            // Edit opens SetPlanFragment with PLAN_TYPE 2 and the plan id taken from the adapter
            // item at this position, not from planId.
            override fun onEditClick() {
                postNormal(
                        EventUpdateTitle(context!!.resources.getString(R.string.sua_ke_hoach), true)
                )
                arguments!!.putInt("PLAN_TYPE", 2)
                arguments!!.putInt("planDescriptionId", planTaskAdapter.getPlanDescId(position))
                arguments!!.putInt("planId", planTaskAdapter.getPlanId(position))
                postNormal(
                        EventNextFragmentTask(SetPlanFragment::class.java, arguments!!, true)
                )

            }

            override fun onDeleteClick() {
                // Delete goes through a confirmation dialog and is never sent directly.
                showConfirmDialog(position)
            }

        })
    }

    /**
     * A fresh bundle carries only the confirmation message. Confirming deletes the adapter item at
     * the position captured when the sheet opened, and deletePlanSuccess later removes the row at
     * currPos.
     */
    private fun showConfirmDialog(position: Int) {
        val confirmDialog = ConfirmDialog()
        val args = Bundle()
        args.putString("MSG_CONFIRM", getString(R.string.confirm_delete_plan))
        confirmDialog.arguments = args
        confirmDialog.show(childFragmentManager, "DELETE_PLAN_DIALOG")
        confirmDialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                planTaskViewModel.deletePlan(planTaskAdapter.getTaskInPos(position).id)
            }
        })
    }

    /**
     * PLAN_TYPE 0 opens SetPlanFragment for the current planId, which is -1 when no plan has
     * loaded. The title event is posted before the navigation event.
     */
    override fun setPlan() {
        arguments!!.putInt("planId", planId)
        arguments!!.putInt("PLAN_TYPE", 0)
        arguments!!.putBoolean("IS_FROM_SAOCHEP_GIAOVIEC", false)
        postNormal(
                EventUpdateTitle(context!!.resources.getString(R.string.set_plan), true)
        )
        postNormal(
                EventNextFragmentTask(SetPlanFragment::class.java, arguments!!, true)
        )
    }

    override fun submission() {
        // Every branch picks its target from btnPheDuyetOutSide's visibility and its label text as
        // last set by initRole or onEventUpdateBtnPheDuyet. IS_APPROVED true opens the approval
        // detail; false opens the approval itself.
        if (splitForSomeone == "SPLIT_FOR_OTHER") {
            val bundle = Bundle()
            // When splitting for someone else, the target is always ApproveFragment; IS_APPROVED
            // is true only when the button is visible and reads R.string.chi_tiet_phe_duyet.
            if (binding!!.btnPheDuyetOutSide.isVisible && binding!!.btnPheDuyetOutSide.text == getString(R.string.chi_tiet_phe_duyet)) {
                bundle.putBoolean("IS_APPROVED", true)
                bundle.putInt("planId", planId)
                bundle.putString("taskType", taskType)
                postNormal(
                        EventUpdateTitle(context!!.resources.getString(R.string.chi_tiet_phe_duyet), false)
                )
            } else {
                bundle.putBoolean("IS_APPROVED", false)
                bundle.putInt("planId", planId)
                bundle.putString("taskType", taskType)
                postNormal(
                        EventUpdateTitle(context!!.resources.getString(R.string.phe_duyet), true)
                )
            }
            postNormal(
                    EventNextFragmentTask(ApproveFragment::class.java, bundle, true)
            )

        } else if (splitForSomeone == "SPLIT_FOR_ME") {
            // When splitting for oneself, a visible button labelled R.string.lap_ke_hoach leads to
            // setPlan. Any other label, or a hidden button, opens the approval detail.
            if (binding!!.btnPheDuyetOutSide.isVisible) {
                if (binding!!.btnPheDuyetOutSide.text == getString(R.string.chi_tiet_phe_duyet)) {
                    val bundle = Bundle()
                    bundle.putBoolean("IS_APPROVED", true)
                    bundle.putInt("planId", planId)
                    bundle.putString("taskType", taskType)
                    postNormal(
                            EventUpdateTitle(context!!.resources.getString(R.string.chi_tiet_phe_duyet), false)
                    )
                    postNormal(
                            EventNextFragmentTask(ApproveFragment::class.java, bundle, true)
                    )
                } else {
                    setPlan()
                }
            } else {
                val bundle = Bundle()
                bundle.putBoolean("IS_APPROVED", true)
                bundle.putInt("planId", planId)
                bundle.putString("taskType", taskType)
                postNormal(
                        EventUpdateTitle(context!!.resources.getString(R.string.chi_tiet_phe_duyet), false)
                )
                postNormal(
                        EventNextFragmentTask(ApproveFragment::class.java, bundle, true)
                )

            }

        } else {
            when (taskType) {
                "ASSIGNEE_TASK" -> {
                    val bundle = Bundle()
                    if (binding!!.btnPheDuyetOutSide.isVisible && binding!!.btnPheDuyetOutSide.text == getString(R.string.chi_tiet_phe_duyet)) {
                        bundle.putBoolean("IS_APPROVED", true)
                        bundle.putInt("planId", planId)
                        bundle.putString("taskType", taskType)
                        postNormal(
                                EventUpdateTitle(context!!.resources.getString(R.string.chi_tiet_phe_duyet), false)
                        )
                    } else {
                        bundle.putBoolean("IS_APPROVED", false)
                        bundle.putInt("planId", planId)
                        bundle.putString("taskType", taskType)
                        postNormal(
                                EventUpdateTitle(context!!.resources.getString(R.string.phe_duyet), true)
                        )
                    }
                    postNormal(
                            EventNextFragmentTask(ApproveFragment::class.java, bundle, true)
                    )

                }
                "PERSONAL_TASK" -> {
                    if (binding!!.btnPheDuyetOutSide.isVisible) {
                        if (binding!!.btnPheDuyetOutSide.text == getString(R.string.chi_tiet_phe_duyet)) {
                            val bundle = Bundle()
                            bundle.putBoolean("IS_APPROVED", true)
                            bundle.putInt("planId", planId)
                            bundle.putString("taskType", taskType)
                            postNormal(
                                    EventUpdateTitle(context!!.resources.getString(R.string.chi_tiet_phe_duyet), false)
                            )
                            postNormal(
                                    EventNextFragmentTask(ApproveFragment::class.java, bundle, true)
                            )
                        } else {
                            setPlan()
                        }
                    } else {
                        val bundle = Bundle()
                        bundle.putBoolean("IS_APPROVED", true)
                        bundle.putInt("planId", planId)
                        bundle.putString("taskType", taskType)
                        postNormal(
                                EventUpdateTitle(context!!.resources.getString(R.string.chi_tiet_phe_duyet), false)
                        )
                        postNormal(
                                EventNextFragmentTask(ApproveFragment::class.java, bundle, true)
                        )

                    }


                }
                "ASSIGNED_TASK" -> {
                    // ASSIGNED_TASK adds a third label. Example: a visible button reading
                    // R.string.phe_duyet opens ApproveFragment with IS_APPROVED false, while
                    // R.string.lap_ke_hoach leads to setPlan.
                    if (binding!!.btnPheDuyetOutSide.isVisible) {
                        if (binding!!.btnPheDuyetOutSide.text == getString(R.string.chi_tiet_phe_duyet)) {
                            val bundle = Bundle()
                            bundle.putBoolean("IS_APPROVED", true)
                            bundle.putInt("planId", planId)
                            bundle.putString("taskType", taskType)
                            postNormal(
                                    EventUpdateTitle(context!!.resources.getString(R.string.chi_tiet_phe_duyet), false)
                            )
                            postNormal(
                                    EventNextFragmentTask(ApproveFragment::class.java, bundle, true)
                            )
                        } else if (binding!!.btnPheDuyetOutSide.text == getString(R.string.phe_duyet)) {
                            val bundle = Bundle()
                            bundle.putBoolean("IS_APPROVED", false)
                            bundle.putInt("planId", planId)
                            bundle.putString("taskType", taskType)
                            postNormal(
                                    EventUpdateTitle(context!!.resources.getString(R.string.phe_duyet), true)
                            )
                            postNormal(
                                    EventNextFragmentTask(ApproveFragment::class.java, bundle, true)
                            )

                        } else {
                            setPlan()
                        }
                    } else {
                        val bundle = Bundle()
                        bundle.putBoolean("IS_APPROVED", true)
                        bundle.putInt("planId", planId)
                        bundle.putString("taskType", taskType)
                        postNormal(
                                EventUpdateTitle(context!!.resources.getString(R.string.chi_tiet_phe_duyet), false)
                        )
                        postNormal(
                                EventNextFragmentTask(ApproveFragment::class.java, bundle, true)
                        )

                    }


                }
            }
        }


    }

    override fun deletePlanSuccess() {
        // Removes the row that was long-pressed; currPos stays -1 only if no row was ever
        // long-pressed, and then no row is removed.
        if (currPos != -1) {
            planTaskAdapter.deletePlan(currPos)
        }
        binding!!.noItem.setVisibility(planTaskAdapter.getPlanListSize() == 0)
        binding!!.rcvDetailTask.setVisibility(planTaskAdapter.getPlanListSize() != 0)
        // Once the last description is gone, the task is marked unplanned and page 0 is reloaded
        // with isReloadDetail true. Sticky reload events are posted so task lists and child-task
        // screens refresh when they next register.
        if (planTaskAdapter.getPlanListSize() == 0) {
            task!!.planned = false
            // Clearing all sticky events runs before the new ones are posted, so the two reload
            // events survive while older pending ones, including a pending plan reload for this
            // screen, are dropped.
            removeAllStickyEvents()
            reloadPlan(true)
            postSticky(EventReloadTask(taskType, true))
            postSticky(EventReloadChildTask())
        }
        // Progress is reloaded after every successful deletion, whether or not the list became
        // empty.
        postNormal(
                EventReloadProgress()
        )


    }

    override fun deletePlanFailed(msg: String) {
        // On failure the list, currPos and buttons stay unchanged; only the message is shown.
        toast(msg)

    }


}

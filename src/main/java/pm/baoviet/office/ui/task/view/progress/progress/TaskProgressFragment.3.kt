package pm.baoviet.office.ui.task.view.progress.progress

import android.os.Bundle
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.isVisible
import com.utils.ext.setVisibility
import com.utils.ext.show

import org.greenrobot.eventbus.EventBus

import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.PlanBv
import pm.baoviet.office.data.model.PlanDesc
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentTaskProgressBinding
import pm.baoviet.office.ui.dialog.evaluation.EvaluationDialog
import pm.baoviet.office.ui.task.view.progress.update.UpdateProgressFragment
import pm.baoviet.office.utils.event.EventNextFragmentContentProgressTask
import pm.baoviet.office.utils.event.EventReloadChildTask
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventReloadTaskFromPlan
import pm.baoviet.office.utils.postSticky

class TaskProgressFragment : BaseFragment<FragmentTaskProgressBinding, TaskProgressViewModel>(),
    TaskProgressNavigator, SwipeRefreshLayout.OnRefreshListener {
    lateinit var taskBv: TaskBv

    private var planBv: PlanBv? = null
    private var planId: Int = 0
    private var loading: Boolean = false

    private var isComplete: Boolean = false
    private var taskId = 0
    private var page = 0

    private val progressAdapter: ProgressAdapter by injectInstance()

    // Init các tác vụ
    private fun initRole() {
        // The branches are checked in order and the first match wins: both dates set, then only a
        // start date, then only an end date, and only then the role checks under else.
        when {
            dateStart.isNotEmpty() && dateEnd.isNotEmpty() -> {
                updateButton(planBv)
                hide(viewBinding.lnCapNhat)
                show(viewBinding.lnDate)
                show(viewBinding.btnCapNhatOutSide)
                // && binds tighter than ||, so this reads as completed OR isComplete OR (empty
                // plan list AND manager-or-priority-2 AND evaluated).
                setVisibility(
                    viewBinding.lnBtn,
                    taskBv.completed || isComplete || progressAdapter.planListSize == 0 && (taskBv.role == TaskConstant.QUAN_LY || taskBv.priority == 2) && taskBv.evaluated
                )
                // Commas are stripped and the value is truncated after parsing, so "100.0" counts
                // as done but "99.9" becomes 99 and does not.
                if (planBv != null && planBv?.completed?.replace(",", "")
                        ?.toFloat()?.toInt() == 100
                ) {
                    // The lnAll row is shown only for a plan that is both at 100 and APPROVED.
                    setVisibility(viewBinding.lnAll, planBv?.status == "APPROVED")
                    hide(viewBinding.btnCapNhatOutSide)
                } else {
                    show(viewBinding.btnCapNhatOutSide)
                    setVisibility(viewBinding.btnCapNhatOutSide, planBv?.status == "APPROVED")
                }
            }
            dateStart.isNotEmpty() -> {
                hide(viewBinding.lnDate)
                hide(viewBinding.btnCapNhatOutSide)
                hide(viewBinding.lnCapNhat)
                show(viewBinding.lnAllNs)
            }
            dateEnd.isNotEmpty() -> {
                show(viewBinding.lnDate)
                updateButton(planBv)
                hide(viewBinding.lnCapNhat)
                show(viewBinding.btnCapNhatOutSide)
                setVisibility(viewBinding.lnBtn, taskBv.completed)
                setVisibility(
                    viewBinding.btnCapNhatOutSide,
                    planBv?.status == "IN_PROGRESS"
                )
            }
            else -> {
                when {
                    B.aBV == "" -> {
                        updateButton(planBv)
                        show(viewBinding.lnCapNhat)
                        show(viewBinding.lnDate)
                        hide(viewBinding.btnCapNhatOutSide)
                        setVisibility(
                            viewBinding.lnBtn,
                            taskBv.completed || isComplete || progressAdapter.planListSize == 0 && (taskBv.role == TaskConstant.QUAN_LY || taskBv.priority == 2) && taskBv.evaluated
                        )
                        if (planBv != null && planBv?.completed?.replace(",", "")
                                ?.toFloat()?.toInt() == 100
                        ) {
                            setVisibility(viewBinding.lnAll, planBv?.status == "APPROVED")
                        }
                    }
                    B.isAdmin -> {
                        updateButton(planBv)
                        hide(viewBinding.lnCapNhat)
                        show(viewBinding.lnDate)
                        show(viewBinding.btnCapNhatOutSide)
                        hide(viewBinding.lnBtn)
                        if (planBv != null && planBv?.completed?.replace(",", "")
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
                    B.aNS.contains(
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
                        if (planBv != null && planBv?.completed?.replace(",", "")
                                ?.toFloat()?.toInt() == 100
                        ) {
                            setVisibility(
                                viewBinding.lnAll,
                                planBv?.status == "APPROVED" && planBv?.progressEvaluated != true
                            )
                        }
                    }
                    B.aVT.map { it.code }.apply { (taskBv.groupMembers + taskBv.assignee) }
                        .contains(B.uId) -> {
                        updateButton(planBv)
                        show(viewBinding.lnCapNhat)
                        show(viewBinding.lnDate)
                        setVisibility(
                            viewBinding.lnBtn,
                            taskBv.completed || isComplete || progressAdapter.planListSize == 0 && (taskBv.role == TaskConstant.QUAN_LY || taskBv.priority == 2) && taskBv.evaluated
                        )
                        hide(viewBinding.btnCapNhatOutSide)
                        if (planBv != null && planBv?.completed?.replace(",", "")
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
                        // This must stay after the checks above, because a COMPLETED task
                        // overrides the visibility they set for lnCapNhat, btnCapNhatOutSide and
                        // lnAll.
                        if (taskBv.status == "COMPLETED") {
                            hide(viewBinding.lnCapNhat)
                            hide(viewBinding.btnCapNhatOutSide)
                            setVisibility(viewBinding.lnAll, planBv?.progressEvaluated == true)
                        }
                    }
                    B.aRole.any { it.endsWith("TKD") } && taskBv.pic.any { it.code == B.uId } || taskBv.creator == B.uId -> {
                        updateButton(planBv)
                        hide(viewBinding.lnCapNhat)
                        show(viewBinding.lnDate)
                        show(viewBinding.btnCapNhatOutSide)
                        hide(viewBinding.lnBtn)
                        if (planBv != null && planBv?.completed?.replace(",", "")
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
        // Asks for a new layout pass after the visibility changes above, so the container resizes
        // to the rows now shown.
        viewBinding.cLayout.requestLayout()
    }

    override fun taskProgressOption() {
        // The button label picks the action: the update-progress label opens the update screen,
        // and any other label opens evaluation.
        if (viewBinding.btnCapNhatOutSide.text == getString(R.string.cap_nhat_tien_do))
            updateProgressing()
        else {
            evaluate()
        }
    }


    // Đánh giá
    override fun evaluate() {
        val evaluationDialog = EvaluationDialog()
        val bundle = Bundle()
        bundle.putString("taskId", taskId.toString())
        // IS_EVALUATED is taken from the visible button's label, with lnCapNhat checked before the
        // outside button. If neither is visible, the key is not put in the bundle.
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
        evaluationDialog.isCancelable = false
        evaluationDialog.show(childFragmentManager, "DIALOG_DANH_GIA")
        evaluationDialog.setEvaluateListener(object : EvaluationDialog.EvaluateListener {
            override fun onEvaluateSuccess() {
                taskBv.evaluated = true
                // This throws if the evaluation succeeds before a plan has been loaded.
                planBv!!.progressEvaluated = true
                initRole()
                // Only these two screens are told to reload. Any other value of currentScreen
                // posts nothing.
                when (currentScreen) {
                    "SPLIT_SCREEN" -> postSticky(EventReloadChildTask(true))
                    "HOME_SCREEN" -> postSticky(EventReloadTask(typeTask, true))
                }
            }
        })
    }

    override fun updateProgressing() {
        val progressPosition = progressAdapter.planListSize
        // This is the fragment's own arguments bundle, not a copy, so the values below are written
        // into it. It throws if the fragment has no arguments.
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
     * Page 0 replaces the list and re-applies the whole layout. Later pages only append rows and
     * hide the load-more view.
     */
    override fun getListPlanSuccess(totalCount: Int, listPlanBv: MutableList<PlanDesc>, planBv: PlanBv?) {
        try {
            if (page == 0) {
                this.planBv = planBv
                // A null plan on the first page throws here, and the catch below skips everything
                // that follows.
                planId = planBv!!.id
                progressAdapter.setPlanDescList(listPlanBv.toMutableList())
                setVisibility(viewBinding.noItem, totalCount == 0)
                setVisibility(viewBinding.rcvTaskProgress, totalCount != 0)

                if (planBv.status == "APPROVED") {
                    taskBv.planned = true
                    taskBv.planApproved = true
                }
                // The first time a task that needs a plan gets plan rows, it is marked planned and
                // a reload event is posted instead of running initRole here. Later loads go
                // straight to initRole.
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
                // An empty plan list always hides the outside button, whatever initRole set, and
                // in both branches the no-item text is set to no_data.
                if (progressAdapter.planListSize == 0) {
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
                // updateButton runs again after the empty-list handling, so it sees the final plan
                // for this page.
                updateButton(planBv)
            } else {
                hide(viewBinding.loadMore)
                progressAdapter.addPlanInLoadMore(listPlanBv)
            }
            cancelRefresh()
            // More pages can be loaded while the total is larger than the rows held. For example,
            // a total of 25 with 20 rows loaded gives true.
            loading = totalCount > progressAdapter.planListSize
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * isComplete is true only when every item parses to 100. A value that fails to parse counts as
     * 0, and an empty list gives true because 0 equals 0.
     */
    private fun checkIsComplete() {
        isComplete = progressAdapter.planDescList.filter {
                when {
                    try {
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
            }.size == progressAdapter.planListSize
    }

    override fun getListPlanFailed(msg: String) {
        cancelRefresh()
        setVisibility(viewBinding.noItem, progressAdapter.planListSize == 0)
        setVisibility(viewBinding.rcvTaskProgress, progressAdapter.planListSize != 0)
        initRole()
    }

    /**
     * Returns whether statusCurrent equals any entry in listStatusComplete. An empty list gives
     * false.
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

    companion object {
        val logger: Logger = Logger.withTag("TaskProgressFragment")
    }
}

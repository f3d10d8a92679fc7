package pm.baoviet.office.ui.task.view.progress.progress

import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.show
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.PlanBv
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentTaskProgressBinding
import pm.baoviet.office.ui.task.view.progress.progress.adapter.ProgressAdapter
import pm.baoviet.office.utils.AppUtils

class TaskProgressFragment : BaseFragment<FragmentTaskProgressBinding, TaskProgressViewModel>(),
    TaskProgressNavigator, SwipeRefreshLayout.OnRefreshListener {
    companion object {
        val logger: Logger = Logger.getLogger(TaskProgressFragment::class.java)
    }

    lateinit var taskBv: TaskBv
    /**
     * This is resolved through the fragment's factory on first access and then reused for the
     * fragment's lifetime.
     */
    private val taskProgressViewModel by lazy {
        ViewModelProvider(this, factory).get(
            TaskProgressViewModel::class.java
        )
    }
    private val gson by lazy { Gson() }
    /**
     * A missing argument becomes an empty string, which matches none of the string branches in
     * updateButton.
     */
    private val typeTask by lazy { arguments?.getString(TASK_TYPE) ?: "" }
    /**
     * A missing argument becomes an empty string and takes the else branch in updateButton, which
     * then decides by task type.
     */
    private val splitForSomeone by lazy { arguments?.getString(SPLIT_FOR_SOMEONE) ?: "" }
    private val isFromFilterList by lazy {
        // Only the exact string "1" counts as true. A missing argument falls back to "0", so it is
        // false, and so is any other value such as "true".
        if (arguments?.getString(IS_FROM_FILTER_LIST) != null) {
            arguments?.getString(IS_FROM_FILTER_LIST)
        } else {
            "0"
        } == "1"
    }
    private val currentScreen by lazy { arguments?.getString(CURRENT_SCREEN) ?: "" }
    private val manager by lazy { LinearLayoutManager(mContext) }
    private val progressAdapter by lazy { ProgressAdapter() }
    /**
     * This stays 0 until updateButton receives a non-null plan whose id is not -1.
     */
    private var planId: Int = 0


    override fun getBindingVariable(): Int {
        return 119
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_task_progress
    }

    // Picks which update / evaluation buttons are visible for the plan, based on the user's role
    private fun updateButton(planBv: PlanBv?) {
        if (planBv != null) {
            // A plan id of -1 returns before planId is set, so planId keeps its earlier value and
            // the buttons keep their current state.
            if (planBv.id == -1)
                return
            planId = planBv.id
            // Roles other than DIRECTOR and GENERAL_DIRECTOR match no branch, so planId is still
            // recorded but no button visibility changes.
            when (taskProgressViewModel.getUserRole()) {
                "DIRECTOR", "GENERAL_DIRECTOR" -> {

                    // On the filter-list path, an executor of the task gets no change. Only a
                    // non-executor who assigned the task reaches the evaluation buttons below.
                    if (isFromFilterList) {
                        // isExecutor is checked before isAssignedByUser, so a user who is both is
                        // treated as an executor and sees no change.
                        if (!AppUtils.isExecutor(taskBv, taskProgressViewModel.getUserId())) {
                            if (AppUtils.isAssignedByUser(
                                    taskBv,
                                    taskProgressViewModel.getUserId()
                                )
                            ) {
                                if (!planBv.progressEvaluated) {
                                    // When the task needs a plan, the plan must also be approved
                                    // before updateProgress can show the evaluate button. Without
                                    // needPlan, updateProgress alone decides it.
                                    if (taskBv.needPlan) {
                                        if (taskBv.planApproved) {
                                            if (taskBv.updateProgress) {
                                                // binding is force-unwrapped, so calling this while
                                                // the view binding is null throws.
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
                                    // Once the plan is evaluated, only the outside button is
                                    // shown, with the evaluation-details text. lnCapNhat is not
                                    // touched here and keeps whatever visibility it had.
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
                        // SPLIT_FOR_ME leaves both views exactly as they are. Only SPLIT_FOR_OTHER
                        // and the fallback by task type change them.
                        when (splitForSomeone) {
                            "SPLIT_FOR_ME" -> {

                            }
                            "SPLIT_FOR_OTHER" -> {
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
                            else -> {
                                // Only ASSIGNEE_TASK is handled here. Any other task type,
                                // including the empty default, leaves the views unchanged.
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

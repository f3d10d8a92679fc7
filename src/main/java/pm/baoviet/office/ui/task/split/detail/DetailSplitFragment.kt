/*
 * Shows a read-only detail view of one split child task and lets the current user recall it or
 * hand it back. updateUI decodes the task and child task from JSON arguments and asks
 * DetailSplitViewModel for the child's detail, and getChildTaskBv then fills the form and sets the
 * save button's label and visibility. That label is shared state: the confirm dialog reads it to
 * choose between evictionBack and returnBack. A successful action posts a sticky
 * EventReloadChildTask, and a plan dialog can forward to SetPlanFragment through EventBus.
 */
package pm.baoviet.office.ui.task.split.detail

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.setVisibility
import com.utils.ext.show
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.ChildTaskBv
import pm.baoviet.office.data.model.ChildTaskVM
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentDetailSplitBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.plan.PlanDialog
import pm.baoviet.office.ui.task.setplan.SetPlanFragment
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadChildTask
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.getDateDDMMMYYYY

class DetailSplitFragment : BaseFragment<FragmentDetailSplitBinding, DetailSplitViewModel>(), DetailSplitNavigator {

    private val detailSplitViewModel: DetailSplitViewModel by viewModel()
    private val gson: Gson by inject()
    /**
     * Without a CURRENT_SCREEN argument this is HOME_SCREEN, which sends checkShowDialogSetPlan
     * down its role-based branch rather than the splitForSomeone branch.
     */
    private val currentScreen: String by argument("CURRENT_SCREEN", "HOME_SCREEN")
    private lateinit var taskBv: TaskBv
    private lateinit var childTaskVM: ChildTaskVM
    private lateinit var childTaskBv: ChildTaskBv
    /**
     * Read from SPLIT_FOR_SOMEONE; only SPLIT_FOR_ME and SPLIT_FOR_OTHER change the button logic,
     * and any other value hides the save button outside the home screen and filter list.
     */
    private var splitForSomeone = "NOT_SPLIT_FOR_SOMEONE"
    private var isFromFilterList = false

    companion object {
        val logger = Logger.getLogger(DetailSplitFragment::class.java)
    }

    override fun getBindingVariable(): Int = BR.detailSplitModel

    override fun getLayoutId(): Int = R.layout.fragment_detail_split

    override fun getViewModel(): DetailSplitViewModel = detailSplitViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        // Set before the detail request below, so the view model's navigator callbacks have a
        // target.
        detailSplitViewModel.setNavigator(this)
        childTaskVM = ChildTaskVM()

        arguments?.let {
            val strTask = it.getString("TASK", null)
            val strChildTask = it.getString("CHILD_TASK_BV", null)
            if (strTask != null) {
                taskBv = gson.fromJson(strTask, TaskBv::class.java)
                // TASK must carry a non-null id; its string form is converted to the Int parentId
                // of the child view model.
                childTaskVM.parentId = taskBv.id!!.toInt()
            }
            if(strChildTask!=null){
                childTaskBv = gson.fromJson(strChildTask,ChildTaskBv::class.java)
               childTaskVM.copyBvToVM(childTaskBv)
            }

            splitForSomeone = it.getString("SPLIT_FOR_SOMEONE", "NOT_SPLIT_FOR_SOMEONE")
            isFromFilterList = it.getBoolean("IS_FROM_FILTER_SPLIT", false)
        }
        // childTaskBv is lateinit and assigned only from CHILD_TASK_BV, so that argument must be
        // present for this request to run.
        detailSplitViewModel.getChildTaskDetail(childTaskBv.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardOutSideText(view)
    }
    /**
     * Fills the form from the fetched child task; both switches are made non-clickable and
     * non-focusable so they only display state. Any exception, such as a null assignedByUser, is
     * caught and leaves the fields after that point unfilled.
     */
    private fun initViewChildTask(task: ChildTaskBv) {
        try {
            getBinding()!!.switchPlan.isClickable = false
            getBinding()!!.switchPlan.isFocusable = false
            
            getBinding()!!.switchApprove.isClickable = false
            getBinding()!!.switchApprove.isFocusable = false
            showHideSwitchApprove(task)
            getBinding()!!.edtTenCongViec.setText(task.name)
            getBinding()!!.edtNoiDungCongViec.setText(task.purpose ?: "")
            
            if (task.weight != null) {
                getBinding()!!.spnTrongSoCongViec.setSpinnerHint((task.weight)!!.name)
            }
            if (task.finishDate != null) {
                getBinding()!!.tvEndDate.setDate(getDateDDMMMYYYY(task.finishDate!!))
            }
            getBinding()!!.tvStartDate.setDate(getDateDDMMMYYYY(task.startDate))
            if (task.taskProgressUpdate != null) {
                getBinding()!!.spnTanSuatCapNhat.setSpinnerHint((task.taskProgressUpdate)!!.name)
            }
            getBinding()!!.edtTrangThai.setText(task.parentStatus?.name ?: "")

            getBinding()!!.switchPlan.isChecked = task.needPlan
            getBinding()!!.switchApprove.isChecked = task.needApprovePlan

            getBinding()!!.multiChonDonVi.setMutiListItem(AppUtils.getMultiItemSelectedddd(task.executionDepartment).toMutableList())
            getBinding()!!.spnGiaoBoi.setSpinnerHint(task.assignedByUser!!.fullName!!)
            // The executors shown come from the parent taskBv decoded from TASK, not from the
            // child, and only its first executor is used.
            val taskBv = this.taskBv
            taskBv.executors?.let {
                if(it.isNotEmpty()){
                    getBinding()!!.multiChonNguoiThucHien.setMutiListItem(AppUtils.getMultiItemSelectedddd(it[0]).toMutableList())
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * With executors, an assigner who is the current user sees the approve switch when the first
     * executor is someone else and needPlan is true; anyone else sees it only when they are the
     * first executor and needPlan is true. For example, current user 5, assigner 5, executor 7,
     * needPlan true gives !(false || false), so it shows; executor 5 instead hides it.
     */
    private fun showHideSwitchApprove(childTaskBv: ChildTaskBv) {
        // let runs even when executors is null; isNullOrEmpty then sends null to the branch that
        // follows needPlan alone.
        childTaskBv.executors.let {
            if(!it.isNullOrEmpty()){
                if (childTaskBv.assignedByUser!!.id == detailSplitViewModel.getUserId()){
                    getBinding()!!.switchApprove.setVisibility(!(it[0].id == detailSplitViewModel.getUserId() || !childTaskBv.needPlan))

                }else{
                    getBinding()!!.switchApprove.setVisibility(!(it[0].id != detailSplitViewModel.getUserId() || !childTaskBv.needPlan))
                }
            }else{
                getBinding()!!.switchApprove.setVisibility(childTaskBv.needPlan)
            }
        }
    }

    override fun save() {
        // The child id must be non-null; the dialog decides between recall and return.
        showThuHoiDialog(childTaskBv.id!!)
    }

    override fun getChildTaskBv(childTaskBv: ChildTaskBv?) {
        logger.error(gson.toJson(childTaskBv))
        childTaskBv?.let {
            initViewChildTask(it)
            checkShowDialogSetPlan(childTaskBv)
        }
        // A null detail result skips this check as it skips the view setup above; this check runs
        // after checkShowDialogSetPlan, so it can hide a button that the role logic just showed.
        if (childTaskBv != null && (childTaskBv.status.value=="SUSPEND" || !AppUtils.isCanUpdate(childTaskBv) || childTaskBv.dividedUp)) {
            hide(getBinding()!!.btnSave)
        }
    }

    /**
     * The save button's current text picks both the confirm message and the action: the thu_hoi
     * label means evictionBack and any other label means returnBack, so checkShowDialogSetPlan
     * must have set the text before the user taps save.
     */
    private fun showThuHoiDialog(taskId: Int) {
        val dialog = ConfirmDialog()
        val args = Bundle()
        args.putString(
            "MSG_CONFIRM",
            if (getBinding()!!.btnSave.text == getString(R.string.thu_hoi)) getString(R.string.msg_thu_hoi) else getString(R.string.msg_tra_lai)
        )
        dialog.arguments = args
        dialog.show(childFragmentManager, "THU_HOI_DIALOG")
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener{
            override fun onYesClick() {
                // Connectivity is checked when the user confirms, not when the dialog opens.
                if(isConnectedInternet()){
                    if (getBinding()!!.btnSave.text == getString(R.string.thu_hoi))
                        detailSplitViewModel.evictionBack(taskId)
                    else
                        detailSplitViewModel.returnBack(taskId)
                }else{
                    toast(getString(R.string.no_internet_connection))
                }

            }
        })
    }

    /**
     * From a filter list or the home screen the role comes from the user: the first executor gets
     * the tra_lai label, otherwise the assigner gets thu_hoi, otherwise the button is hidden.
     * Executor is tested first, so a user who is both gets tra_lai. Elsewhere splitForSomeone
     * decides instead.
     */
    private fun checkShowDialogSetPlan(childTaskBv: ChildTaskBv) {
        if (isFromFilterList || currentScreen == "HOME_SCREEN") {
            when {
                isExecutor(childTaskBv) -> {
                    //show dialog set plan
                    if (childTaskBv.needPlan && !childTaskBv.planned) {
                        val dialog = PlanDialog()
                        val arg = Bundle()
                        arg.putBoolean("SET_PLAN_FROM_GIAO_VIEC", false)
                        dialog.arguments = arg
                        dialog.isCancelable = false
                        dialog.show(childFragmentManager, "DIALOG_SET_PLAN")

                        dialog.setOnSetPlanListener(object : PlanDialog.OnSetPlanListener {
                            override fun onSetPlanClick() {
                                try {
                                    // This changes the fragment's own arguments bundle, so TASK
                                    // and CHILD_TASK_BV travel on to SetPlanFragment along with
                                    // PLAN_TYPE 0; if the bundle or context is missing, the
                                    // exception is caught and no navigation is posted.
                                    val args = arguments!!
                                    args.putInt("PLAN_TYPE", 0)
                                    args.putBoolean("SET_PLAN_FROM_GIAO_VIEC", true)
                                    // The title event is posted before the navigation event.
                                    EventBus.getDefault()
                                        .post(EventUpdateTitle(context!!.resources.getString(R.string.set_plan), true))
                                    EventBus.getDefault()
                                        .post(EventNextFragmentTask(SetPlanFragment::class.java, args, true))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
                    }
                    // show button trả lại
                    getBinding()!!.btnSave.text = BvOfficeApplication.instance.getString(R.string.tra_lai)
                    show(getBinding()!!.btnSave)

                }
                (childTaskBv.assignedByUser!!.id == detailSplitViewModel.getUserId()) -> {
                    show(getBinding()!!.btnSave)
                    getBinding()!!.btnSave.text = BvOfficeApplication.instance.getString(R.string.thu_hoi)

                }
                else -> {
                    hide(getBinding()!!.btnSave)
                }
            }
        } else {
            when (splitForSomeone) {
                "SPLIT_FOR_ME" -> {
                    // Same plan prompt as the executor case, but the save button stays hidden for
                    // a task split for oneself.
                    if (childTaskBv.needPlan && !childTaskBv.planned) {
                        val dialog = PlanDialog()
                        val arg = Bundle()
                        arg.putBoolean("SET_PLAN_FROM_GIAO_VIEC", false)
                        dialog.arguments = arg
                        dialog.isCancelable = false
                        dialog.show(childFragmentManager, "DIALOG_SET_PLAN")

                        dialog.setOnSetPlanListener(object : PlanDialog.OnSetPlanListener {
                            override fun onSetPlanClick() {
                                try {
                                    val args = arguments!!
                                    args.putInt("PLAN_TYPE", 0)
                                    args.putBoolean("SET_PLAN_FROM_GIAO_VIEC", true)
                                    EventBus.getDefault()
                                        .post(EventUpdateTitle(context!!.resources.getString(R.string.set_plan), true))
                                    EventBus.getDefault()
                                        .post(EventNextFragmentTask(SetPlanFragment::class.java, args, true))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
                    }
                    hide(getBinding()!!.btnSave)
                }
                "SPLIT_FOR_OTHER" -> {
                    // show button thu hồi
                    show(getBinding()!!.btnSave)
                    getBinding()!!.btnSave.text = BvOfficeApplication.instance.getString(R.string.thu_hoi)
                }
                else -> {
                    hide(getBinding()!!.btnSave)
                }
            }

        }

    }

    /**
     * Only the first executor counts; a null or empty list gives false.
     */
    private fun isExecutor(childTaskBv: ChildTaskBv): Boolean {
        try {
            val executers = childTaskBv.executors
            if (executers?.isNotEmpty() == true) {
                val executor = executers[0]
                return executor.id == detailSplitViewModel.getUserId()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun evictionBackSuccess() {
        toast(BvOfficeApplication.instance.getString(R.string.thu_hoi_success))
        // The button is hidden at once, and the reloaded detail reaches getChildTaskBv, which runs
        // the button logic again.
        detailSplitViewModel.getChildTaskDetail(childTaskBv.id)
        hide(getBinding()!!.btnSave)
        // This clears every sticky event on the default bus, of any type, before posting the
        // reload; the sticky post lets a subscriber that registers later still receive it.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().postSticky(EventReloadChildTask(true))
    }

    override fun returnBackSuccess() {
        val message = BvOfficeApplication.instance.getString(R.string.tra_lai_success)
        toast(message)
        // Unlike recall, a successful return leaves this screen before posting the reload event.
        onBackPressed()
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().postSticky(EventReloadChildTask(true))
    }

    override fun returnEvictionBackFailed(msg: String) {
        toast(msg)
    }
}

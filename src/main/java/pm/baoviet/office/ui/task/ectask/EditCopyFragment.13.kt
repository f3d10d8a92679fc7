package pm.baoviet.office.ui.task.ectask

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.isVisible
import com.utils.ext.setDrawableEnd
import com.utils.ext.show
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.request.TaskVM
import pm.baoviet.office.databinding.FragmentEditCopyBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.utils.Constant
import pm.baoviet.office.utils.event.EventReloadDetailFromService
import pm.baoviet.office.utils.event.EventReloadTask
import pm.baoviet.office.utils.event.EventReloadTaskFromPlan
import pm.baoviet.office.utils.postSticky

class EditCopyFragment : BaseFragment<FragmentEditCopyBinding, EditCopyViewModel>(), EditCopyNavigator {
    private var isReloadFromService = false
    private var isExpand = 0
    private var taskId = 0

    private val editCopyViewModel: EditCopyViewModel by lazy {
        ViewModelProvider(this)
                .get(EditCopyViewModel::class.java)

    }

    /**
     * Unsynchronized lazy; these fields are only meant to be read from one thread.
     */
    private val gson: Gson by lazy(LazyThreadSafetyMode.NONE) {
        Gson()
    }

    private val crudTask by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(requireArguments().getInt(Constant.BUNDLE_KEY_CRUD_TASK)) {
            "crudTask want to empty even is empty"
        }
    }

    private val type by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(requireArguments().getString(Constant.BUNDLE_TYPE_KEY)) {
            "type want to empty even is empty"
        }
    }

    private val taskVM by lazy(LazyThreadSafetyMode.NONE) {
        // The argument is required and must be a TaskVM; a missing value fails with the message
        // below, a wrong type with a cast error.
        requireNotNull(requireArguments().getSerializable(Constant.BUNDLE_TASK_KEY)) {
            "taskVM want to empty even is empty"
        } as TaskVM
    }

    private var taskFromList: TaskBv? = null

    private fun setInitUserAcc() {
        // A missing user info or full name throws here; the exception is only printed and the hint
        // stays unset.
        try {
            // Secretaries get themselves as the default in the assigner spinner; everyone else in
            // spinnerGiaoBoi.
            if (editCopyViewModel.isSecretary) {
                binding!!.spinnerAssigner.setSpinnerHint(editCopyViewModel.userInfo!!.fullName!!, editCopyViewModel.userInfo!!.id.toString())
            } else {
                binding!!.spinnerGiaoBoi.setSpinnerHint(editCopyViewModel.userInfo!!.fullName!!, editCopyViewModel.userInfo!!.id.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showThuHoiDialog(taskType: String) {
        val dialog = ConfirmDialog()
        val bundle = Bundle()
        // The confirmation text depends on the task type, matching the recall or return action
        // taken on Yes.
        bundle.putString("MSG_CONFIRM", if (taskType == "ASSIGNEE_TASK") getString(R.string.msg_thu_hoi) else getString(R.string.msg_tra_lai))
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "THU_HOI_DIALOG")
        // Nothing is sent unless the user confirms.
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                // When offline, only a toast is shown and no request is made.
                if (isConnectedInternet()) {
                    val i = taskId
                    // Assigned tasks are recalled; any other task is returned
                    if (taskType == "ASSIGNEE_TASK") {
                        editCopyViewModel.evictionBack(taskId)
                    } else {
                        editCopyViewModel.returnBack(taskId)
                    }
                } else toast(getString(R.string.no_internet_connection))
            }
        })
    }

    /**
     * Without a threadMode, EventBus delivers on the posting thread; this handler only logs.
     */
    @Subscribe
    fun onEventReloadTaskFromPlan(eventReloadTaskFromPlan: EventReloadTaskFromPlan) {
        logger.error("onEventReloadTaskFromPlan editcopy fragment")
    }

    /**
     * Delivered on the main thread because the reload it starts ends up updating the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReloadTaskFromService(eventReloadDetailFromService: EventReloadDetailFromService) {
        logger.error("eventReloadDetailFromService")
        isReloadFromService = true
        // Set the flag before reloading so the detail result can be told apart as a service-driven
        // refresh.
        editCopyViewModel.getTaskDetail(taskFromList, true)
    }

    override fun evictionBackSuccess() {
        toast(BvOfficeApplication.getInstance().getString(R.string.thu_hoi_success))
        // After a recall the task stays open, so its detail is fetched again and saving is
        // disabled.
        editCopyViewModel.getTaskDetail(taskFromList,true)
        binding!!.btnSave.hide()
        // Posted sticky so the task list for this type gets the reload even if it registers after
        // this event.
        postSticky(EventReloadTask(type,true))
    }

    override fun returnBackSuccess() {
        toast(BvOfficeApplication.getInstance().getString(R.string.tra_lai_success))
        // The screen is closed first; the sticky reload event below still reaches the list once it
        // subscribes.
        onBackPressed()
        postSticky(EventReloadTask(type,true))
    }

    override fun returnEvictionBackFailed(msg: String) {
        toast(msg)
    }

    override fun expandCollapse() {
        // The toggle follows the panel's current visibility, not isExpand.
        if (!binding!!.lnOther.isVisible)
            expand()
        else
            collapse()
    }

    private fun expand() {
        isExpand = 1
        binding!!.tvOtherInformation.setDrawableEnd(R.drawable.ic_chevron_down)
        binding!!.lnOther.show()
    }

    private fun expandWithOutAnimation() {
        isExpand = 1
        binding!!.tvOtherInformation.setDrawableEnd(R.drawable.ic_chevron_down)
        binding!!.lnOther.show()
    }

    private fun collapse() {
        isExpand = 1
        binding!!.tvOtherInformation.setDrawableEnd(R.drawable.ic_chevron_up)
        binding!!.lnOther.hide()
    }

    private fun checkShowHideSwitch() {
        // The switch is forced off before hiding it, so a hidden switch never submits a published
        // value.
        if (editCopyViewModel.isSecretary || editCopyViewModel.userRole == "EMPLOYEE") {
            binding!!.switchPublish.isChecked = false
            binding!!.switchPublish.hide()
        }
    }

    companion object {
        val logger = Logger.getLogger(EditCopyFragment::class.java)
    }

    override fun getBindingVariable(): Int {
        return 92
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_copy
    }

    override fun getUserAccountSuccess(user: User) {

    }

}

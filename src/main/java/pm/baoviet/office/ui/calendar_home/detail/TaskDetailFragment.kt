/*
 * Shows the detail of one task passed in as JSON under the "TASK" argument, then fills in the rest
 * of the screen from view-model callbacks. updateUI makes the fragment the view model's navigator
 * before initData starts any request. initData parses the task and, based on catalogId, asks for
 * either getPersonTaskDetailSKLLV (catalogs 1 and 2) or getPersonTaskDetail (catalogs 3 and 4).
 * Each success callback stores catalog, status and priority ids in fields and then calls
 * getDataSources, whose result onGetDataSourcesSuccess matches against those ids. The three join
 * choices call updateJoinInvite and redraw the selection when it succeeds.
 */
package pm.baoviet.office.ui.calendar_home.detail

import android.os.Bundle
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.show
import com.widget.Boast
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.Invitation
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.enum_.StateInvite
import pm.baoviet.office.databinding.FragmentTaskDetailBinding
import pm.baoviet.office.ui.calendar_home.day.DayFragmentsHolder
import pm.baoviet.office.ui.dialog.bottom.OptionDialog
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM
import pm.baoviet.office.utils.setTextEmpty

class TaskDetailFragment : BaseFragment<FragmentTaskDetailBinding, TaskDetailViewModel>(), TaskDetailNavigator, OnSetUpToolBar {

    companion object {

        val logger = Logger.getLogger(DayFragmentsHolder::class.java)
    }

    internal val taskDetailHolderViewModel: TaskDetailViewModel by viewModel()
    internal val gson: Gson by inject()
    /**
     * Parsed from the "TASK" argument in initData. It stays null when that argument is absent, and
     * then showBottomSheet and changeJoinInvite do nothing.
     */
    internal var taskBV: TaskBv? = null
    /**
     * Written by a success callback just before getDataSources is requested, and read when the
     * data sources arrive. While it is null, onGetDataSourcesSuccess skips the catalog lookup.
     */
    private var taskCatalogId: Int? = null
    var taskPriorityId: Int? = null
    private var taskStatusId: Int? = null
    var taskProgressUpdateId: String? = null

    override fun getBindingVariable(): Int {
        return 60
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_task_detail
    }

    override fun getViewModel(): TaskDetailViewModel {
        return taskDetailHolderViewModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // Has to run before initData, because initData starts view-model requests whose results
        // come back through this navigator.
        taskDetailHolderViewModel.setNavigator(this)

        initView()
        initData()
    }

    /**
     * isOpenTab is ignored. The toolbar is hidden only when the host activity is MainActivity.
     */
    override fun setUpToolBar(isOpenTab: Boolean) {
        if (activity is MainActivity) {
            (activity as MainActivity).hideToolBar()
        }
    }

    /**
     * Answers getPersonTaskDetail for catalogs 3 and 4. The ids are stored before getDataSources
     * is called so that onGetDataSourcesSuccess can resolve them to names.
     */
    override fun getPersonTaskDetailSuccess(personTaskDetail: GroupTaskDetail) {
        binding!!.tvTaskName.text = personTaskDetail.name

        taskCatalogId = personTaskDetail.taskCatalogId
        taskStatusId = personTaskDetail.status
        taskProgressUpdateId = personTaskDetail.taskProgressUpdateId
        taskPriorityId = personTaskDetail.taskPriorityId

        taskDetailHolderViewModel.getDataSources()
    }

    override fun onError(msg: String) {
        Boast.makeText(context!!, msg).show()
    }

    /**
     * Turns the stored ids into display names by scanning each list. Every matching item is
     * applied, so with duplicate ids the last one wins, and with no match the text is left
     * unchanged. For example, taskStatusId 2 against items with ids 1, 2 and 3 sets tvTaskStatus
     * to the name of item 2. taskFrom and taskProgressUpdate are not read.
     */
    override fun onGetDataSourcesSuccess(
            taskFrom: List<DataSourceItem>,
            taskPriority: List<DataSourceItem>,
            taskCatalog: List<DataSourceItem>,
            taskProgressUpdate: List<DataSourceItem>,
            taskStatus: List<DataSourceItem>) {
        if (taskCatalog.isNotEmpty() && taskCatalogId != null) {
            for (item: DataSourceItem in taskCatalog) {
                if (taskCatalogId != null && item.id == taskCatalogId) {
                    binding!!.tvTaskCatalog.text = item.name
                    binding!!.tvTaskStatusColor.show()
                    // The colour comes from the matched catalog id and overrides the one set in
                    // initData.
                    val color = AppUtils.getColorTaskCatalogId(context!!, item.id)
                    binding!!.tvTaskStatusColor.setBackgroundColor(color)
                }
            }
        }

        if (taskStatus.isNotEmpty() && taskStatusId != null) {
            for (item: DataSourceItem in taskStatus) {
                if (taskStatusId != null && item.id == taskStatusId) {
                    binding!!.tvTaskStatus.text = item.name
                }
            }
        }

        // Priority is resolved only for catalog 3 or 4. For 1, 2, null or any other value,
        // tvTaskPriority is left untouched.
        if (taskCatalogId != null && taskCatalogId == 1 || taskCatalogId != null && taskCatalogId == 2) {
            // no priority shown for catalogs 1 and 2
        } else if (taskCatalogId != null && taskCatalogId == 3 || taskCatalogId != null && taskCatalogId == 4) {
            if (taskPriority.isNotEmpty() && taskPriorityId != null) {
                for (item: DataSourceItem in taskPriority) {
                    if (taskPriorityId != null && item.id == taskPriorityId) {
                        binding!!.tvTaskPriority.text = item.name
                    }
                }
            }
        }
    }

    /**
     * Answers getPersonTaskDetailSKLLV for catalogs 1 and 2. Only the catalog and status ids are
     * stored here. taskPriorityId keeps its earlier value, which is unused anyway because these
     * catalogs show no priority.
     */
    override fun getPersonTaskDetailInvitationSuccess(invitation: Invitation) {
        binding!!.tvTaskName.setTextEmpty(invitation.eventName)

        taskCatalogId = invitation.taskCatalogId
        taskStatusId = invitation.statusId

        taskDetailHolderViewModel.getDataSources()

        // The image path is invitation.nameUrl appended to a fixed base. The placeholder drawable
        // is shown while the image loads.
        Picasso.get()
                .load("https://portal.example/" + invitation.nameUrl)
                .fit().centerInside()
                .placeholder(R.drawable.ic_user_name)
                .into(binding!!.imvCanBoToChuc)

        binding!!.tvCanBoToChuc.setTextEmpty(invitation.createByUserName)
        binding!!.tvDonViToChuc.setTextEmpty(invitation.departmentName)
        binding!!.tvDiaDiem.setTextEmpty(invitation.address)
        binding!!.tvMoTa.setTextEmpty(invitation.description)

        // A missing count is treated as 0, and the middle figure is the difference of the other
        // two. For example, userAll 10 and userNoResponse 3 display "[10]", "[7]" and "[3]".
        val soNguoiNhanLoiMoi = invitation.userAll ?: 0
        val soNguoiChuaPhanHoi = invitation.userNoResponse ?: 0
        val soNguoiDaPhanHoi = soNguoiNhanLoiMoi - soNguoiChuaPhanHoi

        binding!!.tvSoNguoiNhanDuocLoiMoi.setTextEmpty("[$soNguoiNhanLoiMoi]")
        binding!!.tvSoNguoiDaPhanHoi.setTextEmpty("[$soNguoiDaPhanHoi]")
        binding!!.tvSoNguoiChuaPhanHoi.setTextEmpty("[$soNguoiChuaPhanHoi]")

        showKhaNangThamDu(invitation)
    }

    /**
     * The join row is enabled only when checkEdit is exactly true; null or false disables it. The
     * current choice is drawn either way.
     */
    private fun showKhaNangThamDu(invitation: Invitation) {
        val statusIdInvite = invitation.statusIdInvite
        if (invitation.checkEdit == true) {
            AppUtils.setViewAndChildrenEnabled(binding!!.llJoin, true)
        } else {
            AppUtils.setViewAndChildrenEnabled(binding!!.llJoin, false)
        }

        checkToShowJoinState(statusIdInvite)
    }

    /**
     * Selects at most one of the three join views. A null or unrecognised status clears all three.
     * The method is shared by the initial load and updateJoinInviteSuccess.
     */
    private fun checkToShowJoinState(statusIdInvite: Int?) {
        if (statusIdInvite != null && statusIdInvite == StateInvite.CO_THAM_GIA.type) {
            binding!!.tvYes.isSelected = true
            binding!!.tvNo.isSelected = false
            binding!!.tvCan.isSelected = false
        } else if (statusIdInvite != null && statusIdInvite == StateInvite.KHONG_THAM_GIA.type) {
            binding!!.tvYes.isSelected = false
            binding!!.tvNo.isSelected = true
            binding!!.tvCan.isSelected = false
        } else if (statusIdInvite != null && statusIdInvite == StateInvite.CO_THE_THAM_GIA.type) {
            binding!!.tvYes.isSelected = false
            binding!!.tvNo.isSelected = false
            binding!!.tvCan.isSelected = true
        } else {
            binding!!.tvYes.isSelected = false
            binding!!.tvNo.isSelected = false
            binding!!.tvCan.isSelected = false
        }
    }

    override fun onSelectYesJoin() {
        changeJoinInvite(StateInvite.CO_THAM_GIA.type)
    }

    override fun onSelectNoJoin() {
        changeJoinInvite(StateInvite.KHONG_THAM_GIA.type)
    }

    override fun onSelectCanJoin() {
        changeJoinInvite(StateInvite.CO_THE_THAM_GIA.type)
    }

    /**
     * Redraws the selection from the status id reported back by the view model, not from the
     * option the user tapped.
     */
    override fun updateJoinInviteSuccess(statusId: Int) {
        checkToShowJoinState(statusId)
    }

    override fun closeBack() {
        onBackPressed()
    }

    /**
     * Reached for catalogs 1 and 2 when there is no invitation. It disables the join row and the
     * dot, and hides both detail sections that initData had shown or hidden.
     */
    override fun getPersonTaskDetailSKLLVEmpty() {
        val msg = resources.getString(R.string.msg_cv_chua_co_loi_moi)
        toast(msg)
        AppUtils.setViewAndChildrenEnabled(binding!!.llJoin, false)
        binding!!.ivDot.isEnabled = false

        binding!!.llNhiemVuDuAn.hide()
        binding!!.llSuKienLichLamViec.hide()

    }

    /**
     * Does nothing until taskBV is parsed. It builds the argument bundle for OptionDialog, in
     * which IS_CAN_UPDATE is true only when first_task_id is non-null, while the other display
     * flags are constant true.
     */
    override fun showBottomSheet() {
        taskBV?.let {
            val optionBottomSheet = OptionDialog()
            val bundle = Bundle()
            bundle.putInt("TYPE_OPTION", 2)

            val isCanUpdate: Boolean
            if (taskBV!!.first_task_id != null) {
                isCanUpdate = true
            } else {
                isCanUpdate = false
            }
            bundle.putBoolean("IS_CAN_UPDATE", isCanUpdate)

            bundle.putString("taskType", "PERSONAL_TASK")
            bundle.putBoolean("IS_CAN_SPLIT", true)
            bundle.putBoolean("IS_HAS_SPLIT", taskBV!!.dividedUp)
            bundle.putString("TASK_NAME", taskBV!!.name)
            bundle.putBoolean("IS_SHOW_CANCEL", true)

            val isShow_ProgressReport = true
            bundle.putBoolean("IS_SHOW_UPDATE_PROGRESS", isShow_ProgressReport)
            bundle.putBoolean("IS_SHOW_REJECT_TASK", isShow_ProgressReport)
            bundle.putBoolean("IS_TRADE_TASK", isShow_ProgressReport)
            bundle.putBoolean("IS_SHOW_VIEW_PROGRESS_HISTORY", isShow_ProgressReport)

            //Hiển thị công việc con
            bundle.putBoolean("IS_CHILD_TASK", true)

            val startTime = taskBV!!.startDate.formatToShowDDMMYYYYHHMM()
            val endTime = taskBV!!.finishDate.formatToShowDDMMYYYYHHMM()
            // When the formatted finish date is empty, only the start is shown; otherwise the text
            // reads "start - end".
            val timeTask = if (endTime.isNotEmpty()) "$startTime - $endTime" else startTime
            bundle.putString("TASK_DATE_TIME", timeTask)
            optionBottomSheet.arguments = bundle
            optionBottomSheet.show(childFragmentManager, "OPTION_RECEIVE_DIALOG")
            // The listener is attached after show, on the same dialog instance.
            optionBottomSheet.setOnOptionListener(TaskDetailFragmentShowBottomSheetInlinedLetLambda1(this))
        }
    }

    override fun updateGroupProgressReportFailue() {
        val msg = getString(R.string.msg_update_process_failure)
        toast(msg)
    }

    override fun updateGroupProgressReportSuccess() {
        val msg = getString(R.string.msg_update_process_succes)
        toast(msg)
    }

    override fun deleteTaskSuccess() {
        toast("reload calendar")
        onBackPressed()
    }

    override fun deleteTaskFailed(msg: String) {
        toast(msg)
    }

    private fun initView() {
        setUpToolBar()
    }

    /**
     * Requires taskBV to be set, because it is dereferenced with !!. It checks the current user id
     * against the task's coworkers.
     */
    fun isCoworker(): Boolean {
        return AppUtils.isCoworker(taskBV!!.coWorkers, taskDetailHolderViewModel.getUserId())
    }

    /**
     * Does nothing when there are no arguments or no "TASK" string. The name, time and catalog
     * colour are shown immediately from the parsed task, before any server detail arrives.
     */
    private fun initData() {
        if (arguments != null) {
            val str = arguments!!.getString("TASK", null)
            str?.let {
                taskBV = gson.fromJson<TaskBv>(str, TaskBv::class.java)

                binding!!.tvTaskName.text = taskBV?.name ?: ""

                showTimeTask()

                binding!!.tvTaskStatusColor.show()
                val color = AppUtils.getColorTaskCatalogId(context!!, taskBV?.catalogId)
                binding!!.tvTaskStatusColor.setBackgroundColor(color)

                // Decides which section is visible and which detail request is sent. For any other
                // catalogId both sections keep their layout state and nothing is requested.
                when (taskBV?.catalogId) {
                    1, 2 -> {
                        if (taskBV?.catalogId == 1) {
                            binding!!.tvTaskCatalog.text = getString(R.string.loai_cv_su_kien)
                        } else {
                            binding!!.tvTaskCatalog.text = getString(R.string.loai_cv_lich_lam_viec)
                        }

                        binding!!.llNhiemVuDuAn.hide()

                        binding!!.llSuKienLichLamViec.show()

                        // The request is sent only when the task has an id; otherwise the section
                        // stays visible but empty.
                        taskBV?.id?.let {
                            taskDetailHolderViewModel.getPersonTaskDetailSKLLV(taskBV!!.id!!)
                        }

                        logger.debug("++ Là công việc sự kiện hoặc lịch làm việc")
                    }
                    3, 4 -> {

                        if (taskBV?.catalogId == 3) {
                            binding!!.tvTaskCatalog.text = getString(R.string.loai_cv_nhiem_vu)
                        } else {
                            binding!!.tvTaskCatalog.text = getString(R.string.loai_cv_du_an)
                        }

                        binding!!.llNhiemVuDuAn.show()

                        binding!!.llSuKienLichLamViec.hide()

                        taskBV?.id?.let {
                            logger.debug("++ Là công việc nhiệm vụ hoặc dự án")

                            // A null completed value is shown as "0%".
                            val completed = taskBV!!.completed ?: 0

                            binding!!.tvTaskProcess.text = completed.toString() + "%"

                            taskDetailHolderViewModel.getPersonTaskDetail(taskBV!!.id!!)
                        }

                    }
                    else -> {}
                }

            }

        }
    }

    /**
     * Joins whichever formatted dates are non-empty. Start and end give "start - end", a single
     * date is shown alone, and neither gives an empty text.
     */
    private fun showTimeTask() {
        val start: String? = taskBV!!.startDate?.formatToShowDDMMYYYYHHMM()
        val end: String? = taskBV!!.finishDate?.formatToShowDDMMYYYYHHMM()
        val tv_time_task = when {
            (!start.isNullOrEmpty() && !end.isNullOrEmpty()) -> start + " - " + end
            (start.isNullOrEmpty() && !end.isNullOrEmpty()) -> end.toString()
            (!start.isNullOrEmpty() && end.isNullOrEmpty()) -> start.toString()
            else -> ""
        }

        binding!!.tvTaskTime.text = tv_time_task
    }

    /**
     * Nothing is sent when taskBV or its id is null, so the selection stays unchanged.
     */
    private fun changeJoinInvite(statusId: Int) {
        taskBV?.let {
            taskBV!!.id?.let {
                taskDetailHolderViewModel.updateJoinInvite(taskBV!!.id!!, statusId)
            }
        }
    }

}

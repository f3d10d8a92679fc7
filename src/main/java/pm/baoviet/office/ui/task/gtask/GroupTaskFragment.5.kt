package pm.baoviet.office.ui.task.gtask

import android.view.View

import com.utils.Logger
import com.utils.ext.hide
import com.utils.ext.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pm.baoviet.office.R
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentTaskGroupBinding
import pm.baoviet.office.ui.contactbase.ContactBaseFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadTaskDetail
import pm.baoviet.office.utils.event.EventUpdateTitle

class GroupTaskFragment : ContactBaseFragment<FragmentTaskGroupBinding, GroupTaskViewModel>(),
    GroupTaskNavigator {

    private lateinit var taskBv: TaskBv
    private var userId: Int? = null
    private lateinit var groupTaskDetail: GroupTaskDetail

    companion object {

        private lateinit var logger: Logger
    }

    private fun showViewTask() {

        enableClickViewGroup()
        arguments?.let {
            val taskjson = it.getString("TASK", null)

            taskjson?.let {
                // The task is rebuilt from the JSON string in the "TASK" argument; if that
                // argument is missing, taskBv stays uninitialised and no detail is requested.
                taskBv = gson.fromJson(taskjson, TaskBv::class.java)
                if(!isOpenByNotify()){
                    logger.debug("===> Lấy thông tin công việc bình thường")
                    groupTaskViewModel.getGroupTaskDetail(taskBv.id)
                }else{
                    logger.debug("===> Lấy thông tin công việc theo notify")
                    if (taskBv.id != null) {
                        // In the notify path the detail is requested only when the task id is
                        // present; the normal path passes the id even when it is null.
                        groupTaskViewModel.getGroupTaskDetailFromNotify(taskBv.id!!)
                    }
                }
            }
        }

        // View mode: every input is read-only and required markers are cleared, so the fields only
        // display loaded values.
        binding!!.multiDauMoiPhoiHop.setMultiEnabled(false)
        binding!!.multiDauMoiPhoiHop.setTvMulti(resources.getString(R.string.chon_nguoi_phoi_hop_quan_ly))

        binding!!.multiNguoiThucHien.setMultiEnabled(false)
        binding!!.multiNguoiThucHien.setRequired(false)
        binding!!.multiNguoiThucHien.setTvMulti(binding!!.multiNguoiThucHien.resources.getString(R.string.chon_ng_thuc_hien))

        binding!!.multiCanBoDauMoi.setMultiEnabled(false)
        binding!!.multiCanBoDauMoi.setTvMulti(binding!!.multiCanBoDauMoi.resources.getString(R.string.chon_can_bo_dau_moi))

        binding!!.edtNameTask.setEditTextEnabled(false)
        binding!!.edtNameTask.setShowCharacterCount(false)
        binding!!.edtNameTask.setRequired(false)

        binding!!.edtAddress.setEditTextEnabled(false)
        binding!!.edtAddress.setShowCharacterCount(false)
        binding!!.edtAddress.setRequired(false)

        binding!!.dateEnd.setEnableChooseDate(false)
        binding!!.dateEnd.showDeleteDate(false)

        binding!!.dateStart.setEnableChooseDate(false)
        binding!!.dateStart.showDeleteDate(false)

        binding!!.spinnerPriority.setSpinnerEnabled(false)
        binding!!.spinnerPriority.setRequired(false)
        binding!!.spinnerPriority.setSpinnerHint(resources.getString(R.string.chon_loai_muc_do_uu_tien))


        binding!!.spinnerType.setSpinnerEnabled(false)
        binding!!.spinnerType.setRequired(false)
        binding!!.spinnerType.setSpinnerHint(resources.getString(R.string.chon_loai_cv))

        binding!!.edtDescTask.setEditTextEnabled(false)
        binding!!.edtDescTask.setShowCharacterCount(false)

        binding!!.edtNoteTask.setEditTextEnabled(false)
        binding!!.edtNoteTask.setShowCharacterCount(false)

        binding!!.spinnerTanSuat.setSpinnerEnabled(false)
        binding!!.spinnerTanSuat.setSpinnerHint(resources.getString(R.string.chon_tan_suat_cap_nhat))

        binding!!.spinnerNguonGocCv.setSpinnerEnabled(false)
        binding!!.spinnerNguonGocCv.setSpinnerHint(resources.getString(R.string.chon_nguon_goc_cv))

        binding!!.spinnerTrangThaiCv.setSpinnerHint(resources.getString(R.string.chon_trang_thai_cv))

        binding!!.spinnerNoti.setSpinnerEnabled(false)

        // The changed-reminder hint style is used only when the screen was opened from a
        // notification and the reminder changed.
        if(isOpenByNotify() && isChangeRemind()){
            binding!!.spinnerNoti.setSpinnerHintByChangeNotify(resources.getString(R.string.nhacnho_ghichu))
        }else{
            binding!!.spinnerNoti.setSpinnerHint(resources.getString(R.string.nhacnho_ghichu))
        }

        binding!!.tvAttachment.isEnabled = false

        // Saving is hidden in view mode, and the coordinating-officer picker and its search box
        // are hidden too.
        binding!!.btnSave.hide()
        hideViewCanBoDauMoi()

        fillTaskInfo()
        expand()

        processViewToEditTask()
    }

    fun hideViewCanBoDauMoi() {
        binding!!.multiCanBoDauMoi.hide()
        binding!!.searchCanBoDauMoi.root.hide()
    }

    fun showViewCanBoDauMoi() {
        binding!!.multiCanBoDauMoi.show()
    }

    private fun processViewToEditTask() {

        // Long-pressing the view switches to edit mode when the user may edit this task
        binding!!.rlContain.setOnLongClickListener(View.OnLongClickListener {
            if (isValidateViewToEditTask()) {
                EventBus.getDefault().post(
                    EventUpdateTitle(
                        getString(R.string.sua_cv),
                        true
                    )
                )
                // The same arguments bundle is changed in place and passed on, so CRUD_TASK set to
                // 1 also stays on this fragment's own arguments.
                val bundle = arguments

                if (bundle != null) {
                    bundle.putInt("CRUD_TASK", 1)
                }

                if (bundle != null) {
                    EventBus.getDefault().post(
                        EventNextFragmentTask(
                            GroupTaskFragment::class.java,
                            bundle,
                            true
                        )
                    )
                }
            }
            // Returning false leaves the long press unconsumed, so a normal click can still fire
            // after the edit switch is posted.
            false
        })
    }

    @Subscribe
    fun onReloadDetailTask(eventReloadTaskDetail: EventReloadTaskDetail) {
        // A reload event fetches the detail again through loadData.
        loadData()
    }

    private fun isValidateViewToEditTask(): Boolean {
        // Edit mode opens only from view mode (crudTask 0), and only for the creator or a
        // co-manager of the group task.
        return isViewTask() && (isCreatorTask() || isNguoiDongQuanLy())
    }

    private fun isViewTask(): Boolean {
        return crudTask == 0
    }

    private fun isCreatorTask(): Boolean {
        try {
            // groupTaskDetail is lateinit, so reading it before the detail has loaded throws; the
            // catch below then turns that into false.
            val creator = groupTaskDetail.assignedByUserId
            // The creator id is a string and is parsed with toInt; a non-numeric value throws and
            // is caught below, so the result falls back to false.
            if (userId != null && !creator.isNullOrEmpty() && userId == creator.toInt()) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    private fun isNguoiDongQuanLy(): Boolean {
        // A user is a co-manager only when userId is set and appears in coWorkers; a null or empty
        // list gives false.
        val listmonitors = groupTaskDetail.coWorkers

        if (userId != null && !listmonitors.isNullOrEmpty()
            && listmonitors.contains(userId!!)
        ) {
            return true
        }

        return false
    }
}

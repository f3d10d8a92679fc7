/*
 * Shows one task's detail as a read-only form with two sections: the person's own task fields and
 * the group task fields. updateUI registers the fragment as navigator and runs loadData, which
 * parses the TASK argument, asks the view model for the person detail and disables every input.
 * The callbacks then run in a chain: the person detail fills its fields and requests the data
 * sources; the data-source callback stores the lookup lists and value arrays and calls
 * expandCollapseGroup; that call requests the group detail once, and the group callback fills the
 * group spinners from those stored lists and arrays. When the screen was opened from a
 * notification, fields whose change flag is 1 are set to red or use the notify spinner variants. A
 * long press in view mode by the creator or a coworker posts EventBus events that switch to the
 * edit screen, and a reload event repeats the whole chain.
 */
package pm.baoviet.office.ui.tgroup.detailmytask

import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.utils.Logger
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.isVisible
import com.utils.ext.setDrawableEnd
import com.utils.ext.show
import com.widget.Boast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModelByClass
import org.koin.core.parameter.emptyParameterDefinition
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.FragmentDetailMyTaskBinding
import pm.baoviet.office.ui.task.adapter.DocumentAdapter
import pm.baoviet.office.ui.task.adapter.ImageAdapter
import pm.baoviet.office.ui.task.gtask.GroupTaskFragment
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadTaskDetail
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM

/**
 * Acts as the DetailMyTaskNavigator that the view model is given in updateUI, so the success and
 * error callbacks below are how fetched data reaches this screen.
 */
class DetailMyTaskFragment :
    BaseFragment<FragmentDetailMyTaskBinding, DetailMyTaskViewModel>(),
    DetailMyTaskNavigator {
    /**
     * The shared logger is used only in loadData, to record which fetch path was taken.
     */
    companion object {
        val logger = Logger.getLogger(DetailMyTaskFragment::class.java)
    }

    /**
     * Resolved lazily through the injection closure on first use, which happens when loadData
     * parses the TASK argument.
     */
    private val gson: Gson by lazy(
        DetailMyTaskFragmentSpecialInlinedInjectClosure(this, "", null, emptyParameterDefinition())
    )
    /**
     * Rebuilt from the TASK argument on each loadData; only its id is read, to choose which detail
     * to request.
     */
    private var taskBv: TaskBv? = null
    /**
     * The four lookup lists stay null until onGetDataSourcesSuccess stores them.
     * getGroupTaskDetailSuccess reads them to build the group spinners, and a non-null
     * taskProgressUpdate is one of the gates in checkCallDetailGroup.
     */
    private var taskPriority: List<DataSourceItem>? = null
    private var taskCatalog: List<DataSourceItem>? = null
    private var taskProgressUpdate: List<DataSourceItem>? = null
    private var taskFrom: List<DataSourceItem>? = null
    /**
     * The four value arrays run parallel to the label arrays from getArrayItem: index 0 holds the
     * hint value and index i holds the id of list item i-1. They stay empty until
     * onGetDataSourcesSuccess builds them.
     */
    private var tanSuatValue = arrayOf<String>()
    private var taskPriorityValue = arrayOf<String>()
    private var taskCatalogValue = arrayOf<String>()
    private var nguonGocValue = arrayOf<String>()
    /**
     * Set by getPersonTaskDetailSuccess. Its firstTaskId (or its id) picks the group task to
     * fetch, and its assignedByUserId decides isCreatorTask.
     */
    private var personTaskDetail: GroupTaskDetail? = null
    /**
     * Set by getGroupTaskDetailSuccess. Every isChange check and isNguoiDongQuanLy read it, so
     * they all answer false until it arrives.
     */
    private var groupTaskDetail: GroupTaskDetail? = null
    /**
     * Becomes true once the group detail has been requested, which stops repeat requests. Only
     * onReloadDetailTask sets it back to false.
     */
    private var isGetDataForGroup = false
    private var users: List<User>? = null
    /**
     * Defaults to false. When true, loadData takes the notify fetch path, and the highlight and
     * ByChangeNotify spinner branches become active.
     */
    private val isOpenByNotify by argument("OPEN_BY_NOTITY", false)
    /**
     * Defaults to -1. A value of 0 is treated as view mode: getArrayItem and getArrayId blank the
     * hint slot, and the long-press edit is allowed only in this mode.
     */
    private val crudTask by argument("CRUD_TASK", -1)
    /**
     * Copied from the view model at the start of each loadData; the two permission checks compare
     * against it.
     */
    private var userId: Int? = null
    private var statusCongViec = arrayOf<String>()

    /**
     * [detailMyTaskViewMode] access to ViewModel
     * */
    private val detailMyTaskViewMode by viewModelByClass(
        DetailMyTaskViewModel::class, null, null, null, emptyParameterDefinition()
    )

    override fun getBindingVariable(): Int = 82

    override fun getLayoutId(): Int = R.layout.fragment_detail_my_task

    override fun getViewModel(): DetailMyTaskViewModel = detailMyTaskViewMode

    override fun updateUI(savedInstanceState: Bundle?) {
        // Must run before loadData, because the requests that loadData starts report back through
        // the navigator.
        detailMyTaskViewMode.setNavigator(this)
        loadData()
    }

    /**
     * [loadData]
     * lay du lieu truyen tu manhinh truoc
     * va thieu lap du lieu hien thi
     * */
    private fun loadData() {
        // userId is refreshed here so the permission checks use the view model's current value
        // after a reload.
        userId = detailMyTaskViewMode.userId
        arguments?.let {
            // When there are no arguments or no TASK string, nothing is requested and no error is
            // shown; the widget setup below still runs.
            it.getString("TASK", null)?.run {
                taskBv = gson.fromJson(this, TaskBv::class.java)
                val task = taskBv
                // The error toast appears only when the JSON parses to null. A parsed task with a
                // null id requests nothing and shows nothing.
                if (task != null) {
                    if (isOpenByNotify == false) {
                        logger.debug("===> Lấy thông tin công việc bình thường")
                        // The normal path passes the id unchanged, while the notify path converts
                        // it to Int first.
                        task.id?.let { i -> detailMyTaskViewMode.getPersonTaskDetail(i) }
                    } else {
                        logger.debug("===> Lấy thông tin công việc theo notify")
                        task.id?.let { i -> detailMyTaskViewMode.getTaskDetailFromNotify(i.toInt()) }
                    }
                } else {
                    toast(getString(R.string.error))
                }
            }
        }

        // Every date, multi-select and spinner below is disabled, and each gets only a hint text,
        // because this screen only displays data and editing happens after the long-press switch.
        binding!!.tvStartDate.also { tvStartDate ->
            tvStartDate.setEnableChooseDate(false)
        }

        binding!!.tvEndDate.also { tvStartDate ->
            tvStartDate.setEnableChooseDate(false)
        }

        binding!!.multiNguoiThucHien.also { multi ->
            multi.setMultiEnabled(false)
            multi.setTvMulti(multi.resources.getString(R.string.chon_ng_thuc_hien))
        }

        binding!!.spnTanSuat.also { spnTanSuat ->
            spnTanSuat.setSpinnerEnabled(false)
            spnTanSuat.setSpinnerHint(spnTanSuat.resources.getString(R.string.chon_tan_suat_cap_nhat))
        }

        binding!!.tvStartDateGroup.also { tvStartDate ->
            tvStartDate.setEnableChooseDate(false)
            tvStartDate.setEnableChooseDate(false)
        }

        binding!!.tvEndDateGroup.also { tvStartDate ->
            tvStartDate.setEnableChooseDate(false)
            tvStartDate.setEnableChooseDate(false)
        }

        binding!!.spnPriorityGroup.also { spnTanSuat ->
            spnTanSuat.setSpinnerEnabled(false)
            spnTanSuat.setSpinnerHint(spnTanSuat.resources.getString(R.string.chon_loai_muc_do_uu_tien))
        }

        binding!!.spnTypeGroup.also { spnTanSuat ->
            spnTanSuat.setSpinnerEnabled(false)
            spnTanSuat.setSpinnerHint(spnTanSuat.resources.getString(R.string.chon_loai_cv))
        }

        binding!!.multiNguoiThucHienGroup.also { multi ->
            multi.setMultiEnabled(false)
            multi.setTvMulti(multi.resources.getString(R.string.chon_ng_thuc_hien))
        }

        binding!!.multiDauMoiPhoiHop.also { multi ->
            multi.setMultiEnabled(false)
            multi.setTvMulti(multi.resources.getString(R.string.chon_nguoi_phoi_hop_quan_ly))
        }

        binding!!.spnNguonGocCv.also { spnTanSuat ->
            spnTanSuat.setSpinnerEnabled(false)
            spnTanSuat.setSpinnerHint(spnTanSuat.resources.getString(R.string.chon_nguon_goc_cv))
        }

        binding!!.spnTrangThaiCv.also { spnTanSuat ->
            spnTanSuat.setSpinnerEnabled(false)
            spnTanSuat.setSpinnerHint(spnTanSuat.resources.getString(R.string.chon_trang_thai_cv))
        }

        binding!!.spnGroupTanSuat.also { spnTanSuat ->
            spnTanSuat.setSpinnerEnabled(false)
            spnTanSuat.setSpinnerHint(spnTanSuat.resources.getString(R.string.chon_tan_suat_cap_nhat))
        }

        binding!!.spnNoti.also { spnTanSuat ->
            spnTanSuat.setSpinnerEnabled(false)
            spnTanSuat.setSpinnerHint(spnTanSuat.resources.getString(R.string.nhacnho_ghichu))
        }

        // Sets the long-press listener each time loadData runs. A new listener replaces the
        // previous one, so a reload does not stack listeners.
        processViewToEditTask()

        // After 1500 ms both sections open. The expandCollapseGroup call also requests the group
        // detail if the person detail and lookup lists have arrived by then; if not, the later
        // data-source callback makes the request instead.
        Handler().postDelayed({
            expandCollapseGroup()
            expandOtherGroup()
        }, 1500)
    }

    /**
     * [expandCollapseOtherGroup] xu ly xu kien nhan group other information
     * */
    override fun expandCollapseOtherGroup() {
        // Whether lnOtherGroup is currently visible decides the toggle direction.
        if (!binding!!.lnOtherGroup.isVisible()) {
            expandOtherGroup()
        } else {
            collapseOtherGroup()
        }
    }

    /**
     * Always opens the group section, whatever its current state, and then requests the group
     * detail only when checkCallDetailGroup allows it.
     */
    override fun expandCollapseGroup() {
        // Prefers firstTaskId and falls back to the person detail's own id; the result is null
        // while the person detail has not arrived. Example: firstTaskId null and id 42 means group
        // detail 42 is requested.
        val idDetailTaskGroup = personTaskDetail?.run {
            firstTaskId ?: id
        }
        expandGroup()
        if (checkCallDetailGroup(idDetailTaskGroup)) {
            // The flag is set before the request is made, so any later calls to
            // expandCollapseGroup will not send the request again until a reload resets it.
            isGetDataForGroup = true
            idDetailTaskGroup?.let {
                // The group request takes a Long, so the Int id is widened here.
                detailMyTaskViewMode.getGroupTaskDetail(it.toLong())
            }
        }
    }

    /**
     * Stores the detail first so that the later data-source callback and the permission check can
     * read it. Absent fields leave the hints from loadData in place.
     */
    override fun getPersonTaskDetailSuccess(personTaskDetail: GroupTaskDetail) {
        this.personTaskDetail = personTaskDetail
        this.personTaskDetail?.let { taskDetail ->
            binding!!.edtNameTask.also {
                it.setText(taskDetail.name)
            }
            binding!!.edtContentTask.also {
                it.setText(taskDetail.description)
            }
            taskDetail.executorsName?.let { nguoiThucHien ->
                binding!!.multiNguoiThucHien.also {
                    it.setTvMulti(nguoiThucHien)
                }
            }
            // A start date that cannot be formatted (a null result) is skipped, so the date view
            // keeps its previous content.
            taskDetail.startDate?.also { startDate ->
                formatToShowDDMMYYYYHHMM(startDate)?.let { date ->
                    binding!!.tvStartDate.also {
                        it.setDate(date)
                    }
                }
            }
            taskDetail.finishDate?.also { finishDate ->
                formatToShowDDMMYYYYHHMM(finishDate)?.let { date ->
                    binding!!.tvEndDate.also {
                        it.setDate(date)
                    }
                }
            }
            // Data sources are requested only after the person detail is stored, which lets
            // onGetDataSourcesSuccess select the person's progress and priority values.
            detailMyTaskViewMode.getDataSources()
        }

        checkToShowViewHaveDateChangeFromNotify()
    }

    /**
     * This only runs when the screen was opened from a notification. It colours red each field
     * whose change flag equals 1 on groupTaskDetail. It runs when the person detail arrives, when
     * groupTaskDetail may still be null and every is-changed check returns false, and again when
     * the group detail arrives.
     */
    private fun checkToShowViewHaveDateChangeFromNotify() {
        if (isOpenByNotify) {
            binding!!.apply {
                if (isChangeTaskName()) {
                    edtNameTask.setTextColor(R.color.clr_red)
                }
                if (isChangeTaskDecription()) {
                    edtContentTask.setTextColor(R.color.clr_red)
                }
                if (isChangeTaskExcutor()) {
                    multiNguoiThucHien.setTextColor(R.color.clr_red)
                }
                if (isChangeCanBoPhoiHop()) {
                    multiDauMoiPhoiHop.setTextColor(R.color.clr_red)
                }
                if (isChangeStartDate()) {
                    tvStartDate.setTextColor(R.color.clr_red)
                }
                if (isChangeEndDate()) {
                    tvEndDate.setTextColor(R.color.clr_red)
                }
                if (isChangeTaskNote()) {
                    edtNoteTask.setTextColor(R.color.clr_red)
                }
            }
        }
    }

    /**
     * Each isChange check below returns true only when groupTaskDetail exists and its flag is
     * exactly 1. A null flag or any other number gives false.
     */
    private fun isChangeTaskName(): Boolean {
        groupTaskDetail?.let { return it.changeTaskName == 1 }
        return false
    }

    private fun isChangeTaskDecription(): Boolean {
        groupTaskDetail?.let { return it.changeTaskDescription == 1 }
        return false
    }

    private fun isChangeTaskExcutor(): Boolean {
        groupTaskDetail?.let { return it.changeTaskExcutor == 1 }
        return false
    }

    private fun isChangeCanBoPhoiHop(): Boolean {
        groupTaskDetail?.let { return it.changeTaskCowoker == 1 }
        return false
    }

    private fun isChangeStartDate(): Boolean {
        groupTaskDetail?.let { return it.changeStartDate == 1 }
        return false
    }

    private fun isChangeEndDate(): Boolean {
        groupTaskDetail?.let { return it.changeFinishDate == 1 }
        return false
    }

    /**
     * The checks from here down feed the ByChangeNotify spinner and hint branches rather than the
     * red colouring.
     */
    private fun isChangeTaskType(): Boolean {
        groupTaskDetail?.let { return it.changeTaskCatalog == 1 }
        return false
    }

    private fun isChangeTaskPriority(): Boolean {
        groupTaskDetail?.let { return it.changePriority == 1 }
        return false
    }

    private fun isChangeTaskNote(): Boolean {
        groupTaskDetail?.let { return it.changeNote == 1 }
        return false
    }

    private fun isChangeNguonGocCongViec(): Boolean {
        groupTaskDetail?.let { return it.changeTaskFrom == 1 }
        return false
    }

    private fun isChangeTaskStatus(): Boolean {
        groupTaskDetail?.let { return it.changeStatus == 1 }
        return false
    }

    private fun isChangeTanSuatCongViec(): Boolean {
        groupTaskDetail?.let { return it.changeTaskProgressUpdate == 1 }
        return false
    }

    private fun isChangeRemind(): Boolean {
        groupTaskDetail?.let { return it.changeRemind == 1 }
        return false
    }

    /**
     * Fills the group section. Its spinners depend on the lookup lists and value arrays that
     * onGetDataSourcesSuccess stored earlier; a spinner whose list is null or empty is left as
     * loadData set it, apart from the priority position.
     */
    override fun getGroupTaskDetailSuccess(groupTaskDetail: GroupTaskDetail) {
        this.groupTaskDetail = groupTaskDetail
        this.groupTaskDetail?.let { request ->
            binding!!.edtNameTaskGroup.also {
                it.setText(request.name)
            }
            binding!!.tvStartDateGroup.also {
                it.setDate(formatToShowDDMMYYYYHHMM(request.startDate))
            }
            binding!!.tvEndDateGroup.also {
                it.setDate(formatToShowDDMMYYYYHHMM(request.finishDate))
            }
            binding!!.edtDescTaskGroup.also {
                it.setText(request.description)
            }

            // The note and address fields are filled from the group detail, not from the person
            // detail.
            binding!!.edtNoteTask.also {
                it.setText(request.note)
            }
            binding!!.edtAddress.also {
                it.setText(request.address)
            }

            // Labels come from getArrayItem with a hint, and values come from nguonGocValue, so
            // position i in one matches position i in the other. The notify variant is used only
            // when the source flag is set.
            taskFrom?.let { list ->
                if (list.isNotEmpty()) {
                    if (isOpenByNotify && isChangeNguonGocCongViec()) {
                        binding!!.spnNguonGocCv.also {
                            it.setupSpinnerByChangeNotify(
                                getArrayItem(
                                    list,
                                    " Chọn nguồn gốc công việc"
                                ), nguonGocValue, false,
                                DetailMyTaskFragmentGetGroupTaskDetailSuccessClosure1x2()
                            )
                        }
                    } else {
                        binding!!.spnNguonGocCv.also {
                            it.setupSpinner(
                                getArrayItem(
                                    list,
                                    " Chọn nguồn gốc công việc"
                                ), nguonGocValue, false,
                                DetailMyTaskFragmentGetGroupTaskDetailSuccessClosure1x3()
                            )
                        }
                    }
                    // A missing taskFromId selects position 0, which is the hint or blank slot
                    // built by getArrayItem and getArrayId.
                    request.taskFromId?.also { taskFromId ->
                        binding!!.spnNguonGocCv.also {
                            it.setPositionByValue(taskFromId.toString())
                        }
                    } ?: kotlin.run {
                        binding!!.spnNguonGocCv.also {
                            it.setPosition(0)
                        }
                    }
                }
            }

            taskProgressUpdate?.let { list ->
                if (list.isNotEmpty()) {
                    binding!!.spnGroupTanSuat.also {
                        it.setupSpinner(
                            getArrayItem(
                                list,
                                " Chọn tần suất cập nhật"
                            ), tanSuatValue, false,
                            DetailMyTaskFragmentGetGroupTaskDetailSuccessClosure1x6()
                        )
                    }

                    // taskProgressUpdateId is passed as is, whereas the other ids are converted
                    // with toString first.
                    request.taskProgressUpdateId?.also { taskProgressUpdateId ->
                        binding!!.spnGroupTanSuat.also {
                            it.setPositionByValue(taskProgressUpdateId)
                        }
                    } ?: kotlin.run {
                        binding!!.spnGroupTanSuat.also {
                            it.setPosition(0)
                        }
                    }
                }
            }

            // The priority labels use no leading space in the hint, unlike the source and progress
            // hints.
            taskPriority?.let { list ->
                if (list.isNotEmpty()) {
                    binding!!.spnPriorityGroup.also {
                        it.setupSpinner(
                            getArrayItem(
                                list,
                                "Chọn mức độ ưu tiên"
                            ), taskPriorityValue, false,
                            DetailMyTaskFragmentGetGroupTaskDetailSuccessClosure2()
                        )
                    }
                }
            }

            // The priority position is set outside the list check, so it runs even when
            // taskPriority is null or empty.
            request.taskPriorityId?.also { taskPriorityId ->
                binding!!.spnPriorityGroup.also {
                    it.setPositionByValue(taskPriorityId.toString())
                }
            } ?: kotlin.run {
                binding!!.spnPriorityGroup.also {
                    it.setPosition(0)
                }
            }

            // Both spinner variants get a closure built with the group detail; the notify variant
            // is used only when the catalog flag is set.
            taskCatalog?.let { list ->
                if (list.isNotEmpty()) {
                    if (isOpenByNotify && isChangeTaskType()) {
                        binding!!.spnTypeGroup.also {
                            it.setupSpinnerByChangeNotify(
                                getArrayItem(
                                    list,
                                    "Chọn loại công việc"
                                ), taskCatalogValue, false,
                                DetailMyTaskFragmentGetGroupTaskDetailSuccessClosure5(request)
                            )
                        }
                    }else
                    {
                        binding!!.spnTypeGroup.also {
                            it.setupSpinner(
                                getArrayItem(
                                    list,
                                    "Chọn loại công việc"
                                ), taskCatalogValue, false,
                                DetailMyTaskFragmentGetGroupTaskDetailSuccessClosure6(request)
                            )
                        }
                    }

                    // The type position follows taskCatalogId, or falls back to the hint slot when
                    // it is null.
                    request.taskCatalogId?.also { taskCatalogId ->
                        binding!!.spnTypeGroup.also {
                            it.setPositionByValue(taskCatalogId.toString())
                        }
                    } ?: kotlin.run {
                        binding!!.spnTypeGroup.also {
                            it.setPosition(0)
                        }
                    }
                }
            }

            // The status spinner never receives items; it only shows a hint text. Values 1 to 6
            // each map to a string resource, and any other value, or null, leaves the hint from
            // loadData.
            request.status?.also {
                when (it) {
                    1 -> {
                        binding!!.spnTrangThaiCv.also {
                            val trangTha = getString(R.string.chua_thuc_hien)
                            if (isOpenByNotify && isChangeTaskStatus()) {
                                it.setSpinnerHintByChangeNotify(trangTha)
                            } else {
                                it.setSpinnerHint(trangTha)
                            }
                        }
                    }
                    2 -> {
                        binding!!.spnTrangThaiCv.also {
                            val trangTha = getString(R.string.dang_thuc_hien)
                            if (isOpenByNotify && isChangeTaskStatus()) {
                                it.setSpinnerHintByChangeNotify(trangTha)
                            } else {
                                it.setSpinnerHint(trangTha)
                            }
                        }
                    }
                    3 -> {
                        binding!!.spnTrangThaiCv.also {
                            val trangTha = getString(R.string.da_thuc_hien)
                            if (isOpenByNotify && isChangeTaskStatus()) {
                                it.setSpinnerHintByChangeNotify(trangTha)
                            } else {
                                it.setSpinnerHint(trangTha)
                            }
                        }
                    }
                    4 -> {
                        binding!!.spnTrangThaiCv.also {
                            val trangTha = getString(R.string.co_van_de_kho_khan)
                            if (isOpenByNotify && isChangeTaskStatus()) {
                                it.setSpinnerHintByChangeNotify(trangTha)
                            } else {
                                it.setSpinnerHint(trangTha)
                            }
                        }
                    }
                    5 -> {
                        binding!!.spnTrangThaiCv.also {
                            val trangTha = getString(R.string.qua_han)
                            if (isOpenByNotify && isChangeTaskStatus()) {
                                it.setSpinnerHintByChangeNotify(trangTha)
                            } else {
                                it.setSpinnerHint(trangTha)
                            }
                        }
                    }
                    6 -> {
                        binding!!.spnTrangThaiCv.also {
                            val trangTha = getString(R.string.viec_dang_treo)
                            if (isOpenByNotify && isChangeTaskStatus()) {
                                it.setSpinnerHintByChangeNotify(trangTha)
                            } else {
                                it.setSpinnerHint(trangTha)
                            }
                        }

                    }
                }
            }

            // The reminder spinner is touched only on this notify path; otherwise it keeps the
            // hint from loadData.
            if (isOpenByNotify && isChangeRemind()) {
                binding!!.spnNoti.also {
                    it.setSpinnerHintByChangeNotify(resources.getString(R.string.nhacnho_ghichu))
                }
            }
            // A null executorsName leaves the label alone, while an empty one puts the
            // choose-executor hint back.
            request.executorsName?.also { nguoiThucHien ->
                binding!!.multiNguoiThucHienGroup.also {
                    if (nguoiThucHien.isNullOrEmpty()) {
                        it.setTvMulti(resources.getString(R.string.chon_ng_thuc_hien))
                    } else {
                        it.setTvMulti(nguoiThucHien)
                    }
                }
            }

            request.coWorkersName?.also { nguoiPhoiHop ->
                binding!!.multiDauMoiPhoiHop.also {
                    if (nguoiPhoiHop.isNullOrEmpty()) {
                        it.setTvMulti(resources.getString(R.string.chon_nguoi_phoi_hop_quan_ly))
                    } else {
                        it.setTvMulti(nguoiPhoiHop)
                    }
                }
            }
        }
        // Runs after the let block, with the non-null parameter rather than the field.
        setupAttachRcv(groupTaskDetail = groupTaskDetail)
        // This second highlight pass is the first one that can see the group change flags, since
        // the pass after the person detail ran with groupTaskDetail still null.
        checkToShowViewHaveDateChangeFromNotify()
    }

    /**
     * Each call creates new read-only adapters. A null image_link or file_link list leaves that
     * RecyclerView untouched.
     */
    private fun setupAttachRcv(groupTaskDetail: GroupTaskDetail) {
        groupTaskDetail.image_link?.also {
            val imageAdapter = ImageAdapter(context)
            imageAdapter.setEditable(false)
            val attachFileList = mutableListOf<Image>()
            for (i in it) {
                // Each attachment becomes an Image with id 1 plus its name and url, and the images
                // are shown in a three-column grid.
                val imageItem = Image(1, i.name, i.url)
                attachFileList.add(imageItem)
            }
            imageAdapter.setImageList(attachFileList)

            binding!!.rcvImageSelected.also {
                it.layoutManager = GridLayoutManager(context, 3)
                it.adapter = imageAdapter
            }
        }

        groupTaskDetail.file_link?.also {
            val documentAdapter = DocumentAdapter(DetailMyTaskFragmentSetupAttachRcvDocumentAdapterClosure2x1)
            documentAdapter.setEditable(false)
            documentAdapter.setData(it)

            binding!!.rcvDocument.also { rcv ->
                rcv.layoutManager = LinearLayoutManager(context)
                rcv.adapter = documentAdapter
            }
        }

    }

    /**
     * Stores all four lists even when some are null, then builds the value arrays and the
     * person-section spinners. The expandCollapseGroup call at the end is normally what triggers
     * the group request, because taskProgressUpdate is now set.
     */
    override fun onGetDataSourcesSuccess(
        taskFrom: List<DataSourceItem>?,
        taskPriority: List<DataSourceItem>?,
        taskCatalog: List<DataSourceItem>?,
        taskProgressUpdate: List<DataSourceItem>?
    ) {
        this.taskFrom = taskFrom
        this.taskPriority = taskPriority
        this.taskCatalog = taskCatalog
        this.taskProgressUpdate = taskProgressUpdate

        taskCatalog?.let { se ->
            if (se.isNotEmpty()) {
                // Builds the catalog values with "-1" as the hint value, or a blank one in view
                // mode. Example: catalog ids 5 and 9 with crudTask 1 give ["-1","5","9"].
                taskCatalogValue = getArrayId(se, "-1")
            }
        }

        taskProgressUpdate?.let { se ->
            if (se.isNotEmpty()) {
                tanSuatValue = getArrayId(se, "-1")

                // On a first load the group detail has not been fetched yet, so this check sees
                // null and picks the plain setup. On a reload the previous groupTaskDetail is
                // still held, so its flag can take effect here.
                if (isOpenByNotify && isChangeTanSuatCongViec()) {
                    binding!!.spnTanSuat.also {
                        it.setupSpinnerByChangeNotify(
                            getArrayItem(se, " Chọn tần suất cập nhật"),
                            tanSuatValue, false,
                            DetailMyTaskFragmentOnGetDataSourcesSuccessClosure()
                        )
                    }
                } else {
                    binding!!.spnTanSuat.also {
                        it.setupSpinner(
                            getArrayItem(se, " Chọn tần suất cập nhật"),
                            tanSuatValue, false,
                            DetailMyTaskFragmentOnGetDataSourcesSuccessClosure2()
                        )
                    }
                }

                // Selects the person's progress value if the person detail has arrived and has
                // one; otherwise it selects the hint slot at position 0.
                if (personTaskDetail?.taskProgressUpdateId != null) {
                    binding!!.spnTanSuat.also { spn ->
                        spn.setPositionByValue(personTaskDetail?.taskProgressUpdateId!!)
                    }
                } else {
                    binding!!.spnTanSuat.also {
                        it.setPosition(0)
                    }
                }

            }
        }
        // The priority labels use an empty hint, so slot 0 shows blank in every mode, while slot 0
        // of the value array is still "-1" outside view mode.
        taskPriority?.let { se ->
            if (se.isNotEmpty()) {
                taskPriorityValue = getArrayId(se, "-1")
                if (isOpenByNotify && isChangeTaskPriority()) {
                    binding!!.spnPriority.also {
                        it.setupSpinnerByChangeNotify(
                            getArrayItem(se, ""), taskPriorityValue,
                            false,
                            DetailMyTaskFragmentOnGetDataSourcesSuccessClosure5()
                        )
                    }
                } else {
                    binding!!.spnPriority.also {
                        it.setupSpinner(
                            getArrayItem(se, ""), taskPriorityValue,
                            false,
                            DetailMyTaskFragmentOnGetDataSourcesSuccessClosure6()
                        )
                    }
                }

            }
        }

        // Without a person detail or priority id, the priority spinner keeps whatever position it
        // had after setup.
        personTaskDetail?.also {
            (it.taskPriorityId)?.also { id ->
                binding!!.spnPriority.setPositionByValue(id.toString())
            }
        }

        // nguonGocValue is built here but used only later, by getGroupTaskDetailSuccess.
        taskFrom?.let { se ->
            if (se.isNotEmpty()) {
                nguonGocValue = getArrayId(se, "-1")
            }
        }
        // If taskProgressUpdate arrived as null, checkCallDetailGroup stays false, so the group
        // detail is not requested during this load.
        expandCollapseGroup()
    }

    /**
     * [onGetUserListSuccess]
     * [users] danh sach nhan vien
     * */
    override fun onGetUserListSuccess(users: List<User>?) {
        // Stores the users and fills only the person executor multi-select from them.
        this.users = users
        showDataNguoiThucHienOfPerson(users)
    }


    override fun onError(msg: String?) {
        // Shows the view model's error message in a Boast.
        Boast.makeText(context!!, msg).show()
    }

    /**
     * An open section shows a down chevron and a closed one shows an up chevron; the
     * other-information pair below uses the same convention.
     */
    private fun expandGroup() {
        binding!!.apply {
            tvTaskGroup.setDrawableEnd(R.drawable.ic_chevron_down)
            lnGroup.show()
        }
    }

    private fun collapseGroup() {
        binding!!.apply {
            tvTaskGroup.setDrawableEnd(R.drawable.ic_chevron_up)
            lnGroup.hide()
        }
    }

    /**
     * All four conditions must hold. Example: the 1500 ms call made before the data sources arrive
     * finds taskProgressUpdate null and returns false; the call from onGetDataSourcesSuccess then
     * returns true and requests the group detail.
     */
    private fun checkCallDetailGroup(taskIdOfGroup: Int?): Boolean {
        return !isGetDataForGroup && isConnectedInternet() && taskIdOfGroup != null
                && taskProgressUpdate != null
    }

    private fun collapseOtherGroup() {
        binding!!.apply {
            tvOtherInformationGroup.setDrawableEnd(R.drawable.ic_chevron_up)
            lnOtherGroup.hide()
        }
    }

    private fun expandOtherGroup() {
        binding!!.apply {
            tvOtherInformationGroup.setDrawableEnd(R.drawable.ic_chevron_down)
            lnOtherGroup.show()
        }
    }

    /**
     * Builds spinner labels of size n+1. Example: names A and B with crudTask 1 and hint "X" give
     * ["X","A","B"]; with crudTask 0 they give ["","A","B"]. A null name becomes "".
     */
    private fun getArrayItem(list: List<DataSourceItem>, valueDefault: String?): Array<String> {
        // The index placeholders are overwritten below; every slot is filled.
        val items = Array<String>(list.size + 1) {
            it.toString()
        }
        var index = 0
        if (crudTask == 0) {
            items[index] = ""
        } else {
            items[index] = valueDefault ?: ""
        }
        for (item in list) {
            items[++index] = item.name ?: ""
        }
        return items
    }

    /**
     * The id counterpart of getArrayItem, with the same length and order. A null list gives a
     * one-slot array holding only the hint value, and a null item id becomes the text "null".
     */
    private fun getArrayId(list: List<DataSourceItem>?, hintValue: String): Array<String> {

        val sizeArr = list?.let { it.size + 1 } ?: 1
        val items = Array<String>(sizeArr) {
            it.toString()
        }
        var index = 0
        if (crudTask == 0) {
            items[index] = ""
        } else {
            items[index] = hintValue
        }
        list?.let {
            if (it.isNotEmpty()) for (item in it) {
                items[++index] = item.id.toString()
            }
        }
        return items
    }

    /**
     * Keeps the order of the executor ids. Each id maps to the first user with that id, and ids
     * with no matching user are dropped. Without a person detail, an empty selection is set.
     */
    private fun showDataNguoiThucHienOfPerson(users: List<User>?) {
        users?.let {
            if (it.isNotEmpty()) {
                val result = mutableListOf<User>()
                personTaskDetail?.let { detail ->
                    detail.executors!!.forEach { executor ->
                        val user = it.firstOrNull() { u -> u.id == executor }
                        user?.let { it1 -> result.add(it1) }
                    }
                }
                binding!!.multiNguoiThucHien.setMutiListItem(
                    AppUtils.getMultiItemSelected(result).toMutableList()
                )
            }
        }
    }

    /**
     * Works like the person version, but reads the executor ids from groupTaskDetail and fills the
     * group multi-select.
     */
    private fun showDataNguoiThucHienOfGroup(users: List<User>?) {
        users?.let {
            if (it.isNotEmpty()) {
                val result = mutableListOf<User>()
                groupTaskDetail?.let { detail ->
                    detail.executors!!.forEach { executor ->
                        val user = it.firstOrNull() { u -> u.id == executor }
                        user?.let { it1 -> result.add(it1) }
                    }
                }
                binding!!.multiNguoiThucHienGroup.setMutiListItem(
                    AppUtils.getMultiItemSelected(result).toMutableList()
                )
            }
        }
    }

    /**
     * Works the same way for the group coworker ids, filling multiDauMoiPhoiHop.
     */
    private fun showDataDauMoiPhoiHopOfGroup(users: List<User>?) {
        users?.let {
            if (it.isNotEmpty()) {
                val result = mutableListOf<User>()
                groupTaskDetail?.let { detail ->
                    detail.coWorkers!!.forEach { nguoiThucHien ->
                        val user = it.firstOrNull() { u -> u.id == nguoiThucHien }
                        user?.let { it1 -> result.add(it1) }
                    }
                }
                binding!!.multiDauMoiPhoiHop.setMutiListItem(
                    AppUtils.getMultiItemSelected(result).toMutableList()
                )
            }
        }
    }

    private fun disableClickViewGroup() {
        binding!!.rlContain.stateClickViewGroup = false
    }

    private fun enableClickViewGroup() {
        binding!!.rlContain.stateClickViewGroup = true
    }

    /**
     * The long press edits only when isValidateViewToEditTask passes. The listener returns false
     * in every case, so the long press is never reported as consumed.
     */
    private fun processViewToEditTask() {
        binding!!.rlContain.also {
            it.setOnLongClickListener {
                if (isValidateViewToEditTask()) {
                    // The title update is posted before the navigation event.
                    EventBus.getDefault().post(
                        EventUpdateTitle(
                            getString(R.string.sua_cv),
                            true
                        )
                    )
                    // This is the fragment's own arguments bundle, not a copy, so CRUD_TASK 1 is
                    // written into it and the same bundle is handed to GroupTaskFragment.
                    val bundle = arguments
                    bundle?.run {
                        putInt("CRUD_TASK", 1)
                    }

                    bundle?.let {
                        EventBus.getDefault().post(
                            EventNextFragmentTask(
                                clazz = GroupTaskFragment::class.java,
                                bundle = it,
                                addToBackStack = true
                            )
                        )
                    }
                }
                return@setOnLongClickListener false
            }
        }
    }


    /**
     * Does nothing, because this screen has no editable state to save.
     */
    override fun save() {}


    /**
     * [onStart]
     * Đăng kí lắng nghe các sự kiện
     * */
    override fun onStart() {
        super.onStart()
        // Registration is limited to the started state, so events posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this)
    }

    /**
     * [onStop]
     * Hủy client đăng kí lắng nghe các sự kiện
     * */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe
    fun onReloadDetailTask(eventReloadTaskDetail: EventReloadTaskDetail) {
        // The guard must be cleared before loadData, or the group detail would not be fetched
        // again in the new chain.
        isGetDataForGroup = false
        loadData()
    }

    private fun isValidateViewToEditTask(): Boolean {
        // Editing requires view mode (crudTask 0), and the user must be either the creator or one
        // of the group coworkers.
        return (isViewTask() && (isCreatorTask() || isNguoiDongQuanLy()))
    }

    private fun isViewTask(): Boolean {
        return crudTask == 0
    }

    /**
     * assignedByUserId is text parsed with toInt. Example: userId 15 with "15" gives true, while
     * "abc" throws, is caught, and gives false. A null userId or a null or empty id gives false.
     */
    private fun isCreatorTask(): Boolean {
        return try {
            val assignedByUserId = personTaskDetail?.assignedByUserId
            if (userId != null && !assignedByUserId.isNullOrEmpty()) {
                userId == assignedByUserId.toInt()
            } else {
                false
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    /**
     * This depends on the group detail having arrived. With no coworkers or no userId, it returns
     * false.
     */
    private fun isNguoiDongQuanLy(): Boolean {
        val coWorkers = groupTaskDetail?.coWorkers
        userId?.also {
            if (!coWorkers.isNullOrEmpty()) {
                return coWorkers.contains(it)
            }
        }
        return false
    }
}

/*
 * Shows the latest progress report of a group task and lets the user edit and resend it. updateUI
 * sets this fragment as the view model's navigator and calls loadData. loadData parses the task
 * from the "TASK" JSON argument and asks the view model for the task detail and the latest report.
 * The view model answers through the navigator callbacks below. All of them share one
 * ProgressHistory: the report callback fills the fields from it, the text listener and save write
 * into it, and save sends it. Events go through EventBus between onStart and onStop.
 */
package pm.baoviet.office.ui.task.view.progress

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.utils.KeyboardUtils
import com.utils.Logger
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.onTextChanged
import com.utils.ext.show
import com.utils.ext.isConnectedInternet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.ProgressHistory
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.databinding.FragmentUpdateProgressGroupTaskBinding
import pm.baoviet.office.ui.tgroup.history.ProgressHistoryFragment
import pm.baoviet.office.ui.tgroup.updateprogress.UpdateProgressGroupTaskViewModel
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadProgress
import pm.baoviet.office.utils.event.EventReloadTaskProgress
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM
import pm.baoviet.office.BvOfficeApplication

/**
 * Serves as the navigator for UpdateProgressGroupTaskViewModel, so every request result returns to
 * one of the override callbacks here.
 */
class UpdateProgressGroupTaskFragment : BaseFragment<FragmentUpdateProgressGroupTaskBinding, UpdateProgressGroupTaskViewModel>(), UpdateProgressGroupTaskNavigator {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping outside a text field hides the keyboard, but only when the fragment is attached
        // to an activity.
        activity?.let { KeyboardUtils.hideKeyBoardWhenClickOutSideText(view, it) }
    }

    companion object {
        var logger: Logger = Logger.getLogger(UpdateProgressGroupTaskFragment::class.java)
    }

    private val gson: Gson by inject()
    /**
     * Truncated percent of the last loaded or sent report, for example 45.7 becomes 45; it is 0
     * when the report has no completed value.
     */
    private var oldCompleted: Int = 0
    /**
     * Set only by loadData when a "TASK" argument exists; callbacks that read it before then throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var taskBv: TaskBv
    /**
     * Replaced on each successful latest-report load; save then changes this same object and sends
     * it.
     */
    private var progressHistory = ProgressHistory()
    /**
     * Read from the "OPEN_BY_NOTITY" argument and false when it is missing; decides whether
     * changed fields get highlighted.
     */
    private val isOpenByNotify: Boolean by argument("OPEN_BY_NOTITY", false)
    private val updateProgressGroupTaskViewModel: UpdateProgressGroupTaskViewModel by viewModel()

    // generated data binding variable id
    override fun getBindingVariable(): Int = BR.viewModel
    override fun getLayoutId(): Int = R.layout.fragment_update_progress_group_task
    override fun getViewModel(): UpdateProgressGroupTaskViewModel = updateProgressGroupTaskViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator must be set before loadData, because the requests it starts report back
        // through these callbacks.
        updateProgressGroupTaskViewModel.setNavigator(this)
        loadData()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means reload events reach this fragment
        // only while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Without a "TASK" argument nothing is requested or shown, and only the text listener is
     * attached.
     */
    private fun loadData() {
        val taskJson = arguments?.getString("TASK", null)
        taskJson?.run {
            taskBv = gson.fromJson(taskJson, TaskBv::class.java)
            if (taskBv != null) {
                if (taskBv.id != null) {
                    updateProgressGroupTaskViewModel.getPersonTaskDetail(taskBv.id!!)
                }
            } else {
                toast(getString(R.string.error))
            }
            if (taskBv.id != null) {
                // Requested separately from the detail, so the two responses may arrive in either
                // order.
                updateProgressGroupTaskViewModel.getLatestGroupProgressReport(taskBv.id!!)
            }
            binding!!.tvUpTitleProgress.text = taskBv.name
            var time = formatToShowDDMMYYYYHHMM(taskBv.startDate)
            val endTime = formatToShowDDMMYYYYHHMM(taskBv.finishDate)
            // The date line is just the start when the formatted finish is empty, otherwise "start
            // - finish".
            if (endTime.isNotEmpty()) time += " - $endTime"
            binding!!.tvDateTimeUpdateProgress.text = time
        }
        onTextChangeListener()
    }

    /**
     * Writes the shared report into the fields. A null note, plan or trouble value leaves that
     * field's existing text in place.
     */
    fun fillProgressRecord() {
        progressHistory.completed?.run {
            // The percent is shown truncated, so 72.9 displays as "72"; a null value shows "0".
            binding!!.edtTienDo.setText(progressHistory.completed!!.toInt().toString())
        } ?: run {
            binding!!.edtTienDo.setText("0")
        }
        progressHistory.statusId?.run {
            // The status is converted through toString().toInt(), so the match is on its numeric
            // value; any number outside 1 to 6 shows the generic status string.
            when (this.toString().toInt()) {
                1 -> {
                    binding!!.edtTrangThaiTienDo.text = getString(R.string.chua_thuc_hien)
                }
                2 -> {
                    binding!!.edtTrangThaiTienDo.text = getString(R.string.dang_thuc_hien)
                }
                3 -> {
                    binding!!.edtTrangThaiTienDo.text = getString(R.string.da_thuc_hien)
                    // Only status 3 makes the percent and note fields non-clickable with the
                    // disabled border; the other statuses do not undo this.
                    binding!!.edtTienDo.isClickable = false
                    binding!!.edtTienDo.background = ContextCompat.getDrawable(context!!, R.drawable.border_edt_disable)
                    binding!!.edtNoteTienDo.isClickable = false
                    binding!!.edtNoteTienDo.background = ContextCompat.getDrawable(context!!, R.drawable.border_edt_disable)
                }
                4 -> {
                    binding!!.edtTrangThaiTienDo.text = getString(R.string.co_van_de_kho_khan)
                }
                5 -> {
                    binding!!.edtTrangThaiTienDo.text = getString(R.string.qua_han)
                }
                6 -> {
                    binding!!.edtTrangThaiTienDo.text = getString(R.string.viec_dang_treo)
                }
                else -> {
                    binding!!.edtTrangThaiTienDo.text = getString(R.string.status)
                }
            }
        }
        progressHistory.note?.run {
            binding!!.edtNoteTienDo.setText(progressHistory.note)
        }
        progressHistory.nextPlan?.run {
            binding!!.edtNextPlan.setText(progressHistory.nextPlan)
        }
        progressHistory.troublesome?.run {
            binding!!.edtTrouble.setText(progressHistory.troublesome)
        }
    }

    /**
     * Keeps progressHistory.completed in step with the typed text and shows a hint for
     * out-of-range values.
     */
    private fun onTextChangeListener() {
        binding!!.edtTienDo.onTextChanged {
            if (it.isNullOrEmpty()) {
                // On empty input, completed becomes 0 only when it already had a value; a null
                // value stays null.
                if (progressHistory.completed != null) {
                    progressHistory.completed = 0f
                }
                binding!!.tvValidate.text = ">0%"
                binding!!.tvValidate.show()
            } else {
                progressHistory.completed = it.toFloat()
                // Checks use the truncated value: "0.5" gives 0 and shows ">0%", "100.9" gives 100
                // and hides the hint, and "101" shows "<=100%".
                if (it.toFloat().toInt() == 0) {
                    binding!!.tvValidate.text = ">0%"
                    binding!!.tvValidate.show()
                } else if (it.toFloat().toInt() > 100) {
                    binding!!.tvValidate.text = "<=100%"
                    binding!!.tvValidate.show()
                } else {
                    binding!!.tvValidate.hide()
                }
            }
        }
    }

    override fun onViewProgressHistory() {
        // The title event is posted before the navigation event, so the title is set when the
        // history screen opens.
        EventBus.getDefault().post(EventUpdateTitle(getString(R.string.history_report), false))
        val data = Bundle()
        data.putString("taskId", taskBv.id.toString())
        EventBus.getDefault().post(EventNextFragmentTask(ProgressHistoryFragment::class.java, data, true))
    }

    override fun getLatestGroupProgressReportSuccess(progressHistory: ProgressHistory) {
        this.progressHistory = progressHistory
        // oldCompleted is reset before the fields are filled.
        oldCompleted = if(progressHistory.completed!=null) progressHistory.completed!!.toInt() else 0
        fillProgressRecord()
        // Runs after fillProgressRecord, so highlighting applies to values already shown.
        checkDisplayWithOpenFromNotifyHaveChangeData()
    }

    private fun checkDisplayWithOpenFromNotifyHaveChangeData(){
        // Asks for change flags only when the screen was opened from a notification and the task
        // has an id, which is sent as an Int.
        if (isOpenByNotify) {
            if (taskBv.id != null) {
                updateProgressGroupTaskViewModel.getDetailTaskProGressHistory(taskBv.id!!.toInt())
            }
        }
    }

    override fun getLatestGroupProgressReportFailed(messageError: String) {
        toast(messageError)
    }

    override fun onError(msg: String) {
        toast(msg)
    }

    override fun onUpdateListProgressSuccess() {
        // save() only sends when the field's truncated value is from 1 to 100, so this parse
        // matches the value just submitted.
        oldCompleted = binding!!.edtTienDo.text.toString().toFloat().toInt()
        val mess = BvOfficeApplication.getInstance().getString(R.string.cap_nhat_tien_do_thanh_cong)
        toast(mess)
        EventBus.getDefault().post(EventUpdateTitle(getString(R.string.history_report), false))
        // Posted sticky, so a subscriber that registers later still gets the reload.
        EventBus.getDefault().postSticky(EventReloadTaskProgress())
        val data = Bundle()
        data.putString("taskId", taskBv.id.toString())
        if (taskBv.id != null) {
            // Reloading the latest report replaces progressHistory and oldCompleted with the
            // server's copy.
            updateProgressGroupTaskViewModel.getLatestGroupProgressReport(taskBv.id!!)
        }
        EventBus.getDefault().post(EventNextFragmentTask(ProgressHistoryFragment::class.java, data, true))
    }

    /**
     * When the detail arrives, its dates replace the date line built from the "TASK" argument.
     */
    override fun getPersonTaskDetailSuccess(it: GroupTaskDetail) {
        if (it != null) {
            var time = formatToShowDDMMYYYYHHMM(it.startDate)
            val endTime = formatToShowDDMMYYYYHHMM(it.finishDate)
            if (endTime.isNotEmpty()) time += " - $endTime"
            binding!!.tvDateTimeUpdateProgress.text = time
        }
    }

    /**
     * Each field whose change flag is set is coloured red; unflagged fields keep their current
     * colour.
     */
    override fun getDetailTaskProGressHistorySuccess(groupTaskDetail: GroupTaskDetail) {
        val clrRed = ContextCompat.getColor(context!!, R.color.clr_red)
        with(binding!!) {
            if (isChangeTaskName(groupTaskDetail)) {
                tvUpTitleProgress.setTextColor(clrRed)
            }
            if (isChangeTienDo(groupTaskDetail)) {
                edtTienDo.setTextColor(clrRed)
            }
            if (isChangeTaskStatus(groupTaskDetail)) {
                edtTrangThaiTienDo.setTextColor(R.color.clr_red)
            }
            if (isChangeTaskNote(groupTaskDetail)) {
                edtNoteTienDo.setTextColor(R.color.clr_red)
            }
            if(isChangeNextPlan(groupTaskDetail)){
                edtNextPlan.setTextColor(R.color.clr_red)
            }
            if (isChangeTrouble(groupTaskDetail)) {
                edtTrouble.setTextColor(R.color.clr_red)
            }
        }
    }

    /**
     * These helpers return true only when the flag equals exactly 1; null or any other number
     * gives false.
     */
    private fun isChangeTaskName(groupTaskDetail: GroupTaskDetail):Boolean{
        return if(groupTaskDetail.changeTaskName!=null && groupTaskDetail.changeTaskName==1) true else false
    }

    private fun isChangeTaskNote(groupTaskDetail: GroupTaskDetail):Boolean{
        return if(groupTaskDetail.changeNote!=null && groupTaskDetail.changeNote==1) true else false
    }

    private fun isChangeTaskStatus(groupTaskDetail: GroupTaskDetail):Boolean{
        return if(groupTaskDetail.changeStatus!=null && groupTaskDetail.changeStatus==1) true else false
    }

    private fun isChangeTienDo(groupTaskDetail: GroupTaskDetail):Boolean{
        return if(groupTaskDetail.changeProgress!=null && groupTaskDetail.changeProgress==1) true else false
    }

    private fun isChangeNextPlan(groupTaskDetail: GroupTaskDetail):Boolean{
        return if(groupTaskDetail.changeNextPlan!=null && groupTaskDetail.changeNextPlan==1) true else false
    }

    private fun isChangeTrouble(groupTaskDetail: GroupTaskDetail):Boolean{
        return if(groupTaskDetail.changeTroubleSome!=null && groupTaskDetail.changeTroubleSome==1) true else false
    }

    override fun save() {
        // Without a connection, nothing is validated or sent and only a message is shown.
        if(isConnectedInternet()){
            // Empty text counts as 0. The value is truncated, so "0.9" fails the minimum check,
            // "100.5" passes as 100, and "150" fails the maximum check.
            val completed = if (binding!!.edtTienDo.text.toString().isNotEmpty()) binding!!.edtTienDo.text.toString().toFloat().toInt() else 0
            if (completed == 0) {
                val mess = getString(R.string.msg_tien_do_cong_viec_valid_min)
                toast(mess)
            } else if (completed > 100) {
                val mess = getString(R.string.msg_tien_do_cong_viec_valid_max)
                toast(mess)
            } else {
                // Stores the whole-number value, so typed 55.8 is sent as 55.0. Status and the
                // other report fields keep their loaded values.
                progressHistory.completed = completed.toFloat()
                progressHistory.note = binding!!.edtNoteTienDo.text
                progressHistory.nextPlan = binding!!.edtNextPlan.text
                progressHistory.troublesome = binding!!.edtTrouble.text
                updateProgressGroupTaskViewModel.updateListProgress(progressHistory)
            }
        }else{
            val mess = getString(R.string.no_internet_connection)
            toast(mess)
        }
    }

    // ------------------------- SUBSCRIBE EVENT BUS ---------------------------------------------------------
    @Subscribe
    fun onEventProgress(eventReloadProgress: EventReloadProgress) {
        // Reruns loadData, which re-parses "TASK" and requests the detail and latest report again.
        loadData()
    }
}

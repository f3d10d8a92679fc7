/*
 * Collects a progress report for one task: a note plus a start and end date, which it sends to the
 * server. The task id and an optional JSON copy of the task come from the fragment arguments. The
 * two date pickers are linked so the start date cannot pass the end date. Both submit paths check
 * the network and the note, copy the form into a TaskReportVM and call
 * ReportTaskViewModel.createReport. The view model answers through createReportSuccess or
 * createReportFailed.
 */
package pm.baoviet.office.ui.task.report

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.utils.KeyboardUtils
import com.utils.ext.isConnectedInternet
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.BR
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.request.TaskReportVM
import pm.baoviet.office.databinding.FragmentReportTaskBinding
import pm.baoviet.office.ui.task.history.HistoryReportFragment
import pm.baoviet.office.utils.event.EventConstant
import pm.baoviet.office.utils.event.EventBackFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.widget.DateChooser
import java.util.Calendar

class ReportTaskFragment :
    BaseFragment<FragmentReportTaskBinding, ReportTaskViewModel>(),
    ReportTaskNavigator {

    private val reportTaskViewModel: ReportTaskViewModel by viewModel()
    private val gson: Gson by inject()

    /**
     * lateinit, so it is only usable after updateUI has created it; each call to updateUI replaces
     * it with a fresh instance.
     */
    lateinit var taskReport: TaskReportVM
    private var taskBv: TaskBv? = null
    /**
     * getInt returns 0 when the "taskId" argument is missing, so the request then goes out with id
     * 0.
     */
    private var taskId: Int = 0

    override fun getViewModel(): ReportTaskViewModel = reportTaskViewModel
    override fun getBindingVariable(): Int = BR.reportTaskModel
    override fun getLayoutId(): Int = R.layout.fragment_report_task

    override fun updateUI(savedInstanceState: Bundle?) {
        reportTaskViewModel.setNavigator(this)
        taskReport = TaskReportVM()

        arguments?.let {
            taskId = it.getInt("taskId")
            taskReport.taskId = taskId
            // The "TASK" argument is optional; without it taskBv stays null and the task name
            // label is left unchanged.
            it.getString("TASK", null)?.let {
                taskBv = gson.fromJson(it, TaskBv::class.java)
            }
        }

        taskBv?.let {
            binding!!.tvNameTask.text = it.name
        }
        setInitDateRange()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity!! throws if the fragment is no longer attached when its view is created.
        KeyboardUtils.hideKeyBoardWhenClickOutSideText(view, activity!!)
    }

    /**
     * Same as save except that it passes isSave = false, so after success the form is cleared and
     * the user stays on this screen to write another report.
     */
    override fun saveAndContinue() {
        if (isConnectedInternet()) {
            if (checkErr().isEmpty()) {
                // The dates are converted with formatDateSendServer for the request, while
                // historyReport passes the raw picker strings instead.
                taskReport.fromDate = formatDateSendServer(binding!!.dateStart.getDateTime())
                taskReport.toDate = formatDateSendServer(binding!!.dateEnd.getDateTime())
                taskReport.note = binding!!.edtBaoCao.getText()
                // The id is passed both here and inside taskReport, where updateUI already stored
                // it.
                reportTaskViewModel.createReport(taskId, taskReport,false)
            } else {
                toast(checkErr())
            }
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

    /**
     * isSave = true makes createReportSuccess also leave this screen once the report is created.
     */
    override fun save() {
        if (isConnectedInternet()) {
            if (checkErr().isEmpty()) {
                taskReport.fromDate = formatDateSendServer(binding!!.dateStart.getDateTime())
                taskReport.toDate = formatDateSendServer(binding!!.dateEnd.getDateTime())
                taskReport.note = binding!!.edtBaoCao.getText()
                reportTaskViewModel.createReport(taskId, taskReport,true)
            } else {
                toast(checkErr())
            }
        } else {
            toast(getString(R.string.no_internet_connection))
        }
    }

    override fun historyReport() {
        EventBus.getDefault().post(
            EventUpdateTitle(
                getString(
                    R.string.lich_su_bao_cao
                ),
                false
            )
        )
        // Reuses this fragment's own arguments bundle, so the history screen also receives taskId
        // and TASK along with the two dates. The dates are written into that bundle in place.
        arguments?.let {
            it.putString("fromDate", binding!!.dateStart.getDateTime())
            it.putString("toDate", binding!!.dateEnd.getDateTime())
            EventBus.getDefault().post(
                EventNextFragmentTask(
                    HistoryReportFragment::class.java,
                    it,
                    true
                )
            )
        }
    }

    /**
     * Resets the note and both dates before navigating, so the form is blank if the user comes
     * back to it.
     */
    override fun createReportSuccess(isSave: Boolean) {
        toast(getString(R.string.bao_cao_tien_do_thanh_cong))
        binding!!.edtBaoCao.clearText()
        setInitDateRange()
        if (isSave) {
            // Only the exact role string "EMPLOYEE" goes back; every other role is sent to the
            // report history.
            if (reportTaskViewModel.userRole == "EMPLOYEE") {
                EventBus.getDefault().post(EventBackFragment(EventConstant.BAO_CAO_CV))
            } else historyReport()
        }
    }

    override fun createReportFailed(msg: String) {
        toast(msg)
    }


    /**
     * Returns an empty string when the form is valid. Otherwise it joins the messages with
     * newlines and drops the final newline, so a single message "X\n" becomes "X".
     */
    private fun checkErr(): String {
        val builder = StringBuilder()
        if (binding!!.edtBaoCao.getText().isEmpty()) {
            builder.append(getString(R.string.noi_dung_not_empty) + "\n")
        }
        if (builder.length > 2) builder.delete(builder.length - 1, builder.length)
        return builder.toString()
    }

    /**
     * Sets the start date's maximum to today and the end date's minimum to today. Each picker's
     * choice then bounds the other, and both are reset to today.
     */
    private fun setInitDateRange() {
        binding!!.dateStart.setMaxDate(Calendar.getInstance())
        binding!!.dateEnd.setMinDate(Calendar.getInstance())
        binding!!.dateStart.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                // Subtracts 1 from the listener's month before passing it to setMinDate, so a date
                // chosen in March (month 3) is passed as 2.
                binding!!.dateEnd.setMinDate(year, month - 1, day)
            }

            override fun onDateClick() {
            }
        })
        binding!!.dateEnd.setOnChooseDateListener(object : DateChooser.OnChooseDateListener {
            override fun onChooseDate(day: Int, month: Int, year: Int) {
                // Mirrors the start picker's listener: the chosen end date becomes the latest date
                // the start picker allows.
                binding!!.dateStart.setMaxDate(year, month - 1, day)
            }

            override fun onDateClick() {
            }
        })
        binding!!.dateStart.setCurrentDate()
        binding!!.dateEnd.setCurrentDate()
    }
}

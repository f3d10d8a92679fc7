package pm.baoviet.office.ui.task.send

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.charts.PieChart
import com.utils.ext.isConnectedInternet
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.TaskStatusQuantity
import pm.baoviet.office.databinding.FragmentTaskSendBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment

class TaskSendFragment : QuickSearchBaseFragment<FragmentTaskSendBinding, TaskSendViewModel>() , TaskSendNavigator, SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor{

    //region member variables

    private var taskBV: TaskBv? = null

    //endregion

    private fun showDeleteDialog() {
        val confirmDialog = ConfirmDialog()
        confirmDialog.show(childFragmentManager, "DELETE_DIALOG")
        // The listener is attached after show, so it only has to be in place before the user taps
        // yes.
        confirmDialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                if(isConnectedInternet()){
                    // taskBV must be set before the user confirms. A task without an id does
                    // nothing, with no request and no message.
                    taskBV!!.id?.let { taskId ->
                        if(isGroupTask()){
                            getTaskSendViewModel().deleteGroupTask(taskId)
                        }
                        else{
                            getTaskSendViewModel().deleteTask(taskId)
                        }
                    }
                }
                else{
                    toast(getString(R.string.no_internet_connection))
                }
            }

        })

    }

    private fun showThuHoiDialog() {
        val confirmDialog = ConfirmDialog()
        val bundle = Bundle()
        // The dialog reads its text from MSG_CONFIRM, so the arguments must be set before show.
        bundle.putString("MSG_CONFIRM",
                if (getTaskType() == "ASSIGNEE_TASK") getString(R.string.msg_thu_hoi) else getString(R.string.msg_tra_lai))
        confirmDialog.arguments = bundle
        confirmDialog.show(childFragmentManager, "THU_HOI_DIALOG")
        confirmDialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                if(isConnectedInternet()){
                    taskBV!!.id?.let { taskId ->
                        if (getTaskType() == "ASSIGNEE_TASK") getTaskSendViewModel().evictionBack(taskId) else getTaskSendViewModel().returnBack(taskId)
                    }
                }
                else{
                    toast(getString(R.string.no_internet_connection))
                }
            }

        })

    }

    private fun updatePieChart(taskStatusQuantity: List<TaskStatusQuantity>) {
        try {
            val statusTodo = taskStatusQuantity.firstOrNull { it.value == "TO_DO" }
            val statusProcessing = taskStatusQuantity.firstOrNull { it.value == "PROCESSING" }
            val statusDone = taskStatusQuantity.firstOrNull { it.value == "DONE" }
            // status Hold: Vấn đề khó khăn
            val statusHold = taskStatusQuantity.firstOrNull { it.value == "HOLD" }
            val statusBeHi = taskStatusQuantity.firstOrNull { it.value == "BEHIND_SCHEDULE" }
            val statusSuspend = taskStatusQuantity.firstOrNull { it.value == "SUSPEND" }
            // Every status except SUSPEND is dereferenced with !!, so a list missing TO_DO,
            // PROCESSING, DONE, HOLD or BEHIND_SCHEDULE throws here and the catch below leaves the
            // labels and chart unchanged.
            binding!!.tvProgress.text = "${BvOfficeApplication.getInstance().getString(R.string.dang_thuc_hien)}(${statusProcessing!!.tasksQuantity})"
            binding!!.tvTodo.text = "${BvOfficeApplication.getInstance().getString(R.string.chua_thuc_hien)}(${statusTodo!!.tasksQuantity})"
            binding!!.tvDone.text = "${BvOfficeApplication.getInstance().getString(R.string.da_hoan_thanh)}(${statusDone!!.tasksQuantity})"
            binding!!.tvHold.text = "${BvOfficeApplication.getInstance().getString(R.string.co_van_de_kho_khan)}(${statusHold!!.tasksQuantity})"
            binding!!.tvBehind.text = "${BvOfficeApplication.getInstance().getString(R.string.cham_tien_do)}(${statusBeHi!!.tasksQuantity})"
            // SUSPEND may be absent from the list, so it falls back to 0 instead of failing like
            // the other five.
            binding!!.tvBeHold.text = "${BvOfficeApplication.getInstance().getString(R.string.viec_dang_treo)}(${statusSuspend?.tasksQuantity?:"0"})"
            // Counts entries whose quantity is 0, not distinct statuses. Six zero entries, for
            // example all six statuses at 0, select the empty chart; any other count draws the
            // slices.
            val quantityZero = taskStatusQuantity.filter { it.tasksQuantity == 0}.size
            if(quantityZero == 6){
                // Passing -1 as the only value selects the empty-chart rendering, the same call
                // setPieChart uses for the initial state.
                setData(binding!!.chart,-1)
            }
            else{
                // Slice order is TO_DO, PROCESSING, DONE, HOLD, BEHIND_SCHEDULE, SUSPEND, and
                // setData must read its values in this order.
                setData(binding!!.chart, statusTodo.tasksQuantity, statusProcessing.tasksQuantity, statusDone.tasksQuantity, statusHold.tasksQuantity, statusBeHi.tasksQuantity, statusSuspend?.tasksQuantity?:0)
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }
    /**
     * Resets all six labels to (0), for example when there is no status data to display.
     */
    private fun updateTextPie(){

                binding!!.tvProgress.text = "${BvOfficeApplication.getInstance().getString(R.string.dang_thuc_hien)}(0)"
                binding!!.tvTodo.text = "${BvOfficeApplication.getInstance().getString(R.string.chua_thuc_hien)}(0)"
                binding!!.tvDone.text = "${BvOfficeApplication.getInstance().getString(R.string.da_hoan_thanh)}(0)"
                binding!!.tvHold.text = "${BvOfficeApplication.getInstance().getString(R.string.co_van_de_kho_khan)}(0)"
                binding!!.tvBehind.text = "${BvOfficeApplication.getInstance().getString(R.string.cham_tien_do)}(0)"
                binding!!.tvBeHold.text = "${BvOfficeApplication.getInstance().getString(R.string.viec_dang_treo)}(0)"

    }

    private fun setPieChart(mChart: PieChart){
        mChart.setUsePercentValues(false)
        mChart.description.isEnabled = false
        mChart.setExtraOffsets(5f, 10f, 5f, 5f)

        mChart.dragDecelerationFrictionCoef = 0.95f

        mChart.setDrawCenterText(false)

        // Hole and center-text settings are overridden further down. The final state has no hole
        // and center text enabled.
        mChart.isDrawHoleEnabled = true

        mChart.setDrawCenterText(true)

        mChart.rotationAngle = 0f
        mChart.isRotationEnabled = false
        mChart.isHighlightPerTapEnabled = false
        // Uses binding's chart rather than mChart, so binding must already be set and both must be
        // the same chart.
        setData(binding!!.chart, -1)
        val l = mChart.legend
        l.isEnabled = false

        mChart.setDrawHoleEnabled(false)
        // entry label styling
        mChart.setDrawEntryLabels(false)

    }


}

package pm.baoviet.office.ui.task.luutru

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.mikephil.charting.charts.PieChart
import com.utils.ext.isConnectedInternet
import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.TaskStatusQuantity
import pm.baoviet.office.databinding.FragmentTaskStorageBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.send.TaskSection

class TaskStorageFragment : QuickSearchBaseFragment<FragmentTaskStorageBinding, TaskStorageViewModel>(),
        TaskStorageNavigator, SwipeRefreshLayout.OnRefreshListener,
        TaskSection.Interactor {

    private var taskBV: TaskBv? = null

    // xoa task
    private fun showDeleteDialog() {
        val dialog = ConfirmDialog()
        dialog.show(childFragmentManager, "DELETE_DIALOG")
        // The listener is attached after show; the Yes action only runs if the dialog is still
        // showing when the user confirms.
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                if (isConnectedInternet()) {
                    // The let only guards that id converts to Long; the value passed on is still
                    // the raw id from taskBV, so taskBV must be set before the dialog is shown.
                    taskBV!!.id?.toLong()?.let {
                        if (isGroupTask()) {
                            getTaskStorageViewModel().deleteGroupTask(taskBV?.id!!)
                        } else {
                            getTaskStorageViewModel().deleteTask(taskBV?.id!!)
                        }
                    }
                } else {
                    // With no connection nothing is sent and only a toast appears; the dialog
                    // gives no retry.
                    toast(getString(R.string.no_internet_connection))
                }
            }
        })
    }

    private fun showThuHoiDialog() {
        val dialog = ConfirmDialog()
        val bundle = Bundle()
        // The confirm text is passed through arguments under MSG_CONFIRM, so it must be set before
        // show for the dialog to read it.
        bundle.putString(
                "MSG_CONFIRM",
                if (getTaskType() == "ASSIGNEE_TASK") getString(R.string.msg_thu_hoi)
                else getString(R.string.msg_tra_lai)
        )
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "THU_HOI_DIALOG")
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                if (isConnectedInternet()) {
                    // ASSIGNEE_TASK recalls the task through evictionBack; any other task type
                    // returns it through returnBack, matching the message chosen for the dialog.
                    taskBV!!.id?.toLong()?.let {
                        if (getTaskType() == "ASSIGNEE_TASK") {
                            getTaskStorageViewModel().evictionBack(taskBV?.id!!)
                        } else {
                            getTaskStorageViewModel().returnBack(taskBV?.id!!)
                        }
                    }
                } else {
                    toast(getString(R.string.no_internet_connection))
                }
            }
        })
    }

    private fun updatePieChart(taskStatusQuantity: List<TaskStatusQuantity>) {
        try {
            val toDoQuantity = taskStatusQuantity.find { it.value == "TO_DO" }
            val processingQuantity = taskStatusQuantity.find { it.value == "PROCESSING" }
            val doneQuantity = taskStatusQuantity.find { it.value == "DONE" }
            val troubleQuantity = taskStatusQuantity.find { it.value == "HOLD" }
            val behindQuantity = taskStatusQuantity.find { it.value == "BEHIND_SCHEDULE" }
            val hangQuantity = taskStatusQuantity.find { it.value == "SUSPEND" }
            var processing = BvOfficeApplication.getInstance().getString(R.string.dang_thuc_hien) + "("
            var doneRate = BvOfficeApplication.getInstance().getString(R.string.da_hoan_thanh) + "("
            var toDo = BvOfficeApplication.getInstance().getString(R.string.chua_thuc_hien) + "("
            var trouble =
                BvOfficeApplication.getInstance().getString(R.string.co_van_de_kho_khan) + "("
            var behind = BvOfficeApplication.getInstance().getString(R.string.cham_tien_do) + "("
            var late = BvOfficeApplication.getInstance().getString(R.string.viec_dang_treo) + "("

            // Every status except SUSPEND must be present in the list; a missing one throws here
            // and the catch below leaves the labels and chart unchanged.
            processing += processingQuantity!!.tasksQuantity.toString() + ")"
            toDo += toDoQuantity!!.tasksQuantity.toString() + ")"
            doneRate += doneQuantity!!.tasksQuantity.toString() + ")"
            trouble += troubleQuantity!!.tasksQuantity.toString() + ")"
            behind += behindQuantity!!.tasksQuantity.toString() + ")"
            // SUSPEND alone may be absent from the list and then counts as 0.
            late += (hangQuantity?.tasksQuantity ?: 0).toString() + ")"

            binding!!.tvProgress.text = processing
            binding!!.tvTodo.text = toDo
            binding!!.tvDone.text = doneRate
            binding!!.tvHold.text = trouble
            binding!!.tvBehind.text = behind
            binding!!.tvBeHold.text = late
            // The empty-chart branch is taken only when exactly six entries report zero; a list
            // with extra or missing entries falls through to the per-status data.
            val listTaskStatusQuantity = taskStatusQuantity.filter { it.tasksQuantity == 0 }
            if (listTaskStatusQuantity.size == 6) {
                // -1 is passed as the single value when every status is zero, so the chart path
                // differs from drawing six zero slices.
                setData(binding!!.chart, -1)
            } else {
                setData(
                    binding!!.chart,
                    toDoQuantity!!.tasksQuantity,
                    processingQuantity!!.tasksQuantity,
                    doneQuantity!!.tasksQuantity,
                    troubleQuantity!!.tasksQuantity,
                    behindQuantity!!.tasksQuantity,
                    hangQuantity?.tasksQuantity ?: 0
                )
            }
        }catch (e: Exception){
         e.printStackTrace()
        }
    }

    /**
     * Resets all six status labels to a count of 0, in the same "label(count)" format
     * updatePieChart uses.
     */
    private fun updateTextPie() {
        var processing = BvOfficeApplication.getInstance().getString(R.string.dang_thuc_hien)+ "("
        var doneRate = BvOfficeApplication.getInstance().getString(R.string.da_hoan_thanh) + "("
        var toDo = BvOfficeApplication.getInstance().getString(R.string.chua_thuc_hien) + "("
        var trouble = BvOfficeApplication.getInstance().getString(R.string.co_van_de_kho_khan) + "("
        var behind = BvOfficeApplication.getInstance().getString(R.string.cham_tien_do) + "("
        var late = BvOfficeApplication.getInstance().getString(R.string.viec_dang_treo) + "("

        processing += "0)"
        doneRate += "0)"
        toDo += "0)"
        trouble += "0)"
        behind += "0)"
        late += "0)"

        binding!!.tvProgress.text = processing
        binding!!.tvTodo.text = toDo
        binding!!.tvDone.text = doneRate
        binding!!.tvHold.text = trouble
        binding!!.tvBehind.text = behind
        binding!!.tvBeHold.text = late
    }

    private fun setPieChart(mChart: PieChart) {
        mChart.setUsePercentValues(false)
        mChart.description.isEnabled = false
        mChart.setExtraOffsets(5f, 10f, 5f, 5f)

        mChart.dragDecelerationFrictionCoef = 0.95f
        // Center text is switched off and then back on below, so only the later call takes effect.
        mChart.setDrawCenterText(false)

        // The hole is enabled here but disabled again at the end of this method, so the chart is
        // drawn as a full pie.
        mChart.isDrawHoleEnabled = true
        mChart.setDrawCenterText(true)
        mChart.rotationAngle = 0f
        // disable rotation of the chart by touch
        mChart.isRotationEnabled = false
        mChart.isHighlightPerTapEnabled = false

        // This draws into binding.chart, not mChart, so it assumes the two are the same chart
        // view.
        setData(binding!!.chart, -1)

        val l = mChart.legend
        l.isEnabled = false
        mChart.setDrawHoleEnabled(false)
        mChart.setDrawEntryLabels(false)
    }


}

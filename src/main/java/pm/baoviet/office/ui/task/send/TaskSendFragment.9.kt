package pm.baoviet.office.ui.task.send

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.ext.hide
import com.utils.ext.setBackgroundColorz
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskStatusQuantity
import pm.baoviet.office.data.model.response.GroupTaskCountResponse
import pm.baoviet.office.databinding.FragmentTaskSendBinding
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment

class TaskSendFragment : QuickSearchBaseFragment<FragmentTaskSendBinding, TaskSendViewModel>(),
    TaskSendNavigator, SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor {

    private var page = 0

    private var listTaskStatusQuantity: MutableList<TaskStatusQuantity>? = null
    /**
     * Starts as an empty response so the group branch can read counts before any real response
     * arrives.
     */
    private var groupTaskCountResponse: GroupTaskCountResponse = GroupTaskCountResponse()


    // Toggles the "hold" status filter; when selecting it, loads tasks only if some exist
    fun processTaskCoVanDeKhoKhan() {
        // Every toggle restarts paging from the first page.
        page = 0
        with(binding!!) {
            when {
                // Tapping the selected status clears the filter and reloads with no status chosen.
                tvHold.isSelected -> {
                    tvHold.isSelected = false
                    tvHold.setBackgroundColorz(R.color.white)
                    getTaskList(page, true)
                }
                else -> {
                    // Only one status can be selected at a time, so every other status is cleared
                    // here.
                    tvHold.isSelected = true
                    tvBeHold.isSelected = false
                    tvProgress.isSelected = false
                    tvTodo.isSelected = false
                    tvDone.isSelected = false
                    tvBehind.isSelected = false

                    tvHold.setBackgroundColorz(R.color.clr_select_status)

                    tvProgress.setBackgroundColorz(R.color.white)
                    tvTodo.setBackgroundColorz(R.color.white)
                    tvDone.setBackgroundColorz(R.color.white)
                    tvBehind.setBackgroundColorz(R.color.white)
                    tvBeHold.setBackgroundColorz(R.color.white)

                    // Group tasks take their counts from groupTaskCountResponse; other tasks look
                    // them up by status value in listTaskStatusQuantity.
                    if (isGroupTask()) {
                        if (groupTaskCountResponse.count_hold_task > 0) {
                            getTaskList(page, true)
                        } else {
                            noItemTaskSend.show()
                            rcvTaskSend.hide()
                        }
                    } else {
                        // When the list is null or empty nothing runs: the status is shown
                        // selected but the task list and empty view are left as they were.
                        if (listTaskStatusQuantity?.isNotEmpty() == true)
                            try {
                                val countTaskByStatusHold =
                                    listTaskStatusQuantity!!.firstOrNull { it.value == "HOLD" }!!
                                if (countTaskByStatusHold.tasksQuantity > 0) {
                                    getTaskList(page, true)
                                } else {
                                    noItemTaskSend.show()
                                    rcvTaskSend.hide()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                noItemTaskSend.show()
                                rcvTaskSend.hide()
                            }
                    }

                }
            }
        }
    }

    // Toggles the "behind schedule" status filter; when selecting it, loads tasks only if some exist
    fun processTaskChamTienDo() {
        page = 0
        with(binding!!) {
            when {
                tvBehind.isSelected -> {
                    tvBehind.isSelected = false
                    tvBehind.setBackgroundColorz(R.color.white)
                    getTaskList(page, true)
                }
                else -> {
                    tvBehind.isSelected = true
                    tvBeHold.isSelected = false
                    tvProgress.isSelected = false
                    tvTodo.isSelected = false
                    tvDone.isSelected = false
                    tvHold.isSelected = false

                    tvBehind.setBackgroundColorz(R.color.clr_select_status)

                    tvProgress.setBackgroundColorz(R.color.white)
                    tvTodo.setBackgroundColorz(R.color.white)
                    tvDone.setBackgroundColorz(R.color.white)
                    tvBeHold.setBackgroundColorz(R.color.white)
                    tvHold.setBackgroundColorz(R.color.white)

                    if (isGroupTask()) {
                        if (groupTaskCountResponse.count_behind_schedule_task > 0) {
                            getTaskList(page, true)
                        } else {
                            noItemTaskSend.show()
                            rcvTaskSend.hide()
                        }
                    } else {
                        // Same rule as the hold filter: with no quantities loaded, selecting this
                        // status changes only the buttons.
                        if (listTaskStatusQuantity?.isNotEmpty() == true)
                            try {
                                val taskByStatusBehind =
                                    listTaskStatusQuantity!!.firstOrNull { it.value == "BEHIND_SCHEDULE" }!!
                                if (taskByStatusBehind.tasksQuantity > 0) {
                                    getTaskList(page, true)
                                } else {
                                    noItemTaskSend.show()
                                    rcvTaskSend.hide()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                noItemTaskSend.show()
                                rcvTaskSend.hide()
                            }
                    }

                }
            }
        }
    }

}

package pm.baoviet.office.ui.task.luutru

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.ext.hide
import com.utils.ext.setBackgroundColorz
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskStatusQuantity
import pm.baoviet.office.data.model.response.GroupTaskCountResponse
import pm.baoviet.office.databinding.FragmentTaskStorageBinding
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.send.TaskSection

/**
 * Each status tab toggles: a second tap clears it and reloads all tasks, and a tab with a known
 * zero count shows the empty view without a request.
 */
class TaskStorageFragment : QuickSearchBaseFragment<FragmentTaskStorageBinding, TaskStorageViewModel>()
    , TaskStorageNavigator, SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor {

    private var page = 0

    private var listTaskStatusQuantity: List<TaskStatusQuantity>? = null
    private var groupTaskCountResponse : GroupTaskCountResponse? = null

    // Switches the hold filter on or off, updates the tab colours and shows the empty view when there is nothing to load
    fun processTaskCoVanDeKhoKhan() {
        // Any tab change restarts paging, so the next load replaces the list instead of appending
        // to it.
        page = 0
        if (getBinding()!!.tvHold.isSelected) {
            getBinding()!!.tvHold.isSelected = false
            setBackgroundColorz(getBinding()!!.tvHold, R.color.white)
            // Deselecting the active tab reloads from the first page with every status filter
            // cleared.
            getTaskList(page, true)
        } else {
            // Only one status tab may be selected at a time, so every other tab is cleared and
            // whitened before the count check.
            getBinding()!!.tvHold.isSelected = true
            getBinding()!!.tvBeHold.isSelected = false
            getBinding()!!.tvProgress.isSelected = false
            getBinding()!!.tvTodo.isSelected = false
            getBinding()!!.tvDone.isSelected = false
            getBinding()!!.tvBehind.isSelected = false
            setBackgroundColorz(getBinding()!!.tvHold, R.color.clr_select_status)
            setBackgroundColorz(getBinding()!!.tvProgress,R.color.white)
            setBackgroundColorz(getBinding()!!.tvTodo,R.color.white)
            setBackgroundColorz(getBinding()!!.tvDone,R.color.white)
            setBackgroundColorz(getBinding()!!.tvBehind, R.color.white)
            setBackgroundColorz(getBinding()!!.tvBeHold, R.color.white)
            if(isGroupTask()){
                //Check cho Group Task
                if(groupTaskCountResponse!!.count_hold_task > 0){
                    getTaskList(page,true)
                }else{
                    getBinding()!!.noItemTaskSend.show()
                    getBinding()!!.rcvTaskSend.hide()
                }
            }else{
                // When the status list is null or empty, the tab is still selected and coloured
                // but nothing is loaded and the empty view is not shown, so the previous list
                // stays on screen.
                if (!listTaskStatusQuantity.isNullOrEmpty()) {
                    try {
                        // The non-null assertion throws when no entry has value "HOLD"; the catch
                        // below turns that into the empty view, so a missing status entry is
                        // treated as zero tasks.
                        if (listTaskStatusQuantity!!.find { it.value == "HOLD" }!!.tasksQuantity > 0) {
                            getTaskList(page, true)
                        } else {
                            getBinding()!!.noItemTaskSend.show()
                            getBinding()!!.rcvTaskSend.hide()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        getBinding()!!.noItemTaskSend.show()
                        getBinding()!!.rcvTaskSend.hide()
                    }
                }
            }

        }
    }

    // Switches the behind-schedule filter on or off, updates the tab colours and shows the empty view when there is nothing to load
    fun processTaskChamTienDo() {
        page = 0
        if (getBinding()!!.tvBehind.isSelected) {
            getBinding()!!.tvBehind.isSelected = false
            setBackgroundColorz(getBinding()!!.tvBehind, R.color.white)
            getTaskList(page, true)
        } else {
            getBinding()!!.tvBehind.isSelected = true
            getBinding()!!.tvBeHold.isSelected = false
            getBinding()!!.tvProgress.isSelected = false
            getBinding()!!.tvTodo.isSelected = false
            getBinding()!!.tvDone.isSelected = false
            getBinding()!!.tvHold.isSelected = false
            setBackgroundColorz(getBinding()!!.tvBehind, R.color.clr_select_status)
            setBackgroundColorz(getBinding()!!.tvProgress,R.color.white)
            setBackgroundColorz(getBinding()!!.tvTodo,R.color.white)
            setBackgroundColorz(getBinding()!!.tvDone,R.color.white)
            setBackgroundColorz(getBinding()!!.tvBeHold, R.color.white)
            setBackgroundColorz(getBinding()!!.tvHold, R.color.white)
            if(isGroupTask()){
                //Check cho Group Task
                if(groupTaskCountResponse!!.count_behind_schedule_task > 0){
                    getTaskList(page,true)
                }else{
                    getBinding()!!.noItemTaskSend.show()
                    getBinding()!!.rcvTaskSend.hide()
                }
            }else{
                // A null or empty status list leaves the old results visible with no reload and no
                // empty view.
                if (!listTaskStatusQuantity.isNullOrEmpty()) {
                    try {
                        // As with HOLD, a missing "BEHIND_SCHEDULE" entry throws and falls through
                        // to the empty view in the catch.
                        if (listTaskStatusQuantity!!.find { it.value == "BEHIND_SCHEDULE" }!!.tasksQuantity > 0) {
                            getTaskList(page, true)
                        } else {
                            getBinding()!!.noItemTaskSend.show()
                            getBinding()!!.rcvTaskSend.hide()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        getBinding()!!.noItemTaskSend.show()
                        getBinding()!!.rcvTaskSend.hide()
                    }
                }
            }

        }
    }


}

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

// Switches the done and to-do status filters and shows the empty-state view
// when the selected filter has no tasks.
class TaskStorageFragment :
    QuickSearchBaseFragment<FragmentTaskStorageBinding, TaskStorageViewModel>(),
    TaskStorageNavigator, SwipeRefreshLayout.OnRefreshListener , TaskSection.Interactor{

    private var page = 0
    private var listTaskStatusQuantity: List< TaskStatusQuantity>? = null
    private var groupTaskCountResponse: GroupTaskCountResponse? = null


    fun processTaskDaHoanThanh() {
        // Any change of filter restarts paging from 0, so results from a new filter never follow
        // pages loaded under the old one.
        page = 0
        // Tapping the filter that is already selected clears it and reloads the list from the
        // first page.
        if (binding!!.tvDone.isSelected) {
            binding!!.tvDone.isSelected = false
            binding!!.tvDone.setBackgroundColorz(R.color.white)
            getTaskList(page, true)
        } else {
            // Only one status filter stays selected at a time, so every other status view is
            // cleared here.
            binding!!.tvDone.isSelected = true
            binding!!.tvBeHold.isSelected = false
            binding!!.tvProgress.isSelected = false
            binding!!.tvTodo.isSelected = false
            binding!!.tvBehind.isSelected = false
            binding!!.tvHold.isSelected = false

            binding!!.tvDone.setBackgroundColorz(R.color.clr_select_status)
            binding!!.tvProgress.setBackgroundColorz(R.color.white)
            binding!!.tvTodo.setBackgroundColorz(R.color.white)
            binding!!.tvBeHold.setBackgroundColorz(R.color.white)
            binding!!.tvBehind.setBackgroundColorz(R.color.white)
            binding!!.tvHold.setBackgroundColorz(R.color.white)

            if(isGroupTask()) {
                // Group tasks take their count from groupTaskCountResponse, not from
                // listTaskStatusQuantity.
                if (groupTaskCountResponse?.count_done_task!! > 0) {
                    getTaskList(page, true)
                } else {
                    binding!!.noItemTaskSend.show()
                    binding!!.rcvTaskSend.hide()
                }
            }  else {
                // When the status counts are null or empty, the selection and colours still
                // change, but the list is neither reloaded nor swapped for the empty-state view.
                if (!listTaskStatusQuantity.isNullOrEmpty()){
                    try {
                        // If no entry has value "DONE", the !! below throws, and the catch shows
                        // the empty-state view instead of loading.
                        val listStatus = listTaskStatusQuantity!!.find{ it.value  == "DONE" }
                        // The request runs only when the count is positive, so a zero count shows
                        // the empty-state view without calling getTaskList.
                        if(listStatus!!.tasksQuantity > 0) {
                            getTaskList(page, true)
                        } else {
                            binding!!.noItemTaskSend.show()
                            binding!!.rcvTaskSend.hide()
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                        binding!!.noItemTaskSend.show()
                        binding!!.rcvTaskSend.hide()
                    }
                }
            }
        }
    }

    fun processTaskDangThucHien() {
        page = 0

        // This mirrors processTaskDaHoanThanh, but for the to-do status and its count.
        if (binding!!.tvTodo.isSelected) {
            binding!!.tvTodo.isSelected = false
            binding!!.tvTodo.setBackgroundColorz(R.color.white)
            getTaskList(page, true)
        } else {
            binding!!.tvTodo.isSelected = true
            binding!!.tvBeHold.isSelected = false
            binding!!.tvProgress.isSelected = false
            binding!!.tvDone.isSelected = false
            binding!!.tvBehind.isSelected = false
            binding!!.tvHold.isSelected = false

            binding!!.tvTodo.setBackgroundColorz(R.color.clr_select_status)
            binding!!.tvProgress.setBackgroundColorz(R.color.white)
            binding!!.tvBeHold.setBackgroundColorz(R.color.white)
            binding!!.tvDone.setBackgroundColorz(R.color.white)
            binding!!.tvBehind.setBackgroundColorz(R.color.white)
            binding!!.tvHold.setBackgroundColorz(R.color.white)
            if (isGroupTask()) {
                if (groupTaskCountResponse?.count_to_do_task!! > 0) {
                    getTaskList(page, true)
                } else {
                    binding!!.noItemTaskSend.show()
                    binding!!.rcvTaskSend.hide()
                }
            } else {
                if (!listTaskStatusQuantity.isNullOrEmpty()){
                    try {
                        // A missing "TO_DO" entry makes the !! below throw, and the catch shows
                        // the empty-state view.
                        val listStatus = listTaskStatusQuantity!!.find{ it.value  == "TO_DO" }
                        if(listStatus!!.tasksQuantity > 0) {
                            getTaskList(page, true)
                        } else {
                            binding!!.noItemTaskSend.show()
                            binding!!.rcvTaskSend.hide()
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                        binding!!.noItemTaskSend.show()
                        binding!!.rcvTaskSend.hide()
                    }
                }
            }
        }
    }

}

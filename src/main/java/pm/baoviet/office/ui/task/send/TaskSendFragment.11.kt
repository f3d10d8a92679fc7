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
    TaskSendNavigator,
    SwipeRefreshLayout.OnRefreshListener,
    TaskSection.Interactor {

    private var page = 0  //Trang hien tai
    private var listTaskStatusQuantity: MutableList<TaskStatusQuantity>? = null
    private var groupTaskCountResponse: GroupTaskCountResponse? = null

    // Viec dang lam
    fun processTaskChuaThucHien() {
        // Every status change restarts paging from page 0.
        page = 0
        // A second tap on the already selected status clears the filter: the chip goes back to
        // white and the full list is reloaded from the first page.
        if (binding!!.tvProgress.isSelected) {
            binding!!.tvProgress.isSelected = false
            binding!!.tvProgress.setBackgroundColorz(R.color.white)
            getTaskList(page, true)
        } else {
            // Only one status chip can be selected at a time, so the other five are cleared in
            // both their selection and their background.
            binding!!.tvProgress.isSelected = true
            binding!!.tvBeHold.isSelected = false
            binding!!.tvTodo.isSelected = false
            binding!!.tvDone.isSelected = false
            binding!!.tvBehind.isSelected = false
            binding!!.tvHold.isSelected = false

            binding!!.tvProgress.setBackgroundColorz(R.color.clr_select_status)
            binding!!.tvBeHold.setBackgroundColorz(R.color.white)
            binding!!.tvTodo.setBackgroundColorz(R.color.white)
            binding!!.tvDone.setBackgroundColorz(R.color.white)
            binding!!.tvBehind.setBackgroundColorz(R.color.white)
            binding!!.tvHold.setBackgroundColorz(R.color.white)

            if (isGroupTask() == true) {
                // Group tasks take their counts from groupTaskCountResponse, not from
                // listTaskStatusQuantity; with a zero count the empty view is shown and no request
                // is made.
                if (groupTaskCountResponse?.count_processing_task!! > 0) getTaskList(page, true)
                else {
                    binding!!.noItemTaskSend.show()
                    binding!!.rcvTaskSend.hide()
                }
            } else {
                // With a null or empty quantity list nothing is loaded and the empty view is not
                // touched, so the previous list stays on screen.
                if (!listTaskStatusQuantity.isNullOrEmpty()) {
                    // The catch covers a missing "PROCESSING" entry, where firstOrNull returns
                    // null and the !! throws; that case is shown as an empty list.
                    try {
                        if (listTaskStatusQuantity?.firstOrNull { it.value == "PROCESSING" }!!.tasksQuantity > 0) getTaskList(page, true)
                        else {
                            binding!!.noItemTaskSend.show()
                            binding!!.rcvTaskSend.hide()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        binding!!.noItemTaskSend.show()
                        binding!!.rcvTaskSend.hide()
                    }
                }
            }

        }
    }

    // Viec dang treo
    fun processViecDangTreo() {
        page = 0
        if (binding!!.tvBeHold.isSelected) {
            binding!!.tvBeHold.isSelected = false
            binding!!.tvBeHold.setBackgroundColorz(R.color.white)
            getTaskList(page, true)
        } else {
            binding!!.tvBeHold.setBackgroundColorz(R.color.clr_select_status)
            binding!!.tvProgress.setBackgroundColorz(R.color.white)
            binding!!.tvTodo.setBackgroundColorz(R.color.white)
            binding!!.tvDone.setBackgroundColorz(R.color.white)
            binding!!.tvBehind.setBackgroundColorz(R.color.white)
            binding!!.tvHold.setBackgroundColorz(R.color.white)
            binding!!.tvBeHold.isSelected = true
            binding!!.tvProgress.isSelected = false
            binding!!.tvTodo.isSelected = false
            binding!!.tvDone.isSelected = false
            binding!!.tvBehind.isSelected = false
            binding!!.tvHold.isSelected = false
            // Same rule as processTaskChuaThucHien, but it uses count_hold_task for group tasks
            // and the "SUSPEND" entry otherwise.
            if (isGroupTask() == true) {
                if (groupTaskCountResponse?.count_hold_task!! > 0) getTaskList(page, true)
                else {
                    binding!!.noItemTaskSend.show()
                    binding!!.rcvTaskSend.hide()
                }
            } else {
                if (!listTaskStatusQuantity.isNullOrEmpty()) {
                    try {
                        // A missing "SUSPEND" entry throws on the !! and falls through to the
                        // empty view in the catch.
                        if (listTaskStatusQuantity?.firstOrNull { it.value == "SUSPEND" }!!.tasksQuantity > 0) getTaskList(page, true)
                        else {
                            binding!!.noItemTaskSend.show()
                            binding!!.rcvTaskSend.hide()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        binding!!.noItemTaskSend.show()
                        binding!!.rcvTaskSend.hide()
                    }
                }
            }

        }
    }

}

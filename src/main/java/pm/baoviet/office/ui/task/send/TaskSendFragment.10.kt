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

/**
 * Fragment for sent tasks; at most one status filter (done, to do, progress, behold, behind, hold)
 * is selected at a time.
 */
class TaskSendFragment : QuickSearchBaseFragment<FragmentTaskSendBinding, TaskSendViewModel>(),
  TaskSendNavigator, SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor {

  /**
   * Current page index, reset to 0 whenever a status filter changes.
   */
  private var page: Int = 0
  private var listTaskStatusQuantity: List<TaskStatusQuantity>? = null
  private var groupTaskCountResponse: GroupTaskCountResponse? = null

  // Toggles the "done" status filter; when selecting it, shows the empty view if there are no such tasks.
  fun processTaskDaHoanThanh() {
    // Every filter change restarts paging from page 0 before any reload.
    page = 0
    // Deselecting always reloads, with no count check.
    if (binding!!.tvDone.isSelected) {
      binding!!.tvDone.isSelected = false
      setBackgroundColorz(binding!!.tvDone, R.color.white)
      getTaskList(page, true)
    } else {
      // Selecting this filter clears every other status, keeping them mutually exclusive.
      binding!!.tvDone.isSelected = true
      binding!!.tvBeHold.isSelected = false
      binding!!.tvProgress.isSelected = false
      binding!!.tvTodo.isSelected = false
      binding!!.tvBehind.isSelected = false
      binding!!.tvHold.isSelected = false
      setBackgroundColorz(binding!!.tvDone, R.color.clr_select_status)
      setBackgroundColorz(binding!!.tvProgress, R.color.white)
      setBackgroundColorz(binding!!.tvTodo, R.color.white)
      setBackgroundColorz(binding!!.tvBeHold, R.color.white)
      setBackgroundColorz(binding!!.tvBehind, R.color.white)
      setBackgroundColorz(binding!!.tvHold, R.color.white)
      if (isGroupTask()) {
        // Group mode assumes groupTaskCountResponse is already loaded; a null value throws here.
        if (groupTaskCountResponse!!.count_done_task > 0)
          getTaskList(page, true)
        else {
          binding!!.noItemTaskSend.show()
          binding!!.rcvTaskSend.hide()
        }
      } else {
        // When the quantity list is null or empty, neither the list is reloaded nor the empty view
        // shown; the view stays as it was.
        if (!listTaskStatusQuantity.isNullOrEmpty()) {
          try {
            // A missing "DONE" entry throws into the catch below, so it shows the empty view just
            // like a zero count.
            listTaskStatusQuantity!!.firstOrNull { it.value == "DONE" }?.let {
              if (it.tasksQuantity > 0) {
                getTaskList(page, true)
              } else {
                binding!!.noItemTaskSend.show()
                binding!!.rcvTaskSend.hide()
              }
            } ?: throw NullPointerException()
          } catch (e: Exception) {
            e.printStackTrace()
            binding!!.noItemTaskSend.show()
            binding!!.rcvTaskSend.hide()
          }
        }
      }
    }
  }

  // Toggles the "to do" status filter; when selecting it, shows the empty view if there are no such tasks.
  fun processTaskDangThucHien() {
    page = 0
    if (binding!!.tvTodo.isSelected) {
      binding!!.tvTodo.isSelected = false
      setBackgroundColorz(binding!!.tvTodo, R.color.white)
      getTaskList(page, true)
    } else {
      binding!!.tvTodo.isSelected = true
      binding!!.tvBeHold.isSelected = false
      binding!!.tvProgress.isSelected = false
      binding!!.tvDone.isSelected = false
      binding!!.tvBehind.isSelected = false
      binding!!.tvHold.isSelected = false
      setBackgroundColorz(binding!!.tvTodo, R.color.clr_select_status)
      setBackgroundColorz(binding!!.tvProgress, R.color.white)
      setBackgroundColorz(binding!!.tvBeHold, R.color.white)
      setBackgroundColorz(binding!!.tvDone, R.color.white)
      setBackgroundColorz(binding!!.tvBehind, R.color.white)
      setBackgroundColorz(binding!!.tvHold, R.color.white)
      if (isGroupTask()) {
        // Group mode assumes groupTaskCountResponse is already loaded; a null value throws here.
        if (groupTaskCountResponse!!.count_to_do_task > 0)
          getTaskList(page, true)
        else {
          binding!!.noItemTaskSend.show()
          binding!!.rcvTaskSend.hide()
        }
      } else {
        if (!listTaskStatusQuantity.isNullOrEmpty()) {
          try {
            // A missing "TO_DO" entry throws into the catch below, so it shows the empty view just
            // like a zero count.
            listTaskStatusQuantity!!.firstOrNull { it.value == "TO_DO" }?.let {
              if (it.tasksQuantity > 0) {
                getTaskList(page, true)
              } else {
                binding!!.noItemTaskSend.show()
                binding!!.rcvTaskSend.hide()
              }
            } ?: throw NullPointerException()
          } catch (e: Exception) {
            e.printStackTrace()
            binding!!.noItemTaskSend.show()
            binding!!.rcvTaskSend.hide()
          }
        }
      }
    }
  }

}

package pm.baoviet.office.ui.task.send

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.view.View
import com.utils.ext.hide
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.data.model.PanelDashBoard
import pm.baoviet.office.databinding.FragmentTaskSendBinding
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.tasklist.TaskListFragment

class TaskSendFragment() :
        QuickSearchBaseFragment<FragmentTaskSendBinding, TaskSendViewModel>(),
        TaskSendNavigator,
        SwipeRefreshLayout.OnRefreshListener,
        TaskSection.Interactor {

    /**
     * Reset to 0 before every panel reload so a new filter starts from the first page.
     */
    private var page: Int = 0

    private var personalTasks: List<PanelDashBoard>? = null

    override fun dashboardListener(view: View) {
        when (view.id) {
            R.id.taskOne -> {
                page = 0

                // The three panels act as a single choice: selecting one clears the other two, and
                // tapping the selected one deselects it.
                if (binding!!.taskOne.isSelected) {
                    binding!!.taskOne.setSelectedPanel(false)
                } else {

                    binding!!.taskOne.setSelectedPanel(true)
                    binding!!.taskTwo.setSelectedPanel(false)
                    binding!!.taskThree.setSelectedPanel(false)
                    getTaskList(page, true)
                }
            }

            R.id.taskTwo -> {
                page = 0

                // Tapping an already selected panel clears the filter and reloads; taskOne's
                // branch deselects without reloading.
                if (binding!!.taskTwo.isSelected) {
                    binding!!.taskTwo.setSelectedPanel(false)
                    getTaskList(page, true)
                } else {

                    binding!!.taskTwo.setSelectedPanel(true)
                    binding!!.taskThree.setSelectedPanel(false)
                    binding!!.taskOne.setSelectedPanel(false)

                    // When personalTasks is null or empty this does nothing after the selection
                    // change, so the previous list stays on screen.
                    if (!personalTasks.isNullOrEmpty()) {
                        try {
                            // Any exception thrown here, including a missing "ON_DEADLINE_TASK"
                            // entry (the non-null assertion on find), lands in the catch and shows
                            // the empty view.
                            if (personalTasks!!.find { it.key == "ON_DEADLINE_TASK" }!!.quantity > 0)
                                getTaskList(page, true)
                            else {
                                binding!!.noItemTaskSend.show()
                                binding!!.rcvTaskSend.hide()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding!!.noItemTaskSend.show()
                            binding!!.rcvTaskSend.hide()
                        }
                    }
                }
            }

            R.id.taskThree -> {
                page = 0

                if (binding!!.taskThree.isSelected) {

                    binding!!.taskThree.setSelectedPanel(false)
                    getTaskList(page, true)
                } else {

                    binding!!.taskThree.setSelectedPanel(true)
                    binding!!.taskTwo.setSelectedPanel(false)
                    binding!!.taskOne.setSelectedPanel(false)

                    if (!personalTasks.isNullOrEmpty()) {
                        try {
                            // A missing "CO_WORKING_TASK" entry throws and is caught, showing the
                            // empty view instead of loading.
                            if (personalTasks!!.find { it.key == "CO_WORKING_TASK" }!!.quantity > 0)
                                getTaskList(page, true)
                            else {
                                binding!!.noItemTaskSend.show()
                                binding!!.rcvTaskSend.hide()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding!!.noItemTaskSend.show()
                            binding!!.rcvTaskSend.hide()
                        }
                    }

                }
            }

            R.id.taskFour -> {
                // Copied to a local so the smart cast to TaskListFragment holds inside the when.
                val parentFragment = parentFragment

                // Switch the parent's pager to the tab that fits the user's role
                if (parentFragment != null && parentFragment is TaskListFragment) {
                    // Roles other than these three leave the pager where it is; "DIRECTOR" goes to
                    // index 2 and the others to index 1.
                    when (getTaskSendViewModel().userRole) {
                        "EMPLOYEE" -> {
                            parentFragment.unSelectTabOne(false)
                            parentFragment.binding!!.viewPagerTask.setCurrentItem(1, true)
                        }

                        "GENERAL_DIRECTOR" -> {
                            // The flag differs only for "GENERAL_DIRECTOR"; the target tab index
                            // matches "EMPLOYEE".
                            parentFragment.unSelectTabOne(true)
                            parentFragment.binding!!.viewPagerTask.setCurrentItem(1, true)
                        }

                        "DIRECTOR" -> {
                            parentFragment.unSelectTabOne(false)
                            parentFragment.binding!!.viewPagerTask.setCurrentItem(2, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each legend label maps to exactly one status filter; unlisted ids are ignored.
     */
    override fun pieChartListener(view: View) {
        when (view.id) {
            R.id.tv_todo -> {
                // Every chart legend tap turns the search action off before running its filter.
                setActionSearch(false)
                processTaskDangThucHien()
            }
            R.id.tv_be_hold -> {
                setActionSearch(false)
                processViecDangTreo()
            }
            R.id.tv_behind -> {
                setActionSearch(false)
                processTaskChamTienDo()
            }
            R.id.tv_hold -> {
                setActionSearch(false)
                processTaskCoVanDeKhoKhan()
            }
            R.id.tv_done -> {
                setActionSearch(false)
                processTaskDaHoanThanh()
            }
            R.id.tv_progress -> {
                setActionSearch(false)
                processTaskChuaThucHien()
            }
        }
    }

}

package pm.baoviet.office.ui.task.luutru

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.utils.ext.hide
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.data.model.PanelDashBoard
import pm.baoviet.office.databinding.FragmentTaskListBinding
import pm.baoviet.office.databinding.FragmentTaskStorageBinding
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.send.TaskSection
import pm.baoviet.office.ui.task.tasklist.TaskListFragment

// Click handlers for the dashboard panels and the pie chart of the task storage screen.
// They switch the selected panel, and load or show the matching task lists.
class TaskStorageFragment : QuickSearchBaseFragment<FragmentTaskStorageBinding, TaskStorageViewModel>(),
    TaskStorageNavigator, SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor {
    private var personalTasks: MutableList<PanelDashBoard>? = null

    private var page = 0

    override fun dashboardListener(view: View) {
        when (view.id) {
            R.id.taskTwo -> {
                // Any panel click starts from the first page again, so paging does not carry over
                // from the previous panel.
                page = 0
                // Clicking a panel that is already selected clears it and reloads the list from
                // the first page with no panel selected.
                if (binding!!.taskTwo.isSelected) {
                    binding!!.taskTwo.setSelectedPanel(false)
                    getTaskList(page, true)
                } else {
                    // Only one of the three panels is selected at a time, so the other two are
                    // cleared here.
                    binding!!.taskTwo.setSelectedPanel(true)
                    binding!!.taskThree.setSelectedPanel(false)
                    binding!!.taskOne.setSelectedPanel(false)
                    // With no panel counts loaded yet (null or empty list), selecting the panel
                    // changes only the highlight and loads nothing.
                    if (!personalTasks.isNullOrEmpty()) {
                        try {
                            // If no panel has this key, the !! throws; the catch then shows the
                            // empty view, the same as a zero quantity.
                            val temp = personalTasks!!.firstOrNull { it.key == "ON_DEADLINE_TASK" }!!
                            if (temp.quantity > 0) {
                                getTaskList(page, true)
                            } else {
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
            R.id.taskOne -> {
                page = 0
                if (binding!!.taskOne.isSelected) {
                    // Unlike the other panels, clearing this one does not reload the list.
                    binding!!.taskOne.setSelectedPanel(false)
                } else {
                    binding!!.taskOne.setSelectedPanel(true)
                    binding!!.taskTwo.setSelectedPanel(false)
                    binding!!.taskThree.setSelectedPanel(false)
                    getTaskList(page, true)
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
                            // Same as the deadline panel, but it checks the co-working count
                            // before loading.
                            val temp = personalTasks!!.firstOrNull { it.key == "CO_WORKING_TASK" }!!
                            if (temp.quantity > 0) {
                                getTaskList(page, true)
                            } else {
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
            // Opens another tab of the parent TaskListFragment instead of loading a list here;
            // without that parent the click does nothing.
            R.id.taskFour -> {
                val parent = parentFragment
                if (parent is TaskListFragment) {
                    // Which pager page opens depends on the role; a role not listed here leaves
                    // the pager where it is.
                    when (getTaskStorageViewModel().getUserRole()) {
                        "GENERAL_DIRECTOR" -> {
                            parent.unSelectTabOne(true)
                            parent.binding!!.viewPagerTask.setCurrentItem(1, true)
                        }
                        "DIRECTOR" -> {
                            parent.unSelectTabOne(false)
                            parent.binding!!.viewPagerTask.setCurrentItem(2, true)
                        }
                        "EMPLOYEE" -> {
                            parent.unSelectTabOne(false)
                            parent.binding!!.viewPagerTask.setCurrentItem(1, true)
                        }
                    }
                }
            }
        }
    }

    override fun pieChartListener(view: View) {
        when (view.id) {
            R.id.tv_todo -> {
                // Every pie chart legend item turns search mode off before it shows the tasks for
                // its state.
                setActionSearch(false)
                processTaskDangThucHien()
            }
            R.id.tv_hold -> {
                setActionSearch(false)
                processTaskCoVanDeKhoKhan()
            }
            // These two ids come from the uat R class, while the others come from the main R
            // class.
            pm.baoviet.office.uat.R.id.tv_done -> {
                setActionSearch(false)
                processTaskDaHoanThanh()
            }
            pm.baoviet.office.uat.R.id.tv_progress -> {
                setActionSearch(false)
                processTaskChuaThucHien()
            }
            R.id.tv_behind -> {
                setActionSearch(false)
                processTaskChamTienDo()
            }

            R.id.tv_be_hold -> {
                setActionSearch(false)
                processViecDangTreo()
            }
        }
    }
}

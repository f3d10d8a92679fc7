package pm.baoviet.office.ui.task.luutru

import com.utils.ext.hide
import com.utils.ext.setBackgroundColorz
import com.utils.ext.show
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pm.baoviet.office.R
import pm.baoviet.office.data.model.TaskStatusQuantity
import pm.baoviet.office.data.model.response.GroupTaskCountResponse
import pm.baoviet.office.databinding.FragmentTaskStorageBinding
import pm.baoviet.office.ui.reportmain.QuickSearchBaseFragment
import pm.baoviet.office.ui.task.send.TaskSection

class TaskStorageFragment : QuickSearchBaseFragment<FragmentTaskStorageBinding, TaskStorageViewModel>(),
    TaskStorageNavigator, SwipeRefreshLayout.OnRefreshListener, TaskSection.Interactor {

    /**
     * Reset to 0 on each tab toggle before getTaskList is called.
     */
    private var page = 0
    private var listTaskStatusQuantity: List<TaskStatusQuantity>? = null
    private lateinit var groupTaskCountResponse: GroupTaskCountResponse

    fun processTaskChuaThucHien() {
        getBinding()!!.run {
            // Every tab change starts again at the first page.
            page = 0
            // Bo chon tab chua thuc hien
            if (tvProgress.isSelected) {
                tvProgress.isSelected = false
                tvProgress.setBackgroundColorz(R.color.white)
                getTaskList(page, true)
            } else {
                tvProgress.isSelected = true
                tvBeHold.isSelected = false
                tvTodo.isSelected = false
                tvDone.isSelected = false
                tvBehind.isSelected = false
                tvHold.isSelected = false
                tvProgress.setBackgroundColorz(R.color.clr_select_status)
                tvBeHold.setBackgroundColorz(R.color.white)
                tvTodo.setBackgroundColorz(R.color.white)
                tvDone.setBackgroundColorz(R.color.white)
                tvBehind.setBackgroundColorz(R.color.white)
                tvHold.setBackgroundColorz(R.color.white)

                // Chi tai danh sach khi trang thai nay co cong viec, neu khong thi hien man hinh trong
                if(isGroupTask()) {
                    // groupTaskCountResponse is lateinit, so this throws if isGroupTask() is true
                    // before it has been assigned.
                    if(groupTaskCountResponse.count_processing_task > 0) {
                        getTaskList(page, true)
                    } else {
                        noItemTaskSend.show()
                        rcvTaskSend.hide()
                    }
                } else {
                    // When the status list is null or empty, neither the list nor the empty view
                    // is updated, so whatever was on screen stays.
                    if(!listTaskStatusQuantity.isNullOrEmpty()) {
                        try {
                            // If no entry has value "PROCESSING", find returns null and the !!
                            // below throws; the catch then shows the empty view instead of
                            // loading.
                            val countProcessing = listTaskStatusQuantity!!.find { it.value == "PROCESSING" }
                            if(countProcessing!!.tasksQuantity > 0) {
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

    fun processViecDangTreo() {
        getBinding()!!.run {
            page = 0
            // Bo chon tab viec dang treo
            if (tvBeHold.isSelected) {
                tvBeHold.isSelected = false
                tvBeHold.setBackgroundColorz(R.color.white)
                getTaskList(page, true)
            } else {
                tvBeHold.setBackgroundColorz(R.color.clr_select_status)
                tvProgress.setBackgroundColorz(R.color.white)
                tvTodo.setBackgroundColorz(R.color.white)
                tvDone.setBackgroundColorz(R.color.white)
                tvBehind.setBackgroundColorz(R.color.white)
                tvHold.setBackgroundColorz(R.color.white)
                tvBeHold.isSelected = true
                tvProgress.isSelected = false
                tvTodo.isSelected = false
                tvDone.isSelected = false
                tvBehind.isSelected = false
                tvHold.isSelected = false

                // Chi tai danh sach khi trang thai nay co cong viec, neu khong thi hien man hinh trong
                if(isGroupTask()) {
                    // Group tasks read the hold count from groupTaskCountResponse; other tasks
                    // read the "SUSPEND" entry.
                    if(groupTaskCountResponse.count_hold_task > 0) {
                        getTaskList(page, true)
                    } else {
                        noItemTaskSend.show()
                        rcvTaskSend.hide()
                    }
                } else {
                    if(!listTaskStatusQuantity.isNullOrEmpty()) {
                        try {
                            // A missing "SUSPEND" entry leads to the same path: the !! throws and
                            // the catch shows the empty view.
                            val countHold = listTaskStatusQuantity!!.find { it.value == "SUSPEND" }
                            if(countHold!!.tasksQuantity > 0) {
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

/*
 * The contract that the screen implements so data loaded elsewhere can reach the view: department
 * lists, user-department lists and the checked-in flag, each of which may be null.
 */
package pm.baoviet.office.ui.timekeepingHistory

import com.base.BaseNavigator

import pm.baoviet.office.data.model.DepartmentResponse
import pm.baoviet.office.data.model.UserDepartmentResponse
import pm.baoviet.office.ui.task.TaskNavigator

interface TimekeepingHistoryNavigator : BaseNavigator, TaskNavigator {
    fun setListDepartment(data: List<DepartmentResponse.Department>?)
    fun setListUserDepartment(data: List<UserDepartmentResponse.UserDepartment>?)
    fun setCheckedIn(data: Boolean?)

}

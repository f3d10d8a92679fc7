/*
 * Declares the callbacks an implementer receives for task editing results, extending BvNavigator
 * and BaseNavigator; most operations pair a success method with a failure method that takes a
 * message.
 */
package pm.baoviet.office.ui.task.ectask

import com.base.BaseNavigator
import pm.baoviet.office.base.BvNavigator
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.data.model.request.TaskStatus

interface EditCopyNavigator: BvNavigator, BaseNavigator {
    fun getTaskTypeSuccess(data: MutableList<String>)
    fun getTaskComponentFailed(msg: String)
    fun getTaskPrioritySuccess(data: MutableList<TaskStatus>)
    fun getTaskStatusSuccess(data: MutableList<TaskStatus>)
    fun getTaskUpdateProgressSuccess(data: MutableList<TaskStatus>)
    fun getTaskFromSuccess(data: List<TaskStatus>)
    /**
     * The list is nullable, so implementers must handle null.
     */
    fun getListSecretarySuccess(secretaryUsers: MutableList<DepartmentBv>?)
    fun getListSearchEmployeeSuccess(users: List<UserSearch>)
    fun createTaskSuccess(taskBv: TaskBv?)
    fun createTaskFailed(msg: String)
    fun getDepartmentFailed(msg: String)
    fun getUserAccountSuccess(user: User)
    fun expandCollapse()
    fun getTaskDetailSuccess(taskBv: TaskBv)
    fun getTaskDetailFailed(msg: String)
    /**
     * This single failure callback serves both the return and eviction-back outcomes, which have
     * separate success callbacks.
     */
    fun returnEvictionBackFailed(msg: String)
    fun evictionBackSuccess()
    fun returnBackSuccess()
    fun isReload(boolean: Boolean)
    /**
     * The only member that returns a value, so the implementer answers a query.
     */
    fun isViewVisa(): Boolean
}

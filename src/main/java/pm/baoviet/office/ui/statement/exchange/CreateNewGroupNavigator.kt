/*
 * Callback contract through which the create-group model reports button actions, fetched users and
 * tasks, saved groups and error messages.
 */
package pm.baoviet.office.ui.statement.exchange

import com.base.BaseNavigator
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.TaskChat
import pm.baoviet.office.data.model.User

interface CreateNewGroupNavigator:BaseNavigator{
    fun onCancel()

    fun onCreateNewGroup()

    fun onSave()

    fun onError(messageError: String)

    fun onGetAllUserListSuccess(users: List<User>)

    fun getUserListByNameSuccess(users: MutableList<User>)

    fun saveGroupInfoSuccess(group: GroupInfo)

    /**
     * Task and group-detail results are nullable, so the implementer must handle missing data.
     */
    fun onGetAllTaskSuccess(data: List<TaskChat>?)

    fun getGroupTaskDetail(data: GroupTaskDetail?)
}

/*
 * Callbacks through which the split-group task logic reports results back to its view. They cover
 * loaded data, progress figures, and whether split, save and delete operations succeeded or
 * failed. Contact-related callbacks come from the inherited navigator.
 */
package pm.baoviet.office.ui.task.split.splitgroup

import pm.baoviet.office.data.model.ChildTaskBVGroup
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.ui.contactbase.ContactBaseNavigator

interface SplitGroupNavigator : ContactBaseNavigator {

    /**
     * The list is mutable, so an implementation may change the list it receives.
     */
    fun getSplitGroupListChildSuccess(childTaskBVGroupList: MutableList<ChildTaskBVGroup>)

    fun getSplitGroupListChildFail()

    /**
     * The detail may be null, so implementations must handle a missing result.
     */
    fun getGroupTaskDetailSuccess(groupTaskDetail: GroupTaskDetail?)

    fun getChildTaskListWeighSuccess(data: List<TaskStatus>?)

    fun onGetUserList(userList: MutableList<User>)

    fun getTaskUpdateProgressSuccess(updateTaskProgress: MutableList<TaskStatus>)

    /**
     * The message may be null when no error text is available.
     */
    fun deleteTaskFailed(messageError: String?)

    fun onSplitTaskSuccess()

    fun onSaveTaskInGroupTaskSuccess()

    /**
     * Receives the child task object that was deleted, not just an identifier.
     */
    fun deleteTaskSuccess(childTaskBVGroup: ChildTaskBVGroup)
}

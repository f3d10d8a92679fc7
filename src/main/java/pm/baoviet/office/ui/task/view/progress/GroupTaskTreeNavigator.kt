/*
 * Declares the callbacks a group-task tree screen receives, mostly as success and failure pairs.
 * They cover group task detail, split child task lists, return and eviction, group chat listing
 * and creation, task deletion and group progress report updates.
 */
package pm.baoviet.office.ui.task.view.progress

import com.base.BaseNavigator
import pm.baoviet.office.data.model.ChildTaskBVGroup
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.GroupTaskDetail

interface GroupTaskTreeNavigator : BaseNavigator {
    fun showError(message: String)
    fun getGroupTaskDetailSuccess(groupTaskDetail: GroupTaskDetail)
    fun getGroupTaskDetailFailure(messageError: String)
    fun getSplitGroupListChildSuccess(listChildTaskBvGroup: List<ChildTaskBVGroup>)
    fun getSplitGroupListChildFail(msg: String)
    /**
     * returnBackSuccess and evictionBackSuccess share the one failure callback
     * returnEvictionBackFailed.
     */
    fun returnBackSuccess()
    fun evictionBackSuccess()
    /**
     * The group chat list may be null, unlike the other list callbacks.
     */
    fun onGetListGroupChatSuccess(listGroupInfo: List<GroupInfo>?)
    fun createGroupChatSuccess(groupInfo: GroupInfo)
    fun createGroupChatFailure(message: String)
    fun deleteTaskSuccess()
    fun deleteTaskFailed(msg:String)
    fun returnEvictionBackFailed(msg:String)
    fun updateGroupProgressReportSuccess()
    /**
     * This failure callback carries no message, unlike the other failure callbacks.
     */
    fun updateGroupProgressReportFailue()
}

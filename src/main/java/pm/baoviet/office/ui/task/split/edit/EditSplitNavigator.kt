/*
 * Declares the callbacks that EditSplitViewModel calls on its screen: one delivers the weight
 * list, one the progress statuses, and two report whether the save worked, the failure passing the
 * server's message.
 */
package pm.baoviet.office.ui.task.split.edit

import com.base.BaseNavigator

import pm.baoviet.office.base.BvNavigator
import pm.baoviet.office.data.model.request.TaskStatus

/**
 * Callbacks of the child task edit and copy form.
 */
interface EditSplitNavigator : BaseNavigator, BvNavigator {
    fun getChildTaskListWeighSuccess(data: MutableList<TaskStatus>)
    fun getTaskUpdateProgressSuccess(data: MutableList<TaskStatus>)
    fun saveChildTaskSuccess()
    fun saveChildTaskFailed(msg: String)
}

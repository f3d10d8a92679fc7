/*
 * Callbacks a screen implements so the split-task list logic can report list loads, deletion,
 * expand or collapse requests, and eviction-back and return-back results.
 */
package pm.baoviet.office.ui.task.split.list

import com.base.BaseNavigator

import pm.baoviet.office.data.model.ChildTaskBv
import pm.baoviet.office.data.model.TaskStatusQuantity

interface FilterSplitNavigator : BaseNavigator {
    fun getListTaskFailed(msg: String)
    /**
     * taskStatusQuantity is null when the response has no dashboard array.
     */
    fun getListTaskSuccess(
            totalCount: Int,
            taskList: MutableList<ChildTaskBv>,
            taskStatusQuantity: MutableList<TaskStatusQuantity>?
    )

    fun deleteChildTaskSuccess()
    fun expand()
    fun collapse()
    fun evictionBackSuccess()
    fun returnEvictionBackFailed(msg: String)
    fun returnBackSuccess()
}

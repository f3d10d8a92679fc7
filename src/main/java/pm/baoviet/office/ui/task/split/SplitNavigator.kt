/*
 * Declares the callbacks SplitViewModel uses to report results to its screen: child-task creation,
 * deletion and listing, eviction back, and TaskStatus lookup lists. The view model's showDialog,
 * hideDialog and save calls come from the inherited BvNavigator and BaseNavigator.
 */
package pm.baoviet.office.ui.task.split

import com.base.BaseNavigator
import pm.baoviet.office.base.BvNavigator
import pm.baoviet.office.data.model.ChildTaskBv
import pm.baoviet.office.data.model.request.TaskStatus

interface SplitNavigator : BvNavigator, BaseNavigator {
    fun childTaskCreateSuccess()

    /**
     * SplitViewModel also reports delete failures through this method, because no separate
     * delete-failure callback exists.
     */
    fun childTaskCreateFailed(msg: String)

    fun deleteChildTaskSuccess()

    fun getChildTaskListWeighSuccess(data: MutableList<TaskStatus>)

    fun getTaskUpdateProgressSuccess(data: MutableList<TaskStatus>)


    /**
     * totalCount is the server's overall element count, which can exceed childTasks.size for one
     * page.
     */
    fun getChildTaskSuccess(totalCount: Int, childTasks: MutableList<ChildTaskBv>)

    fun getChildTaskBv(childTaskBv: ChildTaskBv?)


    fun evictionBackSuccess()

    fun returnEvictionBackFailed(msg: String)

    fun getListTaskFailed(msg: String)

}

/*
 * Declares the callbacks the task progress view model calls on its screen: the outcome of a
 * plan-list load and three forwarded user actions.
 */
package pm.baoviet.office.ui.task.view.progress.progress

import com.base.BaseNavigator
import pm.baoviet.office.data.model.PlanBv
import pm.baoviet.office.data.model.PlanDesc

interface TaskProgressNavigator : BaseNavigator {

    /**
     * totalCount is the server's total element count, not the size of listPlanBv.
     */
    fun getListPlanSuccess(totalCount: Int, listPlanBv: List<PlanDesc>, planBv: PlanBv?)

    fun getListPlanFailed(msg: String)

    fun updateProgressing()

    fun evaluate()

    fun taskProgressOption()
}

/*
 * Declares the callbacks a plan-task screen receives: plan list and plan delete outcomes, plus
 * setPlan and submission requests.
 */
package pm.baoviet.office.ui.task.view.plantask

import com.base.BaseNavigator
import pm.baoviet.office.data.model.PlanBv

interface PlanTaskNavigator : BaseNavigator {
    fun getListPlanSuccess(planBv: PlanBv)
    fun getListPlanFailed(msg: String)
    fun setPlan()
    fun submission()
    fun deletePlanSuccess()
    fun deletePlanFailed(msg: String)
}

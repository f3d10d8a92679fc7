/*
 * Callbacks the set-plan screen provides to its view model: success and failure results for plan
 * create, update and detail loads, plus the history and save-and-close actions.
 */
package pm.baoviet.office.ui.task.setplan

import com.base.BaseNavigator
import pm.baoviet.office.base.BvNavigator
import pm.baoviet.office.data.model.PlanVM

interface SetPlanNavigator:BvNavigator,BaseNavigator {

    fun crudPlanSuccess(planVM: PlanVM?)

    fun crudPlanFailed(msg: String)

    fun getDetailPlanSuccess(planVM: PlanVM)

    fun getDetailPlanFailed(msg: String)

    fun historyPlanApprove()

    fun saveAndClose()

}

/*
 * Callbacks through which UpdateProgressViewModel reports results: loaded plans arrive with a
 * total count and their PlanBv, and a failure of either request carries a message.
 */
package pm.baoviet.office.ui.task.view.progress.update

import com.base.BaseNavigator
import pm.baoviet.office.base.BvNavigator
import pm.baoviet.office.data.model.PlanBv
import pm.baoviet.office.data.model.PlanDesc

interface UpdateProgressNavigator : BaseNavigator, BvNavigator {
	fun getListPlanSuccess(totalCount: Int, listPlanBv: List<PlanDesc>, planBv: PlanBv)
	fun getListPlanFailed(msg: String)
	fun updateProgressSuccess()
	fun updateProgressFailed(msg: String)
}

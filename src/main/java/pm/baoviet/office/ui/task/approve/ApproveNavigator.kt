/*
 * Callbacks the approve view model uses to report approval results and loaded approval details.
 */
package pm.baoviet.office.ui.task.approve

import com.base.BaseNavigator

import pm.baoviet.office.base.BvNavigator
import pm.baoviet.office.data.model.request.PlanApproveVM

interface ApproveNavigator : BvNavigator, BaseNavigator {
    fun approveSuccess()

    fun approveFailed(msg: String)

    fun getDetailApproveSuccess(planApproveVM: PlanApproveVM)
}

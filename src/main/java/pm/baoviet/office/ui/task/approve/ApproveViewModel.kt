/*
 * Drives a plan-approval screen by calling the data manager and reporting results to the
 * navigator. Each request shows a dialog first and hides it on both success and error, and errors
 * are turned into a message for approveFailed.
 */
package pm.baoviet.office.ui.task.approve

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.request.PlanApproveVM
import pm.baoviet.office.utils.getMessageError

class ApproveViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider)
    : BaseViewModel<ApproveNavigator>(dataManager, schedulerProvider) {

    fun save() {
        navigator.save()
    }

    fun approvePlan(planId: Int, planApproveVM: PlanApproveVM) {
        navigator.showDialog()
        // Writes planId into the caller's request object as text before sending, so the body
        // carries the same id as the call argument.
        planApproveVM.id = planId.toString()
        launch {
            dataManager.approveAllPlan(planId, planApproveVM).compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.hideDialog()
                        navigator.approveSuccess()
                    }, { e ->
                        navigator.hideDialog()
                        navigator.approveFailed(getMessageError(e))
                    })
        }
    }

    fun getApproveDetail(planId: Int) {
        navigator.showDialog()
        launch {
            dataManager.getApproveDetail(planId).compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // A null detail skips the success callback, but the dialog is still hidden.
                    if (it != null) navigator.getDetailApproveSuccess(it)
                    navigator.hideDialog()
                }, { e ->
                    navigator.hideDialog()
                    // Detail-load failures reuse the approval failure callback.
                    navigator.approveFailed(getMessageError(e))
                })
        }

    }
}

/*
 * Backs the set-plan screen. It passes button actions straight to the navigator and runs the plan
 * create, update and detail requests through the data manager. Each request first shows the
 * navigator's dialog and subscribes inside launch on the io-to-main scheduler. On either outcome
 * it hides the dialog, then reports success or a failure message built by getMessageError.
 */
package pm.baoviet.office.ui.task.setplan

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.utils.Logger
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.PlanVM
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.getMessageError

class SetPlanViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        val gson: Gson
) : BaseViewModel<SetPlanNavigator>(dataManager, schedulerProvider) {

    companion object {
        val logger = Logger.getLogger(SetPlanViewModel::class.java)
    }

    fun save() {
        // save is not declared in SetPlanNavigator itself, so it comes from one of the inherited
        // navigator interfaces.
        navigator.save()
    }

    fun saveAndClose() {
        navigator.saveAndClose()
    }

    fun historyPlanApprove() {
        navigator.historyPlanApprove()
    }

    fun getUserId(): Int {
        // Throws NullPointerException when the data manager holds no user; getUser returns the
        // nullable value instead.
        return dataManager.user!!.id
    }

    fun getUser(): User? {
        return dataManager.user
    }

    fun createPlan(planVM: PlanVM) {
        // Logs the outgoing plan as JSON at error level before the request is sent.
        logger.error(gson.toJson(planVM))
        navigator.showDialog()
        launch {
            dataManager
                    .createPlan(planVM)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        // The create response is parsed into a PlanVM here rather than by the data
                        // manager.
                        try {
                            // If the response cannot be parsed, the dialog is hidden and the parse
                            // error is reported to the navigator as a failure.
                            val vm = gson.fromJson<PlanVM>(it, PlanVM::class.java)
                            navigator.hideDialog()
                            navigator.crudPlanSuccess(vm)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            navigator.hideDialog()
                            navigator.crudPlanFailed(e.getMessageError())
                        }
                    }, {
                        // Request errors also hide the dialog before the failure is reported.
                        navigator.hideDialog()
                        navigator.crudPlanFailed(it.getMessageError())
                    })
        }
    }

    fun updatePlan(planVM: PlanVM) {
        navigator.showDialog()
        launch {
            dataManager
                    .updatePlanDesc(planVM)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.hideDialog()
                        // The update response is not read, so success is reported with a null
                        // plan, and crudPlanSuccess must accept null.
                        navigator.crudPlanSuccess(null)
                    }, {
                        navigator.hideDialog()
                        navigator.crudPlanFailed(it.getMessageError())
                    })
        }
    }

    fun getPlanDetail(planDesc: Int) {
        navigator.showDialog()
        launch {
            dataManager
                    .getPlanDetail(planDesc)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        // The loaded plan goes to getDetailPlanSuccess unchanged.
                        navigator.hideDialog()
                        navigator.getDetailPlanSuccess(it)
                    }, {
                        navigator.hideDialog()
                        navigator.getDetailPlanFailed(it.getMessageError())
                    })
        }
    }

}

/*
 * Connects a plan-task screen to DataManager by loading a page of plans for a task and deleting a
 * plan, reporting each outcome through the PlanTaskNavigator held by the base view model. The
 * navigator must be set before any method here is called. Wherever a loading dialog is shown
 * before a request, it is hidden before the success or failure callback runs.
 */
package pm.baoviet.office.ui.task.view.plantask

import com.androidnetworking.error.ANError
import com.utils.SchedulerProvider
import io.reactivex.functions.Consumer
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.getMessageError

class PlanTaskViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<PlanTaskNavigator>(dataManager, schedulerProvider) {

    /**
     * Forwards the request to the navigator unchanged.
     */
    fun submission() {
        navigator.submission()
    }

    fun setPlan() {
        navigator.setPlan()
    }

    fun getUserRole(): String? {
        // The !! throws KotlinNullPointerException when DataManager holds no user.
        return dataManager.user!!.authority
    }

    fun getUserId(): Int {
        // Unlike getUserRole, a missing user yields -1 instead of throwing.
        val user = dataManager.user
        if (user != null)
            return user.id
        return -1
    }

    /**
     * The request runs on the IO scheduler and delivers on main, and the dialog is shown and
     * hidden only when isShowLoading is true.
     */
    fun getPlans(page: Int, taskId: Int, isShowLoading: Boolean) {
        launch {
            if (isShowLoading) navigator.showDialog()
            dataManager.getPlans(page, taskId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    Consumer { planBv ->
                        if (isShowLoading) navigator.hideDialog()
                        // A KotlinNullPointerException thrown while the navigator handles the
                        // plans is printed and not rethrown.
                        try {
                            navigator.getListPlanSuccess(planBv)
                        } catch (e: KotlinNullPointerException) {
                            e.printStackTrace()
                        }

                    },
                    Consumer { error ->
                        if (isShowLoading) navigator.hideDialog()
                        error.printStackTrace()
                        // The error is turned into a display message before it is passed to the
                        // failure callback.
                        navigator.getListPlanFailed(error.getMessageError())
                    }
                )
        }
    }

    /**
     * The dialog is always shown here, and every outcome of the listener hides it first.
     */
    fun deletePlan(planId: Int) {
        navigator.showDialog()
        dataManager.deletePlan(planId, object : OkResponseListener {

            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.deletePlanSuccess()
            }

            override fun onError(anError: ANError) {
                navigator.hideDialog()
                navigator.deletePlanFailed(anError.getMessageError())
            }

            // Failures reported as a plain string are passed to deletePlanFailed unchanged.
            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.deletePlanFailed(msg)
            }
        })
    }
}

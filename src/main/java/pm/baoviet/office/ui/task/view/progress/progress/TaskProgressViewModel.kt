/*
 * Loads one page of a task's progress reports for the navigator and forwards three UI actions
 * straight to it. getPlans shows a loading dialog only when isShowLoading is set. It fetches on
 * the IO scheduler and handles the response on the main thread. From the response it reads
 * progressReports.content as PlanDesc items, progressReports.totalElements as the count and plan
 * as a PlanBv.
 */
package pm.baoviet.office.ui.task.view.progress.progress

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.utils.ListOfSomething
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.PlanBv
import pm.baoviet.office.data.model.PlanDesc
import pm.baoviet.office.utils.getMessageError

class TaskProgressViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    private val gson: Gson
) : BaseViewModel<TaskProgressNavigator>(dataManager, schedulerProvider) {

    fun getPlans(page: Int, taskId: Int, isShowLoading: Boolean, fromDate: String?, toDate: String) {
        if (isShowLoading) {
            navigator.showDialog()
        }
        launch {
            dataManager.getPlansToUpdate(page, taskId, fromDate, toDate)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // The dialog is hidden before parsing, so it closes even when the payload
                    // cannot be parsed.
                    if (isShowLoading) {
                        navigator.hideDialog()
                    }
                    try {
                        val data = it.getAsJsonObject("progressReports")
                        val jsonArray = data.getAsJsonArray("content")
                        val taskList = gson.fromJson<List<PlanDesc>>(
                            jsonArray,
                            ListOfSomething(PlanDesc::class.java)
                        )
                        val totalElement = data.get("totalElements").asInt
                        val planBv = gson.fromJson(it.getAsJsonObject("plan"), PlanBv::class.java)
                        navigator.getListPlanSuccess(totalElement, taskList, planBv)
                    } catch (ex: JsonSyntaxException) {
                        ex.printStackTrace()
                    }
                }, {
                    if (isShowLoading) {
                        navigator.hideDialog()
                    }
                    try {
                        // Any exception thrown while building or delivering the error message is
                        // logged and swallowed.
                        navigator.getListPlanFailed(it.getMessageError())
                    } catch (ex: Exception) { ex.printStackTrace() }
                })
        }
    }

    /**
     * This requires a stored user, because the !! throws when dataManager.user is null.
     */
    val userRole: String?
        get() = dataManager.user!!.authority

    fun updateProgressing() {
        navigator.updateProgressing()
    }

    fun evaluate() {
        navigator.evaluate()
    }

    fun taskProgressOption() {
        navigator.taskProgressOption()
    }

    /**
     * The same stored-user requirement as userRole applies here.
     */
    val userId: Int
        get() = dataManager.user!!.id
}

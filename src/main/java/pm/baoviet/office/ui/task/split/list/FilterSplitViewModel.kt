/*
 * Drives the split child-task list. It asks DataManager to page child tasks, delete one, evict a
 * task back or return it, and reports each outcome through the FilterSplitNavigator. Listing runs
 * as an Rx single whose JSON is parsed with the injected Gson, while the other calls use
 * OkResponseListener callbacks.
 */
package pm.baoviet.office.ui.task.split.list

import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.utils.ListOfSomething
import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ChildTaskBv
import pm.baoviet.office.data.model.TaskStatusQuantity
import pm.baoviet.office.utils.getMessageError

/**
 * Within this class, Gson is used only to turn the list response arrays into model lists.
 */
class FilterSplitViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, val gson: Gson) :
        BaseViewModel<FilterSplitNavigator>(dataManager, schedulerProvider) {

    /**
     * Both user getters throw NullPointerException through !! when DataManager holds no user, and
     * they read the user again on every access.
     */
    val userId: Int
        get() = dataManager.user!!.id

    val userRole: String?
        get() = dataManager.user!!.authority

    /**
     * Errors delivered as ANError and as strings both reach the screen, through the list-failure
     * callback.
     */
    fun deletePlan(childTaskId: Int) {
        dataManager.deleteChildTask(
                childTaskId,
                object : OkResponseListener {
                    override fun onResponseSuccess() {
                        navigator.deleteChildTaskSuccess()
                    }

                    override fun onError(anError: ANError) {
                        navigator.getListTaskFailed(getMessageError(anError))
                    }
                    override fun onError(msg: String) {
                        navigator.getListTaskFailed(msg)
                    }
                })
    }

    /**
     * The page and the optional date bounds go unchanged to DataManager.getChildTask. isShowDialog
     * controls both showing and hiding, so a call with false neither shows nor hides a dialog.
     */
    fun getChildTask(page: Int, taskId: Long, fromDate: String?, toDate: String?, isShowDialog: Boolean) {
        if (isShowDialog) {
            navigator.showDialog()
        }
        launch {
            dataManager.getChildTask(page, taskId, fromDate, toDate)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ response ->
                        try {
                            // For example, {childTasks: {content: [3 tasks], totalElements: 25},
                            // childTaskDashboard: [...]} yields getListTaskSuccess(25, the 3
                            // tasks, the dashboard list).
                            val responseData = response.getAsJsonObject("childTasks")

                            val taskList = gson.fromJson<MutableList<ChildTaskBv>>(
                                    responseData.getAsJsonArray("content"),
                                    ListOfSomething(ChildTaskBv::class.java)
                            )
                            val totalCount = responseData["totalElements"].asInt

                            // The dashboard array is read from the top level, not from childTasks.
                            // If it is absent, Gson returns null.
                            val taskStatusQuantity = gson.fromJson<MutableList<TaskStatusQuantity>>(
                                    response.getAsJsonArray("childTaskDashboard"),
                                    ListOfSomething(TaskStatusQuantity::class.java)
                            )
                            navigator.getListTaskSuccess(totalCount, taskList, taskStatusQuantity)

                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        }
                        if (isShowDialog) {
                            navigator.hideDialog()
                        }
                    }, { throwable ->
                        navigator.getListTaskFailed(getMessageError(throwable))
                        throwable.printStackTrace()
                        if (isShowDialog) {
                            navigator.hideDialog()
                        }
                    })
        }
    }

    fun expand() {
        navigator.expand()
    }

    fun collapse() {
        navigator.collapse()
    }

    /**
     * The dialog is hidden here only on the two error paths, before the failure message is passed
     * on. The success path calls evictionBackSuccess without hiding it.
     */
    fun evictionBack(taskId: Long) {
        navigator.showDialog()
        dataManager.evictionBack(
                taskId,
                object :
                        OkResponseListener {
                    override fun onResponseSuccess() {
                        navigator.evictionBackSuccess()
                    }

                    override fun onError(anError: ANError) {
                        navigator.hideDialog()
                        navigator.returnEvictionBackFailed(getMessageError(anError))
                    }

                    override fun onError(msg: String) {
                        navigator.hideDialog()
                        navigator.returnEvictionBackFailed(msg)
                    }
                })
    }

    /**
     * Follows evictionBack but calls returnTask and returnBackSuccess, and its failures share
     * returnEvictionBackFailed.
     */
    fun returnBack(taskId: Long) {
        navigator.showDialog()
        dataManager.returnTask(
                taskId,
                object :
                        OkResponseListener {
                    override fun onResponseSuccess() {
                        navigator.returnBackSuccess()
                    }

                    override fun onError(anError: ANError) {
                        navigator.hideDialog()
                        navigator.returnEvictionBackFailed(getMessageError(anError))
                    }

                    override fun onError(msg: String) {
                        navigator.hideDialog()
                        navigator.returnEvictionBackFailed(msg)
                    }
                })
    }
}

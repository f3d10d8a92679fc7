/*
 * Runs the split screen's server calls and passes each outcome to a SplitNavigator. Rx streams
 * from DataManager are composed with ioToMainSingleScheduler inside launch before subscribing.
 * Delete and eviction instead report back through OkResponseListener callbacks. Methods that call
 * showDialog call hideDialog on both the success and error paths. The navigator must be attached
 * before any method runs. The injected Gson maps JSON arrays to typed lists built with
 * ListOfSomething.
 */
package pm.baoviet.office.ui.task.split

import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonSyntaxException
import com.utils.ListOfSomething
import com.utils.Logger
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ChildTaskBv
import pm.baoviet.office.data.model.ChildTaskVM
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.utils.getMessageError

class SplitViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, private val gson: Gson) :
    BaseViewModel<SplitNavigator>(dataManager, schedulerProvider) {

    companion object {
        val logger =  Logger.getLogger(SplitViewModel::class.java)
    }
    fun save() {
        navigator.save()
    }

    fun getUserName(): String {
        // Throws if no user is stored, whereas getUserId falls back instead.
        return dataManager.user!!.fullName
    }
    fun getUserId(): Int{
        // Returns -1 when no user is stored; childTaskCreate sends this value as assignedByUserId.
        return dataManager.user?.id ?: -1
    }

    fun getUserInfo(): User?{
        return dataManager.user
    }

    /**
     * The emitted list is copied into a mutable list. Errors are only printed, so the navigator
     * gets no failure callback here.
     */
    fun getChildTaskListWeight() {
        launch {
            dataManager.childTaskListWeigh
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { data -> navigator.getChildTaskListWeighSuccess(data.toMutableList()) }) { throwable ->
                    throwable.printStackTrace()
                }
        }

    }

    fun getTaskUpdateProgress() {
        launch {
            dataManager.taskProgress
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({jsonArray: JsonArray ->
                    try {
                        // Maps the array to TaskStatus items using the list type from
                        // ListOfSomething. A JsonSyntaxException is printed, and the navigator is
                        // not called.
                        val data: MutableList<TaskStatus> =
                            gson.fromJson(jsonArray, ListOfSomething(TaskStatus::class.java))
                        navigator.getTaskUpdateProgressSuccess(data)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }
                }) { throwable -> throwable.printStackTrace() }
        }
    }

    fun childTaskCreate(childTaskVM: ChildTaskVM) {
        // Logs the request before assignedByUserId is set, so the logged JSON does not show the id
        // that is actually sent.
        logger.error(gson.toJson(childTaskVM))
        // Always overwrites whatever assigner the caller set with the stored user's id, or -1 if
        // no user is stored.
        childTaskVM.assignedByUserId = getUserId()
        navigator.showDialog()
        launch {
            dataManager.childTaskCreate(childTaskVM)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // The dialog is closed before the success callback, so the screen can navigate
                    // or refresh without a dialog still open.
                    navigator.hideDialog()
                    navigator.childTaskCreateSuccess()
                }) { throwable ->
                    navigator.hideDialog()
                    // getMessageError converts the throwable into text for display. The stack
                    // trace is printed only after the navigator has been told.
                    navigator.childTaskCreateFailed(throwable.getMessageError())
                    throwable.printStackTrace()
                }
        }
    }

    fun deleteChildTask(childTaskId: Int){
        navigator.showDialog()
        // This call is not wrapped in launch. Its result arrives through the listener, and each of
        // the three callbacks hides the dialog.
        dataManager.deleteChildTask(childTaskId,object : OkResponseListener{
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.deleteChildTaskSuccess()
            }

            override fun onError(anError: ANError) {
                navigator.hideDialog()
                // Delete failures reuse childTaskCreateFailed, so the screen shows them the same
                // way as creation failures.
                navigator.childTaskCreateFailed(anError.getMessageError())
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.childTaskCreateFailed(msg)
            }
        })

    }

    /**
     * isShowLoading controls both showing and hiding, so background refreshes never open or close
     * the dialog.
     */
    fun getChildTask(page: Int, taskId: Long,isShowLoading : Boolean) {
        if (isShowLoading)
            navigator.showDialog()
        launch {
            // Requests one page of child tasks for taskId, passing null for both remaining
            // arguments.
            dataManager.getChildTask(page, taskId, null,null)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ jsonObject ->
                    if (isShowLoading)
                        navigator.hideDialog()
                    try {
                        // Expects a shape like
                        // {"childTasks":{"content":[...],"totalElements":25}}. With 10 items in
                        // content, this yields getChildTaskSuccess(25, those 10 items).
                        val jsonObject1 = jsonObject.getAsJsonObject("childTasks")
                        val content = gson.fromJson<MutableList<ChildTaskBv>>(
                            jsonObject1.getAsJsonArray("content"),
                            ListOfSomething(ChildTaskBv::class.java)
                        )
                        val total = jsonObject1["totalElements"].asInt
                        navigator.getChildTaskSuccess(total, content)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }
                }) { throwable ->
                    if (isShowLoading)
                        navigator.hideDialog()
                    // Network or server errors are reported through getListTaskFailed, even when
                    // no dialog was shown.
                    navigator.getListTaskFailed(throwable.getMessageError())
                    throwable.printStackTrace()
                }
        }
    }

    fun evictionBack(taskId: Long) {
        navigator.showDialog()
        dataManager.evictionBack(taskId, object : OkResponseListener {
            override fun onResponseSuccess() {
                // On success, the navigator is notified before hideDialog. The error paths below
                // hide the dialog first.
                navigator.evictionBackSuccess()
                navigator.hideDialog()
            }

            override fun onError(anError: ANError) {
                navigator.hideDialog()
                navigator.returnEvictionBackFailed(anError.getMessageError())
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.returnEvictionBackFailed(msg)
            }
        })
    }


}

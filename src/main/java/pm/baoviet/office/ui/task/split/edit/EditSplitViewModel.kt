/*
 * Serves the child task edit and copy screen: it reads the signed-in user from DataManager, loads
 * two TaskStatus lists, and saves a child task, reporting each result through the
 * EditSplitNavigator callbacks. Every request runs inside launch and passes through
 * schedulerProvider's io-to-main transformer before its subscriber calls the navigator. Load
 * failures are only printed, while a save failure reaches the screen as text.
 */
package pm.baoviet.office.ui.task.split.edit

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.utils.ListOfSomething
import com.utils.SchedulerProvider

import io.reactivex.Single

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ChildTaskVM
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.utils.getMessageError

class EditSplitViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, private val gson: Gson) :
    BaseViewModel<EditSplitNavigator>(dataManager, schedulerProvider) {

    /**
     * Bound from the layout's save button.
     */
    fun save() {
        navigator.save()
    }

    fun getUserId(): Int {
        // -1 stands for no signed-in user.
        return dataManager.user?.id ?: -1
    }

    fun getUserInfo(): User? {
        return dataManager.user
    }

    fun getChildTaskListWeight() {
        launch {
            dataManager.childTaskListWeigh
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ navigator.getChildTaskListWeighSuccess(it.toMutableList()) }) { it.printStackTrace() }
        }
    }

    fun getTaskUpdateProgress() {
        launch {
            dataManager.taskProgress
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ jsonArray: JsonArray ->
                    val data: MutableList<TaskStatus> = gson.fromJson(jsonArray, ListOfSomething(TaskStatus::class.java))
                    navigator.getTaskUpdateProgressSuccess(data)
                }) { it.printStackTrace() }
        }
    }

    /**
     * A copy is created as a new child task of the same parent; otherwise the child task is
     * updated.
     */
    fun saveChildTask(childTaskVM: ChildTaskVM, isCopy: Boolean) {
        // The dialog opens before the request is chosen, and each outcome below hides it before
        // calling the navigator.
        navigator.showDialog()
        val request: Single<JsonObject> =
            if (isCopy) dataManager.childTaskCreate(childTaskVM) else dataManager.updateChildTask(childTaskVM)
        launch {
            request
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    navigator.saveChildTaskSuccess()
                }) { throwable ->
                    navigator.hideDialog()
                    // The text comes from getMessageError: the server's ApiError title or detail
                    // when it sent one, else the exception's message or class name.
                    navigator.saveChildTaskFailed(throwable.getMessageError())
                }
        }
    }
}

/*
 * Loads the data a task detail screen needs and hands each result to a DetailMyTaskNavigator. Each
 * fetch method wraps a DataManager single in launch, applies
 * schedulerProvider.ioToMainSingleScheduler(), and then reports either the result or the
 * getMessageError text of the failure through the navigator. The person-task and notification
 * loads show a dialog before the request and hide it on both success and failure. The group-task,
 * user-list and data-source loads never touch the dialog. The user members read the signed-in user
 * from dataManager and expect it to be set.
 */
package pm.baoviet.office.ui.tgroup.detailmytask

import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.response.GroupDataSourceResponse
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.getObjectList

class DetailMyTaskViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    val gson: Gson
) : BaseViewModel<DetailMyTaskNavigator>(dataManager, schedulerProvider) {
    fun expandCollapseGroup() {
        navigator.expandCollapseGroup()
    }

    fun expandCollapseOtherGroup() {
        navigator.expandCollapseOtherGroup()
    }

    /**
     * The !! throws NullPointerException when dataManager.user is null, so read this only while a
     * user is stored.
     */
    val userId: Int
        get() {
            val user = dataManager.user
            return user!!.id
        }
    val userInfo: User?
        get() {
            return dataManager.user
        }

    /**
     * Builds a DepartmentBv for the current user, copying fullName into both name and fullName. It
     * throws NullPointerException when no user is stored.
     */
    fun getUserAccount(): DepartmentBv {
        val userInfo = userInfo
        val bv = DepartmentBv()
        bv.id = userInfo!!.id
        bv.name = userInfo.fullName
        bv.fullName = userInfo.fullName
        return bv
    }

    //    get all user =============================================
    fun getAllUser() {
        launch {
            dataManager.allUser
                .map {
                    // The raw response is turned into a string and parsed into a list of User
                    // before it reaches the navigator.
                    getObjectList(
                        it.toString(),
                        User::class.java
                    )
                }
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { users -> navigator.onGetUserListSuccess(users!!) })
                    { throwable -> navigator.onError(getMessageError(throwable)) }
        }
    }

    fun getDataSources() {
        launch {
            dataManager.dataSourceGroupTask
                .map {
                    // Parses the response's string form with the injected gson. The success branch
                    // then passes the four lists in the order froms, priorities, catalogs,
                    // progress updates.
                    gson.fromJson(
                        it.toString(), GroupDataSourceResponse::class.java
                    )
                }
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { responseCRE ->
                        navigator.onGetDataSourcesSuccess(
                            responseCRE.task_froms,
                            responseCRE.task_priorities,
                            responseCRE.task_catalogs,
                            responseCRE.task_progress_updates
                        )
                    }
                ) { throwable -> navigator.onError(getMessageError(throwable)) }
        }
    }

    /**
     * Calls the same getGroupTaskDetail endpoint as the method below, but delivers the result to
     * getPersonTaskDetailSuccess and shows the loading dialog around the call.
     */
    fun getPersonTaskDetail(taskId: Long) {
        navigator.showDialog()
        launch {
            dataManager.getGroupTaskDetail(taskId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { response ->
                        navigator.getPersonTaskDetailSuccess(
                            response
                        )
                        navigator.hideDialog()
                    }
                ) { throwable ->
                    navigator.onError(getMessageError(throwable))
                    // hideDialog is called in both branches, so the dialog closes whether the
                    // request succeeds or fails.
                    navigator.hideDialog()
                }
        }
    }

    fun getGroupTaskDetail(taskId: Long) {
        launch {
            dataManager.getGroupTaskDetail(taskId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { responseCRE ->
                        navigator.getGroupTaskDetailSuccess(
                            responseCRE
                        )
                    }
                ) { throwable -> navigator.onError(getMessageError(throwable)) }
        }
    }
    /**
     * The Int id is converted to String because getTaskNewDetail takes a string.
     */
    fun getTaskDetailFromNotify(taskId: Int) {
        navigator.showDialog()
        launch {
            dataManager.getTaskNewDetail(taskId.toString())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { responseCRE ->
                        if (responseCRE.status == 1) {
                            if (responseCRE.data != null) {
                                navigator.getPersonTaskDetailSuccess(
                                    responseCRE.data!!
                                )
                            } else {
                                navigator.onError("Lỗi không xác định")
                            }
                        } else {
                            navigator.onError(responseCRE.message)
                        }
                        // Runs after whichever of the three outcomes was taken, so the dialog is
                        // hidden in each case.
                        navigator.hideDialog()
                    }
                ) { throwable ->
                    navigator.onError(getMessageError(throwable))
                    navigator.hideDialog()
                }
        }
    }
}

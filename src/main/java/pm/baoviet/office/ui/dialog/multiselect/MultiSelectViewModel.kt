/*
 * Backs a multi-select dialog by loading departments or users from DataManager and reporting each
 * result to MultiSelectNavigator. Every fetch is passed to launch, switched to the io-to-main
 * Single scheduler, and ends in exactly one navigator callback: getDepartmentsSuccess or
 * getUserInDepartmentSuccess on success, getDepartmentFailed on error. Some responses arrive as
 * JSON strings and are parsed here with the injected Gson into DepartmentBv values. Others are
 * forwarded unchanged, and several requests are handed to separate closure objects built from this
 * view model and the call's arguments.
 */
package pm.baoviet.office.ui.dialog.multiselect

import com.google.gson.Gson
import com.utils.ListOfSomething
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.utils.getMessageError

/**
 * The gson field is used only for responses that come back as raw JSON text.
 */
class MultiSelectViewModel(
    dataManager: DataManager, schedulerProvider: SchedulerProvider,
    val gson: Gson
) : BaseViewModel<MultiSelectNavigator>(dataManager, schedulerProvider) {

    /**
     * Dialog buttons only forward to the navigator and touch no loaded data.
     */
    fun select() {
        navigator.select()
    }

    fun cancel() {
        navigator.cancel()
    }

    /**
     * The response text is parsed as a JSON array. ListOfSomething gives Gson the element type
     * that a plain List class would lose. The parse sits outside any try block, so
     * getDepartmentFailed reports only errors from the request itself, not from parsing.
     */
    fun getDepartments(taskType: String, assignedByUserId: String) {

            launch {
                dataManager.getDepartments(taskType, assignedByUserId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ r ->
                        val parent = gson.fromJson<List<DepartmentBv>>(
                            r,
                            ListOfSomething(DepartmentBv::class.java)
                        )
                        navigator.getDepartmentsSuccess(parent)
                    }, { t ->
                        t.printStackTrace()
                        navigator.getDepartmentFailed(t.getMessageError())
                    })
            }


    }

    /**
     * The response is parsed as one DepartmentBv object rather than a list, yet goes to the same
     * getDepartmentsSuccess callback as the list-based loaders.
     */
    fun getDepartmentsById(departmentId: Int) {

            launch {
                dataManager.getDepartmentsById(departmentId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        val parent = gson.fromJson(it, DepartmentBv::class.java)
                        navigator.getDepartmentsSuccess(parent)
                    }, { t ->
                        t.printStackTrace()
                        navigator.getDepartmentFailed(t.getMessageError())
                    })
            }


    }

    /**
     * The request body lives in the closure class, which receives this view model and the
     * comma-style id string unchanged. Its callbacks are not visible here.
     */
    fun getListUserByListDepartmentId(listDepartmentId: String) {

            launch(MultiSelectViewModelGetListUserByListDepartmentIdClosure(this, listDepartmentId))


    }

    /**
     * Delegated to a closure built from this view model alone.
     */
    fun getUserAccount() {

            launch(MultiSelectViewModelGetUserAccountClosure(this))


    }

    /**
     * Delegated like getListUserByListDepartmentId, with the same single string argument.
     */
    fun getExecutorsByDepartment(listDepartmentId: String) {

            launch(MultiSelectViewModelGetExecutorsByDepartmentClosure(this, listDepartmentId))


    }

    fun getCoworkerByDepartment(listDepartmentId: String) {

            launch {
                dataManager.getCoworkerUser(listDepartmentId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        // The response is parsed here as a JSON array of DepartmentBv but handed
                        // to the user callback. A parse failure ends as getDepartmentFailed("f").
                        try {
                            val multiItemList = gson.fromJson<List<DepartmentBv>>(
                                it,
                                ListOfSomething(DepartmentBv::class.java)
                            )
                            navigator.getUserInDepartmentSuccess(multiItemList)
                        }catch (e: Exception){
                            // The literal "f" is what the navigator receives for a parse failure,
                            // in place of the throwable's message.
                            navigator.getDepartmentFailed("f")
                            e.printStackTrace()
                        }
                    }, {
                        it.printStackTrace()
                        navigator.getDepartmentFailed(it.getMessageError())
                    })
            }


    }

    /**
     * Delegated to a closure that gets no arguments beyond this view model.
     */
    fun getDepartmentsByType() {

            launch(MultiSelectViewModelGetDepartmentsByTypeClosure(this))


    }

    fun getUserExecutors() {

            launch(MultiSelectViewModelGetUserExecutorsClosure(this))


    }

    /**
     * All three inputs are passed through to the closure in the order received.
     */
    fun getExecutionDepartmentByTaskId(taskId: Int, taskType: String, assignedByUserId: String) {

            launch(MultiSelectViewModelGetExecutionDepartmentByTaskIdClosure(this, taskId, taskType, assignedByUserId))


    }

    /**
     * Only the task id reaches the closure.
     */
    fun getExecutionDepartmentTransfer(taskId: Int) {

            launch(MultiSelectViewModelGetExecutionDepartmentTransferClosure(this, taskId))


    }

    /**
     * The response reaches getUserInDepartmentSuccess as-is, with no Gson step, so its type
     * already matches what the navigator expects.
     */
    fun getPlannableUser(taskId: Int, departmentId: Int) {

            launch {
                dataManager.getPlannableUsers(taskId, departmentId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.getUserInDepartmentSuccess(it)
                    }, {
                        it.printStackTrace()
                        navigator.getDepartmentFailed(it.getMessageError())
                    })
            }

    }

    fun getChangeableUser(taskId: Int, departmentId: Int) {

            launch {
                dataManager.getChangeableUsers(taskId, departmentId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        // No parsing happens here. The try guards the navigator callback itself,
                        // so an exception it throws becomes getDepartmentFailed("f").
                        try {
                            navigator.getUserInDepartmentSuccess(it)
                        }catch (e: Exception){
                            navigator.getDepartmentFailed("f")
                            e.printStackTrace()
                        }

                        }, {
                        it.printStackTrace()
                        navigator.getDepartmentFailed(it.getMessageError())
                    })
            }

    }

    /**
     * Either date may be null and is passed on unchanged. The try guards only the success
     * callback, as in getChangeableUser.
     */
    fun getAssignedByDepartments(fromDate: String?, toDate: String?) {

            launch {
                dataManager.getAssignedByDepartments(fromDate, toDate)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        try {
                            navigator.getDepartmentsSuccess(it)
                        }catch (e: Exception){
                            e.printStackTrace()
                            navigator.getDepartmentFailed("f")
                        }
                    }, {
                        it.printStackTrace()
                        navigator.getDepartmentFailed(it.getMessageError())
                    })
            }

    }

    /**
     * Task and department ids are handed to the closure in that order.
     */
    fun getSplitable(taskId: Int, departmentId: Int) {

            launch(MultiSelectViewModelGetSplitableClosure(this, taskId, departmentId))

    }

    /**
     * Like getPlannableUser, this forwards the unparsed response without a try around the
     * callback.
     */
    fun getRelatedUsers(taskId: Int) {

            launch {
                dataManager.getRelatedUsers(taskId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.getUserInDepartmentSuccess(it)
                    }, {
                        it.printStackTrace()
                        navigator.getDepartmentFailed(it.getMessageError())
                    })
            }

    }

    /**
     * All users are parsed as a DepartmentBv array, the same shape getCoworkerByDepartment uses,
     * and a parse error is reported as "f".
     */
    fun getAllUser() {

            launch {
                dataManager.getAllUser()
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        try {
                            val list = gson.fromJson<List<DepartmentBv>>(
                                it,
                                ListOfSomething(DepartmentBv::class.java)
                            )
                            navigator.getUserInDepartmentSuccess(list)
                        }catch (e: Exception){
                            navigator.getDepartmentFailed("f")
                            e.printStackTrace()
                        }
                    }, {
                        it.printStackTrace()
                        navigator.getDepartmentFailed(it.getMessageError())
                    })
            }

    }

}

/*
 * Backs the screen that edits or copies a task, reading the signed-in user from dataManager to
 * work out roles and sending task requests whose results go back through the navigator. Most
 * requests run inside launch, switch from io to main with schedulerProvider, and turn JSON into
 * TaskBv or TaskStatus lists with the injected gson. Some request bodies live in separate closure
 * classes that receive this view model and reach gson and navigator through it. The screen sets
 * the location flags, state and delegate, and reads the flags back later.
 */
package pm.baoviet.office.ui.task.ectask

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.utils.ListOfSomething
import com.utils.LogUtil
import com.utils.Logger
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.data.model.request.TaskVM
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.isValidPhoneNumber

/**
 * The screen state the fragment sets when it opens a task to edit or copy.
 */
const val EDIT_COPY_TASK = 1

class EditCopyViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, val gson: Gson) : BaseViewModel<EditCopyNavigator>(dataManager, schedulerProvider) {

    companion object {
        val logger = Logger.getLogger(EditCopyViewModel::class.java)
    }

    var taskId: Long? = null

    /**
     * Set by the screen through setState, for example to EDIT_COPY_TASK.
     */
    private var state = 0

    /**
     * A phone number the user has finished typing, and the address found for a picked location.
     */
    val phoneNumberLeave = MutableLiveData<String>()
    val address = MutableLiveData<String>()

    /**
     * Whether the next address goes into the location field: after the user opens the location,
     * or after it is opened automatically.
     */
    private var locationOpen = false
    private var locationOpenAuto = false

    private var employeeDelegate: TaskFrom? = null

    fun setState(state: Int) {
        this.state = state
    }

    fun isLocationOpen() = locationOpen

    fun setLocationToSetValueOpen(open: Boolean) {
        locationOpen = open
    }

    fun isLocationOpenAuto() = locationOpenAuto

    fun setLocationToSetValueOpenAuto(open: Boolean) {
        locationOpenAuto = open
    }

    fun showProgressDialog(show: Boolean) {
        if (show) navigator.showDialog() else navigator.hideDialog()
    }

    // A chief holds a director role in one of the user's departments
    fun isChief(): Boolean {
        // A null user or null role list becomes an empty list, so the result is false.
        return dataManager.user?.departmentRole.orEmpty().any { it.role.key == "DIRECTOR" || it.role.key == "GENERAL_DIRECTOR" }
    }

    /**
     * Only the number's form is checked; isChief and type are taken as the screen passes them.
     */
    fun validatePhoneNumber(phoneNumber: String, isChief: Boolean, type: Int): Boolean {
        return phoneNumber.isValidPhoneNumber()
    }

    /**
     * Searches users by taskName, the name of the task source, and reports them to the screen.
     */
    fun getListSearchEmployee(taskFrom: String = "", taskName: String = "") {
        launch {
            // Only taskName is sent, with page 0 and the current user's id; getUserId throws when
            // no user is stored.
            dataManager.getAllUserByNameNew(taskName, 0, getUserId().toLong())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.getListSearchEmployeeSuccess(it)
                }, {
                    // Failures share getTaskComponentFailed with the other lookup loaders.
                    navigator.getTaskComponentFailed(getMessageError(it))
                })
        }
    }

    fun setEmployeeDelegate(taskFrom: TaskFrom? = null) {
        employeeDelegate = taskFrom
    }

    fun save() {
        navigator.save()
    }

    fun getUserRole(): String? {
        // The !! throws when no user is stored, as in getUserId.
        return dataManager.user!!.authority
    }

    fun getUserId(): Int {
        return dataManager.user!!.id
    }

    fun expandCollapse() {
        navigator.expandCollapse()
    }

    // Directors other than the general director must pick an executor
    fun isRequireExecutor(): Boolean {
        LogUtil.error("role ${getUserRole()}")
        // Secretaries always get false. For authority DIRECTOR only the first department role is
        // checked: key "DIRECTOR" gives true and any key containing "GENERAL_DIRECTOR" gives
        // false. A null or empty role list throws, is caught, and gives true. Any other authority
        // gives false.
        return !isSecretary() && if (getUserRole() == "DIRECTOR") {
            try {
                !(dataManager.user?.departmentRole!![0].role.key.contains("GENERAL_DIRECTOR"))
            } catch (e: Exception) {
                true
            }
        } else {
            false
        }
    }
    fun createTask(taskVM: TaskVM) {
        logger.error(gson.toJson(taskVM))
        // The JSON logged above still shows the form's own status and id, because they are reset
        // to "1" and 0 only here.
        taskVM.status = "1"
        taskVM.id = 0
        navigator.showDialog()
        launch {
            dataManager.createTask(taskVM).compose(schedulerProvider.ioToMainSingleScheduler()).subscribe({
                navigator.hideDialog()
                try {
                    // A body that does not parse as TaskBv still counts as success, reported with
                    // null; the dialog is hidden before either outcome.
                    navigator.createTaskSuccess(gson.fromJson(it, TaskBv::class.java))
                } catch (e: Exception) {
                    navigator.createTaskSuccess(null)
                }
            }, {
                navigator.hideDialog()
                navigator.createTaskFailed(getMessageError(it))
            })
        }
    }

    fun updateTask(taskVM: TaskVM) {
        navigator.showDialog()
        logger.error(gson.toJson(taskVM))
        // The request and its callbacks live in the closure, which is given this view model and
        // the form.
        launch(EditCopyViewModelUpdateTaskClosure(this, taskVM))
    }

    fun getTaskDetail(taskBv: TaskBv?, isShowLoading: Boolean) {
        // isShowLoading is a non-null Boolean, so the let always runs; the dialog appears only
        // when loading is asked for and an id exists.
        isShowLoading?.let { if (it && taskBv?.id != null) navigator.showDialog() }
        // With a null task or id nothing is sent, no callback fires and no loader is shown.
        if (taskBv?.id != null) {
            launch {
                // The !! cannot fail here, since the id was checked just above.
                var id = taskBv?.id!!
                dataManager.getTaskDetail(id)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ json ->
                        logger.error(json.toString())
                        isShowLoading?.let { if (it) navigator.hideDialog() }
                        // A JsonSyntaxException is only printed, so the screen gets neither a
                        // success nor a failure callback, though the dialog is already hidden.
                        try {
                            navigator.getTaskDetailSuccess(
                                gson.fromJson(
                                    json,
                                    TaskBv::class.java
                                )
                            )
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        }
                    }, {
                        isShowLoading?.let { if (it) navigator.hideDialog() }
                        navigator.getTaskDetailFailed(getMessageError(it))
                    })
            }
        }
    }

    fun getTaskFrom() {
        launch {
            dataManager
                    .getTaskFrom()
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        try {
                            // ListOfSomething supplies the list element type so gson builds
                            // TaskStatus items, which are then copied into a mutable list.
                            navigator.getTaskFromSuccess(gson.fromJson<List<TaskStatus>>(it, ListOfSomething(TaskStatus::class.java)).toMutableList())
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        }
                    }, {
                        navigator.getTaskComponentFailed(getMessageError(it))
                    })
        }
    }

    fun getTaskStatus() {
        launch(EditCopyViewModelGetTaskStatusClosure(this))
    }

    fun getTaskPriority() {
        // Its success step parses a TaskStatus list for getTaskPrioritySuccess, and its error step
        // reports through getTaskComponentFailed.
        launch(EditCopyViewModelGetTaskPriorityClosure(this))
    }

    fun getTaskUpdateProgress() {
        launch(EditCopyViewModelGetTaskUpdateProgressClosure(this))
    }

    fun getTaskType() {
        launch(EditCopyViewModelGetTaskTypeClosure(this))
    }

    // add my account
    fun getUserAccount(): DepartmentBv {
        val userInfo = getUserInfo()
        val userAccount = DepartmentBv()
        // Throws when no user is stored. Both name and fullName take the user's fullName.
        userAccount.id = userInfo!!.id
        userAccount.name = userInfo.fullName
        userAccount.fullName = userInfo.fullName
        return userAccount
    }

    fun getListSecretaryUsers() {
        launch {
            dataManager.getListSecretary()
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.getListSecretarySuccess(it)
                }, {
                    // Errors are only printed, so on failure the screen gets no callback.
                    it.printStackTrace()
                })
        }
    }

    fun isSecretary(): Boolean{
        val listDepartment = dataManager.user?.departmentRole
        if (!listDepartment.isNullOrEmpty()){
            // True if any department role has key SECRETARY.
            return listDepartment.firstOrNull { department -> department.role.key == "SECRETARY" } != null
        }

        return false
    }

    fun getUserInfo(): User? {
        return dataManager.user
    }

    private fun saveUserInfo(user: User) {
        dataManager.saveUser(user)
    }

    fun returnBack(taskId: Long) {
        navigator.showDialog()
        // This call uses a listener callback instead of launch, and every branch hides the dialog
        // it opened.
        dataManager.returnTask(taskId, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.returnBackSuccess()
            }

            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                // Both returnBack and evictionBack send failures to returnEvictionBackFailed.
                navigator.returnEvictionBackFailed(getMessageError(anError))
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.returnEvictionBackFailed(msg)
            }
        })
    }
    fun evictionBack(taskId: Long) {
        navigator.showDialog()
        dataManager.evictionBack(taskId, object : OkResponseListener {
            override fun onResponseSuccess() {
                // Unlike returnBack, success is reported before the dialog is hidden.
                navigator.evictionBackSuccess()
                navigator.hideDialog()
            }

            override fun onError(anError: ANError?) {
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

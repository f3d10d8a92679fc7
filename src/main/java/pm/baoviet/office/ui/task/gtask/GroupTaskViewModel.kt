/*
 * Drives a group-task screen: each public call either forwards a UI event to the navigator or runs
 * a DataManager request and reports its outcome back through the navigator. Rx requests pass
 * through ioToMainSingleScheduler, so navigator callbacks run on the main scheduler, and several
 * are handed to launch. Save, update and detail requests show a progress dialog before starting.
 * Contact saving walks the shared contactNeedSave list one entry at a time, filling executorIdList
 * or coworkerIdList before one final success callback.
 */
package pm.baoviet.office.ui.task.gtask

import com.androidnetworking.error.ANError
import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.utils.SchedulerProvider

import java.io.File

import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.UserConfig
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.data.model.request.GroupTaskVM
import pm.baoviet.office.data.model.response.GroupDataSourceResponse
import pm.baoviet.office.ui.contactbase.ContactBaseViewModel
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.getObjectList
import pm.baoviet.office.utils.isValidInputNumber

class GroupTaskViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    val gson: Gson
) : ContactBaseViewModel<GroupTaskNavigator>(dataManager, schedulerProvider, gson) {

    fun expandCollapse() {
        navigator.expandCollapse()
    }

    fun getUserAccount(): DepartmentBv {
        // Throws if userInfo is null, so call only once user info is loaded; the user's fullName
        // fills both name and fullName of the returned account.
        val user = userInfo!!
        val account = DepartmentBv()
        account.id = user.id
        account.name = user.fullName
        account.fullName = user.fullName
        return account
    }

    fun getUserConfig(): UserConfig? {
        return dataManager.getUserConfig()
    }

    fun getIsWriteSmsEmail(): Boolean {
        val config = dataManager.getUserConfig()
        if (config != null) {
            val setEdit = config.setEditNotify
            // Only a setEditNotify of exactly 1 gives true; null, any other number, or a missing
            // config all give false.
            return setEdit != null && setEdit == 1
        }
        return false
    }

    fun getAllUser() {
        launch {
            // The raw response is turned to text and parsed as a list of User before switching to
            // the main scheduler; a failure at any step goes to onError with its message.
            dataManager.getAllUser()
                    .map { t -> getObjectList(t.toString(), User::class.java) }
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ t ->
                        navigator!!.onGetUserList(t!!)
                    }, { e -> navigator!!.onError(e.getMessageError()) })
        }
    }

    fun getDataSources() {
        launch {
            // The whole response is parsed into one GroupDataSourceResponse, whose four lists
            // reach the navigator in a single callback.
            dataManager.getDataSourceGroupTask()
                    .map { t ->
                        gson.fromJson(t.toString(), GroupDataSourceResponse::class.java)
                    }
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ t ->
                        navigator!!.onGetDataSources(t.task_froms, t.task_priorities, t.task_catalogs, t.task_progress_updates)
                    }, { e -> navigator!!.onError(e.getMessageError()) })
        }
    }

    // Saves the pending contacts one at a time, collecting their ids, and reports once none are left
    private fun saveContact(isExecution: Boolean) {
        // Needs a non-empty contactNeedSave. A contact without an id is first saved with the
        // current user as parent and the id from the reply is collected; one that already has an
        // id is collected as is.
        if (contactNeedSave[0].id == null) {
            contactNeedSave[0].parentUserId = userId.toLong()
            dataManager.saveContact(contactNeedSave[0])
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ contact ->
                        contactNeedSave.removeAt(0)
                        // The contact is already removed here, so a reply without an id leaves it
                        // out of both id lists while the walk goes on.
                        contact.id?.let {
                            if (isExecution) {
                                executorIdList.add(it)
                            } else {
                                coworkerIdList.add(it)
                            }
                        }
                        if (contactNeedSave.isEmpty()) {
                            if (isExecution) {
                                navigator.saveAllContactExecutorSuccess(executorIdList)
                            } else {
                                navigator.saveAllContactCoworkerSuccess(coworkerIdList)
                            }
                        } else {
                            // The next save starts only after this one answers, so saves run
                            // strictly in list order, one request at a time.
                            saveContact(isExecution)
                        }
                    }, {
                        // On error the walk stops: the failed contact and all later ones stay in
                        // contactNeedSave and no success callback fires.
                        navigator.onError(it.getMessageError())
                        navigator.hideDialog()
                    })
        } else {
            contactNeedSave[0].id?.let {
                if (isExecution) {
                    executorIdList.add(it)
                } else {
                    coworkerIdList.add(it)
                }
            }
            // Example: with contacts [A with id 5, B without id], A appends 5 here and is removed,
            // then the recursive call saves B and the callback gets a list ending in 5 and B's new
            // id.
            contactNeedSave.removeAt(0)
            if (contactNeedSave.isEmpty()) {
                if (isExecution) {
                    navigator.saveAllContactExecutorSuccess(executorIdList)
                } else {
                    navigator.saveAllContactCoworkerSuccess(coworkerIdList)
                }
            } else {
                saveContact(isExecution)
            }
        }
    }

    fun saveGroupTask(groupTask: GroupTaskVM) {
        navigator.showDialog()
        // Throws if no user is stored; the stored user becomes the assigner of the task.
        val user = dataManager.getUser()!!
        groupTask.assignedByUserId = user.id
        gson.toJson(groupTask)
        val userInfo = this.userInfo
        // The condition is true when userInfo or its accessToken is null or the token is empty,
        // giving checkCalendar 0; only a non-empty token gives 1, e.g. token "" gives 0.
        if (userInfo?.accessToken?.isEmpty() != false) {
            groupTask.checkCalendar = 0
        } else {
            groupTask.checkCalendar = 1
        }
        // Every one of the three listener outcomes hides the dialog opened above before notifying
        // the navigator.
        dataManager.saveGroupTask(groupTask, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.onSaveGroupTaskSuccess()
            }

            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                navigator.onError(anError.getMessageError())
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.onError(msg)
            }
        })
    }

    fun updateGroupTask(groupTaskDetail: GroupTaskDetail) {
        navigator.showDialog()
        val userInfo = this.userInfo
        // Same rule as for saving: a non-empty accessToken sets checkCalendar to 1, anything else
        // sets 0.
        if (userInfo?.accessToken?.isEmpty() != false) {
            groupTaskDetail.checkCalendar = 0
        } else {
            groupTaskDetail.checkCalendar = 1
        }
        dataManager.updateGroupTask(groupTaskDetail, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.onUpdateGroupTaskSuccess()
            }

            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                navigator.onError(anError.getMessageError())
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.onError(msg)
            }
        })
    }

    fun save() {
        navigator.save()
    }

    fun onChooseAttachFile() {
        navigator.onChooseAttachFile()
    }

    fun getGroupTaskDetail(taskId: Long?) {
        // A null id does nothing, and no dialog is shown.
        taskId?.let {
            navigator.showDialog()
            launch(GroupTaskViewModelGetGroupTaskDetailClosure(this, it))
        }
    }

    fun uploadFile(imageList: ArrayList<Image>) {
        // pathList is shared by every async callback below; success is reported only when it holds
        // one entry per image.
        val pathList = arrayListOf<AttachFile>()
        for (image in imageList) {
            // Paths starting with "api/" are treated as already on the server and added without
            // uploading; any other path is uploaded from the local file.
            if (!image.path.startsWith("api/")) {
                val file = File(image.path)
                dataManager.uploadFile(image.name, file)
                        .compose(schedulerProvider.ioToMainSingleScheduler())
                        .subscribe({ uploadResponse ->
                            if (uploadResponse.status == 1) {
                                // Only status 1 counts as success; the returned data becomes the
                                // attachment url.
                                val attachFile = AttachFile()
                                attachFile.name = image.name
                                attachFile.url = "${uploadResponse.data}"
                                pathList.add(attachFile)
                                // Entries are added as uploads finish, so their order can differ
                                // from imageList; with three images, uploadFileListSuccess fires
                                // once, on the third addition. After a failed upload the count
                                // stays short and no success is reported for that call.
                                if (pathList.size == imageList.size) {
                                    navigator.uploadFileListSuccess(pathList)
                                }
                            } else {
                                navigator.hideDialog()
                                navigator.onError(uploadResponse.message)
                            }
                        }, { e ->
                            navigator.hideDialog()
                            navigator.onError(e.getMessageError())
                        })
            } else {
                val attachFile = AttachFile()
                attachFile.name = image.name
                attachFile.url = image.path
                pathList.add(attachFile)
                // If every image already has an "api/" path, success is reported synchronously
                // from inside the loop; an empty imageList reports nothing.
                if (pathList.size == imageList.size) {
                    navigator.uploadFileListSuccess(pathList)
                }
            }
        }
    }

    fun searchCanBoDauMoiByNameOrTelephone(inputText: String, contactCanBoDauMoiPage: Int) {
        // Text accepted by isValidInputNumber is trimmed and stripped of all spaces, so "090 123
        // 4567" would become "0901234567"; other text is sent unchanged.
        val input = if (inputText.isValidInputNumber()) {
            inputText.trim().replace(" ", "")
        } else inputText
        launch(GroupTaskViewModelSearchCanBoDauMoiByNameOrTelephoneClosure(this, input, contactCanBoDauMoiPage))
    }

    fun getGroupTaskDetailFromNotify(taskNotiId: Long) {
        // The id is non-null here, so unlike getGroupTaskDetail the dialog is always shown and the
        // request always starts.
        navigator.showDialog()
        launch(GroupTaskViewModelGetGroupTaskDetailFromNotifyClosure(this, taskNotiId))
    }
}

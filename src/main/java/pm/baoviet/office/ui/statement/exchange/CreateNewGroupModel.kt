/*
 * Backs the create-group screen by relaying button actions to the navigator and running
 * data-manager requests for users, groups and tasks. Each request runs inside launch, goes through
 * the scheduler provider's single transformer, and reports either a result or an error message
 * back through navigator callbacks. Three of the requests show the dialog first and hide it on
 * both success and failure. Calls that use getUserId need a user stored in the data manager.
 */
package pm.baoviet.office.ui.statement.exchange

import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.getObjectList
import pm.baoviet.office.utils.isValidInputNumber

class CreateNewGroupModel (dataManager: DataManager,
                           schedulerProvider: SchedulerProvider,
                           private val gson: Gson
):BaseViewModel<CreateNewGroupNavigator>(dataManager,schedulerProvider){

    /**
     * The button handlers keep no state and only relay to the navigator.
     */
    fun onCancel() {
        navigator.onCancel()
    }

    fun onCreateNewGroup(){
        navigator.onCreateNewGroup()
    }

    fun onSave() {
        navigator.onSave()
    }

    fun getAllPeople(){
        navigator.showDialog()
        launch {
            dataManager.getAllUser()
                .map { it.toString().getObjectList(User::class.java) }
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    // The parsed list is asserted non-null with !!, so a null result throws inside
                    // the success callback.
                    navigator.onGetAllUserListSuccess(it!!)
                },{
                    navigator.hideDialog()
                    navigator.onError(it.getMessageError())
                })
        }
    }

    fun getUserId(): Int{
        // A stored user is required, because a null from getUser throws here; getAllUserByName and
        // getAllMyTask depend on this too.
        return dataManager.getUser()!!.id
    }


    fun getAllUserByName(name: String, page: Int){
        var textSearch = name
        // numeric input is searched with all spaces removed
        if(isValidInputNumber(name)){
            // For example, " 0912 345 " becomes "0912345" when it passes the numeric check, while
            // other text is sent unchanged.
            textSearch = name.trim().replace(" ", "")
        }
        launch {
            // The current user's id is sent along with the search text and page.
            dataManager.getUsersByName(textSearch, page, getUserId().toLong())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.getUserListByNameSuccess(it.toMutableList())
                }, {
                    it.printStackTrace()
                    navigator.onError(it.getMessageError())
                })
        }
    }

    fun createNewGroup(groupInfo: GroupInfo){
        navigator.showDialog()
        launch {
            dataManager.saveGroupInfo(groupInfo)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    // Status 1 is the only success case, and any other status forwards the server
                    // message as an error.
                    if (it.status == 1) {
                        // The data field has no fixed type, so it is serialised back to JSON and
                        // then parsed as GroupInfo to get a typed object.
                        val group =  gson.fromJson(gson.toJson(it.data, Map::class.java),GroupInfo::class.java)
                        navigator.saveGroupInfoSuccess(group)
                    } else {
                        navigator.onError(it.message)
                    }
                },{
                    navigator.hideDialog()
                    navigator.onError(it.getMessageError())
                })
        }
    }

    fun getAllMyTask(){
        launch {
            dataManager.getAllMyTask(getUserId())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // The data may be null and is passed on as it is.
                    navigator.onGetAllTaskSuccess(it.data)
                },{

                })
        }
    }

    fun getAllUserForTask(taskId: Long){
        navigator.showDialog()
        launch {
            dataManager.getGroupTaskDetail(taskId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // Here the result is handed over before the dialog is hidden, unlike in the
                    // other requests.
                    navigator.getGroupTaskDetail(it)
                    navigator.hideDialog()
                },{
                    navigator.onError(it.getMessageError())
                    navigator.hideDialog()
                })
        }
    }


}

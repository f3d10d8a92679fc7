/*
 * Fetches users and group data through DataManager and reports every outcome to the attached
 * AddPeopleNavigator. Each request runs inside launch, is composed with ioToMainSingleScheduler,
 * and turns failures into text with getMessageError. Loading all users, loading a group and saving
 * a group show a dialog first and hide it on both success and error, while name search shows none.
 * Group responses carry a status code, and only 1 counts as success.
 */
package pm.baoviet.office.ui.chat.addpeople

import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.getObjectList
import pm.baoviet.office.utils.isValidInputNumber

class AddPeopleViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    internal var gson: Gson
) : BaseViewModel<AddPeopleNavigator>(dataManager, schedulerProvider) {

  fun onAddPeople() {
    navigator.onAddPeople()
  }

  fun getAllUser() {
    navigator.showDialog()
    launch {
      // Parses the string form of the raw response into a list of User.
      dataManager.allUser.map {
        getObjectList(it.toString(), User::class.java)
      }.compose(schedulerProvider.ioToMainSingleScheduler())
          .subscribe({
            navigator.hideDialog()
            navigator.onGetAllUserListSuccess(it!!)
          }, {
            navigator.hideDialog()
            navigator.onError(getMessageError(it))
          })
    }
  }

  fun getUserId(): Int {
    // Requires a logged-in user in DataManager, because a null user throws here.
    return dataManager.user!!.id
  }

  fun getAllUserByName(
      name: String,
      page: Int
  ) {
    // When isValidInputNumber accepts the text, it is trimmed and all spaces are removed, so " 12
    // 34 " would become "1234"; any other text is sent as typed.
    val textSearch = if (isValidInputNumber(name)) {
      name.trim().replace(" ", "")
    } else {
      name
    }
    launch {
      dataManager.getUsersByName(textSearch, page, getUserId().toLong())
          .compose(schedulerProvider.ioToMainSingleScheduler())
          .subscribe({
            navigator.getUserListByNameSuccess(it.toMutableList())
          }, {
            it.printStackTrace()
            navigator.onError(getMessageError(it))
          })
    }
  }

  fun getGroupInfo(groupId: Int) {
    navigator.showDialog()
    launch {
      dataManager.getGroupInfo(groupId)
          .compose(schedulerProvider.ioToMainSingleScheduler())
          .subscribe({ response ->
            navigator.hideDialog()
            if (response.status == 1) {
              // Round-trips the untyped data through JSON so that it maps onto GroupInfo.
              val groupInfo = gson.fromJson(gson.toJson(response.data, Map::class.java),
                  GroupInfo::class.java)
              navigator.onGroupInfoSuccess(groupInfo)
            } else {
              navigator.getGroupInfoFailed(response.message)
            }
          }, {
            navigator.hideDialog()
            navigator.getGroupInfoFailed(getMessageError(it))
          })
    }

  }

  fun saveGroupInfo(groupInfo: GroupInfo) {
    navigator.showDialog()
    launch {
      dataManager.saveGroupInfo(groupInfo)
          .compose(schedulerProvider.ioToMainSingleScheduler())
          .subscribe({ response ->
            navigator.hideDialog()
            if (response.status == 1) {
              navigator.saveGroupInfoSuccess()
            } else {
              navigator.onError(response.message)
            }
          }, {
            navigator.hideDialog()
            navigator.onError(getMessageError(it))
          })
    }
  }
}

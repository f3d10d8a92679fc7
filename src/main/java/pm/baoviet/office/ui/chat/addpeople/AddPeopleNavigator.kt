/*
 * Callback contract through which the add-people view model reports user lists, loaded or saved
 * group info, errors and the add action back to its screen.
 */
package pm.baoviet.office.ui.chat.addpeople

import com.base.BaseNavigator
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.User

interface AddPeopleNavigator : BaseNavigator {
  fun onGetAllUserListSuccess(userList: List<User>)

  fun onError(messageError: String)

  fun getUserListByNameSuccess(userList: List<User>)

  fun getGroupInfoFailed(message: String)

  fun onGroupInfoSuccess(groupInfo: GroupInfo)

  fun saveGroupInfoSuccess()

  fun onAddPeople()
}

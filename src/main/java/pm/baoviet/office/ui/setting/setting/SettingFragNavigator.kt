/*
 * Declares the callbacks the screen provides so its view model can drive it: moving to other
 * screens, showing errors, and receiving the results of avatar updates, file uploads, user info
 * loads and Google Calendar authorization.
 */
package pm.baoviet.office.ui.setting.setting

import com.base.BaseNavigator
import pm.baoviet.office.data.Avatar
import pm.baoviet.office.data.model.AuthUrlGoogle
import pm.baoviet.office.data.model.request.AttachFile

interface SettingFragNavigator : BaseNavigator {
    fun goSettingTaskTypeScreen()
    fun goHomeScreen()
    fun goAccountScreen()
    fun goCreateGroupContactScreen()
    fun onShowError(mss: String)
    fun goRedmindScreen()
    fun onUpdateAvatarSuccess(avatar: Avatar)
    fun goUpdateAvatar()
    fun setCheckWriteSMSEmail()
    fun uploadFileListSuccess(attachFile: AttachFile)
    fun getInfoUserFailure()
    fun updateJoinInviteSuccess(authUrlGoogle: AuthUrlGoogle)
    fun updateView(chkGc: Int)
    fun goSettingNotifiScreen()
}

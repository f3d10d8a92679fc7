/*
 * Connects the update-info screen to DataManager. Button actions are forwarded to the navigator,
 * and savePersonalInfo sends a UserInfo to the server and, on success, merges it into the locally
 * stored User. The user property reads DataManager on every access, so it reflects the latest
 * saved user.
 */
package pm.baoviet.office.ui.updateinfo

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.request.UserInfo
import pm.baoviet.office.utils.getMessageError

class UpdateInfoViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<UpdateInfoNavigator>(dataManager, schedulerProvider) {

    fun clearUserData() {
        dataManager.logout()
    }

    val user: User?
        get() = dataManager.getUser()

    fun accountInfo() {
        navigator.accountInfo()
    }

    fun goBack() {
        navigator.goBack()
    }

    fun save() {
        navigator.save()
    }

    internal fun saveUserInfo(user: User) {
        dataManager.saveUser(user)
    }

    /**
     * Shows a dialog and runs the request on the IO scheduler with results delivered on the main
     * thread. Both the success and the error path hide the dialog before doing anything else.
     */
    fun savePersonalInfo(userInfo: UserInfo) {
        navigator.showDialog()
        launch {
            dataManager.saveUserInfo(userInfo)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ responseBody ->
                    navigator.hideDialog()
                    // Only status 1 counts as success, and any other status shows the server's
                    // message. fullName is always overwritten, with null becoming empty, while
                    // mobile, email and company change only when sent non-null. The merged User is
                    // saved before the screen is told.
                    if (responseBody.status == 1) {
                        user?.let {
                            it.fullName = userInfo.fullName ?: ""
                            if (userInfo.mobile != null) {
                                it.mobile = userInfo.mobile ?: ""
                            }

                            if (userInfo.email != null) {
                                it.email = userInfo.email ?: ""
                            }
                            if (userInfo.companyName != null) {
                                it.companyName = userInfo.companyName ?: ""
                            }

                            saveUserInfo(it)
                        }
                        navigator.updateUserInfoSuccess()
                    } else {
                        navigator.showError(responseBody.message)
                    }
                }, { throwable ->
                    navigator.hideDialog()
                    // Request failures reach the screen as text from getMessageError, and the
                    // stack trace is also printed.
                    navigator.showError(getMessageError(throwable))
                    throwable.printStackTrace()
                })
        }
    }

}

/*
 * Drives the create-password screen: sets a password confirmed by an OTP, then can sign in with
 * it. Button taps go straight to the navigator. Login chains two requests, authenticate and then
 * getDataInfo, and the progress dialog stays up across both until the chain ends in loginSuccess
 * or loginFailed.
 */
package pm.baoviet.office.ui.createpassword

import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.request.CreatePasswordVM
import pm.baoviet.office.data.model.request.LoginParam
import pm.baoviet.office.utils.getMessageError

class CreatePasswordViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    private val gson: Gson
) : BaseViewModel<CreatePasswordNavigator>(dataManager, schedulerProvider) {

    /**
     * The signed-in user, null until login has saved one.
     */
    val user: User?
        get() = dataManager.user

    fun accountInfo() = navigator.accountInfo()

    fun goBack() = navigator.goBack()

    fun save() = navigator.save()

    fun logout() {
        dataManager.logout()
    }

    /**
     * Sends the new password with the OTP that confirmed the account; status 1 means saved.
     */
    fun savePassword(account: String, password: CharSequence, otp: String, otpType: Int) {
        val param = CreatePasswordVM()
        param.userLogin = account
        // The CharSequence is turned into a String here and again on success, so the navigator
        // gets plain text.
        param.password = password.toString()
        param.otp = otp
        param.otpType = otpType
        navigator.showDialog()
        launch {
            dataManager.createPassword(param)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    // On status 1 the same account and password go to savePasswordSuccess; any
                    // other status shows the server's message.
                    if (it.status == 1) navigator.savePasswordSuccess(account, password.toString())
                    else navigator.showError(it.message)
                }, {
                    navigator.hideDialog()
                    navigator.showError(getMessageError(it))
                })
        }
    }

    /**
     * Signs in as the login screen does: the token becomes the request header, then the account
     * is loaded and saved before loginSuccess.
     */
    fun login(username: String, password: String, rememberMe: Boolean) {
        navigator.showDialog()
        launch {
            // rememberMe travels as the text "true" or "false".
            dataManager.authenticate(LoginParam(username, password, rememberMe.toString()))
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // A missing or non-text id_token throws inside this block and ends as
                    // loginFailed instead of escaping the subscriber.
                    try {
                        dataManager.setHeader(it.get("id_token").asString)
                        // The dialog is not hidden here; getDataInfo hides it when the account
                        // request ends.
                        getDataInfo()
                    } catch (e: Exception) {
                        navigator.hideDialog()
                        navigator.loginFailed(getMessageError(e))
                    }
                }, {
                    navigator.hideDialog()
                    navigator.loginFailed(getMessageError(it))
                })
        }
    }

    private fun getDataInfo() {
        launch {
            dataManager.getAccountInfo()
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    // The user is saved before loginSuccess, so the user property is already
                    // non-null when the navigator reacts.
                    dataManager.saveUser(gson.fromJson(it, User::class.java))
                    navigator.loginSuccess()
                }, {
                    navigator.hideDialog()
                    navigator.loginFailed(getMessageError(it))
                })
        }
    }
}

/*
 * Runs the sign-in flow and reports each outcome back through the navigator. The login method
 * shows a dialog and authenticates. It then stores the returned id_token as the request header and
 * fetches the account info. That JSON is parsed with Gson into a User, which is saved before
 * success is reported. Each request is switched to the io-to-main scheduler before subscribing.
 * Remembered passwords and token updates pass straight to the data manager.
 */
package pm.baoviet.office.ui.login.login

import com.google.gson.Gson
import com.utils.Logger
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.RememberMe
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.request.LoginParam
import pm.baoviet.office.utils.getMessageError

class LoginFragViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    private val gson: Gson
) : BaseViewModel<LoginFragNavigator>(dataManager, schedulerProvider) {

    companion object {
        val logger = Logger.getLogger(LoginFragViewModel::class.java)
    }

    fun login() {
        navigator.login()
    }

    fun forgotPassword() {
        navigator.forgotPassword()
    }

    internal fun saveUserInfo(user: User) {
        dataManager.saveUser(user)
    }

    /**
     * The rememberMe flag is sent as the string "true" or "false". The dialog opened here stays
     * open after a successful authentication until the callback in getDataInfo hides it.
     */
    fun login(username: String, password: String, rememberMe: Boolean) {
        navigator.showDialog()
        launch {
            dataManager.authenticate(LoginParam(username, password, rememberMe.toString()))
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    try {
                        // Store the returned token as request header, then load the account
                        val token = it.get("id_token").asString
                        dataManager.setHeader(token)
                        // This runs only after setHeader, so the account request is made once the
                        // new token is stored as the header.
                        getDataInfo()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }, {
                    navigator.hideDialog()
                    // Every authentication error, whatever its cause, is shown with this fixed
                    // wrong-password message, not the server's text.
                    navigator.loginFailed("Mật khẩu không đúng")
                })
        }
    }

    internal fun getDataInfo() {
        launch {
            dataManager.getAccountInfo()
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // The dialog is hidden before parsing, so it still closes if the JSON cannot
                    // be turned into a User.
                    navigator.hideDialog()
                    try {
                        val user = gson.fromJson(it, User::class.java)
                        saveUserInfo(user)
                        navigator.loginSuccess()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, {
                    navigator.hideDialog()
                    // Here, unlike authentication, the message comes from the throwable through
                    // getMessageError.
                    navigator.loginFailed(it.getMessageError())
                })
        }
    }

    fun updateToken(token: String) {
        launch {
            dataManager.updateToken(token)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // Both callbacks hide the dialog, even though updateToken itself never shows
                    // one.
                    navigator.hideDialog()
                    logger.error(it.toString())
                    navigator.updateTokenSuccess()
                }, {
                    it.printStackTrace()
                    navigator.updateTokenFailed()
                    navigator.hideDialog()
                })
        }
    }

    fun rememberMe(rememberMe: RememberMe) {
        dataManager.rememberPassword(rememberMe)
    }

    fun getRememberMe(account: String): String {
        return dataManager.getPassword(account)
    }

    fun clearRememberMe(account: String) {
        dataManager.clearPassword(account)
    }

    /**
     * This is null when the data manager holds no saved user.
     */
    val userId: Int?
        get() = dataManager.user?.id
}

/*
 * Runs the first-login account check and reports the result through the navigator. checkAccount
 * hands control to the fragment, which validates the input and then calls checkIsFirstLogin. That
 * request runs on the IO scheduler, and its result is delivered on the main thread.
 */
package pm.baoviet.office.ui.login.checkaccount

import com.google.gson.Gson
import com.utils.Logger
import com.utils.SchedulerProvider
import io.reactivex.functions.Consumer
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.getMessageError

class CheckAccountViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    private val gson: Gson
) : BaseViewModel<CheckAccountNavigator>(dataManager, schedulerProvider) {

    fun checkAccount() {
        navigator.checkAccount()
    }

    fun checkIsFirstLogin(account: String) {
        // The loading dialog shown here is hidden on both the success path and the error path.
        navigator.showDialog()
        launch {
            dataManager.checkIsFirstLogin(account)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer {
                    navigator.hideDialog()
                    // Only status 1 leads to the login screen; any other status shows the server
                    // message, or nothing if it is null.
                    if (it.status == 1) {
                        // Data is written back to JSON and parsed again to turn the untyped map
                        // into a User.
                        val user = gson.fromJson(gson.toJson(it.data, Map::class.java), User::class.java)
                        // The account the user typed replaces whatever the response gave for it.
                        user.account = account
                        navigator.goToLoginScreen(user)
                    } else {
                        it.message?.let { message -> navigator.showError(message) }
                    }
                }, Consumer { throwable ->
                    navigator.hideDialog()
                    navigator.showError(getMessageError(throwable))
                })
        }
    }

    companion object {
        val logger = Logger.getLogger(CheckAccountViewModel::class.java)
    }
}

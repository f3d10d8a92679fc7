/*
 * Forwards button actions to the navigator and runs the password-reset request through
 * DataManager. Work runs on an io scheduler, and results are delivered on the main thread. A
 * loading dialog is shown before the request and hidden on every outcome.
 */
package pm.baoviet.office.ui.dialog.forgotpassword

import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.getMessageError

class ForgotPasswordViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, val gson: Gson) : BaseViewModel<ForgotPasswordNavigator>(dataManager, schedulerProvider) {
    fun continueResetPassword() {
        navigator.continueResetPassword()
    }

    fun close() {
        navigator.close()
    }

    fun forgotPassword(account: String) {
        navigator.showDialog()
        launch {
            dataManager.forgotPassword(account)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        navigator.hideDialog()
                        // Only status 1 counts as success. Any other status is reported as a
                        // failure with the server's message.
                        if (it.status == 1) {
                            // Serialises the response data back to JSON and parses it as User,
                            // turning the untyped map into a typed object.
                            val user = gson.fromJson(gson.toJson(it.data, Map::class.java), User::class.java)
                            // Sets account to the exact string that was sent, so later steps know
                            // which account the reset is for.
                            user.account = account
                            navigator.sendPasswordSuccess(user, it.message)
                        } else {
                            navigator.sendPasswordFailed(it.message)
                        }
                    }, {
                        navigator.hideDialog()
                        // Transport or parsing errors are turned into a readable message by
                        // getMessageError.
                        navigator.sendPasswordFailed(getMessageError(it))
                    })
        }
    }
}

/*
 * Sends the password change through the data manager, keeps a dialog showing during the request,
 * and reports the result to the navigator.
 */
package pm.baoviet.office.ui.account.password

import com.androidnetworking.error.ANError
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager

class ChangePasswordViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<ChangePasswordNavigator>(dataManager, schedulerProvider) {
    /**
     * Forwards to the navigator, whose save checks the form before calling the two-argument save.
     */
    fun save() {
        navigator.save()
    }

    fun save(oldPass: String, newPass: String) {
        navigator.showDialog()
        // Every callback hides the dialog first. Only the string error path passes a message on to
        // the navigator.
        dataManager.changePass(oldPass, newPass, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.changePassSuccess()
            }

            override fun onError(anError: ANError?) {
                navigator.hideDialog()
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.changePassFailed(msg)
            }
        })
    }
}

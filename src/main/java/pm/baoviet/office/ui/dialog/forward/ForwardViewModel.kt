/*
 * Runs the forward dialog's server calls and reports each outcome to a ForwardNavigator. Each call
 * is wrapped in launch, fetched through dataManager, moved to the main thread by
 * ioToMainSingleScheduler, and answered through navigator callbacks. Calls that show a loading
 * dialog hide it on both success and error.
 */
package pm.baoviet.office.ui.dialog.forward

import androidx.lifecycle.MutableLiveData

import com.utils.SchedulerProvider

import io.reactivex.functions.Consumer

import android.util.Log

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.request.RequestForward
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.isValidInputNumber

class ForwardViewModel (dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel<ForwardNavigator>(dataManager, schedulerProvider) {

    var txtNote = MutableLiveData<String>()

     fun cancel() {
        navigator.cancel()
    }

    /**
     * Success logs the response and reports success, while an error passes its message on through
     * getMessageError.
     */
    fun sendReport(requestForward: RequestForward) {
        navigator.showDialog()
        launch {
            dataManager.setForward(requestForward)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer {
                    Log.d("DEVTAG", it.toString())
                    navigator.hideDialog()
                    navigator.setReportListSuccess()
                }, Consumer {
                    navigator.hideDialog()
                    it.printStackTrace()
                    navigator.setReportListFailed(it.getMessageError())
                })
        }
    }

    /**
     * Attachments go to the navigator only when status is 1 and data is not null. An error just
     * hides the dialog and prints the trace, so the navigator gets no failure callback.
     */
    fun getDetailPaymentProposal(id: String) {
        launch {
            navigator.showDialog()
            dataManager.getDetailPaymentBenefit(id)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer {
                    if (it.status == 1) {
                        it?.data?.let { it1 -> navigator.setListAttachments(it1) }
                    }
                    navigator.hideDialog()
                }, Consumer {
                    navigator.hideDialog()
                    it.printStackTrace()
                })
        }
    }

    fun getAllUserByName(name: String,page : Int){

        // Numeric input is searched without spaces
        val textSearch = if (name.isValidInputNumber()) name.trim().toString().replace(" ","") else name

        launch {
            dataManager.getAllUserByNameNew(textSearch,page,getUserId().toLong())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer {
                    // This passes the name as typed, not textSearch, so the list is labelled with
                    // the user's input.
                    navigator.showListUserName(it,name)
                }, Consumer {
                    it.printStackTrace()
                })
        }
    }
    /**
     * The !! throws if no user is stored, and getAllUserByName reads it before it builds its
     * request.
     */
    fun getUserId() = dataManager.getUser()!!.id

}

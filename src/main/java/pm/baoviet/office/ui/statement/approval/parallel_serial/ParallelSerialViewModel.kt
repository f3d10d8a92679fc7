/*
 * Runs two server calls for an approval screen, each showing a progress dialog, requesting through
 * DataManager and applying the scheduler transformer before subscribing. A status of 1 counts as
 * success: the detail call publishes its data string into url, while the approve call passes the
 * returned Content to the navigator. Any other status, or an error, shows a message instead.
 */
package pm.baoviet.office.ui.statement.approval.parallel_serial

import androidx.lifecycle.MutableLiveData

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ContentApprove
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.getMessageError

class ParallelSerialViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) :
    BaseViewModel<ParallelSerialNavigator>(dataManager, schedulerProvider ) {
    /**
     * Holds the data string of the last successful detail response; a failed call leaves the
     * previous value in place.
     */
    val url = MutableLiveData<String>()

    fun getDetailReportDocsStatus13(idToTrinh: String?, type: Int) {
        launch{
            navigator.showDialog()
            dataManager.getDetailReportDocsStatus13(idToTrinh,type)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({

                    if (it.status==1){
                        url.value = it.data
                    }else{
                        navigator.showError(it.message.orEmpty())
                    }
                    // The dialog is hidden on both outcomes, here after any error message is
                    // shown, whereas approve hides it before deciding.
                    navigator.hideDialog()
                }, {
                    // Request or mapping errors land here: the trace is printed, then the dialog
                    // is hidden before the message is shown.
                    it.printStackTrace()
                    navigator.hideDialog()
                    navigator.showError(it.getMessageError())
                })
        }
    }
    fun approve(content: ContentApprove) {
        launch{
            navigator.showDialog()
            dataManager.updateReportDirector(content)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    if (it.status==1){
                        navigator.approveReportSuccess(it.data)
                    }else navigator.showError(it.message)
                }, {

                    it.printStackTrace()
                    navigator.hideDialog()
                    navigator.showError(it.message.toString())
                })
        }
    }

   fun close(){
       navigator.close()
   }

    /**
     * Reads the current user straight from DataManager, without any request.
     */
    fun getUser(): User {
        return dataManager.user
    }
}

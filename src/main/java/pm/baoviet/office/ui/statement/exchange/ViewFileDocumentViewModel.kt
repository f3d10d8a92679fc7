/*
 * Downloads a document through DataManager for ViewFileDocumentFragment. The request is wrapped in
 * the navigator's progress dialog, and the saved path or an error message is reported back.
 */
package pm.baoviet.office.ui.statement.exchange

import com.androidnetworking.error.ANError
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.getMessageError
import java.io.File

class ViewFileDocumentViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<ViewFileDocumentNavigator>(dataManager, schedulerProvider) {

    /**
     * Saves the document at url into dir under its own file name.
     */
    fun downloadFile(url: String, dir: File) {
        // The name is everything after the last slash, query string included: a url ending in
        // /a.pdf saves as a.pdf.
        val fileName = url.substringAfterLast('/')
        navigator.showDialog()
        dataManager.downloadFile(url, dir.absolutePath, fileName, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                // The reported path is rebuilt from the same dir and name that were passed to the
                // download.
                navigator.onDownloadSuccess(File(dir, fileName).absolutePath)
            }

            override fun onError(anError: ANError) {
                navigator.hideDialog()
                navigator.onError(getMessageError(anError))
            }

            override fun onError(message: String) {
                navigator.hideDialog()
                navigator.onError(message)
            }
        })
    }
}

/*
 * Downloads the PDF for PreviewPdfFragment through DataManager and reports the result through the
 * navigator, with a progress dialog shown while it runs.
 */
package pm.baoviet.office.ui.preview.pdf

import com.androidnetworking.error.ANError
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.getMessageError
import java.io.File

class PreviewPdfViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<PreviewPdfNavigator>(dataManager, schedulerProvider) {

    /**
     * Downloads the PDF into dir (a relative url is taken from the server root) and hands the
     * file to the screen.
     */
    fun loadPdf(url: String, dir: File) {
        // A url starting with http is used as given. Otherwise a leading slash is dropped and the
        // rest is joined to the server root, so "/docs/a.pdf" and "docs/a.pdf" give the same
        // address.
        val fullUrl = if (url.startsWith("http")) url else "https://intranet.example/" + url.removePrefix("/")
        // The cache file is named after the last path segment, so two urls that end in the same
        // name map to the same file name.
        val fileName = "preview_" + fullUrl.substringAfterLast('/')
        // Every outcome below hides the dialog before it notifies the screen.
        navigator.showDialog()
        dataManager.downloadFile(fullUrl, dir.absolutePath, fileName, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.hideDialog()
                navigator.onLoadPdfSuccess(File(dir, fileName))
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

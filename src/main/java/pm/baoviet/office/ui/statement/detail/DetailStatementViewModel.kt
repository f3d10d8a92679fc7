/*
 * Downloads a statement attachment into a timestamped file under the public Download folder, and
 * loads report details through two similar Rx calls. Each call opens the progress dialog through
 * the navigator before its work and hides it when that work ends. Results and error text go back
 * through the same navigator.
 */
package pm.baoviet.office.ui.statement.detail

import android.os.Environment
import android.util.Log
import com.androidnetworking.error.ANError
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.getMessageError
import java.text.SimpleDateFormat
import java.util.Date

class DetailStatementViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<DetailStatementNavigator>(dataManager, schedulerProvider) {

    fun hideDialog() {
        getNavigator().hideDialog()
    }

    fun showDialog() {
        getNavigator().showDialog()
    }

    fun downloadFileWithUrl(url:String){
        var fileName = url.substring(url.lastIndexOf('/') + 1)
        fileName = fileName.replace('/', '_')
        // The local-time prefix gives repeat downloads of one URL different names, as long as they
        // are at least a second apart.
        fileName = "${SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(Date())}_$fileName"
        val fileDir =
            AppUtils.createFileDirectory(Environment.getExternalStorageDirectory().toString() + "/Download/BVOffice/")

        Log.e("DOWNLOAD", "File name : $fileName")
        Log.e("DOWNLOAD", "Folder : $fileDir")
        Log.e("DOWNLOAD", "url : $url")
        // If the directory could not be created, an error is reported and no dialog is shown.
        if (fileDir == null) {
            getNavigator().onError("Cannot create download folder")
            return
        }

        // The dialog opens only after the folder check passes, so every path that shows it also
        // reaches a callback below that hides it.
        getNavigator().showDialog()
        // Each of the three listener callbacks reports its outcome first and closes the dialog
        // afterwards.
        dataManager.downloadFile(url, fileDir,fileName, object : OkResponseListener {
            override fun onResponseSuccess() {
                getNavigator().onDownloadSuccess()
                getNavigator().hideDialog()
            }

            override fun onError(anError: ANError) {
                getNavigator().onError(getMessageError(anError))
                getNavigator().hideDialog()
            }

            override fun onError(msg: String) {
                getNavigator().onError(msg)
                getNavigator().hideDialog()
            }

        })

    }

    /**
     * When status is 1 and data is not empty, the data goes to the navigator. When status is 1 and
     * data is null or empty, nothing is reported. A null status or any other status reports the
     * server message. The dialog is hidden after whichever branch runs.
     */
    fun getDetailReportDocsStatus13(idToTrinh: String?, type: Int) {
        launch {
            getNavigator().showDialog()
            getDataManager().getDetailReportDocsStatus13(idToTrinh, type)
                .compose(getSchedulerProvider().ioToMainSingleScheduler())
                .subscribe({
                    if (it.status != null)
                        if (it.status == 1) {
                            if (!it.data.isNullOrEmpty()) {
                                getNavigator().getDetailReportDocsSuccess(it.data!!)
                            }
                        } else {
                            getNavigator().onError(it.message)
                        }
                    else {
                        getNavigator().onError(it.message)
                    }
                    getNavigator().hideDialog()
                }, { throwable ->
                    throwable.printStackTrace()
                    getNavigator().onError(getMessageError(throwable))
                    getNavigator().hideDialog()
                })
        }
    }

    fun getDetailReportDocsStatusOther13(idToTrinh: String?, type: Int) {
        launch {
            getNavigator().showDialog()
            getDataManager().getDetailReportDocsStatusOther13(idToTrinh, type)
                .compose(getSchedulerProvider().ioToMainSingleScheduler())
                .subscribe({
                    // Unlike the method above, this one hides the dialog before handling the
                    // result. Here a null status and a status other than 1 both fall through to
                    // onError.
                    getNavigator().hideDialog()
                    if (it.status != null && it.status == 1) {
                        if (!it.data.isNullOrEmpty()) {
                            getNavigator().getDetailReportDocsSuccess(it.data!!)
                        }
                    } else {
                        getNavigator().onError(it.message)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    getNavigator().onError(getMessageError(throwable))
                    getNavigator().hideDialog()
                })
        }
    }
}

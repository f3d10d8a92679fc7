/*
 * Runs the statement detail screen's work and reports every result through its navigator. It
 * fetches a document path for an id, picking one of two DataManager calls, and downloads a file
 * under a dated name into a folder in the public Download directory. Each request shows the
 * navigator's dialog before it starts and hides it once a reply or error arrives, so the navigator
 * must be set before any method here is called. Results come back only as navigator callbacks:
 * getDetailReportDocsSuccess with the path, onDownloadSuccess, or onError with a message.
 */
package pm.baoviet.office.ui.statement.detail

import android.os.Environment
import android.util.Log

import com.androidnetworking.error.ANError
import com.utils.SchedulerProvider

import java.text.SimpleDateFormat
import java.util.Date

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.getMessageError

class DetailStatementAcViewModel(
  dataManager: DataManager,
  schedulerProvider: SchedulerProvider
) : BaseViewModel<DetailStatementAcNavigator>(dataManager, schedulerProvider) {

  fun hideDialog() {
    navigator.hideDialog()
  }

  fun showDialog() {
    navigator.showDialog()
  }

  fun downloadFileWithUrl(url: String) {
    // Keeps whatever follows the last slash; with no slash, lastIndexOf returns -1 and the whole
    // url is kept, e.g. .../docs/a.pdf gives a.pdf.
    val fileNameOriginal = url.substring(url.lastIndexOf('/') + 1, url.length)
    val fileName = fileNameOriginal.replace('/', '_')
    val currentDate = SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(Date())
    // The timestamp prefix, e.g. yyyy.MM.dd.HH.mm.ss_a.pdf, gives repeated downloads of the same
    // url different names unless two are made within the same second.
    val fileNameFinal = "${currentDate}_$fileName"
    val destinationDir = AppUtils.createFileDirectory(
      "${Environment.getExternalStorageDirectory()}/Download/BVOffice/"
    )
    Log.e("DOWNLOAD", "File name : $fileNameFinal")
    Log.e("DOWNLOAD", "Folder : $destinationDir")
    Log.e("DOWNLOAD", "url : $url")
    // If the directory could not be created, an error is reported and no dialog is shown.
    if (destinationDir == null) {
      navigator.onError("Cannot create download folder")
      return
    }
    // The dialog opened here is closed by responseDownLoad on each of its three outcomes.
    navigator.showDialog()
    dataManager.downloadFile(url, destinationDir, fileNameFinal, responseDownLoad)
  }

  /**
   * Shared by every download; each callback first reports to the navigator and then hides the
   * dialog opened in downloadFileWithUrl.
   */
  private val responseDownLoad: OkResponseListener = object : OkResponseListener {
    override fun onResponseSuccess() {
      navigator.onDownloadSuccess()
      navigator.hideDialog()
    }

    override fun onError(anError: ANError) {
      navigator.onError(anError.getMessageError())
      navigator.hideDialog()
    }

    override fun onError(msg: String) {
      navigator.onError(msg)
      navigator.hideDialog()
    }
  }

  /**
   * Used for status 13. Runs the request off the main thread and handles the reply on it. Status 1
   * with a non-empty data path passes the path on, and any other status reports the server
   * message. Status 1 with an empty path reports nothing and only hides the dialog.
   */
  fun getDetailReportDocsStatus13(idToTrinh: String, type: Int) {
    launch {
      navigator.showDialog()
      dataManager.getDetailReportDocsStatus13(idToTrinh, type)
        .compose(schedulerProvider.ioToMainSingleScheduler())
        .subscribe({
          when (it.status) {
            1 -> {
              if (!it.data.isNullOrEmpty()) {
                navigator.getDetailReportDocsSuccess(it.data.orEmpty())
              }
            }
            else -> navigator.onError(it.message)
          }
          navigator.hideDialog()
        }, {
          it.printStackTrace()
          navigator.onError(it.getMessageError())
          navigator.hideDialog()
        })
    }
  }

  /**
   * Follows the same flow as getDetailReportDocsStatus13 against the other endpoint. The only
   * difference is that the dialog is hidden before the reply is examined instead of after.
   */
  fun getDetailReportDocsStatusOther13(idToTrinh: String, type: Int) {
    launch {
      navigator.showDialog()
      dataManager.getDetailReportDocsStatusOther13(idToTrinh, type)
        .compose(schedulerProvider.ioToMainSingleScheduler())
        .subscribe({
          navigator.hideDialog()
          when (it.status) {
            1 -> {
              if (!it.data.isNullOrEmpty()) {
                navigator.getDetailReportDocsSuccess(it.data.orEmpty())
              }
            }
            else -> navigator.onError(it.message)
          }
        }, {
          it.printStackTrace()
          navigator.onError(it.getMessageError())
          navigator.hideDialog()
        })
    }
  }
}

/*
 * Runs the network work for the new-opinion screen: saving an opinion, uploading attachments and
 * fetching a report URL. Each call shows the navigator's dialog and runs the request through
 * ioToMainSingleScheduler, so results arrive on the main thread. It then hides the dialog and
 * reports success or failure back through the navigator. The fetched URL goes out through the url
 * LiveData instead of a callback.
 */
package pm.baoviet.office.ui.statement.approval_opinion.opinion

import androidx.lifecycle.MutableLiveData

import com.utils.SchedulerProvider

import java.io.File
import java.util.Date

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.data.model.request.OpinionRequest
import pm.baoviet.office.utils.getMessageError

class NewOpinionViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<NewOpinionNavigator>(dataManager, schedulerProvider) {

    /**
     * Holds the data string of the last successful getDetailReportDocsStatus13 call.
     */
    val url = MutableLiveData<String>()

    fun saveOpinion(request: OpinionRequest) {
        navigator.showDialog()
        launch {
            dataManager.updateOpinion(request)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    navigator.hideDialog()
                    navigator.onSaveOpinionSuccess(response)
                }, {
                    navigator.hideDialog()
                    navigator.showError(it?.message)
                })
        }
    }

    fun uploadFile(imageList: List<AttachFile>) {
        navigator.showDialog()
        // One upload request starts per file, all at once. Every response hides the dialog, so it
        // closes when the first upload finishes.
        imageList.forEach { file ->
            // Files without a name get a timestamp-based one
            var name = file.name
            if (name == null) name = "BV_" + Date().time
            // The file's url is used as a local path for the upload body.
            dataManager.uploadFile(name, File(file.url))
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ t ->
                    navigator.hideDialog()
                    // Only status 1 counts as success; any other status shows the server message,
                    // and that file is not reported.
                    if (t.status != 1) {
                        navigator.showError(t.message)
                    } else {
                        // The caller gets back the original AttachFile, not the server's reply.
                        navigator.onUploadListFileSuccess(file)
                    }
                }, {
                    navigator.hideDialog()
                    navigator.showError(it?.message)
                })
        }
    }

    fun getDetailReportDocsStatus13(idToTrinh: String?, type: Int) {
        launch {
            navigator.showDialog()
            dataManager.getDetailReportDocsStatus13(idToTrinh, type)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ t ->
                    if (t.status != 1) {
                        navigator.showError(t.message)
                    } else {
                        // Assigning value directly works because the scheduler delivers this
                        // callback on the main thread.
                        url.value = t.data
                    }
                    navigator.hideDialog()
                }, { t ->
                    t.printStackTrace()
                    navigator.hideDialog()
                    // getMessageError derives the text here, while the other calls show the
                    // throwable's raw message.
                    navigator.showError(t.getMessageError())
                })
        }
    }
}

/*
 * View model for the payment screen that fetches the user config from the server and uploads
 * attachment images, reporting results through PayNavigator. Both calls are RxJava singles
 * composed with ioToMainSingleScheduler before subscribing. The user and userConfig properties
 * read from DataManager on each access.
 */
package pm.baoviet.office.ui.statement.payment.pay

import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.utils.SchedulerProvider
import io.reactivex.functions.Consumer
import java.io.File
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.UserConfig
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.utils.getMessageError

class PayViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, val gson: Gson) : BaseViewModel<PayNavigator>(dataManager, schedulerProvider) {
    fun getUserConfigServer() {
        launch {
            // Needs a logged-in user, since user!! throws when none is stored.
            return@launch dataManager.getUserConfig(user!!.id.toLong())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer {
                    // Status 1 means success; any other status passes the server message to
                    // onError.
                    if (it.status == 1) {
                        // Serializes the response data as a Map, then parses that JSON back into a
                        // UserConfig.
                        val userConfig = gson.fromJson(gson.toJson(it.data, Map::class.java), UserConfig::class.java)
                        // The stored config is cleared before the new one is saved.
                        dataManager.clearUserConfig()
                        dataManager.saveUserConfig(userConfig)
                        navigator.getUserConfigServerSuccess(userConfig)
                    } else {
                        navigator.onError(it.message)
                    }
                }, Consumer {
                    it.printStackTrace()
                    navigator.onError(it.getMessageError())
                })
        }
    }

    val userConfig: UserConfig?
        get() = dataManager.userConfig


    val user: User?
        get() = dataManager.user


    fun uploadFile(imageList: ArrayList<Image>) {
        val pathList = ArrayList<AttachFile>()
        navigator.showDialog()
        for (image: Image in imageList) {
            // Paths starting with api/ are taken as already on the server and reused as the url
            // without uploading.
            if (!image.path.startsWith("api/")) {
                val file = File(image.path)
                dataManager.uploadFile(image.name, file)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(Consumer {
                        if (it.status == 1) {
                            navigator.hideDialog()
                            val attach = AttachFile()
                            attach.name = image.name
                            attach.url = "${it.data}"
                            // Uploaded files are added as their responses arrive, so pathList may
                            // not follow imageList's order.
                            pathList.add(attach)
                            // Success fires only once every image has an entry; a failed upload
                            // leaves the count short, so uploadFileListSuccess is not called.
                            if (pathList.size == imageList.size) {
                                navigator.uploadFileListSuccess(pathList)
                            }
                        } else {
                            navigator.hideDialog()
                            navigator.onError(it.message)
                        }
                    }, Consumer {
                        navigator.hideDialog()
                        navigator.onError(it.getMessageError())
                    })
            } else {
                navigator.hideDialog()
                val attach = AttachFile()
                attach.name = image.name
                attach.url = image.path
                pathList.add(attach)
                if (pathList.size == imageList.size) {
                    navigator.uploadFileListSuccess(pathList)
                }
            }
        }
    }

}

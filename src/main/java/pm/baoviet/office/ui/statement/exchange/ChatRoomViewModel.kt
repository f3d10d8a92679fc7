/*
 * Backs the chat room screen. Click handlers forward straight to ChatRoomNavigator, while the data
 * methods call DataManager, run each Single through ioToMainSingleScheduler and report results
 * back through the navigator. Loading messages, saving a message and fetching group info show a
 * dialog first and hide it in both the success and the error branch. A response counts as a
 * success only when its status equals 1. Otherwise its message is shown as an error or, for
 * saving, passed to onSaveMessageFail.
 */
package pm.baoviet.office.ui.statement.exchange

import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.utils.SchedulerProvider
import java.io.File
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.Message
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.utils.getMessageError

class ChatRoomViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    private var gson: Gson
) : BaseViewModel<ChatRoomNavigator>(dataManager, schedulerProvider){

    /**
     * These view-event handlers do no work of their own: each forwards one UI action to a
     * navigator callback, so what happens for these actions is decided by the navigator.
     */
    fun onSendMessage() {
        navigator.onSendMessage()
    }

    fun onExpandOption() {
        navigator.onExpandOption()
    }

    fun onClickEditText() {
        navigator.onClickEditText()
    }

    fun onShowEmoji() {
        navigator.onShowEmoJi()
    }

    fun onChooseAttachFile() {
        navigator.onChooseAttachFile()
    }

    fun onChooseImageFromGalary() {
        navigator.onChooseImageFromLibrary()
    }

    fun onChooseImageFromCamera() {
        navigator.onChooseImageFromCamera()
    }

    fun onSendFileFromDriver(){
        navigator.onChooseFileDriver()
    }

    fun onCopyMessage() {
        navigator.onCopyMessage()
    }

    fun onReplyMessage() {
        navigator.onReplyMessage()
    }

    fun onRemoveMessage() {
        navigator.onRemoveMessage()
    }

    fun onShowUserRead() {
        navigator.onShowUserRead()
    }

    fun onViewGroupInfo() {
        navigator.onViewGroupInfo()
    }

    fun getCurrentUser() = dataManager.getUser()

    /**
     * Requests one page of the group's messages; on success the navigator gets the data together
     * with the response's optional and optional1 fields.
     */
    fun onGetMessageByGroupId(groupId: Int, page: Int, size: Int) {
        navigator.showDialog()
        launch {
            dataManager.getMessageByGroupId(groupId, null, page, size)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    if (it.status == 1) {
                        navigator.onGetMessageByGroupIdSuccess(it.data, it.optional, it.optional1)
                    } else {
                        navigator.showError(it.message)
                    }
                }, {
                    navigator.hideDialog()
                    // The dialog is hidden either way, but a throwable whose message is null shows
                    // no error text.
                    it.message?.let { message -> navigator.showError(message) }
                })
        }
    }

    fun onSaveMessageChat(message: Message) {
        navigator.showDialog()
        launch {
            dataManager.saveMessageChat(message)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    if (it.status == 1) {
                        navigator.onSaveMessageSuccess()
                    } else {
                        // Both a status other than 1 and a thrown error go to onSaveMessageFail
                        // rather than showError.
                        navigator.onSaveMessageFail(it.message)
                    }
                }, {
                    navigator.hideDialog()
                    it.message?.let { errorMessage -> navigator.onSaveMessageFail(errorMessage) }
                })
        }

    }

    fun onDeleteMessage(message: Message){
        // The delete request is sent only when message.id is non-null; otherwise no call is made
        // and the fixed error text below is shown.
        message.id?.toLong()?.let{
            dataManager.deleteMessage(message.id!!)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    if (it.status == 1) {
                        navigator.deleteMessageSuccess(message)
                    } else {
                        navigator.showError(it.message)
                    }
            },{
                navigator.showError(getMessageError(it))
                })
        }?: run{
            navigator.showError("Không thể xóa tin nhắn")
        }
    }

    fun uploadFile(imageList: ArrayList<Image>, fileType: String?) {
        val pathList = ArrayList<AttachFile>()
        imageList.forEach { imageItem ->
            if (!imageItem.path.startsWith("api/")) {
                val file = File(imageItem.path)
                dataManager.uploadFile(imageItem.name, file)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ it ->
                        if (it.status == 1) {
                            // Entries are appended as each upload completes, so the list follows
                            // completion order, not imageList order.
                            pathList.add(AttachFile().apply {
                                name = imageItem.name
                                url = "${it.data}"
                            })
                            // Success is reported once, when the list reaches the input size. For
                            // example, with three images where one path starts with api/, that
                            // item counts at once, and the second upload to finish brings the size
                            // to 3. A failed upload adds no entry, so success is then never
                            // reported, and an empty imageList reports nothing.
                            if (pathList.size == imageList.size) {
                                navigator.uploadFileListSuccess(pathList, fileType)
                            }
                        } else {
                            navigator.hideDialog()
                            navigator.showError(it.message)
                        }
                    }, {
                        navigator.hideDialog()
                        navigator.showError(getMessageError(it))
                    })
            } else {
                pathList.add(AttachFile().apply {
                    name = imageItem.name
                    url = imageItem.path
                })
                if (pathList.size == imageList.size) {
                    navigator.uploadFileListSuccess(pathList, fileType)
                }
            }
        }
    }

    fun getGroupInfo(groupId: Int) {
        navigator.showDialog()
        launch {
            dataManager.getGroupInfo(groupId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    if (it.status == 1) {
                        // The untyped payload is serialized back to JSON and parsed as GroupInfo,
                        // which turns it into the typed model.
                        val data = gson.fromJson(gson.toJson(it.data, MutableMap::class.java), GroupInfo::class.java)
                        navigator.onGetGroupInfoSuccess(data)
                    } else {
                        navigator.showError(it.message)
                    }
                }, {
                    navigator.hideDialog()
                    navigator.showError(getMessageError(it))
                })
        }
    }
}

/*
 * Declares the callbacks that a chat room screen implements so its caller can report results and
 * user actions. These cover errors, copying, replying, removing and sending messages, group info,
 * read receipts, picking attachments, and the outcomes of saving, loading and uploading. The
 * interface keeps no state, and its callers decide the order in which these callbacks fire.
 */
package pm.baoviet.office.ui.statement.exchange

import com.base.BaseNavigator
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.Message
import pm.baoviet.office.data.model.UserRead
import pm.baoviet.office.data.model.request.AttachFile

interface ChatRoomNavigator:BaseNavigator {

    fun showError(message: String)

    fun onClickEditText()

    fun onCopyMessage()

    fun onReplyMessage()

    fun onViewGroupInfo()

    fun onSendMessage()

    fun onExpandOption()

    fun onShowEmoJi()

    fun deleteMessageSuccess(msgResponse: Message)

    fun onRemoveMessage()

    fun onGetGroupInfoSuccess(info: GroupInfo?)

    fun onShowUserRead()

    fun onChooseFileDriver()

    fun onChooseImageFromCamera()

    fun onChooseAttachFile()

    fun onChooseImageFromLibrary()

    fun onSaveMessageSuccess()

    fun onSaveMessageFail(message:String)

    fun onGetMessageByGroupIdSuccess(
        data:List<Message>?,
        numberMsgUnread: Int,
        listUserRead: List<UserRead>?
    )

    fun uploadFileListSuccess(pathList: MutableList<AttachFile>,type:String?)
}

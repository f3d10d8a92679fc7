/*
 * Renders a chat conversation in a RecyclerView and picks one of two row layouts per message by
 * comparing its userId with userIdLogin. onCreateViewHolder inflates the sent or received layout,
 * and onBindViewHolder passes only the position; each holder's bind then reads the shared messages
 * list itself. A holder shows text, an image grid or a file label, based on the message type or,
 * when that is blank, on the first attachment's fileType. Text replies add a quoted block built
 * from parentChatDetail. Image taps and long presses go back through OnLongClickMessage with the
 * adapter position, so userIdLogin and messages must be set before the adapter is notified.
 */
package pm.baoviet.office.ui.statement.exchange.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.utils.ext.hide
import com.utils.ext.inflateExt
import com.utils.ext.setDrawableStart
import com.utils.ext.show

import de.hdodenhof.circleimageview.CircleImageView

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Message
import pm.baoviet.office.data.model.ParentChatDetail
import pm.baoviet.office.data.model.request.AttachFileChat
import pm.baoviet.office.ui.statement.exchange.customview.ImageGridView
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.clickWithDebounce
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM

/**
 * The holders' onImage and onLongClickImage read this onLongClickMessage property, because their
 * constructor parameter of the same name is visible only in their init blocks.
 */
class ChatRoomAdapter(
    private val activity: Activity,
    private var onLongClickMessage: OnLongClickMessage,
) :
    RecyclerView.Adapter<ChatRoomAdapter.MessageViewHolder>() {
    /**
     * Holders and getItemViewType index this list by position, so every change to it needs a
     * matching notify call, or rows bind a shifted or missing element.
     */
    var messages = arrayListOf<Message>()
    /**
     * If this is 7, a message with userId 7 gets VIEW_TYPE_MY_MESSAGE and one with userId 9 gets
     * VIEW_TYPE_OTHER_MESSAGE; while it is null, messages whose userId is also null count as the
     * user's own.
     */
    var userIdLogin: Long? = null

    /**
     * getItemViewType returns these values; onCreateViewHolder treats any value other than
     * VIEW_TYPE_MY_MESSAGE as a received row.
     */
    companion object{
        private const val VIEW_TYPE_MY_MESSAGE = 1
        private const val VIEW_TYPE_OTHER_MESSAGE = 2
    }

    /**
     * indexOf uses equals, so only the first equal message is removed; a message that is not found
     * gives -1 and leaves the list and the rows unchanged.
     */
    fun removeMessage(message: Message) {
        val indexMess = messages.indexOf(message)
        if (indexMess >= 0) {
            this.messages.removeAt(indexMess)
            notifyItemRemoved(indexMess)
        }
    }

    /**
     * Base type that onCreateViewHolder returns; both concrete holders override bind, and this
     * default does nothing.
     */
    open class MessageViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        open fun bind(position: Int) {

        }
    }

    /**
     * Binds rows for messages whose userId equals userIdLogin, and implements OnImageChoose so its
     * image grid can report taps and long presses back to it.
     */
    inner class MyMessageViewHolder(view: View, onLongClickMessage: OnLongClickMessage) :
        MessageViewHolder(view), ImageGridView.OnImageChoose {

        /**
         * Returns the enclosing adapter on each read instead of keeping a field.
         */
        val adapter: ChatRoomAdapter
            get() = this@ChatRoomAdapter

        private val messageText: TextView = view.findViewById(R.id.txtMyMessage)
        private val timeText: TextView = view.findViewById(R.id.txtMyMessageTime)
        private val vImageGridView: ImageGridView = view.findViewById(R.id.vImageGridView)
        private val vImageGridViewReply: ImageGridView = view.findViewById(R.id.vImageGridViewReply)
        private val llReply: LinearLayout = view.findViewById(R.id.llReply)
        private val tvParentNameReply: TextView = view.findViewById(R.id.tvParentNameReply)
        private val tvParentDetail: TextView = view.findViewById(R.id.tvParentDetail)
        private val tvContentReply: TextView = view.findViewById(R.id.tvContentReply)
        private val tvFileAttach: TextView = view.findViewById(pm.baoviet.office.uat.R.id.tvFileAttach)
        private val tvFileAttachReply: TextView = view.findViewById(R.id.tvFileAttachReply)
        private val imgSendFail: ImageView = view.findViewById(R.id.imgSendFail)

        /**
         * Runs once per created holder, not once per bind; bind must set visibility again each
         * time, because holders are reused for other positions.
         */
        init {
            initView()
            itemView.setOnLongClickListener(
                ChatRoomAdapterMyMessageViewHolderSpecialInlinedApplyLambda1(
                    this,
                    onLongClickMessage
                )
            )
            // The attachment label gets its own long-press listener and debounced click listener,
            // separate from the listener on the whole row.
            itemView.findViewById<TextView>(R.id.tvFileAttach)
                .setOnLongClickListener(
                    ChatRoomAdapterMyMessageViewHolderSpecialInlinedApplyLambda2(
                        this,
                        onLongClickMessage
                    )
                )
            itemView.findViewById<TextView>(R.id.tvFileAttach).clickWithDebounce(
                listener = ChatRoomAdapterMyMessageViewHolderSpecialInlinedApplyLambda3(
                    this,
                    onLongClickMessage
                )
            )
        }

        /**
         * Starts with the grid, file label and text hidden, and registers this holder with the
         * grid so onImage and onLongClickImage receive its events.
         */
        private fun initView() {
            vImageGridView.removeAllViews()
            tvFileAttach.clearComposingText()
            messageText.clearComposingText()

            vImageGridView.hide()
            tvFileAttach.hide()
            messageText.hide()

            vImageGridView.setOnImageviewPosion(this)
        }

        /**
         * pos is the index inside this message's attachment list. The message is looked up again
         * through adapterPosition, and a null attachment list sends null to onShowImageView.
         */
        override fun onImage(pos: Int) {
            val attachFile = messages[adapterPosition].bvChatDetailFiles
            val attachFileNeedShow = attachFile?.get(pos)
            onLongClickMessage.onShowImageView(
                attachFileNeedShow,
                adapterPosition,
                pos
            )
        }

        /**
         * A long press on any image reports the whole message and its row, whatever pos is.
         */
        override fun onLongClickImage(pos: Int) {
            onLongClickMessage.onShowActionWhenLongClick(
                messages[adapterPosition],
                adapterPosition
            )
        }

        /**
         * Example: if type is "" and the first attachment's fileType is "file_png", type becomes
         * "file_png" and showImage runs. llReply is hidden first so a reused row loses an earlier
         * reply block; showText shows it again only for replies.
         */
        override fun bind(position: Int) {
            val message = messages[position]
            // A null isSent counts as not sent, so the failure icon is visible.
            imgSendFail.visibility = if (message.isSent == true) View.GONE else View.VISIBLE
            timeText.text = sendAt(position)
            // Without a message type, the first attachment's file type decides the layout
            val type = if ((message.type == "" || message.type == null)) {
                message.bvChatDetailFiles?.firstOrNull()?.fileType
            } else {
                message.type
            }
            llReply.hide()
            // The "text" branch hides the grid and file label itself, because showText changes
            // only the text and reply views. Any other type, including null, is drawn as a
            // document.
            when (type) {
                "text" ->{
                    vImageGridView.hide()
                    tvFileAttach.hide()
                    showText(message)
                }
                "file_gif", "file_jpg", "file_png", "file_image" -> {
                    showImage(message)
                }
                else -> {
                    // When bvChatDetailFiles is null, this branch leaves the views as they were.
                    message.bvChatDetailFiles?.let { showFileDocument(it) }
                }
            }
            timeText.text = sendAt(position)
        }

        /**
         * A null parentId gives a plain bubble. Otherwise the parent's type picks the quoted form;
         * for example, a parent of type "file_image" shows the parent's files in the reply grid
         * with this message's content under them.
         */
        private fun showText(mess: Message) {
            val parent = mess.parentChatDetail
            when {
                mess.parentId == null -> {
                    messageText.show()
                    llReply.hide()
                    showTextNormal(mess)
                }
                else -> {
                    messageText.hide()
                    llReply.show()
                    // The reply header joins the parent's full name and its formatted creation
                    // time with a comma.
                    tvParentNameReply.text = "${parent?.user_fullName}, ${
                        parent?.created_at.formatToShowDDMMYYYYHHMM()}"
                    when (parent?.type) {
                        "text" -> {
                            showTextReply(mess)
                        }
                        "file_image" -> {
                            showImageReply(parent, mess.content)
                        }
                        else -> {
                            parent?.bvChatDetailFiles?.let { showFileDocumentReply(it) }
                        }
                    }
                }
            }

        }


        /**
         * Quotes the parent's text above this message's own text and hides both attachment views
         * inside the reply block.
         */
        private fun showTextReply(mess: Message) {
            tvParentDetail.show()
            tvParentDetail.text = mess.parentChatDetail?.content.toString()
            tvContentReply.text = mess.content.toString()
            vImageGridViewReply.hide()
            tvFileAttachReply.hide()
        }

        /**
         * Only non-null content replaces the bubble text.
         */
        private fun showTextNormal(mess: Message) {
            mess.content?.let {
                messageText.text = it
            }
        }

        /**
         * The main grid is set up with setLimit(3) and setSpaceDp(2); the reply grid uses
         * setLimit(4).
         */
        private fun showImage(mess: Message) {
            vImageGridView.show()
            messageText.hide()
            tvFileAttach.hide()
            mess.bvChatDetailFiles?.let {
                // This return leaves showImage itself, because let is inline; an empty list leaves
                // the grid visible but does not pass it any URLs.
                if (it.size == 0) return
                vImageGridView
                    .setLimit(3)
                    .setSpaceDp(2)
                    .setImageListURL(it)
            }
        }

        /**
         * An empty parent file list returns from the method before tvContentReply is set, so the
         * reply text is not updated in that case.
         */
        private fun showImageReply(parent: ParentChatDetail, content: String?) {
            vImageGridViewReply.show()
            tvParentDetail.hide()
            tvFileAttachReply.hide()
            parent.bvChatDetailFiles?.let {
                if (it.size == 0) return
                vImageGridViewReply
                    .setLimit(4)
                    .setSpaceDp(2)
                    .setImageListURL(it)
            }

            tvContentReply.text = content
        }

        /**
         * Only the first attachment is shown. Its fileType chooses the start icon, and the label
         * keeps the text after the last slash: "docs/a/report.pdf" shows "report.pdf", and a name
         * with no slash shows in full.
         */
        private fun showFileDocument(attachFile: ArrayList<AttachFileChat>) {
            if (attachFile.size == 0) return
            tvFileAttach.show()
            vImageGridView.hide()
            messageText.hide()
            tvFileAttach.setDrawableStart(AppUtils.getDrawable(attachFile.first().fileType))
            attachFile.first().fileName?.let {
                tvFileAttach.text = it.split("/").last()
            }
        }

        /**
         * Same as showFileDocument but for the parent's first file inside the reply block, where
         * it replaces the quoted text.
         */
        private fun showFileDocumentReply(attachFile: ArrayList<AttachFileChat>) {
            if (attachFile.size == 0) return
            tvFileAttachReply.show()
            vImageGridViewReply.hide()
            tvParentDetail.hide()
            tvFileAttachReply.setDrawableStart(AppUtils.getDrawable(attachFile.first().fileType))
            attachFile.first().fileName?.let {
                tvFileAttachReply.text = it.split("/").last()
            }
        }
    }

    /**
     * Binds rows from other users. Unlike MyMessageViewHolder, it also loads an avatar and shows
     * the sender's name, puts a debounced click (not a long press) on the whole row, and quotes an
     * image parent only when the reply has content.
     */
    inner class OtherMessageViewHolder(view: View, onLongClickMessage: OnLongClickMessage) :
        MessageViewHolder(view), ImageGridView.OnImageChoose {

        val adapter: ChatRoomAdapter
            get() = this@ChatRoomAdapter

        private val messageText: TextView = view.findViewById(R.id.txtOtherMessage)
        private val userName: TextView = view.findViewById(R.id.tvOtherUser)
        private val timeText: TextView = view.findViewById(R.id.txtOtherMessageTime)
        private val vImageGridView: ImageGridView = view.findViewById(R.id.vImageGridView)
        private val vImageGridViewReply: ImageGridView = view.findViewById(R.id.vImageGridViewReply)
        private val llReply: LinearLayout = view.findViewById(R.id.llReply)
        private val tvParentNameReply: TextView = view.findViewById(R.id.tvParentNameReply)
        private val tvParentDetail: TextView = view.findViewById(R.id.tvParentDetail)
        private val tvContentReply: TextView = view.findViewById(R.id.tvContentReply)
        private val tvFileAttach: TextView = view.findViewById(pm.baoviet.office.uat.R.id.tvFileAttach)
        private val tvFileAttachReply: TextView = view.findViewById(R.id.tvFileAttachReply)
        private val imgSendFail: ImageView = view.findViewById(R.id.imgSendFail)
        private val imgAvatarOther: CircleImageView = view.findViewById(R.id.imgAvatarOther)

        init {
            initView()
            itemView.clickWithDebounce(
                listener = ChatRoomAdapterOtherMessageViewHolderSpecialInlinedApplyLambda1(
                    this,
                    onLongClickMessage
                )
            )
            itemView.findViewById<TextView>(R.id.tvFileAttach).clickWithDebounce(
                listener = ChatRoomAdapterOtherMessageViewHolderSpecialInlinedApplyLambda2(
                    this,
                    onLongClickMessage
                )
            )
        }

        private fun initView() {
            vImageGridView.hide()
            tvFileAttach.hide()
            messageText.hide()

            vImageGridView.setOnImageviewPosion(this)
        }

        /**
         * Here a null attachment list sends no callback at all, where MyMessageViewHolder would
         * pass null.
         */
        override fun onImage(pos: Int) {
            messages[adapterPosition].bvChatDetailFiles?.get(pos)?.let {
                onLongClickMessage.onShowImageView(
                    it,
                    adapterPosition,
                    pos
                )
            }
        }

        override fun onLongClickImage(pos: Int) {
            onLongClickMessage.onShowActionWhenLongClick(
                messages[adapterPosition],
                adapterPosition
            )
        }

        /**
         * The avatar address is a fixed base with user_imageUrl appended. fit() makes Picasso wait
         * until imgAvatarOther is measured, and the placeholder shows until the image loads or if
         * loading fails.
         */
        override fun bind(position: Int) {
            val message = messages[position]
            Picasso.get()
                .load("https://chat-media.example/${message.user_imageUrl}")
                .fit()
                .centerInside()
                .placeholder(R.drawable.ic_person_black_24dp)
                .into(imgAvatarOther)
            imgSendFail.visibility = if (message.isSent == true) View.GONE else View.VISIBLE
            timeText.text = sendAt(position)
            // Without a message type, the first attachment's file type decides the layout
            val type = if ((message.type == "" || message.type == null)) {
                message.bvChatDetailFiles?.firstOrNull()?.fileType
            } else {
                message.type
            }
            llReply.hide()
            when (type) {
                "text" ->{
                    vImageGridView.hide()
                    tvFileAttach.hide()
                    showText(message)
                }
                "file_gif", "file_jpg", "file_png", "file_image" -> {
                    showImage(message)
                }
                else -> {
                    message.bvChatDetailFiles?.let { showFileDocument(it) }
                }
            }
            // The sender name comes from the same list element, read again by position.
            userName.text = messages[position].user_fullName
            timeText.text = sendAt(position)
        }

        private fun showText(mess: Message) {
            val parent = mess.parentChatDetail
            when {
                mess.parentId == null -> {
                    messageText.show()
                    llReply.hide()
                    showTextNormal(mess)
                }
                else -> {
                    messageText.hide()
                    llReply.show()
                    tvParentNameReply.text = "${parent?.user_fullName}, ${
                        parent?.created_at.formatToShowDDMMYYYYHHMM()
                    }"
                    when (parent?.type) {
                        "text" ->{
                            showTextReply(mess)
                        }
                        "file_image" -> {
                            // With null reply content the header and llReply still show, but the
                            // quoted grid and reply text are not updated.
                            mess.content?.let { showImageReply(parent, it) }
                        }
                        else ->{
                            parent?.bvChatDetailFiles?.let { showFileDocumentReply(it) }
                        }
                    }
                }
            }

        }


        private fun showTextReply(mess: Message) {
            tvParentDetail.show()
            tvParentDetail.text = mess.parentChatDetail?.content.toString()
            tvContentReply.text = mess.content.toString()
            vImageGridViewReply.hide()
            tvFileAttachReply.hide()
        }

        private fun showTextNormal(mess: Message) {
            mess.content?.let {
                messageText.text = it
            }
        }

        private fun showImage(mess: Message) {
            vImageGridView.show()
            messageText.hide()
            tvFileAttach.hide()
            mess.bvChatDetailFiles?.let {
                if (it.size == 0) return
                vImageGridView
                    .setLimit(3)
                    .setSpaceDp(2)
                    .setImageListURL(it)
            }
        }

        private fun showImageReply(parent: ParentChatDetail, content: String?) {
            vImageGridViewReply.show()
            tvParentDetail.hide()
            tvFileAttachReply.hide()
            parent.bvChatDetailFiles?.let {
                if (it.size == 0) return
                vImageGridViewReply
                    .setLimit(4)
                    .setSpaceDp(2)
                    .setImageListURL(it)
            }

            tvContentReply.text = content
        }

        private fun showFileDocument(attachFile: ArrayList<AttachFileChat>) {
            if (attachFile.size == 0) return
            tvFileAttach.show()
            vImageGridView.hide()
            messageText.hide()
            tvFileAttach.setDrawableStart(AppUtils.getDrawable(attachFile.first().fileType))
            attachFile.first().fileName?.let {
                tvFileAttach.text = it.split("/").last()
            }
        }

        private fun showFileDocumentReply(attachFile: ArrayList<AttachFileChat>) {
            if (attachFile.size == 0) return
            tvFileAttachReply.show()
            vImageGridViewReply.hide()
            tvParentDetail.hide()
            tvFileAttachReply.setDrawableStart(AppUtils.getDrawable(attachFile.first().fileType))
            attachFile.first().fileName?.let {
                tvFileAttachReply.text = it.split("/").last()
            }
        }
    }

    /**
     * viewType 1 inflates item_send_message and any other value inflates item_receive_message;
     * both holders get the adapter's listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        if (viewType == VIEW_TYPE_MY_MESSAGE) {
            MyMessageViewHolder(
                parent.inflateExt(R.layout.item_send_message),
                onLongClickMessage
            )
        } else {
            OtherMessageViewHolder(
                parent.inflateExt(R.layout.item_receive_message),
                onLongClickMessage
            )
        }

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * The holder reads messages[position] itself, so the list must already hold the element when a
     * rebind happens.
     */
    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * The result must match onCreateViewHolder's check: 1 for the user's own messages, 2 for
     * everyone else.
     */
    override fun getItemViewType(position: Int): Int {
        return if (messages[position].userId == userIdLogin) VIEW_TYPE_MY_MESSAGE
        else VIEW_TYPE_OTHER_MESSAGE
    }

    /**
     * True only for a string of length zero; " " returns false.
     */
    fun isEmpty(mess: String): Boolean {
        return mess == ""
    }

    /**
     * A null createAt yields null, and setting null on a TextView shows empty text.
     */
    private fun sendAt(position: Int) = messages[position].createAt?.formatToShowDDMMYYYYHHMM()

    /**
     * Setting isSent to false makes the next bind show imgSendFail; notifyItemChanged triggers
     * that rebind, and position must be a valid index into messages.
     */
    fun updateMessageSendFail(position: Int) {
        messages[position].isSent = false
        notifyItemChanged(position)
    }

    /**
     * Callbacks the holders call with the row's adapter position; for onShowImageView, indexView
     * is the tapped image's index within that message's attachments.
     */
    interface OnLongClickMessage {
        fun onShowActionWhenLongClick(message: Message, position: Int)
        fun onShowFileDocument(mess: Message, position: Int)
        fun onShowImageView(attach: AttachFileChat?, position: Int, indexView: Int)
    }

}

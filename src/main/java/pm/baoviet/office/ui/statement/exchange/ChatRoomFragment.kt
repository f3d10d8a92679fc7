/*
 * Runs one group chat screen: it loads a group's message history in pages, shows live messages
 * pushed over EventBus, and sends text, picked images and one picked document through
 * ChatRoomViewModel. The view model reports back through navigator callbacks such as
 * onGetMessageByGroupIdSuccess, uploadFileListSuccess and onGetGroupInfoSuccess, and those
 * callbacks update the adapters and views. The screen opens with either a full GroupInfo in its
 * arguments, which loads page 0 at once, or a bare group id, which fetches the GroupInfo first and
 * then loads. A long press stores the message in messageTmp and opens an option panel whose copy,
 * reply and remove actions all read that field. A network callback or broadcast receiver restarts
 * the socket service when connectivity returns and unbinds it when the connection is lost.
 */
package pm.baoviet.office.ui.statement.exchange

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.provider.MediaStore
import android.text.SpannableString
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.model.Image
import com.event.EventNextFragment
import com.github.angads25.filepicker.controller.DialogSelectionListener
import com.github.angads25.filepicker.model.DialogConfigs
import com.github.angads25.filepicker.model.DialogProperties
import com.github.angads25.filepicker.view.FilePickerDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.isVisible
import com.utils.ext.setDrawableStart
import com.utils.ext.show
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.EmojiPopup
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener

import io.reactivex.functions.Consumer

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.BvOfficeApplication
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.broadcast.NetworkReceiver
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.Message
import pm.baoviet.office.data.model.UserRead
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.data.model.request.AttachFileChat
import pm.baoviet.office.databinding.FragmentRoomChatBinding
import pm.baoviet.office.service.SocketService
import pm.baoviet.office.ui.chat.groupinfo.GroupInfoFragment
import pm.baoviet.office.ui.dialog.dialogimage.ShowImageDialog
import pm.baoviet.office.ui.dialog.memberlist.MemberListDialog
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import pm.baoviet.office.ui.statement.exchange.adapter.AttachFileAdapter
import pm.baoviet.office.ui.statement.exchange.adapter.ChatRoomAdapter
import pm.baoviet.office.ui.statement.exchange.customview.ImageProcess
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.copy
import pm.baoviet.office.utils.formatToShowDDMMYYYYHHMM
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.NetworkUtil
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReceiverMessage
import pm.baoviet.office.utils.event.EventUpdateFooter
import pm.baoviet.office.widget.CommonToolbar

/**
 * Acts as the navigator for its own view model and as the listener for both adapters and the swipe
 * layout, so most entry points are callbacks. Every callback uses binding with !!, so each one
 * assumes the view still exists.
 */
class ChatRoomFragment : BaseFragment<FragmentRoomChatBinding, ChatRoomViewModel>(),
    ChatRoomNavigator,
    View.OnClickListener,
    AttachFileAdapter.OnItemClickDeleteImageChooseListener,
    ChatRoomAdapter.OnLongClickMessage,
    OnSetUpToolBar, SwipeRefreshLayout.OnRefreshListener {

    private val TAG = "ChatRoomFragment"

    private val chatRoomViewModel: ChatRoomViewModel by viewModel()
    private val manager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Built on first use with the host context cast to Activity, so it must not be touched before
     * the fragment is attached.
     */
    private val itemChatRoomAdapter: ChatRoomAdapter by lazy {
        ChatRoomAdapter(context as Activity, this@ChatRoomFragment)
    }

    /**
     * Built lazily with the host Activity like the chat adapter; it shows the images waiting to be
     * sent.
     */
    private val itemAttachFileAdapter: AttachFileAdapter by lazy {
        AttachFileAdapter(this, context as Activity, false)
    }

    private val schedulerProvider by inject<SchedulerProvider>()

    /**
     * Zero-based index of the oldest page loaded so far. onRefresh raises it to fetch older pages.
     * onGetMessageByGroupIdSuccess reads it to choose between appending (0) and prepending (above
     * 0).
     */
    private var PAGE = 0
    /**
     * Set by onReplyMessage and cleared only after a text message is sent. A send made only of
     * attachments therefore keeps the flag for the next text.
     */
    private var isReply = false

    private var emojiPopup: EmojiPopup? = null
    /**
     * Images chosen for sending. They stay index-aligned with the attach adapter's images, so a
     * delete can remove the same position from both lists.
     */
    private var pathArrayList = arrayListOf<Image>()
    private var fileChooserDialog: FilePickerDialog? = null
    /**
     * Path of the single document picked in the file dialog. The empty string means no document is
     * pending, and onSendMessage and filterMessageTypeBeforeSend test for that.
     */
    private var uriString: String = ""
    /**
     * Short type of that document, such as "pdf". It comes from the MIME subtype or, when no MIME
     * type is found, from the file extension.
     */
    private var mimeTypeFile: String? = ""
    private var groupName = ""
    /**
     * Page size sent with every history request; together with totalSize it bounds paging in
     * onRefresh.
     */
    private var MAX_SIZE = 20
    /**
     * Total message count last reported by the server for this group.
     */
    private var totalSize = 0
    /**
     * Int form of the group's id, used for history requests. While it is null, onRefresh loads
     * nothing.
     */
    private var groupId: Int? = null

    /**
     * The message the option panel acts on. It is lateinit, so copy, reply and remove rely on
     * onShowActionWhenLongClick having set it first. resetMessageTemp replaces it with an empty
     * Message after a copy or delete.
     */
    private lateinit var messageTmp: Message

    /**
     * Set from the arguments or from onGetGroupInfoSuccess. Its id selects which live messages are
     * shown and fills bvChatGroupId on outgoing messages.
     */
    private var groupInfo: GroupInfo? = null
    private var toolBar: CommonToolbar? = null

    /**
     * Readers of the group other than the current user; they are shown as avatars and passed to
     * MemberListDialog.
     */
    private var userReads = arrayListOf<UserRead>()

    override fun getBindingVariable(): Int = 117

    override fun getLayoutId(): Int = R.layout.fragment_room_chat

    override fun getViewModel(): ChatRoomViewModel = chatRoomViewModel

    override fun onStart() {
        super.onStart()
        // Paired with the unregister call in onStop, so live messages are received only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chatRoomViewModel.setNavigator(this)

        // Starts the socket service on open if it is not running yet, so live messages can arrive.
        processCheckToReconnect()

        activity?.run {
            // Installs the keyboard-hiding touch listener on the message list and on every
            // descendant of it.
            hideKeyBoardWhenClickOutSide(binding!!.rcvData, this)
            // The file dialog is built once here; showFileChooser does nothing until this has run.
            initFileChooser()
        }
    }


    override fun onStop() {
        if (emojiPopup != null) {
            emojiPopup?.dismiss()
        }
        EventBus.getDefault().unregister(this)

        // Only the receiver path sets this flag, so only that path is torn down here. The
        // NetworkCallback stays registered until onDestroy.
        if (isNetworkReceiverRegistered) {
            context?.unregisterReceiver(networkReceiver)
            networkReceiver = null
            isNetworkReceiverRegistered = false
        }

        super.onStop()
    }

    override fun onDestroy() {
        // Clears the room id that was set when messages were loaded, so the application no longer
        // treats this group as open.
        BvOfficeApplication.getInstance().setCurrentRoomChatId(null)
        // Removes the default-network callback registered in listenerProcessReconnectSocket, so it
        // cannot fire after the fragment is gone.
        networkCallback?.let {
            (context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                ?.unregisterNetworkCallback(it)
            networkCallback = null
        }
        super.onDestroy()
    }

    /**
     * The toolbar is set up before the arguments are read, so toolBar already exists when the
     * title is set. The recycler views are configured before any load, so results have an adapter
     * to land in.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        chatRoomViewModel.setNavigator(this)
        listenerProcessReconnectSocket()
        setUpToolBar()
        setSwipeLayout()
        configRecycleView()
        setUpEmojiPopup()
        onViewListener()

        arguments?.run {
            // Full group info was passed in. The title and id are known at once, so page PAGE (0
            // on first open) loads immediately and the group becomes the current room.
            if (containsKey("KEY_CHAT_GROUP_INFO")) {
                groupInfo = getParcelable<GroupInfo?>("KEY_CHAT_GROUP_INFO")
                groupName = groupInfo!!.name ?: ""
                toolBar?.setTitleText(groupName)

                groupInfo!!.id?.toInt()?.run {
                    groupId = this
                    getMessageByGroupId(groupId!!, PAGE, MAX_SIZE)
                    BvOfficeApplication.getInstance().setCurrentRoomChatId(groupId!!)
                }
            }

            // Only an id was passed in. The messages load later, from onGetGroupInfoSuccess, once
            // the group info arrives.
            if (containsKey("KEY_GROUP_ID")) {
                val groupId = getLong("KEY_GROUP_ID").toInt()
                getGroupInfo(groupId)
            }
        }

        postNormal(EventUpdateFooter(false))
    }

    private fun getGroupInfo(groupId: Int) {
        // When offline, no request is made and only a toast is shown.
        if (isConnectedInternet()) {
            chatRoomViewModel.getGroupInfo(groupId)
        } else {
            toast(getString(R.string.txt_disconnect_network))
        }
    }

    private fun setUpEmojiPopup() {
        // The popup is anchored to the root container and types into tvContent. Its shown and
        // dismissed listeners swap the emoji button icon to show whether the popup is open.
        emojiPopup = EmojiPopup.Builder.fromRootView(binding!!.rlContainer)
            .setOnEmojiPopupShownListener(object : OnEmojiPopupShownListener {
                override fun onEmojiPopupShown() {
                    binding!!.imgEmoji.setBackgroundResource(R.drawable.ic_smile_blue)
                }
            })
            .setOnEmojiPopupDismissListener(object : OnEmojiPopupDismissListener {
                override fun onEmojiPopupDismiss() {
                    binding!!.imgEmoji.setBackgroundResource(R.drawable.ic_smile_black)
                }
            })
            .setKeyboardAnimationStyle(R.style.emoji_fade_animation_style)
            .build(binding!!.tvContent)

    }

    /**
     * Pull-to-refresh loads the next older page only while messages remain beyond those already
     * fetched. With totalSize 45 and MAX_SIZE 20: PAGE 0 gives 45 - 20 = 25 > 0 and loads page 1;
     * PAGE 1 gives 5 > 0 and loads page 2; PAGE 2 gives -15, so the spinner just stops.
     */
    override fun onRefresh() {
        if (totalSize - (PAGE + 1) * MAX_SIZE > 0) {
            // PAGE is raised before the request, so the success callback sees a value above 0 and
            // prepends the results.
            ++PAGE
            groupId?.run {
                getMessageByGroupId(this, PAGE, MAX_SIZE)
            }
        } else {
            cancelRefresh()
        }
    }

    private fun getMessageByGroupId(groupId: Int, page: Int, size: Int) {
        if (isConnectedInternet()) {
            chatRoomViewModel.onGetMessageByGroupId(groupId, page, size)
        } else {
            // Offline, the spinner is stopped here because no callback will come to stop it.
            cancelRefresh()
            toast(getString(R.string.txt_disconnect_network))
        }
    }


    private fun onViewListener() {
        // Any focus change on the container takes focus away from the input field.
        binding!!.rlContainer.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                binding!!.tvContent.clearFocus()
            }
        }

        binding!!.rlContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A tap on the container closes the message option panel when it is open.
                if (binding!!.llMessageOption.visibility == View.VISIBLE) {
                    hideMessageOption()
                }
            }
        })

        binding!!.rcvData.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A tap on the list itself does the same as a tap on the container.
                if (binding!!.llMessageOption.visibility == View.VISIBLE) {
                    hideMessageOption()
                }
            }
        })


        // Each text change toggles the bottom bar. Empty input shows the llOther attachment row
        // and hides imgOther; any text does the reverse.
        RxTextView.textChanges(binding!!.tvContent)
            .map { it.toString() }
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe(Consumer<String> {
                val spannable = SpannableString(it)
                EmojiManager.getInstance().replaceWithImages(context, spannable, 44f, 22f)

                if (it.isEmpty()) {
                    binding!!.llOther.visibility = View.VISIBLE
                    binding!!.imgOther.visibility = View.GONE
                } else {
                    binding!!.llOther.visibility = View.GONE
                    binding!!.imgOther.visibility = View.VISIBLE
                }
            })

        binding!!.tvContent.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
                // The delete key closes the reply preview. Returning false lets the key still
                // delete text, and isReply is left as it was.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (binding!!.llReply.isVisible()) {
                        resetViewReplyBottom()
                    }
                }
                return false
            }
        })

        binding!!.imgEmoji.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Opens or closes the emoji popup built in setUpEmojiPopup, which exists once
                // updateUI has run.
                emojiPopup?.toggle()
            }
        })
    }

    override fun onShowEmoJi() {
    }

    override fun onSendMessage() {
        val content = binding!!.tvContent.text

        // Nothing is sent when the trimmed text is blank, no image is pending and no document path
        // is set. For example, input "   " with no attachments returns at once.
        if (content.trim().toString() == "" && pathArrayList.size == 0 && uriString == "") {
            return
        }

        // The order matters. filterMessageTypeBeforeSend reads the input text, pathArrayList and
        // uriString, and handleAfterSendMessage then clears them.
        resetViewReplyBottom()
        filterMessageTypeBeforeSend()
        handleAfterSendMessage()
    }

    private fun resetViewReplyBottom() {
        binding!!.llReply.hide()
        binding!!.viewReply.hide()
        binding!!.imgQuoto.hide()
    }

    /**
     * One send can make up to three requests: a text message saved directly, one upload of all
     * pending images with type "file_image", and one upload of the pending document. Each upload
     * completes in uploadFileListSuccess, which saves a message for it.
     */
    private fun filterMessageTypeBeforeSend() {
        val files = pathArrayList.copy()

        // The text is trimmed before it is saved, so "  hi  " is sent as "hi".
        if (binding!!.tvContent.text.trim().toString() != "") {
            val message = Message().apply {
                content = binding!!.tvContent.text.toString().trim()
                userId = chatRoomViewModel.getCurrentUser()?.id?.toLong()
                bvChatGroupId = groupInfo?.id?.toLong()
                this.type = "text"
                this.user_fullName = chatRoomViewModel.getCurrentUser()?.fullName
                this.user_imageUrl = null

                // A reply links to the long-pressed message through parentId. This reads
                // messageTmp, which is always set when isReply is true because onReplyMessage can
                // only follow a long press.
                if (isReply) {
                    parentId = messageTmp.id
                } else {
                    parentId = null
                }
            }
            chatRoomViewModel.onSaveMessageChat(message)
            isReply = false
        }

        if (files.size > 0) {
            chatRoomViewModel.uploadFile(files, "file_image")
        }

        // The document message carries the local path as both content and fileUri, with a type
        // built from mimeTypeFile such as "file_pdf". convertFileAttach turns it into the upload
        // list, and the upload type comes from AppUtils.getMimeTypeString.
        if (uriString != "") {
            val message = Message().apply {
                userId = chatRoomViewModel.getCurrentUser()?.id?.toLong()
                bvChatGroupId = groupInfo?.id?.toLong()
                content = uriString
                this.type = "file_$mimeTypeFile"
                this.fileUri = uriString
            }
            chatRoomViewModel.uploadFile(
                message.convertFileAttach(),
                "file_${AppUtils.getMimeTypeString(mimeTypeFile)}"
            )
        }
    }

    /**
     * Clears all pending input and hides the image strip and document label. mimeTypeFile is left
     * as it is and is overwritten by the next pick.
     */
    private fun handleAfterSendMessage() {
        pathArrayList.removeAll(pathArrayList)
        binding!!.tvContent.text.clear()
        binding!!.rcvImage.visibility = View.GONE
        binding!!.tvFileAttach.visibility = View.GONE
        uriString = ""
    }

    /**
     * rcvData shows the conversation vertically; rcvImage shows the pending images in a horizontal
     * strip.
     */
    private fun configRecycleView() {
        binding!!.rcvData.setHasFixedSize(true)
        binding!!.rcvData.setLayoutManager(manager)
        binding!!.rcvData.setAdapter(itemChatRoomAdapter)
        binding!!.rcvData.setNestedScrollingEnabled(false)
        binding!!.rcvData.setFocusable(false)

        // The chat adapter compares message senders with this id; it is null when no user is
        // logged in.
        itemChatRoomAdapter.userIdLogin = chatRoomViewModel.getCurrentUser()?.id?.toLong()

        binding!!.rcvImage.setHasFixedSize(true)
        binding!!.rcvImage.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        binding!!.rcvImage.setAdapter(itemAttachFileAdapter)
        binding!!.rcvImage.setNestedScrollingEnabled(false)
        binding!!.rcvImage.setFocusable(false)
    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * binding!! throws once the view is gone, and the empty catch swallows that. Callbacks that
     * arrive late can therefore stop the spinner without crashing.
     */
    private fun cancelRefresh() {
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (ignored: Exception) {
        }
    }

    /**
     * Shows the attachment row and removes focus from the input, the reverse of onClickEditText.
     */
    override fun onExpandOption() {
        binding!!.imgOther.visibility = View.GONE
        binding!!.llOther.visibility = View.VISIBLE
        binding!!.tvContent.clearFocus()
    }

    override fun onClickEditText() {
        binding!!.imgOther.visibility = View.VISIBLE
        binding!!.llOther.visibility = View.GONE
    }

    override fun onClick(view: View) {
    }

    override fun onChooseAttachFile() {
        chooseFile()
    }

    override fun onChooseImageFromLibrary() {
        // checkPermission treats any code other than 1004 as a gallery request, so 1005 opens the
        // image picker.
        checkPermission(1005)
    }

    override fun onChooseImageFromCamera() {
        // 1004 is also the request code that openCamera starts with and that onActivityResult
        // matches.
        checkPermission(1004)
    }

    override fun onChooseFileDriver() {

        performFileSearch()
    }

    /**
     * Opens the system document picker for any openable file type. The result returns to
     * onActivityResult under request code 1007.
     */
    private fun performFileSearch() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("*/*");
        startActivityForResult(
            intent,
            1007
        );
    }

    /**
     * Needs both storage permissions before the in-app file dialog opens. A refusal or a Dexter
     * error only shows a toast.
     */
    private fun chooseFile() {
        val multiplePermissionsListener = object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                report?.let {
                    if (report.areAllPermissionsGranted()) {
                        showFileChooser()
                    } else {
                        Toast.makeText(
                            context,
                            "Permission denied",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            // Continues the request without showing any explanation, so the system permission
            // prompt appears again.
            override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken?) {
                token?.continuePermissionRequest()
            }

        }

        val deniedPermissionListener = object : PermissionRequestErrorListener {
            override fun onError(error: DexterError?) {
                Toast.makeText(
                    context,
                    "Permission denied", Toast.LENGTH_SHORT
                ).show()
            }
        }

        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(multiplePermissionsListener)
            .withErrorListener(deniedPermissionListener)
            .check()
    }

    private fun initFileChooser() {
        val dialog = DialogProperties()
        // Allows a single file, not folders. The dialog is rooted at the library's default
        // directory and lists only the given document and image extensions.
        dialog.selection_mode = DialogConfigs.SINGLE_MODE
        dialog.selection_type = DialogConfigs.FILE_SELECT
        dialog.root = File(DialogConfigs.DEFAULT_DIR)
        dialog.error_dir = File(DialogConfigs.DEFAULT_DIR)
        dialog.offset = File(DialogConfigs.DEFAULT_DIR)
        dialog.extensions = arrayOf("pdf", "xls", "ppt", "doc", "docx", "xlsx", "pptx", "jpg", "jpeg", "png", "gif")
        fileChooserDialog = FilePickerDialog(context, dialog)

        fileChooserDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        fileChooserDialog!!.setTitle("Chọn một file")
        fileChooserDialog!!.setDialogSelectionListener(onFileSelected)
    }

    private fun showFileChooser() {
        // Returns quietly if the dialog has not been built yet.
        fileChooserDialog ?: return

        fileChooserDialog!!.show()
    }

    private val onFileSelected = object : DialogSelectionListener {
        override fun onSelectedFilePaths(ss: Array<out String>?) {
            // Ignored when the fragment is detached or nothing was chosen;
            // handleShowFileChooseLocal then uses only the first path.
            context ?: return
            ss ?: return
            if (ss.isNullOrEmpty()) return
            handleShowFileChooseLocal(ss)
        }
    }

    private fun handleShowFileChooseLocal(files: Array<out String>) {
        if (files.isEmpty()) return

        // The label shows the last path segment, so "/docs/plan.pdf" displays "plan.pdf".
        binding!!.tvFileAttach.text = files[0].split("/").last()
        uriString = files[0]

        // If AppUtils.getMimeType finds no MIME type for the path, the type is taken from the
        // extension instead.
        AppUtils.getMimeType(uriString) ?: run {
            return getMimeTypeFile(files)
        }

        getMimeTypeAndSetDrawableLeftTvAttachFile(files)
    }

    private fun getMimeTypeAndSetDrawableLeftTvAttachFile(files: Array<out String>) {
        binding!!.tvFileAttach.visibility = View.VISIBLE
        // Keeps only the MIME subtype, so "application/pdf" becomes "pdf". The subtype also picks
        // the icon drawn at the start of tvFileAttach.
        mimeTypeFile = AppUtils.getMimeType(files[0])?.split("/")?.last()

        binding!!.tvFileAttach.setDrawableStart(AppUtils.getDrawableAttachFile(mimeTypeFile))
    }

    private fun getMimeTypeFile(files: Array<out String>) {
        // Takes the text after the last dot of the file name. "/docs/plan.xlsx" gives "xlsx"; a
        // name with no dot such as "notes" gives "notes"; "report." gives "", which hides the
        // attachment label.
        val type = files[0].split("/").last().split(".").last()

        if (type.isNullOrEmpty()) {
            binding!!.tvFileAttach.visibility = View.GONE
        } else {
            binding!!.tvFileAttach.visibility = View.VISIBLE
            mimeTypeFile = type

            binding!!.tvFileAttach.setDrawableStart(AppUtils.getDrawableAttachFile(mimeTypeFile!!))
        }
    }

    /**
     * Removes the image from the adapter's list and from pathArrayList, which sending and the next
     * pick read, and hides the strip once no images are left.
     */
    override fun onItemDeleteImageChooseListener(view: View, position: Int, size: Int) {
        itemAttachFileAdapter.images.removeAt(position)
        pathArrayList.removeAt(position)

        if (itemAttachFileAdapter.images.size == 0) {
            binding!!.rcvImage.visibility = View.GONE
        } else {
            binding!!.rcvImage.visibility = View.VISIBLE
        }
        // The adapter is told about the removal only after both lists have shrunk, so its item
        // count already matches.
        itemAttachFileAdapter.notifyItemRemoved(position)
    }

    /**
     * Reply is offered only on other users' messages and remove only on the user's own.
     * getCurrentUser()!! makes this callback require a logged-in user.
     */
    override fun onShowActionWhenLongClick(message: Message, position: Int) {
        resetMessageTemp()
        messageTmp = message

        if (message.userId != chatRoomViewModel.getCurrentUser()!!.id.toLong()) {
            binding!!.llMessageOption.findViewById<TextView>(R.id.tv_reply).show()
            binding!!.llMessageOption.findViewById<TextView>(R.id.tv_remove_message).hide()
        } else {
            binding!!.llMessageOption.findViewById<TextView>(R.id.tv_reply).hide()
            binding!!.llMessageOption.findViewById<TextView>(R.id.tv_remove_message).show()
        }

        showMessageOption()
    }

    /**
     * Writes the group id into this fragment's own arguments bundle and hands that same bundle to
     * GroupInfoFragment through the navigation event.
     */
    override fun onViewGroupInfo() {
        groupInfo?.id?.let {
            arguments!!.putInt("KEY_GROUP_CHAT_ID", it)
        }
        postNormal(EventNextFragment(GroupInfoFragment::class.java, arguments!!, true))
    }

    override fun onSaveMessageSuccess() {
        cancelRefresh()
    }

    override fun onSaveMessageFail(message: String) {
        cancelRefresh()
        toast(message)
    }

    override fun onCopyMessage() {
        hideMessageOption()
        // setClipboard resets messageTmp afterwards. A message with null content copies nothing
        // and keeps messageTmp.
        messageTmp.content?.run {
            setClipboard(this)
        }
    }

    override fun onReplyMessage() {
        isReply = true
        hideMessageOption()

        binding!!.llReply.show()
        binding!!.viewReply.show()
        binding!!.imgQuoto.show()

        // The preview shows the author and the formatted creation time, then the content. The
        // actual link to the parent is made later through parentId in filterMessageTypeBeforeSend.
        binding!!.tvParentNameReply.text = "${messageTmp.user_fullName}, " +
                "${formatToShowDDMMYYYYHHMM(messageTmp.createAt)}"
        binding!!.tvParentDetail.text = messageTmp.content
    }


    override fun onRemoveMessage() {
        hideMessageOption()
        // The message leaves the list only in deleteMessageSuccess, once the view model confirms
        // the delete.
        chatRoomViewModel.onDeleteMessage(messageTmp)
    }

    override fun deleteMessageSuccess(message: Message) {
        itemChatRoomAdapter.removeMessage(message)
        resetMessageTemp()
    }

    private fun setClipboard(text: String) {
        val service = context!!.getSystemService(Context.CLIPBOARD_SERVICE)
        val clipboard = service as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)

        resetMessageTemp()
    }

    private fun resetMessageTemp() {
        messageTmp = Message()
    }

    /**
     * totalCount is the server's total message count, which onRefresh uses to decide whether more
     * pages exist.
     */
    override fun onGetMessageByGroupIdSuccess(
        data: List<Message>?,
        totalCount: Int,
        userRead: List<UserRead>?
    ) {
        totalSize = totalCount
        cancelRefresh()

        // The first page is appended and the list scrolls to position it.size - 1. Later pages
        // hold older messages, so they are inserted at index 0 above what is shown. A null list
        // changes nothing, and an empty one shows the no-item label.
        data?.let {
            itemChatRoomAdapter.notifyDataSetChanged()
            if (it.size > 0 && PAGE == 0) {
                itemChatRoomAdapter.messages.addAll(it)
                binding!!.rcvData.smoothScrollToPosition(it.size.dec())
            } else if (it.size > 0 && PAGE > 0) {
                itemChatRoomAdapter.messages.addAll(0, it)
            } else {
                binding!!.tvNoItem.visibility = View.VISIBLE
            }
        }

        // A null or empty reader list leaves the current reader views untouched. Otherwise,
        // readers whose id equals the current user's are dropped: readers 3, 7 and 9 with user 7
        // leave 3 and 9.
        userRead?.run {
            if (isEmpty()) return@run

            val users = arrayListOf<UserRead>()
            userReads.clear()
            forEach {
                if (it.id != chatRoomViewModel.getCurrentUser()?.id) {
                    users.add(it)
                }
            }

            if (size > 0) {
                userReads.addAll(users)
                handleShowUserRead()
            } else {
                handleHiddenViewUserRead()
            }
        }
    }

    /**
     * Builds one message for the whole upload, with one AttachFileChat per uploaded file sharing
     * the same fileType, then saves it. The message's text content is left unset.
     */
    override fun uploadFileListSuccess(pathList: MutableList<AttachFile>, fileType: String?) {
        Log.d(TAG, "uploadFileListSuccess")
        val message = Message().apply {
            userId = chatRoomViewModel.getCurrentUser()?.id?.toLong()
            user_fullName = chatRoomViewModel.getCurrentUser()?.fullName
            bvChatGroupId = groupInfo?.id?.toLong()
            this.type = fileType
        }

        pathList.forEach {
            val chatDetailFile = AttachFileChat().apply {
                fileName = it.name
                fileUrl = it.url
                this.fileType = fileType
            }
            // If bvChatDetailFiles is null on a new Message, the ?. call adds nothing and the
            // message is saved without files.
            message.bvChatDetailFiles?.add(chatDetailFile)
        }

        chatRoomViewModel.onSaveMessageChat(message)
    }

    override fun showError(message: String) {
        cancelRefresh()
        toast(message)
    }

    private fun showMessageOption() {
        // Runs only while the panel is GONE, so a second long press does not replay the slide. The
        // panel slides up from its own height to its place over 500 ms while the input footer is
        // hidden.
        if (binding!!.llMessageOption.visibility == View.GONE) {
            binding!!.footer.hide()

            binding!!.llMessageOption.show()
            val animate = TranslateAnimation(
                0f,
                0f,
                binding!!.llMessageOption.height.toFloat(),
                0f
            )
            animate.apply {
                duration = 500
                fillAfter = false
            }

            binding!!.llMessageOption.startAnimation(animate)
        }
    }

    /**
     * Slides the panel down by its height and hides it right away. Because fillAfter is false, the
     * view does not stay at the end position. The input footer comes back.
     */
    private fun hideMessageOption() {
        val animate = TranslateAnimation(
            0f,
            0f,
            0f,
            binding!!.llMessageOption.height.toFloat()
        )
        animate.apply {
            duration = 500
            fillAfter = false
        }
        binding!!.llMessageOption.startAnimation(animate)
        binding!!.llMessageOption.hide()

        binding!!.footer.show()
    }

    /**
     * Walks the view tree from view. Each descendant that is not an EditText or Button gets a
     * touch listener that hides the soft keyboard, or closes the option panel when that is open.
     * Returning false leaves the touch to the view's normal handling, so scrolling and clicks
     * still work.
     */
    private fun hideKeyBoardWhenClickOutSide(view: View, activity: Activity) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (view !is EditText && view !is Button) {
            view.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    if (binding!!.llMessageOption.visibility == View.GONE) {
                        val imm =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        activity.currentFocus?.run {
                            imm.hideSoftInputFromWindow(this.windowToken, 0)
                        }
                    } else {
                        hideMessageOption()
                    }
                    return false
                }
            })
        }

        //If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView: View = view.getChildAt(i)
                hideKeyBoardWhenClickOutSide(innerView, activity)
            }
        }
    }

    /* real time receiver the message */
    @Subscribe
    fun onEventReceiverMessage(event: EventReceiverMessage) {
        // The empty label is hidden for every incoming message, but only messages for this group
        // are added by updateMessageList.
        binding!!.tvNoItem.visibility = View.GONE
        val message = event.getMessage()
        Log.d("ChatFragment", message.toString())
        updateMessageList(message)
    }

    private fun updateMessageList(message: Message) {
        // Messages for other groups are dropped. A match is appended at the bottom and the list
        // scrolls to it, so with 30 messages shown the new one lands at position 30.
        if (message.bvChatGroupId == groupInfo?.id?.toLong()) {
            itemChatRoomAdapter.messages.add(message)
            val position = itemChatRoomAdapter.messages.size.dec()
            itemChatRoomAdapter.notifyItemInserted(position)
            binding!!.rcvData.smoothScrollToPosition(position)
        }
    }

    override fun setUpToolBar(isOpenTab: Boolean) {
        // Only a MainActivity or ChatActivity host gets its toolbar configured. The info icon goes
        // through the view model back to onViewGroupInfo.
        if (activity is MainActivity || activity is ChatActivity) {
            toolBar = activity!!.findViewById(R.id.toolbar)

            when (activity) {
                is MainActivity -> {
                    (activity as MainActivity).setUpToolbarToBack(false)
                }
                is ChatActivity -> {
                    (activity as ChatActivity).setUpToolBarBase()
                }
            }

            toolBar?.run {
                setIconEnd(R.drawable.ic_info_white)
                setVisibilityIconEnd(View.VISIBLE)
                setTitleText(groupName)
                setOnClickIconEnd {
                    chatRoomViewModel.onViewGroupInfo()
                }
                showIconHome(R.drawable.ic_back_calendar)
                setBackgroundToolbar(R.color.color_tab_chat)
                setColorTitleText(R.color.color_text_black_chat)
            }
        }
    }

    override fun onShowImageView(fileAttach: AttachFileChat?, position: Int, indexView: Int) {
        val imageUrl = fileAttach?.fileUrl
        val fileName = fileAttach?.fileName

        var dialog = ShowImageDialog()
        var bundle = Bundle()
        // The server-relative fileUrl is trimmed and appended to a fixed base address. A null url
        // or name becomes an empty string.
        bundle.putString("KEY_IMAGE_PATH", "https://office.example/${imageUrl?.trim() ?: ""}")
        bundle.putString("KEY_FILE_NAME", fileName?.trim() ?: "")
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "")
    }

    override fun onShowFileDocument(message: Message, position: Int) {
        Log.d(TAG, "onShowFileDocument")
        // Only the first attached file is opened. The document fragment receives the full address
        // and the whole message.
        val file = message.bvChatDetailFiles?.get(0)
        file?.run {
            val url = "https://office.example/$fileUrl"
            var bundle = Bundle().apply {
                putString("KEY_FILE_DOCUMENT", url)
                putParcelable("KEY_MESSAGE_CONTENT", message)
            }

            EventBus.getDefault().post(
                EventNextFragmentTask(
                    ViewFileDocumentFragment::class.java,
                    bundle,
                    true
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles three results. ImagePicker picks replace the pending images. A camera result
        // under 1004 becomes a saved JPEG. Code 1007 from performFileSearch is matched last. After
        // any of them, the image strip is shown if images are pending and hidden otherwise.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            pathArrayList.clear()
            pathArrayList.addAll(ImagePicker.getImages(data))
            itemAttachFileAdapter.addImage(pathArrayList)

        } else if (data != null && requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            val extras = data.extras
            // Without an output file, the camera returns only a small bitmap under "data" in the
            // extras. It is compressed to JPEG at quality 80 and decoded back before it is saved.
            val bitmap = extras?.get("data") as Bitmap
            val stream = ByteArrayOutputStream()

            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
            val byteArray = stream.toByteArray()
            val imgBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

            // bitmapToFile writes the image to disk and returns a URI whose path is the file's
            // absolute path.
            val uri = bitmapToFile(imgBitmap!!)

            // The display name is "image_camera" followed by the generated file name, for example
            // "image_camera" plus "<uuid>.jpg".
            val name = "image_camera${uri.path!!.split("/").last()}"
            val path = uri.path

            val image = Image((-1).toLong(), name, path)

            // A camera shot replaces any images picked before it.
            pathArrayList.clear()
            pathArrayList.add(image)

            itemAttachFileAdapter.addImage(pathArrayList)

        } else if (data != null && requestCode == 1007 && resultCode == Activity.RESULT_OK) {
            try {
                context?.run {
                    DocumentFile.fromSingleUri(this, data.data)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)

        if (pathArrayList.size > 0) {
            binding!!.rcvImage.visibility = View.VISIBLE
            itemAttachFileAdapter.notifyDataSetChanged()
        } else {
            binding!!.rcvImage.visibility = View.GONE
        }
    }

    private fun pickFromCameraProcess(data: Intent?): Uri? {
        var bitmap: Bitmap?
        var uri: Uri? = null
        var bitmapCapture: Bitmap? = null

        uri = data?.data
        if (uri == null) {
            val projection = arrayOf(MediaStore.Images.ImageColumns.DATA)
            val c =
                context?.contentResolver?.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null)
                    ?: return null

            c.moveToLast()
            val path = c.getString(c.getColumnIndex(projection[0]))
            val imageFile = File(path)
            uri = ImageProcess.getImageContentUri(context!!, imageFile)
            bitmap = uri?.let { imageUri ->
                context?.contentResolver?.let { ImageProcess.getBitmap(imageUri, it) }
            }
            val rotation = ImageProcess.getCameraPhotoOrientation(
                context!!,
                uri,
                ImageProcess.getRealPathFromURI(context!!, uri)
            )
            bitmapCapture = ImageProcess.RotateBitmap(bitmap!!, rotation)
        } else {
            bitmap = context?.contentResolver?.let { ImageProcess.getBitmap(uri!!, it) }
            val rotation = ImageProcess.getCameraPhotoOrientation(
                context!!,
                uri,
                ImageProcess.getRealPathFromURI(context!!, uri)
            )
            bitmapCapture = ImageProcess.RotateBitmap(bitmap!!, rotation)
        }

        ImageProcess.storeImage(bitmapCapture, context!!)
        var fileObject = File(ImageProcess.getUriImage())
        uri = Uri.fromFile(fileObject)

        return uri
    }

    /**
     * The camera and both storage permissions are requested together, even for the gallery. Then
     * type 1004 opens the camera and any other value opens the gallery.
     */
    private fun checkPermission(type: Int) {
        val multiplePermissionsListener = object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                report?.let {
                    if (report.areAllPermissionsGranted()) {
                        if (type == 1004) {
                            openCamera()
                        } else {
                            openGallery()
                        }
                    } else {
                        Toast.makeText(
                            context,
                            "Permission denied",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken?) {
                token?.continuePermissionRequest()
            }

        }

        val deniedPermissionListener = object : PermissionRequestErrorListener {
            override fun onError(error: DexterError?) {
                Toast.makeText(
                    context,
                    "Permission denied", Toast.LENGTH_SHORT
                ).show()
            }
        }

        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(multiplePermissionsListener)
            .withErrorListener(deniedPermissionListener)
            .check()
    }

    private fun openGallery() {
        // Opens the image picker for images only, with the current picks pre-selected through
        // origin(pathArrayList). The result arrives in onActivityResult through
        // ImagePicker.shouldHandle.
        ImagePicker.create(this)
            .toolbarFolderTitle("Folder")
            .toolbarImageTitle("Tap to select")
            .toolbarArrowColor(Color.WHITE)
            .includeVideo(false)
            .single()
            .multi()
            .showCamera(false)
            .imageDirectory("Camera")
            .origin(pathArrayList)
            .enableLog(true)
            .start()
    }

    private fun openCamera() {
        // Passes no output file, so onActivityResult receives only the thumbnail extra under
        // request code 1004.
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(cameraIntent, 1004)
    }

    /**
     * Writes a JPEG at quality 50 under a random UUID name in the app-private "Images" directory
     * from getDir. An IOException is only printed, and the file's URI is still returned. Uri.parse
     * on an absolute path gives a URI without a scheme, so its path is that absolute path.
     */
    private fun bitmapToFile(bitmap: Bitmap): Uri {
        val wrapper = ContextWrapper(context)
        var file = wrapper.getDir("Images", Context.MODE_PRIVATE)
        file = File(file, "${UUID.randomUUID()}.jpg")

        try {
            val stream: OutputStream = FileOutputStream(file)

            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)
            stream.flush()
            stream.close()

        } catch (e: IOException) {
            e.printStackTrace()
        }

        return Uri.parse(file.absolutePath)
    }

    override fun onShowUserRead() {
        val dialog = MemberListDialog()
        val bundle = Bundle().apply {
            // The dialog gets the filtered reader list, which excludes the current user.
            putParcelableArrayList("KEY_MEMBER_LIST_READ", userReads)
        }
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "")
    }

    override fun onGetGroupInfoSuccess(info: GroupInfo?) {
        info?.run {
            // Resets PAGE to 0 so the following load counts as a first page and is appended. The
            // group id saved here is what onRefresh later pages through.
            PAGE = 0

            groupInfo = this
            groupName = name ?: ""
            toolBar?.setTitleText(groupName)

            id?.toInt()?.run {
                this@ChatRoomFragment.groupId = this
                getMessageByGroupId(this, PAGE, MAX_SIZE)
                BvOfficeApplication.getInstance().setCurrentRoomChatId(this)
            }
        }
    }


    /****** CHECK TO RECONNECT SOCKET IF DISCONNECTED, WHEN HAS INTERNET ********/
    private var isNetworkReceiverRegistered = false
    /**
     * Registered on API 24 and above in listenerProcessReconnectSocket, and removed in onDestroy.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Used below API 21 instead. It is registered once, guarded by isNetworkReceiverRegistered,
     * and removed in onStop.
     */
    private var networkReceiver: NetworkReceiver? = null
    private var isNetworkAvailable = false
    /**
     * Passed to SocketService.startService; its callbacks only log.
     */
    private val onSocketServiceConnectionListener = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Log.e(TAG, "onServiceConnected")
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.e(TAG, "onServiceDisconnected")
        }
    }

    /**
     * On API 24 and above, a default-network callback is registered once, with the null check on
     * networkCallback preventing repeats. Below API 21, a CONNECTIVITY_ACTION receiver is used. In
     * both cases, regaining a network reruns processCheckToReconnect and losing it calls
     * processWhenDisconect.
     */
    private fun listenerProcessReconnectSocket() {
        val connectivityManager =
            activity!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && networkCallback == null) {
                networkCallback = object :
                    ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        Log.e(TAG, "Có kết nối mạng")
                        processCheckToReconnect()
                    }

                    override fun onLost(network: Network) {
                        processWhenDisconect()
                    }
                }
                connectivityManager.registerDefaultNetworkCallback(networkCallback!!)
            }
        } else {
            if (!isNetworkReceiverRegistered) {
                if (networkReceiver == null) {
                    networkReceiver = object : NetworkReceiver() {
                        override fun onReceive(context: Context, intent: Intent) {
                            isNetworkAvailable = NetworkUtil.isNetworkAvailable(context)
                            if (isNetworkAvailable) {
                                Log.e(TAG, "Có kết nối mạng")
                                processCheckToReconnect()
                            } else {
                                processWhenDisconect()
                            }
                        }
                    }
                }
                val intentFilter = IntentFilter()
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                context?.registerReceiver(networkReceiver, intentFilter)
                isNetworkReceiverRegistered = true
            }
        }
    }

    private fun processWhenDisconect() {
        Log.e(TAG, "Mất kết nối mạng")
        // Unbinds the socket service when the network drops, passing null as the connection.
        SocketService.unBindService(null)
    }

    /**
     * Starts the socket service with the current user's id only if it is not already running. With
     * no logged-in user, nothing is started.
     */
    private fun processCheckToReconnect() {
        val isRunning: Boolean = BvOfficeApplication.getInstance().isServiceRunning(SocketService::class.java)
        if (isRunning) {
            Log.e(TAG, "Socket đang chạy")
        } else {
            Log.e(TAG, "Socket đã dừng")
            chatRoomViewModel.getCurrentUser()?.id?.let {
                SocketService.startService(onSocketServiceConnectionListener, it.toLong())
            }
        }
    }

    /**
     * More than three readers shows all three avatars plus a count of the rest, so 5 readers gives
     * "+2". Three or fewer shows one avatar per reader and the read-label string instead.
     */
    private fun handleShowUserRead() {
        binding!!.llRead.show()

        if (userReads.size == 0) return

        if (userReads.size > 3) {
            binding!!.imgU1.show()
            binding!!.imgU2.show()
            binding!!.imgU3.show()
            binding!!.tvNumberUser.show()
            binding!!.tvNumberUser.text = "+${userReads.size - 3}"
        } else {
            for ((index, value) in userReads.withIndex()) {
                if (index == 0) {
                    binding!!.imgU1.show()
                }
                if (index == 1) {
                    binding!!.imgU2.show()
                }
                if (index == 2) {
                    binding!!.imgU3.show()
                }
            }

            binding!!.tvNumberUser.show()
            binding!!.tvNumberUser.text = getString(R.string.txt_da_xem)
        }
    }

    /**
     * Hides the reader row and also removes its child views.
     */
    private fun handleHiddenViewUserRead() {
        binding!!.llRead.hide()
        binding!!.llRead.removeAllViews()
        binding!!.imgU1.hide()
        binding!!.imgU2.hide()
        binding!!.imgU2.hide()
        binding!!.tvNumberUser.hide()
    }
}

/*
 * Shows the details of one chat group: its name, its description, and a preview of the files
 * shared in it. Images and other files are shown in two separate strips of five slots each. On
 * each update, the fragment registers itself as the view model's navigator, sizes the slots to the
 * screen, and asks the view model for the group and its files, but only when the device is online.
 * The view model reports back through the navigator callbacks, which store the result in
 * `groupInfo`, fill the views, and split the attachments into the two strips. Taps and toolbar
 * clicks either move to other screens through EventBus events or change the shared `groupInfo`
 * object in place and send it back through `updateNewGroup`.
 */
package pm.baoviet.office.ui.chat.groupinfo

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.event.EventNextFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.SchedulerProvider
import com.utils.UIHelper
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModelByClass
import org.koin.core.parameter.emptyParameterDefinition
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.request.AttachFileChat
import pm.baoviet.office.databinding.FragmentGroupInfoBinding
import pm.baoviet.office.ui.chat.addpeople.AddPeopleFragment
import pm.baoviet.office.ui.chat.member.MemberListFragment
import pm.baoviet.office.ui.listviewattachfile.ListViewAttachFileFragment
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.statement.exchange.ViewFileDocumentFragment
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import pm.baoviet.office.ui.viewimage.ViewImageFragment
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.setTextEmpty
import pm.baoviet.office.utils.showUri
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.utils.event.EventReloadGroupInfo
import pm.baoviet.office.widget.CommonToolbar

/**
 * Acts as the view for `GroupInfoViewModel` through `GroupInfoNavigator`, and lets the host
 * activity's toolbar drive saving through `OnSetUpToolBar`. The `groupInfo` field is the one
 * mutable copy of the group that the edit paths write into.
 */
class GroupInfoFragment : BaseFragment<FragmentGroupInfoBinding, GroupInfoViewModel>(), GroupInfoNavigator,
    OnSetUpToolBar {

    /**
     * Supplies the scheduler transformer used by `configEditable`, so the text stream's results
     * are delivered through `ioToMainObservableScheduler`. It is resolved lazily on first use.
     */
    val schedulerProvider: SchedulerProvider by lazy(
        GroupInfoFragmentSpecialInlinedInjectClosure(this, "", null, emptyParameterDefinition())
    )
    /**
     * The Koin-provided view model; it is also returned from `getViewModel` so the base class can
     * bind it to the layout.
     */
    private val groupInfoViewModel: GroupInfoViewModel by viewModelByClass(
        GroupInfoViewModel::class, null, null, null, emptyParameterDefinition()
    )
    /**
     * Holds the host activity's toolbar. It stays null when the host is neither `MainActivity` nor
     * `ChatActivity`.
     */
    private var toolBar: CommonToolbar? = null
    /**
     * Read from the fragment's arguments under `KEY_GROUP_CHAT_ID`, with 0 given as the fallback.
     * The same value is used both for the group request (as an Int) and for the file request (as a
     * String).
     */
    private val groupId: Int by argument("KEY_GROUP_CHAT_ID", 0)
    /**
     * Holds the last group delivered by `onMemberListSuccess` or `updateGroupInfoSuccess`. Name
     * edits, description edits and navigation to member screens all read this object or change it
     * in place. While it is null, those writes are skipped and no group is attached to the
     * navigation arguments.
     */
    internal var groupInfo: GroupInfo? = null
    /**
     * Holds the unsplit attachment list from the last file callback, which may be null.
     */
    private var listAttachment: ArrayList<AttachFileChat>? = null

    /**
     * The data-binding variable id, returned as a fixed value, that the base class uses to bind
     * the view model into the layout.
     */
    override fun getBindingVariable(): Int = 111
    override fun getLayoutId(): Int = R.layout.fragment_group_info

    override fun getViewModel(): GroupInfoViewModel {
        return groupInfoViewModel
    }

    /**
     * The order matters here. The navigator must be set before any request, or the view model's
     * callbacks would have nowhere to go. The slot sizing runs before results arrive, so
     * thumbnails appear at their final size. When offline, nothing is requested, and the group and
     * file views keep whatever state the layout starts with.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        groupInfoViewModel.setNavigator(this)
        setUpToolBar(false)
        configEditable()
        setUpDisplayViewForAttachFile()
        if (isConnectedInternet()) {
            groupInfoViewModel.getGroupInfo(groupId)
            groupInfoViewModel.onGetFilesByGroupId(groupId.toString())
        }
    }

    /**
     * Fits five square slots, with four gaps, into the screen width minus both side margins. For
     * example, on a 1080 px wide screen where 2sdp is 4 px and 8sdp is 16 px, the gaps take 16 px
     * and the margins take 32 px, leaving 1032 px. Dividing by 5 gives 206.4, which `toInt`
     * truncates to 206 px per side.
     */
    private fun setUpDisplayViewForAttachFile() {
        // Uses four gaps for five items, hence `(5 - 1)`.
        val dimenSpacing = resources.getDimension(R.dimen.dimen_2sdp) * (5 - 1)
        // Covers one margin on each side of the strip.
        val dimenMargin = resources.getDimension(R.dimen.dimen_8sdp) * (2)
        val dimens = UIHelper.getScreenWidth(context) - dimenSpacing - dimenMargin
        // Truncates rather than rounds, so the five slots plus the gaps never go over the
        // available width.
        val sizeItem = (dimens / 5).toInt()

        binding!!.imvOne.layoutParams.width = (sizeItem)
        binding!!.imvOne.layoutParams.height = (sizeItem)

        binding!!.imvTwo.layoutParams.width = (sizeItem)
        binding!!.imvTwo.layoutParams.height = (sizeItem)

        binding!!.imvThree.layoutParams.width = (sizeItem)
        binding!!.imvThree.layoutParams.height = (sizeItem)

        binding!!.imvFour.layoutParams.width = (sizeItem)
        binding!!.imvFour.layoutParams.height = (sizeItem)

        binding!!.imvFive.layoutParams.width = (sizeItem)
        binding!!.imvFive.layoutParams.height = (sizeItem)

        // The overflow tile takes the fifth slot's place, so it gets the same size as the image
        // slots.
        binding!!.layoutImg5.layoutParams.width = (sizeItem)
        binding!!.layoutImg5.layoutParams.height = (sizeItem)

        binding!!.imvDocumentOne.layoutParams.width = (sizeItem)
        binding!!.imvDocumentOne.layoutParams.height = (sizeItem)

        binding!!.imvDocumentTwo.layoutParams.width = (sizeItem)
        binding!!.imvDocumentTwo.layoutParams.height = (sizeItem)

        binding!!.imvDocumentThree.layoutParams.width = (sizeItem)
        binding!!.imvDocumentThree.layoutParams.height = (sizeItem)

        binding!!.imvDocumentFour.layoutParams.width = (sizeItem)
        binding!!.imvDocumentFour.layoutParams.height = (sizeItem)

        binding!!.imvDocumentFive.layoutParams.width = (sizeItem)
        binding!!.imvDocumentFive.layoutParams.height = (sizeItem)

        // This is the document strip's overflow tile, sized like the fifth document slot it
        // replaces.
        binding!!.layoutDocumentImg5.layoutParams.width = (sizeItem)
        binding!!.layoutDocumentImg5.layoutParams.height = (sizeItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every change to the title field, including the programmatic one made in
     * `onMemberListSuccess`, passes through the mapping closure. It is then debounced, so only a
     * value that stays unchanged for 1000 ms is written into `groupInfo.name`. The name is only
     * stored locally; it goes to the server when the toolbar save action sends the whole object.
     */
    private fun configEditable() {
        RxTextView.textChanges(binding!!.tvTitle)
            .map(GroupInfoFragmentConfigEditableClosure)
            .debounce(1000, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe(Consumer { groupName -> groupInfo?.name = groupName.toString() })
    }

    /**
     * Keeps the delivered object as the shared `groupInfo`, then fills the title and description
     * fields. Filling the title also feeds the debounced stream in `configEditable`, which writes
     * the same name back one second later.
     */
    override fun onMemberListSuccess(groupInfo: GroupInfo) {
        this.groupInfo = groupInfo
        setTextEmpty(binding!!.tvTitle, groupInfo.name)
        setTextEmpty(binding!!.edtMoTaCv, groupInfo.content)

    }

    /**
     * Shows the view model's message, or a fixed fallback text when the message is null.
     */
    override fun onError(messageError: String?) {
        toast(messageError ?: "Lỗi không xác định")
    }

    /**
     * Puts the current group into the fragment's own arguments bundle and passes that same bundle
     * on, so the next screen also receives `KEY_GROUP_CHAT_ID`. `arguments!!` throws if the
     * fragment was created without arguments. When `groupInfo` is null, any group stored there by
     * an earlier call is left in place.
     */
    override fun onAddPeople() {
        if (groupInfo != null) {
            arguments!!.putParcelable("KEY_GROUP_INFO", groupInfo)
        }
        postNormal(EventNextFragment(AddPeopleFragment::class.java, arguments!!, true))
    }

    @Subscribe
    fun onReloadGroupInfo(eventReloadGroupInfo: EventReloadGroupInfo) {
        this.groupInfo = groupInfo
    }

    /**
     * Follows the same argument-passing pattern as `onAddPeople`, but opens the member list
     * instead.
     */
    override fun onViewGroupMember() {
        if (groupInfo != null) {
            arguments!!.putParcelable("KEY_GROUP_INFO", groupInfo)
        }
        postNormal(EventNextFragment(MemberListFragment::class.java, arguments!!, true))
    }

    /**
     * Sends the request with the group id; the result is handled by the view model.
     */
    override fun onMute() {
        groupInfoViewModel.muteGroupChat(groupId)
    }

    override fun onNicknamesClick() {
        toast("Nicknames")
    }

    override fun onPinChat() {
        toast("onPinChat")
    }

    /**
     * Splits the attachments by MIME-like type. Entries whose `fileType` contains "image" go to
     * the image strip, and everything else, including a null `fileType`, goes to the document
     * strip. For example, types `["image/png", "application/pdf", null]` give one image and two
     * documents. A null or empty list leaves both lists empty, so both strips switch to their "no
     * content" state.
     */
    override fun onGetFilesByGroupIdSuccess(listAttachment: ArrayList<AttachFileChat>?) {
        this.listAttachment = listAttachment
        val listAttImage = ArrayList<AttachFileChat>()
        val listAttFile = ArrayList<AttachFileChat>()

        listAttachment?.let {
            if (listAttachment.isNotEmpty()) {
                for (attach in listAttachment) {
                    if (attach.fileType != null && attach.fileType?.contains("image") == true) {
                        listAttImage.add(attach)
                    } else {
                        listAttFile.add(attach)
                    }
                }
            }
        }

        processDisplayForDocumentGroupChat(listAttImage, listAttFile)

    }

    /**
     * The image strip is filled before the document strip, and each works only on its own views.
     */
    private fun processDisplayForDocumentGroupChat(listAttImage: ArrayList<AttachFileChat>, listAttFile: ArrayList<AttachFileChat>) {
        displayForAttachIsImage(listAttImage)
        displayForAttachIsDocument(listAttFile)
    }

    /**
     * Picks a layout by count. With 0 images it shows only the empty placeholder. With 1 to 5
     * images it fills that many slots in order and hides the rest, including the overflow tile.
     * With more than 5, it fills the first four slots, hides the fifth, and shows the overflow
     * tile, which opens the full list. For example, 7 images show indexes 0 to 3, and tapping the
     * tile sends all 7. Slot listeners capture the list and the slot's index, so each tap opens
     * the viewer at the image that was tapped.
     */
    private fun displayForAttachIsImage(listAttImage: ArrayList<AttachFileChat>) {
        when (listAttImage.size) {
            0 -> {
                // In this branch only the container visibility changes. The individual slots keep
                // their previous state, but their parent container is hidden.
                show(binding!!.llNoImage)
                hide(binding!!.llHaveImage)
            }
            1 -> {
                hide(binding!!.llNoImage)
                show(binding!!.llHaveImage)

                show(binding!!.imvOne)
                // The stored `fileUrl` is a path relative to the file host, so it is prefixed with
                // the host base before it is loaded into the slot.
                val url = Uri.parse("https://files.example/${listAttImage[0].fileUrl}").toString()
                binding!!.imvOne.showUri(url)
                binding!!.imvOne.setOnClickListener {
                    openListImageWithPosition(0, listAttImage)
                }

                hide(binding!!.imvTwo)
                hide(binding!!.imvThree)
                hide(binding!!.imvFour)
                hide(binding!!.layoutImg5)
            }
            2 -> {
                hide(binding!!.llNoImage)
                show(binding!!.llHaveImage)

                show(binding!!.imvOne)
                val url1 = Uri.parse("https://files.example/${listAttImage[0].fileUrl}").toString()
                binding!!.imvOne.showUri(url1)
                binding!!.imvOne.setOnClickListener {
                    openListImageWithPosition(0, listAttImage)
                }

                show(binding!!.imvTwo)
                val url2 = Uri.parse("https://files.example/${listAttImage[1].fileUrl}").toString()
                binding!!.imvTwo.showUri(url2)
                binding!!.imvTwo.setOnClickListener {
                    openListImageWithPosition(1, listAttImage)
                }

                hide(binding!!.imvThree)
                hide(binding!!.imvFour)
                hide(binding!!.layoutImg5)
            }
            3 -> {
                hide(binding!!.llNoImage)
                show(binding!!.llHaveImage)

                show(binding!!.imvOne)
                val url1 = Uri.parse("https://files.example/${listAttImage[0].fileUrl}").toString()
                binding!!.imvOne.showUri(url1)
                binding!!.imvOne.setOnClickListener {
                    openListImageWithPosition(0, listAttImage)
                }

                show(binding!!.imvTwo)
                val url2 = Uri.parse("https://files.example/${listAttImage[1].fileUrl}").toString()
                binding!!.imvTwo.showUri(url2)
                binding!!.imvTwo.setOnClickListener {
                    openListImageWithPosition(1, listAttImage)
                }

                show(binding!!.imvThree)
                val url3 = Uri.parse("https://files.example/${listAttImage[2].fileUrl}").toString()
                binding!!.imvThree.showUri(url3)
                binding!!.imvThree.setOnClickListener {
                    openListImageWithPosition(2, listAttImage)
                }

                hide(binding!!.imvFour)
                hide(binding!!.layoutImg5)
            }
            4 -> {
                hide(binding!!.llNoImage)
                show(binding!!.llHaveImage)

                show(binding!!.imvOne)
                val url1 = Uri.parse("https://files.example/${listAttImage[0].fileUrl}").toString()
                binding!!.imvOne.showUri(url1)
                binding!!.imvOne.setOnClickListener {
                    openListImageWithPosition(0, listAttImage)
                }

                show(binding!!.imvTwo)
                val url2 = Uri.parse("https://files.example/${listAttImage[1].fileUrl}").toString()
                binding!!.imvTwo.showUri(url2)
                binding!!.imvTwo.setOnClickListener {
                    openListImageWithPosition(1, listAttImage)
                }

                show(binding!!.imvThree)
                val url3 = Uri.parse("https://files.example/${listAttImage[2].fileUrl}").toString()
                binding!!.imvThree.showUri(url3)
                binding!!.imvThree.setOnClickListener {
                    openListImageWithPosition(2, listAttImage)
                }

                show(binding!!.imvFour)
                val url4 = Uri.parse("https://files.example/${listAttImage[3].fileUrl}").toString()
                binding!!.imvFour.showUri(url4)
                binding!!.imvFour.setOnClickListener {
                    openListImageWithPosition(3, listAttImage)
                }

                hide(binding!!.layoutImg5)
            }
            5 -> {
                hide(binding!!.llNoImage)
                show(binding!!.llHaveImage)

                show(binding!!.imvOne)
                val url1 = Uri.parse("https://files.example/${listAttImage[0].fileUrl}").toString()
                binding!!.imvOne.showUri(url1)
                binding!!.imvOne.setOnClickListener {
                    openListImageWithPosition(0, listAttImage)
                }

                show(binding!!.imvTwo)
                val url2 = Uri.parse("https://files.example/${listAttImage[1].fileUrl}").toString()
                binding!!.imvTwo.showUri(url2)
                binding!!.imvTwo.setOnClickListener {
                    openListImageWithPosition(1, listAttImage)
                }

                show(binding!!.imvThree)
                val url3 = Uri.parse("https://files.example/${listAttImage[2].fileUrl}").toString()
                binding!!.imvThree.showUri(url3)
                binding!!.imvThree.setOnClickListener {
                    openListImageWithPosition(2, listAttImage)
                }

                show(binding!!.imvFour)
                val url4 = Uri.parse("https://files.example/${listAttImage[3].fileUrl}").toString()
                binding!!.imvFour.showUri(url4)
                binding!!.imvFour.setOnClickListener {
                    openListImageWithPosition(3, listAttImage)
                }

                show(binding!!.imvFive)
                val url5 = Uri.parse("https://files.example/${listAttImage[4].fileUrl}").toString()
                binding!!.imvFive.showUri(url5)
                binding!!.imvFive.setOnClickListener {
                    openListImageWithPosition(4, listAttImage)
                }

                // With exactly five images, the fifth real slot is used and the overflow tile
                // stays hidden.
                hide(binding!!.layoutImg5)
            }
            else -> {
                hide(binding!!.llNoImage)
                show(binding!!.llHaveImage)

                show(binding!!.imvOne)
                val url1 = Uri.parse("https://files.example/${listAttImage[0].fileUrl}").toString()
                binding!!.imvOne.showUri(url1)
                binding!!.imvOne.setOnClickListener {
                    openListImageWithPosition(0, listAttImage)
                }

                show(binding!!.imvTwo)
                val url2 = Uri.parse("https://files.example/${listAttImage[1].fileUrl}").toString()
                binding!!.imvTwo.showUri(url2)
                binding!!.imvTwo.setOnClickListener {
                    openListImageWithPosition(1, listAttImage)
                }

                show(binding!!.imvThree)
                val url3 = Uri.parse("https://files.example/${listAttImage[2].fileUrl}").toString()
                binding!!.imvThree.showUri(url3)
                binding!!.imvThree.setOnClickListener {
                    openListImageWithPosition(2, listAttImage)
                }

                show(binding!!.imvFour)
                val url4 = Uri.parse("https://files.example/${listAttImage[3].fileUrl}").toString()
                binding!!.imvFour.showUri(url4)
                binding!!.imvFour.setOnClickListener {
                    openListImageWithPosition(3, listAttImage)
                }

                // The fifth slot gives way to the overflow tile, which takes the same position and
                // size.
                hide(binding!!.imvFive)
                show(binding!!.layoutImg5)
                // Opens the list screen with every image under `KEY_IMAGE_LIST`, not just the ones
                // shown.
                binding!!.layoutImg5.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("KEY_IMAGE_LIST", listAttImage)
                    EventBus.getDefault().post(EventNextFragmentTask(ListViewAttachFileFragment::class.java, bundle, true))
                }
            }
        }
    }

    /**
     * Passes the whole image list plus the tapped index, so the viewer can move between all images
     * starting from the one tapped. Navigation is not done here: it is posted as an EventBus event
     * for whichever component handles `EventNextFragmentTask`.
     */
    private fun openListImageWithPosition(position: Int, listAttImage: ArrayList<AttachFileChat>) {
        val bundle = Bundle()
        bundle.putParcelableArrayList("KEY_ATTACH_LIST", listAttImage)
        bundle.putInt("KEY_POSITION", position)
        EventBus.getDefault().post(EventNextFragmentTask(ViewImageFragment::class.java, bundle, true))
    }

    /**
     * Mirrors the image strip's count-based layout, with the same 0, 1 to 5, and more-than-5 rules
     * and the same overflow-tile swap. The difference is that each slot shows an icon chosen from
     * the file's type by `AppUtils.getDrawable`, not the file's content. A tap opens that single
     * file.
     */
    private fun displayForAttachIsDocument(listAttFile: ArrayList<AttachFileChat>) {
        when (listAttFile.size) {
            // As with images, only the empty placeholder and the container change here; the slots
            // keep their earlier state.
            0 -> {
                show(binding!!.llNoDocument)
                hide(binding!!.llHaveDocument)
            }
            1 -> {
                hide(binding!!.llNoDocument)
                show(binding!!.llHaveDocument)

                show(binding!!.imvDocumentOne)
                // The icon depends only on `fileType`, which may be null for entries that were
                // routed here because they had no type.
                binding!!.imvDocumentOne.setImageResource(AppUtils.getDrawable(listAttFile[0].fileType))
                binding!!.imvDocumentOne.setOnClickListener {
                    openFileDocument(listAttFile[0])
                }

                hide(binding!!.imvDocumentTwo)
                hide(binding!!.imvDocumentThree)
                hide(binding!!.imvDocumentFour)
                hide(binding!!.layoutDocumentImg5)
            }
            2 -> {
                hide(binding!!.llNoDocument)
                show(binding!!.llHaveDocument)

                show(binding!!.imvDocumentOne)
                binding!!.imvDocumentOne.setImageResource(AppUtils.getDrawable(listAttFile[0].fileType))
                binding!!.imvDocumentOne.setOnClickListener {
                    openFileDocument(listAttFile[0])
                }

                show(binding!!.imvDocumentTwo)
                binding!!.imvDocumentTwo.setImageResource(AppUtils.getDrawable(listAttFile[1].fileType))
                binding!!.imvDocumentTwo.setOnClickListener {
                    openFileDocument(listAttFile[1])
                }

                hide(binding!!.imvDocumentThree)
                hide(binding!!.imvDocumentFour)
                hide(binding!!.layoutDocumentImg5)
            }
            3 -> {
                hide(binding!!.llNoDocument)
                show(binding!!.llHaveDocument)

                show(binding!!.imvDocumentOne)
                binding!!.imvDocumentOne.setImageResource(AppUtils.getDrawable(listAttFile[0].fileType))
                binding!!.imvDocumentOne.setOnClickListener {
                    openFileDocument(listAttFile[0])
                }

                show(binding!!.imvDocumentTwo)
                binding!!.imvDocumentTwo.setImageResource(AppUtils.getDrawable(listAttFile[1].fileType))
                binding!!.imvDocumentTwo.setOnClickListener {
                    openFileDocument(listAttFile[1])
                }

                show(binding!!.imvDocumentThree)
                binding!!.imvDocumentThree.setImageResource(AppUtils.getDrawable(listAttFile[2].fileType))
                binding!!.imvDocumentThree.setOnClickListener {
                    openFileDocument(listAttFile[2])
                }

                hide(binding!!.imvDocumentFour)
                hide(binding!!.layoutDocumentImg5)
            }
            4 -> {
                hide(binding!!.llNoDocument)
                show(binding!!.llHaveDocument)

                show(binding!!.imvDocumentOne)
                binding!!.imvDocumentOne.setImageResource(AppUtils.getDrawable(listAttFile[0].fileType))
                binding!!.imvDocumentOne.setOnClickListener {
                    openFileDocument(listAttFile[0])
                }

                show(binding!!.imvDocumentTwo)
                binding!!.imvDocumentTwo.setImageResource(AppUtils.getDrawable(listAttFile[1].fileType))
                binding!!.imvDocumentTwo.setOnClickListener {
                    openFileDocument(listAttFile[1])
                }

                show(binding!!.imvDocumentThree)
                binding!!.imvDocumentThree.setImageResource(AppUtils.getDrawable(listAttFile[2].fileType))
                binding!!.imvDocumentThree.setOnClickListener {
                    openFileDocument(listAttFile[2])
                }

                show(binding!!.imvDocumentFour)
                binding!!.imvDocumentFour.setImageResource(AppUtils.getDrawable(listAttFile[3].fileType))
                binding!!.imvDocumentFour.setOnClickListener {
                    openFileDocument(listAttFile[3])
                }

                hide(binding!!.layoutDocumentImg5)
            }
            // Like the other non-empty branches, this one hides llNoDocument and shows
            // llHaveDocument.
            5 -> {
                hide(binding!!.llNoDocument)
                show(binding!!.llHaveDocument)

                show(binding!!.imvDocumentOne)
                binding!!.imvDocumentOne.setImageResource(AppUtils.getDrawable(listAttFile[0].fileType))
                binding!!.imvDocumentOne.setOnClickListener {
                    openFileDocument(listAttFile[0])
                }

                show(binding!!.imvDocumentTwo)
                binding!!.imvDocumentTwo.setImageResource(AppUtils.getDrawable(listAttFile[1].fileType))
                binding!!.imvDocumentTwo.setOnClickListener {
                    openFileDocument(listAttFile[1])
                }

                show(binding!!.imvDocumentThree)
                binding!!.imvDocumentThree.setImageResource(AppUtils.getDrawable(listAttFile[2].fileType))
                binding!!.imvDocumentThree.setOnClickListener {
                    openFileDocument(listAttFile[2])
                }

                show(binding!!.imvDocumentFour)
                binding!!.imvDocumentFour.setImageResource(AppUtils.getDrawable(listAttFile[3].fileType))
                binding!!.imvDocumentFour.setOnClickListener {
                    openFileDocument(listAttFile[3])
                }

                show(binding!!.imvDocumentFive)
                binding!!.imvDocumentFive.setImageResource(AppUtils.getDrawable(listAttFile[4].fileType))
                binding!!.imvDocumentFive.setOnClickListener {
                    openFileDocument(listAttFile[4])
                }

                hide(binding!!.layoutDocumentImg5)
            }
            else -> {
                hide(binding!!.llNoDocument)
                show(binding!!.llHaveDocument)

                show(binding!!.imvDocumentOne)
                binding!!.imvDocumentOne.setImageResource(AppUtils.getDrawable(listAttFile[0].fileType))
                binding!!.imvDocumentOne.setOnClickListener {
                    openFileDocument(listAttFile[0])
                }

                show(binding!!.imvDocumentTwo)
                binding!!.imvDocumentTwo.setImageResource(AppUtils.getDrawable(listAttFile[1].fileType))
                binding!!.imvDocumentTwo.setOnClickListener {
                    openFileDocument(listAttFile[1])
                }

                show(binding!!.imvDocumentThree)
                binding!!.imvDocumentThree.setImageResource(AppUtils.getDrawable(listAttFile[2].fileType))
                binding!!.imvDocumentThree.setOnClickListener {
                    openFileDocument(listAttFile[2])
                }

                show(binding!!.imvDocumentFour)
                binding!!.imvDocumentFour.setImageResource(AppUtils.getDrawable(listAttFile[3].fileType))
                binding!!.imvDocumentFour.setOnClickListener {
                    openFileDocument(listAttFile[3])
                }

                hide(binding!!.imvDocumentFive)
                show(binding!!.layoutDocumentImg5)
                // Opens the list screen with every document under `KEY_ATTACH_LIST`.
                binding!!.layoutDocumentImg5.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("KEY_ATTACH_LIST", listAttFile)
                    EventBus.getDefault().post(EventNextFragmentTask(ListViewAttachFileFragment::class.java, bundle, true))
                }
            }
        }
    }

    /**
     * Builds the absolute file URL by prefixing the stored relative `fileUrl` with the file host
     * base. Unlike the image path, it uses the plain string without going through `Uri.parse`. It
     * then posts a navigation event carrying only that URL.
     */
    private fun openFileDocument(attachFileChat: AttachFileChat) {
        val url = "https://files.example/${attachFileChat.fileUrl}"
        val bundle = Bundle()
        bundle.putString("KEY_FILE_DOCUMENT", url)
        EventBus.getDefault().post(EventNextFragmentTask(ViewFileDocumentFragment::class.java, bundle, true))
    }

    /**
     * Only makes the title editable. Typed text then reaches `groupInfo.name` through the
     * debounced stream in `configEditable`, and is saved by the toolbar action.
     */
    override fun onEditGroupName() {
        binding!!.tvTitle.isEnabled = true
    }

    /**
     * Replaces the shared object with the one returned by the server. The title and description
     * views are not refilled here. If `group` is null, later name and description edits have
     * nothing to write into.
     */
    override fun updateGroupInfoSuccess(group: GroupInfo?) {
        toast(getString(R.string.txt_cap_nhat_thanh_cong))
        this.groupInfo = group
    }

    /**
     * Finds the toolbar in the host activity and lets the host set up its own back or base
     * behaviour. It then turns the right-hand subtitle into the save action. The two host branches
     * differ only in that setup call. Any other host gets no toolbar and no save action.
     */
    override fun setUpToolBar(isOpenTab: Boolean) {

        val activity = activity
        if (activity is MainActivity) {
            toolBar = activity.findViewById(R.id.toolbar)
            activity.setUpToolbarToBack(false)
            toolBar?.let {
                it.setTitleText("")
                it.setSubTitleRightText(R.string.edit)
                it.visibilitySubTitleRight = View.VISIBLE
                // On save, the current description text is copied into `groupInfo.content` and the
                // same object, whose name was already updated by the debounce, is sent to
                // `updateNewGroup`. A name typed less than 1000 ms before the tap may not be in
                // the object yet. Nothing is sent while `groupInfo` is null.
                it.setOnClickSubTitleRight {
                    val description = binding!!.edtMoTaCv.text.toString()
                    this.groupInfo?.apply {
                        this.content = description
                        groupInfoViewModel.updateNewGroup(this)
                    }
                }
            }
        } else if (activity is ChatActivity) {
            // Uses the same toolbar wiring as the `MainActivity` branch, but calls the chat host's
            // base setup instead of its back-button setup.
            toolBar = activity.findViewById(R.id.toolbar)
            activity.setUpToolBarBase()
            toolBar?.let {
                it.setTitleText("")
                it.setSubTitleRightText(R.string.edit)
                it.visibilitySubTitleRight = View.VISIBLE
                it.setOnClickSubTitleRight {
                    val description = binding!!.edtMoTaCv.text.toString()
                    this.groupInfo?.apply {
                        this.content = description
                        groupInfoViewModel.updateNewGroup(this)
                    }
                }
            }
        }

    }

}

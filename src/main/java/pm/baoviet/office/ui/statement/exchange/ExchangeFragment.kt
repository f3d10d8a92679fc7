/*
 * Shows a list of chat groups, optionally limited to one task passed in the arguments, and lets
 * the user search, refresh, open, create and manage them. updateUI wires the toolbar,
 * pull-to-refresh, the debounced search box and the list, then reads the arguments and makes the
 * first fetch through the view model. Results come back through navigator callbacks such as
 * onGetListGroupChatSuccess and showError. Every fetch reuses the task scope that getBundle sets
 * in groupType and parentId, and incoming messages and leave actions patch the cached groups list
 * in place. The EventBus subscription lasts only from onStart to onStop.
 */
package pm.baoviet.office.ui.statement.exchange

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.event.EventNextFragment
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.KeyboardUtils
import com.utils.Logger
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.BvChatDetail
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.TaskChat
import pm.baoviet.office.databinding.FragmentExchangeBinding
import pm.baoviet.office.ui.dialog.bottom.ChatOptionDialog
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.main.main.MainFragment
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import pm.baoviet.office.ui.statement.exchange.adapter.ItemGroupChatAdapter
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.event.EventReceiverMessage
import pm.baoviet.office.utils.event.EventUpdateFooter
import pm.baoviet.office.widget.CommonToolbar

class ExchangeFragment : BaseFragment<FragmentExchangeBinding, ExchangeViewModel>(), ExchangeNavigator,
    OnSetUpToolBar,
    ItemGroupChatAdapter.OnItemClickListener, ItemGroupChatAdapter.OnSwipeItem,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Koin supplies the view model lazily. Its navigator is set at the start of updateUI, before
     * any call that reports back through it.
     */
    private val exchangeViewModel: ExchangeViewModel by viewModel()
    override fun getViewModel(): ExchangeViewModel =  exchangeViewModel
    override fun getBindingVariable(): Int =  123
    override fun getLayoutId(): Int = R.layout.fragment_exchange

    /**
     * Holds the most recent list the server returned. Clearing the search box redraws this list
     * without fetching again, unless it holds a search's results.
     */
    private var groups: MutableList<GroupInfo>? = mutableListOf()

    /**
     * Set only in getBundle. Both stay null for an unscoped list, or become "TASK" and the task id
     * when the arguments carry a task. Every later fetch passes them unchanged.
     */
    private var groupType: String? = null
    private var parentId: String? = null
    /**
     * The last trimmed text from the search box. It stays null until the first emission.
     * reloadData and onRefresh send an empty value as null.
     */
    private var keySearch: String? = null
    private val manager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    private val itemGroupAdapter: ItemGroupChatAdapter by lazy {
        ItemGroupChatAdapter(this, this)
    }

    private val schedulerProvider: SchedulerProvider by inject()
    /**
     * The order matters. The navigator must be set before getBundle triggers the first fetch, and
     * the list and adapter must be attached before results arrive.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        Log.d("ExchangeFragment", "updateUI")
        exchangeViewModel.setNavigator(this)
        setUpToolBar()
        setSwipeLayout()
        configSearchView()
        configRecycleView()
        getBundle()
    }

    /**
     * When offline, the view model is not called and no navigator callback follows. A caller that
     * started the refresh indicator must stop it itself, as onRefresh does.
     */
    private fun getListGroupChat(keySearch: String?, groupType: String?, parentId: String?) {
        if (isConnectedInternet()) {
            exchangeViewModel.onGetListGroupChat(keySearch, groupType, parentId)
        } else {
            toast(getString(R.string.txt_disconnect_network))
        }
    }

    private var gson = Gson()
    private var jsonTaskBv: String = ""
    private var taskChat = TaskChat()
    /**
     * Decodes the JSON stored under "TASK" into a TaskBv with Gson. When arguments are null the
     * block is skipped and the scope keeps its current values, which start as null.
     */
    private fun getBundle() {
        arguments?.run {
            if (containsKey("TASK")) {
                jsonTaskBv = get("TASK").toString()
            }
            val taskBv = gson.fromJson(jsonTaskBv, TaskBv::class.java)
            // With no task, the header row is hidden and the list covers all groups.
            if (taskBv == null) {
                groupType = null
                parentId = null
                binding!!.rlTask.hide()
            }else{
                // The converted taskChat is kept so onCreateNewGroup can pass it on. parentId
                // becomes the task id as a string.
                groupType = "TASK"
                taskChat = taskChat.convertTaskBVIntoModle(taskBv)
                binding!!.rlTask.show()
                binding!!.tvTitle.text = "Công việc: ${taskChat.task_name}"
                parentId = taskChat.id.toString()
            }
        }
        // The first fetch never carries a search query.
        getListGroupChat(null, groupType = groupType, parentId = parentId)
    }

    override fun onStart() {
        super.onStart()
        Log.d("ExchangeFragment", "onStart")
        // Pairs with the unregister in onStop, so onEventReceiverMessage runs only while the
        // screen is started.
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("ExchangeFragment", "onViewCreated")
        activity?.run {
            KeyboardUtils.hideKeyBoardWhenClickOutSide(view, this)
        }
    }

    private fun configRecycleView() {
        binding!!.rcvGroupList.setHasFixedSize(true)
        binding!!.rcvGroupList.layoutManager = manager
        binding!!.rcvGroupList.adapter = itemGroupAdapter
        binding!!.rcvGroupList.isNestedScrollingEnabled = false
        binding!!.rcvGroupList.isFocusable = false
        binding!!.rcvGroupList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    /**
     * Each text change becomes a string and is debounced by 400 ms, so only a pause in typing
     * triggers the handler. The compose call moves delivery to the main thread before the adapter
     * is touched.
     */
    private fun configSearchView() {
        RxTextView.textChanges(binding!!.searchGroupList)
            .map { it.toString() }
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                // The query before this one: a search's results, not all groups, are then cached.
                val searched = !keySearch.isNullOrEmpty()
                // Example: typing " abc " stores "abc" and fetches with it. Clearing the box then
                // finds searched true and fetches all groups. Clearing once more finds keySearch
                // "" and redraws from the cache.
                keySearch = it.trim()
                if (it.trim().isNotEmpty())
                    getListGroupChat(
                        keySearch = it.trim(),
                        groupType = groupType,
                        parentId = parentId
                    )
                else {
                    // A blank query redraws from the cached groups and does not call the server.
                    // It fetches all groups when the cache is null or holds a search's results.
                    groups?.takeUnless { searched }?.run {
                        itemGroupAdapter.addListGroup(this)
                    } ?: getListGroupChat(null, groupType, parentId)

                }
            }
    }

    /**
     * Opens the options dialog titled with the group name. Each choice forwards the position and
     * group to the view model, and results return through callbacks such as leaveChatSuccess. The
     * id!! calls throw if the group has no id.
     */
    override fun onItemLongClickListener(view: View, position: Int, groupInfo: GroupInfo) {
        val chatOptionDialog = ChatOptionDialog()
        val bundle = Bundle()
        bundle.putString("KEY_CHAT_GROUP_NAME", groupInfo.name)
        chatOptionDialog.arguments = bundle
        chatOptionDialog.setOnChatOptionListener(object : ChatOptionDialog.OnChatOptionListener {
            override fun onMarkAsUnread() {
                exchangeViewModel.markAsUnread(position, groupInfo)
            }

            override fun onPinChat() {
                exchangeViewModel.onPinChat(position, groupInfo)
            }

            override fun onIgnoreGroup() {
                exchangeViewModel.ignoreChat(groupInfo.id!!)
            }

            override fun onLeaveChat() {
                exchangeViewModel.leaveChat(position, groupInfo.id!!)
            }
        })
        chatOptionDialog.show(childFragmentManager, "")
    }

    /**
     * The row's more button opens the same options dialog as a long press.
     */
    override fun onMoreClickListener(view: View, position: Int, groupInfo: GroupInfo) {
        onItemLongClickListener(view, position, groupInfo)
    }

    override fun onNotiClickListener(view: View, position: Int, groupInfo: GroupInfo) {
        toast("Comming soon")
    }

    override fun onDeleteGroupChatClickListener(view: View, position: Int, groupInfo: GroupInfo) {
        toast("Comming soon")
    }

    /**
     * Stops the refresh indicator before showing the message, so a failed pull-to-refresh does not
     * keep spinning.
     */
    override fun showError(messageError: String) {
        cancelRefresh()
        toast(messageError)
    }

    /**
     * Stops the refresh indicator, then hands the list to showDisplayListGroupChat.
     */
    override fun onGetListGroupChatSuccess(groupList: List<GroupInfo>?) {
        cancelRefresh()
        showDisplayListGroupChat(groupList)
    }

    /**
     * A null list changes nothing, so the cache and adapter keep their old rows. A non-null list
     * replaces the cache contents in place, so later blank searches and message updates see it.
     */
    private fun showDisplayListGroupChat(groupList: List<GroupInfo>?) {
        if (groupList != null) {
            groups?.clear()
            groups?.addAll(groupList)
            itemGroupAdapter.addListGroup(groupList)
        }
    }

    /**
     * Without a task, taskChat is the default instance created with the field.
     */
    override fun onCreateNewGroup() {
        val bundle = Bundle()
        bundle.putParcelable("KEY_TASK_CHAT", taskChat)
        postNormal(EventNextFragment(CreateNewGroupFragment::class.java, bundle, true))
        // Hides the footer while the create screen is open. setUpToolBar() shows it again when this
        // screen is shown again.
        postNormal(EventUpdateFooter(false))
    }

    override fun onItemClickListener(view: View, position: Int, groupInfo: GroupInfo) {
        openChatRoom(groupInfo)
    }

    /**
     * Navigation happens through a posted event that carries the group as a parcelable, not
     * through a direct fragment transaction.
     */
    private fun openChatRoom(group: GroupInfo) {
        val bundle = Bundle()
        bundle.putParcelable("KEY_CHAT_GROUP_INFO", group)
        postNormal(EventNextFragment(ChatRoomFragment::class.java, bundle, true))
    }

    /**
     * Removes the same index from both the cache and the adapter, which keeps them aligned for
     * onEventReceiverMessage. This relies on position matching the cache index.
     */
    override fun leaveChatSuccess(position: Int) {
        groups?.removeAt(position)
        itemGroupAdapter.removeChatGroup(position)
    }

    override fun ignoreChatSuccess() {
        toast("Comming soon")
    }

    override fun pinChatSuccess(position: Int, groupInfo: GroupInfo) {
        toast("Comming soon")
    }

    override fun markAsUnreadSuccess(position: Int, groupInfo: GroupInfo) {
        toast("Comming soon")
    }

    /**
     * Repeats the current query and task scope. An empty query becomes null, and a null query
     * stays null.
     */
    fun reloadData() {
        getListGroupChat(
            if (keySearch == "") null else keySearch,
            groupType = groupType,
            parentId = parentId
        )
    }

    /**
     * The offline branch stops the indicator here, because getListGroupChat produces no callback
     * when offline.
     */
    override fun onRefresh() {
        if (isConnectedInternet()) {
            getListGroupChat(
                if (keySearch == "") null else keySearch,
                groupType = groupType,
                parentId = parentId
            )
        } else {
            toast(getString(R.string.txt_disconnect_network))
            cancelRefresh()
        }
    }

    override fun onClickItem(item: GroupInfo) {

    }

    override fun onSwipeBottom(item: GroupInfo) {

    }

    override fun onSwipeTop(item: GroupInfo) {

    }

    override fun onSwipeLeft(item: GroupInfo) {

    }

    override fun onSwipeRight(item: GroupInfo) {

    }

    private fun setSwipeLayout() {
        binding!!.swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Any exception, including one from a null binding, is swallowed. This lets it run from onStop
     * and from late callbacks.
     */
    private fun cancelRefresh() {
        try {
            binding!!.swipeRefreshLayout.isRefreshing = false
        } catch (e: Exception) {

        }
    }

    /**
     * The indicator is cleared and the bus unregistered before super.onStop.
     */
    override fun onStop() {
        cancelRefresh()
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Shows the footer first. In ChatActivity the toolbar is always configured. In MainActivity it
     * is configured only when container_main holds MainFragment and isOpenTab is true; otherwise
     * the toolbar is left as it is. The end icon goes through the view model, which calls
     * onCreateNewGroup back.
     */
    override fun setUpToolBar(isOpenTab: Boolean) {
        // Also run by ChatActivity.onBackPressed when this screen is shown again over a popped one.
        postNormal(EventUpdateFooter(true))
        activity?.run {
            if (this is ChatActivity) {
                val toolbar = findViewById<CommonToolbar>(R.id.toolbar)
                setUpToolBarBase()
                toolbar.setTitleText(R.string.txt_danh_sach_chat)
                toolbar.setVisibilityIconEnd(View.VISIBLE)
                toolbar.setIconEnd(R.drawable.ic_create_new_chat)
                toolbar.setBackGroundIconEnd(R.drawable.bg_circle_white)
                toolbar.setOnClickIconEnd {
                    exchangeViewModel.onCreateNewGroup()
                }
            } else if (this is MainActivity) {
                val mainFragment = (this).supportFragmentManager.findFragmentById(R.id.container_main)
                if (mainFragment is MainFragment && isOpenTab) {
                    val toolbar = findViewById<CommonToolbar>(R.id.toolbar)
                    setUpToolBarBase()
                    toolbar.setTitleText(R.string.trao_doi)
                    toolbar.setVisibilityIconEnd(View.VISIBLE)
                    toolbar.setIconEnd(R.drawable.ic_create_new_chat)
                    toolbar.setBackGroundIconEnd(R.drawable.bg_circle_white)
                    toolbar.setOnClickIconEnd {
                        exchangeViewModel.onCreateNewGroup()
                    }
                }
            }
        }

    }

    /**
     * Updates every cached group whose id equals the message's group id converted with toInt. It
     * sets the preview text, new-message flag and detail, then redraws that row. The cache index
     * is used as the adapter position, which assumes both hold the same order.
     */
    @Subscribe
    fun onEventReceiverMessage(eventReceiverMessage: EventReceiverMessage) {
        val messageInfo = eventReceiverMessage.message
        groups?.let {
            for ((index, group) in it.withIndex()) {
                if (group.id == messageInfo.bvChatGroupId?.toInt()) {
                    group.content = messageInfo.content
                    group.isNewMessage = true
                    group.bv_chat_detail = BvChatDetail().convertMessageInfoDetail(messageInfo)
                    // Set before notifyItemChanged so the redrawn row binds with the current user
                    // id.
                    itemGroupAdapter.currentUserId = exchangeViewModel.userId.toInt()
                    itemGroupAdapter.notifyItemChanged(index)
                }
            }
        }

    }

    companion object {
        val logger = Logger.getLogger(ExchangeFragment::class.java)
    }

}

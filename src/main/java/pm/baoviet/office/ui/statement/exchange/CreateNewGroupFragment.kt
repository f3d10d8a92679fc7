/*
 * Lets the user pick a task and members for a new group chat, or, in private mode, start a
 * one-to-one chat by tapping a person. updateUI wires everything in a fixed order: it reads the
 * arguments, sets up the three lists and the two debounced search boxes, requests the tasks, the
 * people and the preset task's members, and then configures the toolbar. The view model answers
 * through the navigator callbacks here. Both the people-list callback and the task-detail callback
 * run filterUserForTask, so members are marked whichever reply comes last. Picks live in
 * userSelected and in the selected-user row, and onSave passes them with the task id to the naming
 * screen.
 */
package pm.baoviet.office.ui.statement.exchange

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.event.EventNextFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.KeyboardUtils
import com.utils.Logger
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.show
import com.utils.ext.isVisible
import com.utils.ext.isConnectedInternet

import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.TaskChat
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.FragmentCreateNewGroupBinding
import pm.baoviet.office.ui.chat.adapter.SelectedUserAdapter
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import pm.baoviet.office.ui.statement.exchange.adapter.MemberAdapter
import pm.baoviet.office.ui.statement.exchange.adapter.TaskAdapter
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.event.EventUserUnselect
import pm.baoviet.office.widget.CommonToolbar

class CreateNewGroupFragment :
    BaseFragment<FragmentCreateNewGroupBinding, CreateNewGroupModel>(),
    CreateNewGroupNavigator,
    MemberAdapter.OnClickItemListener, OnSetUpToolBar, TaskAdapter.OnClickItemListener {

    private var userLoading = false
    /**
     * Task id as text, set from the argument task in initView or from a tapped task; onSave
     * refuses to go on while it is null or "-1".
     */
    private var taskId: String? = null
    private var currentTaskChat: TaskChat? = null

    /**
     * Page of the name search: 0 for a fresh query, raised by loadMore, and any value above 0
     * makes getUserListByNameSuccess append instead of replace.
     */
    private var page = 0

    /**
     * In private mode a tapped person starts a chat at once and the toolbar's add icon is hidden.
     */
    private var isChatPrivate = false

    private val createNewGroupModel: CreateNewGroupModel by viewModel()
    private val manager: LinearLayoutManager by lazy { LinearLayoutManager(context) }
    private val userAdapter: MemberAdapter by lazy { MemberAdapter(this) }
    val schedulerProvider: SchedulerProvider by inject()
    internal lateinit var userSelectedAdapter: SelectedUserAdapter

    /**
     * Last full people list; an empty search restores it, and filterUserForTask marks the task
     * members in it.
     */
    internal var userList: List<User>? = mutableListOf()
    /**
     * Users handed to the naming screen; getGroupTaskDetail swaps in a fresh list before adding
     * the task's members.
     */
    internal var userSelected: MutableList<User>? = mutableListOf()
    private val taskAdapter: TaskAdapter by lazy { TaskAdapter(this) }
    /**
     * Pool that filterTask searches locally; each task reply is appended to it.
     */
    private var allTask: ArrayList<TaskChat> = arrayListOf()
    // Ids of the users already on the current task, each wrapped as ",id,"
    private var stringIdsUserForTask = ""
    /**
     * Set when a task is tapped, so the text change caused by that tap's setText closes the task
     * list instead of reopening it with the match.
     */
    private var isHideViewCongViec = false

    companion object {
        val logger = Logger.getLogger(CreateNewGroupFragment::class.java)
    }

    override fun getBindingVariable(): Int {
        return 59
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_new_group
    }

    override fun getViewModel(): CreateNewGroupModel {
        return createNewGroupModel
    }

    /**
     * getBundle must run before getAllPeople so taskId is known when members are requested, and
     * configRecycleView must run before any reply reaches userSelectedAdapter.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        createNewGroupModel.setNavigator(this)
        getBundle()
        configRecycleView()
        configSearchView()
        configViewSearchCongViec()
        getAllPeople()
        setUpToolBar()
    }

    /**
     * Only keys that are present are read; with no arguments, initView is skipped and the screen
     * starts without a task.
     */
    private fun getBundle() {
        arguments?.let {
            if (it.containsKey("KEY_CHAT_PRIVATE")) {
                isChatPrivate = it.getBoolean("KEY_CHAT_PRIVATE", false)
            }
            if (it.containsKey("KEY_TASK_CHAT")) {
                currentTaskChat = it.getParcelable("KEY_TASK_CHAT")
            }
            initView()
        }
    }

    private fun getAllPeople() {
        if (isConnectedInternet()) {
            createNewGroupModel.getAllMyTask()
            createNewGroupModel.getAllPeople()
            // Members are requested only when a task came in the arguments; offline, nothing is
            // requested and only a toast is shown.
            taskId?.let { createNewGroupModel.getAllUserForTask(it.toLong()) }
        } else {
            val message = getString(R.string.txt_disconnect_network)
            toast(message)
        }
    }

    /**
     * Like getAllPeople, but it refreshes only the chosen task's members, whose reply arrives in
     * getGroupTaskDetail.
     */
    private fun getUserForTaskId() {
        if (isConnectedInternet()) {
            taskId?.let { createNewGroupModel.getAllUserForTask(it.toLong()) }
        } else {
            val message = getString(R.string.txt_disconnect_network)
            toast(message)
        }
    }

    private fun initView() {
        // Fills taskId and the task box from the argument task; taskId stays null when that task
        // has no id.
        currentTaskChat?.let { task ->
            task.id?.let {
                taskId = currentTaskChat!!.id.toString()
            }
            binding!!.edCv.setText(currentTaskChat?.task_name.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { KeyboardUtils.hideKeyBoardWhenClickOutSide(view, it) }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    private fun configRecycleView() {
        binding!!.rcvPeople.apply {
            setHasFixedSize(true)
            layoutManager = manager
            adapter = userAdapter
            isNestedScrollingEnabled = false
            isFocusable = false
            // Shared flag handed to the scroll listener together with false and the layout
            // manager.
            val scrollFlag = AtomicReference<Boolean?>(false)
            addOnScrollListener(
                CreateNewGroupFragmentConfigRecycleViewClosure(this@CreateNewGroupFragment, false, scrollFlag, manager)
            )

        }

        binding!!.rcvSelectedPeople.apply {
            setHasFixedSize(true)
            // Selected people are shown as a horizontal row.
            layoutManager = LinearLayoutManager(this@CreateNewGroupFragment.context, RecyclerView.HORIZONTAL, false)
            userSelectedAdapter = SelectedUserAdapter()
            adapter = userSelectedAdapter
        }
    }

    private fun configSearchView() {
        RxTextView.textChanges(binding!!.edtSearch)
            .map(CreateNewGroupFragmentConfigSearchViewClosure)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                // A non-empty query restarts at page 0 so the reply replaces the list; the query
                // is trimmed and lowercased.
                if (it.trim().isNotEmpty()) {
                    page = 0
                    createNewGroupModel.getAllUserByName(it.trim().toLowerCase(), page)
                } else {
                    // An empty query brings back the held full list, or asks for it again if
                    // userList is null.
                    binding!!.noItem.hide()
                    binding!!.tvPeople.show()
                    userList?.let { data -> userAdapter.setContactList(data) }
                        ?: createNewGroupModel.getAllPeople()
                }
            }

        binding!!.rcvPeople.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll-state change in the people list closes the task suggestions.
                val heightView: RecyclerView = requireView().findViewById(R.id.rcvCongViec)
                heightView.hide()

            }

        })

    }

    private fun configViewSearchCongViec() {
        binding!!.rcvCongViec.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@CreateNewGroupFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = taskAdapter
            isNestedScrollingEnabled = false
            isFocusable = false
        }
        RxTextView.textChanges(binding!!.edCv)
            .map(CreateNewGroupFragmentConfigViewSearchCongViecClosure)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                // While the task suggestions are open the selected row is hidden; filterTask below
                // may show it again.
                if (binding!!.rcvCongViec.isVisible()) binding!!.rcvSelectedPeople.hide()

                if (it.trim().isNotEmpty()) {
                    taskAdapter.setContactList(
                        filterTask(it.trim().toLowerCase())
                    )

                    // Runs after filterTask, so it overrides the visibility filterTask just set.
                    if (isHideViewCongViec) {
                        binding!!.rcvCongViec.hide()
                        binding!!.rcvSelectedPeople.show()
                        isHideViewCongViec = false
                    }


                } else {
                    // Clearing the task box drops every selected member from the row and from
                    // userSelected.
                    binding!!.rcvCongViec.hide()
                    if (it.trim().isEmpty()) {
                        binding!!.rcvSelectedPeople.hide()
                        userSelectedAdapter.clearUserSelected()
                        userSelected?.clear()
                        userSelectedAdapter.notifyDataSetChanged()
                    } else {
                        binding!!.rcvSelectedPeople.show()
                    }

                }
            }
    }

    /**
     * userLoading acts as a one-shot gate. It is set true only by a non-empty
     * onGetAllUserListSuccess or getUserListByNameSuccess and cleared here, so scrolling cannot
     * start a second page until another non-empty list arrives.
     */
    internal fun loadMore() {
        if (userLoading) {
            userLoading = false
            page++
            binding!!.loadMore.show()
            // The next page uses the search text trimmed; with an empty box it still goes through
            // the name search.
            createNewGroupModel.getAllUserByName(binding!!.edtSearch.text.toString().trim(), page)
        }
    }

    override fun onGetAllUserListSuccess(users: List<User>) {
        // A non-empty list re-arms paging, and keeping it in userList lets filterUserForTask mark
        // the task members in it straight away.
        userLoading = users.isNotEmpty()
        userList = users
        userAdapter.setContactList(users)
        binding!!.noItem.hide()
        binding!!.tvPeople.show()
        filterUserForTask()
    }

    override fun onError(messageError: String) {
        // Hides the paging spinner that loadMore showed before reporting the message.
        binding!!.loadMore.hide()
        toast(messageError)
    }


    override fun onCancel() {
        onBackPressed()
    }

    override fun getUserListByNameSuccess(users: MutableList<User>) {
        binding!!.loadMore.hide()
        userLoading = users.isNotEmpty()
        // Works on a copy: for each selected user, the userList entry with the same id is removed
        // from it with remove, which matches by User's equals.
        val listFilter: MutableList<User> = mutableListOf()
        listFilter.addAll(users)
        userSelected?.forEach {
            userList?.forEach { loadedUser ->
                if (it.id == loadedUser.id) {
                    listFilter.remove(loadedUser)
                }
            }
        }

        // A later page (loadMore's) adds its people under those already listed; an empty one leaves
        // the list, its heading and the empty view as they are.
        if (page > 0) {
            userAdapter.setContactList(listFilter, emptyList())
            return
        }

        // Only a first page decides the heading and the empty view; with no users left, the
        // heading hides and the empty view shows.
        if (listFilter.isEmpty()) {
            binding!!.tvPeople.hide()
            binding!!.noItem.show()
        } else {
            binding!!.noItem.hide()
            binding!!.tvPeople.show()
        }
        userAdapter.setContactList(listFilter)
    }

    override fun onSave() {
        hideKeyboard()
        // A task must be chosen before moving on; members are optional, and an empty userSelected
        // just passes an empty list.
        if (taskId == null || taskId == "-1") {
            val message = getString(R.string.txt_choose_cv_exchange)
            toast(message)
        } else {
            val bundle = Bundle()
            val userSelectedList = ArrayList<User>()
            userSelected?.let { userSelectedList.addAll(it) }
            // The task box text becomes the proposed group title.
            bundle.putString("KEY_TITLE_GROUP_CHAT", binding!!.edCv.text.toString())
            bundle.putString("KEY_TASK_ID", taskId)
            bundle.putParcelableArrayList(
                "KEY_LIST_MEMBER_SELECTED",
                userSelectedList
            )
            postNormal(
                EventNextFragment(
                    SetNameNewGroupFragment::class.java,
                    bundle,
                    true
                )
            )
        }
    }

    override fun onCreateNewGroup() {
    }

    /**
     * Delivered only between onStart and onStop, while this fragment is registered on the bus.
     */
    @Subscribe
    fun onEventMultiItemSelected(eventUserSelected: EventUserUnselect) {
        updateViewUnSelected(eventUserSelected.user)
    }

    private fun createNewChatPrivate(user: User) {
        val group = GroupInfo().apply {
            name = user.fullName
            // The chat is named after the tapped user; chatUsers is reached with a safe call, so
            // the user is added only if GroupInfo already holds a list.
            chatUsers?.add(user)
            createAt = Date().formatDateSendServer()
        }
        // The group is built first but sent only when online; offline it is dropped with a toast.
        if (isConnectedInternet()) {
            createNewGroupModel.createNewGroup(group)
        } else {
            val message = getString(R.string.txt_disconnect_network)
            toast(message)
        }

    }

    private fun updateViewUnSelected(user: User) {
        // Clears the user's mark in both userSelected and the people list; the row hides once the
        // selected adapter reports no users.
        userSelected?.remove(user)
        userAdapter.unselect(user)
        if (userSelectedAdapter.getUserList().isEmpty()) binding!!.rcvSelectedPeople.hide()
    }

    override fun onClickItem(view: View, pos: Int, user: User) {
        requireView().findViewById<RecyclerView>(R.id.rcvCongViec).hide()

        if (isChatPrivate) {
            createNewChatPrivate(user)
        } else {
            updateViewSelected(user, pos)
        }
    }

    private fun updateViewSelected(user: User, pos: Int) {
        val newIdUser = "," + user.id + ","

        // Task members are already selected by filterUserForTask, so tapping one does nothing.
        // Example: with ",3,,7," user 7 gives ",7,", which is contained, so the method returns.
        if (stringIdsUserForTask.contains(newIdUser)) {
            return
        }
        binding!!.rcvSelectedPeople.show()
        user.isSelected = true
        userAdapter.notifyItemChanged(pos)
        userSelected?.add(user)
        userSelectedAdapter.addExecutor(user)
        // The toolbar's add icon is shown once two or more users are selected.
        if ((userSelected?.size!!) > 1) showBtnCreateNew()
    }

    override fun saveGroupInfoSuccess(group: GroupInfo) {
        val bundle = Bundle()
        bundle.putParcelable("KEY_CHAT_GROUP_INFO", group)
        // Once the private chat is saved, opens ChatRoomFragment with that group.
        postNormal(EventNextFragment(ChatRoomFragment::class.java, bundle, true))
    }

    override fun onGetAllTaskSuccess(data: List<TaskChat>?) {
        data?.let {
            // Repeated replies add their tasks to the search pool again, while the adapter shows
            // only the latest reply.
            allTask.addAll(it)
            taskAdapter.setContactList(it)
            taskAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only MainActivity and ChatActivity hosts have their toolbar changed; in any other host
     * nothing happens.
     */
    private fun showBtnCreateNew() {
        val activity = this@CreateNewGroupFragment.activity
        if (activity is MainActivity) {
            activity.findViewById<CommonToolbar>(R.id.toolbar).setVisibilityIconEnd(View.VISIBLE)
        }
        if (activity is ChatActivity) {
            activity.findViewById<CommonToolbar>(R.id.toolbar).setVisibilityIconEnd(View.VISIBLE)
        }
    }

    private fun hideBtnCreateNew() {
        val activity = this@CreateNewGroupFragment.activity
        if (activity is MainActivity) {
            activity.findViewById<CommonToolbar>(R.id.toolbar).setVisibilityIconEnd(View.GONE)
        }
        if (activity is ChatActivity) {
            activity.findViewById<CommonToolbar>(R.id.toolbar).setVisibilityIconEnd(View.GONE)
        }
    }

    override fun setUpToolBar(isOpenTab: Boolean) {
        val activity = this@CreateNewGroupFragment.activity
        if (activity is MainActivity || activity is ChatActivity) {
            val toolbar = activity!!.findViewById<CommonToolbar>(R.id.toolbar)
            when (activity) {
                is MainActivity -> {
                    activity.setUpToolbarToBack(false)
                }
                is ChatActivity -> {
                    activity.setUpToolBarBase()
                }
            }
            toolbar.setTitleText(
                if (isChatPrivate) {
                    getString(R.string.txt_title_chat_private)
                } else {
                    getString(R.string.txt_chat_public)
                }
            )

            toolbar.setIconEnd(R.drawable.ic_add_white)
            // In group mode the add icon starts visible, and its click goes to the view model's
            // onSave rather than straight to this fragment's.
            toolbar.setVisibilityIconEnd(if (isChatPrivate) View.GONE else View.VISIBLE)
            toolbar.setOnClickIconEnd { createNewGroupModel.onSave() }

        }
    }

    private fun filterTask(keySearch: String): ArrayList<TaskChat> {
        val listFilter = arrayListOf<TaskChat>()
        // Matching ignores case, so "abc" finds "Hop ABC"; tasks with no name never match.
        allTask.forEach { task ->
            if (task.task_name?.contains(keySearch, true) == true) listFilter.add(task)
        }
        // Also toggles views: any match shows the task list and hides the selected row, no match
        // does the reverse.
        if (listFilter.size > 0) {
            binding!!.rcvCongViec.show()
            binding!!.rcvSelectedPeople.hide()
        } else {
            binding!!.rcvSelectedPeople.show()
            binding!!.rcvCongViec.hide()
        }
        return listFilter
    }

    override fun onClickItem(view: View, pos: Int, taskChat: TaskChat) {
        // setText fires the task-box watcher, and isHideViewCongViec below makes that pass close
        // the list.
        binding!!.edCv.apply {
            setText(taskChat.task_name)
            clearFocus()
        }
        isHideViewCongViec = true
        hideKeyboard()
        // A task with no id leaves taskId null, which onSave then refuses.
        taskId = taskChat.id?.toString()
        currentTaskChat = taskChat
        getUserForTaskId()
    }

    override fun getGroupTaskDetail(data: GroupTaskDetail?) {
        // Starts from scratch, so both the earlier task's members and any manual picks are dropped
        // before the new members are added.
        stringIdsUserForTask = ""
        userSelected = mutableListOf()
        userSelectedAdapter.notifyDataSetChanged()
        data?.let {
            val executors = it.executors
            val coWorker = it.coWorkers

            // Each id is wrapped in commas so contains matches whole ids. Example: executors 3 and
            // 7 give ",3,,7,", which matches 3 but not 13 or 31.
            executors?.forEach { newId ->
                stringIdsUserForTask = if (stringIdsUserForTask.contentEquals("")) {
                    "," + newId + ","
                } else {
                    stringIdsUserForTask + "," + newId + ","
                }
            }

            // Co-workers and then the assigner are appended after the executors; an id that
            // appears twice only lengthens the string, since lookups use contains.
            coWorker?.forEach { userId ->

                val newIdUser = "," + userId + ","
                if (!stringIdsUserForTask.contentEquals(newIdUser)) {
                    stringIdsUserForTask = stringIdsUserForTask + "," + userId + ","
                }
            }

            val assignedByUserIdNewId = "," + it.assignedByUserId + ","

            if (!stringIdsUserForTask.contentEquals(assignedByUserIdNewId)) {
                stringIdsUserForTask =
                    stringIdsUserForTask + "," + it.assignedByUserId + ","
            }

        }
        // Runs even when data is null, which leaves the selected row empty.
        filterUserForTask()
    }

    private fun filterUserForTask() {
        // Rebuilds the selected row from the id string; with no task ids, or no loaded userList,
        // the row stays empty.
        userSelectedAdapter.clearUserSelected()
        if (stringIdsUserForTask != "") {
            userList?.forEach {
                // Example: with ",3,,7," and loaded users 3, 5 and 7, users 3 and 7 are marked,
                // added to the row and added to userSelected.
                if (stringIdsUserForTask.contains("," + it.id + ",")) {
                    it.isSelected = true
                    userSelectedAdapter.addExecutor(it)
                    setUserSelected(it)
                }
            }
        }
    }

    private fun setUserSelected(user: User) {
        // Skips users already held by User's equals, since filterUserForTask runs after each
        // people reply and each task-detail reply.
        if (!userSelected!!.contains(user)) userSelected!!.add(user)
    }
}

/*
 * Screen for picking people to add to an existing chat group and saving the larger member list.
 * updateUI takes the group from the arguments or fetches it by groupId, then loads all users.
 * Search text, debounced by 400 ms, starts paged name searches whose results replace or extend the
 * shown list. Each result drops current group members and swaps in already-picked entries.
 * EventBus selection events, handled only between onStart and onStop, keep the horizontal picked
 * strip and the toolbar's add button in step; the add button leads to onAddPeople, which may fetch
 * group info before saveGroupInfo appends the picks.
 */
package pm.baoviet.office.ui.chat.addpeople

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.KeyboardUtils
import com.utils.SchedulerProvider
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.isConnectedInternet
import com.utils.ext.show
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
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.FragmentAddPeopleBinding
import pm.baoviet.office.ui.chat.adapter.SelectedUserAdapter
import pm.baoviet.office.ui.chat.adapter.UserAdapter
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import pm.baoviet.office.utils.event.EventReloadGroupInfo
import pm.baoviet.office.utils.event.EventUserSelected
import pm.baoviet.office.utils.event.EventUserUnselect
import pm.baoviet.office.widget.CommonToolbar

class AddPeopleFragment : BaseFragment<FragmentAddPeopleBinding, AddPeopleViewModel>(), AddPeopleNavigator,
    OnSetUpToolBar {
    /**
     * Requests the next page only when the last result was non-empty. Clearing userLoading blocks
     * another request until a result sets it again. Example: page 0 returned 10 users, so
     * userLoading is true; a call here raises page to 1 and shows the loading view.
     */
    internal fun loadMore() {
        if (!userLoading) return
        userLoading = false
        page++
        binding!!.loadMore.show()
        addPeopleViewModel.getAllUserByName(binding!!.edtSearch.text.toString().trim(), page)
    }

    private val addPeopleViewModel: AddPeopleViewModel by viewModel()
    private lateinit var userSelectedAdapter: SelectedUserAdapter
    private val manager by lazy { LinearLayoutManager(context) }
    internal lateinit var userAdapter: UserAdapter
    private var toolBar: CommonToolbar? = null
    private var groupInfo: GroupInfo? = null
    private var isNeedSaveGroup = false
    /**
     * True only when the last loaded result, after filtering, held at least one user.
     */
    private var userLoading = false
    /**
     * What the people list currently shows; later search pages are appended to it.
     */
    private var shownUsers: MutableList<User> = mutableListOf()
    /**
     * Last full-list result, kept so clearing the search restores it without a request.
     */
    internal var userList: MutableList<User>? = null
    /**
     * Page index sent with name searches; reset to 0 for each new search text.
     */
    private var page = 0
    override fun getBindingVariable(): Int = 111
    val schedulerProvider: SchedulerProvider by inject()
    override fun getLayoutId(): Int {
        return R.layout.fragment_add_people
    }

    override fun getViewModel(): AddPeopleViewModel {
        return addPeopleViewModel
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so selection events posted while stopped are not handled
        // here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Falls back to 0 when the argument is absent.
     */
    private val groupId by argument<Int>("KEY_GROUP_CHAT_ID", 0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            KeyboardUtils.hideKeyBoardWhenClickOutSideText(view, it)
        }
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator is set before any request so results come back to this fragment.
        addPeopleViewModel.setNavigator(this)
        setUpToolBar()
        // Arguments must be present; the `!!` throws otherwise.
        arguments!!.apply {
            if (containsKey("KEY_GROUP_INFO")) {
                groupInfo = getParcelable("KEY_GROUP_INFO")
            }
        }
        configSearchView()
        configRecycleView()
        // Without a connection nothing loads. Without a passed group, the group is fetched first
        // and onGroupInfoSuccess then loads users, because isNeedSaveGroup is still false.
        if (isConnectedInternet()) {
            if (groupInfo != null) {
                addPeopleViewModel.getAllUser()
            } else {
                addPeopleViewModel.getGroupInfo(groupId)
            }
        }
    }


    private fun configRecycleView() {
        binding!!.apply {
            rcvPeople.setHasFixedSize(true)
            rcvPeople.layoutManager = manager
            rcvPeople.isNestedScrollingEnabled = false
            rcvPeople.isFocusable = false
            userAdapter = UserAdapter()
            rcvPeople.adapter = userAdapter


            // The holders let the scroll listener keep these flags between scroll callbacks.
            val isScroll = AtomicReference<Boolean?>(false)
            val isScrollDown = AtomicReference<Boolean?>(false)

            rcvPeople.addOnScrollListener(
                AddPeopleFragmentConfigRecycleViewClosure(
                    this@AddPeopleFragment,
                    isScroll,
                    isScrollDown,
                    manager
                )

            )

            rcvSelectedPeople.setHasFixedSize(true)
            rcvSelectedPeople.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            userSelectedAdapter = SelectedUserAdapter()
            rcvSelectedPeople.adapter = userSelectedAdapter
        }
    }

    /**
     * Lets the subscriber skip the first emission of the search text.
     */
    private var isFirst = true
    private fun configSearchView() {
        // Each change is mapped, waits for 400 ms without typing, and is handled on the main
        // thread.
        RxTextView.textChanges(binding!!.edtSearch)
            .map(AddPeopleFragmentConfigSearchViewClosure)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                // the first emission is the initial empty text, skip it
                when {
                    isFirst -> isFirst = false
                    // Non-blank text starts a new search at page 0, so its result replaces the
                    // list rather than extending it.
                    it.trim().isNotEmpty() -> {
                        page = 0
                        addPeopleViewModel.getAllUserByName(it.trim(), page)
                    }
                    // Cleared text restores the cached full list, re-swapping picked entries so
                    // picks made during a search show as checked.
                    userList != null -> {
                        binding!!.noItem.hide()
                        userList = pickedOrSame(userList!!)
                        shownUsers = userList!!
                        userAdapter.setContactList(userList!!)
                    }
                    else -> addPeopleViewModel.getAllUser()
                }
            }
    }


    /**
     * Saving needs picked users. If the group is not loaded yet, the flag makes onGroupInfoSuccess
     * save instead of loading users.
     */
    override fun onAddPeople() {
        if (userSelectedAdapter.getUserList().isNotEmpty()) {

            if (groupInfo != null) {
                saveGroupInfo()
            } else {
                isNeedSaveGroup = true
                addPeopleViewModel.getGroupInfo(groupId)
            }
        } else {
            toast(getString(R.string.you_must_choose_user))
        }
    }


    /**
     * groupInfo must already be set here, or the `!!` throws. Example: users A, B and C with B
     * already a member leave A and C shown.
     */
    override fun onGetAllUserListSuccess(userList: List<User>) {
        val user = pickedOrSame(userList)
        // drop users that are already members of the group
        groupInfo!!.chatUsers?.forEach { u ->
            userList.forEach {
                if (u.id == it.id) {
                    user.remove(it)
                }
            }
        }
        userLoading = user.isNotEmpty()
        this.userList = user
        shownUsers = user
        userAdapter.setContactList(user)
    }


    override fun onError(messageError: String) {
        toast(messageError)
    }


    /**
     * Same member filtering as the full list, but a missing group is tolerated. Example: page 0
     * gives 3 users and shows 3; page 1 gives 2 and shows 5; page 2 gives none, so userLoading
     * turns false and 5 stay shown.
     */
    override fun getUserListByNameSuccess(userList: List<User>) {
        val user = pickedOrSame(userList)
        val groupUser = groupInfo?.chatUsers
        groupUser?.forEach { u ->
            userList.forEach {
                if (u.id == it.id) {
                    user.remove(it)
                }
            }
        }

        // Further pages are requested only while the last result was non-empty.
        userLoading = user.isNotEmpty()
        // A later page is appended to what is shown; page 0 starts a new list.
        shownUsers = if (page > 0) (shownUsers + user).toMutableList() else user

        // The empty-state view follows the combined list, not just the last page.
        if (shownUsers.isEmpty()) {
            binding!!.noItem.show()
        } else {
            binding!!.noItem.hide()
        }
        userAdapter.setContactList(shownUsers)
    }


    /**
     * The users, each one already picked replaced by the picked entry itself: it shows checked, and
     * unchecking it removes that entry from the picked strip.
     */
    private fun pickedOrSame(users: List<User>) =
        users.map { u -> userSelectedAdapter.getUserList().find { it.id == u.id } ?: u }.toMutableList()

    @Subscribe
    fun onEventUserUnselect(eventUserUnselect: EventUserUnselect) {
        // An entry removed from the picked strip is unchecked in the people list.
        userAdapter.unselect(eventUserUnselect.user)
    }

    @Subscribe
    fun onEventMultiItemSelected(eventUserSelected: EventUserSelected) {
        // The strip and add button appear with a pick and hide only once the last pick is removed.
        if (eventUserSelected.user.isSelected) {
            userSelectedAdapter.addExecutor(eventUserSelected.user)
            binding!!.rcvSelectedPeople.show()
            showBtnAdd()
        } else {
            userSelectedAdapter.removeExecutor(eventUserSelected.user)
            if (userSelectedAdapter.getUserList().isEmpty()) {
                binding!!.rcvSelectedPeople.hide()
                hideBtnAdd()
            }
        }
    }

    /**
     * One fetch serves both cases: a pending save or the first user load.
     */
    override fun onGroupInfoSuccess(groupInfo: GroupInfo) {
        this.groupInfo = groupInfo
        if (isNeedSaveGroup) {
            isNeedSaveGroup = false
            saveGroupInfo()
        } else {
            addPeopleViewModel.getAllUser()
        }
    }

    override fun getGroupInfoFailed(message: String) {
        // A failure is shown only after the add button was pressed; a failed fetch on opening
        // stays silent.
        if (isNeedSaveGroup) {
            isNeedSaveGroup = false
            toast(message)
        }
    }

    private fun saveGroupInfo() {
        // Picked users are appended to the group's own member list, creating the list when it is
        // null, before the whole group is sent.
        if (groupInfo!!.chatUsers != null) {
            groupInfo!!.chatUsers!!.addAll(userSelectedAdapter.getUserList())
        } else {
            groupInfo!!.chatUsers = userSelectedAdapter.getUserList().toMutableList()
        }
        addPeopleViewModel.saveGroupInfo(groupInfo!!)
    }


    override fun saveGroupInfoSuccess() {
        // Listeners receive the updated group, then the screen closes.
        EventBus.getDefault().post(EventReloadGroupInfo(groupInfo!!))
        activity!!.onBackPressed()
    }


    override fun setUpToolBar(isOpenTab: Boolean) {
        val activity = activity
        // The toolbar is configured only inside these two activities; elsewhere this returns
        // early.
        if (activity !is MainActivity && activity !is ChatActivity) return
        toolBar = activity!!.findViewById(R.id.toolbar)
        // config base
        when (activity) {
            is MainActivity -> {
                activity.setUpToolbarToBack(false)
            }
            is ChatActivity -> {
                activity.setUpToolBarBase()
            }
        }
        // config extra
        toolBar?.apply {
            setTitleText(R.string.add_people)
            setSubTitleRightText(R.string.add)
            // The tap goes to the view model's onAddPeople, not to this fragment's method
            // directly.
            setOnClickSubTitleRight {
                addPeopleViewModel.onAddPeople()
            }

        }
    }


    /**
     * Shows the toolbar's add text; like hideBtnAdd, it does nothing outside the two supported
     * activities.
     */
    private fun showBtnAdd() {

        val activity = activity
        if (activity is MainActivity || activity is ChatActivity) {
            activity!!.findViewById<CommonToolbar>(R.id.toolbar).setVisibilitySubTitleRight(View.VISIBLE)
        }
    }


    private fun hideBtnAdd() {

        val activity = activity
        if (activity is MainActivity || activity is ChatActivity) {
            activity!!.findViewById<CommonToolbar>(R.id.toolbar).setVisibilitySubTitleRight(View.GONE)
        }
    }


}

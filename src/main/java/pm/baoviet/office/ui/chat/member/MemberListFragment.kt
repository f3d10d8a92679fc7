/*
 * Shows the members of a chat group in a list and lets the user open an add-people screen or
 * remove a member. Group data comes from the fragment arguments under "KEY_GROUP_INFO" when
 * present, or else from the view model by groupId when the device is online. Results come back
 * through the MemberListNavigator callbacks, which store the GroupInfo and push its chatUsers into
 * the adapter. Row actions from the adapter open a confirmation dialog, and the toolbar's end icon
 * calls the view model's onAddPeople. The fragment stays registered on the default EventBus from
 * onCreate to onDestroy, so reload events can refresh the list.
 */
package pm.baoviet.office.ui.chat.member

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.event.EventNextFragment
import com.utils.SchedulerProvider
import com.utils.ext.argument
import com.utils.ext.isConnectedInternet

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.FragmentMemberListBinding
import pm.baoviet.office.ui.chat.adapter.UserAdapter
import pm.baoviet.office.ui.chat.addpeople.AddPeopleFragment
import pm.baoviet.office.ui.dialog.bottom.MemberOptionDialog
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import pm.baoviet.office.utils.event.EventReloadGroupInfo
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.widget.CommonToolbar

class MemberListFragment : BaseFragment<FragmentMemberListBinding, MemberListViewModel>(),
    MemberListNavigator,
    OnSetUpToolBar,
    UserAdapter.OnShowActionUser {

    private val memberListViewModel: MemberListViewModel by viewModel()
    private val manager by lazy { LinearLayoutManager(context) }
    private lateinit var userAdapter: UserAdapter
    private var groupInfo: GroupInfo? = null
    val schedulerProvider: SchedulerProvider by inject()
    private var toolBar: CommonToolbar? = null
    /**
     * Defaults to 0 when the argument is missing, and is read only when no GroupInfo was passed
     * in.
     */
    private val groupId: Int by argument("KEY_GROUP_CHAT_ID", 0)

    override fun getBindingVariable(): Int = 111

    override fun getLayoutId(): Int = R.layout.fragment_member_list

    override fun getViewModel(): MemberListViewModel = memberListViewModel

    override fun updateUI(savedInstanceState: Bundle?) {
        // Set before any view-model request so that its callbacks have a target.
        memberListViewModel.setNavigator(this)
        setUpToolBar()
        // The adapter must exist before reloadGroupInfo calls setContactList on it, so this runs
        // ahead of the argument check.
        configRecycleView()
        if (this@MemberListFragment.arguments!!.containsKey("KEY_GROUP_INFO")) {
            groupInfo = this@MemberListFragment.arguments!!.getParcelable("KEY_GROUP_INFO")
            reloadGroupInfo()
        } else {
            // When offline with no GroupInfo passed in, no request is made and the list stays
            // empty.
            if (isConnectedInternet(this)) memberListViewModel.getGroupInfo(groupId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy keeps the subscription for the
        // fragment's whole lifetime, not only while it is visible.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    private fun configRecycleView() {
        binding!!.rcvPeople.setHasFixedSize(true)
        binding!!.rcvPeople.layoutManager = manager
        binding!!.rcvPeople.isNestedScrollingEnabled = false
        binding!!.rcvPeople.isFocusable = false
        userAdapter = UserAdapter()
        userAdapter.onShowAction = this
        userAdapter.setIsViewType(true)
        binding!!.rcvPeople.adapter = userAdapter
    }

    override fun onMemberListSuccess(groupInfo: GroupInfo) {
        this.groupInfo = groupInfo
        reloadGroupInfo()
    }


    override fun onError(messageError: String) {
        toast(messageError)
    }

    override fun onAddPeople() {
        // Writes the held GroupInfo into this fragment's own arguments, which are then handed to
        // AddPeopleFragment. That screen gets the same group data, or only the existing keys such
        // as the group id when groupInfo is null.
        if (groupInfo != null) this.arguments!!.putParcelable("KEY_GROUP_INFO", groupInfo)
        postNormal(
            EventNextFragment(
                AddPeopleFragment::class.java, this.arguments!!, hasBackStack = true
            )
        )
    }

    /**
     * Runs when an EventReloadGroupInfo is posted and re-renders the GroupInfo already held,
     * without fetching anything.
     */
    @Subscribe
    fun onReloadGroupInfo(eventReloadGroupInfo: EventReloadGroupInfo) {
        groupInfo = this.groupInfo
        reloadGroupInfo()
    }

    /**
     * Expects groupInfo to be set, and leaves the adapter unchanged when chatUsers is null.
     */
    private fun reloadGroupInfo() {
        if (groupInfo!!.chatUsers != null) {
            userAdapter.setContactList(groupInfo!!.chatUsers!!)
        }
    }

    override fun setUpToolBar(isOpenTab: Boolean) {

        // The toolbar is configured only inside these two activities; any other host gets no title
        // or add icon.
        if (activity is MainActivity || activity is ChatActivity) {
            this.toolBar = activity!!.findViewById(R.id.toolbar)
            if (activity is MainActivity) {
                (activity as MainActivity?)!!.setUpToolbarToBack(false)
            } else if (activity is ChatActivity) {
                (activity as ChatActivity).setUpToolBarBase()
            }
            toolBar?.apply {
                setTitleText(R.string.member)
                setIconEnd(R.drawable.ic_add_white)
                setVisibilityIconEnd(View.VISIBLE)
                setOnClickIconEnd {
                    memberListViewModel.onAddPeople()
                }
            }
        }

    }

    override fun onDeleteMember(view: View, user: User, pos: Int) {
        showOptionDeleteMember(user, pos)
    }

    /**
     * The dialog receives only the member's full name, while user and pos are kept in the
     * listener's closure.
     */
    private fun showOptionDeleteMember(user: User, pos: Int) {
        val dialog = MemberOptionDialog()
        val bundle = Bundle().apply {
            putString("KEY_CHAT_USER_FULL_NAME", user.fullName)
        }
        dialog.arguments = bundle
        dialog.setOnChatOptionListener(object : MemberOptionDialog.OnChatOptionListener {
            override fun onRemoveMember() {
                // When online, the held GroupInfo goes to saveGroupInfo, and the user is removed
                // from both chatUsers and the adapter row at pos so the data and the display stay
                // matched.
                if (isConnectedInternet(this@MemberListFragment)) {
                    groupInfo?.let {
                        memberListViewModel.saveGroupInfo(it)
                    }
                    groupInfo?.chatUsers?.remove(user)
                    userAdapter.removeUser(user, pos)
                } else {
                    toast(getString(R.string.txt_cap_nhat_thanh_cong))
                }
            }
        })
        dialog.show(childFragmentManager, "")
    }

    override fun onDeleteMemberSuccess() {
        toast(getString(R.string.txt_cap_nhat_thanh_cong))
    }

}

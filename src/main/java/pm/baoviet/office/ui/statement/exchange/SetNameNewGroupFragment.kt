/*
 * Lets the user name a new chat group from members picked earlier, then creates it and opens the
 * chat room. The member list and an optional task id and title arrive as arguments. The toolbar's
 * create action goes through the view model back to onCreate, which builds a GroupInfo from the
 * text fields, the selected members and the signed-in user. The view model saves it and calls
 * saveGroupInfoSuccess, which posts an event to show ChatRoomFragment with the saved group.
 */
package pm.baoviet.office.ui.statement.exchange

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.event.EventNextFragment
import com.utils.KeyboardUtils
import com.utils.Logger
import org.koin.android.viewmodel.ext.android.viewModelByClass
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.FragmentSetNameGroupBinding
import pm.baoviet.office.ui.main.MainActivity
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import pm.baoviet.office.ui.statement.exchange.adapter.MemberAdapter
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.postNormal
import pm.baoviet.office.widget.CommonToolbar
import java.util.Date

class SetNameNewGroupFragment :
    BaseFragment<FragmentSetNameGroupBinding, SetNameNewGroupModel>(),
    SetNameNewGroupNavigator,
    MemberAdapter.OnClickItemListener,
    OnSetUpToolBar {

    companion object {
        val logger = Logger.getLogger(SetNameNewGroupFragment::class.java)
    }

    /**
     * Set only when both the task id and title arguments are present; when non-null, onCreate
     * turns the group into a task group.
     */
    private var taskId: String? = null

    private val setNameModel by viewModelByClass(SetNameNewGroupModel::class)

    private val manager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }

    private val userAdapter: MemberAdapter by lazy {
        MemberAdapter(this)
    }

    private var userSelected = mutableListOf<User>()
    /**
     * Replaced in updateUI by the signed-in user, who is added to the member list of each group
     * created here.
     */
    private var currentUser = User()

    override fun getBindingVariable(): Int {
        return 12
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_set_name_group
    }

    override fun getViewModel(): SetNameNewGroupModel {
        return setNameModel
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        viewModel.setNavigator(this)
        setUpToolBar()
        configRecycleView()

        // The !! throws if the data manager holds no user, so this screen needs a signed-in user.
        currentUser = viewModel.dataManager.user!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { activity ->
            KeyboardUtils.hideKeyBoardWhenClickOutSide(view, activity)
        }
        arguments?.let {
            if (it.containsKey("KEY_LIST_MEMBER_SELECTED")) {
                // The adapter receives this same list; creating the group later works on a copy.
                userSelected =
                    it.getParcelableArrayList<User>("KEY_LIST_MEMBER_SELECTED")
                userAdapter.setContactList(userSelected)

                // The empty-state label shows only when the passed list has no members.
                binding!!.tvNoItem.visibility = if (userSelected.size > 0) View.GONE else View.VISIBLE
            }
            if (it.containsKey("KEY_TASK_ID") && it.containsKey("KEY_TITLE_GROUP_CHAT")) {
                taskId = it.getString("KEY_TASK_ID")

                // A task id of "-1" leaves the name field empty instead of filling in the passed
                // title.
                if (taskId != "-1") {
                    binding!!.edtGroupName.setText(it.getString("KEY_TITLE_GROUP_CHAT"))
                }

            }
        }
    }

    private fun configRecycleView() {
        binding!!.rcvData.setHasFixedSize(true)
        binding!!.rcvData.layoutManager = manager
        binding!!.rcvData.adapter = userAdapter

        binding!!.rcvData.isNestedScrollingEnabled = false
        binding!!.rcvData.isFocusable = false
    }

    /**
     * Reached from the toolbar's create button through the view model, so the field texts are read
     * as they stand at click time.
     */
    override fun onCreate() {
        val groupInfo = GroupInfo()

        groupInfo.name = binding!!.edtGroupName.text.toString()
        groupInfo.content = binding!!.edtContent.text.toString()
        groupInfo.createAt = formatDateSendServer(Date())
        groupInfo.type = "text"

        // This is a copy of the list that the adapter shows, so the add below changes neither the
        // member list nor a later request.
        groupInfo.chatUsers = this.userSelected.toMutableList()
        // The creator joins as a member, so with two selected users the request carries three.
        groupInfo.chatUsers?.add(this.currentUser)

        // toInt throws NumberFormatException for a non-numeric id. A task id of "-1" still gives
        // type TASK with firstLogin -1.
        taskId?.let {
            groupInfo.firstLogin = it.toInt()
            groupInfo.type = "TASK"
        }


        viewModel.createNewGroup(groupInfo)
    }

    override fun onClickItem(view: View, pos: Int, user: User) {}

    override fun onError(message: String) {
        toast(message)
    }

    /**
     * Called by the view model only when the server reports status 1. The group returned by the
     * server, not the one built in onCreate, is passed on under KEY_CHAT_GROUP_INFO.
     */
    override fun saveGroupInfoSuccess(data: GroupInfo) {
        toast("Success")

        val bundle = Bundle()
        bundle.putParcelable("KEY_CHAT_GROUP_INFO", data)
        postNormal(
            EventNextFragment(
                ChatRoomFragment::class.java,
                bundle,
                false
            )
        )
    }

    /**
     * The title, the create label and its click handler are set only when the host is MainActivity
     * or ChatActivity, and each host applies its own toolbar setup first.
     */
    override fun setUpToolBar(isOpenTab: Boolean) {
        activity?.let { ac ->
            if (ac is MainActivity || ac is ChatActivity) {
                val toolbar = ac.findViewById<CommonToolbar>(R.id.toolbar)

                if (ac is MainActivity) {
                    ac.setUpToolbarToBack(false)
                } else if (ac is ChatActivity) {
                    ac.setUpToolBarBase()
                }

                toolbar.setTitleText(R.string.txt_nhom_moi)
                toolbar.setSubTitleRightText(R.string.txt_tao)
                toolbar.setVisibilitySubTitleRight(View.VISIBLE)
                toolbar.setOnClickSubTitleRight {
                    setNameModel.onCreate()
                }
            }
        }
    }
}

/*
 * Dialog listing the users who have read something, passed in as a parcelable list in its
 * arguments. updateUI registers the navigator, builds the layout manager and adapter, attaches
 * both to the recycler view, and then loads the list when the "KEY_MEMBER_LIST_READ" key is
 * present. Closing goes from the view model through the navigator to a dismiss that allows state
 * loss.
 */
package pm.baoviet.office.ui.dialog.memberlist

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.utils.Logger

import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.UserRead
import pm.baoviet.office.databinding.MemberListDialogBinding
import pm.baoviet.office.ui.dialog.multiselect.MultiSelectDialog
import pm.baoviet.office.ui.statement.exchange.adapter.MemberAdapter

class MemberListDialog : BaseDialogAndroidX<MemberListDialogBinding, MemberListDialogViewModel>(),
    MemberListDialogNavigator,
    MemberAdapter.OnClickItemListener {

    companion object {
        val logger = Logger.getLogger(MultiSelectDialog::class.java)
    }

    private val memberListModel by viewModel<MemberListDialogViewModel>()
    /**
     * Both lateinit fields are set in updateUI before setupRcv uses them; reading either one
     * earlier throws.
     */
    private lateinit var manager: LinearLayoutManager
    private lateinit var userAdapter: UserReadAdapter
    /**
     * Starts empty, so with no arguments or no matching key the dialog shows no rows.
     */
    private var usersRead = arrayListOf<UserRead>()

    override fun getViewModel(): MemberListDialogViewModel = memberListModel

    override fun getBindingVariable(): Int = 137

    override fun getLayoutId(): Int =
        R.layout.member_list_dialog

    override fun updateUI(savedInstanceState: Bundle?) {
        memberListModel.setNavigator(this)
        manager = LinearLayoutManager(context)
        userAdapter = UserReadAdapter()
        // setupRcv must run after the manager and adapter exist, because it attaches those exact
        // instances.
        setupRcv()
        if (arguments != null) {
            if (arguments!!.containsKey("KEY_MEMBER_LIST_READ")) {
                usersRead =
                    arguments?.getParcelableArrayList("KEY_MEMBER_LIST_READ")!!
                // The adapter copies this list, so later changes to usersRead do not reach the
                // rows shown.
                userAdapter.setContactList(usersRead)
                userAdapter.notifyDataSetChanged()
            }
        }

    }

    private fun setupRcv() {
        // Fixed size tells the recycler view that content changes never alter its own size, so it
        // can skip relayout on updates.
        binding.rcvMember.setHasFixedSize(true)
        binding.rcvMember.layoutManager = manager
        binding.rcvMember.adapter = userAdapter
    }

    override fun onClickItem(view: View, pos: Int, user: User) {
    }

    override fun cancel() {
        dismissAllowingStateLoss()
    }
}

/*
 * Lets the user choose approvers for a Content and submit a continue-approval request. The factory
 * stores the Content in the arguments. updateUI turns it into a ContentApprove request, loads its
 * details and observes the leader-room and default-user lists. The default users that are not
 * already leaders seed the main list (adapterUser) and the chips (adapterSelected). Focusing the
 * search box opens a panel: results fill adapterChooser, ticking a result toggles a chip, and
 * closing the panel copies the chips back into the main list. OK sends the main list through the
 * view model, and the listener receives "DONE" after the success alert or "CANCEL".
 */
package pm.baoviet.office.ui.dialog.continueapproval

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.ext.argument
import com.utils.ext.onTextChanged
import java.util.concurrent.atomic.AtomicReference
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.ContactUser
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.ContentApprove
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.databinding.DialogContinueApprovalBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.searchuser.UserChooserAdapter
import pm.baoviet.office.ui.dialog.searchuser.UserSelectedAdapter
import pm.baoviet.office.ui.statement.create.fragment.UserAcceptAdapter
import pm.baoviet.office.utils.AlertUtils

class ContinueApprovalDialog : BaseDialogAndroidX<DialogContinueApprovalBinding, ContinueApprovalViewModel>(), ContinueApprovalNavigator {

    /**
     * Page index for user search; each new focus on the search box resets it to 0 before
     * searching.
     */
    var pageSearch:Int=0
    private var adapterUser: UserAcceptAdapter? = null
    private var adapterSelected: UserSelectedAdapter? = null
    private var adapterChooser: UserChooserAdapter? = null
    /**
     * Built once from content in updateUI; sendData overwrites its leaderRoomNew before every
     * send.
     */
    private var request: ContentApprove? = null
    /**
     * Resolved once per updateUI; stays null when neither fragment implements the interface, and
     * then every result callback is skipped.
     */
    private var listener: ContinueApprovalListener? = null

    override fun getBindingVariable(): Int {
        return 63
    }
    override fun getLayoutId(): Int {
        return R.layout.dialog_continue_approval
    }
    internal val mViewModel: ContinueApprovalViewModel by viewModel()
    override fun getViewModel(): ContinueApprovalViewModel = mViewModel
    /**
     * Main-thread handler whose pending messages are dropped in onStop.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Read lazily from the arguments under DATA, so the dialog must be created through
     * getInstance.
     */
    private val content: Content by argument(DATA)
    private val listUser = mutableListOf<ContactUser>()

    override fun updateUI(savedInstanceState: Bundle?) {
        // The parent fragment takes priority; the target fragment is only the fallback.
        listener = (this.parentFragment ?: targetFragment) as? ContinueApprovalListener
        request = content.convertToContentApprove()
        mViewModel.setNavigator(this)
        // Without an id no details are requested, so neither observer below is triggered by this
        // call.
        content.id?.let {
            mViewModel.getDetailStatement(it)
        }

        // The leader room is refreshed before default approvers are requested, so the filter below
        // compares against the new leaders.
        mViewModel.listLeaderRoom.observe(viewLifecycleOwner, {
            it?.let { listUser ->
                content.leaderRoom?.clear()
                content.leaderRoom?.addAll(listUser)
                mViewModel.getCanBoPheDuyetBanDau()
            }
        })

        mViewModel.listUserDefault.observe(viewLifecycleOwner, {
            it?.let { listUser ->
                val selected = mutableListOf<ContactModel>()
                for (item in listUser) {
                    // skip users already present in the leader room (matched by "id_departmentId")
                    val user = content.leaderRoom?.find { item.id.plus("_")
                        .plus(item.department_id).hashCode() == (it.id?.hashCode() ?: 0)
                    }
                    // Keeps the item when no leader matched (user is null) or the matched leader
                    // has an empty id.
                    if (user?.id.isNullOrEmpty()) {
                        selected.add(item)
                    }
                }
                // The same filtered list feeds both the chips and the main approver list.
                adapterSelected?.submitData(selected)
                adapterUser?.setData(
                    selected.map { item -> item.convertToContactUser() }.toMutableList()
                )
            }
        })

        adapterUser?.setData(content.leaderRoom?.map { item->item.convertToContactUser() }?.toMutableList() ?: mutableListOf())

        setupAdapter()
        binding.apply {
            // showDialog comes first so that checkUI can hide it again when validation fails.
            btnOk.setOnClickListener {
                showDialog()
                checkUI()
            }
            btnCancel.setOnClickListener {
                dismiss()
                listener?.onContinueApprovalListener("CANCEL")
            }
            initAdapterUser(this)
            initSearch(this)
            // Tapping outside the search area closes the panel and drops focus from the search
            // box.
            container.setOnClickListener {
                searchUser!!.root.visibility = View.GONE
                requireActivity().currentFocus?.clearFocus()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        WindowManager.LayoutParams().apply {
            horizontalMargin = 10f
        }
        // Full width, with height that fits the content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // let touches outside the dialog reach the windows behind it
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
    }

    override fun onStop() {
        super.onStop()
        // Stops queued handler work from running once the dialog is no longer visible.
        handler.removeCallbacksAndMessages(null)
    }

    override fun showError(errorString: String?) {
        // Uses the generic error string when no message is given.
        AlertUtils.show(childFragmentManager, errorString ?: getString(R.string.error), type = 3)
    }

    private fun initSearch(binding: DialogContinueApprovalBinding) {
        binding.editSearch.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // On gaining focus, the chips are first rebuilt from the main list so the search
                // starts from the current approvers; losing focus only hides the panel.
                binding.searchUser!!.root.visibility = if (hasFocus) {
                    adapterSelected?.submitData(adapterUser?.currentList?.map { it.convertToContactModel() } ?: listOf())
                    pageSearch = 0
                    mViewModel.searchUserByName(
                        binding.editSearch.text.toString(),
                        pageSearch
                    )
                    View.VISIBLE
                } else View.GONE
            }
        }
        binding.editSearch.onTextChanged(ContinueApprovalDialogInitSearchClosure2(this))
        binding.editContainerSearch.setEndIconOnClickListener {
            // Commits the chips to the main list before clearing the text and hiding the panel.
            adapterUser?.setData(adapterSelected?.currentList?.map { it.convertToContactUser() }?.toMutableList() ?: mutableListOf())
            binding.editSearch.clearFocus()
            binding.editSearch.text?.clear()
            binding.searchUser!!.root.visibility = View.GONE
            requireActivity().currentFocus?.clearFocus()
        }
    }

    private fun initAdapterUser(binding: DialogContinueApprovalBinding) {
        adapterUser = UserAcceptAdapter(ContinueApprovalDialogInitAdapterUserClosure).apply {
            binding.rcvUser.adapter = this
            setEnable(true)
        }
    }

    private fun setupAdapter() {
        adapterSelected = UserSelectedAdapter().apply {
            // Removing a chip also unticks the same user in the chooser, so the two lists stay in
            // step.
            setOnItemChange(object :
                UserSelectedAdapter.ChooseUserAdapterListener {
                override fun onItemChange(item: UserSearch, position: Int) {
                   adapterChooser?.unSelectItemAt(item)
                }
            })
            binding.searchUser!!.rcvMultiSelected.adapter = this
        }

        adapterChooser = UserChooserAdapter().apply {
            setOnSelectUserChange(object : UserChooserAdapter.SelectUserAdapterListener {
                // Ticking a result adds it as a chip and unticking removes it.
                override fun onItemChange(item: UserSearch, position: Int, isSelected: Boolean) {
                    if (isSelected) {
                        adapterSelected?.addItem(item)
                    } else {
                        adapterSelected?.removeItem(item)
                    }
                }
            })

            binding.searchUser!!.rcvMulti.run {
                // Loading flag shared with the scroll listener; the cast below throws if the list
                // has no LinearLayoutManager.
                val isLoading = AtomicReference<Boolean?>(false)
                adapter = this@apply
                val layoutManager = layoutManager as LinearLayoutManager
                addOnScrollListener(ContinueApprovalDialogSetupAdapterInlinedApplyLambda3(this, isLoading, layoutManager, this@ContinueApprovalDialog))
            }
        }
    }

    /**
     * Sends what the main list holds, not the chips; checkUI has already synced them if the panel
     * was open.
     */
    private fun sendData() {
        val currentList = adapterUser?.currentList ?: listOf()
        val content = currentList.map { it.convertToContactModel()}
        for (item in content) {
            // Builds the same "id_departmentId" key that the leader-room match uses, e.g. id "12"
            // and department_id "5" give "12_5".
            item.id = item.id.plus("_").plus(item.department_id)
            item.name = item.displayName
        }

        // Replaces rather than appends, so repeated taps on OK do not accumulate approvers; with a
        // null request nothing is sent.
        request?.leaderRoomNew?.clear()
        request?.leaderRoomNew?.addAll(content)
        request?.let {
            mViewModel.sendRequest(it)
        }
    }

    private fun checkUI() {
        val binding = binding
        // With the panel still open, choices made in the search would otherwise be lost, so they
        // are committed first.
        if (binding.searchUser!!.root.visibility == View.VISIBLE) {
            adapterUser?.setData(adapterSelected?.currentList?.map { it.convertToContactUser() }?.toMutableList() ?: mutableListOf())
        }
        val selectedUser = adapterSelected?.currentList
        // Validation checks the chips; when they are empty the progress is hidden and an alert
        // asks the user to add approvers.
        if (selectedUser.isNullOrEmpty()) {
            hideDialog()
            AlertUtils.show(childFragmentManager, "Vui lòng thêm thành viên phê duyệt", type = 0)
        } else {
            sendData()
        }
    }

    override fun searchUserByNameSuccess(response: List<UserSearch>) {
        // New results replace the chooser data, and the current chips are then handed to the
        // chooser as its raw data.
        adapterChooser?.submitData(response)
        adapterChooser?.setRawData(
            adapterSelected?.currentList?.map { item->item.convertToContactModel()} ?: listOf()
        )
    }

    override fun sendRequestContinueSuccess() {
        // Success alert; the dialog closes and reports "DONE" only when its yes button is clicked.
        AlertUtils.show(
            childFragmentManager,
            "Yêu cầu trình tiếp thành công",
            type = 2,
            yesListener = object : ConfirmDialog.ConfirmListener {
                override fun onYesClick() {
                    dismiss()
                    listener?.onContinueApprovalListener("DONE")
                }
            })
    }

    companion object {
        const val DATA = "DATA"
        /**
         * Puts the Content into the arguments under DATA, where the argument delegate reads it.
         */
        fun getInstance(content: Content): ContinueApprovalDialog {
            val dialog = ContinueApprovalDialog()
            val bundle = Bundle().apply {
                putParcelable(DATA, content)
            }
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Receives "CANCEL" from the cancel button or "DONE" after a successful send.
     */
    interface ContinueApprovalListener {
        fun onContinueApprovalListener(status: String)
    }
}

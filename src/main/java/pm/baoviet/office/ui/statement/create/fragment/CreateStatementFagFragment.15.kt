package pm.baoviet.office.ui.statement.create.fragment

import android.view.View
import com.utils.ext.hide
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorUserAdapter
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment

class CreateStatementFagFragment : BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(),
        CreateStatementFagNavigator,
        OnSetUpToolBar,
    ExecutorUserAdapter.OnContactChangeListener, PreviewPdfFragment.PreviewPdfSignatureListener {

    /**
     * Paging index for contact search; reset to 0 whenever the query or target field changes.
     */
    private var contactPage = 0

    protected lateinit var executorAdapter: ExecutorUserAdapter
    protected lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter


    private var flagDoneCanBoDauMoi: Boolean = false

    /**
     * The first field hides its own list on blur, while the other two reset the shared contact
     * list and the page counter.
     */
    private fun listenExecutorTextFocusChange() {
        binding!!.multiCanBoDauMoi.getEdtMulti().setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                binding!!.searchUser.rootMulti.show()
                // The done flag blocks reopening the picker after selection finished; with the
                // flag set, even a focus gain goes to the else branch and hides the choice list.
                if (hasFocus && flagDoneCanBoDauMoi.not()) {
                    binding!!.multiCanBoDauMoi.setVisibilityDoneButton(true)
                    focusChooseCanBoDauMoi()
                } else {
                    binding!!.multiCanBoDauMoi.setVisibilityDoneButton(false)
                    hideListChoiceCanBoDauMoi()
                }

            }

        })
        // Both multi-select fields share one search panel and one pair of adapters, so each focus
        // change must rebuild the panel for the field that owns it.
        binding!!.multiDauMoiPhoiHop.getEdtMulti().setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                binding!!.searchUser.rootMulti.show()
                if (hasFocus) {
                    executorAdapter.setListener(this@CreateStatementFagFragment)
                    focusChooseCoworker()
                } else {
                    resetContactList()
                    binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
                }
            }

        })
        binding!!.multiNguoiThucHien.getEdtMulti().setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                binding!!.searchUser.rootMulti.show()
                if (hasFocus) {
                    executorAdapter.setListener(this@CreateStatementFagFragment)
                    focusChooseExecutor()
                } else {
                    resetContactList()
                    binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
                }
            }

        })
        // Clicks also reopen the picker because focus-change does not fire again when the field
        // already has focus.
        binding!!.multiNguoiThucHien.getEdtMulti().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                focusChooseExecutor()
            }

        })
        binding!!.multiDauMoiPhoiHop.getEdtMulti().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                focusChooseCoworker()
            }

        })
    }

    private fun focusChooseCoworker() {
        binding!!.searchUser.rootMulti.show()
        // Clearing the typed text on each entry means the field starts empty; previous selections
        // live in getMultiExecutorList, not in the edit text.
        binding!!.multiDauMoiPhoiHop.getEdtMulti().setText("")
        scrollToView(binding!!.lnPheDuyet)
        if (binding!!.multiDauMoiPhoiHop.getMultiExecutorList().size > 0) {
            selectedExecutorAdapter.setExecutorList(binding!!.multiDauMoiPhoiHop.getMultiExecutorList())
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            // With no chosen users, a new empty adapter replaces the one left from the other
            // field, so its selections never show under this field.
            selectedExecutorAdapter = SelectedExecutorUserAdapter()
            binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
            binding!!.searchUser.rcvMultiSelected.hide()
        }
        changeSearchUserLayout(R.id.multi_dau_moi_phoi_hop)
        binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
        // The search only reruns when query text exists, and it restarts at page 0 so results from
        // the other field's paging are not appended to.
        if (getTextSearch().isNotEmpty()) {
            contactPage = 0
            loadContacts(getTextSearch())
        }
    }

    private fun focusChooseExecutor() {
        binding!!.searchUser.rootMulti.show()
        binding!!.multiNguoiThucHien.getEdtMulti().setText("")
        scrollToView(binding!!.lnPheDuyet)
        if (binding!!.multiNguoiThucHien.getMultiExecutorList().size > 0) {
            selectedExecutorAdapter.setExecutorList(binding!!.multiNguoiThucHien.getMultiExecutorList())
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter = SelectedExecutorUserAdapter()
            binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
            binding!!.searchUser.rcvMultiSelected.hide()
        }
        changeSearchUserLayout(R.id.multi_nguoi_thuc_hien)
        binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
        if (getTextSearch().isNotEmpty()) {
            contactPage = 0
            loadContacts(getTextSearch())
        }
    }

    // Shows the search-user panel; the anchor view id is currently not used for positioning.
    private fun changeSearchUserLayout(relativeViewId: Int) {
        binding!!.searchUser.root.show()
    }

    private fun resetContactList() {
        contactPage = 0
        // Focus loss swaps in fresh adapters rather than clearing the old ones, so any later
        // setListener call lands on the new executorAdapter; this is why each focus-gain branch
        // re-registers the listener before searching.
        executorAdapter = ExecutorUserAdapter()
        selectedExecutorAdapter = SelectedExecutorUserAdapter()
        binding!!.searchUser.rcvMulti.adapter = executorAdapter
        binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
        binding!!.searchUser.root.hide()
    }

    private fun hideListChoiceCanBoDauMoi() {
        binding!!.searchCanBoDauMoi.root.hide()
    }

}

package pm.baoviet.office.ui.statement.create.fragment

import com.utils.ext.hide
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.CanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedCanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorUserAdapter
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment
import pm.baoviet.office.utils.isValidEmail
import pm.baoviet.office.utils.isValidPhoneNumber
import pm.baoviet.office.widget.CustomMultiExecutorSelectPeople
import pm.baoviet.office.widget.CustomMultiExecutorUserSelect

// This file is part of the class CreateStatementFagFragment. This part holds the code that
// focuses and shows the approver and executor selection lists, wires their listeners, and
// handles the select action for executors.
// Members used here, declared in other parts:
// private fun scrollToView(view: View)
// private fun hideListChoiceCanBoDauMoi()
// protected fun showCreateContactConfirm(contactName: String, isEmailType: Boolean)
// fun selectExecutor()
// private fun getTextSearch(): String
open class CreateStatementFagFragment :
    BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(),
    CreateStatementFagNavigator,
    ExecutorUserAdapter.OnContactChangeListener, OnSetUpToolBar, PreviewPdfFragment.PreviewPdfSignatureListener {

    private var flagDoneCanBoDauMoi: Boolean = false
    protected lateinit var canBoDauMoiAdapter: CanBoDauMoiAdapter
    protected lateinit var selectedCanBoDauMoiAdapter: SelectedCanBoDauMoiAdapter
    protected lateinit var executorAdapter: ExecutorUserAdapter
    protected lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter

    private fun focusChooseCanBoDauMoi() {
        // Clearing the field's text starts each approver search from an empty query.
        binding!!.multiCanBoDauMoi.getEdtMulti().setText("")
        scrollToView(binding!!.lnPheDuyet)
        binding!!.searchCanBoDauMoi.rcvMultiSelected.show()
        // The choice list is cleared, then rebuilt from the current selection. The same list is
        // passed twice, so the entries that show come from the selection alone.
        canBoDauMoiAdapter.clearContactList()
        canBoDauMoiAdapter.setContactList(
            selectedCanBoDauMoiAdapter.getExecutorList(),
            selectedCanBoDauMoiAdapter.getExecutorList()
        )
        binding!!.searchCanBoDauMoi.rcvMulti.show()
        binding!!.multiCanBoDauMoi.setVisibilityDoneButton(true)
        showListChoiceDonViDauMoi(R.id.multiCanBoDauMoi)
    }

    private fun showListChoiceDonViDauMoi(relativeViewId: Int) {
        binding!!.searchCanBoDauMoi.root.show()
        scrollToView(binding!!.lnPheDuyet)
    }

    private fun processListenerForSelectContact() {
        selectedExecutorAdapter.setOnEventItemListener(object :
            SelectedExecutorUserAdapter.OnEventItemListener {
            override fun onEventUnSelectContact(contact: ContactModel) {
                executorAdapter.unselect(contact)
                // The selected strip hides once the last executor is removed, so no empty row
                // stays on screen.
                if (selectedExecutorAdapter.getExecutorList().isEmpty()) {
                    binding!!.searchUser.rcvMultiSelected.hide()
                }

                // Both executor fields share one selected adapter. The unselected contact is
                // removed from whichever field has focus; with no focus it is removed from
                // multiDauMoiPhoiHop.
                if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
                    binding!!.multiNguoiThucHien.removeContactSelected(contact)
                    binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                } else {
                    binding!!.multiDauMoiPhoiHop.removeContactSelected(contact)
                    binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                }
            }
        })

        canBoDauMoiAdapter.setOnCanBoDauMoiChangeListener(object :
            CanBoDauMoiAdapter.OnCanBoDauMoiChangeListener {
            override fun onSelectCanBoDauMoi(contact: Contact) {
                if (contact.isSelected) {
                    binding!!.multiCanBoDauMoi.addContactSelected(contact)
                    // A single approver is kept. The selected list is cleared before the new
                    // contact is added, so it holds at most one entry.
                    selectedCanBoDauMoiAdapter.clearExecutorSelected()
                    selectedCanBoDauMoiAdapter.addExecutor(contact)
                    canBoDauMoiAdapter.setSelected(contact)
                } else {
                    selectedCanBoDauMoiAdapter.removeExecutor(contact)
                    binding!!.multiCanBoDauMoi.removeContactSelected(contact)
                }
            }
        })

        selectedCanBoDauMoiAdapter.setOnCanBoDauMoiUnselectListener(object :
            SelectedCanBoDauMoiAdapter.OnCanBoDauMoiUnselectListener {
            override fun onUnSelectBoDauMoi(contact: Contact) {
                // The unselect goes back to the choice list and clears the selected list, so the
                // two lists stay in step with the field.
                canBoDauMoiAdapter.unselect(contact)
                selectedCanBoDauMoiAdapter.clearExecutorSelected()
                binding!!.multiCanBoDauMoi.removeContactSelected(contact)
                binding!!.multiCanBoDauMoi.setVisibilityDoneButton(true)
            }
        })
    }

    private fun setupMultiChoose() {
        binding!!.multiCanBoDauMoi.setMultiEnabled(true)
        binding!!.multiCanBoDauMoi.setOnSelectItemListener(object :
            CustomMultiExecutorSelectPeople.OnSelectItemListener {
            override fun onDoneAction() {
                // This records that the approver choice was confirmed with done.
                flagDoneCanBoDauMoi = true
                hideListChoiceCanBoDauMoi()
                binding!!.multiCanBoDauMoi.setVisibilityDoneButton(false)
                // The field is given a copy of the selected approvers, not the adapter's own list.
                binding!!.multiCanBoDauMoi.setMutiListItem(
                    selectedCanBoDauMoiAdapter.getExecutorList().toMutableList()
                )
                binding!!.multiCanBoDauMoi.getEdtMulti().clearFocus()
                // Focus moves to another container so the approver field loses focus once its list
                // is closed.
                binding!!.layoutContainerBusinessDate.requestFocus()
            }
        })

        binding!!.multiNguoiThucHien.setMultiEnabled(true)
        binding!!.multiNguoiThucHien.setDepartmentType("EXECUTORS_USER")
        binding!!.multiNguoiThucHien.setOnSelectItemListener(object :
            CustomMultiExecutorUserSelect.OnSelectItemListener {
            override fun onDoneAction() {
                select()
            }
        })

        binding!!.multiDauMoiPhoiHop.setMultiEnabled(true)
        binding!!.multiDauMoiPhoiHop.setDepartmentType("EXECUTORS_USER")
        binding!!.multiDauMoiPhoiHop.setOnSelectItemListener(object :
            CustomMultiExecutorUserSelect.OnSelectItemListener {
            override fun onSelectSingleItem(multiItem: ContactModel?) {
                // A null item means the selection was cleared, so the field goes back to its
                // placeholder text.
                if (multiItem == null) {
                    binding!!.multiDauMoiPhoiHop.clearMultiSelected(getString(R.string.chon_ng_phoi_hop))
                }
            }

            override fun onDoneAction() {
                select()
            }

            override fun onDismissDialogListener() {}
        })
    }

    /**
     * Finishes an executor pick from either executor field. When the search text matches no loaded
     * executor, it offers to create a contact instead: as an email if the text is a valid email,
     * as a phone number if it is a valid phone number. Otherwise it falls back to
     * selectExecutor().
     */
    fun select() {
        // The focused field decides which done button is hidden. Focus on multiNguoiThucHien means
        // that field; any other focus state counts as multiDauMoiPhoiHop.
        if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
            binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
        } else {
            binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
        }

        val textSearch = getTextSearch()

        if (textSearch.isNotEmpty()) {
            val listData = executorAdapter.getListData()
            // A null or empty result list is read as "no match". Only then is creating a contact
            // offered, and the early return keeps selectExecutor() from also running.
            if (listData.isNullOrEmpty()) {
                if (textSearch.isValidEmail()) {
                    showCreateContactConfirm(textSearch, true)
                } else if (textSearch.isValidPhoneNumber()) {
                    showCreateContactConfirm(textSearch, false)
                } else {
                    selectExecutor()
                }
                return
            }
        }
        // This is reached when the search text is empty or the list has data, so an empty search
        // never prompts to create a contact.
        selectExecutor()
    }
}

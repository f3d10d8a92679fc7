package pm.baoviet.office.ui.statement.benefit

import android.os.Bundle
import com.utils.ext.hide
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.databinding.FragmentBenefitBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorUserAdapter
import pm.baoviet.office.utils.isValidEmail
import pm.baoviet.office.utils.isValidPhoneNumber
import pm.baoviet.office.widget.CustomMultiExecutorUserSelect

class BenefitFragment : BaseFragment<FragmentBenefitBinding, BenefitViewModel>(), BenefitNavigator,
    BenefitInfoAdapter.OnItemClickListener, ExecutorUserAdapter.OnContactChangeListener {

    private var contactPage = 0

    protected lateinit var executorAdapter: ExecutorUserAdapter

    protected lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter

    // Focus vào edittext nhập dâu mối phối hợp
    private fun focusChooseCoworker() {
        binding!!.searchUser.rootMulti.show()
        binding!!.multiDauMoiPhoiHop.edtMulti.setText("")
        scrollToView(binding!!.lnPheDuyet)

        // Reusing the adapter with the field's current selection keeps the chips in step with the
        // field. With no selection, a fresh adapter replaces the old one, so chips left from the
        // other field do not carry over.
        if (binding!!.multiDauMoiPhoiHop.multiExecutorList.size > 0) {
            selectedExecutorAdapter.setExecutorList(binding!!.multiDauMoiPhoiHop.multiExecutorList)
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter = SelectedExecutorUserAdapter()
            binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
            binding!!.searchUser.rcvMultiSelected.hide()
        }
        changeSearchUserLayout(R.id.multi_dau_moi_phoi_hop)

        binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)

        // The contact search restarts from page 0 when there is text to search, since the list now
        // belongs to the newly focused field.
        if (textSearch.isNotEmpty()) {
            contactPage = 0
            loadContacts(textSearch)
        }
    }

    private fun focusChooseExecutor() {
        binding!!.searchUser.rootMulti.show()
        binding!!.multiNguoiThucHien.edtMulti.setText("")
        scrollToView(binding!!.lnPheDuyet)

        if (binding!!.multiNguoiThucHien.multiExecutorList.size > 0) {
            selectedExecutorAdapter.setExecutorList(binding!!.multiNguoiThucHien.multiExecutorList)
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter = SelectedExecutorUserAdapter()
            binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
            binding!!.searchUser.rcvMultiSelected.hide()
        }
        changeSearchUserLayout(R.id.multi_nguoi_thuc_hien)

        binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)

        if (textSearch.isNotEmpty()) {
            contactPage = 0
            loadContacts(textSearch)
        }
    }

    private fun changeSearchUserLayout(relativeViewId: Int) {
        binding!!.searchUser.root.show()
    }

    /**
     * Fresh adapters drop all loaded and selected contacts. The page counter goes back to 0, so
     * the next load starts from the first page.
     */
    private fun resetContactList() {
        contactPage = 0
        executorAdapter = ExecutorUserAdapter()
        selectedExecutorAdapter = SelectedExecutorUserAdapter()

        binding!!.searchUser.rcvMulti.adapter = executorAdapter
        binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter

        binding!!.searchUser.root.hide()
    }

    /**
     * This listener is attached to the adapter instance current at call time. Adapters created
     * later by resetContactList or the focus methods do not get it.
     */
    private fun processListenerForSelectContact() {
        selectedExecutorAdapter.setOnEventItemListener(object : SelectedExecutorUserAdapter.OnEventItemListener {
            override fun onEventUnSelectContact(contact: ContactModel) {
                executorAdapter.unselect(contact)
                if (selectedExecutorAdapter.getExecutorList().isEmpty()) {
                    binding!!.searchUser.rcvMultiSelected.hide()
                }

                // Which field loses the contact depends on focus: the executor field when its
                // input is focused, otherwise the coordinator field.
                if (binding!!.multiNguoiThucHien.edtMulti.isFocused) {
                    binding!!.multiNguoiThucHien.removeContactSelected(contact)
                    binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                } else {
                    binding!!.multiDauMoiPhoiHop.removeContactSelected(contact)
                    binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                }
            }
        })
    }

    private fun setupMultiChoose() {
        binding!!.multiNguoiThucHien.setMultiEnabled(true)
        binding!!.multiNguoiThucHien.setDepartmentType("EXECUTORS_USER")
        binding!!.multiNguoiThucHien.setOnSelectItemListener(object : CustomMultiExecutorUserSelect.OnSelectItemListener {
            override fun onDoneAction() {
                select()
            }

        })
        binding!!.multiDauMoiPhoiHop.setMultiEnabled(true)
        binding!!.multiDauMoiPhoiHop.setDepartmentType("EXECUTORS_USER")
        binding!!.multiDauMoiPhoiHop.setOnSelectItemListener(object : CustomMultiExecutorUserSelect.OnSelectItemListener {
            // A null item means the selection was cleared, so the field goes back to its
            // placeholder text.
            override fun onSelectSingleItem(multiItem: ContactModel?) {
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

    fun select() {
        // The same focus rule decides which field hides its Done button.
        if (binding!!.multiNguoiThucHien.edtMulti.isFocused) {
            binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
        } else {
            binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
        }

        val keyword = textSearch
        if (keyword.isNotEmpty()) {
            // Offering to create a contact happens only when the search found nothing and the
            // keyword is a valid email or phone number; every other case goes straight to
            // selectExecutor().
            if (executorAdapter.getListData().isNullOrEmpty()) {
                // Email is checked before phone, so a keyword valid as both is created as an email
                // contact.
                if (keyword.isValidEmail()) {// Không tồn tại email thì tạo mới
                    showCreateContactConfirm(keyword, true)
                } else if (keyword.isValidPhoneNumber()) {
                    showCreateContactConfirm(keyword, false)
                } else {
                    selectExecutor()
                }
            } else {
                selectExecutor()
            }
        } else {
            selectExecutor()
        }
    }

    protected fun showCreateContactConfirm(contactName: String, isEmailType: Boolean) {
        val dialog = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString("MSG_CONFIRM", getString(R.string.confirm_create_contact))
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "DELETE_DIALOG")
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                val model = ContactModel().apply {
                    setLocalContact(true)
                    setName(contactName)
                    setFullName(contactName)
                    // The avatar name is the first letter of the first word, plus the first letter
                    // of the last word when there are two or more words, e.g. "Nguyen Van An"
                    // gives "NA" and "An" gives "A". A contact name starting with a space yields
                    // an empty first word, and first() then throws.
                    val splitName = name!!.split(" ")
                    val firstChar = splitName[0].first().toString()
                    setAvatarName(if (splitName.size > 1) firstChar + splitName.last().first() else firstChar)
                    if (isEmailType) {
                        setEmail(contactName)
                    } else {
                        // Phone numbers are normalised to the local leading-zero form with spaces
                        // removed, e.g. "+84 912 345 678" becomes "0912345678". A plain "84..."
                        // prefix is also turned into "0", but only the first occurrence of "84" is
                        // replaced.
                        val phone = contactName.replace("+84", "0").let {
                            var newString = it
                            newString = newString.replace(" ", "")

                            // The prefix test runs on the string before spaces are removed, so "84
                            // 912..." matches, while " 84912..." with a leading space does not.
                            return@let if (it.startsWith("84")) {
                                newString.replaceFirst("84", "0")
                            } else {
                                newString
                            }
                        }

                        setMobile(phone)
                    }
                }
                // The new local contact is added to the selected list before selectExecutor()
                // runs, so it is part of the selection that call works with.
                selectedExecutorAdapter.addExecutor(model)
                selectExecutor()
            }
        })
    }

}

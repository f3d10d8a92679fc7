package pm.baoviet.office.ui.statement.create.fragment

import android.view.View
import com.utils.ext.hide
import com.utils.ext.show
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

/**
 * Hosts two searchable contact pickers, executors and coordinating staff. Each has its own page
 * counter, loading flag and pair of result and selected adapters.
 */
open class CreateStatementFagFragment : BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(),
    CreateStatementFagNavigator, OnSetUpToolBar,
    ExecutorUserAdapter.OnContactChangeListener, PreviewPdfFragment.PreviewPdfSignatureListener {

    // region Contact
    private var contactPage = 0
    private var contactLoading = false
    protected lateinit var executorAdapter: ExecutorUserAdapter
    protected lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter

    private var contactCanBoDauMoiPage = 0
    private var contactCanBoDauMoiLoading = false
    protected lateinit var canBoDauMoiAdapter: CanBoDauMoiAdapter
    protected lateinit var selectedCanBoDauMoiAdapter: SelectedCanBoDauMoiAdapter

    override fun onSelectContact(contact: ContactModel) {
        if (contact.isSelected()) {
            selectedExecutorAdapter.addExecutor(contact)

            // The focused input decides which field receives the contact: the executor field when
            // its edit box has focus, otherwise the coordinating field.
            if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                binding!!.multiNguoiThucHien.addContactSelected(contact)
            } else {
                binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                binding!!.multiDauMoiPhoiHop.addContactSelected(contact)
            }
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter.removeExecutor(contact)

            if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                binding!!.multiNguoiThucHien.removeContactSelected(contact)
            } else {
                binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                binding!!.multiDauMoiPhoiHop.removeContactSelected(contact)
            }
            // The selected strip is hidden only once the last selected executor is removed. While
            // any remain, it stays visible.
            if (selectedExecutorAdapter.getExecutorList().isEmpty()) {
                binding!!.searchUser.rcvMultiSelected.hide()
            }
        }
    }

    override fun getContactListFailed(msg: String) {
        // On the first page, a failure falls back to whatever the adapter already holds, showing
        // the empty view only if nothing is listed. On later pages, only the load-more indicator
        // is hidden, so rows already shown stay put.
        if (contactPage == 0) {
            if (executorAdapter.getItemCount() == 0) {
                binding!!.searchUser.noItem.visibility = View.VISIBLE
                binding!!.searchUser.rcvMulti.visibility = View.GONE
            } else {
                binding!!.searchUser.noItem.visibility = View.GONE
                binding!!.searchUser.rcvMulti.visibility = View.VISIBLE
            }
        } else {
            binding!!.searchUser.loadMore.hide()
        }
    }

    override fun getContactListSuccess(contacts: List<ContactModel>) {
        if (contacts.isNotEmpty()) {
            binding!!.searchUser.rcvMulti.show()
        }
        // Avatar initials: first letter of the first word, plus first letter of the last word
        for ((index, value) in contacts.withIndex()) {
            // Every contact needs a non-null full name, and its first and last space-separated
            // words must be non-empty.
            val listName = value.fullName!!.split(" ")
            // For example, "Nguyen Van An" gives "NA", and the single word "An" gives just "A".
            var avatarName = listName[0].first().toString()
            if (listName.size >= 2) {
                avatarName += listName[listName.size-1].first()
            }
            contacts[index].setAvatarName(avatarName)
        }
        executorAdapter.setTextSearch(getTextSearch())
        if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
            // The adapter gets the field's current selections along with the results, so it can
            // match them against the new contacts.
            executorAdapter.setContactList(contacts, binding!!.multiNguoiThucHien.getMultiListItem())
        } else {
            executorAdapter.setContactList(contacts, binding!!.multiDauMoiPhoiHop.getMultiListItem())
        }

        // The flag stays true only while a page returns items. An empty page clears it.
        contactLoading = contacts.isNotEmpty()

        // Visibility is decided from the adapter's item count, not from this page, so an empty
        // later page keeps earlier rows visible.
        setShowHideContactList()
        binding!!.searchUser.loadMore.hide()
    }

    private fun setShowHideContactList() {
        if (executorAdapter.getItemCount() == 0) {
            binding!!.searchUser.noItem.visibility = View.VISIBLE
            binding!!.searchUser.rcvMulti.visibility = View.GONE
        } else {
            binding!!.searchUser.noItem.visibility = View.GONE
            binding!!.searchUser.rcvMulti.visibility = View.VISIBLE
        }
    }
    // endregion

    // region CanBoDauMoi
    override fun searchCanBoDauMoiSuccess(contactsCanBoDauMoi: List<Contact>) {
        if (contactsCanBoDauMoi.isNotEmpty()) {
            binding!!.searchCanBoDauMoi.rcvMulti.show()
        }
        // A first-page result clears the adapter before setting the list, so a new search does not
        // mix with earlier results. Later pages go straight to the adapter.
        if (contactCanBoDauMoiPage == 0) {
            canBoDauMoiAdapter.clearContactList()
            canBoDauMoiAdapter.setContactList(contactsCanBoDauMoi, selectedCanBoDauMoiAdapter.getExecutorList())
        } else {
            canBoDauMoiAdapter.setContactList(contactsCanBoDauMoi, selectedCanBoDauMoiAdapter.getExecutorList())
        }

        // The flag is cleared by an empty page, the same rule as for executor contacts.
        contactCanBoDauMoiLoading = contactsCanBoDauMoi.isNotEmpty()

        setShowHideDauMoiList()
    }

    private fun setShowHideDauMoiList() {
        if (canBoDauMoiAdapter.getItemCount() == 0) {
            binding!!.searchCanBoDauMoi.noItem.show()
            binding!!.searchCanBoDauMoi.rcvMulti.hide()
        } else {
            binding!!.searchCanBoDauMoi.noItem.hide()
            binding!!.searchCanBoDauMoi.rcvMulti.show()
        }
    }
    // endregion
}

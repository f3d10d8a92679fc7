package pm.baoviet.office.ui.task.gtask

import android.Manifest.permission.READ_CONTACTS
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.utils.ext.hide
import com.utils.ext.show
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.databinding.FragmentTaskGroupBinding
import pm.baoviet.office.ui.contactbase.ContactBaseFragment

/**
 * Runs a contact search for two inputs, executors and coordinating contacts, plus a separate
 * search for the lead officer, each with its own adapter, page counter and empty view.
 */
class GroupTaskFragment :
    ContactBaseFragment<FragmentTaskGroupBinding, GroupTaskViewModel>(),
    GroupTaskNavigator {
    override fun getContactListFailed(msg: String) {
        // On the first page the empty view follows what the adapter already holds; on later pages
        // only the load-more indicator is hidden, so earlier results stay visible.
        if (contactPage == 0) {
            if (executorAdapter.itemCount == 0) {
                binding!!.searchUser.noItem.visibility = View.VISIBLE
                binding!!.searchUser.rcvMulti.visibility = View.GONE
            } else {
                binding!!.searchUser.noItem.visibility = View.GONE
                binding!!.searchUser.rcvMulti.visibility = View.VISIBLE
            }

        } else {
            hide(binding!!.searchUser.loadMore)
        }
    }

    override fun getContactListSuccess(contacts: List<Contact>) {
        if (contacts.count() > 0)
            show(binding!!.searchUser.rcvMulti)
        // Avatar initials: first letter of the first and of the last word of the full name
        contacts.forEachIndexed { _, contact ->
            val avatarName =
                contact.fullName!!.split(" ")
            var firstName = avatarName[0].first().toString()
            if (avatarName.size >= 2) {
                firstName = firstName + avatarName[avatarName.size - 1].first().toString()
            }
            contact.avatarName = firstName
        }
        executorAdapter.textSearch = getTextSearch()
        // The focused input decides which chip list the results are checked against: the executor
        // field when focused, otherwise the coordinating-contact field.
        if (binding!!.multiNguoiThucHien.edtMulti.isFocused)
            executorAdapter.setContactList(
                contacts,
                binding!!.multiNguoiThucHien.multiListItem
            )
        else
            executorAdapter.setContactList(
                contacts,
                binding!!.multiDauMoiPhoiHop.multiListItem
            )

        // An empty page clears the loading flag, which is taken to mean there are no more pages to
        // fetch.
        contactLoading = contacts.count() > 0
        setShowHideContactList()
        hide(binding!!.searchUser.loadMore)
    }

    override fun searchCanBoDauMoiSuccess(contactsCanBoDauMoi: List<Contact>) {
        changeIconDoneYesChonDauMoi()
        if (contactsCanBoDauMoi.count() > 0)
            show(binding!!.searchCanBoDauMoi.rcvMulti)
        processDisplayForAvatarNameContactCanBoDauMoi(contactsCanBoDauMoi)
        // Both branches pass the same list, but the first page clears the adapter first, so a new
        // search replaces rather than appends.
        if (contactCanBoDauMoiPage == 0) {
            canBoDauMoiAdapter.clearContactList()
            canBoDauMoiAdapter.setContactList(
                contactsCanBoDauMoi,
                selectedCanBoDauMoiAdapter.getExecutorList()
            )
        } else
            canBoDauMoiAdapter.setContactList(
                contactsCanBoDauMoi,
                selectedCanBoDauMoiAdapter.getExecutorList()
            )
        // Same rule as the executor list: an empty page ends further paging for the
        // coordinating-contact search.
        contactCanBoDauMoiLoading = contactsCanBoDauMoi.count() > 0
        setShowHideDauMoiList()
    }

    private fun processDisplayForAvatarNameContactCanBoDauMoi(lContacts: List<Contact>) {
        lContacts.forEachIndexed { _, contact ->
            val avatarName =
                contact.fullName!!.split(" ")
            var firstName = avatarName[0].first().toString()
            if (avatarName.size >= 2) {
                firstName = firstName + avatarName[avatarName.size - 1].first().toString()
            }
            contact.avatarName = firstName
        }
    }

    private fun changeIconDoneYesChonDauMoi() {
        binding!!.multiCanBoDauMoi.setImgDoneYes()
    }

    private fun setShowHideDauMoiList() {
        if (canBoDauMoiAdapter.itemCount == 0) {
            show(binding!!.searchCanBoDauMoi.noItem)
            hide(binding!!.searchCanBoDauMoi.rcvMulti)
        } else {
            hide(binding!!.searchCanBoDauMoi.noItem)
            show(binding!!.searchCanBoDauMoi.rcvMulti)
        }
    }

    override fun searchCanBoDauMoiFailure(messageError: String) {
        if (contactCanBoDauMoiPage == 0) {
            if (canBoDauMoiAdapter.itemCount == 0) {
                binding!!.searchCanBoDauMoi.noItem.visibility = View.VISIBLE
                binding!!.searchCanBoDauMoi.rcvMulti.visibility = View.GONE
            } else {
                binding!!.searchCanBoDauMoi.noItem.visibility = View.GONE
                binding!!.searchCanBoDauMoi.rcvMulti.visibility = View.VISIBLE
            }

        } else {
            hide(binding!!.searchCanBoDauMoi.loadMore)
        }
    }

    private fun showListChoiceDonViDauMoi(relativeViewId: Int) {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // The layout params are freshly created, so removing BELOW has no effect here; the addRule
        // that follows anchors the dropdown under the given view.
        params.removeRule(RelativeLayout.BELOW)
        params.addRule(RelativeLayout.BELOW, relativeViewId)
        binding!!.searchCanBoDauMoi.root.layoutParams = params
        show(binding!!.searchCanBoDauMoi.root)
    }

    private fun loadContacts(key: String?) {
        if (context == null)
            return
        // Below API 23 the contacts permission is granted at install time, so the device contacts
        // are always read locally without a runtime check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // A still-running GetContact is cancelled before a new one starts, so a stale result
            // cannot overwrite the newer one; the new task then replaces the reference.
            if (getContact != null) {
                if (getContact!!.status == AsyncTask.Status.RUNNING) {
                    getContact?.cancel(true)
                }
            }
            getContact = GetContact()
            getContact!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)

        } else if (ContextCompat.checkSelfPermission(
                context!!,
                READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        )
            // Without the runtime permission, contacts come from the server search for this key
            // and page instead of the device address book.
            groupTaskViewModel.getAllUserByName(key, contactPage)
        else {
            if (getContact != null) {
                if (getContact!!.status == AsyncTask.Status.RUNNING) {
                    getContact?.cancel(true)
                }
            }
            getContact = GetContact()
            getContact!!.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR
            )

        }
    }

    override fun setShowHideContactList() {
        if (executorAdapter.itemCount == 0) {
            binding!!.searchUser.noItem.visibility = View.VISIBLE
            binding!!.searchUser.rcvMulti.visibility = View.GONE
        } else {
            binding!!.searchUser.noItem.visibility = View.GONE
            binding!!.searchUser.rcvMulti.visibility = View.VISIBLE
        }
    }

    override fun getTextSearch(): String {
        return if (binding!!.multiNguoiThucHien.edtMulti.isFocused)
            binding!!.multiNguoiThucHien.textSearch
        else
            binding!!.multiDauMoiPhoiHop.textSearch
    }

    override fun updateSearchContactList(contactList: List<Contact>) {
        if (context != null) {
            executorAdapter.clearContactList()
            executorAdapter.textSearch = getTextSearch()
            if (binding!!.multiNguoiThucHien.edtMulti.isFocused)
                executorAdapter.setContactList(
                    contactList,
                    binding!!.multiNguoiThucHien.multiListItem
                )
            else
                executorAdapter.setContactList(
                    contactList,
                    binding!!.multiDauMoiPhoiHop.multiListItem
                )
            // The local list is shown first from contactList, then the server query for the same
            // search text is issued for the current page.
            groupTaskViewModel.getAllUserByName(getTextSearch(), contactPage)
        }
    }
}

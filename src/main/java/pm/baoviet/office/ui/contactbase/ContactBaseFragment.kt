/*
 * Shared base for fragments that search and pick contacts. updateUI sets this fragment as the
 * result adapter's listener, then calls the subclass hooks in a fixed order: list setup,
 * filtering, focus handling, selection handling. GetContact searches the device's contacts off the
 * main thread and passes its results back to the subclass through updateSearchContactList.
 * showCreateContactConfirm turns a typed email or phone that matches nobody into a new contact.
 */
package pm.baoviet.office.ui.contactbase

import android.os.AsyncTask
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorAdapter

/**
 * A screen with a contact search panel: the search results (executorAdapter, paged by
 * contactPage) and the people picked so far (selectedExecutorAdapter).
 */
abstract class ContactBaseFragment<T : ViewDataBinding, V : ContactBaseViewModel<*>> : BaseFragment<T, V>(),
    ContactBaseNavigator, ExecutorAdapter.OnContactChangeListener {

    protected var contactPage = 0
    protected var executorAdapter = ExecutorAdapter()
    protected var selectedExecutorAdapter = SelectedExecutorAdapter()
    protected val contactManager by lazy { LinearLayoutManager(context) }

    /**
     * True while a further page may be asked for: set when a page comes back non-empty.
     */
    protected var contactLoading = false

    /**
     * Set when the picker's text is filled in after a selection, so the next text change is skipped.
     */
    protected var isSetTextAfterSelect = false

    /**
     * The running search of the device's contacts, if any.
     */
    protected var getContact: GetContact? = null

    /**
     * Sets up the search panel; subclasses call this first from their own updateUI.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        // The listener is set before the subclass hooks run, so picks from the first results shown
        // already reach this fragment.
        executorAdapter.listener = this
        setupContactRcv()
        filterContact()
        listenExecutorTextFocusChange()
        processListenerForSelectContact()
    }

    protected fun hideKeyBoardWhenClickOutSideText(view: View) {
        hideKeyboardOutSideText(view)
    }

    /**
     * Offers to make a new contact of text, an email when isEmail and else a phone number; on yes
     * it is picked like a search result and the panel closes. The server creates it on save.
     */
    protected fun showCreateContactConfirm(text: String, isEmail: Boolean) {
        val confirmDialog = ConfirmDialog()
        confirmDialog.arguments = Bundle().apply {
            putString("MSG_CONFIRM", getString(R.string.confirm_create_contact))
        }
        confirmDialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                val contact = Contact()
                contact.fullName = text
                // The same text fills either email or mobile, never both.
                if (isEmail) contact.email = text else contact.mobile = text
                // The first character of text serves as the avatar initial; an empty text gives an
                // empty one.
                contact.avatarName = text.take(1)
                contact.isSelected = true
                onSelectContact(contact)
                selectExecutor()
            }
        })
        confirmDialog.show(childFragmentManager, "CREATE_CONTACT_DIALOG")
    }

    /**
     * Searches the device's contacts by name or number for the text typed when it was made, and
     * hands the matches to updateSearchContactList.
     */
    protected inner class GetContact : AsyncTask<Void, Void, List<Contact>>() {
        /**
         * Both are read on the main thread when the task is made, so the query uses the text of
         * that moment; requireContext throws if the fragment is not attached.
         */
        private val textSearch = getTextSearch().trim()
        private val resolver = requireContext().contentResolver

        override fun doInBackground(vararg params: Void?): List<Contact> {
            val contacts = mutableListOf<Contact>()
            // Each LIKE pattern wraps the trimmed text in %, so it matches anywhere in the name or
            // the number, and an empty text matches every row that has a value. Rows come from the
            // phone table, so a contact with two numbers gives two entries. The loop also stops
            // once the task is cancelled, keeping the contacts found so far.
            resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                ),
                "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} LIKE ? OR " +
                        "${ContactsContract.CommonDataKinds.Phone.NUMBER} LIKE ?",
                arrayOf("%$textSearch%", "%$textSearch%"),
                null
            )?.use { cursor ->
                while (cursor.moveToNext() && !isCancelled) {
                    val contact = Contact()
                    contact.isLocalContact = true
                    // A missing name becomes empty text, which keeps the !! below from throwing
                    // and gives an empty avatar initial.
                    contact.name = cursor.getString(0) ?: ""
                    contact.fullName = contact.name
                    // Spaces are stripped from the number, so a stored "090 123" is kept as
                    // "090123".
                    contact.mobile = cursor.getString(1)?.replace(" ", "")
                    contact.avatarName = contact.name!!.take(1)
                    contacts.add(contact)
                }
            }
            return contacts
        }

        override fun onPostExecute(result: List<Contact>) {
            // A null context means the fragment has gone away while the search ran, and the result
            // is then dropped.
            if (context != null) updateSearchContactList(result)
        }
    }

    abstract fun setupContactRcv()

    abstract fun filterContact()

    abstract fun listenExecutorTextFocusChange()

    abstract fun processListenerForSelectContact()

    abstract fun getTextSearch(): String

    abstract fun updateSearchContactList(contactList: List<Contact>)

    abstract fun setShowHideContactList()

    abstract fun selectExecutor()

    abstract fun hideDoneButton()
}

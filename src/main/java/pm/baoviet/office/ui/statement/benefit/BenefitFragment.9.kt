package pm.baoviet.office.ui.statement.benefit

import android.annotation.SuppressLint
import android.database.MergeCursor
import android.os.AsyncTask
import android.provider.ContactsContract
import com.utils.Logger
import com.utils.SchedulerProvider
import com.utils.ext.hide
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.request.RequestPaymentProposal
import pm.baoviet.office.databinding.FragmentBenefitBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorUserAdapter
import pm.baoviet.office.ui.task.receive.TaskReceiveFragment
import pm.baoviet.office.utils.isValidEmail

class BenefitFragment : BaseFragment<FragmentBenefitBinding, BenefitViewModel>(),
    BenefitNavigator, BenefitInfoAdapter.OnItemClickListener,
    ExecutorUserAdapter.OnContactChangeListener {

    private val benefitViewModel: BenefitViewModel by viewModel()
    val schedulerProvider: SchedulerProvider by inject()

    companion object {
        val logger = Logger.getLogger(TaskReceiveFragment::class.java)
    }

    override fun getBindingVariable(): Int = 58

    override fun getLayoutId(): Int = R.layout.fragment_benefit

    protected lateinit var executorAdapter: ExecutorUserAdapter
    protected lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter
    /**
     * Page index passed to the server user search; it starts at zero.
     */
    private var contactPage = 0
    private var isSetTextAfterSelect: Boolean = false
    private var isSetCoworkerTextAfterSelect: Boolean = false
    private val idToTrinhStr by lazy { arguments?.getString(KEY_ARG_ID_TO_TRINH) ?: "" }

    fun selectExecutor() {
        executorAdapter.clearContactList()
        // Focus on the executor field decides which of the two multi-select fields receives the
        // picked users; any other focus state goes to the coordinator field.
        if ((getBinding() as FragmentBenefitBinding).multiNguoiThucHien.edtMulti.isFocused) {
            isSetTextAfterSelect = true
            (getBinding() as FragmentBenefitBinding).multiNguoiThucHien.setMutiListItem(
                selectedExecutorAdapter.getExecutorList().toMutableList()
            )
            (getBinding() as FragmentBenefitBinding).multiNguoiThucHien.setVisibilityDoneButton(false)
        } else {
            isSetCoworkerTextAfterSelect = true
            (getBinding() as FragmentBenefitBinding).multiDauMoiPhoiHop.setMutiListItem(
                selectedExecutorAdapter.getExecutorList().toMutableList()
            )
            (getBinding() as FragmentBenefitBinding).multiDauMoiPhoiHop.setVisibilityDoneButton(
                false
            )
        }
        hide((getBinding() as FragmentBenefitBinding).searchUser.root)
    }

    private fun getTextSearch(): String {
        return if ((getBinding() as FragmentBenefitBinding).multiNguoiThucHien.edtMulti.isFocused) (getBinding() as FragmentBenefitBinding).multiNguoiThucHien.getTextSearch() else (getBinding() as FragmentBenefitBinding).multiDauMoiPhoiHop.getTextSearch()
    }

    private fun updateSearchContactList(contactList: List<ContactModel>) {
        // A detached fragment has no context, so late results from the background task are
        // discarded instead of touching views.
        if (context != null) {
            executorAdapter.clearContactList()
            executorAdapter.setTextSearch(getTextSearch())
            if ((getBinding() as FragmentBenefitBinding).multiNguoiThucHien.edtMulti.isFocused) {
                executorAdapter.setContactList(
                    contactList,
                    (getBinding() as FragmentBenefitBinding).multiNguoiThucHien.getMultiListItem()
                )
            } else {
                executorAdapter.setContactList(
                    contactList,
                    (getBinding() as FragmentBenefitBinding).multiDauMoiPhoiHop.getMultiListItem()
                )
            }
            // Local matches are shown first, then the server search for the same text and current
            // page is requested.
            benefitViewModel.getAllUserByName(getTextSearch(), contactPage)
        }
    }

    override fun getInfo() {
    }

    override fun onGetDetilBenefitSuccess(requestPaymentProposal: RequestPaymentProposal) {
    }

    override fun onGetDetilBenefitFail() {
    }

    inner class GetContact : AsyncTask<String, Void, List<ContactModel>>() {
        @SuppressLint("Range", "DefaultLocale")
        override fun doInBackground(vararg params: String?): List<ContactModel> {
            val listContact: ArrayList<ContactModel> = ArrayList()
            val projection: Array<String> =
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DATA,
                    ContactsContract.CommonDataKinds.Email.DATA,
                    ContactsContract.CommonDataKinds.Phone._ID,
                    ContactsContract.Data.LOOKUP_KEY,
                    ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                )

                val textSearch = getTextSearch()
                // Numbers are stored with arbitrary spacing, so both the stored DATA and the typed
                // text have spaces removed before the LIKE match; "090 123" then matches "090123".
                val textSearchNoSpace = getTextSearch().replace(" ", "")

                // Search text is passed as bound arguments rather than spliced into the selection,
                // so quotes in the text cannot break the query.
                val phoneWhereFilter =
                    "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} LIKE ? OR Replace(${ContactsContract.CommonDataKinds.Phone.DATA},' ','') LIKE ?"
                val phoneWhereValues =
                    arrayOf("%$textSearch%", "%$textSearchNoSpace%")

                val emailWhereFilter =
                    "${ContactsContract.CommonDataKinds.Email.DISPLAY_NAME} LIKE ? OR ${ContactsContract.CommonDataKinds.Email.DATA} LIKE ? OR Replace(${ContactsContract.CommonDataKinds.Email.DATA},' ','') LIKE ?"
                val emailWhereValues =
                    arrayOf(
                        "%$textSearch%",
                        "%$textSearch%",
                        "%$textSearchNoSpace%",
                    )

            val phoneCursor =
                activity!!.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection,
                    phoneWhereFilter,
                    phoneWhereValues,
                    null
                )
            val emailCursor =
                activity!!.contentResolver.query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    projection,
                    emailWhereFilter,
                    emailWhereValues,
                    null
                )

            // The merged cursor walks every phone row first, then every email row; both queries
            // share one projection so column lookups by name work across the two.
            val cursorMerge: MergeCursor = MergeCursor(arrayOf(phoneCursor, emailCursor))
            if (cursorMerge.count > 0) {
                // Checking isCancelled each row lets a newer search stop this scan early; rows
                // read so far are still returned.
                while (cursorMerge.moveToNext() && !isCancelled) {
                    val name =
                        cursorMerge.getString(cursorMerge.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    val phone =
                        cursorMerge.getString(cursorMerge.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA))
                    val contactModel = ContactModel()
                    contactModel.localContact = true
                    contactModel.name = name
                    contactModel.fullName = name

                    // Avatar initials take the first letter of the first and last space-separated
                    // words, so "Nguyen Van An" gives "NA"; a one-word name gives one letter. An
                    // empty name or a double space yields an empty word and first() throws.
                    var avatarName = contactModel.name!!.split(" ")[0].first().toString()
                    if (contactModel.name!!.split(" ").size >= 2) {
                        avatarName += contactModel.name!!.split(" ")[contactModel.name!!.split(" ").size - 1].first()
                    }
                    contactModel.avatarName = avatarName

                    // The DATA column holds a number for phone rows and an address for email rows,
                    // so the value is routed by whether it parses as an email.
                    if (phone.isValidEmail()) {
                        contactModel.email = phone
                    } else {
                        contactModel.mobile = formatPhoneNumber(phone)
                    }

                    // Duplicates are dropped using ContactModel equality, so a contact matched by
                    // both queries appears once only if that equality covers the differing fields.
                    if (!listContact.contains(contactModel)) {
                        listContact.add(contactModel)
                    }
                }
            }
            // Cursors are closed only on the normal path; an exception inside the loop leaves them
            // open.
            phoneCursor.close()
            emailCursor.close()
            cursorMerge.close()

            // Sorting is skipped for zero or one contact since nothing can be out of order.
            if (listContact.size > 1) {
                listContact.sortWith(BenefitFragmentGetContactDoInBackgroundInlinedSortByClosure())
            }
            return listContact
        }

        override fun onPostExecute(result: List<ContactModel>) {
            super.onPostExecute(result)
            // Runs on the main thread after the background read, so adapter and binding access
            // here is allowed.
            updateSearchContactList(result)
        }

        // Converts an international 84 prefix to the local 0 prefix and strips spaces
        private fun formatPhoneNumber(data: String): String {
            val phoneWithSpaces = data.replace("+84", "0")
            var phone = phoneWithSpaces.replace(" ", "")
            // Checks the spaced string, which is still unchanged when the number had no plus sign,
            // so "84 90 123" becomes "090123"; a plus-prefixed number was already rewritten above
            // and skips this branch.
            if (phoneWithSpaces.startsWith("84")) {
                phone = phone.replaceFirst("84", "0")
            }
            return phone
        }
    }
}

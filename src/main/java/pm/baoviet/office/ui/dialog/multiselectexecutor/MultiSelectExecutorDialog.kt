/*
 * A dialog for searching and picking one or several executors, combining the device's phone and
 * e-mail contacts with users fetched page by page through the view model. updateUI reads the
 * arguments, restores any preselected contacts from JSON and builds both adapters. It then asks
 * for contacts permission and starts watching the search box. Each settled search text resets the
 * page to 0 and runs loadContacts, which either starts the GetContact task or calls the view model
 * directly. The task's onPostExecute then asks the view model too, and server results come back
 * through getContactListSuccess or getContactListFailed. Scrolling near the end calls loadMore,
 * and select() either offers to create a local contact from the typed e-mail or phone or hands the
 * selected list to the listener.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MergeCursor
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.ListOfSomething
import com.utils.Logger
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.show
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.databinding.MultiselectExecutorDialogBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorAdapter
import pm.baoviet.office.utils.isValidEmail
import pm.baoviet.office.utils.isValidPhoneNumber

/**
 * updateUI sets this dialog as the view model's navigator, which is how getContactListSuccess and
 * getContactListFailed are reached.
 */
class MultiSelectExecutorDialog : BaseDialogAndroidX<MultiselectExecutorDialogBinding, MultiSelectExecutorViewModel>(),
        MultiSelectExecutorNavigator {
    /**
     * Receives every selection outcome; when it is null, results and cancels are dropped silently
     * because each call uses a safe call.
     */
    var onMultiSelectedItemListener: OnMultiSelectedItemListener? = null

    /**
     * The var above already generates a JVM setter with this exact signature, so this function
     * needs a different JVM name to avoid a clash.
     */
    @JvmName("setOnMultiSelectedItemListenerOf")
    fun setOnMultiSelectedItemListener(listener: OnMultiSelectedItemListener?) {
        onMultiSelectedItemListener = listener
    }

    /**
     * Request code for the contacts permission prompt; onRequestPermissionsResult ignores the
     * result, so each search checks the permission again.
     */
    private val PERMISSIONS_REQUEST_READ_CONTACTS = 100
    private lateinit var manager: LinearLayoutManager
    private val multiSelectViewModel: MultiSelectExecutorViewModel by viewModel()
    private val gson: Gson by inject()
    private var isShowEmail = false
    private val schedulerProvider: SchedulerProvider by inject()
    /**
     * The device-contacts search in flight, kept so that a newer search can cancel it.
     */
    private var getContact: GetContact? = null
    private var searchDisposable: Disposable? = null
    private lateinit var executorAdapter: ExecutorAdapter
    private var isMultiSelect: Boolean = true
    /**
     * Contacts already chosen before the dialog opened, decoded from the MULTI_LIST_ITEM argument;
     * it is passed to every setContactList call as the second argument.
     */
    private var multiItemList = mutableListOf<Contact>()
    private lateinit var selectedExecutorAdapter: SelectedExecutorAdapter
    /**
     * Zero-based page index for server search; every new search text sets it back to 0, and
     * loadMore advances it.
     */
    private var page: Int = 0
    /**
     * Despite its name, true means another page may be requested: it is set when a page came back
     * with items, and cleared by loadMore before each request.
     */
    private var loading = false
    private var isCheckSelectable = false
    private var fromDate: String? = null
    private var toDate: String? = null
    private var departType = "COMPANY"
    private var departmentId = -1
    private var listDepartmentId = ""
    private var totalLevel = -1
    var taskType = ""
    private var taskId = -1
    /**
     * Parsed into an Int for the adapter in updateUI; a non-numeric value leaves the adapter's
     * assignByUserId unchanged.
     */
    var assignedByUserId = ""

    override fun getLayoutId(): Int {
        return R.layout.multiselect_executor_dialog
    }

    // BR id of the layout's binding variable
    override fun getBindingVariable(): Int {
        return 4
    }

    override fun getViewModel(): MultiSelectExecutorViewModel {
        return multiSelectViewModel
    }

    /**
     * Arguments must be read before the adapters and setupRcv run, because multiItemList and
     * totalLevel feed them.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        multiSelectViewModel.setNavigator(this)
        manager = LinearLayoutManager(context)
        arguments?.let {
            isMultiSelect = it.getBoolean("MULTI_SELECT", true)
            isCheckSelectable = it.getBoolean("IS_SHOW_CHECK", false);
            // When arguments exist, the "COMPANY" initial value is replaced, by "TYPE_DEPART" if
            // the key is absent.
            departType = it.getString("departmentType", "TYPE_DEPART");
            departmentId = it.getInt("DEPARTMENT_ID", -1);
            taskId = it.getInt("taskId", -1);
            isShowEmail = it.getBoolean("IS_SHOW_EMAIL", false);
            totalLevel = it.getInt("TOTAL_LEVEL", -1);
            listDepartmentId = it.getString("LIST_DEPARTMENT_ID", "");
            fromDate = it.getString("fromDate", "");
            toDate = it.getString("toDate", "");
            taskType = it.getString("taskType", "");
            assignedByUserId = it.getString("assignedByUserId", "")

            // Only a non-empty string is decoded, so missing or empty input keeps the empty
            // default list.
            it.getString("MULTI_LIST_ITEM")?.let { listString ->
                if (!listString.isNullOrEmpty()) {
                    multiItemList = gson.fromJson(listString, ListOfSomething(Contact::class.java))
                }
            }
        }

        executorAdapter = ExecutorAdapter()
        selectedExecutorAdapter = SelectedExecutorAdapter()
        selectedExecutorAdapter.executorList = multiItemList
        if (multiItemList.isNotEmpty()) {
            binding.rcvMultiSelected.show()
        }
        // An empty or non-numeric id throws NumberFormatException, which is caught and ignored.
        try {
            executorAdapter.assignByUserId = Integer.parseInt(assignedByUserId);
        } catch (e: Exception) {
        }
        // Runtime permissions exist from API 23; below that, contacts are readable if declared, so
        // loadContacts skips the check there as well.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), PERMISSIONS_REQUEST_READ_CONTACTS)
            }
        }
        setupRcv()
        filterUser()
        processListenerForSelectContact()
    }

    private fun processListenerForSelectContact() {
        // In single-select mode, checking a contact reports just that contact and closes, and
        // unchecking reports an empty list and closes. In multi-select mode the choice is mirrored
        // into the selected row instead.
        executorAdapter.setOnContactChangeListener(object : ExecutorAdapter.OnContactChangeListener {

            override fun onSelectContact(contact: Contact) {
                if (!isMultiSelect) {
                    if (contact.isSelected) {
                        executorAdapter.setSelected(contact)
                        onMultiSelectedItemListener?.onMultiSelectedItem(arrayListOf(contact))
                    } else {
                        onMultiSelectedItemListener?.onMultiSelectedItem(arrayListOf())
                    }
                    dismiss()
                } else {
                    if (contact.isSelected) {
                        selectedExecutorAdapter.addExecutor(contact)
                        binding.rcvMultiSelected.show()
                    } else {
                        selectedExecutorAdapter.removeExecutor(contact)
                        if (selectedExecutorAdapter.executorList.isEmpty()) {
                            binding.rcvMultiSelected.hide()
                        }
                    }
                    // Clearing the text fires the text watcher, whose blank branch clears the
                    // result list after the debounce.
                    binding.edtSearch.setText("")
                }
            }
        })

        // Removing a chip from the selected row also unchecks that contact in the result list, and
        // the row hides once it is empty.
        selectedExecutorAdapter.setOnEventItemListener(object : SelectedExecutorAdapter.OnEventItemListener {
            override fun onEventUnSelectContact(contact: Contact) {
                executorAdapter.unselect(contact)
                if (selectedExecutorAdapter.executorList.isEmpty()) {
                    binding.rcvMultiSelected.hide()
                }
            }
        })
    }

    @SuppressLint("CheckResult")
    private fun filterUser() {
        // RxBinding's textChanges emits the current text on subscribe, so the first emission is
        // usually blank and just clears the list. Debounce means only text left unchanged for 400
        // ms is searched; typing "an" quickly gives one search, not two.
        searchDisposable = RxTextView.textChanges(binding.edtSearch)
                .map { it.toString() }
                .debounce(400L, TimeUnit.MILLISECONDS)
                .compose(schedulerProvider.ioToMainObservableScheduler())
                .subscribe(Consumer<String> {
                    // Whitespace-only text counts as blank and clears the list without any query.
                    if (it.trim().toString().isNotEmpty()) {
                        logger.error(
                                it.trim().toString()
                        )
                        page = 0
                        loadContacts(it.trim().toString())
                    } else {
                        executorAdapter.clearContactList()
                    }
                })

    }

    /**
     * Registration and unregistration are paired on start and stop, so EventBus events reach the
     * dialog only while it is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Disposing here stops pending debounced emissions from touching a binding whose view is gone.
     */
    override fun onDestroyView() {
        searchDisposable?.dispose()
        super.onDestroyView()
    }

    private fun setupRcv() {
        binding.rcvMulti.apply {
            setHasFixedSize(true)
            layoutManager = manager
            adapter = executorAdapter
            executorAdapter.setTotalLevel(totalLevel);
        }
        // Captured by the scroll listener below; lastPageReached is never set to true in this
        // code.
        var lastPageReached = false
        var isLoadingMore = false
        binding.rcvMulti?.addOnScrollListener(object : PaginationScrollListener(manager!!) {
            // PaginationScrollListener calls this near the end of the list; when isOtherUser() is
            // true no page is requested, and only the empty-state views are refreshed.
            override fun loadMoreItems() {
                if (!multiSelectViewModel.isOtherUser()) {
                    isLoadingMore = true
                    loadMore()
                } else {
                    setShowHideUserList();
                }
            }

            override fun isLastPage(): Boolean {
                return lastPageReached
            }

            override fun isLoading(): Boolean {
                return isLoadingMore
            }
        })

        binding.rcvMultiSelected.apply {
            setHasFixedSize(true)
            // Selected contacts are shown as a horizontal row above the results.
            layoutManager = LinearLayoutManager(this@MultiSelectExecutorDialog.context, RecyclerView.HORIZONTAL, false)
            adapter = selectedExecutorAdapter
        }

    }

    override fun getContactListSuccess(contactList: List<Contact>) {
        // The avatar text is the first letter of the first word plus the first letter of the last
        // word. "Nguyen Van An" gives "NA", and "An" gives "A". This expects a non-null fullName;
        // empty parts from extra spaces are skipped.
        for (contact in contactList) {
            val stringsSplits = contact!!.fullName!!.split(" ").filter { it.isNotEmpty() }
            var avatarText = stringsSplits.firstOrNull()?.first()?.toString().orEmpty()
            if (stringsSplits.size >= 2) {
                avatarText += stringsSplits[stringsSplits.size - 1].first()
            }
            contact.avatarName = avatarText
        }
        // The checkbox flag and search text are set before setContactList, so the adapter has both
        // when it binds the new items.
        executorAdapter.setIsShowCheckBox(isCheckSelectable);
        executorAdapter.textSearch = binding.edtSearch.text.toString().trim().toString()
        executorAdapter.setContactList(contactList, multiItemList)
        // An empty page closes the loadMore gate. For example, if page 2 returns no items,
        // scrolling no longer requests page 3 until a later response has items.
        loading = contactList.isNotEmpty()
        // The empty state is decided only for the first page; later pages just extend the list.
        if (page == 0) {
            if (executorAdapter.itemCount == 0) {
                binding.noItem.visibility = View.VISIBLE
                binding.rcvMulti.visibility = View.GONE
            } else {
                binding.noItem.visibility = View.GONE
                binding.rcvMulti.visibility = View.VISIBLE
            }
        }

        binding!!.loadMore.hide()
    }

    /**
     * The loading flag acts as a one-shot gate: it is cleared before the request, so repeated
     * scroll callbacks before the response cannot request the same page twice. Each call moves,
     * for example, from page 0 to page 1.
     */
    private fun loadMore() {
        if (loading) {
            loading = false
            page++
            binding!!.loadMore.show()
            multiSelectViewModel.getAllUserByName(binding.edtSearch.text.toString().trim().toString(), page)
        }
    }

    /**
     * On the first page the empty state depends on whatever the adapter still holds, such as local
     * contacts. On later pages loading stays false as loadMore left it, so paging stops.
     */
    override fun getContactListFailed(msg: String) {
        if (page == 0) {
            if (executorAdapter.itemCount == 0) {
                binding.noItem.visibility = View.VISIBLE
                binding.rcvMulti.visibility = View.GONE
            } else {
                binding.noItem.visibility = View.GONE
                binding.rcvMulti.visibility = View.VISIBLE
            }
        } else {
            binding!!.loadMore.hide()
        }
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the host's state has been saved.
     */
    override fun cancel() {
        onMultiSelectedItemListener?.onCancel()
        dismissAllowingStateLoss()
    }

    /**
     * When text was typed but nothing matched, the text is offered as a new local contact. The
     * e-mail check comes first, so text that passes both checks is treated as an e-mail.
     */
    override fun select() {
        if (binding.edtSearch.text != null && binding.edtSearch.text!!.trim().isNotEmpty() && executorAdapter.getListData().isNullOrEmpty()) {
            if (isValidEmail(binding.edtSearch.text!!.trim().toString())) {
                showCreateContactConfirm(true)
            } else if (isValidPhoneNumber(binding.edtSearch.text!!.trim().toString())) {
                showCreateContactConfirm(false)
            } else {
                selectExecutor()
            }
        } else {
            selectExecutor()
        }
    }

    /**
     * The listener gets the list first and onSelect second; with nothing selected, the dialog
     * stays open and shows a message.
     */
    private fun selectExecutor() {
        if (selectedExecutorAdapter.executorList.isNotEmpty()) {
            logger.error(gson.toJson(selectedExecutorAdapter.executorList))
            onMultiSelectedItemListener?.onMultiSelectedItem(selectedExecutorAdapter.executorList)
            onMultiSelectedItemListener?.onSelect()
            dismissAllowingStateLoss()
        } else {
            toast(getString(R.string.msg_chua_chon_nguoi_thuc_hien))
        }
    }

    /**
     * Confirming creates a local contact from the typed text, adds it to the selection and
     * finishes at once through selectExecutor.
     */
    private fun showCreateContactConfirm(isEmailType: Boolean) {
        val fragment = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString("MSG_CONFIRM", getString(R.string.confirm_create_contact))
        fragment.arguments = bundle
        fragment.show(childFragmentManager, "DELETE_DIALOG")
        fragment.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                val executor = Contact()
                executor.isLocalContact = true

                executor.name = binding.edtSearch.text!!.trim().toString()
                executor.fullName = binding.edtSearch.text!!.trim().toString()

                val stringsSplits = executor.name!!.split(" ")
                var avatarText = stringsSplits[0].first().toString()
                if (stringsSplits.size >= 2) {
                    avatarText += stringsSplits[stringsSplits.size - 1].first()
                }

                executor.avatarName = avatarText
                if (isEmailType) {
                    executor.email = binding.edtSearch.text.toString()
                } else {
                    // Same normalization as formatPhoneNumber but on trimmed text. "+84 912 345
                    // 678" becomes "0 912 345 678", then "0912345678", and "84912345678" becomes
                    // "0912345678".
                    var mobile = binding.edtSearch.text!!.trim().toString().replace("+84", "0")
                    mobile = mobile.replace(" ", "")
                    if (mobile.startsWith("84")) {
                        mobile = mobile.replaceFirst("84", "0")
                    }
                    executor.mobile = mobile
                }

                selectedExecutorAdapter.addExecutor(executor)
                selectExecutor()
            }


        })


    }

    // Searches the device's phone and e-mail contacts for the current search text
    inner class GetContact : AsyncTask<String, Void, List<Contact>>() {
        /**
         * Runs the LIKE search against the phone and e-mail data tables, then turns each row into
         * a local Contact. The stored value is compared with spaces removed against the search
         * text with spaces removed, so "0912 345" matches "0912 345 678".
         */
        override fun doInBackground(vararg params: String?): List<Contact> {
            val list: MutableList<Contact> = ArrayList()
            // Phone.NUMBER and Email.DATA both name the data1 column, so reading Phone.DATA1 below
            // gives the number on phone rows and the address on e-mail rows.
            val PROJECTION = arrayOf(ContactsContract.CommonDataKinds.Email.DATA,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.LOOKUP_KEY,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            val textSearch: String = binding.edtSearch.text.toString().trim()
            val textSearchWithoutSpace: String = binding.edtSearch.text.toString().trim().replace(" ", "")
            val SELECTION_PHONE = "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} LIKE ? OR Replace(${ContactsContract.CommonDataKinds.Phone.NUMBER},' ','') LIKE ?"
            val SELECTION_EMAIL = "${ContactsContract.CommonDataKinds.Email.DISPLAY_NAME} LIKE ? OR ${ContactsContract.CommonDataKinds.Email.DATA} LIKE ? OR Replace(${ContactsContract.CommonDataKinds.Email.DATA},' ','') LIKE ?"
            // The % wildcards make each LIKE a substring match; for example, "An" becomes "%An%".
            val selectionArgsPhone = arrayOf("%$textSearch%", "%$textSearchWithoutSpace%")
            val selectionArgsEmail = arrayOf("%$textSearch%", "%$textSearch%", "%$textSearchWithoutSpace%")

            val phone = activity!!.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, SELECTION_PHONE, selectionArgsPhone, null)
            val mail = activity!!.contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, PROJECTION, SELECTION_EMAIL, selectionArgsEmail, null)

            // MergeCursor yields all phone rows first, then all e-mail rows.
            val cursor = MergeCursor(arrayOf<Cursor>(phone, mail))

            if (cursor.getCount() > 0) {
                // Cancellation is checked on every row, so a search replaced by a newer one stops
                // early.
                while (cursor.moveToNext() && !isCancelled) {
                    val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    val data1 = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1))
                    val contact = Contact()
                    contact.isLocalContact = true
                    contact.name = name
                    contact.fullName = name
                    val stringsSplits = contact.name.orEmpty().trim().split(" ")
                    var avatarText = stringsSplits[0].firstOrNull()?.toString() ?: ""
                    if (stringsSplits.size >= 2) {
                        avatarText += stringsSplits[stringsSplits.size - 1].first()
                    }

                    contact.avatarName = avatarText

                    // A row's value is treated as an e-mail if it validates as one, and otherwise
                    // as a phone number.
                    if (isValidEmail(data1)) {
                        contact.email = data1.toString()
                    } else {
                        contact.mobile = formatPhoneNumber(data1)
                    }

                    // Rows equal to one already added under Contact's equals are dropped.
                    if (!list.contains(contact)) {
                        list.add(contact)
                    }
                }
            }
            phone.close()
            mail.close()
            cursor.close()
            if (list.size > 1) {
                list.sortBy { it.name }
            }
            return list
        }

        // Normalizes a Vietnamese phone number to the local 0-prefixed form without spaces
        private fun formatPhoneNumber(data: String): String {
            var mobile = data.replace("+84", "0")
            mobile = mobile.replace(" ", "");
            if (mobile.startsWith("84")) {
                mobile = mobile.replaceFirst("84", "0");
            }
            return mobile
        }

        /**
         * AsyncTask runs this on the main thread only if the task was not cancelled; the context
         * check skips it when the dialog is detached. The local results replace the list, then the
         * server page is requested for the same text.
         */
        override fun onPostExecute(result: List<Contact>) {
            super.onPostExecute(result)
            if (context != null) {
                executorAdapter.clearContactList()
                executorAdapter.textSearch = binding.edtSearch.text.toString().trim().toString()
                executorAdapter.setContactList(result, multiItemList)
                if (!multiSelectViewModel.isOtherUser()) {
                    multiSelectViewModel.getAllUserByName(binding.edtSearch.text.toString().trim().toString(), page)
                } else {
                    setShowHideUserList();
                }
            }
        }

    }

    /**
     * Without permission, the server is searched directly; otherwise a running task is cancelled
     * and a new one starts on the thread pool. The task reads the search box itself rather than
     * searchName.
     */
    private fun loadContacts(searchName: String) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                if (!multiSelectViewModel.isOtherUser()) {
                    multiSelectViewModel.getAllUserByName(searchName, page)
                } else {
                    setShowHideUserList();
                }

                return;
            }
        }

        if (getContact != null && getContact!!.status == AsyncTask.Status.RUNNING) {
            getContact!!.cancel(true)
        }

        getContact = GetContact()
        getContact!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)


    }

    /**
     * Left empty: a grant takes effect on the next search, because loadContacts checks the
     * permission every time.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {


    }

    /**
     * On confirm, onMultiSelectedItem is called before onSelect; single-select picks call only
     * onMultiSelectedItem, and cancel calls only onCancel.
     */
    interface OnMultiSelectedItemListener {
        fun onMultiSelectedItem(multiItemList: List<Contact>)
        fun onSelect()
        fun onCancel()
    }

    companion object {
        /**
         * Shared by all instances; it logs the search text and the selection JSON at error level.
         */
        val logger: Logger = Logger.getLogger(MultiSelectExecutorDialog::class.java)

    }

    /**
     * Shows the no-item view when the adapter holds nothing, and shows the list otherwise.
     */
    fun setShowHideUserList() {
        if (executorAdapter.itemCount == 0) {
            binding.noItem.visibility = View.VISIBLE
            binding.rcvMulti.visibility = View.GONE
        } else {
            binding.noItem.visibility = View.GONE
            binding.rcvMulti.visibility = View.VISIBLE
        }
    }
}

/*
 * Shows a searchable list of people so the user can pick one executor or several. Text typed into
 * the search field is debounced and passed to loadContacts. loadContacts either reads matching
 * device contacts in a GetContact background task and then asks the view model for users by name,
 * or goes straight to the view model. Server pages come back through getContactListSuccess or
 * getContactListFailed, which fill executorAdapter and switch between the list and the empty view;
 * scrolling near the end calls loadMore for the next page. Checked people collect in
 * selectedExecutorAdapter, and select hands that list to onMultiSelectedItemListener. The page and
 * loading fields are shared by search, paging and the result callbacks.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor

import android.Manifest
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
import org.koin.android.viewmodel.ext.android.viewModelByClass
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.databinding.MultiselectExecutorDialogBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorUserAdapter
import pm.baoviet.office.utils.isValidEmail
import pm.baoviet.office.utils.isValidPhoneNumber

class MultiSelectExecutorUserDialog :
    BaseDialogAndroidX<MultiselectExecutorDialogBinding, MultiSelectExecutorUserViewModel>(),
    MultiSelectExecutorUserNavigator {
    override fun getBindingVariable() = 4


    override fun getLayoutId() = R.layout.multiselect_executor_dialog

    override fun getViewModel() = multiSelectViewModel

    /**
     * Request code for the READ_CONTACTS prompt raised in updateUI.
     */
    private val PERMISSIONS_REQUEST_READ_CONTACTS = 100


    /**
     * When false, checking a contact returns it to the listener immediately and closes the dialog
     * instead of adding it to the selected strip.
     */
    private var isMultiSelect: Boolean = true

    /**
     * People already chosen by the caller, parsed from the MULTI_LIST_ITEM JSON argument. The list
     * seeds the selected strip and is passed to executorAdapter with every result list.
     */
    private var multiItemList: List<ContactModel> = ArrayList()

    private var departType = "COMPANY"

    private var departmentId: Int = -1
    private var listDepartmentId: String = ""
    private var totalLevel: Int = -1

    private var taskId: Int = -1

    private var isCheckSelectable: Boolean = false
    private var isShowEmail: Boolean = false
    private var fromDate: String? = null
    private var toDate: String? = null
    var taskType: String = ""

    /**
     * Id người giao việc
     */
    var assignedByUserId: String = ""

    /**
     * Arguments must be read and both adapters built before setupRcv and
     * processListenerForSelectContact, since those use the lateinit adapters.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        multiSelectViewModel.setNavigator(this)

        manager = LinearLayoutManager(context)
        arguments?.let {
            isMultiSelect = it.getBoolean("MULTI_SELECT", true)
            isCheckSelectable = it.getBoolean("IS_SHOW_CHECK", false)
            departType = it.getString("departmentType", "TYPE_DEPART")
            departmentId = it.getInt("DEPARTMENT_ID", -1)
            taskId = it.getInt("taskId", -1)
            isShowEmail = it.getBoolean("IS_SHOW_EMAIL", false)
            totalLevel = it.getInt("TOTAL_LEVEL", -1)
            listDepartmentId = it.getString("LIST_DEPARTMENT_ID", "")
            fromDate = it.getString("fromDate", "")
            toDate = it.getString("toDate", "")
            taskType = it.getString("taskType", "")
            assignedByUserId = it.getString("assignedByUserId", "")
            val multiListItem = it.getString("MULTI_LIST_ITEM")
            // The JSON is parsed only when the string is present and non-empty; otherwise
            // multiItemList stays an empty list.
            if (multiListItem?.isNotEmpty() == true)
                multiItemList = gson.fromJson(
                    multiListItem,
                    ListOfSomething(ContactModel::class.java)
                )
        }
        executorAdapter = ExecutorUserAdapter()
        selectedExecutorAdapter = SelectedExecutorUserAdapter()

        // A mutable copy is taken, so adding or removing chips changes the strip's list but not
        // multiItemList.
        selectedExecutorAdapter.executorList = multiItemList.toMutableList()
        if (multiItemList.isNotEmpty()) binding.rcvMultiSelected.show()
        // A value that is not an integer, such as the default "", throws NumberFormatException,
        // which is swallowed; assignByUserId then keeps the adapter's own value.
        try {
            executorAdapter.assignByUserId = assignedByUserId.toInt()
        } catch (e: Exception) {

        }


        // The prompt is not awaited. Searches made before the grant take the server-only path in
        // loadContacts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    PERMISSIONS_REQUEST_READ_CONTACTS
                )
            }
        }
        setupRcv()

        filterUser()

        processListenerForSelectContact()
    }

    private fun processListenerForSelectContact() {
        // In multi mode, checking a contact adds it to the strip and unchecking removes it, hiding
        // the strip once it is empty. The search text is then cleared, which after the debounce
        // clears the result list through filterUser.
        executorAdapter.onContactChangeListener = object : ExecutorUserAdapter.OnContactChangeListener {
            override fun onSelectContact(contact: ContactModel) {
                if (!isMultiSelect) {
                    if (contact.isSelected == true) {
                        executorAdapter.setSelected(contact)
                        onMultiSelectedItemListener?.onMultiSelectedItem(arrayListOf(contact))
                    } else
                        onMultiSelectedItemListener?.onMultiSelectedItem(ArrayList())
                    dismiss()
                } else {
                    if (contact.isSelected == true) {
                        selectedExecutorAdapter.addExecutor(contact)
                        binding.rcvMultiSelected.show()
                    } else {
                        selectedExecutorAdapter.removeExecutor(contact)
                        if (selectedExecutorAdapter.executorList.isEmpty()) binding.rcvMultiSelected.hide()
                    }
                    binding.edtSearch.setText("")
                }
            }

        }

        // Removing a chip from the strip unchecks the same contact in the result list, and the
        // strip is hidden once nothing is left.
        selectedExecutorAdapter.onEventItemListener =
            object : SelectedExecutorUserAdapter.OnEventItemListener {
                override fun onEventUnSelectContact(contact: ContactModel) {
                    executorAdapter.unselect(contact!!)
                    if (selectedExecutorAdapter.executorList.isEmpty()) binding.rcvMultiSelected.hide()
                }

            }

    }

    /**
     * debounce emits only after 400 ms without typing, so quickly typing "Anh" starts one search,
     * not three. Non-blank text restarts paging at page 0; blank text just clears the result list.
     */
    private fun filterUser() {
        searchDisposable = RxTextView.textChanges(binding.edtSearch)
            .map { it.toString() }
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe(object : Consumer<String> {
                override fun accept(s: String) {
                    if (s.trim().isNotEmpty()) {
                        logger.error(s.trim())
                        page = 0
                        loadContacts(s.trim())
                    } else {
                        executorAdapter.clearContactList()
                    }
                }
            })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so the dialog is registered only
        // while started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        // Disposing stops a pending debounced search from touching the binding after the view is
        // gone.
        searchDisposable?.dispose()
        super.onDestroyView()
    }

    private var searchDisposable: Disposable? = null

    /**
     * Setup RecyclerView
     */

    private lateinit var manager: LinearLayoutManager

    private fun setupRcv() {
        binding.rcvMulti.setHasFixedSize(true)
        binding.rcvMulti.layoutManager = manager
        binding.rcvMulti.adapter = executorAdapter

        // These locals belong to the scroll listener. Further page requests are gated by the
        // loading field inside loadMore.
        executorAdapter.setTotalLevel(totalLevel)
        /**
         * Load More - this a paginated list.
         */
        var isLastPage = false
        var isLoading = false
        binding.rcvMulti?.addOnScrollListener(object :
            PaginationScrollListener(
                manager
            ) {
            override fun isLastPage(): Boolean = isLastPage
            override fun isLoading(): Boolean = isLoading
            // Server paging is used only when the view model says this is not the other-user case;
            // otherwise only the empty view is refreshed.
            override fun loadMoreItems() {
                if (!multiSelectViewModel.isOtherUser()) {
                    isLoading = true
                    loadMore()
                } else {
                    setShowHideUserList()
                }
            }
        })


        binding.rcvMultiSelected.setHasFixedSize(true)
        // The selected contacts are shown as a horizontal strip of chips.
        binding.rcvMultiSelected.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rcvMultiSelected.adapter = selectedExecutorAdapter
    }



    private lateinit var executorAdapter: ExecutorUserAdapter
    private lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter
    /**
     * Called with one server page. The adapter receives the checkbox mode, the search text and the
     * preselected list, and the spinner started by loadMore is hidden afterwards.
     */
    override fun getContactListSuccess(contactList: List<ContactModel>) {
        /**
         * Gen Avatar name
         */
        for (model in contactList) {
            // avatarName is the first letter of the first word plus the first letter of the last
            // word, for example "Nguyen Van An" gives "NA". A null name fails here; an empty one
            // gives an empty avatarName.
            val nameList = model.fullName!!.split(" ").filter { it.isNotEmpty() }
            var avatarName = nameList.firstOrNull()?.first()?.toString().orEmpty()
            if (nameList.size >= 2) avatarName += nameList[nameList.size - 1].first()
            model.avatarName = avatarName
        }
        executorAdapter.setIsShowCheckBox(isCheckSelectable)
        executorAdapter.setTextSearch(binding.edtSearch.text.toString().trim())
        executorAdapter.setContactList(contactList.toMutableList(), multiItemList.toMutableList())
        // loading re-arms loadMore only when the page had items. For example, if page 2 returns
        // nothing, loading becomes false and scrolling no longer requests page 3.
        loading = contactList.isNotEmpty()
        // The empty view is decided only for the first page, so an empty later page never hides
        // rows already shown.
        if (page == 0) {
            if (executorAdapter.itemCount == 0) {
                binding.noItem.visibility = View.VISIBLE
                binding.rcvMulti.visibility = View.GONE
            } else {
                binding.noItem.visibility = View.GONE
                binding.rcvMulti.visibility = View.VISIBLE
            }
        }
        binding.loadMore.hide()

    }

    private var loading = false


    private var page = 0

    /**
     * loading works as a one-shot guard. It is cleared before the request, so repeated scroll
     * callbacks while waiting do nothing. page then moves, for example from 0 to 1, and
     * getContactListSuccess re-arms the guard.
     */
    private fun loadMore() {
        if (loading) {
            loading = false
            page++
            binding.loadMore.show()
            multiSelectViewModel.getAllUserByName(
                binding.edtSearch.text.toString().trim(),
                page
            )
        }
    }

    /**
     * On a later page only the spinner is hidden. loading stays false, so no further pages are
     * requested until a new search succeeds.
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
        } else
            binding.loadMore.hide()
    }

    /**
     * The listener is told before the dialog closes; dismissAllowingStateLoss also works after the
     * host's state is saved.
     */
    override fun cancel() {
        onMultiSelectedItemListener?.onCancel()
        dismissAllowingStateLoss()
    }

    /**
     * Creating a contact is offered only when the search is non-blank and the result list is null
     * or empty. Email is tested before phone; any other text falls through to selectExecutor.
     */
    override fun select() {
        if (binding.edtSearch.text != null && binding.edtSearch.text!!.trim().isNotEmpty() &&
            (executorAdapter.getListData() == null || executorAdapter.getListData()!!.isEmpty())
        ) {

            if (binding.edtSearch.text!!.trim().toString().isValidEmail()) {
                showCreateContactConfirm(true)
                return
            }

            if (binding.edtSearch.text!!.trim().toString().isValidPhoneNumber()) {

                showCreateContactConfirm(false)

                return
            }

        }
        selectExecutor()
    }

    /**
     * The strip's own list is passed to onMultiSelectedItem, then onSelect is called, then the
     * dialog closes. With nothing chosen, a toast is shown and the dialog stays open.
     */
    private fun selectExecutor() {
        if (selectedExecutorAdapter.executorList.isNotEmpty()) {
            logger.error(gson.toJson(selectedExecutorAdapter.executorList))
            onMultiSelectedItemListener?.onMultiSelectedItem(selectedExecutorAdapter.executorList)
            onMultiSelectedItemListener?.onSelect()
            dismissAllowingStateLoss()
        } else toast(getString(R.string.msg_chua_chon_nguoi_thuc_hien))
    }

    /**
     * On confirmation, a local contact is built from the search text, added to the strip, and the
     * whole selection is returned at once through selectExecutor.
     */
    private fun showCreateContactConfirm(isEmailType: Boolean) {
        val dialog = ConfirmDialog()
        var bundle = Bundle()
        bundle.putString("MSG_CONFIRM", getString(R.string.confirm_create_contact))
        dialog.setArguments(bundle)
        dialog.show(childFragmentManager, "DELETE_DIALOG")
        dialog?.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                val contactModel = ContactModel()
                contactModel.isLocalContact = true
                contactModel.name = binding.edtSearch.text!!.trim().toString()
                contactModel.fullName = binding.edtSearch.text!!.trim().toString()
                val nameList = contactModel.name!!.split(" ")
                var avatarName = nameList[0].first().toString()
                if (nameList.size >= 2) avatarName += nameList[nameList.size - 1].first()
                contactModel.avatarName = avatarName
                // An email keeps the untrimmed text. A phone is normalised: "+84 912 345 678"
                // becomes "0912345678", and "84912345678" also becomes "0912345678".
                if (isEmailType) contactModel.email = binding.edtSearch.text.toString()
                else contactModel.mobile =
                    binding.edtSearch.text!!.trim().toString().replace("+84", "0").replace(" ", "")
                        .let {
                            if (it.startsWith("84")) it.replaceFirst("84", "0")
                            else it
                        }
                selectedExecutorAdapter.addExecutor(contactModel)
                selectExecutor()
            }
        })
    }


    /**
     * Without the permission on API 23+, device contacts are skipped and only the server is
     * searched. GetContact reads the search text from edtSearch itself, not from searchName.
     */
    private fun loadContacts(searchName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.READ_CONTACTS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (!multiSelectViewModel.isOtherUser()) {
                    multiSelectViewModel.getAllUserByName(searchName, page)
                } else {
                    setShowHideUserList()
                }
                return
            }
        }
        getContact?.let {
            // A cancelled AsyncTask does not get onPostExecute, and doInBackground stops at its
            // next isCancelled check. This keeps an older search from overwriting a newer one.
            if (it.status == AsyncTask.Status.RUNNING) {
                it.cancel(true)
            }
        }
        getContact = GetContact()
        // THREAD_POOL_EXECUTOR lets the new task start without queuing behind the cancelled one,
        // which the default serial executor would make it do.
        getContact?.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Reads matching phone and email rows from the device contacts into ContactModel items in the
     * background. Its onPostExecute then starts the server search for the same text.
     */
    inner class GetContact : AsyncTask<String, Void, List<ContactModel>>() {
        override fun doInBackground(vararg params: String): List<ContactModel> {
            val listItem: ArrayList<ContactModel> = ArrayList()

            val projection = arrayOf<String>(
                ContactsContract.CommonDataKinds.Phone.DATA1,
                ContactsContract.CommonDataKinds.Phone.DATA1,
                ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            );
            val searchText = binding.edtSearch.text.toString().trim()
            // cmpNumber drops spaces, so "0912 345" is compared as "0912345" against stored
            // numbers that also have their spaces removed by the SQL Replace.
            val cmpNumber = binding.edtSearch.text.toString().trim().replace(" ", "")
            val selectionArgsPhone = arrayOf<String>(
                "%$searchText%", "%$cmpNumber%"
            )
            val selectionArgs = arrayOf<String>(
                "%$searchText%", "%$searchText%", "%$cmpNumber%"
            )
            // A phone row matches when its display name contains the text or its space-free number
            // contains cmpNumber. The email query below also matches on the address.
            val cur: Cursor =
                activity!!.contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    projection,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ? OR Replace(" + ContactsContract.CommonDataKinds.Phone.NUMBER + ",' ','') LIKE ?",
                    selectionArgsPhone,
                    null
                )!!

            val cur2: Cursor =
                activity!!.contentResolver.query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    projection,
                    ContactsContract.CommonDataKinds.Email.DISPLAY_NAME + " LIKE ? OR " + ContactsContract.CommonDataKinds.Email.DATA + " LIKE ? OR Replace(" + ContactsContract.CommonDataKinds.Email.ADDRESS + ",' ','') LIKE ?",
                    selectionArgs,
                    null
                )!!


            // Both queries share one projection, so rows from either cursor are read by the same
            // column names. DATA1 holds the number for phone rows and the address for email rows.
            val cursor = MergeCursor(arrayOf(cur, cur2))

            if (cursor.count > 0) {
                while (cursor.moveToNext() && !isCancelled) {
                    val name = cursor.getString(
                        cursor.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                        )
                    )
                    val phoneNumber = (cursor.getString(
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)
                    ))
                    val item = ContactModel()
                    item.isLocalContact = true
                    item.name = name
                    item.fullName = name

                    val nameList = item.name.orEmpty().split(" ").filter { it.isNotEmpty() }
                    var avatarName = nameList.firstOrNull()?.first()?.toString().orEmpty()
                    if (nameList.size >= 2) avatarName += nameList[nameList.size - 1].first()
                    item.avatarName = avatarName

                    // A value accepted by isValidEmail is stored as email; anything else is
                    // normalised the same way as in showCreateContactConfirm and stored as mobile.
                    if (phoneNumber.isValidEmail()) item.email = phoneNumber
                    else item.mobile = formatPhoneNumber(phoneNumber)

                    // Duplicates are dropped according to ContactModel's equals, for example a
                    // person matched by both name and number.
                    if(!listItem.contains(item)) listItem.add(item)
                }
            }

            cur.close()
            cur2.close()
            cursor.close()

            // Results are ordered by name before being shown.
            if (listItem.size > 1) listItem.sortBy { it.name }

            return listItem
        }

        private fun formatPhoneNumber(data: String): String {
            return data.replace("+84", "0").replace(" ", "").let {
                if (it.startsWith("84")) it.replaceFirst("84", "0") else it
            }
        }

        /**
         * Nothing is done once the dialog is detached. Device contacts are shown first, then the
         * server page for the current page is requested, and its rows arrive through
         * getContactListSuccess.
         */
        override fun onPostExecute(result: List<ContactModel>) {
            super.onPostExecute(result)
            if (context == null) {
                return
            }
            executorAdapter.clearContactList()
            executorAdapter.setTextSearch(binding.edtSearch.text.toString().trim())
            executorAdapter.setContactList(result.toMutableList(), multiItemList.toMutableList())

            /**
             * Load user by name
             */
            if (!multiSelectViewModel.isOtherUser()) {
                multiSelectViewModel.getAllUserByName(
                    binding.edtSearch.text.toString().trim(),
                    page
                )
            } else {
                setShowHideUserList()
            }
        }
    }

    private var getContact: GetContact? = null

    /**
     * Used on paths that make no server request, so the list and empty-view state still match the
     * adapter's item count.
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

    private val gson: Gson by inject()
    private val multiSelectViewModel: MultiSelectExecutorUserViewModel by viewModelByClass(MultiSelectExecutorUserViewModel::class)
    private val schedulerProvider: SchedulerProvider by inject()

    var onMultiSelectedItemListener: OnMultiSelectedItemListener? = null

    /**
     * The JVM name keeps this method from clashing with the generated setter of the public
     * property above, which has the same signature.
     */
    @JvmName("setOnMultiSelectedItemListenerOf")
    fun setOnMultiSelectedItemListener(listener: OnMultiSelectedItemListener?) {
        onMultiSelectedItemListener = listener
    }

    /**
     * On confirm, onMultiSelectedItem is called and then onSelect; on cancel, only onCancel. In
     * single mode only onMultiSelectedItem is called, with an empty list when the contact was
     * unchecked.
     */
    interface OnMultiSelectedItemListener {
        fun onMultiSelectedItem(multiItemList: List<ContactModel>)
        fun onSelect()
        fun onCancel()
    }

    companion object {
        /**
         * Logs the search text and the JSON of the selection at error level.
         */
        val logger = Logger.getLogger(MultiSelectExecutorUserDialog::class.java)

    }

}

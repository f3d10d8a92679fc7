/*
 * A person picker built as a custom layout: a search field, a result list and, in multi mode, a
 * horizontal strip of chosen people. Typed text is debounced for 400 ms. It then drives a
 * device-contacts query (phone and email rows merged) on an AsyncTask, followed by a server lookup
 * through GroupTaskViewModel, and both feed ExecutorAdapter. In single mode a pick is reported at
 * once and the panel hides; in multi mode picks are mirrored into SelectedExecutorAdapter until
 * selectExecutor hands them to onMultiSelectedItemListener. updateUI must run before the adapters,
 * listeners and search subscription exist, and it expects an AssignGroupActivity host whose first
 * fragment is a GroupTaskFragment.
 */
package pm.baoviet.office.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MergeCursor
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.util.AttributeSet
import android.content.res.TypedArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.base.BaseCustomLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.show

import java.util.concurrent.TimeUnit

import pm.baoviet.office.R
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.ui.assign_group.AssignGroupActivity
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.multiselectexecutor.MultiSelectExecutorDialog
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorAdapter
import pm.baoviet.office.ui.task.gtask.GroupTaskFragment
import pm.baoviet.office.ui.task.gtask.GroupTaskViewModel
import pm.baoviet.office.utils.clickWithDebounce
import pm.baoviet.office.utils.isValidEmail

/**
 * Only the two-argument constructor exists, so the view is meant to be inflated from XML, where
 * initDataFromStyleable reads its attributes before updateUI builds the rest.
 */
class CustomChoosePersonProcess : BaseCustomLayout {


    /**
     * Request code for the contacts permission, passed through the fragment so the result is
     * delivered to that fragment rather than to this view.
     */
    private val PERMISSIONS_REQUEST_READ_CONTACTS = 1000
    private val gson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()
    /**
     * The contact query currently in flight, kept so a newer search can cancel it before starting
     * another.
     */
    private var getContact: GetContactNTH? = null
    private lateinit var manager: androidx.recyclerview.widget.LinearLayoutManager
    /**
     * Set in updateUI from the host activity's first fragment; reading it earlier throws
     * UninitializedPropertyAccessException, as do the two adapters below.
     */
    lateinit var groupTaskFragment: GroupTaskFragment
    lateinit var executorAdapter: ExecutorAdapter
    lateinit var selectedExecutorAdapter: SelectedExecutorAdapter
    var schedulerProvider: SchedulerProvider? = null
    var executors: List<Int>? = null

    var groupTaskViewModel: GroupTaskViewModel? = null

    /**
     * Server page index: filterUser resets it to 0 for every new non-blank search and loadMore
     * increments it, so the first extra page requested is 1.
     */
    var page: Int = 0
    /**
     * loadMore only fetches while this is true and clears it on entry, and nothing in this class
     * sets it back to true, so each extra page needs it raised from outside.
     */
    var loading: Boolean = false
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var title = ""
    private var departType = "COMPANY"
    private var departmentId = -1
    private var taskId = -1
    private var listDepartmentId = ""
    private var isRequired = true
    /**
     * Mode flag kept as text: only the exact value "0" selects single mode, and any other value,
     * including "" or null, takes the multi-select branch.
     */
    var isMultiSelect: String? = ""

    fun setMultiSelected(isMultiSelect: Boolean){
        this.isMultiSelect = if(isMultiSelect) "1" else "0"
    }
    private var isEnable = true
    private var textHintMulti: String? = ""
    /**
     * The preset or confirmed selection that all the getters below read; getMultiSelectedId and
     * getSelectedId look only at its first element.
     */
    var multiItemList: MutableList<Contact> = ArrayList()
    var onMultiSelectedItemListener: MultiSelectExecutorDialog.OnMultiSelectedItemListener? = null
    private var totalLevel = -1
    private var fromDate = ""
    private var toDate = ""
    private var isShowEmail = false

    var isCheckSelectable: Boolean = false
    fun setIsCheckSelectable(isCheckSelectable: Boolean) {
        this.isCheckSelectable = isCheckSelectable
    }

    var taskType = ""
    /**
     * Parsed to Int in initViewChooseContact; a value that is not a plain integer makes the parse
     * throw, the error is swallowed, and the adapter is simply not told.
     */
    var assignedByUserId = ""


    override fun getStyleableId(): IntArray = R.styleable.CustomMultiSelect

    override fun getLayoutId(): Int {
        return R.layout.item_custom_text_search_nguoi_thuc_hien
    }

    /**
     * The title and multi-select attributes are read with !!, so the XML must supply csMultiTitle
     * and csMultiIsMultiSelect or inflation fails with a NullPointerException.
     */
    override fun initDataFromStyleable(a: TypedArray) {
        title = a.getString(R.styleable.CustomMultiSelect_csMultiTitle)!!
        isRequired = a.getBoolean(R.styleable.CustomMultiSelect_csMultiIsRequired, true)
        isEnable = a.getBoolean(R.styleable.CustomMultiSelect_csMultiEnable, true)
        isMultiSelect = a.getString(R.styleable.CustomMultiSelect_csMultiIsMultiSelect)!!
        textHintMulti = a.getString(R.styleable.CustomMultiSelect_csMultiHint)
        super.initDataFromStyleable(a)
    }
    /**
     * The casts assume the host is an AssignGroupActivity whose first fragment is a
     * GroupTaskFragment; anything else throws. The call order matters: initViewChooseContact
     * creates the adapters that setupRcv attaches and that
     * processListenChangeSelectAndUnSelectItem wires listeners onto.
     */
    @SuppressLint("InflateParams", "ClickableViewAccessibility")
    override fun updateUI() {


        val fragment = (context as AssignGroupActivity).supportFragmentManager.fragments.first()
        groupTaskFragment = fragment as GroupTaskFragment
        groupTaskViewModel = groupTaskFragment.getViewModel()
        val tvTitleCustomMulti: TextView = findViewById(R.id.tv_title_custom_multi)
        tvTitleCustomMulti.text = title

        val tvRequiredMulti: TextView = findViewById(R.id.tv_required_multi)
        tvRequiredMulti.visibility = if (isRequired) View.VISIBLE else View.INVISIBLE

        if (textHintMulti.isNullOrEmpty().not()) findViewById<EditText>(R.id.tv_multi).hint = textHintMulti

        setMultiEnabled(isEnable)

        // Tapping the field opens the panel; it is closed again by a single-mode pick or by
        // selectExecutor.
        findViewById<EditText>(R.id.tv_multi).clickWithDebounce {
            findViewById<RelativeLayout>(R.id.ln_root).visibility = View.VISIBLE
        }

        findViewById<LinearLayout>(R.id.ln_top_custom).visibility = if (title.isEmpty()) View.GONE else View.VISIBLE

        // An empty list is swapped for a fresh one, so an empty list passed in through
        // setMutiListItem stops being shared with the caller from here on.
        if (multiItemList.isNullOrEmpty()){
            multiItemList = ArrayList()
        }

        initViewChooseContact()
        setupRcv()
        filterUser()
        initListener()
        processListenChangeSelectAndUnSelectItem()

    }

    /**
     * Single mode marks the tapped contact in the adapter, reports a one-item list (or an empty
     * list on deselect) and hides the panel. Multi mode mirrors the change into the strip and
     * clears the field; that empty text reaches filterUser, which clears the result list.
     */
    private fun processListenChangeSelectAndUnSelectItem(){
        executorAdapter.setOnContactChangeListener(object :ExecutorAdapter.OnContactChangeListener{
            override fun onSelectContact(contact: Contact) {
                if(isMultiSelect == "0"){
                    if(contact.isSelected){
                        executorAdapter.setSelected(contact)
                        onMultiSelectedItemListener?.onMultiSelectedItem(arrayListOf(contact))
                    }else{
                        onMultiSelectedItemListener?.onMultiSelectedItem(arrayListOf())
                    }
                    findViewById<RelativeLayout>(R.id.ln_root).hide()
                }else{
                    if(contact.isSelected){
                        selectedExecutorAdapter.addExecutor(contact)
                    }else{
                        selectedExecutorAdapter.removeExecutor(contact)
                        if(selectedExecutorAdapter.executorList.isEmpty()){
                        }
                    }
                    findViewById<EditText>(R.id.tv_multi).setText("")
                }
            }
        })

        // Removing a chip from the strip also unselects the contact in the result list, keeping
        // the two adapters in step.
        selectedExecutorAdapter.setOnEventItemListener(object :SelectedExecutorAdapter.OnEventItemListener{
            override fun onEventUnSelectContact(contact: Contact) {
                executorAdapter.unselect(contact)
                if(selectedExecutorAdapter.executorList.isEmpty()){
                }
            }
        })

    }
    /**
     * Cancel and confirm buttons delegate entirely to the view model, which does nothing when it
     * is null.
     */
    private fun initListener() {
        findViewById<LinearLayout>(R.id.ll_cancle_nth).setOnClickListener {
            groupTaskViewModel?.cancel()
        }

        findViewById<LinearLayout>(R.id.ll_selected_nth).setOnClickListener {
            groupTaskViewModel?.select()
        }
    }


    fun setShowHideUserList() {}

    fun setRequired(isRequired: Boolean) {
        val tvRequired = findViewById<TextView>(R.id.tv_required_multi)
        tvRequired.apply {
            visibility = if (isRequired) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Only the hint changes; the field's text and any running search are left untouched.
     */
    fun setTvMulti(name: String){
        val tvMulti = findViewById<EditText>(R.id.tv_multi)
        tvMulti.apply {
            hint=name.trim()
        }
    }
    fun setMultiTitle(title: String) {
        val tvMultiTitle = findViewById<TextView>(R.id.tv_title_custom_multi)
        tvMultiTitle.apply {
            text = title.trim()
        }
    }
    fun setDepartmentType(departmentType: String) {
        this.departType = departmentType
    }

    fun setDepartmentId(departmentId: Int) {
        this.departmentId = departmentId
    }

    fun setListDepartmentId(listId: String) {
        this.listDepartmentId = listId
    }

    fun setTaskId(taskId: Int) {
        this.taskId = taskId
    }

    fun setIsShowEmail(b: Boolean) {
        this.isShowEmail = b
    }

    @SuppressLint("SetTextI18n")
    fun setMultiEnabled(isEnabled: Boolean) {
        val tvMulti = findViewById<EditText>(R.id.tv_multi)
        tvMulti.apply {
            this.isEnabled = isEnabled
        }
        if (isEnabled) {
            findViewById<LinearLayout>(R.id.ln_custom_multi).apply {
                background = ContextCompat.getDrawable(context, R.drawable.border_edt_spinner)
                this.isEnabled = true
            }
        } else {
            findViewById<LinearLayout>(R.id.ln_custom_multi).apply {
                background = ContextCompat.getDrawable(context, R.drawable.border_edt_disable)
                this.isEnabled = false
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setMutiListItem(listContact: MutableList<Contact>) {
        multiItemList = listContact
        setText(multiItemList)
    }
    fun setMutiListItemId(listContactId: List<Int>?) {
        executors = listContactId
    }
    fun getMultiListItem(): List<Contact> = multiItemList
    /**
     * msg is written as field text, not as a hint, so a non-blank message also triggers a search
     * after the debounce.
     */
    fun clearMultiSelected(msg: String) {
        multiItemList.clear()
        findViewById<EditText>(R.id.tv_multi).setText(msg)
    }

    fun setTotalLevel(totalLevel: Int) {
        this.totalLevel = totalLevel
    }

    fun setToDate(toDate: String) {
        this.toDate = toDate
    }

    fun setFromDate(fromDate: String) {
        this.fromDate = fromDate
    }

    @SuppressLint("BinaryOperationInTimber")
    private fun initViewChooseContact() {
        // This manager is shared by the result list and its pagination listener, which uses it to
        // judge scroll position.
        manager = androidx.recyclerview.widget.LinearLayoutManager(context)
        executorAdapter = ExecutorAdapter()
        selectedExecutorAdapter = SelectedExecutorAdapter()
        // The strip starts from the preset selection and only becomes visible when there is
        // something to show.
        selectedExecutorAdapter.setExecutorList(multiItemList)
        if(multiItemList.isNotEmpty()){
            findViewById<RecyclerView>(R.id.rcv_multi_selected).show()
        }

        try {
            executorAdapter.setAssignByUserId(assignedByUserId.toInt())
        }catch (ex: Exception){}
        // The permission request is not waited for; loadContacts checks again on every search and
        // falls back to the server lookup while access is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                groupTaskFragment.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), PERMISSIONS_REQUEST_READ_CONTACTS)
            }
        }
    }

    private fun setupRcv() {
        findViewById<RecyclerView>(R.id.rcv_multi).apply {
            setHasFixedSize(true)
            layoutManager = manager
            adapter = executorAdapter
        }
        executorAdapter.setTotalLevel(totalLevel)

        // Local flag captured by the scroll listener below; loadMoreItems sets it before calling
        // loadMore.
        var isLoading = false
        findViewById<RecyclerView>(R.id.rcv_multi)?.addOnScrollListener(object :
            PaginationScrollListener(manager) {
            // Never reports a last page, so the end of the list is limited only by the isLoading
            // flag and the loading guard in loadMore.
            override fun isLastPage(): Boolean {
                return false
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadMoreItems() {
                // The !! requires groupTaskViewModel to be set; in other-user mode no further
                // pages are requested.
                if (groupTaskViewModel?.isOtherUser()!!) {
                    setShowHideUserList()
                }else{
                    isLoading = true
                    loadMore()
                }
            }
        })

        findViewById<RecyclerView>(R.id.rcv_multi_selected).apply {
            setHasFixedSize(true)
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context,androidx.recyclerview.widget.RecyclerView.HORIZONTAL,false)
            adapter = selectedExecutorAdapter
        }
    }

    /**
     * Example: with loading true and page 0, the call clears loading, moves to page 1, shows the
     * spinner and asks the server for page 1 of the current trimmed text.
     */
    private fun loadMore() {
        if (!loading) return
        loading = false
        page++
        findViewById<View>(R.id.load_more).show()
        groupTaskViewModel?.getAllUserByName(findViewById<EditText>(R.id.tv_multi).text.toString().trim(),page =  page)
    }

    @SuppressLint("SetTextI18n")
    private fun setText(listContact: List<Contact>) {
        val sb = StringBuilder()
        for (contact in listContact) {
            if (contact.isLocalContact) {
                sb.append(contact.name + ", ")
            } else {
                sb.append(contact.fullName + ", ")
            }
        }

        if (sb.isEmpty()) {
            findViewById<EditText>(R.id.tv_multi).setText("")
        } else {
            sb.delete(sb.length - 2, sb.length)
            findViewById<EditText>(R.id.tv_multi).setText(sb.toString())
        }
    }

    /**
     * Contacts without an id are dropped, so the result can be shorter than the selection.
     */
    fun getListMultiSelectedId(): List<Int> = multiItemList.mapNotNull { contact -> contact.id }
    fun getMultiExecutorList(): List<Contact> = multiItemList
    /**
     * Returns the first selected id as text, or "" when the selection is empty and indexing
     * throws.
     */
    fun getMultiSelectedId(): String {
        return try {
            multiItemList[0].id.toString()
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Returns -1 when the selection is empty or the first contact has no id, since both throw
     * inside the try.
     */
    fun getSelectedId(): Int {
        return try {
            multiItemList[0].id!!
        } catch (ex: Exception) {
            -1
        }
    }

    fun getListEmail(): List<String> = multiItemList.mapNotNull { it.email }

    fun getTextMulti() = findViewById<EditText>(R.id.tv_multi).text.toString()

    /**
     * On confirmation, the field text becomes a new local contact. It is added to the strip and
     * confirmed straight away through selectExecutor, without a further tap on the confirm button.
     */
    fun showCreateContactConfirm(isEmailType: Boolean) {
        val dialog = ConfirmDialog()
        val bundle = Bundle().apply {
            this.putString("MSG_CONFIRM", groupTaskFragment.getString(R.string.confirm_create_contact))
        }
        dialog.arguments = bundle
        //show dialog confirm
        dialog.show(groupTaskFragment.childFragmentManager, "DELETE_DIALOG")
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                val contact = Contact()
                contact.isLocalContact = true
                contact.name = findViewById<EditText>(R.id.tv_multi).text.toString().trim()
                contact.fullName = findViewById<EditText>(R.id.tv_multi).text.toString().trim()

                // Initials come from the first and last space-separated words, so "Ab Cd Ef" gives
                // "AE" and a single word gives one letter.
                val fields: List<String> = contact.name!!.split(" ")
                var avatarName = fields[0].first().toString()
                if (fields.size >= 2) {
                    avatarName += fields[fields.size - 1].first()
                }
                contact.avatarName = avatarName
                if (isEmailType) contact.email = findViewById<EditText>(R.id.tv_multi).text.toString()
                else contact.mobile = findViewById<EditText>(R.id.tv_multi).text.toString().trim().replace("+84", "0").replace(" ", "").let {
                    if (it.startsWith("84")) it.replaceFirst("84", "0") else it
                }
                selectedExecutorAdapter.addExecutor(contact)
                selectExecutor()
            }
        })
    }

    /**
     * With nothing in the strip only a toast is shown; otherwise the list is logged, reported,
     * onSelect fires and the panel hides.
     */
    fun selectExecutor() {
        if (selectedExecutorAdapter.executorList.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.msg_chua_chon_nguoi_thuc_hien), Toast.LENGTH_SHORT).show()
        } else {
            MultiSelectExecutorDialog.logger.error(gson.toJson(selectedExecutorAdapter.executorList))
            onMultiSelectedItemListener?.onMultiSelectedItem(selectedExecutorAdapter.executorList)
            onMultiSelectedItemListener?.onSelect()
            findViewById<RelativeLayout>(R.id.ln_root).visibility = View.GONE
        }
    }

    /**
     * Each change is mapped by CustomChoosePersonProcessFilterUserClosure and debounced, so quick
     * typing of several letters yields one search on the last value. Blank text clears the results
     * instead of searching.
     */
    private fun filterUser() {
        RxTextView.textChanges(findViewById(R.id.tv_multi) as EditText)
            .map(CustomChoosePersonProcessFilterUserClosure)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(groupTaskFragment.schedulerProvider.ioToMainObservableScheduler())
            .subscribe(object : io.reactivex.functions.Consumer<String> {
                override fun accept(s: String) {
                    if (s.trim().isNotEmpty()) {
                        MultiSelectExecutorDialog.logger.error(s.trim())
                        page = 0
                        loadContacts(s.trim())
                    } else {
                        executorAdapter.clearContactList()
                    }
                }
            })
    }

    /**
     * Without contacts permission on API 23+, the device query is skipped and the server lookup
     * runs directly, unless the view model reports another user. Otherwise any running query is
     * cancelled and a new one starts on the shared thread pool, so it runs in parallel with other
     * tasks.
     */
    @SuppressLint("InlinedApi")
    private fun loadContacts(searchName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                if (groupTaskViewModel?.isOtherUser()!!) {
                    setShowHideUserList()
                } else {
                    groupTaskViewModel?.getAllUserByName(searchName, page)
                }
                return
            }
        }
        getContact?.let {
            if ((it.status == AsyncTask.Status.RUNNING)) {
                it.cancel(true)
            }
        }
        getContact = GetContactNTH()
        getContact?.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    @SuppressLint("Range")
    inner class GetContactNTH : AsyncTask<String, Void, List<Contact>>() {
        override fun doInBackground(vararg params: String?): List<Contact> {
            var contact: Contact
            val contacts = arrayListOf<Contact>()

            //Content Provider
            val listColumns = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER,ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
            // Matches contain the text anywhere; the number is also compared with spaces removed
            // on both sides, so typing "090 12" gives "%090 12%" and "%09012%".
            val phoneArgs = arrayOf("%" + findViewById<EditText>(R.id.tv_multi).text.toString().trim() + "%", "%"+findViewById<EditText>(R.id.tv_multi).text.toString().trim().replace(" ","")+"%")
            val emailArgs = arrayOf("%" + findViewById<EditText>(R.id.tv_multi).text.toString().trim() + "%", "%" + findViewById<EditText>(R.id.tv_multi).text.toString().trim() + "%", "%"+findViewById<EditText>(R.id.tv_multi).text.toString().trim().replace(" ","")+"%")

            val cursor1Name = groupTaskFragment.activity?.contentResolver?.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, listColumns, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ? OR Replace("+ContactsContract.CommonDataKinds.Phone.NUMBER+",' ','') LIKE ?", phoneArgs, null)
            val cursor2Email = groupTaskFragment.activity?.contentResolver?.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, listColumns, ContactsContract.CommonDataKinds.Email.DISPLAY_NAME + " LIKE ? OR "+ ContactsContract.CommonDataKinds.Email.ADDRESS + " LIKE ? OR Replace("+ContactsContract.CommonDataKinds.Email.ADDRESS+",' ','') LIKE ?", emailArgs, null)
            // Phone rows come first and email rows after them; either query can return null when
            // the activity is gone.
            val cursor = MergeCursor(arrayOf<Cursor?>(cursor1Name, cursor2Email))

            if (cursor.count > 0) {
                // Checking isCancelled lets a superseded search stop early instead of reading
                // every row.
                while (cursor.moveToNext() && !isCancelled) {
                    val contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    val contactNumberOrEmail = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

                    contact = Contact()
                    contact.isLocalContact = true
                    contact.name = contactName
                    contact.fullName = contactName

                    // Initials come from the first and last words, so "Nguyen Van An" gives "NA"
                    // and a single word gives one letter; empty parts from extra spaces are
                    // skipped, and a contact with no name gets no initials.
                    val fields: List<String> = contact.name.orEmpty().split(" ").filter { it.isNotEmpty() }
                    var avatarName = fields.firstOrNull()?.first()?.toString().orEmpty()
                    if (fields.size >= 2) {
                        avatarName += fields[fields.size - 1].first()
                    }
                    contact.avatarName = avatarName
                    // isValidEmail decides whether the matched value is stored as an email or
                    // normalised as a phone number.
                    if (contactNumberOrEmail.isValidEmail()) contact.email = contactNumberOrEmail
                    else contact.mobile = formatPhoneNumber(contactNumberOrEmail)
                    // Duplicate removal relies on Contact's equality, so a person present in both
                    // tables may still appear twice.
                    if(!contacts.contains(contact)) contacts.add(contact)
                }
            }

            cursor1Name?.close()
            cursor2Email?.close()
            cursor.close()

            // Sorted with the comparator from
            // CustomChoosePersonProcessGetContactNTHDoInBackgroundInlinedSortByClosure, and only
            // when there are at least two contacts.
            if (contacts.size > 1) contacts.sortWith(CustomChoosePersonProcessGetContactNTHDoInBackgroundInlinedSortByClosure<Contact>())

            return contacts
        }

        // Turns a +84 / 84 country prefix into the local 0 prefix and strips spaces
        private fun formatPhoneNumber(data: String): String {
            return data.replace("+84", "0").replace(" ", "").let {
                if (it.startsWith("84")) it.replaceFirst("84", "0") else it
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onPostExecute(result: List<Contact>) {
            super.onPostExecute(result)
            if (context != null) {
                executorAdapter.clearContactList()
                executorAdapter.setTextSearch(findViewById<EditText>(R.id.tv_multi).text.toString().trim())
                executorAdapter.setContactList(result, multiItemList)
                if (!groupTaskViewModel?.isOtherUser()!!) {
                    groupTaskViewModel?.getAllUserByName(findViewById<EditText>(R.id.tv_multi).text.toString().trim(), page)
                } else {
                    setShowHideUserList()
                }
            }
        }
    }

    /**
     * onSelect and onCancel default to no-ops, so implementers need only supply
     * onMultiSelectedItem.
     */
    interface OnMultiSelectedItemListener {
        fun onMultiSelectedItem(multiItemList: List<Contact>)
        fun onSelect(){}
        fun onCancel(){}
    }

    /**
     * Open class with empty defaults, so a listener overrides only the callbacks it needs.
     */
    open class OnSelectPersonDoingItemListener {
        open fun onSelectSingleItem(multiItem: Contact?) {}
        open fun onDismissDialogListener() {}
        open fun onSelectMultiItem(multiItemList: List<Contact>) {}
    }
    var onSelectItemPersonDoingListener: OnSelectPersonDoingItemListener? = null

}

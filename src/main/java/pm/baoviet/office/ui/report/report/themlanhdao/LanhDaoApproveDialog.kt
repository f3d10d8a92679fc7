/*
 * Runs a dialog where the user picks people for a Content record, optional related departments and
 * coworkers, then saves them through LanhDaoApproveViewModel. The view model reports back through
 * the LanhDaoApproveNavigator callbacks on this class, such as getListLanhDaoSuccess,
 * getContactListSuccess and luuThemMoiLanhDaoSuccess. Two contact fields, multiNguoiThucHien and
 * multiDauMoiPhoiHop, share one search popup (searchUser), one results adapter and one
 * selected-items strip. Whichever of the two has focus decides where results and selections go,
 * and the coworker field is used when neither has focus. setData must be called before saving,
 * because luuThemMoiLanhDao does nothing while contentAddLanhDao is null.
 */
package pm.baoviet.office.ui.report.report.themlanhdao

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MergeCursor
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.show
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.emptyParameterDefinition
import pm.baoviet.office.R
import pm.baoviet.office.base.BaseDialogAndroidX
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.ContentAddLanhDao
import pm.baoviet.office.data.model.PhongBanPhoiHop
import pm.baoviet.office.data.model.User
import pm.baoviet.office.databinding.LanhDaoApproveDialogBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PhongBanPhoiHopAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectPhongBanPhoiHopAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.UserAdapter
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.event.EventUserSelected
import pm.baoviet.office.utils.isValidEmail
import pm.baoviet.office.utils.isValidPhoneNumber
import pm.baoviet.office.widget.CustomMultiExecutorUserSelect
import pm.baoviet.office.widget.CustomMultilLanhDaoSelect
import pm.baoviet.office.widget.CustomMultilPhongBanPhoiHopSelect

/**
 * Acts as the view model's navigator, the click listener and the results adapter's contact
 * listener, so both view-model callbacks and adapter selection events land here on the main
 * thread.
 */
class LanhDaoApproveDialog : BaseDialogAndroidX<LanhDaoApproveDialogBinding, LanhDaoApproveViewModel>(), LanhDaoApproveNavigator, View.OnClickListener,
    ExecutorUserAdapter.OnContactChangeListener {


    @delegate:SuppressLint("UseSparseArrays")
    private val lanhDaoApproveViewModel: LanhDaoApproveViewModel by viewModel()
    /**
     * Set in updateUI from the view model's current user, which must be non-null at that point
     * because of the !! there.
     */
    private lateinit var user: User
    private lateinit var userAdapter: UserAdapter
    internal lateinit var phongBanPHAdapter: PhongBanPhoiHopAdapter
    internal lateinit var selectPhongBanPHAdapter: SelectPhongBanPhoiHopAdapter

    /**
     * Becomes true after the first successful list load, so later taps on the field reopen the
     * popup instead of fetching the list again.
     */
    internal var isGetListLanhDaoSuccess = false
    /**
     * Set by the department Done action so the next debounced text emission of the department
     * field is skipped once, instead of starting a search.
     */
    private var flagDoneBanPhoiHop = false
    /**
     * Kept from setData, and the source of the request object built there.
     */
    private var content = Content()
    /**
     * Stays null until setData runs, and luuThemMoiLanhDao silently skips the save while it is
     * null.
     */
    private var contentAddLanhDao: ContentAddLanhDao? = null

    val TAG = "LanhDaoApprove"

    /**
     * Resolved on first use, which is the first debounced stream built in initData through
     * searchInforPhongBanPhoiHop, and supplies the io-to-main threading for all three text
     * streams.
     */
    val schedulerProvider: SchedulerProvider by lazy(
        LanhDaoApproveDialogSpecialInlinedInjectClosure(this, "", null, emptyParameterDefinition())
    )
    private var multiItemList: List<Contact> = mutableListOf()
    /**
     * Both flags start true, and RxTextView.textChanges emits the field's current text on
     * subscribe. The first emission of each contact field is therefore swallowed, and
     * selectExecutor sets the flag again so the emission after a commit is skipped once.
     */
    protected var isSetTextAfterSelect = true
    protected var isSetCoworkerTextAfterSelect = true

    protected lateinit var contactManager: LinearLayoutManager
    /**
     * Page index for the server contact search. Every new search term and every focus change
     * resets it to 0, and loadMore increments it.
     */
    protected var contactPage = 0
    /**
     * Gate for paging. It is true only after a non-empty page arrived, is cleared when loadMore
     * fires and is left untouched by a failed load, so an empty or failed page stops further
     * paging until a new search succeeds.
     */
    private var contactLoading = false

    /**
     * Device-contact query currently in flight, if any. loadContacts cancels it when it is still
     * running before starting a new one.
     */
    protected var getContact: GetContact? = null

    protected lateinit var executorAdapter: ExecutorUserAdapter
    protected lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter

    /**
     * Told when the dialog closes after a successful save or after huyBo. close() dismisses
     * without notifying it.
     */
    var listener: OnListener? = null

    interface OnListener {
        fun onDismiss()
    }

    override fun getViewModel() = lanhDaoApproveViewModel

    /**
     * Registering only while started means onEventMultiItemChosen receives no EventUserSelected
     * events while the dialog is stopped.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    /**
     * Unregisters before super.onStop so no event is delivered during teardown.
     */
    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @SuppressLint("InflateParams")
    override fun updateUI(savedInstanceState: Bundle?) {
        // Must come before any view-model call so that the callbacks below have a navigator to
        // reach.
        lanhDaoApproveViewModel.setNavigator(this)
        // Throws if the view model has no current user.
        user = lanhDaoApproveViewModel.currentUser!!
        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window go to the windows behind it
        // instead of being consumed by the dialog.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        )
        // initView wires the department adapters before processListenerForSelectLanhDao uses them,
        // and initData then starts the department search stream.
        initView()
        initData()
        configView()

        // The layout manager and both contact adapters must exist before setupContactRcv and
        // processListenerForSelectContact read these lateinit fields.
        contactManager = LinearLayoutManager(context)
        executorAdapter = ExecutorUserAdapter()
        executorAdapter.setListener(this)
        selectedExecutorAdapter = SelectedExecutorUserAdapter()
        // Each Done action of the two contact fields ends in select(), which commits or offers to
        // create a contact.
        setupMultiChoose()
        setupContactRcv()
        // Starts the two debounced search streams, which is why the skip flags must already hold
        // true here.
        filterContact()
        listenExecutorTextFocusChange()

        processListenerForSelectContact()

        // Asks for the initial list of approvers, and the answer arrives in
        // getListCanBoPheDuyetSuccess or getListCanBoPheDuyetFailure.
        lanhDaoApproveViewModel.getCanBoPheDuyetBanDau()

    }

    private fun initView() {
        setupLanhDaoRcv()
        setupPhongBanPhoiHopRcv()
        listenerActionPhongBanPhoiHop()
        listenPhongBanPhoiHopTextFocusChange()
        processListenerForSelectLanhDao()

    }

    private fun configView() {
    }

    /**
     * Fills the approver field with the preselected list, and does nothing on an empty list.
     */
    override fun getListCanBoPheDuyetSuccess(list: List<ContactModel>) {
        if (list.isNotEmpty()) {
            val contactList = ArrayList<ContactModel>()
            for (contact in list) {
                // Makes the id unique per department, for example id "12" with department_id "5"
                // becomes "12_5", so one person in two departments yields two entries. The objects
                // are changed in place.
                contact.id = "${contact.id}_${contact.department_id}"
                contactList.add(contact)
            }
            binding.multiNguoiThucHien.setMutiListItem(contactList)
            binding.searchUser.rcvMultiSelected.hide()
            binding.multiNguoiThucHien.setVisibilityDoneButton(false)

            // hide the search popup once the preselected approvers are shown
            Handler().postDelayed({
                binding.searchUser.rootMulti.hide()
                binding.multiNguoiThucHien.setVisibilityDoneButton(false)
                binding.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
            }, 1000)
        }
    }

    override fun getListCanBoPheDuyetFailure(message: String) {
        toast(message)
    }

    /**
     * On the first page, the popup shows "no item" or the list depending on what the adapter
     * already holds. On later pages only the load-more spinner is hidden.
     */
    override fun getContactListFailed(msg: String) {
        if (contactPage == 0) {
            if (executorAdapter.itemCount == 0) {
                binding.searchUser.noItem.visibility = View.VISIBLE
                binding.searchUser.rcvMulti.visibility = View.GONE
            } else {
                binding.searchUser.noItem.visibility = View.GONE
                binding.searchUser.rcvMulti.visibility = View.VISIBLE
            }
        } else {
            binding.searchUser.loadMore.hide()
        }
    }

    /**
     * Handles one page of server contacts: it builds avatar initials, hands the page to the shared
     * adapter for the focused field and updates the paging gate.
     */
    override fun getContactListSuccess(contacts: MutableList<ContactModel>) {


        if(!contacts.isNullOrEmpty()) {
            binding.searchUser.rcvMulti.show()
        }

        for (contact in contacts) {

            // A missing name counts as empty, and empty parts from extra spaces are skipped.
            val split: List<String> = contact.fullName.orEmpty().split(" ").filter { it.isNotEmpty() }

            // Initials come from the first and last word, for example "Foo  Bar Baz" gives "F" +
            // "B" = "FB", one word gives one letter and an empty name gives "".
            var avatarName = split.firstOrNull()?.first()?.toString() ?: ""

            if (split.size >= 2){
                avatarName += split[split.size -1 ].first()
            }

            contact.avatarName =  avatarName
        }

        executorAdapter.setTextSearch(getTextSearch())
        // The focused field's current selection goes along with the page. The coworker field's
        // selection is used whenever the executor field lacks focus.
        if (binding.multiNguoiThucHien.edtMulti.isFocused) {
            executorAdapter.setContactList(contacts, binding.multiNguoiThucHien.multiListItem)
        } else {
            executorAdapter.setContactList(contacts, binding.multiDauMoiPhoiHop.multiListItem)
        }

        // An empty page leaves paging off, so scrolling to the end no longer asks for another
        // page.
        contactLoading = contacts.isNotEmpty()

        setShowHideContactList()

        binding.searchUser.loadMore.hide()
    }

    private fun setShowHideContactList() {
        if (executorAdapter.itemCount == 0) {
            binding.searchUser.noItem.visibility = View.VISIBLE
            binding.searchUser.rcvMulti.visibility = View.GONE

        } else {
            binding.searchUser.noItem.visibility = View.GONE
            binding.searchUser.rcvMulti.visibility = View.VISIBLE
        }
    }

    /**
     * Sets up the searchLanhDaoPheDuyet popup list. The field's listener toggles the popup and
     * switches the done and drop icons in pairs: done icon with popup shown, drop icon with popup
     * hidden.
     */
    private fun setupLanhDaoRcv() {
        val mLayoutManager = LinearLayoutManager(context)
        userAdapter = UserAdapter()
        binding.searchLanhDaoPheDuyet.rcvMulti.setHasFixedSize(true)
        binding.searchLanhDaoPheDuyet.rcvMulti.layoutManager = mLayoutManager
        binding.searchLanhDaoPheDuyet.rcvMulti.adapter = userAdapter


        binding.multiLanhDaoPheDuyet.setOnSelectItemListener(object : CustomMultilLanhDaoSelect.OnSelectItemListener {
            override fun onDoneAction() {
                Log.e(TAG, "On Done Button")
                hideListChoiceUser()
                changeIconDoneDropChonLanhDao()
                hideKeyboardInAndroidFragment(binding.rlRoot)

            }

            // The first tap fetches the list, and getListLanhDaoSuccess then opens the popup.
            // Later taps just reopen it.
            override fun onItemClick() {
                Log.e(TAG, "On Item Click")
                if (isGetListLanhDaoSuccess) {
                    changeIconDoneYesChonLanhDao()
                    showListChoiceUser()
                } else {
                    getInforForLanhDaoPheDuyet()
                }

            }

            override fun onNotFocus() {
                Log.e(TAG, "On Item Not Focus")
                changeIconDoneDropChonLanhDao()
                hideListChoiceUser()
            }

        })

    }

    private fun hideListChoiceUser() {

        binding.searchLanhDaoPheDuyet.root.hide()
    }

    private fun changeIconDoneDropChonLanhDao() {
        binding.multiLanhDaoPheDuyet.setImgDoneDrop()
    }

    private fun changeIconDoneYesChonLanhDao() {
        binding.multiLanhDaoPheDuyet.setImgDoneYes()
    }

    /**
     * Picks the list request from the user's role flags and department id. The list is cleared
     * first so stale entries never show while the request runs.
     */
    private fun getInforForLanhDaoPheDuyet() {
        val isLanhDaoAndSecretary = AppUtils.userIsLanhDaoAndSecretary(user)
        val isLanhDao = AppUtils.userIsOnlyLanhDao(user)
        val isSecretary = AppUtils.userOnlyIsSecretary(user)
        val isStaff = AppUtils.userIsStaff(user)
        val userInfo = lanhDaoApproveViewModel.currentUser
        val userDepartmentId = userInfo?.departmentId
        Log.e("===>", "listDepartmentId: $userDepartmentId")
        userAdapter.clearUserList()


        // Only the first matching branch runs. A user without a department matches nothing, and
        // the list stays cleared.
        when {
            // Only null is rejected for staff, so a staff user with an empty department id still
            // sends the request with "".
            isStaff && userDepartmentId != null -> {
                lanhDaoApproveViewModel.getListLanhDaoWithUserIsEmployee(userDepartmentId!!)
            }
            // Secretaries also need a non-empty department id.
            isSecretary && !userDepartmentId.isNullOrEmpty() -> {
                lanhDaoApproveViewModel.getListLanhDaoWithUserIsEmployee(userDepartmentId!!)
            }
            (isLanhDaoAndSecretary && userDepartmentId != null) || (isLanhDao && !userDepartmentId.isNullOrEmpty()) -> {
                // Either the combined role with any non-null id or the plain LanhDao role with a
                // non-empty id uses the second request. The !! holds because each branch has
                // already checked the id for null.
                lanhDaoApproveViewModel.getListLanhDaoOfUserIsLanhDao(userDepartmentId!!)
            }
        }
    }

    private fun showListChoiceUser() {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding.searchLanhDaoPheDuyet.root.layoutParams = params
        binding.searchLanhDaoPheDuyet.root.show()

    }



    /**
     * The department popup has a vertical results list and a horizontal strip of chosen
     * departments. The field starts with its Done button hidden.
     */
    private fun setupPhongBanPhoiHopRcv() {
        val mLayoutManager = LinearLayoutManager(context)
        val rcvSelectedManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL,
            false
        )
        phongBanPHAdapter = PhongBanPhoiHopAdapter()
        selectPhongBanPHAdapter = SelectPhongBanPhoiHopAdapter()

        binding.searchBanPhoiHopLienQuan.rcvMulti.setHasFixedSize(true)
        binding.searchBanPhoiHopLienQuan.rcvMulti.layoutManager = mLayoutManager
        binding.searchBanPhoiHopLienQuan.rcvMulti.adapter = phongBanPHAdapter


        binding.searchBanPhoiHopLienQuan.rcvMultiSelected.setHasFixedSize(true)
        binding.searchBanPhoiHopLienQuan.rcvMultiSelected.layoutManager = rcvSelectedManager
        binding.searchBanPhoiHopLienQuan.rcvMultiSelected.adapter = selectPhongBanPHAdapter

        binding.multiBanPhoiHopLienQuan.setImgDoneYes()
        binding.multiBanPhoiHopLienQuan.setVisibilityDoneButton(false)

        hideKeyBoardForDialog()
    }

    /**
     * Done commits the strip's departments into the field text with the suffix string, then moves
     * focus away so the focus listener hides the popup.
     */
    private fun listenerActionPhongBanPhoiHop() {

        binding.multiBanPhoiHopLienQuan.setOnSelectItemListener(object :
            CustomMultilPhongBanPhoiHopSelect.OnSelectItemListener {
            override fun onDoneAction() {
                // Set before the field changes so the next emission of the 800 ms stream, caused
                // by that change, is ignored.
                flagDoneBanPhoiHop = true
                hideListChoicePhongBan()
                binding.multiBanPhoiHopLienQuan.setVisibilityDoneButton(false)
                // A copy of the strip's list is passed, so later changes to the strip do not alter
                // the field's list.
                binding.multiBanPhoiHopLienQuan.setMutiListItem(
                    selectPhongBanPHAdapter.getListPhongBanPhoiHop().toMutableList(),
                    resources.getString(R.string.suff_ban_phoi_hop)
                )
                binding.multiBanPhoiHopLienQuan.edtMulti.clearFocus()
                binding.llBottomButton.requestFocus()
                hideKeyboardInAndroidFragment(binding.rlRoot)

            }
        })
    }

    /**
     * Any scroll state change on the results list hides the keyboard so it doesn't cover the list.
     */
    private fun hideKeyBoardForDialog() {
        binding.searchBanPhoiHopLienQuan.rcvMulti.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideKeyboardInAndroidFragment(binding.rlRoot)
            }
        })
    }

    /**
     * The map step turns each change into the String the subscriber receives. A search runs 800 ms
     * after the last keystroke, and blank text never triggers one, including the empty emission at
     * subscribe time.
     */
    private fun searchInforPhongBanPhoiHop() {
        RxTextView.textChanges(binding.multiBanPhoiHopLienQuan.edtMulti)
            .map(LanhDaoApproveDialogSearchInforPhongBanPhoiHopClosure)
            .debounce(800, TimeUnit.MILLISECONDS) //lấy từ cái thử cuối mk cho là từ hiện tại
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe(object : Consumer<String> {
                override fun accept(s: String) {
                    Log.d("===>", "textChange: $s")
                    // Consumes the one-shot skip set by the Done action and resets it, so the next
                    // change searches again.
                    if (flagDoneBanPhoiHop) {
                        flagDoneBanPhoiHop = false
                    } else {
                        // Old results are cleared before the request, and
                        // getListPhongBanPhoiHopSuccess fills the list again.
                        if (s.trim().isNotEmpty()) {
                            phongBanPHAdapter.clearPhongBanList()
                            loadPhongBans(s.trim())
                        }
                    }
                }
            })
    }

    private fun loadPhongBans(textSearch: String) {
        lanhDaoApproveViewModel.searchPhongBansWithText(textSearch)
    }


    /**
     * Gaining focus opens the popup with the current choices, and losing it hides the popup and
     * the Done button.
     */
    private fun listenPhongBanPhoiHopTextFocusChange() {
        binding.multiBanPhoiHopLienQuan.edtMulti.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                binding.multiBanPhoiHopLienQuan.setVisibilityDoneButton(true)
                Log.e(TAG, "Focus")
                focusChoosePhongBanLienQuan()
            } else {
                Log.e(TAG, "UnFocus")
                binding.multiBanPhoiHopLienQuan.setVisibilityDoneButton(false)
                hideListChoicePhongBan()
            }
        }

        // A tap on an already focused field raises no focus event, so the click listener reopens
        // the popup as well.
        binding.multiBanPhoiHopLienQuan.edtMulti.setOnClickListener { focusChoosePhongBanLienQuan() }

    }

    fun processListenerForSelectLanhDao() {
        // Selection changes from the department results list update three places in step: the
        // strip, the field and the result row's mark. They apply only while the department field
        // has focus.
        phongBanPHAdapter.onPhonBanSelectChangeListener = object : PhongBanPhoiHopAdapter.OnPhongBanSelectChangeListener {
            override fun onSelectChange(phongBan: PhongBanPhoiHop) {

                binding.searchBanPhoiHopLienQuan.rcvMultiSelected.show()
                // Changes arriving while the field is not focused are dropped, apart from showing
                // the strip above.
                if (binding.multiBanPhoiHopLienQuan.edtMulti.isFocused) {
                    if (phongBan.isSelected) {
                        if (binding.multiBanPhoiHopLienQuan.edtMulti.isFocused) {
                            selectPhongBanPHAdapter.addPhongBanPhoiHop(phongBan)
                            binding.multiBanPhoiHopLienQuan.addPhongBanSelected(phongBan)
                            phongBanPHAdapter.setSelected(phongBan)

                        }

                    } else {
                        selectPhongBanPHAdapter.removePhongBanPhoiHop(phongBan)
                        binding.multiBanPhoiHopLienQuan.removePhongBanSelected(phongBan)
                        phongBanPHAdapter.unselect(phongBan)
                    }
                }


            }

        }
    }

    /**
     * Clears the typed text and lists only the departments already chosen, passing the same list
     * as both items and selection so every row shows as selected.
     */
    private fun focusChoosePhongBanLienQuan() {
        binding.multiBanPhoiHopLienQuan.edtMulti.setText("")
        binding.searchBanPhoiHopLienQuan.rcvMultiSelected.show()
        phongBanPHAdapter.clearPhongBanList()
        // The chosen list is passed as both arguments, so each listed department is marked as
        // selected.
        phongBanPHAdapter
            .setPhongBanPhoiHopList(
                selectPhongBanPHAdapter.getListPhongBanPhoiHop(), selectPhongBanPHAdapter
                    .getListPhongBanPhoiHop()
            )
        binding.searchBanPhoiHopLienQuan.rcvMulti.show()
        binding.multiBanPhoiHopLienQuan.setVisibilityDoneButton(true)

        showListChoicePhongBanLienQuan()
    }

    private fun showListChoicePhongBanLienQuan() {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding.searchBanPhoiHopLienQuan.root.layoutParams = params

        binding.searchBanPhoiHopLienQuan.root.show()
        binding.multiBanPhoiHopLienQuan.setVisibilityDoneButton(true)

    }

    private fun initData() {
        searchInforPhongBanPhoiHop()
    }

    /**
     * Must be called before saving. It also builds the request object that luuThemMoiLanhDao
     * fills.
     */
    fun setData(content: Content) {
        this.content = content
        contentAddLanhDao = convertToContentAddLanhDao(content)
    }

    /**
     * Copies the id, proposal name and security type, which is null when security is null, and
     * starts with two empty lists.
     */
    private fun convertToContentAddLanhDao(content: Content): ContentAddLanhDao {
        return ContentAddLanhDao(
            content.id,
            content.proposalName,
            content.security?.type,
            arrayListOf(),
            arrayListOf()
        )
    }

    /**
     * Opens the popup even when the list is empty, so the "no item" view can show. No department
     * is marked as already chosen.
     */
    override fun getListLanhDaoSuccess(listLanhDao: MutableList<User>) {
        Log.e(TAG, "getListLanhDaoSuccess")
        isGetListLanhDaoSuccess = true
        changeIconDoneYesChonLanhDao()
        showListChoiceUser()
        if (listLanhDao.isNotEmpty()) {
            binding.searchLanhDaoPheDuyet.rcvMulti.show()
        }
        // The empty list means no entries start out selected.
        userAdapter.setUserListWithLeadersSelected(listLanhDao, arrayListOf())
        setShowHideLanhDaoList()
    }

    override fun getListLanhDaoFailure(message: String?) {
        if (message != null) {
            toast(message)
        } else {
            toast("Lỗi không xác định")
        }
    }

    /**
     * Dismisses with state loss allowed, so a save that finishes after the dialog's state was
     * saved does not throw.
     */
    override fun luuThemMoiLanhDaoSuccess() {
        toast("Thêm mới lãnh dạo thành công")
        dismissAllowingStateLoss()
        listener?.onDismiss()
    }

    override fun luuThemMoiLanhDaoFailure(message: String?) {
        if (message != null) {
            toast(message)
        } else {
            toast("Lỗi không xác định")
        }
    }

    private fun setShowHideLanhDaoList() {
        if (userAdapter.itemCount == 0) {
            binding.searchLanhDaoPheDuyet.noItem.show()
            binding.searchLanhDaoPheDuyet.rcvMulti.hide()

        } else {
            binding.searchLanhDaoPheDuyet.noItem.hide()
            binding.searchLanhDaoPheDuyet.rcvMulti.show()
        }
    }

    override fun getListPhongBanPhoiHopSuccess(listPhongBanPhoiHop: List<PhongBanPhoiHop>) {
        Log.e(TAG, "getListPhongBanPhoiHopSuccess")
        hideKeyboardInAndroidFragment(binding.rlRoot)
        if (listPhongBanPhoiHop.isNotEmpty()) {
            binding.searchBanPhoiHopLienQuan.rcvMulti.show()
        }
        phongBanPHAdapter
            .setPhongBanPhoiHopList(listPhongBanPhoiHop, selectPhongBanPHAdapter.getListPhongBanPhoiHop())
        setShowHidePhongBanPHList()

    }

    override fun getListPhongBanPhoiHopDaFailure(message: String?) {
        if (message != null) {
            Log.e("===>", "Get list phong ban: " + message)
        } else {
            Log.e("===>", "Get list phong ban: Lỗi không xác định")
        }
    }

    private fun setShowHidePhongBanPHList() {
        if (phongBanPHAdapter.itemCount == 0) {
            binding.searchBanPhoiHopLienQuan.noItem.show()
            binding.searchBanPhoiHopLienQuan.rcvMulti.hide()

        } else {
            binding.searchBanPhoiHopLienQuan.noItem.hide()
            binding.searchBanPhoiHopLienQuan.rcvMulti.show()
        }
    }

    private fun hideListChoicePhongBan() {
        binding.searchBanPhoiHopLienQuan.root.hide()
    }


    /**
     * Cancels without saving, and unlike close() it also notifies the listener.
     */
    override fun huyBo() {
        dismissAllowingStateLoss()
        listener?.onDismiss()
    }

    /**
     * Validates first, then copies both contact fields into the request and sends it. The result
     * arrives in luuThemMoiLanhDaoSuccess or luuThemMoiLanhDaoFailure.
     */
    override fun luuThemMoiLanhDao() {
        // Any non-empty message blocks the save. Currently the only check is that at least one
        // approver is chosen.
        if (checkErr().isNotEmpty()) {
            toast(checkErr())
        } else {
            // A dialog opened without setData never saves.
            if (contentAddLanhDao != null) {
                val executorList: MutableList<ContactModel> = ArrayList()
                executorList.addAll(binding.multiNguoiThucHien.multiExecutorList)
                // Copies are passed so updateContact edits the ContactModel objects but not the
                // field's own list.
                contentAddLanhDao!!.leaderRoomNew = updateContact(executorList)
                val coworkerList: MutableList<ContactModel> = ArrayList()
                coworkerList.addAll(binding.multiDauMoiPhoiHop.multiExecutorList)
                contentAddLanhDao!!.rpRelateToNew = updateContact(coworkerList)
                lanhDaoApproveViewModel.themMoiLanhDao(contentAddLanhDao!!)
            }
        }
    }

    /**
     * Copies each contact's alias into name and returns the same objects in a new list. An empty
     * or null input returns null rather than an empty list, so a field with no coworkers sends
     * null.
     */
    private fun updateContact(contactList: MutableList<ContactModel>?): ArrayList<ContactModel>? {
        var newContactList: ArrayList<ContactModel>? = null
        if (contactList != null && contactList.isNotEmpty()) {
            newContactList = ArrayList()
            for (contact in contactList) {
                contact.name = contact.alias
                newContactList.add(contact)
            }
        }
        return newContactList
    }

    /**
     * Builds one line per failed rule. An empty result means the input is valid.
     */
    private fun checkErr(): String {
        val builder = StringBuilder()
        if (binding.multiNguoiThucHien.multiListItem.isNullOrEmpty()) {
            builder.append(getString(R.string.msg_chon_can_bo_phe_duyet) + "\n")
        }
        return builder.toString()
    }

    /**
     * Dismisses without notifying the listener, unlike huyBo.
     */
    override fun close() {
        dismissAllowingStateLoss()
    }

    override fun onClick(v: View) {

    }

    /**
     * Called through EventBus while the dialog is started. It mirrors the event user's isSelected
     * into the field and the adapter, then rebuilds the field's list from the adapter's selection.
     */
    @Subscribe
    fun onEventMultiItemChosen(eventUserSelected: EventUserSelected) {
        val user = eventUserSelected.user
        if (user.isSelected) {
            binding.multiLanhDaoPheDuyet.addUserSelected(user)
            userAdapter.setSelected(user)
        } else {
            binding.multiLanhDaoPheDuyet.removeUserSelected(user)
            userAdapter.unselect(user)
        }

        // Rebuilding from the adapter keeps the field's list equal to the adapter's selection
        // after each event.
        binding.multiLanhDaoPheDuyet.setMutiListItem(userAdapter.getMultiItemSelected().toMutableList())


    }

    override fun getBindingVariable(): Int {
        return 15
    }

    override fun getLayoutId(): Int {
        return R.layout.lanh_dao_approve_dialog
    }

    /**
     * Uses the given view's window token, so the view must be attached for the keyboard to hide.
     */
    fun hideKeyboardInAndroidFragment(view: View) {
        val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Hooks the shared contact popup: paging on the results list and a horizontal strip of picked
     * contacts.
     */
    private fun setupContactRcv() {
        binding.searchUser.rcvMulti.setHasFixedSize(true)
        binding.searchUser.rcvMulti.layoutManager = contactManager
        binding.searchUser.rcvMulti.adapter = executorAdapter

        // lastPage is never set to true and loading is never reset; PaginationScrollListener
        // reads neither, so paging relies on contactLoading.
        var lastPage = false
        var loading = false

        // When the end of the list is reached, loadMore decides through contactLoading whether
        // another page is really requested.
        binding.searchUser.rcvMulti?.addOnScrollListener(object : PaginationScrollListener(contactManager) {
            override fun isLastPage(): Boolean = lastPage

            override fun isLoading(): Boolean = loading

            override fun loadMoreItems() {
                loading = true
                loadMore()
            }
        })

        // Horizontal strip of contacts picked in the current popup session, owned by
        // selectedExecutorAdapter.
        binding.searchUser.rcvMultiSelected.setHasFixedSize(true)
        binding.searchUser.rcvMultiSelected.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
    }

    /**
     * Requests the next page only when the previous page was non-empty. It clears the gate first
     * so repeated scroll callbacks can't request the same page twice.
     */
    private fun loadMore() {
        // For example, after page 0 returns 10 items the gate is true, a scroll moves to page 1
        // and clears it, and only a non-empty page 1 opens it again.
        if (contactLoading) {
            contactLoading = false
            contactPage++
            binding.searchUser.loadMore.show()
            lanhDaoApproveViewModel.getAllUserByName(getTextSearch(), contactPage)
        }
    }

    /**
     * Two 400 ms debounced streams, one per contact field. Each skips one emission when its flag
     * is set, searches from page 0 on non-blank text, clears results on blank text and reopens the
     * popup if it was hidden.
     */
    private fun filterContact() {
        RxTextView.textChanges(binding.multiDauMoiPhoiHop.edtMulti)
            .map(LanhDaoApproveDialogFilterContactClosure)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe(object : Consumer<String> {
                override fun accept(s: String) {
                    // The flag is consumed here, so only one emission after a selection is
                    // ignored.
                    if (isSetCoworkerTextAfterSelect) {
                        isSetCoworkerTextAfterSelect = false
                    } else {
                        if (s.trim().isNotEmpty()) {
                            contactPage = 0
                            loadContacts(s.trim())
                        } else {
                            executorAdapter.clearContactList()
                        }
                        // Typing after the popup was hidden by a commit or a focus loss brings it
                        // back along with the Done button.
                        if (binding.searchUser.root.visibility == View.GONE) {
                            binding.searchUser.root.show()

                            binding.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                        }
                    }

                }

            })

        // Same flow as above for the executor field, with its own skip flag.
        RxTextView.textChanges(binding.multiNguoiThucHien.edtMulti)
            .map(LanhDaoApproveDialogFilterContactClosure3)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe(object : Consumer<String> {
                override fun accept(text: String) {
                    if (isSetTextAfterSelect) {
                        isSetTextAfterSelect = false
                    } else {
                        if (text.trim().isNotEmpty()) {
                            contactPage = 0
                            loadContacts(text.trim())
                        } else {
                            executorAdapter.clearContactList()
                        }

                        if (binding.searchUser.root.visibility == View.GONE) {
                            binding.searchUser.root.show()

                            binding.multiNguoiThucHien.setVisibilityDoneButton(true)
                        }
                    }

                }
            })
    }

    /**
     * Searches the device's phone and email contacts on a background thread and hands the result
     * to updateSearchContactList on the main thread.
     */
    inner class GetContact : AsyncTask<String, Void, MutableList<ContactModel>>() {

        /**
         * Both queries match on display name or on data1 with spaces removed, and their rows are
         * merged into one list of local ContactModel entries.
         */
        protected override fun doInBackground(vararg params: String): MutableList<ContactModel> {
            val contactList: MutableList<ContactModel> = mutableListOf()

            // In ContactsContract, Phone.NUMBER and Email.ADDRESS are the same data1 column, so
            // one projection serves both URIs.
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.LOOKUP_KEY,
                ContactsContract.Contacts.HAS_PHONE_NUMBER,
                ContactsContract.Contacts.DISPLAY_NAME
            )

            // The phone pattern drops spaces, for example "An 09" searches "%An 09%" on the name
            // and "%An09%" on the spaceless data1.
            val textSearch = getTextSearch()
            val textSearchPhone = getTextSearch().replace(" ", "")
            val selectionArgs = arrayOf("%$textSearch%", "%$textSearchPhone%")
            val selectionArgs2 = arrayOf("%$textSearch%", "%$textSearch%", "%$textSearchPhone%")

            // Phone rows match when the display name or the spaceless number contains the text.
            val phoneCursor = activity!!.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                ContactsContract.CommonDataKinds.Contactables.DISPLAY_NAME + " LIKE ? OR Replace(data1,' ','') LIKE ?",
                selectionArgs,
                null
            )

            // Email rows also match on the raw data1 value, which is why this query takes three
            // arguments.
            val emailCursor = activity!!.contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                projection,
                ContactsContract.CommonDataKinds.Contactables.DISPLAY_NAME + " LIKE ? OR " +
                    ContactsContract.CommonDataKinds.Contactables.DATA + " LIKE ? OR Replace(data1,' ','') LIKE ?",
                selectionArgs2,
                null
            )

            // MergeCursor walks the phone rows first, then the email rows.
            val cursorArray = arrayOf<Cursor>(phoneCursor, emailCursor)

            val cursor = MergeCursor(cursorArray)

            if (cursor.count > 0) {
                // Cancellation from loadContacts stops the loop early.
                while (cursor.moveToNext() && !isCancelled) {
                    val contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    // For email rows this column holds the address, since it reads the shared
                    // data1 column, and the isValidEmail check below sorts the two cases apart.
                    val contactInput = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

                    val contactModel = ContactModel()
                    contactModel.isLocalContact = true
                    contactModel.name = contactName
                    contactModel.fullName = contactName

                    val splits: List<String> = contactModel.name.orEmpty().split(" ").filter { it.isNotEmpty() }

                    var avatarName = splits.firstOrNull()?.first()?.toString() ?: ""

                    if (splits.size >= 2){
                        avatarName += splits[splits.size -1 ].first()
                    }

                    contactModel.avatarName =  avatarName


                    // Values that aren't a valid email are treated as phone numbers and
                    // normalized.
                    if (contactInput.isValidEmail()) {
                        contactModel.email = contactInput
                    } else {
                        contactModel.mobile = contactInput.formatPhoneNumber()
                    }

                    // Duplicates are dropped as judged by ContactModel's equals, for example a
                    // contact found by both name and number.
                    if (!contactList.contains(contactModel)) {
                        contactList.add(contactModel)
                    }
                }
            }

            // Closes both source cursors and the merged one before returning.
            phoneCursor.close()
            emailCursor.close()
            cursor.close()

            // Sorting is skipped for zero or one entries.
            if (contactList.size > 1) {
                contactList.sortWith(LanhDaoApproveDialogGetContactDoInBackgroundInlinedSortByClosure())
            }

            return contactList
        }

        /**
         * Maps "+84" to "0" and removes spaces. For example "+84 912 345 678" becomes
         * "0912345678", and "84912345678" has its leading "84" turned into "0".
         */
        private fun String.formatPhoneNumber(): String {
            val number = this.replace("+84", "0")
            var phoneNumber = number.replace(" ", "")
            if (number.startsWith("84")) {
                phoneNumber = phoneNumber.replaceFirst("84", "0")
            }
            return phoneNumber
        }

        /**
         * Runs on the main thread, where the adapter may be touched.
         */
        override fun onPostExecute(result: MutableList<ContactModel>) {
            super.onPostExecute(result)
            updateSearchContactList(result)
        }
    }

    /**
     * Both contact fields share one popup. Each focus change shows the popup's inner view, focus
     * gain prepares it for that field and focus loss resets the shared adapters.
     */
    private fun listenExecutorTextFocusChange() {
        binding.multiDauMoiPhoiHop.edtMulti.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->

            binding.searchUser.rootMulti.show()

            if (hasFocus) {
                // The listener is set again because resetContactList replaces executorAdapter with
                // an instance that has none.
                executorAdapter.setListener(this)
                focusChooseCoworker()
            } else {
                // Discards results and picks that weren't committed with Done.
                resetContactList()
                binding.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
            }
        }

        binding.multiNguoiThucHien.edtMulti.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->

            binding.searchUser.rootMulti.show()
            if (hasFocus) {
                executorAdapter.setListener(this)
                focusChooseExecutor()
            } else {
                resetContactList()
                binding.multiNguoiThucHien.setVisibilityDoneButton(false)

            }
        }
        binding.multiNguoiThucHien.edtMulti.setOnClickListener { focusChooseExecutor() }
        binding.multiDauMoiPhoiHop.edtMulti.setOnClickListener { focusChooseCoworker() }
    }

    /**
     * Prepares the shared popup for the coworker field: it clears the typed text, seeds the strip
     * from the field's committed contacts and searches again if search text remains.
     */
    private fun focusChooseCoworker() {
        binding.searchUser.rootMulti.show()
        binding.multiDauMoiPhoiHop.edtMulti.setText("")
        // A copy of the field's list goes into the strip, so changes in the popup do not reach the
        // field until select() commits them.
        if (binding.multiDauMoiPhoiHop.multiExecutorList.size > 0) {
            selectedExecutorAdapter.executorList = binding.multiDauMoiPhoiHop.multiExecutorList.toMutableList()
            binding.searchUser.rcvMultiSelected.show()
        } else {
            // A fresh adapter replaces the old one, and its un-select listener is wired again.
            selectedExecutorAdapter = SelectedExecutorUserAdapter()
            binding.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
            processListenerForSelectContact()
            binding.searchUser.rcvMultiSelected.hide()
        }

        changeSearchUserLayout(R.id.multi_dau_moi_phoi_hop)

        binding.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
        // Starts from page 0 so the paging state from the other field does not carry over.
        if (getTextSearch().isNotEmpty()) {
            contactPage = 0
            loadContacts(getTextSearch())
        }
    }

    /**
     * Same as focusChooseCoworker, but for the executor field.
     */
    private fun focusChooseExecutor() {
        binding.searchUser.rootMulti.show()
        binding.multiNguoiThucHien.edtMulti.setText("")
        if (binding.multiNguoiThucHien.multiExecutorList.size > 0) {
            selectedExecutorAdapter.executorList = binding.multiNguoiThucHien.multiExecutorList.toMutableList()
            binding.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter = SelectedExecutorUserAdapter()
            binding.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
            processListenerForSelectContact()
            binding.searchUser.rcvMultiSelected.hide()
        }

        changeSearchUserLayout(R.id.multi_nguoi_thuc_hien)

        binding.multiNguoiThucHien.setVisibilityDoneButton(true)

        if (getTextSearch().isNotEmpty()) {
            contactPage = 0
            loadContacts(getTextSearch())
        }
    }

    private fun changeSearchUserLayout(relativeViewId: Int) {
        binding.searchUser.root.show()
    }

    /**
     * Starts a fresh popup session: page 0, new results and strip adapters, the un-select listener
     * wired again and the popup hidden.
     */
    private fun resetContactList() {
        contactPage = 0
        // The new adapter has no contact listener until a field gains focus and sets it.
        executorAdapter = ExecutorUserAdapter()
        selectedExecutorAdapter = SelectedExecutorUserAdapter()

        binding.searchUser.rcvMulti.adapter = executorAdapter
        binding.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
        // The listener belongs to the adapter instance, so it must be set again after each
        // replacement.
        processListenerForSelectContact()
        binding.searchUser.root.hide()
    }

    /**
     * Without READ_CONTACTS on Android 6.0 or later, only the server is searched. Otherwise the
     * device contacts are read first, and their result then triggers the server search.
     */
    private fun loadContacts(searchName: String) {
        if (context != null) {
            // Before Android 6.0 the permission is granted at install, so no check is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context!!, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    lanhDaoApproveViewModel.getAllUserByName(searchName, contactPage)
                    return
                }
            }

            // Only a running task is cancelled, and a finished or pending one is just replaced.
            if (getContact != null) {
                if (getContact!!.status == AsyncTask.Status.RUNNING) {
                    getContact!!.cancel(true)
                }
            }

            // Runs on the thread pool so it doesn't queue behind other AsyncTasks on the serial
            // executor.
            getContact = GetContact()
            getContact!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * Puts the device matches into the shared adapter for the focused field, then asks the server
     * for the same text at the current page.
     */
    private fun updateSearchContactList(contactList: MutableList<ContactModel>) {
        if (context != null) {
            executorAdapter.clearContactList()
            executorAdapter.setTextSearch(getTextSearch())
            if (binding.multiNguoiThucHien.edtMulti.isFocused) {
                executorAdapter.setContactList(contactList, binding.multiNguoiThucHien.multiListItem)
            } else {
                executorAdapter.setContactList(contactList, binding.multiDauMoiPhoiHop.multiListItem)
            }
            // Server results arrive later in getContactListSuccess.
            lanhDaoApproveViewModel.getAllUserByName(getTextSearch(), contactPage)

        }
    }

    /**
     * Reads from the focused field, falling back to the coworker field when neither has focus.
     */
    private fun getTextSearch(): String {
        return if (binding.multiNguoiThucHien.edtMulti.isFocused) {
            binding.multiNguoiThucHien.textSearch
        } else {
            binding.multiDauMoiPhoiHop.textSearch
        }
    }

    /**
     * Removing a contact from the strip un-marks it in the results, removes it from the focused
     * field and hides the strip once it is empty.
     */
    private fun processListenerForSelectContact() {
        selectedExecutorAdapter.onEventItemListener = (object : SelectedExecutorUserAdapter.OnEventItemListener {
            override fun onEventUnSelectContact(contact: ContactModel) {
                executorAdapter.unselect(contact)
                // The strip hides once its last contact is removed.
                if (selectedExecutorAdapter.executorList.isEmpty()) {
                    binding.searchUser.rcvMultiSelected.hide()
                }
                if (binding.multiNguoiThucHien.edtMulti.isFocused) {
                    binding.multiNguoiThucHien.removeContactSelected(contact)
                    binding.multiNguoiThucHien.setVisibilityDoneButton(true)
                } else {
                    binding.multiDauMoiPhoiHop.removeContactSelected(contact)
                    binding.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                }
            }
        })
    }

    /**
     * Called by the results adapter when a row's selection changes. It updates the strip and the
     * focused field in step and keeps the Done button visible.
     */
    override fun onSelectContact(contact: ContactModel) {

        if (contact.isSelected) {
            selectedExecutorAdapter.addExecutor(contact)
            if (binding.multiNguoiThucHien.edtMulti.isFocused) {
                binding.multiNguoiThucHien.setVisibilityDoneButton(true)
                binding.multiNguoiThucHien.addContactSelected(contact)
            } else {
                binding.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                binding.multiDauMoiPhoiHop.addContactSelected(contact)
            }
            binding.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter.removeExecutor(contact)
            if (binding.multiNguoiThucHien.edtMulti.isFocused) {
                binding.multiNguoiThucHien.setVisibilityDoneButton(true)
                binding.multiNguoiThucHien.removeContactSelected(contact)
            } else {
                binding.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                binding.multiDauMoiPhoiHop.removeContactSelected(contact)
            }

            if (selectedExecutorAdapter.executorList.isEmpty()) {
                binding.searchUser.rcvMultiSelected.hide()
            }
        }
    }

    /**
     * Commits the strip's contacts into the focused field, sets that field's skip flag and closes
     * the popup.
     */
    fun selectExecutor() {
        executorAdapter.clearContactList()
        if (binding.multiNguoiThucHien.edtMulti.isFocused) {
            // Set before the field is updated, so the text emission that follows does not start a
            // new search.
            isSetTextAfterSelect = true
            binding.multiNguoiThucHien.setMutiListItem(selectedExecutorAdapter.executorList.toMutableList())
            binding.multiNguoiThucHien.setVisibilityDoneButton(false)
        } else {
            isSetCoworkerTextAfterSelect = true
            binding.multiDauMoiPhoiHop.setMutiListItem(selectedExecutorAdapter.executorList.toMutableList())
            binding.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
        }
        binding.searchUser.root.hide()

    }

    /**
     * Both contact fields allow multiple picks with the "EXECUTORS_USER" type, and their Done
     * action runs select().
     */
    private fun setupMultiChoose() {
        binding.multiNguoiThucHien.setMultiEnabled(true)
        binding.multiNguoiThucHien.setDepartmentType("EXECUTORS_USER")
        binding.multiNguoiThucHien.setOnSelectItemListener(object
            : CustomMultiExecutorUserSelect.OnSelectItemListener {
            override fun onDoneAction() {
                select()
            }
        })

        binding.multiDauMoiPhoiHop.setMultiEnabled(true)
        binding.multiDauMoiPhoiHop.setDepartmentType("EXECUTORS_USER")
        binding.multiDauMoiPhoiHop.setOnSelectItemListener(object
            : CustomMultiExecutorUserSelect.OnSelectItemListener {
            // A null single item clears the coworker field's selection, using the chon_ng_phoi_hop
            // string.
            override fun onSelectSingleItem(multiItem: ContactModel?) {
                if (multiItem == null) {
                    binding.multiDauMoiPhoiHop.clearMultiSelected(getString(R.string.chon_ng_phoi_hop))
                }
            }

            override fun onDoneAction() {
                select()
            }


            override fun onDismissDialogListener() {

            }
        })
    }

    /**
     * The Done handler for both contact fields. It hides the focused field's Done button, then
     * either commits the strip or, when the search found nothing, offers to create a contact from
     * the typed text.
     */
    fun select() {
        if (binding.multiNguoiThucHien.edtMulti.isFocused) {
            binding.multiNguoiThucHien.setVisibilityDoneButton(false)
        } else {
            binding.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
        }

        val textSearch = getTextSearch()

        // For example, typed text "0912 345 678" with no results passes isValidPhoneNumber and
        // opens the confirm dialog as a phone entry. Text that is neither an email nor a phone
        // number just commits the strip.
        if (textSearch.isNotEmpty() && executorAdapter.getListData().isNullOrEmpty()) {
            if (textSearch.isValidEmail()) {
                showCreateContactConfirm(textSearch, true)
            } else if (textSearch.isValidPhoneNumber()) {
                showCreateContactConfirm(textSearch, false)
            } else {
                selectExecutor()
            }
        } else {
            selectExecutor()
        }
    }

    /**
     * Asks for confirmation, and on yes builds a local contact from the typed text, adds it to the
     * strip and commits through selectExecutor. Nothing changes when the user doesn't confirm.
     */
    protected fun showCreateContactConfirm(contactName: String, isEmailType: Boolean) {
        val confirmDialog = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString("MSG_CONFIRM", getString(R.string.confirm_create_contact))
        confirmDialog.arguments = bundle
        confirmDialog.show(childFragmentManager, "DELETE_DIALOG")
        confirmDialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                val contactModel = ContactModel()
                contactModel.isLocalContact = true
                contactModel.name = contactName
                contactModel.fullName = contactName

                // Initials come from the first and last space-separated parts, for example "0912
                // 345 678" gives "06".
                val splits: List<String> = contactModel.name!!.split(" ")

                var avatarName = splits[0].first().toString()

                if (splits.size >= 2){
                    avatarName += splits[splits.size -1 ].first()
                }

                contactModel.avatarName =  avatarName

                if (isEmailType) {
                    contactModel.email = contactName
                } else {
                    // Same normalization as formatPhoneNumber, for example "+84 912 345 678"
                    // becomes "0912345678".
                    val phoneNumber = contactName.replace("+84", "0")
                    var mobile = phoneNumber.replace(" ", "")
                    if (phoneNumber.startsWith("84")) {
                        mobile = mobile.replaceFirst("84", "0")
                    }
                    contactModel.mobile = mobile
                }

                selectedExecutorAdapter.addExecutor(contactModel)
                selectExecutor()
            }
        })
    }
}

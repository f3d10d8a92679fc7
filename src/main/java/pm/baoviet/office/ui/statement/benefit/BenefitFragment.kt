/*
 * Shows and edits a payment proposal built from a Content object and a list of payments.
 * setContent picks a mode from content.typeEditTT: 2 and 3 build editable beneficiary rows and two
 * contact pickers, and 1 shows read-only text fields with approval action buttons. The two contact
 * fields, multiNguoiThucHien and multiDauMoiPhoiHop, share one search panel (searchUser), one
 * ExecutorUserAdapter and one chip adapter, so whichever field has focus decides where results and
 * selections go. Contacts come from the view model's paged user search, and also from the device
 * contacts through GetContact when the READ_CONTACTS check lets that path run. luuTam and
 * taoMoiToTrinh copy the selections into the Content and pass it to the view model, whose success
 * callbacks finish the activity with a TYPE_CLICK result.
 */
package pm.baoviet.office.ui.statement.benefit

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.utils.Logger
import com.utils.SchedulerProvider
import com.utils.ext.argument
import com.utils.ext.hide
import com.utils.ext.show
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.emptyParameterDefinition
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.Leader
import pm.baoviet.office.data.model.Payment
import pm.baoviet.office.data.model.PhongBanPhoiHop
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.enum_.MucDoBaoMat
import pm.baoviet.office.data.model.enum_.MucDoKhanCap
import pm.baoviet.office.databinding.FragmentBenefitBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.CanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PhongBanPhoiHopAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectPhongBanPhoiHopAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedCanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.UserAdapter
import pm.baoviet.office.ui.report.report.CanBoChoYKienDialog
import pm.baoviet.office.ui.statement.create.CreateStatementActivity
import pm.baoviet.office.ui.task.receive.TaskReceiveFragment
import pm.baoviet.office.utils.event.EventReloadTab
import pm.baoviet.office.utils.postNormal
import android.os.Bundle
import android.util.Log
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.functions.Consumer
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import pm.baoviet.office.utils.AppUtils
import android.content.Intent
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.esafirm.imagepicker.model.Image
import com.utils.ext.isVisible
import pm.baoviet.office.R
import pm.baoviet.office.data.model.request.RequestPaymentProposal
import pm.baoviet.office.ui.statement.detail.DetailStatementActivity
import pm.baoviet.office.ui.task.adapter.DocumentAdapter
import pm.baoviet.office.ui.task.adapter.ImageAdapter
import pm.baoviet.office.widget.CustomMultilPhongBanPhoiHopSelect
import org.greenrobot.eventbus.Subscribe
import pm.baoviet.office.utils.event.EventUserSelected
import pm.baoviet.office.widget.CustomSpinner
import android.app.Activity
import com.event.EventNextFragment
import com.google.gson.Gson
import com.utils.ext.setDrawableEnd
import pm.baoviet.office.data.model.enum_.StatementType
import pm.baoviet.office.ui.statement.detail.DetailStatementFragment
import pm.baoviet.office.utils.event.EventUpdateTitle
import android.Manifest
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import androidx.core.content.ContextCompat
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.utils.isValidEmail
import pm.baoviet.office.utils.isValidPhoneNumber
import pm.baoviet.office.widget.CustomMultiExecutorUserSelect
import android.annotation.SuppressLint
import android.database.MergeCursor
import android.provider.ContactsContract
import org.koin.android.ext.android.inject

/**
 * Receives the BenefitNavigator callbacks from BenefitViewModel, row clicks from
 * BenefitInfoAdapter and contact toggles from ExecutorUserAdapter. Most view work goes through
 * binding!!, so the methods below must run only while the view binding exists.
 */
class BenefitFragment : BaseFragment<FragmentBenefitBinding, BenefitViewModel>(),
    BenefitNavigator,
    BenefitInfoAdapter.OnItemClickListener,
    ExecutorUserAdapter.OnContactChangeListener {
    /**
     * Koin-provided view model; updateUI sets this fragment as its navigator, and getViewModel
     * returns the same instance to the base class.
     */
    private val benefitViewModel: BenefitViewModel by viewModel()

    /**
     * Set to true by getListLanhDaoSuccess and never reset in this class.
     */
    internal var isGetListLanhDaoSuccess = false

    private lateinit var mBenefitInfoAdapter: BenefitInfoAdapter

    /**
     * Beneficiary rows shown by mBenefitInfoAdapter; setContent clears and rebuilds them,
     * onClickSelectInfo edits their payment method, and the save methods copy them into
     * content.benefitList.
     */
    private var listBenefit: MutableList<Payment> = ArrayList()

    /**
     * Replaced, not appended to, on every leader selection event with the adapter's current
     * selected leaders.
     */
    private var rpLeaderRoom: MutableList<Leader> = mutableListOf()

    private var rpWorkingDepartments: List<PhongBanPhoiHop> = ArrayList()

    /**
     * Read from the fragment arguments, defaulting to an empty string; it becomes parentId only
     * when typeEditTT is 2.
     */
    private val idToTrinhStr: String by argument("ID_TO_TRINH_STR_DXTT", "")

    /**
     * Assigned in updateUI from getCurrentUser()!!, so updateUI throws when the view model has no
     * current user.
     */
    internal lateinit var user: User

    /**
     * Starts at TRUNG_BINH and is overwritten by the urgency spinner's selection listener; the
     * save methods copy it into Content.priority.
     */
    internal var mPriority: MucDoKhanCap = MucDoKhanCap.TRUNG_BINH

    /**
     * Set both by the security spinner listener and directly by initMucDoBaoMat, which runs before
     * any user selection.
     */
    internal var msecurity: MucDoBaoMat = MucDoBaoMat.BINH_THUONG

    /**
     * Replaced by setContent; several methods dereference it with !!, so they throw if setContent
     * stored nothing and it was set to null.
     */
    internal var content: Content? = Content()

    private var mId: Long = 2603

    private var multiItemList: List<Contact> = ArrayList()

    /**
     * Set by selectExecutor just before it writes the chosen contacts into multiNguoiThucHien, so
     * the next debounced text event on that field is consumed without a search; filterContact
     * clears it when consumed.
     */
    protected var isSetTextAfterSelect: Boolean = false

    /**
     * Same one-shot guard as isSetTextAfterSelect, but for the multiDauMoiPhoiHop text stream.
     */
    private var isSetCoworkerTextAfterSelect: Boolean = false

    protected var isLoadData = false

    /**
     * One-shot guard set by the department done action; the department text stream clears it and
     * skips that emission instead of searching.
     */
    private var flagDoneBanPhoiHop: Boolean = false

    companion object {
        /**
         * Logger shared by the save methods, which log the serialized Content before sending it.
         */
        val logger = Logger.getLogger(TaskReceiveFragment::class.java)
    }

    /**
     * Opens the opinion dialog for the content currently held by the fragment.
     */
    override fun onClickChoYKien() {
        showDialogCanBoYKien(content, "DIALOG_CAN_BO_Y_KIEN")
    }

    /**
     * content!! throws if no content was stored. The listener is assigned after show(), and its
     * onDismiss calls onBack, so closing the dialog also leaves this screen.
     */
    private fun showDialogCanBoYKien(content: Content?, typeScreen: String) {
        val dialog = CanBoChoYKienDialog()
        dialog.setData(content!!, typeScreen)
        dialog.show(childFragmentManager, "")
        dialog.listener = object : CanBoChoYKienDialog.OnListener {
            override fun onDismiss() {
                onBack()
            }

            override fun onShowPopupTrinhTiep(content: Content) {

            }
        }
    }

    /**
     * Both branches post EventReloadTab and press back; only the order differs, with the event
     * posted first when the host is CreateStatementActivity and after the back press otherwise.
     */
    fun onBack() {
        if (activity is CreateStatementActivity) {
            postNormal(EventReloadTab())
            activity?.onBackPressed()
        } else {
            activity?.onBackPressed()
            postNormal(EventReloadTab())
        }
    }

    // The opinion button is only offered for related statements outside statuses 11, 13, 14 and 15
    private fun checkToShowCanBoYKien() {
        val status = arrayListOf(11, 13, 14, 15)
        // Hides the button when the status is in the list or checkRelateTo is null or false; for
        // example status 12 with checkRelateTo true shows and enables it. content!! throws when
        // content is null.
        if (status.contains(content!!.status) || content?.checkRelateTo == null || !content?.checkRelateTo!!) {
          binding!!.btnChoYKien.hide()
        } else {
            binding!!.btnChoYKien.show()
            binding!!.btnChoYKien.isEnabled = true
        }
    }

    /**
     * Lazily resolved on first access, which happens when the text streams in
     * searchInforPhongBanPhoiHop and filterContact are built; it supplies the io-to-main
     * composition used by both.
     */
    private val schedulerProvider: SchedulerProvider by lazy(
            BenefitFragmentSpecialInlinedInjectClosure(this, "", null, emptyParameterDefinition()))

    /**
     * Page index sent to getAllUserByName; reset to 0 on every new search, focus change or reset,
     * and incremented only in loadMore.
     */
    protected var contactPage: Int = 0

    /**
     * Reset to 0 whenever a new department search starts; loadPhongBans does not pass it to the
     * view model.
     */
    protected var phongBanPage: Int =  0

    /**
     * Layout manager of searchUser.rcvMulti; the same instance drives the PaginationScrollListener
     * in setupContactRcv, so it must be created before that call.
     */
    protected lateinit var contactManager: LinearLayoutManager

    protected lateinit var contactCanBoDauMoiManager: LinearLayoutManager

    protected var contactCanBoDauMoiPage: Int = 0

    /**
     * Means another contact page may be requested: getContactListSuccess sets it to true only for
     * a non-empty page, and loadMore clears it before requesting. For example, a page of 20 sets
     * it true, scrolling requests page 1, and an empty page 1 leaves it false, so no more pages
     * are requested.
     */
    protected var contactLoading: Boolean = false

    protected var contactCanBoDauMoiLoading: Boolean = false

    /**
     * The device-contact query currently in flight; loadContacts cancels it while it is running
     * before starting a new one.
     */
    protected var getContact: GetContact? = null

    /**
     * Search results for whichever contact field has focus; resetContactList replaces it, and the
     * focus listeners reattach this fragment as its listener.
     */
    protected lateinit var executorAdapter: ExecutorUserAdapter

    /**
     * Horizontal chip list of chosen contacts. It is replaced in the focus and reset methods, and
     * each replacement needs processListenerForSelectContact again, because the chip-removal
     * listener is bound to one instance.
     */
    protected lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter

    protected lateinit var canBoDauMoiAdapter: CanBoDauMoiAdapter

    protected lateinit var selectedCanBoDauMoiAdapter: SelectedCanBoDauMoiAdapter

    /**
     * Leader list inside searchLanhDaoPheDuyet; created in setupLanhDaoRcv during initView.
     */
    private lateinit var userAdapter: UserAdapter

    /**
     * Search results of the department picker; created in setupPhongBanPhoiHopRcv, which must run
     * before processListenerChangeItemSelectPhongBan dereferences it.
     */
    internal lateinit var phongBanPHAdapter: PhongBanPhoiHopAdapter

    /**
     * Chips of departments already chosen; its list is the source both for the done action and for
     * preselecting search results.
     */
    internal lateinit var selectPhongBanPHAdapter: SelectPhongBanPhoiHopAdapter

    /**
     * Computed once in updateUI; viewToTrinhChoDuyet uses it for the title flag and the
     * PUT_USER_IS_ONLY_LANH_DAO argument.
     */
    private var userIsOnlyLanhDao: Boolean = false

    /**
     * On the first page the panel shows whatever the adapter already holds, or the empty view when
     * it holds nothing; on later pages only the load-more indicator is hidden.
     */
    override fun getContactListFailed(msg: String) {
        if (contactPage == 0) {
            if (executorAdapter.itemCount == 0) {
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

    /**
     * Results are shown even if empty when the adapter already has rows; an empty page only stops
     * further paging through contactLoading.
     */
    override fun getContactListSuccess(contacts: List<ContactModel>) {
        if (contacts.isNotEmpty()) {
            binding!!.searchUser.rcvMulti.show()
        }
        // Avatar initials: first letter of the first word, plus the first letter of the last word
        contacts.forEachIndexed { _, c ->
            val list = c!!.fullName!!.split(" ").filter { it.isNotEmpty() }
            var avatarName = list[0].first().toString()
            if (list.size >= 2) {
                avatarName += list[list.size - 1].first()
            }
            c.avatarName = avatarName
        }
        // The search text is given to the adapter before the rows, so the rows are bound with the
        // current query.
        executorAdapter.textSearch = getTextSearch()
        // The focused field's current selection is passed along so matching rows can show as
        // selected; if neither field has focus, the coworker field is used.
        if (binding!!.multiNguoiThucHien.edtMulti.isFocused) {
            executorAdapter.setContactList(contacts, binding!!.multiNguoiThucHien.multiListItem)
        } else {
            executorAdapter.setContactList(contacts, binding!!.multiDauMoiPhoiHop.multiListItem)
        }
        // Any non-empty page allows one more page to be requested on scroll.
        contactLoading = contacts.isNotEmpty()
        setShowHideContactList()
        binding!!.searchUser.loadMore.hide()
    }

    private fun setShowHideContactList() {
        if (executorAdapter.itemCount == 0) {
            binding!!.searchUser.noItem.visibility = View.VISIBLE
            binding!!.searchUser.rcvMulti.visibility = View.GONE
        } else {
            binding!!.searchUser.noItem.visibility = View.GONE
            binding!!.searchUser.rcvMulti.visibility = View.VISIBLE
        }
    }

    /**
     * Each id is rewritten as id and department_id joined by an underscore, for example id 15 in
     * department 3 becomes "15_3", so one person listed under two departments gets two different
     * ids. An empty list changes nothing.
     */
    override fun getListCanBoPheDuyetSuccess(list: List<ContactModel>) {
        if (list.isNotEmpty()) {
            val listCanBo = ArrayList<ContactModel>()
            list.forEach { r ->
                r.id = "${r.id}_${r.department_id}"
                listCanBo.add(r)
            }
            // The rewritten list becomes the executor field's items, and the chip row is hidden.
            binding!!.multiNguoiThucHien.mutiListItem = listCanBo
            binding!!.searchUser.rcvMultiSelected.hide()
            binding!!.multiNguoiThucHien.visibilityDoneButton = false
            // The search panel and both done buttons are hidden again after one second, running
            // later than any focus handling that may have shown them.
            Handler().postDelayed({
                binding!!.searchUser.rootMulti.hide()
                binding!!.multiNguoiThucHien.visibilityDoneButton = false
                binding!!.multiDauMoiPhoiHop.visibilityDoneButton = false
            }, 1000)
        }
    }

    override fun getListCanBoPheDuyetFailure(message: String) {
        toast(message)
    }

    /**
     * Mirrors one toggle from the results list into the chip adapter and into the focused field;
     * when the last chip is removed, the chip row is hidden.
     */
    override fun onSelectContact(contact: ContactModel) {
        if (contact.isSelected) {
            this.selectedExecutorAdapter.addExecutor(contact)
            // The executor field receives the contact only while it has focus; otherwise the
            // coworker field does.
            if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                binding!!.multiNguoiThucHien.addContactSelected(contact)
            } else {
                binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                binding!!.multiDauMoiPhoiHop.addContactSelected(contact)
            }
            binding!!.searchUser.rcvMultiSelected.show()

        } else {
            this.selectedExecutorAdapter.removeExecutor(contact)

            if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                binding!!.multiNguoiThucHien.removeContactSelected(contact)
            } else {
                binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                binding!!.multiDauMoiPhoiHop.removeContactSelected(contact)
            }

            if (this.selectedExecutorAdapter.executorList.isEmpty()) {
                binding!!.searchUser.rcvMultiSelected.hide()
            }
        }
    }

    override fun getViewModel(): BenefitViewModel {
        return benefitViewModel
    }

    /**
     * The order matters: the navigator and user are set before any request, initView creates the
     * adapters that initData's stream uses, and the contact adapters and layout managers must
     * exist before setupContactRcv, filterContact and the listeners reference them.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        this.benefitViewModel.setNavigator(this)
        this.user = this.benefitViewModel.getCurrentUser()!!
        this.userIsOnlyLanhDao = AppUtils.userIsOnlyLanhDao(this.user)
        initView()
        initData()
        this.contactManager = LinearLayoutManager((context))
        this.contactCanBoDauMoiManager = LinearLayoutManager((context))
        this.executorAdapter = ExecutorUserAdapter()
        this.canBoDauMoiAdapter = CanBoDauMoiAdapter()
        this.executorAdapter.setListener(this)
        this.selectedExecutorAdapter = SelectedExecutorUserAdapter()
        this.selectedCanBoDauMoiAdapter = SelectedCanBoDauMoiAdapter()
        setupContactRcv()
        filterContact()
        listenExecutorTextFocusChange()
        processListenerForSelectContact()
    }

    private fun initData() {
        searchInforPhongBanPhoiHop()
    }

    /**
     * Debounced by 800 ms, so typing several characters in quick succession produces one search
     * for the final text. Blank text starts no search and leaves the current list as it is.
     */
    private fun searchInforPhongBanPhoiHop() {
        RxTextView.textChanges(binding!!.multiBanPhoiHopLienQuan.getEdtMulti())
            .map(BenefitFragmentSearchInforPhongBanPhoiHopClosure)
            .debounce(800, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe(Consumer<String> { s ->
                Log.d("===>", "textChange: $s")
                // A set flag swallows this one text change
                if (flagDoneBanPhoiHop) {
                    flagDoneBanPhoiHop = false
                } else if (!s.trim().isEmpty()) {
                    // The result list is cleared and paging reset before the request, so results
                    // from an earlier query are not mixed in.
                    this@BenefitFragment.phongBanPHAdapter.clearPhongBanList()
                    this@BenefitFragment.phongBanPage = 0
                    loadPhongBans(s.trim())
                }
            })
    }

    /**
     * Results come back through getListPhongBanPhoiHopSuccess or getListPhongBanPhoiHopDaFailure.
     */
    private fun loadPhongBans(textSearch: String) {
        this.benefitViewModel.searchPhongBansWithText(textSearch)
    }

    /**
     * Registration is tied to onStart and onStop, so onEventMultiItemChosen only receives events
     * while the fragment is started.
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
     * Sets the urgency default to TRUNG_BINH and the security spinner to index 2, then builds the
     * department picker before attaching its listeners, because those listeners dereference the
     * adapters created in setupPhongBanPhoiHopRcv.
     */
    private fun initView() {
        initForMucDoKhanCap(MucDoKhanCap.TRUNG_BINH)
        initMucDoBaoMat(2)
        setupLanhDaoRcv()
        setupPhongBanPhoiHopRcv()
        listenerActionPhongBanPhoiHop()
        listenPhongBanPhoiHopTextFocusChange()
        processListenerChangeItemSelectPhongBan()

        mBenefitInfoAdapter = BenefitInfoAdapter()
        binding!!.rcvInfoPeople.layoutManager = LinearLayoutManager(context)
        binding!!.rcvInfoPeople.adapter = mBenefitInfoAdapter
        mBenefitInfoAdapter.setOnItemClickListener(this)
    }

    /**
     * Gaining focus shows the done button and opens the department list; losing focus hides both.
     * A click also reopens the list while focus stays in the field.
     */
    private fun listenPhongBanPhoiHopTextFocusChange() {
        binding!!.multiBanPhoiHopLienQuan.getEdtMulti().onFocusChangeListener = object :
            View.OnFocusChangeListener {
            override fun onFocusChange(view:View, z:Boolean) {
                if (z) {
                    this@BenefitFragment.binding!!.multiBanPhoiHopLienQuan.setVisibilityDoneButton(true)
                    this@BenefitFragment.focusChoosePhongBanLienQuan()
                    return
                }
                this@BenefitFragment.binding!!.multiBanPhoiHopLienQuan.setVisibilityDoneButton(false)
                this@BenefitFragment.hideListChoicePhongBan()
            }
        }
        binding!!.multiBanPhoiHopLienQuan.getEdtMulti().setOnClickListener( object : View.OnClickListener {
            override fun onClick(view: View) {
                this@BenefitFragment.focusChoosePhongBanLienQuan()
            }
        })
    }

    /**
     * Selection changes from the results list are applied only while the department field has
     * focus; removing a chip applies regardless of focus and unselects the matching result.
     */
    private fun processListenerChangeItemSelectPhongBan() {
        phongBanPHAdapter.onPhonBanSelectChangeListener = object : PhongBanPhoiHopAdapter.OnPhongBanSelectChangeListener {
            override fun onSelectChange(phongBan: PhongBanPhoiHop) {
                binding!!.searchBanPhoiHopLienQuan.rcvMultiSelected.show()
                if (binding!!.multiBanPhoiHopLienQuan.edtMulti.isFocused) {
                    if (phongBan.isSelected) {
                        if (binding!!.multiBanPhoiHopLienQuan.edtMulti.isFocused) {
                            selectPhongBanPHAdapter.addPhongBanPhoiHop(phongBan)
                            binding!!.multiBanPhoiHopLienQuan.addPhongBanSelected(phongBan)
                            phongBanPHAdapter.setSelected(phongBan)
                        }
                    } else {
                        selectPhongBanPHAdapter.removePhongBanPhoiHop(phongBan)
                        binding!!.multiBanPhoiHopLienQuan.removePhongBanSelected(phongBan)
                        phongBanPHAdapter.unselect(phongBan)
                    }
                }
            }
        }
        selectPhongBanPHAdapter.onUnSelectPhongBanListener = object : SelectPhongBanPhoiHopAdapter.OnUnSelectPhongBanListener {
            override fun onUnSelectPhongBan(phongBanPH: PhongBanPhoiHop) {
                selectPhongBanPHAdapter.removePhongBanPhoiHop(phongBanPH)
                binding!!.multiBanPhoiHopLienQuan.removePhongBanSelected(phongBanPH)
                phongBanPHAdapter.unselect(phongBanPH)
            }
        }
    }

    /**
     * Clearing the text emits a blank value, which the department stream ignores. The list is then
     * refilled with the already chosen departments, passed as both the items and the selection, so
     * the picker opens on the current choice.
     */
    private fun focusChoosePhongBanLienQuan() {
        scrollToView(binding!!.lnPheDuyet)
        binding!!.multiBanPhoiHopLienQuan.edtMulti.setText("")
        binding!!.searchBanPhoiHopLienQuan.rcvMultiSelected.show()
        phongBanPHAdapter.clearPhongBanList()
        phongBanPHAdapter.setPhongBanPhoiHopList(
            selectPhongBanPHAdapter.getListPhongBanPhoiHop(),
            selectPhongBanPHAdapter.getListPhongBanPhoiHop()
        )
        binding!!.searchBanPhoiHopLienQuan.rcvMulti.show()
        binding!!.multiBanPhoiHopLienQuan.setVisibilityDoneButton(true)
        showListChoicePhongBanLienQuan()
    }

    /**
     * The panel's layout params are reset to wrap content each time it is shown.
     */
    private fun showListChoicePhongBanLienQuan() {
        val params = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        binding!!.searchBanPhoiHopLienQuan.root.layoutParams = params
        binding!!.searchBanPhoiHopLienQuan.root.show()
        binding!!.multiBanPhoiHopLienQuan.setVisibilityDoneButton(true)
    }

    /**
     * The flag is set before setMutiListItem writes the chosen departments back into the field, so
     * that write does not start a search. Moving focus to llBottomButton then triggers the focus
     * listener's hide path.
     */
    private fun listenerActionPhongBanPhoiHop() {
        binding!!.multiBanPhoiHopLienQuan
            .setOnSelectItemListener(object : CustomMultilPhongBanPhoiHopSelect.OnSelectItemListener {
                override fun onDoneAction() {
                    flagDoneBanPhoiHop = true
                    hideListChoicePhongBan()
                    binding!!.multiBanPhoiHopLienQuan.setVisibilityDoneButton(false)
                    binding!!.multiBanPhoiHopLienQuan.setMutiListItem(
                        selectPhongBanPHAdapter.getListPhongBanPhoiHop().toMutableList(),
                        resources.getString(R.string.suff_ban_phoi_hop)
                    )
                    binding!!.multiBanPhoiHopLienQuan.edtMulti.clearFocus()
                    binding!!.llBottomButton.requestFocus()
                }
            })
    }

    private fun hideListChoicePhongBan() {
        binding!!.searchBanPhoiHopLienQuan.root.hide()
    }

    /**
     * Results use a vertical list and chips a horizontal one; the done button starts hidden with
     * the yes icon.
     */
    private fun setupPhongBanPhoiHopRcv() {
        val manager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        val managerLinear: RecyclerView.LayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        phongBanPHAdapter = PhongBanPhoiHopAdapter()
        selectPhongBanPHAdapter = SelectPhongBanPhoiHopAdapter()
        binding!!.searchBanPhoiHopLienQuan.apply {
            rcvMulti.setHasFixedSize(true)
            rcvMulti.layoutManager = manager
            rcvMulti.adapter = phongBanPHAdapter
            rcvMultiSelected.setHasFixedSize(true)
            rcvMultiSelected.layoutManager = managerLinear
            rcvMultiSelected.adapter = selectPhongBanPHAdapter
        }
        binding!!.multiBanPhoiHopLienQuan.apply {
            setImgDoneYes()
            setVisibilityDoneButton(false)
        }
    }

    /**
     * Toggles on the current visibility of lnOther; the chevron changes in expandInfoOther and
     * collapseInfoOther.
     */
    override fun expandCollapseInfoOther() {
        if (!binding!!.lnOther.isVisible) {
            expandInfoOther()
        } else {
            collapseInfoOther()
        }
    }

    override fun onChooseAttachFile() {
        // The status extra may be null when content or its status is null.
        val intent = Intent(context, DetailStatementActivity::class.java)
        intent.putExtra("KEY_STATUS_TO_TRINH", content?.status)
        // Edit type 2 opens the statement by its own id, other types by the parent id
        if (content?.typeEditTT==2){
            intent.putExtra("KEY_ID_TO_TRINH", content?.id)
        }else
        intent.putExtra("KEY_ID_TO_TRINH", content?.parentId)
        // Nothing starts when the fragment is detached, because activity is null.
        activity?.startActivity(intent)
    }

    /**
     * Toggles the approval section on the current visibility of lnPheDuyet.
     */
    override fun expandCollapseThongTinPheDuyet() {
        if (!binding!!.lnPheDuyet.isVisible) {
            expandPheDuyet()
        } else {
            collapsePheDuyet()
        }
    }

    override fun showErrorMessage(message: String) {
        toast(message)
    }

    private fun setupAttachRcv(requestPaymentProposal: RequestPaymentProposal) {
        requestPaymentProposal.imageLink?.let {
            val imageAdapter = ImageAdapter(context)
            imageAdapter.apply {
                setEditable(false)
                val listImage = mutableListOf<Image>()
                it.forEach {
                    listImage.add(
                        Image(1,

                            it.name,it.path  )
                    )
                }
                setImageList(listImage)
            }

            binding!!.rcvImageSelected.apply {
                visibility = View.VISIBLE
                layoutManager = GridLayoutManager(this@BenefitFragment.context, 3)
                adapter = imageAdapter
            }
        }
        requestPaymentProposal.fileLink?.let {
            val documentAdapter =
                DocumentAdapter( BenefitFragmentSetupAttachRcvDocumentAdapterClosure2x1)
            documentAdapter.setEditable(false)
            documentAdapter.setData(it)
            binding!!.rcvDocument.apply {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(this@BenefitFragment.context)
                adapter = documentAdapter
            }
        }
    }

    /**
     * Marks the leader load as done and opens the leader list. Users with two roles start with
     * nothing preselected; others get content.rpLeaderRoom as the preselection.
     */
    override fun getListLanhDaoSuccess(listLanhDao: List<User>) {
        isGetListLanhDaoSuccess = true
        changeIconDoneYesChonLanhDao()
        showListChoiceUser()
        if (listLanhDao.isNotEmpty()) {
            show(binding!!.searchLanhDaoPheDuyet.rcvMulti)
        }

        if (user.userHave2Quyen == true) {
            userAdapter.setUserListWithLeadersSelected(listLanhDao, arrayListOf())
        } else {
            userAdapter.setUserListWithLeadersSelected(listLanhDao, content?.rpLeaderRoom)
        }

        setShowHideLanhDaoList()
    }

    /**
     * Switches between the empty view and the list based on what userAdapter holds after the
     * update.
     */
    private fun setShowHideLanhDaoList() {
        if (userAdapter.itemCount == 0) {
            show(binding!!.searchLanhDaoPheDuyet.noItem)
            hide(binding!!.searchLanhDaoPheDuyet.rcvMulti)
        } else {
            hide(binding!!.searchLanhDaoPheDuyet.noItem)
            show(binding!!.searchLanhDaoPheDuyet.rcvMulti)
        }
    }

    /**
     * Shows the server message, or the fixed fallback text when the message is null.
     */
    override fun getListLanhDaoFailure(message: String?) {
        message?.let {
            toast(it)
        } ?: run {
            toast("Lỗi không xác định")
        }
    }

    /**
     * Passes the chosen departments with the new results so rows already chosen appear selected.
     */
    override fun getListPhongBanPhoiHopSuccess(listPhongBanPhoiHop: List<PhongBanPhoiHop>) {
        if (listPhongBanPhoiHop.isNotEmpty()) {
            show(binding!!.searchBanPhoiHopLienQuan.rcvMulti)
        }
        phongBanPHAdapter.setPhongBanPhoiHopList(listPhongBanPhoiHop, selectPhongBanPHAdapter.getListPhongBanPhoiHop())
        setShowHidePhongBanPHList()
    }

    private fun setShowHidePhongBanPHList() {
        if (phongBanPHAdapter.itemCount == 0) {
            show(binding!!.searchBanPhoiHopLienQuan.noItem)
            hide(binding!!.searchBanPhoiHopLienQuan.rcvMulti)
        } else {
            hide(binding!!.searchBanPhoiHopLienQuan.noItem)
            show(binding!!.searchBanPhoiHopLienQuan.rcvMulti)
        }
    }

    /**
     * Failures are only logged; the picker's content and visibility stay unchanged.
     */
    override fun getListPhongBanPhoiHopDaFailure(message: String?) {
        message?.let {
            Log.e("===>", "Get list phong ban: $it")
        } ?: run {
            Log.e("===>", "Get list phong ban: Lỗi không xác định")
        }
    }

    /**
     * The leader field's select-item listener is built with this fragment so it can call back into
     * it.
     */
    private fun setupLanhDaoRcv() {
        val manager = LinearLayoutManager(context)
        userAdapter = UserAdapter()

        binding!!.searchLanhDaoPheDuyet.rcvMulti.setHasFixedSize(true)
        binding!!.searchLanhDaoPheDuyet.rcvMulti.layoutManager = manager
        binding!!.searchLanhDaoPheDuyet.rcvMulti.adapter = userAdapter

        binding!!.multiLanhDaoPheDuyet.setOnSelectItemListener(BenefitFragmentSetupLanhDaoRcvClosure2(this))
    }

    /**
     * Called through EventBus while the fragment is registered. The toggle is mirrored into the
     * field and the adapter, then rpLeaderRoom and the field's list are rebuilt from the adapter's
     * whole selection, not just from this user.
     */
    @Subscribe
    fun onEventMultiItemChosen(eventUserSelected: EventUserSelected) {
        val user: User = eventUserSelected.user
        if (user.isSelected) {
            binding!!.multiLanhDaoPheDuyet.addUserSelected(user)
            userAdapter.setSelected(user)
        } else {
            binding!!.multiLanhDaoPheDuyet.removeUserSelected(user)
            userAdapter.unselect(user)
        }

        rpLeaderRoom.clear()
        rpLeaderRoom = userAdapter.geListItemSelectedLanhDaoForRequest()
        binding!!.multiLanhDaoPheDuyet.setMutiListItem(userAdapter.multiItemSelected.toMutableList())
    }

    internal fun getInforForLanhDaoPheDuyet() {
        val userIsLanhDaoAndSecretary = AppUtils.userIsLanhDaoAndSecretary(user)
        val userIsOnlyLanhDao = AppUtils.userIsOnlyLanhDao(user)
        val userOnlyIsSecretary = AppUtils.userOnlyIsSecretary(user)
        val userIsStaff = AppUtils.userIsStaff(user)

        // The department comes from the view model's current user, read again here rather than
        // taken from the cached user field.
        val departmentId = benefitViewModel.getCurrentUser()?.departmentId

        Log.e("===>", "listDepartmentId: $departmentId")

        // The list is cleared before any request, so a null department or a user who fits neither
        // branch ends with an empty leader list.
        userAdapter.clearUserList()
        if (departmentId == null) return
        // Staff and secretaries with a department load leaders the employee way
        if (userIsStaff || (userOnlyIsSecretary && !departmentId.isNullOrEmpty())) {
            // departmentId is non-null here; for plain staff it may still be empty.
            benefitViewModel.getListLanhDaoWithUserIsEmployee(departmentId!!)
        } else if (userIsLanhDaoAndSecretary || (userIsOnlyLanhDao && !departmentId.isNullOrEmpty())){
            // A leader-and-secretary user reaches this call without the empty check.
            benefitViewModel.getListLanhDaoOfUserIsLanhDao(departmentId!!)
        }
    }

    /**
     * Clears the leader list and requests leaders for the given department only when the user has
     * two roles; for other users it just clears.
     */
    internal fun getInforForLanhDaoPheDuyetUser2Quyen(departmentId: String, departmentName: String) {
        userAdapter.clearUserList()
        if (user.userHave2Quyen == true) {
            benefitViewModel.getListLanhDaoOfUserIsLanhDao(departmentId)
        }
    }

    /**
     * The scroll runs 400 ms later and reads view.top at that moment, which places it after any
     * panels shown in the same call.
     */
    internal fun scrollToView(view: View) {
        val runnable = Runnable {
            binding!!.nestScrollView.smoothScrollTo(0, view.top)
        }
        Handler().postDelayed(runnable, 400L)
    }

    /**
     * Switches the leader field's icon to the drop variant; changeIconDoneYesChonLanhDao switches
     * it back.
     */
    internal fun changeIconDoneDropChonLanhDao() {
        binding!!.multiLanhDaoPheDuyet.setImgDoneDrop()
    }

    internal fun changeIconDoneYesChonLanhDao() {
        binding!!.multiLanhDaoPheDuyet.setImgDoneYes()
    }

    /**
     * Resets the panel's layout params to wrap content before showing it, as
     * showListChoicePhongBanLienQuan does for departments.
     */
    internal fun showListChoiceUser() {
        binding!!.searchLanhDaoPheDuyet.root.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        show(binding!!.searchLanhDaoPheDuyet.root)
    }

    internal fun hideListChoiceUser() {
        hide(binding!!.searchLanhDaoPheDuyet.root)
    }

    /**
     * Labels are prefixed with the urgency title, values are the type codes of CAO, TRUNG_BINH and
     * THAP in that order, and a selected value string is turned back into the enum with
     * valueOf(value.toInt())!!. The starting position comes from positionOf for the given level.
     */
    private fun initForMucDoKhanCap(mucDoKhan: MucDoKhanCap?) {
        val itemText = getArrayItemNotHint(resources.getStringArray(R.array.cap_do_khan), getString(R.string.cap_do_khan))
        val values = arrayOf(MucDoKhanCap.CAO.type.toString(), MucDoKhanCap.TRUNG_BINH.type.toString(), MucDoKhanCap.THAP.type.toString())
        binding!!.spnLeverKhanCap.setupSpinner(itemText, values, false, object : CustomSpinner.OnItemSelectedListener  {
            override fun onItemSelected(position: Int, name: String, value: String) {
                mPriority = MucDoKhanCap.valueOf(value.toInt())!!
            }
        })
        if (values.size >= 3) {
            binding!!.spnLeverKhanCap.setPosition(
                MucDoKhanCap.positionOf(
                    mucDoKhan
                )
            )
        }
    }

    // Prefixes each item with "subText - " when subText is given
    private fun getArrayItemNotHint(items: Array<String>?, subText: String? = null): Array<String> {
        // items!! throws on a null array. For items ["A", "B"] and subText "T" the result is ["T -
        // A", "T - B"]; with a null or empty subText the items are copied unchanged.
        val ss = Array(items!!.size) { it.toString() }
        for (i in items.indices) {
            var s = items[i]
            if (!subText.isNullOrEmpty()) {
                s = "$subText - $s"
            }
            ss[i] = s
        }
        return ss
    }

    /**
     * The index selects from the values TUYET_MAT, MAT, BINH_THUONG. msecurity is set from type
     * index + 1, for example index 0 gives valueOf(1), which matches the type-to-index mapping
     * used in setContent (1 to 0, 2 to 1, otherwise 2).
     */
    private fun initMucDoBaoMat(index: Int) {
        val listOptionType = getArrayItemNotHint(
            resources.getStringArray(R.array.do_bao_mat),
            getString(R.string.do_bao_mat)
        )
        val valuesMucDoBaoMat =
            arrayOf(
                MucDoBaoMat.TUYET_MAT.type.toString(),
                MucDoBaoMat.MAT.type.toString(),
                MucDoBaoMat.BINH_THUONG.type.toString()
            )
        binding!!.spnLeverBaoMat.setupSpinner(listOptionType, valuesMucDoBaoMat, false, object : CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                msecurity = MucDoBaoMat.valueOf(value.toInt())!!
            }
        })
        if (valuesMucDoBaoMat.size >= 3) {
            binding!!.spnLeverBaoMat.setPosition(index)
            msecurity = MucDoBaoMat.valueOf(index + 1)!!
        }
    }

    /**
     * An open approval section shows the down chevron; collapsePheDuyet shows the up one.
     */
    private fun expandPheDuyet() {
        binding!!.tvThongTinPheDuyet.setDrawableEnd(R.drawable.ic_chevron_down)
        binding!!.lnPheDuyet.show()
    }

    private fun collapsePheDuyet() {
        binding!!.tvThongTinPheDuyet.setDrawableEnd(R.drawable.ic_chevron_up)
        binding!!.lnPheDuyet.hide()
    }

    /**
     * Same chevron rule as the approval section, applied to the other-information block.
     */
    private fun expandInfoOther() {
        binding!!.tvOtherInformation.setDrawableEnd(R.drawable.ic_chevron_down)
        binding!!.lnOther.show()
    }

    private fun collapseInfoOther() {
        binding!!.tvOtherInformation.setDrawableEnd(R.drawable.ic_chevron_up)
        binding!!.lnOther.hide()
    }

    /**
     * Only the row at position is changed; a position outside 0 until size changes nothing. With
     * three rows and position 1, only listBenefit[1] gets the new method.
     */
    override fun onClickSelectInfo(position: Int, hinhthucThanhToan: String) {
        var i = 0
        val j = listBenefit.size - 1
        while (i <= j) {
            if (i == position) {
                listBenefit[i].payment_method = hinhthucThanhToan
            }
            i++
        }
    }

    // Shows each contact under its alias; null when there are no contacts.
    private fun updateContact(contactList: List<ContactModel>?): ArrayList<ContactModel>? {
        var listcheck: ArrayList<ContactModel>? = null
        // The contacts are changed in place, so their name fields stay overwritten with alias
        // after the call; the returned list holds the same objects.
        if (!(contactList.isNullOrEmpty())) {
            listcheck = ArrayList()
            for (contact in contactList) {
                contact.name = contact.alias
                listcheck.add(contact)
            }
        }
        return listcheck
    }

    override fun luuTam() {
        // userDetail is the fragment's own content object, so every assignment below also changes
        // content.
        val userDetail = content
        if (userDetail != null) {
            var listUserTH: MutableList<ContactModel> = mutableListOf()
            listUserTH.addAll(binding!!.multiNguoiThucHien.getMultiExecutorList())
            var listMoiPhoiHop: MutableList<ContactModel> = mutableListOf()
            listMoiPhoiHop.addAll(binding!!.multiDauMoiPhoiHop.getMultiExecutorList())

            // Saving needs at least one executor; with none, only the toast is shown and nothing
            // is sent.
            if (listUserTH.size > 0) {
                userDetail.priority = mPriority
                userDetail.security = msecurity
                // Replaces the saved rows with the current listBenefit, creating the list first
                // when it is null.
                userDetail.benefitList?.apply {
                    clear()
                    addAll(listBenefit)
                } ?: run {
                    userDetail.benefitList = ArrayList()
                    userDetail.benefitList?.apply {
                        addAll(listBenefit)
                    }
                }
                // Whether or not a list existed, leaderRoom ends as the executors' contacts, or
                // null when there are none.
                userDetail.leaderRoom?.apply {
                    clear()
                    userDetail.leaderRoom = updateContact(listUserTH)
                } ?: run {
                    userDetail.leaderRoom = ArrayList()
                    userDetail.leaderRoom = updateContact(listUserTH)
                }
                // rpRelateTo ends as the coworker contacts, or null when none are chosen.
                userDetail.rpRelateTo?.apply {
                    clear()
                    userDetail.rpRelateTo = updateContact(listMoiPhoiHop)
                } ?: run {
                    userDetail.rpRelateTo = ArrayList()
                    userDetail.rpRelateTo = updateContact(listMoiPhoiHop)
                }
                // departmentRelChk is 1 only when at least one coworker is attached; for example
                // two coworkers give 1, none gives 0.
                userDetail.departmentRelChk = 0
                userDetail.rpRelateTo?.apply {
                    if (this.size > 0)
                        userDetail.departmentRelChk = 1
                }
                userDetail.departmentApprove = 1

                // When typeEditTT is 2, the current proposal number becomes the parent number and
                // idToTrinhStr supplies parentId. The proposal's own number is cleared
                // further down so a new one is issued.
                if (content?.typeEditTT == 2) {
                    userDetail.parentNumber = content?.proposalNumber
                    userDetail.parentId = idToTrinhStr
                } else {
                    userDetail.parentNumber = content?.parentNumber
                }
                // Because userDetail is content, content?.parentNumber here is the value just set
                // above. With typeEditTT 2, proposalNumber "12" and proposalName "X", the name
                // becomes the fixed prefix followed by "12 - X".
                userDetail.type = StatementType.DE_XUAT_THANH_TOAN
                userDetail.proposalName = "Đề xuất thanh toán tờ trình số " + (content?.parentNumber
                    ?: "") + " - " + (content?.proposalName ?: "")
                // Detail text and server dates are cleared before sending.
                userDetail.deTail = null
                userDetail.detail = null
                userDetail.bvsysDate = null
                userDetail.createDate = null

                if (content?.typeEditTT == 2) {
                    userDetail.proposalNumber = null
                }

                val json = Gson().toJson(userDetail, Content::class.java)
                logger.error("+++ mRequestPaymentProposal - Luu Tam: $json")

                // typeEditTT 3 goes to the update endpoint; every other type saves as a new
                // temporary proposal.
                if (content?.typeEditTT != 3) {
                    benefitViewModel.saveTempPaymentProposal(userDetail)
                } else {
                    benefitViewModel.saveUpdateTempPaymentProposal(userDetail)
                }

            } else {
                toast("Vui lòng nhập đầy đủ thông tin. ")
            }
        }
    }

    /**
     * Builds the Content the same way as luuTam; it differs only in the log label and in calling
     * the submit endpoints instead of the temporary-save ones.
     */
    override fun taoMoiToTrinh() {
        val userDetail = content
        if (userDetail != null) {
            var listUserTH: MutableList<ContactModel> = mutableListOf()
            listUserTH.addAll(binding!!.multiNguoiThucHien.getMultiExecutorList())
            var listMoiPhoiHop: MutableList<ContactModel> = mutableListOf()
            listMoiPhoiHop.addAll(binding!!.multiDauMoiPhoiHop.getMultiExecutorList())

            // At least one executor is required, or only the toast is shown.
            if (listUserTH.size > 0) {
                userDetail.priority = mPriority
                userDetail.security = msecurity
                userDetail.benefitList?.apply {
                    clear()
                    addAll(listBenefit)
                } ?: run {
                    userDetail.benefitList = ArrayList()
                    userDetail.benefitList?.apply {
                        addAll(listBenefit)
                    }
                }
                userDetail.leaderRoom?.apply {
                    clear()
                    userDetail.leaderRoom = updateContact(listUserTH)
                } ?: run {
                    userDetail.leaderRoom = ArrayList()
                    userDetail.leaderRoom = updateContact(listUserTH)
                }
                userDetail.rpRelateTo?.apply {
                    clear()
                    userDetail.rpRelateTo = updateContact(listMoiPhoiHop)
                } ?: run {
                    userDetail.rpRelateTo = ArrayList()
                    userDetail.rpRelateTo = updateContact(listMoiPhoiHop)
                }
                userDetail.departmentRelChk = 0
                userDetail.rpRelateTo?.apply {
                    if (this.size > 0)
                        userDetail.departmentRelChk = 1
                }
                userDetail.departmentApprove = 1

                // For typeEditTT 2 the current number becomes the parent number and parentId comes
                // from the fragment argument; the own number is cleared further down.
                if (content?.typeEditTT == 2) {
                    userDetail.parentNumber = content?.proposalNumber
                    userDetail.parentId = idToTrinhStr
                } else {
                    userDetail.parentNumber = content?.parentNumber
                }

                userDetail.type = StatementType.DE_XUAT_THANH_TOAN
                userDetail.proposalName = "Đề xuất thanh toán tờ trình số " + (content?.parentNumber
                    ?: "") + " - " + (content?.proposalName ?: "")
                userDetail.deTail = null
                userDetail.detail = null
                userDetail.bvsysDate = null
                userDetail.createDate = null

                if (content?.typeEditTT == 2) {
                    userDetail.proposalNumber = null
                }

                val json = Gson().toJson(userDetail, Content::class.java)
                logger.error("+++ mRequestPaymentProposal - TaoMoi: $json")

                // typeEditTT 3 updates an existing proposal; other types create one.
                if (content?.typeEditTT != 3) {
                    benefitViewModel.savePaymentProposal(userDetail)
                } else {
                    benefitViewModel.saveUpdatePaymentProposal(userDetail)
                }

            } else {
                toast("Vui lòng nhập đầy đủ thông tin. ")
            }
        }
    }

    /**
     * Returns RESULT_OK with TYPE_CLICK 1 to the calling activity and closes it.
     */
    override fun luuTamThanhCong() {
        toast("Lưu thành công đề xuất thanh toán.")

        val intent = Intent()
        intent.putExtra("TYPE_CLICK", 1)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * A null message produces no feedback.
     */
    override fun luuTamThatBai(message: String?) {
        message?.let {
            toast(message)
        }
    }

    /**
     * Returns RESULT_OK with TYPE_CLICK 2 to the calling activity and closes it.
     */
    override fun taoMoiThanhCong() {
        toast("Tạo mới thành công đề xuất thanh toán.")

        val intent = Intent()
        intent.putExtra("TYPE_CLICK", 2)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * A null message produces no feedback.
     */
    override fun taoMoiThatBai(message: String?) {
        message?.let {
            toast(message)
        }
    }

    override fun onClickChiDao() {
        viewToTrinhChoDuyet()
    }

    /**
     * Posts the title update before the navigation event, opening DetailStatementFragment with the
     * content and the DIALOG_THONG_QUA dialog type.
     */
    override fun onClickYKien() {
        postNormal(EventUpdateTitle(getString(R.string.chi_tiet), true, getString(R.string.y_kien)))
        val args = Bundle()
        args.putParcelable("CONTENT_KEY", content)
        args.putBoolean("IS_SHOW_POPUP_APPROVE", true)
        args.putBoolean("PUT_USER_IS_ONLY_THU_KY", true)
        args.putString("TYPE_SCREEN_DIALOG_APPROVE", "DIALOG_THONG_QUA")

        postNormal(
            EventNextFragment(
                DetailStatementFragment::class.java,
                args,
                true
            )
        )
    }

    /**
     * Needs the binding and mBenefitInfoAdapter, so it must be called after updateUI. The first
     * matching typeEditTT branch wins; any other value only stores the content.
     */
    fun setContent(contentFake: Content, listPayment: ArrayList<Payment>) {
        content = contentFake
        when {
            // Type 2 swaps the read-only views for editable spinners and contact fields, and shows
            // the bottom buttons.
            content?.typeEditTT == 2          -> {
                setupMultiChoose()
                binding!!.llBottomButton.visibility = View.VISIBLE
                binding!!.spnLeverKhanCap.visibility = View.VISIBLE
                binding!!.spnLeverBaoMat.visibility = View.VISIBLE
                binding!!.edtDocumentAttach.visibility = View.VISIBLE
                binding!!.edtCapDoKhanView.visibility = View.GONE
                binding!!.edtDobaomatView.visibility = View.GONE
                binding!!.edtLanhDaoView.visibility = View.GONE
                binding!!.edtBanPhoiHopView.visibility = View.GONE
                binding!!.multiBanPhoiHopLienQuan.visibility = View.GONE
                binding!!.multiLanhDaoPheDuyet.visibility = View.GONE
                listBenefit.clear()

                // Without userTripPaymentId every payment becomes a row; with it, only the first
                // payment whose userId equals it becomes a row.
                if (contentFake.userTripPaymentId == null) {
                    listPayment.forEach { p ->
                        val benefit = Payment()
                        benefit.userId = p.userId.toString()
                        benefit.userName = p.userName
                        benefit.amount = p.totalAmount
                        // An empty payment method becomes "TK", while null or any other value is
                        // copied as is; for example "" gives "TK" and null stays null.
                        if (p.payment_method != null && p.payment_method.equals("")) {
                            benefit.payment_method = "TK"
                        } else {
                            benefit.payment_method = p.payment_method
                        }
                        listBenefit.add(benefit)
                    }
                } else {
                    // Stops at the first matching payment, so at most one row is added in this
                    // case.
                    if (listPayment.size - 1 >= 0)
                        for (i in 0..listPayment.size - 1)
                            if (listPayment[i].userId == contentFake.userTripPaymentId) {
                                val benefit = Payment()
                                benefit.userId = listPayment[i].userId.toString()
                                benefit.userName = listPayment[i].userName
                                benefit.amount = listPayment[i].totalAmount
                                if (listPayment[i].payment_method != null && listPayment[i].payment_method.equals("")) {
                                    benefit.payment_method = "TK"
                                } else {
                                    benefit.payment_method = listPayment[i].payment_method
                                }
                                listBenefit.add(benefit)
                                break
                            }
                }

                // For group content, each row gets bank and department data from the
                // listUserCongTac entry whose id equals the row's userId as a number; for example
                // row userId "42" matches entry id 42.
                if (contentFake.groupChk != null && contentFake.groupChk == 1) {
                    if (listBenefit.size - 1 >= 0)
                        for (i in 0..listBenefit.size - 1)
                            if (contentFake.listUserCongTac?.size!! - 1 >= 0)
                                for (j in 0..contentFake.listUserCongTac?.size!! - 1)
                                    if (listBenefit[i].userId?.toLong() == contentFake.listUserCongTac?.get(j)?.id) {
                                        listBenefit[i].accountNumber = contentFake.listUserCongTac?.get(j)?.acountNumber
                                        listBenefit[i].bankName = contentFake.listUserCongTac?.get(j)?.bank

                                        listBenefit[i].department_name = contentFake.listUserCongTac?.get(j)?.department_name
                                        val departmentId = contentFake.listUserCongTac?.get(j)?.departmentId
                                        // An empty department id is stored as null; otherwise it
                                        // is parsed, so "7" becomes 7L.
                                        if (departmentId.isNullOrEmpty()) {
                                            listBenefit[i].departmentId = null
                                        } else {
                                            listBenefit[i].departmentId = departmentId.toLong()
                                        }
                                    }
                } else if (listBenefit.isNotEmpty()) {
                    // Non-group path fills only the first entry from the logged-in user;
                    // nothing is filled when listBenefit is empty.
                    val user = benefitViewModel.getUser()
                    // When no user is available the row keeps empty bank data, and only the toast
                    // reports it.
                    if (user != null) {
                        listBenefit[0].accountNumber = user.accountNumber
                        listBenefit[0].bankName = user.bank
                        listBenefit[0].department_name = user.departmentName
                        val departmentId = user.departmentId
                        if (departmentId.isNullOrEmpty()) {
                            listBenefit[0].departmentId = null
                        } else {
                            listBenefit[0].departmentId = departmentId.toLong()
                        }
                    } else {
                        toast("Không lấy được tài khoản ngân hàng.")
                    }
                }

                // Type 2 and 3 pass false as the second argument; the read-only type 1 passes
                // true.
                mBenefitInfoAdapter.addData(listBenefit, false)

                // The attached-document field shows the proposal's own number for type 2 and is
                // not editable.
                binding!!.edtDocumentAttach.setText(content?.proposalNumber)
                binding!!.edtDocumentAttach.setEditTextEnabled(false)

                val listNguoiThucHien = ArrayList<ContactModel>()
                content?.also{
                    // Executors are prefilled from content.leaderRoom; coworkers are not prefilled
                    // for type 2.
                    it.leaderRoom?.forEach { contact ->
                        listNguoiThucHien.add(contact)
                    }
                }
                binding!!.multiNguoiThucHien.setMutiListItem(listNguoiThucHien)
                binding!!.searchUser.rcvMultiSelected.hide()
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)

                // Hide the search panel and done buttons after a short delay
                Handler().postDelayed({
                    binding!!.searchUser.rootMulti.hide()
                    binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
                    binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
                }, 1000)

                // Both contact fields stay enabled so the user can change the prefilled choice.
                binding!!.multiNguoiThucHien.setMultiEnabled(true)
                binding!!.multiDauMoiPhoiHop.setMultiEnabled(true)
            }
            // Type 3 edits an existing payment proposal: it opens the approval section and
            // restores urgency, security, executors and coworkers from the content.
            content?.typeEditTT == 3          -> {
                setupMultiChoose()
                expandPheDuyet()
                binding!!.llBottomButton.visibility = View.VISIBLE
                binding!!.spnLeverKhanCap.visibility = View.VISIBLE
                binding!!.spnLeverBaoMat.visibility = View.VISIBLE
                binding!!.edtDocumentAttach.visibility = View.VISIBLE
                binding!!.edtCapDoKhanView.visibility = View.GONE
                binding!!.edtDobaomatView.visibility = View.GONE
                binding!!.edtLanhDaoView.visibility = View.GONE
                binding!!.edtBanPhoiHopView.visibility = View.GONE
                binding!!.multiBanPhoiHopLienQuan.visibility = View.GONE
                binding!!.multiLanhDaoPheDuyet.visibility = View.GONE
                listBenefit.clear()

                // Rows are built with the same rules as in type 2, including the "TK" default for
                // an empty method.
                if (contentFake.userTripPaymentId == null) {
                    listPayment.forEach { p ->
                        val benefit = Payment()
                        benefit.userId = p.userId.toString()
                        benefit.userName = p.userName
                        benefit.amount = p.totalAmount
                        if (p.payment_method != null && p.payment_method.equals("")) {
                            benefit.payment_method = "TK"
                        } else {
                            benefit.payment_method = p.payment_method
                        }
                        listBenefit.add(benefit)
                    }
                } else {
                    if (listPayment.size - 1 >= 0)
                        for (i in 0..listPayment.size - 1)
                            if (listPayment[i].userId == contentFake.userTripPaymentId) {
                                val benefit = Payment()
                                benefit.userId = listPayment[i].userId.toString()
                                benefit.userName = listPayment[i].userName
                                benefit.amount = listPayment[i].totalAmount
                                if (listPayment[i].payment_method != null && listPayment[i].payment_method.equals("")) {
                                    benefit.payment_method = "TK"
                                } else {
                                    benefit.payment_method = listPayment[i].payment_method
                                }
                                listBenefit.add(benefit)
                                break
                            }
                }

                // Group bank data is matched by userId exactly as in type 2.
                if (contentFake.groupChk != null && contentFake.groupChk == 1) {
                    if (listBenefit.size - 1 >= 0)
                        for (i in 0..listBenefit.size - 1)
                            if (contentFake.listUserCongTac?.size!! - 1 >= 0)
                                for (j in 0..contentFake.listUserCongTac?.size!! - 1)
                                    if (listBenefit[i].userId?.toLong() == contentFake.listUserCongTac?.get(j)?.id) {
                                        listBenefit[i].accountNumber = contentFake.listUserCongTac?.get(j)?.acountNumber
                                        listBenefit[i].bankName = contentFake.listUserCongTac?.get(j)?.bank

                                        listBenefit[i].department_name = contentFake.listUserCongTac?.get(j)?.department_name
                                        val departmentId = contentFake.listUserCongTac?.get(j)?.departmentId
                                        if (departmentId.isNullOrEmpty()) {
                                            listBenefit[i].departmentId = null
                                        } else {
                                            listBenefit[i].departmentId = departmentId.toLong()
                                        }
                                    }
                } else if (listBenefit.isNotEmpty()) {
                    // Non-group content fills only the first row from the logged-in user.
                    val user = benefitViewModel.getUser()
                    if (user != null) {
                        // As in type 2, the bank data comes from the logged-in user.
                        listBenefit[0].accountNumber = user.accountNumber
                        listBenefit[0].bankName = user.bank
                        listBenefit[0].department_name = user.departmentName
                        val departmentId = user.departmentId
                        if (departmentId.isNullOrEmpty()) {
                            listBenefit[0].departmentId = null
                        } else {
                            listBenefit[0].departmentId = departmentId.toLong()
                        }
                    } else {
                        toast("Không lấy được tài khoản ngân hàng.")
                    }
                }

                // Carry over the payment methods already saved in the content
                if (listBenefit.size - 1 >= 0)
                    // A saved method overrides the one just computed, including overriding a "TK"
                    // default with a saved null. For example, row userId "42" takes the method of
                    // the saved benefit with userId 42.
                    for (i in 0..listBenefit.size - 1)
                        if (contentFake.benefitList?.size!! - 1 >= 0)
                            for (j in 0..contentFake.benefitList?.size!! - 1)
                                if (listBenefit[i].userId?.toLong() == contentFake.benefitList?.get(j)?.userId?.toLong()) {
                                    listBenefit[i].payment_method = contentFake.benefitList?.get(j)?.payment_method
                                }

                mBenefitInfoAdapter.addData(listBenefit, false)

                // Restores the urgency spinner from the saved priority; the security type maps 1
                // to index 0, 2 to index 1, and anything else, including null, to index 2.
                initForMucDoKhanCap(contentFake.priority)
                when (contentFake.security?.type) {
                    1 -> initMucDoBaoMat(0)
                    2 -> initMucDoBaoMat(1)
                    else -> initMucDoBaoMat(2)
                }

                val listNguoiThucHien = ArrayList<ContactModel>()
                content?.also{
                    it.leaderRoom?.forEach { contact ->
                        listNguoiThucHien.add(contact)
                    }
                }
                // Executors come from leaderRoom and coworkers from rpRelateTo, the same fields
                // the save methods write.
                binding!!.multiNguoiThucHien.setMutiListItem(listNguoiThucHien)

                val listDauMoiPhoiHop = ArrayList<ContactModel>()
                content?.also{
                    it.rpRelateTo?.forEach { contact ->
                        listDauMoiPhoiHop.add(contact)
                    }
                }
                binding!!.multiDauMoiPhoiHop.setMutiListItem(listDauMoiPhoiHop)

                // Hide the search panel and done buttons after a short delay
                Handler().postDelayed({
                    binding!!.searchUser.rootMulti.hide()
                    binding!!.searchUser.rcvMultiSelected.hide()
                    binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
                    binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
                }, 1000)

                // For type 3 the attached-document field shows the parent number and is not
                // editable.
                binding!!.edtDocumentAttach.setText(content?.parentNumber)
                binding!!.edtDocumentAttach.setEditTextEnabled(false)
            }
            // Type 1 is read-only: rows are copied from the saved benefitList, the contact fields
            // and bottom buttons are hidden, and the text views show the saved values.
            content?.typeEditTT == 1 -> {
                binding!!.llBottomButton.visibility = View.GONE
                binding!!.spnDanhSachPhongBanLD.visibility = View.GONE
                listBenefit.clear()
                if (contentFake.benefitList != null) {
                    listBenefit.addAll(contentFake.benefitList!!)
                }
                // Rows are copied rather than rebuilt from listPayment, so the saved bank data and
                // methods are shown as they were stored.
                mBenefitInfoAdapter.addData(listBenefit, true)

                binding!!.spnLeverKhanCap.visibility = View.GONE
                binding!!.spnLeverBaoMat.visibility = View.GONE
                binding!!.edtDocumentAttach.visibility = View.VISIBLE
                binding!!.edtCapDoKhanView.visibility = View.VISIBLE
                binding!!.edtDobaomatView.visibility = View.VISIBLE
                binding!!.edtLanhDaoView.visibility = View.VISIBLE
                binding!!.edtBanPhoiHopView.visibility = View.VISIBLE
                binding!!.multiBanPhoiHopLienQuan.visibility = View.GONE
                binding!!.multiLanhDaoPheDuyet.visibility = View.GONE

                // Runs before the text views are filled; it dereferences content, which was set at
                // the top of this method.
                checkToShowCanBoYKien()

                // Priority types 1 and 3 get their own labels; any other type, including null,
                // gets the medium label.
                when (contentFake.priority?.type) {
                    1 -> binding!!.edtCapDoKhanView.setText("Cấp độ khẩn - Thấp")
                    3 -> binding!!.edtCapDoKhanView.setText("Cấp độ khẩn - Cao")
                    else -> binding!!.edtCapDoKhanView.setText("Cấp độ khẩn - Trung bình")
                }
                when (contentFake.security?.type) {
                    1 -> binding!!.edtDobaomatView.setText("Độ bảo mật - Tuyệt mật")
                    2 -> binding!!.edtDobaomatView.setText("Độ bảo mật - Mật ")
                    else -> binding!!.edtDobaomatView.setText("Độ bảo mật - Bình thường")
                }
                // Names are joined with a trailing comma, for example "A,B," for two leaders.
                val sbLanhDao = StringBuilder()
                contentFake.leaderRoom?.forEach {
                    sbLanhDao.append("${it.fullName},")
                }
                binding!!.edtLanhDaoView.setText(sbLanhDao.toString())

                val sbBanPhoiHop = StringBuilder()
                contentFake.rpRelateTo?.forEach {
                    sbBanPhoiHop.append("${it.fullName},")
                }
                binding!!.edtBanPhoiHopView.setText(sbBanPhoiHop.toString())
                // The coworker view is hidden when no related contacts are saved.
                if (sbBanPhoiHop.isEmpty()) {
                    binding!!.edtBanPhoiHopView.visibility = View.GONE
                }

                binding!!.edtLanhDaoView.setText(sbLanhDao.toString())

                binding!!.edtDobaomatView.setEditTextEnabledView(false)
                binding!!.edtCapDoKhanView.setEditTextEnabledView(false)
                binding!!.edtLanhDaoView.setEditTextEnabledView(false)
                binding!!.edtBanPhoiHopView.setEditTextEnabledView(false)

                binding!!.edtDocumentAttach.setText(contentFake.parentNumber)
                binding!!.edtDocumentAttach.setEditTextEnabled(false)

                binding!!.multiNguoiThucHien.visibility = View.GONE
                binding!!.multiDauMoiPhoiHop.visibility = View.GONE

                // Shows the approval action buttons according to the content's flags.
                checkToShowChiDaoThongQuaActionView()
            }
        }
    }

    private fun checkToShowChiDaoThongQuaActionView() {
        if (content != null) {
            // Each button shows only when its flag is exactly true; false and null hide it.
            if (content!!.checkLeaderNoApprove == true) {
                binding!!.btnChiDao.show()
                binding!!.btnChiDao.isEnabled = true
            } else {
                binding!!.btnChiDao.hide()
            }

            if (content!!.checkSecretaryNoApprove == true) {
                binding!!.btnThongQua.show()
                binding!!.btnThongQua.isEnabled = true
            } else {
                binding!!.btnThongQua.hide()
            }
        }
    }

    /**
     * Posts the title update first and then navigates to DetailStatementFragment with
     * DIALOG_PHE_DUYET. Only users who are only leaders get the chi_dao subtitle and a true
     * PUT_USER_IS_ONLY_LANH_DAO flag.
     */
    private fun viewToTrinhChoDuyet() {
        if (userIsOnlyLanhDao) {
            EventUpdateTitle(getString(R.string.chi_tiet), true, getString(R.string.chi_dao)).postNormal()
        } else {
            EventUpdateTitle(getString(R.string.chi_tiet), false).postNormal()
        }
        EventNextFragment(DetailStatementFragment::class.java,
            Bundle().apply {
                putParcelable("CONTENT_KEY", content)
                putBoolean("IS_SHOW_POPUP_APPROVE", true)
                putBoolean("PUT_USER_IS_ONLY_LANH_DAO", userIsOnlyLanhDao)
                putString("TYPE_SCREEN_DIALOG_APPROVE", "DIALOG_PHE_DUYET")
            }, true).postNormal()
    }

    /**
     * Needs contactManager, executorAdapter and selectedExecutorAdapter to exist, which updateUI
     * ensures by creating them first.
     */
    private fun setupContactRcv() {
        binding!!.searchUser.rcvMulti.setHasFixedSize(true)
        binding!!.searchUser.rcvMulti.layoutManager = contactManager
        binding!!.searchUser.rcvMulti.adapter = executorAdapter

        // These locals belong to the scroll listener alone. loadMoreItems holds loading true only
        // while loadMore runs, and lastPage is never set true, so the listener's view of
        // paging is separate from contactLoading.
        var lastPage = false
        var loading = false
        binding!!.searchUser.rcvMulti?.addOnScrollListener(object : PaginationScrollListener(contactManager) {

            override fun isLastPage(): Boolean = lastPage

            override fun isLoading(): Boolean = loading

            override fun loadMoreItems() {
                loading = true
                loadMore()
                loading = false
            }
        })
        // Selected contacts are shown as a horizontal chip row under the results.
        binding!!.searchUser.rcvMultiSelected.setHasFixedSize(true)
        binding!!.searchUser.rcvMultiSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
    }

    /**
     * Runs at most once per returned page: contactLoading is cleared before the request and set
     * again only when the page comes back non-empty. The request uses the focused field's current
     * text.
     */
    private fun loadMore() {
        if (contactLoading) {
            contactLoading = false
            contactPage++
            binding!!.searchUser.loadMore.show()
            benefitViewModel.getAllUserByName(getTextSearch(), contactPage)
        }
    }

    /**
     * Two debounced streams, 400 ms each, one per contact field. Both are skipped for read-only
     * type 1 and skip one emission after a selection write-back. Non-blank text restarts the
     * search at page 0, and blank text clears the results.
     */
    private fun filterContact() {
        RxTextView.textChanges(binding!!.multiDauMoiPhoiHop.getEdtMulti())
            .map(BenefitFragmentFilterContactClosure)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe(object : Consumer<String> {
                override fun accept(s: String) {
                    if (content?.typeEditTT == 1) return
                    if (isSetCoworkerTextAfterSelect) {
                        isSetCoworkerTextAfterSelect = false
                        return
                    }
                    val newText = s.trim()
                    if (newText.isNotEmpty()) {
                        contactPage = 0
                        loadContacts(newText)
                    } else {
                        executorAdapter.clearContactList()
                    }
                    // The panel is reopened if something hid it, together with that field's done
                    // button.
                    if (binding!!.searchUser.root.visibility == View.GONE) {
                        binding!!.searchUser.root.show()
                        binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                    }
                }
            })

        // Same handling as the coworker stream, but guarded by isSetTextAfterSelect and tied to
        // multiNguoiThucHien.
        RxTextView.textChanges(binding!!.multiNguoiThucHien.getEdtMulti())
            .map(BenefitFragmentFilterContactClosure3)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe(object : Consumer<String> {
                override fun accept(s: String) {
                    if (content?.typeEditTT == 1) return
                    if (isSetTextAfterSelect) {
                        isSetTextAfterSelect = false
                        return
                    }
                    val newText = s.trim()
                    if (newText.isNotEmpty()) {
                        contactPage = 0
                        loadContacts(newText)
                    } else {
                        executorAdapter.clearContactList()
                    }
                    if (binding!!.searchUser.root.visibility == View.GONE) {
                        binding!!.searchUser.root.show()
                        binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                    }
                }
            })
    }

    /**
     * Does nothing without a context. On Android M and later without READ_CONTACTS, only the
     * server search runs. Otherwise a new GetContact replaces any running one, and it reads the
     * query from the focused field instead of searchName.
     */
    private fun loadContacts(searchName: String) {
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                    benefitViewModel.getAllUserByName(searchName, contactPage)
                    return
                }
            }
            if (getContact != null) {
                if (getContact!!.status == AsyncTask.Status.RUNNING) {
                    // The running task is cancelled, and its loop stops at the next row check, so
                    // only the newest query's results reach the list.
                    getContact!!.cancel(true /* mayInterruptIfRunning */)
                }
            }

            getContact = GetContact()
            // Runs on the shared thread pool, so an earlier task still finishing does not delay
            // this one.
            getContact!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * On any focus change the search panel is shown first. Gaining focus reattaches this fragment
     * as the results listener and opens the picker for that field; losing focus resets the contact
     * lists and hides that field's done button.
     */
    private fun listenExecutorTextFocusChange() {
        binding!!.multiDauMoiPhoiHop.getEdtMulti().onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    binding!!.searchUser.rootMulti.show()
                    if (hasFocus) {
                        executorAdapter.setListener(this@BenefitFragment)
                        focusChooseCoworker()
                    } else {
                        resetContactList()
                        binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
                    }
                }
            }

        binding!!.multiNguoiThucHien.getEdtMulti().onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    binding!!.searchUser.rootMulti.show()
                    if (hasFocus) {
                        executorAdapter.setListener(this@BenefitFragment)
                        focusChooseExecutor()
                    } else {
                        resetContactList()
                        binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
                    }
                }
            }

        binding!!.multiNguoiThucHien.getEdtMulti().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                focusChooseExecutor()
            }
        })

        binding!!.multiDauMoiPhoiHop.getEdtMulti().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                focusChooseCoworker()
            }
        })
    }

    // Focus vào edittext nhập dâu mối phối hợp
    private fun focusChooseCoworker() {
        binding!!.searchUser.rootMulti.show()
        // Clearing the text emits a blank value, which filterContact turns into clearing the
        // results unless a selection guard consumes it.
        binding!!.multiDauMoiPhoiHop.edtMulti.setText("")
        scrollToView(binding!!.lnPheDuyet)

        // The chip row is seeded from the field's current selection. With none, a fresh chip
        // adapter is made and its listener attached before it is put in the view.
        if (binding!!.multiDauMoiPhoiHop.multiExecutorList.size > 0) {
            selectedExecutorAdapter.setExecutorList(binding!!.multiDauMoiPhoiHop.multiExecutorList)
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter = SelectedExecutorUserAdapter()
            processListenerForSelectContact()
            binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
            binding!!.searchUser.rcvMultiSelected.hide()
        }
        changeSearchUserLayout(R.id.multi_dau_moi_phoi_hop)

        binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)

        // A search starts right away only if the focused field still reports search text after the
        // reset.
        if (getTextSearch().isNotEmpty()) {
            contactPage = 0
            loadContacts(getTextSearch())
        }
    }

    /**
     * Same steps as focusChooseCoworker, applied to the executor field and its selection.
     */
    private fun focusChooseExecutor() {
        binding!!.searchUser.rootMulti.show()
        binding!!.multiNguoiThucHien.edtMulti.setText("")
        scrollToView(binding!!.lnPheDuyet)

        if (binding!!.multiNguoiThucHien.multiExecutorList.size > 0) {
            selectedExecutorAdapter.setExecutorList(binding!!.multiNguoiThucHien.multiExecutorList)
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter = SelectedExecutorUserAdapter()
            processListenerForSelectContact()
            binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
            binding!!.searchUser.rcvMultiSelected.hide()
        }
        changeSearchUserLayout(R.id.multi_nguoi_thuc_hien)

        binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)

        if (getTextSearch().isNotEmpty()) {
            contactPage = 0
            loadContacts(getTextSearch())
        }
    }

    private fun changeSearchUserLayout(relativeViewId: Int) {
        binding!!.searchUser.root.show()
    }

    /**
     * Starts both contact adapters from scratch and hides the panel. The new executorAdapter gets
     * its contact listener only when a field regains focus, through setListener in the focus
     * listeners.
     */
    private fun resetContactList() {
        contactPage = 0
        executorAdapter = ExecutorUserAdapter()
        selectedExecutorAdapter = SelectedExecutorUserAdapter()
        processListenerForSelectContact()

        binding!!.searchUser.rcvMulti.adapter = executorAdapter
        binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter

        binding!!.searchUser.root.hide()
    }

    /**
     * This listener is attached to the adapter instance current at call time. resetContactList and
     * the focus methods call this again for the adapters they create.
     */
    private fun processListenerForSelectContact() {
        selectedExecutorAdapter.setOnEventItemListener(object : SelectedExecutorUserAdapter.OnEventItemListener {
            override fun onEventUnSelectContact(contact: ContactModel) {
                // Removing a chip also unselects the row in the results list and removes the
                // contact from the focused field, or from the coworker field when the executor
                // field has no focus.
                executorAdapter.unselect(contact)
                if (selectedExecutorAdapter.getExecutorList().isEmpty()) {
                    binding!!.searchUser.rcvMultiSelected.hide()
                }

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

    /**
     * Both fields use the EXECUTORS_USER type and finish through select(); the coworker field also
     * resets to its placeholder text when a single selection is cleared to null.
     */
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

    /**
     * Hides the focused field's done button first. When a non-empty query found no results, an
     * email-shaped query asks to create an email contact and a phone-shaped one a phone contact;
     * every other case commits the chips directly.
     */
    fun select() {
        if (binding!!.multiNguoiThucHien.edtMulti.isFocused) {
            binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
        } else {
            binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
        }

        val keyword = getTextSearch()
        if (keyword.isNotEmpty()) {
            if (executorAdapter.getListData().isNullOrEmpty()) {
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

    /**
     * On confirm, a local contact is built from the typed text and added to the chips, then
     * committed with selectExecutor. Initials follow the first and last space-separated words, for
     * example "Nguyen An" gives "NA".
     */
    protected fun showCreateContactConfirm(contactName: String, isEmailType: Boolean) {
        val dialog = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString("MSG_CONFIRM", getString(R.string.confirm_create_contact))
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "DELETE_DIALOG")
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                val model = ContactModel().apply {
                    localContact = true
                    name = contactName
                    fullName = contactName
                    val splitName = name!!.split(" ")
                    val firstChar = splitName[0].first().toString()
                    avatarName = if (splitName.size > 1) firstChar + splitName.last().first() else firstChar
                    if (isEmailType) {
                        email = contactName
                    } else {
                        // "+84 912 345 678" becomes "0 912 345 678", then "0912345678"; an input
                        // starting with "84" has that first "84" replaced by "0".
                        val phone = contactName.replace("+84", "0").let {
                            var newString = it
                            newString = newString.replace(" ", "")

                            return@let if (it.startsWith("84")) {
                                newString.replaceFirst("84", "0")
                            } else {
                                newString
                            }
                        }

                        mobile = phone
                    }
                }
                selectedExecutorAdapter.addExecutor(model)
                selectExecutor()
            }
        })
    }

    override fun getBindingVariable(): Int = 58

    override fun getLayoutId(): Int = R.layout.fragment_benefit

    /**
     * Clears the results, sets the focused field's one-shot guard, and only then writes the chips
     * into the field, so the text change caused by that write is skipped by filterContact.
     */
    fun selectExecutor() {
        executorAdapter.clearContactList()
        if (getBinding().multiNguoiThucHien.edtMulti.isFocused) {
            isSetTextAfterSelect = true
            getBinding().multiNguoiThucHien.setMutiListItem(
                selectedExecutorAdapter.getExecutorList().toMutableList()
            )
            getBinding().multiNguoiThucHien.setVisibilityDoneButton(false)
        } else {
            isSetCoworkerTextAfterSelect = true
            getBinding().multiDauMoiPhoiHop.setMutiListItem(
                selectedExecutorAdapter.getExecutorList().toMutableList()
            )
            getBinding().multiDauMoiPhoiHop.setVisibilityDoneButton(
                false
            )
        }
        hide(getBinding().searchUser.root)
    }

    /**
     * Uses the executor field when it has focus and the coworker field otherwise, matching the
     * target choice made in the other contact methods.
     */
    private fun getTextSearch(): String {
        return if (getBinding().multiNguoiThucHien.edtMulti.isFocused) getBinding().multiNguoiThucHien.getTextSearch() else getBinding().multiDauMoiPhoiHop.getTextSearch()
    }

    /**
     * Replaces the results with the device contacts for the focused field's selection, then also
     * requests server users for the same text and page, which arrive later in
     * getContactListSuccess.
     */
    private fun updateSearchContactList(contactList: List<ContactModel>) {
        if (context != null) {
            executorAdapter.clearContactList()
            executorAdapter.setTextSearch(getTextSearch())
            if (getBinding().multiNguoiThucHien.edtMulti.isFocused) {
                executorAdapter.setContactList(
                    contactList,
                    getBinding().multiNguoiThucHien.getMultiListItem()
                )
            } else {
                executorAdapter.setContactList(
                    contactList,
                    getBinding().multiDauMoiPhoiHop.getMultiListItem()
                )
            }
            benefitViewModel.getAllUserByName(getTextSearch(), contactPage)
        }
    }

    override fun getInfo() {
    }

    override fun onGetDetilBenefitSuccess(requestPaymentProposal: RequestPaymentProposal) {
    }

    override fun onGetDetilBenefitFail() {
    }

    /**
     * Searches the device's phone and email entries for the focused field's text and turns each
     * match into a local ContactModel. Results are delivered on the main thread through
     * onPostExecute, which AsyncTask skips for a cancelled task.
     */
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

                // A copy without spaces is also matched, so "0912 345" finds numbers stored as
                // "0912345" or with other spacing.
                val textSearch = getTextSearch()
                val textSearchNoSpace = getTextSearch().replace(" ", "")

                // Phone rows match on display name or on the number with its spaces removed; email
                // rows also match on the raw address.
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

            // Phone and email rows are read as one sequence; the loop ends early if the task is
            // cancelled.
            val cursorMerge: MergeCursor = MergeCursor(arrayOf(phoneCursor, emailCursor))
            if (cursorMerge.count > 0) {
                while (cursorMerge.moveToNext() && !isCancelled) {
                    // Phone.DATA and Email.DATA name the same data column, so this value is the
                    // number for phone rows and the address for email rows; isValidEmail below
                    // tells the two apart.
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
                    // empty word contributes no letter.
                    var avatarName = contactModel.name.orEmpty().split(" ")[0].firstOrNull()?.toString().orEmpty()
                    if (contactModel.name.orEmpty().split(" ").size >= 2) {
                        avatarName += contactModel.name.orEmpty().split(" ").last().firstOrNull()?.toString().orEmpty()
                    }
                    contactModel.avatarName = avatarName

                    if (phone.isValidEmail()) {
                        contactModel.email = phone
                    } else {
                        contactModel.mobile = formatPhoneNumber(phone)
                    }

                    // Duplicates are skipped by ContactModel equality, so what counts as a
                    // duplicate depends on how that class compares instances.
                    if (!listContact.contains(contactModel)) {
                        listContact.add(contactModel)
                    }
                }
            }
            // All three cursors are closed before sorting and returning.
            phoneCursor.close()
            emailCursor.close()
            cursorMerge.close()

            // Sorting is skipped for zero or one contact.
            if (listContact.size > 1) {
                listContact.sortWith(BenefitFragmentGetContactDoInBackgroundInlinedSortByClosure())
            }
            return listContact
        }

        /**
         * Runs on the main thread and shows the result through updateSearchContactList.
         */
        override fun onPostExecute(result: List<ContactModel>) {
            super.onPostExecute(result)
            updateSearchContactList(result)
        }

        // Converts an international 84 prefix to the local 0 prefix and strips spaces
        private fun formatPhoneNumber(data: String): String {
            // "+84 912 345" becomes "0 912 345" and then "0912345". For "84 912 345" the spaced
            // text starts with "84", so the stripped "84912345" becomes "0912345". The prefix test
            // uses the spaced text while the replacement is made on the stripped one.
            val phoneWithSpaces = data.replace("+84", "0")
            var phone = phoneWithSpaces.replace(" ", "")
            if (phoneWithSpaces.startsWith("84")) {
                phone = phone.replaceFirst("84", "0")
            }
            return phone
        }
    }
}

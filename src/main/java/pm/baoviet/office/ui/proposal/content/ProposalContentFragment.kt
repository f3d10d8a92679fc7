/*
 * Collects the content part of a proposal: proposal and fee type, name, basis, summary and detail
 * text, and for a business-trip advance also dates, transports, addresses and an optional group of
 * members. Each value is kept in the activity-scoped CreateProposalActivityViewModel, and the
 * observer in initData copies that shared content back into the widgets whenever it changes.
 * Address and group searches go through ProposalContentViewModel, whose results return through the
 * navigator callbacks at the end of the class. Typing drives searches through debounced RxBinding
 * streams, and flags on the view model skip emissions caused by the code's own setText calls. The
 * Next button runs checkErr and, if it finds no errors, writes every field to the shared view
 * model and calls saveProposalContent.
 */
package pm.baoviet.office.ui.proposal.content

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.show

import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.ContactUser
import pm.baoviet.office.data.model.DataSourceItem2
import pm.baoviet.office.data.model.Place
import pm.baoviet.office.data.model.enum_.FeeType
import pm.baoviet.office.data.model.enum_.ProposalType
import pm.baoviet.office.databinding.FragmentProposalContentBinding
import pm.baoviet.office.ui.dialog.info.InfoDialog
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.DanhSachDoanAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.DiaDiemSelectAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedDanhSachDoanAdapter
import pm.baoviet.office.ui.proposal.activity.CreateProposalActivityViewModel
import pm.baoviet.office.ui.statement.create.fragment.DiaDiemAdapter
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.listener.OnViewPagerChangeListener
import pm.baoviet.office.utils.setChecked
import pm.baoviet.office.widget.CustomMultiExecutorSelect
import pm.baoviet.office.widget.CustomSearchDiaDiem
import pm.baoviet.office.widget.CustomSpinner
import pm.baoviet.office.widget.DateChooser

/**
 * Implements ProposalContentNavigator so that ProposalContentViewModel can deliver transport,
 * address and group search results to the callbacks below; updateUI registers this fragment as the
 * navigator.
 */
class ProposalContentFragment : BaseFragment<FragmentProposalContentBinding, ProposalContentViewModel>(),
    ProposalContentNavigator {
    override fun getBindingVariable() = 115

    override fun getLayoutId() = R.layout.fragment_proposal_content

    /**
     * Koin's viewModel() scopes this instance to the fragment, so search paging state and the
     * suppression flags live only as long as this screen.
     */
    private val proposalContentViewModel: ProposalContentViewModel by viewModel()

    /**
     * sharedViewModel() returns the activity-scoped instance, so proposal content written here is
     * the same object other parts of the activity read and observe.
     */
    private val createProposalActivityViewModel: CreateProposalActivityViewModel by sharedViewModel()

    val schedulerProvider: SchedulerProvider by inject()

    /**
     * The four adapters are created in initAddress and initSwitch, which initData calls before it
     * registers the content observer that uses them.
     */
    internal lateinit var addressAdapter: DiaDiemAdapter

    internal lateinit var addressSearchAdapter: DiaDiemSelectAdapter

    internal lateinit var groupAdapter: DanhSachDoanAdapter

    internal lateinit var selectedGroupAdapter: SelectedDanhSachDoanAdapter

    /**
     * Must be set through setListener before the user picks a proposal type, because both branches
     * of the proposal spinner callback use it and a lateinit property throws if it is read while
     * unset.
     */
    lateinit var onViewPagerChangeListener: OnViewPagerChangeListener

    fun setListener(onViewPagerChangeListener: OnViewPagerChangeListener) {
        this.onViewPagerChangeListener = onViewPagerChangeListener
    }

    override fun getViewModel() = proposalContentViewModel

    /**
     * The navigator is set before initData because initData starts getTransports, whose result
     * comes back through getTransportsSuccess on this fragment.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        proposalContentViewModel.setNavigator(this)
        initData()
    }

    /**
     * The order matters: the spinners, date choosers, address adapters and group adapters must
     * exist before the observer below pushes saved content into them.
     */
    fun initData() {
        initSpnProposalType()

        initSpnFeeType()

        initEditText()

        initButtonNext()

        initDateChooser()

        initAddress()

        initSwitch()

        // The transport spinners are filled only in getTransportsSuccess, which also restores the
        // saved transports from the business value, so the selection is applied whichever of the
        // two arrives first.
        proposalContentViewModel.getTransports()

        // Runs on every change to the shared content and rewrites every widget from it, so fields
        // restored here show what was last stored, not what the user may have typed since.
        createProposalActivityViewModel.content.observe(this, Observer {
            Log.e("devlog", "Observer<ContentModel> in ContentFragment")
            // The business section (dates, transports, addresses, group) is shown only for TAM_UNG
            // together with CONG_TAC, the same condition checkErr uses to require those fields.
            if (it.proposalType == ProposalType.TAM_UNG && it.feeType == FeeType.CONG_TAC) {
                binding!!.lnBusiness.show()
            } else {
                binding!!.lnBusiness.hide()
            }
            if (it.proposalType != null) {
                // Position 0 is the prompt item that getArrayItem puts first, so the two real
                // types sit at 1 and 2; any other type, such as KHONG, leaves the spinner where it
                // is.
                if (it.proposalType == ProposalType.TAM_UNG) {
                    binding!!.spnProposal.setPosition(1)
                } else if (it.proposalType == ProposalType.THANH_TOAN) {
                    binding!!.spnProposal.setPosition(2)
                }
            }
            if (it.feeType != null) {
                if (it.feeType == FeeType.CONG_TAC) {
                    binding!!.spnFee.setPosition(1)
                } else if (it.feeType == FeeType.CHI_PHI_KHAC) {
                    binding!!.spnFee.setPosition(2)
                }
            }
            binding!!.edtNameProposal.setText(it.proposalName)
            binding!!.edtBase.setText(it.basis)
            binding!!.edtSummary.setText(it.summaryContent)
            binding!!.edtDetail.setText(it.detailContent)
            it.business?.let { business ->
                business.transportStart?.let { transportStart ->
                    if (transportStart.isNotEmpty()) {
                        binding!!.spnTransportStart.setPositionByValue(transportStart)
                    }
                }
            }
            it.business?.let { business ->
                business.transportEnd?.let { transportEnd ->
                    if (transportEnd.isNotEmpty()) {
                        binding!!.spnTransportEnd.setPositionByValue(transportEnd)
                    }
                }
            }
            it.business?.let { business ->
                business.startDate?.let { dateStart ->
                    if (dateStart.isNotEmpty()) {
                        binding!!.dateStart.setDate(dateStart)
                        // Both min dates are set to now, and if the start is now or later the
                        // end's minimum becomes the start. For example, a start of tomorrow gives
                        // end-min tomorrow, while a start of yesterday gives both minima as now.
                        val calStart = DateTimeUtil.convertDate(dateStart)
                        val cal = Calendar.getInstance()
                        if (calStart.after(cal) || calStart == cal) {
                            binding!!.dateStart.setMinDate(cal)
                            binding!!.dateEnd.setMinDate(calStart)
                        } else {
                            binding!!.dateStart.setMinDate(cal)
                            binding!!.dateEnd.setMinDate(cal)
                        }
                    }
                }
            }
            it.business?.let { business ->
                business.endDate?.let { dateEnd ->
                    if (dateEnd.isNotEmpty()) {
                        binding!!.dateEnd.setDate(dateEnd)
                        // If the stored end is now or later it caps the start date picker; an end
                        // in the past instead resets both minimum dates to now.
                        val calEnd = DateTimeUtil.convertDate(dateEnd)
                        val cal = Calendar.getInstance()
                        if (calEnd.after(cal) || calEnd == cal) {
                            binding!!.dateStart.setMaxDate(calEnd)
                        } else {
                            binding!!.dateStart.setMinDate(cal)
                            binding!!.dateEnd.setMinDate(cal)
                        }
                    }
                }
            }
            it.business?.let { business ->
                business.address?.let {
                    // Replaces the address list with the stored addresses.
                    addressAdapter.setDataList(it)
                }
            }
            it.business?.let { business ->
                business.members?.let { members ->
                    if (members.isNotEmpty()) {
                        // Members are converted to Contact. flagDoneGroup is set before
                        // setMutiListItem so the debounced subscriber in setUpGroup handles the
                        // resulting text change as a finished selection instead of starting a
                        // search.
                        val listGroup = arrayListOf<Contact>()
                        members.forEach { member -> listGroup.add(member.convertToContact()) }
                        proposalContentViewModel.flagDoneGroup = true
                        binding!!.multiGroup.setMutiListItem(listGroup)
                        // The selected strip and the result list are both reloaded with the same
                        // restored members, so the two adapters start out matching.
                        selectedGroupAdapter.clearExecutorSelected()
                        selectedGroupAdapter.executorList = listGroup
                        groupAdapter.apply {
                            clearContactList()
                            setContactList(listGroup)
                        }
                    }
                }
            }
            // With no business data the switch is turned off.
            binding!!.switchGroup.setChecked(
                it.business?.let { business ->
                    business.isGroup
                } ?: false
            )
        })
    }

    /**
     * The "-1" passed to getArrayId is the value checkErr compares against to detect that no
     * proposal type was chosen.
     */
    private fun initSpnProposalType() {
        val listProposal = AppUtils.getArrayItem(
            resources.getStringArray(R.array.loai_de_xuat),
            getString(R.string.chon_loai_de_xuat),
            ""
        )
        val listValues = arrayOf(
            ProposalType.TAM_UNG.type.toString(),
            ProposalType.THANH_TOAN.type.toString()
        )
        binding!!.spnProposal.setupSpinner(listProposal, AppUtils.getArrayId(listValues, "-1"), false, object :
            CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                // On the prompt row the type becomes KHONG and the payment tab keeps its default
                // title. Otherwise the selected value string is parsed as an Int and mapped to a
                // ProposalType, and the tab title changes only for THANH_TOAN. The fee slot is
                // passed as null.
                if (position != 0) {
                    val type = ProposalType.valueOf(value.toInt())
                    createProposalActivityViewModel.setProposalType(type, null)
                    onViewPagerChangeListener.changeTitleTabPayment(type == ProposalType.THANH_TOAN)
                } else {
                    onViewPagerChangeListener.changeTitleTabPayment(false)
                    createProposalActivityViewModel.setProposalType(ProposalType.KHONG, null)
                }
            }
        })
    }

    /**
     * Mirrors initSpnProposalType for the fee type: the prompt row maps to FeeType.KHONG, the
     * other rows map to their parsed type, and null is passed for the proposal type.
     */
    private fun initSpnFeeType() {
        val listFee = AppUtils.getArrayItem(
            resources.getStringArray(R.array.loai_chi_phi),
            getString(R.string.chon_loai_chi_phi),
            ""
        )
        val listValues = arrayOf(
            FeeType.CONG_TAC.type.toString(),
            FeeType.CHI_PHI_KHAC.type.toString()
        )
        binding!!.spnFee.setupSpinner(listFee, AppUtils.getArrayId(listValues, "-1"), false, object :
            CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                if (position != 0) {
                    val type = FeeType.valueOf(value.toInt())
                    createProposalActivityViewModel.setProposalType(null, type)
                } else {
                    createProposalActivityViewModel.setProposalType(null, FeeType.KHONG)
                }
            }
        })
    }

    /**
     * Both pickers start with today as their minimum. After that, picking a start raises the end's
     * minimum and picking an end lowers the start's maximum, so the user cannot choose a start
     * later than the end. The callback gets day, month, year but passes them on as year, month,
     * day.
     */
    private fun initDateChooser() {
        binding!!.dateStart.setMinDate(Calendar.getInstance())
        binding!!.dateEnd.setMinDate(Calendar.getInstance())
        binding!!.dateStart.setOnChooseDateTimneListener(object : DateChooser.OnChooseDateTimneListener {
            override fun onChooseDateTime(day: Int, month: Int, year: Int, hour: Int, minute: Int) {
                binding!!.dateEnd.setMinDate(year, month, day, hour, minute)
            }
        })
        binding!!.dateEnd.setOnChooseDateTimneListener(object : DateChooser.OnChooseDateTimneListener {
            override fun onChooseDateTime(day: Int, month: Int, year: Int, hour: Int, minute: Int) {
                binding!!.dateStart.setMaxDate(year, month, day, hour, minute)
            }
        })
    }

    /**
     * The add button on the search field turns its current text into a new trip address, unless
     * that address is already in the list.
     */
    private fun initAddress() {
        binding!!.edtSearchDiaDiem.apply {
            setVisibilityDoneButton(true)
            setImgAdd()
            setOnSelectItemListener(object : CustomSearchDiaDiem.OnSelectItemListener {
                override fun onAddPlace(textInput: String) {
                    var isExistAddress = false
                    // Each existing place is trimmed before it is compared, but the input is not.
                    // For example, an existing "X " matches the input "X", while the input " X"
                    // matches nothing.
                    addressAdapter.getPlaceSelected().forEach {
                        if (it.trim() == textInput) {
                            isExistAddress = true
                        }
                    }
                    if (!isExistAddress) {
                        // Clearing the field emits a text change. Setting flagSelectAddress
                        // afterwards still takes effect because the emission reaches the
                        // subscriber only after the 400 ms debounce, which then skips it and
                        // clears the flag.
                        binding!!.edtSearchDiaDiem.edtMulti.setText("")
                        proposalContentViewModel.flagSelectAddress = true
                        addressAdapter.addPlace(textInput)
                        showListAddress(R.id.edtSearchDiaDiem)
                    } else {
                        showPopupDuplicateAddress()
                    }
                }
            })
        }
        // Creates both address adapters before the search stream subscribes, because the
        // subscriber calls addressSearchAdapter.
        initSelectAddressRecyclerView()
        initAddressRecyclerView()
        searchAddress()
    }

    /**
     * Shows the duplicate-address message in an InfoDialog, passed through the "MSG_INFO"
     * argument. fragmentManager!! throws if the fragment is no longer attached.
     */
    private fun showPopupDuplicateAddress() {
        val infoDialog = InfoDialog()
        val bundle = Bundle()
        bundle.putString("MSG_INFO", getString(R.string.msg_trung_dia_diem))
        infoDialog.arguments = bundle
        infoDialog.show(fragmentManager!!, "INFO_MSG_DIALOG")
    }

    /**
     * RxBinding's textChanges emits the current text as soon as it is subscribed and again on
     * every edit. After a 400 ms pause without typing, a trimmed non-empty query clears the old
     * suggestions and asks the view model to search. Blank text is ignored and leaves the earlier
     * suggestions in place.
     */
    private fun searchAddress() {
        RxTextView.textChanges(binding!!.edtSearchDiaDiem.edtMulti)
            .map(ProposalContentFragmentSearchAddressClosure)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                // This emission came from the code itself, when a suggestion was picked or the
                // field was cleared after adding, so it is consumed once and no search runs.
                if (proposalContentViewModel.flagSelectAddress) {
                    proposalContentViewModel.flagSelectAddress = false
                } else {
                    if (it.trim().isNotEmpty()) {
                        addressSearchAdapter.clearDataList()
                        proposalContentViewModel.searchAddress(it.trim())
                    }
                }
            }
    }

    /**
     * Choosing a suggestion only fills the text field with the trimmed name and puts the cursor at
     * its end; the address joins the list only when onAddPlace fires. Suggestions with a null or
     * blank name are ignored.
     */
    private fun initSelectAddressRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        addressSearchAdapter = DiaDiemSelectAdapter(context!!)
        binding!!.searchDiaDiemView.rcvMulti.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = addressSearchAdapter
        }
        addressSearchAdapter.setOnListener(object : DiaDiemSelectAdapter.OnListener {
            override fun onChoicePlace(place: Place) {
                if (place.name != null && place.name!!.trim().isNotEmpty()) {
                    val address = place.name!!.trim()
                    binding!!.edtSearchDiaDiem.apply {
                        edtMulti.setText(address)
                        edtMulti.setSelection(address.length)
                    }
                    binding!!.searchDiaDiemView.root.hide()
                    // Stops the setText above from starting a new search for the name that was
                    // just chosen.
                    proposalContentViewModel.flagSelectAddress = true
                }
            }
        })
        // Gaining focus scrolls the address block into view, and losing focus hides the suggestion
        // popup.
        binding!!.edtSearchDiaDiem.edtMulti.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                scrollToView(binding!!.rlAddress)
            } else {
                binding!!.searchDiaDiemView.root.hide()
            }
        }
    }

    /**
     * Holds the addresses already added. After a delete, the list is anchored again below the
     * search field.
     */
    fun initAddressRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        addressAdapter = DiaDiemAdapter(requireContext())
        binding!!.rcvDiaDiemCongTac.apply {
            setHasFixedSize(true)
            layoutManager = linearLayoutManager
            adapter = addressAdapter
        }
        addressAdapter.onListener = object : DiaDiemAdapter.OnListener {
            override fun onDeletePlace() {
                showListAddress(R.id.edtSearchDiaDiem)
            }
        }
    }

    /**
     * Builds new RelativeLayout params, so the popup loses any earlier layout rules, and places it
     * below the given view. This assumes the popup's parent is a RelativeLayout.
     */
    private fun showListChoiceAddressSuggest(relativeViewId: Int) {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.removeRule(RelativeLayout.BELOW)
        params.addRule(RelativeLayout.BELOW, relativeViewId)
        binding!!.searchDiaDiemView.root.layoutParams = params

        binding!!.searchDiaDiemView.root.show()
    }

    /**
     * Like showListChoiceAddressSuggest but full width, for the list of added addresses.
     */
    private fun showListAddress(relativeViewId: Int) {
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.removeRule(RelativeLayout.BELOW)
        params.addRule(RelativeLayout.BELOW, relativeViewId)
        binding!!.rcvDiaDiemCongTac.layoutParams = params
    }

    /**
     * view.top is read when the posted runnable runs, 400 ms after the call, so the scroll uses
     * the layout as it is at that moment. Handler() binds to the calling thread's looper.
     */
    private fun scrollToView(view: View) {
        Handler().postDelayed({
            binding!!.nsvCreateProposal.smoothScrollTo(0, view.top)
        }, 400)
    }

    /**
     * The switch only shows or hides the group block. The selected members stay in
     * selectedGroupAdapter whether the switch is on or off.
     */
    private fun initSwitch() {
        binding!!.switchGroup.setOnCheckedChangeListener { switch, isChecked ->
            if (isChecked) {
                binding!!.llGroup.show()
            } else {
                binding!!.llGroup.hide()
            }
        }
        setUpGroup()
    }

    /**
     * Wires the member picker: the result list, the horizontal strip of selected contacts, paging
     * on scroll, the debounced name or telephone search, and the focus and done handling.
     */
    private fun setUpGroup() {
        val linearLayoutManager = LinearLayoutManager(context)
        val linearLayoutManagerSearch = LinearLayoutManager(context)
        groupAdapter = DanhSachDoanAdapter()
        selectedGroupAdapter = SelectedDanhSachDoanAdapter()
        binding!!.searchGroup.apply {
            rcvMulti.apply {
                setHasFixedSize(true)
                layoutManager = linearLayoutManager
                adapter = groupAdapter
            }
            rcvMultiSelected.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@ProposalContentFragment.context, RecyclerView.HORIZONTAL, false)
                adapter = selectedGroupAdapter
            }
        }
        // A mutable flag shared with the scroll listener object below, which also receives this
        // fragment and the layout managers.
        val isChangeContentSearchGroup = AtomicReference<Boolean?>(false)
        // Load-more listener for the group search results
        binding!!.searchGroup.rcvMulti?.addOnScrollListener(
            ProposalContentFragmentSetUpGroupInlinedApplyLambda1(
                false,
                isChangeContentSearchGroup,
                linearLayoutManagerSearch,
                this,
                linearLayoutManager,
                linearLayoutManagerSearch
            ))
        // After a 400 ms pause: if flagDoneGroup is set, the emission comes from writing the
        // selection into the field, so it only refreshes the empty state and clears the flag.
        // Otherwise a non-empty query restarts paging at page 0, and empty text clears the
        // results.
        RxTextView.textChanges(binding!!.multiGroup.edtMulti)
            .map(ProposalContentFragmentSetUpGroupClosure2)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                if (proposalContentViewModel.flagDoneGroup) {
                    setShowHideGroupList()
                    proposalContentViewModel.flagDoneGroup = false
                } else {
                    if (it.trim().isNotEmpty()) {
                        proposalContentViewModel.contactGroupPage = 0
                        proposalContentViewModel.searchGroupByNameOrTelephone(
                            it.trim(),
                            proposalContentViewModel.contactGroupPage
                        )
                    } else {
                        groupAdapter.clearContactList()
                    }
                }
            }
        // Focus opens the picker only when no finished selection is pending. Losing focus, or
        // gaining it while flagDoneGroup is set, ends the selection: flagDoneGroup is set first,
        // so the selected contacts written into the field do not trigger a search, and then the
        // list is hidden.
        binding!!.multiGroup.edtMulti.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !proposalContentViewModel.flagDoneGroup) {
                binding!!.multiGroup.setVisibilityDoneButton(true)
                focusChooseGroup()
            } else {
                proposalContentViewModel.flagDoneGroup = true
                binding!!.multiGroup.setVisibilityDoneButton(false)
                binding!!.multiGroup.setMutiListItem(selectedGroupAdapter.executorList.toMutableList())
                hideSearchGroup()
            }
        }
        binding!!.multiGroup.setMultiEnabled(true)
        // The done button finishes the selection the same way as losing focus, and clearFocus then
        // fires the focus listener's closing branch as well.
        binding!!.multiGroup.setOnSelectItemListener(object : CustomMultiExecutorSelect.OnSelectItemListener {
            override fun onDoneAction() {
                proposalContentViewModel.flagDoneGroup = true
                hideSearchGroup()
                binding!!.multiGroup.setVisibilityDoneButton(false)
                binding!!.multiGroup.setMutiListItem(selectedGroupAdapter.executorList.toMutableList())
                binding!!.multiGroup.edtMulti.clearFocus()
            }
        })
        processListenerForSelectContactGroup()
    }

    /**
     * Shows the no-item view when the result adapter is empty, and the list otherwise.
     */
    private fun setShowHideGroupList() {
        if (groupAdapter.itemCount == 0) {
            binding!!.searchGroup.noItem.show()
            binding!!.searchGroup.rcvMulti.hide()
        } else {
            binding!!.searchGroup.noItem.hide()
            binding!!.searchGroup.rcvMulti.show()
        }
    }

    /**
     * Gives the group popup wrap-content LinearLayout params and shows it. The id argument is not
     * read.
     */
    private fun showListChoiceGroup(relativeViewId: Int) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding!!.searchGroup.root.layoutParams = params

        binding!!.searchGroup.root.show()
    }

    /**
     * Empties the query and loads the current selection into the result list, so on focus the user
     * first sees who is already chosen.
     */
    private fun focusChooseGroup() {
        binding!!.multiGroup.edtMulti.setText("")
        binding!!.searchGroup.rcvMultiSelected.show()
        groupAdapter.clearContactList()
        groupAdapter.setContactList(selectedGroupAdapter.executorList, selectedGroupAdapter.executorList)
        binding!!.searchGroup.rcvMulti.show()
        binding!!.multiGroup.setVisibilityDoneButton(true)
        showListChoiceGroup(R.id.multiDanhSachDoan)
    }

    private fun hideSearchGroup() {
        binding!!.searchGroup.root.hide()
    }

    /**
     * contactGroupLoading works as a one-shot gate: it is cleared before the next page is
     * requested, so repeated scroll events send only one request, and searchGroupSuccess sets it
     * again only when a page returns rows. For example, a page 0 with rows allows page 1, and an
     * empty page 1 stops paging until a new search resets the page.
     */
    internal fun loadMoreGroup() {
        if (proposalContentViewModel.contactGroupLoading) {
            proposalContentViewModel.contactGroupLoading = false
            proposalContentViewModel.increaseContactGroupPage()
            binding!!.searchGroup.loadMore.show()
            proposalContentViewModel.searchGroupByNameOrTelephone(
                binding!!.multiGroup.textSearch,
                proposalContentViewModel.contactGroupPage
            )
        }
    }

    /**
     * Ticking a contact adds it to the field, to the strip and to the result list's selected
     * state; unticking removes it from the strip and the field.
     */
    private fun processListenerForSelectContactGroup() {
        groupAdapter.setOnChangeListener(object : DanhSachDoanAdapter.OnChangeListener {
            override fun onSelect(contact: Contact) {
                if (contact.isSelected) {
                    binding!!.multiGroup.addContactSelected(contact)
                    selectedGroupAdapter.addExecutor(contact)
                    groupAdapter.setSelected(contact)
                } else {
                    selectedGroupAdapter.removeExecutor(contact)
                    binding!!.multiGroup.removeContactSelected(contact)
                }
            }
        })
        // Removing a contact from the strip also unticks it in the result list and the field, and
        // shows the done button again so the change can be confirmed.
        selectedGroupAdapter.onUnselectListener = object : SelectedDanhSachDoanAdapter.OnUnselectListener {
            override fun onUnSelect(contact: Contact) {
                groupAdapter.unselect(contact)
                selectedGroupAdapter.clearExecutorSelected()
                binding!!.multiGroup.removeContactSelected(contact)
                binding!!.multiGroup.setVisibilityDoneButton(true)
            }
        }
    }

    /**
     * Builds initials from the first letter of the first word and of the last word, ignoring
     * repeated spaces. For example, "Ab Cd Ef" gives "AE", "Ab" gives "A", and a blank name gives
     * "". A null fullName throws because of !!.
     */
    private fun processDisplayForAvatarNameContactGroup(contactsGroup: List<Contact>) {
        contactsGroup.forEach { contact ->
            var avatarName = ""
            val names = contact.fullName!!.split(" ").filter { it.isNotEmpty() }
            avatarName = names.firstOrNull()?.first()?.toString() ?: ""

            if (names.size >= 2) {
                avatarName += names[names.size - 1].first()
            }

            contact.let {
                it.avatarName = avatarName
            }
        }
    }

    /**
     * Base is limited to one line, and the summary and detail to four lines each.
     */
    private fun initEditText() {
        binding!!.edtBase.setMaxLine(1)
        binding!!.edtSummary.setMaxLine(4)
        binding!!.edtDetail.setMaxLine(4)
    }

    /**
     * Nothing is stored unless checkErr returns an empty string. Business fields are written even
     * when the section is hidden, an empty end date is stored as null, and the addresses are
     * copied into a new ArrayList.
     */
    private fun initButtonNext() {
        binding!!.btnNext.setOnClickListener {
            if (checkErr().isNotEmpty()) {
                toast(checkErr())
            } else {
                createProposalActivityViewModel.setProposalName(binding!!.edtNameProposal.text.trim())
                createProposalActivityViewModel.setBasis(binding!!.edtBase.text.trim())
                createProposalActivityViewModel.setSummaryContent(binding!!.edtSummary.text.trim())
                createProposalActivityViewModel.setDetailContent(binding!!.edtDetail.text.trim())
                createProposalActivityViewModel.setStartDate(binding!!.dateStart.getDateTime())
                if (binding!!.dateEnd.getDateTime().isEmpty()) {
                    createProposalActivityViewModel.setEndDate(null)
                } else {
                    createProposalActivityViewModel.setEndDate(binding!!.dateEnd.getDateTime())
                }
                createProposalActivityViewModel.setAddress(ArrayList(addressAdapter.getListData()))
                createProposalActivityViewModel.setIsGroup(binding!!.switchGroup.isChecked)
                // An empty selection is stored as null (see getListUserContactFormListContact).
                createProposalActivityViewModel.setMembers(getListUserContactFormListContact(selectedGroupAdapter.executorList))
                createProposalActivityViewModel.saveProposalContent()
            }
        }
    }

    /**
     * Collects every missing field as one line of text, so an empty result means the form is
     * valid. "-1" marks a spinner left on its prompt row, and the end date is never required.
     */
    private fun checkErr(): String {
        var msg = StringBuilder()
        if (binding!!.spnProposal.value == "-1") {
            msg.append(getString(R.string.chon_loai_de_xuat) + "\n")
        }
        if (binding!!.spnFee.value == "-1") {
            msg.append(getString(R.string.chon_loai_chi_phi) + "\n")
        }
        if (binding!!.edtNameProposal.text.trim().isEmpty()) {
            msg.append(getString(R.string.msg_ten_de_xuat) + "\n")
        }
        if (binding!!.edtBase.text.trim().isEmpty()) {
            msg.append(getString(R.string.msg_can_cu) + "\n")
        }
        if (binding!!.edtSummary.text.trim().isEmpty()) {
            msg.append(getString(R.string.msg_noi_dung_tom_tat) + "\n")
        }
        if (binding!!.edtDetail.text.trim().isEmpty()) {
            msg.append(getString(R.string.msg_noi_dung_chi_tiet) + "\n")
        }
        // The business rules depend on the types stored in the shared content, which the spinner
        // callbacks update, not on the spinners read directly.
        if ((createProposalActivityViewModel.content.value?.proposalType == ProposalType.TAM_UNG
                    && (createProposalActivityViewModel.content.value?.feeType ?: null) == FeeType.CONG_TAC)
        ) {
            if (binding!!.dateStart.getDateTime().isEmpty()) {
                msg.append(getString(R.string.msg_thoi_gian_bat_dau_cong_tac) + "\n")
            }
            if (binding!!.spnTransportStart.value == "-1") {
                msg.append(getString(R.string.msg_phuong_tien_di) + "\n")
            }
            if (binding!!.spnTransportEnd.value == "-1") {
                msg.append(getString(R.string.msg_phuong_tien_chieu_ve) + "\n")
            }
            if (addressAdapter.getListData().isEmpty()) {
                msg.append(getString(R.string.msg_dia_diem_cong_tac) + "\n")
            }
            // Members are required only when the group switch is on. They are read from the
            // field's items, not from the selected strip.
            if (binding!!.switchGroup.isChecked) {
                val listSelectedContact = binding!!.multiGroup.getMultiListItem()
                if (listSelectedContact.isNullOrEmpty()) {
                    msg.append(getString(R.string.msg_chon_nguoi_trong_doan_cong_tac))
                }
            }
        }
        return msg.toString()
    }

    override fun save() {
    }

    override fun onError(msg: String) {
    }

    /**
     * The same transport list fills both spinners, each with its own prompt, and both share the
     * value array whose prompt value is "-1". Every selection, including the prompt, is passed on
     * as its raw value string.
     */
    override fun getTransportsSuccess(transports: List<DataSourceItem2>) {
        val listStart = AppUtils.getArrayItem(transports, resources.getString(R.string.phuong_tien_di), null)
        val listValues = AppUtils.getArrayId(transports, "-1")
        binding!!.spnTransportStart.setupSpinner(listStart, listValues, true, object :
            CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                createProposalActivityViewModel.setTransportStart(value)
            }
        })
        val listEnd = AppUtils.getArrayItem(transports, resources.getString(R.string.phuong_tien_ve), null)
        binding!!.spnTransportEnd.setupSpinner(listEnd, listValues, true, object :
            CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                createProposalActivityViewModel.setTransportEnd(value)
            }
        })
        // khởi tạo giá trị
        createProposalActivityViewModel.business.value?.let { business ->
            business.transportStart?.let { transportStart ->
                if (transportStart.isNotEmpty()) {
                    binding!!.spnTransportStart.setPositionByValue(transportStart)
                }
            }
        }
        createProposalActivityViewModel.business.value?.let { business ->
            business.transportEnd?.let { transportEnd ->
                if (transportEnd.isNotEmpty()) {
                    binding!!.spnTransportEnd.setPositionByValue(transportEnd)
                }
            }
        }
    }

    /**
     * Returns null rather than an empty list when there are no contacts, so an empty selection and
     * no selection are stored the same way.
     */
    private fun getListUserContactFormListContact(contactList: List<Contact>?): ArrayList<ContactUser>? {
        return if (!contactList.isNullOrEmpty()) {
            val list = arrayListOf<ContactUser>()
            contactList.forEach {
                list.add(it.convertToContactUser())
            }
            list
        } else null
    }

    /**
     * Replaces the suggestions and shows the popup below the search field. If there are no
     * results, the whole popup is hidden again.
     */
    override fun getAddressSuccess(listPlace: List<Place>) {
        addressSearchAdapter.setDataList(listPlace)
        showListChoiceAddressSuggest(R.id.edtSearchDiaDiem)
        if (listPlace.isNotEmpty()) {
            binding!!.searchDiaDiemView.rcvMulti.show()
        } else {
            binding!!.searchDiaDiemView.root.hide()
            binding!!.searchDiaDiemView.rcvMulti.hide()
        }
    }

    override fun getAddressFailure(message: String) {
    }

    /**
     * Page 0 replaces the rows; later pages are added without clearing first. In both cases the
     * current selection is passed in as well. Any non-empty page re-arms paging for loadMoreGroup.
     */
    override fun searchGroupSuccess(contactsGroup: List<Contact>) {
        if (contactsGroup.isNotEmpty()) {
            binding!!.searchGroup.rcvMulti.show()
        }
        processDisplayForAvatarNameContactGroup(contactsGroup)
        if (proposalContentViewModel.contactGroupPage == 0) {
            groupAdapter.clearContactList()
            groupAdapter.setContactList(contactsGroup, selectedGroupAdapter.executorList)
        } else {
            groupAdapter.setContactList(contactsGroup, selectedGroupAdapter.executorList)
        }
        proposalContentViewModel.contactGroupLoading = contactsGroup.isNotEmpty()
        setShowHideGroupList()
        showListChoiceGroup(R.id.multiDanhSachDoan)
    }

    /**
     * On page 0, a failure only updates the empty state from what the adapter already holds. On
     * later pages it hides the load-more indicator, and because contactGroupLoading stays false,
     * paging stops until a new query starts at page 0.
     */
    override fun searchGroupFailure(messageError: String) {
        if (proposalContentViewModel.contactGroupPage == 0) {
            if (groupAdapter.itemCount == 0) {
                binding!!.searchGroup.noItem.visibility = View.VISIBLE
                binding!!.searchGroup.rcvMulti.visibility = View.GONE
            } else {
                binding!!.searchGroup.noItem.visibility = View.GONE
                binding!!.searchGroup.rcvMulti.visibility = View.VISIBLE
            }
        } else {
            binding!!.searchGroup.loadMore.hide()
        }
    }
}

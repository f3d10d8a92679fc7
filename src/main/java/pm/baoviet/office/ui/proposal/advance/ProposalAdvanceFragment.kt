/*
 * Runs the advance step of a proposal wizard. The user picks a single beneficiary through a
 * debounced contact search, chooses a payment type, and enters the amount, account, bank and
 * branch, which are written into the view model shared with the hosting activity. Search results
 * come back from ProposalAdvanceViewModel through the navigator callbacks
 * searchBenefitPersonSuccess and searchBenefitPersonFailure. Paging state
 * (contactBenefitPersonPage, contactBenefitPersonLoading) and flagDoneBenefitPerson live in that
 * view model and are read and reset across several listeners. The shared advance LiveData refills
 * the form, and Next validates with checkErr before copying the fields back and calling
 * saveProposalAdvance.
 */
package pm.baoviet.office.ui.proposal.advance

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.show

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.AdvanceModel
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.enum_.HinhThucThanhToan
import pm.baoviet.office.data.model.enum_.ProposalStep
import pm.baoviet.office.databinding.FragmentProposalAdvanceBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.NguoiThuHuongAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedNguoiThuHuongAdapter
import pm.baoviet.office.ui.proposal.activity.CreateProposalActivityViewModel
import pm.baoviet.office.ui.statement.create.fragment.CreateStatementFagFragment
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.cleanString
import pm.baoviet.office.utils.common.MoneyTextWatcher
import pm.baoviet.office.utils.listener.OnViewPagerChangeListener
import pm.baoviet.office.widget.CustomMultiExecutorSelect

/**
 * Acts as the navigator of its own view model, so search results from the view model arrive as
 * calls on this fragment.
 */
class ProposalAdvanceFragment : BaseFragment<FragmentProposalAdvanceBinding, ProposalAdvanceViewModel>(),
    ProposalAdvanceNavigator {

    /**
     * Fragment-scoped view model that holds the search paging counters and the done flag.
     */
    private val proposalAdvanceViewModel: ProposalAdvanceViewModel by viewModel()

    val schedulerProvider: SchedulerProvider by inject()
    /**
     * Activity-scoped through sharedViewModel, so every setter called here changes the model the
     * activity saves, and its advance LiveData is what refills this form.
     */
    internal val createProposalActivityViewModel: CreateProposalActivityViewModel by sharedViewModel()
    /**
     * Lateinit, so it must be assigned through setListener before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onViewPagerChangeListener: OnViewPagerChangeListener

    /**
     * Holds the search results. Calls to setContactList pass the selected list alongside, so the
     * results can reflect what is already chosen.
     */
    internal lateinit var benefitPersonAdapter: NguoiThuHuongAdapter
    /**
     * In this fragment every addExecutor is preceded by clearExecutorSelected, so the selection
     * holds at most one contact, and executorList[0] is treated as the beneficiary.
     */
    internal lateinit var selectedBenefitPersonAdapter: SelectedNguoiThuHuongAdapter

    override fun getViewModel(): ProposalAdvanceViewModel {
        return proposalAdvanceViewModel
    }

    override fun getBindingVariable(): Int {
        return 52
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_proposal_advance
    }

    override fun updateUI(savedInstanceState: Bundle?) {
        // The navigator must be set before initData, because initData wires searches whose results
        // return through it.
        proposalAdvanceViewModel.setNavigator(this)

        initData()
    }

    fun setListener(onViewPagerChangeListener: OnViewPagerChangeListener) {
        this.onViewPagerChangeListener = onViewPagerChangeListener
    }

    /**
     * Order matters. initBenefitPerson creates the lateinit adapters, and initSpnPaymentType
     * configures the spinner, before the observer below uses both.
     */
    fun initData() {
        initBenefitPerson()

        initSpnPaymentType()

        // Next passes this field's text through cleanString before toLong. Whatever this watcher
        // writes into the field must therefore reduce to digits, or toLong throws
        // NumberFormatException.
        binding!!.edtMoney.editText.addTextChangedListener(MoneyTextWatcher(binding!!.edtMoney.editText, null))

        // Fires on every emission of the shared advance model, for example when the user comes
        // back to this step. It rebuilds the whole form from the stored values.
        createProposalActivityViewModel.advance.observe(this, Observer<AdvanceModel> { advanceModel ->
            Log.e("devlog01", "Observer<AdvanceModel> in AdvanceFragment")
            // A beneficiary is restored only when both the id and the name are stored. A Contact
            // is rebuilt from those fields and becomes the single selected item in both adapters.
            if (advanceModel.benefitId != null && advanceModel.benefitName != null) {
                val contact = Contact()
                contact.id = advanceModel.benefitId?.toInt()
                contact.fullName = advanceModel.benefitName
                contact.mobile = advanceModel.accountNumber
                contact.accountNumber = advanceModel.accountNumber
                contact.alias = advanceModel.benefitInfo
                // With the flag set, the next debounced text change only refreshes list visibility
                // and clears the flag, instead of starting a search.
                proposalAdvanceViewModel.flagDoneBenefitPerson = true
                binding!!.multiBenefitPerson.setMutiListItem(mutableListOf(contact))
                selectedBenefitPersonAdapter.clearExecutorSelected()
                selectedBenefitPersonAdapter.addExecutor(contact)
                benefitPersonAdapter.clearContactList()
                benefitPersonAdapter.setContactList(
                    mutableListOf(contact),
                    selectedBenefitPersonAdapter.executorList
                )
            }
            if (advanceModel.paymentMethod != null) {
                // Only "TM" maps to cash. Any other non-null method, "BVP" included, selects
                // BAO_VIET_PAY.
                when (advanceModel.paymentMethod) {
                    "TM" -> {
                        binding!!.spnPaymentType.setPositionByValue(HinhThucThanhToan.TIEN_MAT.type.toString())
                        binding!!.edtAccountNumber.show()
                    }
                    else -> {
                        binding!!.spnPaymentType.setPositionByValue(HinhThucThanhToan.BAO_VIET_PAY.type.toString())
                        binding!!.edtAccountNumber.show()
                    }
                }

            }
            // A null or 0 amount leaves the field untouched, so an unset amount shows as empty
            // rather than "0".
            advanceModel.advanceMoney?.let { advanceMoney ->
                if (advanceMoney != 0L) {
                    binding!!.edtMoney.editText.setText(advanceMoney.toString())
                }
            }
            binding!!.edtBenefitInfo.text = advanceModel.benefitInfo ?: ""
            binding!!.edtAccountNumber.text = advanceModel.accountNumber ?: ""
            binding!!.edtBank.text = advanceModel.bank ?: ""
            binding!!.edtBranch.text = advanceModel.branch ?: ""
            // A null flag is shown as unchecked.
            binding!!.switchSave.setChecked(advanceModel.isSaveBenefitInfo ?: false)
        })

        binding!!.btnBack.setOnClickListener {
            createProposalActivityViewModel.setProposalStep(ProposalStep.CONTENT, true)
        }

        binding!!.btnNext.setOnClickListener {
            // checkErr only reads state, so calling it a second time yields the same message that
            // was just found non-empty.
            if (checkErr().isNotEmpty()) {
                toast(checkErr())
            } else {
                // The beneficiary id is stored as a string. An empty selection clears both the id
                // and the name.
                if (selectedBenefitPersonAdapter.executorList.isNotEmpty()) {
                    val contact = selectedBenefitPersonAdapter.executorList[0]
                    createProposalActivityViewModel.setAdvanceBenefitId(contact.id?.toString())
                    createProposalActivityViewModel.setAdvanceBenefitName(contact.fullName)
                } else {
                    createProposalActivityViewModel.setAdvanceBenefitId(null)
                    createProposalActivityViewModel.setAdvanceBenefitName(null)
                }

                createProposalActivityViewModel.setAdvanceBenefitInfo(binding!!.edtBenefitInfo.text.trim())
                // After trimming and cleanString, an empty amount is stored as 0. For example, a
                // field holding only spaces passes checkErr's isEmpty test but is saved as 0.
                val advance_money = binding!!.edtMoney.text.trim().cleanString()
                if (advance_money.isNotEmpty()) {
                    createProposalActivityViewModel.setAdvanceMoney(advance_money.toLong())
                } else {
                    createProposalActivityViewModel.setAdvanceMoney(0)
                }
                // The account number is written only when the field is visible and non-blank.
                // Otherwise the value set earlier by the selection listeners stays in the shared
                // model.
                if (binding!!.edtAccountNumber.visibility == View.VISIBLE) {
                    val accountNumber = binding!!.edtAccountNumber.editText.text?.trim()
                    if (accountNumber!!.isNotEmpty()) {
                        createProposalActivityViewModel.setAdvanceAccountNumber(accountNumber.toString())
                    }
                }
                createProposalActivityViewModel.setAdvanceBank(binding!!.edtBank.text.trim())
                createProposalActivityViewModel.setAdvanceBranch(binding!!.edtBranch.text.trim())
                createProposalActivityViewModel.setAdvanceIsSaveBenefitInfo(binding!!.switchSave.isChecked)

                // Must run last, after every setter above has updated the shared model it saves.
                createProposalActivityViewModel.saveProposalAdvance()
            }
        }
    }

    /**
     * Builds the beneficiary picker: the results list, the horizontal strip of selected contacts,
     * the scroll-driven paging listener, the debounced search, focus handling, the Done action,
     * and the selection listeners.
     */
    private fun initBenefitPerson() {
        val layoutManagerBenefitPerson = LinearLayoutManager(context)
        val layoutManagerBenefitPersonLoadMore = LinearLayoutManager(context)
        benefitPersonAdapter = NguoiThuHuongAdapter()
        selectedBenefitPersonAdapter = SelectedNguoiThuHuongAdapter()

        binding!!.searchBenefitPerson.apply {
            rcvMulti.setHasFixedSize(true)
            rcvMulti.layoutManager = layoutManagerBenefitPerson
            rcvMulti.adapter = benefitPersonAdapter

            rcvMultiSelected.setHasFixedSize(true)
            rcvMultiSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rcvMultiSelected.adapter = selectedBenefitPersonAdapter
            // Shared state for the scroll listener
            val scrollFlag = AtomicReference<Boolean?>(false)
            rcvMulti?.addOnScrollListener(
                ProposalAdvanceFragmentInitBenefitPersonInlinedApplyLambda1(
                    false,
                    scrollFlag,
                    layoutManagerBenefitPersonLoadMore,
                    this@ProposalAdvanceFragment,
                    layoutManagerBenefitPerson,
                    layoutManagerBenefitPersonLoadMore
                )
            )
        }

        // Each keystroke restarts the 400 ms debounce. Quickly typing "abc" therefore triggers one
        // search for "abc", not three. The scheduler composition delivers results to the
        // subscriber, which touches views.
        RxTextView.textChanges(binding!!.multiBenefitPerson.getEdtMulti())
            .map(ProposalAdvanceFragmentInitBenefitPersonClosure2)
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                // The flag marks text that the code itself just wrote (a restore or Done). That
                // change is consumed once, without searching.
                if (proposalAdvanceViewModel.flagDoneBenefitPerson) {
                    setShowHideBenefitPersonList()
                    proposalAdvanceViewModel.flagDoneBenefitPerson = false
                } else {
                    // Blank input never queries. It just resets the result list to the current
                    // selection, and a new query always restarts at page 0.
                    if (it.toString().trim().isNotEmpty()) {
                        // Resetting to page 0 makes searchBenefitPersonSuccess replace the list
                        // instead of appending to it.
                        proposalAdvanceViewModel.contactBenefitPersonPage = 0

                        proposalAdvanceViewModel.searchBenefitPersonByNameOrTelephone(
                            it.toString().trim(),
                            proposalAdvanceViewModel.contactBenefitPersonPage
                        )
                    } else {
                        benefitPersonAdapter.clearContactList()
                        benefitPersonAdapter.setContactList(selectedBenefitPersonAdapter.executorList, selectedBenefitPersonAdapter.executorList)
                    }
                }

            }

        // Gaining focus while no Done is pending opens the picker. Losing focus, or gaining it
        // while the flag is set, hides the list and the Done button.
        binding!!.multiBenefitPerson.getEdtMulti().onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !proposalAdvanceViewModel.flagDoneBenefitPerson) {
                binding!!.multiBenefitPerson.setVisibilityDoneButton(true)

                focusChooseBenefitPerson()
            } else {
                binding!!.multiBenefitPerson.setVisibilityDoneButton(false)
                hideListChoiceBenefitPerson()
            }
        }

        binding!!.multiBenefitPerson.setMultiEnabled(true)
        binding!!.multiBenefitPerson.setOnSelectItemListener(object : CustomMultiExecutorSelect.OnSelectItemListener {
            // Marks the choice as done and collapses the picker. clearFocus then drives the focus
            // listener down its hide path.
            override fun onDoneAction() {
                proposalAdvanceViewModel.flagDoneBenefitPerson = true
                hideListChoiceBenefitPerson()
                binding!!.multiBenefitPerson.setVisibilityDoneButton(false)
                binding!!.multiBenefitPerson.setMutiListItem(selectedBenefitPersonAdapter.executorList.toMutableList())
                binding!!.multiBenefitPerson.getEdtMulti().clearFocus()
                // The account field is shown only when the spinner value is BAO_VIET_PAY. In
                // either case, the first contact's account number and any alias are copied into
                // the form and the shared model.
                if (selectedBenefitPersonAdapter.executorList.isNotEmpty()) {
                    if (binding!!.spnPaymentType.value == HinhThucThanhToan.BAO_VIET_PAY.type.toString()) {
                        binding!!.edtAccountNumber.show()

                    } else {
                        binding!!.edtAccountNumber.hide()
                    }

                    val contact = selectedBenefitPersonAdapter.executorList[0]
                    binding!!.edtAccountNumber.setText(contact.accountNumber)
                    createProposalActivityViewModel.setAdvanceAccountNumber(contact.accountNumber)
                    if (contact.alias != null) {
                        binding!!.edtBenefitInfo.setText(contact.alias)
                        createProposalActivityViewModel.setAdvanceBenefitInfo(contact.alias)
                    }
                } else {
                    // With nothing selected, the account number is hidden, blanked and cleared in
                    // the shared model.
                    binding!!.edtAccountNumber.hide()
                    binding!!.edtAccountNumber.text = ""
                    createProposalActivityViewModel.setAdvanceAccountNumber(null)
                }
            }
        })

        processListenerForSelectContactBenefitPerson()
    }

    /**
     * contactBenefitPersonLoading is a one-shot gate. It is cleared before the request and set
     * again in searchBenefitPersonSuccess only when the page held contacts. Repeated calls during
     * one request therefore do nothing. After an empty page or a failure, paging stops until a
     * search succeeds with results.
     */
    internal fun loadMoreBenefitPerson() {
        if (proposalAdvanceViewModel.contactBenefitPersonLoading) {
            proposalAdvanceViewModel.contactBenefitPersonLoading = false
            proposalAdvanceViewModel.increaseContactBenefitPersonPage()
            binding!!.searchBenefitPerson.loadMore.show()

            // The next page uses the text currently in the field as its query.
            proposalAdvanceViewModel.searchBenefitPersonByNameOrTelephone(
                binding!!
                    .multiBenefitPerson.textSearch, proposalAdvanceViewModel.contactBenefitPersonPage
            )
        }
    }

    /**
     * Builds initials from the first letter of the first and last words. For example, "Nguyen Van
     * An" gives "NA" and "An" gives "A". Each contact must have a fullName with at least one
     * non-blank word.
     */
    private fun processDisplayForAvatarNameContactBenefitPerson(contactsNguoiThuHuong: List<Contact>) {
        contactsNguoiThuHuong.forEachIndexed { _, contact ->
            val splitNames: List<String> = contact.fullName!!.split(" ").filter { it.isNotEmpty() }
            var avatarName = splitNames[0].first().toString()

            if (splitNames.size >= 2) {
                avatarName += splitNames[splitNames.size - 1].first()
            }

            contact.avatarName = avatarName
        }
    }

    private fun setShowHideBenefitPersonList() {
        // Toggles between the empty view and the list, based only on the adapter's current item
        // count.
        if (benefitPersonAdapter.itemCount == 0) {
            binding!!.searchBenefitPerson.noItem.show()
            binding!!.searchBenefitPerson.rcvMulti.hide()
        } else {
            binding!!.searchBenefitPerson.noItem.hide()
            binding!!.searchBenefitPerson.rcvMulti.show()
        }
    }

    private fun focusChooseBenefitPerson() {
        // Clearing the text feeds the debounced subscriber a blank value, which resets the list to
        // the current selection without a query.
        binding!!.multiBenefitPerson.getEdtMulti().setText("")
        scrollToView(binding!!.multiBenefitPerson)
        binding!!.searchBenefitPerson.rcvMultiSelected.show()
        benefitPersonAdapter.clearContactList()
        benefitPersonAdapter.setContactList(selectedBenefitPersonAdapter.executorList, selectedBenefitPersonAdapter.executorList)
        binding!!.searchBenefitPerson.rcvMulti.show()
        binding!!.multiBenefitPerson.setVisibilityDoneButton(true)
        showListChoiceBenefitPerson()
    }

    private fun hideListChoiceBenefitPerson() {
        binding!!.searchBenefitPerson.root.hide()
    }

    /**
     * The layout params are reset to wrap content every time the list is shown.
     */
    private fun showListChoiceBenefitPerson() {
        val paramsSearch = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding!!.searchBenefitPerson.root.layoutParams = paramsSearch
        binding!!.searchBenefitPerson.root.show()
    }

    private fun processListenerForSelectContactBenefitPerson() {
        benefitPersonAdapter.onChangeListener = object : NguoiThuHuongAdapter.OnChangeListener {
            override fun onSelectNguoiThuHuong(contact: Contact) {
                // Selecting a contact replaces any earlier choice, in both adapters and the chips.
                if (contact.isSelected) {
                    binding!!.multiBenefitPerson.addContactSelected(contact)

                    selectedBenefitPersonAdapter.clearExecutorSelected()
                    selectedBenefitPersonAdapter.addExecutor(contact)

                    benefitPersonAdapter.setSelected(contact)

                    val accountNumber = contact.accountNumber
                    CreateStatementFagFragment.logger.error("++ sotaikhoan: " + accountNumber + " - " + "binding!!.spnHinhThucThanhToan.value: " + binding!!.spnPaymentType.value + " - " + HinhThucThanhToan.BAO_VIET_PAY.type.toString())
                    // The account field is shown only when the contact has an account number and
                    // the spinner is BAO_VIET_PAY. Either way, the contact's account number,
                    // possibly null, is stored in the shared model.
                    if (accountNumber.isNullOrEmpty() || binding!!.spnPaymentType.value != HinhThucThanhToan.BAO_VIET_PAY.type.toString()) {
                        binding!!.edtAccountNumber.hide()
                        binding!!.edtAccountNumber.text = ""
                        createProposalActivityViewModel.setAdvanceAccountNumber(accountNumber)
                    } else {
                        binding!!.edtAccountNumber.show()
                        binding!!.edtAccountNumber.setText(contact.accountNumber)
                        createProposalActivityViewModel.setAdvanceAccountNumber(accountNumber)
                    }

                    createProposalActivityViewModel.setAdvanceBenefitId(contact.id.toString())
                    createProposalActivityViewModel.setAdvanceBenefitName(contact.fullName)
                    if (contact.alias != null) {
                        binding!!.edtBenefitInfo.setText(contact.alias)
                        createProposalActivityViewModel.setAdvanceBenefitInfo(contact.alias)
                    }
                } else {
                    // Deselecting clears the stored account, id, name and benefit info, along with
                    // the info field.
                    selectedBenefitPersonAdapter.removeExecutor(contact)
                    binding!!.multiBenefitPerson.removeContactSelected(contact)

                    createProposalActivityViewModel.setAdvanceAccountNumber(null)
                    createProposalActivityViewModel.setAdvanceBenefitId(null)
                    createProposalActivityViewModel.setAdvanceBenefitName(null)
                    binding!!.edtBenefitInfo.text = ""
                    createProposalActivityViewModel.setAdvanceBenefitInfo(null)
                }
            }
        }

        selectedBenefitPersonAdapter.onUnselectListener = object : SelectedNguoiThuHuongAdapter.OnUnselectListener {
            // Removing a chip unselects the contact in the results and empties the selection. The
            // Done button reappears so the user confirms again.
            override fun onUnSelect(contact: Contact) {
                benefitPersonAdapter.unselect(contact)
                selectedBenefitPersonAdapter.clearExecutorSelected()

                binding!!.multiBenefitPerson.removeContactSelected(contact)
                binding!!.multiBenefitPerson.setVisibilityDoneButton(true)

                createProposalActivityViewModel.setAdvanceBenefitId(null)
                createProposalActivityViewModel.setAdvanceBenefitName(null)
                binding!!.edtBenefitInfo.text = ""
                createProposalActivityViewModel.setAdvanceBenefitInfo(null)
            }
        }
    }

    private fun scrollToView(view: View) {
        val delay: Long = 400
        // The scroll is posted 400 ms later and uses view.top read at that moment, which is
        // relative to the view's parent.
        Handler().postDelayed(Runnable { binding!!.nsvCreateProposal.smoothScrollTo(0, view.top) }, delay)
    }

    private fun initSpnPaymentType() {
        // Label order must match the value array: position 0 is BAO_VIET_PAY and position 1 is
        // cash.
        val arrPaymentType = AppUtils.getArrayItemNotHint(resources.getStringArray(R.array.hinh_thuc_thanh_toan), null)
        val arrPaymentTypeValue = arrayOf(
            HinhThucThanhToan.BAO_VIET_PAY.type.toString(),
            HinhThucThanhToan.TIEN_MAT.type.toString()
        )
        binding!!.spnPaymentType.apply {
            setupSpinner(
                arrPaymentType,
                arrPaymentTypeValue,
                false,
                ProposalAdvanceFragmentInitSpnPaymentTypeInlinedApplyLambda1(this, this@ProposalAdvanceFragment, arrPaymentType, arrPaymentTypeValue)
            )
            // The value array always has two entries, so position 0 (BAO_VIET_PAY) is preselected.
            if (arrPaymentTypeValue.size >= 2) {
                setPosition(0)
            }
        }
    }

    /**
     * Returns one newline-terminated message per failed rule, or an empty string when everything
     * is valid.
     */
    private fun checkErr(): String {
        val builder = StringBuilder()
        // An empty selection and a selection not yet reflected in the shared model (missing id or
        // name) get different messages.
        if (selectedBenefitPersonAdapter.executorList.isEmpty()) {
            builder.append(getString(R.string.msg_chon_nguoi_thu_huong) + "\n")
        } else if (createProposalActivityViewModel.advanceModel.benefitId == null || createProposalActivityViewModel.advanceModel.benefitName.isNullOrEmpty()) {
            builder.append(getString(R.string.msg_chon_lai_thong_tin_nguoi_thu_huong) + "\n")
        }

        // The amount check here is untrimmed, unlike the parsing on Next.
        if (binding!!.edtMoney.text.isEmpty()) {
            builder.append(getString(R.string.msg_nhap_so_tien) + "\n")
        }
        // Reads the stored payment method, not the spinner. For "BVP" with a blank account and a
        // blank bank, two lines are appended.
        if (createProposalActivityViewModel.advanceModel.paymentMethod == "BVP") {
            val accountNumber = binding!!.edtAccountNumber.editText.text.toString()
            if (accountNumber.trim().isEmpty()) {
                builder.append(getString(R.string.msg_thong_tin_bao_viet_pay) + "\n")
            }

            if (binding!!.edtBank.text.trim().isEmpty()) {
                builder.append(getString(R.string.msg_nhap_ngan_hang) + "\n")
            }
        }

        return builder.toString()
    }

    override fun save() {

    }

    override fun searchBenefitPersonSuccess(contacts: List<Contact>) {
        binding!!.multiBenefitPerson.setImgDoneYes()
        // The list is only forced visible here when contacts arrived. setShowHideBenefitPersonList
        // below makes the final visibility decision.
        if (contacts.isNotEmpty()) {
            binding!!.searchBenefitPerson.rcvMulti.show()
        }
        processDisplayForAvatarNameContactBenefitPerson(contacts)

        // Only page 0 replaces the adapter contents. Later pages are appended.
        if (proposalAdvanceViewModel.contactBenefitPersonPage == 0) {
            benefitPersonAdapter.clearContactList()
            benefitPersonAdapter.setContactList(contacts, selectedBenefitPersonAdapter.executorList)
        } else {
            // On later pages the load-more indicator shown by loadMoreBenefitPerson is hidden, and
            // the contacts are appended.
            binding!!.searchBenefitPerson.loadMore.hide()
            benefitPersonAdapter.setContactList(contacts, selectedBenefitPersonAdapter.executorList)
        }

        // An empty page closes the paging gate, so further scrolling issues no requests.
        proposalAdvanceViewModel.contactBenefitPersonLoading = contacts.isNotEmpty()
        setShowHideBenefitPersonList()
        showListChoiceBenefitPerson()
    }

    override fun searchBenefitPersonFailure(messageError: String) {
        // On page 0, the empty view depends on whatever the adapter still holds. On later pages
        // only the load-more indicator is hidden, and contactBenefitPersonLoading stays false.
        if (proposalAdvanceViewModel.contactBenefitPersonPage == 0) {
            if (benefitPersonAdapter.itemCount == 0) {
                binding!!.searchBenefitPerson.noItem.visibility = View.VISIBLE
                binding!!.searchBenefitPerson.rcvMulti.visibility = View.GONE
            } else {
                binding!!.searchBenefitPerson.noItem.visibility = View.GONE
                binding!!.searchBenefitPerson.rcvMulti.visibility = View.VISIBLE
            }
        } else {
            binding!!.searchBenefitPerson.loadMore.hide()
        }
    }
}

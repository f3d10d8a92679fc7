/*
 * Collects the beneficiary part of a proposal: the user searches for and picks one contact,
 * chooses a payment type, and enters an amount and bank details, which are then written into the
 * activity-scoped CreateProposalActivityViewModel. Search text is debounced and passed to
 * ProposalBeneficiaryViewModel, which answers through searchBenefitPersonSuccess or
 * searchBenefitPersonFailure. Paging depends on a scroll listener and on the view model's page
 * number and loading flag. NguoiThuHuongAdapter shows the results and marks the entries that are
 * also in SelectedNguoiThuHuongAdapter's executorList, which holds the current pick. Values saved
 * earlier come back through the shared beneficiary LiveData, and the next button runs checkErr
 * before copying the form into the shared model and calling saveProposalBeneficiary.
 */
package pm.baoviet.office.ui.proposal.beneficiary

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.widget.RxTextView
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.show

import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.enum_.HinhThucThanhToan
import pm.baoviet.office.data.model.enum_.ProposalStep
import pm.baoviet.office.databinding.FragmentProposalBeneficiaryBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.NguoiThuHuongAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedNguoiThuHuongAdapter
import pm.baoviet.office.ui.proposal.activity.CreateProposalActivityViewModel
import pm.baoviet.office.ui.statement.create.fragment.CreateStatementFagFragment
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.cleanString
import pm.baoviet.office.utils.setChecked
import pm.baoviet.office.utils.common.MoneyTextWatcher
import pm.baoviet.office.utils.listener.OnViewPagerChangeListener
import pm.baoviet.office.widget.CustomMultiExecutorSelect
import pm.baoviet.office.widget.CustomSpinner

class ProposalBeneficiaryFragment : BaseFragment<FragmentProposalBeneficiaryBinding, ProposalBeneficiaryViewModel>(), ProposalBeneficiaryNavigator {

    /**
     * Scoped to this fragment; it holds the search page, the loading flag and
     * flagDoneBenefitPerson, which several listeners below read and write.
     */
    private val proposalBeneficiaryViewModel: ProposalBeneficiaryViewModel by viewModel()
    val schedulerProvider: SchedulerProvider by inject()
    /**
     * Obtained through Koin's sharedViewModel, so it is the hosting activity's instance and keeps
     * the beneficiary values while the user moves between proposal steps.
     */
    internal val createProposalActivityViewModel: CreateProposalActivityViewModel by sharedViewModel()
    lateinit var onViewPagerChangeListener: OnViewPagerChangeListener
    /**
     * Holds the contact the user picked. The select handlers clear it before adding, so it holds
     * at most one entry, and index 0 is read as the beneficiary.
     */
    private lateinit var selectedNguoiThuHuongAdapter: SelectedNguoiThuHuongAdapter
    /**
     * Lists the search results and is told which of them are already in the selected list, so it
     * can mark them.
     */
    private lateinit var nguoiThuHuongAdapter: NguoiThuHuongAdapter

    override fun getViewModel() = proposalBeneficiaryViewModel

    override fun save() {

    }

    /**
     * The navigator is set before initData so that search callbacks started by the listeners
     * registered there reach this fragment.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        proposalBeneficiaryViewModel.setNavigator(this)
        initData()
    }

    override fun getLayoutId() = R.layout.fragment_proposal_beneficiary

    override fun getBindingVariable(): Int = 129

    fun setListener(onViewPagerChangeListener: OnViewPagerChangeListener) {
        this.onViewPagerChangeListener = onViewPagerChangeListener
    }

    fun initData() {
        // This must run before the observer below is registered, because the observer uses both
        // lateinit adapters that initBenefitPerson creates.
        initBenefitPerson()
        initSpnPaymentType()
        // The watcher is attached before the observer, so an amount restored by setText below also
        // passes through MoneyTextWatcher.
        binding!!.edtMoney.editText.addTextChangedListener(MoneyTextWatcher(binding!!.edtMoney.editText, null))
        // Each emission rebuilds the form from the stored beneficiary. A saved pick becomes a
        // single Contact that replaces the selection in both adapters and in the multi-select
        // field.
        createProposalActivityViewModel.beneficiary.observe(this, Observer {
            Log.e("ducpn11", "Observer<BeneficiaryModel> in BeneficiaryFragment")
            if (it.benefitId != null && it.benefitName != null) {
                val contact = Contact()
                contact.id = it.benefitId?.toInt()
                contact.fullName = it.benefitName

                contact.mobile = it.accountNumber
                contact.accountNumber = it.accountNumber

                // Setting the flag makes the next debounced text change only refresh the list's
                // visibility. That stops the restored name from starting a search.
                proposalBeneficiaryViewModel.flagDoneBenefitPerson = true
                binding!!.multiBenefitPerson.setMutiListItem(mutableListOf(contact))

                selectedNguoiThuHuongAdapter.clearExecutorSelected()
                selectedNguoiThuHuongAdapter.addExecutor(contact)

                nguoiThuHuongAdapter.clearContactList()
                nguoiThuHuongAdapter.setContactList(mutableListOf(contact), selectedNguoiThuHuongAdapter.executorList)
            }
            if (it.paymentMethod != null) {
                // Only the code "TM" selects TIEN_MAT; every other non-null method, for example
                // "BVP", selects BAO_VIET_PAY.
                when (it.paymentMethod) {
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
            // A zero amount leaves the field as it is, so an empty field still fails the amount
            // check in checkErr.
            it.advanceMoney?.toLong()?.let { amount ->
                if (amount != 0L) {
                    binding!!.edtMoney.editText.setText(amount.toString())
                }
            }

            // Null fields are written as empty strings, so each emission overwrites whatever the
            // user has typed in these fields.
            binding!!.edtBenefitInfo.setText(it.benefitInfo ?: "")
            binding!!.edtAccountNumber.setText(it.accountNumber ?: "")
            binding!!.edtBank.setText(it.bank ?: "")
            binding!!.edtBranch.setText(it.branch ?: "")
            setChecked(binding!!.switchSave, it.isSaveBenefitInfo ?: false)
        })

        binding!!.btnBack.setOnClickListener {
            // The second argument is passed to setProposalStep together with the PAYMENT step.
            createProposalActivityViewModel.setProposalStep(ProposalStep.PAYMENT, true)
        }
        // An empty string from checkErr means the form is valid. Otherwise the newline-separated
        // messages are shown together in one toast.
        binding!!.btnNext.setOnClickListener {
            if (checkErr().isNotEmpty()) {
                toast(checkErr())
            } else {
                if (selectedNguoiThuHuongAdapter.executorList.isNotEmpty()) {
                    val person = selectedNguoiThuHuongAdapter.executorList[0]
                    createProposalActivityViewModel.setBeneficiaryBenefitId(person.id?.toString())
                    createProposalActivityViewModel.setBeneficiaryBenefitName(person.fullName)
                } else {
                    createProposalActivityViewModel.setBeneficiaryBenefitId(null)
                    createProposalActivityViewModel.setBeneficiaryBenefitName(null)
                }

                createProposalActivityViewModel.setBeneficiaryBenefitInfo(binding!!.edtBenefitInfo.text.trim().toString())

                // The money text is cleaned and then parsed as a Long. An empty result is stored
                // as 0.
                val money = cleanString(binding!!.edtMoney.text.trim().toString())
                if (money.isNotEmpty()) {
                    createProposalActivityViewModel.setBeneficiaryMoney(money.toLong())
                } else {
                    createProposalActivityViewModel.setBeneficiaryMoney(0L)
                }
                // The account number is written only while the field is visible and not blank.
                // Otherwise the shared model keeps the value set earlier by the selection
                // handlers.
                if (binding!!.edtAccountNumber.visibility == View.VISIBLE) {
                    val accountNumber = binding!!.edtAccountNumber.editText.text?.trim()!!
                    if (accountNumber.isNotEmpty()) {
                        createProposalActivityViewModel.setBeneficiaryAccountNumber(accountNumber.toString())
                    }
                }
                createProposalActivityViewModel.setBeneficiaryBank(binding!!.edtBank.text.trim().toString())
                createProposalActivityViewModel.setBeneficiaryBranch(binding!!.edtBranch.text.trim().toString())
                createProposalActivityViewModel.setBeneficiaryIsSaveBenefitInfo(binding!!.switchSave.isChecked())
                // This is called after every setter above, so the save sees the whole form.
                createProposalActivityViewModel.saveProposalBeneficiary()
            }
        }
    }

    private fun initBenefitPerson() {
        // The scroll listener reads this same instance under the name linearLayoutManager to find
        // the visible positions.
        val mLayoutManager = LinearLayoutManager(context)
        val linearLayoutManager = mLayoutManager
        nguoiThuHuongAdapter = NguoiThuHuongAdapter()
        selectedNguoiThuHuongAdapter = SelectedNguoiThuHuongAdapter()

        binding!!.searchBenefitPerson.rcvMulti.setHasFixedSize(true)
        binding!!.searchBenefitPerson.rcvMulti.layoutManager = mLayoutManager
        binding!!.searchBenefitPerson.rcvMulti.adapter = nguoiThuHuongAdapter

        binding!!.searchBenefitPerson.rcvMultiSelected.setHasFixedSize(true)
        binding!!.searchBenefitPerson.rcvMultiSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding!!.searchBenefitPerson.rcvMultiSelected.adapter = selectedNguoiThuHuongAdapter

        var isScrolling = false
        binding!!.searchBenefitPerson.rcvMulti?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls are checked. For example, with 5 children showing, a first
                // visible position of 15 and 20 items, 5 + 15 >= 20 counts as reaching the end.
                if (dy > 0) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()

                    // The end is only checked while the view model says another page may exist,
                    // which searchBenefitPersonSuccess decides.
                    if (proposalBeneficiaryViewModel.contactBenefitPersonLoading) {
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            isScrolling = true
                        }
                    }
                }
                // Once isScrolling is true it stays true, so later scroll callbacks call
                // loadMoreBenefitPerson. That method does nothing unless the loading flag is set.
                if (isScrolling) {
                    loadMoreBenefitPerson()
                }
            }
        })

        // Keystrokes less than 400 ms apart give a single emission, and it is handled on the main
        // thread after the scheduler composition. RxBinding also emits the field's current text
        // when the subscription starts.
        RxTextView.textChanges(binding!!.multiBenefitPerson.edtMulti)
            .map { it.toString() }
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler()).subscribe {
                // A finished selection sets this flag, which uses up one emission: the list
                // visibility is refreshed, no search runs, and the flag is cleared.
                if (proposalBeneficiaryViewModel.flagDoneBenefitPerson) {
                    setShowHideBenefitPersonList()
                    proposalBeneficiaryViewModel.flagDoneBenefitPerson = false
                } else {
                    if (it.trim().isNotEmpty()) {
                        // Resetting to page 0 makes searchBenefitPersonSuccess replace the list
                        // instead of adding to it.
                        proposalBeneficiaryViewModel.contactBenefitPersonPage = 0
                        proposalBeneficiaryViewModel.searchBenefitPersonByNameOrTelephone(it.trim(), proposalBeneficiaryViewModel.contactBenefitPersonPage)
                    } else {
                        // Empty or blank input resets the results to the current selection
                        // instead of searching for an empty term.
                        nguoiThuHuongAdapter.clearContactList()
                        nguoiThuHuongAdapter.setContactList(selectedNguoiThuHuongAdapter.executorList, selectedNguoiThuHuongAdapter.executorList)
                    }
                }
            }

        // Focus opens the results list only if no selection was just finished. Losing focus, or
        // gaining it while the done flag is set, hides the list and the done button.
        binding!!.multiBenefitPerson.edtMulti.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus && !proposalBeneficiaryViewModel.flagDoneBenefitPerson) {
                binding!!.multiBenefitPerson.setVisibilityDoneButton(true)
                focusChooseBenefitPerson()
            } else {
                binding!!.multiBenefitPerson.setVisibilityDoneButton(false)
                hideListChoiceBenefitPerson()
            }
        }

        binding!!.multiBenefitPerson.setMultiEnabled(true)
        binding!!.multiBenefitPerson.setOnSelectItemListener(object : CustomMultiExecutorSelect.OnSelectItemListener {
            // The choice is confirmed here. The flag is set, the list is collapsed, and the field
            // shows a copy of the selected list so that later changes to the adapter do not alter
            // it.
            override fun onDoneAction() {
                proposalBeneficiaryViewModel.flagDoneBenefitPerson = true
                hideListChoiceBenefitPerson()
                binding!!.multiBenefitPerson.setVisibilityDoneButton(false)
                binding!!.multiBenefitPerson.setMutiListItem(selectedNguoiThuHuongAdapter.executorList.toMutableList())
                binding!!.multiBenefitPerson.edtMulti.clearFocus()

                if (selectedNguoiThuHuongAdapter.executorList.isNotEmpty()) {
                    // The account field stays visible only when the spinner is on BAO_VIET_PAY,
                    // but the first selected contact's account number is copied in either case.
                    if (binding!!.spnPaymentType.value == HinhThucThanhToan.BAO_VIET_PAY.type.toString()) {
                        binding!!.edtAccountNumber.show()
                    } else {
                        binding!!.edtAccountNumber.hide()
                    }
                    val person = selectedNguoiThuHuongAdapter.executorList[0]
                    binding!!.edtAccountNumber.setText(person.accountNumber)
                    createProposalActivityViewModel.setBeneficiaryAccountNumber(person.accountNumber)
                } else {
                    // With nothing selected, both the field and the shared model's account number
                    // are cleared.
                    binding!!.edtAccountNumber.hide()
                    binding!!.edtAccountNumber.setText("")
                    createProposalActivityViewModel.setBeneficiaryAccountNumber(null)
                }
            }
        })
        processListenerForSelectContactBenefitPerson()
    }

    /**
     * The loading flag is cleared before the request, so scroll callbacks that arrive while it is
     * pending cannot ask for the same page again. The search reuses the text currently in the
     * multi-select field.
     */
    internal fun loadMoreBenefitPerson() {
        if (proposalBeneficiaryViewModel.contactBenefitPersonLoading) {
            proposalBeneficiaryViewModel.contactBenefitPersonLoading = false
            proposalBeneficiaryViewModel.increaseContactBenefitPersonPage()
            binding!!.searchBenefitPerson.loadMore.show()

            proposalBeneficiaryViewModel.searchBenefitPersonByNameOrTelephone(binding!!.multiBenefitPerson.textSearch, proposalBeneficiaryViewModel.contactBenefitPersonPage)
        }
    }

    /**
     * Builds the initials from the first letter of the first word, plus the first letter of the
     * last word when the name has two or more words. For example, "Nguyen Van An" gives "NA" and
     * "An" gives "A". Empty segments from extra spaces are skipped. fullName must not be null
     * or blank.
     */
    private fun processDisplayForAvatarNameContactBenefitPerson(contactsNguoiThuHuong: List<Contact>) {
        // The contacts are changed in place, so the same objects passed to the adapter afterwards
        // already carry avatarName.
        for (contact in contactsNguoiThuHuong) {
            val listSplit = contact.fullName!!.split(" ").filter { it.isNotEmpty() }
            var avatarName = listSplit[0].first().toString()
            if (listSplit.size >= 2) {
                avatarName += listSplit.last().first().toString()
            }
            contact.avatarName = avatarName
        }
    }

    /**
     * The empty placeholder and the list are switched according to the adapter's current item
     * count, not the latest response.
     */
    private fun setShowHideBenefitPersonList() {
        if (nguoiThuHuongAdapter.itemCount == 0) {
            binding!!.searchBenefitPerson.noItem.show()
            binding!!.searchBenefitPerson.rcvMulti.hide()
        } else {
            binding!!.searchBenefitPerson.noItem.hide()
            binding!!.searchBenefitPerson.rcvMulti.show()
        }
    }

    /**
     * Clearing the text sends a blank value through the debounced stream, which resets the list to
     * the current selection. The same reset is also done directly here so the list fills at once.
     */
    private fun focusChooseBenefitPerson() {
        binding!!.multiBenefitPerson.edtMulti.setText("")
        scrollToView(binding!!.multiBenefitPerson)

        binding!!.searchBenefitPerson.rcvMultiSelected.show()
        nguoiThuHuongAdapter.clearContactList()
        nguoiThuHuongAdapter.setContactList(selectedNguoiThuHuongAdapter.executorList, selectedNguoiThuHuongAdapter.executorList)
        binding!!.searchBenefitPerson.rcvMulti.show()

        binding!!.multiBenefitPerson.setVisibilityDoneButton(true)
        showListChoiceBenefitPerson()
    }

    private fun hideListChoiceBenefitPerson() {
        binding!!.searchBenefitPerson.root.hide()
    }

    /**
     * The layout params are reset to WRAP_CONTENT every time before the panel is shown.
     */
    private fun showListChoiceBenefitPerson() {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        binding!!.searchBenefitPerson.root.setLayoutParams(params)
        binding!!.searchBenefitPerson.root.show()
    }

    private fun processListenerForSelectContactBenefitPerson() {
        nguoiThuHuongAdapter.onChangeListener = object : NguoiThuHuongAdapter.OnChangeListener { // Thêm người thụ hưởng
            override fun onSelectNguoiThuHuong(contact: Contact) {
                // Selection is single-choice: the selected adapter is cleared before the new
                // contact is added, and the result list is told which contact is now selected.
                if (contact.isSelected) {
                    binding!!.multiBenefitPerson.addContactSelected(contact)
                    selectedNguoiThuHuongAdapter.clearExecutorSelected()
                    selectedNguoiThuHuongAdapter.addExecutor(contact)
                    nguoiThuHuongAdapter.setSelected(contact)

                    val contactsNguoiThuHuongplate = contact.accountNumber
                    CreateStatementFagFragment.logger.error("++ sotaikhoan: $contactsNguoiThuHuongplate - binding!!.spnHinhThucThanhToan.value: ${binding!!.spnPaymentType.value} - ${HinhThucThanhToan.BAO_VIET_PAY.type.toString()}")
                    // The account field is shown and filled only when the contact has a non-empty
                    // account number and the spinner is on BAO_VIET_PAY. In every case the
                    // contact's account number, even null, is stored in the shared model.
                    if (contactsNguoiThuHuongplate != null && contactsNguoiThuHuongplate.isNotEmpty() && binding!!.spnPaymentType.value == HinhThucThanhToan.BAO_VIET_PAY.type.toString()) {
                        binding!!.edtAccountNumber.show()
                        binding!!.edtAccountNumber.setText(contact.accountNumber)
                        createProposalActivityViewModel.setBeneficiaryAccountNumber(contactsNguoiThuHuongplate)
                    } else {
                        binding!!.edtAccountNumber.hide()
                        binding!!.edtAccountNumber.setText("")
                        createProposalActivityViewModel.setBeneficiaryAccountNumber(contactsNguoiThuHuongplate)
                    }
                    createProposalActivityViewModel.setBeneficiaryBenefitId(contact.id.toString())
                    createProposalActivityViewModel.setBeneficiaryBenefitName(contact.fullName)
                } else {     // Bỏ chọn người thụ hưởng
                    // Removing the pick clears the account number, id and name in the shared
                    // model, so checkErr then reports that no beneficiary is chosen.
                    selectedNguoiThuHuongAdapter.removeExecutor(contact)
                    binding!!.multiBenefitPerson.removeContactSelected(contact)

                    createProposalActivityViewModel.setBeneficiaryAccountNumber(null)
                    createProposalActivityViewModel.setBeneficiaryBenefitId(null)
                    createProposalActivityViewModel.setBeneficiaryBenefitName(null)
                }
            }
        }
        selectedNguoiThuHuongAdapter.onUnselectListener = object : SelectedNguoiThuHuongAdapter.OnUnselectListener { // Bỏ chọn người thụ hưởng
            // Removing the chip from the selected row also unmarks the contact in the result list.
            // The done button is shown again so the user confirms the empty selection.
            override fun onUnSelect(contact: Contact) {
                nguoiThuHuongAdapter.unselect(contact)
                selectedNguoiThuHuongAdapter.clearExecutorSelected()
                binding!!.multiBenefitPerson.removeContactSelected(contact)
                binding!!.multiBenefitPerson.setVisibilityDoneButton(true)

                createProposalActivityViewModel.setBeneficiaryBenefitId(null)
                createProposalActivityViewModel.setBeneficiaryBenefitName(null)
            }
        }
    }

    /**
     * The scroll is posted on the current thread's looper 400 ms later, and view.top is read when
     * it runs, not when it is posted.
     */
    private fun scrollToView(view: View) {
        Handler().postDelayed({
            binding!!.nsvCreateProposal.smoothScrollTo(0, view.top)
        }, 400)
    }

    private fun initSpnPaymentType() {
        val arr = resources.getStringArray(R.array.hinh_thuc_thanh_toan)

        val items = AppUtils.getArrayItemNotHint(arr, null)
        // BAO_VIET_PAY is listed first, so setPosition(0) below starts the spinner on that method.
        val values = arrayOf(HinhThucThanhToan.BAO_VIET_PAY.type.toString(), HinhThucThanhToan.TIEN_MAT.type.toString())
        binding!!.spnPaymentType.apply {
            setupSpinner(items, values, false, object : CustomSpinner.OnItemSelectedListener {
                override fun onItemSelected(position: Int, name: String, value: String) {
                    // The account number is only needed for BaoViet Pay
                    if (value == HinhThucThanhToan.BAO_VIET_PAY.type.toString()) {
                        binding!!.edtAccountNumber.show()
                    } else {
                        binding!!.edtAccountNumber.hide()
                    }
                }
            })
            if (values.size >= 2) setPosition(0)
        }
    }

    /**
     * Each failed rule adds one message followed by a newline. A selection without a stored id or
     * name gets its own message, different from having no selection at all.
     */
    private fun checkErr(): String {
        val result = StringBuilder()

        if (selectedNguoiThuHuongAdapter.executorList.isEmpty()) {
            result.append(getString(R.string.msg_chon_nguoi_thu_huong) + "\n")
        } else {
            if (createProposalActivityViewModel.beneficiaryModel.benefitId == null || createProposalActivityViewModel.beneficiaryModel.benefitName.isNullOrEmpty()) {
                result.append(getString(R.string.msg_chon_lai_thong_tin_nguoi_thu_huong) + "\n")
            }
        }
        if (binding!!.edtMoney.text.isEmpty()) {
            result.append(getString(R.string.msg_nhap_so_tien) + "\n")
        }
        //Nếu HTTT là bảo viết pay thì check Account number

        if (createProposalActivityViewModel.beneficiaryModel.paymentMethod == "BVP") {
            val accountNumber = binding!!.edtAccountNumber.editText.text.toString()
            if (accountNumber.trim().isEmpty()) {
                result.append(getString(R.string.msg_thong_tin_bao_viet_pay) + "\n")
            }
            if (binding!!.edtBank.text.trim().isEmpty()) {
                result.append(getString(R.string.msg_nhap_ngan_hang) + "\n")
            }

        }

        return result.toString()
    }

    override fun searchBenefitPersonSuccess(contacts: MutableList<Contact>) {
        binding!!.multiBenefitPerson.setImgDoneYes()
        // The result list is shown here only for a non-empty page. setShowHideBenefitPersonList
        // below then sets the final visibility from the adapter's item count.
        if (contacts.isNotEmpty()) binding!!.searchBenefitPerson.rcvMulti.show()
        processDisplayForAvatarNameContactBenefitPerson(contacts)
        // Only the first page replaces the adapter contents. Later pages are appended, and the
        // results also decide, through the loading flag, whether another page is requested.
        if (proposalBeneficiaryViewModel.contactBenefitPersonPage == 0) {
            nguoiThuHuongAdapter.clearContactList()
            nguoiThuHuongAdapter.setContactList(contacts, selectedNguoiThuHuongAdapter.executorList)
        } else {
            binding!!.searchBenefitPerson.loadMore.hide()
            nguoiThuHuongAdapter.setContactList(contacts, selectedNguoiThuHuongAdapter.executorList)
        }
        // An empty page stops paging. For example, if page 3 returns no contacts, the flag becomes
        // false and loadMoreBenefitPerson does nothing until a later success sets it again.
        proposalBeneficiaryViewModel.contactBenefitPersonLoading = contacts.isNotEmpty()
        setShowHideBenefitPersonList()
        showListChoiceBenefitPerson()
    }

    override fun searchBenefitPersonFailure(messageError: String) {
        // A failed first page keeps whatever the adapter already shows and only toggles the empty
        // placeholder. A failed later page only hides the load-more indicator, and the loading
        // flag stays false.
        if (proposalBeneficiaryViewModel.contactBenefitPersonPage == 0) {
            if (nguoiThuHuongAdapter.itemCount == 0) {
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

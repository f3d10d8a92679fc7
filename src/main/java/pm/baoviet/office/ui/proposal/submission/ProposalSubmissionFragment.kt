/*
 * Builds the submission step of a proposal form: proposal number, date, priority and security
 * spinners, approver and commenter pickers, two switches and attached documents. Data comes in
 * from the activity view model's submission LiveData, which fills the widgets. When Next passes
 * checkErr, the values go back out through that view model's setters, followed by
 * saveProposalSubmission. Both pickers share one search panel: typed text is debounced, then
 * device contacts (GetContact) and the server (getAllUserByName) are queried. Whether the approver
 * field has focus decides which picker the results and selections belong to. Attachments come from
 * the gallery picker after the permission check and are mirrored into the fragment view model's
 * images and attachFiles.
 */
package pm.baoviet.office.ui.proposal.submission

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MergeCursor
import android.graphics.Color
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.ContactsContract
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.model.Image
import com.jakewharton.rxbinding2.widget.RxTextView
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.utils.SchedulerProvider
import com.utils.ext.hide
import com.utils.ext.show

import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.android.viewmodel.ext.android.viewModelByClass
import org.koin.core.parameter.emptyParameterDefinition

import pm.baoviet.office.R
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.SubmissionModel
import pm.baoviet.office.data.model.enum_.FeeType
import pm.baoviet.office.data.model.enum_.MucDoBaoMat
import pm.baoviet.office.data.model.enum_.MucDoKhanCap
import pm.baoviet.office.data.model.enum_.ProposalStep
import pm.baoviet.office.data.model.enum_.ProposalType
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.databinding.FragmentProposalSubmissionBinding
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorUserAdapter
import pm.baoviet.office.ui.proposal.activity.CreateProposalActivityViewModel
import pm.baoviet.office.ui.task.adapter.DocumentAdapter
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.utils.RequestCode
import pm.baoviet.office.utils.isValidEmail
import pm.baoviet.office.utils.isValidPhoneNumber
import pm.baoviet.office.utils.listener.OnViewPagerChangeListener
import pm.baoviet.office.utils.setChecked
import pm.baoviet.office.widget.CustomMultiExecutorUserSelect
import pm.baoviet.office.widget.CustomSpinner

/**
 * Implements the ProposalSubmissionNavigator callbacks for contact pages, approver lists and the
 * attach-file request, plus ExecutorUserAdapter's row toggle callback onSelectContact.
 */
class ProposalSubmissionFragment : BaseFragment<FragmentProposalSubmissionBinding, ProposalSubmissionViewModel>(),
    ProposalSubmissionNavigator, ExecutorUserAdapter.OnContactChangeListener {
    private val proposalSubmissionViewModel: ProposalSubmissionViewModel by viewModel()
    /**
     * Resolved lazily on first access, which happens in initApprover when the two search streams
     * are composed with its schedulers.
     */
    val schedulerProvider: SchedulerProvider by lazy(
        ProposalSubmissionFragmentSpecialInlinedInjectClosure(this, "", null, emptyParameterDefinition())
    )
    /**
     * Holds the proposal being built across steps: its submission LiveData fills this form, its
     * proposal LiveData decides where Back goes, and Next writes every field into it.
     */
    private val createProposalActivityViewModel: CreateProposalActivityViewModel by viewModelByClass(
        CreateProposalActivityViewModel::class,
        null,
        null,
        ProposalSubmissionFragmentSpecialInlinedSharedViewModelClosure(this),
        emptyParameterDefinition()
    )

    /**
     * Used both as the search list's layout manager and by its PaginationScrollListener, so it
     * must exist before setupContactRcv runs.
     */
    private lateinit var contactManager: LinearLayoutManager

    /**
     * Search results for the focused picker; resetContactList swaps in a new instance without a
     * listener, and the listener is attached again only when a picker field gains focus.
     */
    private lateinit var executorAdapter: ExecutorUserAdapter
    /**
     * Chips for contacts picked in the current search session; selectExecutor copies its list into
     * the focused picker. Each new instance needs processListenerForSelectContact, or removing a
     * chip does nothing.
     */
    private lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter
    /**
     * Latest device-contact query, kept so loadContacts can cancel it while it is still running
     * before starting the next one.
     */
    private var getContact: GetContact? = null
    private lateinit var documentAdapter: DocumentAdapter
    /**
     * lateinit, so it must be set through setListener before anything reads it, or reading throws.
     */
    lateinit var onViewPagerChangeListener: OnViewPagerChangeListener

    fun setListener(onViewPagerChangeListener: OnViewPagerChangeListener) {
        this.onViewPagerChangeListener = onViewPagerChangeListener
    }

    override fun getBindingVariable() = 40
    override fun getLayoutId() = R.layout.fragment_proposal_submission
    override fun getViewModel() = proposalSubmissionViewModel

    /**
     * The navigator is registered before the widgets are set up, so later view-model callbacks
     * such as getContactListSuccess or onChooseAttachFile reach this fragment.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        proposalSubmissionViewModel.setNavigator(this)
        initData()
    }

    /**
     * The order matters. documentAdapter is created in initAttachDocumentRcv before the submission
     * observer, which calls setData on it. contactManager and both adapters are created before
     * setupContactRcv binds them to the RecyclerViews.
     */
    fun initData() {
        initSpnPriority()
        initSpnSecurity()
        initApprover()
        initDateChooser()
        initSwitch()
        initChooseFile()
        initAttachDocumentRcv()
        contactManager = LinearLayoutManager(context)
        executorAdapter = ExecutorUserAdapter()
        executorAdapter.setListener(this)
        selectedExecutorAdapter = SelectedExecutorUserAdapter()
        setupContactRcv()
        listenExecutorTextFocusChange()
        processListenerForSelectContact()
        setupMultiChoose()
        // Refills every widget each time the shared submission changes. Approver and commenter are
        // copied into new lists, and a null list becomes an empty one, so the pickers get their
        // own lists.
        createProposalActivityViewModel.submission.observe(this, Observer<SubmissionModel> { model ->
            Log.e("dev01", "Observer<SubmissionModel> in SubmissionFragment")
            binding!!.edtProposalNumber.setText(model.proposalNumber)
            binding!!.proposalDate.setDate(model.createDate)
            val approver = arrayListOf<ContactModel>()
            for (contactModel in model.approver ?: arrayListOf<ContactModel>()) {
                approver.add(contactModel)
            }
            binding!!.multiApprover.setMutiListItem(approver)
            val commenter = arrayListOf<ContactModel>()
            for (contactModel in model.commenter ?: arrayListOf<ContactModel>()) {
                commenter.add(contactModel)
            }
            binding!!.multiCommenter.setMutiListItem(commenter)
            // Spinner positions follow the order of the ids arrays built in initSpnSecurity and
            // initSpnPriority; for example MAT and TRUNG_BINH both sit at index 1. Other values
            // and a null field leave the spinner unchanged.
            model.security?.let { type ->
                when (type) {
                    MucDoBaoMat.TUYET_MAT -> binding!!.spnSecurity.setPosition(0)
                    MucDoBaoMat.MAT -> binding!!.spnSecurity.setPosition(1)
                    MucDoBaoMat.BINH_THUONG -> binding!!.spnSecurity.setPosition(2)
                    else -> {
                    }
                }
            }
            model.priority?.let { type ->
                when (type) {
                    MucDoKhanCap.CAO -> binding!!.spnPriority.setPosition(0)
                    MucDoKhanCap.TRUNG_BINH -> binding!!.spnPriority.setPosition(1)
                    MucDoKhanCap.THAP -> binding!!.spnPriority.setPosition(2)
                    else -> {
                    }
                }
            }
            // Both flags must be non-null in the model, because the !! throws on null.
            binding!!.switchBrowse.setChecked(model.isBrowserParallel!!)
            binding!!.switchSignPerson.setChecked(model.isSignPerson!!)
            // Documents start hidden with the empty-state text shown. Only a non-empty list swaps
            // the two and replaces the view model's attachFiles with a copy; a null list leaves
            // attachFiles as it was.
            binding!!.rcvDocument.hide()
            binding!!.tvDocument.show()
            model.documents?.let { documents ->
                if (documents.isNotEmpty()) {
                    binding!!.tvDocument.hide()
                    binding!!.rcvDocument.show()
                    val attachFiles = arrayListOf<AttachFile>()
                    attachFiles.addAll(documents)
                    proposalSubmissionViewModel.attachFiles = attachFiles
                    documentAdapter.setData(attachFiles)
                } else {
                    binding!!.rcvDocument.hide()
                    binding!!.tvDocument.show()
                }
            }
        })
        // Back moves only when both proposalType and feeType differ from KHONG: TAM_UNG goes to
        // the ADVANCE step and any other type to BENEFICIARY. If the proposal LiveData is null,
        // both comparisons are true, so the step becomes BENEFICIARY.
        binding!!.btnBack.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                if (createProposalActivityViewModel.proposal.value?.content?.proposalType != ProposalType.KHONG &&
                    createProposalActivityViewModel.proposal.value?.content?.feeType != FeeType.KHONG
                ) {
                    if (createProposalActivityViewModel.proposal.value?.content?.proposalType == ProposalType.TAM_UNG) {
                        createProposalActivityViewModel.setProposalStep(ProposalStep.ADVANCE, true)
                    } else {
                        createProposalActivityViewModel.setProposalStep(ProposalStep.BENEFICIARY, true)
                    }
                }
            }
        })
        // On failure checkErr runs twice, once for the test and once for the toast text. On
        // success the form is written field by field, and saveProposalSubmission comes last, after
        // all setters.
        binding!!.btnNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (checkErr().length > 0) {
                    toast(checkErr())
                } else {
                    val approver = arrayListOf<ContactModel>()
                    approver.addAll(binding!!.multiApprover.getMultiExecutorList())
                    // updateContact sets each contact's name to its alias on the objects in this
                    // list and returns null when the list is empty.
                    val approverList = updateContact(approver)
                    val commenter = arrayListOf<ContactModel>()
                    commenter.addAll(binding!!.multiCommenter.getMultiExecutorList())
                    // An empty commenter picker gives null here, so setCommenter may receive null
                    // rather than an empty list.
                    val commenterList = updateContact(commenter)
                    createProposalActivityViewModel.setProposalNumber(binding!!.edtProposalNumber.text.trim())
                    createProposalActivityViewModel.setCreateDate(binding!!.proposalDate.getDateTime())
                    createProposalActivityViewModel.setApprover(approverList)
                    createProposalActivityViewModel.setCommenter(commenterList)
                    createProposalActivityViewModel.setIsBrowserParallel(binding!!.switchBrowse.isChecked)
                    createProposalActivityViewModel.setIsSignPerson(binding!!.switchSignPerson.isChecked)
                    createProposalActivityViewModel.setDocuments(proposalSubmissionViewModel.attachFiles)
                    createProposalActivityViewModel.saveProposalSubmission()
                }
            }
        })
    }

    /**
     * Labels come from the cap_do_khan array through AppUtils.getArrayItemNotHint, and ids are the
     * enum type codes as strings. The labels must stay in the same order as the ids (CAO,
     * TRUNG_BINH, THAP), because the selection is read back from the id.
     */
    private fun initSpnPriority(){
        val values = AppUtils.getArrayItemNotHint(resources.getStringArray(R.array.cap_do_khan), "")
        val ids = arrayOf(MucDoKhanCap.CAO.type.toString(), MucDoKhanCap.TRUNG_BINH.type.toString(), MucDoKhanCap.THAP.type.toString())
        binding!!.spnPriority.setupSpinner(values, ids, false, object :
            CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                // valueOf takes the Int type code here, not a name. An id that does not parse as
                // Int throws NumberFormatException.
                createProposalActivityViewModel.setPriority(MucDoKhanCap.valueOf(value.toInt()))
            }
        })
    }
    /**
     * Works like initSpnPriority with the do_bao_mat labels and the MucDoBaoMat codes in the order
     * TUYET_MAT, MAT, BINH_THUONG.
     */
    private fun initSpnSecurity(){
        val values = AppUtils.getArrayItemNotHint(resources.getStringArray(R.array.do_bao_mat), "")
        val ids = arrayOf(MucDoBaoMat.TUYET_MAT.type.toString(), MucDoBaoMat.MAT.type.toString(), MucDoBaoMat.BINH_THUONG.type.toString())
        binding!!.spnSecurity.setupSpinner(values, ids, false, object :
            CustomSpinner.OnItemSelectedListener {
            override fun onItemSelected(position: Int, name: String, value: String) {
                createProposalActivityViewModel.setSecurity(MucDoBaoMat.valueOf(value.toInt()))
            }
        })
    }

    private fun initDateChooser() {
        // The current time is passed as the chooser's minimum date; the chosen value is read back
        // with getDateTime when Next is pressed.
        binding!!.proposalDate.setMinDate(Calendar.getInstance())
        binding!!.proposalDate.setOnChooseDateTimneListener(ProposalSubmissionFragmentInitDateChooserClosure())
    }

    private fun initSwitch() {
        // The sign-person picker is visible only while the switch is on; Next saves only the
        // switch state through setIsSignPerson.
        binding!!.switchSignPerson.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding!!.multiSignPerson.show()
            } else {
                binding!!.multiSignPerson.hide()
            }
        }
    }

    // Check error
    private fun checkErr(): String {
        // Messages are joined with newlines so a single toast lists every problem, and an empty
        // result means the form is valid. With no priority chosen and no approver, the result is
        // the priority message, a newline, then the approver message.
        var err = ""
        // The spinner value "-1" is treated as nothing chosen.
        if (binding!!.spnPriority.value == "-1") {
            err += getString(R.string.msg_chon_cap_do_khan) + "\n"
        }
        if (binding!!.spnSecurity.value == "-1") {
            err += getString(R.string.msg_chon_muc_do_bao_mat) + "\n"
        }
        // The approver check reads getMultiListItem, while Next reads getMultiExecutorList.
        if (binding!!.multiApprover.getMultiListItem().isNullOrEmpty()) {
            err += getString(R.string.msg_chon_lanh_dao_phe_duyet)
        }
        return err
    }

    /**
     * Both pickers allow several selections and use select() as their Done handler. Only the
     * commenter also handles a null single pick, by clearing its selection back to the
     * chon_ng_phoi_hop text.
     */
    private fun setupMultiChoose() {
        // Approver setup
        binding!!.multiApprover.setMultiEnabled(true)
        binding!!.multiApprover.setDepartmentType("EXECUTORS_USER")
        binding!!.multiApprover.setOnSelectItemListener(object :
            CustomMultiExecutorUserSelect.OnSelectItemListener {
            override fun onDoneAction() {
                select()
            }
        })
        // Commenter setup
        binding!!.multiCommenter.setMultiEnabled(true)
        binding!!.multiCommenter.setDepartmentType("EXECUTORS_USER")
        binding!!.multiCommenter.setOnSelectItemListener(object :
            CustomMultiExecutorUserSelect.OnSelectItemListener {
            override fun onDoneAction() {
                select()
            }

            override fun onSelectSingleItem(multiItem: ContactModel?) {
                if (multiItem == null) {
                    binding!!.multiCommenter.clearMultiSelected(getString(R.string.chon_ng_phoi_hop))
                }
            }

            override fun onDismissDialogListener() {
            }
        })
    }

    /**
     * Sets up one search stream per picker. Each text change is mapped to a String, held until 400
     * ms pass without another change, and then handled on the schedulers from schedulerProvider.
     */
    private fun initApprover() {
        RxTextView.textChanges(binding!!.multiCommenter.getEdtMulti())
            .map(ProposalSubmissionFragmentInitApproverClosure)
            .debounce(400L, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe(object : Consumer<String> {
                override fun accept(s: String) {
                    // selectExecutor sets this flag just before it fills the commenter. The next
                    // text event after a pick is therefore consumed once instead of starting a
                    // search.
                    if (proposalSubmissionViewModel.isSetCoworkerTextAfterSelect) {
                        proposalSubmissionViewModel.isSetCoworkerTextAfterSelect = false
                    } else {
                        if (s.trim().isNotEmpty()) {
                            // Every new query starts paging again from page 0.
                            proposalSubmissionViewModel.contactPage = 0
                            loadContacts(s.trim())
                        } else {
                            // Blank text clears the results without running any query.
                            executorAdapter.clearContactList()
                        }
                        // Reopens the panel if a previous select or reset hid it, and shows the
                        // commenter's Done button with it.
                        if (binding!!.searchUser.root.visibility == View.GONE) {
                            binding!!.searchUser.root.show()
                            binding!!.multiCommenter.setVisibilityDoneButton(true)
                        }
                    }
                }
            })

        // The same stream for the approver field, with its own skip flag isSetTextAfterSelect, so
        // the two pickers do not consume each other's events.
        RxTextView.textChanges(binding!!.multiApprover.getEdtMulti())
            .map(ProposalSubmissionFragmentInitApproverClosure3)
            .debounce(400L, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe(object : Consumer<String> {
                override fun accept(s: String) {
                    if (proposalSubmissionViewModel.isSetTextAfterSelect) {
                        proposalSubmissionViewModel.isSetTextAfterSelect = false
                    } else {
                        if (s.trim().isNotEmpty()) {
                            proposalSubmissionViewModel.contactPage = 0
                            loadContacts(s.trim())
                        } else {
                            executorAdapter.clearContactList()
                        }
                        if (binding!!.searchUser.root.visibility == View.GONE) {
                            binding!!.searchUser.root.show()
                            binding!!.multiApprover.setVisibilityDoneButton(true)
                        }
                    }
                }
            })
    }

    private fun initChooseFile() {
        binding!!.tvChooseFile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The click goes to the view model. The fragment's own onChooseAttachFile is the
                // navigator callback that starts the permission check.
                proposalSubmissionViewModel.onChooseAttachFile()
            }
        })
    }

    // Contact list
    private fun loadContacts(searchName: String) {
        // Chooses the source of results. On Android M and later without READ_CONTACTS, only the
        // server search runs and the method returns. Otherwise GetContact reads device contacts
        // and then triggers the server search from onPostExecute. searchName is used only on the
        // server path; GetContact reads the focused picker's text again.
        context?.let { c ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(
                        c,
                        Manifest.permission.READ_CONTACTS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    proposalSubmissionViewModel.getAllUserByName(
                        searchName,
                        proposalSubmissionViewModel.contactPage
                    )
                    return
                }
            }

            // A running earlier query is cancelled, and cancel(true) may interrupt its thread. A
            // cancelled AsyncTask reports through onCancelled instead of onPostExecute, so its
            // results do not reach updateSearchContactList.
            getContact?.let {
                if (it.status == AsyncTask.Status.RUNNING) {
                    getContact!!.cancel(true)
                }
            }
            getContact = GetContact()
            // THREAD_POOL_EXECUTOR runs the query alongside other AsyncTasks instead of queuing it
            // behind them on the serial default executor.
            getContact!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * Focus decides which picker owns the shared panel. Gaining focus attaches this fragment to
     * executorAdapter again and prepares the panel. Losing focus discards the search adapters,
     * hides the panel and hides that picker's Done button.
     */
    private fun listenExecutorTextFocusChange() {
        binding!!.multiCommenter.getEdtMulti().onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    binding!!.searchUser.rootMulti.show()
                    if (hasFocus) {
                        executorAdapter.setListener(this@ProposalSubmissionFragment)
                        focusChooseCoworker()
                    } else {
                        resetContactList()
                        binding!!.multiCommenter.setVisibilityDoneButton(false)
                    }
                }
            }
        binding!!.multiApprover.getEdtMulti().onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasFocus: Boolean) {
                    binding!!.searchUser.rootMulti.show()
                    if (hasFocus) {
                        executorAdapter.setListener(this@ProposalSubmissionFragment)
                        focusChooseExecutor()
                    } else {
                        resetContactList()
                        binding!!.multiApprover.setVisibilityDoneButton(false)
                    }
                }
            }
        // Clicks repeat the preparation for a field that already has focus, because no focus
        // change fires in that case.
        binding!!.multiApprover.getEdtMulti().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                focusChooseExecutor()
            }
        })
        binding!!.multiCommenter.getEdtMulti().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                focusChooseCoworker()
            }
        })
    }

    /**
     * Both adapters are replaced rather than cleared, so neither results nor chips carry over to
     * the other picker. The new chip adapter gets its unselect handler here, and executorAdapter
     * gets its listener only on the next focus gain.
     */
    private fun resetContactList() {
        proposalSubmissionViewModel.contactPage = 0
        executorAdapter = ExecutorUserAdapter()
        selectedExecutorAdapter = SelectedExecutorUserAdapter()
        binding!!.searchUser.rcvMulti.adapter = executorAdapter
        binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
        processListenerForSelectContact()
        binding!!.searchUser.root.hide()
    }

    /**
     * Clears the typed text, schedules a scroll, and starts the chip row from the commenter's
     * current picks. With no picks, a fresh chip adapter is bound and the row is hidden.
     */
    private fun focusChooseCoworker() {
        binding!!.searchUser.rootMulti.show()
        binding!!.multiCommenter.getEdtMulti().setText("")
        scrollToView(binding!!.multiApprover)
        if (binding!!.multiCommenter.getMultiExecutorList().size > 0) {
            // toMutableList makes a new list, so later chip edits do not change the list returned
            // by the picker.
            selectedExecutorAdapter.executorList = binding!!.multiCommenter.getMultiExecutorList().toMutableList()
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter = SelectedExecutorUserAdapter()
            binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
            processListenerForSelectContact()
            binding!!.searchUser.rcvMultiSelected.hide()
        }
        binding!!.searchUser.root.show()
        binding!!.multiCommenter.setVisibilityDoneButton(true)
        if (getTextSearch().isNotEmpty()) {
            proposalSubmissionViewModel.contactPage = 0
            loadContacts(getTextSearch())
        }
    }

    /**
     * Does the same as focusChooseCoworker for the approver picker, with its own Done button and
     * picks.
     */
    private fun focusChooseExecutor() {
        binding!!.searchUser.rootMulti.show()
        binding!!.multiApprover.getEdtMulti().setText("")
        scrollToView(binding!!.multiApprover)
        if (binding!!.multiApprover.getMultiExecutorList().size > 0) {
            selectedExecutorAdapter.executorList = binding!!.multiApprover.getMultiExecutorList().toMutableList()
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter = SelectedExecutorUserAdapter()
            binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
            processListenerForSelectContact()
            binding!!.searchUser.rcvMultiSelected.hide()
        }
        binding!!.searchUser.root.show()
        binding!!.multiApprover.setVisibilityDoneButton(true)
        if (getTextSearch().isNotEmpty()) {
            proposalSubmissionViewModel.contactPage = 0
            loadContacts(getTextSearch())
        }
    }

    /**
     * Every state in which the approver field lacks focus reads the commenter's text, including
     * the case where neither field is focused.
     */
    private fun getTextSearch(): String {
        return if (binding!!.multiApprover.getEdtMulti().isFocused) {
            binding!!.multiApprover.getTextSearch()
        } else {
            binding!!.multiCommenter.getTextSearch()
        }
    }

    /**
     * view.top is read when the runnable runs, 400 ms after posting, not when it is posted.
     * Handler() binds to the calling thread's looper.
     */
    private fun scrollToView(view: View) {
        val runnable = Runnable {
            binding!!.nsvCreateProposal.smoothScrollTo(0, view.top)
        }
        Handler().postDelayed(runnable, 400)
    }

    /**
     * Receives device-contact results. It replaces the result list, passes along the focused
     * picker's current items, then starts the server search for the same text and page, whose
     * answer arrives in getContactListSuccess. Nothing happens once context is null.
     */
    private fun updateSearchContactList(contactList: List<ContactModel>) {
        context?.let { c ->
            executorAdapter.clearContactList()
            executorAdapter.setTextSearch(getTextSearch())
            if (binding!!.multiApprover.getEdtMulti().isFocused) {
                executorAdapter.setContactList(
                    contactList,
                    binding!!.multiApprover.getMultiListItem()
                )
            } else {
                executorAdapter.setContactList(
                    contactList,
                    binding!!.multiCommenter.getMultiListItem()
                )
            }
            proposalSubmissionViewModel.getAllUserByName(
                getTextSearch(),
                proposalSubmissionViewModel.contactPage
            )
        }
    }

    /**
     * Chooses between the empty-state view and the list based on the adapter's item count.
     */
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
     * Must run for every new SelectedExecutorUserAdapter. Removing a chip unselects the contact in
     * the results, removes it from the focused picker, shows that picker's Done button, and hides
     * the chip row once it is empty.
     */
    private fun processListenerForSelectContact() {
        selectedExecutorAdapter.onEventItemListener = object :
            SelectedExecutorUserAdapter.OnEventItemListener {
            override fun onEventUnSelectContact(contact: ContactModel) {
                executorAdapter.unselect(contact)
                if (selectedExecutorAdapter.executorList.isEmpty()) {
                    binding!!.searchUser.rcvMultiSelected.hide()
                }
                if (binding!!.multiApprover.getEdtMulti().isFocused) {
                    binding!!.multiApprover.removeContactSelected(contact)
                    binding!!.multiApprover.setVisibilityDoneButton(true)
                } else {
                    binding!!.multiCommenter.removeContactSelected(contact)
                    binding!!.multiCommenter.setVisibilityDoneButton(true)
                }
            }
        }
    }

    private fun setupContactRcv() {
        binding!!.searchUser.rcvMulti.setHasFixedSize(true)
        binding!!.searchUser.rcvMulti.layoutManager = contactManager
        binding!!.searchUser.rcvMulti.adapter = executorAdapter
        // These locals are captured by the scroll listener. isLastPage stays false and isLoading
        // is set when loadMoreItems fires; the request itself is gated in loadMore.
        var isLastPage = false
        var isLoading = false
        binding!!.searchUser.rcvMulti?.addOnScrollListener(object :
            PaginationScrollListener(contactManager) {
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadMoreItems() {
                isLoading = true
                loadMore()
            }
        })
        binding!!.searchUser.rcvMultiSelected.setHasFixedSize(true)
        // The chip row scrolls horizontally.
        binding!!.searchUser.rcvMultiSelected.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
    }

    /**
     * contactLoading is the gate for paging. getContactListSuccess sets it true only when a page
     * returned contacts, and it is cleared here before the request so a second scroll cannot ask
     * for the same page again. For example, page 0 returns 20 contacts, so the flag is true and
     * the next page is requested; if that page returns none, the flag becomes false and no further
     * loads happen.
     */
    private fun loadMore() {
        if (proposalSubmissionViewModel.contactLoading) {
            proposalSubmissionViewModel.contactLoading = false
            proposalSubmissionViewModel.increaseContactPage()
            binding!!.searchUser.loadMore.show()
            proposalSubmissionViewModel.getAllUserByName(
                getTextSearch(),
                proposalSubmissionViewModel.contactPage
            )
        }
    }

    /**
     * The Done handler for both pickers. When there is typed text and no result rows, it offers to
     * create a local contact: an email is tested first, then a phone number. Any other case
     * commits the chips through selectExecutor.
     */
    fun select() {
        if (binding!!.multiApprover.getEdtMulti().isFocused) {
            binding!!.multiApprover.setVisibilityDoneButton(false)
        } else {
            binding!!.multiCommenter.setVisibilityDoneButton(false)
        }
        val text = getTextSearch()
        if (text.isNotEmpty() &&
            (executorAdapter.getListData() == null || executorAdapter.getListData()
                .isNullOrEmpty())
        ) {
            if (isValidEmail(text)) {
                showCreateContactConfirm(text, true)
            } else if (text.isValidPhoneNumber()) {
                showCreateContactConfirm(text, false)
            } else {
                selectExecutor()
            }
        } else {
            selectExecutor()
        }
    }

    /**
     * Sets the focused picker's skip flag before filling it, so the text event caused by the pick
     * is ignored by the streams in initApprover. Then it clears the results and hides the panel.
     */
    fun selectExecutor() {
        executorAdapter.clearContactList()
        if (binding!!.multiApprover.getEdtMulti().isFocused) {
            proposalSubmissionViewModel.isSetTextAfterSelect = true
            binding!!.multiApprover.setMutiListItem(selectedExecutorAdapter.executorList.toMutableList())
            binding!!.multiApprover.setVisibilityDoneButton(false)
        } else {
            proposalSubmissionViewModel.isSetCoworkerTextAfterSelect = true
            binding!!.multiCommenter.setMutiListItem(selectedExecutorAdapter.executorList.toMutableList())
            binding!!.multiCommenter.setVisibilityDoneButton(false)
        }
        binding!!.searchUser.root.hide()
    }

    /**
     * A contact is built only after Yes. avatarName is the first letter of the first word, plus
     * the first letter of the last word when the text splits on single spaces into two or more
     * parts.
     */
    fun showCreateContactConfirm(contactName: String, isEmailType: Boolean) {
        val dialog = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString("MSG_CONFIRM", getString(R.string.confirm_create_contact))
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "DELETE_DIALOG")
        dialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                val contactModel = ContactModel()
                contactModel.isLocalContact = true
                contactModel.name = contactName
                contactModel.fullName = contactName
                val splitName = contactModel.name!!.split(" ")
                contactModel.avatarName = splitName[0].first().toString() +
                        if (splitName.size >= 2) splitName.last().first() else ""
                if (isEmailType) {
                    contactModel.email = contactName
                } else {
                    // +84 becomes 0 and spaces are dropped, then a leading 84 becomes 0. For
                    // example, "+84 12 34" becomes "0 12 34" and then "01234".
                    var mobile = contactName.replace("+84", "0").replace(" ", "")
                    if (mobile.startsWith("84")) {
                        mobile = mobile.replaceFirst("84", "0")
                    }
                    contactModel.mobile = mobile
                }
                // The new contact joins the chips and is committed at once into whichever picker
                // has focus.
                selectedExecutorAdapter.addExecutor(contactModel)
                selectExecutor()
            }
        })
    }

    // Update contacts
    private fun updateContact(contactList: List<ContactModel>?): ArrayList<ContactModel>? {
        // Returns null, not an empty list, for null or empty input. Otherwise it returns the same
        // contact objects in input order, with name replaced by alias.
        var list: ArrayList<ContactModel>? = null
        if (contactList.isNullOrEmpty()) {
            return list
        }
        list = arrayListOf()
        for (contact in contactList) {
            contact.name = contact.alias
            list.add(contact)
        }
        return list
    }

    // Custom class loading contacts
    @SuppressLint("StaticFieldLeak")
    inner class GetContact : AsyncTask<String, Void, List<ContactModel>>() {

        /**
         * Runs off the main thread. It searches device phone entries and email entries whose
         * display name, or whose number or address with spaces removed, contains the search text.
         * Each row becomes a local ContactModel; rows equal to one already collected are dropped,
         * and the list is then sorted.
         */
        override fun doInBackground(vararg params: String): List<ContactModel> {
            val list = arrayListOf<ContactModel>()
            val projection = arrayOf(
                ContactsContract.Data.DATA1,
                ContactsContract.Data.DATA1,
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.LOOKUP_KEY,
                ContactsContract.Contacts.HAS_PHONE_NUMBER,
                ContactsContract.Contacts.DISPLAY_NAME
            )
            // The % on both sides lets a match anywhere count. The number pattern also drops
            // spaces to match the Replace on the stored column; for example "09 12" gives "%09
            // 12%" and "%0912%".
            val selectionName = "%${
                getTextSearch()
            }%"
            val selectionNumber = "%${
                getTextSearch().replace(" ", "")
            }%"
            val selectionArgs1 = arrayOf(selectionName, selectionNumber)
            // The email query has three placeholders (name, address, and address without spaces),
            // which is why it takes three arguments.
            val selectionArgs2 =
                arrayOf(selectionName, selectionName, selectionNumber)
            val cursor: Cursor? = activity!!.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " LIKE ? OR Replace(" + ContactsContract.CommonDataKinds.Phone.NUMBER + ",' ','') LIKE ?",
                selectionArgs1,
                null
            )
            val cursorEmail: Cursor? = activity!!.contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                projection,
                ContactsContract.CommonDataKinds.Email.DISPLAY_NAME + " LIKE ? OR " + ContactsContract.CommonDataKinds.Email.ADDRESS + " LIKE ? OR Replace(" + ContactsContract.CommonDataKinds.Email.ADDRESS + ",' ','') LIKE ?",
                selectionArgs2,
                null
            )
            // MergeCursor yields the phone rows first and then the email rows, read as one cursor.
            val mergeCursor = MergeCursor(arrayOf(cursor, cursorEmail))
            if (mergeCursor.count > 0) {
                // isCancelled is checked on every row, so a cancelled search stops reading early.
                while (mergeCursor.moveToNext() && !isCancelled) {
                    // The Email column constants equal the projection's DISPLAY_NAME and DATA1
                    // names, so these lookups work for phone rows too.
                    val id =
                        mergeCursor.getString(mergeCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DISPLAY_NAME))
                    val email =
                        mergeCursor.getString(mergeCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1))
                    val contactModel = ContactModel()
                    contactModel.isLocalContact = true
                    contactModel.name = id
                    contactModel.fullName = id
                    val splitName = contactModel.name.orEmpty().split(" ").filter { it.isNotEmpty() }
                    contactModel.avatarName =
                        splitName.firstOrNull()?.first()?.toString().orEmpty() + if (splitName.size >= 2) splitName.last().first() else ""
                    // DATA1 holds a number in phone rows and an address in email rows, so the
                    // email check decides which field is filled.
                    if (isValidEmail(email)) {
                        contactModel.email = email
                    } else {
                        contactModel.mobile = formatPhoneNumber(email)
                    }
                    if (!list.contains(contactModel)) {
                        list.add(contactModel)
                    }
                }
            }
            cursor?.close()
            cursorEmail?.close()
            mergeCursor.close()
            // Sorting is skipped for lists of zero or one item.
            if (list.size > 1) {
                list.sortWith(ProposalSubmissionFragmentGetContactDoInBackgroundInlinedSortByClosure())
            }
            return list
        }

        /**
         * Same normalisation as in showCreateContactConfirm. replaceFirst runs only when the
         * string starts with 84, so it swaps that leading pair; for example "84912" becomes
         * "0912".
         */
        private fun formatPhoneNumber(data: String): String {
            var mobile = data.replace("+84", "0").replace(" ", "")
            if (mobile.startsWith("84")) {
                mobile = mobile.replaceFirst("84", "0")
            }
            return mobile
        }

        override fun onPostExecute(result: List<ContactModel>) {
            super.onPostExecute(result)
            // Runs on the main thread and passes the device results on, which also starts the
            // server query.
            updateSearchContactList(result)
        }

    }

    /**
     * Handles a server page: it builds initials, loads the contacts into the adapter with the
     * focused picker's items, and sets contactLoading to whether the page had contacts. For
     * example, fullName "An  Binh Chi" splits into An, Binh and Chi, which gives "AC".
     */
    override fun getContactListSuccess(contacts: List<ContactModel>) {
        if (contacts.isNotEmpty()) {
            binding!!.searchUser.rcvMulti.show()
        }
        for (contactModel in contacts) {
            // fullName must be non-null for every server contact; empty parts from extra spaces
            // are skipped when building the initials.
            val splitName = contactModel.fullName!!.split(" ").filter { it.isNotEmpty() }
            contactModel.avatarName =
                splitName.firstOrNull()?.first()?.toString().orEmpty() + if (splitName.size >= 2) splitName.last().first() else ""
        }
        executorAdapter.setTextSearch(getTextSearch())
        if (binding!!.multiApprover.getEdtMulti().isFocused) {
            executorAdapter.setContactList(contacts, binding!!.multiApprover.getMultiListItem())
        } else {
            executorAdapter.setContactList(contacts, binding!!.multiCommenter.getMultiListItem())
        }
        proposalSubmissionViewModel.contactLoading = contacts.isNotEmpty()
        setShowHideContactList()
        binding!!.searchUser.loadMore.hide()
    }

    /**
     * On the first page it shows the empty state only when the adapter has no rows, since device
     * results may already be listed. On later pages it only hides the load-more indicator.
     */
    override fun getContactListFailed(msg: String) {
        if (proposalSubmissionViewModel.contactPage == 0) {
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
     * Fills the approver picker. Each id is rewritten in place as id_department_id, so id 12 with
     * department 3 becomes "12_3". An empty list changes nothing; otherwise the panel and both
     * Done buttons are hidden after 1000 ms.
     */
    override fun getListApproverSuccess(list: List<ContactModel>) {
        if (list.isNotEmpty()) {
            val approverList: ArrayList<ContactModel> = arrayListOf()
            for (contact in list) {
                contact.id = "${contact.id}_${contact.department_id}"
                approverList.add(contact)
            }
            binding!!.multiApprover.setMutiListItem(approverList)
            binding!!.searchUser.rcvMultiSelected.hide()
            binding!!.multiApprover.setVisibilityDoneButton(false)
            val runnable = Runnable {
                binding!!.searchUser.rootMulti.hide()
                binding!!.multiApprover.setVisibilityDoneButton(false)
                binding!!.multiCommenter.setVisibilityDoneButton(false)
            }
            Handler().postDelayed(runnable, 1000)
        }
    }

    override fun getListApproverFailure(message: String) {
        toast(message)
    }

    /**
     * On delete, images is rebuilt from the adapter's current list with each position as its id,
     * so the origin list passed in openGallery matches what is left. attachFiles is set to that
     * same list.
     */
    private fun initAttachDocumentRcv() {
        documentAdapter = DocumentAdapter(ProposalSubmissionFragmentInitAttachDocumentRcvClosure)
        documentAdapter.setEditable(true)
        binding!!.rcvDocument.layoutManager = LinearLayoutManager(context)
        binding!!.rcvDocument.adapter = documentAdapter
        documentAdapter.setOnListener(object : DocumentAdapter.DeleteFileListener {
            override fun onDeleteFile(attachFile: AttachFile) {
                val current = documentAdapter.getCurrentList()
                val currentImages: ArrayList<Image> = arrayListOf()
                for (i in 0 until current.size) {
                    currentImages.add(Image(i.toLong(), current[i].name, current[i].url))
                }
                proposalSubmissionViewModel.images = currentImages
                proposalSubmissionViewModel.attachFiles = current
                if (current.isEmpty()) {
                    binding!!.tvDocument.show()
                    binding!!.rcvDocument.hide()
                } else {
                    binding!!.tvDocument.hide()
                    binding!!.rcvDocument.show()
                }
            }
        })
    }

    /**
     * Always passes the gallery code, so from here checkPermission opens the gallery.
     */
    override fun onChooseAttachFile() {
        checkPermission(RequestCode.REQ_TAKE_PHOTO_BY_GALLERY)
    }

    /**
     * Asks for camera and both storage permissions together. Only when all of them are granted
     * does it open the camera (for REQ_TAKE_PHOTO_BY_CAMERA) or the gallery (any other code). A
     * null report does nothing; denial and Dexter errors show a short toast.
     */
    private fun checkPermission(type: Int) {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.let {
                        if (report.areAllPermissionsGranted()) {
                            if (type == RequestCode.REQ_TAKE_PHOTO_BY_CAMERA) {
                                openCamera()
                            } else {
                                openGallery()
                            }
                        } else {
                            Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Goes straight to the system prompt without showing a rationale first.
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener(object : PermissionRequestErrorListener {
                override fun onError(error: DexterError?) {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
                }
            })
            .check()
    }

    /**
     * origin passes the images chosen before; the result comes back through onActivityResult.
     */
    private fun openGallery() {
        ImagePicker.create(this)
            .toolbarFolderTitle("Folder") // folder selection title
            .toolbarImageTitle("Tap to select") // image selection title
            .toolbarArrowColor(Color.WHITE) // Toolbar 'up' arrow color
            .includeVideo(false)
            .multi() // multi mode
            .showCamera(true) // show camera or not
            .imageDirectory("Camera") // directory name for captured image
            .origin(proposalSubmissionViewModel.images) // original selected images, used in multi mode
            .start()
    }

    private fun openCamera() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(captureIntent, RequestCode.REQ_TAKE_PHOTO_BY_CAMERA)
    }

    /**
     * Only results that ImagePicker.shouldHandle accepts are processed here; all others go
     * straight to super. The returned images replace the attachment list in both the adapter and
     * the view model instead of being appended to it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            val newImages = arrayListOf<Image>()
            newImages.addAll(ImagePicker.getImages(data))
            if (newImages.isNotEmpty()) {
                binding!!.tvDocument.hide()
                binding!!.rcvDocument.show()
            } else {
                binding!!.rcvDocument.hide()
                binding!!.tvDocument.show()
            }
            val attachFiles = arrayListOf<AttachFile>()
            for (i in 0 until newImages.size) {
                val file = AttachFile()
                file.name = newImages[i].name
                file.url = newImages[i].path
                attachFiles.add(file)
            }
            documentAdapter.setData(attachFiles)
            proposalSubmissionViewModel.images = newImages
            proposalSubmissionViewModel.attachFiles = attachFiles
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Called by ExecutorUserAdapter when a result row is toggled. isSelected decides whether the
     * contact is added to or removed from both the chips and the focused picker. The Done button
     * is shown either way so the change can be committed.
     */
    override fun onSelectContact(contact: ContactModel) {
        if (contact.isSelected) {
            selectedExecutorAdapter.addExecutor(contact)
            if (binding!!.multiApprover.getEdtMulti().isFocused) {
                binding!!.multiApprover.setVisibilityDoneButton(true)
                binding!!.multiApprover.addContactSelected(contact)
            } else {
                binding!!.multiCommenter.setVisibilityDoneButton(true)
                binding!!.multiCommenter.addContactSelected(contact)
            }
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter.removeExecutor(contact)
            if (binding!!.multiApprover.getEdtMulti().isFocused) {
                binding!!.multiApprover.setVisibilityDoneButton(true)
                binding!!.multiApprover.removeContactSelected(contact)
            } else {
                binding!!.multiCommenter.setVisibilityDoneButton(true)
                binding!!.multiCommenter.removeContactSelected(contact)
            }
            if (selectedExecutorAdapter.executorList.isEmpty()) {
                binding!!.searchUser.rcvMultiSelected.hide()
            }
        }
    }

    override fun save() {

    }

}

/*
 * Drives a screen for composing, editing or viewing a statement: form inputs are copied into one
 * shared Content object, checked, and sent through CreateStatementFagViewModel, whose results come
 * back through the navigator callbacks overridden here. updateUI reads the intent's
 * ACTION_STATEMENT value, builds the contact adapters and wires every section through initView. It
 * then either starts an empty form or asks the view model for an existing statement, which
 * getDetailToTrinhSuccess spreads back into the views. Most people pickers pair a chooser adapter
 * with a selected-row adapter that update each other, and their lists reach content only when the
 * user confirms or saves. Saving goes clickCreateOrTamLuuTT, then checkError, then
 * onExecuteAction, which picks the view model call from action and actionClick; the success
 * callbacks set the activity result and finish, or post another fragment.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.esafirm.imagepicker.model.Image
import com.google.gson.Gson
import com.utils.Logger
import com.utils.SchedulerProvider
import java.util.ArrayList
import jp.wasabeef.richeditor.RichEditor
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import pm.baoviet.office.base.BaseFragment
import pm.baoviet.office.base.OnSetUpToolBar
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.Place
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.VacationReasonModel
import pm.baoviet.office.data.model.request.AttachFile
import pm.baoviet.office.databinding.FragmentCreateStatementBinding
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.CanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.ExecutorUserAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedCanBoDauMoiAdapter
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.SelectedExecutorUserAdapter
import pm.baoviet.office.ui.dialog.searchuser.UserChooserAdapter
import pm.baoviet.office.ui.dialog.searchuser.UserSelectedAdapter
import pm.baoviet.office.ui.preview.pdf.PreviewPdfFragment
import pm.baoviet.office.ui.task.adapter.DocumentAdapter
import android.content.Intent
import android.util.Log
import android.widget.AdapterView
import com.esafirm.imagepicker.features.ImagePicker
import com.utils.ext.hide
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.utils.AlertUtils
import pm.baoviet.office.utils.AppUtils
import pm.baoviet.office.widget.CustomSpinner
import android.util.DisplayMetrics
import com.utils.ext.onTextChanged
import java.util.concurrent.TimeUnit
import pm.baoviet.office.data.model.UserSearch
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import pm.baoviet.office.data.model.ContactUser
import java.util.Calendar
import java.util.Date
import android.graphics.Color
import com.tooltip.Tooltip
import pm.baoviet.office.utils.DateTimeUtil
import android.Manifest
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.event.EventNextFragment
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.utils.ext.isVisible
import com.utils.ext.setDrawableEnd
import pm.baoviet.office.ui.statement.approval_opinion.ApprovalOpinionFragment
import pm.baoviet.office.ui.statement.detail.DetailStatementFragment
import pm.baoviet.office.utils.Constants
import pm.baoviet.office.utils.extensions.tabSelected
import pm.baoviet.office.utils.postNormal
import kotlinx.android.synthetic.main.fragment_create_statement.view.*
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.enum_.StatementType
import pm.baoviet.office.utils.encode
import android.app.Activity
import pm.baoviet.office.ui.dialog.confirm.ConfirmDialog
import pm.baoviet.office.utils.event.EventUpdateTitle
import pm.baoviet.office.data.model.UserSignature
import pm.baoviet.office.ui.preview.all.PreviewAllFragment
import pm.baoviet.office.utils.FileUtils
import android.widget.RadioGroup
import pm.baoviet.office.data.model.enum_.MucDoBaoMat
import pm.baoviet.office.data.model.enum_.MucDoKhanCap
import pm.baoviet.office.utils.decode
import android.text.InputFilter
import pm.baoviet.office.data.model.Contact
import androidx.core.content.ContextCompat
import com.utils.ext.setBackgroundColorz
import pm.baoviet.office.data.model.DataSourceItem2
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import com.jakewharton.rxbinding2.widget.RxTextView
import pm.baoviet.office.ui.dialog.multiselectexecutor.adapter.PaginationScrollListener
import pm.baoviet.office.utils.isValidEmail
import pm.baoviet.office.utils.isValidPhoneNumber
import pm.baoviet.office.widget.CustomMultiExecutorSelectPeople
import pm.baoviet.office.widget.CustomMultiExecutorUserSelect
import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import pm.baoviet.office.ui.statement.create.CreateStatementActivity
import pm.baoviet.office.widget.CommonToolbar
import android.database.MergeCursor
import android.provider.ContactsContract
import android.provider.MediaStore
import pm.baoviet.office.data.model.PhongBanPhoiHop
import pm.baoviet.office.data.model.UploadResponse
import pm.baoviet.office.data.model.ContentVacation
import pm.baoviet.office.utils.BuildTimeCalendar
import pm.baoviet.office.utils.ConstantsConfig
import pm.baoviet.office.utils.ContentUtil
import pm.baoviet.office.utils.TimePickerListener
import pm.baoviet.office.utils.TimePickerUtils

/**
 * Serves as the view model's navigator, the toolbar setup target, the executor adapter's contact
 * listener and the PDF preview's signature listener, so search, upload and save results all arrive
 * as overrides in this class.
 */
open class CreateStatementFagFragment : BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(),
    CreateStatementFagNavigator,
    OnSetUpToolBar,
    ExecutorUserAdapter.OnContactChangeListener,
    PreviewPdfFragment.PreviewPdfSignatureListener {
    private val TAG: String = CreateStatementFagFragment::class.java.simpleName

    /**
     * Bound to the main looper; it runs the delayed scroll in scrollToView, the one-second hides
     * after details load and the closure posted by initLoan, each on the UI thread after the
     * current frame.
     */
    internal val handler = Handler(Looper.getMainLooper())

    /**
     * Injected by Koin; used only to log the loaded business-trip statement as JSON in
     * fillDataDetailWithStatementIsCongTac.
     */
    private val gson: Gson by inject()

    /**
     * Supplies the transformer that filterContact uses to bring the debounced text streams back to
     * the main thread before they touch views.
     */
    val schedulerProvider: SchedulerProvider by inject()

    /**
     * Set by selectExecutor just before it refills the executor field, so the executor text stream
     * in filterContact skips its next value instead of starting a search; the stream sets it back
     * to false on that value.
     */
    protected var isSetTextAfterSelect: Boolean = false

    /**
     * Same role as isSetTextAfterSelect, for the coworker field multiDauMoiPhoiHop.
     */
    protected var isSetCoworkerTextAfterSelect: Boolean = false

    /**
     * Set when the gallery opens to pick the statement file, and cleared once a statement upload
     * succeeds in uploadFileListener.
     */
    private var isFileNeedApprove = false

    internal var isLoadData = false

    private var userIsOnlyLanhDao = false

    /**
     * Search results for the executor and coworker fields. Created in updateUI before
     * setupContactRcv attaches it, and replaced by resetContactList, after which the focus
     * listeners register its listener again.
     */
    protected lateinit var executorAdapter: ExecutorUserAdapter

    /**
     * Selected row of the group-member search panel; kept in step with
     * userGroupBusinessChooseAdapter in both directions.
     */
    internal var userGroupBusinessSelectedAdapter: UserSelectedAdapter? = null

    /**
     * Selected row of the approver search; its list replaces content.leaderRoom when the approver
     * search's end icon is tapped.
     */
    internal var userSelectedAdapter: UserSelectedAdapter? = null

    /**
     * Approver search results; searchUserByNameSuccess hands it the current selection as raw data
     * before submitting results, so existing ticks survive a new search.
     */
    private var userChooserAdapter: UserChooserAdapter? = null

    //Khi là công tác
    var listGroupBusinessAdapter: UserAcceptAdapter? = null

    /**
     * Group-member search results: ticking here adds to userGroupBusinessSelectedAdapter, and
     * removing there unticks here.
     */
    private var userGroupBusinessChooseAdapter: UserChooserAdapter? = null

    internal var pageUserGroupSearch: Int = 0

    /**
     * Approvers shown in the approval tab; clickCreateOrTamLuuTT turns its current list into
     * content.leaderRoom, and getDetailToTrinhSuccess refills it from the loaded statement.
     */
    internal var adapterUserApprove: ApproveAdapter? = null

    /**
     * Search results for leave recipients; pairs with userAcceptSelectedAdapter.
     */
    private var userAcceptChooseAdapter: UserChooserAdapter? = null

    internal var pageSearchApprove: Int = 0

    /**
     * Followers shown in the approval tab; its list becomes content.rpRelateTo on save, and each
     * follower's response time is then checked in checkError.
     */
    internal var adapterUserFollower: FollowerAdapter? = null

    /**
     * Selected row of the follower search panel.
     */
    internal var userFollowerSelectedAdapter: UserSelectedAdapter? = null

    /**
     * Follower search results, paged by the scroll listener in initSearchFollowerAdapter.
     */
    private var userFollowerChooseAdapter: UserChooserAdapter? = null

    internal var pageSearchFollower: Int = 0

    /**
     * Recipients of a leave statement; on save a copy of its list replaces content.listUserCongTac
     * for the NGHI_VIEC type.
     */
    internal var listUserAcceptAdapter: UserAcceptAdapter? = null

    /**
     * Selected row of the leave recipient search.
     */
    internal var userAcceptSelectedAdapter: UserSelectedAdapter? = null

    internal var pageUserAcceptVacation: Int = 0

    //Loại nghỉ việc
    var adapterVacation: VacationAdapter? = null

    /**
     * Leave reason last picked in edtTypeVacation; onAddVacation reads its ltCode and name when a
     * period is added, and the reason field's click listener copies it into content.
     */
    internal var vacationType: VacationReasonModel? = null

    /**
     * Shows content.proposalAddress; its remove callback edits that list directly and resubmits
     * it.
     */
    private var adapterCollaborate: CollaborateAdapter? = null

    /**
     * Holds the statement file that needs approval. An upload replaces its data with the single
     * uploaded file, and checkError requires at least one file for action 5.
     */
    private var adapterFileNeedApprove: DocumentAdapter? = null

    // ds văn bản đính vks
    private lateinit var documentAdapter: DocumentAdapter

    /**
     * Set to edtContentDetail in settingEditor; the save path reads the editor through the binding
     * instead.
     */
    private lateinit var mEditor: RichEditor

    /**
     * Dropdown of group members for picking the advance beneficiary; built in initLoan and
     * refilled on each tap of its end icon.
     */
    private var popupLoanUser: ListPopupWindow? = null

    /**
     * Row of the PDF last opened for signer assignment from the attachment list.
     */
    private var positionSelected: Int = 0

    /**
     * Layout manager of the executor search list; the contact pagination listener is built on it,
     * so updateUI must create it before setupContactRcv runs.
     */
    protected lateinit var contactManager: LinearLayoutManager

    /**
     * True after a non-empty contact page arrives. loadMore runs only while it is true and sets it
     * false, so a second page is not asked for while one is pending, and an empty page stops
     * paging until a new search brings results.
     */
    protected var contactLoading: Boolean = false

    /**
     * Page of the contact search: reset to 0 for each new search and raised by one in loadMore;
     * getContactListFailed uses 0 to tell a failed first page from a failed later one.
     */
    protected var contactPage: Int = 0

    /**
     * Device contact lookup last started; loadContacts cancels it while it is running before
     * starting another, and a cancelled task never reaches onPostExecute.
     */
    protected var getContact: GetContact? = null

    internal var contactDanhSachDoanPage: Int = 0

    /**
     * Selected row of the executor/coworker search; replaced in focusChooseCoworker,
     * focusChooseExecutor and resetContactList, each time followed by
     * processListenerForSelectContact.
     */
    protected lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter

    /**
     * Holds at most one contact, since a new pick clears it first; its list is copied into
     * multiCanBoDauMoi when the picker is confirmed.
     */
    protected lateinit var selectedCanBoDauMoiAdapter: SelectedCanBoDauMoiAdapter

    /**
     * Layout manager for the contact-person search list and its pagination listener.
     */
    protected lateinit var contactCanBoDauMoiManager: LinearLayoutManager

    /**
     * Same paging gate as contactLoading, for the contact-person search.
     */
    protected var contactCanBoDauMoiLoading: Boolean = false

    /**
     * Page of the contact-person search; at 0 the result list is cleared before new results are
     * set.
     */
    protected var contactCanBoDauMoiPage: Int = 0

    /**
     * Contact-person search results; its selection listener is set in
     * processListenerForSelectContact.
     */
    protected lateinit var canBoDauMoiAdapter: CanBoDauMoiAdapter

    /**
     * Rebuilt from place names each time suggestions arrive; it is still null when initDiaDiem
     * hands it to the popup, so the popup first gets a real adapter in getListPlaceSuggestSuccess.
     */
    private var adapterSearchCollaborate: ArrayAdapter<String>? = null

    /**
     * Suggestion popup anchored under the location field, a quarter of the screen tall.
     */
    internal var popupSearchCollaborate: ListPopupWindow? = null

    /**
     * Location waiting to be added: set by a suggestion pick or by typed text, and reset to null
     * after every tap on the add button.
     */
    internal var locationCollaborate: Place? = Place()

    /**
     * Backing list of the suggestion popup; a clicked row's position indexes into it, so it must
     * stay in the same order as the adapter's names.
     */
    private var listSearchLocationCollaborate: MutableList<Place> = ArrayList()

    /**
     * Selectable statement types with id 4 removed. Dropdown positions index into it, and
     * updateTypeOfStatement looks the loaded type up here, so a detail that loads before the types
     * shows an empty type name.
     */
    private val listTypeForStatement: MutableList<DataSourceItem> = mutableListOf()

    /**
     * Start of the leave period being entered, as a millisecond timestamp; null until picked, in
     * which case onAddVacation uses the current time.
     */
    internal var startDateVacationTime: Long? = null

    /**
     * End of the leave period being entered, with the same rules as the start.
     */
    internal var endDateVacationTime: Long? = null

    /**
     * The statement being built or shown. Every section writes into it, and
     * getDetailToTrinhSuccess replaces the whole object with the loaded one.
     */
    var content = Content()

    /**
     * Images handed to the picker as already chosen when isViewDaDuyetCoTheAttachFile is false;
     * pathArrayList2 is used when it is true.
     */
    private var pathArrayList: ArrayList<Image> = arrayListOf()

    private var pathArrayList2: ArrayList<Image> = arrayListOf()

    /**
     * 1 after the draft-save button, 2 after the create button; onExecuteAction and the save
     * callbacks branch on it, and a value with no branch there does nothing.
     */
    private var actionClick = 0

    private var flagDoneDanhSachDoan = false

    /**
     * Set when the contact-person picker is confirmed. While set, focusing the field closes the
     * list instead of opening it, and the next debounced text value only refreshes the empty-state
     * view and clears the flag.
     */
    private var flagDoneCanBoDauMoi: Boolean = false

    /**
     * Department the statement is filed under: the user's own for actions 2 and 5, the loaded
     * statement's after details arrive, or the spinner's pick; copied into content on save.
     */
    internal var mIdDepartment: String? = ""

    /**
     * Name paired with mIdDepartment, set in the same places.
     */
    internal var mNameDepartment: String? = ""

    /**
     * Read from the activity intent on every access; requireActivity throws when the fragment is
     * not attached.
     */
    private val idToTrinh: String?
        get() = requireActivity().intent.getStringExtra("ID_TO_TRINH")

    /**
     * Read from the intent on every access: -1 when the extra is missing and null only without an
     * activity. updateUI finishes the activity for any value other than 1, 2, 3 or 5.
     */
    private val action: Int?
        get() = activity?.intent?.getIntExtra("ACTION_STATEMENT", -1)

    private val isOpenedFromToTrinhDen: Boolean?
        get() = activity?.intent?.getBooleanExtra("IS_OPEN_FROM_TO_TRINH_DEN", false)

    /**
     * The signed-in user from the view model, read again on each access.
     */
    private val user: User?
        get() = createStatementFagViewModel.getCurrentUser()

    /**
     * Attachment last opened for signer assignment.
     */
    private var attfileSelected: AttachFile? = null

    /**
     * Koin's view model for this fragment; getViewModel hands the same instance to the base class.
     */
    internal val createStatementFagViewModel: CreateStatementFagViewModel by viewModel()

    override fun getViewModel(): CreateStatementFagViewModel {
        return createStatementFagViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboardOutSide(view)
    }

    /**
     * Request codes shared by the pickers, uploads and permission checks. UPLOAD_FILE_STATEMENT's
     * 1004 is also the literal camera request code and a checkPermission type, and
     * checkPermission(1005) passes UPLOAD_FILE_OTHER's value, which falls into the any-file
     * branch.
     */
    companion object {
        const val REQUEST_CODE_SEARCH_USER_FOLLOWER = 1009

        const val REQUEST_CODE_SEARCH_USER_ACCEPT = 1010

        const val REQUEST_CODE_SEARCH_USER_FILE = 1012

        const val REQUEST_CODE_SEARCH_USER_APPROVE = 1008

        const val REQUEST_CODE_SEARCH_USER_GROUP = 1007

        const val REQUEST_CODE_SELECT_FILE = 1006

        const val REQUEST_CODE_SELECT_FILE_OTHER = 1011

        const val UPLOAD_FILE_STATEMENT = 1004

        const val REQUEST_STATEMENT_BY_FILE = 1003

        const val REQUEST_STATEMENT_BY_FILE_PDF = 1013

        const val UPLOAD_FILE_OTHER = 1005

        val logger = Logger.getLogger(CreateStatementFagFragment::class.java)
    }

    /**
     * Setup order matters: the navigator is set first so view model results reach this fragment,
     * the contact adapters and layout managers are created before initView and setupContactRcv use
     * them, and only then does the action choose between a blank form and loading a statement. A
     * missing intent or an unknown action finishes the activity.
     */
    override fun updateUI(savedInstanceState: Bundle?) {
        createStatementFagViewModel.setNavigator(this)
        userIsOnlyLanhDao = AppUtils.userIsOnlyLanhDao(user)
        activity?.intent?.let {
            Log.e(TAG, "action: $action")
            // These lateinit fields must exist before setupContactRcv,
            // processListenerForSelectContact and the focus listeners read them; reading one
            // earlier throws.
            contactManager = LinearLayoutManager(context)
            contactCanBoDauMoiManager = LinearLayoutManager(context)
            executorAdapter = ExecutorUserAdapter()
            canBoDauMoiAdapter = CanBoDauMoiAdapter()
            executorAdapter.setListener(this)
            selectedExecutorAdapter = SelectedExecutorUserAdapter()
            selectedCanBoDauMoiAdapter = SelectedCanBoDauMoiAdapter()

            initView()

            setupContactRcv()
            filterContact()
            listenExecutorTextFocusChange()
            processListenerForSelectContact()
            setupApprovalStatement()
            setupFollowerStatement()
            // The action is captured once here; the statement-file click handler keeps this value
            // rather than rereading the intent.
            setupListFileNeedApprove(action)
            createStatementFagViewModel.getDanhSachPhuongTienDiChuyen()
            // Action 1 shows the view-mode controls and hides the next-tab button; every other
            // action shows that button.
            binding?.containerControllerForView?.visibility = if(action == 1) View.VISIBLE else View.GONE
            if(action == 1){
                binding?.btnNextTab?.hide()
            }else{
                binding?.btnNextTab?.show()

            }
            // Save buttons stay hidden until the approval tab is selected, and
            // onTabApprovalSelected shows them only outside action 1.
            binding?.llBottomButton?.hide()
            when (action) {
                // Logged as view: every input is disabled before the statement loads, and isNew
                // false makes getDetailToTrinhSuccess lock the approver and follower lists.
                1 -> {
                    Log.e(TAG, "ACTION_VIEW")
                    disableAllView()
                    createStatementFagViewModel.getDetailStatement(idToTrinh ?: "")
                    createStatementFagViewModel.isNew = false
                }
                // Loads an existing statement but keeps it editable: isNew true leaves the
                // approver and follower lists editable, and the main button is relabelled as save.
                3 -> {
                    setupMultiChoose()
                    isLoadData = false
                    createStatementFagViewModel.getDetailStatement(idToTrinh ?: "")
                    createStatementFagViewModel.isNew = true
                    binding?.btnTaoMoiToTrinh?.text = getString(R.string.save)
                }
                // Logged as add: a blank statement for the user's own department, whose initial
                // approvers are requested at once; typeNew 0 is sent with it.
                2 -> {
                    Log.e(TAG, "ACTION_ADD")
                    mIdDepartment = user?.departmentId
                    mNameDepartment = user?.departmentName
                    setupMultiChoose()
                    createStatementFagViewModel.getDanhSachPhuongTienDiChuyen()
                    setUpSpinnerPhongBanCaseAdd()
                    adapterUserApprove?.setEditable(true)
                    createStatementFagViewModel.isNew = true
                    binding?.llAttachStatementFile?.visibility = View.GONE
                    createStatementFagViewModel.getCanBoPheDuyetBanDau()
                    content.typeNew = 0
                }
                // A statement built around an attached file: the trip, leave, summary and detail
                // sections are hidden, the statement-file section is shown, and typeNew 1 is sent.
                5 -> {
                    mIdDepartment = user?.departmentId
                    mNameDepartment = user?.departmentName
                    binding?.llThongTinCongTac?.visibility = View.GONE
                    binding?.containerVacation?.visibility = View.GONE
                    binding?.edtContainerContentSummary?.visibility = View.GONE
                    binding?.edtDetailContent?.visibility = View.GONE
                    binding?.llAttachStatementFile?.visibility = View.VISIBLE
                    createStatementFagViewModel.isNew = true
                    createStatementFagViewModel.getCanBoPheDuyetBanDau()
                    content.typeNew = 1
                }
                else -> activity?.finish()
            }
        } ?: run {
            activity?.finish()
        }
    }

    /**
     * Picked files go to the upload matching their request code; anything else, including the
     * camera's 1004, is passed to ImagePicker. The result code is not checked, so a cancelled pick
     * with no data uploads an empty list. The base class is called last in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_SELECT_FILE -> {
                val list: MutableList<AttachFile> = handlerDataResponse(data)
                createStatementFagViewModel.uploadFile(list, UPLOAD_FILE_STATEMENT)
            }
            REQUEST_CODE_SELECT_FILE_OTHER -> {
                val list: MutableList<AttachFile> = handlerDataResponse(data)
                createStatementFagViewModel.uploadFile(list, UPLOAD_FILE_OTHER)
            }
            else -> ImagePicker.shouldHandle(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Closes the progress dialog, then shows msg, or the generic error text when msg is null,
     * through the parent fragment manager.
     */
    override fun showError(msg: String?) {
        hideDialog()
        AlertUtils.show(
            requireFragmentManager(),
            msg ?: getString(R.string.error),
            type = 0
        )
    }

    /**
     * Only for users holding both roles: builds a department spinner whose names and ids sit in
     * two index-aligned lists, with the statement's own department placed first so
     * setPositionByValue on the first id selects it.
     */
    private fun setUpSpinnerPhongBanCaseEdit(){
        user?.let { currentUser ->
            if(currentUser.userHave2Quyen == true){
                binding!!.spnDanhSachPhongBanLD.visibility = View.VISIBLE
                val mValueKey = ArrayList<String>()
                val mValue = ArrayList<String>()
                // Ids arrive as decimal text, so "15.0" becomes 15 before it is compared with each
                // department id; a text that is not a number throws NumberFormatException.
                val mIndex = mIdDepartment?.toDouble()?.toInt()
                // The current department is listed first, the others follow
                currentUser.departmentRole!!.forEach {
                    if(mIndex != null && it.departmentBv!!.id == mIndex){
                        it.departmentBv!!.name!!.let { name ->
                            mValueKey.add(name.toString())
                        }
                        it.departmentBv!!.id.let { id ->
                            mValue.add(id.toString())
                        }
                    }
                }
                currentUser.departmentRole!!.forEach {
                    if(mIndex == null || it.departmentBv!!.id != mIndex){
                        it.departmentBv!!.name!!.let { name ->
                            mValueKey.add(name.toString())
                        }
                        it.departmentBv!!.id.let { id ->
                            mValue.add(id.toString())
                        }
                    }
                }
                binding?.spnDanhSachPhongBanLD?.let {
                    // Names are shown and ids are the values; the edit listener receives both
                    // lists to map a picked position back to its id.
                    it.setupSpinner(mValueKey.toTypedArray(), mValue.toTypedArray(), true, SetUpSpinnerPhongBanCaseEditListener(mValueKey, mValue, this))
                    if(mValue.isNotEmpty()){
                        it.setPositionByValue(mValue[0])
                    }

                }
            }else{
                binding!!.spnDanhSachPhongBanLD.visibility = View.GONE
            }
        }
    }

    /**
     * For users holding both roles, lists every department with its id, requests the approvers of
     * the first one and shows the spinner on it; other users get their own department's approvers
     * and no spinner. departmentRole must hold at least one entry here, because the first id is
     * read before the emptiness check.
     */
    private fun setUpSpinnerPhongBanCaseAdd(){
        user?.let { currentUser ->
            if(currentUser.userHave2Quyen == true){
                binding!!.spnDanhSachPhongBanLD.visibility = View.VISIBLE
                val mValueKey = ArrayList<String>()
                val mValue = ArrayList<String>()
                currentUser.departmentRole!!.forEach {
                    it.departmentBv!!.name!!.let { name ->
                        mValueKey.add(name.toString())
                    }
                    it.departmentBv!!.id.let { id ->
                        mValue.add(id.toString())
                    }
                }
                // The id text is normalised through a double: "7.0" becomes "7".
                createStatementFagViewModel.getCanBoPheDuyetBanDauSelectDepartment(mValue[0].toDouble().toInt().toString())
                binding?.spnDanhSachPhongBanLD?.let {
                    it.setupSpinner(mValueKey.toTypedArray(), mValue.toTypedArray(), true, SetUpSpinnerPhongBanCaseAddListener(mValueKey, mValue, this))
                    if(mValue.isNotEmpty()){
                        it.setPositionByValue(mValue[0])
                    }

                }
            }else{
                createStatementFagViewModel.getCanBoPheDuyetBanDau()
                binding!!.spnDanhSachPhongBanLD.visibility = View.GONE
            }
        }
    }

    /**
     * Receives spinner picks while editing; after isNew is set, the work is done by the closure
     * given both lists and this fragment.
     */
    private inner class SetUpSpinnerPhongBanCaseEditListener(val mValueKey: ArrayList<String>, val mValue: ArrayList<String>, val fragment: CreateStatementFagFragment): CustomSpinner.OnItemSelectedListener{

        override fun onItemSelected(position: Int, name: String, value: String) {
            // Changing department marks the statement as new again before the approver list for
            // that department is reloaded (not on the spinner's first selection, as the draft loads).
            fragment.createStatementFagViewModel.isNew = true
            CreateStatementFagFragmentSetUpSpinnerPhongBanCaseEditInlinedLetLambda1(mValueKey, mValue, fragment).onItemSelected(position, name, value)
        }
    }

    /**
     * Receives spinner picks while adding; only mValue is used, indexed by the picked position,
     * which matches the names list because both were filled in one loop.
     */
    private inner class SetUpSpinnerPhongBanCaseAddListener(mValueKey: ArrayList<String>?, val mValue: ArrayList<String>, val fragment: CreateStatementFagFragment): CustomSpinner.OnItemSelectedListener{

        override fun onItemSelected(position: Int, name: String, value: String) {
            fragment.createStatementFagViewModel.isNew = true
            fragment.mNameDepartment = name
            // A value "3.0" at the picked position stores "3"; the transport list and that
            // department's approvers are then reloaded.
            fragment.mIdDepartment = mValue[position].toDouble().toInt().toString()
            fragment.createStatementFagViewModel.getDanhSachPhuongTienDiChuyen()
            fragment.createStatementFagViewModel.getCanBoPheDuyetBanDauSelectDepartment(mValue[position].toDouble().toInt().toString())
        }
    }

    /**
     * Routes a name search result to the chooser of the panel whose request code it carries; a
     * code with no branch is ignored.
     */
    override fun searchUserByNameSuccess(response: List<UserSearch>, requestCode: Int) {
        when (requestCode) {
            REQUEST_CODE_SEARCH_USER_APPROVE -> {
                // The chooser gets the current selection as raw data before the search results are
                // submitted and ticked from it; an empty list is used when nothing is selected.
                userChooserAdapter?.setRawData(userSelectedAdapter?.currentList?.map { it.convertToContactModel() }
                        ?: listOf())
                userChooserAdapter?.submitData(response)
            }
            REQUEST_CODE_SEARCH_USER_GROUP -> {
                // Here, and for REQUEST_CODE_SEARCH_USER_ACCEPT, the results are submitted before
                // the chooser receives the current selection as raw data.
                userGroupBusinessChooseAdapter?.submitData(response)
                userGroupBusinessChooseAdapter?.setRawData(userGroupBusinessSelectedAdapter?.currentList?.map { it.convertToContactModel() }
                        ?: listOf())
            }
            REQUEST_CODE_SEARCH_USER_FOLLOWER -> {
                userFollowerChooseAdapter?.setRawData(userFollowerSelectedAdapter?.currentList?.map { it.convertToContactModel() }
                        ?: listOf())
                userFollowerChooseAdapter?.submitData(response)
            }
            REQUEST_CODE_SEARCH_USER_ACCEPT -> {
                userAcceptChooseAdapter?.submitData(response)
                userAcceptChooseAdapter?.setRawData(userAcceptSelectedAdapter?.currentList?.map { it.convertToContactModel() }
                        ?: listOf())
            }

        }
    }

    /**
     * Each helper wires its own part of the business-trip block; hideViewForCongTac hides that
     * block until the CONG_TAC type is picked.
     */
    private fun initViewCongTac() {
        initDiaDiem()
        initGroupBusiness()
        hideViewForCongTac()
        initBusinessTripTime()
        initLoan()
    }

    /**
     * Start and end pickers for the business trip. Dates are shown as dd/MM/yyyy but stored in
     * content as yyyy-MM-dd, and clearing a field with its end icon sets the stored date to null.
     */
    private fun initBusinessTripTime() {
        binding?.edtContainerBusinessStartDate?.setEndIconOnClickListener {
            binding?.edtBusinessStartDate?.text?.clear()
            content.dateFr = null
        }
        binding?.edtBusinessStartDate?.setOnClickListener {
            // The start picker is built from the start of today, with the time of day removed.
            TimePickerUtils(requireContext(), BuildTimeCalendar.BuildMax()
                .from(DateTimeUtil.setNoneTime(System.currentTimeMillis())), object : TimePickerListener {
                override fun timePicked(selectedTime: Long) {

                    binding?.edtBusinessStartDate?.setText(DateTimeUtil.convertLongToTime(selectedTime, "dd/MM/yyyy"))
                    content.dateFr = DateTimeUtil.convertLongToTime(selectedTime, "yyyy-MM-dd")
                    // A new start clears the end date, so the end is always picked again against
                    // the new start.
                    binding?.edtBusinessEndDate?.text?.clear()
                    content.dateTo = null

                }
            }).show()
        }
        binding?.edtContainerBusinessEndDate?.setEndIconOnClickListener {
            binding?.edtBusinessEndDate?.text?.clear()
            content.dateTo = null
        }
        binding?.edtBusinessEndDate?.setOnClickListener {
            // The end picker is built from one day after the stored start, so a start on the 10th
            // gives the 11th; with no start, or one that does not parse, it is built from now.
            TimePickerUtils(requireContext(), BuildTimeCalendar.BuildMax()
                .from(DateTimeUtil.setNoneTime(DateTimeUtil.convertStringToLong(content.dateFr, "yyyy-MM-dd")?.plus(TimeUnit.DAYS.toMillis(
                    1
                )) ?: System.currentTimeMillis())), object : TimePickerListener {
                override fun timePicked(selectedTime: Long) {
                    binding?.edtBusinessEndDate?.setText(DateTimeUtil.convertLongToTime(selectedTime, "dd/MM/yyyy"))
                    content.dateTo = DateTimeUtil.convertLongToTime(selectedTime, "yyyy-MM-dd")
                }
            }).show()
        }

    }

    /**
     * Location part of a business trip: suggestions come from the view model when the field gains
     * focus or its text changes, and the add button moves a picked or typed place into
     * content.proposalAddress, one name at a time and without duplicates.
     */
    private fun initDiaDiem() {
        binding?.edtSearchCollaborate?.visibility = View.VISIBLE
        binding?.edtSearchCollaborate?.setOnFocusChangeListener { _, b ->
            if (b) {
                // Gaining focus asks for suggestions with an empty query, so the popup can open
                // before any typing.
                createStatementFagViewModel.callSearchDiaDiemSuggest("")
            } else {
                popupSearchCollaborate?.dismiss()
            }
        }
        binding?.edtSearchCollaborate?.onTextChanged(CreateStatementFagFragmentInitDiaDiemClosure2(this))

        popupSearchCollaborate = ListPopupWindow(requireContext())
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // A display 2400 pixels tall gives a popup 600 pixels tall.
        popupSearchCollaborate!!.height = (displayMetrics.heightPixels / 4)
        popupSearchCollaborate!!.anchorView = binding?.containerSearchLocationCollaborate
        popupSearchCollaborate!!.setAdapter(adapterSearchCollaborate)
        popupSearchCollaborate!!.setOnItemClickListener { _, _, position, _ ->
            locationCollaborate = listSearchLocationCollaborate[position]
            binding?.edtSearchCollaborate?.setText(locationCollaborate?.name ?: "")
            popupSearchCollaborate?.dismiss()
        }

        binding?.imgAddCollaborate?.setOnClickListener {
            // Typed text wins: any text in the field replaces a suggestion picked earlier, with
            // the text used as the place name.
            if (binding?.edtSearchCollaborate?.text?.isNotEmpty() == true) {
                locationCollaborate = Place().apply { name = binding?.edtSearchCollaborate?.text.toString() }
            }
            // Duplicates are found by name. When proposalAddress is null the filter gives null,
            // which counts as no duplicate, and the add that follows changes nothing.
            val isDuplicate = content.proposalAddress?.filter {
                it == locationCollaborate?.name
            }
            val address = locationCollaborate?.name
            // Adding "A" when "A" is already listed, or adding without a name, shows the error
            // instead; the pending location and the field are reset in both cases.
            if (isDuplicate.isNullOrEmpty() && !address.isNullOrEmpty()) {
                content.proposalAddress?.add(address)
            } else {
                showError("Vui lòng chọn địa điểm không trùng lặp")
            }
            locationCollaborate = null
            binding?.edtSearchCollaborate?.text?.clear()
            adapterCollaborate?.setList(content.proposalAddress ?: listOf())
        }

        // Created after the add button's listener, which only reads it when clicked.
        adapterCollaborate = CollaborateAdapter { item, _ ->
            content.proposalAddress?.remove(item)
            adapterCollaborate?.setList(content.proposalAddress ?: listOf())
        }
        adapterCollaborate?.setList(content.proposalAddress ?: listOf())
        // Removing or editing locations is disabled when action is 1.
        adapterCollaborate?.setEnable(action != 1)
        binding?.rcvLocationCollaborate?.adapter = adapterCollaborate
    }

    /**
     * An empty result closes the popup; otherwise the backing list and a new adapter of names,
     * with empty text for a missing name, replace the old ones, keeping positions aligned for the
     * click handler.
     */
    override fun getListPlaceSuggestSuccess(listPlace: List<Place>) {
        if (listPlace.isEmpty()) popupSearchCollaborate?.dismiss()
        else {
            listSearchLocationCollaborate.clear()
            listSearchLocationCollaborate.addAll(listPlace)
            adapterSearchCollaborate = ArrayAdapter(requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                listSearchLocationCollaborate.map { it.name
                        ?: "" })
            popupSearchCollaborate?.setAdapter(adapterSearchCollaborate)
            popupSearchCollaborate?.show()
        }
    }

    /**
     * Wires the group-member search panel: removing someone from the selected row unticks them in
     * the chooser, and ticking in the chooser adds them to the row.
     */
    private fun initGroupBusinessAdapter() {
        userGroupBusinessSelectedAdapter = UserSelectedAdapter().apply {
            setOnItemChange(object : UserSelectedAdapter.ChooseUserAdapterListener {
                override fun onItemChange(item: UserSearch, position: Int) {

                    userGroupBusinessChooseAdapter?.unSelectItemAt(item)
                }
            })
        }
        binding?.searchDanhSachDoan?.rcvMultiSelected?.adapter = userGroupBusinessSelectedAdapter
        userGroupBusinessChooseAdapter = UserChooserAdapter().apply {
            setOnSelectUserChange(object : UserChooserAdapter.SelectUserAdapterListener {
                override fun onItemChange(item: UserSearch, position: Int, isCheck: Boolean) {
                    if (isCheck) {
                        userGroupBusinessSelectedAdapter?.apply {
                            addItem(item)
                        }
                    } else {
                        userGroupBusinessSelectedAdapter?.apply {
                            removeItem(item)
                        }
                    }
                }
            })
        }
        binding?.searchDanhSachDoan?.rcvMulti?.let { rcvMulti ->
            var isScrolling = Ref.BooleanRef().apply { element = false }

            rcvMulti.adapter = userGroupBusinessChooseAdapter
            // This scroll listener only tracks whether a drag is in progress and clears that flag
            // when the last item comes into view; it starts no request.
            val layoutManager = rcvMulti.layoutManager as LinearLayoutManager
            rcvMulti.addOnScrollListener(
                object : RecyclerView.OnScrollListener(){
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val visibleItemCount = layoutManager.childCount
                        val totalItem = layoutManager.itemCount
                        val pastVisibleItems: Int = layoutManager.findFirstVisibleItemPosition()

                        if (isScrolling.element && (visibleItemCount + pastVisibleItems == totalItem)) {
                            isScrolling.element = false
                        }

                    }

                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            isScrolling.element = true
                        }

                    }
                }
            )
        }
    }

    /**
     * Business-trip group members. content.listUserCongTac is the source, shown by
     * listGroupBusinessAdapter and mirrored into the search panel's selected row; checking the
     * group box adds the signed-in user through the view model's user LiveData, and unchecking
     * empties the list.
     */
    private fun initGroupBusiness() {


        enableListGroup()
        initGroupBusinessAdapter()

        binding?.apply {
            // Removing a member resubmits the remaining members to the selected row, so the search
            // panel stays in step with the list.
            listGroupBusinessAdapter = UserAcceptAdapter() { contactUser, position ->
                userGroupBusinessSelectedAdapter?.submitData(listGroupBusinessAdapter?.currentList?.map { it.convertToContactModel() }
                    ?: listOf())
            }.apply {
                // Editing is allowed unless action is 1; a null action, when there is no activity,
                // counts as editable.
                setEnable((action==null || action != 1))
            }
            // Fires when getNewUser delivers a user: that user is added to the group at most once,
            // then the selected row and the list are both refreshed from content.
            createStatementFagViewModel.user.observe(viewLifecycleOwner) {
                if (it != null) {
                    onAddUserToGroupBusiness(listOf(it.convertToContactUser()))
                    userGroupBusinessSelectedAdapter?.submitData(content.listUserCongTac?.map { it.convertToContactModel() }?.toList() ?:listOf())
                    listGroupBusinessAdapter?.setData(content.listUserCongTac ?: ArrayList())
                }
            }
            cbGroupBusiness.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    showGroupBusiness()
                    // The user is fetched only for new forms; actions 1 and 3 keep the group that
                    // came with the statement.
                    if (action == null || action?.let { action ->
                            1!=action && 3!=action
                        } == true
                    ) {
                        createStatementFagViewModel.getNewUser()
                        userGroupBusinessSelectedAdapter?.submitData(content.listUserCongTac?.map { it.convertToContactModel() }?: listOf())
                        listGroupBusinessAdapter?.setData(content.listUserCongTac ?: ArrayList())
                    }
                } else {
                    // Unchecking empties the group in content; the list adapter is not refreshed
                    // here.
                    content.listUserCongTac?.clear()
                    hideGroupBusiness()
                }
            }

            edtListGroupBusiness.setOnFocusChangeListener { v, hasFocus ->
                when (v) {
                    edtListGroupBusiness -> {
                        // The hint appears only while the field is focused and its container
                        // enabled, and the cursor then moves to the end of any text.
                        edtListGroupBusiness.hint = if (hasFocus && edtContainerListGroupBusiness.isEnabled) {
                            context?.getText(R.string.select_business_group)

                        } else {
                            null
                        }
                        if (hasFocus && edtContainerListGroupBusiness.isEnabled)
                            edtListGroupBusiness.text?.let { currentText ->
                                edtListGroupBusiness.setSelection(
                                    currentText.length
                                )
                            }
                        // and opens the member search panel
                        CreateStatementFagFragmentInitGroupBusinessInlinedApplyLambda4(this, this@CreateStatementFagFragment).onFocusChange(v, hasFocus)
                    }


                }
            }
            // Two text listeners are registered: this one shows the group section on any change,
            // the next is the closure built with this fragment.
            edtListGroupBusiness.onTextChanged {
                showGroupBusiness()
            }
            edtListGroupBusiness.onTextChanged(CreateStatementFagFragmentInitGroupBusinessInlinedApplyLambda5(this@CreateStatementFagFragment))
            searchDanhSachDoan.btnYes.setOnClickListener(CreateStatementFagFragmentInitGroupBusinessInlinedApplyLambda6(this, this@CreateStatementFagFragment))
            // Clears the query and runs a fresh search with empty text; nothing happens while the
            // container is disabled.
            edtContainerListGroupBusiness.setEndIconOnClickListener {
                if (edtContainerListGroupBusiness.isEnabled) {
                    edtListGroupBusiness.setText("")
                    createStatementFagViewModel.searchUser("",true)
                }
            }
            rcvListGroupBusiness.adapter = listGroupBusinessAdapter
        }
    }

    /**
     * Adds each contact whose id is not yet in listUserCongTac, so adding ids [5, 8] to a list
     * holding 5 adds only 8. A null list adds nothing.
     */
    private fun onAddUserToGroupBusiness(data: List<ContactUser>) {
        data.forEachIndexed { index, contactUser ->
            val user = content.listUserCongTac?.find { it.id == data[index].id }
            if (user == null) {
                content.listUserCongTac?.add(data[index])
            }
        }
    }

    /**
     * Enables the group field and hides its search panel; disableListGroup does the same but
     * disables the field.
     */
    private fun enableListGroup() {
        binding?.apply {
            edtContainerListGroupBusiness.isEnabled = true
        }
        binding?.apply {
            searchDanhSachDoan.root?.hide()
        }
    }

    private fun disableListGroup() {
        binding?.apply {
            edtContainerListGroupBusiness.isEnabled = false
        }
        binding?.apply {
            searchDanhSachDoan.root?.hide()
        }
    }

    private fun showGroupBusiness() {
        binding?.apply {
            containerGroupBusiness?.show()
        }
    }

    private fun hideGroupBusiness() {
        binding?.apply {
            searchDanhSachDoan.root?.visibility = View.GONE
            containerGroupBusiness?.hide()
        }
    }

    /**
     * Every method value, null included, shows the transfer label.
     */
    private fun updateMethod(method: String?) {
        binding?.editMethod
            ?.setText(
                when (method) {

                    "CK" -> {
                        getString(R.string.method_tranfer)
                    }
                    else -> {
                        getString(R.string.method_tranfer)
                    }
                }
            )
    }

    /**
     * Advance-payment part: the beneficiary defaults to the signed-in user and can be changed to
     * any group member through a dropdown, and unchecking the advance box clears the amount and
     * the account number.
     */
    private fun initLoan() {
        initForHinhThucThanhToan()

        // Posted, so the closure runs on the main thread after the current frame.
        handler.post(CreateStatementFagFragmentInitLoanClosure(this))

        binding?.apply {
            cbTamUngChiPhiCongTac.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    binding?.llTamUngChiPhiCongTac?.show()
                } else {
                    binding?.editMoney?.text?.clear()
                    binding?.editBankNumber?.text?.clear()
                    binding?.llTamUngChiPhiCongTac?.hide()
                }
            }

            // The signed-in user is written into content and the field before any member is
            // picked.
            user?.convertToContactUser()?.let {
                content.benefitName = it.name
                content.benefitId = it.id.toString()
                editReceiver.setText(it.name)
            }

            popupLoanUser = ListPopupWindow(requireContext()).apply {
                setAnchorView(editContainerReceiver)
                setOnItemClickListener { parent, view, position, id ->
                    val name = (parent.adapter as ArrayAdapter<*>).getItem(position) as String
                    editReceiver.setText(name)
                    content.benefitName = name
                    // The beneficiary id is looked up by display name among group members, so of
                    // two members sharing a display name the first is used.
                    content.benefitId = content.listUserCongTac?.find { it.displayName == name }?.id?.toLong()
                        .toString()
                    dismiss()

                }

            }
            // The dropdown is refilled from the current group on every tap, so members added after
            // setup appear.
            editContainerReceiver.setEndIconOnClickListener {
                popupLoanUser?.apply {
                    setAdapter(
                        ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_list_item_1,
                            //noinspection CheckResult
                            content.listUserCongTac?.map { it.displayName } ?: ArrayList()
                        )
                    )
                }
                popupLoanUser?.show()
            }
        }
    }

    /**
     * Strips commas, dots and whitespace from the amount: "1,500,000" and "1.500.000 " both give
     * "1500000". An empty field gives an empty string; only a missing binding gives "0".
     */
    fun getMoneyLoan(): String {
        return binding?.editMoney?.text?.toString()?.replace(",", "")?.replace(".", "")?.replace(Regex("\\s+"), "") ?: "0"
    }

    /**
     * Payment methods: the localized and raw arrays are index-aligned, so picking the third label
     * stores the third key in content.paymentMethod.
     */
    private fun initForHinhThucThanhToan() {
        val paymentMethodLocalized = resources.getStringArray(R.array.hinh_thuc_thanh_toan)
        val paymentMethodRaw = resources.getStringArray(R.array.hinh_thuc_thanh_toan_key)
        binding?.apply {
            editMethod.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, paymentMethodLocalized))
            editMethod.onItemClickListener = AdapterView.OnItemClickListener { _, _, index, _ ->
                content.paymentMethod = paymentMethodRaw[index]
            }
            // When content has no bank name, a fixed default is shown. The text listener is added
            // afterwards, so that default reaches content only when the save path reads the field.
            if (content.bankName.isNullOrEmpty()) {
                edtBankName.setText("Acme Finance")
            } else {
                edtBankName.setText(content.bankName)
            }

            edtBankName.onTextChanged { newText: String? ->
                content.bankName = newText ?: ""
            }
        }
    }

    /**
     * Each header toggles its section and flips the chevron through expandCollapseView.
     */
    private fun setupNavigationViewGroup() {
        binding?.tvVacationTime?.setOnClickListener {
            expandCollapseView(binding?.tvVacationTime, binding?.containerVacationInformation)
        }
        binding?.tvThongTinCongTac?.setOnClickListener {
            expandCollapseView(binding?.tvThongTinCongTac, binding?.lnInfoWork)
        }
        binding?.tvOtherInformation?.setOnClickListener {
            expandCollapseView(binding?.tvOtherInformation, binding?.lnOther)
        }
    }

    /**
     * Leave recipient search: the chooser and selected row mirror each other as in the other
     * panels, and scrolling down to the end of the chooser asks the view model for more users.
     */
    private fun initSearchUserAcceptAdapter() {
        userAcceptSelectedAdapter = UserSelectedAdapter()
        userAcceptSelectedAdapter?.setOnItemChange(
            object : UserSelectedAdapter.ChooseUserAdapterListener {
                override fun onItemChange(item: UserSearch, position: Int) {
                    userAcceptChooseAdapter?.unSelectItemAt(item)
                }
            },
        )
        binding?.searchUserAcceptVacation?.rcvMultiSelected?.adapter = userAcceptSelectedAdapter

        userAcceptChooseAdapter = UserChooserAdapter()
        userAcceptChooseAdapter?.setOnSelectUserChange(
            object : UserChooserAdapter.SelectUserAdapterListener {
                override fun onItemChange(
                    item: UserSearch,
                    position: Int,
                    isSelected: Boolean,
                ) {
                    if (isSelected) {
                        userAcceptSelectedAdapter?.addItem(item)
                    } else {
                        userAcceptSelectedAdapter?.removeItem(item)
                    }
                }
            },
        )

        binding?.searchUserAcceptVacation?.let { searchUserAcceptVacation ->
            searchUserAcceptVacation.rcvMulti?.let { rcvMulti ->
                var isLoading = false
                rcvMulti.adapter = userAcceptChooseAdapter
                val layoutManager = rcvMulti.layoutManager as LinearLayoutManager
                rcvMulti.addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int,
                        ) {
                            super.onScrolled(recyclerView, dx, dy)
                            // Only downward scrolls count, and the last item must be in view:
                            // first visible position plus visible count reaching the total, e.g.
                            // 12 + 8 with 20 items.
                            if (dy > 0) {
                                val visibleItemCount = layoutManager.childCount
                                val totalItemCount = layoutManager.itemCount
                                val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                    if (!isLoading) {
                                        isLoading = true
                                        createStatementFagViewModel.getListUserFromServer()
                                    }
                                }
                            }
                        }
                    },
                )
            }
        }
    }

    /**
     * Builds the leave part. setupListVacation comes first so its adapter exists, and
     * initSearchUserAcceptVacation runs before initSearchUserAcceptAdapter, whose adapters the
     * recipient list's callback reads later. Picking a start or end date asks the server for leave
     * figures for the chosen period.
     */
    private fun setupVacation() {
        setupListVacation()
        initSearchUserAcceptVacation()
        initSearchUserAcceptAdapter()
        setupNavigationViewGroup()
        //click vacation start date: the picker, the field and the count are the class's; once the
        // start is picked (and stored), the request sends it together with the current end
        binding?.edtVacationStartDate?.setOnClickListener(CreateStatementFagFragmentSetupVacationInlinedApplyLambda1(this) {
                createStatementFagViewModel.requestVacationDate(
                    reason = ContentUtil.convertTimestampToDate(it),
                    startTime = startDateVacationTime,
                    endTime = endDateVacationTime,
                    uploadFileTemp = null,
                ) { response ->
                    if (response.success == true) {
                        // Days already taken, 0 when the server sends none.
                        val numberVacation = response.data?.result?.soNgayDaNghi?.toFloat() ?: 0F
                        binding?.tvDateBeforeVacation?.text = "Phép năm: ${ContentUtil.formatNumber(user?.hasVacation?.toFloatOrNull() ?: 0F)} ngày - Đã nghỉ: ${ContentUtil.formatNumber(numberVacation)} ngày "
                        // Remaining days are annual leave minus days taken: an allowance of "12"
                        // with 3.5 days taken shows 8.5; an allowance that is not a number counts
                        // as 0.
                        binding?.tvDateAfterVacation?.text = "Còn lại: ${ContentUtil.formatNumber((user?.hasVacation?.toFloatOrNull() ?: 0F) - (response.data?.result?.soNgayDaNghi?.toFloat() ?: 0F))} ngày."
                        binding?.spinVacationUser?.text = "${response.data?.result?.soNguoiThay} ${response.data?.result?.tenNguoiThay}"
                        // The substitute returned by the server is copied into the view model's
                        // vacationUsers; nothing is copied when that object is null.
                        createStatementFagViewModel.vacationUsers?.id = response.data?.result?.nguoiThayId?.toLong()
                        createStatementFagViewModel.vacationUsers?.nameUser = response.data?.result?.tenNguoiThay
                        createStatementFagViewModel.vacationUsers?.avatarLink = response.data?.result?.avatarThayNghi
                        createStatementFagViewModel.vacationUsers?.deptId = response.data?.result?.idDonViDang?.toLong()
                        createStatementFagViewModel.vacationUsers?.jobTitle = response.data?.result?.name
                        response.data?.result?.congViecTheoDoi?.let {
                            // The jobs to follow are copied and the leave list adapter is rebuilt
                            // so its rows see them.
                            createStatementFagViewModel.jobNeedToDo = ArrayList(it)
                            setupListVacation()
                        }
                        // Leave info is refreshed whether the request succeeded or not.
                        getVacationInfo()
                    } else {
                        getVacationInfo()
                    }
                }
            })
        //click vacation end date: same flow as the start date
        binding?.edtVacationEndDate?.setOnClickListener(CreateStatementFagFragmentSetupVacationInlinedApplyLambda2(this) {
                createStatementFagViewModel.requestVacationDate(
                    reason = ContentUtil.convertTimestampToDate(it),
                    startTime = startDateVacationTime,
                    endTime = endDateVacationTime,
                    uploadFileTemp = null,
                ) { response ->
                    if (response.success == true) {
                        binding?.tvDateBeforeVacation?.text = "Phép năm: ${ContentUtil.formatNumber(user?.hasVacation?.toFloatOrNull() ?: 0F)} ngày - Đã nghỉ: ${ContentUtil.formatNumber(
                            response.data?.result?.soNgayDaNghi?.toFloat() ?: 0F) } ngày "
                        binding?.tvDateAfterVacation?.text = "Còn lại: ${ContentUtil.formatNumber((user?.hasVacation?.toFloatOrNull() ?: 0F) - (response.data?.result?.soNgayDaNghi?.toFloat() ?: 0F) )} ngày."

                        binding?.spinVacationUser?.text = "${response.data?.result?.soNguoiThay} ${response.data?.result?.tenNguoiThay}"
                        createStatementFagViewModel.vacationUsers?.id = response.data?.result?.nguoiThayId?.toLong()
                        createStatementFagViewModel.vacationUsers?.nameUser = response.data?.result?.tenNguoiThay
                        createStatementFagViewModel.vacationUsers?.avatarLink = response.data?.result?.avatarThayNghi
                        createStatementFagViewModel.vacationUsers?.deptId = response.data?.result?.idDonViDang?.toLong()
                        createStatementFagViewModel.vacationUsers?.jobTitle = response.data?.result?.name
                        response.data?.result?.congViecTheoDoi?.let {
                            createStatementFagViewModel.jobNeedToDo = ArrayList(it)
                            setupListVacation()
                        }
                        getVacationInfo()
                    } else {
                        getVacationInfo()
                    }
                }
            })

        binding?.addVacation?.setOnClickListener {
            onAddVacation()
        }
    }

    fun getMaxDateVacation(): Calendar? {
        val calendar = Calendar.getInstance()
        if (endDateVacationTime != null) {
            calendar.time = Date(endDateVacationTime!!)
        }

        // The calendar is prepared, but no limit is handed out.
        return null
    }

    fun getMinDateVacation(): Calendar? {
        val calendar = Calendar.getInstance()
        if (startDateVacationTime != null) {
            calendar.time = Date(startDateVacationTime!!)
        }

        // The calendar is prepared, but no limit is handed out.
        return null
    }

    private fun getVacationInfo() {
        // Action 1: the statement is opened read-only
        if (action != 1) {
            // Outside action 1, the rule days and used days come from the server into their
            // fields; the reason dropdown is loaded in every action.
            createStatementFagViewModel.getVacationDate { response ->
                binding?.dateDefaultEdit?.setText(response.data?.result?.ngayNghiQuyDinh)
                binding?.dateUsedEdit?.setText(response.data?.result?.soNgayDaNghi)
            }
        }

        createStatementFagViewModel.getListVacationReason { items ->
            if (items?.any { it?.id == content.vacationTypeId } == true) {
                // With content.vacationTypeId 3 and reasons whose ids are [1, 3, 5], index 1
                // supplies the name, the id and the shown text, which is set without filtering the
                // dropdown.
                val index = items.indexOfFirst { it?.id == content.vacationTypeId }
                content.vacationTypeName = items?.getOrNull(index)?.name
                content.vacationTypeId = items?.getOrNull(index)?.id?.toInt()
                binding?.edtTypeVacation?.setText(items?.get(index)?.name, false)
            }

            // The reasons by name; a pick sets vacationType, the reason of the period added next.
            CreateStatementFagFragmentGetVacationInfoClosure2(this)(items)
            binding?.edtTypeVacation?.apply {
                onTextChanged { newText ->
                    content.vacationTypeName = newText
                }
                // The listener installed by the closure is kept and called first, so vacationType
                // already holds the picked reason when content copies its name and id.
                val pickReason = onItemClickListener
                onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                    pickReason.onItemClick(parent, view, position, id)
                    // The reason pickReason found for the shown (possibly filtered) row
                    val selectedItem = vacationType
                    content.vacationTypeName = selectedItem?.name
                    content.vacationTypeId = selectedItem?.id?.toInt()
                }
                setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Outside the create and draft actions the dropdown is closed as soon as
                        // the field gains focus.
                        if (action != ConstantsConfig.STATEMENT_CREATE && action != ConstantsConfig.STATEMENT_DRAFT) {
                            dismissDropDown()
                        }
                    }
                }
            }
        }
    }

    private fun initSearchUserAcceptVacation() {
        // Leave recipients start from content.listUserCongTac, the same list the business-trip
        // group uses.
        binding?.let { binding ->
            listUserAcceptAdapter = UserAcceptAdapter { _, position ->
                userAcceptChooseAdapter?.setRawData(listUserAcceptAdapter?.currentList?.map { item ->
                    item.convertToContactModel()
                } ?: arrayListOf())
                // After a removal, the selected row is resubmitted from the remaining list, just
                // as the chooser's raw data was above.
                userAcceptSelectedAdapter?.submitData(listUserAcceptAdapter?.currentList?.map { item ->
                    item.convertToContactModel()
                } ?: arrayListOf())
            }
            // Removing recipients is allowed unless action is 1.
            listUserAcceptAdapter?.setEnable(action != 1)
            listUserAcceptAdapter?.setData(content.listUserCongTac ?: arrayListOf())
            binding.rcvListUserAcceptVacation.adapter = listUserAcceptAdapter

            // Each non-blank change searches, once no other comes within 500 ms. Clearing the
            // text does not reload anything.
            binding.editUserAcceptVacation.onTextChanged { newText ->
                if (!newText.isNullOrBlank()) {
                    CreateStatementFagFragmentInitSearchUserAcceptVacationInlinedApplyLambda2(this)(newText)
                }
            }

            // The end icon lists and keeps the people ticked, drops focus and hides the keyboard,
            // which also closes the search panel through the focus listener.
            binding.editContainerUserAcceptVacation.setEndIconOnClickListener {
                CreateStatementFagFragmentInitSearchUserAcceptVacationInlinedApplyLambda3(binding, this).onClick(it)
                binding.editUserAcceptVacation.clearFocus()
                hideKeyboard()
            }
            // Focus toggles between the search panel and the list of accepted users, and the add
            // button is shown only while searching. On focus the chosen row is seeded from the
            // people listed and the full list is fetched.
            binding.editUserAcceptVacation.setOnFocusChangeListener { view, isFocused ->
                CreateStatementFagFragmentInitSearchUserAcceptVacationInlinedApplyLambda4(binding, this).onFocusChange(view, isFocused)
                if (isFocused) {
                    binding.tvListSubmitToUser.isVisible = false
                    binding.rcvListUserAcceptVacation.isVisible = false
                    binding.addVacation.isVisible = true
                } else {
                    binding.tvListSubmitToUser.isVisible = true
                    binding.rcvListUserAcceptVacation.isVisible = true
                    binding.addVacation.isVisible = false
                }
            }
        }
    }

    /**
     * Approval tab: the serial or parallel choice, the add-approver button, the approver search
     * and the approver list. The radio starts from content.parallelBrowserChk, 1 for parallel and
     * anything else serial, and that first check is made before the listener is attached, so it
     * writes nothing back.
     */
    private fun setupApprovalStatement() {

        getBinding()?.apply {

            // The tooltip is built once and shown on each tap of its icon.
            val tooltip = Tooltip.Builder(toolstipApproval)
                .setText(getString(R.string.tooltip_approve_statement))
                .setTextColor(Color.WHITE)
                .build()
            toolstipApproval.setOnClickListener {
                tooltip.show()
            }

            // Editing starts enabled; disableApproval turns it off for viewing.
            rgApproveType.isEnabled = true
            btnAddNewApprover.visibility = View.VISIBLE

            if (content.parallelBrowserChk == 1) {
                rgApproveType.check(rbParallel.id)
            } else {
                rgApproveType.check(rbSerial.id)
            }

            rgApproveType.setOnCheckedChangeListener { group, checkedId ->

                if (checkedId == R.id.rbSerial) {
                    // Serial stores 0 and parallel 1, and the approver adapter is told which mode
                    // to draw.
                    content.parallelBrowserChk = 0
                    rbSerialDescription.visibility = View.VISIBLE
                    rbParallelDescription.visibility = View.GONE
                } else {
                    content.parallelBrowserChk = 1
                    rbParallelDescription.visibility = View.VISIBLE
                    rbSerialDescription.visibility = View.GONE
                }
                adapterUserApprove?.isParallel(content.parallelBrowserChk == 1)
            }

            btnAddNewApprover.setOnClickListener {

                CreateStatementFagFragmentSetupApprovalStatementInlinedLetLambda2(this, this@CreateStatementFagFragment).onClick(it)
                // The search list returns to the top each time it is opened.
                searchApprove.rcvMulti.scrollToPosition(0)

                userSelectedAdapter?.apply {

                    // The chooser is seeded with the approvers listed so reopening the search
                    // shows them as already selected.
                    val selected = ArrayList<UserSearch>()
                    adapterUserApprove?.currentList?.apply {

                        forEach {
                            selected.add(it.convertToUserSearch())
                        }

                        // selectedUser is assigned on the selected-row adapter itself, so it holds
                        // the listed approvers.
                        selectedUser = selected
                    }
                }
            }

            // Creates userSelectedAdapter and userChooserAdapter before the list adapter; the add
            // button's handler reads them only when clicked.
            initAdapterSearchApprove()
            initSearchUserApproveStatement(this)
            initListUserApproveStatement()
        }
    }

    /**
     * Adds one leave period to content.leaveProposalList after validation, then clears the four
     * input fields and resubmits the list to the adapter.
     */
    private fun onAddVacation() {

        if (isVacationValidate()) {

            // Dates are formatted by DateTimeUtil; a missing timestamp falls back to the current
            // time.
            val start = DateTimeUtil.getDateYYYYMMDDHHMMSSZMMM(Date(startDateVacationTime ?: Date().time))
            val end = DateTimeUtil.getDateYYYYMMDDHHMMSSZMMM(Date(endDateVacationTime ?: Date().time))

            // The day count is parsed as a double, so "1.5" gives 1.5; text that is not a number
            // throws NumberFormatException.
            val selected = getBinding()?.edtVacationNumber?.text?.toString()?.toDouble() ?: 0.0

            val vacation = ContentVacation(start, end, selected, vacationType?.ltCode, vacationType?.name ?: "")

            val lst = content.leaveProposalList ?: ArrayList()
            lst.add(vacation)

            getBinding()?.edtVacationStartDate?.text?.clear()
            getBinding()?.edtVacationEndDate?.text?.clear()
            getBinding()?.edtVacationNumber?.text?.clear()
            getBinding()?.edtTypeVacation?.text?.clear()

            adapterVacation?.setList(content.leaveProposalList ?: emptyList())
        }
    }

    /**
     * Checks the leave inputs in order and reports only the first problem: reason, start, end,
     * equal start and end, then day count. A missing binding reports the reason message.
     */
    private fun isVacationValidate(): Boolean {

        getBinding()?.apply {

            if (edtTypeVacation.text.isNullOrEmpty()) {
                showError("Lý do nghỉ chưa chính xác")
                return false
            } else if (edtVacationStartDate.text.isNullOrEmpty()) {
                showError("Thời gian bắt đầu nghỉ không đúng")
                return false
            } else if (edtVacationEndDate.text.isNullOrEmpty()) {
                showError("Thời gian kết thúc nghỉ không đúng")
                return false
            } else if (edtVacationStartDate.text?.toString().hashCode() == edtVacationEndDate.text?.toString().hashCode()) {
                showError("Thời gian bắt đầu và thời gian kết thúc không được trùng")
                return false
            }else if (edtVacationNumber.text?.toString() ==  "0.0" || edtVacationNumber.text.isNullOrEmpty()) {
                showError("Thời gian nghỉ không chính xác")
                return false
            }
        } ?: run {
            showError("Lý do nghỉ chưa chính xác")
            return false
        }

        return true
    }

    /**
     * Recreated on every call, so its rows take the current leaveProposalList and the view model's
     * jobs; rows are editable while the adapter's enable flag is off.
     */
    private fun setupListVacation() {
        // A row's reason (2) or date (3) changed: its reason list, or its days counted again.
        adapterVacation = VacationAdapter(requireActivity(), action ?: -1, CreateStatementFagFragmentSetupListVacationClosure(this))

        adapterVacation?.setList(content.leaveProposalList ?: emptyList())
        adapterVacation?.setEnable(false)
        adapterVacation?.setEditable(true)

        getBinding()?.rcvListVacation?.adapter = adapterVacation
    }

    /**
     * View-only leave: rows locked and the add-period block hidden.
     */
    private fun disableVacation() {
        adapterVacation?.setEnable(false)
        adapterVacation?.setEditable(false)
        getBinding()?.containerAddNewVacationTime?.visibility = View.GONE
    }

    /**
     * Shows the leave section and loads its info only for users whose companyId is 1; the
     * business-trip block is hidden either way.
     */
    private fun enableVacation() {
        getBinding()?.llThongTinCongTac?.visibility = View.GONE

        if (createStatementFagViewModel.getCurrentUser()?.companyId == 1) {
            getBinding()?.containerVacation?.visibility = View.VISIBLE
            getVacationInfo()
        } else {
            getBinding()?.containerVacation?.visibility = View.GONE
        }
    }

    /**
     * Approver search: ticking in the chooser adds to the selected row, removing from the row
     * unticks in the chooser.
     */
    private fun initAdapterSearchApprove() {

        userSelectedAdapter = UserSelectedAdapter()
        userSelectedAdapter?.setOnItemChange(object : UserSelectedAdapter.ChooseUserAdapterListener {
            override fun onItemChange(item: UserSearch, position: Int) {
                userChooserAdapter?.unSelectItemAt(item)
            }
        })

        getBinding()?.searchApprove?.rcvMultiSelected?.apply {
            adapter = userSelectedAdapter
        }

        userChooserAdapter = UserChooserAdapter()
        userChooserAdapter?.setOnSelectUserChange(object : UserChooserAdapter.SelectUserAdapterListener {
            override fun onItemChange(item: UserSearch, position: Int, isSelect: Boolean) {

                if (isSelect) {
                    userSelectedAdapter?.addItem(item)
                } else {
                    userSelectedAdapter?.removeItem(item)
                }
            }
        })

        getBinding()?.searchApprove?.rcvMulti?.apply {

            var isLoadMore = false

            adapter = userChooserAdapter

            val layoutManager = this.layoutManager as LinearLayoutManager

            // Loads the next page of search results once the list is scrolled to its end
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Paging is checked when the scroll state changes and the list cannot scroll
                    // further down.
                    if (!recyclerView.canScrollVertically(1)) {

                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()

                        if (!isLoadMore) {
                            if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {

                                // Passes the current row count plus one, so 20 rows ask with 21;
                                // results whose userId is already shown are dropped before the
                                // rest are appended.
                                createStatementFagViewModel.loadMoreSearchResult((userChooserAdapter?.itemCount
                                    ?: 0) + 1) { list ->
                                    userChooserAdapter?.apply {
                                        val filterList = list.filter { user -> !this.currentList.any { it.userId == user.userId } }
                                        addItems(filterList)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    private fun initSearchUserApproveStatement(binding: FragmentCreateStatementBinding) {

        with(binding) {

            editContainerSearchUserApprove.setEndIconOnClickListener {
                // The approvers are replaced in place from the selected list.
                content.leaderRoom?.clear()
                // Picking A and B leaves leaderRoom as [A, B] even if it held C before; the search
                // panel is then hidden and its text cleared.
                content.leaderRoom?.addAll(userSelectedAdapter?.currentList?.map { it.convertToContactModel() }
                    ?: ArrayList())

                adapterUserApprove?.submitList(content.leaderRoom ?: emptyList())
                searchNewUserApproval.visibility = View.GONE
                editSearchUserApprove.text?.clear()
            }

            editSearchUserApprove.onTextChanged(CreateStatementFagFragmentInitSearchUserApproveStatementClosure2(this@CreateStatementFagFragment))
        }
    }

    /**
     * Creates the approver list adapter in the current serial or parallel mode and stores it in
     * adapterUserApprove.
     */
    private fun initListUserApproveStatement() {
        val adapterUserApproveStatement = ApproveAdapter()
        binding?.rcvListApprovar?.adapter = adapterUserApproveStatement
        adapterUserApproveStatement.isParallel(content.parallelBrowserChk == 1)
        adapterUserApprove = adapterUserApproveStatement
    }

    /**
     * Follower search: the same two-way wiring between chooser and selected row as the other
     * panels.
     */
    private fun initSearchFollowerAdapter() {
        userFollowerSelectedAdapter = UserSelectedAdapter().apply {
            setOnItemChange(object : UserSelectedAdapter.ChooseUserAdapterListener {
                override fun onItemChange(item: UserSearch, position: Int) {
                    userFollowerChooseAdapter?.unSelectItemAt(item)
                }
            })
        }
        binding?.searchFollower?.rcvMultiSelected?.apply {
            adapter = userFollowerSelectedAdapter
        }
        userFollowerChooseAdapter = UserChooserAdapter().apply {
            setOnSelectUserChange(object : UserChooserAdapter.SelectUserAdapterListener {
                override fun onItemChange(item: UserSearch, position: Int, isSelected: Boolean) {
                    if (isSelected) {
                        userFollowerSelectedAdapter?.addItem(item)
                    } else {
                        userFollowerSelectedAdapter?.removeItem(item)
                    }
                }
            })
        }
        binding?.searchFollower?.rcvMulti?.apply {
            var isLoading = false
            adapter = userFollowerChooseAdapter
            val layoutManager = layoutManager as LinearLayoutManager
            // Loads the next page of followers once the last item is fully shown
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!isLoading) {
                        // The last fully shown row is compared with the last index; an empty list
                        // matches too, since both sides are then -1.
                        if (layoutManager.findLastCompletelyVisibleItemPosition() == userFollowerChooseAdapter?.itemCount?.minus(1)
                        ) {
                            // The search text is read from the field at that moment, and
                            // pageSearchFollower is passed as the page.
                            doSearchFollower(
                                content = binding?.editSearchUserFollower?.text.toString().trim(),
                                page = pageSearchFollower,
                                pageSize = Constants.DEFAULT_PAGE_SIZE
                            )
                            isLoading = true
                        }
                    }
                }
            })
        }
    }

    /**
     * Followers: the add button opens the search through its closure and hides itself, and the end
     * icon confirms the choice through another closure and shows the button again. Empty search
     * text starts no search.
     */
    private fun setupFollowerStatement() {
        binding?.run {
            btnAddNewFollower.visibility = View.VISIBLE
            btnAddNewFollower.setOnClickListener {
                CreateStatementFagFragmentSetupFollowerStatementInlinedLetLambda1(this, this@CreateStatementFagFragment).onClick(it)
                btnAddNewFollower.visibility = View.GONE
            }
            editContainerSearchUserFollower.setEndIconOnClickListener {
                // Snapshot of the listed followers, taken before the confirm closure runs.
                val listed = adapterUserFollower?.getCurrentList().orEmpty().toList()
                CreateStatementFagFragmentSetupFollowerStatementInlinedLetLambda2(this, this@CreateStatementFagFragment).onClick(it)
                // The people still chosen keep the response times they were listed with, which the
                // chosen row does not carry.
                content.rpRelateTo?.forEach { c -> listed.find { l -> l.id?.substringBefore('_') == c.id }?.let { c.responseTime = it.responseTime } }
                btnAddNewFollower.visibility = View.VISIBLE
            }
            editSearchUserFollower.onTextChanged { text ->
                if (text.isEmpty()) {
                    return@onTextChanged
                }
                CreateStatementFagFragmentSetupFollowerStatementInlinedLetLambda3(this@CreateStatementFagFragment).invoke(text)
            }
            initSearchFollowerAdapter()
            intListFollower()
        }
    }

    /**
     * Searches by name under the follower request code, so searchUserByNameSuccess routes the
     * result to the follower chooser.
     */
    private fun doSearchFollower(content: String, page: Int, pageSize: Int) {
        createStatementFagViewModel.searchUserByName(content, page, REQUEST_CODE_SEARCH_USER_FOLLOWER)
    }

    /**
     * Follower list adapter, editable until disableApproval or the isNew check after loading turns
     * it off.
     */
    private fun intListFollower() {
        val adapterUserFollowerStatement = FollowerAdapter(requireActivity())
        adapterUserFollowerStatement.setEditable(true)
        binding?.rcvUserFollower?.adapter = adapterUserFollowerStatement
        adapterUserFollower = adapterUserFollowerStatement
    }

    /**
     * Locks the approval tab for viewing: radio buttons disabled, add buttons hidden, both lists
     * read-only.
     */
    private fun disableApproval() {
        binding?.rbParallel?.isEnabled = false
        binding?.rbSerial?.isEnabled = false
        binding?.btnAddNewApprover?.visibility = View.GONE
        binding?.btnAddNewFollower?.visibility = View.GONE
        adapterUserApprove?.setEditable(false)
        adapterUserFollower?.setEditable(false)
    }

    /**
     * Starts on the general tab. The approval and view buttons put content in a bundle, hide the
     * toolbar menu and post the next fragment.
     */
    private fun handlerTabInformation() {
        onTabGeneralSelected()
        binding?.btnGeneralInfo?.setOnClickListener {
            onTabGeneralSelected()
        }
        binding?.btnApprove?.setOnClickListener {
            onTabApprovalSelected()
        }
        binding?.btnNextTab?.setOnClickListener{
            onTabApprovalSelected()
        }
        binding?.btnApproval?.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("CONTENT_KEY", content)
            bundle.putBoolean("APPROVAL", true)
            disableMenu()
            val eventFragment: EventNextFragment = EventNextFragment(ApprovalOpinionFragment::class.java, bundle, true)
            postNormal(eventFragment)
        }

        binding?.btnView?.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("CONTENT_KEY", content)
            disableMenu()
            val eventFragment: EventNextFragment = EventNextFragment(DetailStatementFragment::class.java, bundle, true)
            postNormal(eventFragment)
        }
    }

    /**
     * Shows the approval tab; outside action 1 the save buttons replace the next-tab button.
     */
    private fun onTabApprovalSelected() {
        binding?.btnGeneralInfo?.tabSelected(false)
        binding?.btnApprove?.tabSelected(true)
        binding?.nsvCreateGroupTask?.visibility = View.GONE
        binding?.lnPheDuyet?.visibility = View.VISIBLE

        if (action != 1) {
            binding?.llBottomButton?.show()
            binding?.btnNextTab?.hide()
        }
    }

    /**
     * Shows the general tab; outside action 1 the next-tab button replaces the save buttons.
     */
    private fun onTabGeneralSelected() {
        binding?.btnGeneralInfo?.tabSelected(true)
        binding?.btnApprove?.tabSelected(false)
        binding?.nsvCreateGroupTask?.visibility = View.VISIBLE
        binding?.lnPheDuyet?.visibility = View.GONE

        if (action != 1) {
            binding?.llBottomButton?.hide()
            binding?.btnNextTab?.show()
        }
    }

    /**
     * Expands a hidden section and collapses a shown one; a null section goes to collapseView,
     * where only the icon changes.
     */
    private fun expandCollapseView(textViewId: TextView?, viewId: LinearLayout?) {
        if (viewId != null && !viewId.isVisible()) {
            expandView(textViewId, viewId)
        } else {
            collapseView(textViewId, viewId)
        }
    }

    private fun expandView(textViewId: TextView?, viewId: LinearLayout?) {
        // Expanded sections show the down chevron and collapsed ones the up chevron.
        textViewId?.setDrawableEnd(R.drawable.ic_chevron_down)
        viewId?.show()
    }

    private fun collapseView(textViewId: TextView?, viewId: LinearLayout?) {
        textViewId?.setDrawableEnd(R.drawable.ic_chevron_up)
        viewId?.hide()
    }

    private fun hideViewForCongTac() {
        binding!!.llThongTinCongTac.hide()
    }

    /**
     * Only action 1 changes anything here: the add-attachment icon and the attachment block are
     * enabled when isViewDaDuyetCoTheAttachFile allows extra files, and disabled otherwise.
     */
    private fun checkToShowAddtionAttachFile() {
        when (action) {
            1 ->
                if (isViewDaDuyetCoTheAttachFile()) {
                    binding!!.imgAddAttackFile.show()
                    AppUtils.setViewAndChildrenEnabled(binding!!.llAttachFile, true)
                } else {
                    binding!!.imgAddAttackFile.hide()
                    AppUtils.setViewAndChildrenEnabled(binding!!.llAttachFile, false)
                }
        }
    }

    /**
     * Opens the picker matching type once camera and storage permissions are all granted.
     * REQUEST_STATEMENT_BY_FILE_PDF picks one PDF, REQUEST_STATEMENT_BY_FILE picks any files, 1004
     * opens the camera, and any other value, such as the 1005 used by the attachment buttons,
     * picks any files under REQUEST_CODE_SELECT_FILE_OTHER. Denial or an error shows a toast.
     */
    private fun checkPermission(type: Int) {
        Dexter.withActivity(activity)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.let {
                        if (it.areAllPermissionsGranted()) {
                            when (type) {
                                REQUEST_STATEMENT_BY_FILE_PDF -> {
                                    openSelectFile("application/pdf", REQUEST_CODE_SELECT_FILE, false)
                                }
                                REQUEST_STATEMENT_BY_FILE -> {
                                    openSelectFile("*/*", REQUEST_CODE_SELECT_FILE, true)
                                }
                                1004 -> {
                                    openCamera()
                                }
                                else ->
                                    openSelectFile("*/*", REQUEST_CODE_SELECT_FILE_OTHER, true)
                            }
                        } else {
                            Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // The request continues without showing a rationale.
                    token?.continuePermissionRequest()
                }
            }).withErrorListener {
                Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
            }.check()
    }

    /**
     * True only in action 1 when the loaded status is 13 and the statement's staff is the
     * signed-in user.
     */
    private fun isViewDaDuyetCoTheAttachFile(): Boolean {
        var isDuyet = false
        if (action == 1) {
            val status = content.status
            val staffId = content.staffId
            val user = this.user
            val userId = user?.id
            // staffId is a double, so a staff 57.0 matches a user id 57.
            if (status == 13 && staffId != null && staffId == userId?.toDouble()) {
                isDuyet = true
            }
        }
        return isDuyet
    }
    /**
     * Luu tam
     */

    override fun onClickLuuTamTt() {
        // 1 marks a draft save for onExecuteAction and the save callbacks.
        actionClick = 1;
        clickCreateOrTamLuuTT()
    }

    /**
     * Tao moi
     */
    override fun onClickTaoMoiTt() {
        // 2 marks a submit, which onExecuteAction confirms against the approver list first.
        actionClick = 2;
        clickCreateOrTamLuuTT()
    }

    /**
     * Copies every input into content, sets fixed flags, rebuilds the contact lists with
     * department-suffixed ids and fills the type-specific parts, then shows all validation
     * messages at once or runs the save. documentAdapter is read without a guard, so setup must
     * have run.
     */
    private fun clickCreateOrTamLuuTT() {
        content.authority = user?.authority
        content.companyId = user?.companyId
        content.companyName = user?.companyName
        content.departmentId = mIdDepartment
        content.departmentName = mNameDepartment

        // Staff fields are set only when missing, so a loaded statement keeps its author.
        if (content.staffId == null) content.staffId = user?.id?.toDouble()
        if (content.staffName == null) content.staffName = user?.fullName

        //formality
        content.chkOnline = when (binding!!.rgr.checkedRadioButtonId) {
            // Hard copy stores 0 and online 1; no selection also stores 1.
            R.id.rad_bang_ban_cung -> 0
            R.id.rad_trinh_online -> 1
            else -> 1 // default
        }
        content.departmentApprove = 1
        content.directorApproveChk = 0
        content.proposalName = binding?.edtTitle?.text?.toString()?.trim()
        content.summary = binding?.edtContentSummary?.text?.toString()?.trim()
        // The HTML is encoded before saving; a null HTML stays null so checkError reports the
        // missing detail.
        content.detail = if (binding!!.edtContentDetail.html != null) {
            binding!!.edtContentDetail.html.encode().trim()
        } else {
            null
        }
        // Only detail is sent; on load, an empty detail is filled from deTail.
        content.deTail = null
        content.fileattachDetail = binding!!.edtDocumentAttach.text.toString().trim()
        content.compare = binding?.edtThamChieu?.text.toString().trim()
        content.regulationChk = 0
        // updateContact turns an approver id "42" with department 7 into "42_7" before sending.
        content.leaderRoom = updateContact(adapterUserApprove?.currentList)

        content.rpRelateTo = updateContact(adapterUserFollower?.getCurrentList())
        content.departmentRelChk = 0
        // departmentRelChk becomes 1 only when at least one follower is listed.
        if (content.rpRelateTo != null) {
            if (content.rpRelateTo!!.size > 0) content.departmentRelChk = 1
        }
        content.bvsysDate = null
        content.createDate = null

        // Business-trip fields: advance flag, bank name, amount, group flag and account number,
        // then the group list is rebuilt from the list adapter with each name set to its display
        // name.
        if (content.type == StatementType.CONG_TAC) {
            content.advanceChk = if (binding?.cbTamUngChiPhiCongTac?.isChecked == true) 1 else 0
            content.bankName = binding?.edtBankName?.text.toString()
            // "2,000,000" is stored as 2000000; an empty amount stores null.
            getMoneyLoan().let {
                if (it.isNotEmpty()) {
                    content.advanceAmount = it.toLong()
                } else {
                    content.advanceAmount = null
                }
            }
            content.groupChk = if (binding?.cbGroupBusiness?.isChecked == true) 1 else 0
            // The account number is taken only while its container is shown and the text is not
            // blank; otherwise the value already in content stays.
            if (binding?.editContainerBankNumber != null && binding?.editContainerBankNumber?.visibility == View.VISIBLE) {
                binding?.editBankNumber?.text?.trim()?.let {
                    if (it.isNotEmpty())
                        content.accountNumber = it.toString()
                }
            }

            content.listUserCongTac?.clear()
            content.listUserCongTac?.addAll(listGroupBusinessAdapter?.currentList ?: emptyList())
            content.listUserCongTac?.forEach {
                it.name = it.displayName
            }
        }
        if (content.type == StatementType.NGHI_VIEC) {
            // Rule and used days come from their fields, so "12" gives 12; an empty field gives 0.
            content.sumDayAbsented =
                if (view!!.dateUsedEdit.text.isNullOrEmpty()) 0 else view!!.dateUsedEdit.text.toString()
                    .toInt()
            content.sumDayLeaveRule =
                if (view!!.dateDefaultEdit.text.isNullOrEmpty()) 0 else view!!.dateDefaultEdit.text.toString()
                    .toInt()
            content.leaveProposalList = adapterVacation?.getCurrentListUpload()
            // This renames the entries still held in the old list, and the next line then replaces
            // that list with a copy of the adapter's (not its live list, which the search's confirm
            // would clear as it refills). The adapter's entries are not renamed here.
            content.listUserCongTac?.forEach {
                it.name = it.displayName
            }
            content.listUserCongTac = ArrayList(listUserAcceptAdapter?.currentList.orEmpty())
        }
        // The attachment flag is 1 when any document is attached and 0 for none; approval files
        // come from their adapter, an empty list when it is missing.
        content.fileAttachchk = if (documentAdapter.currentList.isNullOrEmpty()) 0 else 1
        content.fileLink = documentAdapter.currentList
        content.fileNeedApproval = adapterFileNeedApprove?.currentList ?: arrayListOf()

        // A non-empty message lists every problem found; only an empty one lets the save run.
        checkError().apply {
            if (isNotEmpty()) {
                AlertUtils.show(childFragmentManager, this, "", 3)
            } else {
                onExecuteAction()
            }
        }
    }

    /**
     * Returns an empty list when there are no contacts, so the searches' confirms can refill it and
     * departmentRelChk keeps its 0. The items passed in are changed in place before being copied
     * into the new list.
     */
    private fun updateContact(contactList: List<ContactModel>?): ArrayList<ContactModel>? {
        if (contactList.isNullOrEmpty()) return arrayListOf()
        val contactDataSend: ArrayList<ContactModel> = arrayListOf()
        contactList.forEach {
            // An id "42" with department_id 7 becomes "42_7"; an id already containing '_' is
            // kept, and a null id stays null because the check gives null rather than false.
            if (it.id?.contains('_') == false) {
                it.id = it.id + "_" + it.department_id
            }
            it.fullName = it.displayName
            it.name = it.displayName
            contactDataSend.add(it)
        }
        return contactDataSend
    }

    // kiểm tra dữ liệu nhập, trả về chuỗi các lỗi
    private fun checkError(): String {
        // Collects every validation message, one per line, in a fixed order; an empty result means
        // the form can be saved.
        val msg = StringBuilder()
        // A missing type, or one whose code is -1 or null, asks for a type.
        if (content.type == null || content.type?.type == -1 || content.type!!.type == null) {
            msg.append(
                getString(R.string.msg_chon_loai_to_trinh) + "\n"
            )
        }
        if (binding?.edtTitle?.text?.isEmpty() == true) {
            msg.append(getString(R.string.msg_ten_to_trinh) + "\n")
        }

        // Action 5 needs a statement file and skips the summary and detail checks.
        if (action == 5) {
            val listFileAdd = content.fileNeedApproval
            if (listFileAdd == null || listFileAdd.isEmpty()) {
                msg.append("Bạn vui lòng thêm tờ trình cần duyệt.\n")
            }
        } else {
            // In actions 2 and 3 a summary is required only when no statement file is attached.
            if (action == 3 || action == 2) {
                if (content.fileNeedApproval?.size ?: 0 <= 0) {
                    if (binding?.edtContentSummary?.text.toString().trim().isEmpty()) {
                        msg.append(getString(R.string.msg_noi_dung_tom_tat) + "\n")
                    }
                }
            }
            if (binding!!.edtContentDetail.html == null) {
                msg.append(getString(R.string.msg_noi_dung_chi_tiet) + "\n")
            }
        }

        // A spinner value of "-1" is reported as no choice made.
        if (binding!!.spnLeverKhanCap.value == "-1") {
            msg.append(getString(R.string.msg_chon_cap_do_khan) + "\n")
        }
        if (binding!!.spnLeverBaoMat.value == "-1") {
            msg.append(getString(R.string.msg_chon_muc_do_bao_mat) + "\n")
        }
        // Business-trip checks, skipped for action 5: location, start date, outbound and return
        // transport, then the advance and group rules.
        if (content.type == StatementType.CONG_TAC && action != 5) {
            content.listUserCongTac?.let {
                // Each member's name is set to its display name before the checks.
                for (item in it) {
                    item.name = item.displayName
                }
            }
            if (content.proposalAddress?.isEmpty() == true) {
                msg.append(getString(R.string.msg_dia_diem_cong_tac) + "\n")
            }
            if (binding?.edtBusinessStartDate?.text?.isEmpty() == true) {
                msg.append(getString(R.string.msg_thoi_gian_bat_dau_cong_tac) + "\n")
            }

            if (binding?.spnChieuDiList?.text.isNullOrEmpty() == true) {
                msg.append(getString(R.string.msg_phuong_tien_di) + "\n")
            }

            if (binding?.spnChieuVeList?.text.isNullOrEmpty() == true) {
                msg.append(getString(R.string.msg_phuong_tien_chieu_ve) + "\n")
            }

            // With an advance requested, an amount, a beneficiary, an account number for the BVP
            // method and a bank name are all required.
            if (binding?.cbTamUngChiPhiCongTac?.isChecked == true) {
                if (binding?.editMoney?.text.isNullOrEmpty()) {
                    msg.append(getString(R.string.msg_nhap_so_tien) + "\n")
                }
                if (content.benefitName.isNullOrEmpty() || content.benefitId.isNullOrEmpty()) {
                    msg.append(getString(R.string.msg_chon_lai_thong_tin_nguoi_thu_huong) + "\n")
                }
                // check thong tin BVPay
                if (content.paymentMethod == "BVP") {
                    val txtBankNumber = binding?.editBankNumber?.text?.toString()?.trim()
                    if (txtBankNumber.isNullOrEmpty()) {
                        msg.append(getString(R.string.msg_thong_tin_bao_viet_pay) + "\n")
                    }
                }
                // check nguoi thu huong
                if (binding?.cbGroupBusiness?.isChecked == false) {
                    // Without a group, the beneficiary must be the signed-in user: benefitId "57"
                    // passes for user 57, while "60" adds the message.
                    val user = this.user
                    val idEmp = user?.id
                    val benefitId = content.benefitId
                    if (!benefitId.isNullOrEmpty() && idEmp != null && benefitId != idEmp.toString()) {
                        msg.append(getString(R.string.msg_thu_huong_ca_nhan) + "\n")
                    }
                }
                // bank name
                if (binding?.edtBankName?.text.isNullOrEmpty()) {
                    msg.append("Chưa nhập tên ngân hàng thụ hưởng\n")
                }
            }

            // A group trip needs at least one member.
            if (binding?.cbGroupBusiness?.isChecked == true) {
                if (content.listUserCongTac.isNullOrEmpty() == true) {
                    msg.append(getString(R.string.msg_chon_nguoi_trong_doan_cong_tac) + "\n")
                }
            }
        }
        if (content.leaderRoom.isNullOrEmpty()) {
            // This message has no trailing newline, so a following response-time message starts
            // with its own.
            msg.append(getString(R.string.msg_chon_lanh_dao_phe_duyet))
        }

        // One follower without a response time is enough; the loop stops at the first.
        content.rpRelateTo?.let {
            if (it.size  > 0) {
                for (item in it) {
                    if (item.responseTime.isNullOrEmpty()) {
                        msg.append("\nBạn vui lòng thêm thời gian phản hồi")
                        break
                    }
                }
            }
        }
        return msg.toString()
    }

    override fun luuTamToTrinhSucess(content: Content) {
        // Ignores the callback unless the screen was opened with action 2 or 5, so a stray result
        // from another mode does nothing.
        if (action != 2 && action != 5) return
        // 1 sets TYPE_CLICK 1 as the result and offers to go back; 4 opens the detail view of the
        // saved draft with the draft title flags.
        when (actionClick) {
            1 -> {
                val intent = Intent()
                intent.putExtra("TYPE_CLICK", 1)
                activity?.setResult(Activity.RESULT_OK, intent)

                AlertUtils.show(
                    childFragmentManager,
                    "Tạo tờ trình tạm lưu thành công",
                    "",
                    2,
                    object : ConfirmDialog.ConfirmListener {
                        override fun onYesClick() {
                            onBackPressed()
                        }
                    }, null
                )
            }

            4 -> {
                content.let {
                    val title = getString(R.string.chi_tiet)
                    val subTitle = getString(R.string.y_kien)
                    postNormal(EventUpdateTitle(title, true, subTitle))

                    val bundle = Bundle()
                    bundle.putParcelable("CONTENT_KEY", it)
                    bundle.putString(
                        "TYPE_ON_CLICK_XEM_PDF",
                        "Dự thảo tờ trình"
                    )
                    bundle.putBoolean(
                        "TYPE_ON_CLICK_XEM_PDF_DƠWN",
                        true
                    )
                    disableMenu()
                    postNormal(
                        EventNextFragment(
                            DetailStatementFragment::class.java,
                            bundle, true
                        )
                    )
                }
            }
        }
    }

    override fun updateLuuTamToTrinhSucess(content: Content) {
        // Only action 3 handles the update; a draft save sets TYPE_CLICK 1 and finishes the
        // activity at once.
        if (action != 3) return
        when (actionClick) {
            1 -> {
                toast("Cập nhật tờ trình tạm lưu thành công")
                val intent = Intent()
                intent.putExtra("TYPE_CLICK", 1)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }

            4 -> {
                content.let {
                    val title = getString(R.string.chi_tiet)
                    val subTitle = getString(R.string.y_kien)

                    postNormal(EventUpdateTitle(title, true, subTitle))
                    val bundle = Bundle()
                    bundle.putParcelable("CONTENT_KEY", it)
                    bundle.putString(
                        "TYPE_ON_CLICK_XEM_PDF",
                        "Dự thảo tờ trình"
                    )
                    bundle.putBoolean(
                        "TYPE_ON_CLICK_XEM_PDF_DƠWN",
                        true
                    )
                    disableMenu()
                    postNormal(
                        EventNextFragment(
                            DetailStatementFragment::class.java,
                            bundle, true
                        )
                    )
                }
            }
        }
    }

    /**
     * Submitting sets TYPE_CLICK 2 as the activity result and closes the screen.
     */
    override fun taoMoiOrGhiNhanToTrinhSuccess() {
        toast("Tạo mới tờ trình thành công")
        val intent = Intent()
        intent.putExtra("TYPE_CLICK", 2)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun taoMoiOrGhiNhanToTrinhFailure(message: String?) {
        // A null message shows the generic unknown-error text.
        if (message != null) {
            toast(message)
        } else {
            toast("Lỗi không xác định")
        }
    }

    override fun updateTaoMoiOrGhiNhanToTrinhSuccess() {
        toast("Update tờ trình thành công")
        val intent = Intent()
        intent.putExtra("TYPE_CLICK", 2)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * Attachment list: outside action 1 a PDF opens signer assignment with its current signatures,
     * and other files, or every file in action 1, open in the document viewer. The add icon checks
     * permissions, then picks any files.
     */
    private fun setUpAttachDocument() {

        documentAdapter = DocumentAdapter { file, position ->

            val action = action
            // The extension after the last dot is compared case-sensitively: "report.v2.pdf"
            // matches, "scan.PDF" does not.
            if ((action == null || action != 1)
                && file.name?.substringAfterLast('.') == "pdf"
            ) {
                positionSelected = position
                attfileSelected = file
                val fragment = PreviewPdfFragment()
                val args = Bundle()
                args.putString(
                    "PDF_FILE_URL",
                    file.url
                )
                // Signatures are passed only when the list is an ArrayList; otherwise the safe
                // cast gives null.
                args.putParcelableArrayList("PDF_APPROVER", file.listUserSignature as? java.util.ArrayList<UserSignature>)
                args.putString("PDF_RESULT", "NORMAL")
                disableMenu()
                postNormal(EventUpdateTitle("Chỉ định ký"))
                postNormal(EventNextFragment(fragment::class.java, args, true))
            } else {
                disableMenu()
                val bundle = Bundle()
                postNormal(EventUpdateTitle("Tờ trình số ${content.id}"))

                // Relative paths are resolved against the server root before previewing
                if (file.url?.startsWith("/") == true) {
                    // The leading slash is removed before the path is joined to the server root,
                    // so "/files/a.docx" becomes "files/a.docx".
                    val urlFull = "https://intranet.example/" + file.url?.removeRange(0, 1).toString()
                    bundle.putString(
                        "URL_FILE",
                        "http://docs.google.com/gview?embedded=true&url=${urlFull}"
                    )
                } else {
                    bundle.putString(
                        "URL_FILE",
                        "http://docs.google.com/gview?embedded=true&url=${"https://intranet.example/" + file.url}"
                    )
                }
                postNormal(EventNextFragment(PreviewAllFragment::class.java, bundle, true))
            }

        }

        getBinding()?.rcvDocument?.adapter = documentAdapter
        val action = action
        documentAdapter?.setEditable(action == null || action != 1)
        documentAdapter?.setOnAdapterListener(CreateStatementFagFragmentSetUpAttachDocumentInlinedApplyLambda1(this))
        getBinding()?.imgAddAttackFile?.setOnClickListener {
            // 1005 falls into checkPermission's default branch: any files, several at once,
            // uploaded as UPLOAD_FILE_OTHER.
            checkPermission(1005)
        }
    }

    /**
     * The target's top is read when the runnable runs, 400 ms later, not when it is posted.
     */
    private fun scrollToView(scrollViewParent: View) {
        val runnable = Runnable {
            getBinding()!!.nsvCreateGroupTask.smoothScrollTo(0, scrollViewParent.top)
        }
        handler.postDelayed(runnable, 400)
    }

    override fun getListPhongBanPhoiHopDaFailure(message: String?) {
        if (message != null) {
            Log.e("===>", "Get list phong ban: $message")
        } else {
            Log.e("===>", "Get list phong ban: Lỗi không xác định")
        }
    }

    /**
     * Turns a picker result into attachments with a name and local path: a single pick arrives in
     * data, several in clipData. Files FileUtils cannot resolve are skipped, and null data gives
     * an empty list.
     */
    private fun handlerDataResponse(data: Intent?): MutableList<AttachFile> {
        val attachFileList = ArrayList<AttachFile>()
        if (data?.data != null) {
            val fileUri = data.data
            fileUri?.let {
                val fileSelect = FileUtils.getFilePath(requireContext(), it)
                if (fileSelect != null) {
                    val atfileSelected = AttachFile()
                    atfileSelected.name = fileSelect.name
                    atfileSelected.url = fileSelect.absolutePath
                    attachFileList.add(atfileSelected)
                }
            }

        } else if (data != null) {
            val clipData = data.clipData
            if (clipData != null) {
                for (i in 0 until clipData.itemCount) {
                    val fileSelect =
                        FileUtils.getFilePath(requireContext(), data.clipData!!.getItemAt(i)!!.uri!!)
                    if (fileSelect != null) {
                        val atfileSelected = AttachFile()
                        atfileSelected.name = fileSelect.name
                        atfileSelected.url = fileSelect.absolutePath
                        attachFileList.add(atfileSelected)
                    }
                }
            }
        }

        return attachFileList
    }

    override fun onChooseAttachFile() {
        val action = action
        // Attaching is allowed outside action 1, and in action 1 when isViewDaDuyetCoTheAttachFile
        // allows it.
        if (action == null || action != 1 || isViewDaDuyetCoTheAttachFile()) {
            checkPermission(1005)
        }
    }

    /**
     * Maps the action and button to a view model call: actions 2 and 5 create, action 3 edits. A
     * draft save (1) or 4 calls at once, while a submit (2) first shows the approver list from
     * getMessageAlertApprove and calls only on yes. Other actions do nothing.
     */
    private fun onExecuteAction() {
        when (action) {
            2, 5 -> {
                when(actionClick) {
                    1 -> {
                        createStatementFagViewModel.luuTamToTrinh(
                            content
                        )
                    }
                    2 -> {
                        AlertUtils.show(childFragmentManager, getMessageAlertApprove(), "", 1,
                            object : ConfirmDialog.ConfirmListener {
                                override fun onYesClick() {
                                    createStatementFagViewModel.taoMoiOrGhiNhanToTrinh(content)
                                }
                            }, null)
                    }
                    4 -> {
                        createStatementFagViewModel.luuTamToTrinh(
                            content
                        )
                    }
                }
            }
            3 -> {
                when(actionClick) {
                    1 -> {
                        createStatementFagViewModel.editLuuTamToTrinh(
                            content
                        )
                    }
                    2 -> {
                        AlertUtils.show(childFragmentManager, getMessageAlertApprove(), "", 1,
                            object : ConfirmDialog.ConfirmListener {
                                override fun onYesClick() {
                                    createStatementFagViewModel.editTaoMoiOrGhiNhanToTrinh(content)
                                }
                            }, null)
                    }
                    4 -> {
                        createStatementFagViewModel.editLuuTamToTrinh(
                            content
                        )
                    }
                }
            }

        }
    }

    override fun onError(msg: String?) {
        // Unlike showError, the progress dialog is left as it is and the alert goes through the
        // child fragment manager.
        AlertUtils.show(childFragmentManager, msg ?: getString(R.string.error), "", 0, null, null)
    }

    /**
     * Fills the screen with the loaded statement details.
     */
    override fun getDetailToTrinhSuccess(contentDetail: Content) {
        content = contentDetail
        // The flag is inverted: false becomes true, and true or null becomes false.
        content.checkCanApprove = content.checkCanApprove == false
        if (content.parallelBrowserChk != 1) {
            // The radio is set by id on the fragment's view: 1 selects parallel, anything else
            // serial.
            view!!.findViewById<RadioGroup>(R.id.rgApproveType).check(R.id.rbSerial)
        } else {
            view!!.findViewById<RadioGroup>(R.id.rgApproveType).check(R.id.rbParallel)
        }

        adapterUserApprove?.isParallel(content.parallelBrowserChk == 1)
        // The department comes from the loaded statement; setUpSpinnerPhongBanCaseEdit later lists
        // it first.
        mIdDepartment = content.departmentId
        mNameDepartment = content.departmentName
        showTitleStatementWithActionView()
        checkToShowChiDaoThongQuaActionView()
        checkToShowAddtionAttachFile()
        // Display names are copied from names so the list adapters show them.
        content.leaderRoom?.forEach {
            it.displayName = it.name
        }
        content.rpRelateTo?.forEach {
            it.displayName = it.name
        }
        adapterUserApprove?.submitList(content.leaderRoom ?: emptyList())
        adapterUserFollower?.submitList(content.rpRelateTo ?: emptyList())

        binding?.apply {
            if (content.type == StatementType.NGHI_VIEC) {
                if (createStatementFagViewModel.getCurrentUser()?.companyId == 1) {
                    containerVacation?.visibility = View.VISIBLE
                } else {
                    containerVacation?.visibility = View.GONE
                }
                // Missing day counts show as 0.
                dateDefaultEdit.setText((content.sumDayLeaveRule ?: 0).toString())
                dateUsedEdit.setText((content.sumDayAbsented ?: 0).toString())
                // Each leave period gets its reason name by matching ltCode to tyleLeave, or empty
                // text when none matches, and its dates are rewritten by DateTimeUtil.convertDate
                // between the two patterns given.
                createStatementFagViewModel.getListVacationReason {
                    content.leaveProposalList?.forEach {leaveProposalModel ->

                            val reasonVacation = it.find { leaveTypeModel ->
                                leaveTypeModel.ltCode == leaveProposalModel.tyleLeave
                            }
                            leaveProposalModel.nameLeave = reasonVacation?.name ?: ""
                            leaveProposalModel.dateFrom = DateTimeUtil.convertDate(leaveProposalModel.dateFrom ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            leaveProposalModel.dateTo = DateTimeUtil.convertDate(leaveProposalModel.dateTo?:"", "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")

                    }
                    adapterVacation?.setList(content.leaveProposalList ?: emptyList())
                }
                // Leave recipients are shown from listUserCongTac.
                listUserAcceptAdapter?.setData(content.listUserCongTac ?: arrayListOf())
            }
            if (content.type == StatementType.CONG_TAC) {
                // Business trip: locations are shown, and members get display names from their
                // names before the list is set.
                adapterCollaborate?.setList(content.proposalAddress ?: emptyList())
                content.listUserCongTac?.forEach {user ->
                    user.displayName = user.name
                }
                listGroupBusinessAdapter?.setData(content.listUserCongTac?.toMutableList() ?: arrayListOf())
            }

            // A statement with approval files hides its summary and detail fields.
            if ((content.fileNeedApproval?.size ?: 0) > 0) {
                edtContainerContentSummary.visibility = View.GONE
                edtDetailContent.visibility = View.GONE
            }

            // The approve button shows only in action 1, when the user can approve or
            // checkLeaderNoApprove is true.
            if ((content.isCanApproval() || content.checkLeaderNoApprove == true) && action == 1) {
                binding?.btnApproval?.show()
            } else binding?.btnApproval?.hide()

            // 1, or any value other than 0, selects online.
            when (content.chkOnline) {
                1 -> radTrinhOnline.isChecked = true
                0 -> radBangBanCung.isChecked = true
                else -> {
                    radTrinhOnline.isChecked = true
                }
            }
            // isNew, set false only for action 1 in updateUI, decides whether both contact lists
            // stay editable.
            adapterUserApprove?.setEditable(createStatementFagViewModel.isNew)
            adapterUserFollower?.setEditable(createStatementFagViewModel.isNew)
            if (!content.fileNeedApproval.isNullOrEmpty()) {
                adapterFileNeedApprove?.setData(content.fileNeedApproval ?: emptyList())
                binding?.llAttachStatementFile?.visibility = View.VISIBLE
                // With approval files, the leave section is shown only for the NGHI_VIEC type.
                if(content.type == StatementType.NGHI_VIEC) containerVacation.visibility = View.VISIBLE else containerVacation.visibility = View.GONE
            } else {
                edtContainerContentSummary.visibility = View.VISIBLE
                edtDetailContent.visibility = View.VISIBLE
                when(content.type){
                    StatementType.NGHI_VIEC -> getVacationInfo()
                    StatementType.CONG_TAC -> {containerVacation.visibility = View.GONE;llThongTinCongTac.visibility = View.VISIBLE}
                    else ->{}

                }

            }
            updateTypeOfStatement(this)
            edtTitle.setText(content.proposalName)

            edtContentSummary.setText(content.summary)

            if (content.detail.isNullOrEmpty() && !content.deTail.isNullOrEmpty()) {
                content.detail = content.deTail
                content.detail = content.deTail
            }
            // The stored detail is decoded, the reverse of the encode done on save.
            edtContentDetail.html = decode(content.detail ?: "")

            spnLeverKhanCap.position = MucDoKhanCap.positionOf(content.priority)
            spnLeverBaoMat.position = MucDoBaoMat.positionOf(content.security)

            edtDocumentAttach.setText(content.fileattachDetail)
            edtThamChieu.setText(content.compare)

            // Documents already in the adapter come first, then images, then file links.
            val data = arrayListOf<AttachFile>()
            data.addAll(documentAdapter.currentList)
            data.addAll(content.imageLink ?: listOf())
            data.addAll(content.fileLink ?: listOf())

            documentAdapter.setData(data)
            val listFollow: ArrayList<ContactModel> = arrayListOf()
            content.leaderRoom?.forEach {
                listFollow.add(it)
            }
            // Approvers fill the executor field and followers the coworker field.
            binding!!.multiNguoiThucHien.setMutiListItem(listFollow)

            val listAccept: ArrayList<ContactModel> = arrayListOf()
            content.rpRelateTo?.forEach {
                listAccept.add(it)
            }
            binding!!.multiDauMoiPhoiHop.setMutiListItem(listAccept)

            // One second later the search panel and both done buttons are hidden.
            handler.postDelayed({
                binding!!.searchUser.rootMulti.hide()
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
                binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
            }, 1000)

            if (content.type == StatementType.CONG_TAC) {
                fillDataDetailWithStatementIsCongTac()
            }
            // The department spinner is built only for action 3, after mIdDepartment was taken
            // from the loaded statement above.
            if(action == 3) setUpSpinnerPhongBanCaseEdit()

        }
    }

    private fun updateTypeOfStatement(binding: FragmentCreateStatementBinding) {
        // Shows the name of the type whose id matches content's type; an unmatched or not yet
        // loaded type shows empty text.
        val item = listTypeForStatement.firstOrNull { item -> item.id == content.type?.type }

        with(binding) {
            edtTypeApplication.setText(item?.name ?: "")
        }
    }

    private fun showTitleStatementWithActionView() {
        if (action == 1) {
            // In action 1 the toolbar shows the statement's number.
            setUpToolBarWithText(content.proposalNumber.toString())
        }
    }

    private fun fillDataDetailWithStatementIsCongTac() {
        // Logs the whole statement as JSON at error level.
        logger.error("+++Detail TT: ${gson.toJson(content)}")

        content.dateFr?.let {
            binding?.edtBusinessStartDate?.setText(it)
        }

        content.dateTo?.let {
            binding?.edtBusinessEndDate?.setText(it)
        }

        // Only the first transport of each direction is shown.
        content.transportFr?.let { item ->
            if (item.size > 0) {
                binding?.spnChieuDiList?.setText(item[0].name)
            }
        }

        content.transportToList?.let { item ->
            if (item.size > 0) {
                binding?.spnChieuVeList?.setText(item[0].name)
            }
        }

        if (content.advanceChk != null && content.advanceChk == 1) {
            // Checking the box fires its listener, which shows the advance block before the fields
            // are filled.
            binding?.cbTamUngChiPhiCongTac?.isChecked = true

            content.advanceAmount?.let { amount ->
                binding?.editMoney?.setText(amount.toLong().toString())
            }
            var accountNumber = ""
            content.accountNumber?.let {
                accountNumber = it
            }
            binding?.editBankNumber?.setText(accountNumber)

            if (content.benefitId != null && content.benefitName != null) {
                val contact = Contact()
                contact.id = content.benefitId?.toInt()
                contact.fullName = content.benefitName
                contact.mobile = content.accountNumber
                binding?.editReceiver?.setText(contact.fullName)
            }

            updateMethod(content.paymentMethod)
        } else {
            binding?.cbTamUngChiPhiCongTac?.isChecked = false
        }

        if (!content.listUserCongTac.isNullOrEmpty()) {
            // Members are set again for the business-trip view, and multiDanhSachDoan receives
            // them as Contact objects.
            listGroupBusinessAdapter?.setData(content.listUserCongTac ?: arrayListOf())
        }

        if (content.listUserCongTac != null && content.listUserCongTac!!.isNotEmpty()) {
            val list: MutableList<Contact> = ArrayList()
            for (user in content.listUserCongTac!!) {
                list.add(user.convertToContact())
            }
            flagDoneDanhSachDoan = true
            binding!!.multiDanhSachDoan.setMutiListItem(list)
        }

        // Setting the box fires its listener only when the state changes; in actions 1 and 3
        // checking it just shows the group section.
        if (content.groupChk != null && content.groupChk == 1) {
            binding?.cbGroupBusiness?.isChecked = true
        } else {
            binding?.cbGroupBusiness?.isChecked = false
        }
    }

    /**
     * Runs once from updateUI. setUpAttachDocument creates documentAdapter, which
     * getDetailToTrinhSuccess and the save path read without a guard, and settingEditor sets
     * mEditor.
     */
    private fun initView() {
        setUpToolBar(true)
        initInputNameStatement()
        initForMucDoKhanCap()
        initMucDoBaoMat()
        setUpAttachDocument()
        settingEditor()
        initViewCongTac()
        setupVacation()
        handlerTabInformation()
    }

    private fun initInputNameStatement() {
        // Titles are limited to 1024 characters.
        binding?.edtTitle?.text?.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(1024)
        )
    }

    override fun initChoiceTypeStatement(typeProposal: List<DataSourceItem>) {
        // Loads the statement types, without id 4, into the type dropdown. Picking a type empties
        // content.listUserCongTac, shared by the group and leave recipients, and shows the section
        // for that type; action 5 keeps the business-trip block hidden.
        listTypeForStatement.clear()
        // Type id 4 is left out of the selectable types
        listTypeForStatement.addAll(typeProposal.filter { it.id != 4 })

        binding?.edtTypeApplication?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line, listTypeForStatement.map { it.name }
            )
        )

        binding?.edtTypeApplication?.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    content.listUserCongTac?.clear()
                    content.type = StatementType.valueOf(listTypeForStatement[position].id)

                    when (content.type) {
                        StatementType.NGHI_VIEC -> {
                            enableVacation()
                        }
                        StatementType.CONG_TAC -> {
                            if (action == 5) {
                                binding?.llThongTinCongTac?.hide()
                            } else {
                                binding?.llThongTinCongTac?.show()
                            }

                            binding?.containerVacation?.hide()
                        }
                        StatementType.NGHIEP_VU -> {
                            binding?.llThongTinCongTac?.visibility = View.GONE
                            binding?.containerVacation?.visibility = View.GONE
                        }
                        else -> {}
                    }
                }
            }
    }

    private fun initForMucDoKhanCap() {
        // Urgency spinner: labels carry the spinner title as a prefix, and values are the CAO,
        // TRUNG_BINH and THAP codes in that order. Position 1 is set with TRUNG_BINH stored, then
        // the spinner is set again by the value "2".
        val listOptionType = getArrayItemNotHint(resources.getStringArray(R.array.cap_do_khan), getString(R.string.cap_do_khan))

        val valuesMucDoKhanCap = arrayOf(MucDoKhanCap.CAO.type.toString(),
                                         MucDoKhanCap.TRUNG_BINH.type.toString(),
                                         MucDoKhanCap.THAP.type.toString())

        val spnLeverKhanCap = binding!!.spnLeverKhanCap

        spnLeverKhanCap.setupSpinner(listOptionType,
                                     valuesMucDoKhanCap,
                                     false,
                                     object : CustomSpinner.OnItemSelectedListener {
                                         override fun onItemSelected(position: Int, name: String, value:String) {
                                             // The picked value text is turned back into the enum
                                             // through its numeric code.
                                             content.priority = MucDoKhanCap.valueOf(value.toInt())
                                             Log.d("===>", "Chọn mức độ khẩn cấp")
                                             Log.d("===>", "content.priority : ${content.priority}")
                                             Log.d("===>", "position: $position")
                                             Log.d("===>", "name: $name")
                                             Log.d("===>", "value: $value")
                                         }
                                     })
        if(valuesMucDoKhanCap.size >= 3) {
            spnLeverKhanCap.setPosition(1)
            content.priority = MucDoKhanCap.TRUNG_BINH
        }

        binding!!.spnLeverKhanCap.setPositionByValue(2.toString())
    }

    private fun initMucDoBaoMat() {
        // Security spinner with labels prefixed like the urgency one; values are TUYET_MAT, MAT
        // and BINH_THUONG, and the default position 2 stores BINH_THUONG.
        val listOptionType = getArrayItemNotHint(resources.getStringArray(R.array.do_bao_mat), getString(R.string.do_bao_mat))
        val valuesMucDoBaoMat = arrayOf(MucDoBaoMat.TUYET_MAT.type.toString(),
                                         MucDoBaoMat.MAT.type.toString(),
                                         MucDoBaoMat.BINH_THUONG.type.toString())

        val spnLeverBaoMat = binding!!.spnLeverBaoMat

        spnLeverBaoMat.setupSpinner(listOptionType,
                                     valuesMucDoBaoMat,
                                     false,
                                     object : CustomSpinner.OnItemSelectedListener {
                                         override fun onItemSelected(position: Int, name: String, value:String) {
                                             content.security = MucDoBaoMat.valueOf(value.toInt())
                                             Log.d("===>", "Chọn mức độ bảo mật")
                                             Log.d("===>", "content.security : ${content.security}")
                                             Log.d("===>", "position: $position")
                                             Log.d("===>", "name: $name")
                                             Log.d("===>", "value: $value")
                                         }
                                     })
        if(valuesMucDoBaoMat.size >= 3) {
            spnLeverBaoMat.setPosition(2)
            content.security = MucDoBaoMat.BINH_THUONG
        }
    }

    // Prefixes every item with "subText - " when subText is given
    private fun getArrayItemNotHint(items: Array<String>?, subText: String? = null): Array<String> {
        // Items ["A", "B"] with subText "Level" give ["Level - A", "Level - B"]; the index text
        // written first is always overwritten. Null items throw.
        val mData = Array(items!!.size) { "" }
        for (index in mData.indices) {
            mData[index] = index.toString()
        }

        for (index in items.indices) {
            val item = items[index]
            mData[index] = if (subText.isNullOrEmpty()) {
                item
            } else {
                "$subText - $item"
            }
        }
        return mData
    }

    /**
     * View mode: the other-information section is expanded, the whole form is disabled
     * recursively, the editor is grayed out, and each section's own controls are locked.
     */
    private fun disableAllView() {
        expandView(binding?.tvOtherInformation, binding?.lnOther)
        AppUtils.setViewAndChildrenEnabled(binding!!.rlContain, false)
        binding!!.llBottomButton.hide()
        val edtContentDetail = binding!!.edtContentDetail
        edtContentDetail.setInputEnabled(false)
        edtContentDetail.setBackgroundColor(
            ContextCompat.getColor(
                edtContentDetail.context, R.color.light_gray
            )
        )
        binding!!.flContentDetail.setBackgroundColorz(R.color.light_gray)

        disableDiaDiemCongTac()
        disableThoiGianCongTac()
        disablePhuongTienDiChuyen()
        disableTamUngChiPhiCongTac()
        disableListGroup()
        disableApproval()
        disableVacation()
    }

    /**
     * Locks the location part: no add button, no typing, no removal.
     */
    private fun disableDiaDiemCongTac() {
        binding?.imgAddCollaborate?.isVisible = false
        binding?.edtSearchCollaborate?.isEnabled = false
        adapterCollaborate?.setEnable(false)
    }

    private fun disableThoiGianCongTac() {
        binding!!.edtContainerBusinessStartDate.isEnabled = false
        binding?.edtContainerBusinessEndDate?.isEnabled = false
    }

    private fun disablePhuongTienDiChuyen() {
        binding!!.spnChieuDi.isEnabled = false
        binding!!.spnChieuVe.isEnabled = false
    }

    private fun disableTamUngChiPhiCongTac() {
        binding!!.editContainerMoney.isEnabled = false
        binding!!.editContainerReceiver.isEnabled = false
        binding!!.editContainerBankNumber.isEnabled = false
    }

    /**
     * Fills the outbound and return transport dropdowns with the same names; a click stores the id
     * at that position, so both lists keep the response's order.
     */
    override fun getDanhSachPhuongTienDiChuyenSuccess(listCataTranpost: List<DataSourceItem2>) {
        var listSpinner = ArrayList<String?>(listCataTranpost.size)
        for (user in listCataTranpost) {
            listSpinner.add(user.name)
        }
        binding?.spnChieuDiList?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                listSpinner
            )
        )

        binding?.spnChieuDiList?.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                content.transportFrom = listCataTranpost[position].id
            }

        binding?.spnChieuVeList?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                listSpinner
            )
        )

        binding?.spnChieuVeList?.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                content.transportTo = listCataTranpost[position].id
            }
    }

    /**
     * Builds the confirmation text listing approvers: serial mode (0) numbers them in order, and
     * any other value, null included, announces a parallel submission with the count. Two
     * approvers A and B in serial give the heading, then "1.A" and "2.B". A null approver list
     * gives empty text.
     */
    private fun getMessageAlertApprove(): String {
        var content = ""
        if (this.content.parallelBrowserChk == 0) {
            this.content.leaderRoom?.let {
                content += "Tờ trình theo thứ tự cán bộ:\n"
                for (index in 0 until it.size) {
                    content += "${index + 1}.${it[index].name}\n"
                }
            }
        } else {
            this.content.leaderRoom?.let {
                content += "Trình duyệt cùng một lúc tới ${it.size} cán bộ:\n"
                for (index in 0 until it.size) {
                    content += "${index + 1}.${it[index].name}\n"
                }
            }
        }
        return content
    }

    /**
     * Statement-file list. Outside action 1 a click opens signer assignment, keeping each
     * approver's earlier signature; in action 1 it opens the document viewer.
     */
    private fun setupListFileNeedApprove(action: Int?) {
        adapterFileNeedApprove = DocumentAdapter({ data, _ ->
            if (action != 1) {
                val fragment = PreviewPdfFragment()
                val bundle = Bundle()
                bundle.putString("PDF_RESULT", "PDF")
                bundle.putString("PDF_FILE_URL", data.url ?: "")
                val listUserSignature = ArrayList<UserSignature>()
                // With no signatures yet, the approvers are added to the file's own list when it
                // is mutable; otherwise the safe cast adds nothing.
                if (data.listUserSignature.isNullOrEmpty()) {
                    (data.listUserSignature as? MutableList<UserSignature>)?.addAll(adapterUserApprove?.currentList?.map { it.convertToUserSignature() }
                        ?: emptyList())
                } else {
                    // Keep already existing signatures of approvers, matched by id
                    val listUpload: MutableList<UserSignature>? =
                        adapterUserApprove?.currentList?.map { it.convertToUserSignature() }?.toMutableList()
                    // Approver order decides the result: approvers [A, B] with file signatures
                    // [B'] give [A, B']; signatures of people no longer approving are dropped.
                    listUpload?.let { list ->
                        if (list.isNotEmpty()) {
                            for (index in 0 until list.size) {
                                val item = list[index]
                                data.listUserSignature?.let {
                                    if (it.isNotEmpty()) {
                                        for (sign in it) {
                                            if (sign.id == item.id) {
                                                list[index] = sign
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    data.listUserSignature = listUpload
                }
                listUserSignature.addAll(data.listUserSignature ?: emptyList())
                bundle.putParcelableArrayList("PDF_APPROVER", listUserSignature)
                disableMenu()
                postNormal(EventUpdateTitle("Chỉ định ký"))
                postNormal(EventNextFragment(fragment.javaClass, bundle, true))
            } else {
                disableMenu()
                postNormal(EventUpdateTitle(content.proposalNumber.toString()))
                val bundle = Bundle()
                // A relative path has its leading slash stripped and is resolved against the
                // server root, so the viewer gets a full address.
                val url = if (data.url?.startsWith('/') == true) {
                    "http://docs.google.com/gview?embedded=true&url=${"https://intranet.example/" + data.url?.removeRange(0, 1)}"
                } else {
                    "http://docs.google.com/gview?embedded=true&url=${data.url}"
                }
                bundle.putString("URL_FILE", url)
                postNormal(
                    EventNextFragment(
                        PreviewAllFragment::class.java, bundle, true
                    )
                )
            }

        }).apply {
            // Full-signature mode; editing is off only in action 1.
            fullSignature = true
            isEditable = action != 1
            setData(content.fileNeedApproval ?: arrayListOf())
        }
        binding?.rcvFileStatement?.adapter = adapterFileNeedApprove
        binding?.imgAddAttackStatementFile?.setOnClickListener {
            // Picks a single PDF, which is uploaded as UPLOAD_FILE_STATEMENT.
            checkPermission(REQUEST_STATEMENT_BY_FILE_PDF)
        }

    }

    private fun settingEditor() {
        mEditor = binding!!.edtContentDetail
        // The placeholder is the detail label followed by an asterisk.
        mEditor.setPlaceholder("${getResources().getString(R.string.noi_dung_chi_tiet)}*")
        binding!!.flContentDetail.setBackgroundColorz(R.color.white)
    }

    /**
     * Attaches both contact search lists and their selected rows, and adds paging to each.
     */
    private fun setupContactRcv() {
        binding!!.searchUser.rcvMulti.setHasFixedSize(true)
        binding!!.searchUser.rcvMulti.layoutManager = this.contactManager
        binding!!.searchUser.rcvMulti.adapter = this.executorAdapter

        binding?.searchCanBoDauMoi?.apply {
            rcvMulti.setHasFixedSize(true)
            rcvMulti.layoutManager = this@CreateStatementFagFragment.contactCanBoDauMoiManager
            rcvMulti.adapter = this@CreateStatementFagFragment.canBoDauMoiAdapter

            rcvMultiSelected.setHasFixedSize(true)
            rcvMultiSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            rcvMultiSelected.adapter = this@CreateStatementFagFragment.selectedCanBoDauMoiAdapter

            // paging in rcv can bo dau moi
            val isLastPage = false
            // isLastPage above never becomes true; paging stops through contactCanBoDauMoiLoading
            // instead.
            var isLoading = false
            rcvMulti.addOnScrollListener(object :
                PaginationScrollListener(this@CreateStatementFagFragment.contactCanBoDauMoiManager) {
                override fun isLastPage(): Boolean {
                    return isLastPage
                }

                override fun isLoading(): Boolean {
                    // After the first load request, loading mirrors the page flag:
                    // loadMoreCanBoDauMoi sets contactCanBoDauMoiLoading false, so the list counts
                    // as loading until a non-empty page sets it true again.
                    return isLoading && !contactCanBoDauMoiLoading
                }

                override fun loadMoreItems() {
                    isLoading = true
                    loadMoreCanBoDauMoi()
                }
            })
        }

        // paging in rcv contact
        var isLastPage = false
        var isLoading = false
        binding!!.searchUser.rcvMulti.addOnScrollListener(object :
            PaginationScrollListener(this.contactManager) {
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                // Same trace as above: loadMore clears contactLoading, a non-empty page sets it
                // again, and an empty page leaves the list loading so no further page is asked
                // for.
                return isLoading && !contactLoading
            }

            override fun loadMoreItems() {
                isLoading = true
                loadMore()
            }
        })
        //init Selected Executor -----------------------------------------------------------------------------------
        binding!!.searchUser.rcvMultiSelected.setHasFixedSize(true)
        binding!!.searchUser.rcvMultiSelected.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding!!.searchUser.rcvMultiSelected.adapter = this.selectedExecutorAdapter
    }

    /**
     * Page 0 becomes 1 on the first call; a call while a page is pending does nothing.
     */
    private fun loadMore() {
        if (contactLoading) {
            contactLoading = false
            contactPage += 1
            binding!!.searchUser.loadMore.show()
            createStatementFagViewModel.getAllUserByName(getTextSearch(), contactPage)
        }
    }

    internal fun loadMoreCanBoDauMoi() {
        if (contactCanBoDauMoiLoading) {
            contactCanBoDauMoiLoading = false
            contactCanBoDauMoiPage += 1
            binding!!.searchCanBoDauMoi.loadMore.show()
            // The search text comes from the contact-person field.
            val textSearch = binding!!.multiCanBoDauMoi.textSearch
            createStatementFagViewModel.searchCanBoDauMoiByNameOrTelephone(textSearch, contactCanBoDauMoiPage)
        }
    }

    /*----Start filter contact realtime by RxBinding-----------------------------*/

    private fun filterContact() {
        // Each field's text is debounced by 400 ms, so only a value left standing that long is
        // handled, on the main thread. Action 0 ignores all three streams.
        RxTextView.textChanges(binding!!.multiDauMoiPhoiHop.edtMulti).map { it.toString() }
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                if (action == 0)
                    return@subscribe
                if (isSetCoworkerTextAfterSelect) {
                    isSetCoworkerTextAfterSelect = false
                } else {
                    // Non-blank text restarts the search at page 0; blank text empties the
                    // results. Either way the panel opens if it was hidden.
                    if (it.trim().isNotEmpty()) {
                        contactPage = 0
                        loadContacts(it.trim())
                    } else {
                        executorAdapter.clearContactList()
                    }
                    if (binding!!.searchUser.root.visibility == View.GONE) {
                        binding!!.searchUser.root.show()
                        binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                    }
                }
            }

        RxTextView.textChanges(binding!!.multiNguoiThucHien.edtMulti).map { it.toString() }
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                if (action == 0)
                    return@subscribe
                if (isSetTextAfterSelect) {
                    isSetTextAfterSelect = false
                } else {
                    if (!it.trim().isNullOrEmpty()) {
                        contactPage = 0
                        loadContacts(it.trim())
                    } else {
                        executorAdapter.clearContactList()
                    }
                    if (binding!!.searchUser.root.visibility == View.GONE) {
                        binding!!.searchUser.root.show()
                        binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                    }
                }
            }

        RxTextView.textChanges(binding!!.multiCanBoDauMoi.edtMulti)
            .map { it.toString() }
            .debounce(400, TimeUnit.MILLISECONDS)
            .compose(schedulerProvider.ioToMainObservableScheduler())
            .subscribe {
                if (action == 0)
                    return@subscribe
                // After a confirmed pick, the next value only refreshes the empty-state view and
                // clears the flag.
                if (flagDoneCanBoDauMoi) {
                    setShowHideDauMoiList()
                    flagDoneCanBoDauMoi = false
                } else {
                    if (it.trim().isNotEmpty()) {
                        contactCanBoDauMoiPage = 0
                        createStatementFagViewModel.searchCanBoDauMoiByNameOrTelephone(
                            it.trim(), contactCanBoDauMoiPage
                        )
                    } else {
                        canBoDauMoiAdapter.clearContactList()
                    }
                }
            }
    }

    /*----End filter contact realtime by RxBinding-----------------------------*/

    //this method is loading contact from api and contact library
    private fun loadContacts(searchName: String) {
        // Without a context nothing is loaded.
        context ?: return
        // On API 23 and later without contact permission only the server is searched; otherwise
        // the device lookup runs first, and its result handler then starts the server search for
        // the same text and page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.READ_CONTACTS
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            createStatementFagViewModel.getAllUserByName(searchName, contactPage)
        } else {
            // A running lookup is cancelled, so its results never reach onPostExecute.
            if (getContact != null) {
                if (getContact!!.status == AsyncTask.Status.RUNNING) {
                    getContact!!.cancel(true)
                }
            }
            getContact = GetContact()
            getContact!!.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * Any focus change on the three fields shows the search container. The contact-person field
     * opens its list on focus unless a pick was just confirmed; the other two open their search on
     * focus and reset it on blur. Tapping an executor or coworker field reopens its search even
     * while focused.
     */
    private fun listenExecutorTextFocusChange() {
        binding!!.multiCanBoDauMoi.getEdtMulti().setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                binding!!.searchUser.rootMulti.show()
                if (hasFocus && flagDoneCanBoDauMoi.not()) {
                    binding!!.multiCanBoDauMoi.setVisibilityDoneButton(true)
                    focusChooseCanBoDauMoi()
                } else {
                    binding!!.multiCanBoDauMoi.setVisibilityDoneButton(false)
                    hideListChoiceCanBoDauMoi()
                }

            }

        })
        binding!!.multiDauMoiPhoiHop.getEdtMulti().setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                binding!!.searchUser.rootMulti.show()
                if (hasFocus) {
                    // The listener is set again because resetContactList creates a new executor
                    // adapter without one.
                    executorAdapter.setListener(this@CreateStatementFagFragment)
                    focusChooseCoworker()
                } else {
                    resetContactList()
                    binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
                }
            }

        })
        binding!!.multiNguoiThucHien.getEdtMulti().setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                binding!!.searchUser.rootMulti.show()
                if (hasFocus) {
                    executorAdapter.setListener(this@CreateStatementFagFragment)
                    focusChooseExecutor()
                } else {
                    resetContactList()
                    binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
                }
            }

        })
        binding!!.multiNguoiThucHien.getEdtMulti().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                focusChooseExecutor()
            }

        })
        binding!!.multiDauMoiPhoiHop.getEdtMulti().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                focusChooseCoworker()
            }

        })
    }

    /**
     * Opens the search for the coworker field: clears its text, scrolls to the approval block,
     * shows the already chosen people in the selected row or starts a fresh empty row, and
     * searches when text remains.
     */
    private fun focusChooseCoworker() {
        binding!!.searchUser.rootMulti.show()
        binding!!.multiDauMoiPhoiHop.getEdtMulti().setText("")
        scrollToView(binding!!.lnPheDuyet)
        if (binding!!.multiDauMoiPhoiHop.getMultiExecutorList().size > 0) {
            selectedExecutorAdapter.setExecutorList(binding!!.multiDauMoiPhoiHop.getMultiExecutorList())
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            // A fresh selected adapter needs its listener registered and must be attached to the
            // view.
            selectedExecutorAdapter = SelectedExecutorUserAdapter()
            processListenerForSelectContact()
            binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
            binding!!.searchUser.rcvMultiSelected.hide()
        }
        changeSearchUserLayout(R.id.multi_dau_moi_phoi_hop)
        binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
        if (getTextSearch().isNotEmpty()) {
            contactPage = 0
            loadContacts(getTextSearch())
        }
    }

    /**
     * Same steps as focusChooseCoworker, for the executor field.
     */
    private fun focusChooseExecutor() {
        binding!!.searchUser.rootMulti.show()
        binding!!.multiNguoiThucHien.getEdtMulti().setText("")
        scrollToView(binding!!.lnPheDuyet)
        if (binding!!.multiNguoiThucHien.getMultiExecutorList().size > 0) {
            selectedExecutorAdapter.setExecutorList(binding!!.multiNguoiThucHien.getMultiExecutorList())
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

    // Shows the search-user panel; the anchor view id is currently not used for positioning.
    private fun changeSearchUserLayout(relativeViewId: Int) {
        binding!!.searchUser.root.show()
    }

    /**
     * Starts the next search from page 0 with empty adapters and hides the panel; the new executor
     * adapter gets its listener back on the next focus.
     */
    private fun resetContactList() {
        contactPage = 0
        executorAdapter = ExecutorUserAdapter()
        selectedExecutorAdapter = SelectedExecutorUserAdapter()
        binding!!.searchUser.rcvMulti.adapter = executorAdapter
        processListenerForSelectContact()
        binding!!.searchUser.rcvMultiSelected.adapter = selectedExecutorAdapter
        binding!!.searchUser.root.hide()
    }

    private fun hideListChoiceCanBoDauMoi() {
        binding!!.searchCanBoDauMoi.root.hide()
    }

    /**
     * The list is seeded with the current selection, passed as both the contacts and the selected
     * ones.
     */
    private fun focusChooseCanBoDauMoi() {
        binding!!.multiCanBoDauMoi.getEdtMulti().setText("")
        scrollToView(binding!!.lnPheDuyet)
        binding!!.searchCanBoDauMoi.rcvMultiSelected.show()
        canBoDauMoiAdapter.clearContactList()
        canBoDauMoiAdapter.setContactList(
            selectedCanBoDauMoiAdapter.getExecutorList(),
            selectedCanBoDauMoiAdapter.getExecutorList()
        )
        binding!!.searchCanBoDauMoi.rcvMulti.show()
        binding!!.multiCanBoDauMoi.setVisibilityDoneButton(true)
        showListChoiceDonViDauMoi(R.id.multiCanBoDauMoi)
    }

    private fun showListChoiceDonViDauMoi(relativeViewId: Int) {
        binding!!.searchCanBoDauMoi.root.show()
        scrollToView(binding!!.lnPheDuyet)
    }

    /**
     * Binds the listeners to the adapter instances current at call time, so it must run again
     * after any of them is replaced. An unselect in the executor row goes to the executor field
     * when it is focused and to the coworker field otherwise.
     */
    private fun processListenerForSelectContact() {
        selectedExecutorAdapter.setOnEventItemListener(object :
            SelectedExecutorUserAdapter.OnEventItemListener {
            override fun onEventUnSelectContact(contact: ContactModel) {
                executorAdapter.unselect(contact)
                if (selectedExecutorAdapter.getExecutorList().isEmpty()) {
                    binding!!.searchUser.rcvMultiSelected.hide()
                }

                if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
                    binding!!.multiNguoiThucHien.removeContactSelected(contact)
                    binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                } else {
                    binding!!.multiDauMoiPhoiHop.removeContactSelected(contact)
                    binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                }
            }
        })

        canBoDauMoiAdapter.onCanBoDauMoiChangeListener = (object :
            CanBoDauMoiAdapter.OnCanBoDauMoiChangeListener {
            override fun onSelectCanBoDauMoi(contact: Contact) {
                if (contact.isSelected) {
                    binding!!.multiCanBoDauMoi.addContactSelected(contact)
                    // Only one contact person is kept: the selected row is cleared before the new
                    // one is added.
                    selectedCanBoDauMoiAdapter.clearExecutorSelected()
                    selectedCanBoDauMoiAdapter.addExecutor(contact)
                    canBoDauMoiAdapter.setSelected(contact)
                } else {
                    selectedCanBoDauMoiAdapter.removeExecutor(contact)
                    binding!!.multiCanBoDauMoi.removeContactSelected(contact)
                }
            }
        })

        selectedCanBoDauMoiAdapter.onCanBoDauMoiUnselectListener = (object :
            SelectedCanBoDauMoiAdapter.OnCanBoDauMoiUnselectListener {
            override fun onUnSelectBoDauMoi(contact: Contact) {
                canBoDauMoiAdapter.unselect(contact)
                selectedCanBoDauMoiAdapter.clearExecutorSelected()
                binding!!.multiCanBoDauMoi.removeContactSelected(contact)
                binding!!.multiCanBoDauMoi.setVisibilityDoneButton(true)
            }
        })
    }

    /**
     * Enables the three multi-select fields. Confirming the contact-person field closes its list,
     * copies the selection into it and moves focus to the business date block; the other two
     * confirm through select.
     */
    private fun setupMultiChoose() {
        binding!!.multiCanBoDauMoi.setMultiEnabled(true)
        binding!!.multiCanBoDauMoi.setOnSelectItemListener(object :
            CustomMultiExecutorSelectPeople.OnSelectItemListener {
            override fun onDoneAction() {
                flagDoneCanBoDauMoi = true
                hideListChoiceCanBoDauMoi()
                binding!!.multiCanBoDauMoi.setVisibilityDoneButton(false)
                binding!!.multiCanBoDauMoi.setMutiListItem(
                    selectedCanBoDauMoiAdapter.getExecutorList().toMutableList()
                )
                binding!!.multiCanBoDauMoi.getEdtMulti().clearFocus()
                binding!!.layoutContainerBusinessDate.requestFocus()
            }
        })

        binding!!.multiNguoiThucHien.setMultiEnabled(true)
        binding!!.multiNguoiThucHien.setDepartmentType("EXECUTORS_USER")
        binding!!.multiNguoiThucHien.setOnSelectItemListener(object :
            CustomMultiExecutorUserSelect.OnSelectItemListener {
            override fun onDoneAction() {
                select()
            }
        })

        binding!!.multiDauMoiPhoiHop.setMultiEnabled(true)
        binding!!.multiDauMoiPhoiHop.setDepartmentType("EXECUTORS_USER")
        binding!!.multiDauMoiPhoiHop.setOnSelectItemListener(object :
            CustomMultiExecutorUserSelect.OnSelectItemListener {
            override fun onSelectSingleItem(multiItem: ContactModel?) {
                if (multiItem == null) {
                    // A cleared single selection resets the field with its hint text.
                    binding!!.multiDauMoiPhoiHop.clearMultiSelected(getString(R.string.chon_ng_phoi_hop))
                }
            }

            override fun onDoneAction() {
                select()
            }

            override fun onDismissDialogListener() {}
        })
    }

    fun select() {
        if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
            binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
        } else {
            binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
        }

        val textSearch = getTextSearch()

        if (textSearch.isNotEmpty()) {
            val listData = executorAdapter.getListData()
            if (listData.isNullOrEmpty()) {
                if (textSearch.isValidEmail()) {
                    showCreateContactConfirm(textSearch, true)
                } else if (textSearch.isValidPhoneNumber()) {
                    showCreateContactConfirm(textSearch, false)
                } else {
                    selectExecutor()
                }
                return
            }
        }
        selectExecutor()
    }

    /**
     * Builds a local contact from typed text after confirmation. Initials come from the first and
     * last words: "Tran Van An" gives "TA" and "An" gives "A". A phone "+84 123 456" is stored as
     * "0123456", and one starting with "84" has that prefix replaced by 0.
     */
    protected fun showCreateContactConfirm(contactName: String, isEmailType: Boolean) {
        val confirmDialog = ConfirmDialog()
        confirmDialog.arguments = Bundle().apply {
            putString("MSG_CONFIRM", getString(R.string.confirm_create_contact))
        }
        confirmDialog.show(childFragmentManager, "DELETE_DIALOG")
        confirmDialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
            override fun onYesClick() {
                val contact = ContactModel().apply {
                    localContact = true
                    name = contactName
                    fullName = contactName
                    val nameParts = name!!.split(" ")
                    avatarName = if (nameParts.size >= 2) nameParts[0].first().toString() + nameParts[nameParts.size - 1].first() else nameParts[0].first().toString()
                    if (isEmailType) {
                        email = contactName
                    } else {
                        mobile = contactName.replace("+84", "0").replace(" ", "")
                        if (mobile!!.startsWith("84")) {
                            mobile = mobile?.replaceFirst("84", "0")
                        }
                    }
                }
                // Added to the selected row and applied at once, like a picked contact.
                selectedExecutorAdapter.addExecutor(contact)
                selectExecutor()
            }
        })
    }

    /**
     * Applies the selected row to the executor field when it is focused, otherwise to the coworker
     * field, clears the results and hides the panel. The skip flag is set first, so that field's
     * next debounced text is not searched.
     */
    fun selectExecutor() {
        executorAdapter.clearContactList()
        if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
            isSetTextAfterSelect = true
            binding!!.multiNguoiThucHien.mutiListItem =
                selectedExecutorAdapter.executorList.toMutableList()
            binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
        } else {
            isSetCoworkerTextAfterSelect = true
            binding!!.multiDauMoiPhoiHop.mutiListItem =
                selectedExecutorAdapter.executorList.toMutableList()
            binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
        }
        binding!!.searchUser.root.hide()
    }

    private fun getTextSearch(): String {
        // The executor field's text when it is focused, otherwise the coworker field's.
        val text = if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
            binding!!.multiNguoiThucHien.getTextSearch()
        } else {
            binding!!.multiDauMoiPhoiHop.getTextSearch()
        }
        return text
    }

    private fun updateSearchContactList(contactList: List<ContactModel>) {
        // Shows device contacts against the focused field's current picks, then asks the server
        // for the same text and page. Nothing happens without a context.
        if (context == null) {
            return
        }
        executorAdapter.clearContactList()
        executorAdapter.textSearch = getTextSearch()
        if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
            executorAdapter.setContactList(
                contactList as MutableList<ContactModel>,
                binding!!.multiNguoiThucHien.getMultiListItem()
            )
        } else {
            executorAdapter.setContactList(
                contactList as MutableList<ContactModel>,
                binding!!.multiDauMoiPhoiHop.getMultiListItem()
            )
        }

        createStatementFagViewModel.getAllUserByName(getTextSearch(), contactPage)
    }

    override fun setUpToolBar(isOpenTab: Boolean) {
        // isOpenTab is ignored; the title is always the compose title.
        val title = resources.getString(R.string.soan_thao_to_trinh)
        setUpToolBarWithText(title)
    }

    private fun setUpToolBarWithText(text: String) {
        // Runs only inside CreateStatementActivity. Actions 2 and 5 hide the menu icon; other
        // actions get the menu.
        if (activity !is CreateStatementActivity) return
        (activity as CreateStatementActivity?)?.setUpToolBarBase { commonToolbar: CommonToolbar ->
            when (action) {
                5,
                2 -> {
                    commonToolbar.setVisibilityIconEnd(View.GONE)
                }
                else -> {
                    initMenu(commonToolbar)
                }
            }
            commonToolbar.setTitleText(text)
        }
    }

    private fun disableMenu() {
        // Hides the toolbar menu icon before another fragment is shown.
        if (activity !is CreateStatementActivity) return
        (activity as CreateStatementActivity?)?.setUpToolBarBase { it.setVisibilityIconEnd(View.GONE) }
    }

    private fun initMenu(commonToolbar: CommonToolbar) {
        // Overflow menu: the comment item opens the opinion screen, and other items go to the
        // closure. Each tap first removes the items content does not allow, and a removed item
        // stays removed for this menu.
        commonToolbar.setVisibilityIconEnd(View.VISIBLE)
        commonToolbar.setIconEnd(R.drawable.ic_more_vert_black_24dp)
        commonToolbar.setColorIconEnd(Color.WHITE)
        val menu = PopupMenu(requireContext(), commonToolbar, Gravity.RIGHT)
        menu.menuInflater.inflate(R.menu.menu_statement, menu.menu)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.iCommentApproval -> showCommentApprovalFragment()
                else -> CreateStatementFagFragmentInitMenuInlinedApplyLambda1(this, commonToolbar).onMenuItemClick(item)
            }
            true
        }
        commonToolbar.setOnClickIconEnd {
            // The approve item stays only when the user can approve and checkLeaderNoApprove is
            // not false; null counts as allowed.
            if (!content.isCanApproval() || content.checkLeaderNoApprove == false) {
                menu.menu.removeItem(R.id.iApproval)
            }
            if (content.checkRelateTo == false) {
                menu.menu.removeItem(R.id.iCommentApproval)
            }
            menu.show()
        }
    }

    fun showApprovalFragment() {
        // Opens the approval screen with content and the APPROVAL flag, hiding the menu first; the
        // helpers below differ only in the flag or target screen.
        val mBundle = Bundle()
        mBundle.putParcelable("CONTENT_KEY", content)
        mBundle.putBoolean("APPROVAL", true)
        disableMenu()
        postNormal(
            EventNextFragment(
                ApprovalOpinionFragment::class.java,
                mBundle, true
            )
        )
    }

    fun showHistoryApprovalFragment() {
        // History mode of the approval screen.
        val mBundle = Bundle()
        mBundle.putParcelable("CONTENT_KEY", content)
        mBundle.putBoolean("HISTORY_APPROVAL", true)
        disableMenu()
        postNormal(
            EventNextFragment(
                ApprovalOpinionFragment::class.java,
                mBundle, true
            )
        )
    }

    private fun showCommentApprovalFragment() {
        // Opinion mode, reached from the menu's comment item.
        val mBundle = Bundle()
        mBundle.putParcelable("CONTENT_KEY", content)
        mBundle.putBoolean("OPINION", true)
        disableMenu()
        postNormal(
            EventNextFragment(
                ApprovalOpinionFragment::class.java,
                mBundle, true
            )
        )
    }

    fun showHistoryCommentFragment() {
        // Opinion history mode.
        val mBundle = Bundle()
        mBundle.putBoolean("HISTORY_OPINION", true)
        mBundle.putParcelable("CONTENT_KEY", content)
        disableMenu()
        postNormal(
            EventNextFragment(
                ApprovalOpinionFragment::class.java,
                mBundle, true
            )
        )
    }

    fun showViewPdfFragment() {
        // Opens the statement detail view with content.
        val mBundle = Bundle()
        mBundle.putParcelable("CONTENT_KEY", content)
        disableMenu()
        postNormal(
            EventNextFragment(
                DetailStatementFragment::class.java,
                mBundle, true
            )
        )
    }

    override fun getListCanBoPheDuyetSuccess(list: List<ContactModel>) {
        // Adds the default approvers to leaderRoom and the executor field; an empty list changes
        // nothing. list2 holds the same objects as list, so the id suffix is written into every
        // approver before the duplicate check: "42" with department 7 becomes "42_7" and is
        // skipped when leaderRoom already holds "42_7".
        if (list.isNotEmpty()) {


            val newList = list

            val list2 = mutableListOf<ContactModel>()
            list2.addAll(newList.toMutableList())
            for (cbpd in list2) {
                cbpd.id = cbpd.id + "_" + cbpd.department_id
            }
            for (ld in newList) {
                // A null leaderRoom gives null rather than false, so nothing is added.
                if (content.leaderRoom?.map { it.id }?.contains(ld.id) == false) {
                    content.leaderRoom?.add(ld)
                }
            }
            adapterUserApprove?.submitList(content.leaderRoom ?: listOf())


            // The executor field is replaced by all default approvers and its selected row hidden.
            binding!!.multiNguoiThucHien.mutiListItem = list2
            binding!!.searchUser.rcvMultiSelected.hide()
            binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)

            // One second later the search panel and both done buttons are hidden.
            Handler().postDelayed({
                binding!!.searchUser.rootMulti.hide()
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(false)
                binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(false)
            }, 1000)

        }
    }

    override fun onSelectContact(contact: ContactModel) {
        // Adds or removes a ticked contact in the selected row and in the executor field when it
        // is focused, the coworker field otherwise; the row hides once empty.
        if (contact.isSelected) {
            selectedExecutorAdapter.addExecutor(contact)

            if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                binding!!.multiNguoiThucHien.addContactSelected(contact)
            } else {
                binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                binding!!.multiDauMoiPhoiHop.addContactSelected(contact)
            }
            binding!!.searchUser.rcvMultiSelected.show()
        } else {
            selectedExecutorAdapter.removeExecutor(contact)

            if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
                binding!!.multiNguoiThucHien.setVisibilityDoneButton(true)
                binding!!.multiNguoiThucHien.removeContactSelected(contact)
            } else {
                binding!!.multiDauMoiPhoiHop.setVisibilityDoneButton(true)
                binding!!.multiDauMoiPhoiHop.removeContactSelected(contact)
            }
            if (selectedExecutorAdapter.getExecutorList().isEmpty()) {
                binding!!.searchUser.rcvMultiSelected.hide()
            }
        }
    }

    override fun getContactListFailed(msg: String) {
        // A failed first page shows the empty state when the adapter holds nothing; a failed later
        // page only hides the loading row.
        if (contactPage == 0) {
            if (executorAdapter.getItemCount() == 0) {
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

    override fun getContactListSuccess(contacts: List<ContactModel>) {
        if (contacts.isNotEmpty()) {
            binding!!.searchUser.rcvMulti.show()
        }
        // Avatar initials: first letter of the first word, plus first letter of the last word
        for ((index, value) in contacts.withIndex()) {
            // Every contact needs a non-null full name; empty words from extra spaces are skipped.
            val listName = value.fullName!!.split(" ").filter { it.isNotEmpty() }
            // "Tran  Thi B" gives "TB"; a name made only of spaces leaves no word and throws.
            var avatarName = listName[0].first().toString()
            if (listName.size >= 2) {
                avatarName += listName[listName.size-1].first()
            }
            contacts[index].avatarName = avatarName
        }
        executorAdapter.setTextSearch(getTextSearch())
        if (binding!!.multiNguoiThucHien.getEdtMulti().isFocused) {
            executorAdapter.setContactList(contacts, binding!!.multiNguoiThucHien.getMultiListItem())
        } else {
            executorAdapter.setContactList(contacts, binding!!.multiDauMoiPhoiHop.getMultiListItem())
        }

        // A non-empty page lets loadMore ask for the next one; an empty page stops paging.
        contactLoading = contacts.isNotEmpty()

        setShowHideContactList()
        binding!!.searchUser.loadMore.hide()
    }

    private fun setShowHideContactList() {
        if (executorAdapter.getItemCount() == 0) {
            binding!!.searchUser.noItem.visibility = View.VISIBLE
            binding!!.searchUser.rcvMulti.visibility = View.GONE
        } else {
            binding!!.searchUser.noItem.visibility = View.GONE
            binding!!.searchUser.rcvMulti.visibility = View.VISIBLE
        }
    }

    // endregion
    // region CanBoDauMoi
    override fun searchCanBoDauMoiSuccess(contactsCanBoDauMoi: List<Contact>) {
        // Page 0 clears the list before the results are set; later pages are passed on without
        // clearing. A non-empty page allows the next one.
        if (contactsCanBoDauMoi.isNotEmpty()) {
            binding!!.searchCanBoDauMoi.rcvMulti.show()
        }
        if (contactCanBoDauMoiPage == 0) {
            canBoDauMoiAdapter.clearContactList()
            canBoDauMoiAdapter.setContactList(contactsCanBoDauMoi.toMutableList(), selectedCanBoDauMoiAdapter.getExecutorList())
        } else {
            canBoDauMoiAdapter.setContactList(contactsCanBoDauMoi.toMutableList(), selectedCanBoDauMoiAdapter.getExecutorList())
        }

        contactCanBoDauMoiLoading = contactsCanBoDauMoi.isNotEmpty()

        setShowHideDauMoiList()
    }

    private fun setShowHideDauMoiList() {
        if (canBoDauMoiAdapter.getItemCount() == 0) {
            binding!!.searchCanBoDauMoi.noItem.show()
            binding!!.searchCanBoDauMoi.rcvMulti.hide()
        } else {
            binding!!.searchCanBoDauMoi.noItem.hide()
            binding!!.searchCanBoDauMoi.rcvMulti.show()
        }
    }

    // endregion

    override fun searchCanBoDauMoiFailure(messageError: String) {
        // Same rules as getContactListFailed, for the contact-person list.
        if (contactCanBoDauMoiPage == 0) {
            if (canBoDauMoiAdapter.itemCount == 0) {
                binding!!.searchCanBoDauMoi.noItem.visibility = View.VISIBLE
                binding!!.searchCanBoDauMoi.rcvMulti.visibility = View.GONE
            } else {
                binding!!.searchCanBoDauMoi.noItem.visibility = View.GONE
                binding!!.searchCanBoDauMoi.rcvMulti.visibility = View.VISIBLE
            }
        } else {
            binding!!.searchCanBoDauMoi.loadMore.hide()
        }
    }

    override fun uploadFileListener(
        response: UploadResponse?,
        data: List<AttachFile>?,
        requestCode: Int,
        resultCode: Int
    ) {
        // Handles finished uploads after closing the progress dialog. A statement upload replaces
        // the statement file with one built from the response; other uploads join the attachment
        // list, skipping names already there, so [a.pdf] plus [a.pdf, b.pdf] gives [a.pdf, b.pdf].
        // Nothing changes unless the result is OK with files.
        hideDialog()
        when (requestCode) {
            UPLOAD_FILE_STATEMENT -> {
                if (resultCode == Activity.RESULT_OK && data?.isNotEmpty() == true) {
                    val file = AttachFile()
                    file.url = response?.data
                    file.name = response?.optional
                    adapterFileNeedApprove?.setData(arrayListOf(file))
                    isFileNeedApprove = false
                }
            }

            UPLOAD_FILE_OTHER -> {
                if (resultCode == Activity.RESULT_OK && data?.isNotEmpty() == true) {
                    val newData = mutableListOf<AttachFile>()
                    newData.addAll(documentAdapter.currentList)
                    data.forEach { newItem ->
                        if (newData.firstOrNull { it.name == newItem.name } == null) {
                            newData.add(newItem)
                        }
                    }
                    documentAdapter.setData(newData)
                }
            }
        }
    }

    private fun openSelectFile(mineType: String, requestCode: Int, isSelectMulti: Boolean) {
        // Opens a chooser for files of mineType, several at once when isSelectMulti is set. When a
        // PICK_DATA file manager resolves on the device, it leads the chooser and the standard
        // picker is offered beside it.
        val intentfile = Intent(Intent.ACTION_GET_CONTENT)
        intentfile.addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isSelectMulti).type = mineType


        val samsunganFileManager = Intent("com.sec.android.app.myfile.PICK_DATA").apply {
            putExtra("CONTENT_TYPE", mineType)
            addCategory(Intent.CATEGORY_DEFAULT)
        }

        val chooserIntent = if (requireContext().packageManager.resolveActivity(
                samsunganFileManager,
                0
            ) != null
        ) {
            Intent.createChooser(samsunganFileManager, "Chọn file").apply {
                val intentList = listOf(intentfile)
                putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
            }
        } else {
            Intent.createChooser(intentfile, "Chọn file")
        }

        startActivityForResult(chooserIntent, requestCode)
    }

    private fun openGallery() {
        // Picks images; the already chosen set depends on isViewDaDuyetCoTheAttachFile.
        if (isViewDaDuyetCoTheAttachFile()) {
            ImagePicker.create(this)
                .toolbarFolderTitle("Folder")
                .toolbarImageTitle("Tap to select")
                .toolbarArrowColor(Color.WHITE)
                .includeVideo(false)
                .multi()
                .showCamera(true)
                .imageDirectory("Camera")
                .origin(pathArrayList2)
                .start()
        } else {
            ImagePicker.create(this)
                .toolbarFolderTitle("Folder")
                .toolbarImageTitle("Tap to select")
                .toolbarArrowColor(Color.WHITE)
                .includeVideo(false)
                .multi()
                .showCamera(true)
                .imageDirectory("Camera")
                .origin(pathArrayList)
                .start()
        }
    }

    private fun openGalleryGetFileApproval() {
        // Opens the picker for the statement file, setting isFileNeedApprove and passing the
        // current approval files as already chosen.
        isFileNeedApprove = true
        ImagePicker.create(this)
            .toolbarFolderTitle("Folder")
            .toolbarImageTitle("Tap to select")
            .toolbarArrowColor(Color.WHITE)
            .includeVideo(false)
            .multi()
            .showCamera(true)
            .imageDirectory("Camera")
            .origin(content.fileNeedApproval?.map { Image(0L, it.name, it.url) } as ArrayList<Image>?)
            .start()
    }

    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Request code 1004 is not matched in onActivityResult, so the result goes to
        // ImagePicker.shouldHandle.
        startActivityForResult(intent, 1004)
    }

    override fun onSignatureListener(dataChange: MutableList<UserSignature>, code: String) {
        // Signatures from the PDF preview: "PDF" marks the first statement file as signed, gives
        // it the new signer list and leaves it as the only file; "NORMAL" and other codes change
        // nothing.
        when (code) {
            "NORMAL" -> {}
            "PDF" -> {
                adapterFileNeedApprove?.let {
                    it.currentList?.first()?.let { file ->
                        file.signatureChk = 1
                        file.listUserSignature = dataChange.toMutableList()
                        adapterFileNeedApprove?.setData(listOf(file))
                    }
                }

            }
        }
    }

    private fun checkToShowChiDaoThongQuaActionView() {
    }

    override fun getBindingVariable(): Int {
        return 68
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_statement
    }

    override fun getListPhongBanPhoiHopSuccess(listPhongBanPhoiHop: List<PhongBanPhoiHop>) {

    }

    /**
     * Searches device contacts off the main thread for the current search text, matching names,
     * space-free phone numbers and email addresses, and hands the sorted, de-duplicated list to
     * updateSearchContactList.
     */
    inner class GetContact : AsyncTask<String?, Any?, List<ContactModel>>() {
        override fun doInBackground(vararg params: String?): List<ContactModel> {
            val modelList = arrayListOf<ContactModel>()
            val prog =
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Email.ADDRESS,
                    ContactsContract.CommonDataKinds.Phone._ID,
                    ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
                    ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,
                    ContactsContract.Contacts.DISPLAY_NAME
                )
            val textSearch = getTextSearch()
            val textSearchNoSpace = getTextSearch().replace(" ", "")
            // Text "09 12" gives the patterns "%09 12%" and "%0912%".
            val phoneWhereValues = arrayOf("%$textSearch%", "%$textSearchNoSpace%")
            val emailWhereValues = arrayOf("%$textSearch%", "%$textSearch%", "%$textSearchNoSpace%")
            val selection =
                ContactsContract.Contacts.DISPLAY_NAME + " LIKE ? OR Replace(" + ContactsContract.CommonDataKinds.Phone.NUMBER + ",' ','') LIKE ?"
            val phoneCursor = activity!!.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                prog,
                selection,
                phoneWhereValues,
                null
            )

            val emailCursor = activity!!.contentResolver.query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                prog,
                ContactsContract.Contacts.DISPLAY_NAME + " LIKE ? OR " + ContactsContract.CommonDataKinds.Email.ADDRESS
                        + " LIKE ? OR Replace(" + ContactsContract.CommonDataKinds.Email.ADDRESS + ",' ','') LIKE ?",
                emailWhereValues,
                null
            )
            // Phone rows come first, then email rows; all three cursors are closed after the loop.
            val cursor = MergeCursor(arrayOf(phoneCursor, emailCursor))
            val count = cursor.count
            if (count > 0) {
                while (cursor.moveToNext()) {
                    if (isCancelled) {
                        break
                    }
                    val nameContact = cursor.getString(
                        cursor.getColumnIndex(
                            ContactsContract.Contacts.DISPLAY_NAME
                        )
                    )
                    // Phone.NUMBER and Email.ADDRESS are both the data1 column, so on email rows
                    // this holds the address, which isValidEmail then stores as email.
                    val valueContact = cursor.getString(
                        cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    )

                    val contactModel = ContactModel().apply {
                        isLocalContact = true
                        name = nameContact
                        fullName = nameContact
                        // A contact with no display name, or an empty word, gives no letter.
                        val listName = name.orEmpty().split(" ")
                        avatarName = listName.first().firstOrNull()?.toString().orEmpty()
                        if (listName.size >= 2) {
                            avatarName += listName[listName.size -1].firstOrNull()?.toString().orEmpty()
                        }
                        if (valueContact.isValidEmail()) {
                            email = valueContact
                        } else {
                            mobile = valueContact.formatPhoneNumber()
                        }
                    }
                    // Duplicates are judged by ContactModel equality.
                    if (!modelList.contains(contactModel)) {
                        modelList.add(contactModel)
                    }
                }
            }
            phoneCursor.close()
            emailCursor.close()
            cursor.close()
            if (modelList.size > 1) {
                modelList.sortBy { it.name }
            }
            return modelList
        }

        private fun String.formatPhoneNumber(): String {
            // "+84 90" becomes "0 90", then "090"; "84 90" starts with 84, so after spaces are
            // removed "8490" becomes "090".
            var phoneNumber = this.replace("+84", "0")
            var phoneNumber2 = phoneNumber.replace(" ", "")
            if (phoneNumber.indexOf("84") == 0) {
                // a leading country code becomes the local trunk prefix
                phoneNumber2 = phoneNumber2.replaceFirst("84", "0")
            }
            return phoneNumber2
        }

        override fun onPostExecute(result: List<ContactModel>) {
            // Runs on the main thread, and only for a lookup that was not cancelled.
            super.onPostExecute(result)
            updateSearchContactList(result)
        }

    }
}

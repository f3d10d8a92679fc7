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

class CreateStatementFagFragment : BaseFragment<FragmentCreateStatementBinding, CreateStatementFagViewModel>(), CreateStatementFagNavigator,
    OnSetUpToolBar,
    ExecutorUserAdapter.OnContactChangeListener,
    PreviewPdfFragment.PreviewPdfSignatureListener {

    private val TAG = "CreateStatement"

    /**
     * Bound to the main looper so posted work runs on the UI thread regardless of which thread
     * posts it.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val gson: Gson by inject()
    private val schedulerProvider: SchedulerProvider by inject()

    protected var isSetTextAfterSelect = true
    protected var isSetCoworkerTextAfterSelect = true
    private var isFileNeedApprove = false
    protected var isLoadData = false
    private var userIsOnlyLanhDao = false
    protected lateinit var executorAdapter: ExecutorUserAdapter
    private var userGroupBusinessSelectedAdapter: UserSelectedAdapter? = null

    private var userSelectedAdapter: UserSelectedAdapter? = null
    private var userChooserAdapter: UserChooserAdapter? = null

    private var listGroupBusinessAdapter: UserAcceptAdapter? = null
    private var userGroupBusinessChooseAdapter: UserChooserAdapter? = null
    /**
     * Search page counters start at 0; each list paginates independently.
     */
    private var pageUserGroupSearch: Int = 0

    private var adapterUserApprove: ApproveAdapter? = null
    private var userAcceptChooseAdapter: UserChooserAdapter? = null
    private var pageSearchApprove: Int = 0

    private var adapterUserFollower: FollowerAdapter? = null
    private var userFollowerSelectedAdapter: UserSelectedAdapter? = null
    private var userFollowerChooseAdapter: UserChooserAdapter? = null
    private var pageSearchFollower: Int = 0

    private var listUserAcceptAdapter: UserAcceptAdapter? = null
    private var userAcceptSelectedAdapter: UserSelectedAdapter? = null
    private var pageUserAcceptVacation: Int = 0

    private var adapterVacation: VacationAdapter? = null
    private var vacationType: VacationReasonModel? = null

    private var adapterCollaborate: CollaborateAdapter? = null
    private var adapterFileNeedApprove: DocumentAdapter? = null
    private var documentAdapter: DocumentAdapter? = null
    private var mEditor: RichEditor? = null
    private var popupLoanUser: ListPopupWindow? = null
    private var positionSelected: Int = 0

    protected lateinit var contactManager: LinearLayoutManager
    protected var contactLoading: Boolean = false
    protected var contactPage: Int = 0
    protected var getContact: GetContact? = null

    private var contactDanhSachDoanPage: Int = 0

    protected lateinit var selectedExecutorAdapter: SelectedExecutorUserAdapter
    protected lateinit var selectedCanBoDauMoiAdapter: SelectedCanBoDauMoiAdapter
    protected lateinit var contactCanBoDauMoiManager: LinearLayoutManager
    protected var contactCanBoDauMoiLoading: Boolean = false
    protected var contactCanBoDauMoiPage: Int = 0
    protected lateinit var canBoDauMoiAdapter: CanBoDauMoiAdapter

    private var adapterSearchCollaborate: ArrayAdapter<String>? = null
    private var popupSearchCollaborate: ListPopupWindow? = null
    private var locationCollaborate: Place = Place()
    private var listSearchLocationCollaborate: List<Place> = ArrayList()
    private val listTypeForStatement: List<DataSourceItem> = ArrayList()

    private var startDateVacationTime: Long? = null
    private var endDateVacationTime: Long? = null

    private var content = Content()

    /**
     * Two separate picked-image lists, so selections for one attachment slot do not mix with the
     * other.
     */
    private var pathArrayList: ArrayList<Image> = arrayListOf()
    private var pathArrayList2: ArrayList<Image> = arrayListOf()

    /**
     * -1 means no action has been chosen yet.
     */
    private var actionClick: Int = -1

    private var flagDoneDanhSachDoan = false
    private var flagDoneCanBoDauMoi = false

    /**
     * Start as empty strings rather than null; checks for "no department" have to handle both.
     */
    protected var mIdDepartment: String? = ""
    protected var mNameDepartment: String? = ""

    /**
     * Reads the activity's intent on every access, so it must only be used while the fragment is
     * attached; requireActivity() throws otherwise.
     */
    private val idToTrinh: String?
        get() = requireActivity().intent.getStringExtra("ID_TO_TRINH")

    /**
     * Null when the fragment has no activity; -1 when the intent carries no "ACTION_STATEMENT"
     * extra, so callers must treat both as "no action".
     */
    private val action: Int?
        get() = activity?.intent?.getIntExtra("ACTION_STATEMENT", -1)

    /**
     * Null when detached, false when the extra is absent; a nullable Boolean means callers need an
     * explicit == true check.
     */
    private val isOpenedFromToTrinhDen: Boolean?
        get() = activity?.intent?.getBooleanExtra("IS_OPEN_FROM_TO_TRINH_DEN", false)

    /**
     * Not cached: each read asks the view model again, so the value reflects the current user at
     * the time of the call.
     */
    private val user: User?
        get() = createStatementFagViewModel.getCurrentUser()

    private var attfileSelected: AttachFile? = null

    /**
     * Koin's viewModel() delegate resolves lazily on first access and keeps the instance scoped to
     * this fragment, so getViewModel() and the properties above share one view model.
     */
    private val createStatementFagViewModel: CreateStatementFagViewModel by viewModel()

    override fun getViewModel(): CreateStatementFagViewModel {
        return createStatementFagViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the base class has finished its view setup before the outside-tap
        // keyboard hiding is attached.
        hideKeyboardOutSide(view)
    }

    /**
     * Request codes must stay distinct from each other, since results are told apart only by this
     * number; they are not in numeric order, so check the whole list before adding one.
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
        /**
         * Shared by all instances of this fragment, tagged with the class rather than TAG.
         */
        val logger = Logger.getLogger(CreateStatementFagFragment::class.java)
    }

}

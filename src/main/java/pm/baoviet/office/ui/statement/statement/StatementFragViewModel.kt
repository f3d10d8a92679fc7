/*
 * Drives the statement list screen. It turns tab picks and sort-header taps into navigator
 * callbacks, and it maps a numeric statement type to a report name before launching paged
 * searches. Most network work is wrapped in closure objects and passed to the base class's launch.
 * A few calls are subscribed inline, and their results go back through the navigator. The
 * class-level state ties the calls together: sortStatement keeps the current sort string, which
 * getAllTT reuses. searchToTrinh remembers the section that was last searched, and sortStatement
 * reports that section back with each sort change.
 */
package pm.baoviet.office.ui.statement.statement

import androidx.lifecycle.MutableLiveData
import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.utils.SchedulerProvider
import io.reactivex.functions.Consumer
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.ContentApprove
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.enum_.SortStatementType
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.ui.reportmain.BaseSearchViewModel
import pm.baoviet.office.utils.getMessageError
import java.util.concurrent.atomic.AtomicReference

class StatementFragViewModel(dataManager: DataManager,
                             schedulerProvider: SchedulerProvider,
                             gson: Gson)
    : BaseSearchViewModel<StatementFragNavigator>(dataManager, schedulerProvider, gson) {

    /**
     * Each of these four flags tracks one sortable column: null means the column is not the active
     * sort, true means ascending and false means descending. After sortStatement runs, at most one
     * of the four is non-null.
     */
    var isASCSoTT: Boolean? = null
    var isASCTenTT: Boolean? = null
    var isASCNgayTT: Boolean? = null
    var isASCDoKhanTT: Boolean? = null
    /**
     * Copies whichever column flag is active, or is null when no column sort is active; it is
     * passed to onSortSuccess.
     */
    var isASC: Boolean? = null
    /**
     * Holds the sort string in the form "field,direction", such as "priority,desc". resetSort sets
     * it to null, but the no-column branch of sortStatement leaves it unchanged.
     */
    var sort: String? = null

    /**
     * Set by searchToTrinh on every call and passed back to the navigator by sortStatement, so
     * sort callbacks refer to the most recently searched section.
     */
    private var statementSection: StatementSection? = null
    internal var listToTrinh: MutableList<Content> = ArrayList()

    /**
     * The screen this list stands for; null is the general statement list.
     */
    private var enumScreenId: ScreenId? = null

    fun getEnumScreenId(): ScreenId? = enumScreenId

    /**
     * The last UI state posted after a change to a statement.
     */
    val uiChange = MutableLiveData<AppUiChangeConfig>()

    /**
     * Fetches the account info, parses the JSON result into a User with Gson, and passes it to
     * callBack. The callback runs before the dialog is hidden. On error the dialog is hidden and
     * the callback is never called.
     */
    fun getNewUser(callBack: (User) -> Unit) {
        navigator.showDialog()
        launch {
            dataManager.getAccountInfo()
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(Consumer {
                        val user: User = gson.fromJson(it, User::class.java)
                        callBack.invoke(user)
                        navigator.hideDialog()
                    }, Consumer {
                        navigator.hideDialog()
                    })
        }
    }

    /**
     * Each select method below only forwards to the navigator method with the same name; the view
     * model keeps no record of which tab is selected.
     */
    fun selectToTrinhTamLuu() {
        navigator.selectToTrinhTamLuu()
    }

    fun selectToTrinhChoDuyet() {
        navigator.selectToTrinhChoDuyet()
    }

    fun selectToTrinhDi() {
        navigator.selectToTrinhDi()
    }

    fun selectToTrinhDen() {
        navigator.selectToTrinhDen()
    }

    fun selectToTrinhLuuTru() {
        navigator.selectToTrinhLuuTru()
    }

    fun selectToTrinhForward() {
        navigator.selectToTrinhForward()
    }

    fun selectToTrinhAll() {
        navigator.selectToTrinhAll()
    }

    fun resetSort() {
        sort = null
    }

    /**
     * Cycles the tapped column through ascending and descending and clears the other columns.
     * Example: the first SO_TO_TRINH tap sets isASCSoTT to true and sort to "proposalNumber,asc",
     * and a second tap gives false and "proposalNumber,desc". Tapping TEN_TO_TRINH then clears
     * isASCSoTT, so returning to SO_TO_TRINH starts at ascending again. A null type or KHONG falls
     * into the last branch.
     */
    fun sortStatement(type: SortStatementType? = SortStatementType.KHONG) {
        when (type) {
            SortStatementType.SO_TO_TRINH -> {
                // A column with no current direction starts at ascending; otherwise its direction
                // flips.
                isASCSoTT = if (isASCSoTT == null) {
                    true
                } else {
                    !isASCSoTT!!
                }
                isASCTenTT = null
                isASCNgayTT = null
                isASCDoKhanTT = null
                isASC = isASCSoTT
                // isASC is non-null here because it was assigned from the flag that was just set.
                sort = if (isASC!!) {
                    "proposalNumber,asc"
                } else {
                    "proposalNumber,desc"
                }
                navigator.onSortSuccess(sort, type, isASC, statementSection)
            }
            SortStatementType.TEN_TO_TRINH -> {
                isASCTenTT = if (isASCTenTT == null) {
                    true
                } else {
                    !isASCTenTT!!
                }
                isASCSoTT = null
                isASCNgayTT = null
                isASCDoKhanTT = null
                isASC = isASCTenTT
                sort = if (isASC!!) {
                    "proposalName,asc"
                } else {
                    "proposalName,desc"
                }
                navigator.onSortSuccess(sort, type, isASC, statementSection)
            }
            SortStatementType.NGAY_TRINH -> {
                isASCNgayTT = if (isASCNgayTT == null) {
                    true
                } else {
                    !isASCNgayTT!!
                }
                isASCSoTT = null
                isASCTenTT = null
                isASCDoKhanTT = null
                isASC = isASCNgayTT
                sort = if (isASC!!) {
                    "date_new,asc"
                } else {
                    "date_new,desc"
                }
                navigator.onSortSuccess(sort, type, isASC, statementSection)
            }
            SortStatementType.DO_KHAN -> {
                isASCDoKhanTT = if (isASCDoKhanTT == null) {
                    true
                } else {
                    !isASCDoKhanTT!!
                }
                isASCSoTT = null
                isASCTenTT = null
                isASCNgayTT = null
                isASC = isASCDoKhanTT
                sort = if (isASC!!) {
                    "priority,asc"
                } else {
                    "priority,desc"
                }
                navigator.onSortSuccess(sort, type, isASC, statementSection)
            }
            else -> {
                // Clears every direction flag but keeps the previous sort string, so onSortSuccess
                // receives the old sort together with a null isASC.
                isASCSoTT = null
                isASCTenTT = null
                isASCNgayTT = null
                isASCDoKhanTT = null
                isASC = null
                navigator.onSortSuccess(sort, type, isASC, statementSection)
            }
        }
    }

    /**
     * Launches the count closure without showing the dialog; any result handling happens inside
     * the closure.
     */
    fun getStatementCount() {
        val task = StatementFragViewModelGetStatementCountClosure(this)
        launch(task)
    }

    /**
     * Maps typeStatement to a report name: 3 temporary, 4 all, 6 awaiting approval, 7 approved, 8
     * returned, 9 storage and 10 forward. Every other value leaves the name empty and hides the
     * dialog. A null request is replaced by an empty ContentRequest.
     */
    fun searchToTrinh(typeStatement: Int, _contentRequest: ContentRequest?, page: Int, statementSection: StatementSection? = null, sort: String?) {
        val contentRequest = AtomicReference<ContentRequest?>(_contentRequest ?: ContentRequest())
        navigator.showDialog()
        // Remembered so that a later sortStatement call can report which section the sort applies
        // to.
        this.statementSection = statementSection
        val reportType = AtomicReference<String?>("")
        when (typeStatement) {
            3 -> {
                reportType.set("temporary_report")
            }
            4 -> {
                reportType.set("all_report")
            }
            6 -> {
                reportType.set("report_awaiting_approval")
            }
            7 -> {
                reportType.set("report_approved")
            }
            8 -> {
                reportType.set("return_report")
            }
            9 -> {
                reportType.set("storage_report")
            }
            10 -> {
                reportType.set("return_forward")
            }
            else -> {
                navigator.hideDialog()
            }
        }
        // A normal list page holds 10 items; when a section is given the page size becomes 100.
        val pageSize = AtomicReference<Int?>(10)
        statementSection?.let {
            pageSize.set(100)
        }
        // The request, page size and report type are passed to the closure inside AtomicReference
        // holders, not as plain values.
        launch(StatementFragViewModelSearchToTrinhClosure(this, contentRequest, page, pageSize, sort, reportType, statementSection))
    }

    /**
     * Uses the same type codes as searchToTrinh and dispatches to the department-count launcher
     * for that type. Any code outside 3, 4 and 6–10 hides the dialog again and starts no request.
     */
    fun getTTDepartmentCountList(typeStatement: Int, _contentRequest: ContentRequest?) {
        val contentRequest = _contentRequest ?: ContentRequest()
        navigator.showDialog()
        when (typeStatement) {
            3 -> {
                searchTTDepartmentCountLuuTam(contentRequest)
            }
            6 -> {
                searchTTDepartmentCountChoDuyet(contentRequest)
            }
            7 -> {
                searchTTDepartmentCountDaDuyet(contentRequest)
            }
            8 -> {
                searchTTDepartmentCountTraVeTuChoi(contentRequest)
            }
            9 -> {
                searchTTDepartmentCountLuuTru(contentRequest)
            }
            10 -> {
                searchTTDepartmentCountForward(contentRequest)
            }
            4 -> {
                searchTTDepartmentCountAll(contentRequest)
            }
            else -> {
                navigator.hideDialog()
            }
        }
    }

    /**
     * Searches the check-in list for the logged-in user's id, converted to Long. It always uses
     * the default of no section, and it does nothing more when dataManager has no user.
     */
    fun searchToTrinhCheckIn(_contentRequest: ContentRequest?, page: Int) {
        val contentRequest = _contentRequest ?: ContentRequest()
        navigator.showDialog()
        val user = dataManager.user
        if (user != null) {
            searchTTCheckIn(user.id.toLong(), contentRequest, page)
        }
    }

    /**
     * The private search helpers share one pattern: page size 10, or 100 with a section, then they
     * launch the matching closure. Some of them also pass the sort string and some do not.
     */
    private fun searchTTDaDuyet(contentRequest: ContentRequest, page: Int, statementSection: StatementSection? = null, sort: String?) {
        val pageSize = AtomicReference<Int?>(10)
        statementSection?.let {
            pageSize.set(100)
        }
        val task = StatementFragViewModelSearchTTDaDuyetClosure(this, contentRequest, page, pageSize, sort, statementSection)
        launch(task)
    }

    private fun searchTTDi(contentRequest: ContentRequest, page: Int, statementSection: StatementSection? = null) {
        val pageSize = AtomicReference<Int?>(10)
        statementSection?.let {
            pageSize.set(100)
        }
        val task = StatementFragViewModelSearchTTDiClosure(this, contentRequest, page, pageSize, statementSection)
        launch(task)
    }

    private fun searchTTTraVeTuChoi(contentRequest: ContentRequest, page: Int, statementSection: StatementSection? = null, sort: String?) {
        val pageSize = AtomicReference<Int?>(10)
        statementSection?.let {
            pageSize.set(100)
        }
        val task = StatementFragViewModelSearchTTTraVeTuChoiClosure(this, contentRequest, page, pageSize, sort, statementSection)
        launch(task)
    }

    private fun searchTTLuuTru(contentRequest: ContentRequest, page: Int, statementSection: StatementSection? = null, sort: String?) {
        val pageSize = AtomicReference<Int?>(10)
        statementSection?.let {
            pageSize.set(100)
        }
        val task = StatementFragViewModelSearchTTLuuTruClosure(this, contentRequest, page, pageSize, sort, statementSection)
        launch(task)
    }

    private fun searchTTDen(contentRequest: ContentRequest, page: Int, statementSection: StatementSection? = null) {
        val pageSize = AtomicReference<Int?>(10)
        statementSection?.let {
            pageSize.set(100)
        }
        val task = StatementFragViewModelSearchTTDenClosure(this, contentRequest, page, pageSize, statementSection)
        launch(task)
    }

    /**
     * Unlike the other search helpers, this one passes no page size or sort string to its closure;
     * only the user id, request, page and section are passed.
     */
    private fun searchTTCheckIn(id: Long, contentRequest: ContentRequest, page: Int, statementSection: StatementSection? = null) {
        val task = StatementFragViewModelSearchTTCheckInClosure(this, id, contentRequest, page, statementSection)
        launch(task)
    }

    private fun searchTTLuuTam(contentRequest: ContentRequest, page: Int, statementSection: StatementSection? = null, sort: String?) {
        val pageSize = AtomicReference<Int?>(10)
        statementSection?.let {
            pageSize.set(100)
        }
        val task = StatementFragViewModelSearchTTLuuTamClosure(this, contentRequest, page, pageSize, sort, statementSection)
        launch(task)
    }

    private fun searchTTChoDuyet(contentRequest: ContentRequest, page: Int, statementSection: StatementSection? = null, sort: String?) {
        val pageSize = AtomicReference<Int?>(10)
        statementSection?.let {
            pageSize.set(100)
        }
        val task = StatementFragViewModelSearchTTChoDuyetClosure(this, contentRequest, page, pageSize, sort, statementSection)
        launch(task)
    }

    private fun searchAllTT(contentRequest: ContentRequest, page: Int, statementSection: StatementSection? = null, sort: String?) {
        val pageSize = AtomicReference<Int?>(10)
        statementSection?.let {
            pageSize.set(100)
        }
        val task = StatementFragViewModelSearchAllTTClosure(this, contentRequest, page, pageSize, sort, statementSection)
        launch(task)
    }

    /**
     * Each department-count helper only launches its closure with the request; the dialog was
     * shown by getTTDepartmentCountList.
     */
    private fun searchTTDepartmentCountLuuTam(contentRequest: ContentRequest) {
        launch(StatementFragViewModelSearchTTDepartmentCountLuuTamClosure(this, contentRequest))
    }

    private fun searchTTDepartmentCountChoDuyet(contentRequest: ContentRequest) {
        launch(StatementFragViewModelSearchTTDepartmentCountChoDuyetClosure(this, contentRequest))
    }

    private fun searchTTDepartmentCountDaDuyet(contentRequest: ContentRequest) {
        launch(StatementFragViewModelSearchTTDepartmentCountDaDuyetClosure(this, contentRequest))
    }

    private fun searchTTDepartmentCountDi(contentRequest: ContentRequest) {
        launch(StatementFragViewModelSearchTTDepartmentCountDiClosure(this, contentRequest))
    }

    private fun searchTTDepartmentCountDen(contentRequest: ContentRequest) {
        launch(StatementFragViewModelSearchTTDepartmentCountDenClosure(this, contentRequest))
    }

    private fun searchTTDepartmentCountTraVeTuChoi(contentRequest: ContentRequest) {
        launch(StatementFragViewModelSearchTTDepartmentCountTraVeTuChoiClosure(this, contentRequest))
    }

    private fun searchTTDepartmentCountLuuTru(contentRequest: ContentRequest) {
        launch(StatementFragViewModelSearchTTDepartmentCountLuuTruClosure(this, contentRequest))
    }

    private fun searchTTDepartmentCountForward(contentRequest: ContentRequest) {
        launch(StatementFragViewModelSearchTTDepartmentCountForwardClosure(this, contentRequest))
    }

    private fun searchTTDepartmentCountAll(contentRequest: ContentRequest) {
        launch(StatementFragViewModelSearchTTDepartmentCountAllClosure(this, contentRequest))
    }

    /**
     * Builds a fixed list of three departments with ids 1, 2 and 3 and hands it to the navigator
     * without any network call.
     */
    fun getListDepartment() {
        val department = DepartmentBv()
        department.id = 1
        department.name = "Ke hoach"
        department.fullName = "Phong ke hoach"
        val department1 = DepartmentBv()
        department1.id = 2
        department1.name = "Kinh doanh"
        department1.fullName = "Phong kinh doanh"
        val department2 = DepartmentBv()
        department2.id = 3
        department2.name = "Ke toan"
        department2.fullName = "Phong ke toan"
        val listDepartment = java.util.ArrayList<DepartmentBv>()
        listDepartment.add(department)
        listDepartment.add(department1)
        listDepartment.add(department2)
        navigator.updateListDepartment(listDepartment)
    }

    /**
     * Starts deleting the statement with the given id. On success only xoaToTrinhSuccess is
     * called; both error overloads hide the dialog first and then report a message, taken from the
     * ANError or passed as given.
     */
    fun xoaToTrinh(idToTrinh: String?) {
        navigator.showDialog()
        dataManager.deleteStatement(idToTrinh, object : OkResponseListener {
            override fun onResponseSuccess() {
                navigator.xoaToTrinhSuccess()
            }

            override fun onError(anError: ANError?) {
                navigator.hideDialog()
                navigator.xoaToTrinhFailure(getMessageError(anError))
            }

            override fun onError(msg: String) {
                navigator.hideDialog()
                navigator.xoaToTrinhFailure(msg)
            }
        })
    }

    /**
     * Only launches the closure with the id and type; this method shows no dialog and handles no
     * result.
     */
    fun inforChoDuyetToTrinh(idToTrinh: String?, type: String?) {
        launch(StatementFragViewModelInforChoDuyetToTrinhClosure(this, idToTrinh, type))
    }

    /**
     * Reloads the first page of all statements, showing the loading dialog first when asked.
     */
    fun getAllTT(isShowLoading: Boolean) {
        if (isShowLoading) navigator.showDialog()
        // Requests page 0 with an empty request and no section, reusing the current sort field so
        // the list keeps the order the user chose.
        searchAllTT(ContentRequest(), 0, null, sort)
    }

    /**
     * Loads the statement [idToTrinh] and hands it to the navigator; only status 1 with data counts
     * as success.
     */
    fun getDetailStatement(idToTrinh: String) {
        launch {
            navigator.showDialog()
            dataManager.getDetailStatement(idToTrinh)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    if (it.status == 1 && it.data != null) {
                        navigator.getDetailSuccess(it.data)
                    } else {
                        navigator.onError(it.message)
                    }
                }, { e ->
                    navigator.hideDialog()
                    navigator.onError(e.getMessageError())
                })
        }
    }

    /**
     * Sends the statement on to the further approvers chosen in [content].
     */
    fun statementForwardApprover(content: ContentApprove) {
        launch {
            navigator.showDialog()
            dataManager.sendRequestContinueApproval(content)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    navigator.updateRecordSuccess()
                }, { e ->
                    navigator.hideDialog()
                    navigator.onError(e.getMessageError())
                })
        }
    }
}

/*
 * Drives the grouped statement screen by forwarding tab choices to the navigator, tracking the
 * active sort column and direction, and starting paged searches and per-department count lookups
 * by passing closure objects to launch. Each search entry point shows the dialog and records the
 * StatementSection that sortStatement later reports back. Each one also picks a page size of 10,
 * or 100 when a section is given. Department counts come from three cached lists that the
 * set...Count methods replace; the get...Count methods drop zero totals, optionally narrow to one
 * department, and send DepartmentGroup lists to onSearchTTDepartmentCountSuccess. Deletion calls
 * dataManager directly, with a listener that sends both error forms to xoaToTrinhFailure.
 */
package pm.baoviet.office.ui.statement.groupstatement

import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.utils.SchedulerProvider
import java.util.concurrent.atomic.AtomicReference
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.DepartmentGroup
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.enum_.SortStatementType
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.data.model.response.AllDepartmentStatement
import pm.baoviet.office.data.model.response.CombineDepartmentStatement
import pm.baoviet.office.data.model.response.ReportStatement
import pm.baoviet.office.ui.reportmain.BaseSearchViewModel
import pm.baoviet.office.ui.statement.statement.StatementSection
import pm.baoviet.office.utils.getMessageError

/**
 * The navigator, dataManager and launch used throughout come from BaseSearchViewModel; the
 * closures handed to launch each receive this view model as their first argument.
 */
class GroupStatementViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    gson: Gson
) :
    BaseSearchViewModel<GroupStatementNavigator>(dataManager, schedulerProvider, gson) {

    /**
     * Mirrors whichever per-column flag sortStatement last set, so it is true, false, or null when
     * no column is active.
     */
    var isASC: Boolean? = null
    /**
     * At most one of these four per-column flags is non-null after any sortStatement call, because
     * each branch clears the other three.
     */
    var isASCSoTT: Boolean? = null
    var isASCTenTT: Boolean? = null
    var isASCNgayTT: Boolean? = null
    var isASCDoKhanTT: Boolean? = null
    /**
     * Holds a "field,direction" string such as "createDate,desc"; sortStatement's column branches
     * and resetSort overwrite it, while the else branch leaves it untouched.
     */
    var sort: String? = null
    /**
     * Written by searchToTrinh and the four public backlog/report search methods, then echoed by
     * every sortStatement branch; getTTDepartmentCountList and searchToTrinhCheckIn leave it
     * unchanged.
     */
    private var statementSection: StatementSection? = null

    var listToTrinh: MutableList<Content?> = mutableListOf()

    /**
     * These start empty, so a get...Count call made before its matching setter produces an empty
     * result list.
     */
    private var awaitingStatements = mutableListOf<ReportStatement>()
    private var allDepartmentStatements = mutableListOf<AllDepartmentStatement>()
    private var combineStatements = mutableListOf<CombineDepartmentStatement>()

    /**
     * Reads dataManager.user on every access rather than keeping a copy, so it reflects whatever
     * the data manager currently holds.
     */
    val user: User?
        get() {
            return dataManager.user
        }

    /**
     * The select methods only forward to the navigator and change no state here.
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

    fun selectToTrinhAll() {
        navigator.selectToTrinhAll()
    }

    /**
     * Changes only the sort string and leaves the direction flags alone; for example, with
     * isASCNgayTT still true, the next NGAY_TRINH sort still flips it to false and gives
     * "createDate,desc".
     */
    fun resetSort(sort: String?) {
        this.sort = sort
    }

    /**
     * Shows the dialog before launching; the callback is handed to the closure and is not invoked
     * by this method.
     */
    fun getNewUser(callBack: (User) -> Unit) {
        navigator.showDialog()
        launch(GroupStatementViewModelGetNewUserClosure(this, callBack))
    }

    /**
     * Each column branch toggles its own flag and clears the others. Example: NGAY_TRINH twice
     * gives "createDate,asc", then "createDate,desc". Choosing SO_TO_TRINH then clears
     * isASCNgayTT, so a later NGAY_TRINH starts again at ascending.
     */
    fun sortStatement(type: SortStatementType? = SortStatementType.KHONG) {
        when (type) {
            SortStatementType.NGAY_TRINH -> {
                // A null flag becomes true on the first sort of this column; after that, each call
                // flips it.
                this.isASCNgayTT = if (this.isASCNgayTT == null) true else !(this.isASCNgayTT!!)
                this.isASCSoTT = null
                this.isASCTenTT = null
                this.isASCDoKhanTT = null
                this.isASC = this.isASCNgayTT
                // isASC was just assigned a non-null value from the column flag, so the !! cannot
                // throw here.
                sort = if (this.isASC!!)
                    "createDate,asc"
                else
                    "createDate,desc"
                navigator.onSortSuccess(sort, type, this.isASC, statementSection)
            }
            SortStatementType.SO_TO_TRINH -> {
                this.isASCSoTT = if (this.isASCSoTT == null) true else !(this.isASCSoTT!!)
                this.isASCTenTT = null
                this.isASCNgayTT = null
                this.isASCDoKhanTT = null
                this.isASC = this.isASCSoTT
                sort = if (this.isASC!!)
                    "proposalNumber,asc"
                else
                    "proposalNumber,desc"
                navigator.onSortSuccess(sort, type, this.isASC, statementSection)
            }
            SortStatementType.DO_KHAN -> {
                this.isASCDoKhanTT = if (this.isASCDoKhanTT == null) true else !(this.isASCDoKhanTT!!)
                this.isASCTenTT = null
                this.isASCNgayTT = null
                this.isASCSoTT = null
                this.isASC = this.isASCDoKhanTT
                sort = if (this.isASC!!)
                    "priority,asc"
                else
                    "priority,desc"
                navigator.onSortSuccess(sort, type, this.isASC, statementSection)
            }
            SortStatementType.TEN_TO_TRINH -> {
                this.isASCTenTT = if (this.isASCTenTT == null) true else !(this.isASCTenTT!!)
                this.isASCNgayTT = null
                this.isASCDoKhanTT = null
                this.isASCSoTT = null
                this.isASC = this.isASCTenTT
                sort = if (this.isASC!!)
                    "proposalName,asc"
                else
                    "proposalName,desc"
                navigator.onSortSuccess(sort, type, this.isASC, statementSection)
            }
            else -> {
                this.isASCNgayTT = null
                this.isASCSoTT = null
                this.isASCTenTT = null
                this.isASCDoKhanTT = null
                this.isASC = null
                navigator.onSortSuccess(sort, type, this.isASC, statementSection)
            }
        }
    }

    /**
     * Stores the section, shows the dialog, and launches the closure with the request, page, size
     * and sort exactly as given.
     */
    fun searchBacklogProposalsAll(
        _contentRequest: ContentRequest,
        page: Int,
        statementSection: StatementSection? = null,
        sort: String?,
    ) {
        // The reference starts with a new ContentRequest but is set to the caller's object at
        // once, so the closure receives a reference to _contentRequest itself.
        val contentRequest = AtomicReference<ContentRequest?>(ContentRequest())
        contentRequest.set(_contentRequest)
        this.statementSection = statementSection
        navigator.showDialog()
        // Page size is 10 for a plain list and 100 when a section is passed; for example, page 2
        // with a section gives size 100.
        val size = AtomicReference<Int?>(10)
        if (statementSection != null) {
            size.set(100)
        }
        launch(GroupStatementViewModelSearchBacklogProposalsAllClosure(this, contentRequest, page, size, sort, statementSection))
    }

    /**
     * Follows the same steps as searchBacklogProposalsAll, differing only in which closure type is
     * launched.
     */
    fun searchBacklogProposalsForDepartment(
        _contentRequest: ContentRequest,
        page: Int,
        statementSection: StatementSection? = null,
        sort: String?,
    ) {
        val contentRequest = AtomicReference<ContentRequest?>(ContentRequest())
        contentRequest.set(_contentRequest)
        this.statementSection = statementSection
        navigator.showDialog()
        val size = AtomicReference<Int?>(10)
        if (statementSection != null) {
            size.set(100)
        }
        launch(GroupStatementViewModelSearchBacklogProposalsForDepartmentClosure(this, contentRequest, page, size, sort, statementSection))
    }

    /**
     * status and type are forwarded unchanged to the closure, alongside the same request, page,
     * size and sort handling as the other search methods.
     */
    fun getReportOfAllDepartment(
        _contentRequest: ContentRequest,
        page: Int,
        statementSection: StatementSection? = null,
        sort: String?,
        status: String?,
        type: Int?,
    ) {
        val contentRequest = AtomicReference<ContentRequest?>(ContentRequest())
        contentRequest.set(_contentRequest)
        this.statementSection = statementSection
        navigator.showDialog()
        val size = AtomicReference<Int?>(10)
        if (statementSection != null) {
            size.set(100)
        }
        launch(GroupStatementViewModelGetReportOfAllDepartmentClosure(this, contentRequest, page, size, sort, status, type, statementSection))
    }

    /**
     * Follows the same request, section and size handling as the other backlog searches.
     */
    fun searchAllBacklogProposalCombineDepartment(
        _contentRequest: ContentRequest,
        page: Int,
        statementSection: StatementSection? = null,
        sort: String?,
    ) {
        val contentRequest = AtomicReference<ContentRequest?>(ContentRequest())
        contentRequest.set(_contentRequest)
        this.statementSection = statementSection
        navigator.showDialog()
        val size = AtomicReference<Int?>(10)
        if (statementSection != null) {
            size.set(100)
        }
        launch(GroupStatementViewModelSearchAllBacklogProposalCombineDepartmentClosure(this, contentRequest, page, size, sort, statementSection))
    }

    /**
     * Maps numeric statement types to private search helpers: 4, 6, 7, 10, 3, 8 and 9. Any other
     * code, such as 5, launches nothing and only hides the dialog shown just above.
     */
    fun searchToTrinh(
        typeStatement: Int,
        _contentRequest: ContentRequest?,
        page: Int,
        statementSection: StatementSection? = null,
        sort: String?,
    ) {
        // A null request is replaced by an empty ContentRequest, so the helpers always receive a
        // non-null one.
        val contentRequest = _contentRequest ?: ContentRequest()
        this.statementSection = statementSection
        navigator.showDialog()
        when (typeStatement) {
            4 -> searchAllTT(contentRequest, page, statementSection, sort)
            6 -> searchTTChoDuyet(contentRequest, page, statementSection, sort)
            7 -> searchTTDaDuyet(contentRequest, page, statementSection, sort)
            10 -> searchTTForward(contentRequest, page, statementSection, sort)
            3 -> searchTTLuuTam(contentRequest, page, statementSection, sort)
            8 -> searchTTTraVeTuChoi(contentRequest, page, statementSection, sort)
            9 -> searchTTLuuTru(contentRequest, page, statementSection, sort)
            else -> navigator.hideDialog()
        }
    }

    /**
     * These setters store the caller's list object itself, so later changes the caller makes to
     * that list appear in the counts computed here.
     */
    fun setAwaitingStatementCount(awaitingStatements: MutableList<ReportStatement>) {
        this.awaitingStatements = awaitingStatements
    }

    fun setAllDepartmentStatementCount(allDepartmentStatements: MutableList<AllDepartmentStatement>) {
        this.allDepartmentStatements = allDepartmentStatements
    }

    fun setCombineDepartmentStatementCount(combineStatements: MutableList<CombineDepartmentStatement>) {
        this.combineStatements = combineStatements
    }

    /**
     * Builds DepartmentGroup entries from the cached awaiting statements. Example: counts 0, 3 and
     * 5 with a null id give two groups; passing "7" keeps only entries whose departmentId prints
     * as "7".
     */
    fun getAwaitingStatementCount(departmentId: String?) {
        val data = mutableListOf<ReportStatement>()
        val result = mutableListOf<DepartmentGroup>()

        awaitingStatements.forEach {
            // Entries with a zero backlog count are dropped before any department matching
            // happens.
            if (it.countReportBacklog != 0) {
                data.add(it)
            }
        }

        // An empty string is treated the same as null, which returns every remaining department.
        if (departmentId.isNullOrEmpty()) {
            data.forEach {
                result.add(
                    DepartmentGroup(
                        it.departmentId.toString(),
                        it.departmentName,
                        it.countReportBacklog
                    )
                )
            }
        } else {
            data.forEach {
                // Compares string forms, so the departmentId argument must match toString() of the
                // stored id exactly; duplicate ids each add their own group.
                if (it.departmentId.toString() == departmentId) {
                    result.add(
                        DepartmentGroup(
                            it.departmentId.toString(),
                            it.departmentName,
                            it.countReportBacklog
                        )
                    )
                }
            }
        }

        // Called even when result is empty, so the navigator always receives a list.
        navigator.onSearchTTDepartmentCountSuccess(result)
    }

    /**
     * Entries with sum of zero are skipped. Without a department id, each group shows sumAll and
     * status and type are ignored. With an id, the count depends on type and status.
     */
    fun getAllDepartmentStatementCount(departmentId: String?, status: String?, type: Int?) {
        val data = mutableListOf<AllDepartmentStatement>()
        val result = mutableListOf<DepartmentGroup>()

        allDepartmentStatements.forEach {
            if (it.sum != 0) {
                data.add(it)
            }
        }

        if (departmentId.isNullOrEmpty()) {
            data.forEach {
                result.add(
                    DepartmentGroup(
                        it.id.toString(),
                        it.departmentName,
                        it.sumAll
                    )
                )
            }
        } else {
            data.forEach {
                if (it.id.toString() == departmentId) {
                    // Type 1 reads countWaiting, countApproved or countReturn; type 0 reads the
                    // ...2 fields. For example, type 0 with "report_approved" gives
                    // countApproved2, while a null type or an unknown status gives 0.
                    val count = when {
                        type != null && type == 1 -> when (status) {
                            "report_awaiting_approval" -> it.countWaiting
                            "report_approved" -> it.countApproved
                            "return_report" -> it.countReturn
                            else -> 0
                        }
                        type != null && type == 0 -> when (status) {
                            "report_awaiting_approval" -> it.countWaiting2
                            "report_approved" -> it.countApproved2
                            "return_report" -> it.countReturn2
                            else -> 0
                        }
                        else -> 0
                    }
                    result.add(
                        DepartmentGroup(
                            it.id.toString(),
                            it.departmentName,
                            count
                        )
                    )
                }
            }
        }

        navigator.onSearchTTDepartmentCountSuccess(result)
    }

    /**
     * Same filter-then-match pattern as the other count methods, using backlogReportAmount to drop
     * zero entries.
     */
    fun getCombineStatementCount(combineDepartment: String?) {
        val data = mutableListOf<CombineDepartmentStatement>()
        val result = mutableListOf<DepartmentGroup>()

        combineStatements.forEach {
            if (it.backlogReportAmount != 0) {
                data.add(it)
            }
        }

        if (combineDepartment.isNullOrEmpty()) {
            data.forEach {
                result.add(
                    DepartmentGroup(
                        it.id,
                        it.backlogReportsCombineDepartment,
                        it.backlogReportAmount
                    )
                )
            }
        } else {
            data.forEach {
                // Matches on the backlogReportsCombineDepartment text rather than on id, and that
                // same text becomes the group's name.
                if (it.backlogReportsCombineDepartment == combineDepartment) {
                    result.add(
                        DepartmentGroup(
                            it.id,
                            it.backlogReportsCombineDepartment,
                            it.backlogReportAmount
                        )
                    )
                }
            }
        }

        navigator.onSearchTTDepartmentCountSuccess(result)
    }

    /**
     * Uses the same type codes as searchToTrinh but launches count closures that take only the
     * request; no page, section or sort is involved.
     */
    fun getTTDepartmentCountList(typeStatement: Int, _contentRequest: ContentRequest?) {
        val contentRequest = _contentRequest ?: ContentRequest()
        navigator.showDialog()
        when (typeStatement) {
            4 -> searchTTDepartmentCountAll(contentRequest)
            6 -> searchTTDepartmentCountChoDuyet(contentRequest)
            7 -> searchTTDepartmentCountDaDuyet(contentRequest)
            10 -> searchTTDepartmentCountForward(contentRequest)
            3 -> searchTTDepartmentCountLuuTam(contentRequest)
            8 -> searchTTDepartmentCountTraVeTuChoi(contentRequest)
            9 -> searchTTDepartmentCountLuuTru(contentRequest)
            else -> navigator.hideDialog()
        }
    }

    /**
     * Launches only when a user is present, passing its id converted to Long; the section is left
     * at its default of null.
     */
    fun searchToTrinhCheckIn(_contentRequest: ContentRequest?, page: Int) {
        val contentRequest = _contentRequest ?: ContentRequest()
        navigator.showDialog()
        user?.let { searchTTCheckIn(it.id.toLong(), contentRequest, page) }
    }

    /**
     * Each private list helper repeats the 10/100 size rule before launching its own closure type.
     */
    private fun searchTTDaDuyet(
        contentRequest: ContentRequest,
        page: Int,
        statementSection: StatementSection? = null,
        sort: String?,
    ) {
        val size = AtomicReference<Int?>(10)
        if (statementSection != null) {
            size.set(100)
        }
        launch(GroupStatementViewModelSearchTTDaDuyetClosure(this, contentRequest, page, size, sort, statementSection))
    }

    /**
     * Takes no sort argument, so its closure receives none.
     */
    private fun searchTTDi(
        contentRequest: ContentRequest,
        page: Int,
        statementSection: StatementSection? = null,
    ) {
        val size = AtomicReference<Int?>(10)
        if (statementSection != null) {
            size.set(100)
        }
        launch(GroupStatementViewModelSearchTTDiClosure(this, contentRequest, page, size, statementSection))
    }

    private fun searchTTTraVeTuChoi(
        contentRequest: ContentRequest,
        page: Int,
        statementSection: StatementSection? = null,
        sort: String?,
    ) {
        val size = AtomicReference<Int?>(10)
        if (statementSection != null) {
            size.set(100)
        }
        launch(GroupStatementViewModelSearchTTTraVeTuChoiClosure(this, contentRequest, page, size, sort, statementSection))
    }

    private fun searchTTLuuTru(
        contentRequest: ContentRequest,
        page: Int,
        statementSection: StatementSection? = null,
        sort: String?,
    ) {
        val size = AtomicReference<Int?>(10)
        if (statementSection != null) {
            size.set(100)
        }
        launch(GroupStatementViewModelSearchTTLuuTruClosure(this, contentRequest, page, size, sort, statementSection))
    }

    private fun searchTTForward(
        contentRequest: ContentRequest,
        page: Int,
        statementSection: StatementSection? = null,
        sort: String?,
    ) {
        val size = AtomicReference<Int?>(10)
        if (statementSection != null) {
            size.set(100)
        }
        launch(GroupStatementViewModelSearchTTForwardClosure(this, contentRequest, page, size, sort, statementSection))
    }

    /**
     * Like searchTTDi, this helper passes no sort to its closure.
     */
    private fun searchTTDen(
        contentRequest: ContentRequest,
        page: Int,
        statementSection: StatementSection? = null,
    ) {
        val size = AtomicReference<Int?>(10)
        if (statementSection != null) {
            size.set(100)
        }
        launch(GroupStatementViewModelSearchTTDenClosure(this, contentRequest, page, size, statementSection))
    }

    /**
     * Computes no page size, unlike the other helpers; only the id, request, page and section go
     * to the closure.
     */
    private fun searchTTCheckIn(
        id: Long,
        contentRequest: ContentRequest,
        page: Int,
        statementSection: StatementSection? = null,
    ) {
        launch(GroupStatementViewModelSearchTTCheckInClosure(this, id, contentRequest, page, statementSection))
    }

    private fun searchTTLuuTam(
        contentRequest: ContentRequest,
        page: Int,
        statementSection: StatementSection? = null,
        sort: String?,
    ) {
        val size = AtomicReference<Int?>(10)
        if (statementSection != null) {
            size.set(100)
        }
        launch(GroupStatementViewModelSearchTTLuuTamClosure(this, contentRequest, page, size, sort, statementSection))
    }

    private fun searchTTChoDuyet(
        contentRequest: ContentRequest,
        page: Int,
        statementSection: StatementSection? = null,
        sort: String?,
    ) {
        val size = AtomicReference<Int?>(10)
        if (statementSection != null) {
            size.set(100)
        }
        launch(GroupStatementViewModelSearchTTChoDuyetClosure(this, contentRequest, page, size, sort, statementSection))
    }

    private fun searchAllTT(
        contentRequest: ContentRequest,
        page: Int,
        statementSection: StatementSection? = null,
        sort: String?,
    ) {
        val size = AtomicReference<Int?>(10)
        if (statementSection != null) {
            size.set(100)
        }
        launch(GroupStatementViewModelSearchAllTTClosure(this, contentRequest, page, size, sort, statementSection))
    }

    /**
     * Each count helper passes just this view model and the request to its own closure type.
     */
    private fun searchTTDepartmentCountLuuTam(contentRequest: ContentRequest) {
        launch(GroupStatementViewModelSearchTTDepartmentCountLuuTamClosure(this, contentRequest))
    }

    private fun searchTTDepartmentCountChoDuyet(contentRequest: ContentRequest) {
        launch(GroupStatementViewModelSearchTTDepartmentCountChoDuyetClosure(this, contentRequest))
    }

    private fun searchTTDepartmentCountDaDuyet(contentRequest: ContentRequest) {
        launch(GroupStatementViewModelSearchTTDepartmentCountDaDuyetClosure(this, contentRequest))
    }

    private fun searchTTDepartmentCountDi(contentRequest: ContentRequest) {
        launch(GroupStatementViewModelSearchTTDepartmentCountDiClosure(this, contentRequest))
    }

    private fun searchTTDepartmentCountDen(contentRequest: ContentRequest) {
        launch(GroupStatementViewModelSearchTTDepartmentCountDenClosure(this, contentRequest))
    }

    private fun searchTTDepartmentCountTraVeTuChoi(contentRequest: ContentRequest) {
        launch(GroupStatementViewModelSearchTTDepartmentCountTraVeTuChoiClosure(this, contentRequest))
    }

    private fun searchTTDepartmentCountForward(contentRequest: ContentRequest) {
        launch(GroupStatementViewModelSearchTTDepartmentCountForwardClosure(this, contentRequest))
    }

    private fun searchTTDepartmentCountLuuTru(contentRequest: ContentRequest) {
        launch(GroupStatementViewModelSearchTTDepartmentCountLuuTruClosure(this, contentRequest))
    }

    private fun searchTTDepartmentCountAll(contentRequest: ContentRequest) {
        launch(GroupStatementViewModelSearchTTDepartmentCountAllClosure(this, contentRequest))
    }

    /**
     * Builds three fixed departments with ids 1 to 3 in memory and sends them to the navigator
     * without any data manager call.
     */
    fun getListDepartment() {
        val dep1 = DepartmentBv()
        dep1.id = 1
        dep1.name = "Ke hoach"
        dep1.fullName = "Phong ke hoach"
        val dep2 = DepartmentBv()
        dep2.id = 2
        dep2.name = "Kinh doanh"
        dep2.fullName = "Phong kinh doanh"
        val dep3 = DepartmentBv()
        dep3.id = 3
        dep3.name = "Ke toan"
        dep3.fullName = "Phong ke toan"
        val listDepartment = mutableListOf<DepartmentBv>()
        listDepartment.add(dep1)
        listDepartment.add(dep2)
        listDepartment.add(dep3)
        navigator.updateListDepartment(listDepartment)
    }

    /**
     * Shows the dialog, then asks dataManager to delete by id; the listener decides which
     * navigator callback runs.
     */
    fun xoaToTrinh(idToTrinh: String?) {
        navigator.showDialog()
        dataManager.deleteStatement(idToTrinh, object : OkResponseListener {
            // The success path does not hide the dialog in this method; only the error paths do.
            override fun onResponseSuccess() {
                navigator.xoaToTrinhSuccess()
            }

            // The ANError is turned into text by getMessageError, while the String overload below
            // passes its message through unchanged.
            override fun onError(anError: ANError) {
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
     * Unlike the search methods, this one does not call showDialog; it passes the id and type
     * straight to its closure.
     */
    fun inforChoDuyetToTrinh(idToTrinh: String?, type: String?) {
        launch(
            GroupStatementViewModelInforChoDuyetToTrinhClosure(
                this,
                idToTrinh,
                type
            )
        )
    }
}

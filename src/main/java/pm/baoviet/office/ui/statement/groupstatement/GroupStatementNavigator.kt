/*
 * Lists the callbacks through which results reach the group statement screen. Sort, search,
 * backlog and report searches deliver Content lists with an optional StatementSection. Deletion
 * and report counts have paired success and failure methods, and onError is a general error
 * callback. It extends BaseSearchNavigator, so an implementer must supply those members as well.
 * The six select methods take no arguments.
 */
package pm.baoviet.office.ui.statement.groupstatement

import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.DeatilInforStatement
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.DepartmentGroup
import pm.baoviet.office.data.model.enum_.SortStatementType
import pm.baoviet.office.data.model.response.ReportStatement
import pm.baoviet.office.ui.reportmain.BaseSearchNavigator
import pm.baoviet.office.ui.statement.statement.StatementSection

interface GroupStatementNavigator: BaseSearchNavigator {

    /**
     * type defaults to SortStatementType.KHONG so callers may leave it out; in Kotlin an
     * overriding implementation cannot declare its own default, so this one always applies.
     */
    fun onSortSuccess(
        sort: String?,
        type: SortStatementType? = SortStatementType.KHONG,
        isASC: Boolean?,
        statementSection: StatementSection?
    )

    /**
     * statementSection is nullable in every search-result callback, so implementers must handle
     * results that arrive with no section.
     */
    fun onSearchSuccess(listContentSearch: List<Content>, statementSection: StatementSection?)
    fun xoaToTrinhFailure(messageError: String)
    fun xoaToTrinhSuccess()
    /**
     * Despite the get prefix, this receives a list of DeatilInforStatement rather than returning
     * one.
     */
    fun getListInforChoDuyetToTrinh(listDepartmentGroup: List<DeatilInforStatement>)
    fun onSearchTTDepartmentCountSuccess(listDepartmentGroup: List<DepartmentGroup>)
    fun onSearchAllBacklogProposalCombineDepartmentSuccess(listContentSearch: List<Content>, statementSection: StatementSection?)
    fun onSearchBacklogProposalsForDepartmentSuccess(listContentSearch: List<Content>, statementSection: StatementSection?)
    fun onSearchBacklogProposalsAllSuccess(listContentSearch: List<Content>, statementSection: StatementSection?)
    fun updateListDepartment(listDepartment: List<DepartmentBv>)
    /**
     * Failures of deletion and report counts have their own callbacks instead of this one.
     */
    fun onError(messageError: String)
    fun onGetReportStatementCountSuccess(reportStatements: List<ReportStatement>)
    fun onGetReportStatementCountFailure(messageError: String)
    fun onGetReportOfAllDepartmentSuccess(listContentSearch: List<Content>, statementSection: StatementSection?)

    fun selectToTrinhChoDuyet()
    fun selectToTrinhDi()
    fun selectToTrinhDen()
    fun selectToTrinhAll()
    fun selectToTrinhTamLuu()
    fun selectToTrinhLuuTru()
}

/*
 * Callbacks that the statement screen implements so its logic layer can report results: tab
 * selection, sorting, counts, deletion, search, department lists, detail loading and record
 * updates. Failures arrive as message strings. Because it extends BaseSearchNavigator,
 * implementers also take on that interface's members.
 */
package pm.baoviet.office.ui.statement.statement

import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.DeatilInforStatement
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.DepartmentGroup
import pm.baoviet.office.data.model.enum_.SortStatementType
import pm.baoviet.office.data.model.response.StatementCountResponse
import pm.baoviet.office.ui.reportmain.BaseSearchNavigator

interface StatementFragNavigator : BaseSearchNavigator {

    fun selectToTrinhAll()

    fun selectToTrinhDi()

    fun selectToTrinhDen()

    fun selectToTrinhChoDuyet()

    fun selectToTrinhLuuTru()

    fun selectToTrinhTamLuu()

    fun selectToTrinhForward()

    /**
     * The sort type defaults to KHONG when the caller leaves it out, and every other argument may
     * be null.
     */
    fun onSortSuccess(sort: String?, type: SortStatementType? = SortStatementType.KHONG, isASC: Boolean?, statementSection: StatementSection?)

    fun onGetStatementCountSuccess(statementCountResponse: StatementCountResponse)

    fun onGetStatementCountFailure(messageError: String)

    fun onError(messageError: String)

    fun xoaToTrinhSuccess()

    fun xoaToTrinhFailure(messageError: String)

    fun getListInforChoDuyetToTrinh(listDepartmentGroup: List<DeatilInforStatement>)

    fun onSearchTTDepartmentCountSuccess(listDepartmentGroup: List<DepartmentGroup>)

    /**
     * The section is nullable, as in onSortSuccess, so search results can arrive without one.
     */
    fun onSearchSuccess(listContentSearch: List<Content>, statementSection: StatementSection?)

    fun updateListDepartment(listDepartment: List<DepartmentBv>)

    fun getDetailSuccess(content: Content)

    fun updateRecordSuccess()
}

/*
 * Contract the department statement screen implements to receive either the loaded list of
 * statements or a failure message.
 */
package pm.baoviet.office.ui.statement.groupstatement.alldepartmentstatement

import com.base.BaseNavigator

import pm.baoviet.office.base.BvNavigator
import pm.baoviet.office.data.model.response.AllDepartmentStatement

interface AllDepartmentStatementNavigator : BaseNavigator, BvNavigator {
    fun getAllDepartmentStatementSuccess(allDepartmentStatements: List<AllDepartmentStatement>)
    fun getAllDepartmentStatementFailure(msg: String)
}

/*
 * Callbacks the combine-department view model reports to: success with the fetched department
 * statement list, or failure with a message to show.
 */
package pm.baoviet.office.ui.statement.groupstatement.combinedepartmentstatement

import com.base.BaseNavigator

import pm.baoviet.office.base.BvNavigator
import pm.baoviet.office.data.model.response.CombineDepartmentStatement

interface CombineDepartmentStatementNavigator : BvNavigator, BaseNavigator {
    fun getCombineDepartmentStatementSuccess(combineDepartmentStatements: List<CombineDepartmentStatement>)
    fun getCombineDepartmentStatementFailure(msg: String)
}

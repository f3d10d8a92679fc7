/*
 * Callbacks the awaiting-statement view model reports to: success with the fetched statement list,
 * or failure with a message to show.
 */
package pm.baoviet.office.ui.statement.groupstatement.awaitingstatement

import com.base.BaseNavigator

import pm.baoviet.office.base.BvNavigator
import pm.baoviet.office.data.model.response.ReportStatement

interface AwaitingStatementNavigator : BvNavigator, BaseNavigator {
    fun getAwaitingStatementSuccess(awaitingStatements: List<ReportStatement>)
    fun getAwaitingStatementFailure(msg: String)
}

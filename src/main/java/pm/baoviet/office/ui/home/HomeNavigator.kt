/*
 * A contract that the home screen implements so it can be updated with off-day and check-in state
 * and with counts of statements and group tasks, each count having a success and a failure
 * callback. It also has two View-taking handlers for the chart and the dashboard.
 */
package pm.baoviet.office.ui.home

import android.view.View
import com.base.BaseNavigator
import pm.baoviet.office.data.model.response.GroupTaskCountResponse
import pm.baoviet.office.data.model.response.StatementCountResponse

interface HomeNavigator : BaseNavigator {

    fun setOffDay(isOffDay: Boolean, showLoading: Boolean)
    fun setCheckedIn(checkedIn: Boolean?)
    fun onGetStatementCountSuccess(statementCountResponse: StatementCountResponse)
    fun onGetStatementCountFailure(message: String)
    fun pieChartListener(view: View)
    fun dashboardListener(view: View)
    fun getPersonalGroupTaskCountSuccess(personalGroupTaskCount: GroupTaskCountResponse)
    fun getPersonalGroupTaskCountFailed(messageError:String)
    /**
     * Unlike the personal count callback, this one accepts a null response, so implementations
     * must handle null.
     */
    fun getGroupTaskAssigneeCountSuccess(groupTaskCountResponse: GroupTaskCountResponse?)
    fun getGroupTaskAssigneeCountFailed(messageError:String)
}

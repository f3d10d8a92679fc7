/*
 * Screen callbacks for the task report form, combining both base navigator contracts.
 */
package pm.baoviet.office.ui.task.report

import com.base.BaseNavigator
import pm.baoviet.office.base.BvNavigator

interface ReportTaskNavigator : BvNavigator, BaseNavigator {
    fun saveAndContinue()

    fun createReportSuccess(isSave:Boolean)

    fun createReportFailed(msg: String)

    fun historyReport()

}

/*
 * Callbacks through which the approval view model tells its dialog that approval succeeded,
 * failed, or should close.
 */
package pm.baoviet.office.ui.report.report

import com.base.BaseNavigator
import pm.baoviet.office.data.model.Content

interface ReportHistoryApproveNavigator: BaseNavigator{
    fun approveReportSuccess(contentResult: Content)
    fun approveReportFail(msg: String)
    fun close()
}

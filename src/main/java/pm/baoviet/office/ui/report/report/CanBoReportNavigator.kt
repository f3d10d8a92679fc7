/*
 * CanBoChoYKienDialog implements these callbacks so its view model can report success, failure or
 * a request to close.
 */
package pm.baoviet.office.ui.report.report

import com.base.BaseNavigator

import pm.baoviet.office.data.model.Content

interface CanBoReportNavigator : BaseNavigator {
    fun approveReportSuccess(contentResult: Content)
    fun approveReportFail(msg: String)
    fun close()

}

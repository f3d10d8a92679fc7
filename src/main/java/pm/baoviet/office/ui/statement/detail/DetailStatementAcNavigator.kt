/*
 * Screen callbacks for an error message, a detail-report string result and a finished download.
 */
package pm.baoviet.office.ui.statement.detail

import com.base.BaseNavigator

interface DetailStatementAcNavigator : BaseNavigator {
    fun onError(msg: String?)

    fun getDetailReportDocsSuccess(urlSuffixes: String)

    fun onDownloadSuccess()
}

/*
 * Contract the statement detail screen implements to receive report-doc results, error messages
 * and download completion.
 */
package pm.baoviet.office.ui.statement.detail

import com.base.BaseNavigator

interface DetailStatementNavigator : BaseNavigator {

    fun getDetailReportDocsSuccess(urlSuffixes: String?)

    fun onError(msg: String?)

    fun onDownloadSuccess()
}

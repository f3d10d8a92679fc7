/*
 * Results of ViewFileDocumentViewModel's download: the saved path, or a message.
 */
package pm.baoviet.office.ui.statement.exchange

import com.base.BaseNavigator

interface ViewFileDocumentNavigator : BaseNavigator {
    fun onDownloadSuccess(path: String)
    fun onError(message: String)
}

/*
 * Callbacks from PreviewPdfViewModel: the downloaded file, or an error message.
 */
package pm.baoviet.office.ui.preview.pdf

import com.base.BaseNavigator
import java.io.File

interface PreviewPdfNavigator : BaseNavigator {
    fun onLoadPdfSuccess(file: File)
    fun onError(message: String)
}

/*
 * Actions ShowImageViewModel forwards to the dialog: close, or download the image.
 */
package pm.baoviet.office.ui.dialog.dialogimage

import com.base.BaseNavigator

interface ShowImageNavigator : BaseNavigator {
    fun onCancel()
    fun onDownload()
}

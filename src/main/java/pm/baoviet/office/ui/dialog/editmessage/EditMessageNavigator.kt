/*
 * Actions EditMessageViewModel forwards to the dialog: cancel or accept.
 */
package pm.baoviet.office.ui.dialog.editmessage

import com.base.BaseNavigator

interface EditMessageNavigator : BaseNavigator {
    fun onCancel()
    fun onAccept()
}

/*
 * Declares the yes and no actions that ConfirmViewModel forwards to ConfirmDialog.
 */
package pm.baoviet.office.ui.dialog.confirm

interface ConfirmNavigator {
    fun yes()
    fun no()
}

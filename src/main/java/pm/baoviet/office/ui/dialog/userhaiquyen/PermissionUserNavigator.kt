/*
 * Callbacks through which the view model passes button actions to its dialog.
 */
package pm.baoviet.office.ui.dialog.userhaiquyen

interface PermissionUserNavigator {
    fun no()
    fun yes()
    fun close()
}

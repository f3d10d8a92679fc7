/*
 * Single callback the info dialog view model uses to ask its screen to close.
 */
package pm.baoviet.office.ui.dialog.info

interface InfoDialogNavigator {
    fun close()
}

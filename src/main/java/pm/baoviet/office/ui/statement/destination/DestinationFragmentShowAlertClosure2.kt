package pm.baoviet.office.ui.statement.destination

import android.content.DialogInterface

/**
 * Listener for a dialog button that needs no work of its own.
 */
object DestinationFragmentShowAlertClosure2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // No action; the button only closes the dialog
    }
}

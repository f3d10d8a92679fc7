package pm.baoviet.office.ui.statement.destination

import android.content.DialogInterface

/**
 * Listener for a button on the delete check-in dialog that does nothing itself.
 */
object DestinationFragmentShowAlertDeleteCheckInClosure2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // No action; the button only closes the dialog
    }
}

/*
 * A shared singleton dialog click listener that ignores every click.
 */
package pm.baoviet.office.ui.timekeepingHistory

import android.content.DialogInterface

internal object TimekeepingHistoryActivitySetCheckedInClosure2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}

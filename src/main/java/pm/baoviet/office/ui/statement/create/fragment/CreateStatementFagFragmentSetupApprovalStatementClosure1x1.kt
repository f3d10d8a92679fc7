/*
 * Toggles the tooltip on each click: dismisses it if showing, otherwise shows it.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.view.View
import com.tooltip.Tooltip

class CreateStatementFagFragmentSetupApprovalStatementClosure1x1 (
    private val tooltip: Tooltip
) : View.OnClickListener{
    override fun onClick(view: View?) {
        if (tooltip.isShowing) tooltip.dismiss() else tooltip.show()
    }

}

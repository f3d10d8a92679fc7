/*
 * Routes the statement toolbar's popup menu choices to fragment screens. Each of the four known
 * items hides the toolbar's end icon, posts the matching show call to fragment.handler and returns
 * true. Any other id returns false, so the menu treats it as unhandled.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.PopupMenu

import pm.baoviet.office.R
import pm.baoviet.office.widget.CommonToolbar

class CreateStatementFagFragmentInitMenuInlinedApplyLambda1(
    private val fragment: CreateStatementFagFragment,
    private val toolbar: CommonToolbar
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.iViewPdf -> {
                toolbar.setVisibilityIconEnd(View.GONE)
                // Posted, not called, so the screen opens from the handler's queue after this
                // click callback returns.
                fragment.handler.post { fragment.showViewPdfFragment() }
                true
            }
            R.id.iHistoryApproval -> {
                toolbar.setVisibilityIconEnd(View.GONE)
                fragment.handler.post { fragment.showHistoryApprovalFragment() }
                true
            }
            R.id.iHistoryCommentApproval -> {
                toolbar.setVisibilityIconEnd(View.GONE)
                fragment.handler.post { fragment.showHistoryCommentFragment() }
                true
            }
            R.id.iApproval -> {
                toolbar.setVisibilityIconEnd(View.GONE)
                fragment.handler.post { fragment.showApprovalFragment() }
                true
            }
            else -> false
        }
    }
}

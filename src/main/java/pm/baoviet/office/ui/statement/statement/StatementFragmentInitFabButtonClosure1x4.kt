/*
 * Toggles both create buttons on each click, each flipping its own state on its own. So if one is
 * visible and the other gone, they swap instead of both opening.
 */
package pm.baoviet.office.ui.statement.statement

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import pm.baoviet.office.databinding.FragmentStatementBinding

class StatementFragmentInitFabButtonClosure1x4(
    private val binding: FragmentStatementBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.btnCreateStatementPattern.visibility =
            if (binding.btnCreateStatementPattern.visibility == GONE) VISIBLE else GONE
        binding.btnCreateStatementFile.visibility =
            if (binding.btnCreateStatementFile.visibility == GONE) VISIBLE else GONE
    }
}

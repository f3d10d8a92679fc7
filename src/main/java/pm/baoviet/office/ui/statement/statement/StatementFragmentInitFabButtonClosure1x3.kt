/*
 * Toggles the pattern-create button on each click: GONE becomes VISIBLE and any other state,
 * including INVISIBLE, becomes GONE.
 */
package pm.baoviet.office.ui.statement.statement

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import pm.baoviet.office.databinding.FragmentStatementBinding

class StatementFragmentInitFabButtonClosure1x3(
    private val binding: FragmentStatementBinding
): View.OnClickListener {
    override fun onClick(v: View?) {
        binding.btnCreateStatementPattern.visibility =
            if (binding.btnCreateStatementPattern.visibility == GONE) VISIBLE else GONE
    }


}

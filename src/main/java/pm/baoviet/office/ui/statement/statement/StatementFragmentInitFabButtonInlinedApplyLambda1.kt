/*
 * Handles a tap on the create-by-pattern option by asking the fragment to start pattern creation.
 * It then hides both create buttons, which closes the menu.
 */
package pm.baoviet.office.ui.statement.statement

import android.view.View
import android.view.View.GONE
import pm.baoviet.office.databinding.FragmentStatementBinding

class StatementFragmentInitFabButtonInlinedApplyLambda1(
    private val binding: FragmentStatementBinding,
    private val fragment: StatementFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startCreateByPattern()
        binding.btnCreateStatementPattern.visibility = GONE
        binding.btnCreateStatementFile.visibility = GONE
        binding.btnCreateStatementFile.visibility = GONE
    }

}

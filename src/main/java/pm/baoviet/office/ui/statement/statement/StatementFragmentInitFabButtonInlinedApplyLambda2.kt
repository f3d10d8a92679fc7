/*
 * Handles a tap on the create-by-file option by starting file creation through the fragment. It
 * then hides both create buttons so the menu closes.
 */
package pm.baoviet.office.ui.statement.statement

import android.view.View
import android.view.View.GONE
import pm.baoviet.office.databinding.FragmentStatementBinding

class StatementFragmentInitFabButtonInlinedApplyLambda2(
    private val binding: FragmentStatementBinding,
    private val fragment: StatementFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startCreateByFile()
        binding.btnCreateStatementPattern.visibility = GONE
        binding.btnCreateStatementFile.visibility = GONE
    }

}

/*
 * Keeps the approval type in step. rbParallel stores 1 in content.parallelBrowserChk and any other
 * checked id stores 0.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.widget.RadioGroup
import pm.baoviet.office.R
import pm.baoviet.office.databinding.FragmentCreateStatementBinding

class CreateStatementFagFragmentSetupApprovalStatementInlinedLetLambda1 (
    private val binding: FragmentCreateStatementBinding,
    private val fragment: CreateStatementFagFragment
) : RadioGroup.OnCheckedChangeListener{
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        fragment.apply {
            binding.rgApproveType.check(checkedId)
            content.parallelBrowserChk = if (checkedId == R.id.rbParallel) 1 else 0
            // The adapter flag is derived from the stored value, so the adapter and content always
            // agree after a change.
            adapterUserApprove?.isParallel(content.parallelBrowserChk == 1)
        }
    }
}

/*
 * Sets the beneficiary from the tapped list row and shows its name in editReceiver.
 */
package pm.baoviet.office.ui.statement.create.fragment

import android.view.View
import android.widget.AdapterView

import pm.baoviet.office.databinding.FragmentCreateStatementBinding

class CreateStatementFagFragmentInitLoanInlinedApplyLambda1(
    private val binding: FragmentCreateStatementBinding,
    private val fragment: CreateStatementFagFragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The row position is used directly as an index into content.listUserCongTac.
        val user = fragment.content.listUserCongTac?.get(position)

        fragment.content.apply {
            benefitName = user?.name
            // A null user or id gives the text "null".
            benefitId = user?.id.toString()
        }

        binding.editReceiver.setText(fragment.content.benefitName)
    }

}

/*
 * Reacts to payment-type spinner choices by recording the advance payment method in the fragment's
 * view model and updating the account-number field. Value 0 records "CK", shows the field,
 * prefills it from the first selected benefit person and fills the bank field. Value 1 records
 * "TM", then clears and hides the field. Any other numeric value changes nothing.
 */
package pm.baoviet.office.ui.proposal.advance

import com.utils.ext.hide
import com.utils.ext.show
import pm.baoviet.office.R
import pm.baoviet.office.widget.CustomSpinner

class ProposalAdvanceFragmentInitSpnPaymentTypeInlinedApplyLambda1 internal constructor(private val spinner: CustomSpinner, private val fragment: ProposalAdvanceFragment, private val listOptionType: Array<String>, private val values: Array<String>) : CustomSpinner.OnItemSelectedListener {
    override fun onItemSelected(position: Int, name: String, value: String) {
        // The value string is parsed as an integer, so a non-numeric value throws
        // NumberFormatException.
        if (value.toInt() == 0) {
            fragment.createProposalActivityViewModel.setAdvancePaymentMethod("CK")
            // Only the first selected benefit person's account number is used. With none selected,
            // the field is shown but emptied.
            if (fragment.selectedBenefitPersonAdapter.executorList.isNotEmpty()) {
                val contact = fragment.selectedBenefitPersonAdapter.executorList[0]
                fragment.binding!!.edtAccountNumber.show()
                fragment.binding!!.edtAccountNumber.setText(contact.accountNumber)
            } else {
                fragment.binding!!.edtAccountNumber.show()
                fragment.binding!!.edtAccountNumber.setText("")
            }
            // The bank name comes from a fixed string resource, read through the spinner's
            // resources.
            fragment.binding!!.edtBank.setText(spinner.resources.getString(R.string.baoviet_bank))
        } else if (value.toInt() == 1) {
            fragment.createProposalActivityViewModel.setAdvancePaymentMethod("TM")
            fragment.binding!!.edtAccountNumber.setText("")
            fragment.binding!!.edtAccountNumber.hide()
        }
    }
}

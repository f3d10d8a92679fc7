/*
 * Handles a department pick when adding. It stores the picked value as mIdDepartment and its name
 * as mNameDepartment on the fragment, then asks the view model for
 * getCanBoPheDuyetBanDauSelectDepartment with that value.
 */
package pm.baoviet.office.ui.statement.create.fragment

import pm.baoviet.office.widget.CustomSpinner

class CreateStatementFagFragmentSetUpSpinnerPhongBanCaseAddInlinedLetLambda1 (
    private val listOptionType: ArrayList<*>,
    private val valuesTypeStatement: ArrayList<String>,
    private val fragment: CreateStatementFagFragment
) : CustomSpinner.OnItemSelectedListener{
    override fun onItemSelected(position: Int, name: String, value: String) {
        fragment.apply {
            mIdDepartment = value
            mNameDepartment = name
            createStatementFagViewModel.getCanBoPheDuyetBanDauSelectDepartment(value)
        }
    }
}

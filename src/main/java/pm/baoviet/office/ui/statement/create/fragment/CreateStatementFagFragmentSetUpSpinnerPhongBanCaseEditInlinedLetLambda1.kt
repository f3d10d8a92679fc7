/*
 * Handles a department pick when editing. It skips the first callback while isLoadData is false
 * and only sets that flag. Later picks store the id and name and request
 * getCanBoPheDuyetBanDauSelectDepartment.
 */
package pm.baoviet.office.ui.statement.create.fragment

import pm.baoviet.office.widget.CustomSpinner

class CreateStatementFagFragmentSetUpSpinnerPhongBanCaseEditInlinedLetLambda1 (
    private val listOptionType: ArrayList<*>,
    private val valuesTypeStatement: ArrayList<String>,
    private val fragment: CreateStatementFagFragment
) : CustomSpinner.OnItemSelectedListener{
    override fun onItemSelected(position: Int, name: String, value: String) {
        fragment.apply {
            // isLoadData is a fragment field, so the skip happens only while it is false,
            // whichever code last cleared it.
            if(isLoadData){
                mIdDepartment = value
                mNameDepartment = name
                createStatementFagViewModel.getCanBoPheDuyetBanDauSelectDepartment(value)
            }else{
                // The first selection only marks the data as loaded
                isLoadData = true
            }

        }
    }
}

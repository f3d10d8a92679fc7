/*
 * Sends the pending-approval information choices to the fragment's view model for the statement id
 * given at construction. The request is tagged "BTGD" or "OTHER" depending on which option was
 * picked.
 */
package pm.baoviet.office.ui.statement.statement

import pm.baoviet.office.ui.dialog.bottom.OptionDialog

class StatementFragmentShowOptionDialogTTIconChoDuyetInlinedLetLambda1(
    private val idToTrinh: String?,
    private val fragment: StatementFragment
): OptionDialog.onOptionInforToTrinhListener
{
    override fun onInformationBTGDClick() {
        fragment.statementFragViewModel.inforChoDuyetToTrinh(idToTrinh, "BTGD")
    }

    override fun onInformationOtherClick() {
        fragment.statementFragViewModel.inforChoDuyetToTrinh(idToTrinh, "OTHER")
    }

    override fun onHuyBoClick() {}

}

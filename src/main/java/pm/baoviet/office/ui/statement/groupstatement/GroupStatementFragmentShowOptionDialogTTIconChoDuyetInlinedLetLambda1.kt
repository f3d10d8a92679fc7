/*
 * Answers the three callbacks of OptionDialog's onOptionInforToTrinhListener. onHuyBoClick does
 * nothing, and each of the other two calls inforChoDuyetToTrinh on the fragment's view model with
 * the stored, possibly null, id and either OTHER or BTGD.
 */
package pm.baoviet.office.ui.statement.groupstatement

import pm.baoviet.office.ui.dialog.bottom.OptionDialog

class GroupStatementFragmentShowOptionDialogTTIconChoDuyetInlinedLetLambda1(
    private val idToTrinh: String?,
    private val fragment: GroupStatementFragment
) : OptionDialog.onOptionInforToTrinhListener {
    override fun onHuyBoClick() {
    }

    override fun onInformationOtherClick() {
        fragment.groupStatementViewModel.inforChoDuyetToTrinh(idToTrinh, "OTHER")
    }

    override fun onInformationBTGDClick() {
        fragment.groupStatementViewModel.inforChoDuyetToTrinh(idToTrinh, "BTGD")
    }
}

package pm.baoviet.office.ui.dialog.continueapproval

import pm.baoviet.office.data.model.ContactUser

/**
 * Item click handler for the user list; it ignores both the user and the position.
 */
object ContinueApprovalDialogInitAdapterUserClosure : (ContactUser, Int) -> Unit {
    override fun invoke(p1: ContactUser, p2: Int) {
        // Clicking a user in this list does nothing
    }
}

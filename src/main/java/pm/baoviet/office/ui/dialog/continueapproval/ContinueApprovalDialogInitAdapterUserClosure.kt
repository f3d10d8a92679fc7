package pm.baoviet.office.ui.dialog.continueapproval

import pm.baoviet.office.data.model.ContactUser

/**
 * Item click handler for the user list; it ignores both the user and the position.
 */
object ContinueApprovalDialogInitAdapterUserClosure : (ContactUser, Int) -> Unit {
    override fun invoke(user: ContactUser, position: Int) {
        // Clicking a user in this list does nothing
    }
}

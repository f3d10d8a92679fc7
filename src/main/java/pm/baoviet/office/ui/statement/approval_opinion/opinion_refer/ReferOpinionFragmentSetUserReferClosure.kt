/*
 * A callback that takes a contact and an index, ignores both and does nothing.
 */
package pm.baoviet.office.ui.statement.approval_opinion.opinion_refer

import pm.baoviet.office.data.model.ContactUser

object ReferOpinionFragmentSetUserReferClosure : (ContactUser, Int) -> Unit {
    override fun invoke(p1: ContactUser, p2: Int) {
        // Nothing
    }
}

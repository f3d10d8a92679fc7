/*
 * Orders contacts by full name with null names first; any element that is not a contact throws on
 * the cast.
 */
package pm.baoviet.office.ui.proposal.submission

import pm.baoviet.office.data.model.ContactModel

class ProposalSubmissionFragmentGetContactDoInBackgroundInlinedSortByClosure<T>: Comparator<T> {

    override fun compare(a: T?, b: T?)= compareValues((a as ContactModel).fullName, (b as ContactModel).fullName)

}

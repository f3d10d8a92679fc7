/*
 * A comparator that orders ContactModel values by fullName through compareValues, so a null name,
 * where the type allows one, sorts before any other.
 */
package pm.baoviet.office.ui.statement.benefit

import kotlin.comparisons.compareValues

import pm.baoviet.office.data.model.ContactModel

class BenefitFragmentGetContactDoInBackgroundInlinedSortByClosure() : Comparator<ContactModel> {
    override fun compare(o: ContactModel, t1: ContactModel): Int {
        return compareValues(o.fullName, t1.fullName)
    }
}

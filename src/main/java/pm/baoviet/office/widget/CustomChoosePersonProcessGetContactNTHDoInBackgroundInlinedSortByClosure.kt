/*
 * Sorts Contact objects by fullName; compareValues puts null names first, and a non-Contact
 * argument fails the cast.
 */
package pm.baoviet.office.widget

import kotlin.comparisons.compareValues

import pm.baoviet.office.data.model.Contact

class CustomChoosePersonProcessGetContactNTHDoInBackgroundInlinedSortByClosure<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as Contact).fullName, (b as Contact).fullName)
    }
}

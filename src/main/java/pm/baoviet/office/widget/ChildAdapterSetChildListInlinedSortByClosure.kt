/*
 * Comparator ordering DepartmentBv items by ascending id; each argument is cast to DepartmentBv,
 * so other types throw ClassCastException.
 */
package pm.baoviet.office.widget

import kotlin.comparisons.compareValues
import pm.baoviet.office.data.model.DepartmentBv

class ChildAdapterSetChildListInlinedSortByClosure<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as DepartmentBv).id, (o2 as DepartmentBv).id)
    }
}

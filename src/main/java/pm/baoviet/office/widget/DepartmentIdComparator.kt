/*
 * Orders DepartmentBv items by id using compareValues, which ranks a null id first. Any other
 * element type throws ClassCastException.
 */
package pm.baoviet.office.widget

import pm.baoviet.office.data.model.DepartmentBv
import java.util.Comparator

class DepartmentIdComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as DepartmentBv).id, (o2 as DepartmentBv).id)
    }
}

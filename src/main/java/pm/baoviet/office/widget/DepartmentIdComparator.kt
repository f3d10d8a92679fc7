package pm.baoviet.office.widget

import pm.baoviet.office.data.model.DepartmentBv
import java.util.Comparator

/**
 * Orders by id. Each argument is cast to DepartmentBv, so any other type throws
 * ClassCastException.
 */
class DepartmentIdComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        return compareValues((p0 as DepartmentBv).id, (p1 as DepartmentBv).id)
    }
}

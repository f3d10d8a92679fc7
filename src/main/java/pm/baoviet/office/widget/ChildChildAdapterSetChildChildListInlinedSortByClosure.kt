/*
 * Orders elements by ascending DepartmentBv id; an element of any other type fails the cast with
 * ClassCastException.
 */
package pm.baoviet.office.widget

import pm.baoviet.office.data.model.DepartmentBv

class ChildChildAdapterSetChildChildListInlinedSortByClosure<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as DepartmentBv).id, (b as DepartmentBv).id)
}

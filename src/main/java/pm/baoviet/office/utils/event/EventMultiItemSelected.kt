/*
 * Pairs a selected DepartmentBv with a level and a nullable map of parentIds.
 */
package pm.baoviet.office.utils.event

import com.google.gson.annotations.Expose
import pm.baoviet.office.data.model.DepartmentBv

data class EventMultiItemSelected(var departmentBv: DepartmentBv, var level: Int, @Expose var parentIds: MutableMap<Int, Int>?) {
    /**
     * Sets level to -1 and starts with an empty, non-null map.
     */
    constructor(departmentBv: DepartmentBv) : this(departmentBv, -1, mutableMapOf())
}

/*
 * Pairs a Role with the department it belongs to, read from the JSON key "department".
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DepartmentRole(
    @Expose
    var role: Role,
    @SerializedName("department")
    @Expose
    var departmentBv: DepartmentBv?
)

/*
 * Wraps a status, message and list of department statements; no field is nullable or defaulted.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import pm.baoviet.office.data.model.response.CombineDepartmentStatement

data class BVCombineDepartmentStatementResponse(
    @Expose var status: Int,
    @Expose var message: String,
    @Expose var data: List<CombineDepartmentStatement>
)

package pm.baoviet.office.data.model.request

import com.google.gson.annotations.Expose

/**
 * Params change status plan
 *
 * @param status status change plan
 * @param id ID plan
 */
data class PlanApproveVM(
    @Expose var comment: String? = "",
    @Expose var status: String = "APPROVED",
    @Expose var id: String = ""
)

/*
 * Carries one plan and its plan descriptions through Gson, with every field marked @Expose and the
 * description list read from and written to the JSON key planDescriptions.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date

/**
 * With every parameter defaulted, Kotlin adds a no-argument constructor; a fresh instance has id
 * -1, status WAITING_FOR_APPROVED and both dates set to its creation time.
 */
data class PlanBv constructor(
        @Expose
        var id: Int = -1,

        @Expose
        var childTaskId: Int = 0,
        @Expose
        var status: String? = "WAITING_FOR_APPROVED",
        @Expose
        var createdByUserId: Int = 0,
        @Expose
        var createdByUserName: String = "",
        @Expose
        @SerializedName("planDescriptions")
        var planDescriptionVMs: List<PlanDescriptionVM> = ArrayList(),
        @Expose
        var taskId: Int = 0,
        @Expose
        var planId: Int = 0,
        @Expose
        var name: String = "",
        @Expose
        var description: String? = "",
        @Expose
        var comment: String = "",
        @Expose
        var fromDate: Date = Date(),
        @Expose
        var toDate: Date = Date(),
        @Expose
        var progressPercentCompleted: String? = "",
        @Expose
        var progressEvaluated: Boolean = true
)

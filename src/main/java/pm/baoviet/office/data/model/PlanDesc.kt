/*
 * Holds one dated entry tied to a plan description id and plan name, moved through Gson with every
 * field marked @Expose.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import java.util.Date

/**
 * The first eight parameters have no default and must be passed; the two history flags start
 * false, currentCompleleted at 0, and nextPlan and troublesome as empty strings.
 */
data class PlanDesc (
        @Expose
        var completed: String,
        @Expose
        var fromDate: Date,
        @Expose
        var id: Int,
        @Expose
        var note: String?,
        @Expose
        var planDescriptionId: Int,
        @Expose
        var planName: String,
        @Expose
        var status: UpdateProgressStatus?,
        @Expose
        var toDate: Date?,
        @Expose
        var updatedHistory: Boolean = false,
        @Expose
        var updatedProgressHistory: Boolean = false,
        @Expose
        var currentCompleleted: Int = 0,
        @Expose
        var nextPlan: String? = "",
        @Expose
        var troublesome: String? = "",
)

package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

/**
 * Why the user came late, left early or was away on a day (type LATE, SOON or LEAVE).
 */
data class ExplanationRequest(
    @Expose var date: String? = null,
    @Expose var reason: String? = null,
    @Expose var type: String? = null
)

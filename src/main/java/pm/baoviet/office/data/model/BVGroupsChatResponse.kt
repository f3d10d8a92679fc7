/*
 * Wraps a status, message, a nullable group list and two extra integers, optional and optional1.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class BVGroupsChatResponse(
    @Expose var status: Int,
    @Expose var message: String,
    @Expose var data: List<GroupInfo>?,
    @Expose var optional: Int,
    @Expose var optional1: Int,
)

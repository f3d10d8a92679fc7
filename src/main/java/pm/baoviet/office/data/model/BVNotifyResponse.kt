/*
 * Wraps a status, message, a nullable Noti list and two integers, optional and optional1.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class BVNotifyResponse(
    @Expose var status: Int,
    @Expose var message: String,
    @Expose var data: List<Noti>?,
    @Expose var optional: Int,
    @Expose var optional1: Int
)

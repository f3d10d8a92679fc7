/*
 * Wraps a status, message, a nullable message list, one integer and a nullable UserRead list.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class BVMessagesResponse(
    @Expose var status: Int,
    @Expose var message: String,
    @Expose var data: List<Message>?,
    @Expose var optional: Int,
    @Expose var optional1: List<UserRead>?
)

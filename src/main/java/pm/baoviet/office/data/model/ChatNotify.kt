/*
 * Pairs a chat group id with a type string; both are nullable.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class ChatNotify(
    @Expose
    var groupChatId: String?,
    @Expose
    var type: String?
)

/*
 * Pairs a ContentResponse with a raw Gson JsonObject; neither field carries @Expose.
 */
package pm.baoviet.office.data.model

import com.google.gson.JsonObject

data class StatementToEditResponse(
    var contentResponse: ContentResponse,
    var jsonDataSource: JsonObject
)

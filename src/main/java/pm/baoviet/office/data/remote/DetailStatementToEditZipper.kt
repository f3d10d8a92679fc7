/*
 * A BiFunction for RxJava's zip that pairs the two answers into one StatementToEditResponse.
 */
package pm.baoviet.office.data.remote

import com.google.gson.JsonObject
import io.reactivex.functions.BiFunction
import pm.baoviet.office.data.model.ContentResponse
import pm.baoviet.office.data.model.StatementToEditResponse

/**
 * Puts a statement's detail and the data sources of the statement form together.
 */
class DetailStatementToEditZipper : BiFunction<ContentResponse, JsonObject, StatementToEditResponse> {
    /**
     * Adds no logic of its own. zip calls it only once both sources have emitted, each call
     * getting one detail and one JSON object of data sources.
     */
    override fun apply(contentResponse: ContentResponse, jsonDataSource: JsonObject): StatementToEditResponse =
        StatementToEditResponse(contentResponse, jsonDataSource)
}

/*
 * Wraps a status, message and a content list that may be null.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class BVContentResponse(
    @Expose var status: Int,
    @Expose var message: String,
    @Expose var data: List<Content>?,
)

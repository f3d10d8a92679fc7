/*
 * Wraps a response status, message and Content payload.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class ContentResponse(
    @Expose var status: Int,
    @Expose var message: String,
    @Expose var data: Content
)

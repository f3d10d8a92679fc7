/*
 * Holds the data for updating a check-in, including the actual location text and attached files,
 * for Gson.
 */
package pm.baoviet.office.data.model.request

import com.google.gson.annotations.Expose

data class RequestUpdateCheckin(
    @Expose var id: Long,
    @Expose var parent_id: Long,
    @Expose var user_id: Long,
    @Expose var location_id: Long,
    @Expose var location_actual: String,
    @Expose var image_link: List<AttachFile>,
)

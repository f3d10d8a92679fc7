/*
 * Wraps a status, message and Place list, all nullable but without defaults.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class BVPlaceResponse(
    @Expose var status: Int?,
    @Expose var message: String?,
    @Expose var data: List<Place>?
)

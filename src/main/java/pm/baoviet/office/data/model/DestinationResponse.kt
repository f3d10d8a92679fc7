/*
 * Gson model for a single destination record, with the same id, location, user and time keys as
 * DestinationHistory but without its lists, user name or action.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.SerializedName

class DestinationResponse {
    @SerializedName("id")
    var id: Long? = null

    @SerializedName("location_id")
    var location_id: Long? = null

    @SerializedName("parent_id")
    var parent_id: Long? = null

    @SerializedName("user_id")
    var user_id: Long? = null

    @SerializedName("location_actual")
    var location_actual: String = ""

    @SerializedName("bvsysdate")
    var bvsysdate: String = ""

    @SerializedName("position")
    var position: String = ""
}

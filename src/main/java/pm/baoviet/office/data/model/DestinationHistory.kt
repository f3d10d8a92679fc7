/*
 * Gson model for one destination history entry. It combines location addresses, attached image
 * links and proposed addresses with the user, time and action recorded for that entry.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.SerializedName

import pm.baoviet.office.data.model.ui.ImageLink

class DestinationHistory {
    @SerializedName("bvLocationAddress")
    var bvLocationAddress: List<LocationAddress>? = null

    @SerializedName("id")
    var id: Long? = null

    @SerializedName("image_link")
    var image_link: List<ImageLink>? = null

    @SerializedName("location_id")
    var location_id: Long? = null

    @SerializedName("parent_id")
    var parent_id: Long? = null

    @SerializedName("proposal_address")
    var proposal_address: List<String>? = null

    @SerializedName("user_id")
    var user_id: Long? = null

    /**
     * The class has a no-argument constructor, so these "" defaults remain when a key is absent,
     * but an explicit JSON null overwrites them.
     */
    @SerializedName("location_actual")
    var location_actual: String = ""

    @SerializedName("bvsysdate")
    var bvsysdate: String = ""

    @SerializedName("position")
    var position: String = ""

    @SerializedName("user_name")
    var user_name: String = ""

    @SerializedName("action")
    var action: String = ""
}

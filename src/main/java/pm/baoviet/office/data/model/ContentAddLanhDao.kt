/*
 * Holds a proposal's id, name, numeric security level and two optional contact lists, each read
 * from the JSON key of the same name by Gson.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.SerializedName

data class ContentAddLanhDao(
    @SerializedName("id") var id: String?,
    @SerializedName("proposalName") var proposalName: String?,
    @SerializedName("security") var security: Int?,
    @SerializedName("leaderRoomNew") var leaderRoomNew: ArrayList<ContactModel>? = null,
    @SerializedName("rpRelateToNew") var rpRelateToNew: ArrayList<ContactModel>? = null
)

/*
 * Gson maps the JSON keys id, userID, userName and approved onto properties with different names.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.SerializedName

data class DeatilInfor(
    @SerializedName("id") var id: String?,
    @SerializedName("userID") var authority: String?,
    @SerializedName("userName") var proposalNumber: String?,
    @SerializedName("approved") var chkOnline: Int?
)

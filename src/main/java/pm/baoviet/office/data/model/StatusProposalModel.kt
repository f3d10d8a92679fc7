/*
 * Nullable name and id pair, mapped by @SerializedName to the JSON keys name and id.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.SerializedName

data class StatusProposalModel(
    @SerializedName("name")
    var name:String? = null,
    @SerializedName("id")
    var id:Int? = null

)

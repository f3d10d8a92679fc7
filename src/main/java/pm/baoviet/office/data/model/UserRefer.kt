/*
 * Pairs a name with a string id; both default to empty strings.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.SerializedName

data class UserRefer(
    @SerializedName("name")
    var name: String? = "",

    @SerializedName("id")
    var id: String? = "",
)

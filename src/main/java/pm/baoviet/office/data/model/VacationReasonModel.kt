/*
 * Holds one vacation reason read by Gson from the matching JSON keys. Every field stays null when
 * its key is absent.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.SerializedName

data class VacationReasonModel(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("ltCode") val ltCode: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("isValid") val isValid: Int? = null,
    @SerializedName("wdCode") val wdCode: String? = null,
    @SerializedName("pkCorp") val pkCorp: Int? = null,
)

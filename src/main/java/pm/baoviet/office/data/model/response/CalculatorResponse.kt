/*
 * Gson result of a calculation as status, message and a Double; fields stay nullable despite their
 * defaults.
 */
package pm.baoviet.office.data.model.response

import com.google.gson.annotations.SerializedName

data class CalculatorResponse(
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("data")
    var data: Double? = 0.0
)

/*
 * Request body for setting a password with an OTP. userLogin and otp start as empty strings, while
 * otpType and password start as null.
 */
package pm.baoviet.office.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreatePasswordVM() {
    @Expose
    @SerializedName("user_login")
    var userLogin: String? = ""

    @Expose
    @SerializedName("otp_type")
    var otpType: Int? = null

    @Expose
    @SerializedName("password")
    var password: String? = null

    @Expose
    @SerializedName("otp")
    var otp: String? = ""

}

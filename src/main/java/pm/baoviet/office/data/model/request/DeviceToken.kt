/*
 * Device token with its client platform, sent under the JSON key clientPlaform as spelled.
 */
package pm.baoviet.office.data.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeviceToken(
        @Expose
        @SerializedName("clientPlaform")
        var clientPlatform: String,

        @Expose
        var token: String)

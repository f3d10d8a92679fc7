/*
 * Gson wrapper for the list under the bvLocationAddress JSON key.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.SerializedName

class Destination {
    @SerializedName("bvLocationAddress")
    var bvLocationAddress: List<LocationAddress>? = null
}

/*
 * Holds one destination entry as six nullable, Gson-exposed properties. Each property is seeded
 * from the matching constructor argument and serialized under its own property name.
 */
package pm.baoviet.office.data.model.ui

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DestinationModel(
    destinationModelId: Long,
    destinationModeDiaDiem: String?,
    destinationModeDiaChi: String?,
    destinationModeDate: String?,
    destinationModeTime: String?,
    status: String?
) {
    /**
     * The constructor demands a non-null Long, yet the property is typed Long?, so it can be
     * assigned null after construction.
     */
    @Expose
    @SerializedName("destinationModelId")
    var destinationModelId: Long? = destinationModelId

    @Expose
    @SerializedName("destinationModeDiaDiem")
    var destinationModeDiaDiem: String? = destinationModeDiaDiem

    @Expose
    @SerializedName("destinationModeDiaChi")
    var destinationModeDiaChi: String? = destinationModeDiaChi

    @Expose
    @SerializedName("destinationModeDate")
    var destinationModeDate: String? = destinationModeDate

    @Expose
    @SerializedName("destinationModeTime")
    var destinationModeTime: String? = destinationModeTime

    @Expose
    @SerializedName("status")
    var status: String? = status
}

/*
 * Holds a location record as nullable read-only properties: address, two location strings, radius,
 * a time window, frequency and a Wi-Fi item list. It implements Parcelable through the standard
 * constructor, writeToParcel and companion CREATOR trio.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

class InforLocation() : Parcelable {
    val active: Int? = null
    val address: String? = null
    val frequency: String? = null
    val fromTime: String? = null
    val id: Int? = null
    val name: String? = null
    val proposalId: String? = null
    val radius: Int? = null
    val toTime: String? = null
    val type: String? = null
    val userId: String? = null
    val wifiList: List<WifiListItem>? = null
    val xLocation: String? = null
    val yLocation: String? = null


    constructor(parcel: Parcel) : this() {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    /**
     * Returning 0 means no file descriptors are flagged in the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion named CREATOR when rebuilding the object, and
     * createFromParcel hands off to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<InforLocation> {
        override fun createFromParcel(parcel: Parcel): InforLocation {
            return InforLocation(parcel)
        }

        override fun newArray(size: Int): Array<InforLocation?> {
            return arrayOfNulls(size)
        }
    }
}

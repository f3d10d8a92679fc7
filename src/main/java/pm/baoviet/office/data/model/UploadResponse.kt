/*
 * Holds an upload reply's message, payload text, file names, optional values and status code, and
 * implements Parcelable with an empty writeToParcel.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

class UploadResponse : Parcelable {
    val message = ""
    var data: String? = null
        private set
    var nameFileData: String? = null
        private set
    var optional: String? = null
        private set
    var nameFileOptional: String? = null
        private set
    var status: Int? = null
        private set
    var optional1: String? = null
        private set

    constructor() {}

    // Nothing is written to the parcel, so nothing is read back.
    constructor(parcel: Parcel) : this()


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances; createFromParcel goes
     * through the parcel constructor and newArray returns a null-filled array of the given size.
     */
    companion object CREATOR : Parcelable.Creator<UploadResponse> {
        override fun createFromParcel(parcel: Parcel): UploadResponse {
            return UploadResponse(parcel)
        }

        override fun newArray(size: Int): Array<UploadResponse?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Chat attachment record with an id, name, url, type and creation time, all nullable strings. Gson
 * maps them to snake_case keys, and Android can pass the record as a Parcelable.
 */
package pm.baoviet.office.data.model.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AttachFileChat() : Parcelable {
    @Expose
    @SerializedName("id")
    var id: String? = null

    @Expose
    @SerializedName("file_name")
    var fileName: String? = null

    @Expose
    @SerializedName("file_url")
    var fileUrl: String? = null

    @Expose
    @SerializedName("file_type")
    var fileType: String? = null

    @Expose
    @SerializedName("created_at")
    var createdAt: String? = null

    /**
     * Reads the five strings in exactly the order writeToParcel writes them. A new field must go
     * at the same position in both methods, or later fields are read into the wrong properties.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        fileName = parcel.readString()
        fileUrl = parcel.readString()
        fileType = parcel.readString()
        createdAt = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fileName)
        parcel.writeString(fileUrl)
        parcel.writeString(fileType)
        parcel.writeString(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Factory that Android calls to rebuild instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AttachFileChat> {
        override fun createFromParcel(parcel: Parcel): AttachFileChat {
            return AttachFileChat(parcel)
        }

        override fun newArray(size: Int): Array<AttachFileChat?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one department entry that Gson reads from JSON and that passes through a Parcel, along
 * with a selection flag for local use.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhongBanPhoiHop() : Parcelable {
    @Expose
    @SerializedName("id")
    var id: Long? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("parent_id")
    var parentId: Long? = null

    @Expose
    @SerializedName("nameC1")
    var nameC1: String? = null

    @Expose
    @SerializedName("nameC2")
    var nameC2: String? = null

    var isSelected = false

    constructor(parcel: Parcel) : this() {
        // The read order id, name, parentId, nameC1, nameC2, isSelected must stay identical to
        // writeToParcel.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        name = parcel.readString()
        parentId = parcel.readValue(Long::class.java.classLoader) as? Long
        nameC1 = parcel.readString()
        nameC2 = parcel.readString()
        // The flag travels as one byte: writeToParcel stores 1 or 0, and any nonzero byte reads
        // back as true.
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeValue(parentId)
        parcel.writeString(nameC1)
        parcel.writeString(nameC2)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhongBanPhoiHop> {
        override fun createFromParcel(parcel: Parcel): PhongBanPhoiHop {
            return PhongBanPhoiHop(parcel)
        }

        override fun newArray(size: Int): Array<PhongBanPhoiHop?> {
            return arrayOfNulls(size)
        }
    }
}

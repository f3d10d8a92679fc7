/*
 * Models a department tree node that Gson reads from and writes to JSON and that Android passes
 * between components as a Parcelable. A Gson instance built to exclude unannotated fields sees
 * only the @Expose fields. The parcel path writes thirteen fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. Because parentIds, children and users are never
 * written, they come back null or empty after parceling.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DepartmentBv() : Parcelable {
    @Expose
    var parentIds: Map<Int, Int>? = null

    @Expose
    var name: String? = ""

    @Expose
    var fullName: String? = ""

    @Expose
    var type: String? = "COMPANY"

    @Expose
    var children: MutableList<DepartmentBv> = mutableListOf()

    @Expose
    var users: MutableList<DepartmentBv> = arrayListOf()

    @Expose
    var authority = ""

    @Expose
    var email: String = ""

    /**
     * The JSON key is "selectable", not the property name.
     */
    @SerializedName("selectable")
    @Expose
    var isCheckable = true

    @Expose
    var login = ""

    @Expose
    var key = ""

    @Expose
    var numberOfChildren: Int? = 0

    @Expose
    var id = 0

    @Expose
    var isSelected = false

    /**
     * A nested node of the same type; writeParcelable recurses into it, and when it is absent it
     * writes a null marker that reads back as null.
     */
    @Expose
    var role: DepartmentBv? = null

    @Expose
    var isHidden = false

    // Read order must match writeToParcel
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        fullName = parcel.readString()
        isSelected = parcel.readByte() != 0.toByte()
        type = parcel.readString()
        // The !! holds because these non-null properties are always written as non-null strings.
        authority = parcel.readString()!!
        email = parcel.readString()!!
        isCheckable = parcel.readByte() != 0.toByte()
        login = parcel.readString()!!
        role = parcel.readParcelable<DepartmentBv>(DepartmentBv::class.java.classLoader)
        key = parcel.readString()!!
        // writeValue tags the value with its type, so a null survives the round trip; as? gives
        // null for anything that is not an Int.
        numberOfChildren = parcel.readValue(Int::class.java.classLoader) as? Int
        isHidden = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(fullName)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(authority)
        parcel.writeString(email)
        parcel.writeByte(if (isCheckable) 1 else 0)
        parcel.writeString(login)
        parcel.writeParcelable(role, flags)
        parcel.writeString(key)
        parcel.writeValue(numberOfChildren)
        parcel.writeByte(if (isHidden) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepartmentBv> {
        override fun createFromParcel(parcel: Parcel): DepartmentBv {
            return DepartmentBv(parcel)
        }

        override fun newArray(size: Int): Array<DepartmentBv?> {
            return arrayOfNulls(size)
        }
    }
}

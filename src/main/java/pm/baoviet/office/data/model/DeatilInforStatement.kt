/*
 * Holds one user entry with an integer approved value and makes it Parcelable. The parcel
 * constructor must read the fields in the same order that writeToParcel writes them.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class DeatilInforStatement(): Parcelable {
    @Expose var id: String? = null
    @Expose var userID: String? = null
    @Expose var userName: String? = null
    @Expose var approved: Int? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        userID = parcel.readString()
        userName = parcel.readString()
        // readValue gives back null when null was written, and as? keeps approved null in that
        // case instead of throwing.
        approved = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userID)
        parcel.writeString(userName)
        parcel.writeValue(approved)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR by name to rebuild objects.
     */
    companion object CREATOR : Parcelable.Creator<DeatilInforStatement> {
        override fun createFromParcel(parcel: Parcel): DeatilInforStatement {
            return DeatilInforStatement(parcel)
        }

        override fun newArray(size: Int): Array<DeatilInforStatement?> {
            return arrayOfNulls(size)
        }
    }

}

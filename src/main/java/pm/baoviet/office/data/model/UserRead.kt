/*
 * Carries one user's id, names, email, mobile, contact name and send_active value, filled by Gson
 * from JSON and passed between Android components as a Parcelable. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and CREATOR lets the platform rebuild
 * single instances and arrays.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserRead() : Parcelable {

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("fullName")
    @Expose
    var fullName: String? = null

    @SerializedName("email")
    @Expose
    var email: String? = null

    @SerializedName("alias")
    @Expose
    var alias: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null

    @SerializedName("contact_name")
    @Expose
    var contact_name: String? = null

    @SerializedName("send_active")
    @Expose
    var send_active: Int? = null

    constructor(parcel: Parcel) : this() {
        // Nullable Ints go through readValue and writeValue, which keep a null, and the as? cast
        // turns a null or non-Int value into null.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        fullName = parcel.readString()
        email = parcel.readString()
        alias = parcel.readString()
        mobile = parcel.readString()
        contact_name = parcel.readString()
        send_active = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in the parcel constructor, or values shift
        // into the wrong fields.
        parcel.writeValue(id)
        parcel.writeString(fullName)
        parcel.writeString(email)
        parcel.writeString(alias)
        parcel.writeString(mobile)
        parcel.writeString(contact_name)
        parcel.writeValue(send_active)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserRead> {
        override fun createFromParcel(parcel: Parcel): UserRead {
            return UserRead(parcel)
        }

        override fun newArray(size: Int): Array<UserRead?> {
            return arrayOfNulls(size)
        }
    }


}

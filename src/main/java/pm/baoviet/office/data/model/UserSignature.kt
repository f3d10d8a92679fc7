/*
 * Describes one signer and where the signature sits: a page kept as a string, point and HTML-point
 * coordinates, and an isShow switch. Gson maps the exposed fields, and the Parcelable code carries
 * all eight across Android components. The two convert methods copy only id and name.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * By default the signature is on page "0" at 0,0 and is shown. Equality and copy cover all eight
 * fields because all are constructor parameters.
 */
data class UserSignature(
    @SerializedName("id")
    @Expose
    var id: String? = "",

    @SerializedName("name")
    @Expose
    var name: String? = "",

    @SerializedName("pageSign")
    @Expose
    var pageSign: String? = "0",

    @SerializedName("xPointSign")
    @Expose
    var xPointSign: Float? = 0f,

    @SerializedName("yPointSign")
    @Expose
    var yPointSign: Float? = 0f,

    @SerializedName("xHtmlPointSign")
    @Expose
    var xHtmlPointSign: Float? = 0f,

    @SerializedName("yHtmlPointSign")
    @Expose
    var yHtmlPointSign: Float? = 0f,

    var isShow: Boolean = true
) : Parcelable {
    /**
     * Reads in the same order as writeToParcel. The as? Float casts give null for a written null
     * or a non-Float value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Float,
        parcel.readValue(Long::class.java.classLoader) as? Float,
        parcel.readValue(Long::class.java.classLoader) as? Float,
        parcel.readValue(Long::class.java.classLoader) as? Float,
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(pageSign)
        parcel.writeValue(xPointSign)
        parcel.writeValue(yPointSign)
        parcel.writeValue(xHtmlPointSign)
        parcel.writeValue(yHtmlPointSign)
        // isShow travels as one byte, written as 1 or 0 and read back as true for any nonzero
        // byte.
        parcel.writeByte(if (isShow) 1 else 0)
    }

    /**
     * A null, empty or non-numeric id falls back to 0.
     */
    fun convertToUserSearch(): UserSearch? {
        return UserSearch().apply {
            // For example, "42" gives 42 and "4x" gives 0. The result is never null even though
            // the return type allows it.
            userId = id?.toIntOrNull() ?: 0
            userName = name
        }
    }

    fun convertToContactModel(): ContactModel {
        // Page, coordinates and isShow are not copied.
        return ContactModel().apply {
            id = this@UserSignature.id
            name = this@UserSignature.name
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSignature> {
        override fun createFromParcel(parcel: Parcel): UserSignature {
            return UserSignature(parcel)
        }

        override fun newArray(size: Int): Array<UserSignature?> {
            return arrayOfNulls(size)
        }
    }
}

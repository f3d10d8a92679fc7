/*
 * Attachment with a name and url that Gson serializes and that Android can pass between components
 * as a Parcelable. It also holds a signing flag and the list of users whose approval it needs.
 */
package pm.baoviet.office.data.model.request

import android.os.Parcel
import android.os.Parcelable

import com.esafirm.imagepicker.model.Image
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import pm.baoviet.office.data.model.UserSignature

class AttachFile() : Parcelable {

    @Expose
    var name: String? = null

    @Expose
    var url: String? = null

    @Expose
    @SerializedName("sign_chk")
    var signatureChk: Int = 0

    @Expose
    @SerializedName("user_need_approve")
    var listUserSignature: List<UserSignature>? = ArrayList()

    /**
     * Reads fields in the same order writeToParcel writes them. Only name and url travel, so
     * signatureChk comes back as 0 and listUserSignature as an empty list.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        url = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds a new instance from a picker image and leaves the receiver unchanged.
     */
    fun convertFromImage(image: Image): AttachFile {
        val df = AttachFile()
        df.name = image.name
        df.url = image.path
        return df
    }


    companion object CREATOR : Parcelable.Creator<AttachFile> {
        override fun createFromParcel(parcel: Parcel): AttachFile {
            return AttachFile(parcel)
        }

        override fun newArray(size: Int): Array<AttachFile?> {
            return arrayOfNulls(size)
        }
    }
}

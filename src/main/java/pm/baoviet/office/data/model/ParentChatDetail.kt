/*
 * Holds one chat message that Gson fills from the JSON keys named in @SerializedName and that
 * Android can pass between components as a Parcelable. writeToParcel and the Parcel constructor
 * form a pair: each handles the same fields in the same order, so the stream lines up only while
 * both lists change together. Android calls the CREATOR companion to rebuild instances from a
 * Parcel.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import pm.baoviet.office.data.model.request.AttachFileChat

class ParentChatDetail() : Parcelable {
    @Expose
    @SerializedName("bv_chat_detail_files")
    var bvChatDetailFiles: ArrayList<AttachFileChat>? = ArrayList<AttachFileChat>()

    @Expose
    @SerializedName("id")
    var id: Long? = null

    @Expose
    @SerializedName("content")
    var content: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("user_id")
    var user_id: Long? = null

    @Expose
    @SerializedName("bv_chat_group_id")
    var bv_chat_group_id: Long? = null

    @Expose
    @SerializedName("created_at")
    var created_at: String? = null

    @Expose
    @SerializedName("parent_id")
    var parent_id: Long? = null

    @Expose
    @SerializedName("user_fullName")
    var user_fullName: String? = null

    @Expose
    @SerializedName("user_imageUrl")
    var user_imageUrl: String? = null

    @Expose
    @SerializedName("parent_chat_detail")
    var parent_chat_detail: String? = null

    constructor(parcel: Parcel) : this() {
        // Nullable Longs go through readValue and writeValue, which store a type tag, so a null id
        // comes back as null rather than 0.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        content = parcel.readString()
        type = parcel.readString()
        user_id = parcel.readValue(Long::class.java.classLoader) as? Long
        bv_chat_group_id = parcel.readValue(Long::class.java.classLoader) as? Long
        created_at = parcel.readString()
        parent_id = parcel.readValue(Long::class.java.classLoader) as? Long
        user_fullName = parcel.readString()
        user_imageUrl = parcel.readString()
        parent_chat_detail = parcel.readString()
        // The file list is read last, matching writeTypedList in writeToParcel
        bvChatDetailFiles = parcel.createTypedArrayList(AttachFileChat.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(content)
        parcel.writeString(type)
        parcel.writeValue(user_id)
        parcel.writeValue(bv_chat_group_id)
        parcel.writeString(created_at)
        parcel.writeValue(parent_id)
        parcel.writeString(user_fullName)
        parcel.writeString(user_imageUrl)
        parcel.writeString(parent_chat_detail)
        parcel.writeTypedList(bvChatDetailFiles)
    }

    override fun describeContents(): Int {
        // Zero means the written data holds no file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<ParentChatDetail> {
        override fun createFromParcel(parcel: Parcel): ParentChatDetail {
            return ParentChatDetail(parcel)
        }

        override fun newArray(size: Int): Array<ParentChatDetail?> {
            return arrayOfNulls(size)
        }
    }
}

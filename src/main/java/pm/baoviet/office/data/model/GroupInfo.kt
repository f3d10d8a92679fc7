/*
 * Chat group as the server returns it: Gson fills its fields from JSON keys, and Parcelable lets
 * it pass between Android components. The parcel constructor reads values in exactly the order
 * writeToParcel writes them, so a new field must go at the same position in both. chatUsers is
 * never parceled and arrives null after unparceling.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GroupInfo() : Parcelable {

    @Expose
    @SerializedName("bv_chat_users")
    var chatUsers: MutableList<User>? = null

    var isNewMessage: Boolean? = false

    @Expose
    var id: Int? = null

    @Expose
    var name: String? = null

    @Expose
    var content: String? = null

    @Expose
    var type: String? = null

    @Expose
    @SerializedName("parent_id")
    var firstLogin: Int? = null

    @Expose
    @SerializedName("created_at")
    var createAt: String? = null

    @Expose
    @SerializedName("count_unread")
    var countUnread: Long? = null

    @Expose
    @SerializedName("bv_chat_detail")
    var bv_chat_detail : BvChatDetail? = null

    constructor(parcel: Parcel) : this() {
        // readValue returns the boxed value or null, and the safe cast keeps a written null as
        // null instead of throwing.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        content = parcel.readString()
        type = parcel.readString()
        firstLogin = parcel.readValue(Int::class.java.classLoader) as? Int
        createAt = parcel.readString()
        countUnread = parcel.readValue(Long::class.java.classLoader) as? Long
        // This only works if BvChatDetail is Parcelable. A null written by writeParcelable is read
        // back as null.
        bv_chat_detail = parcel.readParcelable(BvChatDetail::class.java.classLoader)
        isNewMessage = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(content)
        parcel.writeString(type)
        parcel.writeValue(firstLogin)
        parcel.writeString(createAt)
        parcel.writeValue(countUnread)
        parcel.writeParcelable(bv_chat_detail,flags)
        parcel.writeValue(isNewMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupInfo> {
        override fun createFromParcel(parcel: Parcel): GroupInfo {
            return GroupInfo(parcel)
        }

        override fun newArray(size: Int): Array<GroupInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries one chat message (id, content, type, sender, group and creation time) and can pass
 * between Android components as a Parcelable. It is filled either from a Parcel through the
 * secondary constructor or from a Message through convertMessageInfoDetail. The CREATOR companion
 * lets the platform rebuild instances.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BvChatDetail() : Parcelable {

    @SerializedName("id")
    @Expose
    var id: Long? = null
    @SerializedName("content")
    @Expose
    var content: String? = null
    @SerializedName("type")
    @Expose
    var type: String? = null
    @SerializedName("user_id")
    @Expose
    var userId: Int? = null
    @SerializedName("bv_chat_group_id")
    @Expose
    var bv_chat_group_id: Int? = null

    @SerializedName("created_at")
    @Expose
    var created_at: String? = null

    /**
     * Fields must be read in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        // readValue paired with writeValue keeps null ids, and the as? cast yields null instead of
        // throwing if the stored type differs.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        content = parcel.readString()
        type = parcel.readString()
        userId = parcel.readValue(Int::class.java.classLoader) as? Int
        bv_chat_group_id = parcel.readValue(Int::class.java.classLoader) as? Int
        created_at = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(content)
        parcel.writeString(type)
        parcel.writeValue(userId)
        parcel.writeValue(bv_chat_group_id)
        parcel.writeString(created_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Overwrites this instance's fields from message and returns the same object rather than a
     * copy; the group and user ids are converted to Int.
     */
    fun convertMessageInfoDetail(message: Message) : BvChatDetail{
        id = message.id
        content = message.content
        userId = message.userId?.toInt()
        bv_chat_group_id = message.bvChatGroupId?.toInt()
        created_at = message.createAt
        type = message.type
        return this
    }
    companion object CREATOR : Parcelable.Creator<BvChatDetail> {
        override fun createFromParcel(parcel: Parcel): BvChatDetail {
            return BvChatDetail(parcel)
        }

        override fun newArray(size: Int): Array<BvChatDetail?> {
            return arrayOfNulls(size)
        }
    }


}

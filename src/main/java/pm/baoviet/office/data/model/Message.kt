/*
 * Models a chat message that Gson reads from JSON and that can be passed as an Android Parcel. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them, with the
 * attachment list and then the nested ParentChatDetail last. convertFileAttach turns the locally
 * held fileUri into a one-item Image list, and convertParentDetail builds a ParentChatDetail from
 * a given message's fields.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

import com.esafirm.imagepicker.model.Image
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import pm.baoviet.office.data.model.request.AttachFileChat

class Message() : Parcelable {
    @Expose
    var id: Long? = null
    @Expose
    var content: String? = null
    @Expose
    var type: String? = null
    @Expose
    @SerializedName("created_at")
    var createAt: String? = null
    @Expose
    @SerializedName("user_id")
    var userId: Long? = null
    @Expose
    @SerializedName("bv_chat_group_id")
    var bvChatGroupId: Long? = null
    @Expose
    @SerializedName("user_fullName")
    var user_fullName: String? = null
    @Expose
    @SerializedName("user_imageUrl")
    var user_imageUrl: String? = null
    @Expose
    @SerializedName("parent_id")
    var parentId: Long? = null
    var fileUri: String? = ""
    var isSent: Boolean? = true
    @Expose
    @SerializedName("bv_chat_detail_files")
    var bvChatDetailFiles = ArrayList<AttachFileChat>()
    @Expose
    @SerializedName("parent_chat_detail")
    var parentChatDetail: ParentChatDetail? = null

    fun convertFileAttach(): ArrayList<Image> {
        val list = ArrayList<Image>()
        // Always yields exactly one Image, even when fileUri is null or empty; 0 and fileUri are
        // passed straight to Image's constructor.
        list.add(Image(0, fileUri, fileUri))
        return list
    }


    constructor(parcel: Parcel) : this() {
        // readValue returns null where writeValue stored null, so as? Long keeps a missing id
        // null.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        content = parcel.readString()
        type = parcel.readString()
        createAt = parcel.readString()
        userId = parcel.readValue(Long::class.java.classLoader) as? Long
        bvChatGroupId = parcel.readValue(Long::class.java.classLoader) as? Long
        user_fullName = parcel.readString()
        user_imageUrl = parcel.readString()
        parentId = parcel.readValue(Long::class.java.classLoader) as? Long
        fileUri = parcel.readString()
        isSent = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // The list read next is filled into bvChatDetailFiles, so written files come back.
        bvChatDetailFiles = ArrayList<AttachFileChat>()
        parcel.readTypedList(bvChatDetailFiles, AttachFileChat.CREATOR)
        // The read result is assigned to parentChatDetail.
        parentChatDetail = parcel.readParcelable<ParentChatDetail>(ParentChatDetail::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(content)
        parcel.writeString(type)
        parcel.writeString(createAt)
        parcel.writeValue(userId)
        parcel.writeValue(bvChatGroupId)
        parcel.writeString(user_fullName)
        parcel.writeString(user_imageUrl)
        parcel.writeValue(parentId)
        parcel.writeString(fileUri)
        // The Boolean goes through writeValue so that a null isSent survives, and the constructor
        // reads it back with readValue in the same slot.
        parcel.writeValue(isSent)
        parcel.writeTypedList(bvChatDetailFiles)
        // Written last to match the constructor, and a null parentChatDetail is read back as null.
        parcel.writeParcelable(parentChatDetail, flags)
    }

    /**
     * Copies from the argument, not from this; the attachment list is shared rather than copied,
     * and parentId, fileUri, isSent and parentChatDetail are not carried over.
     */
    fun convertParentDetail(message: Message): ParentChatDetail {
        val parentChatDetail = ParentChatDetail()
        parentChatDetail.content = message.content
        parentChatDetail.type = message.type
        parentChatDetail.id = message.id
        parentChatDetail.user_id = message.userId
        parentChatDetail.bvChatDetailFiles = message.bvChatDetailFiles
        parentChatDetail.bv_chat_group_id = message.bvChatGroupId
        parentChatDetail.created_at = message.createAt
        parentChatDetail.user_fullName = message.user_fullName
        parentChatDetail.user_imageUrl = message.user_imageUrl
        return parentChatDetail
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            return Message(parcel)
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}

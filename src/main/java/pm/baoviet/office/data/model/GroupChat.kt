/*
 * Chat group record that Android can parcel. Only id and groupName travel through the Parcel, and
 * they are written and read back in that same order.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class GroupChat() : Parcelable {
    var id: Long? = null
    var groupName: String? = null
    val content: String? = null
    val sendAt: Date? = null
    val isOnline: Boolean? = null

    /**
     * Reads the fields in the order writeToParcel wrote them. content, sendAt and isOnline are not
     * read, so they stay null.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        groupName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(groupName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupChat> {
        override fun createFromParcel(parcel: Parcel): GroupChat {
            return GroupChat(parcel)
        }

        override fun newArray(size: Int): Array<GroupChat?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one notification record as Gson maps it from JSON, and lets it travel between Android
 * components as a Parcelable. The parcel constructor reads fields back in exactly the order
 * writeToParcel writes them, and CREATOR is what the platform calls to rebuild instances and
 * arrays from a Parcel.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Noti() : Parcelable {

    @Expose
    @SerializedName("task") var task: TaskInNotify? = null
    @Expose
    @SerializedName("title") var title: String? = ""
    @Expose
    @SerializedName("content") var content: String? = ""
    @Expose
    @SerializedName("created_at") var createAt: String? = ""
    @Expose
    @SerializedName("type") var type: String? = ""
    @Expose
    @SerializedName("action") var action: String? = ""
    @Expose
    @SerializedName("task_name") var nameTaskSearch: String? = ""
    @Expose
    @SerializedName("id") var id: Long? = null
    @Expose
    @SerializedName("parent_id") var paremtId: Int? = null
    @Expose
    @SerializedName("is_view") var isView: Int? = null
    @Expose
    @SerializedName("category") var category: Int? = null
    @Expose
    @SerializedName("rn") var rn: Int? = null
    @Expose
    @SerializedName("notify_user_id") var notifyUserId: Int? = null
    @Expose
    @SerializedName("proposal_type") var proposalType: Int? = null


    /**
     * Reads values in the same sequence writeToParcel wrote them, so reordering either method
     * without the other shifts every later field onto the wrong value. Numeric fields go through
     * readValue so a written null comes back as null, and the safe cast gives null instead of
     * throwing if the stored type differs.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        title = parcel.readString()
        content = parcel.readString()
        createAt = parcel.readString()
        paremtId = parcel.readValue(Int::class.java.classLoader) as? Int
        isView = parcel.readValue(Int::class.java.classLoader) as? Int
        category = parcel.readValue(Int::class.java.classLoader) as? Int
        type = parcel.readString()
        action = parcel.readString()
        rn = parcel.readValue(Int::class.java.classLoader) as? Int
        notifyUserId = parcel.readValue(Int::class.java.classLoader) as? Int
        nameTaskSearch = parcel.readString()
        proposalType = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * Nullable Long and Int fields use writeValue, which stores a type tag so null can be
     * restored, while strings use writeString, which also accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(createAt)
        parcel.writeValue(paremtId)
        parcel.writeValue(isView)
        parcel.writeValue(category)
        parcel.writeString(type)
        parcel.writeString(action)
        parcel.writeValue(rn)
        parcel.writeValue(notifyUserId)
        parcel.writeString(nameTaskSearch)
        parcel.writeValue(proposalType)
    }

    /**
     * No file descriptors are written, so zero is returned.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Noti> {
        override fun createFromParcel(parcel: Parcel): Noti {
            return Noti(parcel)
        }

        override fun newArray(size: Int): Array<Noti?> {
            return arrayOfNulls(size)
        }
    }
}

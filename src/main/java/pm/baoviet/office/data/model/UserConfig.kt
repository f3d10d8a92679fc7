/*
 * Holds a user's settings (notification, reminder levels, default task type and check flags) as
 * mapped from snake_case JSON by Gson, and carries them across Android components as a Parcelable.
 * The parcel constructor and writeToParcel use one fixed order of sixteen fields. Boxed numbers go
 * through readValue and writeValue so that null survives the trip.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserConfig() : Parcelable {
    @Expose
    @SerializedName("user_id")
    var userId: Long? = null
    @Expose
    @SerializedName("set_notify")
    var setNotify: Int? = null
    @Expose
    @SerializedName("set_first_view")
    var setFirstView: Int? = null
    @Expose
    @SerializedName("set_edit_notify")
    var setEditNotify: Int? = null
    @Expose
    @SerializedName("set_remind")
    var setRemind: Int? = null
    @Expose
    @SerializedName("set_remind_number")
    var setRemindNumber: Int? = null
    @Expose
    @SerializedName("set_remind_type")
    var setRemindType: Int? = null
    /**
     * Starts as an empty string, but after a parcel round trip it is null if it was written as
     * null.
     */
    @Expose
    @SerializedName("created_at")
    var createdAt: String? = ""
    @Expose
    @SerializedName("modify_date")
    var modifyDate: String? = ""
    /**
     * amount, accountNumber, bank and mobile are not parcelled, so an instance rebuilt from a
     * parcel has them null.
     */
    @Expose
    @SerializedName("amount")
    var amount: Long? = null
    @Expose
    @SerializedName("accountNumber")
    var accountNumber: String? = null
    @Expose
    @SerializedName("bank")
    var bank: String? = null
    @Expose
    @SerializedName("mobile")
    var mobile: String? = null
    @Expose
    @SerializedName("set_low_remind")
    var setLowRemind: Int? = null
    @Expose
    @SerializedName("set_medium_remind")
    var setMediumRemind: Int? = null
    @Expose
    @SerializedName("set_hight_remind")
    var setHightRemind: Int? = null
    @Expose
    @SerializedName("set_key_remind")
    var setKeyRemind: Int? = null
    /**
     * The Kotlin name differs from its JSON key set_task_catalog; Gson matches on the key.
     */
    @Expose
    @SerializedName("set_task_catalog")
    var setDefaultTaskType: Int? = null
    @Expose
    @SerializedName("chk_gc")
    var chkGc: Int? = null
    @Expose
    @SerializedName("chk_wp")
    var chkWp: Int? = null

    /**
     * Each read must mirror the write at the same position. Adding or reordering a field on one
     * side only shifts every later value into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        // as? Long yields null when the stored value is null or not a Long.
        userId = parcel.readValue(Long::class.java.classLoader) as? Long
        setNotify = parcel.readValue(Int::class.java.classLoader) as? Int
        setFirstView = parcel.readValue(Int::class.java.classLoader) as? Int
        setEditNotify = parcel.readValue(Int::class.java.classLoader) as? Int
        setRemind = parcel.readValue(Int::class.java.classLoader) as? Int
        setRemindNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        setRemindType = parcel.readValue(Int::class.java.classLoader) as? Int
        createdAt = parcel.readString()
        modifyDate = parcel.readString()
        setLowRemind = parcel.readValue(Int::class.java.classLoader) as? Int
        setMediumRemind = parcel.readValue(Int::class.java.classLoader) as? Int
        setHightRemind = parcel.readValue(Int::class.java.classLoader) as? Int
        setKeyRemind = parcel.readValue(Int::class.java.classLoader) as? Int
        setDefaultTaskType = parcel.readValue(Int::class.java.classLoader) as? Int
        chkGc = parcel.readValue(Int::class.java.classLoader) as? Int
        chkWp = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * writeValue tags each boxed value with its type, which readValue uses to restore it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(userId)
        parcel.writeValue(setNotify)
        parcel.writeValue(setFirstView)
        parcel.writeValue(setEditNotify)
        parcel.writeValue(setRemind)
        parcel.writeValue(setRemindNumber)
        parcel.writeValue(setRemindType)
        parcel.writeString(createdAt)
        parcel.writeString(modifyDate)
        parcel.writeValue(setLowRemind)
        parcel.writeValue(setMediumRemind)
        parcel.writeValue(setHightRemind)
        parcel.writeValue(setKeyRemind)
        parcel.writeValue(setDefaultTaskType)
        parcel.writeValue(chkGc)
        parcel.writeValue(chkWp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserConfig> {
        override fun createFromParcel(parcel: Parcel): UserConfig {
            return UserConfig(parcel)
        }

        override fun newArray(size: Int): Array<UserConfig?> {
            return arrayOfNulls(size)
        }
    }
}

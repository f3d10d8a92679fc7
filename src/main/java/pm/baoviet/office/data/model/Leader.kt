/*
 * Holds a leader record that Gson fills from JSON and that can be passed as an Android Parcel, and
 * the companion also maps it to a User. Only id and name go through the Parcel, written and read
 * in the same order, so the department fields come back null after a round trip.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Leader() : Parcelable {
    @Expose
    var id: Long? = null

    @Expose
    var name: String? = null

    @Expose
    @SerializedName("department_id")
    var departmentId: String? = null

    @Expose
    @SerializedName("department_name")
    var departmentName: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Leader> {
        /**
         * A null id becomes 0 and a null name becomes empty; toInt keeps only the low 32 bits, so
         * an id of 4294967297 becomes 1.
         */
        fun convertToUser(leader: Leader): User {
            val userLeader = User()
            userLeader.id = leader.id?.toInt() ?: 0
            userLeader.fullName = leader.name ?: ""
            userLeader.departmentId = leader.departmentId
            userLeader.departmentName = leader.departmentName
            return userLeader
        }

        override fun createFromParcel(parcel: Parcel): Leader {
            return Leader(parcel)
        }

        override fun newArray(size: Int): Array<Leader?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a user record with name, account, bank, department, amount and date-range fields, read by
 * Gson through @Expose and passed between components as a Parcelable. The Parcel format is
 * positional, so the Parcel constructor must read the fields in the same order writeToParcel
 * writes them. Conversion methods map the record to Contact, to ContactModel and, through the
 * companion, to User, and each copies only a small subset of fields.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContactUser() : Parcelable {
   @Expose
    var id: Long? = null

    @Expose
    var name: String? = null

    @Expose
    @SerializedName("displayName")
    var displayName: String? = ""

    @Expose
    var aliasName: String? = ""

    /**
     * Gson reads and writes this field only under the key acount_number.
     */
    @Expose
    @SerializedName("acount_number")
    var acountNumber: String? = null

    @Expose
    @SerializedName("bank")
    var bank: String? = null

    @Expose
    @SerializedName("department_id")
    var departmentId: String? = null

    @Expose
    var department_name: String? = null

    @Expose
    var amount: String? = null

    @Expose
    @SerializedName("dateFr")
    var dateFr: String? = null

    @Expose
    @SerializedName("dateTo")
    var dateTo: String? = null


    /**
     * The nullable id goes through readValue, so a null written by writeValue comes back as null.
     * The remaining fields are plain strings read in write order.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        name = parcel.readString()
        displayName = parcel.readString()
        aliasName = parcel.readString()
        acountNumber = parcel.readString()
        bank = parcel.readString()
        departmentId = parcel.readString()
        department_name = parcel.readString()
        amount = parcel.readString()
        dateFr = parcel.readString()
        dateTo = parcel.readString()
    }

    fun convertToContact(): Contact {
        val contact = Contact()
        // Long.toInt keeps only the low 32 bits, so ids beyond the Int range wrap around. Besides
        // the id, only name is copied, and it becomes the contact's fullName.
        contact.id = this.id?.toInt()
        contact.fullName = this.name

        return contact
    }

    fun convertToContactModel(): ContactModel{
        val contactModel = ContactModel()
        // Kotlin's toString on a null Long yields the string "null", so a missing id becomes
        // "null" rather than null.
        contactModel.id = this.id.toString()
        contactModel.name = this.name
        // name fills both name and fullName on the target.
        contactModel.fullName = this.name
        contactModel.departmentName = this.department_name
        contactModel.alias = this.aliasName
        contactModel.displayName = this.displayName
        // A null departmentId becomes "0", because department_id on ContactModel is non-null.
        contactModel.department_id = this.departmentId ?: "0"

        return contactModel
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(aliasName)
        parcel.writeString(acountNumber)
        parcel.writeString(bank)
        parcel.writeString(departmentId)
        parcel.writeString(department_name)
        parcel.writeString(amount)
        parcel.writeString(dateFr)
        parcel.writeString(dateTo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Requires the exact same runtime class, then compares every field except displayName.
     * hashCode uses the same set of fields, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContactUser

        if (id != other.id) return false
        if (acountNumber != other.acountNumber) return false
        if (bank != other.bank) return false
        if (departmentId != other.departmentId) return false
        if (dateFr != other.dateFr) return false
        if (dateTo != other.dateTo) return false
        if (department_name != other.department_name) return false
        if (name != other.name) return false
        if (amount != other.amount) return false
        if(aliasName != other.aliasName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (acountNumber?.hashCode() ?: 0)
        result = 31 * result + (bank?.hashCode() ?: 0)
        result = 31 * result + (departmentId?.hashCode() ?: 0)
        result = 31 * result + (dateFr?.hashCode() ?: 0)
        result = 31 * result + (dateTo?.hashCode() ?: 0)
        result = 31 * result + (department_name?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (aliasName?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<ContactUser> {
        override fun createFromParcel(parcel: Parcel): ContactUser {
            return ContactUser(parcel)
        }

        override fun newArray(size: Int): Array<ContactUser?> {
            return arrayOfNulls(size)
        }

        /**
         * A null id maps to 0 and a null name to "", and only id and fullName are set on the new
         * User.
         */
        fun convertToUser(contactUser: ContactUser): User {
            val user = User()
            user.id = contactUser.id?.toInt() ?: 0
            user.fullName = contactUser.name ?: ""
            return user
        }
    }
}

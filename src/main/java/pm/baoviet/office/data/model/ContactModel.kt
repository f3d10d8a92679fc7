/*
 * Holds one contact as Gson reads it through the @Expose and @SerializedName fields, carries it
 * between Android components as a Parcelable, and maps it into the app's other person types. A
 * Parcel is read by position, so the Parcel constructor and writeToParcel must handle the same
 * fields in the same order, and a new field has to be added to both at the same place. Each
 * convert method builds a fresh target and copies only some fields, leaving the rest at the
 * target's defaults. Ids may carry a suffix after '_', and only convertToContact and
 * convertToUserSearch strip it.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContactModel() : Parcelable {
    @Expose
    var id: String? = null
    @Expose
    var send_active: Int? = null
    @Expose
    var name: String? = null
    @Expose
    var fullName: String? = null
    @Expose
    var alias: String? = null
    @Expose
    var email: String? = null
    @Expose
    var mobile: String? = null
    @Expose
    var isSelected: Boolean = false
    @Expose
    var isLocalContact: Boolean = false
    /**
     * Alias over isLocalContact with no backing field of its own. The JvmName annotations rename
     * its JVM accessors because the default setter name setLocalContact would clash with the
     * setter already generated for isLocalContact.
     */
    var localContact: Boolean
        @JvmName("localContactOf") get() = isLocalContact
        @JvmName("setLocalContactTo") set(value) { isLocalContact = value }
    @Expose
    var avatarName: String = ""
    @Expose
    var department_id: String = ""
    @Expose
    @SerializedName("department_name")
    var departmentName: String? = "null"

    @Expose
    @SerializedName("parent_user_id")
    var parentUserId: Long? = null

    @Expose
    @SerializedName("roleName")
    var roleName: String? = ""

    @SerializedName("responseTime")
    @Expose
    var responseTime: String? = ""

    @Expose
    @SerializedName("displayName")
    var displayName: String? = null

    @Expose
    @SerializedName("accountNumber")
    var accountNumber: String? = null

    var isChecked: Boolean = true

    /**
     * Reads fields back in exactly the order writeToParcel writes them. Nullable numbers go
     * through readValue, so a null written by writeValue comes back as null. Booleans are stored
     * as one byte, and any non-zero byte reads as true.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        send_active = parcel.readValue(Int::class.java.classLoader) as? Int
        name = parcel.readString()
        fullName = parcel.readString()
        alias = parcel.readString()
        email = parcel.readString()
        mobile = parcel.readString()
        isSelected = parcel.readByte() != 0.toByte()
        isLocalContact = parcel.readByte() != 0.toByte()
        // readString may return null, and toString() turns the result into a non-null String for
        // these non-null properties.
        avatarName = parcel.readString().toString()
        department_id = parcel.readString().toString()
        departmentName = parcel.readString()
        parentUserId = parcel.readValue(Long::class.java.classLoader) as? Long
        roleName = parcel.readString()
        responseTime = parcel.readString()
        accountNumber = parcel.readString()
        displayName = parcel.readString()
        isChecked = parcel.readByte() != 0.toByte()
    }

    /**
     * Overwrites only the id, names, email, mobile, alias, department name and role, and every
     * other field keeps its current value. roleName becomes "" when the user has no role or the
     * role has no name.
     */
    fun copyFromUser(user: User) {
        id = user.id.toString()
        fullName = user.fullName
        email = user.email
        mobile = user.mobile
        alias = user.alias
        departmentName = user.departmentName
        roleName = user.role?.name ?:""
    }

    /**
     * The id is not split here, so an id such as "12_3" makes toLong throw NumberFormatException,
     * while a null id stays null. The target's aliasName is filled from fullName, not alias.
     */
    fun convertToContactUser(): ContactUser {
        val contactUser = ContactUser()
        contactUser.id = this.id?.toLong()
        contactUser.name = this.name
        contactUser.displayName = this.displayName
        contactUser.aliasName = this.fullName
        contactUser.departmentId = this.department_id
        contactUser.department_name = this.departmentName
        return contactUser
    }

    fun convertToUserSignature(): UserSignature {
        // Prefers name over fullName and keeps the first space-separated word, so "Tran Van An"
        // gives "Tran". When both are null the first name is null.
        val fullName = this.name ?: this.fullName
        val firstName = fullName?.split(" ")?.first()
        return UserSignature(this.id, firstName)
    }

    fun convertToContact(): Contact{
        val contact = Contact()
        // Drops everything from the first '_' and parses the rest leniently: "12_3" gives 12, "12"
        // gives 12, and a null or non-numeric id gives null instead of throwing.
        contact.id = this.id?.split('_')?.first()?.toIntOrNull()
        contact.send_active = this.send_active
        // Names and alias get "" fallbacks on the target, while email and mobile pass through
        // unchanged, nulls included.
        contact.name = this.name ?: ""
        contact.fullName = this.fullName ?: ""
        contact.alias = this.alias ?: ""
        contact.email = this.email
        contact.mobile = this.mobile
        contact.isSelected = this.isSelected
        contact.isLocalContact = this.isLocalContact
        contact.avatarName = this.avatarName
        contact.parentUserId = this.parentUserId
        contact.accountNumber = this.accountNumber

        return contact
    }

    /**
     * Copies only the fields used for display and selection, and email, mobile, flags and parent
     * id stay at their defaults. displayName falls back to name when it is null or empty.
     */
    fun convertToContactModel(): ContactModel {
        val contactModel = ContactModel()
        contactModel.fullName = this.fullName
        contactModel.department_id = this.department_id
        contactModel.alias = this.alias
        contactModel.departmentName = this.departmentName
        contactModel.displayName =
            if (this.displayName.isNullOrEmpty()) this.name else this.displayName
        contactModel.id = this.id
        contactModel.roleName = this.roleName
        return contactModel
    }

    /**
     * Two contacts are equal when id, fullName, alias, email and mobile all match, and every other
     * field is ignored.
     */
    override fun equals(other: Any?): Boolean {
        return (other is ContactModel) && this.id == other.id
                && this.fullName == other.fullName
                && this.alias == other.alias
                && this.email == other.email
                && this.mobile == other.mobile
    }

    fun convertToUserSearch(): UserSearch {
        val userSearch = UserSearch()
        // Only an id containing '_' is cut at its first '_', so "7_2" gives 7 and "7" gives 7. A
        // null id gives 0, and a non-numeric part makes toInt throw NumberFormatException.
        if(this.id?.contains('_' ) == true) userSearch.userId = this.id?.split('_')?.first()?.toInt() ?: 0
        else userSearch.userId = this.id?.toInt() ?: 0
        userSearch.userName = this.name
        userSearch.userAlias = this.alias
        userSearch.displayName = this.displayName
        userSearch.departmentName = this.departmentName
        // An empty department_id maps to 0. Any other value must parse as an Int, or toInt throws.
        userSearch.departmentId = if (this.department_id == "") 0 else this.department_id.toInt()
        userSearch.roleName = this.roleName

        return userSearch
    }

    /**
     * Renders the contact as its fullName, or as "" when fullName is null.
     */
    override fun toString(): String {
        return fullName ?: ""
    }

    /**
     * The write order here defines the Parcel layout that the Parcel constructor reads back, so
     * both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(send_active)
        parcel.writeString(name)
        parcel.writeString(fullName)
        parcel.writeString(alias)
        parcel.writeString(email)
        parcel.writeString(mobile)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isLocalContact) 1 else 0)
        parcel.writeString(avatarName)
        parcel.writeString(department_id)
        parcel.writeString(departmentName)
        parcel.writeValue(parentUserId)
        parcel.writeString(roleName)
        parcel.writeString(responseTime)
        parcel.writeString(accountNumber)
        parcel.writeString(displayName)
        parcel.writeByte(if(isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Starts from id's hash, or 0 when id is null, then folds in every field except displayName
     * with multiplier 31. send_active is added as its own Int value, so null and 0 contribute the
     * same amount.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (send_active ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (fullName?.hashCode() ?: 0)
        result = 31 * result + (alias?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (mobile?.hashCode() ?: 0)
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isLocalContact.hashCode()
        result = 31 * result + avatarName.hashCode()
        result = 31 * result + department_id.hashCode()
        result = 31 * result + (departmentName?.hashCode() ?: 0)
        result = 31 * result + (parentUserId?.hashCode() ?: 0)
        result = 31 * result + (roleName?.hashCode() ?: 0)
        result = 31 * result + (responseTime?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + isChecked.hashCode()
        return result
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable machinery finds the static
     * CREATOR field. createFromParcel delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<ContactModel> {
        override fun createFromParcel(parcel: Parcel): ContactModel {
            return ContactModel(parcel)
        }

        override fun newArray(size: Int): Array<ContactModel?> {
            return arrayOfNulls(size)
        }
    }
}

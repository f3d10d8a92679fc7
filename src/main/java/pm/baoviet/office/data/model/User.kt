/*
 * Models a user as read from JSON through Gson, with snake_case keys mapped by @SerializedName,
 * and moves it between Android components as a Parcelable. The parcel constructor and
 * writeToParcel share one fixed field order, and only some of the fields travel that way. Two
 * converters copy chosen fields into ContactModel and ContactUser. Two derived properties compute
 * a display name and a two-department check from the stored data.
 */
package pm.baoviet.office.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class User() : Parcelable {
    @Expose
    var authority: String? = null
    @Expose
    var password: String? = null
    @Expose
    var id: Int = 0
    @Expose
    @SerializedName("user_type")
    var userType: Int? = null
    @Expose
    @SerializedName("company_id")
    var companyId: Int? = null
    @Expose
    @SerializedName("company_name")
    var companyName: String? = null
    /**
     * The days of annual leave the user is allowed, as text; not parcelled.
     */
    @Expose
    var hasVacation: String? = null
    @Expose
    var fullName: String = ""
    @Expose
    var email: String? = null
    @Expose
    var account: String = ""
    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String? = null
    @Expose
    var mobile: String? = null
    @Expose
    @SerializedName("accountNumber")
    var accountNumber: String? = null
    @Expose
    @SerializedName("bank")
    var bank: String? = null
    @Expose
    var activated: Boolean? = null
    @Expose
    var alias: String = ""
    @Expose
    var login: String = ""
    @Expose
    @SerializedName("first_login")
    var firstLogin: Int? = null

    var isSelected = false

    @Expose
    @SerializedName("acccess_token")
    var accessToken: String? = null
    /**
     * fullName is non-null, so the check only catches an empty string: an empty fullName with
     * login "abc" gives "abc".
     */
    val name
        get() = if (fullName.isNullOrEmpty()) login else fullName

    @Expose
    @SerializedName("department_id")
    var departmentId: String? = null

    @Expose
    @SerializedName("department_name")
    var departmentName: String? = null

    @Expose
    @SerializedName("displayName")
    var displayName: String? = null

    @Expose
    var division: DepartmentBv? = null
    @Expose
    var role: DepartmentBv? = null
    @Expose
    var agency: DepartmentBv? = null

    @Expose
    var department: DepartmentBv? = null

    @Expose
    var departmentRole: List<DepartmentRole>? = null

    // True when the user has exactly two roles in two different departments.
    val userHave2Quyen: Boolean?
        get() {
            // Declared nullable but never null. A null list, a size other than two, or a missing
            // department id on either role all give false; ids 3 and 5 give true, while 3 and 3
            // give false.
            return departmentRole?.let {
                var boolean: Boolean = false
                if (it.size == 2){
                    it[0].departmentBv?.id?.let{ firstId ->
                        it[1].departmentBv?.id?.let{ secondId ->
                            if (firstId != secondId) boolean = true
                        }
                    }
                }
                boolean
            } ?: false
        }

    /**
     * Reads must follow writeToParcel's order exactly. hasVacation, departmentId, departmentName,
     * displayName, division, role, agency, department and departmentRole are not parcelled and
     * stay at their defaults.
     */
    constructor(parcel: Parcel) : this() {
        authority = parcel.readString()
        password = parcel.readString()
        id = parcel.readInt()
        // readValue pairs with writeValue, which records null, so a missing userType comes back as
        // null rather than a number.
        userType = parcel.readValue(Int::class.java.classLoader) as? Int
        companyId = parcel.readValue(Int::class.java.classLoader) as? Int
        companyName = parcel.readString()
        // readString may return null; toString on it yields the text "null", which keeps the
        // non-null field type.
        fullName = parcel.readString().toString()
        email = parcel.readString()
        account = parcel.readString().toString()
        imageUrl = parcel.readString()
        mobile = parcel.readString()
        accountNumber = parcel.readString()
        bank = parcel.readString()
        alias = parcel.readString().toString()
        activated = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        login = parcel.readString().toString()
        firstLogin = parcel.readValue(Int::class.java.classLoader) as? Int
        isSelected = parcel.readByte() != 0.toByte()
        accessToken = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authority)
        parcel.writeString(password)
        parcel.writeInt(id)
        parcel.writeValue(userType)
        parcel.writeValue(companyId)
        parcel.writeString(companyName)
        parcel.writeString(fullName)
        parcel.writeString(email)
        parcel.writeString(account)
        parcel.writeString(imageUrl)
        parcel.writeString(mobile)
        parcel.writeString(accountNumber)
        parcel.writeString(bank)
        parcel.writeString(alias)
        parcel.writeValue(activated)
        parcel.writeString(login)
        parcel.writeValue(firstLogin)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeString(accessToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Copies a subset of fields. The numeric id becomes a string, and a null imageUrl becomes an
     * empty avatarName.
     */
    fun convertToContentModel() = ContactModel().apply {
        this.id = this@User.id.toString()
        this.fullName = this@User.fullName
        this.alias = this@User.alias
        this.email = this@User.email
        this.mobile = this@User.mobile
        this.isSelected = this@User.isSelected
        this.avatarName = this@User.imageUrl ?: ""
        this.accountNumber = this@User.accountNumber
    }

    /**
     * The Int id is widened to Long, and name takes fullName directly rather than the login
     * fallback of the name property.
     */
    fun convertToContactUser(): ContactUser {
        return ContactUser().apply {
            this.id = this@User.id.toLong()
            this.acountNumber = this@User.accountNumber
            this.bank = this@User.bank
            this.departmentId = this@User.departmentId
            this.department_name = this@User.departmentName
            this.name = this@User.fullName
            this.displayName = this@User.displayName
            this.aliasName = this@User.alias
        }
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}

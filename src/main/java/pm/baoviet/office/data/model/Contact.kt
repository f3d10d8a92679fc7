/*
 * Holds a Gson-mapped contact that can be filled from a User and turned into a User or a
 * ContactUser. equals compares only id, fullName, alias, email and mobile, so selection, account
 * number and avatar never affect it.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Contact {


    @SerializedName("accountNumber")
    @Expose
    var accountNumber: String? = null

    @Expose
    var alias: String? = null

    @Expose
    var email: String? = null

    @Expose
    var fullName: String? = null

    @Expose
    var id: Int? = null

    @Expose
    var isLocalContact: Boolean = false

    @Expose
    var isSelected: Boolean = false

    @Expose
    var mobile: String? = null

    @Expose
    var name: String? = null

    @SerializedName("parent_user_id")
    @Expose
    var parentUserId: Long? = null

    @SerializedName("responseTime")
    @Expose
    var responseTime: String? = null

    @Expose
    var send_active: Int? = null

    @Expose
    var avatarName: String=""
    override fun equals(other: Any?): Boolean {
        if (other is Contact) {
            return id == other.id && fullName == other.fullName &&
                    alias == other.alias &&
                    email == other.email &&
                    mobile == other.mobile
        }
        return false
    }

    /**
     * Copies exactly the five fields that equals compares.
     */
    fun copyFromUser(user: User) {
        this.id = user.id
        this.fullName = user.fullName
        this.email = user.email
        this.mobile = user.mobile
        this.alias = user.alias
    }

    fun convertToContactUser(): ContactUser{
        val contactUser=ContactUser()
        // The Int id is widened to Long and a null id stays null; only id and fullName carry over.
        contactUser.id=id?.toLong()
        contactUser.name=fullName
        return contactUser
    }
    fun convertToUser(): User {
        val theUser=User()
        // A null id becomes 0 and a null fullName or alias becomes an empty string, while email,
        // mobile and accountNumber pass through unchanged.
        theUser.id=id?:0
        theUser.fullName=fullName?:""
        theUser.alias=alias?:""
        theUser.email=email
        theUser.mobile=mobile
        theUser.isSelected=isSelected
        theUser.imageUrl=avatarName
        theUser.accountNumber=accountNumber
        return theUser
    }
}

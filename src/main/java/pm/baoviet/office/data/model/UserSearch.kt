/*
 * Holds a user found by search, with role and department, and copies its fields into the signature
 * and contact models. Each convert method builds a new object. Numeric ids become a String or a
 * Long as the target needs, so an unset userId or departmentId comes out as 0.
 */
package pm.baoviet.office.data.model

class UserSearch {


    var userName: String? = null
    var userId: Int = 0
    var roleId: Int = 0

    var roleName: String? = null
    var displayName: String? = null
    var isChecked: Boolean = false
    var userAlias: String? = null

    var departmentId: Int = 0
    val title: String? = null
    var departmentName: String? = null

    fun convertToUserSearch(): UserSignature {
        // Passes userName unchanged, so unlike convertToUserSignature the name stays null when
        // userName is null.
        return UserSignature(userId.toString(), userName)
    }

    fun convertToContact(): Contact {
        return Contact().apply {
            id = userId
            alias = userAlias
            name = displayName
            fullName = userName
        }
    }

    fun convertToUserSignature(): UserSignature {
        // Fall back to the display name without its "(...)" suffix
        val name = userName ?: displayName?.split('(')?.first()
        // With userName null and displayName "Name (Dept)", name is "Name " with its trailing
        // space kept; with both null, name is null.
        return UserSignature(userId.toString(), name)
    }

    fun convertToContactModel(): ContactModel {
        return ContactModel().apply {
            id = userId.toString()
            fullName = userName
            // this@UserSearch is needed because inside apply an unqualified roleName would read
            // the ContactModel's own field.
            roleName = this@UserSearch.roleName
            alias = userAlias
            displayName = this@UserSearch.displayName
            departmentName = this@UserSearch.departmentName
            department_id = departmentId.toString()
            // Both name and displayName receive displayName.
            name = this@UserSearch.displayName
        }
    }

    fun convertToContactUser(): ContactUser {
        return ContactUser().apply {
            name = userName
            department_name = departmentName
            departmentId = this@UserSearch.departmentId.toString()
            aliasName = userAlias
            displayName = this@UserSearch.displayName
            id = userId.toLong()
        }
    }
}

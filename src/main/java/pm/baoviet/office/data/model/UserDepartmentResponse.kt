/*
 * Wraps a list of user, department and role rows with a message, status code, file names and
 * optional values, all declared as val.
 */
package pm.baoviet.office.data.model

class UserDepartmentResponse {
    val message: String? = null
    val data: List<UserDepartment>? = null
    val status: Int = 0
    val nameFileOptional: String? = null
    val nameFileData: String? = null
    val optional: String? = null
    val optional1: String? = null

    /**
     * Declared inner, so each row holds a reference to its enclosing response.
     */
    inner class UserDepartment {
        val userId: Int = 0
        val userName: String? = null
        val userAlias: String? = null
        val departmentId: Int = 0
        val departmentName: String? = null
        val roleId: Int = 0
        val roleName: String? = null
    }
}

package pm.baoviet.office.data.model

/**
 * The colleague who stands in for a user on leave, as the leave request's answer names them.
 */
class VacationUser(
    var id: Long? = null,
    var nameUser: String? = null,
    var avatarLink: String? = null,
    var deptId: Long? = null,
    var jobTitle: String? = null
)

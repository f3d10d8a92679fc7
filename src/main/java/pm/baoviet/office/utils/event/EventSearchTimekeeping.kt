/*
 * Holds seven nullable, mutable values; none has a default, so every constructor argument must be
 * passed explicitly.
 */
package pm.baoviet.office.utils.event

class EventSearchTimekeeping(
    var departmentID: Int?,
    var userDepartmentID: Int?,
    var startDate: String?,
    var endDate: String?,
    var type: String?,
    var approveStatus: String?,
    var style: Int?
)

/*
 * Four optional values, all null by default, with no Expose annotations.
 */
package pm.baoviet.office.data.model

data class ApproveRequest(
    var date: String?= null,
    var approve: Int? = null,
    var type: String? = null,
    var userId: Int? = null
)

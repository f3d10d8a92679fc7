/*
 * Holds the fields of a check-in error body; all are nullable, so any may be absent.
 */
package pm.baoviet.office.data.model

data class CheckinErrorResponse(
    val path : String? = null,
    val detail: String?= null,
    val type: String?= null,
    val title: String?= null,
    val message: String? = null,
    val status: Int? = null
)

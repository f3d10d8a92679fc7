/*
 * Wraps a check-in DataCheckin result with a message and status code, all nullable.
 */
package pm.baoviet.office.data.model

data class CheckinResponse(
    val data: DataCheckin? = null,
    val message: String? = null,
    val status: Int? = null
)

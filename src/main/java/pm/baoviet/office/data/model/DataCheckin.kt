/*
 * Holds one check-in record as nullable values: user and department identity, the date split into
 * day, month and year strings, x and y position, wifi details and images.
 */
package pm.baoviet.office.data.model

/**
 * Every property defaults to null, so callers set any subset by name.
 */
data class DataCheckin(
    val status: Int? = null,
    val departmentName: String? = null,
    val timeKeepDate: String? = null,
    val year: String? = null,
    val ot: Boolean? = null,
    val timeKeepType: String? = null,
    val departmentId: String? = null,
    val userName: String? = null,
    val yLocation: String? = null,
    val userId: String? = null,
    val imageUser: String? = null,
    val soon: Boolean? = null,
    val addressId: Int? = null,
    val xLocation: String? = null,
    val month: String? = null,
    val late: Boolean? = null,
    val timeKeepTime: String? = null,
    val dayOfMonth: String? = null,
    val wifiName: String? = null,
    val wifiId: String? = null,
    val id: String? = null,
    val imageCheck: String? = null
)

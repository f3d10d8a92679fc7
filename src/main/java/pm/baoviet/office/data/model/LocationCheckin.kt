/*
 * Extends BaseResponseModel with a nullable data payload of type DataLocation.
 */
package pm.baoviet.office.data.model

class LocationCheckin : BaseResponseModel() {
    val data: DataLocation? = null
}

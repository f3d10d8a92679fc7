/*
 * Survey acceptance body; with no SerializedName, Gson uses the field names as keys.
 */
package pm.baoviet.office.data.model.request

data class RequestAcceptSurvey(
    var note: String? = null,
    var id: Int? = null,
    var vote: Int? = null,
    var file_link: List<AttachFile>? = null,
)

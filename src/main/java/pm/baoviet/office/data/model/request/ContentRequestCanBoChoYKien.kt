/*
 * Gson body holding the opinion's id, about text, department id and name, and proposal name, all
 * nullable.
 */
package pm.baoviet.office.data.model.request

import com.google.gson.annotations.Expose

/**
 * An opinion given on a statement by a person asked for it.
 */
class ContentRequestCanBoChoYKien {
    @Expose
    var id: Int? = null

    @Expose
    var about: String? = null

    @Expose
    var departmentId: Int? = null

    @Expose
    var departmentName: String? = null

    @Expose
    var proposalName: String? = null
}

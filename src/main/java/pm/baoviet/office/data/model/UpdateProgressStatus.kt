/*
 * Carries a progress update (id, name, optional report text and value) with every field marked
 * @Expose for Gson.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

class UpdateProgressStatus(id: String, name:String, progressReports: String?, value: String) {
    @Expose
    var id: String = id
    @Expose
    var name: String = name

    @Expose
    var progressReports: String? = progressReports

    @Expose
    var value: String = value
}

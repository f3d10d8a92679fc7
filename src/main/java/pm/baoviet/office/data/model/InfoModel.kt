/*
 * Gson data class holding an id, default 1, and a nullable name, default empty.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class InfoModel(
    @Expose
    var id: Int = 1,
    @Expose
    var name: String? = ""
)

/*
 * Error body fields; status defaults to 0, and message and detail to empty strings, when absent
 * from parsed JSON.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class ApiError(
    @Expose
    var type: String? = null,
    @Expose
    var title: String? = null,
    @Expose
    var status: Int = 0,
    @Expose
    var message: String = "",
    @Expose
    var detail: String = ""
)

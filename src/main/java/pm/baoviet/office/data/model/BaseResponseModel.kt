/*
 * Open so that typed replies can extend it; both fields stay null when the JSON lacks them.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

/**
 * Status and message of a check-in or timekeeping reply; status 1 means success.
 */
open class BaseResponseModel {
    @Expose
    var status: Int? = null

    @Expose
    var message: String? = null
}

/*
 * Gson body for the profile edit; id defaults to 0, while the text fields default to null.
 */
package pm.baoviet.office.data.model.request

import com.google.gson.annotations.Expose

/**
 * The personal details a user edits; a field left null keeps its stored value.
 */
class UserInfo {
    @Expose
    var id: Int = 0

    @Expose
    var fullName: String? = null

    @Expose
    var companyName: String? = null

    @Expose
    var email: String? = null

    @Expose
    var mobile: String? = null
}

/*
 * Holds a username and password pair serialized through Gson @Expose fields.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class RememberMe(
    @Expose
    var username: String,
    @Expose
    var password: String
)

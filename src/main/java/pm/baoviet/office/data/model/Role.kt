/*
 * Gson-mapped role record carrying a numeric id, a name and a key string.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class Role(
    @Expose
    var id: Int,
    @Expose
    var name: String,
    @Expose
    var key: String
)

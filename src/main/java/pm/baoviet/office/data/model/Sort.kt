/*
 * Plain Gson model with exposed sort and unsort flags; not a data class, so equality is by
 * identity.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

class Sort(
    @Expose
    var sort: Boolean,
    @Expose
    var unsort: Boolean
)

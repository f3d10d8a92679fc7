/*
 * Holds the start and end dates, transport start and end, addresses and group members of a
 * business entry, each Gson-exposed; strings default to empty, lists to null.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

class BusinessModel constructor(
        @Expose
        var startDate: String? = "",
        @Expose
        var endDate: String? = "",
        @Expose
        var transportStart: String? = "",
        @Expose
        var transportEnd: String? = "",
        @Expose
        var address: ArrayList<String>? = null,
        @Expose
        var isGroup: Boolean? = false,
        @Expose
        var members: ArrayList<ContactUser>? = null
)

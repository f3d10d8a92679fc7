/*
 * Groups a status code, message and contact list; every field is nullable and @Expose-marked for
 * Gson.
 */
package pm.baoviet.office.data.model.ui

import com.google.gson.annotations.Expose
import pm.baoviet.office.data.model.ContactModel

data class BVCanBoPheDuyet(
    @Expose
    var status: Int?,
    @Expose
    var message: String?,
    @Expose
    var data: MutableList<ContactModel>?
)

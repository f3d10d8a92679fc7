/*
 * Pairs an action string, empty by default, with a required PayloadData, both marked for Gson.
 */
package pm.baoviet.office.utils.event.firebase

import com.google.gson.annotations.Expose
import pm.baoviet.office.data.model.PayloadData

data class EventActionFromFirebase(
    @Expose
    var action: String = "",

    @Expose
    var payloadData: PayloadData
)

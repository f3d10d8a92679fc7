/*
 * Bundles a dialog flag with PayloadData; both must be passed and both are marked for Gson.
 */
package pm.baoviet.office.utils.event.firebase

import com.google.gson.annotations.Expose
import pm.baoviet.office.data.model.PayloadData

data class EventReloadChildTaskFromService(
    @Expose
    var isShowDialog: Boolean,

    @Expose
    var payloadData: PayloadData
)

/*
 * Carries a reload type string, a dialog flag and PayloadData; none has a default and all are
 * marked for Gson.
 */
package pm.baoviet.office.utils.event.firebase

import com.google.gson.annotations.Expose
import pm.baoviet.office.data.model.PayloadData

data class EventReloadTaskFromService(
    @Expose
    var typeReload: String,
    @Expose
    var isShowDialog: Boolean,
    @Expose
    var payloadData: PayloadData
)

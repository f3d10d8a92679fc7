/*
 * Holds a reply carrying a nullable list of DestinationHistory entries and two extra integers,
 * optional and optional1.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class BVResponseDesHistory(
    @Expose var status: Int,
    @Expose var message: String,
    @Expose var data: List<DestinationHistory>?,
    @Expose var optional: Int,
    @Expose var optional1: Int
)

/*
 * Holds a reply carrying one nullable Destination and two extra integers, optional and optional1.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class BVResponseDestination(
    @Expose var status: Int,
    @Expose var message: String,
    @Expose var data: Destination?,
    @Expose var optional: Int,
    @Expose var optional1: Int
)

package pm.baoviet.office.data

import com.google.gson.annotations.Expose

/**
 * Reply to a check-in update; status 1 means it was saved, otherwise message says why not.
 */
data class BVResponseUpdateCheckIn(
    @Expose var status: Int? = null,
    @Expose var message: String? = null,
    @Expose var data: Any? = null
)

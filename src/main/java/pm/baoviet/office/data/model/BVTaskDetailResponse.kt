/*
 * Holds a reply whose nullable payload is a single GroupTaskDetail.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class BVTaskDetailResponse(
    @Expose var status: Int,
    @Expose var message: String,
    @Expose var data: GroupTaskDetail?

)

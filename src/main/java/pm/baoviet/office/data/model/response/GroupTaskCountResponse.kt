/*
 * Gson model of task counts: count_all plus seven counts, one per task category. Each field is a
 * non-null Int, so a missing key reads as 0 rather than null.
 */
package pm.baoviet.office.data.model.response

import com.google.gson.annotations.Expose

class GroupTaskCountResponse(
    @Expose
        var count_all: Int,
        @Expose
        var count_to_do_task: Int,
        @Expose
        var count_behind_schedule_task: Int,
        @Expose
        var count_processing_task: Int,
    @Expose
        var count_suspend_task: Int,
        @Expose
        var count_done_task: Int,
    @Expose
        var count_hold_task: Int,
        @Expose
        var count_about_to_expire_task: Int
){
}

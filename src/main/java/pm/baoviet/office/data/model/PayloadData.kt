/*
 * Groups a notification's action with its optional task or content objects.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class PayloadData(
    @Expose var task: TaskNotification?,
    @Expose var action: String,
    @Expose var taskBv: TaskBv?,
    var detailToTrinh: Content?
)

/*
 * Request body that moves a task's execution from one executor id to a list of new executor ids.
 */
package pm.baoviet.office.data.model.request

import com.google.gson.annotations.Expose

class TransferExecutionTaskVM {
    @Expose
    var emails_notification: String? = null

    @Expose
    var executors_new: List<Int>? = null

    @Expose
    var executors_old: Int? = null

    @Expose
    var task_id: Int? = null
}

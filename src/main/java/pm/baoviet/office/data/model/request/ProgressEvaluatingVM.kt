package pm.baoviet.office.data.model.request

import com.google.gson.annotations.Expose

/**
 * Params evaluating task progress
 *
 * @param comment comment
 * @param status status change task
 * @param id Task ID
 * @param completedStatusId Status of task
 * @param rate Rating task
 * @param evaluatedId evaluated ID
 */
data class ProgressEvaluatingVM(
    @Expose var comment: String? = "",
    @Expose var completedStatusId: String? = "1",
    @Expose var evaluatedId: String? = "1",
    @Expose var id: String = "0",
    @Expose var rate: String? = "1",
    @Expose var status: String = "APPROVED",
    @Expose var taskId: String = "0"
)

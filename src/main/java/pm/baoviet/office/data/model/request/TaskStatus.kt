/*
 * Holds a task status as id, display name and code, defaulting to id "1" and code TO_DO.
 */
package pm.baoviet.office.data.model.request

import com.google.gson.annotations.Expose

data class TaskStatus(
    @Expose var id: String = "1",
    @Expose var name: String = "Chưa thực hiện",
    @Expose var value: String = "TO_DO"
)

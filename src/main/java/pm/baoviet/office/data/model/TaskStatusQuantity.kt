/*
 * Holds an id, name, value and task count, each read by Gson under its own property name.
 */
package pm.baoviet.office.data.model

import com.google.gson.annotations.Expose

data class TaskStatusQuantity (@Expose var id : Int,
                             @Expose var name: String,
                             @Expose var tasksQuantity: Int,
                             @Expose var value : String)

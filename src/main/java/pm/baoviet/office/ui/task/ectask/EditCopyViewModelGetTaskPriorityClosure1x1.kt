/*
 * Success step of the task priority request, which turns the emitted JSON array into priorities
 * for the screen.
 */
package pm.baoviet.office.ui.task.ectask

import com.google.gson.JsonArray
import com.google.gson.JsonSyntaxException
import com.utils.ListOfSomething
import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.request.TaskStatus

// Parses the task priority list and hands it to the navigator
internal class EditCopyViewModelGetTaskPriorityClosure1x1(private val closure: EditCopyViewModelGetTaskPriorityClosure) : Consumer<JsonArray> {

    override fun accept(array: JsonArray) {
        try {
            val gson = closure.viewModel.gson
            // The outer closure gives access to the view model, whose gson and ListOfSomething
            // yield TaskStatus items.
            val list = gson.fromJson<List<TaskStatus>>(array, ListOfSomething(TaskStatus::class.java))
            closure.viewModel.navigator.getTaskPrioritySuccess(list.toMutableList())
        } catch (e: JsonSyntaxException) {
            // A parse error is only printed, so the screen gets no callback.
            e.printStackTrace()
        }
    }
}

/*
 * Loads task statuses through the view model's data manager and its scheduler transformer, decodes
 * the JSON into a TaskStatus list and passes a mutable copy to the navigator; request errors go to
 * the shared component-failure callback.
 */
package pm.baoviet.office.ui.task.ectask

import com.google.gson.JsonSyntaxException
import com.utils.ListOfSomething
import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.utils.getMessageError

internal class EditCopyViewModelGetTaskStatusClosure(private val viewModel: EditCopyViewModel) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getTaskStatus()
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    try {
                        val list = viewModel.gson.fromJson<List<TaskStatus>>(it, ListOfSomething(TaskStatus::class.java))
                        viewModel.navigator.getTaskStatusSuccess(list.toMutableList())
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }
                }, { t ->
                    viewModel.navigator.getTaskComponentFailed(t.getMessageError())
                })
    }
}

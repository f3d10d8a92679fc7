/*
 * Requests task progress options, decodes them with the same TaskStatus element type used for
 * statuses and passes a mutable copy to the navigator's update-progress callback; request errors
 * go to the shared component-failure callback.
 */
package pm.baoviet.office.ui.task.ectask

import com.google.gson.JsonSyntaxException
import com.utils.ListOfSomething
import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.utils.getMessageError

internal class EditCopyViewModelGetTaskUpdateProgressClosure(private val viewModel: EditCopyViewModel) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getTaskProgress()
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    try {
                        val list = viewModel.gson.fromJson<List<TaskStatus>>(it, ListOfSomething(TaskStatus::class.java))
                        viewModel.navigator.getTaskUpdateProgressSuccess(list.toMutableList())
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }
                }, { t ->
                    viewModel.navigator.getTaskComponentFailed(t.getMessageError())
                })
    }
}

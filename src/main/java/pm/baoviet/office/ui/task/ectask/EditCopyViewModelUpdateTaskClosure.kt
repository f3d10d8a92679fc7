/*
 * Sends the edited TaskVM to the data manager, and on success decodes the response into a TaskBv
 * that is reported through the navigator's create-task callbacks.
 */
package pm.baoviet.office.ui.task.ectask

import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.request.TaskVM
import pm.baoviet.office.utils.getMessageError

internal class EditCopyViewModelUpdateTaskClosure(private val viewModel: EditCopyViewModel, private val taskVM: TaskVM) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.updateTask(taskVM)
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // The dialog is hidden before parsing, and a parse exception is reported
                    // through the failure callback.
                    viewModel.navigator.hideDialog()
                    val bv = try {
                        viewModel.gson.fromJson(it, TaskBv::class.java)
                    } catch (e: Exception) {
                        viewModel.navigator.createTaskFailed(e.getMessageError())
                        // Returning from the lambda skips createTaskSuccess, so each response
                        // triggers exactly one of the two navigator outcomes.
                        return@subscribe
                    }
                    viewModel.navigator.createTaskSuccess(bv)
                }, { t ->
                    viewModel.navigator.hideDialog()
                    viewModel.navigator.createTaskFailed(t.getMessageError())
                })
    }
}

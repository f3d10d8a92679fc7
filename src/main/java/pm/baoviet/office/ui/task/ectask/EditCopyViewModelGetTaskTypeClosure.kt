/*
 * Requests task types from the data manager, decodes the response into a list of strings and hands
 * a mutable copy to the navigator; request errors go to the shared component-failure callback.
 */
package pm.baoviet.office.ui.task.ectask

import com.utils.ListOfSomething
import io.reactivex.disposables.Disposable
import pm.baoviet.office.utils.getMessageError

internal class EditCopyViewModelGetTaskTypeClosure(private val viewModel: EditCopyViewModel) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getTaskType()
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    try {
                        val list = viewModel.gson.fromJson<List<String>>(it, ListOfSomething(String::class.java))
                        viewModel.navigator.getTaskTypeSuccess(list.toMutableList())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, { t ->
                    viewModel.navigator.getTaskComponentFailed(t.getMessageError())
                })
    }
}

/*
 * Requests task priorities from the view model's data manager, applies its scheduler transformer
 * and subscribes two callback objects, for success and for error, that each receive this closure.
 */
package pm.baoviet.office.ui.task.ectask

import io.reactivex.disposables.Disposable

internal class EditCopyViewModelGetTaskPriorityClosure(val viewModel: EditCopyViewModel) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getTaskPriority()
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(EditCopyViewModelGetTaskPriorityClosure1x1(this), EditCopyViewModelGetTaskPriorityClosure1x2(this))
    }
}

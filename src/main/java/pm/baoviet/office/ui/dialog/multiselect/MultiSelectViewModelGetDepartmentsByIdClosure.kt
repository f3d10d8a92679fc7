/*
 * When invoked, loads the departments for one department id through the view model's data manager
 * and returns the subscription's Disposable. Both results go to consumers built from this closure:
 * MultiSelectViewModelGetDepartmentsByIdClosure1x1 and 1x2.
 */
package pm.baoviet.office.ui.dialog.multiselect

import io.reactivex.disposables.Disposable

internal class MultiSelectViewModelGetDepartmentsByIdClosure(val viewModel: MultiSelectViewModel, val departmentId: Int) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getDepartmentsById(departmentId)
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(MultiSelectViewModelGetDepartmentsByIdClosure1x1(this), MultiSelectViewModelGetDepartmentsByIdClosure1x2(this))
    }
}

/*
 * Fetches departments of type "DIVISION" through the view model's data manager and decodes the
 * response with the view model's Gson into a DepartmentBv list. The list goes to the navigator's
 * getDepartmentsSuccess, and errors go to getDepartmentFailed.
 */
package pm.baoviet.office.ui.dialog.multiselect

import com.utils.ListOfSomething
import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.utils.getMessageError

internal class MultiSelectViewModelGetDepartmentsByTypeClosure(private val viewModel: MultiSelectViewModel) : () -> Disposable  {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getDepartmentsByType("DIVISION")
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // The target type is ListOfSomething built from DepartmentBv. A decoding
                    // exception is not caught in this callback, so the navigator gets neither call
                    // for it.
                    val multiItemList = viewModel.gson.fromJson<List<DepartmentBv>>(
                            it, ListOfSomething(DepartmentBv::class.java))
                    viewModel.navigator.getDepartmentsSuccess(multiItemList)
                }, {
                    // The error consumer prints the trace and forwards the text from
                    // getMessageError.
                    it.printStackTrace()
                    viewModel.navigator.getDepartmentFailed(it.getMessageError())
                })
    }

}

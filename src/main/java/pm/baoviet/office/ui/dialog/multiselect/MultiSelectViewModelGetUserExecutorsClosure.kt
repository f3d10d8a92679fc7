/*
 * Invoking fetches the executors as a JSON array and parses it into DepartmentBv items. It passes
 * that list to the navigator, and the returned Disposable cancels the request.
 */
package pm.baoviet.office.ui.dialog.multiselect

import io.reactivex.disposables.Disposable

import com.utils.ListOfSomething

import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.utils.getMessageError

internal class MultiSelectViewModelGetUserExecutorsClosure(private val viewModel: MultiSelectViewModel) : () -> Disposable {
    override fun invoke(): Disposable = viewModel.dataManager.getUserExecutors()
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ executorsArray ->
                try {
                    // ListOfSomething is passed as the target type, so Gson yields a List of
                    // DepartmentBv from the array.
                    val executorsList: List<DepartmentBv> = viewModel.gson.fromJson(executorsArray, ListOfSomething(DepartmentBv::class.java))

                    viewModel.navigator.getUserInDepartmentSuccess(executorsList)
                } catch (e: Exception) {
                    viewModel.navigator.getDepartmentFailed("f")
                    e.printStackTrace()
                }
            }, {
                it.printStackTrace()
                viewModel.navigator.getDepartmentFailed(it.getMessageError())
            })
}

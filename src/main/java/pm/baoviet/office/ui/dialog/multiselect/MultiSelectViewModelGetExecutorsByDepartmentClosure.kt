/*
 * Looks up executor users for the departments named in listDepartmentId, which is passed as a
 * single string. The response is decoded with the view model's Gson into a DepartmentBv list and
 * reported through getUserInDepartmentSuccess. Request errors reach getDepartmentFailed.
 */
package pm.baoviet.office.ui.dialog.multiselect

import com.utils.ListOfSomething
import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.utils.getMessageError

internal class MultiSelectViewModelGetExecutorsByDepartmentClosure(private val viewModel: MultiSelectViewModel, private val listDepartmentId: String) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getExecutorsUser(listDepartmentId)
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // Users are decoded as DepartmentBv entries. There is no try block here, so a
                    // decoding exception skips both navigator callbacks.
                    val multiItemList = viewModel.gson.fromJson<List<DepartmentBv>>(
                            it, ListOfSomething(DepartmentBv::class.java))
                    viewModel.navigator.getUserInDepartmentSuccess(multiItemList)
                }, {
                    // Only request errors arrive here; the trace is printed before the message is
                    // forwarded.
                    it.printStackTrace()
                    viewModel.navigator.getDepartmentFailed(it.getMessageError())
                })
    }
}

/*
 * Fetches the users of the departments in listDepartmentId via getUserInDepartment. It decodes the
 * response as a DepartmentBv list and passes it to getUserInDepartmentSuccess. Apart from the data
 * manager method, its flow matches the executors closure.
 */
package pm.baoviet.office.ui.dialog.multiselect

import com.utils.ListOfSomething
import io.reactivex.disposables.Disposable
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.utils.getMessageError

internal class MultiSelectViewModelGetListUserByListDepartmentIdClosure(private val viewModel: MultiSelectViewModel, private val listDepartmentId: String) : () -> Disposable {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getUserInDepartment(listDepartmentId)
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    // Decoding is unguarded, so a malformed response throws inside this callback
                    // instead of calling getDepartmentFailed.
                    val multiItemList = viewModel.gson.fromJson<List<DepartmentBv>>(
                            it, ListOfSomething(DepartmentBv::class.java))
                    viewModel.navigator.getUserInDepartmentSuccess(multiItemList)
                }, {
                    // The failure message comes from getMessageError on the thrown error.
                    it.printStackTrace()
                    viewModel.navigator.getDepartmentFailed(it.getMessageError())
                })
    }
}

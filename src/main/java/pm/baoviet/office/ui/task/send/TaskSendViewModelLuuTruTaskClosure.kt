/*
 * Submits a LuuTruRequest through the data manager and reports the outcome to the navigator, with
 * a dialog shown while the call runs.
 */
package pm.baoviet.office.ui.task.send

import io.reactivex.disposables.Disposable

import pm.baoviet.office.data.model.request.LuuTruRequest
import pm.baoviet.office.utils.getMessageError

internal class TaskSendViewModelLuuTruTaskClosure(
    private val viewModel: TaskSendViewModel,
    private val luuTruRequest: LuuTruRequest
) : () -> Disposable {

    override fun invoke(): Disposable {
        viewModel.navigator.showDialog()
        return viewModel.dataManager.luuTruTask(luuTruRequest)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ bvResponse ->
                viewModel.navigator.hideDialog()
                // A delivered response is not yet success. Only status 1 counts, and any other
                // status goes to the failure callback with the server message, or a fixed fallback
                // text when the message is null.
                if (bvResponse.status == 1) {
                    viewModel.navigator.luuTruTaskSuccess()
                } else {
                    viewModel.navigator.luuTruTaskFailue(bvResponse.message?:"Lỗi không xác định")
                }
            }, {
                viewModel.navigator.hideDialog()
                // Errors are printed to the stack trace before being turned into a message for the
                // same failure callback.
                it.printStackTrace()
                viewModel.navigator.luuTruTaskFailue(it.getMessageError())
            })
    }
}

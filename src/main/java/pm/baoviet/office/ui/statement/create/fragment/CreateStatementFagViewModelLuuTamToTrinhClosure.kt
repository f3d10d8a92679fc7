/*
 * Sends the given Content through dataManager.luuTamToTrinh while a progress dialog is showing.
 * The Content returned by the server goes to navigator.luuTamToTrinhSucess. On failure the stack
 * trace is printed and the throwable's message is shown.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.Content

class CreateStatementFagViewModelLuuTamToTrinhClosure(private val viewModel: CreateStatementFagViewModel, val content: Content) : Function0<Disposable> {
    override fun invoke(): Disposable {
        viewModel.navigator.showDialog()
        return viewModel.dataManager.luuTamToTrinh(content)
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer<Content> {
                    // The dialog is hidden only after the navigator callback has run, so it stays
                    // visible during that callback.
                    viewModel.navigator.luuTamToTrinhSucess(it)
                    viewModel.navigator.hideDialog()
                }, Consumer<Throwable> { throwable ->
                    throwable.printStackTrace()
                    viewModel.navigator.showError(throwable.message)
                    viewModel.navigator.hideDialog()
                })

    }
}

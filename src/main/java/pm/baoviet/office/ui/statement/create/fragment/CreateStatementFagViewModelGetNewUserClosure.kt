/*
 * Fetches the account info, decodes it into a User with the view model's Gson and publishes it
 * through viewModel.user. On error it shows the throwable's message. Both paths hide the dialog
 * first.
 */
package pm.baoviet.office.ui.statement.create.fragment

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import pm.baoviet.office.data.model.User

class CreateStatementFagViewModelGetNewUserClosure(val viewModel: CreateStatementFagViewModel) : Function0<Disposable> {
    override fun invoke(): Disposable {
        return viewModel.dataManager.getAccountInfo()
                .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
                .subscribe(Consumer { jsonObject ->
                    viewModel.navigator.hideDialog()
                    // Gson fills the User from the JSON object by matching field names.
                    val user: User = viewModel.gson.fromJson(jsonObject, User::class.java)
                    viewModel.user.value = user
                }, Consumer { throwable -> viewModel.navigator.hideDialog()
                    viewModel.navigator.showError(throwable.message) })
    }
}

/*
 * Fetches the account info from dataManager, parses it with the model's gson into a User and
 * passes it to callBack, then hides the dialog.
 */
package pm.baoviet.office.ui.statement.groupstatement

import io.reactivex.disposables.Disposable

import pm.baoviet.office.data.model.User

internal class GroupStatementViewModelGetNewUserClosure(val model: GroupStatementViewModel, val callBack : (User) -> Unit) : () -> Disposable {

    override fun invoke(): Disposable {
        return model.dataManager.getAccountInfo()
                .compose(model.schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ obj ->
                    var newUser = model.gson.fromJson(obj, User::class.java)
                    callBack(newUser)
                    model.navigator.hideDialog()
                }, {
                    // On failure only the dialog is hidden, and callBack is not called.
                    model.navigator.hideDialog()
                })
    }
}

/*
 * Shows the progress dialog, requests the first-level approvers for the current user, and gives
 * the navigator either a list of ContactModel or an error message. Both the success and the
 * failure callbacks hide the dialog, so it does not stay open after a response. The returned
 * Disposable lets the owner cancel the request.
 */
package pm.baoviet.office.ui.statement.create.fragment

import com.google.gson.reflect.TypeToken

import io.reactivex.disposables.Disposable

import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.ui.BVCanBoPheDuyet

internal class CreateStatementFagViewModelGetCanBoPheDuyetBanDauClosure(val viewModel: CreateStatementFagViewModel) : () -> Disposable {
    override fun invoke(): Disposable {
        viewModel.navigator.showDialog()
        return viewModel.dataManager.getCanBoPheDuyetBanDau(viewModel.userId.toLong())
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ t: BVCanBoPheDuyet ->
                viewModel.navigator.hideDialog()
                // Any status other than 1 counts as a rejection, and only the response's message
                // is shown.
                if (t.status != 1)
                    viewModel.navigator.showError(t.message)
                else {
                    try {
                        // The data field has no fixed type, so it is written back to JSON and
                        // parsed with a TypeToken to get a List of ContactModel; a parse failure
                        // lands in the catch below.
                        val type = object : TypeToken<List<ContactModel>>() {}.type
                        val jsonResponse = viewModel.gson.toJson(t.data)
                        val mHeaders = viewModel.gson.fromJson<List<ContactModel>>(jsonResponse, type)
                        // A null parse result, for example when data serializes to JSON null, is
                        // turned into an exception so it reaches the same error path.
                        viewModel.navigator.getListCanBoPheDuyetSuccess(mHeaders ?: throw NullPointerException())
                    } catch (e: Exception) {
                        // Shows the server's message, not the exception's message.
                        viewModel.navigator.showError(t.message)
                        e.printStackTrace()
                    }
                }
            }, { t: Throwable ->
                t.printStackTrace()
                viewModel.navigator.showError(t.message)
                viewModel.navigator.hideDialog()
            })
    }
}

/*
 * Works like the unfiltered approver lookup, but limits the first-level approvers to the given
 * department id. The dialog is shown before the request and hidden in both callbacks. A status of
 * 1 with parseable data sends a ContactModel list to the navigator; any other outcome shows an
 * error message.
 */
package pm.baoviet.office.ui.statement.create.fragment

import com.google.gson.reflect.TypeToken

import io.reactivex.disposables.Disposable

import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.ui.BVCanBoPheDuyet

internal class CreateStatementFagViewModelGetCanBoPheDuyetBanDauSelectDepartmentClosure(val viewModel: CreateStatementFagViewModel, val departmentId: String) : () -> Disposable {
    override fun invoke(): Disposable {
        viewModel.navigator.showDialog()
        return viewModel.dataManager.getCanBoPheDuyetBanDauSelectDepartment(viewModel.userId.toLong(), departmentId)
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ t: BVCanBoPheDuyet ->
                viewModel.navigator.hideDialog()
                // A status other than 1 shows the server message and skips parsing.
                if (t.status != 1)
                    viewModel.navigator.showError(t.message)
                else {
                    try {
                        // The untyped data is sent through a JSON round trip with a TypeToken so
                        // the list elements become ContactModel.
                        val type = object : TypeToken<List<ContactModel>>() {}.type
                        val jsonResponse = viewModel.gson.toJson(t.data)
                        val mHeaders = viewModel.gson.fromJson<List<ContactModel>>(jsonResponse, type)
                        // A null list is thrown as an exception so it gets the same error handling
                        // as a parse failure.
                        viewModel.navigator.getListCanBoPheDuyetSuccess(mHeaders ?: throw NullPointerException())
                    } catch (e: Exception) {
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

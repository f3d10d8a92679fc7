/*
 * Invoking loads the account info as JSON and parses it into a User. It then sends the departments
 * attached to the user's department roles to the navigator, sorted by id.
 */
package pm.baoviet.office.ui.dialog.multiselect

import io.reactivex.disposables.Disposable

import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.getMessageError

internal class MultiSelectViewModelGetUserAccountClosure(private val viewModel: MultiSelectViewModel) : () -> Disposable {
    override fun invoke(): Disposable = viewModel.dataManager.getAccountInfo()
            .compose(viewModel.schedulerProvider.ioToMainSingleScheduler())
            .subscribe({ accountInfoJson ->
                try {
                    val user = viewModel.gson.fromJson(accountInfoJson, User::class.java)
                    val managedDepartmentsList = arrayListOf<DepartmentBv>()
                    // A null departmentRole leaves the list empty, and that empty list still goes
                    // to getUserInDepartmentSuccess.
                    user.departmentRole?.forEach { userRole ->
                        userRole.departmentBv!!.isCheckable = true
                        managedDepartmentsList.add(userRole.departmentBv!!)
                    }
                    viewModel.navigator.getUserInDepartmentSuccess(managedDepartmentsList.sortedBy { it.id })
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            },
                    {
                        it.printStackTrace()
                        viewModel.navigator.getDepartmentFailed(it.getMessageError())
                    })
}

/*
 * Loads the people and departments a user can pick as leaders or approvers, and reports each
 * result back through the navigator. The requests are leaders by department ids, the initial
 * approvers, a paged user search and a department search. Leader lists come from one of two
 * endpoints, depending on whether the caller is a leader or an employee. Each request except the
 * user search shows a dialog first and hides it on both success and error. The approver request
 * and the user search need a logged-in user in the data manager, because both send its id.
 */
package pm.baoviet.office.ui.report.report.themlanhdao

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.ContentAddLanhDao
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.isValidInputNumber

class LanhDaoApproveViewModel(
    dataManager: DataManager, schedulerProvider: SchedulerProvider,
    val gson: Gson
) :
    BaseViewModel<LanhDaoApproveNavigator>(dataManager, schedulerProvider) {

    /**
     * This is read from the data manager on every access and is not cached.
     */
    val currentUser: User?
        get() = dataManager.user

    fun searchPhongBansWithText(textSearch: String) {
        // The search runs inside a closure object that holds this view model and the search text.
        launch(LanhDaoApproveViewModelSearchPhongBansWithTextClosure(this, textSearch))
    }

    /**
     * This is a precondition for the calls that send the user id: with no user in the data
     * manager, this throws a NullPointerException.
     */
    val userId: Int
        get() = currentUser!!.id

    fun close() {
        navigator.close()
    }

    fun luuThemMoiLanhDao() {
        navigator.luuThemMoiLanhDao()
    }

    fun huyBo() {
        navigator.huyBo()
    }

    fun getListLanhDaoOfUserIsLanhDao(listDepartmentId: String) {
        launch {
            navigator.showDialog()
            // This differs from the employee variant only in the endpoint it calls; both report to
            // the same navigator callbacks.
            dataManager.getListLanhDaoCapTren(listDepartmentId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    run {
                        navigator.getListLanhDaoSuccess(it)
                        navigator.hideDialog()
                    }
                }, {
                    run {
                        it.printStackTrace()
                        navigator.getListLanhDaoFailure(it.message)
                        navigator.hideDialog()
                    }
                })
        }
    }

    fun getListLanhDaoWithUserIsEmployee(listDepartmentId: String) {
        launch {
            navigator.showDialog()
            dataManager.getListLanhDaoNhanVien(listDepartmentId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    run {
                        navigator.getListLanhDaoSuccess(it)
                        navigator.hideDialog()
                    }
                }, {
                    run {
                        it.printStackTrace()
                        navigator.getListLanhDaoFailure(it.message)
                        navigator.hideDialog()
                    }
                })
        }
    }

    fun themMoiLanhDao(contentAddLanhDao: ContentAddLanhDao) {
        launch(LanhDaoApproveViewModelThemMoiLanhDaoClosure(this, contentAddLanhDao))
    }

    fun getCanBoPheDuyetBanDau() {
        launch {
            navigator.showDialog()
            dataManager.getCanBoPheDuyetBanDau(userId.toLong())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    run {
                        // The dialog is hidden before the status check, so it closes on both the
                        // success and the failure branch.
                        navigator.hideDialog()
                        // A missing status or any value other than 1 counts as a failure, and the
                        // server message or a default text is reported.
                        if (it.status == null || it.status != 1) {
                            navigator.getListCanBoPheDuyetFailure(it.message ?: "Lỗi không xác định")
                            return@run
                        }
                        try {
                            val type =
                                object : TypeToken<List<ContactModel>>() {
                                }.type
                            // The untyped data is written back to JSON and parsed with a
                            // TypeToken, so the generic list type survives erasure.
                            val jsonElement = gson.toJson(it.data)
                            val list: List<ContactModel> = gson.fromJson(jsonElement, type)
                            navigator.getListCanBoPheDuyetSuccess(list)
                        } catch (e: Exception) {
                            navigator.getListCanBoPheDuyetFailure(e.message!!)
                            e.printStackTrace()
                        }
                    }
                }, {
                    run {
                        it.printStackTrace()
                        navigator.getListCanBoPheDuyetFailure(it.getMessageError())
                        navigator.hideDialog()
                    }
                })
        }
    }

    fun getAllUserByName(name: String, page: Int) {
        var textSearch = name
        if (isValidInputNumber(name))
            // When the input is accepted as a number, its inner spaces are removed too, so " 12 34
            // " becomes "1234".
            textSearch = name.trim().replace(" ", "")

        launch {

            // No dialog is shown here, and the page number is passed straight through for paging.
            dataManager.getAllUserByNameV2(textSearch, page, userId.toLong())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.getContactListSuccess(it)
                }, {
                    it.printStackTrace()
                    navigator.getContactListFailed(it.getMessageError())
                })
        }
    }
}

/*
 * Runs user searches and the save of a refer opinion as background requests. Results come back on
 * the main scheduler and go to the navigator. Search remembers its keyword so next-page calls
 * reuse it. Save shows the dialog before its request and hides it on either outcome.
 */
package pm.baoviet.office.ui.statement.approval_opinion.opinion_refer

import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.request.OpinionRequest
import pm.baoviet.office.utils.getMessageError

class ReferOpinionViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<ReferOpinionNavigator>(dataManager, schedulerProvider) {

    /**
     * Every search page asks for up to 100 users.
     */
    val pageSize: Long = 100
    private var keyword = ""

    fun getUser(): User = dataManager.user

    fun searchUserByName(keyword: String, page: Int) {
        // Stored so that searchUserByNameNextPage repeats this keyword. It stays empty until the
        // first search.
        this.keyword = keyword
        launch {
            dataManager.getAllUserByNameNew(keyword, page, pageSize)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    navigator.searchUserSuccess(response)
                }, { error ->
                    navigator.showError(error.getMessageError())
                })
        }
    }

    fun searchUserByNameNextPage(page: Int) {
        searchUserByName(keyword, page)
    }

    fun save(request: OpinionRequest) {
        navigator.showDialog()
        launch {
            dataManager.saveReferOpinion(request)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    navigator.saveOpinionSuccess(it)
                }, {
                    navigator.hideDialog()
                    // Unlike search, a failed save passes the error's own message, which may be
                    // null.
                    navigator.showError(it.message)
                })
        }
    }
}

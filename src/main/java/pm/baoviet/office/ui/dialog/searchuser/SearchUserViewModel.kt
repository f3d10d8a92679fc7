/*
 * Searches users by name, a page of pageSize entries at a time, and passes each page with the
 * caller's request code, or the error message, to the navigator. The keyword is kept so later
 * pages repeat the same query. getNewUser fetches account info, parses it with gson into a User
 * and publishes it through user, showing a dialog while the request runs.
 */
package pm.baoviet.office.ui.dialog.searchuser

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class SearchUserViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    val gson: Gson,
) : BaseViewModel<SearchUserNavigator>(dataManager, schedulerProvider) {

    internal val pageSize = 100L
    private var keyword = ""

    val user = MutableLiveData<User>()

    fun searchUserByName(keyword: String, page: Int, requestCode: Int = 0) {
        // Stored before the request starts, so a failed search still sets the keyword that later
        // pages use.
        this.keyword = keyword
        launch {
            dataManager.getAllUserByNameNew(keyword, page, pageSize)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.searchUserByNameSuccess(it, requestCode)
                }, {
                    navigator.showError(it?.message)
                })
        }
    }

    fun searchUserByNameNextPage(page: Int) {
        // Next pages always report request code 0, whatever code the first search used.
        searchUserByName(keyword, page)
    }

    fun getNewUser() {
        navigator.showDialog()
        launch {
            dataManager.getAccountInfo()
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    val user = gson.fromJson(it, User::class.java)
                    this.user.value = user
                }, {
                    navigator.hideDialog()
                    navigator.showError(it.message)
                })
        }
    }
}

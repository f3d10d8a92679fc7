/*
 * Loads data for the continue-approval dialog through DataManager and sends its request: paged
 * name searches, the current user's default approvers, and a statement's leader room. Each call
 * runs inside launch with the IO-to-main scheduler. Results go back through the navigator or, for
 * the two contact lists, through LiveData. The keyword is kept here, while page numbers come from
 * callers.
 */
package pm.baoviet.office.ui.dialog.continueapproval

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.ContentApprove
import pm.baoviet.office.utils.getMessageError

class ContinueApprovalViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    val gson: Gson
) : BaseViewModel<ContinueApprovalNavigator>(dataManager, schedulerProvider) {

    /**
     * Every search page has this fixed size; only the page index changes.
     */
    val pageSize: Long = 100
    /**
     * Last keyword given to searchUserByName, reused by searchUserByNameNextPage so later pages
     * continue the same search.
     */
    private var keyword: String = ""
    val listUserDefault = MutableLiveData<List<ContactModel>>()
    val listLeaderRoom = MutableLiveData<List<ContactModel>>()

    /**
     * Each page's results go to searchUserByNameSuccess as returned; pages are not merged here.
     */
    fun searchUserByName(keyword: String, page: Int) {
        this.keyword = keyword
        launch {
            dataManager
                .getAllUserByNameNew(keyword, page, pageSize)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        navigator.searchUserByNameSuccess(it)
                    },
                    { e ->
                        navigator.showError(e.message)
                    }
                )
        }
    }

    /**
     * For example, after searchUserByName("an", 0), calling this with 1 requests page 1 of "an"
     * with page size 100.
     */
    fun searchUserByNameNextPage(page: Int) {
        searchUserByName(keyword, page)
    }

    /**
     * On success hideDialog runs before sendRequestContinueSuccess; on failure the dialog is
     * hidden before the error is shown.
     */
    fun sendRequest(content: ContentApprove) {
        launch {
            dataManager
                .sendRequestContinueApproval(content)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    navigator.sendRequestContinueSuccess()
                }, { e ->
                    navigator.hideDialog()
                    navigator.showError(e.message)
                })
        }
    }



    fun user() = dataManager.user

    fun getCanBoPheDuyetBanDau() {
        launch {
            navigator.showDialog()
            // With no current user or a null id, the lookup is sent for id 0.
            dataManager
                .getCanBoPheDuyetBanDau((user()?.id ?: 0).toLong())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { response ->
                        navigator.hideDialog()
                        // Only status 1 counts as success; any other status shows the response's
                        // message.
                        if ((response.status) == 1) {
                            // response.data is written to JSON and read back as
                            // List<ContactModel>; the TypeToken carries the generic element type
                            // for Gson.
                            val type =
                                object : TypeToken<List<ContactModel>>() {}.type
                            val mListBan =
                                gson.fromJson<List<ContactModel>>(
                                    gson.toJson(response.data),
                                    type
                                )
                            listUserDefault.value = mListBan
                        } else
                            navigator.showError(response.message)
                    },
                    { e ->
                        e.printStackTrace()
                        // This error path uses getMessageError, while the other error paths show
                        // the raw exception message.
                        navigator.showError(getMessageError(e))
                        navigator.hideDialog()
                    }
                )
        }
    }

    fun getDetailStatement(idToTrinh: String) {
        launch {
            navigator.showDialog()
            dataManager
                .getDetailStatementToEdit(idToTrinh)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    navigator.hideDialog()
                    // Success is judged by the nested contentResponse status, not by the outer
                    // response.
                    val contentResponse = response.contentResponse
                    // The dialog is hidden on success as well as in the error branch.
                    if (contentResponse.status == 1) {
                        // A conversion failure is shown as an error and leaves listLeaderRoom
                        // unchanged.
                        try {
                            val triTrinh = Gson().fromJson<Content>(
                                Gson().toJson(contentResponse.data),
                                object :
                                    TypeToken<Content>() {}.type
                            )
                            listLeaderRoom.value = triTrinh.leaderRoom
                        } catch (e: Exception) {
                            navigator.showError(e.message)
                            e.printStackTrace()
                        }
                    } else
                        navigator.showError(contentResponse.message)
                }, { e ->
                    e.printStackTrace()
                    navigator.showError(e.message)
                    navigator.hideDialog()
                })
        }
    }
}

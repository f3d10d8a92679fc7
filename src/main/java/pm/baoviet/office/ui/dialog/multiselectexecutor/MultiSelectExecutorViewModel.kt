/*
 * Shared view model of the executor picker. Select and Cancel pass straight to the navigator.
 * getAllUserByName runs one paged user search, sends the current user's id with it, and reports
 * through one of the success or failure callbacks. Each open method is a hook that
 * MultiSelectExecutorUserViewModel overrides to reroute.
 */
package pm.baoviet.office.ui.dialog.multiselectexecutor

import com.google.gson.Gson
import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.getMessageError
import pm.baoviet.office.utils.isValidInputNumber

open class MultiSelectExecutorViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    protected val gson: Gson
) : BaseViewModel<MultiSelectExecutorNavigator>(dataManager, schedulerProvider) {

    /**
     * Read from the data manager on every access; it throws if no user is stored, because of the
     * !!.
     */
    protected val userId: Int
        get() = dataManager.user!!.id

    /**
     * Bound from the dialog's Select and Cancel buttons.
     */
    open fun select() {
        navigator.select()
    }

    open fun cancel() {
        navigator.cancel()
    }

    /**
     * A phone number is sent without its spaces; other text is sent as typed.
     */
    protected fun searchInput(name: String): String =
        if (name.isValidInputNumber()) name.trim().replace(" ", "") else name

    /**
     * The text goes through searchInput first. For example, if isValidInputNumber accepts " 12 34
     * 56 ", the request carries "123456", while " abc " is sent as is, spaces included.
     */
    open fun getAllUserByName(name: String, page: Int) {
        launch {
            dataManager.getAllUserByName(searchInput(name), page, userId.toLong())
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.getContactListSuccess(it)
                }, {
                    navigator.getContactListFailed(it.getMessageError())
                })
        }
    }

    /**
     * Users of type 2 (outside the company) have no company directory to search.
     */
    fun isOtherUser(): Boolean {
        return dataManager.user!!.userType == 2
    }
}

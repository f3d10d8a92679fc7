/*
 * Drives the notification screen's data work. Each loading method starts an Rx Single from
 * DataManager, moves it through the scheduler provider's io-to-main transformer, subscribes inside
 * launch, and reports the outcome through the navigator. Progress dialogs wrap paging requests
 * only when asked. Task lookups always show one and hide it in every branch. The current user must
 * be non-null before any request, because its id is read with !!.
 */
package pm.baoviet.office.ui.noti.list

import android.util.Log
import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.getMessageError

class NotiListViewModel(dataManager: DataManager,
                        schedulerProvider: SchedulerProvider,
                        private val gson: Gson) : BaseViewModel<NotiListNavigator>(dataManager, schedulerProvider) {

    fun logout() {
        return dataManager.logout()
    }

    fun getUser() = dataManager.getUser()

    fun getListNoti(page: Int, isShowDialog: Boolean) {
        if (isShowDialog) {
            navigator.showDialog()
        }

        launch {
            // Pages hold 20 items each, and the caller's page number goes through unchanged.
            dataManager.getListNoti(getUser()!!.id, page, 20)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(
                            {
                                if (isShowDialog) {
                                    navigator.hideDialog()
                                }

                                // A response whose status isn't 1 is dropped without telling the
                                // navigator, so the screen can't tell it from an empty page.
                                if (it.status == 1) {
                                    navigator.getListNotiSuccess(it.data, it.optional)
                                }
                            },
                            {
                                // The dialog is closed before the failure is reported, so the
                                // screen can show its message over a settled view.
                                if (isShowDialog) {
                                    navigator.hideDialog()
                                }

                                it.printStackTrace()
                                navigator.getListNotiFailed(it.getMessageError())
                            }
                    )
        }
    }

    /**
     * Marks one notification as viewed. The navigator is told only when the status is 1. Errors
     * are just printed, so the screen gets no failure callback here.
     */
    fun readNotification (notifyId: Int) {
        launch {
            dataManager.updateViewNoti(notifyId)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(
                            {
                                if (it.status == 1) {
                                    navigator.updateViewNotiSuccess()
                                }
                                Log.d("ahii", "")
                            },
                            {
                                it.printStackTrace()
                            }
                    )
        }
    }

    /**
     * The visibility flag is kept in DataManager, not in this view model, and isNotiScreen asks
     * DataManager for the screen state.
     */
    fun setIsInScreen(isIn: Boolean) {
        dataManager.setScreen(isIn)
    }

    fun isNotiScreen(): Boolean {
        return dataManager.isNotiScreen()
    }

    /**
     * Fetches one assigned group task for a notification. Besides the ids, the request sends an
     * empty string, 0 and 1, and every remaining filter is null. Only the first result is used.
     */
    fun getGroupTaskDetail(taskNotifyId: String, actionType: String) {
        // The user id is read before launch, so a missing user throws here, before the dialog is
        // shown.
        val userId = getUser()!!.id
        launch {
            navigator.showDialog()
            dataManager.getGroupTaskAssigneeList(taskNotifyId, userId, "", 0, 1
                ,null, null, null, null, null, null, null ,null, null)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        // A null or empty list counts as failure. Otherwise only element 0 is
                        // passed on, with actionType forwarded unchanged.
                        if (!it.isNullOrEmpty()) {
                            navigator.getTaskDetailSuccess(it[0], actionType)
                        } else {
                            navigator.getTaskDetailFailure()
                            Log.e("===>", "Danh sách task rỗng")
                        }

                        // Hiding the dialog after both branches pairs it with the showDialog call
                        // at the start.
                        navigator.hideDialog()
                    },
                    {
                        it.printStackTrace()
                        Log.e("===>", it.message ?: "ERROR")
                        navigator.getTaskDetailFailure()
                        navigator.hideDialog()
                    }
                )
        }
    }

    /**
     * Same flow as getGroupTaskDetail, but against the personal task list. Here the user id is
     * passed before the notification id, and fewer null filters follow.
     */
    fun getGroupTaskDetailPersonal(taskNotifyId: String, actionType: String) {
        val userId = getUser()!!.id
        launch {
            navigator.showDialog()
            dataManager.getPersonalGroupTaskList(userId, taskNotifyId, "", 0, 1
                ,null, null, null, null, null)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    {
                        // Same success rule as above: an empty or null list reports failure, and
                        // otherwise the first task is handed on with actionType.
                        if (!it.isNullOrEmpty()) {
                            navigator.getTaskDetailSuccess(it[0], actionType)
                        } else {
                            navigator.getTaskDetailFailure()
                            Log.e("===>", "Danh sách task rỗng")
                        }

                        navigator.hideDialog()
                    },
                    {
                        it.printStackTrace()
                        Log.e("===>", it.message ?: "ERROR")
                        navigator.getTaskDetailFailure()
                        // The dialog is hidden last on errors as well, so it never stays open
                        // after a failed lookup.
                        navigator.hideDialog()
                    }
                )
        }
    }
}

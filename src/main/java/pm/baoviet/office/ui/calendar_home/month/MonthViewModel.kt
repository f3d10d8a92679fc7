/*
 * Loads the current user's tasks for a time range. getEvents converts two timestamps into
 * server-formatted dates, shows the loading dialog, requests the task list through the data
 * manager on the scheduler provider's schedulers, then passes the result to the caller's callback
 * and to the navigator.
 */
package pm.baoviet.office.ui.calendar_home.month

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.getMessageError

class MonthViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<MonthNavigator>(dataManager, schedulerProvider) {

    /**
     * Throws if no user is stored, since getUser() is asserted non-null.
     */
    fun getUserId(): Int {
        return dataManager.getUser()!!.id
    }
    fun getEvents(fromTS: Long, toTS: Long, eventId: Long = -1, applyTypeFilter: Boolean = true,callback: (MutableList<TaskBv>) -> Unit) {
        val from = DateTimeUtil.getDateTimeFromTS(fromTS)
        val timeUpdateReportfrom = formatDateSendServer(DateTimeUtil.getDayCodeFromDateTime2(from))
        val to = DateTimeUtil.getDateTimeFromTS(toTS)
        val timeUpdateReportto = formatDateSendServer(DateTimeUtil.getDayCodeFromDateTime2(to))
        navigator.showDialog()
        launch {
            // Besides the user id and the two dates, the request passes fixed empty strings, nulls
            // and Int.MAX_VALUE.
            dataManager.getPersonalGroupTaskList(
                getUserId(),
                "",
                "",
                null,
                Int.MAX_VALUE,
                null,
                null,
                null,
                timeUpdateReportfrom,
                timeUpdateReportto
            )
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe(
                    { listData ->
                        navigator.hideDialog()
                        try {

                            // The callback runs before the navigator; an exception from either is
                            // reported as getListTaskFailed with an empty message, so the callback
                            // may already have run when failure is reported.
                            callback.invoke(listData)
                            navigator.getListTaskSuccess(listData.toMutableList())
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            navigator.getListTaskFailed("")
                        }
                    },
                    {
                        // On a failed request the loading dialog is hidden and getListTaskFailed
                        // is called with the error message.
                        it.printStackTrace()
                        navigator.getListTaskFailed(getMessageError(it))
                      navigator.hideDialog()
                    }
                )

        }
    }

}

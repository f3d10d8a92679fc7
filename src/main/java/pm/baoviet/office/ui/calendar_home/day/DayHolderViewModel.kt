/*
 * Loads the tasks for one day and reports them to a DayHolderNavigator. It shows a dialog, builds
 * a date window from the day before to the day after, and asks the DataManager for the user's
 * personal group tasks in that window. It hides the dialog on both success and error, then hands
 * the navigator either the list or an error message.
 */
package pm.baoviet.office.ui.calendar_home.day

import com.utils.SchedulerProvider
import java.util.Calendar
import org.joda.time.DateTime
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.getMessageError

class DayHolderViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<DayHolderNavigator>(
    dataManager,
    schedulerProvider
) {
    /**
     * Throws if the DataManager holds no user, because the user is force-unwrapped.
     */
    val userId: Int get() = dataManager.user!!.id


    fun getListTaskDay(day: Calendar) {
        navigator.showDialog()
        // Works on a clone so the caller's Calendar is not shifted. For example, a request for the
        // 10th spans the 9th to the 11th.
        val previous = day.clone() as Calendar
        previous.add(Calendar.DAY_OF_YEAR, -1)
        val next = day.clone() as Calendar
        next.add(Calendar.DAY_OF_YEAR, 1)
        val timeUpdateReportFrom = formatDateSendServer((DateTimeUtil.getDayCodeFromDateTime2(
            DateTime(previous))))
        val timeUpdateReportTo = formatDateSendServer((DateTimeUtil.getDayCodeFromDateTime2(
            DateTime(next))))
        launch {
            dataManager.getPersonalGroupTaskList(
                userId, "", "", 0, Int.MAX_VALUE,
                null, null, null,
                timeUpdateReportFrom,
                timeUpdateReportTo
            )
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ list ->
                    navigator.hideDialog()
                    try {
                        navigator.getListTaskCurrentSuccess(list.toMutableList(), day)
                    } catch (th: Throwable) {
                        th.printStackTrace()
                        navigator.getListTaskFailed(getMessageError(th))
                    }
                }, {
                    it.printStackTrace()
                    navigator.hideDialog()
                    navigator.getListTaskFailed(getMessageError(it))
                })
        }

    }
}

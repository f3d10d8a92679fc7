/*
 * Forwards the week screen's arrow tap to its navigator and fetches the tasks around one week. The
 * request runs through the io-to-main scheduler, with the progress dialog shown before it and
 * hidden on both outcomes; success hands back the same weekStart so the screen knows which week
 * the list is for.
 */
package pm.baoviet.office.ui.calendar_home.week

import com.utils.SchedulerProvider
import org.joda.time.DateTime
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.getMessageError

class WeekHolderViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<WeekHolderNavigator>(dataManager, schedulerProvider) {

    fun onClickArrow() {
        navigator?.onClickArrow()
    }

    /**
     * Loads the signed-in user's tasks from the day before the week to the day after it, as the
     * day view does for a day.
     */
    fun getListTaskWeek(weekStart: DateTime) {
        navigator.showDialog()
        // from is one day before weekStart and to is eight days after it: for a week starting on
        // day 10 of a month, from is day 9 and to is day 18, each passed through the day-code
        // helper and then the server date format.
        val from = formatDateSendServer(DateTimeUtil.getDayCodeFromDateTime2(weekStart.minusDays(1)))
        val to = formatDateSendServer(DateTimeUtil.getDayCodeFromDateTime2(weekStart.plusDays(8)))
        launch {
            // dataManager.user!! throws when no user is saved, so this needs a signed-in session.
            dataManager.getPersonalGroupTaskList(
                dataManager.user!!.id, "", "", 0, Int.MAX_VALUE,
                null, null, null,
                from,
                to
            )
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ list ->
                    navigator.hideDialog()
                    navigator.getListTaskWeekSuccess(list, weekStart)
                }, {
                    it.printStackTrace()
                    navigator.hideDialog()
                    navigator.getListTaskFailed(getMessageError(it))
                })
        }
    }
}

/*
 * Loads timekeeping summaries through the DataManager and passes them to the navigator. Each
 * request runs inside launch on an IO thread, with results delivered on the main thread. On
 * success, the response's data goes to one of three navigator methods after hideDialog. On error,
 * an empty Data goes to the same method instead. Only getHistoryTimekeepingCount calls showDialog
 * itself, so the other methods hide a dialog the caller may have opened.
 */
package pm.baoviet.office.ui.timekeeping

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.Data
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.event.EventSearchTimekeeping

class TimekeepingViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<TimekeepingNavigator>(dataManager, schedulerProvider) {
    fun getHistoryTimekeepingCount(month: String, year: String) {
        navigator.showDialog()
        launch {
            dataManager.getHistoryTimekeepingCount(month, year)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    navigator.showListData(it.data)
                },{
                    navigator.hideDialog()
                    navigator.showListData(Data())
                })
        }
    }
    /**
     * No showDialog call here, so hideDialog only closes a dialog opened elsewhere.
     */
    fun getHistoryTimekeepingCountYear(year: String) {
        launch {
            dataManager.getHistoryTimekeepingCountYear(year)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    navigator.showListDataYear(it.data)
                },{
                    navigator.hideDialog()
                    navigator.showListDataYear(Data())
                })
        }
    }

    fun getAggregateDepartmentTimekeeping(
        eventSearchTimekeeping: EventSearchTimekeeping
    ) {
        // A missing start date falls back to the current moment in the request format. It is
        // written back into the event, so the caller's object keeps it.
        if(eventSearchTimekeeping.startDate.isNullOrEmpty()){
            eventSearchTimekeeping.startDate = DateTimeUtil.getCurrentDateYYYYMMDDHHMMSSZ()
        }
        launch {
            // This is the day query, so month and year go as null. The month variant below passes
            // null dates instead.
            dataManager.getAggregateDepartmentTimekeeping(
                eventSearchTimekeeping.departmentID.toString(),
                eventSearchTimekeeping.startDate,
                eventSearchTimekeeping.endDate,
                null,
                null,
            )
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    navigator.showListDataDayForDepartment(it.data)
                },{
                    navigator.hideDialog()
                    navigator.showListDataDayForDepartment(Data())
                })
        }
    }

    fun getAggregateDepartmentTimekeepingForMonth(
        departmentID: String,
        month : String,
        year : String
    ) {
        launch {
            dataManager.getAggregateDepartmentTimekeeping(
                departmentID,
                null,
                null,
                month,
                year,
            )
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    // Month results go to showListData, the same callback as
                    // getHistoryTimekeepingCount, not to showListDataDayForDepartment.
                    navigator.showListData(it.data)
                },{
                    navigator.hideDialog()
                    navigator.showListData(Data())
                })
        }
    }
}

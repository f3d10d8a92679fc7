/*
 * Loads timekeeping data from DataManager and passes the results to TimekeepingHistoryNavigator.
 * Each request runs inside the base class's launch and goes through the scheduler provider's
 * io-to-main transformer before subscribing. The two per-user calls show a dialog first and hide
 * it in both the success and the error callback, so it is closed once the request ends.
 */
package pm.baoviet.office.ui.timekeepingHistory

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class TimekeepingHistoryViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<TimekeepingHistoryNavigator>(dataManager, schedulerProvider) {

    fun logout() = dataManager.logout()

    fun getUser(): User? = dataManager.user

    fun goBack() = navigator.goBack()

    fun getDepartmentTimekeeping() {
        launch {
            dataManager.departmentTimekeeping
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response -> navigator.setListDepartment(response.data) }, {})
        }
    }

    fun getUserDepartmentTimekeeping(id: String) {
        // The dialog opens before the request starts, and each callback below closes it.
        navigator.showDialog()
        launch {
            dataManager.getUserDepartmentTimekeeping(id)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    navigator.hideDialog()
                    navigator.setListUserDepartment(response.data)
                }, {
                    navigator.hideDialog()
                })
        }
    }

    fun checkedIn() {
        navigator.showDialog()
        launch {
            dataManager.checkedIn()
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({ response ->
                    navigator.hideDialog()
                    // The safe cast passes null to setCheckedIn whenever data is not a Boolean,
                    // for example a string or a missing value.
                    navigator.setCheckedIn(response.data as? Boolean)
                }, {
                    navigator.hideDialog()
                })
        }
    }
}

/*
 * Home screen view model that fetches task counts, statement counts and the user's day status from
 * the data manager and reports each result to the navigator. Each request runs inside launch, is
 * composed with ioToMainSingleScheduler, and pairs a success callback with a failure callback.
 * Several requests show a loading dialog first and hide it in both callbacks. Methods that read
 * dataManager.user use !!, so a user must be stored before they are called.
 */
package pm.baoviet.office.ui.home

import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.utils.SchedulerProvider
import io.reactivex.functions.Consumer
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.response.StatementCountResponse
import pm.baoviet.office.ui.setting.BaseSettingViewModel
import pm.baoviet.office.utils.getMessageError

class HomeViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    gson: Gson
) : BaseSettingViewModel<HomeNavigator>(dataManager, schedulerProvider, gson) {

    /**
     * True only when the stored user's userType equals 2; throws if no user is stored.
     */
    fun isOtherUser(): Boolean {
        return dataManager.user!!.userType == 2
    }

    /**
     * Click handlers pass the clicked view straight to the navigator, which decides what to open.
     */
    fun pieChartListener(view: View) {
        navigator.pieChartListener(view)
    }

    fun dashboardListener(view: View) {
        navigator.dashboardListener(view)
    }

    fun getGroupTaskCount() {
        launch {
            // The current user's id selects whose group task count is fetched.
            dataManager.getPersonalGroupTaskCount(dataManager.user!!.id)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(Consumer {
                        navigator.getPersonalGroupTaskCountSuccess(it)
                        Log.d("GetGroupTaskCount","-- Success")
                    }, Consumer {
                        Log.e("GetGroupTaskCount","-- Error: ${it.getMessageError()}")
                        // The same extracted message is logged and passed to the navigator.
                        navigator.getPersonalGroupTaskCountFailed(it.getMessageError())

                    })
        }
    }

    fun getGroupTaskAssigneeCount() {
        launch {
            dataManager.getGroupTaskAssigneeCount(dataManager.user!!.id)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(
                            {
                                navigator.getGroupTaskAssigneeCountSuccess(it)
                            }, {
                        navigator.getGroupTaskAssigneeCountFailed(it.getMessageError())
                    }
                    )
        }
    }

    fun getStatementCount() {
        launch{
            // The dialog is hidden first in each callback, so it closes after either a result or
            // an error.
            navigator.showDialog()
            dataManager.statementCount
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(Consumer {
                        navigator.hideDialog()
                        // Status 1 marks success; any other status sends the server message to the
                        // failure callback.
                        if(it.status == 1){
                            try {
                                // Data arrives untyped, so it is serialized back to JSON and
                                // parsed as StatementCountResponse; a parse exception goes to the
                                // failure callback with its message.
                                val data = gson.fromJson(gson.toJson(it.data, Map::class.java),StatementCountResponse::class.java)
                                navigator.onGetStatementCountSuccess(data)
                            }catch (e:Exception){
                                navigator.onGetStatementCountFailure(e.message!!)
                                e.printStackTrace()
                            }
                        }else{
                            navigator.onGetStatementCountFailure(it.message)
                        }
                    },Consumer {
                        navigator.hideDialog()
                        it.printStackTrace()
                        navigator.onGetStatementCountFailure(it.getMessageError())
                    })
        }
    }

    /**
     * The dialog appears only when isShowLoading is true, and the flag is also passed to
     * setOffDay. Errors are ignored apart from hiding the dialog.
     */
    fun checkOffDay(isShowLoading: Boolean = false) {
        if (isShowLoading) navigator.showDialog()
        launch {
            dataManager.checkOffDay()
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(Consumer {
                        if (isShowLoading) navigator.hideDialog()
                        // The hard cast throws if data is not a Boolean.
                        navigator.setOffDay(it.data as Boolean, isShowLoading)
                    }, Consumer {
                        if (isShowLoading) navigator.hideDialog()
                    })
        }
    }

    fun checkedIn() {
        navigator.showDialog()
        launch {
            dataManager.checkedIn()
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe(Consumer {
                        navigator.hideDialog()
                        // The safe cast passes null to setCheckedIn when data is not a Boolean.
                        navigator.setCheckedIn(it.data as? Boolean)
                    }, Consumer {
                        navigator.hideDialog()
                    })
        }
    }
}

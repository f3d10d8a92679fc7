/*
 * Saves a new chat group for the fragment that acts as its navigator. It shows a progress dialog
 * while the request runs and reports either the saved group or an error message back.
 */
package pm.baoviet.office.ui.statement.exchange

import com.google.gson.Gson
import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.utils.getMessageError

class SetNameNewGroupModel(dataManager: DataManager, schedulerProvider: SchedulerProvider, gson: Gson) :
        BaseViewModel<SetNameNewGroupNavigator>(dataManager, schedulerProvider) {

    private var gson: Gson = gson


    /**
     * Lets the toolbar click reach the fragment's onCreate, which gathers the inputs.
     */
    fun onCreate() {
        navigator.onCreate()
    }

    /**
     * The dialog is hidden in both the result branch and the error branch. A status of 1 counts as
     * success: the untyped data is written to JSON and read back as a GroupInfo. Any other status
     * passes the server message to onError.
     */
    fun createNewGroup(groupInfo: GroupInfo) {
        navigator.showDialog()
        launch {
            dataManager.saveGroupInfo(groupInfo)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe ({
                    navigator.hideDialog()
                    if (it.status == 1) {
                        val groupInfoResponse = gson.fromJson(
                            gson.toJson(it.data, Map::class.java),
                            GroupInfo::class.java
                        )
                        navigator.saveGroupInfoSuccess(groupInfoResponse)
                    } else {
                        navigator.onError(it.message)
                    }
                }, {
                    navigator.hideDialog()
                    navigator.onError(getMessageError(it))
                })
        }
    }

}

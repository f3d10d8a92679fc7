/*
 * Reports simple checks on the data manager's current user, and loads the account's function list
 * to set two cached permission flags. getFunctionAccount first clears both flags in AppCacheData.
 * It then fetches on the io scheduler and delivers the result on main. Each flag whose function
 * name appears in the response's data array is set, and the navigator is told only after that loop
 * succeeds.
 */
package pm.baoviet.office.ui.drawer

import com.google.gson.JsonObject
import com.utils.SchedulerProvider

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.local.cache.AppCacheData

class LeftMenuViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel<LeftMenuNavigator>(dataManager, schedulerProvider) {

    fun isOtherUser(): Boolean {
        // Both checks dereference user with !!, so they throw if no user is loaded.
        return dataManager.user!!.userType == 2
    }

    fun isBHBVUser(): Boolean {
        return dataManager.user!!.companyId == 42
    }

    fun getFunctionAccount() {
        // Reset before the request so a failed request leaves both permissions off rather than
        // keeping earlier values.
        AppCacheData.getInstance().permissionFindAsset = false
        AppCacheData.getInstance().permissionInventory = false
        launch {
            dataManager.getFunctionAccount()
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({ function ->
                        val data = function.getAsJsonArray("data")!!
                        val len = data.size()
                        // Permissions are granted by matching the function names returned for the account
                        for (i in 0 until len) {
                            val valueObject = data.get(i) as JsonObject
                            val name = valueObject.get("name")
                            // Gson's JsonElement.toString returns JSON text, so a string name
                            // keeps its surrounding quotes; the literal includes them to match.
                            if ("\"Kiểm tra tài sản\"" == name.toString()) {
                                AppCacheData.getInstance().permissionFindAsset = true
                            }
                            if ("\"Kiểm kê tài sản\"" == name.toString()) {
                                AppCacheData.getInstance().permissionInventory = true
                            }
                        }
                        navigator.getFunctionAccount()
                    }, {
                    })
        }
    }

}

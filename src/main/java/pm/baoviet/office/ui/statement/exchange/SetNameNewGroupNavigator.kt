/*
 * Callbacks the group-creation view model uses to ask for inputs and to report the save result.
 */
package pm.baoviet.office.ui.statement.exchange

import com.base.BaseNavigator
import pm.baoviet.office.data.model.GroupInfo

interface SetNameNewGroupNavigator : BaseNavigator {
    fun onCreate()

    fun onError(message: String)

    fun saveGroupInfoSuccess(data: GroupInfo)
}

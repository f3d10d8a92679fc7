/*
 * Callbacks through which the view model delivers a loaded progress list or an error message.
 */
package pm.baoviet.office.ui.tgroup.history

import com.base.BaseNavigator
import pm.baoviet.office.data.model.ProgressHistory

interface ProgressHistoryNavigator: BaseNavigator {

    fun getHistoryListSuccess(listProgress : List<ProgressHistory>)

    fun getHistoryListFailed(msg: String)

}

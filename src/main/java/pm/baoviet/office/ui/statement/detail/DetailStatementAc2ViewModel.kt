/*
 * View model behind DetailStatement2Activity. Its logout and user lookup pass straight through to
 * DataManager, and the activity calls logout when it receives an EventUnAuthen event.
 */
package pm.baoviet.office.ui.statement.detail

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.User

class DetailStatementAc2ViewModel(dataManager: DataManager,
                                  schedulerProvider: SchedulerProvider
) :
    BaseViewModel<DetailStatementAc2Navigator>(dataManager, schedulerProvider) {

    fun logout() {
        dataManager.logout()
    }

    fun getUser(): User {
        return dataManager.getUser()
    }

}

/*
 * Exposes the logged-in user's role and id from DataManager to the content-progress screen.
 */
package pm.baoviet.office.ui.task.view.progress

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class ContentProgressViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<ContentProgressNavigator>(dataManager, schedulerProvider) {

    fun getUserRole(): String? {
        // Both getters use !!, so they throw KotlinNullPointerException when DataManager holds no
        // user.
        return dataManager.user!!.authority
    }

    fun getUserId(): Int {
        return dataManager.user!!.id
    }
}

/*
 * Answers questions about the user stored in the data manager; each method dereferences that user
 * with !!, so it throws when none is set.
 */
package pm.baoviet.office.ui.statement.statementviewpager

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class StatementViewPagerViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider): BaseViewModel<StatementViewPagerNavigator>(dataManager, schedulerProvider) {
    fun getUserRole(): String?{
        return dataManager.user!!.authority
    }
    fun isOtherUser(): Boolean {
        return dataManager.user!!.userType == 2
    }
    fun isBHBVUser(): Boolean {
        return dataManager.user!!.companyId == 42
    }
}

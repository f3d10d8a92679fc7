/*
 * Derives read-only flags from the current user held by the data manager. Each getter reads the
 * user again on every access, so a user must be set before any getter is read.
 */
package pm.baoviet.office.ui.statement.payment.fragment

import com.utils.SchedulerProvider
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager

class PaymentFragViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider
) : BaseViewModel<PaymentFragNavigator>(dataManager, schedulerProvider) {

    val userRole: String?
        get() = dataManager.user!!.authority

    val isOtherUser: Boolean
        get() {
            val userType = dataManager.user!!.userType
            // True only for a user type of exactly 2; a null type gives false.
            return userType != null && userType == 2
        }

    val isBHBVUser: Boolean
        get() {
            val companyId = dataManager.user!!.companyId
            // True only for a company id of exactly 42; a null id gives false.
            return companyId != null && companyId == 42
        }

}

/*
 * Callbacks PaymentViewModel uses to hand the loaded proposal, or an error message, back to the
 * screen.
 */
package pm.baoviet.office.ui.statement.payment.activity

import com.base.BaseNavigator
import pm.baoviet.office.data.model.Content

interface PaymentNavigator : BaseNavigator {
    fun getDetailSuccess(content: Content)

    fun onError(message: String?)
}

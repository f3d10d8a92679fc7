/*
 * Callback contract letting the view model report error messages to the screen.
 */
package pm.baoviet.office.ui.statement.handingover

import com.base.BaseNavigator

interface HandOverNavigator : BaseNavigator {

    fun showError(value: String?)

}

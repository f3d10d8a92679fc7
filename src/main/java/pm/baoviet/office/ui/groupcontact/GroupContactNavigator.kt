/*
 * Callbacks the group-contact view model uses to open account info or to go back.
 */
package pm.baoviet.office.ui.groupcontact

import com.base.BaseNavigator

interface GroupContactNavigator : BaseNavigator {

    fun accountInfo()
    fun goBack()
}

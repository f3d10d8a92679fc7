/*
 * Callbacks NotiViewModel uses to have the activity open account info or go back.
 */
package pm.baoviet.office.ui.noti

import com.base.BaseNavigator

interface NotiNavigator : BaseNavigator {
    fun accountInfo()

    fun goBack()
}

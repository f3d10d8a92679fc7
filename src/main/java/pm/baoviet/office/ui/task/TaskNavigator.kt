/*
 * Implemented by TaskActivity; TaskViewModel calls it for toolbar clicks, and save comes from
 * BvNavigator.
 */
package pm.baoviet.office.ui.task

import pm.baoviet.office.base.BvNavigator

/**
 * Toolbar actions of the task screens: the account row, the back arrow and the Done button.
 */
interface TaskNavigator : BvNavigator {

    fun accountInfo()

    fun goBack()
}

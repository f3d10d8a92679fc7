/*
 * Callbacks DetailTaskViewModel invokes on its screen; DetailTaskActivity implements them.
 */
package pm.baoviet.office.ui.task.view.detail

import pm.baoviet.office.base.BvNavigator

interface DetailTaskNavigator : BvNavigator {
    fun accountInfo()
    fun goBack()
}

/*
 * Callbacks the view model uses to report whether a task execution request succeeded or failed.
 */
package pm.baoviet.office.ui.task.transfer

import pm.baoviet.office.base.BvNavigator

interface TransferNavigator : BvNavigator {
    fun taskExecutionSuccess()
    fun taskExecutionFailed(msg: String)
}

/*
 * Callbacks the parallel/serial approval view model uses to report approval results, closing and
 * errors.
 */
package pm.baoviet.office.ui.statement.approval.parallel_serial

import com.base.BaseNavigator

import pm.baoviet.office.data.model.Content

interface ParallelSerialNavigator:BaseNavigator {

    fun approveReportSuccess(contentResult: Content)
    fun close()
    fun showError(msg:String)
}

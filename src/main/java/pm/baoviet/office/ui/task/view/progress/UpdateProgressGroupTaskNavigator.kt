/*
 * Declares the callbacks a progress-update screen for group tasks receives: task detail, latest
 * progress report and list update outcomes, and a request to view progress history.
 */
package pm.baoviet.office.ui.task.view.progress

import com.base.BaseNavigator
import pm.baoviet.office.base.BvNavigator
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.ProgressHistory

/**
 * Implementers must satisfy both BvNavigator and BaseNavigator.
 */
interface UpdateProgressGroupTaskNavigator : BvNavigator, BaseNavigator {
    fun getDetailTaskProGressHistorySuccess(data: GroupTaskDetail)
    fun onError(msg: String)
    fun onUpdateListProgressSuccess()
    fun getLatestGroupProgressReportFailed(messageError: String)
    fun getLatestGroupProgressReportSuccess(progressHistory: ProgressHistory)
    /**
     * Person task detail arrives as the same GroupTaskDetail type used for group detail.
     */
    fun getPersonTaskDetailSuccess(it: GroupTaskDetail)
    fun onViewProgressHistory()
}

/*
 * Callbacks an evaluation screen receives: loaded report, status lists for evaluation and rate,
 * close and save requests, and save outcome.
 */
package pm.baoviet.office.ui.dialog.evaluation

import com.base.BaseNavigator
import pm.baoviet.office.data.model.ProgressEvaluatingBV
import pm.baoviet.office.data.model.request.TaskStatus

interface EvaluationNavigator : BaseNavigator {
    fun close()
    fun getEvaluatingReport(progressEvaluatingBV: ProgressEvaluatingBV?)
    fun getProgressEvaluate(data: List<TaskStatus>)
    fun getProgressRate(data: List<TaskStatus>)
    fun save()
    fun saveEvaluatingFailed(message: String)
    fun saveEvaluatingSuccess()
}

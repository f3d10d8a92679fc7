/*
 * Callbacks through which the view model returns the fetched history list or an error message.
 */
package pm.baoviet.office.ui.task.historySurvey

import com.base.BaseNavigator

import pm.baoviet.office.data.model.HistoryOpinionResponse

interface HistorySurveyNavigator: BaseNavigator {
    fun setListOpinionHistory(data: ArrayList<HistoryOpinionResponse.HistoryOpinionModel>?)
    fun getReportListFailed(messageError: String)
}

/*
 * Callbacks from `HistoryOpinionViewModel` that deliver the result of loading opinion history.
 */
package pm.baoviet.office.ui.statement.approval_opinion.opinion_history

import com.base.BaseNavigator

import pm.baoviet.office.data.model.OpinionHistoryModel

interface HistoryOpinionNavigator: BaseNavigator{
    fun getHistorySuccess(data: List<OpinionHistoryModel>)
    fun getHistoryFailed(msg: String?)
}

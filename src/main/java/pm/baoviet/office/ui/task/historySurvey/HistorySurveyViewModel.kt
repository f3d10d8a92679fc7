/*
 * Fetches a proposal's opinion history through DataManager and reports the outcome to the
 * navigator. A dialog is shown before the request and hidden in both the success and the error
 * branch. On success the JSON result is turned back into text, parsed with Gson into
 * HistoryOpinionResponse, and its data list is passed on.
 */
package pm.baoviet.office.ui.task.historySurvey

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.utils.SchedulerProvider

import java.io.StringReader

import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.HistoryOpinionResponse
import pm.baoviet.office.utils.getMessageError

class HistorySurveyViewModel(
        dataManager: DataManager,
        schedulerProvider: SchedulerProvider,
        private val gson: Gson
) : BaseViewModel<HistorySurveyNavigator>(dataManager, schedulerProvider) {

    fun getListHistorySurvey(proposalId: String) {
        navigator.showDialog()
        launch {
            dataManager.getListOpinionHistory(proposalId).compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        Log.d("DEVLOG", it.toString())
                        navigator.hideDialog()
                        try {
                            // The result is read as a JSON object and serialized to a string, and
                            // Gson then parses that string.
                            val reader = StringReader(it.asJsonObject.toString())
                            val response =
                                    gson.fromJson(
                                            reader, HistoryOpinionResponse::class.java)
                            navigator.setListOpinionHistory(response.data)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                        }
                    }, {
                        navigator.hideDialog()
                        it.printStackTrace()
                        navigator.getReportListFailed(it.getMessageError())
                    })
        }
    }
}

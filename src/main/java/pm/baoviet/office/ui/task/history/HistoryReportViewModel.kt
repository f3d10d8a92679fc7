/*
 * Loads report and proposal histories through the data manager and hands the parsed results to the
 * navigator. Each public call shows a dialog, launches an Rx chain that runs on the io scheduler
 * and delivers on the main thread, and hides the dialog in both the success and error callbacks.
 * Success payloads are JSON that the shared Gson instance turns into model lists. If parsing
 * throws, the exception is only printed, so the navigator gets neither a success nor a failure
 * callback.
 */
package pm.baoviet.office.ui.task.history

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.utils.ListOfSomething
import com.utils.SchedulerProvider
import java.io.StringReader
import pm.baoviet.office.base.BaseViewModel
import pm.baoviet.office.data.DataManager
import pm.baoviet.office.data.model.ProgressReport
import pm.baoviet.office.data.model.ProposalHistory
import pm.baoviet.office.ui.task.history.adapter.HistoryPlanModel
import pm.baoviet.office.utils.getMessageError

class HistoryReportViewModel constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    private val gson: Gson
) : BaseViewModel<HistoryReportNavigator>(dataManager, schedulerProvider) {

    /**
     * Picks one of three endpoints: isHisPlan true calls getReportPlanList, otherwise isGetAll
     * chooses between getAllReportList and getReportList. For example, isHisPlan=false and
     * isGetAll=true fetches through getAllReportList and reads the "progressHistories" object.
     */
    fun getReportList(
        isHisPlan: Boolean,
        planId: Int,
        page: Int,
        isShowDialog: Boolean,
        isGetAll: Boolean,
        fromDate: String,
        toDate: String
    ) {
        // The dialog is shown once before branching, so every branch has to hide it in both of its
        // callbacks, or it stays on screen.
        navigator.showDialog()
        if (isHisPlan) {
            launch {
                dataManager.getReportPlanList(planId, page, fromDate, toDate)
                    .compose(schedulerProvider.ioToMainSingleScheduler())
                    .subscribe({
                        // The dialog is hidden before parsing, so a parse failure below still
                        // clears it.
                        navigator.hideDialog()
                        // Malformed JSON and a missing "planHistories" or "totalElements" key
                        // both end in a runtime exception, which is caught and logged here.
                        try {
                            val planHistories: JsonObject =
                                it.getAsJsonObject("planHistories")
                            // The "content" array becomes a list of HistoryPlanModel, with
                            // ListOfSomething passed as the target type for the list.
                            val reportList = gson.fromJson<List<HistoryPlanModel>>(
                                planHistories.getAsJsonArray("content"),
                                ListOfSomething(HistoryPlanModel::class.java)
                            )
                            // The total from "totalElements" is passed together with the page's
                            // list, so the navigator receives both in one call.
                            val totalData = planHistories.get("totalElements").asInt
                            // Only the plan branch reports through getReportHisListSuccess; the
                            // two progress branches use getReportListSuccess.
                            navigator.getReportHisListSuccess(totalData, reportList)
                        } catch (e: RuntimeException) {
                            // After this catch no navigator callback follows, so the screen keeps
                            // whatever it showed before.
                            e.printStackTrace()
                        }
                    }, {
                        navigator.hideDialog()
                        it.printStackTrace()
                        // getMessageError converts the thrown error into the message the navigator
                        // displays.
                        navigator.getReportListFailed(getMessageError(it))
                    })
            }

        } else {
            // isGetAll is read only on this non-plan path; it has no effect when isHisPlan is
            // true.
            if (!isGetAll) {
                launch {
                    dataManager.getReportList(planId, page, fromDate, toDate)
                        .compose(schedulerProvider.ioToMainSingleScheduler())
                        .subscribe({
                            navigator.hideDialog()
                            try {
                                val progressHistories: JsonObject =
                                    it.getAsJsonObject("progressHistories")
                                val reportList = gson.fromJson<List<ProgressReport>>(
                                    progressHistories.getAsJsonArray("content"),
                                    ListOfSomething(ProgressReport::class.java)
                                )
                                val totalData = progressHistories.get("totalElements").asInt
                                navigator.getReportListSuccess(totalData, reportList)
                            } catch (e: RuntimeException) {
                                e.printStackTrace()
                            }
                        }, {
                            navigator.hideDialog()
                            it.printStackTrace()
                            navigator.getReportListFailed(getMessageError(it))
                        })
                }

            } else {
                launch {
                    // The parsing here matches the getReportList branch exactly; only the data
                    // manager call differs.
                    dataManager.getAllReportList(planId, page, fromDate, toDate)
                        .compose(schedulerProvider.ioToMainSingleScheduler())
                        .subscribe({
                            navigator.hideDialog()
                            try {
                                val progressHistories: JsonObject =
                                    it.getAsJsonObject("progressHistories")
                                val reportList = gson.fromJson<List<ProgressReport>>(
                                    progressHistories.getAsJsonArray("content"),
                                    ListOfSomething(ProgressReport::class.java)
                                )
                                val totalData = progressHistories.get("totalElements").asInt
                                navigator.getReportListSuccess(totalData, reportList)
                            } catch (e: RuntimeException) {
                                e.printStackTrace()
                            }
                        }, {
                            navigator.hideDialog()
                            it.printStackTrace()
                            navigator.getReportListFailed(getMessageError(it))
                        })
                }

            }

        }
    }

    /**
     * Fetches the proposal histories for a single report and reports a fetch error through
     * getReportListFailed, the same callback the report lists use.
     */
    fun getListProposalHistory(reportId: Int) {
        navigator.showDialog()
        launch {
            dataManager.getProposalHistoryList(reportId)
                .compose(schedulerProvider.ioToMainSingleScheduler())
                .subscribe({
                    navigator.hideDialog()
                    try {
                        val proposalHistories: JsonArray =
                            it.asJsonArray
                        val proposalHistoryList =
                            getProposalHistory(proposalHistories.toString())
                        navigator.getProposalHistorySuccess(proposalHistoryList)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }
                }, {
                    navigator.hideDialog()
                    it.printStackTrace()
                    navigator.getReportListFailed(getMessageError(it))
                })
        }
    }

    /**
     * Parses JSON array text into an array of ProposalHistory and converts it to a list. For
     * example, the text "[]" yields an empty list, and text that is not valid JSON throws
     * JsonSyntaxException, which the caller catches.
     */
    private fun getProposalHistory(resultResponse: String): List<ProposalHistory> {
        val reader = StringReader(resultResponse)
        return gson.fromJson(reader, Array<ProposalHistory>::class.java).toList()
    }
}

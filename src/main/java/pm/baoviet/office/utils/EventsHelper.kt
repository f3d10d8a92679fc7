/*
 * Reads the stored user and auth token from the private "bv_office" preferences and uses them to
 * fetch that user's tasks for a date range from the office API. getEvents turns two timestamps
 * into server date strings. It then builds a Single through getPersonalGroupTaskList, using the
 * token from getHeader, and hands the parsed list to the caller's callback. A user must already be
 * stored under KEY_USER before getEvents runs.
 */
package pm.baoviet.office.utils

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import com.utils.SchedulerProvider

import io.reactivex.Single

import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.User
import pm.baoviet.office.utils.extensions.config

class EventsHelper(val context: Context) {

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("bv_office", Context.MODE_PRIVATE)
    private val config = context.config
    val gson = Gson()

    /**
     * Returns null both when KEY_USER is missing or empty and when the stored JSON cannot be
     * parsed into User, so callers cannot tell the two cases apart.
     */
    fun getUser(): User? {
        val json = sharedPreferences.getString("KEY_USER", "")

        return try {
            if (json.isNullOrEmpty()) {
                null
            } else {
                gson.fromJson(json, User::class.java)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    fun getEvents(fromTS :Long, toTS: Long, eventId :Long = -1L, applyTypeFilter :Boolean = true, callback: (events: List<TaskBv>) -> Unit) {
        val fromDateObj = DateTimeUtil.getDayCodeFromDateTime2(DateTimeUtil.getDateTimeFromTS(fromTS))
        val fromDate = formatDateSendServer(fromDateObj)
        val toDateObj = DateTimeUtil.getDayCodeFromDateTime2(DateTimeUtil.getDateTimeFromTS(toTS))
        val toDate = formatDateSendServer(toDateObj)

        // Throws NullPointerException when no user is stored or the stored JSON is unreadable.
        val user = getUser()!!
        // Fetches only page 0 with up to 100 tasks and no name, type, status or priority filter,
        // so tasks past the hundredth in the range are not returned.
        getPersonalGroupTaskList(user.id, "", "", 0, 100, null, null, null, fromDate, toDate)
                .compose(SchedulerProvider().ioToMainSingleScheduler())
                .subscribe({ events ->
                    try {
                        // Exceptions thrown by the caller's callback are caught and printed here,
                        // so they do not reach the error handler below.
                        callback(events)
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                    }
                }, { e ->
                    e.printStackTrace()
                    // On a failed request the callback is never invoked.
                    getMessageError(e)
                })
    }

    private fun getPersonalGroupTaskList(createdByUserId: Int, taskId: String, taskName: String,
                                         page: Int, parseSize: Int, taskTypeSearch: String?,
                                         taskStatusSearch: String?, taskPrioritySearch: String?,
                                         timeUpdateReportFrom: String, timeUpdateReportTo: String): Single<List<TaskBv>> {
        // Execution user, page and size are always sent; each optional filter below is added only
        // when its value is non-empty.
        val args = Rx2AndroidNetworking
                .get("https://office.example/api/tasksNew/group/search/personal-taskV2")
                .addHeaders("Authorization", getHeader())
                .addQueryParameter("execution_user", createdByUserId.toString())
                .addQueryParameter("page", page.toString())
                .addQueryParameter("size", parseSize.toString())
        if (taskId.isNotEmpty()) args.addQueryParameter("", taskId)
        if (!taskName.isNullOrEmpty()) args.addQueryParameter("name", taskName)
        if (!taskTypeSearch.isNullOrEmpty()) args.addQueryParameter("task_catalog_id", taskTypeSearch)
        if (!taskStatusSearch.isNullOrEmpty()) args.addQueryParameter("status_id", taskStatusSearch)
        if (!taskPrioritySearch.isNullOrEmpty()) args.addQueryParameter("task_priority", taskPrioritySearch)
        if (!timeUpdateReportFrom.isNullOrEmpty()) args.addQueryParameter("fromdate", timeUpdateReportFrom)
        if (!timeUpdateReportTo.isNullOrEmpty()) args.addQueryParameter("todate", timeUpdateReportTo)
        return args.build().getObjectListSingle(TaskBv::class.java)
    }

    /**
     * Returns "" rather than null when no token is stored, so the Authorization header value is
     * then empty; otherwise the token is prefixed with "Bearer ".
     */
    fun getHeader(): String? {
        val headerStr = sharedPreferences.getString("KEY_HEADER", "")
        return if (headerStr.isNullOrEmpty()) {
            ""
        } else {
            "Bearer $headerStr"
        }
    }

}

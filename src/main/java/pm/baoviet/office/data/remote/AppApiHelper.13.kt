package pm.baoviet.office.data.remote

import android.util.Log
import com.androidnetworking.common.Priority
import com.google.gson.JsonObject
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Single
import java.net.URLDecoder
import pm.baoviet.office.base.OkResponseListenerV2
import pm.baoviet.office.data.local.prefs.PrefsHelper
import pm.baoviet.office.data.model.ApproveRequest
import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.BaseResponseModel
import pm.baoviet.office.data.model.CheckinRequest
import pm.baoviet.office.data.model.CheckinResponse
import pm.baoviet.office.data.model.ContentApprove
import pm.baoviet.office.data.model.CountHistoryTimekeepingResponse
import pm.baoviet.office.data.model.DataCheckin
import pm.baoviet.office.data.model.DepartmentResponse
import pm.baoviet.office.data.model.DetailTimekeepingPersonalResponse
import pm.baoviet.office.data.model.ExplanationRequest
import pm.baoviet.office.data.model.LocationCheckin
import pm.baoviet.office.data.model.OpinionHistoryModel
import pm.baoviet.office.data.model.UserDepartmentResponse
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.data.model.request.OpinionRequest
import pm.baoviet.office.data.model.response.CalculatorResponse
import pm.baoviet.office.utils.DateTimeUtil

/**
 * Implements ApiHelper over Rx2AndroidNetworking. Every call reads the Authorization header from
 * prefs.getHeader() while it builds the request, so a token saved in prefs applies to every
 * request built after that.
 */
class AppApiHelper(private val prefs: PrefsHelper) : ApiHelper {

    /**
     * The id fills the {id} path segment, and the body is parsed as a list of OpinionHistoryModel.
     */
    override fun getListHistoryOpinion(id: String): Single<List<OpinionHistoryModel>> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/reportEdit/getProposalConsultationHistory397/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", id)
            .build()
            .getObjectListSingle(OpinionHistoryModel::class.java)
    }

    /**
     * Posts the request as a JSON body. The reply is left as an untyped JsonObject for the caller
     * to read.
     */
    override fun saveReferOpinion(request: OpinionRequest): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://office.corp.example/api/reportEdit/addConsultationV397")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(request)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Same body type as saveReferOpinion, sent to the update endpoint.
     */
    override fun updateOpinion(request: OpinionRequest): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://office.corp.example/api/reportEdit/updateReportRelated")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(request)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * The id fills the {id} path segment. The detail is returned as an untyped JsonObject.
     */
    override fun getDetailOpinion(id: String): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/reportEdit/getDetailReport/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", id)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Counts personal timekeeping history for one month of one year. Both values are sent as
     * strings.
     */
    override fun getHistoryTimekeepingCount(month: String, year: String): Single<CountHistoryTimekeepingResponse> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/bv/timekeep/personal/history/count")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("month", month)
            .addQueryParameter("year", year)
            .build()
            .getObjectSingle(CountHistoryTimekeepingResponse::class.java)
    }

    /**
     * Same count as getHistoryTimekeepingCount, but for a whole year.
     */
    override fun getHistoryTimekeepingCountYear(year: String): Single<CountHistoryTimekeepingResponse> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/bv/timekeep/personal/history/year/count")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("year", year)
            .build()
            .getObjectSingle(CountHistoryTimekeepingResponse::class.java)
    }

    /**
     * Nullable filters are forwarded as they stand. Month/year and from/to are each sent only as
     * complete pairs.
     */
    override fun getListTimekeeping(
        month: String?,
        year: String?,
        startDate: String?,
        endDate: String?,
        type: String?,
        approve: String?,
        page: String
    ): Single<DetailTimekeepingPersonalResponse> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/bv/timekeep/personal/history")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("type", type)
            .addQueryParameter("approve", approve)
            .addQueryParameter("page", "00")
            .addQueryParameter("size", "30")
            .apply {
                // Month/year and date range filters are only sent when both bounds are given
                if (month != null && year != null) {
                    // The chained call adds "month" and "year" as a pair, both only when both are
                    // non-null.
                    addQueryParameter("month", month)
                        .addQueryParameter("year", year)
                }
                // The if has no braces, but the chained call is one expression, so "from" and "to"
                // are always added together or not at all.
                if (startDate != null && endDate != null)
                    addQueryParameter("from", startDate)
                        .addQueryParameter("to", endDate)
            }
            .build()
            .getObjectSingle(DetailTimekeepingPersonalResponse::class.java)
    }

    override fun getDepartmentTimekeeping(): Single<DepartmentResponse> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/bv/timekeep/department/view")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(DepartmentResponse::class.java)
    }

    override fun getUserDepartmentTimekeeping(id: String): Single<UserDepartmentResponse> {
        // "name=" is fixed in the URL with an empty value, so this endpoint is always queried with
        // a blank name filter; only the path id varies.
        return Rx2AndroidNetworking.get("https://office.corp.example/api/department/{id}/user?name=")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", id)
            .build()
            .getObjectSingle(UserDepartmentResponse::class.java)
    }

    /**
     * If both "to" and "from" are null or empty, toDate takes the value of "from", so the "to"
     * parameter mirrors whatever "from" holds.
     */
    override fun getAggregateDepartmentTimekeeping(
        departmentId: String?,
        from: String?,
        to: String?,
        month: String?,
        year: String?
    ): Single<CountHistoryTimekeepingResponse> {
        // An empty end date falls back to the start date
        val toDate = if (to.isNullOrEmpty()) from else to
        return Rx2AndroidNetworking.get("https://office.corp.example/api/bv/timekeep/department/history/count")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("departmentId", departmentId)
            .addQueryParameter("from", from)
            .addQueryParameter("to", toDate)
            .addQueryParameter("month", month)
            .addQueryParameter("year", year)
            .build()
            .getObjectSingle(CountHistoryTimekeepingResponse::class.java)
    }

    /**
     * Department history list. The department, range, type and approve filters are forwarded
     * without defaults.
     */
    override fun getListTimekeepingDepartment(
        departmentID: String?,
        userID: String?,
        from: String?,
        to: String?,
        type: String?,
        approve: String?
    ): Single<DetailTimekeepingPersonalResponse> {
        // A null userID is turned into "", so "userId" is always sent with a value, even when no
        // user is picked; the other filters pass through as given.
        return Rx2AndroidNetworking.get("https://office.corp.example/api/bv/timekeep/department/history")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("departmentId", departmentID)
            .addQueryParameter("userId", if (userID.isNullOrEmpty()) "" else userID)
            .addQueryParameter("from", from)
            .addQueryParameter("to", to)
            .addQueryParameter("type", type)
            .addQueryParameter("approve", approve)
            .build()
            .getObjectSingle(DetailTimekeepingPersonalResponse::class.java)
    }

    override fun getAllUserByNameNew(name: String, page: Int, parentUserId: Long): Single<List<UserSearch>> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/user/search")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("name", name)
            .build()
            .getObjectListSingle(UserSearch::class.java)
    }

    /**
     * Posts ContentApprove as JSON to continue approval. The reply is returned as an untyped
     * JsonObject.
     */
    override fun sendRequestContinueApproval(content: ContentApprove): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://office.corp.example/api/reportEdit/updateReportDirectorContinueV397")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(content)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Sends a timekeeping explanation as a JSON body and parses the reply as BaseResponseModel.
     */
    override fun setExplanation(explanationRequest: ExplanationRequest): Single<BaseResponseModel> {
        return Rx2AndroidNetworking.post("https://office.corp.example/api/bv/timekeep/explanation/app")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(explanationRequest)
            .build()
            .getObjectSingle(BaseResponseModel::class.java)
    }

    /**
     * Searches check-in addresses by name. The whole result is parsed into one LocationCheckin
     * object.
     */
    override fun getListAddressCheckin(name: String): Single<LocationCheckin> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/bv/timekeep/address/search")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("name", name)
            .build()
            .getObjectSingle(LocationCheckin::class.java)
    }

    /**
     * Callback form of check-in. It sends at HIGH priority and hands the raw OkHttp response to
     * CheckinResponseListener, which reports to okResponseListener with DataCheckin. It shares its
     * endpoint with checkin2.
     */
    override fun checkin(checkinRequest: CheckinRequest, okResponseListener: OkResponseListenerV2<DataCheckin>) {
        Rx2AndroidNetworking.post("https://office.corp.example/api/bv/timekeep/checkin")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(checkinRequest)
            .setPriority(Priority.HIGH)
            .build()
            .getAsOkHttpResponse(CheckinResponseListener(okResponseListener))
    }

    /**
     * Rx form of check-in on the same endpoint as checkin. It uses default priority, and the body
     * is parsed straight into CheckinResponse.
     */
    override fun checkin2(checkinRequest: CheckinRequest): Single<CheckinResponse> {
        return Rx2AndroidNetworking.post("https://office.corp.example/api/bv/timekeep/checkin")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(checkinRequest)
            .build()
            .getObjectSingle(CheckinResponse::class.java)
    }

    /**
     * Asks whether today is a day off for the current user, as the Authorization header identifies
     * them.
     */
    override fun checkOffDay(): Single<BVResponse> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/bv/timekeep/dayoff")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Asks whether the current user has already checked in.
     */
    override fun checkedIn(): Single<BVResponse> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/bv/timekeep/checkin/check")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun getCalculatorTime(startDate: Long, endDate: Long): Single<CalculatorResponse> {
        // Each epoch-millisecond bound is formatted as a UTC date-time string by DateTimeUtil,
        // then URL-decoded as UTF-8 before it is added as a query parameter.
        val from = URLDecoder.decode(DateTimeUtil.getDateYYYYMMDDHHMMSSZMMMUTC(startDate), "utf-8")
        // Logs the decoded start bound so the exact value sent as "from" can be checked.
        Log.d("StartDate", from)
        val to = URLDecoder.decode(DateTimeUtil.getDateYYYYMMDDHHMMSSZMMMUTC(endDate), "utf-8")
        // Logs the decoded end bound so the exact value sent as "to" can be checked.
        Log.d("EndDate", to)
        return Rx2AndroidNetworking.get("https://office.corp.example/api/calculate/dayoff")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("from", "$from")
            .addQueryParameter("to", "$to")
            .build()
            .getObjectSingle(CalculatorResponse::class.java)
    }

    /**
     * Posts an approval decision on explanations as JSON and parses the reply as BVResponse.
     */
    override fun setApprove(approveRequest: ApproveRequest): Single<BVResponse> {
        return Rx2AndroidNetworking.post("https://office.corp.example/api/bv/timekeep/explanation/approve/app")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(approveRequest)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

}

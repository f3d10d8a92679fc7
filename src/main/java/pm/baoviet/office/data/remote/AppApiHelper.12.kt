package pm.baoviet.office.data.remote

import android.icu.text.SimpleDateFormat
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseListener
import com.google.gson.JsonObject
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Single
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONObject
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.BVResponseUpdateCheckIn
import pm.baoviet.office.data.VacationDate
import pm.baoviet.office.data.local.cache.AppCacheData
import pm.baoviet.office.data.local.prefs.PrefsHelper
import pm.baoviet.office.data.model.BVAuthUrlGoogleCalendarResponse
import pm.baoviet.office.data.model.BVPlaceResponse
import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.BVResponseDesHistory
import pm.baoviet.office.data.model.BVResponseDestination
import pm.baoviet.office.data.model.BVResponseDetailBenefit
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.ContentResponse
import pm.baoviet.office.data.model.ProposalHistory
import pm.baoviet.office.data.model.VacationReasonModel
import pm.baoviet.office.data.model.request.AdditionalAttachFileRequest
import pm.baoviet.office.data.model.request.LuuTruRequest
import pm.baoviet.office.data.model.request.RequestAcceptSurvey
import pm.baoviet.office.data.model.request.RequestForward
import pm.baoviet.office.data.model.request.RequestUpdateCheckin
import pm.baoviet.office.data.model.ui.BVCanBoPheDuyet

/**
 * Office endpoints authenticate with prefs.header as the Authorization header, read fresh on every
 * call. CMDBuild endpoints instead use the session held in AppCacheData.
 */
class AppApiHelper(private val prefs: PrefsHelper,
                   private val okHttpClient: OkHttpClient
) : ApiHelper {

    override fun getAuthUrlGoogleCalendar(): Single<BVAuthUrlGoogleCalendarResponse> {
        // newBuilder() derives a client from the shared okHttpClient, so the 120 s timeouts apply
        // only to requests given this derived client and leave the shared one unchanged.
        var clientBuilder = okHttpClient.newBuilder()
        clientBuilder.connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)

       // The derived client is attached here, so this request waits up to 120 s to connect and 120
       // s between reads before it fails.
       return Rx2AndroidNetworking.get("https://office.example/api/calendar-google/get-auth-url")
                .addHeaders("Authorization", prefs.header)
                .setOkHttpClient(clientBuilder.build())
                .build()
                .getObjectSingle(BVAuthUrlGoogleCalendarResponse::class.java)
    }
    override fun luuTruTask(luuTruRequest: LuuTruRequest): Single<BVResponse> {
        // The configured client is built but not attached to this request
        var clientBuilder = getUnsafeOkHttpClient().newBuilder()
        clientBuilder.connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build()

        return Rx2AndroidNetworking.post("https://office.example/api/tasksNew/group/archiveUpdateTask")
                .addHeaders("Authorization", prefs.header)
                .addApplicationJsonBody(luuTruRequest)
                .build()
                .getObjectSingle(BVResponse::class.java)
    }

    //region diadiem

    override fun searchListDiaDiemSuggest(textSearch: String): Single<BVPlaceResponse> {
        return Rx2AndroidNetworking.get("https://office.example/api/reportEdit/getSearchAddress")
                .addHeaders("Authorization", prefs.header)
                .addQueryParameter("name", textSearch)
                .build()
                .getObjectSingle(BVPlaceResponse::class.java)
    }

    /**
     * This is the same endpoint as getCanBoPheDuyetBanDauSelectDepartment, without the
     * department_id filter.
     */
    override fun getCanBoPheDuyetBanDau(parentUserId: Long): Single<BVCanBoPheDuyet> {
        return Rx2AndroidNetworking.get("https://office.example/api/reportEdit/get-all-user-next397")
                .addHeaders("Authorization", prefs.header)
                .addQueryParameter("parent_user_id", parentUserId.toString())
                .build()
                .getObjectSingle(BVCanBoPheDuyet::class.java)
    }

    /**
     * This adds department_id to narrow the list returned for parentUserId. departmentId is sent
     * as given, so an empty string is still sent as a parameter.
     */
    override fun getCanBoPheDuyetBanDauSelectDepartment(parentUserId: Long, departmentId: String): Single<BVCanBoPheDuyet> {
        return Rx2AndroidNetworking.get("https://office.example/api/reportEdit/get-all-user-next397")
                .addHeaders("Authorization", prefs.header)
                .addQueryParameter("parent_user_id", parentUserId.toString())
                .addQueryParameter("department_id", departmentId)
                .build()
                .getObjectSingle(BVCanBoPheDuyet::class.java)
    }


    /**
     * getDetailPaymentBenefit calls the same endpoint and parses the reply into
     * BVResponseDetailBenefit, so both models must match one response shape.
     */
    override fun getLstDes(id: Long): Single<BVResponseDestination> {
        return Rx2AndroidNetworking.get("https://office.example/api/reportEdit/getDetailProposalNew")
                .addHeaders("Authorization", prefs.header)
                .addQueryParameter("id", id.toString())
                .build()
                .getObjectSingle(BVResponseDestination::class.java)
    }

    override fun getLstHisDes(id: Long): Single<BVResponseDesHistory> {
        return Rx2AndroidNetworking.get("https://office.example/api/reportEdit/getSearchAddressHistory")
                .addHeaders("Authorization", prefs.header)
                .addQueryParameter("id", id.toString())
                .build()
                .getObjectSingle(BVResponseDesHistory::class.java)
    }

    /**
     * Content-Type is set explicitly here as well as by the JSON body.
     */
    override fun updateHistoryCheckIn(requestUpdateCheckin: RequestUpdateCheckin): Single<BVResponseUpdateCheckIn> {
        return Rx2AndroidNetworking.post("https://office.example/api/reportEdit/saveCheckIn")
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Authorization", prefs.header)
                .addApplicationJsonBody(requestUpdateCheckin)
                .build()
                .getObjectSingle(BVResponseUpdateCheckIn::class.java)
    }

    override fun getDetailPaymentProposal(idToTrinh: String): Single<ContentResponse> {
        return Rx2AndroidNetworking.get("https://office.example/api/reportEdit/getDetailPaymentProposalV24")
                .addHeaders("Authorization", prefs.header)
                .addQueryParameter("id", idToTrinh)
                .build()
                .getObjectSingle(ContentResponse::class.java)
    }

    override fun getDetailPaymentBenefit(id: String): Single<BVResponseDetailBenefit> {
        return Rx2AndroidNetworking.get("https://office.example/api/reportEdit/getDetailProposalNew")
                .addHeaders("Authorization", prefs.header)
                .addQueryParameter("id", id)
                .build()
                .getObjectSingle(BVResponseDetailBenefit::class.java)
    }

    /**
     * id may be null and is passed straight to the query parameter. Success or failure reaches
     * okResponseListener through DeleteCheckInListener, not through a return value.
     */
    override fun deleteCheckIn(id: String?, okResponseListener: OkResponseListener) {
        Rx2AndroidNetworking.delete("https://office.example/api/reportEdit/deleteCheckIn")
                .addHeaders("Authorization", prefs.header)
                .addQueryParameter("id", id)
                .build()
                .getAsOkHttpResponse(DeleteCheckInListener(okResponseListener))
    }

    /**
     * This is callback-based like the other save calls. The raw OkHttp Response goes to
     * okResponseListener, which must read the body itself.
     */
    override fun saveTempPaymentProposal(requestPaymentProposal: Content, okResponseListener: OkResponseListener) {
        Rx2AndroidNetworking.post("https://office.example/api/reportEdit/paymentProposalSaveTemV26")
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Authorization", prefs.header)
                .addApplicationJsonBody(requestPaymentProposal)
                .build()
                .getAsOkHttpResponse(SaveTempPaymentProposalListener(okResponseListener))
    }

    /**
     * This is the final-save counterpart of saveTempPaymentProposal. It posts the same Content
     * type to a different endpoint.
     */
    override fun savePaymentProposal(requestPaymentProposal: Content, okResponseListener: OkResponseListener) {
        Rx2AndroidNetworking.post("https://office.example/api/reportEdit/savePaymentProposalV26")
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Authorization", prefs.header)
                .addApplicationJsonBody(requestPaymentProposal)
                .build()
                .getAsOkHttpResponse(SavePaymentProposalListener(okResponseListener))
    }

    /**
     * This updates an existing proposal. Whether the server treats it as an update depends on the
     * content of requestPaymentProposal.
     */
    override fun saveUpdatePaymentProposal(requestPaymentProposal: Content, okResponseListener: OkResponseListener) {
        Rx2AndroidNetworking.post("https://office.example/api/reportEdit/updatePaymentProposalV26")
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Authorization", prefs.header)
                .addApplicationJsonBody(requestPaymentProposal)
                .build()
                .getAsOkHttpResponse(SaveUpdatePaymentProposalListener(okResponseListener))
    }

    /**
     * This is the update counterpart of saveTempPaymentProposal and keeps the proposal in its
     * temporary state.
     */
    override fun saveUpdateTempPaymentProposal(requestPaymentProposal: Content, okResponseListener: OkResponseListener) {
        Rx2AndroidNetworking.post("https://office.example/api/reportEdit/updatePaymentProposalSaveTemV26")
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Authorization", prefs.header)
                .addApplicationJsonBody(requestPaymentProposal)
                .build()
                .getAsOkHttpResponse(SaveUpdateTempPaymentProposalListener(okResponseListener))
    }

    override fun luuThemFileIntoTT(attach: AdditionalAttachFileRequest, okResponseListener: OkResponseListener) {

        // HIGH priority orders this request ahead of normal-priority requests queued in the
        // networking library.
        Rx2AndroidNetworking.post("https://office.example/api/reportEdit/saveFileV24")
                .addHeaders("Authorization", prefs.header)
                .addApplicationJsonBody(attach)
                .setPriority(Priority.HIGH)
                .build()
                .getAsOkHttpResponse(LuuThemFileIntoTTListener(okResponseListener))
    }


    //endregion

    //region cmdbuild

    override fun getAuthentication(): Single<JsonObject> {
        val json = JSONObject()
        json.put("username", "admin")
        json.put("password", "<password>")

        // The query asks for a service-scoped session and for its id to be returned. getInfoDevice
        // and inventoryDevice send a session from AppCacheData, so a session must be stored there
        // before either of them is called.
        return Rx2AndroidNetworking.post("https://cmdb.example/cmdbuild/services/rest/v3/sessions?scope=service&returnId=true")
                .addHeaders("Content-Type", "application/json")
                .addJSONObjectBody(json)
                .build()
                .getObjectSingle(JsonObject::class.java)
    }

    override fun getInfoDevice(CCDC: String, seriNumber: String): Single<JsonObject> {

        // CCDC and seriNumber are inserted into the path unescaped, so a '/' or '?' in either
        // value changes which resource is requested.
        return Rx2AndroidNetworking.get("https://cmdb.example/cmdbuild/services/rest/v3/classes/$CCDC/cards/$seriNumber")
                .addHeaders("Cmdbuild-authorization", AppCacheData.getInstance().sessions)
                .build()
                .getObjectSingle(JsonObject::class.java)
    }

    /**
     * This sends a PUT whose body holds only datecheck, so it records the check date on the card
     * identified by CCDC and seriNumber.
     */
    override fun inventoryDevice(CCDC: String, seriNumber: String): Single<JsonObject> {
        // The pattern is zero-padded year-month-day, formatted in the device's default time zone,
        // so a check near midnight takes the local date.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val currentDate: String = sdf.format(Date())
        val json = JSONObject()
        json.put("datecheck", currentDate)

        return Rx2AndroidNetworking.put("https://cmdb.example/cmdbuild/services/rest/v3/classes/$CCDC/cards/$seriNumber")
                .addHeaders("Cmdbuild-authorization", AppCacheData.getInstance().sessions)
                .addHeaders("Content-Type", "application/json")
                .addJSONObjectBody(json)
                .build()
                .getObjectSingle(JsonObject::class.java)
    }

    //endregion

    /*-------------- account function ----------------------*/

    override fun getFunctionAccount(): Single<JsonObject> {


        // The shared client is attached explicitly, so the default timeouts apply here rather than
        // the 120 s used for the calendar request.
        return Rx2AndroidNetworking.get("https://office.example/api/per/account/functions?type=APP")
                .addHeaders("Authorization", prefs.header)
                .setPriority(Priority.HIGH)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectSingle(JsonObject::class.java)
    }

    override fun getListOpinionHistory(proposalId: String): Single<JsonObject> {
        // proposalId goes out as a query parameter, and paged=true asks the server for a paged
        // result.
        return Rx2AndroidNetworking.get("https://office.example/api/proposal/history/opinion")
                .addHeaders("Authorization", prefs.header)
                .addPathParameter("proposalId", proposalId)
                .addQueryParameter("proposalId", proposalId)
                .addQueryParameter("paged", "true")
                .build()
                .getObjectSingle(JsonObject::class.java)
    }


    /**
     * The survey acceptance result reaches okResponseListener through AcceptSurveyListener.
     */
    override fun acceptSurvey(requestAcceptSurvey: RequestAcceptSurvey, okResponseListener: OkResponseListener) {

        Rx2AndroidNetworking.post("https://office.example/api/proposal-vote-web")
                .addHeaders("Authorization", prefs.header)
                .addApplicationJsonBody(requestAcceptSurvey)
                .setPriority(Priority.HIGH)
                .build()
                .getAsOkHttpResponse(AcceptSurveyListener(okResponseListener))

    }

    override fun setForward(requestForward: RequestForward): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://office.example/api/proposal/forward")
                .addHeaders("Authorization", prefs.header)
                .addApplicationJsonBody(requestForward)
                .build()
                .getObjectSingle(JsonObject::class.java)
    }

    override fun getBasicInfor(): Single<JsonObject> {


        return Rx2AndroidNetworking.get("https://office.example/api/proposal/consult/type")
                .addHeaders("Authorization", prefs.header)
                .build()
                .getObjectSingle(JsonObject::class.java)
    }

    /**
     * The response must be a JSON array, because getObjectListSingle parses each element as a
     * VacationReasonModel.
     */
    override fun getListVacationType(): Single<List<VacationReasonModel>> {
        return Rx2AndroidNetworking.get("https://office.example/api/kind-of-leave/find-all")
                .addHeaders("Authorization", prefs.header)
                .addHeaders("Content-Type", "application/json")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectListSingle(VacationReasonModel::class.java)
    }

    override fun getVacationDate(): Single<VacationDate> {
        return Rx2AndroidNetworking.get("https://office.example/api/reportEdit/getTimeLeaveHR")
                .addHeaders("Authorization", prefs.header)
                .addHeaders("Content-Type", "application/json")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(okHttpClient)
                .build()

                .getObjectSingle(VacationDate::class.java)
    }

    override fun getListHistoryProposal(reportId: Int): Single<List<ProposalHistory>> {

        // {id} in the URL is replaced by the path parameter set from reportId on the next lines.
        return Rx2AndroidNetworking.get("https://office.example/api/report/getProposalHistory/{id}")
                .addHeaders("Authorization", prefs.header)
                .addPathParameter("id", reportId.toString())
                .addQueryParameter("paged", "true")
                .build()
                .getObjectListSingle(ProposalHistory::class.java)
    }
}

/*
* DeleteCheckInListener
* */
class DeleteCheckInListener(private var listener: OkResponseListener?) : OkHttpResponseListener {
    /**
     * If the listener is null, the response is dropped without notice, and its body is neither
     * read nor closed here.
     */
    override fun onResponse(response: Response) {
        listener?.onOkResponse(response)
    }

    /**
     * A null listener means the error is ignored. No exception is thrown back to the networking
     * library.
     */
    override fun onError(error: ANError) {
        if (listener != null) {
            listener!!.onError(error)
        }
    }

}

/*
* SaveTempPaymentProposalListener
* */
class SaveTempPaymentProposalListener(private var listener: OkResponseListener?) : OkHttpResponseListener {
    /**
     * The response is forwarded unchanged. Reading and closing the body belongs to the receiving
     * listener.
     */
    override fun onResponse(response: Response) {

        listener?.onOkResponse(response)
    }

    override fun onError(error: ANError) {
        if (listener != null) {
            listener!!.onError(error)
        }
    }
}

/*
* SavePaymentProposalListener
* */
class SavePaymentProposalListener(private var listener: OkResponseListener?) : OkHttpResponseListener {
    override fun onResponse(response: Response) {
        listener?.onOkResponse(response)
    }

    override fun onError(error: ANError) {
        if (listener != null) {
            listener!!.onError(error)
        }
    }
}

/*
* SaveUpdatePaymentProposalListener
* */
class SaveUpdatePaymentProposalListener(private var listener: OkResponseListener?) : OkHttpResponseListener {
    override fun onResponse(response: Response) {
        listener?.onOkResponse(response)
    }

    override fun onError(error: ANError) {
        if (listener != null) {
            listener!!.onError(error)
        }
    }
}

/*
* SaveUpdateTempPaymentProposalListener
* */
class SaveUpdateTempPaymentProposalListener(private var listener: OkResponseListener?) : OkHttpResponseListener {
    override fun onResponse(response: Response) {
        listener?.onOkResponse(response)
    }

    override fun onError(error: ANError) {
        if (listener != null) {
            listener!!.onError(error)
        }
    }
}

/*
* LuuThemFileIntoTTListener
* */
class LuuThemFileIntoTTListener(private var listener: OkResponseListener?) : OkHttpResponseListener {
    override fun onResponse(response: Response) {
        listener?.onOkResponse(response)
    }

    override fun onError(error: ANError) {
        if (listener != null) {
            listener!!.onError(error)
        }
    }
}

/**
 * This class follows the same forwarding rule as the other listeners: it passes both outcomes on
 * when a listener is present and drops them when it is null.
 */
class AcceptSurveyListener(private var listener: OkResponseListener?) : OkHttpResponseListener {
    override fun onResponse(response: Response) {
        listener?.onOkResponse(response)
    }

    override fun onError(error: ANError) {
        if (listener != null) {
            listener?.onError(error)
        }
    }
}

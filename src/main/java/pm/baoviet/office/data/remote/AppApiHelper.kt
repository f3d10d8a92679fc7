/*
 * Implements the app's remote calls on top of AndroidNetworking and its Rx2 wrapper. Most methods
 * build one request, add the Authorization header from prefs, and copy only the filters that are
 * set into query, path or JSON body values. They then return a Single that parses the reply into a
 * model, a Gson tree or a list. Callback methods instead start the request at once and hand the
 * raw OkHttp response to a listener the caller passes in. Some calls attach a client with longer
 * timeouts. The device calls read a session from AppCacheData, which nothing here sets.
 */
package pm.baoviet.office.data.remote

import android.icu.text.SimpleDateFormat
import android.util.Log
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseListener
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Single
import java.io.File
import java.net.URLDecoder
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.base.OkResponseListenerV2
import pm.baoviet.office.data.Avatar
import pm.baoviet.office.data.BVResponseUpdateCheckIn
import pm.baoviet.office.data.VacationDate
import pm.baoviet.office.data.local.cache.AppCacheData
import pm.baoviet.office.data.local.prefs.PrefsHelper
import pm.baoviet.office.data.model.ApproveRequest
import pm.baoviet.office.data.model.BVAuthUrlGoogleCalendarResponse
import pm.baoviet.office.data.model.BVCombineDepartmentStatementResponse
import pm.baoviet.office.data.model.BVContentResponse
import pm.baoviet.office.data.model.BVGroupsChatResponse
import pm.baoviet.office.data.model.BVMessagesResponse
import pm.baoviet.office.data.model.BVNotifyResponse
import pm.baoviet.office.data.model.BVPlaceResponse
import pm.baoviet.office.data.model.BVReportCountResponse
import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.BVResponseDataString
import pm.baoviet.office.data.model.BVResponseDesHistory
import pm.baoviet.office.data.model.BVResponseDestination
import pm.baoviet.office.data.model.BVResponseDetailBenefit
import pm.baoviet.office.data.model.BVTaskChatResponse
import pm.baoviet.office.data.model.BVTaskDetailResponse
import pm.baoviet.office.data.model.BVTaskReportResponse
import pm.baoviet.office.data.model.BaseResponseModel
import pm.baoviet.office.data.model.ChangPassModel
import pm.baoviet.office.data.model.CheckinRequest
import pm.baoviet.office.data.model.CheckinResponse
import pm.baoviet.office.data.model.ChildTaskBVGroup
import pm.baoviet.office.data.model.ChildTaskBv
import pm.baoviet.office.data.model.ChildTaskVM
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.ContentAddLanhDao
import pm.baoviet.office.data.model.ContentApprove
import pm.baoviet.office.data.model.ContentResponse
import pm.baoviet.office.data.model.CountHistoryTimekeepingResponse
import pm.baoviet.office.data.model.DataCheckin
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.DeatilInforStatement
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.DepartmentGroup
import pm.baoviet.office.data.model.DepartmentResponse
import pm.baoviet.office.data.model.DetailTimekeepingPersonalResponse
import pm.baoviet.office.data.model.ExplanationRequest
import pm.baoviet.office.data.model.GetListAttachFileResponse
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.Invitation
import pm.baoviet.office.data.model.LocationCheckin
import pm.baoviet.office.data.model.Message
import pm.baoviet.office.data.model.OpinionHistoryModel
import pm.baoviet.office.data.model.PlanBv
import pm.baoviet.office.data.model.PlanDescVM
import pm.baoviet.office.data.model.PlanVM
import pm.baoviet.office.data.model.ProgressEvaluatingBV
import pm.baoviet.office.data.model.ProgressHistory
import pm.baoviet.office.data.model.ProposalHistory
import pm.baoviet.office.data.model.StatementToEditResponse
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.TaskExecutionVM
import pm.baoviet.office.data.model.UpdateProgressStatus
import pm.baoviet.office.data.model.UploadResponse
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.UserConfig
import pm.baoviet.office.data.model.UserDepartmentResponse
import pm.baoviet.office.data.model.UserSearch
import pm.baoviet.office.data.model.VacationReasonModel
import pm.baoviet.office.data.model.request.AdditionalAttachFileRequest
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.data.model.request.ContentRequestCanBoChoYKien
import pm.baoviet.office.data.model.request.CreatePasswordVM
import pm.baoviet.office.data.model.request.DeviceToken
import pm.baoviet.office.data.model.request.GroupTaskVM
import pm.baoviet.office.data.model.request.LoginParam
import pm.baoviet.office.data.model.request.LuuTruRequest
import pm.baoviet.office.data.model.request.OpinionRequest
import pm.baoviet.office.data.model.request.PlanApproveVM
import pm.baoviet.office.data.model.request.ProgressEvaluatingVM
import pm.baoviet.office.data.model.request.RequestAcceptSurvey
import pm.baoviet.office.data.model.request.RequestForward
import pm.baoviet.office.data.model.request.RequestUpdateCheckin
import pm.baoviet.office.data.model.request.TaskReportVM
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.data.model.request.TaskVM
import pm.baoviet.office.data.model.request.TransferExecutionTaskVM
import pm.baoviet.office.data.model.request.UserInfo
import pm.baoviet.office.data.model.response.AllDepartmentStatement
import pm.baoviet.office.data.model.response.CalculatorResponse
import pm.baoviet.office.data.model.response.GroupTaskCountResponse
import pm.baoviet.office.data.model.response.ResponseTaskAssignee
import pm.baoviet.office.data.model.response.ResponseTaskDashboard
import pm.baoviet.office.data.model.ui.BVCanBoPheDuyet
import pm.baoviet.office.utils.DateTimeUtil
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.formatToDateSendServer

/**
 * Base path of the report-edit endpoints for the methods that build their URL as
 * "$API_PREFIX/...". These are searchInToTrinhLuuTam, searchInToTrinhChoDuyet,
 * getReportOfAllDepartment, the combine-department search, the backlog-for-department search and
 * both statement counts. The other report-edit methods spell out their full URL, so changing this
 * constant moves only the interpolated ones.
 */
private const val API_PREFIX = "https://portal.example/api/reportEdit"
/**
 * Header name used only by the same methods that use API_PREFIX. Everywhere else the name is
 * written as the literal "Authorization", so renaming this constant leaves those requests
 * unchanged.
 */
private const val HEADER_AUTHORIZATION = "Authorization"

/**
 * Every request sends prefs.header as the Authorization value, and reads it at the moment the
 * request is built. A change to the stored header takes effect on the next call without rebuilding
 * this helper.
 *
 * Every request carries prefs.header as the Authorization value. It is read at the moment each
 * call is built, so a header stored after construction is still picked up.
 *
 * Builds and runs the remote search requests for proposals and department counts,
 * adding query parameters only for the filters that are set.
 *
 * Builds every request with an Authorization header taken from prefs.header when the call is made.
 * A header stored after this object exists is used by the next request without recreating the
 * helper.
 *
 * Remote API helper. Requests are built with Rx2AndroidNetworking and carry
 * the stored Authorization header.
 *
 * Remote calls that read and change group tasks, personal tasks, task lookups
 * and task details against the office server.
 *
 * Builds the authorized network requests for tasks, progress reports,
 * departments and notifications.
 *
 * Remote request methods for accounts, notifications, users, group chat, messages and reports.
 *
 * Office endpoints authenticate with prefs.header as the Authorization header, read fresh on every
 * call. CMDBuild endpoints instead use the session held in AppCacheData.
 *
 * Implements ApiHelper over Rx2AndroidNetworking. Every call reads the Authorization header from
 * prefs.getHeader() while it builds the request, so a token saved in prefs applies to every
 * request built after that.
 */
class AppApiHelper(
    // Preferences Store
    private val prefs: PrefsHelper,
    private val gson: Gson
) : ApiHelper {
    /**
     * Shared client, built once per AppApiHelper from getUnsafeOkHttpClient, with 120-second
     * connect and read timeouts. getFunctionAccount, getListVacationType and getVacationDate
     * attach it as is, and getAuthUrlGoogleCalendar derives a new builder from it. Methods that
     * never call setOkHttpClient run on the library's default client and its default timeouts.
     */
    val okHttpClient: OkHttpClient = getUnsafeOkHttpClient().newBuilder().connectTimeout(
        120,
        TimeUnit.SECONDS
    ).readTimeout(120, TimeUnit.SECONDS).build()

    /**
     * POSTs the UserConfig object as a JSON body and parses the reply into BVResponse. No client
     * is set, so the default timeouts apply, unlike forgotPassword and checkIsFirstLogin, which
     * attach a 120-second client.
     */
    override fun saveUserConfigToServer(userConfig: UserConfig): Single<BVResponse> =
        Rx2AndroidNetworking.post("https://portal.example/api/user/config/update")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(userConfig)
            .build()
            .getObjectSingle(BVResponse::class.java)

    /**
     * Pages through the group contacts of one user. The numeric user id is sent under user_login,
     * the same key the login calls use for an account name. page is passed through as given, so
     * the caller decides whether the first page is 0 or 1.
     */
    override fun getGroupContactList(userId: Long, page: Int): Single<BVResponse> =
        Rx2AndroidNetworking.get("https://portal.example/api/group/group-contact")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("user_login", userId.toString())
            .addQueryParameter("page", page.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)

    /**
     * Starts the forgotten-password flow for the given account, sent as user_login. It builds a
     * fresh client with 120-second timeouts on every call instead of attaching the okHttpClient
     * field, which has the same timeouts, so each call gets its own client instance.
     */
    override fun forgotPassword(account: String): Single<BVResponse> {
        // This local val shadows the okHttpClient field of the same name, and setOkHttpClient
        // below receives the local one.
        val okHttpClient =
            getUnsafeOkHttpClient().newBuilder().connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS).build()

        // The stored header is attached on this path too, with whatever value prefs returns at
        // that moment, even before any login has stored one.
        return Rx2AndroidNetworking.get("https://portal.example/api/unauth/forgot/password")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("user_login", account)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * POSTs UserInfo as JSON to the personal task-group save path and returns the generic
     * BVResponse. Any success flag inside that response is for the caller to read, since nothing
     * here inspects it.
     */
    override fun saveUserInfo(userInfo: UserInfo): Single<BVResponse> =
        Rx2AndroidNetworking.post("https://portal.example/api/tasks/group/personal/save")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(userInfo)
            .build()
            .getObjectSingle(BVResponse::class.java)

    /**
     * Sets the password during first login: CreatePasswordVM is the JSON body and the reply is a
     * BVResponse. Like the other unauthenticated-path calls here, it still attaches the stored
     * Authorization header.
     */
    override fun createPassword(createPasswordVM: CreatePasswordVM): Single<BVResponse> =
        Rx2AndroidNetworking.post("https://portal.example/api/unauth/firstlogin/setpassword")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(createPasswordVM)
            .build()
            .getObjectSingle(BVResponse::class.java)

    /**
     * Requests an OTP for the account. The account travels as a form body parameter named account,
     * while confirmOTPCode sends the same value as a query parameter named user_login. A change to
     * one of these two calls does not carry over to the other.
     */
    override fun sendOTPCode(account: String): Single<BVResponse> =
        Rx2AndroidNetworking.post("https://portal.example/api/unauth/sendOTP")
            .addHeaders("Authorization", prefs.getHeader())
            .addBodyParameter("account", account)
            .build()
            .getObjectSingle(BVResponse::class.java)

    /**
     * Checks an OTP with a GET whose query carries the account, the code and the type. The type
     * number is turned into text with toString, so a type of 2 is sent as "2". Which numbers are
     * valid is decided outside this method.
     */
    override fun confirmOTPCode(account: String, otpCode: String, type: Int): Single<BVResponse> =
        Rx2AndroidNetworking.get("https://portal.example/api/unauth/checkOTP")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("user_login", account)
            .addQueryParameter("otp", otpCode)
            .addQueryParameter("otp_type", type.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)

    /**
     * Asks the server about the first-login state of a login name. Same pattern as forgotPassword:
     * a fresh 120-second client, the login sent as user_login, and the reply read as BVResponse.
     */
    override fun checkIsFirstLogin(userLogin: String): Single<BVResponse> {
        // Shadows the okHttpClient field, as in forgotPassword; the request below is bound to this
        // local client.
        val okHttpClient =
            getUnsafeOkHttpClient().newBuilder().connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS).build()

        return Rx2AndroidNetworking.get("https://portal.example/api/unauth/checkFirstLogin")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("user_login", userLogin)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Returns a new OkHttpClient on every call, built from a plain builder with nothing added
     * here. Every caller chains newBuilder() onto it to set timeouts, so each such call site ends
     * up with a client instance of its own.
     */
    private fun getUnsafeOkHttpClient(): OkHttpClient {
        // Base client with the platform's default certificate and host name checks
        val builder = OkHttpClient.Builder()

        return builder.build()

    }

    /**
     * Reads the report document reply as a JSON array whose elements are parsed into Byte values.
     * The id is turned into text with toString, so a null id is sent as the text "null" rather
     * than left out.
     */
    override fun getDetailFile2(id: Long?): Single<List<Byte>> {
        return Rx2AndroidNetworking.get("https://portal.example/api/report/getReportDocg")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("id", id.toString())
            .build()
            .getObjectListSingle(Byte::class.java)
    }

    override fun getDetailFile3(id: Long?) {
        Rx2AndroidNetworking.get("https://portal.example/api/report/getReportDocg")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("id", id.toString())
            .build()
            .getAsOkHttpResponse(object : OkHttpResponseListener {
                override fun onResponse(response: Response?) {
                }

                override fun onError(anError: ANError?) {
                }
            })
    }

    /**
     * POSTs the director's decision as JSON to the V26 update path and parses ContentResponse.
     * sendRequestContinueApproval sends the same ContentApprove type to a continue-approval path
     * but returns a raw JsonObject, so callers read the two replies differently.
     */
    override fun updateReportDirector(contentApprove: ContentApprove): Single<ContentResponse> =
        Rx2AndroidNetworking.post("https://portal.example/api/reportEdit/updateReportDirectorNewV26")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(contentApprove)
            .build()
            .getObjectSingle(ContentResponse::class.java)

    /**
     * Sends a ContentRequestCanBoChoYKien body to the related-report update path. updateOpinion
     * posts an OpinionRequest to a path with the same last segment on another host and returns
     * JsonObject, so the two are not interchangeable.
     */
    override fun updateReportRelatedTo(contentApprove: ContentRequestCanBoChoYKien): Single<ContentResponse> =
        Rx2AndroidNetworking.post("https://portal.example/api/reportEdit/updateReportRelated")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(contentApprove)
            .build()
            .getObjectSingle(ContentResponse::class.java)

    /**
     * Count of statements awaiting action. No parameters are sent, so on this side only the
     * Authorization header decides whose count comes back.
     */
    override fun getAwaitingStatementCount(): Single<BVReportCountResponse> =
        Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/getCountReportBacklog")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(BVReportCountResponse::class.java)

    /**
     * Expects a top-level JSON array; each element becomes one AllDepartmentStatement, and an
     * empty array gives an empty list.
     */
    override fun getAllDepartmentStatementCount(): Single<List<AllDepartmentStatement>> =
        Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/getAmountReportOfAllDepartment")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectListSingle(AllDepartmentStatement::class.java)

    /**
     * Takes no filters, so unlike the combine-department search the count is not narrowed by any
     * ContentRequest field; the reply is parsed into BVCombineDepartmentStatementResponse.
     */
    override fun getCombineDepartmentStatementCount(): Single<BVCombineDepartmentStatementResponse> =
        Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/countBacklogProposalCombineDepartment")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(BVCombineDepartmentStatementResponse::class.java)

    /**
     * Lists the user's own proposals. page, size and status are always sent, and sort only when it
     * is non-empty. The two apply blocks run in order on the same builder: the first handles
     * status and sorting, the second copies each ContentRequest filter that is set. Dates go under
     * the lowercase keys fromdate and todate.
     */
    override fun searchProposalOfUser(
        contentRequest: ContentRequest,
        page: Int,
        size: Int,
        sort: String?,
        status: String
    ): Single<List<Content>> =
        Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/searchProposalOfUser")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", size.toString())
            .apply {
                // status is a required String, so it is sent even when it holds an empty string.
                addQueryParameter("status", status)
                // With sort null or empty, no sort key goes out at all. There is no default chain
                // here, unlike the searchInToTrinh* list methods that add three sort keys when
                // sort is null.
                if (!sort.isNullOrEmpty())
                    addQueryParameter("sort", sort)
            }
            .apply {
                // Text filters use isNullOrEmpty, so a cleared search field that produced an empty
                // string is dropped instead of being sent as an empty value.
                if (!contentRequest.proposalNumber.isNullOrEmpty()) addQueryParameter(
                    "proposalNumber",
                    contentRequest.proposalNumber
                )
                if (!contentRequest.proposalName
                        .isNullOrEmpty()
                ) addQueryParameter(
                    "proposalName",
                    contentRequest.proposalName
                )
                if (contentRequest.status != null) addQueryParameter(
                    "status",
                    contentRequest.status?.toString()
                )
                // Number-like filters are tested for null only, so a value of 0 is still sent;
                // priority 0 goes out as "0".
                if (contentRequest.priority != null) addQueryParameter(
                    "priority",
                    contentRequest.priority?.toString()
                )
                if (contentRequest.type != null) addQueryParameter(
                    "type",
                    contentRequest.type?.toString()
                )
                if (!contentRequest.fromdate.isNullOrEmpty()) addQueryParameter(
                    "fromdate",
                    contentRequest.fromdate
                )
                if (!contentRequest.todate.isNullOrEmpty()) addQueryParameter(
                    "todate",
                    contentRequest.todate
                )
                // security is tested for null only as well. Any non-null value, including false or
                // 0, becomes a query value through toString.
                if (contentRequest.security != null) addQueryParameter(
                    "security",
                    contentRequest.security.toString()
                )
                if (!contentRequest.submitter.isNullOrEmpty()) addQueryParameter(
                    "submitter",
                    contentRequest.submitter
                )
                if (!contentRequest.approver.isNullOrEmpty()) addQueryParameter(
                    "approver",
                    contentRequest.approver
                )
                if (contentRequest.paymentOffer != null) addQueryParameter(
                    "paymentOffer",
                    contentRequest.paymentOffer?.toString()
                )
                // officersExecutorId is sent under departmentId here, as in the backlog and
                // department searches. The searchInToTrinh* list methods send the same field as
                // officers_executor_id.
                if (!contentRequest.officersExecutorId.isNullOrEmpty()) addQueryParameter(
                    "departmentId",
                    contentRequest.officersExecutorId
                )
            }
            .build()
            .getObjectListSingle(Content::class.java)

    /**
     * Backlog search across all proposals. Compared with searchProposalOfUser, it has no separate
     * status argument and sends sort whenever it is non-null, even an empty string. It also uses
     * the camel-case date keys fromDate and toDate, and parses a BVContentResponse wrapper instead
     * of a bare list.
     */
    override fun searchBacklogProposalsAll(
        contentRequest: ContentRequest,
        page: Int,
        size: Int,
        sort: String?
    ): Single<BVContentResponse> =
        Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/searchBacklogProposalsAll")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", size.toString())
            .apply { if (sort != null) addQueryParameter("sort", sort) }
            .apply {
                if (!contentRequest.proposalNumber.isNullOrEmpty()) addQueryParameter(
                    "proposalNumber",
                    contentRequest.proposalNumber
                )
                if (!contentRequest.proposalName
                        .isNullOrEmpty()
                ) addQueryParameter(
                    "proposalName",
                    contentRequest.proposalName
                )
                if (contentRequest.status != null) addQueryParameter(
                    "status",
                    contentRequest.status?.toString()
                )
                if (contentRequest.priority != null) addQueryParameter(
                    "priority",
                    contentRequest.priority?.toString()
                )
                if (contentRequest.type != null) addQueryParameter(
                    "type",
                    contentRequest.type?.toString()
                )
                // The key here is fromDate with a capital D. Blocks copied between methods must
                // keep each endpoint's own spelling, because the lowercase fromdate used elsewhere
                // is a different parameter name.
                if (!contentRequest.fromdate.isNullOrEmpty()) addQueryParameter(
                    "fromDate",
                    contentRequest.fromdate
                )
                if (!contentRequest.todate.isNullOrEmpty()) addQueryParameter(
                    "toDate",
                    contentRequest.todate
                )
                if (contentRequest.security != null) addQueryParameter(
                    "security",
                    contentRequest.security.toString()
                )
                if (!contentRequest.submitter.isNullOrEmpty()) addQueryParameter(
                    "submitter",
                    contentRequest.submitter
                )
                if (!contentRequest.approver.isNullOrEmpty()) addQueryParameter(
                    "approver",
                    contentRequest.approver
                )
                if (contentRequest.paymentOffer != null) addQueryParameter(
                    "paymentOffer",
                    contentRequest.paymentOffer?.toString()
                )
                // Same departmentId mapping for officersExecutorId as in searchProposalOfUser.
                if (!contentRequest.officersExecutorId.isNullOrEmpty()) addQueryParameter(
                    "departmentId",
                    contentRequest.officersExecutorId
                )
            }
            .build()
            .getObjectSingle(BVContentResponse::class.java)

    override fun searchInToTrinhLuuTam(
        contentRequest: ContentRequest,
        page: Int,
        size: Int,
        sort: String?
    ): Single<List<Content>> {

        // Draft proposal search built on API_PREFIX. The builder is a local val that the
        // statements below mutate, so each addQueryParameter call adds to this one request before
        // build runs at the end.
        val requestBuilder = Rx2AndroidNetworking.get("$API_PREFIX/searchProposals103New")
            .addHeaders(HEADER_AUTHORIZATION, prefs.header)
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", size.toString())

        // With sort null, three sort values are added in this order: date_new descending,
        // order_chk ascending, then id descending. A non-null sort, even an empty string, replaces
        // the whole chain with the caller's single value.
        if (sort != null) {
            requestBuilder.addQueryParameter("sort", sort)
        } else {
            requestBuilder.addQueryParameter("sort", "date_new,desc")
                .addQueryParameter("sort", "order_chk,asc")
                .addQueryParameter("sort", "id,desc")
        }
        // ?.let followed by isNotEmpty skips both null and empty text, the same rule isNullOrEmpty
        // gives in the other methods.
        contentRequest.proposalNumber?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("proposalNumber", it)
        }
        contentRequest.proposalName?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("proposalName", it)
        }
        // status, priority and type are sent for any non-null value, so 0 reaches the server as
        // "0".
        contentRequest.status?.let { requestBuilder.addQueryParameter("status", it.toString()) }
        contentRequest.priority?.let { requestBuilder.addQueryParameter("priority", it.toString()) }
        contentRequest.type?.let { requestBuilder.addQueryParameter("type", it.toString()) }
        contentRequest.fromdate?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("fromdate", it)
        }
        contentRequest.todate?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("todate", it)
        }
        contentRequest.security?.let { requestBuilder.addQueryParameter("security", it.toString()) }
        contentRequest.submitter?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("submitter", it)
        }
        contentRequest.approver?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("approver", it)
        }
        contentRequest.paymentOffer?.let {
            requestBuilder.addQueryParameter(
                "paymentOffer",
                it.toString()
            )
        }
        // This list endpoint receives officersExecutorId as officers_executor_id, not as
        // departmentId.
        contentRequest.officersExecutorId?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("officers_executor_id", it)
        }

        // The reply must be a bare JSON array of Content, which getObjectListSingle parses element
        // by element into the list.
        return requestBuilder.build().getObjectListSingle(Content::class.java)
    }

    /**
     * Awaiting-approval list. Query building matches searchInToTrinhLuuTam, including the
     * three-key default sort and officers_executor_id, so both methods send identical parameters
     * for the same inputs.
     */
    override fun searchInToTrinhChoDuyet(
        contentRequest: ContentRequest,
        page: Int,
        size: Int,
        sort: String?
    ): Single<List<Content>> {

        val requestBuilder =
            Rx2AndroidNetworking.get("$API_PREFIX/searchProposalsAwaitingApproval")
                .addHeaders(HEADER_AUTHORIZATION, prefs.header)
                .addQueryParameter("page", page.toString())
                .addQueryParameter("size", size.toString())

        // Default order when sort is null matches the draft search: date_new descending, order_chk
        // ascending, id descending.
        if (sort != null) {
            requestBuilder.addQueryParameter("sort", sort)
        } else {
            requestBuilder.addQueryParameter("sort", "date_new,desc")
                .addQueryParameter("sort", "order_chk,asc")
                .addQueryParameter("sort", "id,desc")
        }
        contentRequest.proposalNumber?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("proposalNumber", it)
        }
        contentRequest.proposalName?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("proposalName", it)
        }
        contentRequest.status?.let { requestBuilder.addQueryParameter("status", it.toString()) }
        contentRequest.priority?.let { requestBuilder.addQueryParameter("priority", it.toString()) }
        contentRequest.type?.let { requestBuilder.addQueryParameter("type", it.toString()) }
        contentRequest.fromdate?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("fromdate", it)
        }
        contentRequest.todate?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("todate", it)
        }
        contentRequest.security?.let { requestBuilder.addQueryParameter("security", it.toString()) }
        contentRequest.submitter?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("submitter", it)
        }
        contentRequest.approver?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("approver", it)
        }
        contentRequest.paymentOffer?.let {
            requestBuilder.addQueryParameter(
                "paymentOffer",
                it.toString()
            )
        }
        // officers_executor_id again, matching the other searchInToTrinh* list methods.
        contentRequest.officersExecutorId?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("officers_executor_id", it)
        }

        return requestBuilder.build().getObjectListSingle(Content::class.java)
    }

    /**
     * Report list across all departments. It never reads contentRequest.status and adds no default
     * sort. Dates go as fromDate/toDate and officersExecutorId as departmentId. The separate
     * status and type arguments are appended at the end.
     */
    override fun getReportOfAllDepartment(
        contentRequest: ContentRequest,
        page: Int,
        size: Int,
        sort: String?,
        status: String?,
        type: Int?
    ): Single<List<Content>> {

        val requestBuilder =
            Rx2AndroidNetworking.get("$API_PREFIX/getReportOfAllDepartment")
                .addHeaders(HEADER_AUTHORIZATION, prefs.header)
                .addQueryParameter("page", page.toString())
                .addQueryParameter("size", size.toString())

        // With sort null, no sort key is sent, because this method has no default chain.
        if (sort != null) {
            requestBuilder.addQueryParameter("sort", sort)
        }

        contentRequest.proposalNumber?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("proposalNumber", it)
        }
        contentRequest.proposalName?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("proposalName", it)
        }
        // There is no contentRequest.status line in this method; status comes only from the status
        // argument further down.
        contentRequest.priority?.let { requestBuilder.addQueryParameter("priority", it.toString()) }
        contentRequest.type?.let { requestBuilder.addQueryParameter("type", it.toString()) }
        contentRequest.fromdate?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("fromDate", it)
        }
        contentRequest.todate?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("toDate", it)
        }
        contentRequest.security?.let { requestBuilder.addQueryParameter("security", it.toString()) }
        contentRequest.submitter?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("submitter", it)
        }
        contentRequest.approver?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("approver", it)
        }
        contentRequest.paymentOffer?.let {
            requestBuilder.addQueryParameter(
                "paymentOffer",
                it.toString()
            )
        }
        contentRequest.officersExecutorId?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("departmentId", it)
        }
        // The status argument is sent as given whenever it is non-null, including an empty string.
        status?.let { requestBuilder.addQueryParameter("status", it) }
        // The type argument goes under typeAction, while contentRequest.type above goes under
        // type, so both keys can appear in one request. A type argument of 2 becomes typeAction=2.
        type?.let { requestBuilder.addQueryParameter("typeAction", it.toString()) }

        return requestBuilder.build().getObjectListSingle(Content::class.java)
    }

    /**
     * Backlog search for proposals with combined departments. It shares the full filter set with
     * searchBacklogProposalsForDepartment, adds combineDepartment, and parses a BVContentResponse
     * wrapper.
     */
    override fun searchAllBacklogProposalCombineDepartment(
        contentRequest: ContentRequest,
        page: Int,
        size: Int,
        sort: String?
    ): Single<BVContentResponse> {
        val requestBuilder =
            Rx2AndroidNetworking.get("$API_PREFIX/searchAllBacklogProposalCombineDepartment")
                .addHeaders(HEADER_AUTHORIZATION, prefs.header)
                .addQueryParameter("page", page.toString())
                .addQueryParameter("size", size.toString())

        // Only a non-null sort is sent; no default order is added here.
        if (sort != null) {
            requestBuilder.addQueryParameter("sort", sort)
        }

        contentRequest.proposalNumber?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("proposalNumber", it)
        }
        contentRequest.proposalName?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("proposalName", it)
        }
        contentRequest.status?.let { requestBuilder.addQueryParameter("status", it.toString()) }
        contentRequest.priority?.let { requestBuilder.addQueryParameter("priority", it.toString()) }
        contentRequest.type?.let { requestBuilder.addQueryParameter("type", it.toString()) }
        contentRequest.fromdate?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("fromDate", it)
        }
        contentRequest.todate?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("toDate", it)
        }
        contentRequest.security?.let { requestBuilder.addQueryParameter("security", it.toString()) }
        contentRequest.submitter?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("submitter", it)
        }
        contentRequest.approver?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("approver", it)
        }
        contentRequest.paymentOffer?.let {
            requestBuilder.addQueryParameter(
                "paymentOffer",
                it.toString()
            )
        }
        contentRequest.officersExecutorId?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("departmentId", it)
        }
        // combineDepartment is the one filter this method adds beyond the shared set; empty text
        // is dropped like the other text filters.
        contentRequest.combineDepartment?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("combineDepartment", it)
        }

        return requestBuilder.build().getObjectSingle(BVContentResponse::class.java)
    }

    /**
     * Total statement count with no parameters, parsed into the generic BVResponse.
     */
    override fun getStatementCount(): Single<BVResponse> {

        return Rx2AndroidNetworking.get("$API_PREFIX/getCount")
            .addHeaders(HEADER_AUTHORIZATION, prefs.header)
            .build().getObjectSingle(BVResponse::class.java)
    }

    /**
     * Personal statement count; same shape as getStatementCount, only the path differs.
     */
    override fun getStatementCountOfPersonal(): Single<BVResponse> {
        return Rx2AndroidNetworking.get("$API_PREFIX/getCountOfPersonal")
            .addHeaders(HEADER_AUTHORIZATION, prefs.header)
            .build().getObjectSingle(BVResponse::class.java)
    }

    /**
     * Department backlog search with the same filters as searchBacklogProposalsAll, including
     * fromDate/toDate and departmentId. It is built as a mutable builder on API_PREFIX instead of
     * a chain.
     */
    override fun searchBacklogProposalsForDepartment(
        contentRequest: ContentRequest,
        page: Int,
        size: Int,
        sort: String?
    ): Single<BVContentResponse> {

        val requestBuilder =
            Rx2AndroidNetworking.get("$API_PREFIX/searchBacklogProposalsForDepartment")
                .addHeaders(HEADER_AUTHORIZATION, prefs.header)
                .addQueryParameter("page", page.toString())
                .addQueryParameter("size", size.toString())

        // sort is optional with no default; null leaves the key out.
        if (sort != null) {
            requestBuilder.addQueryParameter("sort", sort)
        }
        contentRequest.proposalNumber?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("proposalNumber", it)
        }
        contentRequest.proposalName?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("proposalName", it)
        }
        contentRequest.status?.let { requestBuilder.addQueryParameter("status", it.toString()) }
        contentRequest.priority?.let { requestBuilder.addQueryParameter("priority", it.toString()) }
        contentRequest.type?.let { requestBuilder.addQueryParameter("type", it.toString()) }
        contentRequest.fromdate?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("fromDate", it)
        }
        contentRequest.todate?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("toDate", it)
        }
        contentRequest.security?.let { requestBuilder.addQueryParameter("security", it.toString()) }
        contentRequest.submitter?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("submitter", it)
        }
        contentRequest.approver?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("approver", it)
        }
        contentRequest.paymentOffer?.let {
            requestBuilder.addQueryParameter(
                "paymentOffer",
                it.toString()
            )
        }
        contentRequest.officersExecutorId?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("departmentId", it)
        }

        return requestBuilder.build().getObjectSingle(BVContentResponse::class.java)
    }

    /**
     * Check-in proposal list. Only page, size, staffId and an optional name are sent, and every
     * other ContentRequest field is ignored. The name comes from nameTTCheckIn rather than
     * proposalName.
     */
    override fun searchInToTrinhCheckIn(id: Long, contentRequest: ContentRequest, page: Int, size: Int): Single<List<Content>> = Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/searchProposalsCheckin")
        .addHeaders("Authorization", prefs.header)
        .addQueryParameter("page", page.toString())
        .addQueryParameter("size", size.toString())
        .apply {
            // nameTTCheckIn?.isNotEmpty() == true is false for both null and empty text, so either
            // case leaves proposalName out.
            if (contentRequest.nameTTCheckIn?.isNotEmpty() == true)
                addQueryParameter("proposalName", contentRequest.nameTTCheckIn)
        }
        .apply {
            // staffId is always sent from id, even when id is 0 or negative.
            addQueryParameter("staffId", id.toString())
        }
        .build()
        .getObjectListSingle(Content::class.java)

    /**
     * Approved proposal list with the same filters, keys and default sort as
     * searchInToTrinhLuuTam, written as a chain of apply blocks. Each block returns the same
     * builder, so the block order is the order in which parameters are added.
     */
    override fun searchInToTrinhDaDuyet(
        contentRequest: ContentRequest,
        page: Int,
        size: Int,
        sort: String?
    ): Single<List<Content>> = Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/searchProposalApproved")
        .addHeaders("Authorization", prefs.header)
        .addQueryParameter("page", page.toString())
        .addQueryParameter("size", size.toString())
        .apply {
            // A non-null sort, even an empty one, is sent alone; null brings in the three-key
            // default order.
            if (sort != null)
                addQueryParameter("sort", sort)
            else {
                addQueryParameter("sort", "date_new,desc")
                    .addQueryParameter("sort", "order_chk,asc")
                    .addQueryParameter("sort", "id,desc")
            }
        }
        .apply {
            if (contentRequest.proposalNumber?.isNotEmpty() == true)
                addQueryParameter("proposalNumber", contentRequest.proposalNumber)
        }
        .apply {
            if (contentRequest.proposalName?.isNotEmpty() == true)
                addQueryParameter("proposalName", contentRequest.proposalName)
        }
        .apply {
            if (contentRequest.status != null)
                addQueryParameter("status", contentRequest.status?.toString())
        }
        .apply {
            if (contentRequest.priority != null)
                addQueryParameter("priority", contentRequest.priority?.toString())
        }
        .apply {
            if (contentRequest.type != null)
                addQueryParameter("type", contentRequest.type?.toString())
        }
        .apply {
            if (contentRequest.fromdate?.isNotEmpty() == true)
                addQueryParameter("fromdate", contentRequest.fromdate)
        }
        .apply {
            if (contentRequest.todate?.isNotEmpty() == true)
                addQueryParameter("todate", contentRequest.todate)
        }
        .apply {
            // A when whose null branch does nothing is another way to write the null check used
            // for security in the other methods.
            when (contentRequest.security) {
                null -> Unit
                else -> addQueryParameter("security", contentRequest.security.toString())
            }
        }
        .apply {
            if (contentRequest.submitter?.isNotEmpty() == true)
                addQueryParameter("submitter", contentRequest.submitter)
        }
        .apply {
            if (contentRequest.approver?.isNotEmpty() == true)
                addQueryParameter("approver", contentRequest.approver)
        }
        .apply {
            if (contentRequest.paymentOffer != null)
                addQueryParameter("paymentOffer", contentRequest.paymentOffer?.toString())
        }
        .apply {
            // officers_executor_id, as in the other list searches.
            if (contentRequest.officersExecutorId?.isNotEmpty() == true)
                addQueryParameter("officers_executor_id", contentRequest.officersExecutorId)
        }
        .build()
        .getObjectListSingle(Content::class.java)

    /**
     * Outgoing proposal list on the V26 path. There is no sort argument and no default chain, so
     * no sort key is ever sent. All other filters follow the searchInToTrinh* rules.
     */
    override fun searchInToTrinhDi(
        contentRequest: ContentRequest,
        page: Int,
        size: Int
    ): Single<List<Content>> = Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/searchProposals100NewV26")
        .addHeaders("Authorization", prefs.header)
        .addQueryParameter("page", page.toString())
        .addQueryParameter("size", size.toString())
        .apply {
            if (contentRequest.proposalNumber?.isNotEmpty() == true)
                addQueryParameter("proposalNumber", contentRequest.proposalNumber)
        }
        .apply {
            if (contentRequest.proposalName?.isNotEmpty() == true)
                addQueryParameter("proposalName", contentRequest.proposalName)
        }
        .apply {
            if (contentRequest.status != null)
                addQueryParameter("status", contentRequest.status?.toString())
        }
        .apply {
            if (contentRequest.priority != null)
                addQueryParameter("priority", contentRequest.priority?.toString())
        }
        .apply {
            if (contentRequest.type != null)
                addQueryParameter("type", contentRequest.type?.toString())
        }
        .apply {
            if (contentRequest.fromdate?.isNotEmpty() == true)
                addQueryParameter("fromdate", contentRequest.fromdate)
        }
        .apply {
            if (contentRequest.todate?.isNotEmpty() == true)
                addQueryParameter("todate", contentRequest.todate)
        }
        .apply {
            when (contentRequest.security) {
                null -> Unit
                else -> addQueryParameter("security", contentRequest.security.toString())
            }
        }
        .apply {
            if (contentRequest.submitter?.isNotEmpty() == true)
                addQueryParameter("submitter", contentRequest.submitter)
        }
        .apply {
            if (contentRequest.approver?.isNotEmpty() == true)
                addQueryParameter("approver", contentRequest.approver)
        }
        .apply {
            if (contentRequest.paymentOffer != null)
                addQueryParameter("paymentOffer", contentRequest.paymentOffer?.toString())
        }
        .apply {
            if (contentRequest.officersExecutorId?.isNotEmpty() == true)
                addQueryParameter("officers_executor_id", contentRequest.officersExecutorId)
        }
        .build()
        .getObjectListSingle(Content::class.java)

    /**
     * Returned or rejected proposals, with the same filters, keys and three-key default sort as
     * the approved list.
     */
    override fun searchInToTrinhTraVeTuChoi(
        contentRequest: ContentRequest,
        page: Int,
        size: Int,
        sort: String?
    ): Single<List<Content>> =
        Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/searchProposalsReturn")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", size.toString())
            .apply {
                if (sort != null)
                    addQueryParameter("sort", sort)
                else {
                    addQueryParameter("sort", "date_new,desc")
                        .addQueryParameter("sort", "order_chk,asc")
                        .addQueryParameter("sort", "id,desc")
                }
            }
            .apply {
                if (contentRequest.proposalNumber?.isNotEmpty() == true)
                    addQueryParameter("proposalNumber", contentRequest.proposalNumber)
            }
            .apply {
                if (contentRequest.proposalName?.isNotEmpty() == true)
                    addQueryParameter("proposalName", contentRequest.proposalName)
            }
            .apply {
                if (contentRequest.status != null)
                    addQueryParameter("status", contentRequest.status?.toString())
            }
            .apply {
                if (contentRequest.priority != null)
                    addQueryParameter("priority", contentRequest.priority?.toString())
            }
            .apply {
                if (contentRequest.type != null)
                    addQueryParameter("type", contentRequest.type?.toString())
            }
            .apply {
                if (contentRequest.fromdate?.isNotEmpty() == true)
                    addQueryParameter("fromdate", contentRequest.fromdate)
            }
            .apply {
                if (contentRequest.todate?.isNotEmpty() == true)
                    addQueryParameter("todate", contentRequest.todate)
            }
            .apply {
                when (contentRequest.security) {
                    null -> Unit
                    else -> addQueryParameter("security", contentRequest.security.toString())
                }
            }
            .apply {
                if (contentRequest.submitter?.isNotEmpty() == true)
                    addQueryParameter("submitter", contentRequest.submitter)
            }
            .apply {
                if (contentRequest.approver?.isNotEmpty() == true)
                    addQueryParameter("approver", contentRequest.approver)
            }
            .apply {
                if (contentRequest.paymentOffer != null)
                    addQueryParameter("paymentOffer", contentRequest.paymentOffer?.toString())
            }
            .apply {
                if (contentRequest.officersExecutorId?.isNotEmpty() == true)
                    addQueryParameter("officers_executor_id", contentRequest.officersExecutorId)
            }
            .build()
            .getObjectListSingle(Content::class.java)

    /**
     * Forwarded proposals; the query is built exactly as in searchInToTrinhTraVeTuChoi and only
     * the path differs.
     */
    override fun searchInToTrinhForward(
        contentRequest: ContentRequest,
        page: Int,
        size: Int,
        sort: String?
    ): Single<List<Content>> =
        Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/searchProposalsForward")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", size.toString())
            .apply {
                if (sort != null)
                    addQueryParameter("sort", sort)
                else {
                    addQueryParameter("sort", "date_new,desc")
                        .addQueryParameter("sort", "order_chk,asc")
                        .addQueryParameter("sort", "id,desc")
                }
            }
            .apply {
                if (contentRequest.proposalNumber?.isNotEmpty() == true)
                    addQueryParameter("proposalNumber", contentRequest.proposalNumber)
            }
            .apply {
                if (contentRequest.proposalName?.isNotEmpty() == true)
                    addQueryParameter("proposalName", contentRequest.proposalName)
            }
            .apply {
                if (contentRequest.status != null)
                    addQueryParameter("status", contentRequest.status?.toString())
            }
            .apply {
                if (contentRequest.priority != null)
                    addQueryParameter("priority", contentRequest.priority?.toString())
            }
            .apply {
                if (contentRequest.type != null)
                    addQueryParameter("type", contentRequest.type?.toString())
            }
            .apply {
                if (contentRequest.fromdate?.isNotEmpty() == true)
                    addQueryParameter("fromdate", contentRequest.fromdate)
            }
            .apply {
                if (contentRequest.todate?.isNotEmpty() == true)
                    addQueryParameter("todate", contentRequest.todate)
            }
            .apply {
                when (contentRequest.security) {
                    null -> Unit
                    else -> addQueryParameter("security", contentRequest.security.toString())
                }
            }
            .apply {
                if (contentRequest.submitter?.isNotEmpty() == true)
                    addQueryParameter("submitter", contentRequest.submitter)
            }
            .apply {
                if (contentRequest.approver?.isNotEmpty() == true)
                    addQueryParameter("approver", contentRequest.approver)
            }
            .apply {
                if (contentRequest.paymentOffer != null)
                    addQueryParameter("paymentOffer", contentRequest.paymentOffer?.toString())
            }
            .apply {
                if (contentRequest.officersExecutorId?.isNotEmpty() == true)
                    addQueryParameter("officers_executor_id", contentRequest.officersExecutorId)
            }
            .build()
            .getObjectListSingle(Content::class.java)

    /**
     * Archived proposals; same query rules as the other searchInToTrinh* list methods that take a
     * sort argument.
     */
    override fun searchInToTrinhLuuTru(
        contentRequest: ContentRequest,
        page: Int,
        size: Int,
        sort: String?
    ): Single<List<Content>> =
        Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/searchProposalsStorage")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", size.toString())
            .apply {
                if (sort != null)
                    addQueryParameter("sort", sort)
                else {
                    addQueryParameter("sort", "date_new,desc")
                        .addQueryParameter("sort", "order_chk,asc")
                        .addQueryParameter("sort", "id,desc")
                }
            }
            .apply {
                if (contentRequest.proposalNumber?.isNotEmpty() == true)
                    addQueryParameter("proposalNumber", contentRequest.proposalNumber)
            }
            .apply {
                if (contentRequest.proposalName?.isNotEmpty() == true)
                    addQueryParameter("proposalName", contentRequest.proposalName)
            }
            .apply {
                if (contentRequest.status != null)
                    addQueryParameter("status", contentRequest.status?.toString())
            }
            .apply {
                if (contentRequest.priority != null)
                    addQueryParameter("priority", contentRequest.priority?.toString())
            }
            .apply {
                if (contentRequest.type != null)
                    addQueryParameter("type", contentRequest.type?.toString())
            }
            .apply {
                if (contentRequest.fromdate?.isNotEmpty() == true)
                    addQueryParameter("fromdate", contentRequest.fromdate)
            }
            .apply {
                if (contentRequest.todate?.isNotEmpty() == true)
                    addQueryParameter("todate", contentRequest.todate)
            }
            .apply {
                when (contentRequest.security) {
                    null -> Unit
                    else -> addQueryParameter("security", contentRequest.security.toString())
                }
            }
            .apply {
                if (contentRequest.submitter?.isNotEmpty() == true)
                    addQueryParameter("submitter", contentRequest.submitter)
            }
            .apply {
                if (contentRequest.approver?.isNotEmpty() == true)
                    addQueryParameter("approver", contentRequest.approver)
            }
            .apply {
                if (contentRequest.paymentOffer != null)
                    addQueryParameter("paymentOffer", contentRequest.paymentOffer?.toString())
            }
            .apply {
                if (contentRequest.officersExecutorId?.isNotEmpty() == true)
                    addQueryParameter("officers_executor_id", contentRequest.officersExecutorId)
            }
            .build()
            .getObjectListSingle(Content::class.java)

    /**
     * Incoming proposal list on a different host from the other proposal searches, with no sort
     * key. Inside contentRequest.apply, bare names such as proposalNumber read the ContentRequest
     * fields, while request is the builder captured from the enclosing function.
     */
    override fun searchInToTrinhDen(contentRequest: ContentRequest, page: Int, size: Int): Single<List<Content>> {
        val apiUrl = "https://api.example/api/reportEdit/searchProposals102NewV26"

        // Tạo request builder
        val request = Rx2AndroidNetworking.get(apiUrl)
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", size.toString())

        // Thêm các query params từ contentRequest
        contentRequest.apply {
            // Same rules as elsewhere: text filters are skipped when null or empty, number-like
            // ones only when null.
            if (!proposalNumber.isNullOrEmpty()) request.addQueryParameter("proposalNumber", proposalNumber)
            if (!proposalName.isNullOrEmpty()) request.addQueryParameter("proposalName", proposalName)
            if (status != null) request.addQueryParameter("status", status.toString())
            if (priority != null) request.addQueryParameter("priority", priority.toString())
            if (type != null) request.addQueryParameter("type", type.toString())
            if (!fromdate.isNullOrEmpty()) request.addQueryParameter("fromdate", fromdate)
            if (!todate.isNullOrEmpty()) request.addQueryParameter("todate", todate)
            if (security != null) request.addQueryParameter("security", security.toString())
            if (!submitter.isNullOrEmpty()) request.addQueryParameter("submitter", submitter)
            if (!approver.isNullOrEmpty()) request.addQueryParameter("approver", approver)
            if (paymentOffer != null) request.addQueryParameter("paymentOffer", paymentOffer.toString())
            // officers_executor_id, matching the other list searches.
            if (!officersExecutorId.isNullOrEmpty()) request.addQueryParameter("officers_executor_id", officersExecutorId)

        }

        // Trả về Single
        return request.build().getObjectListSingle(Content::class.java)
    }

    /**
     * List of all proposals on the same host as searchInToTrinhDen. Unlike that method it takes
     * sort and falls back to the three-key default order when sort is null.
     */
    override fun searchAllToTrinh(contentRequest: ContentRequest, page: Int, size: Int, sort: String?): Single<List<Content>> {
        val apiUrl = "https://api.example/api/reportEdit/searchProposals106New"

        // Tạo request builder
        val request = Rx2AndroidNetworking.get(apiUrl)
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", size.toString())
        // Nếu sort không null, thêm sort vào query
        if (sort != null) {
            // A non-null sort, even an empty string, replaces the whole default chain.
            request.addQueryParameter("sort", sort)
        } else {
            // Nếu sort null, thêm các tham số mặc định vào query
            request
                .addQueryParameter("sort", "date_new,desc")
                .addQueryParameter("sort", "order_chk,asc")
                .addQueryParameter("sort", "id,desc")
        }

        // Thêm các query params từ contentRequest
        contentRequest.apply {
            if (!proposalNumber.isNullOrEmpty()) request.addQueryParameter("proposalNumber", proposalNumber)
            if (!proposalName.isNullOrEmpty()) request.addQueryParameter("proposalName", proposalName)
            if (status != null) request.addQueryParameter("status", status.toString())
            if (priority != null) request.addQueryParameter("priority", priority.toString())
            if (type != null) request.addQueryParameter("type", type.toString())
            if (!fromdate.isNullOrEmpty()) request.addQueryParameter("fromdate", fromdate)
            if (!todate.isNullOrEmpty()) request.addQueryParameter("todate", todate)
            if (security != null) request.addQueryParameter("security", security.toString())
            if (!submitter.isNullOrEmpty()) request.addQueryParameter("submitter", submitter)
            if (!approver.isNullOrEmpty()) request.addQueryParameter("approver", approver)
            if (paymentOffer != null) request.addQueryParameter("paymentOffer", paymentOffer.toString())
            if (!officersExecutorId.isNullOrEmpty()) request.addQueryParameter("officers_executor_id", officersExecutorId)

        }

        // Trả về Single
        return request.build().getObjectListSingle(Content::class.java)
    }

    /**
     * Per-department counts for drafts, with no paging or sort. Compared with the list searches it
     * adds chkOnline and createDate and never reads officersExecutorId. The reply is a bare array
     * of DepartmentGroup.
     */
    override fun searchDepartmentCountInToLuuTam(contentRequest: ContentRequest): Single<List<DepartmentGroup>> {
        val apiUrl = "https://api.example/api/reportEdit/getDepartmentCountProposals103New"
        val request = Rx2AndroidNetworking.get(apiUrl)
            .addHeaders("Authorization", prefs.getHeader())
        contentRequest.apply {
            // chkOnline is tested for null only, so any non-null value is sent, including false or
            // 0.
            if (chkOnline != null) request.addQueryParameter("chkOnline", chkOnline.toString())
            if (!proposalNumber.isNullOrEmpty()) request.addQueryParameter("proposalNumber", proposalNumber)
            if (status != null) request.addQueryParameter("status", status.toString())
            if (type != null) request.addQueryParameter("type", type.toString())
            if (!proposalName.isNullOrEmpty()) request.addQueryParameter("proposalName", proposalName)
            if (!fromdate.isNullOrEmpty()) request.addQueryParameter("fromdate", fromdate)
            if (!todate.isNullOrEmpty()) request.addQueryParameter("todate", todate)
            // createDate is sent only by the department count methods; the list searches never
            // read it.
            if (!createDate.isNullOrEmpty()) request.addQueryParameter("createDate", createDate)
            if (security != null) request.addQueryParameter("security", security.toString())
            if (priority != null) request.addQueryParameter("priority", priority.toString())
            if (!submitter.isNullOrEmpty()) request.addQueryParameter("submitter", submitter)
            if (!approver.isNullOrEmpty()) request.addQueryParameter("approver", approver)
            if (paymentOffer != null) request.addQueryParameter("paymentOffer", paymentOffer.toString())
        }

        // Trả về Single
        return request.build().getObjectListSingle(DepartmentGroup::class.java)
    }

    /**
     * Department counts for awaiting-approval proposals, with the same parameter set and order as
     * searchDepartmentCountInToLuuTam.
     */
    override fun searchDepartmentCountInToChoDuyet(contentRequest: ContentRequest): Single<List<DepartmentGroup>> {
        val apiUrl = "https://api.example/api/reportEdit/getDepartmentCountProposalsAwaitingApproval"
        val request = Rx2AndroidNetworking.get(apiUrl)
            .addHeaders("Authorization", prefs.getHeader())
        contentRequest.apply {
            if (chkOnline != null) request.addQueryParameter("chkOnline", chkOnline.toString())
            if (!proposalNumber.isNullOrEmpty()) request.addQueryParameter("proposalNumber", proposalNumber)
            if (status != null) request.addQueryParameter("status", status.toString())
            if (type != null) request.addQueryParameter("type", type.toString())
            if (!proposalName.isNullOrEmpty()) request.addQueryParameter("proposalName", proposalName)
            if (!fromdate.isNullOrEmpty()) request.addQueryParameter("fromdate", fromdate)
            if (!todate.isNullOrEmpty()) request.addQueryParameter("todate", todate)
            if (!createDate.isNullOrEmpty()) request.addQueryParameter("createDate", createDate)
            if (security != null) request.addQueryParameter("security", security.toString())
            if (priority != null) request.addQueryParameter("priority", priority.toString())
            if (!submitter.isNullOrEmpty()) request.addQueryParameter("submitter", submitter)
            if (!approver.isNullOrEmpty()) request.addQueryParameter("approver", approver)
            if (paymentOffer != null) request.addQueryParameter("paymentOffer", paymentOffer.toString())
        }

        // Trả về Single
        return request.build().getObjectListSingle(DepartmentGroup::class.java)
    }

    /**
     * Department counts for approved proposals; identical filters to the other department count
     * methods.
     */
    override fun searchDepartmentCountInToTTDaDuyet(contentRequest: ContentRequest): Single<List<DepartmentGroup>> {
        val apiUrl = "https://api.example/api/reportEdit/getDepartmentCountProposalsApproved"
        val request = Rx2AndroidNetworking.get(apiUrl)
            .addHeaders("Authorization", prefs.getHeader())
        contentRequest.apply {
            if (chkOnline != null) request.addQueryParameter("chkOnline", chkOnline.toString())
            if (!proposalNumber.isNullOrEmpty()) request.addQueryParameter("proposalNumber", proposalNumber)
            if (status != null) request.addQueryParameter("status", status.toString())
            if (type != null) request.addQueryParameter("type", type.toString())
            if (!proposalName.isNullOrEmpty()) request.addQueryParameter("proposalName", proposalName)
            if (!fromdate.isNullOrEmpty()) request.addQueryParameter("fromdate", fromdate)
            if (!todate.isNullOrEmpty()) request.addQueryParameter("todate", todate)
            if (!createDate.isNullOrEmpty()) request.addQueryParameter("createDate", createDate)
            if (security != null) request.addQueryParameter("security", security.toString())
            if (priority != null) request.addQueryParameter("priority", priority.toString())
            if (!submitter.isNullOrEmpty()) request.addQueryParameter("submitter", submitter)
            if (!approver.isNullOrEmpty()) request.addQueryParameter("approver", approver)
            if (paymentOffer != null) request.addQueryParameter("paymentOffer", paymentOffer.toString())
        }

        // Trả về Single
        return request.build().getObjectListSingle(DepartmentGroup::class.java)
    }

    /**
     * Department counts for outgoing proposals, with the same filter set as the other count
     * methods.
     */
    override fun searchDepartmentCountInToTTDi(contentRequest: ContentRequest): Single<List<DepartmentGroup>> {
        val apiUrl = "https://api.example/api/reportEdit/getDepartmentCountProposals100New"
        val request = Rx2AndroidNetworking.get(apiUrl)
            .addHeaders("Authorization", prefs.getHeader())
        contentRequest.apply {
            if (chkOnline != null) request.addQueryParameter("chkOnline", chkOnline.toString())
            if (!proposalNumber.isNullOrEmpty()) request.addQueryParameter("proposalNumber", proposalNumber)
            if (status != null) request.addQueryParameter("status", status.toString())
            if (type != null) request.addQueryParameter("type", type.toString())
            if (!proposalName.isNullOrEmpty()) request.addQueryParameter("proposalName", proposalName)
            if (!fromdate.isNullOrEmpty()) request.addQueryParameter("fromdate", fromdate)
            if (!todate.isNullOrEmpty()) request.addQueryParameter("todate", todate)
            if (!createDate.isNullOrEmpty()) request.addQueryParameter("createDate", createDate)
            if (security != null) request.addQueryParameter("security", security.toString())
            if (priority != null) request.addQueryParameter("priority", priority.toString())
            if (!submitter.isNullOrEmpty()) request.addQueryParameter("submitter", submitter)
            if (!approver.isNullOrEmpty()) request.addQueryParameter("approver", approver)
            if (paymentOffer != null) request.addQueryParameter("paymentOffer", paymentOffer.toString())
        }

        // Trả về Single
        return request.build().getObjectListSingle(DepartmentGroup::class.java)
    }

    /**
     * Incoming department counts on the V26 path, written with if blocks and string templates. For
     * text fields the template yields the same text, and for numbers it matches toString, so
     * status 3 is sent as "3".
     */
    override fun searchDepartmentCountInToTTDen(contentRequest: ContentRequest): Single<List<DepartmentGroup>> {
        val builder = Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/getDepartmentCountProposals102NewV26")
            .addHeaders("Authorization", prefs.header)
        // These null and empty checks match the apply-based count methods, so both styles send the
        // same keys for the same ContentRequest.
        if (contentRequest.chkOnline != null) {
            builder.addQueryParameter("chkOnline", "${contentRequest.chkOnline}")
        }
        if (!contentRequest.proposalNumber.isNullOrEmpty()) {
            builder.addQueryParameter("proposalNumber", "${contentRequest.proposalNumber}")
        }
        if (contentRequest.status != null) {
            builder.addQueryParameter("status", "${contentRequest.status}")
        }
        if (contentRequest.type != null) {
            builder.addQueryParameter("type", "${contentRequest.type}")
        }
        if (!contentRequest.proposalName.isNullOrEmpty()) {
            builder.addQueryParameter("proposalName", "${contentRequest.proposalName}")
        }
        if (!contentRequest.fromdate.isNullOrEmpty()) {
            builder.addQueryParameter("fromdate", "${contentRequest.fromdate}")
        }
        if (!contentRequest.todate.isNullOrEmpty()) {
            builder.addQueryParameter("todate", "${contentRequest.todate}")
        }
        if (!contentRequest.createDate.isNullOrEmpty()) {
            builder.addQueryParameter("createDate", "${contentRequest.createDate}")
        }
        if (contentRequest.security != null) {
            builder.addQueryParameter("security", "${contentRequest.security}")
        }
        if (contentRequest.priority != null) {
            builder.addQueryParameter("priority", "${contentRequest.priority}")
        }
        if (!contentRequest.submitter.isNullOrEmpty()) {
            builder.addQueryParameter("submitter", "${contentRequest.submitter}")
        }
        if (!contentRequest.approver.isNullOrEmpty()) {
            builder.addQueryParameter("approver", "${contentRequest.approver}")
        }
        if (contentRequest.paymentOffer != null) {
            builder.addQueryParameter("paymentOffer", "${contentRequest.paymentOffer}")
        }
        return builder.build().getObjectListSingle(DepartmentGroup::class.java)
    }

    /**
     * Department counts for returned or rejected proposals, with the same filter set and template
     * style as searchDepartmentCountInToTTDen.
     */
    override fun searchDepartmentCountInToTTTraVeTuChoi(contentRequest: ContentRequest): Single<List<DepartmentGroup>> {
        val builder =
            Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/getDepartmentCountProposalsReturn")
                .addHeaders("Authorization", prefs.header)
        if (contentRequest.chkOnline != null) {
            builder.addQueryParameter("chkOnline", "${contentRequest.chkOnline}")
        }
        if (!contentRequest.proposalNumber.isNullOrEmpty()) {
            builder.addQueryParameter("proposalNumber", "${contentRequest.proposalNumber}")
        }
        if (contentRequest.status != null) {
            builder.addQueryParameter("status", "${contentRequest.status}")
        }
        if (contentRequest.type != null) {
            builder.addQueryParameter("type", "${contentRequest.type}")
        }
        if (!contentRequest.proposalName.isNullOrEmpty()) {
            builder.addQueryParameter("proposalName", "${contentRequest.proposalName}")
        }
        if (!contentRequest.fromdate.isNullOrEmpty()) {
            builder.addQueryParameter("fromdate", "${contentRequest.fromdate}")
        }
        if (!contentRequest.todate.isNullOrEmpty()) {
            builder.addQueryParameter("todate", "${contentRequest.todate}")
        }
        if (!contentRequest.createDate.isNullOrEmpty()) {
            builder.addQueryParameter("createDate", "${contentRequest.createDate}")
        }
        if (contentRequest.security != null) {
            builder.addQueryParameter("security", "${contentRequest.security}")
        }
        if (contentRequest.priority != null) {
            builder.addQueryParameter("priority", "${contentRequest.priority}")
        }
        if (!contentRequest.submitter.isNullOrEmpty()) {
            builder.addQueryParameter("submitter", "${contentRequest.submitter}")
        }
        if (!contentRequest.approver.isNullOrEmpty()) {
            builder.addQueryParameter("approver", "${contentRequest.approver}")
        }
        if (contentRequest.paymentOffer != null) {
            builder.addQueryParameter("paymentOffer", "${contentRequest.paymentOffer}")
        }
        return builder.build().getObjectListSingle(DepartmentGroup::class.java)
    }

    /**
     * Department counts for archived proposals, with the same filter set and template style.
     */
    override fun searchDepartmentCountInToTTLuuTru(contentRequest: ContentRequest): Single<List<DepartmentGroup>> {
        val builder =
            Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/getDepartmentCountProposalsStorage")
                .addHeaders("Authorization", prefs.header)
        if (contentRequest.chkOnline != null) {
            builder.addQueryParameter("chkOnline", "${contentRequest.chkOnline}")
        }
        if (!contentRequest.proposalNumber.isNullOrEmpty()) {
            builder.addQueryParameter("proposalNumber", "${contentRequest.proposalNumber}")
        }
        if (contentRequest.status != null) {
            builder.addQueryParameter("status", "${contentRequest.status}")
        }
        if (contentRequest.type != null) {
            builder.addQueryParameter("type", "${contentRequest.type}")
        }
        if (!contentRequest.proposalName.isNullOrEmpty()) {
            builder.addQueryParameter("proposalName", "${contentRequest.proposalName}")
        }
        if (!contentRequest.fromdate.isNullOrEmpty()) {
            builder.addQueryParameter("fromdate", "${contentRequest.fromdate}")
        }
        if (!contentRequest.todate.isNullOrEmpty()) {
            builder.addQueryParameter("todate", "${contentRequest.todate}")
        }
        if (!contentRequest.createDate.isNullOrEmpty()) {
            builder.addQueryParameter("createDate", "${contentRequest.createDate}")
        }
        if (contentRequest.security != null) {
            builder.addQueryParameter("security", "${contentRequest.security}")
        }
        if (contentRequest.priority != null) {
            builder.addQueryParameter("priority", "${contentRequest.priority}")
        }
        if (!contentRequest.submitter.isNullOrEmpty()) {
            builder.addQueryParameter("submitter", "${contentRequest.submitter}")
        }
        if (!contentRequest.approver.isNullOrEmpty()) {
            builder.addQueryParameter("approver", "${contentRequest.approver}")
        }
        if (contentRequest.paymentOffer != null) {
            builder.addQueryParameter("paymentOffer", "${contentRequest.paymentOffer}")
        }
        return builder.build().getObjectListSingle(DepartmentGroup::class.java)
    }

    /**
     * Same filter set as the other search methods, sent to the forward count endpoint.
     */
    override fun searchTTDepartmentCountForward(contentRequest: ContentRequest): Single<List<DepartmentGroup>> {
        val builder =
            Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/getDepartmentCountProposalsForward")
                .addHeaders("Authorization", prefs.header)
        if (contentRequest.chkOnline != null) {
            builder.addQueryParameter("chkOnline", "${contentRequest.chkOnline}")
        }
        if (!contentRequest.proposalNumber.isNullOrEmpty()) {
            builder.addQueryParameter("proposalNumber", "${contentRequest.proposalNumber}")
        }
        if (contentRequest.status != null) {
            builder.addQueryParameter("status", "${contentRequest.status}")
        }
        if (contentRequest.type != null) {
            builder.addQueryParameter("type", "${contentRequest.type}")
        }
        if (!contentRequest.proposalName.isNullOrEmpty()) {
            builder.addQueryParameter("proposalName", "${contentRequest.proposalName}")
        }
        if (!contentRequest.fromdate.isNullOrEmpty()) {
            builder.addQueryParameter("fromdate", "${contentRequest.fromdate}")
        }
        if (!contentRequest.todate.isNullOrEmpty()) {
            builder.addQueryParameter("todate", "${contentRequest.todate}")
        }
        if (!contentRequest.createDate.isNullOrEmpty()) {
            builder.addQueryParameter("createDate", "${contentRequest.createDate}")
        }
        if (contentRequest.security != null) {
            builder.addQueryParameter("security", "${contentRequest.security}")
        }
        if (contentRequest.priority != null) {
            builder.addQueryParameter("priority", "${contentRequest.priority}")
        }
        if (!contentRequest.submitter.isNullOrEmpty()) {
            builder.addQueryParameter("submitter", "${contentRequest.submitter}")
        }
        if (!contentRequest.approver.isNullOrEmpty()) {
            builder.addQueryParameter("approver", "${contentRequest.approver}")
        }
        if (contentRequest.paymentOffer != null) {
            builder.addQueryParameter("paymentOffer", "${contentRequest.paymentOffer}")
        }
        return builder.build().getObjectListSingle(DepartmentGroup::class.java)
    }

    /**
     * Department counts for the all-proposals view, with the same filters and the same template
     * style as the other count methods.
     */
    override fun searchDepartmentCountInToTTAll(contentRequest: ContentRequest): Single<List<DepartmentGroup>> {
        val builder =
            Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/getDepartmentCountProposals106New")
                .addHeaders("Authorization", prefs.header)
        if (contentRequest.chkOnline != null) {
            builder.addQueryParameter("chkOnline", "${contentRequest.chkOnline}")
        }
        if (!contentRequest.proposalNumber.isNullOrEmpty()) {
            builder.addQueryParameter("proposalNumber", "${contentRequest.proposalNumber}")
        }
        if (contentRequest.status != null) {
            builder.addQueryParameter("status", "${contentRequest.status}")
        }
        if (contentRequest.type != null) {
            builder.addQueryParameter("type", "${contentRequest.type}")
        }
        if (!contentRequest.proposalName.isNullOrEmpty()) {
            builder.addQueryParameter("proposalName", "${contentRequest.proposalName}")
        }
        if (!contentRequest.fromdate.isNullOrEmpty()) {
            builder.addQueryParameter("fromdate", "${contentRequest.fromdate}")
        }
        if (!contentRequest.todate.isNullOrEmpty()) {
            builder.addQueryParameter("todate", "${contentRequest.todate}")
        }
        if (!contentRequest.createDate.isNullOrEmpty()) {
            builder.addQueryParameter("createDate", "${contentRequest.createDate}")
        }
        if (contentRequest.security != null) {
            builder.addQueryParameter("security", "${contentRequest.security}")
        }
        if (contentRequest.priority != null) {
            builder.addQueryParameter("priority", "${contentRequest.priority}")
        }
        if (!contentRequest.submitter.isNullOrEmpty()) {
            builder.addQueryParameter("submitter", "${contentRequest.submitter}")
        }
        if (!contentRequest.approver.isNullOrEmpty()) {
            builder.addQueryParameter("approver", "${contentRequest.approver}")
        }
        if (contentRequest.paymentOffer != null) {
            builder.addQueryParameter("paymentOffer", "${contentRequest.paymentOffer}")
        }
        return builder.build().getObjectListSingle(DepartmentGroup::class.java)
    }

    /**
     * Saves a draft: the whole Content goes out as JSON, and the reply is parsed into a new
     * Content object for the caller.
     */
    override fun luuTamToTrinh(content: Content): Single<Content> {
        return Rx2AndroidNetworking.post("https://portal.example/api/reportEdit/proposals26")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(content)
            .build()
            .getObjectSingle(Content::class.java)
    }

    /**
     * Updates an existing draft; same body and reply types as luuTamToTrinh on a different path.
     */
    override fun updateLuuTamToTrinh(content: Content): Single<Content> {
        return Rx2AndroidNetworking.post("https://portal.example/api/reportEdit/updateProposalsTemp26")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(content)
            .build()
            .getObjectSingle(Content::class.java)
    }

    /**
     * Creates or records a proposal on the 397 path and returns the reply parsed as Content.
     */
    override fun createNewOrGhiNhanToTrinh(content: Content): Single<Content> {
        return Rx2AndroidNetworking.post("https://portal.example/api/reportEdit/saveProposals397")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(content)
            .build()
            .getObjectSingle(Content::class.java)
    }

    /**
     * Update counterpart of createNewOrGhiNhanToTrinh, with the same body and reply types.
     */
    override fun updateCreateNewOrGhiNhanToTrinh(content: Content): Single<Content> {
        return Rx2AndroidNetworking.post("https://portal.example/api/reportEdit/updateProposals397")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(content)
            .build()
            .getObjectSingle(Content::class.java)
    }

    /**
     * Leaders of staff for the given departments. The whole listDepartmentId string replaces {ids}
     * in the path, so several ids must already be joined into that one string.
     */
    override fun getListLanhDaoNhanVien(listDepartmentId: String): Single<List<User>> {
        return Rx2AndroidNetworking.get("https://portal.example/api/departments-leaderV24/{ids}")
            .addHeaders("Authorization", prefs.header)
            .addPathParameter("ids", listDepartmentId)
            .build()
            .getObjectListSingle(User::class.java)
    }

    /**
     * Same path-parameter rule as getListLanhDaoNhanVien, on the vice-leader path.
     */
    override fun getListLanhDaoCapTren(listDepartmentId: String): Single<List<User>> {
        return Rx2AndroidNetworking.get("https://portal.example/api/viceLeaderRV24/{ids}")
            .addHeaders("Authorization", prefs.header)
            .addPathParameter("ids", listDepartmentId)
            .build()
            .getObjectListSingle(User::class.java)
    }

    /**
     * Both id and type fill path placeholders, and the reply is a bare array of
     * DeatilInforStatement.
     */
    override fun inforChoDuyetToTrinh(id: String, type: String): Single<List<DeatilInforStatement>> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/reportEdit/getProposalHistoryApprove/{id}/{type}")
            .addHeaders("Authorization", prefs.header)
            .addPathParameter("id", id)
            .addPathParameter("type", type)
            .build()
            .getObjectListSingle(DeatilInforStatement::class.java)
    }

    /**
     * Searches departments by name; textSearch is sent as name, even when it is empty.
     */
    override fun searchListPhongBanPhoiHop(textSearch: String): Single<BVResponse> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/reportEdit/getDetailDepartmentByName")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("name", textSearch)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Proposal detail by id, parsed as ContentResponse; getDetailStatementToEdit uses this call as
     * its first input.
     */
    override fun getDetailStatement(idToTrinh: String): Single<ContentResponse> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/reportEdit/getDetailProposalNew")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("id", idToTrinh)
            .build()
            .getObjectSingle(ContentResponse::class.java)
    }

    /**
     * Runs the detail fetch and the data-source fetch and combines them with Single.zip, whose
     * DetailStatementToEditZipper builds the StatementToEditResponse from both results. If either
     * request fails, the zipped Single fails with that error and the other result is discarded.
     */
    override fun getDetailStatementToEdit(idToTrinh: String): Single<StatementToEditResponse> {
        return Single.zip(getDetailStatement(idToTrinh), getDataSourceGroupToTrinh(),
            DetailStatementToEditZipper())
    }

    /**
     * Callback style instead of a Single: the request starts at once, and its raw response or
     * error reaches the caller's listener through DeleteStatementResponseListener.
     */
    override fun deleteStatement(idToTrinh: String?, okResponseListener: OkResponseListener) {
        Rx2AndroidNetworking.delete("https://office.portal.example/api/report/{id}")
            .addHeaders("Authorization", prefs.header)
            .addPathParameter("id", idToTrinh)
            .build()
            .getAsOkHttpResponse(DeleteStatementResponseListener(okResponseListener))
    }

    /**
     * Adds a higher-level approver. It builds a fresh client from a default OkHttpClient, not from
     * getUnsafeOkHttpClient, with 120-second timeouts. The JSON content type is named both with
     * setContentType and through addApplicationJsonBody.
     */
    override fun addNewLanhDaoCapTrenDuyetToTrinh(contentAddLanhDao: ContentAddLanhDao): Single<ContentResponse> {
        val okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS).build()

        return Rx2AndroidNetworking.post("https://office.portal.example/api/reportEdit/updateReportDirectorContinueV26")
            .addHeaders("Authorization", prefs.header)
            .setContentType("application/json")
            .addApplicationJsonBody(contentAddLanhDao) //BODY TO JSON
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectSingle(ContentResponse::class.java)
    }

    /**
     * Downloads url into dirPath/fileName with the plain AndroidNetworking API, at HIGH priority
     * and with 120-second timeouts. Progress goes to DownloadProgressHandler and the final result
     * to DownloadResultHandler, which wraps the caller's listener. No Authorization header is
     * added, so url must be reachable without one. The DownloadStatement tag lets the library
     * cancel these downloads as a group.
     */
    override fun downloadFile(url: String, dirPath: String, fileName: String, okResponseListener: OkResponseListener) {
        val okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()

        AndroidNetworking.download(url, dirPath, fileName)
            .setTag("DownloadStatement")
            .setPriority(Priority.HIGH)
            .setOkHttpClient(okHttpClient)
            .build()
            .setDownloadProgressListener(DownloadProgressHandler)
            .startDownload(DownloadResultHandler(okResponseListener))
    }

    /**
     * Attached-file data of a report as BVResponseDataString. type is sent as text, so 1 becomes
     * "1".
     */
    override fun getDetailReportDocsStatus13(idToTrinh: String?, type: Int): Single<BVResponseDataString> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/report/getReportFileAttachWeb")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("id", idToTrinh)
            .addQueryParameter("type", type.toString())
            .build()
            .getObjectSingle(BVResponseDataString::class.java)
    }

    /**
     * Sends exactly the same request as getDetailReportDocsStatus13; only the method name differs.
     */
    override fun getDetailReportDocsStatusOther13(idToTrinh: String?, type: Int): Single<BVResponseDataString> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/report/getReportFileAttachWeb")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("id", idToTrinh)
            .addQueryParameter("type", type.toString())
            .build()
            .getObjectSingle(BVResponseDataString::class.java)
    }

    /**
     * Saves a personal contact and parses the reply back into a Contact.
     */
    override fun saveContact(contact: Contact): Single<Contact> {
        return Rx2AndroidNetworking.post("https://office.portal.example/api/personal/contact/save")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(contact)
            .build()
            .getObjectSingle(Contact::class.java)
    }

    /**
     * User search by name under a parent user, with page, name and parent_user_id; the reply is a
     * bare array of Contact.
     */
    override fun getAllUserByName(name: String, page: Int, parentUserId: Long): Single<List<Contact>> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/tasks/group/get-all-user-by-name-v2")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("page", page.toString())
            .addQueryParameter("name", name)
            .addQueryParameter("parent_user_id", parentUserId.toString())
            .build()
            .getObjectListSingle(Contact::class.java)
    }

    /**
     * Same three query values as getAllUserByName on the report-edit path, parsed into
     * ContactModel instead of Contact.
     */
    override fun getAllUserByNameV2(name: String, page: Int, parentUserId: Long): Single<List<ContactModel>> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/reportEdit/get-all-user-by-name-v2")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("page", page.toString())
            .addQueryParameter("name", name)
            .addQueryParameter("parent_user_id", parentUserId.toString())
            .build()
            .getObjectListSingle(ContactModel::class.java)
    }

    /**
     * Searches by name or phone number; textSearch is sent as name, so both kinds of input share
     * one key. Adding the query parameter before the header does not change the request.
     */
    override fun searchCanBoDauMoiByNameOrSdt(textSearch: String, page : Int , parentUserId: Long): Single<List<Contact>> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/tasksNew/group/get-all-user-by-name-v2")
            .addQueryParameter("parent_user_id", parentUserId.toString())
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("name", textSearch)
            .addQueryParameter("page", page.toString())
            .build()
            .getObjectListSingle(Contact::class.java)
    }

    /**
     * Identical request to searchCanBoDauMoiByNameOrSdt; only the method name differs.
     */
    override fun searchNguoiThuHuongByNameOrSdt(textSearch: String, page: Int, parentUserId: Long): Single<List<Contact>> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/tasksNew/group/get-all-user-by-name-v2")
            .addQueryParameter("parent_user_id", parentUserId.toString())
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("name", textSearch)
            .addQueryParameter("page", page.toString())
            .build()
            .getObjectListSingle(Contact::class.java)
    }

    /**
     * Also identical to searchCanBoDauMoiByNameOrSdt in path, keys and reply type.
     */
    override fun searchDanhSachDoanByNameOrTelephone(textSearch: String, page: Int, parentUserId: Long): Single<List<Contact>> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/tasksNew/group/get-all-user-by-name-v2")
            .addQueryParameter("parent_user_id", parentUserId.toString())
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("name", textSearch)
            .addQueryParameter("page", page.toString())
            .build()
            .getObjectListSingle(Contact::class.java)
    }

    /**
     * Splits a shared group task, using a fresh client with 120-second timeouts. taskParentId goes
     * as a query value and the task detail as the JSON body. The raw response goes to
     * AppApiHelperSplitGroupShareTaskClosure, which wraps the caller's listener.
     */
    override fun splitGroupShareTask(taskParentId: Int, body: GroupTaskDetail, okResponseListener: OkResponseListener) {
        val okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()

        Rx2AndroidNetworking.post("https://office.portal.example/api/tasksNew/group/share/taskV1")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("task_parent_id", taskParentId.toString())
            .addApplicationJsonBody(body)
            .setOkHttpClient(okHttpClient)
            .build()
            .getAsOkHttpResponse(AppApiHelperSplitGroupShareTaskClosure(okResponseListener))
    }

    /**
     * Child groups of a split task, read as a bare array of ChildTaskBVGroup.
     */
    override fun getSplitGroupListChild(taskId: Int): Single<List<ChildTaskBVGroup>> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/tasks/group/detail")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("task_id", taskId.toString())
            .build()
            .getObjectListSingle(ChildTaskBVGroup::class.java)
    }

    /**
     * Changes the executor of a group task. The body is TransferExecutionTaskVM, the client has
     * 120-second timeouts, and the outcome reaches the caller through
     * AppApiHelperTransferGroupAssigneeTaskClosure.
     */
    override fun transferGroupAssigneeTask(transferExecutionTaskVM: TransferExecutionTaskVM, okResponseListener: OkResponseListener) {
        val okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()
        Rx2AndroidNetworking.post("https://office.portal.example/api/tasks/group/change-executor/save")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(transferExecutionTaskVM)
            .setOkHttpClient(okHttpClient)
            .build()
            .getAsOkHttpResponse(AppApiHelperTransferGroupAssigneeTaskClosure(okResponseListener))

    }

    /**
     * Posts a progress report for a group task with a 120-second client; the result reaches the
     * caller through AppApiHelperUpdateGroupProgressReportClosure.
     */
    override fun updateGroupProgressReport(progress: ProgressHistory, okResponseListener: OkResponseListener) {
        val okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()

        Rx2AndroidNetworking.post("https://office.portal.example/api/tasksNew/group/update-progress-report")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(progress)
            .setOkHttpClient(okHttpClient)
            .build()
            .getAsOkHttpResponse(AppApiHelperUpdateGroupProgressReportClosure(okResponseListener))
    }

    override fun getGroupProgressStatus(): Single<List<UpdateProgressStatus>> {
        TODO("not implemented")
    }

    /**
     * Progress report of one task, parsed as ProgressHistory; taskId is a Long here.
     */
    override fun getGroupProgressReport(taskId: Long): Single<ProgressHistory> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/tasks/group/get-progress-report")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("task_id", taskId.toString())
            .build()
            .getObjectSingle(ProgressHistory::class.java)
    }

    /**
     * Progress history of one task as a bare array. taskId is an Int here but a Long in
     * getGroupProgressReport, and both are sent as text under task_id.
     */
    override fun getProgressHistoryList(taskId: Int): Single<List<ProgressHistory>> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/tasks/group/get-progress-history")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("task_id", taskId.toString())
            .build()
            .getObjectListSingle(ProgressHistory::class.java)
    }

    /**
     * Deletes a group task with a DELETE that carries task_id in the query, not the path; the
     * outcome goes through DeleteGroupTaskResponseListener.
     */
    override fun deleteGroupTask(taskId: Long, okResponseListener: OkResponseListener) {
        Rx2AndroidNetworking.delete("https://office.portal.example/api/tasks/group/delete")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("task_id", taskId.toString())
            .build()
            .getAsOkHttpResponse(DeleteGroupTaskResponseListener(okResponseListener))
    }

    /**
     * Group task detail parsed straight into GroupTaskDetail, the same type updateGroupTask and
     * splitGroupShareTask send as their body.
     */
    override fun getGroupTaskDetail(taskId: Long): Single<GroupTaskDetail> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/tasksNew/group/get-by-id")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("task_id", taskId.toString())
            .build()
            .getObjectSingle(GroupTaskDetail::class.java)
    }

    /**
     * Meeting and event invitations of a user, with optional filters. createdByUserId is always
     * sent, and the request runs on a fresh 120-second client.
     */
    override fun getPersonTaskDetailSKLLV(
        createdByUserId: Int,
        statusId: Int?,
        fromDate: String?,
        page: Int?,
        size: Int?,
        taskId: Long?
    ): Single<List<Invitation>> {
        val okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS).build()

        val builder = Rx2AndroidNetworking.get("https://office.portal.example/api/tasksNew/group/search/event-meeting-newV1")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("created_by_user_id", createdByUserId.toString())

        // Optional filters are only sent when present
        statusId?.let { builder.addQueryParameter("status_id", it.toString()) }
        // fromDate is sent under the lowercase key fromdate, and an empty string is treated like
        // null.
        if (!fromDate.isNullOrEmpty()) {
            builder.addQueryParameter("fromdate", fromDate)
        }
        // page and size are each optional, so with both null no paging keys are sent.
        page?.let { builder.addQueryParameter("page", it.toString()) }
        size?.let { builder.addQueryParameter("size", it.toString()) }
        taskId?.let { builder.addQueryParameter("task_id", it.toString()) }

        // setOkHttpClient is called after the optional keys; the order of these builder calls does
        // not change the request.
        return builder.setOkHttpClient(okHttpClient)
            .build()
            .getObjectListSingle(Invitation::class.java)
    }

    /**
     * All invitations of a user, on the path without the V1 suffix: no filters, and a 120-second
     * client.
     */
    override fun getListInvitation(createdByUserId: Int): Single<List<Invitation>> {

        val okHttpClient: OkHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS).build()

        return Rx2AndroidNetworking.get("https://office.portal.example/api/tasksNew/group/search/event-meeting-new")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("created_by_user_id", createdByUserId.toString())
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectListSingle(Invitation::class.java)
    }

    /**
     * Personal group tasks of one user, with createdByUserId sent as execution_user. taskId is a
     * non-null String sent as id only when not empty. page and size are optional here, unlike the
     * assignee searches, where they are always sent.
     */
    override fun getPersonalGroupTaskList(
        createdByUserId: Int,
        taskId: String,
        taskName: String?,
        page: Int?,
        parseSize: Int?,
        taskTypeSearch: String?,
        taskStatusSearch: String?,
        taskPrioritySearch: String?,
        timeUpdateReportFrom: String?,
        timeUpdateReportTo: String?
    ): Single<List<TaskBv>> =
        Rx2AndroidNetworking.get("https://portal.example/api/tasksNew/group/search/personal-taskV2")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("execution_user", createdByUserId.toString())
            .apply {
                if (taskId.isNotEmpty()) addQueryParameter("id", taskId)
                if (!taskName.isNullOrEmpty()) addQueryParameter("name", taskName)
                if (!taskTypeSearch.isNullOrEmpty()) addQueryParameter("task_catalog_id", taskTypeSearch)
                if (!taskStatusSearch.isNullOrEmpty()) addQueryParameter("status_id", taskStatusSearch)
                if (!taskPrioritySearch.isNullOrEmpty()) addQueryParameter("task_priority", taskPrioritySearch)
                if (!timeUpdateReportFrom.isNullOrEmpty()) addQueryParameter("fromdate", timeUpdateReportFrom)
                if (!timeUpdateReportTo.isNullOrEmpty()) addQueryParameter("todate", timeUpdateReportTo)
                // A page of 0 is still sent; only null leaves the paging keys out.
                if (page != null) addQueryParameter("page", page.toString())
                if (parseSize != null) addQueryParameter("size", parseSize.toString())
            }
            .build()
            .getObjectListSingle(TaskBv::class.java)

    /**
     * Status counts for the personal task list of one user, keyed by execution_user as in
     * getPersonalGroupTaskList.
     */
    override fun getPersonalGroupTaskCount(createdByUserId: Int): Single<GroupTaskCountResponse> =
        Rx2AndroidNetworking.get("https://portal.example/api/tasks/group/search/personal-task/status")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("execution_user", createdByUserId.toString())
            .build()
            .getObjectSingle(GroupTaskCountResponse::class.java)

    /**
     * Tasks assigned by a user, with filters; page and size are always sent. The four list strings
     * map, in argument order, to officers_executor_id, officers_id, executor_id and
     * focal_officers_id. All four are String?, so swapping two at a call site still compiles and
     * swaps the filters.
     */
    override fun getGroupTaskAssigneeList(taskNotiId: String,
        createdByUserId: Int, nameTaskSearch: String?,
        page: Int,
        parseSize: Int,
        taskTypeSearch: String?,
        taskStatusSearch: String?,
        taskPrioritySearch: String?,
        listIdDonViThucHienString: String?,
        listIdDonViDauMoiString: String?,
        listIdExcutorString: String?,
        listIdCanBoDauMoiString: String?,
        timeUpdateReportFrom: String?,
        timeUpdateReportTo: String?
    ): Single<List<TaskBv>> =
        Rx2AndroidNetworking.get("https://portal.example/api/tasksNew/group/search/assignee-taskV3")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("created_by_user_id", createdByUserId.toString())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", parseSize.toString())
            .apply {
                // name is the key for the task name in this list; the department count methods
                // send the same value as task_name.
                if (!nameTaskSearch.isNullOrEmpty()) addQueryParameter("name", nameTaskSearch)
                if (!taskTypeSearch.isNullOrEmpty()) addQueryParameter("task_catalog_id", taskTypeSearch)
                if (!taskStatusSearch.isNullOrEmpty()) addQueryParameter("status_id", taskStatusSearch)
                if (!taskPrioritySearch.isNullOrEmpty()) addQueryParameter("task_priority", taskPrioritySearch)
                if (!listIdDonViThucHienString.isNullOrEmpty()) addQueryParameter("officers_executor_id", listIdDonViThucHienString)
                if (!listIdDonViDauMoiString.isNullOrEmpty()) addQueryParameter("officers_id", listIdDonViDauMoiString)
                if (!listIdExcutorString.isNullOrEmpty()) addQueryParameter("executor_id", listIdExcutorString)
                if (!listIdCanBoDauMoiString.isNullOrEmpty()) addQueryParameter("focal_officers_id", listIdCanBoDauMoiString)
                if (!timeUpdateReportFrom.isNullOrEmpty()) addQueryParameter("fromdate", timeUpdateReportFrom)
                if (!timeUpdateReportTo.isNullOrEmpty()) addQueryParameter("todate", timeUpdateReportTo)
                // taskNotiId is non-null and is sent as id only when not empty, after all the
                // other filters.
                if (taskNotiId.isNotEmpty()) addQueryParameter("id", taskNotiId)
            }
            .build()
            .getObjectListSingle(TaskBv::class.java)

    /**
     * Archive counterpart of getGroupTaskAssigneeList, with the same parameters and keys on a
     * different path.
     */
    override fun getGroupTaskAssigneeListLuuTru(
        taskNotiId: String,
        createdByUserId: Int,
        nameTaskSearch: String?,
        page: Int,
        parseSize: Int,
        taskTypeSearch: String?,
        taskStatusSearch: String?,
        taskPrioritySearch: String?,
        listIdDonViThucHienString: String?,
        listIdDonViDauMoiString: String?,
        listIdExcutorString: String?,
        listIdCanBoDauMoiString: String?,
        timeUpdateReportFrom: String?,
        timeUpdateReportTo: String?
    ): Single<List<TaskBv>> =
        Rx2AndroidNetworking.get("https://portal.example/api/tasksNew/group/search/assignee-task-archiveV3")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("created_by_user_id", createdByUserId.toString())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", parseSize.toString())
            .apply {
                if (!nameTaskSearch.isNullOrEmpty()) addQueryParameter("name", nameTaskSearch)
                if (!taskTypeSearch.isNullOrEmpty()) addQueryParameter("task_catalog_id", taskTypeSearch)
                if (!taskStatusSearch.isNullOrEmpty()) addQueryParameter("status_id", taskStatusSearch)
                if (!taskPrioritySearch.isNullOrEmpty()) addQueryParameter("task_priority", taskPrioritySearch)
                if (!listIdDonViThucHienString.isNullOrEmpty()) addQueryParameter("officers_executor_id", listIdDonViThucHienString)
                if (!listIdDonViDauMoiString.isNullOrEmpty()) addQueryParameter("officers_id", listIdDonViDauMoiString)
                if (!listIdExcutorString.isNullOrEmpty()) addQueryParameter("executor_id", listIdExcutorString)
                if (!listIdCanBoDauMoiString.isNullOrEmpty()) addQueryParameter("focal_officers_id", listIdCanBoDauMoiString)
                if (!timeUpdateReportFrom.isNullOrEmpty()) addQueryParameter("fromdate", timeUpdateReportFrom)
                if (!timeUpdateReportTo.isNullOrEmpty()) addQueryParameter("todate", timeUpdateReportTo)
                if (taskNotiId.isNotEmpty()) addQueryParameter("id", taskNotiId)
            }
            .build()
            .getObjectListSingle(TaskBv::class.java)

    /**
     * Per-department task counts for the assignee view. It has the same filters as
     * getGroupTaskAssigneeList without paging, except that the task name is sent as task_name
     * instead of name.
     */
    override fun getTaskDepartmentCount(
        taskNotiId: String,
        createdByUserId: Int,
        nameTaskSearch: String?,
        taskTypeSearch: String?,
        taskStatusSearch: String?,
        taskPrioritySearch: String?,
        listIdDonViThucHienString: String?,
        listIdDonViDauMoiString: String?,
        listIdExcutorString: String?,
        listIdCanBoDauMoiString: String?,
        timeUpdateReportFrom: String?,
        timeUpdateReportTo: String?
    ): Single<List<DepartmentGroup>> =
        Rx2AndroidNetworking.get("https://portal.example/api/tasksNew/group/searchNew/GetTaskDepartmentCountV2")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("created_by_user_id", createdByUserId.toString())
            .apply {
                if (!nameTaskSearch.isNullOrEmpty()) addQueryParameter("task_name", nameTaskSearch)
                if (!taskTypeSearch.isNullOrEmpty()) addQueryParameter("task_catalog_id", taskTypeSearch)
                if (!taskStatusSearch.isNullOrEmpty()) addQueryParameter("status_id", taskStatusSearch)
                if (!taskPrioritySearch.isNullOrEmpty()) addQueryParameter("task_priority", taskPrioritySearch)
                if (!listIdDonViThucHienString.isNullOrEmpty()) addQueryParameter("officers_executor_id", listIdDonViThucHienString)
                if (!listIdDonViDauMoiString.isNullOrEmpty()) addQueryParameter("officers_id", listIdDonViDauMoiString)
                if (!listIdExcutorString.isNullOrEmpty()) addQueryParameter("executor_id", listIdExcutorString)
                if (!listIdCanBoDauMoiString.isNullOrEmpty()) addQueryParameter("focal_officers_id", listIdCanBoDauMoiString)
                if (!timeUpdateReportFrom.isNullOrEmpty()) addQueryParameter("fromdate", timeUpdateReportFrom)
                if (!timeUpdateReportTo.isNullOrEmpty()) addQueryParameter("todate", timeUpdateReportTo)
                if (taskNotiId.isNotEmpty()) addQueryParameter("id", taskNotiId)
            }
            .build()
            .getObjectListSingle(DepartmentGroup::class.java)

    /**
     * Archive counterpart of getTaskDepartmentCount, with identical keys.
     */
    override fun getTaskDepartmentCountLuuTru(
        taskNotiId: String,
        createdByUserId: Int,
        nameTaskSearch: String?,
        taskTypeSearch: String?,
        taskStatusSearch: String?,
        taskPrioritySearch: String?,
        listIdDonViThucHienString: String?,
        listIdDonViDauMoiString: String?,
        listIdExcutorString: String?,
        listIdCanBoDauMoiString: String?,
        timeUpdateReportFrom: String?,
        timeUpdateReportTo: String?
    ): Single<List<DepartmentGroup>> =
        Rx2AndroidNetworking.get("https://portal.example/api/tasksNew/group/searchNew/GetTaskDepartmentCountArchiveV2")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("created_by_user_id", createdByUserId.toString())
            .apply {
                if (!nameTaskSearch.isNullOrEmpty()) addQueryParameter("task_name", nameTaskSearch)
                if (!taskTypeSearch.isNullOrEmpty()) addQueryParameter("task_catalog_id", taskTypeSearch)
                if (!taskStatusSearch.isNullOrEmpty()) addQueryParameter("status_id", taskStatusSearch)
                if (!taskPrioritySearch.isNullOrEmpty()) addQueryParameter("task_priority", taskPrioritySearch)
                if (!listIdDonViThucHienString.isNullOrEmpty()) addQueryParameter("officers_executor_id", listIdDonViThucHienString)
                if (!listIdDonViDauMoiString.isNullOrEmpty()) addQueryParameter("officers_id", listIdDonViDauMoiString)
                if (!listIdExcutorString.isNullOrEmpty()) addQueryParameter("executor_id", listIdExcutorString)
                if (!listIdCanBoDauMoiString.isNullOrEmpty()) addQueryParameter("focal_officers_id", listIdCanBoDauMoiString)
                if (!timeUpdateReportFrom.isNullOrEmpty()) addQueryParameter("fromdate", timeUpdateReportFrom)
                if (!timeUpdateReportTo.isNullOrEmpty()) addQueryParameter("todate", timeUpdateReportTo)
                if (taskNotiId.isNotEmpty()) addQueryParameter("id", taskNotiId)
            }
            .build()
            .getObjectListSingle(DepartmentGroup::class.java)

    /**
     * Status counts for tasks assigned by a user, keyed by created_by_user_id.
     */
    override fun getGroupTaskAssigneeCount(createdByUserId: Int): Single<GroupTaskCountResponse> =
        Rx2AndroidNetworking.get("https://portal.example/api/tasksNew/group/search/assignee-task/status")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("created_by_user_id", createdByUserId.toString())
            .build()
            .getObjectSingle(GroupTaskCountResponse::class.java)

    /**
     * Records a user's answer to an invitation with a GET carrying task_id, user_id and status_id.
     * The reply is parsed into BVTaskDetailResponse.
     */
    override fun updateJoinInvite(taskId: Long, userId: Long, statusId: Int): Single<BVTaskDetailResponse> =
        Rx2AndroidNetworking.get("https://portal.example/api/tasksNew/group/getUpdateJoinInvite")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("task_id", taskId.toString())
            .addQueryParameter("user_id", userId.toString())
            .addQueryParameter("status_id", statusId.toString())
            .build()
            .getObjectSingle(BVTaskDetailResponse::class.java)

    /**
     * Lookup data for the group-task form as an untyped JsonObject, left for the caller to pick
     * fields from.
     */
    override fun getDataSourceGroupTask(): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks/group/save/get-all-datasource")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Lookup data for the statement form; getDetailStatementToEdit uses it as the second input of
     * its zip.
     */
    override fun getDataSourceGroupToTrinh(): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://portal.example/api/save/get-all-datasource")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Task origin list as a raw JsonArray, with no parameters.
     */
    override fun getOrginTask(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks/group/get-all-task-from")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    /**
     * All users as a raw JsonArray, with no paging or filter.
     */
    override fun getAllUser(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks/group/get-all-user")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    /**
     * Creates a group task on a 120-second client. The anonymous listener forwards both callbacks
     * to the caller's OkResponseListener unchanged, nulls included.
     */
    override fun saveGroupTask(body: GroupTaskVM, okResponseListener: OkResponseListener) {
        val client = getUnsafeOkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()
        Rx2AndroidNetworking.post("https://portal.example/api/tasksNew/group/saveV1")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(body)
            .setOkHttpClient(client)
            .build()
            .getAsOkHttpResponse(object : OkHttpResponseListener {
                override fun onResponse(response: Response?) {
                    okResponseListener.onResponse(response)
                }

                override fun onError(anError: ANError?) {
                    okResponseListener.onError(anError)
                }
            })
    }

    /**
     * Update counterpart of saveGroupTask, with the same client and callback forwarding. The body
     * is a GroupTaskDetail, the type getGroupTaskDetail returns.
     */
    override fun updateGroupTask(body: GroupTaskDetail, okResponseListener: OkResponseListener) {
        val client = getUnsafeOkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()
        Rx2AndroidNetworking.post("https://portal.example/api/tasksNew/group/updateV1")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(body)
            .setOkHttpClient(client)
            .build()
            .getAsOkHttpResponse(object : OkHttpResponseListener {
                override fun onResponse(response: Response?) {
                    okResponseListener.onResponse(response)
                }

                override fun onError(anError: ANError?) {
                    okResponseListener.onError(anError)
                }
            })
    }

    /**
     * Login request with LoginParam as the JSON body and no Authorization header. The reply stays
     * a raw JsonObject, and nothing here stores a token from it in prefs.
     */
    override fun authenticate(loginParam: LoginParam): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://portal.example/api/authenticate")
            .addApplicationJsonBody(loginParam)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Current account as a raw JsonObject; the only input is the Authorization header.
     */
    override fun getAccountInfo(): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://portal.example/api/account")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Creates a task with POST; updateTask uses PUT on the same path with the same TaskVM body.
     */
    override fun createTask(taskVM: TaskVM): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://portal.example/api/tasks")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(taskVM)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    override fun updateTask(taskVM: TaskVM): Single<JsonObject> {
        return Rx2AndroidNetworking.put("https://portal.example/api/tasks")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(taskVM)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Deletes a task by id in the path, forwarding both callbacks unchanged to the caller.
     */
    override fun deleteTask(taskId: Long, okResponseListener: OkResponseListener) {
        Rx2AndroidNetworking.delete("https://portal.example/api/tasks/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", taskId.toString())
            .build()
            .getAsOkHttpResponse(object : OkHttpResponseListener {
                override fun onResponse(response: Response?) {
                    okResponseListener.onResponse(response)
                }

                override fun onError(anError: ANError?) {
                    okResponseListener.onError(anError)
                }
            })
    }

    /**
     * Task type catalogue as a raw JsonArray. The status, origin, priority and progress catalogues
     * below follow the same pattern with no parameters.
     */
    override fun getTaskType(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks-type")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    override fun getTaskStatus(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks-status")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    override fun getTaskFrom(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks-from")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    override fun getTaskPriority(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks/priority")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    override fun getTaskProgress(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks-update-progess")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    /**
     * Assignee task dashboard: pages are fixed at 17 items with paged=true. Dates are reformatted
     * by formatDateSendServer and formatToDateSendServer. A departmentId of -1 means no department
     * filter, and taskStatus is sent only when non-null.
     */
    override fun getTasksAssignee(page: Int, departmentId: Int, taskStatus: String?, fromDate: String?, toDate: String?)
        : Single<ResponseTaskAssignee> {
        val getBuilder = Rx2AndroidNetworking.get("https://portal.example/api/assignee-tasks")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("paged", "true")
        // Both date conversions share one try. If fromDate fails to convert, the exception is
        // printed, toDate is never tried, and the request still goes out without either date. If
        // only toDate fails, fromDate is kept.
        try {
            if (!fromDate.isNullOrEmpty())
                getBuilder.addQueryParameter("fromDate", formatDateSendServer(fromDate))
            if (!toDate.isNullOrEmpty())
                getBuilder.addQueryParameter("toDate", formatToDateSendServer(toDate))
        }catch (e: Exception){
            e.printStackTrace()
        }
        // -1 is the no-filter value; any other number, including 0, is sent.
        if (departmentId != -1)
            getBuilder.addQueryParameter("departmentId", departmentId.toString())
        taskStatus?.let { getBuilder.addQueryParameter("taskStatus", it) }
        return getBuilder
            .build()
            .getObjectSingle(ResponseTaskAssignee::class.java)
    }

    /**
     * Assigned task dashboard, with the same paging, date handling and -1 department rule as
     * getTasksAssignee but no status filter.
     */
    override fun getTasksAssigned(page: Int, departmentId: Int, fromDate: String?, toDate: String?)
        : Single<ResponseTaskDashboard> {
        val getBuilder = Rx2AndroidNetworking.get("https://portal.example/api/assigned-tasks")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("paged", "true")
        try {
            if (!fromDate.isNullOrEmpty())
                getBuilder.addQueryParameter("fromDate", formatDateSendServer(fromDate))
            if (!toDate.isNullOrEmpty())
                getBuilder.addQueryParameter("toDate", formatToDateSendServer(toDate))
        }catch (e: Exception){
            e.printStackTrace()
        }
        if (departmentId != -1)
            getBuilder.addQueryParameter("departmentId", departmentId.toString())
        return getBuilder
            .build()
            .getObjectSingle(ResponseTaskDashboard::class.java)
    }

    /**
     * Personal task dashboard; executorId is sent as coWorker unless it is -1. Paging and date
     * handling match getTasksAssignee.
     */
    override fun getTasksPersonal(page: Int, executorId: Int, fromDate: String?, toDate: String?)
        : Single<ResponseTaskDashboard> {
        val getBuilder = Rx2AndroidNetworking.get("https://portal.example/api/personal-tasks")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("paged", "true")
        try {
            if (!fromDate.isNullOrEmpty())
                getBuilder.addQueryParameter("fromDate", formatDateSendServer(fromDate))
            if (!toDate.isNullOrEmpty())
                getBuilder.addQueryParameter("toDate", formatToDateSendServer(toDate))
        }catch (e: Exception){
            e.printStackTrace()
        }
        if (executorId != -1)
            getBuilder.addQueryParameter("coWorker", executorId.toString())
        return getBuilder
            .build()
            .getObjectSingle(ResponseTaskDashboard::class.java)
    }

    /**
     * Deadline-bound tasks: taskType is always sent, and executorId and departmentId are each left
     * out when -1. Date handling matches getTasksAssignee.
     */
    override fun getOnDeadlineTasks(page: Int, taskType: String, executorId: Int, departmentId: Int, fromDate: String?, toDate: String?)
        : Single<ResponseTaskDashboard> {
        val getBuilder = Rx2AndroidNetworking.get("https://portal.example/api/on-deadline-tasks")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("paged", "true")
            .addQueryParameter("taskType", taskType)
        try {
            if (!fromDate.isNullOrEmpty())
                getBuilder.addQueryParameter("fromDate", formatDateSendServer(fromDate))
            if (!toDate.isNullOrEmpty())
                getBuilder.addQueryParameter("toDate", formatToDateSendServer(toDate))
        }catch (e: Exception){
            e.printStackTrace()
        }
        if (executorId != -1)
            getBuilder.addQueryParameter("executorId", executorId.toString())
        if (departmentId != -1)
            getBuilder.addQueryParameter("departmentId", departmentId.toString())
        return getBuilder
            .build()
            .getObjectSingle(ResponseTaskDashboard::class.java)
    }

    /**
     * Co-working tasks, with the same parameter rules as getOnDeadlineTasks on a different path.
     */
    override fun getCoWorkingTasks(page: Int, taskType: String, executorId: Int, departmentId: Int, fromDate: String?, toDate: String?)
        : Single<ResponseTaskDashboard> {
        val getBuilder = Rx2AndroidNetworking.get("https://portal.example/api/co-working-tasks")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("paged", "true")
            .addQueryParameter("taskType", taskType)
        try {
            if (!fromDate.isNullOrEmpty())
                getBuilder.addQueryParameter("fromDate", formatDateSendServer(fromDate))
            if (!toDate.isNullOrEmpty())
                getBuilder.addQueryParameter("toDate", formatToDateSendServer(toDate))
        }catch (e: Exception){
            e.printStackTrace()
        }
        if (executorId != -1)
            getBuilder.addQueryParameter("executorId", executorId.toString())
        if (departmentId != -1)
            getBuilder.addQueryParameter("departmentId", departmentId.toString())
        return getBuilder
            .build()
            .getObjectSingle(ResponseTaskDashboard::class.java)
    }

    /**
     * Task detail by id in the path, as a raw JsonObject. getTaskNewDetail instead sends task_id
     * as a query value and parses BVTaskDetailResponse.
     */
    override fun getTaskDetail(taskId: Long): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", taskId.toString())
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * taskId is a String here and goes into the query unchanged.
     */
    override fun getTaskNewDetail(taskId: String): Single<BVTaskDetailResponse> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasksNew/group/getDetailNewTask")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("task_id", taskId)
            .build()
            .getObjectSingle(BVTaskDetailResponse::class.java)
    }

    /**
     * Progress history of a task, parsed into the same BVTaskDetailResponse type as
     * getTaskNewDetail.
     */
    override fun getDetailTaskProGressHistory(taskId: String): Single<BVTaskDetailResponse> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasksNew/group/getDetailTaskProGressHistory")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("task_id", taskId)
            .build()
            .getObjectSingle(BVTaskDetailResponse::class.java)
    }

    /**
     * Archive counterpart of getGroupTaskAssigneeCount, with the same created_by_user_id key.
     */
    override fun getGroupTaskAssigneeCountLuuTru(createdByUserId: Int): Single<GroupTaskCountResponse> = Rx2AndroidNetworking.get("https://portal.example/api/tasksNew/group/search/assignee-task/status-archive")
        .addHeaders("Authorization", prefs.getHeader())
        .addQueryParameter("created_by_user_id", createdByUserId.toString())
        .build()
        .getObjectSingle(GroupTaskCountResponse::class.java)

    /**
     * Departments available for a task. assignedByUserId and taskType are added together, and only
     * when assignedByUserId is not empty; otherwise neither is sent, whatever taskType holds.
     */
    override fun getDepartments(taskType: String, assignedByUserId: String): Single<JsonArray> {
        val request = Rx2AndroidNetworking.get("https://office.example/api/departments").addHeaders("Authorization", prefs.getHeader())
        if (assignedByUserId.isNotEmpty()) {
            request.addQueryParameter("assignedByUserId", assignedByUserId)
            request.addQueryParameter("taskType", taskType)
        }
        return request.build().getObjectSingle(JsonArray::class.java)
    }

    /**
     * Departments filtered by type, as a raw JsonArray.
     */
    override fun getDepartmentsByType(departmentType: String): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://office.example/api/departments-by-type").addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("departmentType", departmentType)
            .build().getObjectSingle(JsonArray::class.java)
    }

    /**
     * One department by numeric id in the path, as a raw JsonObject.
     */
    override fun getDepartmentsById(departmentId: Int): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://office.example/api/departments/{id}").addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", departmentId.toString())
            .build().getObjectSingle(JsonObject::class.java)
    }

    /**
     * Users of the given departments. The whole listDepartmentId string fills {ids}, so several
     * ids must be joined into it beforehand.
     */
    override fun getUserInDepartment(listDepartmentId: String): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://office.example/api/departments-user/{ids}").addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("ids", listDepartmentId)
            .build().getObjectSingle(JsonArray::class.java)
    }

    /**
     * Executors of the given departments, with the same {ids} rule.
     */
    override fun getExecutorsUser(listDepartmentId: String): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://office.example/api/get-executors-by-department-id/{ids}").addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("ids", listDepartmentId)
            .build().getObjectSingle(JsonArray::class.java)
    }

    /**
     * Co-workers of the given departments, with the same {ids} rule.
     */
    override fun getCoworkerUser(listDepartmentId: String): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://office.example/api/get-co-workers-by-department-ids/{ids}").addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("ids", listDepartmentId)
            .build().getObjectSingle(JsonArray::class.java)
    }

    /**
     * Creates a plan from PlanVM and returns the reply as a JsonObject.
     */
    override fun createPlan(planVM: PlanVM): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://office.example/api/plan")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(planVM)
            .build().getObjectSingle(JsonObject::class.java)
    }

    override fun updatePlan(planBv: PlanBv): Single<JsonObject> {
        return Rx2AndroidNetworking.put("https://office.example/api/plan/update-plan-description")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(planBv)
            .addPathParameter("id", planBv.id.toString())
            .build().getObjectSingle(JsonObject::class.java)
    }

    /**
     * Same path and PUT method as updatePlan; this one takes a PlanVM body instead of a PlanBv.
     */
    override fun updatePlanDesc(planVM: PlanVM): Single<JsonObject> {
        return Rx2AndroidNetworking.put("https://office.example/api/plan/update-plan-description")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(planVM)
            .addPathParameter("id", planVM.id.toString())
            .build().getObjectSingle(JsonObject::class.java)
    }

    /**
     * Approves a plan: the id fills the path and PlanApproveVM is the body.
     */
    override fun approveAllPlan(planId: Int, planApproveVM: PlanApproveVM): Single<JsonObject> {
        return Rx2AndroidNetworking.put("https://office.example/api/plan/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(planApproveVM)
            .addPathParameter("id", planId.toString())
            .build().getObjectSingle(JsonObject::class.java)
    }

    /**
     * Approval detail of a plan, parsed into the same PlanApproveVM type that approveAllPlan
     * sends.
     */
    override fun getApproveDetail(taskId: Int): Single<PlanApproveVM> {
        return Rx2AndroidNetworking.get("https://office.example/api/plan/{id}/approval")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", taskId.toString())
            .build().getObjectSingle(PlanApproveVM::class.java)
    }

    /**
     * Deletes a plan. The call returns as soon as the request is started, and the outcome arrives
     * later through the forwarded callbacks.
     */
    override fun deletePlan(planId: Int, okResponseListener: OkResponseListener) {
        return Rx2AndroidNetworking.delete("https://office.example/api/plan/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", planId.toString())
            .build().getAsOkHttpResponse(object : OkHttpResponseListener {
                override fun onResponse(response: Response?) {
                    okResponseListener.onResponse(response)
                }

                override fun onError(anError: ANError?) {
                    okResponseListener.onError(anError)
                }
            })
    }

    /**
     * Deletes a child task with the same forwarding pattern as deletePlan.
     */
    override fun deleteChildTask(childTaskId: Int, okResponseListener: OkResponseListener) {
        return Rx2AndroidNetworking.delete("https://office.example/api/child-task/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", childTaskId.toString())
            .build().getAsOkHttpResponse(object : OkHttpResponseListener {
                override fun onResponse(response: Response?) {
                    okResponseListener.onResponse(response)
                }

                override fun onError(anError: ANError?) {
                    okResponseListener.onError(anError)
                }
            })
    }

    // date[0] is the start date and date[1] the end date of the filter
    override fun getPlans(page: Int, taskId: Int, vararg date: String): Single<PlanBv> {
        val request = Rx2AndroidNetworking.get("https://office.example/api/plan/get-by-task-id")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("taskId", taskId.toString())
        try {
            // If only one date is passed, reading date[1] throws ArrayIndexOutOfBoundsException
            // after fromDate was added. The catch prints it, so the request goes out with fromDate
            // only. Both dates use formatDateSendServer here, not formatToDateSendServer as in the
            // other date filters.
            if (date.isNotEmpty()) {
                if (date[0].isNotEmpty())
                    request.addQueryParameter("fromDate", date[0].formatDateSendServer())
                if (date[1].isNotEmpty())
                    request.addQueryParameter("toDate", date[1].formatDateSendServer())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return request.build().getObjectSingle(PlanBv::class.java)
    }

    override fun getPlansToUpdate(
        page: Int,
        taskId: Int,
        fromDate: String?,
        toDate: String?
    ): Single<JsonObject> {
        // Progress reports of a task, 17 per page. page -1 sends paged=false while still sending
        // page=-1; any other page sends paged=true.
        val request = Rx2AndroidNetworking.get("https://office.example/api/progress-report").addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("taskId", taskId.toString())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("paged", if (page != -1) "true" else "false")
        // A date that fails to convert is printed and dropped, and a failing fromDate also skips
        // toDate.
        try {
            if (fromDate != null && fromDate.isNotEmpty())
                request.addQueryParameter("fromDate", fromDate.formatDateSendServer())
            if (toDate != null && toDate.isNotEmpty())
                request.addQueryParameter("toDate", toDate.formatToDateSendServer())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return request.build().getObjectSingle(JsonObject::class.java)
    }

    override fun getPlanDetail(planDescId: Int): Single<PlanVM> {
        return Rx2AndroidNetworking.get("https://office.example/api/plan/get-plan-description-by-id")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("planDescriptionId", planDescId.toString())
            .build().getObjectSingle(PlanVM::class.java)
    }

    /**
     * Proposal history as a raw JsonArray with paged=true. getListHistoryProposal calls the same
     * path and parses typed ProposalHistory items.
     */
    override fun getProposalHistoryList(reportId: Int): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://office.example/api/report/getProposalHistory/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", reportId.toString())
            .addQueryParameter("paged", "true")
            .build().getObjectSingle(JsonArray::class.java)
    }

    /**
     * History of one plan description, 17 per page. planDescId fills the {id} path placeholder and
     * is also sent as planDescriptionId.
     */
    override fun getReportList(
        planDescId: Int,
        page: Int,
        fromDate: String?,
        toDate: String?
    ): Single<JsonObject> {
        val request = Rx2AndroidNetworking.get("https://office.example/api/progress-report/{id}/plan-description-history")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("planDescriptionId", planDescId.toString())
            .addPathParameter("id", planDescId.toString())
            .addQueryParameter("paged", "true")
        try {
            if (fromDate != null && fromDate.isNotEmpty())
                request.addQueryParameter("fromDate", fromDate.formatDateSendServer())
            if (toDate != null && toDate.isNotEmpty())
                request.addQueryParameter("toDate", toDate.formatToDateSendServer())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return request.build().getObjectSingle(JsonObject::class.java)
    }

    /**
     * History of a whole plan: planId goes into the path and again as planId in the query. Paging
     * and date rules match getReportList.
     */
    override fun getAllReportList(
        planId: Int,
        page: Int,
        fromDate: String?,
        toDate: String?
    ): Single<JsonObject> {
        val request = Rx2AndroidNetworking.get("https://office.example/api/progress-report/{id}/plan-history")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("planId", planId.toString())
            .addPathParameter("id", planId.toString())
            .addQueryParameter("paged", "true")
        try {
            if (fromDate != null && fromDate.isNotEmpty())
                request.addQueryParameter("fromDate", fromDate.formatDateSendServer())
            if (toDate != null && toDate.isNotEmpty())
                request.addQueryParameter("toDate", toDate.formatToDateSendServer())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return request.build().getObjectSingle(JsonObject::class.java)
    }

    /**
     * Change history of a plan: planId is sent in the path and again as the query value id, with
     * 17 per page.
     */
    override fun getReportPlanList(
        planId: Int,
        page: Int,
        fromDate: String?,
        toDate: String?
    ): Single<JsonObject> {
        val request = Rx2AndroidNetworking.get("https://office.example/api/plan/{id}/history")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", planId.toString())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("id", planId.toString())
            .addQueryParameter("paged", "true")

        try {
            if (fromDate != null && fromDate.isNotEmpty())
                request.addQueryParameter("fromDate", fromDate.formatDateSendServer())
            if (toDate != null && toDate.isNotEmpty())
                request.addQueryParameter("toDate", toDate.formatToDateSendServer())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return request.build().getObjectSingle(JsonObject::class.java)
    }

    /**
     * Departments that assigned tasks, within an optional date range. A date that fails to convert
     * is dropped together with the rest of the try, as in the other date filters.
     */
    override fun getAssignedByDepartments(
        fromDate: String?,
        toDate: String?
    ): Single<List<DepartmentBv>> {
        val request = Rx2AndroidNetworking.get("https://office.example/api/tasks/assigned-by-departments")
            .addHeaders("Authorization", prefs.getHeader())
        try {
            if (fromDate != null && fromDate.isNotEmpty())
                request.addQueryParameter("fromDate", fromDate.formatDateSendServer())
            if (toDate != null && toDate.isNotEmpty())
                request.addQueryParameter("toDate", toDate.formatToDateSendServer())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return request.build().getObjectListSingle(DepartmentBv::class.java)
    }

    /**
     * Departments tasks were assigned to, with the same date handling as getAssignedByDepartments.
     */
    override fun getAssigneeToDepartments(
        fromDate: String?,
        toDate: String?
    ): Single<List<DepartmentBv>> {
        val request = Rx2AndroidNetworking.get("https://office.example/api/tasks/assignee-to-departments")
            .addHeaders("Authorization", prefs.getHeader())
        try {
            if (fromDate != null && fromDate.isNotEmpty())
                request.addQueryParameter("fromDate", fromDate.formatDateSendServer())
            if (toDate != null && toDate.isNotEmpty())
                request.addQueryParameter("toDate", toDate.formatToDateSendServer())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return request.build().getObjectListSingle(DepartmentBv::class.java)
    }

    /**
     * Creates a report for a task: the id goes in the path and TaskReportVM is the body.
     */
    override fun createReport(taskId: Int, taskReportVM: TaskReportVM): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://office.example/api/task/{id}/report")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", taskId.toString())
            .addApplicationJsonBody(taskReportVM)
            .build().getObjectSingle(JsonObject::class.java)
    }

    /**
     * Execution state of a task, on a different host from the plan calls; taskId fills {taskId} as
     * text.
     */
    override fun getTaskExecution(taskId: Int): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/task-execution/{taskId}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("taskId", "$taskId")
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Child departments of a department, with includeParent fixed at 0.
     */
    override fun getDepartmentsChildren(childrenId: Int): Single<List<DepartmentBv>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/departments-children/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", "$childrenId")
            .addQueryParameter("includeParent", "0")
            .build()
            .getObjectListSingle(DepartmentBv::class.java)
    }

    /**
     * Child departments that can receive a task. taskType is fixed to ASSIGNEE_TASK, so callers
     * cannot ask for another type through this method.
     */
    override fun getDepartmentsChildrenAssign(parentId: Int,assignedByUserId: String): Single<List<DepartmentBv>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/get-child-department-to-assign-task")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("parentId", "$parentId")
            .addQueryParameter("taskType", "ASSIGNEE_TASK")
            .addQueryParameter("assignedByUserId", assignedByUserId)
            .build()
            .getObjectListSingle(DepartmentBv::class.java)
    }

    /**
     * Posts TaskExecutionVM as the body, with taskId as a query value outside the body.
     */
    override fun taskExecution(
        taskId: Int,
        taskExecutionVM: TaskExecutionVM
    ): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://tasks.example/api/task-execution")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(taskExecutionVM)
            .addQueryParameter("taskId", "$taskId")
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Task counts by status, as a raw JsonObject.
     */
    override fun getTaskQuantityByStatus(): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/get-tasks-quantity-by-status")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Personal task counts per assignee, as a raw JsonArray.
     */
    override fun getTaskQuantityByAssignee(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/get-personal-tasks-quantity")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    /**
     * Co-workers available to the current user, as a raw JsonArray.
     */
    override fun getUserExecutors(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/tasks/co-workers")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    /**
     * Weight values for child tasks, parsed into TaskStatus items. getGroupPriority,
     * getProgressRate and getProgressCompleteEvaluating parse their own lists into TaskStatus too.
     */
    override fun getChildTaskListWeigh(): Single<List<TaskStatus>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/tasks/weight")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectListSingle(TaskStatus::class.java)
    }

    override fun getGroupPriority(): Single<List<TaskStatus>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/tasks/group/priority")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectListSingle(TaskStatus::class.java)
    }

    /**
     * Progress update options for child tasks, as a raw JsonArray.
     */
    override fun getListProgressUpdate(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/child-task/list-progress-update")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    /**
     * Creates a child task from ChildTaskVM; updateChildTask sends the same type with PUT.
     */
    override fun childTaskCreate(childTaskVM: ChildTaskVM): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://tasks.example/api/child-task/create")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(childTaskVM)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Child tasks of a parent, 17 per page with paged=true. taskId is sent both in the path and as
     * parentId. Dates follow the same rule as the other date filters, where a failed conversion is
     * printed and dropped.
     */
    override fun getChildTask(
        page: Int,
        taskId: Long,
        fromDate: String?,
        toDate: String?
    ): Single<JsonObject> {
        val builder = Rx2AndroidNetworking.get("https://tasks.example/api/child-task-by-parent/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", "${taskId}")
            .addQueryParameter("parentId", "${taskId}")
            .addQueryParameter("page", "${page}")
            .addQueryParameter("size", "17")
            .addQueryParameter("paged", "true")
        try {

            if (!fromDate.isNullOrEmpty()) {
                builder.addQueryParameter("fromDate", fromDate.formatDateSendServer())
            }
            if (!toDate.isNullOrEmpty()) {
                builder.addQueryParameter("toDate", toDate.formatToDateSendServer())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return builder.build().getObjectSingle(JsonObject::class.java)
    }

    /**
     * One child task by id, parsed as ChildTaskBv.
     */
    override fun getChildTaskDetail(taskId: Int): Single<ChildTaskBv> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/child-task/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", "$taskId")
            .build()
            .getObjectSingle(ChildTaskBv::class.java)
    }

    /**
     * Updates a child task: childTaskVM.id, turned into text by toString, fills the path, and the
     * whole object is the body.
     */
    override fun updateChildTask(childTaskVM: ChildTaskVM): Single<JsonObject> {
        return Rx2AndroidNetworking.put("https://tasks.example/api/child-task/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", childTaskVM.id.toString())
            .addApplicationJsonBody(childTaskVM)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Progress report status values as UpdateProgressStatus items.
     */
    override fun getUpdateProgressEnum(): Single<List<UpdateProgressStatus>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/progress-report-status")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectListSingle(UpdateProgressStatus::class.java)
    }

    /**
     * Posts an evaluation of a progress report and returns the reply as a JsonObject.
     */
    override fun evaluatingReport(progressEvaluatingVM: ProgressEvaluatingVM): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://tasks.example/api/progress-evaluate")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(progressEvaluatingVM)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Posts a list of PlanDescVM as a JSON array body with taskId as a query value; the reply is a
     * JsonArray.
     */
    override fun updateListProgress(
        listProgress: List<PlanDescVM>,
        taskId: Int
    ): Single<JsonArray> {
        return Rx2AndroidNetworking.post("https://tasks.example/api/progress-report")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("taskId", "${taskId}")
            .addApplicationJsonBody(listProgress)
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    override fun getProgressRate(): Single<List<TaskStatus>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/progress-rate")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectListSingle(TaskStatus::class.java)
    }

    override fun getProgressCompleteEvaluating(): Single<List<TaskStatus>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/progress-complete-evaluating")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectListSingle(TaskStatus::class.java)
    }

    /**
     * Evaluation detail for a task, parsed into ProgressEvaluatingBV.
     */
    override fun getDetailEvaluatingReport(taskId: Int): Single<ProgressEvaluatingBV> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/progress-evaluating-by-task-id/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", "${taskId}")
            .build()
            .getObjectSingle(ProgressEvaluatingBV::class.java)
    }

    /**
     * Secretaries available to the user, parsed into DepartmentBv items.
     */
    override fun getListSecretary(): Single<List<DepartmentBv>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/tasks/secretary-for-users")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectListSingle(DepartmentBv::class.java)
    }

    override fun getExecutionDepartmentsByTaskId(
        taskId: Int,
        taskType: String,
        assignedByUserId: String
    ): Single<List<DepartmentBv>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/departments-to-divide")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("taskId", "$taskId")
            .build()
            .getObjectListSingle(DepartmentBv::class.java)
    }

    /**
     * Departments a task's executor can be changed to, looked up by taskId.
     */
    override fun getExecutionDepartmentsTransfer(taskId: Int): Single<List<DepartmentBv>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/get-departments-to-change-executor")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("taskId", "$taskId")
            .build()
            .getObjectListSingle(DepartmentBv::class.java)
    }

    /**
     * Users who can plan a task within one department; both ids go as query values.
     */
    override fun getPlannableUsers(taskId: Int, departmentId: Int): Single<List<DepartmentBv>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/get-plan-executors")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("taskId", "$taskId")
            .addQueryParameter("departmentId", "$departmentId")
            .build()
            .getObjectListSingle(DepartmentBv::class.java)
    }

    /**
     * Users an executor can be changed to, with the same two query values.
     */
    override fun getChangeableUsers(taskId: Int, departmentId: Int): Single<List<DepartmentBv>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/get-users-to-change-executor")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("taskId", "$taskId")
            .addQueryParameter("departmentId", "$departmentId")
            .build()
            .getObjectListSingle(DepartmentBv::class.java)
    }

    /**
     * Users a task can be split among, with the same two query values.
     */
    override fun getSplitUsers(taskId: Int, departmentId: Int): Single<List<DepartmentBv>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/get-users-to-divide")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("taskId", "$taskId")
            .addQueryParameter("departmentId", "$departmentId")
            .build()
            .getObjectListSingle(DepartmentBv::class.java)
    }

    /**
     * Users related to a task execution; taskId fills the path and is sent again as a query value.
     */
    override fun getRelatedUsers(taskId: Int): Single<List<DepartmentBv>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/task-execution/{id}/related-users")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", "$taskId")
            .addQueryParameter("taskId", "$taskId")
            .build()
            .getObjectListSingle(DepartmentBv::class.java)
    }

    /**
     * Notifications of one user, page by page. The paging keys carry a p_ prefix, as in
     * searchReport, rather than page and size.
     */
    override fun getListNoti(
        userId: Int,
        page: Int,
        pageSize: Int
    ): Single<BVNotifyResponse> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/notification/search")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("user_id", "$userId")
            .addQueryParameter("p_page", "$page")
            .addQueryParameter("p_page_size", "$pageSize")
            .build()
            .getObjectSingle(BVNotifyResponse::class.java)

    }

    /**
     * Sends a task back with a PUT that has no body, forwarding both callbacks to the caller.
     */
    override fun returnTask(taskId: Long, okResponseListener: OkResponseListener) {
        Rx2AndroidNetworking.put("https://tasks.example/api/tasks/return-back/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", taskId.toString())
            .build()
            .getAsOkHttpResponse(object : OkHttpResponseListener {
                // Both callback parameters are declared non-null here, unlike the Response? and
                // ANError? of the other anonymous listeners. Kotlin checks them on entry, so a
                // null from the library would throw before the caller's listener runs.
                override fun onResponse(response: Response) {
                    okResponseListener.onResponse(response)
                }

                override fun onError(anError: ANError) {
                    okResponseListener.onError(anError)
                }
            })

    }

    /**
     * Same bodyless PUT and non-null callback parameters as returnTask, on the eviction path.
     */
    override fun evictionBack(taskId: Long, okResponseListener: OkResponseListener) {
        Rx2AndroidNetworking.put("https://tasks.example/api/tasks/eviction-back/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", taskId.toString())
            .build()
            .getAsOkHttpResponse(object : OkHttpResponseListener {
                override fun onResponse(response: Response) {
                    okResponseListener.onResponse(response)
                }

                override fun onError(anError: ANError) {
                    okResponseListener.onError(anError)
                }
            })
    }

    /**
     * Registers the device token; the platform string ANDROID is fixed, so every token is
     * registered as an Android one.
     */
    override fun updateToken(token: String): Single<JsonObject> {
        val deviceToken = DeviceToken("ANDROID", token)
        return Rx2AndroidNetworking.put("https://tasks.example/api/users/update-token")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(deviceToken)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Changes the password; newPass fills both the second and third ChangPassModel arguments. The
     * outcome is mapped here rather than forwarded raw: success calls onResponseSuccess, a failure
     * response becomes a message string, and a transport error is forwarded as ANError.
     */
    override fun changePass(oldPass: String, newPass: String, okResponseListener: OkResponseListener) {
        val model = ChangPassModel(oldPass, newPass, newPass)
        Rx2AndroidNetworking
            .post("https://office.example/api/account/change-password")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(model)
            .build()
            .getAsOkHttpResponse(object : OkHttpResponseListener {
                override fun onResponse(response: Response?) {
                    if (response != null) {
                        // isSuccessful is true for HTTP codes 200 to 299, and only then is
                        // onResponseSuccess called.
                        if (response.isSuccessful) {
                            okResponseListener.onResponseSuccess()
                        } else {
                            try {
                                // The server puts the error message in the "title" field
                                val body: ResponseBody? = response.body()
                                // The error text is read from the title field of the JSON body.
                                // body!! throws when there is no body, and a missing title leaves
                                // the element null, so assigning it to the non-null type throws.
                                // An empty or malformed body also fails here. All of these land in
                                // the catch below.
                                val element: JsonElement =
                                    gson.fromJson(body!!.string(), JsonObject::class.java).get("title")
                                val err: String = element.asString
                                okResponseListener.onError(err)
                            } catch (e: Exception) {
                                // Any failure while reading the error body falls back to a fixed
                                // message, so the caller always gets some text.
                                okResponseListener.onError("L\u1ed7i kh\u00f4ng x\u00e1c \u0111\u1ecbnh")
                            }
                        }
                    } else {
                        // A null response gets the same fixed message.
                        okResponseListener.onError("L\u1ed7i kh\u00f4ng x\u00e1c \u0111\u1ecbnh")
                    }
                }

                override fun onError(anError: ANError?) {
                    // anError!! throws if the library passes null. Otherwise the ANError overload
                    // of the listener is called, not the String one used above.
                    okResponseListener.onError(anError!!)
                }
            })
    }

    /**
     * Marks one notification as viewed through a GET with notify_user_id.
     */
    override fun updateViewNoti(notiUserId: Int): Single<BVResponse> {
        return Rx2AndroidNetworking
            .get("https://office.example/api/notification/update/view")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("notify_user_id", notiUserId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Notification count for a user, parsed as BVResponse.
     */
    override fun getNotificationCount(userId: Int): Single<BVResponse> {
        return Rx2AndroidNetworking
            .get("https://office.example/api/notification/count")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("user_id", userId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Reads a user's config; the write side is saveUserConfigToServer on a different path.
     */
    override fun getUserConfig(userId: Long): Single<BVResponse> {
        return Rx2AndroidNetworking
            .get("https://office.example/api/user/config/get/id")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("user_id", userId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Reminder catalogue as a bare array of DataSourceItem.
     */
    override fun getRemindCatalog(): Single<List<DataSourceItem>> {
        return Rx2AndroidNetworking
            .get("https://office.example/api/remind-catalog")
            .addHeaders("Authorization", prefs.header)
            .build()
            .getObjectListSingle(DataSourceItem::class.java)
    }

    /**
     * Uploads one file as the multipart part named file, at HIGH priority. The client has
     * 720-second connect and read timeouts, six times the 120 seconds used by the other long
     * calls.
     */
    override fun uploadFile(body: String, file: File): Single<UploadResponse> {
        val client = getUnsafeOkHttpClient().newBuilder()
            .connectTimeout(720, TimeUnit.SECONDS)
            .readTimeout(720, TimeUnit.SECONDS).build()
        return Rx2AndroidNetworking
            .upload("https://office.example/api/tasks/group/multipartFile")
            .addHeaders("Authorization", prefs.header)
            .setOkHttpClient(client)
            .addMultipartFile("file", file)
            .setPriority(Priority.HIGH)
            .build()
            .getObjectSingle(UploadResponse::class.java)
    }

    /**
     * User search returning User items, with the same three query keys as getAllUserByName but on
     * a different host.
     */
    override fun getUsersByName(name: String, page: Int, parentUserId: Long): Single<List<User>> {
        return Rx2AndroidNetworking
            .get("https://office.example/api/tasks/group/get-all-user-by-name-v2")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("page", page.toString())
            .addQueryParameter("name", name)
            .addQueryParameter("parent_user_id", parentUserId.toString())
            .build()
            .getObjectListSingle(User::class.java)
    }

    /**
     * Chat group detail by id, as BVResponse.
     */
    override fun getGroupInfo(groupId: Int): Single<BVResponse> {
        return Rx2AndroidNetworking
            .get("https://office.example/api/chat/get")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("id", groupId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Saves a chat group from GroupInfo as the JSON body.
     */
    override fun saveGroupInfo(groupInfo: GroupInfo): Single<BVResponse> {
        return Rx2AndroidNetworking
            .post("https://office.example/api/chat/save")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(groupInfo)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Chat groups of a user: keySearch goes as name, groupType as type and parentId as parent_id.
     * Unlike the other searches, these nullable values reach addQueryParameter without a null or
     * empty check.
     */
    override fun getListGroupChat(userId: String, keySearch: String?, groupType: String?, parentId: String?):
            Single<BVGroupsChatResponse> {
        return Rx2AndroidNetworking
            .get("https://office.example/api/chat/get/by/user")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("user_id", userId)
            .addQueryParameter("type", groupType)
            .addQueryParameter("parent_id", parentId)
            .addQueryParameter("name", keySearch)
            .build()
            .getObjectSingle(BVGroupsChatResponse::class.java)
    }

    /**
     * Marks a group unread with form body fields. The group id goes under id here, while pinChat,
     * deleteChat and ignoreChat use bv_chat_group_id.
     */
    override fun markUnread(userId: Int, groupId: Int): Single<BVResponse> {
        return Rx2AndroidNetworking
            .post("https://office.example/api/chat/markunread")
            .addHeaders("Authorization", prefs.header)
            .addBodyParameter("user_id", userId.toString())
            .addBodyParameter("id", groupId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Leaves a group with a JSON body built from a string map, so both ids are JSON strings, not
     * numbers. userId 5 and groupId 7 give user_id "5" and bv_chat_group_id "7".
     */
    override fun leaveChat(userId: Int, groupId: Int): Single<BVResponse> {
        val map = HashMap<String, String>()
        map["user_id"] = userId.toString()
        map["bv_chat_group_id"] = groupId.toString()
        val obj = JSONObject(map)
        return Rx2AndroidNetworking
            .post("https://office.example/api/chat/leave/group")
            .addHeaders("Authorization", prefs.header)
            .addJSONObjectBody(obj)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Pins a chat using the form fields user_id and bv_chat_group_id.
     */
    override fun pinChat(userId: Int, groupId: Int): Single<BVResponse> {
        return Rx2AndroidNetworking
            .post("https://office.example/api/chat/pinchat")
            .addHeaders("Authorization", prefs.header)
            .addBodyParameter("user_id", userId.toString())
            .addBodyParameter("bv_chat_group_id", groupId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Same form fields as pinChat, on the delete path.
     */
    override fun deleteChat(userId: Int, groupId: Int): Single<BVResponse> {
        return Rx2AndroidNetworking
            .post("https://office.example/api/chat/deleteChat")
            .addHeaders("Authorization", prefs.header)
            .addBodyParameter("user_id", userId.toString())
            .addBodyParameter("bv_chat_group_id", groupId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Same form fields as pinChat, on the ignore path.
     */
    override fun ignoreChat(userId: Int, groupId: Int): Single<BVResponse> {
        return Rx2AndroidNetworking
            .post("https://office.example/api/chat/ignoreChat")
            .addHeaders("Authorization", prefs.header)
            .addBodyParameter("user_id", userId.toString())
            .addBodyParameter("bv_chat_group_id", groupId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Deletes one message with a DELETE that carries its id in the query; the reply is still
     * parsed as BVResponse.
     */
    override fun deleteMessage(messageId: Long): Single<BVResponse> {
        return Rx2AndroidNetworking
            .delete("https://office.example/api/chat/delete/message")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("id", messageId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Messages of a group, page by page. type is sent only when non-null, so an empty string is
     * still sent.
     */
    override fun getMessageByGroupId(groupId: Int, type: String?, page: Int, size: Int): Single<BVMessagesResponse> {
        val builder = Rx2AndroidNetworking
            .get("https://office.example/api/chat/get/message")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("chat_group_id", groupId.toString())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", size.toString())
        type?.let {
            builder.addQueryParameter("type", it)
        }
        return builder.build()
            .getObjectSingle(BVMessagesResponse::class.java)
    }

    /**
     * Attachments posted in a group; file_type is sent only when non-null.
     */
    override fun getListFileAttachment(chatGroupId: String, fileType: String?): Single<GetListAttachFileResponse> {
        val builder = Rx2AndroidNetworking
            .get("https://office.example/api/chat/get/message/file-type")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("chat_group_id", chatGroupId)
        fileType?.let {
            builder.addQueryParameter("file_type", it)
        }
        return builder.build()
            .getObjectSingle(GetListAttachFileResponse::class.java)
    }

    /**
     * Sends a chat message at IMMEDIATE, the highest priority level the library defines, with the
     * Message as the JSON body.
     */
    override fun saveMessageChat(mess: Message): Single<BVResponse> {
        return Rx2AndroidNetworking
            .post("https://office.example/api/chat/save/message")
            .setPriority(Priority.IMMEDIATE)
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(mess)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Task names of a user, parsed as BVTaskChatResponse; the user goes under id.
     */
    override fun getAllMyTask(userId: Int): Single<BVTaskChatResponse> {
        return Rx2AndroidNetworking
            .get("https://office.example/api/reporttask/get-all-taskname-by-user")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("id", userId.toString())
            .build()
            .getObjectSingle(BVTaskChatResponse::class.java)
    }

    /**
     * Posts an Avatar as the body of the profile update.
     */
    override fun updateAvatar(avatar: Avatar): Single<BVResponse> {
        return Rx2AndroidNetworking
            .post("https://office.example/api/user/config/update/profile")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(avatar)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Checks for a newer app version on a fresh 120-second client. The typeApp=ANDROID query is
     * written into the URL string itself rather than added with addQueryParameter.
     */
    override fun checkLatestVersion(): Single<BVResponse> {
        val client = this.getUnsafeOkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS).build()
        return Rx2AndroidNetworking
            .get("https://office.example/api/unauth/version/find-newes?typeApp=ANDROID")
            .addHeaders("Authorization", prefs.header)
            .setOkHttpClient(client)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Task report search with server keys prefixed p_. userId, page and pageSize are always sent,
     * and each other filter only when it is not null or empty.
     */
    override fun searchReport(
        userId: String?,
        priority: String?,
        taskStatus: String?,
        taskType: String?,
        taskName: String?,
        timeUpdateReportFrom: String?,
        timeUpdateReportTo: String?,
        listIdExcutor: String?,
        listIdDonViThucHien: String?,
        listIdCanBoDauMoi: String?,
        listIdDonViDauMoi: String?,
        page: Int,
        pageSize: Int
    ): Single<BVTaskReportResponse> {
        val client = this.getUnsafeOkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS).build()

        // Paging keys are p_page and p_page_size, the same pair getListNoti uses.
        val builder = Rx2AndroidNetworking
            .get("https://office.example/api/reporttask/get-report-mobileV2")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("p_user_id", userId)
            .addQueryParameter("p_page", page.toString())
            .addQueryParameter("p_page_size", pageSize.toString())

        // taskType is sent as p_catalog_id, the key the other task searches call task_catalog_id.
        if (!taskType.isNullOrEmpty()) {
            builder.addQueryParameter("p_catalog_id", taskType)
        }

        if (!taskStatus.isNullOrEmpty()) {
            builder.addQueryParameter("p_status_id", taskStatus)
        }

        if (!taskName.isNullOrEmpty()) {
            builder.addQueryParameter("p_task_name", taskName)
        }

        if (!priority.isNullOrEmpty()) {
            builder.addQueryParameter("p_priority_id", priority)
        }

        if (!timeUpdateReportFrom.isNullOrEmpty()) {
            builder.addQueryParameter("p_startdate_from", timeUpdateReportFrom)
        }

        if (!timeUpdateReportTo.isNullOrEmpty()) {
            builder.addQueryParameter("p_startdate_to", timeUpdateReportTo)
        }

        // The four id lists map to p_staft_excu, p_department_excu, p_staft_dm and
        // p_department_dm, in that order. These keys must stay spelled exactly as written.
        if (!listIdExcutor.isNullOrEmpty()) {
            builder.addQueryParameter("p_staft_excu", listIdExcutor)
        }

        if (!listIdDonViThucHien.isNullOrEmpty()) {
            builder.addQueryParameter("p_department_excu", listIdDonViThucHien)
        }

        if (!listIdCanBoDauMoi.isNullOrEmpty()) {
            builder.addQueryParameter("p_staft_dm", listIdCanBoDauMoi)
        }

        if (!listIdDonViDauMoi.isNullOrEmpty()) {
            builder.addQueryParameter("p_department_dm", listIdDonViDauMoi)
        }

        return builder
            .build()
            .getObjectSingle(BVTaskReportResponse::class.java)
    }

    /**
     * Detail of one user, parsed as User, through a fresh 120-second client.
     */
    override fun getDetailUserApi(userId: String): Single<User> {
        val client = this.getUnsafeOkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS).build()
        return Rx2AndroidNetworking
            .get("https://office.example/api/tasksNew/group/detailUserNew")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("user_id", userId)
            .setOkHttpClient(client)
            .build()
            .getObjectSingle(User::class.java)
    }

    /**
     * Fetches the Google Calendar authorization URL through a client derived from the shared
     * okHttpClient.
     */
    override fun getAuthUrlGoogleCalendar(): Single<BVAuthUrlGoogleCalendarResponse> {
        var clientBuilder = okHttpClient.newBuilder()
        // The shared client already has 120-second timeouts, so setting them again gives a
        // separate client with the same settings.
        clientBuilder.connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)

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

        // Posts LuuTruRequest to the archive-update path; no client is attached, so the library's
        // default client handles it.
        return Rx2AndroidNetworking.post("https://office.example/api/tasksNew/group/archiveUpdateTask")
                .addHeaders("Authorization", prefs.header)
                .addApplicationJsonBody(luuTruRequest)
                .build()
                .getObjectSingle(BVResponse::class.java)
    }

    //region diadiem

    override fun searchListDiaDiemSuggest(textSearch: String): Single<BVPlaceResponse> {
        // Address suggestions for a place search; textSearch is sent as name.
        return Rx2AndroidNetworking.get("https://office.example/api/reportEdit/getSearchAddress")
                .addHeaders("Authorization", prefs.header)
                .addQueryParameter("name", textSearch)
                .build()
                .getObjectSingle(BVPlaceResponse::class.java)
    }

    /**
     * Initial approvers under a parent user, parsed into BVCanBoPheDuyet.
     */
    override fun getCanBoPheDuyetBanDau(parentUserId: Long): Single<BVCanBoPheDuyet> {
        return Rx2AndroidNetworking.get("https://office.example/api/reportEdit/get-all-user-next397")
                .addHeaders("Authorization", prefs.header)
                .addQueryParameter("parent_user_id", parentUserId.toString())
                .build()
                .getObjectSingle(BVCanBoPheDuyet::class.java)
    }

    /**
     * Same path as getCanBoPheDuyetBanDau, with department_id added.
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
     * Same proposal detail path as getDetailStatement and getDetailPaymentBenefit, parsed into
     * BVResponseDestination. Gson fills only the fields each type declares, so each caller sees
     * its own slice of one reply.
     */
    override fun getLstDes(id: Long): Single<BVResponseDestination> {
        return Rx2AndroidNetworking.get("https://office.example/api/reportEdit/getDetailProposalNew")
                .addHeaders("Authorization", prefs.header)
                .addQueryParameter("id", id.toString())
                .build()
                .getObjectSingle(BVResponseDestination::class.java)
    }

    /**
     * Address history of one proposal, by id in the query.
     */
    override fun getLstHisDes(id: Long): Single<BVResponseDesHistory> {
        return Rx2AndroidNetworking.get("https://office.example/api/reportEdit/getSearchAddressHistory")
                .addHeaders("Authorization", prefs.header)
                .addQueryParameter("id", id.toString())
                .build()
                .getObjectSingle(BVResponseDesHistory::class.java)
    }

    /**
     * Saves a check-in. Content-Type is set as a header as well as by addApplicationJsonBody.
     */
    override fun updateHistoryCheckIn(requestUpdateCheckin: RequestUpdateCheckin): Single<BVResponseUpdateCheckIn> {
        return Rx2AndroidNetworking.post("https://office.example/api/reportEdit/saveCheckIn")
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Authorization", prefs.header)
                .addApplicationJsonBody(requestUpdateCheckin)
                .build()
                .getObjectSingle(BVResponseUpdateCheckIn::class.java)
    }

    /**
     * Payment proposal detail on the V24 path, parsed into ContentResponse as getDetailStatement
     * is.
     */
    override fun getDetailPaymentProposal(idToTrinh: String): Single<ContentResponse> {
        return Rx2AndroidNetworking.get("https://office.example/api/reportEdit/getDetailPaymentProposalV24")
                .addHeaders("Authorization", prefs.header)
                .addQueryParameter("id", idToTrinh)
                .build()
                .getObjectSingle(ContentResponse::class.java)
    }

    /**
     * A third reader of the proposal detail path, parsing into BVResponseDetailBenefit.
     */
    override fun getDetailPaymentBenefit(id: String): Single<BVResponseDetailBenefit> {
        return Rx2AndroidNetworking.get("https://office.example/api/reportEdit/getDetailProposalNew")
                .addHeaders("Authorization", prefs.header)
                .addQueryParameter("id", id)
                .build()
                .getObjectSingle(BVResponseDetailBenefit::class.java)
    }

    /**
     * Deletes a check-in by id in the query; the outcome goes through DeleteCheckInListener.
     */
    override fun deleteCheckIn(id: String?, okResponseListener: OkResponseListener) {
        Rx2AndroidNetworking.delete("https://office.example/api/reportEdit/deleteCheckIn")
                .addHeaders("Authorization", prefs.header)
                .addQueryParameter("id", id)
                .build()
                .getAsOkHttpResponse(DeleteCheckInListener(okResponseListener))
    }

    /**
     * The four payment-proposal saves share this shape: an explicit Content-Type header, the
     * Content as JSON body, and a dedicated listener class wrapping the caller's listener. This
     * one saves a draft.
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
     * Non-draft save of a new payment proposal, on its own path with its own listener.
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
     * Updates an existing payment proposal.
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
     * Updates an existing draft payment proposal.
     */
    override fun saveUpdateTempPaymentProposal(requestPaymentProposal: Content, okResponseListener: OkResponseListener) {
        Rx2AndroidNetworking.post("https://office.example/api/reportEdit/updatePaymentProposalSaveTemV26")
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Authorization", prefs.header)
                .addApplicationJsonBody(requestPaymentProposal)
                .build()
                .getAsOkHttpResponse(SaveUpdateTempPaymentProposalListener(okResponseListener))
    }

    /**
     * Adds attachment files to a proposal at HIGH priority; the outcome goes through
     * LuuThemFileIntoTTListener.
     */
    override fun luuThemFileIntoTT(attach: AdditionalAttachFileRequest, okResponseListener: OkResponseListener) {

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
        // Builds the JSON login body for the device service's session endpoint. No Authorization
        // header is sent and the reply comes back as a raw JsonObject. This method does not store
        // the session in AppCacheData.
        val json = JSONObject()
        json.put("username", "admin")
        json.put("password", "<password>")

        return Rx2AndroidNetworking.post("https://cmdb.example/cmdbuild/services/rest/v3/sessions?scope=service&returnId=true")
                .addHeaders("Content-Type", "application/json")
                .addJSONObjectBody(json)
                .build()
                .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Reads one device card. CCDC and seriNumber are inserted into the path by string templates
     * rather than addPathParameter. The session header comes from AppCacheData, not from prefs.
     */
    override fun getInfoDevice(CCDC: String, seriNumber: String): Single<JsonObject> {

        return Rx2AndroidNetworking.get("https://cmdb.example/cmdbuild/services/rest/v3/classes/$CCDC/cards/$seriNumber")
                .addHeaders("Cmdbuild-authorization", AppCacheData.getInstance().sessions)
                .build()
                .getObjectSingle(JsonObject::class.java)
    }

    override fun inventoryDevice(CCDC: String, seriNumber: String): Single<JsonObject> {
        // Stamps the card with today's date as a four-digit year, month and day joined by hyphens,
        // in the device's default time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val currentDate: String = sdf.format(Date())
        val json = JSONObject()
        json.put("datecheck", currentDate)

        // Same card path and session header as getInfoDevice, sent as a PUT with the datecheck
        // body.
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


        // Functions the account may use, fetched on the shared 120-second client at HIGH priority.
        // The type=APP query is part of the URL string.
        return Rx2AndroidNetworking.get("https://office.example/api/per/account/functions?type=APP")
                .addHeaders("Authorization", prefs.header)
                .setPriority(Priority.HIGH)
                .setOkHttpClient(okHttpClient)
                .build()
                .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Opinion history of a proposal: proposalId is sent as a query value, with paged=true.
     */
    override fun getListOpinionHistory(proposalId: String): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://office.example/api/proposal/history/opinion")
                .addHeaders("Authorization", prefs.header)
                .addPathParameter("proposalId", proposalId)
                .addQueryParameter("proposalId", proposalId)
                .addQueryParameter("paged", "true")
                .build()
                .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Posts the survey answer at HIGH priority; the outcome goes through AcceptSurveyListener.
     */
    override fun acceptSurvey(requestAcceptSurvey: RequestAcceptSurvey, okResponseListener: OkResponseListener) {

        Rx2AndroidNetworking.post("https://office.example/api/proposal-vote-web")
                .addHeaders("Authorization", prefs.header)
                .addApplicationJsonBody(requestAcceptSurvey)
                .setPriority(Priority.HIGH)
                .build()
                .getAsOkHttpResponse(AcceptSurveyListener(okResponseListener))

    }

    /**
     * Forwards a proposal, with RequestForward as the JSON body.
     */
    override fun setForward(requestForward: RequestForward): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://office.example/api/proposal/forward")
                .addHeaders("Authorization", prefs.header)
                .addApplicationJsonBody(requestForward)
                .build()
                .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Consultation type catalogue as a raw JsonObject.
     */
    override fun getBasicInfor(): Single<JsonObject> {


        return Rx2AndroidNetworking.get("https://office.example/api/proposal/consult/type")
                .addHeaders("Authorization", prefs.header)
                .build()
                .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Leave types on the shared 120-second client at HIGH priority. The Content-Type header is set
     * on a GET that has no body.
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

    /**
     * Leave time data parsed into VacationDate, with the same client, priority and headers as
     * getListVacationType.
     */
    override fun getVacationDate(): Single<VacationDate> {
        return Rx2AndroidNetworking.get("https://office.example/api/reportEdit/getTimeLeaveHR")
                .addHeaders("Authorization", prefs.header)
                .addHeaders("Content-Type", "application/json")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(okHttpClient)
                .build()

                .getObjectSingle(VacationDate::class.java)
    }

    /**
     * Typed twin of getProposalHistoryList: same path and paged=true, parsed into ProposalHistory
     * items.
     */
    override fun getListHistoryProposal(reportId: Int): Single<List<ProposalHistory>> {

        return Rx2AndroidNetworking.get("https://office.example/api/report/getProposalHistory/{id}")
                .addHeaders("Authorization", prefs.header)
                .addPathParameter("id", reportId.toString())
                .addQueryParameter("paged", "true")
                .build()
                .getObjectListSingle(ProposalHistory::class.java)
    }

    /**
     * Consultation history of a proposal on another host; the id fills the path.
     */
    override fun getListHistoryOpinion(id: String): Single<List<OpinionHistoryModel>> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/reportEdit/getProposalConsultationHistory397/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", id)
            .build()
            .getObjectListSingle(OpinionHistoryModel::class.java)
    }

    /**
     * Adds a consultation opinion from OpinionRequest.
     */
    override fun saveReferOpinion(request: OpinionRequest): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://office.corp.example/api/reportEdit/addConsultationV397")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(request)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Updates an opinion with the same OpinionRequest type, returning a raw JsonObject.
     */
    override fun updateOpinion(request: OpinionRequest): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://office.corp.example/api/reportEdit/updateReportRelated")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(request)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Detail of one opinion report, by id in the path.
     */
    override fun getDetailOpinion(id: String): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/reportEdit/getDetailReport/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", id)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Timekeeping counts for one month; month and year are sent as the given strings.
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
     * Timekeeping counts for a whole year.
     */
    override fun getHistoryTimekeepingCountYear(year: String): Single<CountHistoryTimekeepingResponse> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/bv/timekeep/personal/history/year/count")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("year", year)
            .build()
            .getObjectSingle(CountHistoryTimekeepingResponse::class.java)
    }

    /**
     * Personal timekeeping history with 30 rows requested per call. type and approve are passed
     * without a null check.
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
                    addQueryParameter("month", month)
                        .addQueryParameter("year", year)
                }
                // Without braces, this if governs the whole chained expression, so from and to are
                // added together or not at all. A start date with no end date sends neither.
                if (startDate != null && endDate != null)
                    addQueryParameter("from", startDate)
                        .addQueryParameter("to", endDate)
            }
            .build()
            .getObjectSingle(DetailTimekeepingPersonalResponse::class.java)
    }

    /**
     * Departments visible for timekeeping, parsed into DepartmentResponse.
     */
    override fun getDepartmentTimekeeping(): Single<DepartmentResponse> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/bv/timekeep/department/view")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(DepartmentResponse::class.java)
    }

    /**
     * Users of a department: an empty name filter is written into the URL string itself, and the
     * id fills {id}.
     */
    override fun getUserDepartmentTimekeeping(id: String): Single<UserDepartmentResponse> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/department/{id}/user?name=")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", id)
            .build()
            .getObjectSingle(UserDepartmentResponse::class.java)
    }

    /**
     * Department timekeeping counts; all five values are passed without null checks. For example,
     * a query with from set and to empty sends to with the from value, so the range covers that
     * one day.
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
     * Department timekeeping history. userId is always sent: a null or empty userID becomes an
     * empty string, so the key is present with no value. The other five values go as given.
     */
    override fun getListTimekeepingDepartment(
        departmentID: String?,
        userID: String?,
        from: String?,
        to: String?,
        type: String?,
        approve: String?
    ): Single<DetailTimekeepingPersonalResponse> {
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
     * Continues an approval with ContentApprove, the same body type updateReportDirector sends,
     * but returns a raw JsonObject.
     */
    override fun sendRequestContinueApproval(content: ContentApprove): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://office.corp.example/api/reportEdit/updateReportDirectorContinueV397")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(content)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Posts a timekeeping explanation and parses BaseResponseModel.
     */
    override fun setExplanation(explanationRequest: ExplanationRequest): Single<BaseResponseModel> {
        return Rx2AndroidNetworking.post("https://office.corp.example/api/bv/timekeep/explanation/app")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(explanationRequest)
            .build()
            .getObjectSingle(BaseResponseModel::class.java)
    }

    /**
     * Check-in address search by name, parsed into LocationCheckin.
     */
    override fun getListAddressCheckin(name: String): Single<LocationCheckin> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/bv/timekeep/address/search")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("name", name)
            .build()
            .getObjectSingle(LocationCheckin::class.java)
    }

    /**
     * Check-in with a callback at HIGH priority. CheckinResponseListener receives the raw response
     * and reports to the caller's OkResponseListenerV2<DataCheckin>.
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
     * Same endpoint and body as checkin, returned as a Single of CheckinResponse at the default
     * priority.
     */
    override fun checkin2(checkinRequest: CheckinRequest): Single<CheckinResponse> {
        return Rx2AndroidNetworking.post("https://office.corp.example/api/bv/timekeep/checkin")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(checkinRequest)
            .build()
            .getObjectSingle(CheckinResponse::class.java)
    }

    /**
     * Day-off check for the user behind the Authorization header, parsed into BVResponse.
     */
    override fun checkOffDay(): Single<BVResponse> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/bv/timekeep/dayoff")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Check-in state query on the check path, parsed into BVResponse.
     */
    override fun checkedIn(): Single<BVResponse> {
        return Rx2AndroidNetworking.get("https://office.corp.example/api/bv/timekeep/checkin/check")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    /**
     * Leave-day calculation between two Long timestamps. Each is formatted by DateTimeUtil and
     * then run through URLDecoder with UTF-8, which turns %xx sequences into characters and each
     * plus sign into a space. The results are sent as from and to.
     */
    override fun getCalculatorTime(startDate: Long, endDate: Long): Single<CalculatorResponse> {
        val from = URLDecoder.decode(DateTimeUtil.getDateYYYYMMDDHHMMSSZMMMUTC(startDate), "utf-8")
        // The formatted values are written to the debug log under the tags StartDate and EndDate.
        Log.d("StartDate", from)
        val to = URLDecoder.decode(DateTimeUtil.getDateYYYYMMDDHHMMSSZMMMUTC(endDate), "utf-8")
        Log.d("EndDate", to)
        return Rx2AndroidNetworking.get("https://office.corp.example/api/calculate/dayoff")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("from", "$from")
            .addQueryParameter("to", "$to")
            .build()
            .getObjectSingle(CalculatorResponse::class.java)
    }

    /**
     * Posts an approval of a timekeeping explanation from ApproveRequest and parses BVResponse.
     */
    override fun setApprove(approveRequest: ApproveRequest): Single<BVResponse> {
        return Rx2AndroidNetworking.post("https://office.corp.example/api/bv/timekeep/explanation/approve/app")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(approveRequest)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }
}

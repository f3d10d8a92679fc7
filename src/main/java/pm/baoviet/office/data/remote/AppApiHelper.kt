package pm.baoviet.office.data.remote

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseListener
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Response
import pm.baoviet.office.data.local.prefs.PrefsHelper
import pm.baoviet.office.data.model.BVCombineDepartmentStatementResponse
import pm.baoviet.office.data.model.BVContentResponse
import pm.baoviet.office.data.model.BVReportCountResponse
import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.ContentApprove
import pm.baoviet.office.data.model.ContentResponse
import pm.baoviet.office.data.model.UserConfig
import pm.baoviet.office.data.model.request.ContentRequest
import pm.baoviet.office.data.model.request.ContentRequestCanBoChoYKien
import pm.baoviet.office.data.model.request.CreatePasswordVM
import pm.baoviet.office.data.model.request.UserInfo
import pm.baoviet.office.data.model.response.AllDepartmentStatement

class AppApiHelper(
    private val prefs: PrefsHelper,
    private val gson: Gson
) : ApiHelper {
    /**
     * Client built from the base client with 120-second connect and read timeouts. Only requests
     * that call setOkHttpClient use a client like this; the rest fall back to the networking
     * library's own client.
     */
    val okHttpClient: OkHttpClient = getUnsafeOkHttpClient().newBuilder().connectTimeout(
        120,
        TimeUnit.SECONDS
    ).readTimeout(120, TimeUnit.SECONDS).build()

    /**
     * Every request in this class sends the Authorization header from prefs.getHeader(), including
     * the "unauth" paths, so a value must be available before any call.
     */
    override fun saveUserConfigToServer(userConfig: UserConfig): Single<BVResponse> =
        Rx2AndroidNetworking.post("https://portal.example/api/user/config/update")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(userConfig)
            .build()
            .getObjectSingle(BVResponse::class.java)

    /**
     * Paging for contacts uses only "page", with no size parameter, so the page size is whatever
     * the server picks.
     */
    override fun getGroupContactList(userId: Long, page: Int): Single<BVResponse> =
        Rx2AndroidNetworking.get("https://portal.example/api/group/group-contact")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("user_login", userId.toString())
            .addQueryParameter("page", page.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)

    /**
     * Builds its own client with 120-second connect and read timeouts for this one request,
     * separate from the okHttpClient property.
     */
    override fun forgotPassword(account: String): Single<BVResponse> {
        val okHttpClient =
            getUnsafeOkHttpClient().newBuilder().connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS).build()

        return Rx2AndroidNetworking.get("https://portal.example/api/unauth/forgot/password")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("user_login", account)
            .setOkHttpClient(okHttpClient)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun saveUserInfo(userInfo: UserInfo): Single<BVResponse> =
        Rx2AndroidNetworking.post("https://portal.example/api/tasks/group/personal/save")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(userInfo)
            .build()
            .getObjectSingle(BVResponse::class.java)

    override fun createPassword(createPasswordVM: CreatePasswordVM): Single<BVResponse> =
        Rx2AndroidNetworking.post("https://portal.example/api/unauth/firstlogin/setpassword")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(createPasswordVM)
            .build()
            .getObjectSingle(BVResponse::class.java)


    /**
     * The account goes in a form body parameter, while confirmOTPCode sends it as the "user_login"
     * query parameter.
     */
    override fun sendOTPCode(account: String): Single<BVResponse> =
        Rx2AndroidNetworking.post("https://portal.example/api/unauth/sendOTP")
            .addHeaders("Authorization", prefs.getHeader())
            .addBodyParameter("account", account)
            .build()
            .getObjectSingle(BVResponse::class.java)


    /**
     * type is sent as "otp_type" in decimal text, for example 2 becomes "2".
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
     * Like forgotPassword, this request builds its own client with 120-second connect and read
     * timeouts.
     */
    override fun checkIsFirstLogin(userLogin: String): Single<BVResponse> {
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
     * Each call returns a new builder result, so callers that add timeouts through newBuilder()
     * never change a shared instance.
     */
    private fun getUnsafeOkHttpClient(): OkHttpClient {
        // Base client with the platform's default certificate and host name checks
        val builder = OkHttpClient.Builder()

        return builder.build()

    }

    /**
     * The response is read as a JSON array of numbers, one per byte. A null id is turned into the
     * text "null" by toString(), and that text is sent as the query value.
     */
    override fun getDetailFile2(id: Long?): Single<List<Byte>> {
        return Rx2AndroidNetworking.get("https://portal.example/api/report/getReportDocg")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("id", id.toString())
            .build()
            .getObjectListSingle(Byte::class.java)
    }

    /**
     * Sends the same request as getDetailFile2 but returns nothing, and the raw OkHttp response
     * only reaches the listener below.
     */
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
     * Both update calls post the approval object as a JSON body and parse the reply as a
     * ContentResponse.
     */
    override fun updateReportDirector(contentApprove: ContentApprove): Single<ContentResponse> =
        Rx2AndroidNetworking.post("https://portal.example/api/reportEdit/updateReportDirectorNewV26")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(contentApprove)
            .build()
            .getObjectSingle(ContentResponse::class.java)


    override fun updateReportRelatedTo(contentApprove: ContentRequestCanBoChoYKien): Single<ContentResponse> =
        Rx2AndroidNetworking.post("https://portal.example/api/reportEdit/updateReportRelated")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(contentApprove)
            .build()
            .getObjectSingle(ContentResponse::class.java)


    /**
     * The three count calls that follow take no parameters and depend on the Authorization header
     * alone to pick the user.
     */
    override fun getAwaitingStatementCount(): Single<BVReportCountResponse> =
        Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/getCountReportBacklog")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(BVReportCountResponse::class.java)

    /**
     * This endpoint returns a bare JSON array, not a wrapped response, so it is parsed with
     * getObjectListSingle.
     */
    override fun getAllDepartmentStatementCount(): Single<List<AllDepartmentStatement>> =
        Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/getAmountReportOfAllDepartment")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectListSingle(AllDepartmentStatement::class.java)

    override fun getCombineDepartmentStatementCount(): Single<BVCombineDepartmentStatementResponse> =
        Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/countBacklogProposalCombineDepartment")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(BVCombineDepartmentStatementResponse::class.java)

    /**
     * Builds the query from the filter, adding only fields that are set. The required status
     * argument is always sent, and a non-null contentRequest.status adds a second "status" value
     * to the same query, so the server can receive both.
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
                addQueryParameter("status", status)
                // An empty sort string is dropped here, while searchBacklogProposalsAll drops only
                // null and still sends an empty sort.
                if (!sort.isNullOrEmpty())
                    addQueryParameter("sort", sort)
            }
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
                // This endpoint expects lowercase "fromdate"/"todate", while
                // searchBacklogProposalsAll sends "fromDate"/"toDate" for the same fields. The
                // keys are per endpoint and must not be unified.
                if (!contentRequest.fromdate.isNullOrEmpty()) addQueryParameter(
                    "fromdate",
                    contentRequest.fromdate
                )
                if (!contentRequest.todate.isNullOrEmpty()) addQueryParameter(
                    "todate",
                    contentRequest.todate
                )
                // security is checked for null first, so toString() yields its value and never the
                // text "null".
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
                // officersExecutorId goes out under the key "departmentId". Both search methods
                // use this mapping, so keep them in step.
                if (!contentRequest.officersExecutorId.isNullOrEmpty()) addQueryParameter(
                    "departmentId",
                    contentRequest.officersExecutorId
                )
            }
            .build()
            .getObjectListSingle(Content::class.java)

    /**
     * Same filter mapping as searchProposalOfUser, but it has no separate status argument and
     * returns one paged BVContentResponse instead of a bare list.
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
                // Camel-case key for this endpoint. Compare with the lowercase "fromdate" in
                // searchProposalOfUser.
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
                if (!contentRequest.officersExecutorId.isNullOrEmpty()) addQueryParameter(
                    "departmentId",
                    contentRequest.officersExecutorId
                )
            }
            .build()
            .getObjectSingle(BVContentResponse::class.java)

}

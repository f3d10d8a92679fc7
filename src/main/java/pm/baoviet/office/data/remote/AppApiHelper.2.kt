package pm.baoviet.office.data.remote

import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Single
import javax.inject.Inject
import pm.baoviet.office.data.local.prefs.PrefsHelper
import pm.baoviet.office.data.model.BVContentResponse
import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.request.ContentRequest

private const val API_PREFIX = "https://portal.example/api/reportEdit"
private const val HEADER_AUTHORIZATION = "Authorization"

/**
 * Every request sends prefs.header as the Authorization value, and reads it at the moment the
 * request is built. A change to the stored header takes effect on the next call without rebuilding
 * this helper.
 */
class AppApiHelper @Inject constructor(private val prefs: PrefsHelper) : ApiHelper {

    /**
     * Pages through the list from searchProposals103New. Page and size are passed through
     * unchecked. Filters that are null or empty are omitted, and the result is a list of Content.
     */
    override fun searchInToTrinhLuuTam(
        contentRequest: ContentRequest,
        page: Int,
        size: Int,
        sort: String?
    ): Single<List<Content>> {

        val requestBuilder = Rx2AndroidNetworking.get("$API_PREFIX/searchProposals103New")
            .addHeaders(HEADER_AUTHORIZATION, prefs.header)
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", size.toString())

        // The default adds three separate "sort" parameters, and their order sets the sort
        // priority: date_new descending, then order_chk ascending, then id descending. A caller's
        // sort string replaces all three, so it has to carry its own tie-breakers.
        if (sort != null) {
            requestBuilder.addQueryParameter("sort", sort)
        } else {
            requestBuilder.addQueryParameter("sort", "date_new,desc")
                .addQueryParameter("sort", "order_chk,asc")
                .addQueryParameter("sort", "id,desc")
        }
        // Blank text filters are dropped along with null ones, so an empty search field never
        // narrows the results. Numeric filters below are sent whenever they are non-null, and that
        // includes zero.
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
        contentRequest.officersExecutorId?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("officers_executor_id", it)
        }

        return requestBuilder.build().getObjectListSingle(Content::class.java)
    }

    /**
     * Takes the same parameters, filters and default sort as searchInToTrinhLuuTam, but queries
     * searchProposalsAwaitingApproval.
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
        contentRequest.officersExecutorId?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("officers_executor_id", it)
        }

        return requestBuilder.build().getObjectListSingle(Content::class.java)
    }

    /**
     * Report across departments. The status filter comes from the status argument, not from
     * contentRequest.status.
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

        // Unlike the two methods above, this one has no default ordering. When sort is null, no
        // "sort" parameter is sent and the server's own ordering applies.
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
        contentRequest.priority?.let { requestBuilder.addQueryParameter("priority", it.toString()) }
        contentRequest.type?.let { requestBuilder.addQueryParameter("type", it.toString()) }
        // The dates go out as camel-case "fromDate"/"toDate" here, while the two searchInToTrinh
        // methods send "fromdate"/"todate". The key spelling must match the endpoint.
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
        // Here officersExecutorId is sent as "departmentId", not "officers_executor_id". The same
        // request field selects a department on this endpoint.
        contentRequest.officersExecutorId?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("departmentId", it)
        }
        // These explicit arguments are used instead of contentRequest.status. A null status or
        // type leaves the parameter out. The type goes out as "typeAction", so contentRequest.type
        // can still be sent alongside it as "type".
        status?.let { requestBuilder.addQueryParameter("status", it) }
        type?.let { requestBuilder.addQueryParameter("typeAction", it.toString()) }

        return requestBuilder.build().getObjectListSingle(Content::class.java)
    }

    /**
     * Backlog search across departments. Its filters match searchBacklogProposalsForDepartment,
     * plus combineDepartment.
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
        // combineDepartment is only forwarded by this endpoint. A null or empty value leaves it
        // out.
        contentRequest.combineDepartment?.let {
            if (it.isNotEmpty())
                requestBuilder.addQueryParameter("combineDepartment", it)
        }

        // This call decodes a single BVContentResponse object rather than a bare list. The
        // endpoint's reply is therefore expected to be a wrapper object and not a JSON array.
        return requestBuilder.build().getObjectSingle(BVContentResponse::class.java)
    }

    /**
     * Fetches the count with no parameters beyond the authorization header.
     */
    override fun getStatementCount(): Single<BVResponse> {

        return Rx2AndroidNetworking.get("$API_PREFIX/getCount")
            .addHeaders(HEADER_AUTHORIZATION, prefs.header)
            .build().getObjectSingle(BVResponse::class.java)
    }

    override fun getStatementCountOfPersonal(): Single<BVResponse> {
        return Rx2AndroidNetworking.get("$API_PREFIX/getCountOfPersonal")
            .addHeaders(HEADER_AUTHORIZATION, prefs.header)
            .build().getObjectSingle(BVResponse::class.java)
    }

    /**
     * Backlog search for a single department, selected through departmentId. Like the other
     * backlog search, it has no default sort.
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

}

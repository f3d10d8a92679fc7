package pm.baoviet.office.data.remote

import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Single
import pm.baoviet.office.data.local.prefs.PrefsHelper
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.DepartmentGroup
import pm.baoviet.office.data.model.request.ContentRequest

/**
 * Builds and runs the remote search requests for proposals and department counts,
 * adding query parameters only for the filters that are set.
 */
class AppApiHelper(private val prefs: PrefsHelper) : ApiHelper {
    /**
     * Fetches one page of proposals for the given page number and size, sending only the filters
     * that are set in contentRequest.
     */
    override fun searchInToTrinhDen(contentRequest: ContentRequest, page: Int, size: Int): Single<List<Content>> {
        // The Authorization header is read from prefs on every call, so a header stored after
        // login is used by the next request without rebuilding this helper.
        val apiUrl = "https://api.example/api/reportEdit/searchProposals102NewV26"

        // Tạo request builder
        val request = Rx2AndroidNetworking.get(apiUrl)
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", size.toString())

        // Thêm các query params từ contentRequest
        contentRequest.apply {
            // String filters are skipped when null or empty, so an empty text field sends no
            // parameter instead of an empty one; numeric filters are skipped only when null, so a
            // zero value is still sent.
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
            // The query key is officers_executor_id, not the Kotlin property name; renaming the
            // property must not change this key.
            if (!officersExecutorId.isNullOrEmpty()) request.addQueryParameter("officers_executor_id", officersExecutorId)

        }

        // Trả về Single
        return request.build().getObjectListSingle(Content::class.java)
    }

    /**
     * Same filters as searchInToTrinhDen, plus a sort order; when sort is null the request carries
     * three repeated "sort" parameters, applied in order: date_new descending, then order_chk
     * ascending, then id descending.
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
            // A non-null sort replaces all three default sort keys rather than adding to them, so
            // the caller must pass the full ordering it wants.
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
     * Returns per-department counts for the proposals matched by the filters; this and the three
     * count methods below differ only in the endpoint they call.
     */
    override fun searchDepartmentCountInToLuuTam(contentRequest: ContentRequest): Single<List<DepartmentGroup>> {
        val apiUrl = "https://api.example/api/reportEdit/getDepartmentCountProposals103New"
        val request = Rx2AndroidNetworking.get(apiUrl)
            .addHeaders("Authorization", prefs.getHeader())
        // Unlike the paged searches, the department counts also send chkOnline and createDate,
        // never send officers_executor_id, and carry no page or size.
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
     * Same filter set as searchDepartmentCountInToLuuTam, sent to the awaiting-approval count
     * endpoint.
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
     * Same filter set as searchDepartmentCountInToLuuTam, sent to the approved count endpoint.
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
     * Same filter set as searchDepartmentCountInToLuuTam, sent to a fourth count endpoint.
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

}

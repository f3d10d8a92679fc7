package pm.baoviet.office.data.remote

import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Single
import pm.baoviet.office.data.local.prefs.PrefsHelper
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.request.ContentRequest

/**
 * Every request carries prefs.header as the Authorization value. It is read at the moment each
 * call is built, so a header stored after construction is still picked up.
 */
class AppApiHelper(private val prefs: PrefsHelper) : ApiHelper {

    /**
     * The check-in search takes no sort and no date or status filters. Only the name filter and
     * the staff id narrow the result, and the order is whatever the server applies by default.
     */
    override fun searchInToTrinhCheckIn(id: Long, contentRequest: ContentRequest, page: Int, size: Int): Single<List<Content>> = Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/searchProposalsCheckin")
        .addHeaders("Authorization", prefs.header)
        .addQueryParameter("page", page.toString())
        .addQueryParameter("size", size.toString())
        .apply {
            // A null or empty name sends no "proposalName" parameter at all, so the server sees no
            // name filter rather than an empty one.
            if (contentRequest.nameTTCheckIn?.isNotEmpty() == true)
                addQueryParameter("proposalName", contentRequest.nameTTCheckIn)
        }
        .apply {
            // The staff id is always sent, even when it is zero, because a Long cannot be absent
            // here.
            addQueryParameter("staffId", id.toString())
        }
        .build()
        .getObjectListSingle(Content::class.java)


    /**
     * Text filters (number, name, dates, submitter, approver, executor id) are sent only when
     * non-empty, while the numeric or object filters (status, priority, type, security,
     * paymentOffer) are sent whenever they are non-null. A value of zero is therefore still sent
     * as a filter.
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
            // A non-null sort replaces all three default sort keys rather than adding to them. An
            // empty string is not null, so it is still sent as a single "sort" parameter.
            if (sort != null)
                addQueryParameter("sort", sort)
            else {
                // With no caller sort, three "sort" parameters are sent in this order: date_new
                // descending, then order_chk ascending, then id descending. Their order is the
                // tie-break order, so reordering them changes which rows land on which page.
                addQueryParameter("sort", "date_new,desc")
                    .addQueryParameter("sort", "order_chk,asc")
                    .addQueryParameter("sort", "id,desc")
            }
        }
        .apply {
            // Blank but non-empty text such as a single space passes this check and is sent as-is;
            // only null or an empty string is dropped.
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
            // fromdate and todate are passed through as the caller formatted them; no parsing or
            // range check happens here, so fromdate later than todate reaches the server
            // unchanged.
            if (contentRequest.fromdate?.isNotEmpty() == true)
                addQueryParameter("fromdate", contentRequest.fromdate)
        }
        .apply {
            if (contentRequest.todate?.isNotEmpty() == true)
                addQueryParameter("todate", contentRequest.todate)
        }
        .apply {
            // This when-expression skips security when it is null and sends its toString()
            // otherwise, the same rule as the if-checks used for the other non-text filters.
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
            // The query key uses snake_case "officers_executor_id" while the model field is
            // camelCase, so renaming either side must keep this key string as the server expects
            // it.
            if (contentRequest.officersExecutorId?.isNotEmpty() == true)
                addQueryParameter("officers_executor_id", contentRequest.officersExecutorId)
        }
        .build()
        .getObjectListSingle(Content::class.java)

    /**
     * This outgoing-proposals search sends no "sort" parameter at all, unlike the approved,
     * returned, forwarded and storage searches, so ordering is left to the server. Its filter set
     * is otherwise the same.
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
            // Same filter rules as the approved search: text is sent only when non-empty and other
            // values only when non-null.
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
     * This search builds the same filters as the approved search against a different endpoint; a
     * filter change should be mirrored across these copies to keep tabs consistent.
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
                // As in the approved search, a caller sort replaces the three defaults entirely;
                // only null falls back to date_new, order_chk, id.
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
     * This search builds the same filters as the approved search, with the same default sort,
     * against the forward endpoint.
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
                // Same sort rule as the other list searches: a non-null value, even an empty one,
                // suppresses the default three-key ordering.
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
     * This search builds the same filters and default sort as the approved search against the
     * storage endpoint.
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
                // Same sort rule as the other list searches; keep the default key order identical
                // here so every tab pages consistently.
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
}

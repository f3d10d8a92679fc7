package pm.baoviet.office.data.remote

import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Single
import pm.baoviet.office.data.local.prefs.PrefsHelper
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.DepartmentGroup
import pm.baoviet.office.data.model.User
import pm.baoviet.office.data.model.request.ContentRequest

/**
 * Builds every request with an Authorization header taken from prefs.header when the call is made.
 * A header stored after this object exists is used by the next request without recreating the
 * helper.
 */
class AppApiHelper(private val prefs: PrefsHelper) : ApiHelper {

    /**
     * Optional filters follow one rule: string fields are sent only when neither null nor empty,
     * while other fields are sent whenever they are non-null. A status of 0 or a chkOnline of
     * false is still sent as "0" or "false", but a blank proposalNumber is left out.
     */
    override fun searchDepartmentCountInToTTDen(contentRequest: ContentRequest): Single<List<DepartmentGroup>> {
        val builder = Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/getDepartmentCountProposals102NewV26")
            .addHeaders("Authorization", prefs.header)
        // Each value goes through a string template, so a non-null value is sent as its toString
        // text. For example, a priority of 2 becomes priority=2.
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
        // Emits one list built from the response body. A request or parsing failure reaches the
        // subscriber as an error instead of a list.
        return builder.build().getObjectListSingle(DepartmentGroup::class.java)
    }

    /**
     * Uses the same filter rules and parameter names as searchDepartmentCountInToTTDen and differs
     * only in the endpoint. A filter added to one of these search methods has to be added to each
     * of them by hand to keep them matching.
     */
    override fun searchDepartmentCountInToTTTraVeTuChoi(contentRequest: ContentRequest): Single<List<DepartmentGroup>> {
        val builder =
            Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/getDepartmentCountProposalsReturn")
                .addHeaders("Authorization", prefs.header)
        // A null chkOnline leaves the parameter out, so the server gets no value at all rather
        // than a default.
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
     * Same filter set as the other search methods, sent to the storage endpoint.
     */
    override fun searchDepartmentCountInToTTLuuTru(contentRequest: ContentRequest): Single<List<DepartmentGroup>> {
        val builder =
            Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/getDepartmentCountProposalsStorage")
                .addHeaders("Authorization", prefs.header)
        // Non-string filters are skipped only on null, so false and 0 are still sent.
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
     * Same filter set as the other search methods, sent to the request path given below.
     */
    override fun searchTTDepartmentCountForward(contentRequest: ContentRequest): Single<List<DepartmentGroup>> {
        val builder =
            Rx2AndroidNetworking.get("https://portal.example/api/")
                .addHeaders("Authorization", prefs.header)
        // Non-string filters are skipped only on null, so false and 0 are still sent.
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
     * Same filter set as the other search methods, sent to the 106New endpoint.
     */
    override fun searchDepartmentCountInToTTAll(contentRequest: ContentRequest): Single<List<DepartmentGroup>> {
        val builder =
            Rx2AndroidNetworking.get("https://portal.example/api/reportEdit/getDepartmentCountProposals106New")
                .addHeaders("Authorization", prefs.header)
        // Non-string filters are skipped only on null, so false and 0 are still sent.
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
     * Sends the whole Content object as a JSON body and emits the Content parsed from the reply.
     * Callers should use the returned object, not the one they passed in, to see what the server
     * stored.
     */
    override fun luuTamToTrinh(content: Content): Single<Content> {
        return Rx2AndroidNetworking.post("https://portal.example/api/reportEdit/proposals26")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(content)
            .build()
            .getObjectSingle(Content::class.java)
    }

    /**
     * Same body and reply handling as luuTamToTrinh, posted to the update endpoint.
     */
    override fun updateLuuTamToTrinh(content: Content): Single<Content> {
        return Rx2AndroidNetworking.post("https://portal.example/api/reportEdit/updateProposalsTemp26")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(content)
            .build()
            .getObjectSingle(Content::class.java)
    }

    /**
     * Same body and reply handling as luuTamToTrinh, posted to the saveProposals397 endpoint.
     */
    override fun createNewOrGhiNhanToTrinh(content: Content): Single<Content> {
        return Rx2AndroidNetworking.post("https://portal.example/api/reportEdit/saveProposals397")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(content)
            .build()
            .getObjectSingle(Content::class.java)
    }

    /**
     * Same body and reply handling as createNewOrGhiNhanToTrinh, posted to its update endpoint.
     */
    override fun updateCreateNewOrGhiNhanToTrinh(content: Content): Single<Content> {
        return Rx2AndroidNetworking.post("https://portal.example/api/reportEdit/updateProposals397")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(content)
            .build()
            .getObjectSingle(Content::class.java)
    }

    /**
     * listDepartmentId fills the {ids} path segment as one string. Its form is passed through
     * unchanged here, so it must match what the endpoint expects.
     */
    override fun getListLanhDaoNhanVien(listDepartmentId: String): Single<List<User>> {
        return Rx2AndroidNetworking.get("https://portal.example/api/departments-leaderV24/{ids}")
            .addHeaders("Authorization", prefs.header)
            .addPathParameter("ids", listDepartmentId)
            .build()
            .getObjectListSingle(User::class.java)
    }

    /**
     * Same path substitution as getListLanhDaoNhanVien, using a different endpoint; both emit a
     * list of User parsed from the reply.
     */
    override fun getListLanhDaoCapTren(listDepartmentId: String): Single<List<User>> {
        return Rx2AndroidNetworking.get("https://portal.example/api/viceLeaderRV24/{ids}")
            .addHeaders("Authorization", prefs.header)
            .addPathParameter("ids", listDepartmentId)
            .build()
            .getObjectListSingle(User::class.java)
    }
}

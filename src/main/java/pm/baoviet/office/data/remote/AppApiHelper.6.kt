package pm.baoviet.office.data.remote

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.local.prefs.PrefsHelper
import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.BVResponseDataString
import pm.baoviet.office.data.model.ChildTaskBVGroup
import pm.baoviet.office.data.model.Contact
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.ContentAddLanhDao
import pm.baoviet.office.data.model.ContentResponse
import pm.baoviet.office.data.model.DeatilInforStatement
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.Invitation
import pm.baoviet.office.data.model.ProgressHistory
import pm.baoviet.office.data.model.StatementToEditResponse
import pm.baoviet.office.data.model.UpdateProgressStatus
import pm.baoviet.office.data.model.request.TransferExecutionTaskVM

class AppApiHelper(
    // Preferences Store
    private val prefs: PrefsHelper
) : ApiHelper {

    override fun inforChoDuyetToTrinh(id: String, type: String): Single<List<DeatilInforStatement>> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/reportEdit/getProposalHistoryApprove/{id}/{type}")
            .addHeaders("Authorization", prefs.header)
            .addPathParameter("id", id)
            .addPathParameter("type", type)
            .build()
            .getObjectListSingle(DeatilInforStatement::class.java)
    }

    override fun searchListPhongBanPhoiHop(textSearch: String): Single<BVResponse> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/reportEdit/getDetailDepartmentByName")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("name", textSearch)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun getDetailStatement(idToTrinh: String): Single<ContentResponse> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/reportEdit/getDetailProposalNew")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("id", idToTrinh)
            .build()
            .getObjectSingle(ContentResponse::class.java)
    }

    /**
     * Both requests start when the zipped Single is subscribed, and the result is emitted only
     * after both succeed. If either fails, the whole Single fails and the other result is dropped.
     */
    override fun getDetailStatementToEdit(idToTrinh: String): Single<StatementToEditResponse> {
        return Single.zip(getDetailStatement(idToTrinh), getDataSourceGroupToTrinh(),
            DetailStatementToEditZipper())
    }



    /**
     * A null idToTrinh is still passed to addPathParameter. The outcome is reported through the
     * listener, not returned.
     */
    override fun deleteStatement(idToTrinh: String?, okResponseListener: OkResponseListener) {
        Rx2AndroidNetworking.delete("https://office.portal.example/api/report/{id}")
            .addHeaders("Authorization", prefs.header)
            .addPathParameter("id", idToTrinh)
            .build()
            .getAsOkHttpResponse(DeleteStatementResponseListener(okResponseListener))
    }

    override fun addNewLanhDaoCapTrenDuyetToTrinh(contentAddLanhDao: ContentAddLanhDao): Single<ContentResponse> {
        // A new OkHttpClient with 120 s connect and read timeouts is built on every call and
        // replaces the library's default client for this request only. The same pattern recurs
        // below for downloads, group-task posts and the invitation searches.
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
     * The result goes through OkResponseListener callbacks rather than a Single, so nothing here
     * can be disposed. The "DownloadStatement" tag is the handle AndroidNetworking uses to cancel
     * downloads by tag.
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
     * This method and getDetailReportDocsStatusOther13 send identical requests. Any difference
     * between them has to come from the idToTrinh and type values the caller passes.
     */
    override fun getDetailReportDocsStatus13(idToTrinh: String?, type: Int): Single<BVResponseDataString> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/report/getReportFileAttachWeb")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("id", idToTrinh)
            .addQueryParameter("type", type.toString())
            .build()
            .getObjectSingle(BVResponseDataString::class.java)
    }

    override fun getDetailReportDocsStatusOther13(idToTrinh: String?, type: Int): Single<BVResponseDataString> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/report/getReportFileAttachWeb")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("id", idToTrinh)
            .addQueryParameter("type", type.toString())
            .build()
            .getObjectSingle(BVResponseDataString::class.java)
    }

    override fun saveContact(contact: Contact): Single<Contact> {
        return Rx2AndroidNetworking.post("https://office.portal.example/api/personal/contact/save")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(contact)
            .build()
            .getObjectSingle(Contact::class.java)
    }

    /**
     * This method and getAllUserByNameV2 take the same arguments but hit different paths and map
     * the result to different models, Contact and ContactModel.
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
     * This and the two following searches build the same request against the same endpoint. The
     * parameter names differ per caller, but the server sees the same query.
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

    override fun searchNguoiThuHuongByNameOrSdt(textSearch: String, page: Int, parentUserId: Long): Single<List<Contact>> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/tasksNew/group/get-all-user-by-name-v2")
            .addQueryParameter("parent_user_id", parentUserId.toString())
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("name", textSearch)
            .addQueryParameter("page", page.toString())
            .build()
            .getObjectListSingle(Contact::class.java)
    }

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
     * task_parent_id is sent as a query parameter alongside the JSON body, so the server needs
     * both to place the split groups under that parent.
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
            .getAsOkHttpResponse(SplitGroupShareTaskResponseListener(okResponseListener))
    }
    override fun getSplitGroupListChild(taskId: Int): Single<List<ChildTaskBVGroup>> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/tasks/group/detail")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("task_id", taskId.toString())
            .build()
            .getObjectListSingle(ChildTaskBVGroup::class.java)
    }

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
            .getAsOkHttpResponse(TransferGroupAssigneeTaskResponseListener(okResponseListener))

    }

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
            .getAsOkHttpResponse(UpdateGroupProgressReportResponseListener(okResponseListener))
    }

    /**
     * Calling this throws NotImplementedError immediately instead of returning a Single, so no
     * subscriber's onError is ever reached.
     */
    override fun getGroupProgressStatus(): Single<List<UpdateProgressStatus>> {
        TODO("not implemented")
    }

    override fun getGroupProgressReport(taskId: Long): Single<ProgressHistory> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/tasks/group/get-progress-report")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("task_id", taskId.toString())
            .build()
            .getObjectSingle(ProgressHistory::class.java)
    }

    override fun getProgressHistoryList(taskId: Int): Single<List<ProgressHistory>> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/tasks/group/get-progress-history")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("task_id", taskId.toString())
            .build()
            .getObjectListSingle(ProgressHistory::class.java)
    }

    override fun deleteGroupTask(taskId: Long, okResponseListener: OkResponseListener) {
        Rx2AndroidNetworking.delete("https://office.portal.example/api/tasks/group/delete")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("task_id", taskId.toString())
            .build()
            .getAsOkHttpResponse(DeleteGroupTaskResponseListener(okResponseListener))
    }

    override fun getGroupTaskDetail(taskId: Long): Single<GroupTaskDetail> {
        return Rx2AndroidNetworking.get("https://office.portal.example/api/tasksNew/group/get-by-id")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("task_id", taskId.toString())
            .build()
            .getObjectSingle(GroupTaskDetail::class.java)
    }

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

        // The builder is kept in a variable because the optional filters below are added
        // conditionally before build(). Query parameters added after build() would not be sent.
        val builder = Rx2AndroidNetworking.get("https://office.portal.example/api/tasksNew/group/search/event-meeting-newV1")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("created_by_user_id", createdByUserId.toString())

        // Optional filters are only sent when present
        statusId?.let { builder.addQueryParameter("status_id", it.toString()) }
        // isNullOrEmpty smart-casts fromDate to a non-null String inside the block, so an empty
        // string is treated like null and the "fromdate" filter is left off rather than sent
        // blank.
        if (!fromDate.isNullOrEmpty()) {
            builder.addQueryParameter("fromdate", fromDate)
        }
        page?.let { builder.addQueryParameter("page", it.toString()) }
        size?.let { builder.addQueryParameter("size", it.toString()) }
        taskId?.let { builder.addQueryParameter("task_id", it.toString()) }

        return builder.setOkHttpClient(okHttpClient)
            .build()
            .getObjectListSingle(Invitation::class.java)
    }

    /**
     * This calls the endpoint without the "V1" suffix, and created_by_user_id is the only filter
     * sent.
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


}

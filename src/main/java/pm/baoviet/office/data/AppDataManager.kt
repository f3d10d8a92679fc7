/*
 * Acts as the app's single data facade: each DataManager override hands its arguments unchanged to
 * either the remote ApiHelper or the local PrefsHelper and returns that helper's result without
 * transforming it. Remote calls come back in one of two forms. One is an RxJava Single whose
 * result reaches the caller only through a subscriber; the other is a Unit call that reports
 * through an OkResponseListener. Local calls read or write stored values directly. Among the
 * overrides, only logout and setRemindTime do more than one step, and both read stored state
 * before changing it; the two constructor helpers are the only state the class holds.
 */
package pm.baoviet.office.data

import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Single

import java.io.File

import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.base.OkResponseListenerV2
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
import pm.baoviet.office.data.model.ProposalModel
import pm.baoviet.office.data.model.RememberMe
import pm.baoviet.office.data.model.SettingModel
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
import pm.baoviet.office.data.model.response.StatementCountResponse
import pm.baoviet.office.data.model.ui.BVCanBoPheDuyet
import pm.baoviet.office.data.remote.ApiHelper

/**
 * Keeps no caching or fields beyond the two injected helpers, so every override routes to one of
 * them. Replacing either helper, for example with a fake in tests, changes every call that goes
 * through it.
 */
class AppDataManager(private val apiHelper: ApiHelper, private val prefHelper: PrefsHelper) : DataManager {

    /**
     * Stores the string exactly as given, with no parsing or validation here. Any format the home
     * screen expects has to be produced by the caller and read back through getHomeScreenConfig.
     */
    override fun setHomeScreenConfig(homeScreenConfig: String) {
        prefHelper.setHomeScreenConfig(homeScreenConfig)
    }

    /**
     * Nullable, so callers must handle the case where nothing has been stored yet.
     */
    override fun getHomeScreenConfig(): String? = prefHelper.getHomeScreenConfig()

    /**
     * userId and page go straight to the remote call. The generic BVResponse result leaves parsing
     * of the group list to the caller.
     */
    override fun getGroupContactList(userId: Long, page: Int): Single<BVResponse> = apiHelper.getGroupContactList(userId, page)

    /**
     * The account string is forwarded as entered; nothing here trims or checks it, so blank input
     * reaches ApiHelper unchanged. The same holds for sendOTPCode and checkIsFirstLogin below.
     */
    override fun forgotPassword(account: String): Single<BVResponse> {
        return apiHelper.forgotPassword(account)
    }

    override fun saveUserInfo(userInfo: UserInfo): Single<BVResponse> {
        return apiHelper.saveUserInfo(userInfo)
    }

    /**
     * The whole CreatePasswordVM is passed through. Any check that the new and repeated passwords
     * match has to happen before this call, because none happens here.
     */
    override fun createPassword(createPasswordVM: CreatePasswordVM): Single<BVResponse> {
        return apiHelper.createPassword(createPasswordVM)
    }

    override fun sendOTPCode(account: String): Single<BVResponse> {
        return apiHelper.sendOTPCode(account)
    }
    /**
     * Declared with an expression body and no return type, so its type is whatever
     * ApiHelper.confirmOTPCode returns. Changing that signature changes this override too, and the
     * result must still match DataManager.
     */
    override fun confirmOTPCode(account: String, otpCode: String, type: Int) = apiHelper.confirmOTPCode(account, otpCode, type)

    override fun checkIsFirstLogin(userLogin: String): Single<BVResponse> {
        return apiHelper.checkIsFirstLogin(userLogin)
    }

    override fun getGroupPriority(): Single<List<TaskStatus>> {
        return apiHelper.getGroupPriority()
    }

    /**
     * Yields the file content as a List<Byte> inside a Single, so each byte is a boxed element. A
     * caller that needs a ByteArray must convert it, for example with toByteArray(). A null id is
     * forwarded rather than rejected.
     */
    override fun getDetailFile2(id: Long?): Single<List<Byte>> {
        return apiHelper.getDetailFile2(id)
    }

    override fun getDetailFile3(id: Long?) {
        apiHelper.getDetailFile3(id)
    }

    /**
     * Takes a ContentApprove body. updateReportRelatedTo below has the same result type but a
     * different body type, so the two are not interchangeable at the call site.
     */
    override fun updateReportDirector(contentApprove: ContentApprove): Single<ContentResponse> {
        return apiHelper.updateReportDirector(contentApprove)
    }

    /**
     * The parameter is named contentApprove, but its type is ContentRequestCanBoChoYKien, and it
     * is forwarded as that type.
     */
    override fun updateReportRelatedTo(contentApprove: ContentRequestCanBoChoYKien): Single<ContentResponse> {
        return apiHelper.updateReportRelatedTo(contentApprove)
    }

    /**
     * Five count calls, each forwarded with no arguments. Their result types differ (BVResponse,
     * BVReportCountResponse, List<AllDepartmentStatement>, BVCombineDepartmentStatementResponse),
     * so moving a screen from one count to another also means changing how it reads the result.
     */
    override fun getStatementCount(): Single<BVResponse> = apiHelper.getStatementCount()
    override fun getStatementCountOfPersonal(): Single<BVResponse> = apiHelper.getStatementCountOfPersonal()
    override fun getAwaitingStatementCount(): Single<BVReportCountResponse> = apiHelper.getAwaitingStatementCount()
    override fun getAllDepartmentStatementCount(): Single<List<AllDepartmentStatement>> = apiHelper.getAllDepartmentStatementCount()
    override fun getCombineDepartmentStatementCount(): Single<BVCombineDepartmentStatementResponse> = apiHelper.getCombineDepartmentStatementCount()

    private fun createCountStatementModel(numTTDi: Int, numTTDen: Int, numTTChoDuyet: Int, numTTDaDuyet: Int): StatementCountResponse =
            StatementCountResponse(numTTDi + numTTDen + numTTChoDuyet + numTTDaDuyet, numTTDi, numTTDen, numTTChoDuyet, numTTDaDuyet)


    /**
     * status is required here while sort may be null, and both are forwarded as they are. Paging
     * rules, such as whether the first page is 0 or 1, are set by ApiHelper and the server, not by
     * this class.
     */
    override fun searchProposalOfUser(contentRequest: ContentRequest, page: Int, size: Int, sort: String?, status: String): Single<List<Content>> = apiHelper.searchProposalOfUser(contentRequest, page, size, sort, status)
    /**
     * The three backlog searches return a BVContentResponse wrapper rather than the bare
     * List<Content> returned by the ToTrinh searches below.
     */
    override fun searchBacklogProposalsAll(contentRequest: ContentRequest, page: Int, size: Int, sort: String?): Single<BVContentResponse> = apiHelper.searchBacklogProposalsAll(contentRequest, page, size, sort)
    override fun searchBacklogProposalsForDepartment(contentRequest: ContentRequest, page: Int, size: Int, sort: String?): Single<BVContentResponse> = apiHelper.searchBacklogProposalsForDepartment(contentRequest, page, size, sort)
    /**
     * Both status and type are nullable here, unlike in searchProposalOfUser. Nulls are passed
     * through rather than replaced by defaults.
     */
    override fun getReportOfAllDepartment(contentRequest: ContentRequest, page: Int, size: Int, sort: String?, status: String?, type: Int?): Single<List<Content>> = apiHelper.getReportOfAllDepartment(contentRequest, page, size, sort, status, type)
    override fun searchAllBacklogProposalCombineDepartment(contentRequest: ContentRequest, page: Int, size: Int, sort: String?): Single<BVContentResponse> = apiHelper.searchAllBacklogProposalCombineDepartment(contentRequest, page, size, sort)
    /**
     * searchInToTrinhDi and searchInToTrinhDen take no sort argument, while the other ToTrinh
     * searches forward a nullable sort. A caller that switches between these lists has to use the
     * matching signature.
     */
    override fun searchInToTrinhDi(contentRequest: ContentRequest, page: Int, size: Int): Single<List<Content>> = apiHelper.searchInToTrinhDi(contentRequest, page, size)
    override fun searchInToTrinhDaDuyet(contentRequest: ContentRequest, page: Int, size: Int, sort: String?): Single<List<Content>> = apiHelper.searchInToTrinhDaDuyet(contentRequest, page, size, sort)
    override fun searchInToTrinhDen(contentRequest: ContentRequest, page: Int, size: Int): Single<List<Content>> = apiHelper.searchInToTrinhDen(contentRequest, page, size)
    override fun searchInToTrinhLuuTru(contentRequest: ContentRequest, page: Int, size: Int, sort: String?): Single<List<Content>> = apiHelper.searchInToTrinhLuuTru(contentRequest, page, size, sort)
    override fun searchInToTrinhTraVeTuChoi(contentRequest: ContentRequest, page: Int, size: Int, sort: String?): Single<List<Content>> = apiHelper.searchInToTrinhTraVeTuChoi(contentRequest, page, size, sort)
    override fun searchInToTrinhForward(contentRequest: ContentRequest, page: Int, size: Int, sort: String?): Single<List<Content>> = apiHelper.searchInToTrinhForward(contentRequest, page, size, sort)
    override fun searchInToTrinhLuuTam(contentRequest: ContentRequest, page: Int, size: Int, sort: String?): Single<List<Content>> = apiHelper.searchInToTrinhLuuTam(contentRequest, page, size, sort)
    override fun searchInToTrinhChoDuyet(contentRequest: ContentRequest, page: Int, size: Int, sort: String?): Single<List<Content>> = apiHelper.searchInToTrinhChoDuyet(contentRequest, page, size, sort)
    override fun searchAllToTrinh(contentRequest: ContentRequest, page: Int, size: Int, sort: String?): Single<List<Content>> = apiHelper.searchAllToTrinh(contentRequest, page, size, sort)
    /**
     * The leading id is forwarded ahead of the request, in the same order ApiHelper takes them.
     */
    override fun searchInToTrinhCheckIn(id: Long, contentRequest: ContentRequest, page: Int, size: Int): Single<List<Content>> = apiHelper.searchInToTrinhCheckIn(id, contentRequest, page, size)

    /**
     * Each department count takes only the ContentRequest, with no page, size or sort, and yields
     * List<DepartmentGroup>. The request type matches the one the paged searches take, so one
     * filter object can serve both a list call and its count call.
     */
    override fun searchDepartmentCountInToLuuTam(contentRequest: ContentRequest): Single<List<DepartmentGroup>> = apiHelper.searchDepartmentCountInToLuuTam(contentRequest)
    override fun searchDepartmentCountInToChoDuyet(contentRequest: ContentRequest): Single<List<DepartmentGroup>> = apiHelper.searchDepartmentCountInToChoDuyet(contentRequest)
    override fun searchDepartmentCountInToTTDi(contentRequest: ContentRequest): Single<List<DepartmentGroup>> = apiHelper.searchDepartmentCountInToTTDi(contentRequest)
    override fun searchDepartmentCountInToTTDaDuyet(contentRequest: ContentRequest): Single<List<DepartmentGroup>> = apiHelper.searchDepartmentCountInToTTDaDuyet(contentRequest)
    override fun searchDepartmentCountInToTTTraVeTuChoi(contentRequest: ContentRequest): Single<List<DepartmentGroup>> = apiHelper.searchDepartmentCountInToTTTraVeTuChoi(contentRequest)
    override fun searchDepartmentCountInToTTLuuTru(contentRequest: ContentRequest): Single<List<DepartmentGroup>> = apiHelper.searchDepartmentCountInToTTLuuTru(contentRequest)
    override fun searchTTDepartmentCountForward(contentRequest: ContentRequest): Single<List<DepartmentGroup>> = apiHelper.searchTTDepartmentCountForward(contentRequest)
    override fun searchDepartmentCountInToTTDen(contentRequest: ContentRequest): Single<List<DepartmentGroup>> = apiHelper.searchDepartmentCountInToTTDen(contentRequest)
    override fun searchDepartmentCountInToTTAll(contentRequest: ContentRequest): Single<List<DepartmentGroup>> = apiHelper.searchDepartmentCountInToTTAll(contentRequest)

    /**
     * The create and update variants below each take a Content and differ only in which ApiHelper
     * method they call. Nothing here tells whether the Content is new, so the caller chooses
     * between luuTamToTrinh and updateLuuTamToTrinh, and likewise for the GhiNhan pair.
     */
    override fun luuTamToTrinh(content: Content): Single<Content> = apiHelper.luuTamToTrinh(content)

    override fun updateLuuTamToTrinh(content: Content): Single<Content> = apiHelper.updateLuuTamToTrinh(content)

    override fun createNewOrGhiNhanToTrinh(content: Content): Single<Content> = apiHelper.createNewOrGhiNhanToTrinh(content)
    override fun updateCreateNewOrGhiNhanToTrinh(content: Content): Single<Content> = apiHelper.updateCreateNewOrGhiNhanToTrinh(content)

    /**
     * listDepartmentId is a single String holding whatever encoding of several ids ApiHelper
     * expects. This class does not split or join it; getListLanhDaoCapTren below follows the same
     * rule.
     */
    override fun getListLanhDaoNhanVien(listDepartmentId: String): Single<List<User>> = apiHelper.getListLanhDaoNhanVien(listDepartmentId)

    override fun getListLanhDaoCapTren(listDepartmentId: String): Single<List<User>> = apiHelper.getListLanhDaoCapTren(listDepartmentId)

    override fun searchListPhongBanPhoiHop(textSearch: String): Single<BVResponse> = apiHelper.searchListPhongBanPhoiHop(textSearch)

    /**
     * Both detail calls take the same id string but return different types. ContentResponse is for
     * display and StatementToEditResponse is for editing, so one cannot stand in for the other.
     */
    override fun getDetailStatement(idToTrinh: String): Single<ContentResponse> = apiHelper.getDetailStatement(idToTrinh)
    override fun getDetailStatementToEdit(idToTrinh: String): Single<StatementToEditResponse> = apiHelper.getDetailStatementToEdit(idToTrinh)

    /**
     * idToTrinh may be null and is forwarded anyway. The outcome arrives only through
     * okResponseListener, and the expression body makes the return type follow
     * ApiHelper.deleteStatement.
     */
    override fun deleteStatement(idToTrinh: String?, okResponseListener: OkResponseListener) = apiHelper.deleteStatement(idToTrinh, okResponseListener)

    override fun addNewLanhDaoCapTrenDuyetToTrinh(contentAddLanhDao: ContentAddLanhDao): Single<ContentResponse> {
        return apiHelper.addNewLanhDaoCapTrenDuyetToTrinh(contentAddLanhDao)
    }

    /**
     * dirPath and fileName are passed separately. No directory is created or checked here, and
     * completion or failure is reported only through okResponseListener.
     */
    override fun downloadFile(url: String, dirPath: String, fileName: String, okResponseListener: OkResponseListener) {
        apiHelper.downloadFile(url, dirPath, fileName, okResponseListener)
    }

    /**
     * Shares its parameter list and BVResponseDataString result with
     * getDetailReportDocsStatusOther13 below. Only the ApiHelper target differs, so swapping the
     * two compiles without any warning.
     */
    override fun getDetailReportDocsStatus13(idToTrinh: String?, type: Int): Single<BVResponseDataString> {
        return apiHelper.getDetailReportDocsStatus13(idToTrinh, type)
    }

    override fun getDetailReportDocsStatusOther13(idToTrinh: String?, type: Int): Single<BVResponseDataString> {
        return apiHelper.getDetailReportDocsStatusOther13(idToTrinh, type)
    }

    /**
     * Here both id and type are Strings, whereas the Status13 calls above take type as an Int.
     */
    override fun inforChoDuyetToTrinh(id: String, type: String): Single<List<DeatilInforStatement>> =
            apiHelper.inforChoDuyetToTrinh(id, type)

    override fun saveContact(contact: Contact): Single<Contact> {
        return apiHelper.saveContact(contact)
    }

    /**
     * getAllUserByNameV2 and getAllUserByNameNew take the same three arguments but return
     * ContactModel and UserSearch elements. Only the element type differs, so callers must pick
     * the variant whose model they parse.
     */
    override fun getAllUserByName(name: String, page: Int, parentUserId: Long): Single<List<Contact>> = apiHelper.getAllUserByName(name, page, parentUserId)

    override fun getAllUserByNameV2(name: String, page: Int, parentUserId: Long): Single<List<ContactModel>> = apiHelper.getAllUserByNameV2(name, page, parentUserId)

    /**
     * The three name-or-phone searches share the signature (textSearch, page, parentUserId) and
     * all return List<Contact>. Only the ApiHelper target differs.
     */
    override fun searchCanBoDauMoiByNameOrSdt(textSearch: String, page: Int, parentUserId: Long): Single<List<Contact>> = apiHelper.searchCanBoDauMoiByNameOrSdt(textSearch, page, parentUserId)

    override fun searchNguoiThuHuongByNameOrSdt(textSearch: String, page: Int, parentUserId: Long): Single<List<Contact>> = apiHelper.searchNguoiThuHuongByNameOrSdt(textSearch, page, parentUserId)

    override fun searchDanhSachDoanByNameOrTelephone(textSearch: String, page: Int, parentUserId: Long): Single<List<Contact>> = apiHelper.searchDanhSachDoanByNameOrTelephone(textSearch, page, parentUserId)

    /**
     * Unit call; the transfer result is reported only through okResponseListener.
     */
    override fun transferGroupAssigneeTask(transferExecutionTaskVM: TransferExecutionTaskVM, okResponseListener: OkResponseListener) {
        apiHelper.transferGroupAssigneeTask(transferExecutionTaskVM, okResponseListener)
    }

    override fun getGroupProgressStatus(): Single<List<UpdateProgressStatus>> = apiHelper.getGroupProgressStatus()

    override fun updateGroupProgressReport(progress: ProgressHistory, okResponseListener: OkResponseListener) {
        apiHelper.updateGroupProgressReport(progress, okResponseListener)
    }

    /**
     * Takes a Long task id, while getProgressHistoryList below takes an Int. The same task id
     * therefore needs converting between the two calls, and an Int overflows past 2147483647.
     */
    override fun getGroupProgressReport(taskId: Long): Single<ProgressHistory> = apiHelper.getGroupProgressReport(taskId)

    override fun getProgressHistoryList(taskId: Int): Single<List<ProgressHistory>> = apiHelper.getProgressHistoryList(taskId)

    /**
     * The expression body makes the return type follow ApiHelper.deleteGroupTask. The result is
     * delivered through okResponseListener.
     */
    override fun deleteGroupTask(taskId: Long, okResponseListener: OkResponseListener) = apiHelper.deleteGroupTask(taskId, okResponseListener)

    override fun getGroupTaskDetail(taskId: Long): Single<GroupTaskDetail> = apiHelper.getGroupTaskDetail(taskId)

    /**
     * Every filter after createdByUserId is nullable and forwarded as null when absent, including
     * page and size.
     */
    override fun getPersonTaskDetailSKLLV(createdByUserId: Int, statusId: Int?, fromDate: String?, page: Int?, size: Int?, taskId: Long?): Single<List<Invitation>> =
            apiHelper.getPersonTaskDetailSKLLV(createdByUserId, statusId, fromDate, page, size, taskId)

    override fun getListInvitation(createdByUserId: Int): Single<List<Invitation>> = apiHelper.getListInvitation(createdByUserId)

    override fun updateJoinInvite(taskId: Long, userId: Long, statusId: Int): Single<BVTaskDetailResponse> = apiHelper.updateJoinInvite(taskId, userId, statusId)

    /**
     * taskId is a String here, while other task lookups take Long or Int. The ten arguments are
     * forwarded positionally.
     */
    override fun getPersonalGroupTaskList(createdByUserId: Int, taskId: String, taskName: String?,
                                          page: Int?, parseSize: Int?, taskTypeSearch: String?,
                                          taskStatusSearch: String?, taskPrioritySearch: String?,
                                          timeUpdateReportFrom: String?, timeUpdateReportTo: String?): Single<List<TaskBv>> {
        // Several String? filters sit side by side in this call. If either this list or
        // ApiHelper's is reordered, the code still compiles but sends each filter to the wrong
        // slot.
        return apiHelper.getPersonalGroupTaskList(createdByUserId, taskId, taskName,
                page, parseSize, taskTypeSearch, taskStatusSearch, taskPrioritySearch, timeUpdateReportFrom, timeUpdateReportTo)
    }

    override fun getPersonalGroupTaskCount(createdByUserId: Int): Single<GroupTaskCountResponse> = apiHelper.getPersonalGroupTaskCount(createdByUserId)

    /**
     * Unlike getPersonalGroupTaskList, page and parseSize are non-null Ints here. The four listId
     * strings each carry whatever encoding of several ids ApiHelper expects.
     */
    override fun getGroupTaskAssigneeList(taskNotiId: String, createdByUserId: Int, nameTaskSearch: String?,
                                          page: Int, parseSize: Int, taskTypeSearch: String?,
                                          taskStatusSearch: String?, taskPrioritySearch: String?, listIdDonViThucHienString: String?,
                                          listIdDonViDauMoiString: String?, listIdExcutorString: String?, listIdCanBoDauMoiString: String?,
                                          timeUpdateReportFrom: String?, timeUpdateReportTo: String?): Single<List<TaskBv>> {
        // The fourteen arguments are forwarded positionally. Any change to the filter list must be
        // made in the same order here, in DataManager and in ApiHelper.
        return apiHelper.getGroupTaskAssigneeList(taskNotiId, createdByUserId, nameTaskSearch,
                page, parseSize, taskTypeSearch, taskStatusSearch, taskPrioritySearch, listIdDonViThucHienString, listIdDonViDauMoiString,
                listIdExcutorString, listIdCanBoDauMoiString, timeUpdateReportFrom, timeUpdateReportTo)
    }

    /**
     * Takes the same fourteen parameters in the same order as getGroupTaskAssigneeList; only the
     * ApiHelper target differs. A filter added to one should be added to the other to keep the two
     * lists aligned.
     */
    override fun getGroupTaskAssigneeListLuuTru(taskNotiId: String, createdByUserId: Int, nameTaskSearch: String?,
                                                page: Int, parseSize: Int, taskTypeSearch: String?,
                                                taskStatusSearch: String?, taskPrioritySearch: String?,
                                                listIdDonViThucHienString: String?, listIdDonViDauMoiString: String?,
                                                listIdExcutorString: String?, listIdCanBoDauMoiString: String?,
                                                timeUpdateReportFrom: String?, timeUpdateReportTo: String?): Single<List<TaskBv>> {
        return apiHelper.getGroupTaskAssigneeListLuuTru(taskNotiId, createdByUserId, nameTaskSearch,
                page, parseSize, taskTypeSearch, taskStatusSearch, taskPrioritySearch, listIdDonViThucHienString, listIdDonViDauMoiString,
                listIdExcutorString, listIdCanBoDauMoiString, timeUpdateReportFrom, timeUpdateReportTo)
    }

    /**
     * Uses the same filters as getGroupTaskAssigneeList without page and parseSize, twelve in all,
     * since it returns per-department counts rather than a page of tasks.
     */
    override fun getTaskDepartmentCount(taskNotiId: String, createdByUserId: Int, nameTaskSearch: String?,
                                        taskTypeSearch: String?, taskStatusSearch: String?,
                                        taskPrioritySearch: String?, listIdDonViThucHienString: String?,
                                        listIdDonViDauMoiString: String?, listIdExcutorString: String?,
                                        listIdCanBoDauMoiString: String?, timeUpdateReportFrom: String?, timeUpdateReportTo: String?): Single<List<DepartmentGroup>> {
        return apiHelper.getTaskDepartmentCount(taskNotiId, createdByUserId, nameTaskSearch,
                taskTypeSearch, taskStatusSearch, taskPrioritySearch, listIdDonViThucHienString, listIdDonViDauMoiString,
                listIdExcutorString, listIdCanBoDauMoiString, timeUpdateReportFrom, timeUpdateReportTo)
    }

    /**
     * The LuuTru counterpart of getTaskDepartmentCount, with an identical parameter order.
     */
    override fun getTaskDepartmentCountLuuTru(taskNotiId: String, createdByUserId: Int, nameTaskSearch: String?,
                                              taskTypeSearch: String?, taskStatusSearch: String?,
                                              taskPrioritySearch: String?, listIdDonViThucHienString: String?,
                                              listIdDonViDauMoiString: String?, listIdExcutorString: String?,
                                              listIdCanBoDauMoiString: String?, timeUpdateReportFrom: String?,
                                              timeUpdateReportTo: String?): Single<List<DepartmentGroup>> {
        return apiHelper.getTaskDepartmentCountLuuTru(taskNotiId, createdByUserId, nameTaskSearch,
                taskTypeSearch, taskStatusSearch, taskPrioritySearch, listIdDonViThucHienString, listIdDonViDauMoiString,
                listIdExcutorString, listIdCanBoDauMoiString, timeUpdateReportFrom, timeUpdateReportTo)
    }

    /**
     * Only createdByUserId is sent; none of the list filters apply to this count.
     */
    override fun getGroupTaskAssigneeCount(createdByUserId: Int): Single<GroupTaskCountResponse> = apiHelper.getGroupTaskAssigneeCount(createdByUserId)

    override fun getGroupTaskAssigneeCountLuuTru(createdByUserId: Int): Single<GroupTaskCountResponse> = apiHelper.getGroupTaskAssigneeCountLuuTru(createdByUserId)

    /**
     * Like several calls below, this returns raw Gson JsonObject or JsonArray values, so field
     * names and their types are checked only when the caller reads them.
     */
    override fun getDataSourceGroupTask(): Single<JsonObject> {
        return apiHelper.getDataSourceGroupTask()
    }

    override fun getOrginTask(): Single<JsonArray> {
        return apiHelper.getOrginTask()
    }

    override fun getAllUser(): Single<JsonArray> {
        return apiHelper.getAllUser()
    }

    /**
     * The create call takes a GroupTaskVM, while updateGroupTask and splitGroupShareTask take a
     * GroupTaskDetail. Each reports only through okResponseListener.
     */
    override fun saveGroupTask(body: GroupTaskVM, okResponseListener: OkResponseListener) = apiHelper.saveGroupTask(body, okResponseListener)

    override fun updateGroupTask(body: GroupTaskDetail, okResponseListener: OkResponseListener) {
        apiHelper.updateGroupTask(body, okResponseListener)
    }

    /**
     * taskParentId is an Int here, whereas deleteGroupTask and getGroupTaskDetail use Long ids for
     * tasks.
     */
    override fun splitGroupShareTask(taskParentId: Int, body: GroupTaskDetail, okResponseListener: OkResponseListener) {
        apiHelper.splitGroupShareTask(taskParentId, body, okResponseListener)
    }

    /**
     * Returns the child tasks of the task given by its Int id, as ChildTaskBVGroup items.
     */
    override fun getSplitGroupListChild(taskId: Int): Single<List<ChildTaskBVGroup>> {
        return apiHelper.getSplitGroupListChild(taskId)
    }

    override fun saveUser(user: User) {
        prefHelper.saveUser(user)
    }

    /**
     * Nullable, so callers must handle the case where no user is stored. logout depends on this
     * value to build its topic name.
     */
    override fun getUser(): User? {
        return prefHelper.getUser()
    }

    override fun clearUser() {
        prefHelper.clearUser()
    }

    /**
     * setHeader, getHeader and clearHeader store one string in prefHelper. logout clears it
     * through clearHeader.
     */
    override fun setHeader(header: String) {
        prefHelper.setHeader(header)
    }

    override fun getHeader(): String? {
        return prefHelper.getHeader()
    }

    override fun clearHeader() {
        prefHelper.clearHeader()
    }

    /**
     * Nothing is stored here. Persisting the login result, for example through setHeader and
     * saveUser, is left to the caller.
     */
    override fun authenticate(loginParam: LoginParam): Single<JsonObject> {
        return apiHelper.authenticate(loginParam)
    }

    override fun getAccountInfo(): Single<JsonObject> {
        return apiHelper.getAccountInfo()
    }

    /**
     * Reads the stored user before anything is cleared, because the notification topic name needs
     * its id. If no user is stored, the unsubscribe step is skipped but the local clears still
     * run.
     */
    override fun logout() {
        val user = getUser()
        user?.let {
            // The id is captured inside let so the topic string is built from the user read above,
            // before clearUser removes it.
            val id = it.id
            // The topic string embeds the user id, for example id 42 gives
            // "/topics/notification-42". The returned Task gets an empty completion listener, so
            // nothing here waits for the unsubscribe before the clears below.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("/topics/notification-$id")
                    .addOnCompleteListener { }
        }
        // Clears the header, the user and the setting, in that order. logout itself calls no clear
        // for rememberMe, saved passwords, the user config or the proposal.
        clearHeader()
        clearUser()
        clearSetting()
    }


    /**
     * createTask and updateTask take the same TaskVM type and differ only in which ApiHelper
     * method they call.
     */
    override fun createTask(taskVM: TaskVM): Single<JsonObject> {
        return apiHelper.createTask(taskVM)
    }

    override fun updateTask(taskVM: TaskVM): Single<JsonObject> {
        return apiHelper.updateTask(taskVM)
    }

    /**
     * Task ids are Long here, matching getTaskDetail below.
     */
    override fun deleteTask(taskId: Long, okResponseListener: OkResponseListener) {
        apiHelper.deleteTask(taskId, okResponseListener)
    }

    /**
     * The five lookup lists below come back as raw JsonArray values with no arguments sent.
     */
    override fun getTaskType(): Single<JsonArray> {
        return apiHelper.getTaskType()
    }

    override fun getTaskStatus(): Single<JsonArray> {
        return apiHelper.getTaskStatus()
    }

    override fun getTaskFrom(): Single<JsonArray> {
        return apiHelper.getTaskFrom()
    }

    override fun getTaskProgress(): Single<JsonArray> {
        return apiHelper.getTaskProgress()
    }

    override fun getTaskPriority(): Single<JsonArray> {
        return apiHelper.getTaskPriority()
    }

    /**
     * taskStatus and both date strings are nullable and forwarded as null when absent. The date
     * format is whatever ApiHelper expects, since nothing here parses or formats dates.
     */
    override fun getTasksAssignee(page: Int, departmentId: Int, taskStatus: String?, fromDate: String?, toDate: String?): Single<ResponseTaskAssignee> {
        return apiHelper.getTasksAssignee(page, departmentId, taskStatus, fromDate, toDate)
    }

    override fun getTasksAssigned(page: Int, departmentId: Int, fromDate: String?, toDate: String?): Single<ResponseTaskDashboard> {
        return apiHelper.getTasksAssigned(page, departmentId, fromDate, toDate)
    }

    override fun getTasksPersonal(page: Int, executorId: Int, fromDate: String?, toDate: String?): Single<ResponseTaskDashboard> {
        return apiHelper.getTasksPersonal(page, executorId, fromDate, toDate)
    }

    /**
     * getOnDeadlineTasks and getCoWorkingTasks share an identical signature and result type, so
     * only the ApiHelper target tells them apart.
     */
    override fun getOnDeadlineTasks(page: Int, taskType: String, executorId: Int, departmentId: Int, fromDate: String?, toDate: String?): Single<ResponseTaskDashboard> {
        return apiHelper.getOnDeadlineTasks(page, taskType, executorId, departmentId, fromDate, toDate)
    }

    override fun getCoWorkingTasks(page: Int, taskType: String, executorId: Int, departmentId: Int, fromDate: String?, toDate: String?): Single<ResponseTaskDashboard> {
        return apiHelper.getCoWorkingTasks(page, taskType, executorId, departmentId, fromDate, toDate)
    }

    /**
     * Both department calls take only a nullable date range and return List<DepartmentBv>.
     */
    override fun getAssignedByDepartments(fromDate: String?, toDate: String?): Single<List<DepartmentBv>> {
        return apiHelper.getAssignedByDepartments(fromDate, toDate)
    }

    override fun getAssigneeToDepartments(fromDate: String?, toDate: String?): Single<List<DepartmentBv>> {
        return apiHelper.getAssigneeToDepartments(fromDate, toDate)
    }

    /**
     * Takes a Long id and returns raw JSON, while getTaskNewDetail and
     * getDetailTaskProGressHistory below take a String id and return BVTaskDetailResponse.
     */
    override fun getTaskDetail(taskId: Long): Single<JsonObject> {
        return apiHelper.getTaskDetail(taskId)
    }

    override fun getTaskNewDetail(taskId: String): Single<BVTaskDetailResponse> {
        return apiHelper.getTaskNewDetail(taskId)
    }

    override fun getDetailTaskProGressHistory(taskId: String): Single<BVTaskDetailResponse> {
        return apiHelper.getDetailTaskProGressHistory(taskId)
    }

    /**
     * Both taskType and assignedByUserId are Strings, even where the value is an id.
     */
    override fun getDepartments(taskType: String, assignedByUserId: String): Single<JsonArray> {
        return apiHelper.getDepartments(taskType, assignedByUserId)
    }

    override fun getDepartmentsByType(departmentType: String): Single<JsonArray> {
        return apiHelper.getDepartmentsByType(departmentType)
    }

    /**
     * A single department comes back as a JsonObject, whereas the list calls around it return
     * JsonArray.
     */
    override fun getDepartmentsById(departmentId: Int): Single<JsonObject> {
        return apiHelper.getDepartmentsById(departmentId)
    }

    override fun getUserInDepartment(listDepartmentId: String): Single<JsonArray> {
        return apiHelper.getUserInDepartment(listDepartmentId)
    }

    override fun getExecutorsUser(listDepartmentId: String): Single<JsonArray> {
        return apiHelper.getExecutorsUser(listDepartmentId)
    }

    override fun getCoworkerUser(listDepartmentId: String): Single<JsonArray> {
        return apiHelper.getExecutorsUser(listDepartmentId)
    }

    /**
     * createPlan and updatePlanDesc take a PlanVM, while updatePlan takes a PlanBv. The plan
     * update therefore needs the PlanBv form, not the PlanVM one.
     */
    override fun createPlan(planVM: PlanVM): Single<JsonObject> {
        return apiHelper.createPlan(planVM)
    }

    override fun updatePlan(planBv: PlanBv): Single<JsonObject> {
        return apiHelper.updatePlan(planBv)
    }

    override fun updatePlanDesc(planVM: PlanVM): Single<JsonObject> {
        return apiHelper.updatePlanDesc(planVM)
    }

    /**
     * approveAllPlan is keyed by planId, while getApproveDetail below is keyed by taskId, even
     * though both deal with PlanApproveVM.
     */
    override fun approveAllPlan(planId: Int, planApproveVM: PlanApproveVM): Single<JsonObject> {
        return apiHelper.approveAllPlan(planId, planApproveVM)
    }

    override fun getApproveDetail(taskId: Int): Single<PlanApproveVM> {
        return apiHelper.getApproveDetail(taskId)
    }

    /**
     * deletePlan and deleteChildTask take Int ids and report only through okResponseListener.
     */
    override fun deletePlan(planId: Int, okResponseListener: OkResponseListener) {
        apiHelper.deletePlan(planId, okResponseListener)
    }

    override fun deleteChildTask(childTaskId: Int, okResponseListener: OkResponseListener) {
        apiHelper.deleteChildTask(childTaskId, okResponseListener)
    }

    /**
     * The spread operator is needed to pass the vararg on as separate arguments rather than as one
     * array. Zero, one or several date strings are forwarded exactly as given.
     */
    override fun getPlans(page: Int, taskId: Int, vararg date: String): Single<PlanBv> {
        return apiHelper.getPlans(page, taskId, *date)
    }

    /**
     * Unlike getPlans, the date range here is two named nullable parameters.
     */
    override fun getPlansToUpdate(page: Int, taskId: Int, fromDate: String?, toDate: String?): Single<JsonObject> {
        return apiHelper.getPlansToUpdate(page, taskId, fromDate, toDate)
    }

    override fun getPlanDetail(planDescId: Int): Single<PlanVM> {
        return apiHelper.getPlanDetail(planDescId)
    }

    /**
     * The three report lists share (id, page, fromDate, toDate). getReportList is keyed by
     * planDescId, while the other two are keyed by planId.
     */
    override fun getReportList(planDescId: Int, page: Int, fromDate: String?, toDate: String?): Single<JsonObject> {
        return apiHelper.getReportList(planDescId, page, fromDate, toDate)
    }

    override fun getAllReportList(planId: Int, page: Int, fromDate: String?, toDate: String?): Single<JsonObject> {
        return apiHelper.getAllReportList(planId, page, fromDate, toDate)
    }

    override fun getReportPlanList(planId: Int, page: Int, fromDate: String?, toDate: String?): Single<JsonObject> {
        return apiHelper.getReportPlanList(planId, page, fromDate, toDate)
    }

    /**
     * Returns raw JSON for a reportId, while getListHistoryProposal further down takes the same
     * Int and returns typed ProposalHistory items.
     */
    override fun getProposalHistoryList(reportId: Int): Single<JsonArray> {
        return apiHelper.getProposalHistoryList(reportId)
    }

    override fun createReport(taskId: Int, taskReportVM: TaskReportVM): Single<JsonObject> {
        return apiHelper.createReport(taskId, taskReportVM)
    }

    override fun getTaskQuantityByStatus(): Single<JsonObject> {
        return apiHelper.getTaskQuantityByStatus()
    }

    override fun getTaskQuantityByAssignee(): Single<JsonArray> {
        return apiHelper.getTaskQuantityByAssignee()
    }

    /**
     * taskExecution below posts a TaskExecutionVM for a task, and this call reads that task's
     * execution data back as raw JSON.
     */
    override fun getTaskExecution(taskId: Int): Single<JsonObject> {
        return apiHelper.getTaskExecution(taskId)
    }

    override fun getDepartmentsChildren(childrenId: Int): Single<List<DepartmentBv>> {
        return apiHelper.getDepartmentsChildren(childrenId)
    }

    override fun getDepartmentsChildrenAssign(parentId: Int, assignedByUserId: String): Single<List<DepartmentBv>> {
        return apiHelper.getDepartmentsChildrenAssign(parentId, assignedByUserId)
    }

    override fun taskExecution(taskId: Int, taskExecutionVM: TaskExecutionVM): Single<JsonObject> {
        return apiHelper.taskExecution(taskId, taskExecutionVM)
    }

    override fun getUserExecutors(): Single<JsonArray> {
        return apiHelper.getUserExecutors()
    }

    override fun getChildTaskListWeigh(): Single<List<TaskStatus>> {
        return apiHelper.getChildTaskListWeigh()
    }

    override fun getListProgressUpdate(): Single<JsonArray> {
        return apiHelper.getListProgressUpdate()
    }

    /**
     * childTaskCreate and updateChildTask both take ChildTaskVM, while getChildTask is keyed by a
     * Long taskId and paged by page.
     */
    override fun childTaskCreate(childTaskVM: ChildTaskVM): Single<JsonObject> {
        return apiHelper.childTaskCreate(childTaskVM)
    }

    override fun getChildTask(page: Int, taskId: Long, fromDate: String?, toDate: String?): Single<JsonObject> {
        return apiHelper.getChildTask(page, taskId, fromDate, toDate)
    }

    override fun updateChildTask(childTaskVM: ChildTaskVM): Single<JsonObject> {
        return apiHelper.updateChildTask(childTaskVM)
    }

    override fun getUpdateProgressEnum(): Single<List<UpdateProgressStatus>> {
        return apiHelper.getUpdateProgressEnum()
    }

    /**
     * The evaluation is posted as a ProgressEvaluatingVM, and getDetailEvaluatingReport reads it
     * back as ProgressEvaluatingBV by Int taskId.
     */
    override fun evaluatingReport(progressEvaluatingVM: ProgressEvaluatingVM): Single<JsonObject> {
        return apiHelper.evaluatingReport(progressEvaluatingVM)
    }

    /**
     * Sends the whole list in one call; an empty list is forwarded as is rather than skipped.
     */
    override fun updateListProgress(listProgress: List<PlanDescVM>, taskId: Int): Single<JsonArray> {
        return apiHelper.updateListProgress(listProgress, taskId)
    }

    override fun getProgressRate(): Single<List<TaskStatus>> {
        return apiHelper.getProgressRate()
    }

    override fun getProgressCompleteEvaluating(): Single<List<TaskStatus>> {
        return apiHelper.getProgressCompleteEvaluating()
    }

    override fun getDetailEvaluatingReport(taskId: Int): Single<ProgressEvaluatingBV> {
        return apiHelper.getDetailEvaluatingReport(taskId)
    }

    override fun getListSecretary(): Single<List<DepartmentBv>> {
        return apiHelper.getListSecretary()
    }

    /**
     * The user and department lookups below all return List<DepartmentBv>, even when the items are
     * users.
     */
    override fun getExecutionDepartmentsByTaskId(taskId: Int, taskType: String, assignedByUserId: String): Single<List<DepartmentBv>> {
        return apiHelper.getExecutionDepartmentsByTaskId(taskId, taskType, assignedByUserId)
    }

    override fun getPlannableUsers(taskId: Int, departmentId: Int): Single<List<DepartmentBv>> {
        return apiHelper.getPlannableUsers(taskId, departmentId)
    }

    override fun getChangeableUsers(taskId: Int, departmentId: Int): Single<List<DepartmentBv>> {
        return apiHelper.getChangeableUsers(taskId, departmentId)
    }

    override fun getSplitUsers(taskId: Int, departmentId: Int): Single<List<DepartmentBv>> {
        return apiHelper.getSplitUsers(taskId, departmentId)
    }

    override fun getChildTaskDetail(taskId: Int): Single<ChildTaskBv> {
        return apiHelper.getChildTaskDetail(taskId)
    }

    override fun getRelatedUsers(taskId: Int): Single<List<DepartmentBv>> {
        return apiHelper.getRelatedUsers(taskId)
    }

    /**
     * Paged by page and pageSize for the given Int userId.
     */
    override fun getListNoti(userId: Int, page: Int, pageSize: Int): Single<BVNotifyResponse> {
        return apiHelper.getListNoti(userId, page, pageSize)
    }

    /**
     * clearSetting, getSetting and saveSetting go to prefHelper. getSetting is non-null here,
     * which setRemindTime relies on.
     */
    override fun clearSetting() {
        prefHelper.clearSetting()
    }

    override fun getSetting(): SettingModel {
        return prefHelper.getSetting()
    }

    override fun saveSetting(settingModel: SettingModel) {
        prefHelper.saveSetting(settingModel)
    }

    /**
     * returnTask and evictionBack take Long ids and report only through okResponseListener.
     */
    override fun returnTask(taskId: Long, okResponseListener: OkResponseListener) {
        apiHelper.returnTask(taskId, okResponseListener)
    }

    override fun evictionBack(taskId: Long, okResponseListener: OkResponseListener) {
        apiHelper.evictionBack(taskId, okResponseListener)
    }

    /**
     * Read, change, write: the whole SettingModel is loaded, only timeRemind is replaced, and the
     * full model is saved back, so its other fields keep the values just read. Saving a fresh
     * SettingModel instead would reset them.
     */
    override fun setRemindTime(time: Long) {
        val setting = getSetting()
        setting.timeRemind = time
        saveSetting(setting)
    }

    /**
     * isNotiScreen reads the flag that setScreen writes; both live in prefHelper.
     */
    override fun isNotiScreen(): Boolean {
        return prefHelper.isNotiScreen()
    }

    override fun setScreen(isIn: Boolean) {
        prefHelper.setScreen(isIn)
    }

    override fun updateToken(token: String): Single<JsonObject> {
        return apiHelper.updateToken(token)
    }

    /**
     * rememberMe, getUserInRememberMe and clearRememberMe work on one stored RememberMe value.
     * getUserInRememberMe is nullable when nothing is stored.
     */
    override fun rememberMe(rememberMe: RememberMe) {
        prefHelper.rememberMe(rememberMe)
    }

    override fun getUserInRememberMe(): RememberMe? {
        return prefHelper.getUserInRememberMe()
    }

    override fun clearRememberMe() {
        prefHelper.clearRememberMe()
    }

    /**
     * Both passwords are forwarded raw. This call does not touch the password stored by
     * rememberPassword, so a caller that keeps one saved has to update it separately.
     */
    override fun changePass(oldPass: String, newPass: String, okResponseListener: OkResponseListener) {
        apiHelper.changePass(oldPass, newPass, okResponseListener)
    }

    override fun getExecutionDepartmentsTransfer(taskId: Int): Single<List<DepartmentBv>> {
        return apiHelper.getExecutionDepartmentsTransfer(taskId)
    }

    /**
     * Saved passwords are read and cleared per account string, so getPassword returns null for an
     * account never stored.
     */
    override fun rememberPassword(remberMe: RememberMe) {
        prefHelper.rememberPassword(remberMe)
    }

    override fun getPassword(account: String): String? {
        return prefHelper.getPassword(account)
    }

    override fun clearPassword(account: String) {
        prefHelper.clearPassword(account)
    }

    /**
     * updateViewNoti is keyed by the notification's own id, while getNotificationCount is keyed by
     * the user's id.
     */
    override fun updateViewNoti(notiUserId: Int): Single<BVResponse> {
        return apiHelper.updateViewNoti(notiUserId)
    }

    override fun getNotificationCount(userId: Int): Single<BVResponse> {
        return apiHelper.getNotificationCount(userId)
    }

    /**
     * This overload fetches the config from the server by userId. The no-argument getUserConfig
     * below reads the local copy, and neither call writes to the other.
     */
    override fun getUserConfig(userId: Long): Single<BVResponse> {
        return apiHelper.getUserConfig(userId)
    }

    /**
     * Stores the config locally only. saveUserConfigToServer is a separate remote call, so keeping
     * both copies in step is up to the caller.
     */
    override fun saveUserConfig(userConfig: UserConfig) {
        prefHelper.saveUserConfig(userConfig)
    }

    override fun getUserConfig(): UserConfig? {
        return prefHelper.getUserConfig()
    }

    override fun clearUserConfig() {
        prefHelper.clearUserConfig()
    }

    /**
     * saveProposal, getProposal and clearProposal keep one ProposalModel in prefHelper;
     * getProposal is nullable.
     */
    override fun saveProposal(proposal: ProposalModel) {
        prefHelper.saveProposal(proposal)
    }

    override fun getProposal(): ProposalModel? {
        return prefHelper.getProposal()
    }

    override fun clearProposal() {
        prefHelper.clearProposal()
    }

    override fun getRemindCatalog(): Single<List<DataSourceItem>> {
        return apiHelper.getRemindCatalog()
    }

    override fun saveUserConfigToServer(userConfig: UserConfig): Single<BVResponse> {
        return apiHelper.saveUserConfigToServer(userConfig)
    }

    /**
     * The String body and the File are forwarded together. The file is neither opened nor checked
     * here.
     */
    override fun uploadFile(body: String, file: File): Single<UploadResponse> {
        return apiHelper.uploadFile(body, file)
    }

    override fun getUsersByName(name: String, page: Int, parentUserId: Long): Single<List<User>> {
        return apiHelper.getUsersByName(name, page, parentUserId)
    }

    override fun getGroupInfo(groupId: Int): Single<BVResponse> {
        return apiHelper.getGroupInfo(groupId)
    }

    override fun saveGroupInfo(groupInfo: GroupInfo): Single<BVResponse> {
        return apiHelper.saveGroupInfo(groupInfo)
    }

    /**
     * userId is a String here, while the chat actions below take Int ids. keySearch, groupType and
     * parentId are forwarded as null when absent.
     */
    override fun getListGroupChat(userId: String, keySearch: String?, groupType: String?, parentId: String?): Single<BVGroupsChatResponse> {
        return apiHelper.getListGroupChat(userId, keySearch, groupType, parentId)
    }

    /**
     * The chat actions below all take (userId, groupId) in that order. Both are Ints, so swapping
     * them compiles without error.
     */
    override fun markUnread(userId: Int, groupId: Int): Single<BVResponse> {
        return apiHelper.markUnread(userId, groupId)
    }

    override fun leaveChat(userId: Int, groupId: Int): Single<BVResponse> {
        return apiHelper.leaveChat(userId, groupId)
    }

    override fun pinChat(userId: Int, groupId: Int): Single<BVResponse> {
        return apiHelper.pinChat(userId, groupId)
    }

    override fun deleteChat(userId: Int, groupId: Int): Single<BVResponse> {
        return apiHelper.deleteChat(userId, groupId)
    }

    override fun ignoreChat(userId: Int, groupId: Int): Single<BVResponse> {
        return apiHelper.ignoreChat(userId, groupId)
    }

    /**
     * Message ids are Long, unlike the Int group ids above.
     */
    override fun deleteMessage(messageId: Long): Single<BVResponse> {
        return apiHelper.deleteMessage(messageId)
    }

    /**
     * type is nullable; page and size are passed on unchanged.
     */
    override fun getMessageByGroupId(groupId: Int, type: String?, page: Int, size: Int): Single<BVMessagesResponse> {
        return apiHelper.getMessageByGroupId(groupId, type, page, size)
    }

    /**
     * chatGroupId is a String here even though group ids are Ints elsewhere in the chat calls.
     */
    override fun getListFileAttachment(chatGroupId: String, fileType: String?): Single<GetListAttachFileResponse> {
        return apiHelper.getListFileAttachment(chatGroupId, fileType)
    }

    override fun saveMessageChat(mess: Message): Single<BVResponse> {
        return apiHelper.saveMessageChat(mess)
    }

    override fun getAllMyTask(userId: Int): Single<BVTaskChatResponse> {
        return apiHelper.getAllMyTask(userId)
    }

    override fun updateAvatar(avatar: Avatar): Single<BVResponse> {
        return apiHelper.updateAvatar(avatar)
    }

    override fun checkLatestVersion(): Single<BVResponse> {
        return apiHelper.checkLatestVersion()
    }

    /**
     * Thirteen arguments are forwarded positionally, most of them String?. Reordering either
     * parameter list would still compile but shift filters into the wrong slots.
     */
    override fun searchReport(userId: String?, priority: String?, taskStatus: String?, taskType: String?,
                              taskName: String?, timeUpdateReportFrom: String?,
                              timeUpdateReportTo: String?, listIdExcutor: String?,
                              listIdDonViThucHien: String?, listIdCanBoDauMoi: String?,
                              listIdDonViDauMoi: String?, page: Int, pageSize: Int): Single<BVTaskReportResponse> {
        return apiHelper.searchReport(userId, priority, taskStatus, taskType, taskName, timeUpdateReportFrom,
                timeUpdateReportTo, listIdExcutor, listIdDonViThucHien, listIdCanBoDauMoi,
                listIdDonViDauMoi, page, pageSize)
    }

    override fun getDetailUserApi(userID: String): Single<User> {
        return apiHelper.getDetailUserApi(userID)
    }

    /**
     * Returns the ToTrinh lookup data as a raw JsonObject, in the same form as
     * getDataSourceGroupTask above.
     */
    override fun getDataSourceGroupToTrinh(): Single<JsonObject> {
        return apiHelper.getDataSourceGroupToTrinh()
    }

    override fun getAuthUrlGoogleCalendar(): Single<BVAuthUrlGoogleCalendarResponse> {
        return apiHelper.getAuthUrlGoogleCalendar()
    }

    override fun luuTruTask(luuTruRequest: LuuTruRequest): Single<BVResponse> {
        return apiHelper.luuTruTask(luuTruRequest)
    }

    override fun searchListDiaDiemSuggest(textSearch: String): Single<BVPlaceResponse> {
        return apiHelper.searchListDiaDiemSuggest(textSearch)
    }

    /**
     * The two approver lookups return BVCanBoPheDuyet. The second also sends a departmentId
     * string.
     */
    override fun getCanBoPheDuyetBanDau(userId: Long): Single<BVCanBoPheDuyet> {
        return apiHelper.getCanBoPheDuyetBanDau(userId)
    }

    override fun getCanBoPheDuyetBanDauSelectDepartment(userId: Long, departmentId: String): Single<BVCanBoPheDuyet> {
        return apiHelper.getCanBoPheDuyetBanDauSelectDepartment(userId, departmentId)
    }

    /**
     * getLstDes and getLstHisDes are both keyed by the same Long userId but return different
     * response types.
     */
    override fun getLstDes(userId: Long): Single<BVResponseDestination> {
        return apiHelper.getLstDes(userId)
    }

    override fun getLstHisDes(userId: Long): Single<BVResponseDesHistory> {
        return apiHelper.getLstHisDes(userId)
    }
    /**
     * id may be null and is forwarded. The outcome reaches the caller only through
     * okResponseListener.
     */
    override fun deleteCheckIn(id: String?, okResponseListener: OkResponseListener) {
        return apiHelper.deleteCheckIn(id, okResponseListener)
    }

    /**
     * The four payment-proposal calls all take a Content and a listener. They differ only in the
     * ApiHelper target, so the caller must pick the temp or final, new or update, variant
     * explicitly.
     */
    override fun saveTempPaymentProposal(requestPaymentProposal: Content, okResponseListener: OkResponseListener) {
        apiHelper.saveTempPaymentProposal(requestPaymentProposal, okResponseListener)
    }

    override fun savePaymentProposal(requestPaymentProposal: Content, okResponseListener: OkResponseListener) {
        apiHelper.savePaymentProposal(requestPaymentProposal, okResponseListener)
    }

    /**
     * Returns a typed BVResponseUpdateCheckIn rather than a listener callback, unlike
     * deleteCheckIn above.
     */
    override fun updateHistoryCheckIn(requestUpdateCheckin: RequestUpdateCheckin): Single<BVResponseUpdateCheckIn> {
        return apiHelper.updateHistoryCheckIn(requestUpdateCheckin)
    }

    override fun getDetailPaymentProposal(idToTrinh: String): Single<ContentResponse> = apiHelper.getDetailPaymentProposal(idToTrinh)

    override fun getDetailPaymentBenefit(userId: String): Single<BVResponseDetailBenefit> = apiHelper.getDetailPaymentBenefit(userId)

    override fun saveUpdateTempPaymentProposal(requestPaymentProposal: Content, okResponseListener: OkResponseListener) {
        apiHelper.saveUpdateTempPaymentProposal(requestPaymentProposal, okResponseListener)
    }

    override fun saveUpdatePaymentProposal(requestPaymentProposal: Content, okResponseListener: OkResponseListener) {
        apiHelper.saveUpdatePaymentProposal(requestPaymentProposal, okResponseListener)
    }

    /**
     * Extra attachments are sent as one AdditionalAttachFileRequest, with the result delivered
     * through okResponseListener.
     */
    override fun luuThemFileIntoTT(attach: AdditionalAttachFileRequest, okResponseListener: OkResponseListener) {
        apiHelper.luuThemFileIntoTT(attach, okResponseListener)
    }

    override fun getAuthentication(): Single<JsonObject> = apiHelper.getAuthentication()

    /**
     * getInfoDevice and inventoryDevice take the same assetCode and seriNumber pair in the same
     * order, and both return raw JSON.
     */
    override fun getInfoDevice(assetCode: String, seriNumber: String): Single<JsonObject> =
            apiHelper.getInfoDevice(assetCode, seriNumber)

    override fun inventoryDevice(assetCode: String, seriNumber: String): Single<JsonObject> =
            apiHelper.inventoryDevice(assetCode, seriNumber)

    override fun getFunctionAccount(): Single<JsonObject> = apiHelper.getFunctionAccount()

    override fun getListVacationType(): Single<List<VacationReasonModel>> = apiHelper.getListVacationType()

    override fun getVacationDate(): Single<VacationDate> = apiHelper.getVacationDate()

    /**
     * The typed counterpart of getProposalHistoryList, taking the same Int reportId.
     */
    override fun getListHistoryProposal(reportId: Int): Single<List<ProposalHistory>> = apiHelper.getListHistoryProposal(reportId)

    /**
     * Returns raw JSON for a proposalId, while getListHistoryOpinion below returns typed
     * OpinionHistoryModel items for a String id.
     */
    override fun getListOpinionHistory(proposalId: String): Single<JsonObject> = apiHelper.getListOpinionHistory(proposalId)

    /**
     * The expression body makes the return type follow ApiHelper.acceptSurvey. The result reaches
     * okResponseListener.
     */
    override fun acceptSurvey(requestAcceptSurvey: RequestAcceptSurvey, okResponseListener: OkResponseListener) =
            apiHelper.acceptSurvey(requestAcceptSurvey, okResponseListener)

    override fun setForward(requestForward: RequestForward): Single<JsonObject> = apiHelper.setForward(requestForward)

    override fun getBasicInfor(): Single<JsonObject> = apiHelper.getBasicInfor()

    /**
     * saveReferOpinion and updateOpinion take the same OpinionRequest type, and only the ApiHelper
     * target differs.
     */
    override fun saveReferOpinion(request: OpinionRequest): Single<JsonObject> = apiHelper.saveReferOpinion(request)

    override fun updateOpinion(request: OpinionRequest): Single<JsonObject> = apiHelper.updateOpinion(request)

    override fun getListHistoryOpinion(id: String): Single<List<OpinionHistoryModel>> = apiHelper.getListHistoryOpinion(id)

    override fun getDetailOpinion(id: String): Single<JsonObject> = apiHelper.getDetailOpinion(id)

    /**
     * month and year are Strings, and the return type is inferred from ApiHelper. Changing that
     * method's result type changes this override's type as well.
     */
    override fun getHistoryTimekeepingCount(month: String, year: String) = apiHelper.getHistoryTimekeepingCount(month, year)

    override fun getHistoryTimekeepingCountYear(year: String) = apiHelper.getHistoryTimekeepingCountYear(year)

    /**
     * page is a non-null String here, unlike the Int pages elsewhere. The other six filters are
     * nullable and forwarded as given.
     */
    override fun getListTimekeeping(month: String?, year: String?, startDate: String?, endDate: String?,
                                    type: String?, approve: String?, page: String) = apiHelper.getListTimekeeping(month, year,
            startDate, endDate, type, approve, page)

    override fun getDepartmentTimekeeping() = apiHelper.getDepartmentTimekeeping()

    override fun getUserDepartmentTimekeeping(id: String) = apiHelper.getUserDepartmentTimekeeping(id)

    /**
     * All five filters are nullable, and the range and month/year are forwarded together without
     * choosing between them.
     */
    override fun getAggregateDepartmentTimekeeping(departmentId: String?, from: String?, to: String?, month: String?, year: String?) = apiHelper.getAggregateDepartmentTimekeeping(departmentId, from,
            to, month, year)

    /**
     * Six nullable filters are forwarded positionally; departmentID comes before userID.
     */
    override fun getListTimekeepingDepartment(departmentID: String?, userID: String?, from: String?, to: String?, type: String?, approve: String?) = apiHelper.getListTimekeepingDepartment(departmentID, userID,
            from, to, type, approve)

    override fun getAllUserByNameNew(name: String, page: Int, parentUserId: Long): Single<List<UserSearch>> = apiHelper.getAllUserByNameNew(name, page, parentUserId)

    override fun setExplanation(explanationRequest: ExplanationRequest): Single<BaseResponseModel> = apiHelper.setExplanation(explanationRequest)

    override fun getListAddressCheckin(name: String): Single<LocationCheckin> = apiHelper.getListAddressCheckin(name)

    /**
     * Reports through an OkResponseListenerV2 typed with DataCheckin. checkin2 below sends the
     * same CheckinRequest but returns a Single<CheckinResponse>, so callers choose between the
     * callback and the Rx form.
     */
    override fun checkin(checkinRequest: CheckinRequest, okResponseListener: OkResponseListenerV2<DataCheckin>) = apiHelper.checkin(checkinRequest, okResponseListener)

    override fun checkin2(checkinRequest: CheckinRequest): Single<CheckinResponse> = apiHelper.checkin2(checkinRequest)

    /**
     * The return type is inferred from ApiHelper.checkOffDay.
     */
    override fun checkOffDay() = apiHelper.checkOffDay()

    override fun checkedIn(): Single<BVResponse> = apiHelper.checkedIn()

    override fun sendRequestContinueApproval(content: ContentApprove): Single<JsonObject> =
            apiHelper.sendRequestContinueApproval(content)

    /**
     * startDate and endDate are Longs forwarded unchanged; any unit conversion must happen before
     * the call.
     */
    override fun getCalculatorTime(startDate: Long, endDate: Long): Single<CalculatorResponse> =
            apiHelper.getCalculatorTime(startDate, endDate)

    /**
     * Sends the ApproveRequest and returns a generic BVResponse for the caller to read.
     */
    override fun setApprove(approveRequest: ApproveRequest): Single<BVResponse> = apiHelper.setApprove(approveRequest)
}

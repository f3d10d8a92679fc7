/*
 * Declares the contract through which the app reaches its server for accounts, departments, tasks
 * and group tasks, plans and reports, timekeeping and check-in, notifications, chat, proposals and
 * files. Most methods return an RxJava Single, which hands a subscriber exactly one success value
 * or one error. A smaller set return Unit and report their outcome only through an
 * OkResponseListener or OkResponseListenerV2 the caller passes in, so those results cannot be
 * chained with Rx operators. Results arrive either as raw Gson JsonObject or JsonArray trees,
 * which callers read field by field, or as typed model classes. The interface itself holds no
 * state.
 */
package pm.baoviet.office.data.remote

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Single

import java.io.File

import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.base.OkResponseListenerV2
import pm.baoviet.office.data.Avatar
import pm.baoviet.office.data.BVResponseUpdateCheckIn
import pm.baoviet.office.data.VacationDate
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
import pm.baoviet.office.data.model.ui.BVCanBoPheDuyet

/**
 * Kotlin does not let an overriding method redeclare default argument values, so the defaults
 * written here on getPersonTaskDetailSKLLV and getPersonalGroupTaskList are the only ones any
 * implementation can offer its callers.
 */
interface ApiHelper {
    /**
     * Returns an untyped Gson tree, so a missing or renamed field is not caught when the response
     * is parsed; JsonObject.get returns null for an absent member, and the caller has to handle
     * that null.
     */
    fun getAccountInfo(): Single<JsonObject>
    fun getFunctionAccount(): Single<JsonObject>
    fun getBasicInfor(): Single<JsonObject>
    /**
     * The department is picked by an Int id here, while the methods below take department lists as
     * a single String.
     */
    fun getDepartmentsById(departmentId : Int): Single<JsonObject>

    /**
     * The department list travels as one String rather than a collection, so callers must build
     * that string in whatever format the implementation sends on; the next two methods take the
     * same argument.
     */
    fun getUserInDepartment(listDepartmentId: String): Single<JsonArray>
    fun getCoworkerUser(listDepartmentId: String): Single<JsonArray>
    fun getExecutorsUser(listDepartmentId: String): Single<JsonArray>
    fun getAllUser(): Single<JsonArray>
    /**
     * Shares its exact parameters (name, page, parentUserId) with getAllUserByNameNew,
     * getAllUserByNameV2 and getUsersByName, which differ only in the element type of the returned
     * list: Contact, UserSearch, ContactModel or User.
     */
    fun getAllUserByName(name: String, page: Int, parentUserId: Long): Single<List<Contact>>
    fun getDepartmentsChildren(childrenId: Int): Single<List<DepartmentBv>>
    /**
     * The assigning user's id is a String here, unlike the Int and Long user ids used elsewhere,
     * so a numeric id must be converted before the call.
     */
    fun getDepartmentsChildrenAssign(parentId: Int, assignedByUserId: String): Single<List<DepartmentBv>>
    fun getDepartments(taskType: String, assignedByUserId: String): Single<JsonArray>
    fun getDepartmentsByType(departmentType: String): Single<JsonArray>
    /**
     * Both date bounds are nullable, so a caller may leave either side open; how an open bound is
     * treated is up to the implementation.
     */
    fun getAssignedByDepartments(fromDate: String?, toDate: String?): Single<List<DepartmentBv>>
    fun getAssigneeToDepartments(fromDate: String?, toDate: String?): Single<List<DepartmentBv>>
    fun getTaskType(): Single<JsonArray>
    fun getTaskPriority(): Single<JsonArray>
    /**
     * createTask and updateTask take the same TaskVM body, so one form model can feed both calls.
     */
    fun createTask(taskVM: TaskVM): Single<JsonObject>
    fun updateTask(taskVM: TaskVM): Single<JsonObject>
    /**
     * Paged by an Int page index. The assigned and personal lists come back as
     * ResponseTaskDashboard, while getTasksAssignee returns its own ResponseTaskAssignee type and
     * adds a nullable taskStatus filter.
     */
    fun getTasksAssigned(page: Int, departmentId: Int, fromDate: String?, toDate: String?): Single<ResponseTaskDashboard>
    fun getTasksAssignee(page: Int, departmentId: Int, taskStatus: String?, fromDate: String?, toDate: String?): Single<ResponseTaskAssignee>
    fun getTasksPersonal(page: Int, executorId: Int, fromDate: String?, toDate: String?): Single<ResponseTaskDashboard>
    /**
     * getCoWorkingTasks and getOnDeadlineTasks have identical parameter lists, so choosing the
     * wrong one still compiles; only the method name selects the list.
     */
    fun getCoWorkingTasks(page: Int, taskType: String, executorId: Int, departmentId: Int, fromDate: String?, toDate: String?): Single<ResponseTaskDashboard>
    fun getOnDeadlineTasks(page: Int, taskType: String, executorId: Int, departmentId: Int, fromDate: String?, toDate: String?): Single<ResponseTaskDashboard>
    fun getTaskQuantityByAssignee(): Single<JsonArray>
    fun getTaskQuantityByStatus(): Single<JsonObject>
    /**
     * getInfoDevice and inventoryDevice take the same (deviceType, seriNumber) pair, so a value
     * read once can be passed to both.
     */
    fun getInfoDevice(deviceType: String, seriNumber: String): Single<JsonObject>
    fun inventoryDevice(deviceType: String, seriNumber: String): Single<JsonObject>
    /**
     * The login result is a raw JsonObject, so whatever token or user data it carries has to be
     * read out by key by the caller.
     */
    fun authenticate(loginParam: LoginParam): Single<JsonObject>
    fun getLstDes(id: Long): Single<BVResponseDestination>
    fun getLstHisDes(userId: Long): Single<BVResponseDesHistory>
    /**
     * Takes a Long id and returns raw JSON, whereas getTaskNewDetail takes the id as a String and
     * returns the typed BVTaskDetailResponse.
     */
    fun getTaskDetail(taskId: Long): Single<JsonObject>
    /**
     * Only createdByUserId is required and the other five parameters default to null. For example,
     * getPersonTaskDetailSKLLV(5) sends statusId, fromDate, page, size and taskId all as null, and
     * getPersonTaskDetailSKLLV(5, page = 0, size = 20) fills only the paging pair.
     */
    fun getPersonTaskDetailSKLLV(createdByUserId: Int, statusId: Int? = null, fromDate: String? = null, page: Int? = null, size: Int? = null, taskId: Long? = null): Single<List<Invitation>>

    fun createPlan(planVM: PlanVM): Single<JsonObject>
    /**
     * The task id goes in its own argument rather than inside TaskReportVM, so the body can be
     * built without knowing which task it belongs to.
     */
    fun createReport(taskId: Int, taskReportVM: TaskReportVM): Single<JsonObject>
    fun childTaskCreate(childTaskVM: ChildTaskVM): Single<JsonObject>
    /**
     * date is a vararg, so callers may pass zero or more strings and they arrive as an
     * Array<String>. getPlans(0, 12) yields an empty array, and getPlans(0, 12, from, to) yields
     * an array of size 2. getPlansToUpdate uses two named nullable bounds instead.
     */
    fun getPlans(page: Int, taskId: Int, vararg date: String): Single<PlanBv>
    fun getPlansToUpdate(page: Int, taskId: Int, fromDate: String?, toDate: String?): Single<JsonObject>
    /**
     * getAllReportList, getReportPlanList and getReportList share the (id, page, fromDate, toDate)
     * shape, but the first two are keyed by a plan id and the third by a plan description id.
     */
    fun getAllReportList(planId: Int, page: Int, fromDate: String?, toDate: String?): Single<JsonObject>
    fun getReportPlanList(planId: Int, page: Int, fromDate: String?, toDate: String?): Single<JsonObject>
    fun getReportList(planDescId: Int, page: Int, fromDate: String?, toDate: String?): Single<JsonObject>
    /**
     * Returns the typed PlanVM, the same type createPlan and updatePlanDesc accept, so a fetched
     * plan can be edited and sent back.
     */
    fun getPlanDetail(planDescId: Int): Single<PlanVM>
    fun getApproveDetail(taskId: Int): Single<PlanApproveVM>
    fun getChildTask(page: Int, taskId: Long, fromDate: String?, toDate: String?): Single<JsonObject>
    /**
     * The child task is read with an Int id, while getChildTask pages child tasks under a Long
     * parent id.
     */
    fun getChildTaskDetail(taskId: Int): Single<ChildTaskBv>
    fun updatePlanDesc(planVM: PlanVM): Single<JsonObject>
    fun updatePlan(planBv: PlanBv): Single<JsonObject>
    fun updateChildTask(childTaskVM: ChildTaskVM): Single<JsonObject>
    fun taskExecution(taskId: Int, taskExecutionVM: TaskExecutionVM): Single<JsonObject>
    fun evaluatingReport(progressEvaluatingVM: ProgressEvaluatingVM): Single<JsonObject>
    fun getTaskExecution(taskId: Int): Single<JsonObject>
    /**
     * The plan id is passed beside the PlanApproveVM body, the same type getApproveDetail returns
     * for a task.
     */
    fun approveAllPlan(planId: Int, planApproveVM: PlanApproveVM): Single<JsonObject>
    fun updateToken(token: String): Single<JsonObject>
    /**
     * statusId is an Int code whose meanings are defined by the server, not by this interface.
     */
    fun updateJoinInvite(taskId: Long, userId: Long, statusId: Int): Single<BVTaskDetailResponse>
    fun getDataSourceGroupTask(): Single<JsonObject>
    fun getDataSourceGroupToTrinh(): Single<JsonObject>
    /**
     * Returns Unit; success or failure reaches the caller only through okResponseListener, so any
     * follow-up step has to start from inside that callback.
     */
    fun saveGroupTask(body: GroupTaskVM, okResponseListener: OkResponseListener)
    /**
     * page and parseSize default to null, but the nullable filters after them have no defaults.
     * Kotlin then only lets a caller skip page and parseSize by naming the later arguments, and
     * every filter must still be given, even when it is null.
     */
    fun getPersonalGroupTaskList(createdByUserId : Int,taskId: String,taskName:String? ,page: Int? = null, parseSize: Int? = null,taskTypeSearch:String?,taskStatusSearch:String?,taskPrioritySearch:String?,timeUpdateReportFrom:String?,timeUpdateReportTo:String?): Single<List<TaskBv>>
    /**
     * The count endpoints here and in getGroupTaskAssigneeCount and
     * getGroupTaskAssigneeCountLuuTru take only the creator's id and return the same
     * GroupTaskCountResponse type.
     */
    fun getPersonalGroupTaskCount(createdByUserId : Int): Single<GroupTaskCountResponse>
    fun getTaskFrom(): Single<JsonArray>
    fun getTaskStatus(): Single<JsonArray>
    fun getTaskProgress(): Single<JsonArray>
    fun getOrginTask(): Single<JsonArray>
    /**
     * Returns typed TaskStatus entries, the same element type used by getChildTaskListWeigh,
     * getProgressRate and getProgressCompleteEvaluating, so one adapter can show all four lists.
     */
    fun getGroupPriority(): Single<List<TaskStatus>>
    /**
     * The delete and return actions mix Int ids (plan, child task) with Long ids (task, group
     * task), so the caller must keep the id type that matches each method.
     */
    fun deletePlan(planId: Int, okResponseListener: OkResponseListener)
    fun deleteGroupTask(taskId: Long, okResponseListener: OkResponseListener)
    fun deleteChildTask(childTaskId: Int, okResponseListener: OkResponseListener)
    fun deleteTask(taskId: Long,okResponseListener: OkResponseListener)
    fun returnTask(taskId: Long,okResponseListener: OkResponseListener)
    fun evictionBack(taskId: Long,okResponseListener: OkResponseListener)
    fun getTaskNewDetail(taskId: String): Single<BVTaskDetailResponse>
    fun getDetailPaymentBenefit(id: String): Single<BVResponseDetailBenefit>
    /**
     * getSplitUsers, getPlannableUsers and getChangeableUsers take the same (taskId, departmentId)
     * pair and return the same List<DepartmentBv>, so only the method chosen decides which user
     * set comes back.
     */
    fun getSplitUsers(taskId: Int, departmentId: Int): Single<List<DepartmentBv>>
    fun getPlannableUsers(taskId: Int, departmentId: Int): Single<List<DepartmentBv>>
    fun getChangeableUsers(taskId: Int, departmentId: Int): Single<List<DepartmentBv>>
    fun getExecutionDepartmentsByTaskId(taskId: Int, taskType: String, assignedByUserId: String): Single<List<DepartmentBv>>
    fun getExecutionDepartmentsTransfer(taskId: Int): Single<List<DepartmentBv>>
    fun getRelatedUsers(taskId: Int): Single<List<DepartmentBv>>
    fun getUserConfig(userId: Long): Single<BVResponse>
    /**
     * Both passwords are passed as plain Strings, and the result is reported only through the
     * listener.
     */
    fun changePass(oldPass: String, newPass: String, okResponseListener: OkResponseListener)
    fun getUserExecutors(): Single<JsonArray>
    /**
     * Every filter is nullable, but page is a non-null String here, unlike the Int page used by
     * most other paged calls.
     */
    fun getListTimekeeping(month: String?, year: String?, startDate: String?, endDate: String?, type: String?, approve: String?, page: String): Single<DetailTimekeepingPersonalResponse>
    /**
     * Month and year are Strings in these timekeeping calls, so a numeric month must be formatted
     * by the caller.
     */
    fun getAggregateDepartmentTimekeeping(departmentId: String?, from: String?, to: String?, month: String?, year: String?): Single<CountHistoryTimekeepingResponse>
    fun getDepartmentTimekeeping(): Single<DepartmentResponse>
    fun getUserDepartmentTimekeeping(id: String): Single<UserDepartmentResponse>
    fun getListTimekeepingDepartment(departmentID: String?, userID: String?, from: String?, to: String?, type: String?, approve: String?): Single<DetailTimekeepingPersonalResponse>
    fun getHistoryTimekeepingCount(month: String, year: String): Single<CountHistoryTimekeepingResponse>
    fun getHistoryTimekeepingCountYear(year: String): Single<CountHistoryTimekeepingResponse>

    /**
     * Takes both bounds as Long values, unlike the String dates of the other timekeeping calls.
     */
    fun getCalculatorTime(startDate: Long, endDate: Long): Single<CalculatorResponse>
    /**
     * Returns a Contact, so the caller can replace its local copy with what the server sent back.
     */
    fun saveContact(contact: Contact): Single<Contact>
    fun getChildTaskListWeigh(): Single<List<TaskStatus>>
    fun getProgressHistoryList(taskId: Int): Single<List<ProgressHistory>>
    fun getProgressRate(): Single<List<TaskStatus>>
    fun getProgressCompleteEvaluating(): Single<List<TaskStatus>>
    /**
     * checkin2 and checkin send the same CheckinRequest. The first returns a
     * Single<CheckinResponse>, while the second pushes a DataCheckin to an OkResponseListenerV2
     * typed by that class.
     */
    fun checkin2(checkinRequest: CheckinRequest): Single<CheckinResponse>
    fun getListAddressCheckin(name: String): Single<LocationCheckin>
    fun checkin(
        checkinRequest: CheckinRequest,
        okResponseListener: OkResponseListenerV2<DataCheckin>
    )

    fun getVacationDate(): Single<VacationDate>
    /**
     * The whole list goes in one call with its taskId, and the reply comes back as a raw
     * JsonArray.
     */
    fun updateListProgress(listProgress: List<PlanDescVM>, taskId: Int): Single<JsonArray>
    /**
     * Returns the same List<UpdateProgressStatus> type as getUpdateProgressEnum.
     */
    fun getGroupProgressStatus(): Single<List<UpdateProgressStatus>>
    fun getAllUserByNameNew(name: String, page: Int, parentUserId: Long): Single<List<UserSearch>>
    fun getAllUserByNameV2(name: String, page: Int, parentUserId: Long): Single<List<ContactModel>>
    fun getUsersByName(name: String, page: Int, parentUserId: Long): Single<List<User>>
    fun getDetailUserApi(toString: String): Single<User>
    /**
     * Paged by an explicit page and pageSize pair for one Int user id; getNotificationCount takes
     * the same id.
     */
    fun getListNoti(userId: Int, page: Int, pageSize: Int): Single<BVNotifyResponse>
    fun getNotificationCount(userId: Int): Single<BVResponse>
    /**
     * getGroupProgressReport and updateGroupProgressReport use the same ProgressHistory type, so a
     * fetched report can be changed and sent back as-is.
     */
    fun getGroupProgressReport(taskId: Long): Single<ProgressHistory>
    fun getListProgressUpdate(): Single<JsonArray>
    fun updateGroupProgressReport(
        progress: ProgressHistory,
        okResponseListener: OkResponseListener
    )

    /**
     * GroupTaskDetail is the shared type for reading, updating and splitting a group task.
     * splitGroupShareTask also needs the parent's Int id, and getSplitGroupListChild reads the
     * resulting children.
     */
    fun getGroupTaskDetail(taskId: Long): Single<GroupTaskDetail>
    fun updateGroupTask(body: GroupTaskDetail,okResponseListener: OkResponseListener)

    fun splitGroupShareTask(taskParentId: Int, body: GroupTaskDetail, okResponseListener: OkResponseListener)
    fun getGroupTaskAssigneeCountLuuTru(createdByUserId: Int): Single<GroupTaskCountResponse>
    fun getSplitGroupListChild(taskId: Int): Single<List<ChildTaskBVGroup>>

    fun getUpdateProgressEnum(): Single<List<UpdateProgressStatus>>
    fun getGroupContactList(userId: Long,page: Int): Single<BVResponse>
    /**
     * type is nullable, and page and size are both required Ints for paging through the messages
     * of one group.
     */
    fun getMessageByGroupId(groupId: Int,type:String?,page:Int,size: Int): Single<BVMessagesResponse>
    fun saveMessageChat(mess: Message): Single<BVResponse>
    fun updateAvatar(avatar: Avatar): Single<BVResponse>
    fun getGroupInfo(groupId: Int): Single<BVResponse>
    fun saveGroupInfo(groupInfo: GroupInfo): Single<BVResponse>
    /**
     * The user id is a String here, while the chat actions below take an Int userId.
     */
    fun getListGroupChat(userId: String, keySearch: String?,groupType:String?,parentId:String?): Single<BVGroupsChatResponse>
    fun updateViewNoti(notiUserId: Int): Single<BVResponse>
    /**
     * Each of the twelve filters is positional and most are nullable Strings, so swapping two of
     * them still compiles; named arguments keep them straight. The list-valued filters travel as
     * single Strings.
     */
    fun getTaskDepartmentCount(taskNotiId: String,createdByUserId : Int,nameTaskSearch:String?,taskTypeSearch:String?,taskStatusSearch:String?,taskPrioritySearch:String?,listIdDonViThucHienString:String?,listIdDonViDauMoiString:String?,listIdExcutorString:String?,listIdCanBoDauMoiString:String?,timeUpdateReportFrom:String?,timeUpdateReportTo:String?): Single<List<DepartmentGroup>>
    /**
     * Takes the same filters as getTaskDepartmentCount plus page and parseSize, which sit right
     * after nameTaskSearch. Passing the same filter values to both keeps a list and its count
     * describing the same query.
     */
    fun getGroupTaskAssigneeList(taskNotiId: String,createdByUserId : Int,nameTaskSearch:String? ,page: Int, parseSize: Int,taskTypeSearch:String?,taskStatusSearch:String?,taskPrioritySearch:String?,listIdDonViThucHienString:String?,listIdDonViDauMoiString:String?,listIdExcutorString:String?,listIdCanBoDauMoiString:String?,timeUpdateReportFrom:String?,timeUpdateReportTo:String?): Single<List<TaskBv>>
    fun getGroupTaskAssigneeListLuuTru(taskNotiId: String,createdByUserId : Int,nameTaskSearch:String? ,page: Int, parseSize: Int,taskTypeSearch:String?,taskStatusSearch:String?,taskPrioritySearch:String?,listIdDonViThucHienString:String?,listIdDonViDauMoiString:String?,listIdExcutorString:String?,listIdCanBoDauMoiString:String?,timeUpdateReportFrom:String?,timeUpdateReportTo:String?): Single<List<TaskBv>>
    /**
     * The transfer result is reported only through the listener.
     */
    fun transferGroupAssigneeTask(transferExecutionTaskVM: TransferExecutionTaskVM,okResponseListener: OkResponseListener)
    fun getTaskDepartmentCountLuuTru(taskNotiId: String,createdByUserId : Int,nameTaskSearch:String?,taskTypeSearch:String?,taskStatusSearch:String?,taskPrioritySearch:String?,listIdDonViThucHienString:String?,listIdDonViDauMoiString:String?,listIdExcutorString:String?,listIdCanBoDauMoiString:String?,timeUpdateReportFrom:String?,timeUpdateReportTo:String?): Single<List<DepartmentGroup>>
    fun getGroupTaskAssigneeCount(createdByUserId: Int): Single<GroupTaskCountResponse>
    /**
     * The filters come in a different order here than in the group task calls: taskStatus before
     * taskType, and the executor list before the unit lists. Values copied positionally from those
     * calls would land in the wrong slots.
     */
    fun searchReport(userId: String?, priority: String?, taskStatus: String?, taskType: String?, taskName: String?, timeUpdateReportFrom: String?, timeUpdateReportTo: String?, listIdExcutor: String?, listIdDonViThucHien: String?, listIdCanBoDauMoi: String?, listIdDonViDauMoi: String?, page: Int, pageSize: Int): Single<BVTaskReportResponse>
    fun saveUserInfo(userInfo: UserInfo): Single<BVResponse>
    fun getListVacationType(): Single<List<VacationReasonModel>>
    /**
     * Takes no arguments and returns the generic BVResponse, so the version data has to be read
     * out of that wrapper.
     */
    fun checkLatestVersion():Single<BVResponse>
    fun checkIsFirstLogin(userLogin: String):Single<BVResponse>
    fun getStatementCount(): Single<BVResponse>
    fun getStatementCountOfPersonal(): Single<BVResponse>
    fun getAllDepartmentStatementCount(): Single<List<AllDepartmentStatement>>
    /**
     * Like the searchDepartmentCountIn family further down, this takes only a ContentRequest and
     * returns per-department groups, without paging.
     */
    fun searchDepartmentCountInToTTAll(contentRequest : ContentRequest): Single<List<DepartmentGroup>>
    fun getDetailTaskProGressHistory(taskId: String): Single<BVTaskDetailResponse>
    /**
     * getListOpinionHistory and getDetailOpinion return raw JSON, while getListHistoryOpinion
     * returns typed OpinionHistoryModel entries.
     */
    fun getListOpinionHistory(proposalId: String): Single<JsonObject>
    fun getDetailOpinion(id: String): Single<JsonObject>
    fun addNewLanhDaoCapTrenDuyetToTrinh(contentAddLanhDao: ContentAddLanhDao): Single<ContentResponse>
    fun saveUserConfigToServer(userConfig: UserConfig):Single<BVResponse>
    fun getListInvitation(createdByUserId: Int):Single<List<Invitation>>
    fun getAllMyTask(userId: Int):Single<BVTaskChatResponse>
    /**
     * getListHistoryProposal and getProposalHistoryList take the same Int reportId; the first
     * returns typed ProposalHistory entries and the second a raw JsonArray.
     */
    fun getListHistoryProposal(reportId: Int):Single<List<ProposalHistory>>
    fun getProposalHistoryList(reportId: Int): Single<JsonArray>
    fun getListHistoryOpinion(id: String):Single<List<OpinionHistoryModel>>
    /**
     * Takes no arguments, so the server identifies the user from the session the implementation
     * sends.
     */
    fun checkedIn(): Single<BVResponse>
    fun checkOffDay(): Single<BVResponse>
    /**
     * The chat actions markUnread, ignoreChat, leaveChat, pinChat and deleteChat all take the same
     * (userId, groupId) Int pair and return BVResponse, so only the method name distinguishes
     * them. deleteMessage instead takes a Long message id.
     */
    fun markUnread(userId: Int, groupId : Int): Single<BVResponse>
    fun deleteMessage( messageId : Long): Single<BVResponse>
    fun ignoreChat(userId: Int, groupId : Int): Single<BVResponse>
    fun leaveChat(userId: Int, groupId : Int): Single<BVResponse>
    fun pinChat(userId: Int, groupId : Int): Single<BVResponse>
    fun deleteChat(userId: Int, groupId : Int): Single<BVResponse>
    fun getListSecretary(): Single<List<DepartmentBv>>
    /**
     * These save and update calls send a Content and get a Content back, so the caller can keep
     * the returned copy.
     */
    fun luuTamToTrinh(content: Content): Single<Content>
    fun getDetailPaymentProposal(idToTrinh: String): Single<ContentResponse>
    fun updateLuuTamToTrinh(content: Content): Single<Content>
    fun createNewOrGhiNhanToTrinh(content: Content): Single<Content>
    fun updateCreateNewOrGhiNhanToTrinh(content: Content): Single<Content>
    fun getListLanhDaoNhanVien(listDepartmentId: String): Single<List<User>>
    fun getListLanhDaoCapTren(listDepartmentId: String): Single<List<User>>
    fun inforChoDuyetToTrinh(id: String,type:String): Single<List<DeatilInforStatement>>
    /**
     * sort is nullable while page and size are required; the searchInToTrinh methods follow the
     * same pattern.
     */
    fun searchAllToTrinh( contentRequest : ContentRequest, page: Int, size : Int, sort : String? ): Single<List<Content>>
    /**
     * The id is nullable, and the result is reported only through the listener.
     */
    fun deleteStatement(idToTrinh: String?, okResponseListener: OkResponseListener)
    fun getDetailStatement(idToTrinh: String): Single<ContentResponse>
    fun getAuthentication(): Single<JsonObject>
    fun setApprove(approveRequest: ApproveRequest) : Single<BVResponse>
    fun searchDanhSachDoanByNameOrTelephone(textSearch: String,page: Int,parentUserId: Long): Single<List<Contact>>
    fun getRemindCatalog(): Single<List<DataSourceItem>>
    fun searchNguoiThuHuongByNameOrSdt(textSearch: String,page: Int,parentUserId: Long): Single<List<Contact>>
    fun getDetailStatementToEdit(idToTrinh: String): Single<StatementToEditResponse>
    fun getDetailEvaluatingReport(taskId: Int): Single<ProgressEvaluatingBV>
    /**
     * The two variants take the same nullable id and Int type; the caller chooses between them by
     * method name.
     */
    fun getDetailReportDocsStatus13(idToTrinh: String?, type: Int) : Single<BVResponseDataString>
    fun getDetailReportDocsStatusOther13(idToTrinh: String?, type: Int) : Single<BVResponseDataString>

    fun searchCanBoDauMoiByNameOrSdt(textSearch: String, page: Int, parentUserId: Long): Single<List<Contact>>
    /**
     * Adds a required status String to the usual ContentRequest paging arguments.
     */
    fun searchProposalOfUser(contentRequest: ContentRequest,page: Int,size: Int,sort: String?,status: String) : Single<List<Content>>
    fun searchListDiaDiemSuggest(textSearch: String)  : Single<BVPlaceResponse>
    fun searchListPhongBanPhoiHop(textSearch: String)  : Single<BVResponse>
    fun getAuthUrlGoogleCalendar(): Single<BVAuthUrlGoogleCalendarResponse>
    /**
     * The three backlog searches return a BVContentResponse wrapper rather than the bare
     * List<Content> returned by the searchInToTrinh methods.
     */
    fun searchBacklogProposalsAll(contentRequest : ContentRequest,page: Int,size: Int,sort: String?) : Single<BVContentResponse>
    fun searchBacklogProposalsForDepartment(contentRequest : ContentRequest,page: Int,size: Int,sort: String?) : Single<BVContentResponse>
    fun searchAllBacklogProposalCombineDepartment(contentRequest : ContentRequest,page: Int,size: Int,sort:String?): Single<BVContentResponse>
    fun getCombineDepartmentStatementCount(): Single<BVCombineDepartmentStatementResponse>
    fun getAwaitingStatementCount(): Single<BVReportCountResponse>
    fun searchInToTrinhLuuTam(contentRequest : ContentRequest, page: Int, size : Int, sort : String? ): Single<List<Content>>
    fun searchInToTrinhForward(contentRequest : ContentRequest, page: Int, size : Int, sort : String? ): Single<List<Content>>
    fun searchInToTrinhDaDuyet(contentRequest : ContentRequest, page: Int, size : Int, sort : String? ): Single<List<Content>>
    fun searchInToTrinhTraVeTuChoi(contentRequest : ContentRequest, page: Int, size : Int, sort : String? ): Single<List<Content>>
    fun searchInToTrinhChoDuyet(contentRequest : ContentRequest, page: Int, size : Int, sort : String? ): Single<List<Content>>
    /**
     * Needs an extra Long id and, like searchInToTrinhDen and searchInToTrinhDi, takes no sort
     * argument.
     */
    fun searchInToTrinhCheckIn(id : Long,contentRequest : ContentRequest, page: Int, size : Int ): Single<List<Content>>
    fun searchInToTrinhLuuTru(contentRequest : ContentRequest, page: Int, size : Int, sort : String? ): Single<List<Content>>
    fun searchInToTrinhDen(contentRequest : ContentRequest, page: Int, size : Int ): Single<List<Content>>
    fun searchInToTrinhDi(contentRequest : ContentRequest, page: Int, size : Int ): Single<List<Content>>

    /**
     * Each method in this group takes only a ContentRequest and returns List<DepartmentGroup>, so
     * one counting screen can call whichever method matches the current tab.
     */
    fun searchDepartmentCountInToTTDaDuyet(contentRequest : ContentRequest): Single<List<DepartmentGroup>>
    fun searchDepartmentCountInToTTTraVeTuChoi(contentRequest : ContentRequest): Single<List<DepartmentGroup>>
    fun searchDepartmentCountInToChoDuyet(contentRequest : ContentRequest): Single<List<DepartmentGroup>>
    fun searchDepartmentCountInToTTLuuTru(contentRequest : ContentRequest): Single<List<DepartmentGroup>>
    fun searchDepartmentCountInToLuuTam(contentRequest : ContentRequest): Single<List<DepartmentGroup>>
    fun searchDepartmentCountInToTTDen(contentRequest : ContentRequest): Single<List<DepartmentGroup>>
    fun searchDepartmentCountInToTTDi(contentRequest : ContentRequest): Single<List<DepartmentGroup>>
    fun searchTTDepartmentCountForward(contentRequest : ContentRequest): Single<List<DepartmentGroup>>


    fun createPassword(createPasswordVM: CreatePasswordVM): Single<BVResponse>
    /**
     * status and type are both nullable, and sort is too, so the caller sets only the filters it
     * needs.
     */
    fun getReportOfAllDepartment(contentRequest : ContentRequest, page: Int, size : Int,sort:String?,status:String? , type :Int?): Single<List<Content>>

    fun luuTruTask(luuTruRequest: LuuTruRequest): Single<BVResponse>
    fun getListFileAttachment(chatGroupId: String, fileType: String?): Single<GetListAttachFileResponse>

    /**
     * Returns BaseResponseModel, a different wrapper from the BVResponse used by most other write
     * calls.
     */
    fun setExplanation(explanationRequest: ExplanationRequest) : Single<BaseResponseModel>
    fun saveReferOpinion(request: OpinionRequest): Single<JsonObject>
    fun updateOpinion(request: OpinionRequest): Single<JsonObject>
    /**
     * The four payment proposal saves take the same Content body and report only through the
     * listener; the method name alone picks save, temporary save, update or temporary update.
     */
    fun savePaymentProposal(requestPaymentProposal: Content, okResponseListener: OkResponseListener)
    fun saveTempPaymentProposal(requestPaymentProposal: Content, okResponseListener: OkResponseListener)
    fun saveUpdatePaymentProposal(requestPaymentProposal: Content, okResponseListener: OkResponseListener)
    fun saveUpdateTempPaymentProposal(requestPaymentProposal: Content, okResponseListener: OkResponseListener)
    fun acceptSurvey(requestAcceptSurvey: RequestAcceptSurvey, okResponseListener: OkResponseListener)
    fun updateReportDirector(contentApprove: ContentApprove): Single<ContentResponse>
    /**
     * Returns its own BVResponseUpdateCheckIn type instead of the generic BVResponse.
     */
    fun updateHistoryCheckIn(requestUpdateCheckin: RequestUpdateCheckin): Single<BVResponseUpdateCheckIn>
    fun updateReportRelatedTo(contentApprove: ContentRequestCanBoChoYKien): Single<ContentResponse>
    /**
     * The file is given as a java.io.File together with a String body, so the file must exist on
     * disk when the upload runs.
     */
    fun uploadFile(body: String, file: File): Single<UploadResponse>
    /**
     * The caller chooses the target directory and file name, and completion is reported only
     * through the listener.
     */
    fun downloadFile(url: String, dirPath: String, fileName: String, okResponseListener: OkResponseListener)
    /**
     * Returns boxed Bytes in a List; a caller that needs raw bytes must convert with
     * toByteArray().
     */
    fun getDetailFile2(id: Long?): Single<List<Byte>>
    fun getDetailFile3(id: Long?)
    fun deleteCheckIn(id: String?,  okResponseListener: OkResponseListener)
    fun luuThemFileIntoTT(attach: AdditionalAttachFileRequest, okResponseListener: OkResponseListener)
    /**
     * sendOTPCode, confirmOTPCode and forgotPassword are keyed by the same account String, and
     * confirmOTPCode also takes the code and an Int type.
     */
    fun sendOTPCode(account: String): Single<BVResponse>
    fun confirmOTPCode(account: String,otpCode: String,type: Int): Single<BVResponse>
    fun forgotPassword(account: String): Single<BVResponse>
    /**
     * The second variant narrows the lookup with a departmentId passed as a String.
     */
    fun getCanBoPheDuyetBanDau(userId : Long): Single<BVCanBoPheDuyet>
    fun getCanBoPheDuyetBanDauSelectDepartment(userId : Long, departmentId : String): Single<BVCanBoPheDuyet>
    fun sendRequestContinueApproval(content: ContentApprove): Single<JsonObject>
    fun setForward(requestForward: RequestForward): Single<JsonObject>
}

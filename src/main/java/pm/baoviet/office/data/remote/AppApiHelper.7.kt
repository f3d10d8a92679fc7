package pm.baoviet.office.data.remote

import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Single
import pm.baoviet.office.data.local.prefs.PrefsHelper
import pm.baoviet.office.data.model.BVTaskDetailResponse
import pm.baoviet.office.data.model.DepartmentGroup
import pm.baoviet.office.data.model.TaskBv
import pm.baoviet.office.data.model.response.GroupTaskCountResponse

/**
 * Remote API helper. Requests are built with Rx2AndroidNetworking and carry
 * the stored Authorization header.
 */
class AppApiHelper(private val prefs: PrefsHelper) : ApiHelper {

    /**
     * Lists tasks where the user is the executor. The user id goes in "execution_user", while the
     * assignee methods send it as "created_by_user_id". Each optional filter is added only when
     * non-null and non-empty, so passing "" has the same effect as passing null.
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
                // taskId is non-null, so an empty string is how callers leave out the id filter.
                // Only a non-empty value narrows the search to one task.
                if (taskId.isNotEmpty()) addQueryParameter("id", taskId)
                if (!taskName.isNullOrEmpty()) addQueryParameter("name", taskName)
                if (!taskTypeSearch.isNullOrEmpty()) addQueryParameter("task_catalog_id", taskTypeSearch)
                if (!taskStatusSearch.isNullOrEmpty()) addQueryParameter("status_id", taskStatusSearch)
                if (!taskPrioritySearch.isNullOrEmpty()) addQueryParameter("task_priority", taskPrioritySearch)
                if (!timeUpdateReportFrom.isNullOrEmpty()) addQueryParameter("fromdate", timeUpdateReportFrom)
                if (!timeUpdateReportTo.isNullOrEmpty()) addQueryParameter("todate", timeUpdateReportTo)
                // page and size are nullable here and left out when null, so the server's own
                // paging applies. The assignee list methods always send both.
                if (page != null) addQueryParameter("page", page.toString())
                if (parseSize != null) addQueryParameter("size", parseSize.toString())
            }
            .build()
            .getObjectListSingle(TaskBv::class.java)

    /**
     * Status counts for tasks the user executes. It takes no filters, so the totals cover all of
     * that user's tasks.
     */
    override fun getPersonalGroupTaskCount(createdByUserId: Int): Single<GroupTaskCountResponse> =
        Rx2AndroidNetworking.get("https://portal.example/api/tasks/group/search/personal-task/status")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("execution_user", createdByUserId.toString())
            .build()
            .getObjectSingle(GroupTaskCountResponse::class.java)

    /**
     * Lists tasks by creator, one page at a time, with the same optional filters as the department
     * count. The id filter is added last, but query order does not change which filters the
     * request carries.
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
                if (!nameTaskSearch.isNullOrEmpty()) addQueryParameter("name", nameTaskSearch)
                if (!taskTypeSearch.isNullOrEmpty()) addQueryParameter("task_catalog_id", taskTypeSearch)
                if (!taskStatusSearch.isNullOrEmpty()) addQueryParameter("status_id", taskStatusSearch)
                if (!taskPrioritySearch.isNullOrEmpty()) addQueryParameter("task_priority", taskPrioritySearch)
                // The four list filters are passed through as ready-made strings. Any joining of
                // several ids into one value happens in the caller, not here.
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
     * Archive twin of getGroupTaskAssigneeList. It uses the same parameters and query keys and
     * only the endpoint path differs, so a filter change made in one should be made in the other.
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
     * Returns per-department counts for the same filter set as the assignee list. It has no
     * paging, so every matching group comes back in one response.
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
                // This endpoint takes the name filter as "task_name", while the list endpoints
                // take "name". Keep the key per endpoint when copying filters between them.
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
     * Archive twin of getTaskDepartmentCount. It keeps the same keys, including "task_name", and
     * only the endpoint path differs.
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
     * Status counts for tasks the user created. Like getPersonalGroupTaskCount it takes no
     * filters, but it sends the id as "created_by_user_id".
     */
    override fun getGroupTaskAssigneeCount(createdByUserId: Int): Single<GroupTaskCountResponse> =
        Rx2AndroidNetworking.get("https://portal.example/api/tasksNew/group/search/assignee-task/status")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("created_by_user_id", createdByUserId.toString())
            .build()
            .getObjectSingle(GroupTaskCountResponse::class.java)

    /**
     * Sends an invite response as a GET with every value in the query string. taskId and userId
     * are Longs here, while the search methods take the user id as an Int.
     */
    override fun updateJoinInvite(taskId: Long, userId: Long, statusId: Int): Single<BVTaskDetailResponse> =
        Rx2AndroidNetworking.get("https://portal.example/api/tasksNew/group/getUpdateJoinInvite")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("task_id", taskId.toString())
            .addQueryParameter("user_id", userId.toString())
            .addQueryParameter("status_id", statusId.toString())
            .build()
            .getObjectSingle(BVTaskDetailResponse::class.java)


}

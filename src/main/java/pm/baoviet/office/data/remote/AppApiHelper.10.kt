package pm.baoviet.office.data.remote

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseListener
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Single
import okhttp3.Response
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.local.prefs.PrefsHelper
import pm.baoviet.office.data.model.BVNotifyResponse
import pm.baoviet.office.data.model.ChildTaskBv
import pm.baoviet.office.data.model.ChildTaskVM
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.PlanDescVM
import pm.baoviet.office.data.model.ProgressEvaluatingBV
import pm.baoviet.office.data.model.TaskExecutionVM
import pm.baoviet.office.data.model.UpdateProgressStatus
import pm.baoviet.office.data.model.request.DeviceToken
import pm.baoviet.office.data.model.request.ProgressEvaluatingVM
import pm.baoviet.office.data.model.request.TaskStatus
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.formatToDateSendServer

// Builds the authorized network requests for tasks, progress reports,
// departments and notifications.
class AppApiHelper (private val prefs: PrefsHelper) : ApiHelper {

    /**
     * Every request here reads the Authorization header from prefs when it is built, so a token
     * saved later applies to requests built after it.
     */
    override fun getTaskExecution(taskId: Int): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/task-execution/{taskId}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("taskId", "$taskId")
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * includeParent=0 asks for the children without the department itself; the meaning of the flag
     * is up to the server.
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
     * taskType is fixed to ASSIGNEE_TASK, so this lookup only ever serves assigning a task.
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
     * taskId goes in the query string, not the body, so the view model does not need to carry it.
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

    override fun getTaskQuantityByStatus(): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/get-tasks-quantity-by-status")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    /**
     * Unlike the by-status count, this one is parsed as a JsonArray, so a top-level JSON object in
     * the response fails the Single.
     */
    override fun getTaskQuantityByAssignee(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/get-personal-tasks-quantity")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    override fun getUserExecutors(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/tasks/co-workers")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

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

    override fun getListProgressUpdate(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/child-task/list-progress-update")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    override fun childTaskCreate(childTaskVM: ChildTaskVM): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://tasks.example/api/child-task/create")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(childTaskVM)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    override fun getChildTask(
        page: Int,
        taskId: Long,
        fromDate: String?,
        toDate: String?
    ): Single<JsonObject> {
        // The task id goes both into the path and into the parentId query parameter. Pages are
        // requested 17 items at a time, and page is passed through unchanged, so the caller
        // decides where numbering starts.
        val builder = Rx2AndroidNetworking.get("https://tasks.example/api/child-task-by-parent/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", "${taskId}")
            .addQueryParameter("parentId", "${taskId}")
            .addQueryParameter("page", "${page}")
            .addQueryParameter("size", "17")
            .addQueryParameter("paged", "true")
        // A date that fails to format is caught here, so the request is still sent with just the
        // filters added before the failure; a bad fromDate drops the toDate filter too.
        try {

            // Null and empty dates both mean "no bound", so that parameter is left out of the
            // query instead of being sent blank.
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

    override fun getChildTaskDetail(taskId: Int): Single<ChildTaskBv> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/child-task/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", "$taskId")
            .build()
            .getObjectSingle(ChildTaskBv::class.java)
    }

    override fun updateChildTask(childTaskVM: ChildTaskVM): Single<JsonObject> {
        // The id in the path is read from the same view model that is sent as the body, so both
        // always name the same child task. A null id is written into the path as the literal text
        // "null".
        return Rx2AndroidNetworking.put("https://tasks.example/api/child-task/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", childTaskVM.id.toString())
            .addApplicationJsonBody(childTaskVM)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    override fun getUpdateProgressEnum(): Single<List<UpdateProgressStatus>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/progress-report-status")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectListSingle(UpdateProgressStatus::class.java)
    }

    override fun evaluatingReport(progressEvaluatingVM: ProgressEvaluatingVM): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://tasks.example/api/progress-evaluate")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(progressEvaluatingVM)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    override fun updateListProgress(
        listProgress: List<PlanDescVM>,
        taskId: Int
    ): Single<JsonArray> {
        // The whole list is posted in one request for a single task. The reply is parsed as a
        // JsonArray.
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

    override fun getDetailEvaluatingReport(taskId: Int): Single<ProgressEvaluatingBV> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/progress-evaluating-by-task-id/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", "${taskId}")
            .build()
            .getObjectSingle(ProgressEvaluatingBV::class.java)
    }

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
        // Only taskId is sent; taskType and assignedByUserId are accepted to satisfy the interface
        // but do not reach the request.
        return Rx2AndroidNetworking.get("https://tasks.example/api/departments-to-divide")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("taskId", "$taskId")
            .build()
            .getObjectListSingle(DepartmentBv::class.java)
    }

    override fun getExecutionDepartmentsTransfer(taskId: Int): Single<List<DepartmentBv>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/get-departments-to-change-executor")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("taskId", "$taskId")
            .build()
            .getObjectListSingle(DepartmentBv::class.java)
    }

    override fun getPlannableUsers(taskId: Int, departmentId: Int): Single<List<DepartmentBv>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/get-plan-executors")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("taskId", "$taskId")
            .addQueryParameter("departmentId", "$departmentId")
            .build()
            .getObjectListSingle(DepartmentBv::class.java)
    }

    override fun getChangeableUsers(taskId: Int, departmentId: Int): Single<List<DepartmentBv>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/get-users-to-change-executor")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("taskId", "$taskId")
            .addQueryParameter("departmentId", "$departmentId")
            .build()
            .getObjectListSingle(DepartmentBv::class.java)
    }

    override fun getSplitUsers(taskId: Int, departmentId: Int): Single<List<DepartmentBv>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/get-users-to-divide")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("taskId", "$taskId")
            .addQueryParameter("departmentId", "$departmentId")
            .build()
            .getObjectListSingle(DepartmentBv::class.java)
    }

    /**
     * The task id is sent twice, once in the path and once as the taskId query parameter.
     */
    override fun getRelatedUsers(taskId: Int): Single<List<DepartmentBv>> {
        return Rx2AndroidNetworking.get("https://tasks.example/api/task-execution/{id}/related-users")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", "$taskId")
            .addQueryParameter("taskId", "$taskId")
            .build()
            .getObjectListSingle(DepartmentBv::class.java)
    }

    override fun getListNoti(
        userId: Int,
        page: Int,
        pageSize: Int
    ): Single<BVNotifyResponse> {
        // The query names use the user_id and p_page prefix style instead of the camelCase used
        // elsewhere. Page and size are passed through without any checks.
        return Rx2AndroidNetworking.get("https://tasks.example/api/notification/search")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("user_id", "$userId")
            .addQueryParameter("p_page", "$page")
            .addQueryParameter("p_page_size", "$pageSize")
            .build()
            .getObjectSingle(BVNotifyResponse::class.java)

    }

    /**
     * This call does not return a Single: the raw OkHttp response, or the ANError on failure, is
     * handed straight to the caller's listener, which is left to check the status code and read
     * the body.
     */
    override fun returnTask(taskId: Long, okResponseListener: OkResponseListener) {
        Rx2AndroidNetworking.put("https://tasks.example/api/tasks/return-back/{id}")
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
     * This works like returnTask, with the same path id and the same listener forwarding, but
     * against the eviction-back endpoint.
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
     * The platform tag "ANDROID" is fixed, so this call only ever registers the given token for
     * the Android platform.
     */
    override fun updateToken(token: String): Single<JsonObject> {
        val deviceToken = DeviceToken("ANDROID", token)
        return Rx2AndroidNetworking.put("https://tasks.example/api/users/update-token")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(deviceToken)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }
}

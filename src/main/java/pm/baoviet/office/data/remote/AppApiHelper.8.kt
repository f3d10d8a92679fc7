package pm.baoviet.office.data.remote

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseListener
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.Response
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.local.prefs.PrefsHelper
import pm.baoviet.office.data.model.BVTaskDetailResponse
import pm.baoviet.office.data.model.GroupTaskDetail
import pm.baoviet.office.data.model.request.GroupTaskVM
import pm.baoviet.office.data.model.request.LoginParam
import pm.baoviet.office.data.model.request.TaskVM
import pm.baoviet.office.data.model.response.GroupTaskCountResponse
import pm.baoviet.office.data.model.response.ResponseTaskAssignee
import pm.baoviet.office.data.model.response.ResponseTaskDashboard
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.formatToDateSendServer

/*
 * Remote calls that read and change group tasks, personal tasks, task lookups
 * and task details against the office server.
 */
class AppApiHelper(
    private val prefs: PrefsHelper
) : ApiHelper {

    override fun getDataSourceGroupTask(): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks/group/save/get-all-datasource")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    override fun getDataSourceGroupToTrinh(): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://portal.example/api/save/get-all-datasource")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    override fun getOrginTask(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks/group/get-all-task-from")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    override fun getAllUser(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks/group/get-all-user")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    override fun saveGroupTask(body: GroupTaskVM, okResponseListener: OkResponseListener) {
        val client = getUnsafeOkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()
        Rx2AndroidNetworking.post("https://portal.example/api/tasksNew/group/saveV1")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(body)
            .setOkHttpClient(client)
            .build()
            .getAsOkHttpResponse(object : OkHttpResponseListener {
                override fun onResponse(response: Response?) {
                    okResponseListener.onResponse(response)
                }

                override fun onError(anError: ANError?) {
                    okResponseListener.onError(anError)
                }
            })
    }

    override fun updateGroupTask(body: GroupTaskDetail, okResponseListener: OkResponseListener) {
        val client = getUnsafeOkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()
        Rx2AndroidNetworking.post("https://portal.example/api/tasksNew/group/updateV1")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(body)
            .setOkHttpClient(client)
            .build()
            .getAsOkHttpResponse(object : OkHttpResponseListener {
                override fun onResponse(response: Response?) {
                    okResponseListener.onResponse(response)
                }

                override fun onError(anError: ANError?) {
                    okResponseListener.onError(anError)
                }
            })
    }

    override fun authenticate(loginParam: LoginParam): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://portal.example/api/authenticate")
            .addApplicationJsonBody(loginParam)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    override fun getAccountInfo(): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://portal.example/api/account")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    override fun createTask(taskVM: TaskVM): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://portal.example/api/tasks")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(taskVM)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    override fun updateTask(taskVM: TaskVM): Single<JsonObject> {
        return Rx2AndroidNetworking.put("https://portal.example/api/tasks")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(taskVM)
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    override fun deleteTask(taskId: Long, okResponseListener: OkResponseListener) {
        Rx2AndroidNetworking.delete("https://portal.example/api/tasks/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", taskId.toString())
            .build()
            .getAsOkHttpResponse(object : OkHttpResponseListener {
                override fun onResponse(response: Response?) {
                    okResponseListener.onResponse(response)
                }

                override fun onError(anError: ANError?) {
                    okResponseListener.onError(anError)
                }
            })
    }

    override fun getTaskType(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks-type")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    override fun getTaskStatus(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks-status")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    override fun getTaskFrom(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks-from")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    override fun getTaskPriority(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks/priority")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    override fun getTaskProgress(): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks-update-progess")
            .addHeaders("Authorization", prefs.getHeader())
            .build()
            .getObjectSingle(JsonArray::class.java)
    }

    override fun getTasksAssignee(page: Int, departmentId: Int, taskStatus: String?, fromDate: String?, toDate: String?)
        : Single<ResponseTaskAssignee> {
        val getBuilder = Rx2AndroidNetworking.get("https://portal.example/api/assignee-tasks")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("paged", "true")
        try {
            if (!fromDate.isNullOrEmpty())
                getBuilder.addQueryParameter("fromDate", formatDateSendServer(fromDate))
            if (!toDate.isNullOrEmpty())
                getBuilder.addQueryParameter("toDate", formatToDateSendServer(toDate))
        }catch (e: Exception){
            e.printStackTrace()
        }
        if (departmentId != -1)
            getBuilder.addQueryParameter("departmentId", departmentId.toString())
        taskStatus?.let { getBuilder.addQueryParameter("taskStatus", it) }
        return getBuilder
            .build()
            .getObjectSingle(ResponseTaskAssignee::class.java)
    }

    override fun getTasksAssigned(page: Int, departmentId: Int, fromDate: String?, toDate: String?)
        : Single<ResponseTaskDashboard> {
        val getBuilder = Rx2AndroidNetworking.get("https://portal.example/api/assigned-tasks")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("paged", "true")
        try {
            if (!fromDate.isNullOrEmpty())
                getBuilder.addQueryParameter("fromDate", formatDateSendServer(fromDate))
            if (!toDate.isNullOrEmpty())
                getBuilder.addQueryParameter("toDate", formatToDateSendServer(toDate))
        }catch (e: Exception){
            e.printStackTrace()
        }
        if (departmentId != -1)
            getBuilder.addQueryParameter("departmentId", departmentId.toString())
        return getBuilder
            .build()
            .getObjectSingle(ResponseTaskDashboard::class.java)
    }

    override fun getTasksPersonal(page: Int, executorId: Int, fromDate: String?, toDate: String?)
        : Single<ResponseTaskDashboard> {
        val getBuilder = Rx2AndroidNetworking.get("https://portal.example/api/personal-tasks")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("paged", "true")
        try {
            if (!fromDate.isNullOrEmpty())
                getBuilder.addQueryParameter("fromDate", formatDateSendServer(fromDate))
            if (!toDate.isNullOrEmpty())
                getBuilder.addQueryParameter("toDate", formatToDateSendServer(toDate))
        }catch (e: Exception){
            e.printStackTrace()
        }
        if (executorId != -1)
            getBuilder.addQueryParameter("coWorker", executorId.toString())
        return getBuilder
            .build()
            .getObjectSingle(ResponseTaskDashboard::class.java)
    }

    override fun getOnDeadlineTasks(page: Int, taskType: String, executorId: Int, departmentId: Int, fromDate: String?, toDate: String?)
        : Single<ResponseTaskDashboard> {
        val getBuilder = Rx2AndroidNetworking.get("https://portal.example/api/on-deadline-tasks")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("paged", "true")
            .addQueryParameter("taskType", taskType)
        try {
            if (!fromDate.isNullOrEmpty())
                getBuilder.addQueryParameter("fromDate", formatDateSendServer(fromDate))
            if (!toDate.isNullOrEmpty())
                getBuilder.addQueryParameter("toDate", formatToDateSendServer(toDate))
        }catch (e: Exception){
            e.printStackTrace()
        }
        if (executorId != -1)
            getBuilder.addQueryParameter("executorId", executorId.toString())
        if (departmentId != -1)
            getBuilder.addQueryParameter("departmentId", departmentId.toString())
        return getBuilder
            .build()
            .getObjectSingle(ResponseTaskDashboard::class.java)
    }

    override fun getCoWorkingTasks(page: Int, taskType: String, executorId: Int, departmentId: Int, fromDate: String?, toDate: String?)
        : Single<ResponseTaskDashboard> {
        val getBuilder = Rx2AndroidNetworking.get("https://portal.example/api/co-working-tasks")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("paged", "true")
            .addQueryParameter("taskType", taskType)
        try {
            if (!fromDate.isNullOrEmpty())
                getBuilder.addQueryParameter("fromDate", formatDateSendServer(fromDate))
            if (!toDate.isNullOrEmpty())
                getBuilder.addQueryParameter("toDate", formatToDateSendServer(toDate))
        }catch (e: Exception){
            e.printStackTrace()
        }
        if (executorId != -1)
            getBuilder.addQueryParameter("executorId", executorId.toString())
        if (departmentId != -1)
            getBuilder.addQueryParameter("departmentId", departmentId.toString())
        return getBuilder
            .build()
            .getObjectSingle(ResponseTaskDashboard::class.java)
    }

    override fun getTaskDetail(taskId: Long): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasks/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", taskId.toString())
            .build()
            .getObjectSingle(JsonObject::class.java)
    }

    override fun getTaskNewDetail(taskId: String): Single<BVTaskDetailResponse> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasksNew/group/getDetailNewTask")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("task_id", taskId)
            .build()
            .getObjectSingle(BVTaskDetailResponse::class.java)
    }

    override fun getDetailTaskProGressHistory(taskId: String): Single<BVTaskDetailResponse> {
        return Rx2AndroidNetworking.get("https://portal.example/api/tasksNew/group/getDetailTaskProGressHistory")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("task_id", taskId)
            .build()
            .getObjectSingle(BVTaskDetailResponse::class.java)
    }

    override fun getGroupTaskAssigneeCountLuuTru(createdByUserId: Int): Single<GroupTaskCountResponse> = Rx2AndroidNetworking.get("https://portal.example/api/tasksNew/group/search/assignee-task/status-archive")
        .addHeaders("Authorization", prefs.getHeader())
        .addQueryParameter("created_by_user_id", createdByUserId.toString())
        .build()
        .getObjectSingle(GroupTaskCountResponse::class.java)

}

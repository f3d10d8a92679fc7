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
import pm.baoviet.office.data.model.DepartmentBv
import pm.baoviet.office.data.model.PlanBv
import pm.baoviet.office.data.model.PlanVM
import pm.baoviet.office.data.model.request.PlanApproveVM
import pm.baoviet.office.data.model.request.TaskReportVM
import pm.baoviet.office.utils.formatDateSendServer
import pm.baoviet.office.utils.formatToDateSendServer

class AppApiHelper constructor(private val prefs: PrefsHelper) : ApiHelper {

    override fun getDepartments(taskType: String, assignedByUserId: String): Single<JsonArray> {
        // Every request reads the Authorization header from prefs when the request is built. A
        // token changed later only affects requests built after that change.
        val request = Rx2AndroidNetworking.get("https://office.example/api/departments").addHeaders("Authorization", prefs.getHeader())
        // The taskType filter is sent only together with assignedByUserId. With an empty user id
        // both are dropped and the full department list is requested, even when taskType is set.
        if (assignedByUserId.isNotEmpty()) {
            request.addQueryParameter("assignedByUserId", assignedByUserId)
            request.addQueryParameter("taskType", taskType)
        }
        return request.build().getObjectSingle(JsonArray::class.java)
    }

    override fun getDepartmentsByType(departmentType: String): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://office.example/api/departments-by-type").addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("departmentType", departmentType)
            .build().getObjectSingle(JsonArray::class.java)
    }

    override fun getDepartmentsById(departmentId: Int): Single<JsonObject> {
        return Rx2AndroidNetworking.get("https://office.example/api/departments/{id}").addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", departmentId.toString())
            .build().getObjectSingle(JsonObject::class.java)
    }

    override fun getUserInDepartment(listDepartmentId: String): Single<JsonArray> {
        // The ids are placed into the path exactly as given by the caller. A list of several
        // department ids must already be joined into one string in the form the server expects.
        return Rx2AndroidNetworking.get("https://office.example/api/departments-user/{ids}").addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("ids", listDepartmentId)
            .build().getObjectSingle(JsonArray::class.java)
    }

    override fun getExecutorsUser(listDepartmentId: String): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://office.example/api/get-executors-by-department-id/{ids}").addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("ids", listDepartmentId)
            .build().getObjectSingle(JsonArray::class.java)
    }

    override fun getCoworkerUser(listDepartmentId: String): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://office.example/api/get-co-workers-by-department-ids/{ids}").addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("ids", listDepartmentId)
            .build().getObjectSingle(JsonArray::class.java)
    }

    override fun createPlan(planVM: PlanVM): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://office.example/api/plan")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(planVM)
            .build().getObjectSingle(JsonObject::class.java)
    }

    override fun updatePlan(planBv: PlanBv): Single<JsonObject> {
        // This PUT uses the same URL as updatePlanDesc, and that URL has no {id} placeholder. The
        // id path parameter therefore never reaches the URL, and the server has only the JSON body
        // to tell which plan is meant.
        return Rx2AndroidNetworking.put("https://office.example/api/plan/update-plan-description")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(planBv)
            .addPathParameter("id", planBv.id.toString())
            .build().getObjectSingle(JsonObject::class.java)
    }

    override fun updatePlanDesc(planVM: PlanVM): Single<JsonObject> {
        return Rx2AndroidNetworking.put("https://office.example/api/plan/update-plan-description")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(planVM)
            .addPathParameter("id", planVM.id.toString())
            .build().getObjectSingle(JsonObject::class.java)
    }

    override fun approveAllPlan(planId: Int, planApproveVM: PlanApproveVM): Single<JsonObject> {
        return Rx2AndroidNetworking.put("https://office.example/api/plan/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addApplicationJsonBody(planApproveVM)
            .addPathParameter("id", planId.toString())
            .build().getObjectSingle(JsonObject::class.java)
    }

    override fun getApproveDetail(taskId: Int): Single<PlanApproveVM> {
        return Rx2AndroidNetworking.get("https://office.example/api/plan/{id}/approval")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", taskId.toString())
            .build().getObjectSingle(PlanApproveVM::class.java)
    }

    /**
     * The result comes back through the listener and not as a Single, so the caller gets the raw
     * OkHttp Response. The caller is then responsible for checking the status and closing the
     * body.
     */
    override fun deletePlan(planId: Int, okResponseListener: OkResponseListener) {
        return Rx2AndroidNetworking.delete("https://office.example/api/plan/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", planId.toString())
            .build().getAsOkHttpResponse(object : OkHttpResponseListener {
                // This only forwards to the app's own listener type, so callers do not depend on
                // the networking library's listener interface.
                override fun onResponse(response: Response?) {
                    okResponseListener.onResponse(response)
                }

                override fun onError(anError: ANError?) {
                    okResponseListener.onError(anError)
                }
            })
    }

    /**
     * This has the same raw-response contract as deletePlan: the outcome is passed to
     * okResponseListener and nothing is returned.
     */
    override fun deleteChildTask(childTaskId: Int, okResponseListener: OkResponseListener) {
        return Rx2AndroidNetworking.delete("https://office.example/api/child-task/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", childTaskId.toString())
            .build().getAsOkHttpResponse(object : OkHttpResponseListener {
                override fun onResponse(response: Response?) {
                    okResponseListener.onResponse(response)
                }

                override fun onError(anError: ANError?) {
                    okResponseListener.onError(anError)
                }
            })
    }

    // date[0] is the start date and date[1] the end date of the filter
    override fun getPlans(page: Int, taskId: Int, vararg date: String): Single<PlanBv> {
        val request = Rx2AndroidNetworking.get("https://office.example/api/plan/get-by-task-id")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("taskId", taskId.toString())
        try {
            if (date.isNotEmpty()) {
                if (date[0].isNotEmpty())
                    request.addQueryParameter("fromDate", date[0].formatDateSendServer())
                // Only a non-empty vararg is checked, not its size, so passing a single date makes
                // date[1] throw an ArrayIndexOutOfBoundsException. The catch below swallows it,
                // and the request still goes out with fromDate set but no toDate.
                if (date[1].isNotEmpty())
                    request.addQueryParameter("toDate", date[1].formatDateSendServer())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return request.build().getObjectSingle(PlanBv::class.java)
    }

    override fun getPlansToUpdate(
        page: Int,
        taskId: Int,
        fromDate: String?,
        toDate: String?
    ): Single<JsonObject> {
        val request = Rx2AndroidNetworking.get("https://office.example/api/progress-report").addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("taskId", taskId.toString())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("paged", if (page != -1) "true" else "false")
        try {
            // Null and empty both mean no bound, and the parameter is left off entirely rather
            // than sent blank. If formatting fromDate throws, the toDate check below is skipped as
            // well, since both sit in one try block.
            if (fromDate != null && fromDate.isNotEmpty())
                request.addQueryParameter("fromDate", fromDate.formatDateSendServer())
            if (toDate != null && toDate.isNotEmpty())
                // The end bound goes through formatToDateSendServer while the start uses
                // formatDateSendServer. The two ends are formatted separately, so these two calls
                // should not be swapped or merged.
                request.addQueryParameter("toDate", toDate.formatToDateSendServer())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return request.build().getObjectSingle(JsonObject::class.java)
    }

    override fun getPlanDetail(planDescId: Int): Single<PlanVM> {
        return Rx2AndroidNetworking.get("https://office.example/api/plan/get-plan-description-by-id")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("planDescriptionId", planDescId.toString())
            .build().getObjectSingle(PlanVM::class.java)
    }

    override fun getProposalHistoryList(reportId: Int): Single<JsonArray> {
        return Rx2AndroidNetworking.get("https://office.example/api/report/getProposalHistory/{id}")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", reportId.toString())
            .addQueryParameter("paged", "true")
            .build().getObjectSingle(JsonArray::class.java)
    }

    override fun getReportList(
        planDescId: Int,
        page: Int,
        fromDate: String?,
        toDate: String?
    ): Single<JsonObject> {
        val request = Rx2AndroidNetworking.get("https://office.example/api/progress-report/{id}/plan-description-history")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("planDescriptionId", planDescId.toString())
            .addPathParameter("id", planDescId.toString())
            .addQueryParameter("paged", "true")
        try {
            if (fromDate != null && fromDate.isNotEmpty())
                request.addQueryParameter("fromDate", fromDate.formatDateSendServer())
            if (toDate != null && toDate.isNotEmpty())
                request.addQueryParameter("toDate", toDate.formatToDateSendServer())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return request.build().getObjectSingle(JsonObject::class.java)
    }

    override fun getAllReportList(
        planId: Int,
        page: Int,
        fromDate: String?,
        toDate: String?
    ): Single<JsonObject> {
        val request = Rx2AndroidNetworking.get("https://office.example/api/progress-report/{id}/plan-history")
            .addHeaders("Authorization", prefs.getHeader())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("planId", planId.toString())
            .addPathParameter("id", planId.toString())
            .addQueryParameter("paged", "true")
        try {
            if (fromDate != null && fromDate.isNotEmpty())
                request.addQueryParameter("fromDate", fromDate.formatDateSendServer())
            if (toDate != null && toDate.isNotEmpty())
                request.addQueryParameter("toDate", toDate.formatToDateSendServer())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return request.build().getObjectSingle(JsonObject::class.java)
    }

    override fun getReportPlanList(
        planId: Int,
        page: Int,
        fromDate: String?,
        toDate: String?
    ): Single<JsonObject> {
        val request = Rx2AndroidNetworking.get("https://office.example/api/plan/{id}/history")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", planId.toString())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", "17")
            .addQueryParameter("id", planId.toString())
            .addQueryParameter("paged", "true")

        try {
            if (fromDate != null && fromDate.isNotEmpty())
                request.addQueryParameter("fromDate", fromDate.formatDateSendServer())
            if (toDate != null && toDate.isNotEmpty())
                request.addQueryParameter("toDate", toDate.formatToDateSendServer())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return request.build().getObjectSingle(JsonObject::class.java)
    }

    override fun getAssignedByDepartments(
        fromDate: String?,
        toDate: String?
    ): Single<List<DepartmentBv>> {
        val request = Rx2AndroidNetworking.get("https://office.example/api/tasks/assigned-by-departments")
            .addHeaders("Authorization", prefs.getHeader())
        try {
            if (fromDate != null && fromDate.isNotEmpty())
                request.addQueryParameter("fromDate", fromDate.formatDateSendServer())
            if (toDate != null && toDate.isNotEmpty())
                request.addQueryParameter("toDate", toDate.formatToDateSendServer())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The response is parsed straight into a list of DepartmentBv. With no dates given, no
        // range filter is sent at all.
        return request.build().getObjectListSingle(DepartmentBv::class.java)
    }

    override fun getAssigneeToDepartments(
        fromDate: String?,
        toDate: String?
    ): Single<List<DepartmentBv>> {
        val request = Rx2AndroidNetworking.get("https://office.example/api/tasks/assignee-to-departments")
            .addHeaders("Authorization", prefs.getHeader())
        try {
            if (fromDate != null && fromDate.isNotEmpty())
                request.addQueryParameter("fromDate", fromDate.formatDateSendServer())
            if (toDate != null && toDate.isNotEmpty())
                request.addQueryParameter("toDate", toDate.formatToDateSendServer())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return request.build().getObjectListSingle(DepartmentBv::class.java)
    }

    override fun createReport(taskId: Int, taskReportVM: TaskReportVM): Single<JsonObject> {
        return Rx2AndroidNetworking.post("https://office.example/api/task/{id}/report")
            .addHeaders("Authorization", prefs.getHeader())
            .addPathParameter("id", taskId.toString())
            .addApplicationJsonBody(taskReportVM)
            .build().getObjectSingle(JsonObject::class.java)
    }
}

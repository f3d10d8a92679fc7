package pm.baoviet.office.data.remote

import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.OkHttpResponseListener
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Single
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import pm.baoviet.office.base.OkResponseListener
import pm.baoviet.office.data.Avatar
import pm.baoviet.office.data.local.prefs.PrefsHelper
import pm.baoviet.office.data.model.BVGroupsChatResponse
import pm.baoviet.office.data.model.BVMessagesResponse
import pm.baoviet.office.data.model.BVResponse
import pm.baoviet.office.data.model.BVTaskChatResponse
import pm.baoviet.office.data.model.BVTaskReportResponse
import pm.baoviet.office.data.model.ChangPassModel
import pm.baoviet.office.data.model.DataSourceItem
import pm.baoviet.office.data.model.GetListAttachFileResponse
import pm.baoviet.office.data.model.GroupInfo
import pm.baoviet.office.data.model.Message
import pm.baoviet.office.data.model.UploadResponse
import pm.baoviet.office.data.model.User

// Remote request methods for accounts, notifications, users, group chat, messages and reports.
class AppApiHelper(private val prefs: PrefsHelper, private val gson: Gson) : ApiHelper {

    override fun changePass(oldPass: String, newPass: String, okResponseListener: OkResponseListener) {
        val model = ChangPassModel(oldPass, newPass, newPass)
        Rx2AndroidNetworking
            .post("https://office.example/api/account/change-password")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(model)
            .build()
            .getAsOkHttpResponse(object : OkHttpResponseListener {
                override fun onResponse(response: Response?) {
                    if (response != null) {
                        if (response.isSuccessful) {
                            okResponseListener.onResponseSuccess()
                        } else {
                            try {
                                // The server puts the error message in the "title" field
                                val body: ResponseBody? = response.body()
                                val element: JsonElement =
                                    gson.fromJson(body!!.string(), JsonObject::class.java).get("title")
                                val err: String = element.asString
                                okResponseListener.onError(err)
                            } catch (e: Exception) {
                                okResponseListener.onError("L\u1ed7i kh\u00f4ng x\u00e1c \u0111\u1ecbnh")
                            }
                        }
                    } else {
                        okResponseListener.onError("L\u1ed7i kh\u00f4ng x\u00e1c \u0111\u1ecbnh")
                    }
                }

                override fun onError(anError: ANError?) {
                    okResponseListener.onError(anError!!)
                }
            })
    }

    override fun updateViewNoti(notiUserId: Int): Single<BVResponse> {
        return Rx2AndroidNetworking
            .get("https://office.example/api/notification/update/view")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("notify_user_id", notiUserId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun getNotificationCount(userId: Int): Single<BVResponse> {
        return Rx2AndroidNetworking
            .get("https://office.example/api/notification/count")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("user_id", userId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun getUserConfig(userId: Long): Single<BVResponse> {
        return Rx2AndroidNetworking
            .get("https://office.example/api/user/config/get/id")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("user_id", userId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun getRemindCatalog(): Single<List<DataSourceItem>> {
        return Rx2AndroidNetworking
            .get("https://office.example/api/remind-catalog")
            .addHeaders("Authorization", prefs.header)
            .build()
            .getObjectListSingle(DataSourceItem::class.java)
    }

    override fun uploadFile(body: String, file: File): Single<UploadResponse> {
        val client = getUnsafeOkHttpClient().newBuilder()
            .connectTimeout(720, TimeUnit.SECONDS)
            .readTimeout(720, TimeUnit.SECONDS).build()
        return Rx2AndroidNetworking
            .upload("https://office.example/api/tasks/group/multipartFile")
            .addHeaders("Authorization", prefs.header)
            .setOkHttpClient(client)
            .addMultipartFile("file", file)
            .setPriority(Priority.HIGH)
            .build()
            .getObjectSingle(UploadResponse::class.java)
    }

    override fun getUsersByName(name: String, page: Int, parentUserId: Long): Single<List<User>> {
        return Rx2AndroidNetworking
            .get("https://office.example/api/tasks/group/get-all-user-by-name-v2")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("page", page.toString())
            .addQueryParameter("name", name)
            .addQueryParameter("parent_user_id", parentUserId.toString())
            .build()
            .getObjectListSingle(User::class.java)
    }

    override fun getGroupInfo(groupId: Int): Single<BVResponse> {
        return Rx2AndroidNetworking
            .get("https://office.example/api/chat/get")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("id", groupId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun saveGroupInfo(groupInfo: GroupInfo): Single<BVResponse> {
        return Rx2AndroidNetworking
            .post("https://office.example/api/chat/save")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(groupInfo)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun getListGroupChat(userId: String, keySearch: String?, groupType: String?, parentId: String?):
            Single<BVGroupsChatResponse> {
        return Rx2AndroidNetworking
            .get("https://office.example/api/chat/get/by/user")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("user_id", userId)
            .addQueryParameter("type", groupType)
            .addQueryParameter("parent_id", parentId)
            .addQueryParameter("name", keySearch)
            .build()
            .getObjectSingle(BVGroupsChatResponse::class.java)
    }

    override fun markUnread(userId: Int, groupId: Int): Single<BVResponse> {
        return Rx2AndroidNetworking
            .post("https://office.example/api/chat/markunread")
            .addHeaders("Authorization", prefs.header)
            .addBodyParameter("user_id", userId.toString())
            .addBodyParameter("id", groupId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun leaveChat(userId: Int, groupId: Int): Single<BVResponse> {
        val map = HashMap<String, String>()
        map["user_id"] = userId.toString()
        map["bv_chat_group_id"] = groupId.toString()
        val obj = JSONObject(map)
        return Rx2AndroidNetworking
            .post("https://office.example/api/chat/leave/group")
            .addHeaders("Authorization", prefs.header)
            .addJSONObjectBody(obj)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun pinChat(userId: Int, groupId: Int): Single<BVResponse> {
        return Rx2AndroidNetworking
            .post("https://office.example/api/chat/pinchat")
            .addHeaders("Authorization", prefs.header)
            .addBodyParameter("user_id", userId.toString())
            .addBodyParameter("bv_chat_group_id", groupId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun deleteChat(userId: Int, groupId: Int): Single<BVResponse> {
        return Rx2AndroidNetworking
            .post("https://office.example/api/chat/deleteChat")
            .addHeaders("Authorization", prefs.header)
            .addBodyParameter("user_id", userId.toString())
            .addBodyParameter("bv_chat_group_id", groupId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun ignoreChat(userId: Int, groupId: Int): Single<BVResponse> {
        return Rx2AndroidNetworking
            .post("https://office.example/api/chat/ignoreChat")
            .addHeaders("Authorization", prefs.header)
            .addBodyParameter("user_id", userId.toString())
            .addBodyParameter("bv_chat_group_id", groupId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun deleteMessage(messageId: Long): Single<BVResponse> {
        return Rx2AndroidNetworking
            .delete("https://office.example/api/chat/delete/message")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("id", messageId.toString())
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun getMessageByGroupId(groupId: Int, type: String?, page: Int, size: Int): Single<BVMessagesResponse> {
        val builder = Rx2AndroidNetworking
            .get("https://office.example/api/chat/get/message")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("chat_group_id", groupId.toString())
            .addQueryParameter("page", page.toString())
            .addQueryParameter("size", size.toString())
        type?.let {
            builder.addQueryParameter("type", it)
        }
        return builder.build()
            .getObjectSingle(BVMessagesResponse::class.java)
    }

    override fun getListFileAttachment(chatGroupId: String, fileType: String?): Single<GetListAttachFileResponse> {
        val builder = Rx2AndroidNetworking
            .get("https://office.example/api/chat/get/message/file-type")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("chat_group_id", chatGroupId)
        fileType?.let {
            builder.addQueryParameter("file_type", it)
        }
        return builder.build()
            .getObjectSingle(GetListAttachFileResponse::class.java)
    }

    override fun saveMessageChat(mess: Message): Single<BVResponse> {
        return Rx2AndroidNetworking
            .post("https://office.example/api/chat/save/message")
            .setPriority(Priority.IMMEDIATE)
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(mess)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun getAllMyTask(userId: Int): Single<BVTaskChatResponse> {
        return Rx2AndroidNetworking
            .get("https://office.example/api/reporttask/get-all-taskname-by-user")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("id", userId.toString())
            .build()
            .getObjectSingle(BVTaskChatResponse::class.java)
    }

    override fun updateAvatar(avatar: Avatar): Single<BVResponse> {
        return Rx2AndroidNetworking
            .post("https://office.example/api/user/config/update/profile")
            .addHeaders("Authorization", prefs.header)
            .addApplicationJsonBody(avatar)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun checkLatestVersion(): Single<BVResponse> {
        val client = this.getUnsafeOkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS).build()
        return Rx2AndroidNetworking
            .get("https://office.example/api/unauth/version/find-newes?typeApp=ANDROID")
            .addHeaders("Authorization", prefs.header)
            .setOkHttpClient(client)
            .build()
            .getObjectSingle(BVResponse::class.java)
    }

    override fun searchReport(
        userId: String?,
        priority: String?,
        taskStatus: String?,
        taskType: String?,
        taskName: String?,
        timeUpdateReportFrom: String?,
        timeUpdateReportTo: String?,
        listIdExcutor: String?,
        listIdDonViThucHien: String?,
        listIdCanBoDauMoi: String?,
        listIdDonViDauMoi: String?,
        page: Int,
        pageSize: Int
    ): Single<BVTaskReportResponse> {
        val client = this.getUnsafeOkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS).build()

        val builder = Rx2AndroidNetworking
            .get("https://office.example/api/reporttask/get-report-mobileV2")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("p_user_id", userId)
            .addQueryParameter("p_page", page.toString())
            .addQueryParameter("p_page_size", pageSize.toString())

        if (!taskType.isNullOrEmpty()) {
            builder.addQueryParameter("p_catalog_id", taskType)
        }

        if (!taskStatus.isNullOrEmpty()) {
            builder.addQueryParameter("p_status_id", taskStatus)
        }

        if (!taskName.isNullOrEmpty()) {
            builder.addQueryParameter("p_task_name", taskName)
        }

        if (!priority.isNullOrEmpty()) {
            builder.addQueryParameter("p_priority_id", priority)
        }

        if (!timeUpdateReportFrom.isNullOrEmpty()) {
            builder.addQueryParameter("p_startdate_from", timeUpdateReportFrom)
        }

        if (!timeUpdateReportTo.isNullOrEmpty()) {
            builder.addQueryParameter("p_startdate_to", timeUpdateReportTo)
        }

        if (!listIdExcutor.isNullOrEmpty()) {
            builder.addQueryParameter("p_staft_excu", listIdExcutor)
        }

        if (!listIdDonViThucHien.isNullOrEmpty()) {
            builder.addQueryParameter("p_department_excu", listIdDonViThucHien)
        }

        if (!listIdCanBoDauMoi.isNullOrEmpty()) {
            builder.addQueryParameter("p_staft_dm", listIdCanBoDauMoi)
        }

        if (!listIdDonViDauMoi.isNullOrEmpty()) {
            builder.addQueryParameter("p_department_dm", listIdDonViDauMoi)
        }

        return builder
            .build()
            .getObjectSingle(BVTaskReportResponse::class.java)
    }

    override fun getDetailUserApi(userId: String): Single<User> {
        val client = this.getUnsafeOkHttpClient().newBuilder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS).build()
        return Rx2AndroidNetworking
            .get("https://office.example/api/tasksNew/group/detailUserNew")
            .addHeaders("Authorization", prefs.header)
            .addQueryParameter("user_id", userId)
            .setOkHttpClient(client)
            .build()
            .getObjectSingle(User::class.java)
    }

}

package pm.baoviet.office.ui.chat

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pm.baoviet.office.AppDriver
import pm.baoviet.office.service.MyFirebaseMessagingService
import pm.baoviet.office.ui.task.view.detail.DetailTaskActivity
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import java.net.HttpURLConnection
import java.net.URL

/** Chat (issue 19), from the app's start against the portal stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    /** What a user does elsewhere, sent straight to the stand-in under [login]'s own session. */
    private fun send(login: String, password: String, path: String, body: String? = null): JsonObject {
        fun call(path: String, body: String?, token: String?): String {
            val c = URL(app.portal.url() + path).openConnection() as HttpURLConnection
            c.setRequestProperty("Content-Type", "application/json")
            if (token != null) c.setRequestProperty("Authorization", "Bearer $token")
            if (body != null) {
                c.doOutput = true
                c.outputStream.write(body.toByteArray())
            }
            return c.inputStream.reader().readText()
        }
        val token = JsonParser.parseString(call("/api/authenticate", """{"username":"$login","password":"$password"}""", null))
            .asJsonObject["id_token"].asString
        return JsonParser.parseString(call(path, body, token)).asJsonObject
    }

    @Test
    fun roomIsListed() {
        send("binh.tran", "Matkhau@2", "/api/chat/save", """{"name":"Nhóm dự án","type":"GROUP","bv_chat_users":[{"id":3}]}""")
        app.signedIn("cuong.le", "Matkhau@3")
        app.open(Intent(app.current, ChatActivity::class.java))
        assertTrue(app.screen(), app.until { app.screen().contains("Nhóm dự án") })
    }

    @Test
    fun pushBecomesNotificationThatOpensItsTask() {
        app.signedIn("cuong.le", "Matkhau@3")
        app.portal.store().tasks().add(JsonParser.parseString(
            """{"id":9101,"name":"Báo cáo tháng","status":1,"executors":[3],"createdByUserId":2,
            "assignedByUserId":2,"archive":0,"startDate":"2024-01-01","finishDate":"2099-12-31"}""") as JsonObject)
        // what the messaging system hands the app's service when binh.tran assigns the task
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("portal@fcm").addData("title", "Bạn được giao công việc mới")
                .addData("body", """{"action":"NEW_TASK_GROUP","task":{"id":9101,"name":"Báo cáo tháng"}}""").build())
        val notifications = shadowOf(app.current.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(app.until { notifications.allNotifications.isNotEmpty() })
        val intent = shadowOf(notifications.allNotifications[0].contentIntent).savedIntent
        assertEquals(DetailTaskActivity::class.java.name, intent.component!!.className)
        app.open(intent)
        assertTrue(app.screen(), app.until { "Báo cáo tháng" in app.screen() })
    }
}

package pm.baoviet.office.ui.chat

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pm.baoviet.office.AppDriver
import pm.baoviet.office.service.MyFirebaseMessagingService
import pm.baoviet.office.service.SocketService
import pm.baoviet.office.ui.statement.exchange.activity.ChatActivity
import java.net.HttpURLConnection
import java.net.URL

/** Chat, its socket, push and the network watch (issue 19), from the app's start against the portal stand-in. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private val app = AppDriver()
    private val context = RuntimeEnvironment.getApplication()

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

    private fun openRoom(name: String) {
        send("binh.tran", "Matkhau@2", "/api/chat/save", """{"name":"$name","type":"GROUP","bv_chat_users":[{"id":3}]}""")
        app.signedIn("cuong.le", "Matkhau@3")
        app.open(Intent(app.current, ChatActivity::class.java))
        assertTrue(app.screen(), app.until { app.screen().contains(name) })
        val list = app.view("rcvGroupList") as RecyclerView
        list.getChildAt(0).performClick()
        assertTrue(app.screen(), app.until { app.view("tvSend") != null })
    }

    @Test
    fun roomIsListed() {
        send("binh.tran", "Matkhau@2", "/api/chat/save", """{"name":"Nhóm dự án","type":"GROUP","bv_chat_users":[{"id":3}]}""")
        app.signedIn("cuong.le", "Matkhau@3")
        app.open(Intent(app.current, ChatActivity::class.java))
        assertTrue(app.screen(), app.until { app.screen().contains("Nhóm dự án") })
    }

    @Test
    fun messageComesBackThroughTheSocket() {
        openRoom("Nhóm dự án")
        app.idle(1000)
        app.type("tvContent", "Chào cả nhóm")
        app.press("tvSend")
        // the room shows only what the socket delivers
        assertTrue(app.screen(), app.until { app.screen().contains("Chào cả nhóm") })
    }

    @Test
    fun pushOfATaskOpensTheTask() {
        val task = send("binh.tran", "Matkhau@2", "/api/tasksNew/group/saveV1",
            """{"name":"Kiểm kê kho","executors":[3],"executionDepartment":"2"}""")
        app.signedIn("cuong.le", "Matkhau@3")
        val body = """{"action":"NEW_TASK_GROUP","task":{"id":${task["data"].asJsonObject["id"]},"name":"Kiểm kê kho"}}"""
        val push = RemoteMessage.Builder("office").addData("title", "Công việc mới").addData("body", body).build()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(push)
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(app.until { notifications.allNotifications.isNotEmpty() })
        val opens = shadowOf(notifications.allNotifications[0].contentIntent).savedIntent
        assertEquals("DetailTaskActivity", opens.component!!.className.substringAfterLast('.'))
        assertTrue(opens.getStringExtra("TASK")!!.contains("Kiểm kê kho"))
    }

    @Test
    fun socketIsDroppedWhenTheNetworkGoesAndBoundWhenItComesBack() {
        openRoom("Nhóm mạng")
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetwork!!
        val callbacks = shadowOf(connectivity).networkCallbacks
        callbacks.forEach { it.onLost(network) }
        app.idle()
        assertFalse(SocketService.instance!!.isBound)
        callbacks.forEach { it.onAvailable(network) }
        app.idle()
        assertTrue(SocketService.instance!!.isBound)
    }
}

package pm.baoviet.office.ui.report

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pm.baoviet.office.AppDriver
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.ui.report.report.themlanhdao.LanhDaoApproveDialog
import pm.baoviet.office.ui.reportmain.ReportMainActivity
import java.net.HttpURLConnection
import java.net.URL

/** Reports (issue 18), from the app's start against the portal stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    /** What a user does elsewhere, sent straight to the stand-in under [login]'s own session. */
    private fun send(login: String, password: String, method: String, path: String, body: String? = null): JsonObject {
        fun call(path: String, body: String?, token: String?): String {
            val c = URL(app.portal.url() + path).openConnection() as HttpURLConnection
            c.requestMethod = method.takeIf { token != null } ?: "POST"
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
    fun reportHomeShowsFilterAndOptions() {
        app.signedIn("cuong.le", "Matkhau@3")
        app.open(Intent(app.current, ReportHomeActivity::class.java))
        val name = app.portal.store().account("cuong.le")!!["fullName"].asString
        assertEquals(name, (app.view("tv_name") as TextView).text.toString())
        assertEquals("Bộ lọc của tôi", (app.view("tab_one") as TextView).text.toString())
        app.press("tab_three")
        assertEquals(1, (app.view("view_pager_bao_cao") as ViewPager).currentItem)
        assertNotNull(app.view("btnSearch"))
    }

    @Test
    fun reportGetsLeadersAdded() {
        val draft = send("cuong.le", "Matkhau@3", "POST", "/api/reportEdit/proposals26", """{"proposalName":"Mua máy in"}""")
        val id = draft["id"].asString
        app.signedIn("cuong.le", "Matkhau@3")
        val home = app.open(Intent(app.current, ReportHomeActivity::class.java)) as FragmentActivity
        val dialog = LanhDaoApproveDialog()
        dialog.setData(Content().apply { this.id = id; proposalName = "Mua máy in" })
        dialog.show(home.supportFragmentManager, "LanhDaoApproveDialog")
        // the approvers that the stand-in proposes are filled in for the user
        assertTrue(app.until { dialog.binding.multiNguoiThucHien.multiListItem?.isNotEmpty() == true })
        app.idle(1200)
        dialog.binding.btnLuuTam.performClick()
        assertTrue(app.toast(), app.until { app.toast() == "Thêm mới lãnh dạo thành công" })
        val detail = send("cuong.le", "Matkhau@3", "GET", "/api/reportEdit/getDetailProposalNew?id=$id")
        assertEquals("3", detail["data"].asJsonObject["status"].asString)
    }

    @Test
    fun reportMainListsTheStandInsReport() {
        send("binh.tran", "Matkhau@2", "POST", "/api/tasksNew/group/saveV1",
            """{"name":"Lập báo cáo quý","executors":[3],"executionDepartment":"2","status":"PROCESSING"}""")
        app.signedIn("binh.tran", "Matkhau@2")
        app.open(Intent(app.current, ReportMainActivity::class.java))
        assertTrue(app.screen(), app.until { app.screen().contains("Tên công việc [Lập báo cáo quý]") })
        // the status and progress that the stand-in worked out for the task
        assertTrue(app.screen(), app.screen().contains("- Trạng thái: Đang thực hiện"))
        assertTrue(app.screen(), app.screen().contains("- Tiến độ: 0%"))
    }
}

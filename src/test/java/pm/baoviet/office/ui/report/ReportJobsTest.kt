/*
 * Checks the report screens from sign-in onward against the portal that AppDriver runs. Each test
 * first seeds the portal by sending requests as other users through send: tasks, progress reports,
 * task parts and draft statements. It then signs a user in, opens ReportHomeActivity or
 * ReportMainActivity by intent, or shows LanhDaoApproveDialog on top of one, and reads views,
 * chart data and toasts. The portal answers asynchronously, so assertions poll with app.until and
 * pass the screen dump as their failure message.
 */
package pm.baoviet.office.ui.report

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.PieChart
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pm.baoviet.office.AppDriver
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.ui.report.report.themlanhdao.LanhDaoApproveDialog
import pm.baoviet.office.ui.reportmain.ReportMainActivity

/**
 * Reports, from the app's start against the portal stand-in. Nothing in the app starts
 * the report screens or the leaders dialog (MainActivity.openReport and MainFragment.report are
 * never called), so they are opened as that code would open them: by intent with no extras.
 */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {
    /**
     * JUnit builds a new test-class instance for every test, so each test gets its own AppDriver
     * and portal store, and no records carry over from one test to the next.
     */
    private val app = AppDriver()

    /**
     * Runs after every test, whether it passed or failed, so the driver's screens and portal are
     * released before the next test starts.
     */
    @After
    fun stop() = app.stop()

    /** What a user does elsewhere, sent straight to the stand-in under [login]'s own session. */
    private fun send(login: String, password: String, method: String, path: String, body: String? = null): JsonObject =
        app.send(login, password, method, path, body).asJsonObject

    @Test
    fun reportHomeShowsFilterAndOptions() {
        app.signedIn("cuong.le", "Matkhau@3")
        // The intent is built from app.current, so signedIn must come first to make the signed-in
        // screen current.
        app.open(Intent(app.current, ReportHomeActivity::class.java))
        val name = app.portal.store().account("cuong.le")!!["fullName"].asString
        assertEquals(name, (app.view("tv_name") as TextView).text.toString())
        // The filter list must show all 15 of its entries.
        assertEquals(15, (app.view("rcv_bo_loc") as RecyclerView).adapter!!.itemCount)
        // Pressing tab_three selects pager page 1. Pressing tab_one then returns it to page 0, so
        // the tab-to-page mapping is checked in both directions, with a search pressed in between.
        app.press("tab_three")
        assertEquals(1, (app.view("view_pager_bao_cao") as ViewPager).currentItem)
        app.press("btnSearch")
        app.press("tab_one")
        assertEquals(0, (app.view("view_pager_bao_cao") as ViewPager).currentItem)
    }

    @Test
    fun reportMainListsWhatTheStandInWorkedOut() {
        // The task id from the response's data.id is put straight into the next JSON bodies;
        // executor 3 is the account that files the progress reports below.
        val task = send("binh.tran", "Matkhau@2", "POST", "/api/tasksNew/group/saveV1",
            """{"name":"Lập báo cáo quý","executors":[3],"executionDepartment":"2","status":"PROCESSING"}""")
        send("cuong.le", "Matkhau@3", "POST", "/api/tasksNew/group/update-progress-report",
            """{"task":${task["data"].asJsonObject["id"]},"completed":40,"note":"Đã gom số liệu"}""")
        // cuong.le splits a part off it and reports on the part
        val part = send("cuong.le", "Matkhau@3", "POST", "/api/tasksNew/group/share/taskV1?task_parent_id=${task["data"].asJsonObject["id"]}",
            """{"name":"Số liệu chi nhánh","executors":[3]}""")
        // The part gets its own progress report with different numbers (60 against 40), so the
        // assertions below can tell the part's lines from the parent's.
        send("cuong.le", "Matkhau@3", "POST", "/api/tasksNew/group/update-progress-report",
            """{"task":${part["data"].asJsonObject["id"]},"completed":60,"note":"Còn hai chi nhánh"}""")
        app.signedIn("binh.tran", "Matkhau@2")
        app.open(Intent(app.current, ReportMainActivity::class.java))
        // The list fills only after the portal answers, so the test polls until the parent task's
        // row appears before it reads anything else.
        assertTrue(app.screen(), app.until { app.screen().contains("Tên công việc [Lập báo cáo quý]") })
        // the progress, its reporter and note come from the progress report that the stand-in keeps
        val screen = app.screen()
        assertTrue(screen, screen.contains("- Tiến độ: 40%"))
        assertTrue(screen, screen.contains("- Người cập nhật: Lê Văn Cường"))
        assertTrue(screen, screen.contains("- Ghi chú: Đã gom số liệu"))
        // the row shows its progress report's date
        assertTrue(screen, Regex("Ngày báo cáo \\[\\d{2}/\\d{2}/\\d{4}]") in screen)
        // a row with parts: its fold arrow shows the part's lines
        assertTrue(screen, !screen.contains("Số liệu chi nhánh"))
        // The part's lines were absent just above. Pressing the fold arrow must add them with the
        // part's own progress and note.
        app.press("imvDrop")
        assertTrue(app.screen(), app.until { app.screen().contains("Tên công việc [Số liệu chi nhánh]") })
        assertTrue(app.screen(), app.screen().contains("- Tiến độ: 60%") && app.screen().contains("- Ghi chú: Còn hai chi nhánh"))
    }

    @Test
    fun chartsShowTheCountsTheStandInWorkedOut() {
        // the app draws these counts on the home screen's chart; the report main screen has none
        for (status in listOf("TO_DO", "PROCESSING")) {
            // Creates one task in each of two statuses. Each status count is 1, so each pie slice
            // is 1 / (1 + 1) × 100 = 50.
            send("binh.tran", "Matkhau@2", "POST", "/api/tasksNew/group/saveV1",
                """{"name":"Việc $status","executors":[3],"executionDepartment":"2","status":"$status"}""")
        }
        // A draft statement kept by the same user, counted further down in the all-statements box.
        send("binh.tran", "Matkhau@2", "POST", "/api/reportEdit/proposals26", """{"proposalName":"Mua máy in"}""")
        app.signedIn("binh.tran", "Matkhau@2")
        fun text(id: String) = (app.view(id) as TextView).text.toString()
        // Waits until both counts have come before reading the chart, so the slices come from
        // loaded counts and not from an empty chart.
        assertTrue(app.screen(), app.until { text("tv_todo").endsWith("(1)") && text("tv_progress").endsWith("(1)") })
        val slices = (app.view("chart") as PieChart).data.dataSet
        // Both slices must be 50 within a tolerance of 0.01.
        assertEquals(50f, slices.getEntryForIndex(0).y, 0.01f)
        assertEquals(50f, slices.getEntryForIndex(1).y, 0.01f)
        // the statement the leader keeps as a draft is counted among all of theirs
        val all = app.view("taskAllToTrinh")!!
        // tv_statement_count is looked up inside the taskAllToTrinh container, so a view with the
        // same id elsewhere on the screen cannot match.
        assertTrue(app.until { (app.view("tv_statement_count", all) as TextView).text.toString() == "1" })
    }

    @Test
    fun reportGetsLeadersAdded() {
        val draft = send("cuong.le", "Matkhau@3", "POST", "/api/reportEdit/proposals26", """{"proposalName":"Mua máy in"}""")
        // The draft's id is read from the top-level "id" of the response; the dialog and the
        // detail request further down both use it.
        val id = draft["id"].asString
        app.signedIn("cuong.le", "Matkhau@3")
        // The cast is needed because showing the dialog takes a FragmentActivity's
        // supportFragmentManager.
        val home = app.open(Intent(app.current, ReportHomeActivity::class.java)) as FragmentActivity
        val dialog = LanhDaoApproveDialog()
        // Only id and proposalName are given to the dialog; the approvers it shows come from the
        // portal.
        dialog.setData(Content().apply { this.id = id; proposalName = "Mua máy in" })
        dialog.show(home.supportFragmentManager, "LanhDaoApproveDialog")
        // Lets the fragment transaction commit and the dialog build its views, so that its binding
        // can be read.
        app.idle()
        // the approvers that the stand-in proposes are filled in for the user
        assertTrue(app.until { dialog.binding.multiNguoiThucHien.multiListItem?.isNotEmpty() == true })
        app.idle(1200)
        dialog.binding.btnLuuTam.performClick()
        assertTrue(app.toast(), app.until { app.toast() == "Thêm mới lãnh dạo thành công" })
        val detail = send("cuong.le", "Matkhau@3", "GET", "/api/reportEdit/getDetailProposalNew?id=$id")
        // Once the leaders are saved, the portal's detail for the draft must report status "3".
        assertEquals("3", detail["data"].asJsonObject["status"].asString)
    }
}

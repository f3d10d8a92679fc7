package pm.baoviet.office.ui.statement

import android.widget.AutoCompleteTextView
import android.widget.TextView
import jp.wasabeef.richeditor.RichEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pm.baoviet.office.AppDriver
import pm.baoviet.office.R

/** Statements from the app's start, against the portal stand-in (issue 14). */
@RunWith(RobolectricTestRunner::class)
class StatementJobsTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    /** From the main screen's drawer: the statement screen, then "create by pattern". */
    private fun openCreate(account: String, password: String) {
        app.signedIn(account, password)
        app.pressText(app.current.getString(R.string.title_to_trinh), app.view("left_menu")!!)
        check(app.until { app.current.javaClass.simpleName == "StatementActivity" }) { app.screen() }
        app.press("rfabCreateStatement")
        app.press("btnCreateStatementPattern")
        check(app.until { app.current.javaClass.simpleName == "CreateStatementActivity" && app.view("edtTitle") != null }) { app.screen() }
    }

    @Test
    fun statementCreatedWithContentIsSavedAndListed() {
        openCreate("cuong.le", "Matkhau@3")
        val type = app.view("edtTypeApplication") as AutoCompleteTextView
        check(app.until { type.adapter != null && type.adapter.count == 3 }) { app.screen() }
        type.onItemClickListener.onItemClick(null, type, 2, 2) // "Nghiệp vụ"
        app.type("edtTitle", "Mua máy in tầng 3")
        app.type("edtContentSummary", "Máy in cũ hỏng")
        (app.view("edtContentDetail") as RichEditor).html = "<p>Đề nghị mua một máy in mới</p>"
        app.press("btnNextTab")
        app.press("btnLuuTam")
        check(app.until { app.view("btn_yes") != null }) { app.screen() + " " + app.toast() }
        assertTrue(app.screen(), app.screen().contains("Tạo tờ trình tạm lưu thành công"))
        app.press("btn_yes")

        // the statement screen, opened again, counts it among the drafts
        app.open(android.content.Intent(app.current, StatementActivity::class.java))
        val drafts = { (app.view("tv_to_trinh_tam_luu", app.current.window.decorView) as? TextView)?.text.toString() }
        assertTrue(drafts(), app.until { drafts().endsWith("(1)") })
    }

    @Test
    fun statementWithNoTitleIsRefused() {
        openCreate("cuong.le", "Matkhau@3")
        app.press("btnNextTab")
        app.press("btnTaoMoiToTrinh")
        assertTrue(app.screen(), app.until { app.screen().contains(app.current.getString(R.string.msg_ten_to_trinh)) })
        assertEquals("CreateStatementActivity", app.current.javaClass.simpleName)
    }
}

package pm.baoviet.office.ui.statement

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import jp.wasabeef.richeditor.RichEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import pm.baoviet.office.AppDriver
import pm.baoviet.office.R
import pm.baoviet.office.data.model.ContactModel
import pm.baoviet.office.data.model.ContactUser
import pm.baoviet.office.ui.dialog.continueapproval.ContinueApprovalDialog
import pm.baoviet.office.ui.statement.approval_opinion.opinion_refer.ReferOpinionFragment
import pm.baoviet.office.ui.statement.create.fragment.CreateStatementFagFragment
import pm.baoviet.office.ui.statement.destination.DestinationActivity
import pm.baoviet.office.ui.statement.destination.DestinationFragment
import pm.baoviet.office.ui.statement.destination.ImageDestinationActivity
import pm.baoviet.office.ui.statement.groupstatement.GroupStatementFragment
import pm.baoviet.office.ui.statement.statement.StatementFragment
import pm.baoviet.office.ui.statement.statement.maps.MapsActivity
import pm.baoviet.office.widget.datetimepicker.DateTimePickerDialogFragment
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.time.Duration
import java.util.Base64
import java.util.Locale
import javax.imageio.ImageIO

/** Statements from the app's start, against the portal stand-in. */
@RunWith(RobolectricTestRunner::class)
class StatementJobsTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    /** Another client of the portal: signs [login] in (password "Matkhau@N") and sends a request as that user. */
    private fun call(login: String, path: String, body: String? = null): JsonElement = app.send(login,
        "Matkhau@" + mapOf("an.nguyen" to 1, "binh.tran" to 2, "cuong.le" to 3)[login], if (body == null) "GET" else "POST", path, body)

    /** cuong.le submits a statement of his work ("3") with the given approvers, people asked, and further fields; returns its id. */
    private fun submit(name: String, fields: String): String =
        call("cuong.le", "/api/reportEdit/saveProposals397", "{\"proposalName\":\"$name\",\"type\":\"3\",\"summary\":\"$name\",$fields}")
            .asJsonObject["id"].asString

    /** The states of a statement's approvers (1) or people asked (2), by user id: 0 waiting, 1 done. */
    private fun states(id: String, kind: Int) = call("cuong.le", "/api/reportEdit/getProposalHistoryApprove/$id/$kind").asJsonArray
        .associate { it.asJsonObject["userID"].asString to it.asJsonObject["approved"].asInt }

    private fun canApprove(login: String, id: String) =
        call(login, "/api/reportEdit/getDetailProposalNew?id=$id").asJsonObject["data"].asJsonObject["checkCanApprove"].asBoolean

    /** Signs [login] in and opens the main screen's statement tab, on the statements awaiting the user. */
    private fun openStatements(login: String): StatementFragment {
        app.signedIn(login, "Matkhau@" + mapOf("an.nguyen" to 1, "binh.tran" to 2, "cuong.le" to 3)[login])
        check(app.until { app.view("tabLayout") != null }) { app.screen() }
        (app.view("tabLayout") as TabLayout).getTabAt(2)!!.select()
        app.idle()
        return app.fragment(StatementFragment::class.java)!!
    }

    /** The first row of the list shown, once it has come. */
    private fun firstRow(list: Fragment): View {
        val rcv = list.view!!.findViewById<RecyclerView>(R.id.rcvToTrinh)
        check(app.until { (rcv.adapter?.itemCount ?: 0) > 0 }) { app.screen() }
        rcv.measure(0, 0)
        rcv.layout(0, 0, 1000, 2000)
        return rcv.getChildAt(0)
    }

    /** Long-presses the first row and picks [option] in the sheet of actions. */
    private fun pickOption(list: StatementFragment, option: String) {
        firstRow(list).performLongClick()
        app.idle()
        assertTrue(app.screen(), app.until { app.buttons(app.window()).all { it.height > 0 } }) // each option shows, the last ones too
        app.pressText(option)
        app.idle(200)
    }

    private fun shows(text: String) = app.until { app.screen().contains(text) }

    /** The rows of [list], laid out. */
    private fun rows(list: RecyclerView) = app.laidOut(list).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }

    /** From the main screen's drawer: the statement screen, then "create by pattern". */
    private fun openCreate(account: String, password: String) {
        app.signedIn(account, password)
        // the drawer is read once no loading dialog of the main screen is in front of it
        check(app.until { app.view("left_menu") != null }) { app.screen() }
        app.pressText(app.current.getString(R.string.title_to_trinh), app.view("left_menu")!!)
        check(app.until { app.current.javaClass.simpleName == "StatementActivity" }) { app.screen() }
        app.press("rfabCreateStatement")
        app.press("btnCreateStatementPattern")
        check(app.until { app.current.javaClass.simpleName == "CreateStatementActivity" && app.view("edtTitle") != null }) { app.screen() }
    }

    /** The app's own drop-down list [name] of the create form, on which a person picks a row. */
    private fun popup(name: String) = CreateStatementFagFragment::class.java.getDeclaredField(name).apply { isAccessible = true }
        .get(app.fragment(CreateStatementFagFragment::class.java)) as ListPopupWindow

    /** On the create form, a business trip of cuong.le's: "Công tác" and its title. */
    private fun trip(title: String) {
        val type = app.view("edtTypeApplication") as AutoCompleteTextView
        check(app.until { type.adapter != null && type.adapter.count == 3 }) { app.screen() }
        type.onItemClickListener.onItemClick(null, type, 1, 1) // "Công tác"
        app.type("edtTitle", title)
    }

    /** Makes the trip a group's, adds binh.tran with the member search, and asks an advance with him as its beneficiary. */
    private fun groupTripWithAnAdvanceForBinh() {
        app.press("cbGroupBusiness")
        // binh.tran joins the group, found with the member search (once the loading dialog of the
        // user's own details has gone)
        check(app.until { app.view("edtListGroupBusiness") != null }) { app.screen() }
        app.view("edtListGroupBusiness")!!.requestFocus()
        val panel = app.view("searchDanhSachDoan")!!
        val people = app.view("rcv_multi", panel) as RecyclerView
        check(app.until { (people.adapter?.itemCount ?: 0) > 0 }) { app.screen() }
        people.measure(0, 0)
        people.layout(0, 0, 1000, 2000)
        (0 until people.childCount).map { people.getChildAt(it) }.single { it.findViewById<TextView>(R.id.tv_name).text == "Trần Thị Bình" }
            .findViewById<View>(R.id.chk_executor).performClick()
        app.view("btn_yes", panel)!!.performClick()
        app.press("cbTamUngChiPhiCongTac")
        app.type("editMoney", "5000000")
        (app.view("editContainerReceiver") as TextInputLayout).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        check(app.until { popup("popupLoanUser").isShowing && popup("popupLoanUser").listView!!.adapter.count == 2 }) { app.screen() }
        popup("popupLoanUser").performItemClick(1)
    }

    /** Picks row [row] of the drop-down under the field [idName] once its list has come. */
    private fun pick(idName: String, row: Int) {
        val field = app.view(idName) as AutoCompleteTextView
        check(app.until { field.adapter != null }) { app.screen() }
        field.setText(field.adapter.getItem(row).toString(), false)
        field.onItemClickListener.onItemClick(null, field, row, row.toLong())
    }

    @Test
    fun statementCreatedWithContentIsSavedAndListed() {
        openCreate("cuong.le", "Matkhau@3")
        trip("Công tác chi nhánh phía Nam")
        app.type("edtContentSummary", "Kiểm tra hai chi nhánh")
        (app.view("edtContentDetail") as RichEditor).html = "<p>Kiểm tra kho và sổ sách</p>"
        // the destinations: one picked from the places the portal suggests, one typed (each search
        // shows the loading dialog until the portal answers)
        fun settle() = check(app.until { ShadowDialog.getLatestDialog()?.isShowing != true }) { app.screen() }
        app.type("edtSearchCollaborate", "Hồ Chí Minh")
        check(app.until { popup("popupSearchCollaborate").isShowing }) { app.screen() }
        popup("popupSearchCollaborate").performItemClick(0)
        settle()
        app.press("imgAddCollaborate")
        settle()
        app.type("edtSearchCollaborate", "Đà Nẵng")
        settle()
        app.press("imgAddCollaborate")
        settle()
        app.press("edtBusinessStartDate")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        pick("spnChieuDiList", 1)
        pick("spnChieuVeList", 0)
        groupTripWithAnAdvanceForBinh()
        assertEquals("5,000,000", (app.view("editMoney") as TextView).text.toString())
        app.press("btnNextTab")
        app.press("btnLuuTam")
        assertTrue(app.screen() + " " + app.toast(), shows("Tạo tờ trình tạm lưu thành công"))
        app.press("btn_yes")
        val kept = app.portal.store().records("statements").single()
        assertEquals("[\"Chi nhánh TP Hồ Chí Minh\",\"Đà Nẵng\"]", kept["proposal_address"].toString())
        assertEquals(listOf("2", "Trần Thị Bình"), listOf(kept["benefit_id"].asString, kept["benefit_name"].asString))
        // the advance, shown grouped as typed ("5,000,000"), is sent as a number
        assertEquals("5000000", kept["advance_amount"].asString)

        // the statement screen, opened again, counts it among the drafts
        app.open(android.content.Intent(app.current, StatementActivity::class.java))
        val drafts = { (app.view("tv_to_trinh_tam_luu", app.current.window.decorView) as? TextView)?.text.toString() }
        assertTrue(drafts(), app.until { drafts().endsWith("(1)") })
        // the screen asks for its counts twice as it opens (its view, then its start) and each answer
        // clears the sort bar: a person presses once both have come
        app.idle(1000)
        // the list sorts by the column a person presses by its name (the pressed one turns white on blue)
        app.pressText("Số tờ trình", app.current.window.decorView)
        assertEquals(android.graphics.Color.WHITE, (app.view("tv_so_tt", app.current.window.decorView) as TextView).currentTextColor)
    }

    @Test
    fun optionsOfAStatementShowToAUserWithNoRole() {
        submit("Mua máy in tầng 3", "\"leaderRoom\":[{\"id\":\"2\"}],\"file_link\":[{\"name\":\"may-in.pdf\",\"url\":\"/files/may-in.pdf\"}]")
        // binh.tran's account comes with an empty list of department roles
        app.portal.store().account("binh.tran")!!.apply { addProperty("role_id", 99); add("departmentRole", com.google.gson.JsonArray()) }
        pickOption(openStatements("binh.tran"), "Xem PDF")
        val page = { (app.view("pdf_view", app.current.window.decorView) as? WebView)?.let { shadowOf(it).lastLoadedUrl } }
        assertTrue(app.screen(), app.until { page()?.endsWith("https://portal.example/files/may-in.pdf") == true })
    }

    @Test
    fun draftReopenedFromTheDraftsBoxIsSubmittedToTheApprover() {
        // cuong.le's draft of a trip, by plane there and by train back, with binh.tran chosen to approve it
        call("cuong.le", "/api/reportEdit/proposals26",
            "{\"proposalName\":\"Công tác Hà Nam\",\"type\":\"2\",\"summary\":\"Kiểm tra chi nhánh Hà Nam\",\"proposal_address\":[\"Hà Nam\"],\"dateFr\":\"2026-12-20\"," +
                "\"transport_from\":\"2\",\"transport_to\":\"3\",\"leaderRoom\":[{\"id\":\"2\",\"name\":\"Trần Thị Bình\"}]}")
        val drafts = openStatements("cuong.le")
        app.press("tv_to_trinh_tam_luu")
        val name = { row: View -> row.findViewById<TextView>(R.id.tv_content_phe_duyet).text.toString() }
        assertTrue(name(firstRow(drafts)), name(firstRow(drafts)).endsWith("Công tác Hà Nam"))
        pickOption(drafts, app.current.getString(R.string.edit))
        check(app.until { (app.view("edtTitle") as? TextView)?.text.toString() == "Công tác Hà Nam" }) { app.screen() }
        app.press("btnNextTab")
        app.press("rbSerial") // approved in turn, so the approvers' order can be changed
        // an.nguyen and dung.pham join the approvers through the search, confirmed by its box's end icon;
        // dung.pham, moved up a place in the list, comes before an.nguyen
        app.press("btnAddNewApprover")
        app.type("editSearchUserApprove", "n")
        val people = app.view("rcv_multi", app.view("searchApprove")!!) as RecyclerView
        check(app.until { people.adapter?.itemCount == 3 }) { app.screen() }
        // Trần Thị Bình, listed, shows ticked; a person ticks the others
        val box = { row: View -> app.view("chk_executor", row) as CheckBox }
        assertEquals(listOf("Trần Thị Bình"), rows(people).filter { box(it).isChecked }.map { (app.view("tv_name", it) as TextView).text.toString() })
        rows(people).map(box).filter { !it.isChecked }.forEach { it.performClick() }
        val done = app.view("editContainerSearchUserApprove")!!.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
        assertTrue(done.isShown)
        done.performClick()
        val approvers = app.view("rcvListApprovar") as RecyclerView
        val row = { i: Int -> app.laidOut(approvers).findViewHolderForAdapterPosition(i)!!.itemView }
        val names = { (0 until approvers.adapter!!.itemCount).map { (app.view("tvFullName", row(it)) as TextView).text.toString() } }
        assertEquals(listOf("Trần Thị Bình", "Nguyễn Văn An", "Phạm Thị Dung"), names())
        app.view("imgUp", row(2))!!.apply { assertTrue(isShown) }.performClick()
        assertEquals(listOf("Trần Thị Bình", "Phạm Thị Dung", "Nguyễn Văn An"), names())
        app.press("btnTaoMoiToTrinh")
        app.press("btn_yes")
        assertTrue(app.screen() + " " + app.toast(), app.until { app.toast() == "Update tờ trình thành công" })
        // submitted with the transport it was saved with, not picked again, and its approvers in the order shown
        val kept = app.portal.store().records("statements").single()
        assertEquals(listOf("2", "3"), listOf(kept["transport_from"].asString, kept["transport_to"].asString))
        assertEquals(listOf("2", "4", "1"), states(kept["id"].asString, 1).keys.toList())
        assertEquals(listOf("2", "4", "1"), kept["leaderRoom"].asJsonArray.map { it.asJsonObject["id"].asString.substringBefore('_') })
        // binh.tran, signed in on the device after him, finds it awaiting his approval
        val main = app.screens.last { it.javaClass.simpleName == "MainActivity" }
        // the drawer's list, down to its last row
        val menu = app.laidOut(main.findViewById(R.id.rcv_left_menu), 20000)
        app.pressText(main.getString(R.string.logout), menu)
        check(app.until { app.current.javaClass.simpleName == "LoginActivity" }) { app.screen() }
        assertTrue(app.screen(), name(firstRow(openStatements("binh.tran"))).endsWith("Công tác Hà Nam"))
    }

    @Test
    fun followerAddedToADraftWithOneKeepsBoth() {
        // cuong.le's draft, with an.nguyen following it
        call("cuong.le", "/api/reportEdit/proposals26", "{\"proposalName\":\"Báo cáo quý\",\"type\":\"3\",\"summary\":\"Báo cáo quý\"," +
            "\"leaderRoom\":[{\"id\":\"2\",\"name\":\"Trần Thị Bình\"}],\"rpRelateTo\":[{\"id\":\"1\",\"displayName\":\"Nguyễn Văn An\",\"responseTime\":\"2026-12-30T03:00:00.000Z\"}]}")
        val drafts = openStatements("cuong.le")
        app.press("tv_to_trinh_tam_luu")
        pickOption(drafts, app.current.getString(R.string.edit))
        check(app.until { (app.view("edtTitle") as? TextView)?.text.toString() == "Báo cáo quý" }) { app.screen() }
        app.press("btnNextTab")
        // dung.pham joins the followers through the search, confirmed by its box's end icon
        app.press("btnAddNewFollower")
        app.type("editSearchUserFollower", "Dung")
        val people = app.view("rcv_multi", app.view("searchFollower")!!) as RecyclerView
        val named = { row: View -> (app.view("tv_name", row) as TextView).text.toString() }
        check(app.until { people.adapter?.itemCount == 1 && named(rows(people).single()) == "Phạm Thị Dung" }) { app.screen() }
        app.view("chk_executor", rows(people).single())!!.performClick()
        app.view("editContainerSearchUserFollower")!!.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        // her response time, picked on her row
        app.view("tvPosition", rows(app.view("rcvUserFollower") as RecyclerView).single { (app.view("tvFullName", it) as TextView).text == "Phạm Thị Dung" })!!.performClick()
        app.idle()
        app.pressText(app.current.getString(R.string.chon))
        app.press("btnTaoMoiToTrinh")
        app.press("btn_yes")
        assertTrue(app.screen() + " " + app.toast(), app.until { app.toast() == "Update tờ trình thành công" })
        assertEquals(listOf("1", "4"), app.portal.store().records("statements").single()["rpRelateTo"].asJsonArray.map { it.asJsonObject["id"].asString.substringBefore('_') }.sorted())
    }

    @Test
    fun advanceForSomeoneElseOnATripAloneIsRefused() {
        openCreate("cuong.le", "Matkhau@3")
        trip("Công tác chi nhánh phía Nam")
        groupTripWithAnAdvanceForBinh()
        app.press("cbGroupBusiness") // no longer a group's trip: the advance may be for cuong.le alone
        app.press("btnNextTab")
        app.press("btnLuuTam")
        assertTrue(app.screen(), shows(app.current.getString(R.string.msg_thu_huong_ca_nhan)))
        assertEquals(0, app.portal.store().records("statements").size)
    }

    @Test
    fun statementWithNoTitleIsRefused() {
        openCreate("cuong.le", "Matkhau@3")
        app.press("btnNextTab")
        app.press("btnTaoMoiToTrinh")
        assertTrue(app.screen(), app.until { app.screen().contains(app.current.getString(R.string.msg_ten_to_trinh)) })
        assertEquals("CreateStatementActivity", app.current.javaClass.simpleName)
    }

    /** On the create form: a leave ("Nghỉ phép"), its title and content written. */
    private fun leaveWritten() {
        app.pressText("Thông tin chung")
        val type = app.view("edtTypeApplication") as AutoCompleteTextView
        check(app.until { type.onItemClickListener != null }) { app.screen() } // set once the types are read
        type.onItemClickListener.onItemClick(null, type, 0, 0) // "Nghỉ phép"
        app.type("edtTitle", "Nghỉ phép 2 ngày")
        app.type("edtContentSummary", "Nghỉ phép năm")
        (app.view("edtContentDetail") as RichEditor).html = "<p>Nghỉ phép năm</p>"
    }

    /** Picks [day] March 2027 at [hour]:00 for the leave's date [field], turning the picker's wheels. */
    private fun date(field: String, day: Int, hour: Int) {
        app.press(field)
        check(app.view("wpYear") != null) { app.screen() }
        for ((name, row) in listOf("wpYear" to "2027", "wpMonth" to "Tháng 03", "wpDay" to "%02d".format(day), "wpHour" to "%02d".format(hour))) app.turn(name, row)
        app.pressText(app.current.getString(R.string.chon))
    }

    /** cuong.le's leave on the create form, reason "Nghỉ phép năm", from [startDay] March 8:00 to [endDay] March 17:00. */
    private fun leavePeriodPicked(startDay: Int, endDay: Int) {
        openCreate("cuong.le", "Matkhau@3")
        leaveWritten()
        pick("edtTypeVacation", 0)
        date("edtVacationStartDate", startDay, 8)
        date("edtVacationEndDate", endDay, 17)
    }

    /** cuong.le's leave on the create form, ending 31 March 2027 at 17:00, its start's picker open (on the end). */
    private fun leaveStartPickerOpenOnItsEnd() {
        openCreate("cuong.le", "Matkhau@3")
        leaveWritten()
        pick("edtTypeVacation", 0)
        date("edtVacationEndDate", 31, 17)
        app.press("edtVacationStartDate")
    }

    @Test
    fun leaveEndingBeforeItStartsIsRefusedInWords() {
        leavePeriodPicked(2, 1)
        // the portal refuses to count the days; the person reads the app's words, no address
        assertTrue(app.screen(), shows(app.current.getString(R.string.error)) && !app.screen().contains("HTTP"))
    }

    @Test
    fun leaveStartTurnedFromMarch31stToFebruaryIsInFebruary() {
        leaveStartPickerOpenOnItsEnd()
        app.turn("wpMonth", "Tháng 02")
        app.turn("wpHour", "08")
        assertEquals(28, (app.view("wpDay") as WheelPicker).data.size)
        app.pressText(app.current.getString(R.string.chon))
        assertEquals("28/02/2027 08:00", (app.view("edtVacationStartDate") as TextView).text.toString())
    }

    @Test
    fun leavePickerOpenWhenTheDeviceTurnsStaysOnItsDate() {
        leaveStartPickerOpenOnItsEnd()
        app.rotate()
        val picker = app.fragment(DateTimePickerDialogFragment::class.java)!!.dialog!!.window!!.decorView
        val shown = listOf("wpYear", "wpMonth", "wpDay").map { (app.view(it, picker) as WheelPicker).let { w -> w.data[w.currentItemPosition] } }
        assertEquals(listOf("2027", "Tháng 03", "31"), shown)
    }

    @Test
    fun leaveApproversConfirmedAfterARefusalAreListedAndKept() {
        openCreate("cuong.le", "Matkhau@3")
        // a leave whose approvers are deleted from the list is refused; who approves the leave and the
        // approver, then ticked in their searches and confirmed by their boxes' end icons, are listed and kept
        // "Tạo mới" ignores a press within 0.6 s of the one before: a person presses it again a moment later
        fun create() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)).also { app.press("btnTaoMoiToTrinh") }
        leaveWritten()
        app.press("btnNextTab")
        val approvers = app.view("rcvListApprovar") as RecyclerView
        check(app.until { approvers.adapter!!.itemCount > 0 }) { app.screen() } // the department's approvers, filled in as the form opens
        repeat(approvers.adapter!!.itemCount) { app.view("imgDelete", app.laidOut(approvers).getChildAt(0))!!.performClick() }
        create()
        assertTrue(app.screen(), shows(app.current.getString(R.string.msg_chon_lanh_dao_phe_duyet)))
        app.press("btn_yes")
        fun choose(panel: String, name: String, box: String, list: String, row: String): List<String> {
            val people = app.view("rcv_multi", app.view(panel)!!) as RecyclerView
            val named = { rows(people).singleOrNull { (app.view("tv_name", it) as TextView).text == name } }
            check(app.until { named() != null }) { app.screen() }
            app.view("chk_executor", named()!!)!!.performClick()
            app.view(box)!!.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
            app.idle()
            return rows(app.view(list) as RecyclerView).map { (app.view(row, it) as TextView).text.toString() }
        }
        app.pressText("Thông tin chung")
        app.view("editUserAcceptVacation")!!.requestFocus()
        assertEquals(listOf("Nguyễn Văn An"), choose("searchUserAcceptVacation", "Nguyễn Văn An", "editContainerUserAcceptVacation", "rcvListUserAcceptVacation", "tvName"))
        app.press("btnNextTab")
        app.press("btnAddNewApprover")
        app.type("editSearchUserApprove", "Bình")
        // the search answers a moment after the typing, in place of the list that the box opened with
        check(app.until { rows(app.view("rcv_multi", app.view("searchApprove")!!) as RecyclerView).size == 1 }) { app.screen() }
        assertEquals(listOf("Trần Thị Bình"), choose("searchApprove", "Trần Thị Bình", "editContainerSearchUserApprove", "rcvListApprovar", "tvFullName"))
        create()
        app.press("btn_yes")
        assertTrue(app.screen() + " " + app.toast(), app.until { app.toast() == "Tạo mới tờ trình thành công" })
        val kept = app.portal.store().records("statements").single()
        assertEquals(listOf("1"), kept["groupList"].asJsonArray.map { it.asJsonObject["id"].asString })
        assertEquals(listOf("2"), states(kept["id"].asString, 1).keys.toList())
    }

    @Test
    fun leavePeriodKeepsItsReasonAndTheDaysThePortalCounts() {
        // a period of "Nghỉ phép năm" from Monday 1 March 2027 at 8:00 to Tuesday 2 March at 17:00, its
        // dates turned on the picker's wheels; "Số ngày nghỉ" is not typed
        leavePeriodPicked(1, 2)
        // the year's allowance of cuong.le's profile, and the colleague the portal names to stand in
        assertTrue(app.screen(), shows("Phép năm: 12 ngày") && shows("Trần Thị Bình"))
        assertTrue(app.screen(), app.until { (app.view("edtVacationNumber") as? TextView)?.text.toString() == "2.0" })
        app.press("addVacation")
        val period = rows(app.view("rcvListVacation") as RecyclerView).single()
        assertEquals(listOf("Nghỉ phép năm", "2.0"), listOf("edtVacationReason", "edtVacationSumDate").map { (app.view(it, period) as TextView).text.toString() })
        app.press("btnNextTab")
        check(app.until { (app.view("rcvListApprovar") as RecyclerView).adapter!!.itemCount > 0 }) { app.screen() }
        app.press("btnLuuTam")
        check(shows("Tạo tờ trình tạm lưu thành công")) { app.screen() + " " + app.toast() }
        val kept = app.portal.store().records("statements").single()["leaveProposalList"].asJsonArray.single().asJsonObject
        assertEquals(listOf("NP", "2.0"), listOf(kept["typeLeave"].asString, kept["sumDayLeave"].asString))
    }

    @Test
    fun statementDetailShowsItsDocument() {
        submit("Mua máy in tầng 3", "\"leaderRoom\":[{\"id\":\"2\"}],\"file_link\":[{\"name\":\"may-in.pdf\",\"url\":\"/files/may-in.pdf\"}]")
        val list = openStatements("binh.tran")
        pickOption(list, "Xem PDF")
        val page = { (app.view("pdf_view", app.current.window.decorView) as? WebView)?.let { shadowOf(it).lastLoadedUrl } }
        assertTrue(app.screen(), app.until { page()?.endsWith("https://portal.example/files/may-in.pdf") == true })
    }

    @Test
    fun approvalInSeriesGoesToTheNextApproverInTurn() {
        val id = submit("Mua máy in tầng 3", "\"leaderRoom\":[{\"id\":\"2\"},{\"id\":\"1\"}],\"parallel_browser_chk\":0")
        assertEquals(false, canApprove("an.nguyen", id))
        firstRow(openStatements("binh.tran")).performClick()
        check(app.until { app.view("btnAccept") != null }) { app.screen() }
        app.type("etComment", "Đồng ý")
        app.press("btnAccept")
        assertTrue(app.screen(), app.until { states(id, 1)["2"] == 1 })
        assertEquals(mapOf("2" to 1, "1" to 0), states(id, 1))
        assertEquals(true, canApprove("an.nguyen", id))
    }

    @Test
    fun approvalInParallelLetsAnyApproverActFirst() {
        val id = submit("Mua máy in tầng 3", "\"leaderRoom\":[{\"id\":\"2\"},{\"id\":\"1\"}],\"parallel_browser_chk\":1")
        firstRow(openStatements("an.nguyen")).performClick()
        app.press("btnAccept")
        assertTrue(app.screen(), app.until { states(id, 1)["1"] == 1 })
        assertEquals(mapOf("2" to 0, "1" to 1), states(id, 1))
        assertEquals(true, canApprove("binh.tran", id))
    }

    @Test
    fun approverOpensTheSubmittedStatementFromItsNotice() {
        submit("Mua máy in tầng 3", "\"leaderRoom\":[{\"id\":\"2\"}]")
        app.signedIn("binh.tran", "Matkhau@2")
        app.press("imv_icon_start_toolbar") // the bell
        check(app.until { "Tờ trình chờ phê duyệt" in app.screen() }) { app.screen() }
        app.pressText("Tờ trình chờ phê duyệt")
        assertTrue(app.screen(), app.until { app.current.javaClass.simpleName == "CreateStatementActivity" && "Mua máy in tầng 3" in app.screen() })
    }

    @Test
    fun awaitingPictureOnARowListsTheApprovers() {
        submit("Mua máy in tầng 3", "\"leaderRoom\":[{\"id\":\"2\"},{\"id\":\"1\"}]")
        val picture = app.view("iv_cho_phe_duyet", firstRow(openStatements("binh.tran")))!!
        assertTrue("${picture.width}x${picture.height}", picture.isShown && picture.width > 0 && picture.height > 0)
        // the plain list's row as the grouped list's: no related statement, and the approvers waiting of all
        val row = picture.parent as View
        assertTrue(app.screen(), !app.view("llTTLienQuan", row)!!.isShown)
        assertEquals("Chờ phê duyệt 2/2", (app.view("tv_status", row) as TextView).text.toString())
        picture.performClick()
        app.idle()
        assertEquals(app.screen(), 1, app.buttons(app.window()).count { (it as TextView).text.toString() == "Hủy" })
        app.pressText("Thông tin chờ duyệt khác") // a choice of the sheet it opens
        assertTrue(app.screen(), shows("Trần Thị Bình") && shows("Nguyễn Văn An"))
    }

    @Test
    fun awaitingPictureInTheGroupedListListsThatStatementsApprovers() {
        // statements awaiting binh.tran from two departments, each with its own approvers:
        // an.nguyen's (Ban Giám đốc, the first section), then cuong.le's (Phòng Công nghệ, the second)
        call("an.nguyen", "/api/reportEdit/saveProposals397",
            "{\"proposalName\":\"Sửa điều hoà\",\"type\":\"3\",\"leaderRoom\":[{\"id\":\"2\"},{\"id\":\"3\"}]}")
        submit("Mua máy in tầng 3", "\"leaderRoom\":[{\"id\":\"2\"},{\"id\":\"1\"}]")
        val list = openStatements("binh.tran")
        firstRow(list)
        val rcv = list.view!!.findViewById<RecyclerView>(R.id.rcvToTrinh)
        app.pressText("Nhóm theo phòng ban", list.view!!)
        // both sections opened by their headers
        for ((header, count) in listOf("Ban Giám đốc (1)" to 5, "Phòng Công nghệ (1)" to 6)) {
            check(app.until { rows(rcv).any { it.findViewById<TextView>(R.id.tvTitleGroupTask)?.text?.toString() == header } }) { app.screen() }
            app.pressText(header, rcv)
            check(app.until { rcv.adapter?.itemCount == count }) { app.screen() }
        }
        val row = rows(rcv).single { it.findViewById<TextView>(R.id.tv_content_phe_duyet)?.text?.endsWith("Mua máy in tầng 3") == true }
        row.findViewById<View>(R.id.iv_cho_phe_duyet).performClick()
        app.idle()
        app.pressText("Thông tin chờ duyệt khác")
        assertTrue(app.screen(), shows("Nguyễn Văn An"))
        assertTrue(app.screen(), "Lê Văn Cường" !in app.screen())
    }

    @Test
    fun directiveOnAnIncomingStatementIsKept() {
        // an incoming statement ("Tờ trình đến", type 12) awaiting binh.tran, then an.nguyen
        val id = call("cuong.le", "/api/reportEdit/saveProposals397",
            "{\"proposalName\":\"Mua máy in tầng 3\",\"type\":\"12\",\"leaderRoom\":[{\"id\":\"2\"},{\"id\":\"1\"}],\"parallel_browser_chk\":0}")
            .asJsonObject["id"].asString
        firstRow(openStatements("binh.tran")).performClick()
        // the detail shown, which sets up its toolbar's "Chỉ đạo"
        check(app.until { app.fragment(pm.baoviet.office.ui.statement.detail.DetailStatementFragment::class.java)?.isResumed == true }) { app.screen() }
        val directive = app.view("tv_sub_title_right", app.current.window.decorView) as TextView
        assertEquals("Chỉ đạo", directive.text.toString())
        directive.performClick()
        app.press("tv_chap_nhan_his")
        assertTrue(app.screen(), app.until { states(id, 1)["2"] == 1 })
        assertTrue(app.screen(), shows("Bạn có muốn trình lên cấp trên xin ý kiến không?"))
    }

    @Test
    fun opinionGivenIsKept() {
        val id = submit("Mua máy in tầng 3", "\"leaderRoom\":[{\"id\":\"1\"}],\"rpRelateTo\":[{\"id\":\"2\"}]")
        pickOption(openStatements("binh.tran"), "Cho ý kiến")
        app.type("etOpinion", "Nên mua loại in hai mặt")
        app.view("btnSaveOpinion")!!.performClick()
        val end = System.currentTimeMillis() + 5000
        while (states(id, 2)["2"] != 1 && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals(mapOf("2" to 1), states(id, 2))
    }

    @Test
    fun opinionHistoryShowsTheOpinionsGiven() {
        val id = submit("Mua máy in tầng 3", "\"leaderRoom\":[{\"id\":\"1\"}],\"rpRelateTo\":[{\"id\":\"2\"}]")
        val note = Base64.getEncoder().encodeToString("Nên mua loại in hai mặt".toByteArray())
        call("binh.tran", "/api/reportEdit/updateReportRelated", "{\"id\":$id,\"about\":\"$note\"}")
        val list = openStatements("cuong.le")
        app.press("tv_all_to_trinh")
        pickOption(list, "Lịch sử ý kiến")
        assertTrue(app.screen(), shows("Nên mua loại in hai mặt"))
        assertTrue(app.screen(), shows("Trình duyệt")) // and the approval history beside it
    }

    @Test
    fun historyTabPressedByItsWordsShowsThatPage() {
        submit("Mua máy in tầng 3", "\"leaderRoom\":[{\"id\":\"1\"}]")
        val list = openStatements("cuong.le")
        app.press("tv_all_to_trinh")
        pickOption(list, "Lịch sử phê duyệt")
        val tabs = app.view("tl_container_tab_item")!!
        assertTrue(app.screen(), app.until { tabs.height > 0 }) // the tab titles show, to be pressed
        app.pressText("Lịch sử ý kiến", tabs)
        assertEquals(1, (app.view("vp_container_layout") as ViewPager).currentItem)
    }

    @Test
    fun groupListsShowAwaitingCombinedAndAllDepartments() {
        submit("Mua máy in tầng 3", "\"leaderRoom\":[{\"id\":\"2\"}]")
        val done = submit("Sửa điều hoà", "\"leaderRoom\":[{\"id\":\"2\"}]")
        call("binh.tran", "/api/reportEdit/updateReportDirectorNewV26", "{\"id\":\"$done\",\"approve\":1}")
        // the awaiting lists of the group are a unit director's: an.nguyen made one
        app.portal.store().account("an.nguyen")!!.apply { addProperty("authority", "DIRECTOR"); addProperty("role_id", 4) }
        openStatements("an.nguyen")
        app.press("tab_two")
        val group = app.fragment(GroupStatementFragment::class.java)!!
        val rcv = group.view!!.findViewById<RecyclerView>(R.id.rcvToTrinh)
        val pages = group.view!!.findViewById<ViewPager>(R.id.view_pager_chart)
        val first = { (firstRow(group).findViewById<TextView>(R.id.tv_content_phe_duyet)).text.toString() }
        // each page's count differs from the one before, so a wait can't pass on the page before's rows
        for ((page, count) in listOf(0 to 1, 2 to 2, 1 to 1)) {
            pages.currentItem = page
            assertTrue("page $page: " + app.screen(), app.until { rcv.adapter?.itemCount == count })
            assertTrue(first(), first().endsWith(if (page < 2) "Mua máy in tầng 3" else "Sửa điều hoà"))
        }
    }

    @Test
    fun referringWithNobodyChosenIsRefused() {
        submit("Mua máy in tầng 3", "\"leaderRoom\":[{\"id\":\"2\"}]")
        pickOption(openStatements("binh.tran"), "Ý kiến tham khảo")
        app.press("btnSave")
        assertTrue(app.screen(), shows("Không có người cho ý kiến nào"))
    }

    @Test
    fun opinionReferredAsksThePersonChosen() {
        val id = submit("Mua máy in tầng 3", "\"leaderRoom\":[{\"id\":\"2\"}]")
        pickOption(openStatements("binh.tran"), "Ý kiến tham khảo")
        check(app.until { app.fragment(ReferOpinionFragment::class.java)?.view != null }) { app.screen() }
        val refer = app.fragment(ReferOpinionFragment::class.java)!!.view!!
        fun press(idName: String) = app.view(idName, refer)!!.performClick().also { app.idle() }
        app.view("editSearchUser", refer)!!.requestFocus()
        (app.view("editSearchUser", refer) as TextView).text = "Dung"
        val people = app.view("rcv_multi", refer) as RecyclerView
        check(app.until { people.adapter?.itemCount == 1 }) { "${people.adapter?.itemCount} " + app.screen() }
        people.measure(0, 0)
        people.layout(0, 0, 1000, 2000)
        val dung = people.getChildAt(0)
        assertEquals("Phạm Thị Dung", dung.findViewById<TextView>(R.id.tv_name).text.toString())
        dung.findViewById<View>(R.id.chk_executor).performClick()
        (app.view("editContainerSearchUser", refer) as TextInputLayout)
            .findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        app.idle()
        press("etTimeResponse")
        // the picker's button says what it does
        app.pressText(app.current.getString(R.string.chon))
        press("btnSave")
        assertTrue(app.screen(), shows("Ghi nhận thành công"))
        assertEquals(mapOf("4" to 0), states(id, 2))
    }

    @Test
    fun handoverAcceptedIsRecorded() {
        val id = submit("Nghỉ phép 2 ngày", "\"leaderRoom\":[{\"id\":\"1\"}],\"handOver\":[{\"id\":\"2\"}]")
        call("an.nguyen", "/api/reportEdit/updateReportDirectorNewV26", "{\"id\":\"$id\",\"approve\":1}")
        val list = openStatements("binh.tran")
        app.press("tv_to_trinh_da_duyet")
        pickOption(list, "Đã xử lý")
        app.type("editContent", "Đã nhận hồ sơ khách hàng")
        app.press("btnOk")
        app.press("btn_yes")
        val last = { call("cuong.le", "/api/report/getProposalHistory/$id").asJsonArray.last().asJsonObject }
        assertTrue(app.screen(), app.until { last()["action"].asString == "Nhận bàn giao" })
        assertEquals("Đã nhận hồ sơ khách hàng", last()["note"].asString)
    }

    /** A trip's place, checked in from the trip's start points and destinations: the map opens at the device's position (under Robolectric no map draws, so no snapshot comes); cancelling keeps nothing. */
    @Test
    fun tripPlaceCheckInOpensTheMap() {
        val trip = checkInScreen("Hà Nam")
        val places = { app.view("rcvDanhSachDiaDiem", app.current.window.decorView) as RecyclerView }
        check(app.until { places().childCount > 0 }) { app.screen() }
        // its one place is listed among the start points too, whose check-in opens the map as well
        val starts = app.view("rcvDanhSachDiaDiemXuatPhat", app.current.window.decorView) as RecyclerView
        assertEquals(app.screen(), "Hà Nam", (app.view("tv_name", starts.getChildAt(0)) as TextView).text.toString())
        app.view("btn_check_in", starts.getChildAt(0))!!.performClick()
        assertEquals(MapsActivity::class.java.name, shadowOf(app.current).nextStartedActivity?.component?.className)
        app.view("btn_check_in", places().getChildAt(0))!!.performClick()
        assertTrue(app.screen(), app.until { app.current is MapsActivity })
        assertTrue(app.screen(), app.fragment(SupportMapFragment::class.java)!!.isResumed)
        app.press("tv_cancel")
        assertEquals(Activity.RESULT_CANCELED, shadowOf(app.current).resultCode)
        assertTrue(app.current.isFinishing)
        assertEquals(0, call("cuong.le", "/api/reportEdit/getSearchAddressHistory?id=$trip").asJsonObject["data"].asJsonArray.size())
    }

    /** The device's media store: its rows kept in SQLite and queried with the selection given, as the system's provider does (the bytes come from the resolver). */
    class MediaStoreProvider : ContentProvider() {
        private val db = SQLiteDatabase.create(null).apply { execSQL("CREATE TABLE images (_display_name TEXT, mime_type TEXT, _data TEXT)") }
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri = uri.also { db.insert("images", null, values) }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            db.query("images", projection, selection, args, null, null, order)
        override fun getType(uri: Uri) = "image/jpeg"
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    /** A photo picked from the device's gallery for the statement's other documents is uploaded with its bytes. */
    @Test
    fun photoPickedFromTheGalleryIsUploaded() {
        val photo = Uri.parse("content://media/external/images/media/1")
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").insert(photo, ContentValues().apply {
            put("_display_name", "ban-do.jpg"); put("mime_type", "image/jpeg"); put("_data", "/storage/emulated/0/DCIM/ban-do.jpg") })
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        openCreate("cuong.le", "Matkhau@3")
        // the picker's answer, as the system hands it back
        app.fragment(CreateStatementFagFragment::class.java)!!.onActivityResult(CreateStatementFagFragment.REQUEST_CODE_SELECT_FILE_OTHER,
            Activity.RESULT_OK, Intent().setData(photo))
        assertTrue(app.screen(), app.until { app.portal.store().records("files").any { it["name"].asString.startsWith("ban-do") && it["size"].asInt == 3 } })
    }

    /** [p] written to a parcel and read back, as an intent or a screen's saved state carries it. */
    private fun <T> carried(p: Parcelable, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        p.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    /** A trip's member and a chosen person, carried in a parcel, keep the names that the screens show for them. */
    @Test
    fun peopleCarriedInAParcelKeepTheirNames() {
        val member = ContactUser().apply { id = 2; name = "Trần Thị Bình"; displayName = "Bình (Kế toán)"; aliasName = "binh.tran" }
        val copy = carried(member, ContactUser)
        assertEquals(listOf("Bình (Kế toán)", "binh.tran"), listOf(copy.displayName, copy.aliasName))
        assertEquals(member, copy)
        val person = ContactModel().apply { id = "2"; fullName = "Trần Thị Bình"; displayName = "Bình (Kế toán)" }
        assertEquals("Bình (Kế toán)", carried(person, ContactModel).displayName)
    }

    @Test
    fun referSearchForANewNameStartsAtTheFirstPage() {
        submit("Mua máy in tầng 3", "\"leaderRoom\":[{\"id\":\"2\"}]")
        pickOption(openStatements("binh.tran"), "Ý kiến tham khảo")
        check(app.until { app.fragment(ReferOpinionFragment::class.java)?.view != null }) { app.screen() }
        val fragment = app.fragment(ReferOpinionFragment::class.java)!!
        app.view("editSearchUser", fragment.view!!)!!.requestFocus()
        newNameSearchedFromTheFirstPage(app.view("editSearchUser", fragment.view!!)!!,
            app.view("rcv_multi", fragment.view!!) as RecyclerView) { fragment.pageSearchUser }
    }

    /** The people search's list, shown down to its last row, asks for the next [page]; a new name typed in [box] asks for the first again. */
    private fun newNameSearchedFromTheFirstPage(box: View, people: RecyclerView, page: () -> Int) {
        check(app.until { (people.adapter?.itemCount ?: 0) > 1 }) { app.screen() }
        people.measure(0, 0)
        people.layout(0, 0, 1000, people.measuredHeight)
        check(app.until { page() == 1 }) { "page ${page()}" }
        (box as TextView).text = "Dung"
        check(app.until { people.adapter?.itemCount == 1 }) { app.screen() }
        assertEquals(0, page())
    }

    /** A trip's check-in screen gets a position for which the geocoder finds no address (Robolectric's knows none). */
    @Test
    fun tripPositionWithNoAddressKeepsTheCheckInScreen() {
        val trip = call("cuong.le", "/api/reportEdit/saveProposals397",
            "{\"proposalName\":\"Công tác Hà Nam\",\"type\":\"2\",\"proposal_address\":[\"Hà Nam\"],\"leaderRoom\":[2]}").asJsonObject["id"].asString
        val main = app.signedIn("cuong.le", "Matkhau@3")
        app.open(Intent(main, DestinationActivity::class.java).putExtra("ID_TO_TRINH_STR", trip))
        check(app.until { app.fragment(DestinationFragment::class.java)?.view != null }) { app.screen() }
        // the fused location's update, which Robolectric can't send
        app.fragment(DestinationFragment::class.java)!!.onLocationChanged(Location(LocationManager.GPS_PROVIDER).apply { latitude = 20.54; longitude = 105.91 })
        app.idle()
        assertTrue(app.screen(), app.current is DestinationActivity && !app.current.isFinishing)
    }

    /** The map opened before the app may read the position asks for it, and once allowed starts again and follows the position; opened again, its buttons answer before the map is ready. */
    @Test
    fun mapAsksForThePositionFirst() {
        val context = RuntimeEnvironment.getApplication()
        val gps = gpsOn()
        val main = app.signedIn("cuong.le", "Matkhau@3")
        val first = app.open(Intent(main, MapsActivity::class.java))
        val asked = shadowOf(first).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        first.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        app.idle()
        assertTrue(shadowOf(gps).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty())
        // opened again: "Chọn" before the map is ready (under Robolectric it never is) takes no snapshot and keeps the screen
        val map = app.open(Intent(main, MapsActivity::class.java))
        app.press("tv_scrennshot")
        assertTrue(app.screen(), !map.isFinishing)
        app.press("tv_cancel")
        assertTrue(app.screen(), map.isFinishing)
    }

    /** The device's geocoder: [address] for any position, or with none, the IOException that Android's throws when its service can't be reached. */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            address?.let { listOf(Address(Locale.getDefault()).apply { setAddressLine(0, it) }) } ?: throw IOException("Service not Available")

        companion object { var address: String? = null }
    }

    /** The device's location service, with its GPS turned on. */
    private fun gpsOn() = (RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .also { shadowOf(it).setProviderEnabled(LocationManager.GPS_PROVIDER, true) }

    /** cuong.le's approved trip to [places], opened on its check-in screen with the camera and the position allowed; returns the trip's id. */
    private fun checkInScreen(vararg places: String): String {
        val trip = call("cuong.le", "/api/reportEdit/saveProposals397", "{\"proposalName\":\"Công tác\",\"type\":\"2\",\"proposal_address\":"
            + places.joinToString(",", "[", "]") { "\"$it\"" } + ",\"leaderRoom\":[2]}").asJsonObject["id"].asString
        call("binh.tran", "/api/reportEdit/updateReportDirectorNewV26", "{\"id\":\"$trip\",\"approve\":1}")
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)
        gpsOn()
        app.open(Intent(app.signedIn("cuong.le", "Matkhau@3"), DestinationActivity::class.java).putExtra("ID_TO_TRINH_STR", trip))
        check(app.until { app.fragment(DestinationFragment::class.java)?.view != null }) { app.screen() }
        return trip
    }

    /** The fused location's update, which Robolectric can't send. */
    private fun moved() = app.fragment(DestinationFragment::class.java)!!.onLocationChanged(Location(LocationManager.GPS_PROVIDER).apply { latitude = 20.42; longitude = 106.17 })

    /** A trip's check-in screen gets a position while the geocoder can't reach its service (no network). */
    @Test
    @Config(shadows = [DeviceGeocoder::class])
    fun tripPositionWithTheGeocoderOfflineKeepsTheCheckInScreen() {
        DeviceGeocoder.address = null
        checkInScreen("Hà Nam")
        moved()
        app.idle()
        assertTrue(app.screen(), app.current is DestinationActivity && !app.current.isFinishing)
    }

    /** A check-in at a trip's second destination is kept at that place: the position has an address, and the map hands back its snapshot (no map draws under Robolectric). */
    @Test
    @Config(shadows = [DeviceGeocoder::class])
    fun checkInAtATripsSecondPlaceIsKeptAtThatPlace() {
        DeviceGeocoder.address = "Nam Định"
        val trip = checkInScreen("Hà Nam", "Nam Định")
        val places = app.view("rcvDanhSachDiaDiem") as RecyclerView
        check(app.until { places.childCount > 1 }) { app.screen() }
        app.view("btn_check_in", places.getChildAt(1))!!.performClick()
        moved()
        val photo = File(app.current.filesDir, "nam-dinh.png").also { ImageIO.write(BufferedImage(240, 480, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(app.current).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("dataName", photo.name).putExtra("dataAbsolutePath", photo.path)) }
        val kept = { call("cuong.le", "/api/reportEdit/getSearchAddressHistory?id=$trip").asJsonObject["data"].asJsonArray }
        check(app.until { kept().size() == 1 }) { app.screen() + " " + app.toast() }
        assertEquals("Nam Định", kept()[0].asJsonObject["location_name"].asString)
    }

    @Test
    fun forwardedBoxGroupedByDepartmentCountsItsStatements() {
        val id = submit("Mua máy in tầng 3", "\"leaderRoom\":[{\"id\":\"1\"}]")
        call("cuong.le", "/api/proposal/forward", "{\"id\":\"$id\",\"userIdReceive\":[2]}")
        val list = openStatements("binh.tran")
        app.press("tv_to_trinh_forward")
        app.pressText("Nhóm theo phòng ban", list.view!!)
        val rcv = list.view!!.findViewById<RecyclerView>(R.id.rcvToTrinh)
        assertTrue(app.screen(), app.until { rows(rcv).any { it.findViewById<TextView>(R.id.tvTitleGroupTask)?.text?.toString() == "Phòng Công nghệ (1)" } })
    }

    /**
     * A chosen person made into a contact keeps the person's id, also one that carries the
     * department after "_". No screen makes one yet, so the model's conversion is run here.
     */
    @Test
    fun personMadeIntoAContactKeepsTheId() {
        assertEquals(listOf(2, 2), listOf("2", "2_5").map { ContactModel().apply { id = it; fullName = "Trần Thị Bình" }.convertToContact().id })
    }

    /** On sending an approved statement on to higher levels, a new search for people asks for the first page, also after the list was scrolled on. */
    @Test
    fun continueApprovalSearchForANewNameStartsAtTheFirstPage() {
        call("cuong.le", "/api/reportEdit/saveProposals397",
            "{\"proposalName\":\"Mua máy in tầng 3\",\"type\":\"12\",\"leaderRoom\":[{\"id\":\"2\"},{\"id\":\"1\"}],\"parallel_browser_chk\":0}")
        firstRow(openStatements("binh.tran")).performClick()
        check(app.until { app.fragment(pm.baoviet.office.ui.statement.detail.DetailStatementFragment::class.java)?.isResumed == true }) { app.screen() }
        app.view("tv_sub_title_right", app.current.window.decorView)!!.performClick()
        app.press("tv_chap_nhan_his")
        check(shows("Bạn có muốn trình lên cấp trên xin ý kiến không?")) { app.screen() }
        app.press("btn_yes")
        check(app.until { app.fragment(ContinueApprovalDialog::class.java)?.view != null }) { app.screen() }
        val dialog = app.fragment(ContinueApprovalDialog::class.java)!!
        app.view("editSearch", dialog.view!!)!!.requestFocus()
        newNameSearchedFromTheFirstPage(app.view("editSearch", dialog.view!!)!!,
            app.view("rcv_multi", dialog.view!!) as RecyclerView) { dialog.pageSearch }
    }

    @Test
    fun personFoundWithASpaceEndingTheirNameGetsInitials() {
        openCreate("cuong.le", "Matkhau@3")
        // the people search's answer, as the form's executor search hands it over
        val found = ContactModel().apply { id = "1"; fullName = "Nguyễn Văn An " }
        app.fragment(CreateStatementFagFragment::class.java)!!.getContactListSuccess(listOf(found))
        app.idle()
        assertEquals("NA", found.avatarName)
    }

    /** The check-in photo's screen hands the camera app a content uri of the app's, as a file uri handed to another app throws from Android 7 on. */
    @Test
    fun checkInPhotoIsHandedToTheCameraAsContent() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // the device's storage, which holds its Pictures folder
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile!!.toPath())
        val screen = app.open(Intent(app.signedIn("cuong.le", "Matkhau@3"), ImageDestinationActivity::class.java))
        val output = shadowOf(screen).nextStartedActivityForResult.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
    }

    /** The map turned with the device keeps one position listener: the screen that goes stops its own. */
    @Test
    fun mapTurnedKeepsOnePositionListener() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val gps = gpsOn()
        app.open(Intent(app.signedIn("cuong.le", "Matkhau@3"), MapsActivity::class.java))
        val listeners = { shadowOf(gps).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size }
        assertEquals(1, listeners())
        app.rotate()
        assertEquals(1, listeners())
    }
}

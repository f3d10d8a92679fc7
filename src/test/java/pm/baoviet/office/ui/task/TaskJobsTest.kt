package pm.baoviet.office.ui.task

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayInputStream
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pm.baoviet.office.AppDriver
import pm.baoviet.office.R
import pm.baoviet.office.data.model.ChildTaskBv
import pm.baoviet.office.data.model.Content
import pm.baoviet.office.data.model.MultiItem
import pm.baoviet.office.data.model.PlanDesc
import pm.baoviet.office.ui.dialog.evaluation.EvaluationDialog
import pm.baoviet.office.ui.dialog.multiselect.MultiSelectDialog
import pm.baoviet.office.ui.statement.StatementJobsTest
import pm.baoviet.office.ui.task.doSurvey.DoSurveyFragment
import pm.baoviet.office.ui.task.history.HistoryReportFragment
import pm.baoviet.office.ui.task.luutru.TaskStorageFragment
import pm.baoviet.office.ui.task.personal.TaskPersonalFragment
import pm.baoviet.office.ui.task.referSurvey.ReferSurveyFragment
import pm.baoviet.office.ui.task.send.TaskSendFragment
import pm.baoviet.office.ui.task.split.list.FilterSplitFragment
import pm.baoviet.office.ui.task.split.splitgroup.SplitGroupFragment
import pm.baoviet.office.ui.task.transfer.TransferFragment
import pm.baoviet.office.ui.task.view.progress.progress.TaskProgressFragment
import pm.baoviet.office.ui.task.view.progress.update.adapter.UpdateProgressAdapter
import pm.baoviet.office.ui.tgroup.TaskGroupActivity
import pm.baoviet.office.ui.tgroup.history.ProgressHistoryFragment
import pm.baoviet.office.ui.tgroup.tasktree.GroupTaskTreeFragment
import pm.baoviet.office.utils.event.EventNextFragmentTask
import pm.baoviet.office.widget.CustomEditTextMaterial
import pm.baoviet.office.widget.datepicker.DatePickerDialogFragment

/** Personal, sent and received tasks, from the main screen's "work" item. */
@RunWith(RobolectricTestRunner::class)
class TaskJobsTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    /** A task kept by the stand-in as if binh.tran (2) had sent it to [executor]. */
    private fun seedTask(id: Int, name: String, status: Int, executor: Int) {
        app.portal.store().tasks().add(JsonParser.parseString(
            """{"id":$id,"name":"$name","status":$status,"executors":[$executor],"createdByUserId":2,
            "assignedByUserId":2,"archive":0,"startDate":"2024-01-01","finishDate":"2099-12-31"}"""
        ) as JsonObject)
    }

    /** Opens the task screens as the main screen's drawer item "work" does. */
    private fun openTasks() {
        app.open(Intent(app.current, TaskGroupActivity::class.java))
        app.idle(300)
    }

    private fun page(cls: Class<out Fragment>): Fragment {
        val host = (app.current as FragmentActivity).supportFragmentManager.fragments.first { it.isAdded }
        return host.childFragmentManager.fragments.first { cls.isInstance(it) }
    }

    /** Types [search] into the people field [field] and picks the one person found (shown by [alias]). */
    private fun pickExecutor(field: View, search: String, alias: String) {
        // the form sends the found person to the field that has the focus
        (app.view("edt_multi", field) as EditText).apply { requestFocus(); setText(search) }
        val found = { app.view("rcv_multi", app.view("searchUser")!!) as RecyclerView }
        // the search is debounced: wait until the list holds only the one found
        assertTrue(words(found()), app.until {
            app.idle(500)
            found().adapter!!.itemCount == 1 && alias in words(app.laidOut(found()).getChildAt(0))
        })
        app.view("chk_executor", found().getChildAt(0))!!.performClick()
        app.view("img_done", field)!!.performClick()
        app.idle()
    }

    private fun words(v: View?): String = if (v is ViewGroup) (0 until v.childCount).joinToString(" ") { words(v.getChildAt(it)) }
        else (v as? TextView)?.text?.toString().orEmpty()

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v !is EditText -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun personalListFiltersAndSearches() {
        app.signedIn("cuong.le", "Matkhau@3")
        seedTask(9001, "Báo cáo quý", 1, 3)
        seedTask(9002, "Họp giao ban", 2, 3)
        seedTask(9003, "Việc của người khác", 1, 2)
        openTasks()
        app.press("tab_two")
        val list = { texts(page(TaskPersonalFragment::class.java).view!!.findViewById(R.id.rcv_task)) }
        assertTrue(app.screen(), app.until { "Báo cáo quý" in list() && "Họp giao ban" in list() })
        assertTrue("Việc của người khác" !in list())
        val personal = page(TaskPersonalFragment::class.java).view!!
        // each row's chat button shows a picture
        assertNotNull(app.laidOut(personal.findViewById(R.id.rcv_task)).getChildAt(0).findViewById<ImageView>(R.id.iv_chat).drawable)
        // the search fields fold under "Thu gọn" and open again under "Tìm kiếm"
        app.pressText("Thu gọn", personal)
        assertTrue(app.until { !personal.findViewById<View>(R.id.edt_task_name).isShown })
        app.pressText("Tìm kiếm", personal)
        assertTrue(app.until { personal.findViewById<View>(R.id.edt_task_name).isShown })
        // the "processing" panel filters by status 2
        page(TaskPersonalFragment::class.java).view!!.findViewById<View>(R.id.taskTwo).performClick()
        assertTrue(list().toString(), app.until { "Báo cáo quý" !in list() && "Họp giao ban" in list() })
        // the quick search by name
        val search = page(TaskPersonalFragment::class.java).view!!.findViewById<ViewGroup>(R.id.quickSearchView)
        search.getChildAt(0).performClick()
        val body = search.getChildAt(1) as ViewGroup
        (body.getChildAt(0) as Spinner).setSelection(2)
        app.idle()
        (body.getChildAt(1) as EditText).setText("quý")
        ((body.getChildAt(body.childCount - 1) as ViewGroup).getChildAt(1)).performClick()
        assertTrue(list().toString(), app.until { "Báo cáo quý" in list() && "Họp giao ban" !in list() })
        // a date picked for the range shows in its field
        val from = personal.findViewById<View>(R.id.date_start)
        app.pressText("Từ ngày", from)
        app.pressText(app.current.getString(R.string.chon))
        val date = app.view("tv_choose_date", from) as TextView
        assertTrue(app.until { date.isShown && date.text.isNotEmpty() })
    }

    /** cuong.le's personal task list, its range's "Từ ngày" picker open; gives that field. */
    private fun rangeStartPickerOpen(): View {
        app.signedIn("cuong.le", "Matkhau@3")
        openTasks()
        app.press("tab_two")
        val from = page(TaskPersonalFragment::class.java).view!!.findViewById<View>(R.id.date_start)
        app.pressText("Từ ngày", from)
        return from
    }

    @Test
    fun rangeStartTurnedFromJanuary31stToFebruaryIsInFebruary() {
        val from = rangeStartPickerOpen()
        /** Turns the open picker's wheels to their rows and confirms. */
        fun turned(vararg rows: Pair<String, String>) {
            for ((name, row) in rows) app.turn(name, row)
            app.pressText(app.current.getString(R.string.chon))
        }
        turned("wpYear" to "2027", "wpMonth" to "Tháng 01", "wpDay" to "31")
        val date = app.view("tv_choose_date", from) as TextView
        check(app.until { date.text.toString() == "31/01/2027" }) { app.screen() }
        app.view("ll_choose_date", from)!!.performClick() // the picker opens on 31 January 2027
        app.idle()
        turned("wpMonth" to "Tháng 02")
        assertEquals("28/02/2027", date.text.toString())
    }

    @Test
    fun rangePickerOpenWhenTheDeviceTurnsStaysOnItsDate() {
        rangeStartPickerOpen()
        val year = { v: View -> (app.view("wpYear", v) as com.aigestudio.wheelpicker.WheelPicker).let { it.data[it.currentItemPosition] } }
        val opened = year(app.window())
        app.rotate()
        assertEquals(opened, year(app.fragment(DatePickerDialogFragment::class.java)!!.dialog!!.window!!.decorView))
    }

    @Test
    fun emptyPersonalListSaysSo() {
        app.signedIn("cuong.le", "Matkhau@3")
        openTasks()
        app.pressText("Việc của tôi")
        val shown = { texts(page(TaskPersonalFragment::class.java).view!!) }
        assertTrue(app.screen(), app.until { app.current.getString(R.string.no_data) in shown() })
    }

    /** binh.tran opens the new-task form from the list's button. */
    private fun openNewTask() {
        app.signedIn("binh.tran", "Matkhau@2")
        openTasks()
        app.press("rfabCreateTask")
        assertTrue(app.screen(), app.until { app.view("edt_name_task") != null })
        // as a person reads the form before filling it (its searches start after a pause)
        app.idle(1000)
    }

    @Test
    fun taskWithNoNameIsRefused() {
        openNewTask()
        app.press("btnSave")
        assertTrue("" + app.toast(), app.toast()!!.startsWith(app.current.getString(R.string.ten_cv_not_empty)))
        assertTrue(app.portal.store().tasks().isEmpty())
    }

    @Test
    fun taskCreatedAndSentReachesTheAssignee() {
        openNewTask()
        (app.view("textInputEditText", app.view("edt_name_task")!!) as EditText).setText("Chuẩn bị hội nghị")
        for (spinner in listOf("spinner_type", "spinner_priority")) {
            (app.view("custom_spinner", app.view(spinner)!!) as Spinner).setSelection(1)
        }
        pickExecutor(app.view("multi_nguoi_thuc_hien")!!, "cuong", "CuongLV")
        app.press("btnSave")
        assertTrue(app.screen() + " " + app.toast(), app.until { app.toast() == app.current.getString(R.string.tao_cv_thanh_cong) })
        val tasks = app.portal.store().tasks()
        assertEquals("Chuẩn bị hội nghị", tasks[0]["name"].asString)
        // the form puts its author among the executors to start with
        assertEquals("[2,3]", tasks[0]["executors"].toString())
        // the assignee is told; the sender's list, which the form goes back to, shows it
        assertTrue(app.portal.store().notifications(3).any { it["task_name"].asString == "Chuẩn bị hội nghị" })
        val sent = { texts(app.fragment(TaskSendFragment::class.java)!!.view!!.findViewById(R.id.rcv_task_send)) }
        assertTrue(app.screen(), app.until { "Chuẩn bị hội nghị" in sent() })
    }

    /** cuong.le's own list, holding a task received from binh.tran; returns its first row. */
    private fun received(name: String): View {
        app.signedIn("cuong.le", "Matkhau@3")
        seedTask(9001, name, 2, 3)
        openTasks()
        app.press("tab_two")
        val rcv = { page(TaskPersonalFragment::class.java).view!!.findViewById<RecyclerView>(R.id.rcv_task) }
        assertTrue(app.until { rcv().adapter!!.itemCount > 0 })
        return app.laidOut(rcv()).getChildAt(0)
    }

    /** cuong.le opens a task received from binh.tran from his own list. */
    private fun openReceived(name: String) {
        received(name).performClick()
        assertTrue(app.screen(), app.until { app.current.javaClass.simpleName == "DetailTaskActivity" })
        // a loading dialog can cover the detail a moment: its tabs show once it is drawn
        check(app.until { "Tiến độ" in app.screen() }) { app.screen() }
    }

    @Test
    fun receivedTaskOpensItsDetail() {
        openReceived("Báo cáo quý")
        assertTrue(app.screen(), app.until { "Báo cáo quý" in app.screen() })
        // the task's other details fold under their heading
        app.pressText("Thông tin khác")
        assertTrue(app.until { app.view("edt_note_task")?.isShown == false })
    }

    /** cuong.le reports [percent] with [note] on the received task "Báo cáo quý" under "Tiến độ". */
    private fun progressReported(percent: String, note: String) {
        openReceived("Báo cáo quý")
        app.pressText("Tiến độ")
        assertTrue(app.screen(), app.until { app.view("edt_tien_do")?.isShown == true })
        // the latest report fills the form first; typing before it would be overwritten
        assertTrue(app.screen(), app.until { (app.view("edt_tien_do") as EditText).text.isNotEmpty() })
        app.type("edt_tien_do", percent)
        (app.view("textInputEditText", app.view("edt_note_tien_do")!!) as EditText).setText(note)
        // the second button saves (the first opens the history)
        app.buttons(app.view("edt_tien_do")!!.parent as View)[1].performClick()
        assertTrue(app.screen(), app.until { app.toast() == app.current.getString(R.string.cap_nhat_tien_do_thanh_cong) })
    }

    @Test
    fun progressUpdateIsKeptInTheHistory() {
        progressReported("40", "Xong phần số liệu")
        assertEquals(40f, app.portal.store().tasks()[0]["completed"].asFloat)
        // the history that the save opens shows the report
        val history = { app.fragment(ProgressHistoryFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.rcv_history_report) }
        assertTrue(app.screen(), app.until { "Xong phần số liệu" in words(history()?.let { app.laidOut(it) }) })
    }

    @Test
    fun personalListShowsTheReportedPercentage() {
        progressReported("35", "")
        openTasks()
        app.pressText("Việc của tôi")
        val row = { texts(app.laidOut(page(TaskPersonalFragment::class.java).view!!.findViewById(R.id.rcv_task)).getChildAt(0)) }
        assertTrue(app.screen(), app.until { "Báo cáo quý" in row() && "35%" in row() })
    }

    @Test
    fun progressReportOpenedFromItsNotificationShowsWhatChanged() {
        app.signedIn("binh.tran", "Matkhau@2")
        seedTask(9001, "Báo cáo quý", 2, 3)
        // cuong.le reports twice on his device; the second report moves the progress on
        for (done in listOf(20, 40)) app.send("cuong.le", "Matkhau@3", "POST", "/api/tasksNew/group/update-progress-report",
            "{\"task\":\"9001\",\"completed\":$done,\"note\":\"Xong phần số liệu\"}")
        app.press("imv_icon_start_toolbar")
        assertTrue(app.screen(), app.until { "Cập nhật tiến độ" in app.screen() })
        app.pressText("Cập nhật tiến độ")
        // the task opens on its last report, the progress marked as changed
        val done = { app.view("edt_tien_do") as? EditText }
        val red = ContextCompat.getColor(app.current, R.color.clr_red)
        assertTrue(app.screen() + " " + app.toast(), app.until { done()?.text?.toString() == "40" && done()!!.currentTextColor == red })
    }

    /** binh.tran's list of the tasks he sent, holding one to cuong.le; returns the list. */
    private fun sentList(name: String): () -> RecyclerView {
        app.signedIn("binh.tran", "Matkhau@2")
        seedTask(9001, name, 2, 3)
        openTasks()
        val rcv = { app.fragment(TaskSendFragment::class.java)!!.view!!.findViewById<RecyclerView>(R.id.rcv_task_send) }
        assertTrue(app.screen(), app.until { rcv().adapter!!.itemCount > 0 })
        return rcv
    }

    /** Long-presses the first row of [rcv] and picks [option] in the menu that opens. */
    private fun option(rcv: RecyclerView, option: String) {
        app.laidOut(rcv).getChildAt(0).performLongClick()
        app.idle()
        app.pressText(option)
    }

    @Test
    fun sentTaskIsEdited() {
        val rcv = sentList("Báo cáo quý")
        val sent = app.fragment(TaskSendFragment::class.java)!!.view!!
        // the group list shows no assignee panels; its chart folds under its "Thu gọn" and opens again under "Xem biểu đồ"
        assertFalse(sent.findViewById<View>(R.id.taskOne).isShown)
        app.pressText("Thu gọn", sent.findViewById(R.id.rl_chart))
        assertTrue(app.until { !sent.findViewById<View>(R.id.chart).isShown })
        app.pressText("Xem biểu đồ", sent)
        assertTrue(app.until { sent.findViewById<View>(R.id.chart).isShown })
        app.portal.store().tasks()[0].apply { addProperty("taskCatalogId", 1); addProperty("taskPriorityId", 1) }
        option(rcv(), app.current.getString(R.string.edit))
        val name = { app.view("textInputEditText", app.view("edt_name_task")!!) as EditText }
        assertTrue(app.screen(), app.until { app.view("edt_name_task") != null && name().text.toString() == "Báo cáo quý" })
        name().setText("Báo cáo quý II")
        app.press("btnSave")
        assertTrue(app.screen() + " " + app.toast(), app.until { app.toast() == app.current.getString(R.string.edit_cv_thanh_cong) })
        assertEquals("Báo cáo quý II", app.portal.store().tasks()[0]["name"].asString)
        assertTrue(app.screen(), app.until { "Báo cáo quý II" in texts(rcv()) })
    }

    @Test
    fun sentTaskIsArchived() {
        val rcv = sentList("Báo cáo quý")
        option(rcv(), app.current.getString(R.string.luu_tru))
        assertTrue(app.screen(), app.until { app.toast() == app.current.getString(R.string.msg_luu_tru_thanh_cong) })
        assertEquals(1, app.portal.store().tasks()[0]["archive"].asInt)
        // the storage tab (once the lists' reloads are done) lists it
        assertTrue(app.screen(), app.until { app.view("tab_three") != null })
        app.press("tab_three")
        val stored = { texts(app.fragment(TaskStorageFragment::class.java)!!.view!!.findViewById(R.id.rcv_task_send)) }
        assertTrue(stored().toString(), app.until { "Báo cáo quý" in stored() })
    }

    @Test
    fun receivedTaskIsSplitIntoParts() {
        option(received("Báo cáo quý").parent as RecyclerView, "Chia nhỏ công việc")
        assertTrue(app.screen(), app.until { app.view("edt_ten_cong_viec") != null })
        (app.view("textInputEditText", app.view("edt_ten_cong_viec")!!) as EditText).setText("Số liệu quý")
        pickExecutor(app.view("multi_chon_nguoi_thuc_hien")!!, "dung", "DungPT")
        // its weight, picked from the portal's priorities (after the form's "choose" row)
        val weight = app.view("custom_spinner", app.view("spn_trong_so_cong_viec")!!) as Spinner
        assertTrue(app.screen(), app.until { weight.adapter?.count == 4 })
        assertEquals("Cao", weight.adapter.getItem(3))
        weight.setSelection(3)
        app.idle()
        app.press("btnSave")
        val tasks = app.portal.store().tasks()
        assertTrue(app.screen() + " " + app.toast(), app.until { tasks.any { it["name"].asString == "Số liệu quý" } })
        val part = tasks.first { it["name"].asString == "Số liệu quý" }
        assertEquals(9001, part["task_parent_id"].asInt)
        assertEquals("[4]", part["executors"].toString())
        assertEquals(3, part["taskPriorityId"].asInt)
        // the parts listed under the form include it
        val parts = { app.fragment(SplitGroupFragment::class.java)!!.view!!.findViewById<RecyclerView>(R.id.rcv_split) }
        assertTrue(app.screen(), app.until { "Số liệu quý" in words(app.laidOut(parts())) })
        assertFalse(app.fragment(SplitGroupFragment::class.java)!!.view!!.findViewById<View>(R.id.tv_no_item).isShown)
    }

    /** Opens the list of the transfer form's choice field [field] and ticks the row that shows [name]. */
    private fun choose(form: View, field: String, name: String) {
        app.view("tv_multi", app.view(field, form)!!)!!.performClick()
        val rows = { app.fragment(MultiSelectDialog::class.java)?.view?.findViewById<RecyclerView>(R.id.rcv_multi)?.let { app.laidOut(it) } }
        // a department's people show once the list's search (empty to start with) has run
        val row = { rows()?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { name in texts(it) } } }
        assertTrue(app.screen(), app.until { row() != null })
        app.view("chk_parent", row()!!)!!.performClick()
        app.idle()
    }

    @Test
    fun receivedTaskIsHandedToAnotherDepartment() {
        openReceived("Rà soát hợp đồng")
        // the task in its tree: a long press opens its menu
        app.pressText("Cây công việc")
        val tree = { app.fragment(GroupTaskTreeFragment::class.java)?.view }
        fun node(v: View?): View? = if (v is TextView && v.text.toString() == "Rà soát hợp đồng") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { node(g.getChildAt(it)) } }
        assertTrue(app.screen(), app.until { node(tree()) != null })
        var row = node(tree())!!
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        app.idle()
        app.pressText("Chuyển người thực hiện")
        assertTrue(app.screen(), app.until { app.fragment(TransferFragment::class.java)?.view != null })
        val form = app.fragment(TransferFragment::class.java)!!.view!!
        // the choice says what to pick
        assertTrue((app.view("tv_multi", app.view("multi_don_vi_thuc_hien", form)!!) as TextView).hint.startsWith(app.current.getString(R.string.chon_donvi_thuchien)))
        choose(form, "multi_don_vi_thuc_hien", "Phòng Hành chính")
        choose(form, "multi_nguoi_thuc_hien", "Phạm Thị Dung")
        app.press("tv_done")
        assertTrue(app.screen() + " " + app.toast(), app.until { app.toast() == app.current.getString(R.string.msg_transfer_success) })
        // dung.pham (4) of the other department holds it now; the form closes onto the task's detail
        assertEquals("[4]", app.portal.store().tasks()[0]["executors"].toString())
        assertEquals(3, app.portal.store().tasks()[0]["executionDepartment"].asInt)
        assertTrue(app.screen(), app.until { app.fragment(TransferFragment::class.java) == null })
        assertEquals(app.current.getString(R.string.thong_tin_cv), (app.view("tv_title_task") as TextView).text.toString())
    }

    @Test
    fun suspendedFilterListsTheSuspendedTasks() {
        app.signedIn("binh.tran", "Matkhau@2")
        seedTask(9001, "Báo cáo quý", 6, 3)
        seedTask(9002, "Họp giao ban", 2, 3)
        openTasks()
        val sent = { app.fragment(TaskSendFragment::class.java)!!.view!! }
        val rows = { texts(app.laidOut(sent().findViewById(R.id.rcv_task_send))) }
        assertTrue(app.screen(), app.until { "Báo cáo quý" in rows() && "Họp giao ban" in rows() })
        // the chart's "suspended" label filters the list by that status
        sent().findViewById<View>(R.id.tv_be_hold).performClick()
        assertTrue(app.screen(), app.until { "Báo cáo quý" in rows() && "Họp giao ban" !in rows() })
    }

    @Test
    fun multipleChoiceIsSentByItsYesButton() {
        app.signedIn("cuong.le", "Matkhau@3")
        seedTask(9001, "Báo cáo quý", 2, 3)
        // the people list as a multiple choice, opened as CustomMultiSelect opens it
        val dialog = MultiSelectDialog().apply { arguments = Bundle().apply {
            putBoolean("MULTI_SELECT", true); putString("departmentType", "CHANGEABLE_USER")
            putInt("taskId", 9001); putInt("DEPARTMENT_ID", 3)
        } }
        dialog.show((app.current as FragmentActivity).supportFragmentManager, "f")
        val heard = mutableListOf<String>()
        dialog.setOnMultiSelectedItemListener(object : MultiSelectDialog.OnMultiSelectedItemListener {
            override fun onMultiSelectedItem(multiItemList: List<MultiItem>) { heard += multiItemList.map { it.name } }
            override fun onSelect() { heard += "select" }
            override fun onCancel() { heard += "cancel" }
        })
        val rows = { dialog.view?.findViewById<RecyclerView>(R.id.rcv_multi)?.let { app.laidOut(it) } }
        val row = { rows()?.let { r -> (0 until r.childCount).map { r.getChildAt(it) }.firstOrNull { "Phạm Thị Dung" in texts(it) } } }
        assertTrue(app.screen(), app.until { row() != null })
        app.view("chk_parent", row()!!)!!.performClick()
        app.pressText(app.current.getString(R.string.dong_y), dialog.view!!)
        assertEquals(listOf("Phạm Thị Dung", "select"), heard)
    }

    @Test
    fun evaluationSaysWhenItsChoicesFailToLoad() {
        app.signedIn("binh.tran", "Matkhau@2")
        EvaluationDialog().apply { arguments = Bundle().apply { putString("taskId", "9001") } }
            .show((app.current as FragmentActivity).supportFragmentManager, "DIALOG_DANH_GIA")
        // the stand-in keeps no ratings or completion levels: the title of its 404 is shown
        assertTrue(app.screen(), app.until { app.toast() == "Not Found" })
    }

    /** In cuong.le's detail of a received task, the report history of its plan for January 2024, opened as its progress page opens it. */
    private fun openHistory(): View {
        openReceived("Báo cáo quý")
        val args = Bundle().apply {
            putString("taskId", "9001")
            putString("fromDate", "01/01/2024")
            putString("toDate", "31/01/2024")
            putString("TYPE_HIS_REPORT", "TYPE_HIS_REPORT_UPDATE")
            putInt("planDescriptionId", 1)
        }
        EventBus.getDefault().post(EventNextFragmentTask(HistoryReportFragment::class.java, args, true))
        assertTrue(app.screen(), app.until { app.fragment(HistoryReportFragment::class.java)?.view != null })
        return app.fragment(HistoryReportFragment::class.java)!!.view!!
    }

    @Test
    fun reportHistoryOpenedForARangeFiltersByIt() {
        val history = openHistory()
        val chosen = { field: String -> (app.view("tv_choose_date", app.view(field, history)!!) as TextView).text.toString() }
        assertEquals("01/01/2024", chosen("date_start_history"))
        assertEquals("31/01/2024", chosen("date_end_history"))
    }

    @Test
    fun reportHistoryEndMayBeTheDayPickedAsStart() {
        val history = openHistory()
        // today picked as the start; the end's picker, turned to the day it opens on, keeps it, in the end field
        history.findViewById<View>(R.id.edtDateStartHistory).performClick()
        app.idle()
        app.pressText(app.current.getString(R.string.chon))
        history.findViewById<View>(R.id.edtDateEndHistory).performClick()
        app.idle()
        val day = app.view("wpDay") as com.aigestudio.wheelpicker.WheelPicker
        app.turn("wpDay", day.data[day.currentItemPosition].toString())
        app.pressText(app.current.getString(R.string.chon))
        val start = history.findViewById<TextView>(R.id.edtDateStartHistory).text.toString()
        assertEquals(start, history.findViewById<TextView>(R.id.edtDateEndHistory).text.toString())
    }

    @Test
    fun partAssignedByTheUserCanBeReturned() {
        app.signedIn("cuong.le", "Matkhau@3")
        seedTask(9001, "Báo cáo quý", 2, 3)
        openTasks()
        // the list of the task's parts, as its row's "Danh sách công việc chia nhỏ" opens it
        val args = Bundle().apply {
            putString("taskId", "9001")
            putString("TASK", """{"id":9001,"name":"Báo cáo quý"}""")
            putString("taskType", "ASSIGNEE_TASK")
            putBoolean("IS_EXECUTOR", true)
        }
        EventBus.getDefault().post(EventNextFragmentTask(FilterSplitFragment::class.java, args, true))
        val parts = { app.fragment(FilterSplitFragment::class.java) }
        assertTrue(app.screen(), app.until { parts()?.view?.findViewById<View>(R.id.no_item)?.isShown == true })
        // the stand-in does not serve the parts: the portal's answer, one in progress that cuong.le gave dung.pham, is handed over
        val part = Gson().fromJson("""{"id":9002,"name":"Số liệu quý","parentId":9001,"status":{"id":"2","name":"Đang thực hiện",
            "value":"PROCESSING"},"executors":[{"id":4}],"assignedByUser":{"id":3},"needPlan":false}""", ChildTaskBv::class.java)
        parts()!!.getListTaskSuccess(1, mutableListOf(part), null)
        app.laidOut(parts()!!.view!!.findViewById(R.id.rcv_split)).getChildAt(0).performLongClick()
        app.idle()
        assertTrue(app.screen(), "Trả lại" in app.screen())
    }

    /** The progress update list of plans 1, 2, ... at [done] percent, and one row for it, not yet bound. */
    private fun progressList(vararg done: Int): Pair<UpdateProgressAdapter, UpdateProgressAdapter.UpdateHolder> {
        val screen = app.launch()
        val plans = UpdateProgressAdapter()
        plans.setProgressList(done.toList().mapIndexed { i, percent ->
            PlanDesc("$percent.0", Date(), i + 1, "Ghi chú $i", 1, "Giai đoạn $i", null, null, currentCompleleted = percent)
        })
        return plans to plans.onCreateViewHolder(RecyclerView(screen).apply { layoutManager = LinearLayoutManager(screen) }, 0)
    }

    @Test
    fun progressRowShownForAnotherPlanLeavesTheFirstAsItWas() {
        val (plans, row) = progressList(40, 60)
        // one row shows the list's first plan (the list puts the larger id first: 2), then, scrolled, the second (id 1)
        plans.onBindViewHolder(row, 0)
        plans.onBindViewHolder(row, 1)
        assertEquals(emptyList<Any>(), plans.getListProgressChanged())
        // what is typed then goes to the plan that the row shows
        row.itemView.findViewById<EditText>(R.id.edt_tien_do).setText("70")
        assertEquals(listOf(1), plans.getListProgressChanged().map { it.id })
    }

    /** The split form of cuong.le's received task, opened from its row's menu; returns the form. */
    private fun splitForm(): SplitGroupFragment {
        option(received("Báo cáo quý").parent as RecyclerView, "Chia nhỏ công việc")
        assertTrue(app.screen(), app.until { app.view("edt_ten_cong_viec") != null })
        return app.fragment(SplitGroupFragment::class.java)!!
    }

    /** Fills the split form with a part named [name] for dung.pham, of the weight "Cao", and saves it. */
    private fun savePart(name: String) {
        (app.view("textInputEditText", app.view("edt_ten_cong_viec")!!) as EditText).setText(name)
        pickExecutor(app.view("multi_chon_nguoi_thuc_hien")!!, "dung", "DungPT")
        val weight = app.view("custom_spinner", app.view("spn_trong_so_cong_viec")!!) as Spinner
        assertTrue(app.screen(), app.until { weight.adapter?.count == 4 })
        weight.setSelection(3)
        app.idle()
        app.press("btnSave")
    }

    @Test
    fun partSavedAfterEditingAnotherIsANewPart() {
        app.portal.store().tasks().add(JsonParser.parseString(
            """{"id":9002,"name":"Số liệu quý","task_parent_id":9001,"status":1,"executors":[4],"createdByUserId":3,
            "assignedByUserId":3,"archive":0,"taskPriorityId":3,"startDate":"2024-01-01","finishDate":"2099-12-31"}"""
        ) as JsonObject)
        val form = splitForm()
        val parts = { form.view!!.findViewById<RecyclerView>(R.id.rcv_split) }
        assertTrue(app.screen(), app.until { parts().adapter!!.itemCount == 1 })
        option(app.laidOut(parts()), app.current.getString(R.string.edit))
        val name = { app.view("textInputEditText", app.view("edt_ten_cong_viec")!!) as EditText }
        assertTrue(app.screen(), app.until { name().text.toString() == "Số liệu quý" })
        name().setText("Số liệu quý II")
        app.press("btnSave")
        assertTrue(app.screen() + " " + app.toast(), app.until { app.toast() == app.current.getString(R.string.edit_cv_thanh_cong) })
        // the form is cleared; a person types the next part after the people search's pause
        app.idle(500)
        savePart("Biểu đồ quý")
        val tasks = app.portal.store().tasks()
        assertTrue(app.screen() + " " + app.toast(), app.until { tasks.any { it["name"].asString == "Biểu đồ quý" } })
        assertEquals(9001, tasks.first { it["name"].asString == "Biểu đồ quý" }["task_parent_id"].asInt)
        assertEquals("Số liệu quý II", tasks.first { it["id"].asInt == 9002 }["name"].asString)
    }

    @Test
    fun emptyPartListLeavesTheSplitFormOpen() {
        val form = splitForm()
        // the stand-in always answers the task's own entry: the portal's empty answer is handed over
        form.getSplitGroupListChildSuccess(mutableListOf())
        app.idle()
        assertTrue(app.screen(), app.view("edt_ten_cong_viec")!!.isShown)
    }

    @Test
    fun progressListWithEveryPlanDoneShowsItsClosingRow() {
        app.signedIn("cuong.le", "Matkhau@3")
        openTasks()
        val args = Bundle().apply {
            putString("TASK", """{"id":9001,"name":"Báo cáo quý"}""")
            putString("taskType", "ASSIGNEE_TASK")
        }
        EventBus.getDefault().post(EventNextFragmentTask(TaskProgressFragment::class.java, args, true))
        val progress = { app.fragment(TaskProgressFragment::class.java) }
        assertTrue(app.screen(), app.until { progress()?.view != null })
        // the stand-in does not serve the plans: the portal's answer, two plans both at 100%, is handed over
        progress()!!.getListPlanSuccess(2, listOf(1, 2).map { PlanDesc("100", Date(), it, null, it, "Giai đoạn $it", null, null) }, null)
        assertEquals(View.VISIBLE, progress()!!.view!!.findViewById<View>(R.id.ln_btn).visibility)
    }

    @Test
    fun progressRowShownForAPlanAtAHundredIsOpenForTheNext() {
        val (plans, row) = progressList(40, 100)
        val done = row.itemView.findViewById<EditText>(R.id.edt_tien_do)
        val background = done.background
        // one row shows the plan at 100% (the list puts the larger id first), locked, then, scrolled, the plan at 40%
        plans.onBindViewHolder(row, 0)
        assertFalse(done.isEnabled)
        plans.onBindViewHolder(row, 1)
        val note = row.itemView.findViewById<CustomEditTextMaterial>(R.id.edt_note_tien_do).editText
        val counter = row.itemView.findViewById<View>(R.id.tv_character_count_progress)
        assertEquals(listOf(true, true, true, true), listOf(done.isEnabled, done.background === background, note.isEnabled, counter.visibility == View.VISIBLE))
    }

    @Test
    fun documentPickedForASurveyIsTheOneUploaded() {
        val document = Uri.parse("content://media/external/file/7")
        Robolectric.setupContentProvider(StatementJobsTest.MediaStoreProvider::class.java, "media").insert(document, ContentValues().apply {
            put("_display_name", "ke-hoach.pdf"); put("mime_type", "application/pdf"); put("_data", "/storage/emulated/0/Documents/ke-hoach.pdf") })
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(document, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        app.signedIn("cuong.le", "Matkhau@3")
        openTasks()
        // the survey of a statement, as the statement's "Tham gia khảo sát" opens it
        EventBus.getDefault().post(EventNextFragmentTask(ReferSurveyFragment::class.java, Bundle().apply { putParcelable("CONTENT_KEY", Content()) }, true))
        val survey = { app.fragment(DoSurveyFragment::class.java) }
        assertTrue(app.screen(), app.until { survey()?.view != null })
        // the picker's answer (its request code 123), as the system hands it back
        survey()!!.onActivityResult(123, Activity.RESULT_OK, Intent().setData(document))
        assertTrue(app.screen() + " " + app.toast(), app.until {
            app.portal.store().records("files").any { it["name"].asString.startsWith("ke-hoach") && it["size"].asInt == 3 }
        })
    }

    @Test
    fun partListThatFailedToLoadShowsOnceARefreshLoadsIt() {
        val form = splitForm()
        val shown = { v: View -> v.visibility == View.VISIBLE }
        app.portal.stop()
        form.onRefresh()
        assertTrue(app.screen(), app.until { shown(form.binding!!.noItem) && !shown(form.binding!!.rcvSplit) })
        app.portal.start().usePortalUrl()
        form.onRefresh()
        assertTrue(app.screen(), app.until { shown(form.binding!!.rcvSplit) && !shown(form.binding!!.noItem) })
    }
}

/*
 * Robolectric tests that drive the app's group task and statement screens through an AppDriver.
 * They seed tasks, statements, progress reports and survey votes straight into the portal store,
 * then check both what the screens show and what the store keeps after a save. Each test signs in,
 * opens TaskGroupActivity or the drawer's statement list, and reaches a form through clicks, long
 * presses and tab presses, asserting an app.until condition before each next step. The helpers
 * chain: openMyPart feeds progressSaved and the history test, openForm feeds createWith, firstSent
 * feeds editFirstSent, and seedStatement with statementOption feeds openSurvey.
 */
package pm.baoviet.office.ui.tgroup

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import pm.baoviet.office.AppDriver
import pm.baoviet.office.R
import pm.baoviet.office.ui.task.doSurvey.DoSurveyFragment
import pm.baoviet.office.ui.task.gtask.GroupTaskFragment
import pm.baoviet.office.ui.task.historySurvey.HistorySurveyFragment
import pm.baoviet.office.ui.task.personal.TaskPersonalFragment
import pm.baoviet.office.ui.task.send.TaskSendFragment
import pm.baoviet.office.ui.task.view.progress.UpdateProgressGroupTaskFragment
import pm.baoviet.office.ui.tgroup.grouptask.TransferTaskInGroupFragment
import pm.baoviet.office.ui.tgroup.history.ProgressHistoryFragment
import pm.baoviet.office.widget.CustomEditTextMaterial
import pm.baoviet.office.widget.CustomMultiExecutorSelect

/** Group tasks, their tree and history, from the main screen's "work" item. */
@RunWith(RobolectricTestRunner::class)
class GroupTaskJobsTest {
    /**
     * JUnit makes a new instance for each test method, so each test has its own driver, which stop
     * ends after it.
     */
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    /** The view of [idName] that a person sees (the screens keep hidden copies of some). */
    private fun shown(idName: String): View? {
        // The id is resolved from its name at run time, so callers pass layout names as strings;
        // an unknown name gives 0 from getIdentifier.
        val id = app.current.resources.getIdentifier(idName, "id", app.current.packageName)
        // Depth-first search that returns the first view with the id whose isShown is true,
        // meaning it and all its ancestors are visible. A hidden view with the id is skipped, but
        // its children are still searched through the else branch.
        fun find(v: View): View? = if (v.id == id && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Gives null when no shown view under the window root matches.
        return find(app.window())
    }

    /**
     * Message text for failed waits: the count of toasts Robolectric recorded, followed by
     * app.toast(), so a failure shows whether any toast appeared at all.
     */
    private fun toasts() = ShadowToast.shownToastCount().toString() + app.toast()

    /** Types [name] into the form's executor field as a person would, ticks the first found and closes the list. */
    private fun pickExecutor(form: View, name: String) {
        // The field is searched within form, so the same helper serves both the create form and
        // the transfer form.
        val field = app.view("multi_nguoi_thuc_hien", form) as CustomMultiExecutorSelect
        app.idle(500)
        // Focus is requested before the text is set, in the order a person's typing would follow.
        field.getEdtMulti().requestFocus()
        field.getEdtMulti().setText(name)
        // The search results sit in the searchUser view of the form, not inside the executor
        // field.
        val found = app.view("rcv_multi", app.view("searchUser", form)!!) as RecyclerView
        // The condition requires at least one result, so the row clicked next exists.
        assertTrue(app.screen(), app.until { (found.adapter?.itemCount ?: 0) > 0 })
        // Only the first result is ticked, so the name given must bring the wanted user first;
        // "cuong" is expected to add user 3, as the [2,3] checked in the creation test shows.
        app.view("chk_executor", app.laidOut(found).getChildAt(0))!!.performClick()
        // the list's done button shows, with a picture
        val done = app.view("img_done", field) as ImageView
        assertTrue(done.isShown && done.drawable != null)
        // beside the text, in the field's frame (which the code greys when disabled)
        assertTrue(done.left >= field.getEdtMulti().right && app.view("ln_custom_multi", field)!!.height >= done.height)
        done.performClick()
        app.idle()
    }

    /**
     * Adds the task straight to the store, bypassing the app: status 2, created and assigned by
     * user 2, running from 2024-01-01 to 2099-12-31.
     */
    private fun seedTask(id: Int, name: String, executor: Int, parent: Int? = null) {
        // With parent null the template writes "task_parent_id":null, a top-level task; with 9001
        // the row becomes a part of that task.
        app.portal.store().tasks().add(JsonParser.parseString(
            """{"id":$id,"name":"$name","status":2,"executors":[$executor],"createdByUserId":2,"assignedByUserId":2,
            "archive":0,"startDate":"2024-01-01","finishDate":"2099-12-31","task_parent_id":$parent}"""
        ) as JsonObject)
    }

    /** cuong.le opens his part of a group task from his list, as the drawer's "work" item leads. */
    private fun openMyPart() {
        app.signedIn("cuong.le", "Matkhau@3")
        // Both the parent and its part have executor 3, so the list of the signed-in user is not
        // empty.
        seedTask(9001, "Kiểm kê tài sản", 3)
        seedTask(9002, "Kiểm kê kho A", 3, 9001)
        app.open(Intent(app.current, TaskGroupActivity::class.java))
        app.press("tab_two")
        // The first added fragment of the activity hosts the tabs; the personal list is a child
        // fragment of it.
        val host = (app.current as FragmentActivity).supportFragmentManager.fragments.first { it.isAdded }
        // Kept as a lambda, so every evaluation looks the list up afresh instead of holding the
        // first one found.
        val rcv = { host.childFragmentManager.fragments.first { it is TaskPersonalFragment }.view!!.findViewById<RecyclerView>(R.id.rcv_task) }
        assertTrue(app.until { rcv().adapter!!.itemCount > 0 })
        app.laidOut(rcv()).getChildAt(0).performClick()
        // Compared by simple name, so the activity class need not be imported.
        assertTrue(app.screen(), app.until { app.current.javaClass.simpleName == "DetailTaskActivity" })
    }

    @Test
    fun taskTreeShowsTheParts() {
        openMyPart()
        // In the task detail, the second tab shows the parts; the seeded part 9002 must appear by
        // name.
        app.press("tab_two")
        assertTrue(app.screen(), app.until { "Kiểm kê kho A" in app.screen() })
    }

    /**
     * cuong.le reports [percent] with the note "Xong kho A" on his part's progress form, once the latest
     * report has filled it (typing before that would be overwritten); the completion the portal keeps.
     */
    private fun progressSaved(percent: String): Float {
        openMyPart()
        // The parent's name showing is taken as the detail having loaded before tab_three is
        // pressed.
        assertTrue(app.screen(), app.until { "Kiểm kê tài sản" in app.screen() })
        app.press("tab_three")
        assertTrue(app.until { app.fragment(UpdateProgressGroupTaskFragment::class.java)?.view != null })
        val form = app.fragment(UpdateProgressGroupTaskFragment::class.java)!!.view!!
        assertTrue(app.until { app.view("edt_tien_do", form)!!.isShown })
        assertTrue(app.until { (app.view("edt_tien_do", form) as EditText).text.isNotEmpty() })
        // app.type finds the field by id in the current screen, not in form.
        app.type("edt_tien_do", percent)
        (app.view("edt_note_tien_do", form) as CustomEditTextMaterial).text = "Xong kho A"
        // the form's second button saves
        app.buttons(form)[1].performClick()
        assertTrue(app.screen() + toasts(), app.until { app.toast() == app.current.getString(R.string.cap_nhat_tien_do_thanh_cong) })
        // Reads the completion kept on task 9001 as a Float, so callers compare it with 62f or
        // 60f.
        return app.portal.store().tasks().first { it.get("id").asInt == 9001 }.get("completed").asFloat
    }

    @Test
    fun myPartProgressWithAFractionIsSavedWhole() {
        // the field takes a fraction; the report keeps its whole percent
        assertTrue(progressSaved("62.5") == 62f)
    }

    /** binh.tran's new group task form, from the list's create button. */
    private fun openForm(): View {
        app.signedIn("binh.tran", "Matkhau@2")
        app.open(Intent(app.current, TaskGroupActivity::class.java))
        // The create button must exist before it is pressed, or press would have nothing to act
        // on.
        assertTrue(app.screen(), app.until { app.view("rfabCreateTask") != null })
        app.press("rfabCreateTask")
        assertTrue(app.screen(), app.until { app.fragment(GroupTaskFragment::class.java)?.view != null })
        return app.fragment(GroupTaskFragment::class.java)!!.view!!
    }

    @Test
    fun groupTaskCreatedAndAssignedToTheGroup() {
        val form = openForm()
        (app.view("edt_name_task", form) as CustomEditTextMaterial).text = "Kiểm kê cuối năm"
        // the form puts the author among the executors; cuong.le is found by name and added
        pickExecutor(form, "cuong")
        // On a new task, the save button's label is the creation wording, not the edit wording.
        assertEquals("Tạo công việc nhóm", (app.view("btnSave", form) as TextView).text.toString())
        app.view("btnSave", form)!!.performClick()
        // until(10000) gives the save a longer limit than the plain until calls.
        assertTrue(app.screen() + toasts(), app.until(10000) { app.toast() == app.current.getString(R.string.tao_cv_thanh_cong) })
        val kept = app.portal.store().tasks().first { it.get("name").asString == "Kiểm kê cuối năm" }
        // [2,3] holds 2, the author the form adds, and 3, the user found by "cuong"; the string
        // comparison also fixes their order.
        assertTrue(kept.toString(), kept.get("executors").toString() == "[2,3]")
    }

    /** The row of binh.tran's first sent group task, once the list shows it. */
    private fun firstSent(): View {
        // The sent list must already be on screen: without a TaskSendFragment the !! throws.
        val rcv = { app.fragment(TaskSendFragment::class.java)!!.view!!.findViewById<RecyclerView>(R.id.rcv_task_send) }
        assertTrue(app.screen(), app.until { (rcv().adapter?.itemCount ?: 0) > 0 })
        return app.laidOut(rcv()).getChildAt(0)
    }

    /** Opens binh.tran's first sent group task with "Sửa" and returns its form once its name [name] shows. */
    private fun editFirstSent(name: String): View {
        // A long press opens the row's menu, whose edit item is then pressed by the text of
        // R.string.edit.
        firstSent().performLongClick()
        app.idle()
        app.pressText(app.current.getString(R.string.edit))
        val form = { app.fragment(GroupTaskFragment::class.java)?.view }
        // Matching the name makes sure the form holds this task's data and not an empty form.
        assertTrue(app.screen(), app.until { (form()?.let { app.view("edt_name_task", it) } as? CustomEditTextMaterial)?.text == name })
        return form()!!
    }

    @Test
    fun groupTaskForTwoEditedUnchangedKeepsBoth() {
        app.signedIn("binh.tran", "Matkhau@2")
        seedTask(9001, "Kiểm kê tài sản", 1)
        // The executors become [1,4], neither of them the author 2, and catalog and priority are
        // set to 1.
        app.portal.store().tasks()[0].apply { add("executors", JsonParser.parseString("[1,4]")); addProperty("taskCatalogId", 1); addProperty("taskPriorityId", 1) }
        app.open(Intent(app.current, TaskGroupActivity::class.java))
        // Saved without any change to the form.
        app.view("btnSave", editFirstSent("Kiểm kê tài sản"))!!.performClick()
        assertTrue(app.screen() + toasts(), app.until(10000) { app.toast() == app.current.getString(R.string.edit_cv_thanh_cong) })
        // The kept executors must stay exactly [1,4], with none dropped and the author not added.
        assertEquals("[1,4]", app.portal.store().tasks()[0]["executors"].toString())
    }

    /** binh.tran creates the group task [name] through the form, with [field] (its id) filled with [text]. */
    private fun createWith(name: String, field: String, text: String) {
        // Only the name and one other text field are filled; every other field keeps the form's
        // default, so no start date is set.
        val form = openForm()
        (app.view("edt_name_task", form) as CustomEditTextMaterial).text = name
        (app.view(field, form) as CustomEditTextMaterial).text = text
        app.view("btnSave", form)!!.performClick()
        assertTrue(app.screen() + toasts(), app.until(10000) { app.toast() == app.current.getString(R.string.tao_cv_thanh_cong) })
    }

    @Test
    fun groupTaskWithoutStartDateOpensInEditWithItsDescription() {
        createWith("Kiểm kê cuối năm", "edt_desc_task", "Đếm cả kho B")
        val edit = editFirstSent("Kiểm kê cuối năm")
        assertTrue(app.screen(), app.until { (app.view("edt_desc_task", edit) as CustomEditTextMaterial).text == "Đếm cả kho B" })
    }

    @Test
    fun groupTaskCreatedWithAPlaceKeepsIt() {
        createWith("Kiểm kê cuối năm", "edt_address", "Kho B, Long Biên")
        val kept = app.portal.store().tasks().first { it.get("name").asString == "Kiểm kê cuối năm" }
        // A missing or JSON-null address reads as null, so assertEquals reports it instead of
        // throwing.
        assertEquals(kept.toString(), "Kho B, Long Biên", kept.get("address")?.takeIf { !it.isJsonNull }?.asString)
        // its detail, opened from the sent list, shows the place
        firstSent().performClick()
        assertTrue(app.screen(), app.until { app.current.javaClass.simpleName == "DetailTaskActivity" })
        val place = { app.fragment(GroupTaskFragment::class.java)?.view?.let { app.view("edt_address", it) } as? CustomEditTextMaterial }
        // Both the text and isShown are required, since a filled but hidden field would not be
        // seen.
        assertTrue(app.screen(), app.until { place()?.text == "Kho B, Long Biên" && place()!!.isShown })
    }

    @Test
    fun chosenPersonClosedAfterTheFieldLostFocusLeavesIt() {
        val form = openForm()
        // besides the author (Trần Thị Bình), cuong.le and dung.pham are chosen; then "Mô tả" takes the focus, and the field again
        pickExecutor(form, "cuong")
        pickExecutor(form, "dung")
        (app.view("edt_desc_task", form) as CustomEditTextMaterial).getEditText().requestFocus()
        val field = app.view("multi_nguoi_thuc_hien", form) as CustomMultiExecutorSelect
        field.getEdtMulti().requestFocus()
        app.idle(500)
        // the chosen row's first, Bình, closed: she leaves the field, and found again her row is not ticked
        val search = app.view("searchUser", form)!!
        // The first row of the chosen list is the author, as the comment above says; its delete
        // icon removes her.
        app.view("img_delete", app.laidOut(app.view("rcv_multi_selected", search) as RecyclerView).getChildAt(0))!!.performClick()
        // Only users 3 and 4 remain, in pick order; on failure the message lists the remaining
        // full names.
        assertTrue(field.getMultiExecutorList().map { it.fullName }.toString(), field.getMultiExecutorList().map { it.id } == listOf(3, 4))
        field.getEdtMulti().setText("binh")
        val found = app.view("rcv_multi", search) as RecyclerView
        assertTrue(app.screen(), app.until { (found.adapter?.itemCount ?: 0) > 0 })
        // The first result for "binh" must be unticked, so closing the chip also clears her tick
        // in the search list.
        assertTrue(app.screen(), !(app.view("chk_executor", app.laidOut(found).getChildAt(0)) as CompoundButton).isChecked)
    }

    @Test
    fun myPartShownAndItsProgressUpdated() {
        assertTrue(progressSaved("60") == 60f)
        // Exactly one progress report is stored, and it carries the note typed in progressSaved.
        assertTrue(app.portal.store().rows("progressReports").single().get("note").asString == "Xong kho A")
    }

    /** A statement of [staff]'s: awaiting an.nguyen (3) with cuong.le's opinion asked, or approved (13). */
    private fun seedStatement(id: Int, name: String, staff: Int, status: Int) {
        // Status 3 gives an asked entry for user 3 in state 0 and approver 1 in state 0; any other
        // status gives no asked user and approver 1 in state 1.
        val asked = if (status == 3) """[{"id":3,"state":0}]""" else "[]"
        // The id is written as a string and staffId as a double, such as 2.0; _created is the
        // current time in milliseconds.
        app.portal.store().rows("statements").add(JsonParser.parseString(
            """{"id":"$id","proposalNumber":"$id/TTr","proposalName":"$name","staffId":$staff.0,"personSubmit":$staff.0,
            "departmentId":"2","type":"3","status":$status,"_created":${System.currentTimeMillis()},
            "_approvers":[{"id":1,"state":${if (status == 3) 0 else 1}}],"_asked":$asked,"_forwarded":[],"_history":[],"_opinions":[]}"""
        ) as JsonObject)
    }

    /** From the drawer, cuong.le's statement list: a long press on the first, then [option]. */
    private fun statementOption(option: String) {
        // the drawer is read once no loading dialog of the main screen is in front of it
        check(app.until { app.view("left_menu") != null }) { app.screen() }
        // The text is matched inside left_menu, so a view elsewhere with the same text is not
        // pressed.
        app.pressText(app.current.getString(R.string.title_to_trinh), app.view("left_menu")!!)
        check(app.until { app.current.javaClass.simpleName == "StatementActivity" }) { app.screen() }
        // shown is used here because this screen keeps hidden copies of these views.
        assertTrue(app.screen(), app.until { shown("tv_all_to_trinh") != null })
        app.idle(500)
        shown("tv_all_to_trinh")!!.performClick()
        assertTrue(app.screen(), app.until { ((shown("rcvToTrinh") as? RecyclerView)?.adapter?.itemCount ?: 0) > 0 })
        val rcv = shown("rcvToTrinh") as RecyclerView
        // Measured and laid out by hand in a 1000 by 2000 area, so the RecyclerView creates its
        // first row's view; until then getChildAt(0) can be null.
        rcv.measure(0, 0)
        rcv.layout(0, 0, 1000, 2000)
        rcv.getChildAt(0).performLongClick()
        app.idle()
        // The option is pressed by its text in the menu the long press opened.
        app.pressText(option)
    }

    /** cuong.le opens the survey of binh.tran's statement, on which his opinion is asked. */
    private fun openSurvey() {
        app.signedIn("cuong.le", "Matkhau@3")
        // Statement 9101 is by user 2 and awaiting (3), with user 3 asked, which is the case in
        // which the survey option is pressed.
        seedStatement(9101, "Mua máy in", 2, 3)
        statementOption("Tham gia khảo sát")
        assertTrue(app.screen(), app.until { app.fragment(DoSurveyFragment::class.java)?.view != null })
    }

    @Test
    fun groupAssignedTheWorkOfAnApprovedStatement() {
        app.signedIn("cuong.le", "Matkhau@3")
        // Statement 9102 belongs to user 3 and is approved (13).
        seedStatement(9102, "Sửa điều hoà", 3, 13)
        statementOption("Giao việc")
        assertTrue(app.screen(), app.until { app.current.javaClass.simpleName == "AssignGroupActivity" })
        assertTrue(app.until { app.fragment(GroupTaskFragment::class.java)?.view != null })
        val form = app.fragment(GroupTaskFragment::class.java)!!.view!!
        // The assignment form starts with the statement's name as the task name.
        assertTrue((app.view("edt_name_task", form) as CustomEditTextMaterial).text == "Sửa điều hoà")
        app.idle(500)
        assertTrue(app.screen(), app.until { app.view("tvDone") != null })
        app.press("tvDone")
        assertTrue(app.screen() + toasts(), app.until(10000) { app.current.javaClass.simpleName == "TaskGroupActivity" })
        val kept = app.portal.store().tasks().first { it.get("name").asString == "Sửa điều hoà" }
        // Exactly [3]: the signed-in user alone, with no other executor added.
        assertTrue(kept.toString(), kept.get("executors").toString() == "[3]")
    }

    @Test
    fun groupHistoryListsTheProgressReports() {
        openMyPart()
        // The report is added after openMyPart but before tab_three is pressed.
        app.portal.store().rows("progressReports").add(JsonParser.parseString(
            """{"id":9201,"task":"9001","completed":40,"statusId":2,"note":"Đã đếm một nửa","createAt":"2024-01-05 10:00:00"}"""
        ) as JsonObject)
        app.press("tab_three")
        assertTrue(app.until { app.fragment(UpdateProgressGroupTaskFragment::class.java)?.view?.isShown == true })
        // the progress form's first button opens the task's history
        val form = app.fragment(UpdateProgressGroupTaskFragment::class.java)!!.view!!
        app.buttons(form)[0].performClick()
        // Exactly one row is required, the seeded report.
        assertTrue(app.screen(), app.until { app.fragment(ProgressHistoryFragment::class.java)?.takeIf { it.view != null }?.progessHistoryAdapter?.itemCount == 1 })
        val row = app.laidOut(app.fragment(ProgressHistoryFragment::class.java)!!.view!!.findViewById(R.id.rcv_history_report)).getChildAt(0)
        assertTrue(app.screen(), row.findViewById<TextView>(R.id.tv_trang_thai_his).text.toString() == "Đang thực hiện")
        // statusId 2 must show as "Đang thực hiện", and createAt 2024-01-05 10:00:00 as its hour
        // and minute only, "10:00".
        assertTrue(app.screen(), row.findViewById<TextView>(R.id.tv_thoi_gian_cap_nhat_report).text.toString() == "10:00")
    }

    @Test
    fun surveyAnsweredByTheUserAsked() {
        openSurvey()
        val form = app.fragment(DoSurveyFragment::class.java)!!.view!!
        // no blank button among the ones it shows
        assertTrue(app.screen(), app.buttons(form).none { (it as TextView).text.isBlank() })
        // another opinion sent without its words is refused with the portal's reason
        app.view("rbOpinionOther", form)!!.performClick()
        app.view("btnAccept", form)!!.performClick()
        // The expected text is a literal, not a resource string.
        assertTrue(app.screen() + toasts(), app.until { app.toast() == "Chưa nhập ý kiến khác" })
        app.view("rbDisApprove", form)!!.performClick()
        (app.view("edtNote", form) as EditText).setText("Chưa cần mua")
        app.view("btnAccept", form)!!.performClick()
        assertTrue(app.screen() + toasts(), app.until { app.toast() == app.current.getString(R.string.successful_implementation) })
        val vote = app.portal.store().rows("surveyVotes").single()
        // One vote, kept with the disapproving wording, the typed note and userId 3.
        assertTrue(vote.toString(), vote.get("vote").asString == "Không đồng ý" && vote.get("note").asString == "Chưa cần mua" && vote.get("userId").asInt == 3)
    }

    @Test
    fun surveyHistoryListsTheVotes() {
        // The vote is seeded before openSurvey, so it is in the store before the survey screen
        // opens.
        app.portal.store().rows("surveyVotes").add(JsonParser.parseString(
            """{"proposalId":"9101","userId":4,"dateChange":"2024-01-02 09:00:00","action":"Khảo sát ý kiến",
            "userName":"Phạm Văn Dũng","vote":"Ý kiến khác","note":"Nên thuê máy"}"""
        ) as JsonObject)
        openSurvey()
        check(app.until { app.view("pager") != null }) { app.screen() }
        (app.view("pager") as ViewPager).currentItem = 1
        app.idle()
        val history = { app.fragment(HistorySurveyFragment::class.java)!!.view!!.findViewById<RecyclerView>(R.id.recyclerView) }
        assertTrue(app.screen(), app.until { (history().adapter?.itemCount ?: 0) == 1 })
        // Laid out by hand, as in statementOption, so that the first row exists.
        history().measure(0, 0)
        history().layout(0, 0, 1000, 2000)
        val row = history().getChildAt(0).findViewById<TextView>(R.id.txtContent)
        assertTrue(app.screen(), row.text.toString() == "Nên thuê máy")
    }

    @Test
    fun myPartReassignedToAnotherExecutor() {
        app.signedIn("cuong.le", "Matkhau@3")
        // Only the parent task is seeded here, with no part.
        seedTask(9001, "Kiểm kê tài sản", 3)
        app.open(Intent(app.current, TaskGroupActivity::class.java))
        app.press("tab_two")
        val host = (app.current as FragmentActivity).supportFragmentManager.fragments.first { it.isAdded }
        // Looked up once and held, unlike the lambda in openMyPart.
        val rcv = host.childFragmentManager.fragments.first { it is TaskPersonalFragment }.view!!.findViewById<RecyclerView>(R.id.rcv_task)
        assertTrue(app.until { rcv.adapter!!.itemCount > 0 })
        app.laidOut(rcv).getChildAt(0).performLongClick()
        app.idle()
        app.pressText("Chuyển người thực hiện")
        assertTrue(app.screen(), app.until { app.fragment(TransferTaskInGroupFragment::class.java)?.view != null })
        val form = app.fragment(TransferTaskInGroupFragment::class.java)!!.view!!
        // "dung" is expected to pick user 4, as the [4] checked below shows.
        pickExecutor(form, "dung")
        // the form's button under the fields hands the task over
        (((form as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(3).performClick()
        assertTrue(app.screen() + toasts(), app.until(10000) { app.toast() == app.current.getString(R.string.msg_transfer_success) })
        // Executor 3 is replaced, not joined: only [4] remains.
        assertTrue(app.portal.store().tasks().first { it.get("id").asInt == 9001 }.get("executors").toString() == "[4]")
    }

    @Test
    fun groupTaskPictureShownOnceAfterAnEdit() {
        app.signedIn("binh.tran", "Matkhau@2")
        seedTask(9001, "Kiểm kê tài sản", 3)
        app.portal.store().tasks()[0].apply {
            // One picture in image_link, so the detail's picture list should hold exactly 1.
            add("image_link", JsonParser.parseString("""[{"name":"kho.jpg","url":"api/files/1/kho.jpg"}]"""))
            addProperty("taskCatalogId", 1); addProperty("taskPriorityId", 1)
        }
        app.open(Intent(app.current, TaskGroupActivity::class.java))
        firstSent().performClick()
        assertTrue(app.screen(), app.until { app.current.javaClass.simpleName == "DetailTaskActivity" })
        val pictures = { (shown("rcv_image_selected") as? RecyclerView)?.adapter?.itemCount }
        assertTrue(app.screen(), app.until { pictures() == 1 })
        // a long press opens the detail for editing; saved unchanged, it goes back to the detail, which reloads
        shown("rl_contain")!!.performLongClick()
        assertTrue(app.screen(), app.until { shown("btnSave") != null })
        app.idle(500)
        shown("btnSave")!!.performClick()
        assertTrue(app.screen() + toasts(), app.until(10000) { app.toast() == app.current.getString(R.string.edit_cv_thanh_cong) })
        // Waits until the edit form is gone and the detail's picture list exists again.
        assertTrue(app.screen(), app.until { shown("btnSave") == null && pictures() != null })
        app.idle(1000)
        // After a further idle the count must still be 1, so the reload does not add a second
        // copy.
        assertEquals(app.screen(), 1, pictures())
    }

    @Test
    fun groupTaskEditedToAnotherPriorityKeepsItsType() {
        app.signedIn("binh.tran", "Matkhau@2")
        seedTask(9001, "Kiểm kê tài sản", 3)
        // Catalog 4 and priority 1, the values the edit form must start from.
        app.portal.store().tasks()[0].apply { addProperty("taskCatalogId", 4); addProperty("taskPriorityId", 1) }
        app.open(Intent(app.current, TaskGroupActivity::class.java))
        val form = editFirstSent("Kiểm kê tài sản")
        // the priority shows "Thấp" (after the field's "choose" row); "Cao" is picked instead
        val priority = app.view("custom_spinner", app.view("spinner_priority", form)!!) as Spinner
        // Four entries: the "choose" row, then three priorities; position 1 stands for priority 1.
        assertTrue(app.screen(), app.until { priority.adapter?.count == 4 && priority.selectedItemPosition == 1 })
        // Position 3 is expected to be stored as priority id 3, while the catalog id must stay 4.
        priority.setSelection(3)
        app.idle()
        app.view("btnSave", form)!!.performClick()
        assertTrue(app.screen() + toasts(), app.until(10000) { app.toast() == app.current.getString(R.string.edit_cv_thanh_cong) })
        val kept = app.portal.store().tasks()[0]
        assertEquals(kept.toString(), 3, kept["taskPriorityId"].asInt)
        assertEquals(kept.toString(), 4, kept["taskCatalogId"].asInt)
    }
}

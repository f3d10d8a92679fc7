package pm.baoviet.office.ui.tgroup

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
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
import pm.baoviet.office.ui.task.view.progress.UpdateProgressGroupTaskFragment
import pm.baoviet.office.ui.tgroup.grouptask.TransferTaskInGroupFragment
import pm.baoviet.office.ui.tgroup.history.ProgressHistoryFragment
import pm.baoviet.office.widget.CustomEditTextMaterial
import pm.baoviet.office.widget.CustomMultiExecutorSelect

/** Issue 13: group tasks, their tree and history, from the main screen's "work" item. */
@RunWith(RobolectricTestRunner::class)
class GroupTaskJobsTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

    private val stopped = mutableSetOf<Activity>()

    /** Stops the screens that the current one covers, as the system does when it opens. */
    private fun coverBehind() {
        for (a in app.screens) if (a !== app.current && stopped.add(a)) Instrumentation().callActivityOnStop(a)
    }

    private fun toasts() = ShadowToast.shownToastCount().toString() + app.toast()

    /** Types [name] into the form's executor field as a person would, ticks the first found and closes the list. */
    private fun pickExecutor(form: View, name: String) {
        val field = app.view("multi_nguoi_thuc_hien", form) as CustomMultiExecutorSelect
        app.idle(500)
        field.getEdtMulti().requestFocus()
        field.getEdtMulti().setText(name)
        val found = app.view("rcv_multi", app.view("searchUser", form)!!) as RecyclerView
        assertTrue(app.screen(), app.until { (found.adapter?.itemCount ?: 0) > 0 })
        found.measure(0, 0)
        found.layout(0, 0, 1000, 2000)
        app.view("chk_executor", found.getChildAt(0))!!.performClick()
        app.view("img_done", field)!!.performClick()
        app.idle()
    }

    private fun seedTask(id: Int, name: String, executor: Int, parent: Int? = null) {
        app.portal.store().tasks().add(JsonParser.parseString(
            """{"id":$id,"name":"$name","status":2,"executors":[$executor],"createdByUserId":2,"assignedByUserId":2,
            "archive":0,"startDate":"2024-01-01","finishDate":"2099-12-31","task_parent_id":$parent}"""
        ) as JsonObject)
    }

    /** cuong.le opens his part of a group task from his list, as the drawer's "work" item leads. */
    private fun openMyPart() {
        app.signedIn("cuong.le", "Matkhau@3")
        seedTask(9001, "Kiểm kê tài sản", 3)
        seedTask(9002, "Kiểm kê kho A", 3, 9001)
        app.open(Intent(app.current, TaskGroupActivity::class.java))
        app.press("tab_two")
        val host = (app.current as FragmentActivity).supportFragmentManager.fragments.first { it.isAdded }
        val rcv = { host.childFragmentManager.fragments.first { it is TaskPersonalFragment }.view!!.findViewById<RecyclerView>(R.id.rcv_task) }
        assertTrue(app.until { rcv().adapter!!.itemCount > 0 })
        rcv().measure(0, 0)
        rcv().layout(0, 0, 1000, 2000)
        rcv().getChildAt(0).performClick()
        assertTrue(app.screen(), app.until { app.current.javaClass.simpleName == "DetailTaskActivity" })
        coverBehind()
    }

    @Test
    fun taskTreeShowsTheParts() {
        openMyPart()
        app.press("tab_two")
        assertTrue(app.screen(), app.until { "Kiểm kê kho A" in app.screen() })
    }

    @Test
    fun myPartShownAndItsProgressUpdated() {
        openMyPart()
        assertTrue(app.screen(), app.until { "Kiểm kê tài sản" in app.screen() })
        app.press("tab_three")
        assertTrue(app.until { app.fragment(UpdateProgressGroupTaskFragment::class.java)?.view != null })
        val form = app.fragment(UpdateProgressGroupTaskFragment::class.java)!!.view!!
        assertTrue(app.until { app.view("edt_tien_do", form)!!.isShown })
        app.type("edt_tien_do", "60")
        (app.view("edt_note_tien_do", form) as CustomEditTextMaterial).text = "Xong kho A"
        // the form's second button saves; the app then shows the task's progress history
        ((form as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        assertTrue(app.screen() + toasts(), app.until { app.toast() == app.current.getString(R.string.cap_nhat_tien_do_thanh_cong) })
        assertTrue(app.portal.store().tasks().first { it.get("id").asInt == 9001 }.get("completed").asFloat == 60f)
        assertTrue(app.screen(), app.until { app.fragment(ProgressHistoryFragment::class.java)?.takeIf { it.view != null }?.progessHistoryAdapter?.itemCount == 1 })
    }
}

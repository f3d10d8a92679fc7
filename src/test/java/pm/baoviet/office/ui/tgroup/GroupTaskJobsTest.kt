package pm.baoviet.office.ui.tgroup

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pm.baoviet.office.AppDriver
import pm.baoviet.office.R
import pm.baoviet.office.ui.task.personal.TaskPersonalFragment

/** Issue 13: group tasks, their tree and history, from the main screen's "work" item. */
@RunWith(RobolectricTestRunner::class)
class GroupTaskJobsTest {
    private val app = AppDriver()

    @After
    fun stop() = app.stop()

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
    }

    @Test
    fun taskTreeShowsTheParts() {
        openMyPart()
        app.press("tab_two")
        assertTrue(app.screen(), app.until { "Kiểm kê kho A" in app.screen() })
    }
}
